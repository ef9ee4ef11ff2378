// CalendarAccountParser (data): the static field nothing reads; it needs names that exist nowhere
// (a DefaultsHolder class with a constructor, Defaults.STANDARD), so it waits here verbatim.
    public static final DefaultsHolder DEFAULTS = new DefaultsHolder(Defaults.STANDARD);
