/*
 * An immutable snapshot of the event-edit screen. It holds the form widgets, the calendar list,
 * the problem set, the save state, which fields are shown or hidden, recent time zones, five mode
 * flags, the color palette and one color-permission flag. equals, hashCode and toString all cover
 * the same fourteen fields in declaration order, so two states built from equal parts compare
 * equal and hash alike.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class EventEditUiState {

    public final WidgetSnapshot form;

    public final List calendars;

    public final Set problems;

    public final SaveState saveState;

    /**
     * Because this is a LinkedHashSet, iteration follows insertion order, but equals compares it
     * as a set and ignores that order.
     */
    public final LinkedHashSet visibleFields;

    public final List hiddenFields;

    public final List recentTimeZones;

    public final boolean isEditing;

    public final boolean isManaged;

    public final boolean autofocusTitle;

    public final boolean recurrenceChanged;

    public final boolean offerCancelled;

    public final List colorPalette;

    public final boolean allowColorOnUnsupportedCalendars;

    /**
     * getClass() on calendars, problems, saveState, recentTimeZones and colorPalette throws
     * NullPointerException for a null argument. form, visibleFields and hiddenFields are stored
     * unchecked, yet equals and hashCode call methods on form and visibleFields directly and
     * equals also calls hiddenFields.equals, so callers must pass non-null values there too. Each
     * collection is kept by reference, so later changes the caller makes to it show through this
     * object.
     */
    public EventEditUiState(WidgetSnapshot form, List calendars, Set problems, SaveState saveState, LinkedHashSet visibleFields, List hiddenFields, List recentTimeZones, boolean isEditing, boolean isManaged, boolean autofocusTitle, boolean recurrenceChanged, boolean offerCancelled, List colorPalette, boolean allowColorOnUnsupportedCalendars) {
        calendars.getClass();
        problems.getClass();
        saveState.getClass();
        recentTimeZones.getClass();
        colorPalette.getClass();
        this.form = form;
        this.calendars = calendars;
        this.problems = problems;
        this.saveState = saveState;
        this.visibleFields = visibleFields;
        this.hiddenFields = hiddenFields;
        this.recentTimeZones = recentTimeZones;
        this.isEditing = isEditing;
        this.isManaged = isManaged;
        this.autofocusTitle = autofocusTitle;
        this.recurrenceChanged = recurrenceChanged;
        this.offerCancelled = offerCancelled;
        this.colorPalette = colorPalette;
        this.allowColorOnUnsupportedCalendars = allowColorOnUnsupportedCalendars;
    }

    /**
     * Returns true at once for the same instance. Otherwise it needs another EventEditUiState and
     * checks fields one at a time: calendars, saveState, recentTimeZones and colorPalette go
     * through Objects2.equal, the other objects use their own equals, and booleans use ==. The &&
     * chain stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object object) {
        boolean z;
        if (this == object) {
            return true;
        }
        if (object instanceof EventEditUiState) {
            final EventEditUiState other = (EventEditUiState)object;
            if (this.form.equals(other.form) && Objects2.equal(this.calendars, other.calendars) && this.problems.equals(other.problems) && Objects2.equal(this.saveState, other.saveState) && this.visibleFields.equals(other.visibleFields) && this.hiddenFields.equals(other.hiddenFields) && Objects2.equal(this.recentTimeZones, other.recentTimeZones) && this.isEditing == other.isEditing && this.isManaged == other.isManaged && this.autofocusTitle == other.autofocusTitle && this.recurrenceChanged == other.recurrenceChanged && this.offerCancelled == other.offerCancelled && Objects2.equal(this.colorPalette, other.colorPalette) && this.allowColorOnUnsupportedCalendars == other.allowColorOnUnsupportedCalendars) {
                z = true;
            }
            else {
                z = false;
            }
        }
        else {
            z = false;
        }
        return z;
    }

    /**
     * Folds the fields in the same order as equals. The steps written out here add a field hash to
     * the running value and multiply by 31. HashMixer.mix and ResourceFormatter.combine take the
     * running value, the factor 31 and the next field. The last flag is added without a further
     * multiply.
     */
    @Override
    public final int hashCode() {
        final int withCalendars = HashMixer.mix(this.form.hashCode() * 31, 31, this.calendars);
        final int withProblems = (this.problems.hashCode() + withCalendars) * 31;
        final int withSaveState = (this.saveState.hashCode() + withProblems) * 31;
        final int withPalette = HashMixer.mix(ResourceFormatter.combine(ResourceFormatter.combine(ResourceFormatter.combine(ResourceFormatter.combine(ResourceFormatter.combine(HashMixer.mix(HashMixer.mix((this.visibleFields.hashCode() + withSaveState) * 31, 31, this.hiddenFields), 31, this.recentTimeZones), 31, this.isEditing), 31, this.isManaged), 31, this.autofocusTitle), 31, this.recurrenceChanged), 31, this.offerCancelled), 31, this.colorPalette);
        return Boolean.hashCode(this.allowColorOnUnsupportedCalendars) + withPalette;
    }

    /**
     * Names every field in declaration order, and each collection prints through its own toString.
     */
    @Override
    public final String toString() {
        return "EventEditUiState(form=" + this.form + ", calendars=" + this.calendars + ", problems=" + this.problems + ", saveState=" + this.saveState + ", visibleFields=" + this.visibleFields + ", hiddenFields=" + this.hiddenFields + ", recentTimeZones=" + this.recentTimeZones + ", isEditing=" + this.isEditing + ", isManaged=" + this.isManaged + ", autofocusTitle=" + this.autofocusTitle + ", recurrenceChanged=" + this.recurrenceChanged + ", offerCancelled=" + this.offerCancelled + ", colorPalette=" + this.colorPalette + ", allowColorOnUnsupportedCalendars=" + this.allowColorOnUnsupportedCalendars + ")";
    }
}
