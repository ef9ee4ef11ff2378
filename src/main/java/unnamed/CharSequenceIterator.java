/*
 * Adapts a CharSequence to java.text.CharacterIterator over the range from zero up to a
 * caller-given end index, so the text can be walked by code that takes a CharacterIterator. All
 * navigation methods share one mutable cursor, index. Each returns (char) 65535, the
 * CharacterIterator.DONE value, when the cursor sits at the end or cannot move back.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final CharSequence text;
    public final int endIndex;
    public int index;

    /**
     * The end index is taken as given and must not exceed charSequence.length(), because the
     * navigation methods call charAt at positions below it.
     */
    public CharSequenceIterator(CharSequence charSequence, int endIndex) {
        this.text = charSequence;
        this.endIndex = endIndex;
        this.index = 0;
    }

    @Override
    public final Object clone() {
        // CharacterIterator extends Cloneable, so super.clone does not throw here; the clone gets
        // its own index but refers to the same text.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        int i = this.index;
        // An index equal to endIndex is the past-the-end position, so DONE is returned instead of
        // reading the text.
        if (i == this.endIndex) {
            return (char) 65535;
        }
        return this.text.charAt(i);
    }

    @Override
    public final char first() {
        this.index = 0;
        return current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final char last() {
        int end = this.endIndex;
        // For an empty range the cursor is left at 0 and DONE is returned.
        if (end == 0) {
            this.index = end;
            return (char) 65535;
        }
        int lastIndex = end - 1;
        this.index = lastIndex;
        return this.text.charAt(lastIndex);
    }

    @Override
    public final char next() {
        int i = this.index + 1;
        this.index = i;
        int end = this.endIndex;
        // Moving past the end clamps the cursor back to endIndex, so repeated calls keep returning
        // DONE without the index growing: with endIndex 3 and index 3, next sets 4, clamps to 3
        // and returns DONE.
        if (i >= end) {
            this.index = end;
            return (char) 65535;
        }
        return this.text.charAt(i);
    }

    @Override
    public final char previous() {
        int i = this.index;
        // At position 0 the cursor stays put and DONE is returned.
        if (i <= 0) {
            return (char) 65535;
        }
        int previousIndex = i - 1;
        this.index = previousIndex;
        return this.text.charAt(previousIndex);
    }

    @Override
    public final char setIndex(int i) {
        // Positions from 0 to endIndex inclusive are accepted, and endIndex itself yields DONE
        // through current; other positions go to StateErrors.illegalArgument.
        if (i <= this.endIndex && i >= 0) {
            this.index = i;
            return current();
        }
        StateErrors.illegalArgument("invalid position");
        return (char) 0;
    }
}
