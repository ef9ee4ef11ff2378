package unnamed;

import java.util.List;

/** The default page order of the drawer and the quick switcher (all pages, month to timeline). */
public final class PageKindOrder {
    public static final List<PageKind> defaults = List.of(
        PageKind.Month, PageKind.Week, PageKind.MultiDay, PageKind.Day, PageKind.Agenda, PageKind.Timeline);

    private PageKindOrder() {
    }
}
