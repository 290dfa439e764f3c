package unnamed;

/**
 * 搜索页两类列表（图片、视频）的结果：-1 未返回，0 无数据，1 有数据
 */
public class SearchResultState {

    /**
     * This marks a list that has not returned yet. reset() puts both lists back to it before a new
     * search.
     */
    public static final int NONE = -1;

    private int picResult = NONE;
    private int videoResult = NONE;

    public void reset() {
        picResult = NONE;
        videoResult = NONE;
    }

    public int getPicResult() {
        return picResult;
    }

    public void setPicResult(int picResult) {
        this.picResult = picResult;
    }

    public int getVideoResult() {
        return videoResult;
    }

    public void setVideoResult(int videoResult) {
        this.videoResult = videoResult;
    }
}
