/*
 * Signals an unpaired surrogate, with a message that HashMixer.format builds from the two indexes.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(HashMixer.format(i, i2, "Unpaired surrogate at index ", " of "));
    }
}
