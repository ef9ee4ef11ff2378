/*
 * Two shared static instances, a ModifierConfig(15) and a SpacerSpec(3), created once when the
 * class loads.
 */
package unnamed;

public abstract class Pools {
    public static final SpacerSpec sharedSpacer;
    public static final ModifierConfig sharedPool;

    static {
        sharedPool = new ModifierConfig(15);
        sharedSpacer = new SpacerSpec(3);
    }

}
