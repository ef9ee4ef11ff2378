package unnamed;

import kotlin.text.Regex;

/** Patterns that make a calendar name usable as a file name. */
public final class NamePatterns {
    /** Characters no file name may hold (path separators, reserved and control characters). */
    public static final Regex TO_UNDERSCORE = new Regex("[\\\\/:*?\"<>|\\p{Cntrl}]");
    /** Runs of white space, written as one space. */
    public static final Regex TO_SPACE = new Regex("\\s+");

    private NamePatterns() {
    }
}
