package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 以固定渠道名创建的渠道
 */
public class ChannelAdapter extends AdChannel2 {
    private final String channelName;

    /**
     * 创建适配器
     *
     * @param str 渠道名
     */
    public ChannelAdapter(String str) {
        this.channelName = str;
    }

    @Override
    public String getChannelName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.channelName;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1769600180458L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return str;
    }

    @Override
    public boolean isAvailable(AdLoader ad) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean available = super.isAvailable(ad);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1769600180458L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return available;
    }

    @Override
    public void setPriority(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setPriority(i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1769600180458L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    @Override
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int priority = super.getPriority();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1769600180458L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return priority;
    }

    @Override
    public void onLoaderFinished(AdLoader ad, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onLoaderFinished(ad, z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1769600180458L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }
}
