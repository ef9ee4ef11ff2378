package unnamed;

/** A launcher alias and whether it is to be enabled. */
public final class AliasState {
    public final IconAlias alias;
    public final boolean enabled;

    public AliasState(IconAlias alias, boolean enabled) {
        this.alias = alias;
        this.enabled = enabled;
    }
}
