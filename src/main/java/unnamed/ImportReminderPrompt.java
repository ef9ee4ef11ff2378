/*
 * Immutable value pairing a current reminder count with a list of default reminders, with
 * value-based equality, hashing and a readable string form, so two prompts built from the same
 * data compare equal.
 */
package unnamed;

import java.util.List;

public final class ImportReminderPrompt {
    public final int currentReminderCount;
    public final List defaultReminders;

    public ImportReminderPrompt(int currentReminderCount, List defaultReminders) {
        this.currentReminderCount = currentReminderCount;
        this.defaultReminders = defaultReminders;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImportReminderPrompt)) return false;

        ImportReminderPrompt prompt = (ImportReminderPrompt) o;
        if (this.currentReminderCount != prompt.currentReminderCount) return false;
        // The list is compared with its own equals, so a null defaultReminders on this side throws
        // NullPointerException, as it also does in hashCode.
        if (!this.defaultReminders.equals(prompt.defaultReminders)) return false;
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier combination: a count of 2 with an empty list gives 2 * 31 +
        // 1 = 63, since an empty List hashes to 1.
        int hash = Integer.hashCode(this.currentReminderCount) * 31;
        return hash + this.defaultReminders.hashCode();
    }

    public final String toString() {
        return "ImportReminderPrompt(currentReminderCount="
                + this.currentReminderCount
                + ", defaultReminders="
                + this.defaultReminders
                + ")";
    }
}
