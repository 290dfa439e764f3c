package unnamed;

/**
 * Common fields of a server answer, including whether it was served from or saved to cache.
 */
public class BaseResponse {
    public String accountId;
    public String cacheKey;
    /**
     * Boxed, so it is null until set, unlike the primitive fields.
     */
    public Boolean cacheSaved;
    public int category;
    public boolean enabled;
    public boolean fromCache;
    public int statusCode;
}
