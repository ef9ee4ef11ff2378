package unnamed;

/** The empty modifier (Modifier.Companion / GlanceModifier.Companion): see EmptyModifier. */
public final class pq2 {
    private pq2() {}

    public static final EmptyModifier g = EmptyModifier.INSTANCE;
}
