/*
 * Captures every argument of a week-row composable so it can be called later as a two-argument
 * content lambda. invoke passes the stored arguments to CalendarUiKt2.weekRow with the given
 * composer. It derives the changed flags from the stored flags with bit 0 set, and the second flag
 * word from mode.
 */
package unnamed;

public final class TimelineContent implements ContentLambda4 {
    public final TimelineOwner owner;
    public final CalendarDate start;
    public final TimeZoneRef style;
    public final TimelineState state;
    public final float scale;
    public final ContentModifier onSelect;
    public final boolean enabled;
    public final ContentModifier onScroll;
    public final ContentModifier onRelease;
    public final UiModifier modifier;
    public final boolean expanded;
    public final boolean selected;
    public final CalendarDate end;
    public final int flags;
    public final byte mode;
    public final short size;

    /**
     * mode and size are narrowed to byte and short when stored, so values outside those ranges
     * wrap; for example, a mode of 300 is stored as 44.
     */
    public TimelineContent(TimelineOwner owner, CalendarDate start, TimeZoneRef style, TimelineState state, float scale, ContentModifier onSelect, boolean enabled, ContentModifier onScroll, ContentModifier onRelease, UiModifier modifier, boolean expanded, boolean selected, CalendarDate end, int flags, int mode, int size) {
        this.owner = owner;
        this.start = start;
        this.style = style;
        this.state = state;
        this.scale = scale;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.onScroll = onScroll;
        this.onRelease = onRelease;
        this.modifier = modifier;
        this.expanded = expanded;
        this.selected = selected;
        this.end = end;
        this.flags = flags;
        this.mode = (byte) mode;
        this.size = (short) size;
    }

    @Override // unnamed.ContentLambda4
    public final Object invoke(Object modifierpart1, Object modifierpart2) {
        UiComposer $composer = (UiComposer) modifierpart1;
        ((Integer) modifierpart2).intValue();
        // Bit 0 is forced on for the changed flags; mode goes through updateChangedFlags without
        // that bit.
        int $changed = SnoozeIconCache.updateChangedFlags(this.flags | 1);
        int $force = SnoozeIconCache.updateChangedFlags(this.mode);
        // The arguments must stay in weekRow's parameter order, and size is passed as the stored
        // short.
        CalendarUiKt2.weekRow(this.owner, this.start, this.style, this.state, this.scale, this.onSelect, this.enabled, this.onScroll, this.onRelease, this.modifier, this.expanded, this.selected, this.end, $composer, $changed, $force, this.size);
        return UnitValue.INSTANCE;
    }
}
