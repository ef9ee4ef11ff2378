package unnamed

/** The calendar page kind under its name in settings and widget code (one enum: [PageKind]). */
typealias CalendarView = PageKind
