/*
 * Pack spec whose layout emits only the scope's first value to the sink and does not read bounds,
 * extras or options; DEFAULT uses offset 0, maxLines 1 and softWrap 1.
 */
package unnamed;

public final class SingleColumnSpec extends PackSpec {
    public static final SingleColumnSpec DEFAULT = new SingleColumnSpec(0, 1, 1);

    @Override
    public final void layout(
            ArgumentSource scope,
            Bounds bounds,
            SlotSink sink,
            Extras extras,
            LayoutOptions options) {
        sink.emit(scope.valueAt(0));
    }

    public SingleColumnSpec(int offset, int maxLines, int softWrap) {
        super(offset, maxLines, softWrap);
    }
}
