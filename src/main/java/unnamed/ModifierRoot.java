package unnamed;

/** The empty modifier (Modifier.Companion / GlanceModifier.Companion): see EmptyModifier. */
public final class ModifierRoot {
    private ModifierRoot() {}

    public static final EmptyModifier INSTANCE = EmptyModifier.INSTANCE;
}
