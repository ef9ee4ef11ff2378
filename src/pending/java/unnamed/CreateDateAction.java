/*
 * Value type for an action that carries one ISO date string. Equality and hashing depend only on
 * that string, and toString renders it inside "Create(dateIso=...)".
 */
package unnamed;

public final class CreateDateAction
implements tg5 {
    public final String dateIso;

    public CreateDateAction(String dateIso) {
        this.dateIso = dateIso;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only another CreateDateAction can be equal, so a different implementation of tg5 that
        // holds the same date is never equal.
        if (!(object instanceof CreateDateAction)) {
            return false;
        }
        String string = this.dateIso;
        String string2 = ((CreateDateAction)object).dateIso;
        if (s32.k((Object)string, (Object)string2)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        String string = this.dateIso;
        // A null date hashes to 0 instead of throwing.
        if (string != null) return string.hashCode();
        return 0;
    }

    @Override
    public final String toString() {
        return wq1.m("Create(dateIso=", this.dateIso, ")");
    }
}
