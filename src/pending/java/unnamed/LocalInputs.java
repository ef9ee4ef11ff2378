/*
 * An immutable holder of five values: the event update, save state, a show-problems flag, a set of
 * revealed entries and an edit target. Equality, hash code and string form are each computed from
 * all five fields, so two holders with matching fields are interchangeable as keys.
 */
package unnamed;

import java.util.Set;

public final class LocalInputs {
    public final EventUpdate form;
    public final EditTarget editTarget;
    public final SaveState saveState;
    public final boolean showProblems;
    public final Set revealed;

    public LocalInputs(EventUpdate form, SaveState saveState, boolean showProblems, Set revealed, EditTarget editTarget) {
        this.form = form;
        this.saveState = saveState;
        this.showProblems = showProblems;
        this.revealed = revealed;
        this.editTarget = editTarget;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LocalInputs) {
                LocalInputs localInputs = (LocalInputs) obj;
                // Fields are compared in the order form, saveState, showProblems, revealed,
                // editTarget, and the first mismatch returns false.
                if (ObjectUtils.areEqual(this.form, localInputs.form) && ObjectUtils.areEqual(this.saveState, localInputs.saveState) && this.showProblems == localInputs.showProblems && ObjectUtils.areEqual(this.revealed, localInputs.revealed) && ObjectUtils.areEqual(this.editTarget, localInputs.editTarget)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        EventUpdate eventUpdate = this.form;
        // form and editTarget may be null and then count as 0. saveState and revealed are
        // dereferenced directly, so a null in either makes hashCode throw NullPointerException.
        int hashCode = (eventUpdate == null ? 0 : eventUpdate.hashCode()) * 31;
        // The running hash is multiplied by 31 before each next field is added, and the boolean
        // flag is folded in through HashUtils.hashBoolean. This covers the same fields equals
        // compares.
        int withFlag = HashUtils.hashBoolean((this.saveState.hashCode() + hashCode) * 31, 31, this.showProblems);
        int withRevealed = (this.revealed.hashCode() + withFlag) * 31;
        EditTarget target = this.editTarget;
        return withRevealed + (target != null ? target.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LocalInputs(form=" + this.form + ", saveState=" + this.saveState + ", showProblems=" + this.showProblems + ", revealed=" + this.revealed + ", editTarget=" + this.editTarget + ")";
    }
}
