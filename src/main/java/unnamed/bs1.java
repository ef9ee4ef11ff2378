package unnamed;

/** The empty modifier (Modifier.Companion / GlanceModifier.Companion): see EmptyModifier. */
public final class bs1 {
    private bs1() {}

    public static final EmptyModifier a = EmptyModifier.INSTANCE;
}
