// Stand-in for the maker SDK's com.yao.guang.adcore.ad.data.AbnormalParamResp: the server's list of ad platforms under risk control.
package com.yao.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

public class AbnormalParamResp {
    private List<AbnormalParam> riskPlatforms = new ArrayList<>();

    public List<AbnormalParam> getRiskPlatforms() { return riskPlatforms; }
    public void setRiskPlatforms(List<AbnormalParam> riskPlatforms) { this.riskPlatforms = riskPlatforms; }

    public static class AbnormalParam {
        private String platform;
        private List<String> adIds = new ArrayList<>();
        private List<Integer> adPosTypes = new ArrayList<>();

        public String getPlatform() { return platform; }
        public void setPlatform(String platform) { this.platform = platform; }
        public List<String> getAdIds() { return adIds; }
        public void setAdIds(List<String> adIds) { this.adIds = adIds; }
        public List<Integer> getAdPosTypes() { return adPosTypes; }
        public void setAdPosTypes(List<Integer> adPosTypes) { this.adPosTypes = adPosTypes; }

        /** 只有高于这一 eCPM 的广告受控 */
        private double ecpm;
        /** 竞价广告也受控 */
        private boolean includeBid;

        public double getEcpm() { return ecpm; }
        public void setEcpm(double ecpm) { this.ecpm = ecpm; }
        public boolean isIncludeBid() { return includeBid; }
        public void setIncludeBid(boolean includeBid) { this.includeBid = includeBid; }
    }
}
