package unnamed;

/**
 * Adds no members; all behavior comes from ModifierBase.
 */
public final class EmptyModifier extends ModifierBase {}
