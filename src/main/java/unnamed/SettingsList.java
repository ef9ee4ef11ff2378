package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The clock choices offered as segmented buttons in the settings (system default, 12-hour, 24-hour). */
public enum SettingsList {
    System,
    H12,
    H24;

    /** All choices in declaration order. */
    public static final EnumEntries<SettingsList> entries = EnumEntriesKt.enumEntries(values());
}
