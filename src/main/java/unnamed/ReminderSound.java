/*
 * Immutable pairing of a sound Uri with a display title, compared and hashed field by field so
 * equal pairs behave alike in sets and maps; either field may be null.
 */
package unnamed;

import android.net.Uri;

public final class ReminderSound {
    public final Uri uri;
    public final String title;

    public ReminderSound(Uri uri, String title) {
        this.uri = uri;
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReminderSound)) {
            return false;
        }
        ReminderSound reminderSound = (ReminderSound) obj;
        if (!Equality.areSame(this.uri, reminderSound.uri)) {
            return false;
        }
        if (!Equality.areSame(this.title, reminderSound.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Uri uri = this.uri;
        int i = 0;
        // Combines as 31 * uri hash + title hash, with a null field counting as 0; e.g. a null uri
        // and a title hashing to 5 give 5.
        int hashCode = (uri == null ? 0 : uri.hashCode()) * 31;
        String title = this.title;
        if (title != null) {
            i = title.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "ReminderSound(uri=" + this.uri + ", title=" + this.title + ")";
    }
}
