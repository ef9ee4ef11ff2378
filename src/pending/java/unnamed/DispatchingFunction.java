/*
 * Groups three renderings in one class, chosen by kind, which is fixed by whichever constructor
 * ran. The boolean-first constructor sets kind 0 and renders a clip, the TreeNode constructor sets
 * kind 1 and sets up a toggle group, and the LocaleInfo constructor sets kind 2 and draws weekday
 * headers. content is held as Object and cast to the type its kind expects. Each branch passes the
 * changed flags with the low bit set.
 */
package unnamed;

public final class DispatchingFunction implements ContentLambda4 {
    public final byte kind;
    public final Object content;
    public final boolean enabled;
    public final byte changed;

    public DispatchingFunction(boolean z, ContentSlot contentSlot, int i) {
        this.kind = 0;
        this.enabled = z;
        this.content = contentSlot;
        // The byte cast keeps only the low 8 bits, and | 1 later widens the byte with its sign.
        // For example, 0x80 is stored as -128 and passed as -127.
        this.changed = (byte) i;
    }

    @Override // unnamed.ContentLambda4
    public final Object invoke(Object obj, Object obj2) {
        // Because each constructor pairs its kind with a matching content type, the casts below
        // cannot fail for objects built here.
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                ((Number) obj2).intValue();
                CalendarClipRenderer.renderClip(IntLiteral.of(this.changed | 1), (ContentSlot) this.content, composer, this.enabled);
                return UnitValue.INSTANCE;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                ((Number) obj2).intValue();
                // The stored flag is turned back into 1 or 0 here, mirroring the int the
                // constructor received.
                Objects2.setupToggleGroup((TreeNode) this.content, composer2, IntLiteral.of(this.changed | 1), this.enabled ? 1 : 0);
                return UnitValue.INSTANCE;
            default:
                UiComposer composer3 = (UiComposer) obj;
                ((Number) obj2).intValue();
                CalendarCoreKt.weekdayHeaders((LocaleInfo) this.content, this.enabled, composer3, IntLiteral.of(this.changed | 1));
                return UnitValue.INSTANCE;
        }
    }

    public DispatchingFunction(TreeNode treeNode, int i, int i2) {
        this.kind = 1;
        this.content = treeNode;
        this.changed = (byte) i;
        // Any nonzero int counts as enabled, so 2 and -1 both become true.
        this.enabled = i2 != 0;
    }

    public DispatchingFunction(LocaleInfo localeInfo, boolean z, int i) {
        this.kind = 2;
        this.content = localeInfo;
        this.enabled = z;
        this.changed = (byte) i;
    }
}
