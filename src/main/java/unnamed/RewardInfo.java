package unnamed;

import android.os.Bundle;

/**
 * Nothing sets the fields, so the getters give 0 for the code and null for the rest.
 */
public class RewardInfo {

    public RewardInfo(Bundle arg0) {
    }

    public RewardInfo() {
    }
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
    private Object rewardAmount;

    public Object getRewardAmount() {
        return rewardAmount;
    }
    private String rewardExtra;

    public String getRewardExtra() {
        return rewardExtra;
    }
    private String rewardName;

    public String getRewardName() {
        return rewardName;
    }
}
