/*
 * Renders the stored content at the stored size through IconRenderer.render. The flags come from
 * the stored changed value with its lowest bit set, passed through n52.P; the changed argument is
 * ignored.
 */
package unnamed;

public final class SizedIconContent implements ComposableFunction {
    public final float size;
    public final f80 content;
    public final int changed;

    public SizedIconContent(float size, f80 content, int changed) {
        this.size = size;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        xa1 composer = (xa1) composerArg;
        ((Integer) changedArg).getClass();
        int flags = n52.P(changed | 1);
        IconRenderer.render(size, content, composer, flags);
        return l34.a;
    }
}
