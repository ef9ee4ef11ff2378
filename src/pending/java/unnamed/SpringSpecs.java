/*
 * Singleton provider of six spring configs. The static block builds each config once with
 * SpringDefaults.springSpec, and every getter returns the same stored instance. Because the
 * configs are shared, every caller of a given getter gets one object, so it must not be changed.
 * Each getter checks for null before returning.
 */
package unnamed;

public final class SpringSpecs implements SpringSpecProvider {
    public static final SpringSpecs INSTANCE = new SpringSpecs();
    public static final SpringConfig medLowBouncy;
    public static final SpringConfig spring800Low;
    public static final SpringConfig spring200;
    public static final SpringConfig spring1600;
    public static final SpringConfig spring3800;
    public static final SpringConfig spring800;

    @Override // unnamed.SpringSpecProvider
    public final SpringConfig spring1600() {
        SpringConfig springConfig = spring1600;
        // getClass throws a NullPointerException if the static block has not yet assigned the
        // field.
        springConfig.getClass();
        return springConfig;
    }

    @Override // unnamed.SpringSpecProvider
    public final SpringConfig spring200() {
        SpringConfig springConfig = spring200;
        springConfig.getClass();
        return springConfig;
    }

    @Override // unnamed.SpringSpecProvider
    public final SpringConfig spring3800() {
        SpringConfig springConfig = spring3800;
        springConfig.getClass();
        return springConfig;
    }

    @Override // unnamed.SpringSpecProvider
    public final SpringConfig spring380() {
        // spring380 is backed by medLowBouncy, the config built with 0.8f and 380.0f.
        SpringConfig springConfig = medLowBouncy;
        springConfig.getClass();
        return springConfig;
    }

    @Override // unnamed.SpringSpecProvider
    public final SpringConfig spring800() {
        SpringConfig springConfig = spring800;
        springConfig.getClass();
        return springConfig;
    }

    @Override // unnamed.SpringSpecProvider
    public final SpringConfig spring800Low() {
        SpringConfig springConfig = spring800Low;
        springConfig.getClass();
        return springConfig;
    }

    static {
        // All six pass null and 4 as the last two arguments. They differ only in the first two
        // values: 0.8 and 380, 0.6 and 800, 0.8 and 200, 1.0 and 1600, 1.0 and 3800, and 1.0 and
        // 800.
        medLowBouncy = SpringDefaults.springSpec(0.8f, 380.0f, null, 4);
        spring800Low = SpringDefaults.springSpec(0.6f, 800.0f, null, 4);
        spring200 = SpringDefaults.springSpec(0.8f, 200.0f, null, 4);
        spring1600 = SpringDefaults.springSpec(1.0f, 1600.0f, null, 4);
        spring3800 = SpringDefaults.springSpec(1.0f, 3800.0f, null, 4);
        spring800 = SpringDefaults.springSpec(1.0f, 800.0f, null, 4);
    }
}
