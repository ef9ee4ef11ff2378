/*
 * Holds a state cell alongside two shared flag constants, built from 1 and 0.
 */
package unnamed;

public final class OptionPair {
    public static final FlagValue onValue = new FlagValue(1);
    public static final FlagValue offValue = new FlagValue(0);
    public final StateCell state;

    public OptionPair(OwnerScope self, StateCell state) {
        this.state = state;
    }
}
