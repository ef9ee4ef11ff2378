/*
 * An immutable value holder for five display settings, with equals, hashCode and toString over all
 * five fields. The constructor takes its parameters in a different order from the one in which the
 * fields are declared.
 */
package unnamed;

public final class MiscSettings {
    public final boolean autofocusEventTitle;
    public final boolean dimCompletedEvents;
    public final PastEventDisplay pastEventDisplay;
    public final boolean showRangeBar;
    public final ViewCustomization viewCustomization;

    /**
     * Callers must pass arguments in this order: showRangeBar, autofocusEventTitle,
     * pastEventDisplay, dimCompletedEvents, viewCustomization. Two adjacent booleans swapped would
     * still compile.
     */
    public MiscSettings(boolean showRangeBar, boolean autofocusEventTitle, PastEventDisplay pastEventDisplay, boolean dimCompletedEvents, ViewCustomization viewCustomization) {
        this.showRangeBar = showRangeBar;
        this.autofocusEventTitle = autofocusEventTitle;
        this.pastEventDisplay = pastEventDisplay;
        this.dimCompletedEvents = dimCompletedEvents;
        this.viewCustomization = viewCustomization;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiscSettings)) {
            return false;
        }
        MiscSettings miscSettings = (MiscSettings) obj;
        if (this.showRangeBar != miscSettings.showRangeBar) {
            return false;
        }
        if (this.autofocusEventTitle != miscSettings.autofocusEventTitle) {
            return false;
        }
        // pastEventDisplay is compared by reference with ==, while viewCustomization is compared
        // through l3.q.
        return this.pastEventDisplay == miscSettings.pastEventDisplay && this.dimCompletedEvents == miscSettings.dimCompletedEvents && l3.q(this.viewCustomization, miscSettings.viewCustomization);
    }

    public final int hashCode() {
        // Starts with hash(showRangeBar)*31 and folds in autofocusEventTitle through jo1.b. It
        // then adds pastEventDisplay's hash, multiplies by 31, folds in dimCompletedEvents, and
        // adds viewCustomization's hash. A null pastEventDisplay or viewCustomization throws
        // NullPointerException here.
        return this.viewCustomization.hashCode() + jo1.b((this.pastEventDisplay.hashCode() + jo1.b(Boolean.hashCode(this.showRangeBar) * 31, 31, this.autofocusEventTitle)) * 31, 31, this.dimCompletedEvents);
    }

    public final String toString() {
        return "MiscSettings(showRangeBar=" + this.showRangeBar + ", autofocusEventTitle=" + this.autofocusEventTitle + ", pastEventDisplay=" + this.pastEventDisplay + ", dimCompletedEvents=" + this.dimCompletedEvents + ", viewCustomization=" + this.viewCustomization + ")";
    }
}
