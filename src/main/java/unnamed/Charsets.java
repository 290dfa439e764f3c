package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of the image cache keys. */
public final class Charsets {
    /**
     * UTF-8 is fixed, so a key gives the same bytes on every device, whatever the default charset.
     */
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
