package unnamed;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The pages of the main screen (the calendar "views"). The names are stored in settings
 * (default_view, drawer_view_order, quick_switch_views) and sent in the OPEN_VIEW and SOURCE_VIEW
 * extras, so they must not change. Week is the default page.
 */
public enum PageKind {
    Month,
    Week,
    MultiDay,
    Day,
    Agenda,
    Timeline;

    /** All pages in declaration order (the enum entries). */
    public static final EnumEntries<PageKind> pageKinds = EnumEntriesKt.enumEntries(values());
    public static final List<PageKind> entries = pageKinds;
}
