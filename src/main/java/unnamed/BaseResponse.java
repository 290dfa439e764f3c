package unnamed;

public class BaseResponse {
    public String accountId;
    public String cacheKey;
    public Object cacheSaved;
    public Object category;
    public boolean enabled;
    public Object fromCache;
    public int statusCode;
}
