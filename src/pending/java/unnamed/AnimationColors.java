/*
 * Builds two shared GradientColors values and a StateErrors transition spec of kind 19, once, when
 * the class loads.
 */
package unnamed;

public abstract class AnimationColors {

    public static final GradientColors enterColor;
    public static final GradientColors exitColor;
    public static final StateErrors transitionSpec;

    static {
        enterColor = new GradientColors(0.4f, 0.0f, 0.2f, 1.0f);
        new GradientColors(0.0f, 0.0f, 0.2f, 1.0f);
        exitColor = new GradientColors(0.4f, 0.0f, 1.0f, 1.0f);
        transitionSpec = new StateErrors((byte)19);
    }

}
