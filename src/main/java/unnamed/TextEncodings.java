package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** The text encoding of file names and backup files (UTF-8, kotlin.text.Charsets). */
public final class TextEncodings {
    public static final Charset DEFAULT_CHARSET = Charsets.UTF_8;

    private TextEncodings() {
    }
}
