// details: member of PhoneNumberMatcher.java that nothing calls and that needs PhoneMatchSet, a name existing nowhere; moved verbatim, it waits here.

    public static final PhoneMatchSet buildMatchResult(String text, String expectedText, String actualText) {
        ArrayList primaryMatches = findPhoneMatches(text);
        // A null text gives an empty list and is not scanned.
        List expectedMatches = expectedText != null ? findPhoneMatches(expectedText) : EmptyLists.EMPTY;
        List actualMatches = actualText != null ? findPhoneMatches(actualText) : EmptyLists.EMPTY;
        return new PhoneMatchSet(primaryMatches, expectedMatches, actualMatches);
    }

