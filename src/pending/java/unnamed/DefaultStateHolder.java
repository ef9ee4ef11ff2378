/*
 * Stateless singleton holder: each createState call returns a fresh DefaultStateData, and
 * restoreState ignores its input.
 */
package unnamed;

public final class DefaultStateHolder extends AbstractStateHolder {
    public static final DefaultStateHolder INSTANCE = new DefaultStateHolder();

    @Override
    public final boolean equals(Object o) {
        return o == this;
    }

    @Override
    public final StateData createState() {
        return new DefaultStateData(0, null, 15);
    }

    @Override
    public final void restoreState(StateData state) {
    }

    @Override
    public final int hashCode() {
        // A fixed hash fits equals, which only matches this single instance.
        return 1739042953;
    }
}
