/*
 * Resolves every request to the ei4 given at construction and ignores both go3 arguments.
 */
package unnamed;

public final class FixedResolver implements rx {
    public final ei4 spec;

    public FixedResolver(ei4 spec) {
        this.spec = spec;
    }

    @Override
    public final zg1 a(go3 initial, go3 target) {
        return this.spec;
    }
}
