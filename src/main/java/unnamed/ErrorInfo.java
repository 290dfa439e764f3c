package unnamed;

/**
 * 一条要上报的错误：出错的内容、所属的键、标题与说明
 */
public class ErrorInfo {
    public String title;
    public String key;
    public String content;
    public String message;

    @Override
    public String toString() {
        // Order is title, key, message, content; null fields print as "null".
        return title + " " + key + " " + message + " " + content;
    }
}
