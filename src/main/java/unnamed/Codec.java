package unnamed;

/**
 * 竞价请求（protobuf）字段的取值：protobuf 不收空值，没有的值记为空串
 */
public class Codec {

    /**
     * Null becomes "". Any other value is returned unchanged, so "a" stays "a".
     */
    public static String encode(String value) {
        return value == null ? "" : value;
    }
}
