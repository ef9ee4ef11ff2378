package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The text size steps of the app (smallest to largest), in the order of TextScaleOptions.options. */
public enum o94 {
    SMALL,
    MEDIUM,
    LARGE,
    HUGE;

    public static final EnumEntries<o94> ENTRIES = EnumEntriesKt.enumEntries(values());
}
