/*
 * Immutable pair of a non-null title and description with value equality, matching hash and a
 * readable toString.
 */
package unnamed;

public final class SharedText {
    public final String title;
    public final String description;

    public SharedText(String str, String str2) {
        // Both getClass calls throw NullPointerException on a null argument, and hashCode depends
        // on that because it dereferences both fields.
        str.getClass();
        str2.getClass();
        this.title = str;
        this.description = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedText)) {
            return false;
        }
        SharedText shareText = (SharedText) obj;
        return Objects2.equal(this.title, shareText.title) && Objects2.equal(this.description, shareText.description);
    }

    public final int hashCode() {
        // The title hash is multiplied by 31 and the description hash is added, covering the same
        // fields equals compares.
        return this.description.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return HashMixer.concat("SharedText(title=", this.title, ", description=", this.description, ")");
    }
}
