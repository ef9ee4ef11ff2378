// ReminderFormats (data): the member no caller in the build reaches; it needs TimeoutType, which
// exists nowhere, so it waits here verbatim.
    /**
     * Maps TimeoutType by ordinal, so changing the enum order changes these labels.
     */
    public static final int getLabelRes(TimeoutType timeoutType) {
        int ordinal = timeoutType.ordinal();
        if (ordinal == 0) {
            return 2131821007;
        }
        if (ordinal == 1) {
            return 2131821006;
        }
        if (ordinal == 2) {
            return 2131821005;
        }
        if (ordinal == 3) {
            return 2131821008;
        }
        Errors.noWhenBranchMatched();
        return 0;
    }
