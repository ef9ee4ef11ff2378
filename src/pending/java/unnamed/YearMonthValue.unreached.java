// data: YearMonthValue's companion field, which nothing in the build reads and whose type exists nowhere; moved verbatim, it waits here.

    public static final YearMonthValueCompanion Companion = new YearMonthValueCompanion();
