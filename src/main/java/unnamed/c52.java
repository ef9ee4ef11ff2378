package unnamed;

/** The empty modifier (Modifier.Companion / GlanceModifier.Companion): see EmptyModifier. */
public final class c52 {
    private c52() {}

    public static final EmptyModifier a = EmptyModifier.INSTANCE;
}
