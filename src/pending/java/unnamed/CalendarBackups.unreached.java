// data: CalendarBackups.sortByDefaultKeys, which nothing in the build calls and which needs CalendarSettings2 (exists nowhere); moved verbatim, it waits here.

    /**
     * Returns copies whose reminders, attendees and categories are each sorted, then orders the
     * copies with the six comparators.
     */
    public static final List<CalendarSettings2> sortByDefaultKeys(List<CalendarSettings2> display) {
        List<CalendarSettings2> copies = new ArrayList(CollectionMapper.sizeOrDefault(display, 10));
        for (CalendarSettings2 settings : display) {
            List attendees = CollectionOps.sorted(settings.attendees);
            copies.add(CalendarSettings2.copy(settings, null, CollectionOps.sorted(settings.reminders), attendees, CollectionOps.sorted(settings.categories), null, null, null, 506751));
        }
        return CollectionOps.sortedWith(copies, CommonUtils.createRequirementGroup(new FunctionDispatcher((byte) 9), new FunctionDispatcher((byte) 10), new FunctionDispatcher((byte) 11), new FunctionDispatcher((byte) 12), new FunctionDispatcher((byte) 13), new FunctionDispatcher((byte) 14)));
    }

    // CalendarBackups.java: members nothing calls (the keep counts are AutoBackup settings' own)
    public static final List<Integer> KEEP_COUNTS = ListUtils.listOf(new Integer[]{1, 2, 3, 5, 7, 10});
    public static final boolean isEligible(CalendarEntry cal) {
        return !cal.deleted && !PredicateOps.isExcluded(cal);
    }
