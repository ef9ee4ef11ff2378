// data: Durations.getLabelResource, which nothing in the build calls and which needs names existing nowhere (ReminderKind, WhenErrors); moved verbatim, it waits here.

    /**
     * The label depends on the enum's ordinal, so reordering ReminderKind constants changes which
     * label each kind gets. Ordinals above 3 fall through to noBranchMatched.
     */
    public static final int getLabelResource(ReminderKind kind) {
        // Throws NullPointerException when kind is null.
        kind.getClass();
        int ordinal = kind.ordinal();
        if (ordinal == 0) {
            return 2131821128;
        }
        if (ordinal == 1) {
            return 2131821127;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return 2131821129;
            }
            WhenErrors.noBranchMatched();
            return 0;
        }
        return 2131821126;
    }
