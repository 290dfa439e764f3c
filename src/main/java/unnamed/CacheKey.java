package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Something that takes part in an image's cache key (its transformation and settings). */
public interface CacheKey {
    /**
     * Strings must be encoded in this charset so equal settings give equal digests.
     */
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDiskCacheKey(MessageDigest messageDigest);
}
