/*
 * Two-argument lambda whose tag byte selects one of fourteen bodies, each using the captured index
 * and payload. In every case except 7, the arguments are a Composer and an Integer of changed
 * flags. The payload is cast to whatever its case expects, so the tag and payload must agree or a
 * ClassCastException follows. The (index, PageList) constructor fixes tag 8 and the three-argument
 * one fixes tag 2; the others take the tag explicitly.
 */
package unnamed;

public final class TaggedLambda implements ContentLambda4 {
    /**
     * Chooses the branch in invoke; every value above 12 reaches the divider case.
     */
    public final byte tag;
    /**
     * A position for most tags, but tags 10, 11 and the divider case merge it into changed flags
     * instead.
     */
    public final int index;
    public final Object payload;

    public TaggedLambda(int index, PageList payload) {
        tag = 8;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte tag = this.tag;
        boolean flag = false;
        UnitValue unit = UnitValue.INSTANCE;
        int index = this.index;
        Object payload = this.payload;
        switch (tag) {
            case 0:
                {
                    ItemEntry entry = (ItemEntry) payload;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // Cases that only forward a call null-check the flags argument, then pass
                    // updateChangedFlags(1) instead of it.
                    ContentValuesReader.itemContent(index, entry, composer, IntLiteral.updateChangedFlags(1));
                    return unit;
                }
            case 1:
                {
                    ContentModifier modifier = (ContentModifier) payload;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    CalendarWidgetUtils2.renderIconRow(index, modifier, composer, IntLiteral.updateChangedFlags(1));
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ContextUtils.indexedContent(index, IntLiteral.updateChangedFlags(1), composer, payload);
                    return unit;
                }
            case 3:
                {
                    CalendarFieldHolder fieldHolder = (CalendarFieldHolder) payload;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        // The icon's text is the string resource whose id is the captured index.
                        IconViews.icon(fieldHolder, StringResources.getString(index, composer), null, 0L, composer, 0, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    ListItemProvider holder = (ListItemProvider) payload;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        // Subtracting the returned interval's startIndex from the global index
                        // gives the item's position inside that interval: index 7 in an interval
                        // starting at 5 is item 2.
                        IndexedInterval slot = holder.content.intervals.get(index);
                        int relative = index - slot.startIndex;
                        ComposeLambdaWrapper wrapper = ((ListInterval) slot.value).item;
                        Integer boxedRelative = relative;
                        Integer flags = 6;
                        wrapper.invokeContent(ListItemScope.INSTANCE, boxedRelative, composer, flags);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    GridItemProvider handler = (GridItemProvider) payload;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Same relative-position lookup as tag 4, but the item content receives
                        // the provider's own scope and flags of 0.
                        IndexedInterval slot = handler.content.intervals.get(index);
                        int relative = index - slot.startIndex;
                        ((KeyedEntry) slot.value).info.invokeContent(handler.scope, relative, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    CalendarDate date = (CalendarDate) payload;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    DayViews.dayCell(index, date, composer, IntLiteral.updateChangedFlags(1));
                    return unit;
                }
            case 7:
                // The only case without a Composer: both arguments are Integers passed through
                // together with index, and pageContent's result is returned instead of Unit.
                return PageViews.pageContent((PageSource) payload, (Integer) first, (Integer) second, index);
            case 8:
                {
                    PageList source = (PageList) payload;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        // The header receives the index and page count directly, and also as the
                        // two formatting arguments of a string resource.
                        int count = source.pages.size();
                        Object[] args = new Object[2];
                        int headerIndex = this.index;
                        args[0] = headerIndex;
                        args[1] = source.pages.size();
                        PageViews.pageHeader(headerIndex, count, StringResources.getFormattedString(2131821059, args, composer), null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    PagerItemProvider provider = (PagerItemProvider) payload;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Same relative-position lookup as tag 4, using PagerScope and flags of 0.
                        IndexedInterval slot = provider.content.getIntervals().get(index);
                        int relative = index - slot.startIndex;
                        ValueType valueType = ((KeyValueEntry) slot.value).value;
                        Integer boxedRelative = relative;
                        Integer zero = 0;
                        valueType.invokeContent(PagerScope.INSTANCE, boxedRelative, composer, zero);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    RangeState range = (RangeState) payload;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // Here index is OR-ed with 1 and used as changed flags, not as a position.
                    UiUtils.rangeView(range, composer, IntLiteral.updateChangedFlags(index | 1));
                    return unit;
                }
            case 11:
                {
                    RefCountedSet set = (RefCountedSet) payload;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    Alignments.render(set, composer, IntLiteral.updateChangedFlags(index | 1));
                    return unit;
                }
            case 12:
                {
                    CalendarState source = (CalendarState) payload;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        // The payload must be the ready state; any other CalendarState fails this
                        // cast.
                        CalendarReadyState state = (CalendarReadyState) source;
                        CalendarDate firstDay = state.firstDay;
                        TimeUnits.Companion.getClass();
                        // Each index is a day offset from the first day: index 3 shows the screen
                        // for firstDay plus 3 days.
                        UiFunctions.dayScreen(ComposeUiHelpersKt.plusPeriod(firstDay, index, TimeUnits.days), state, composer, 64);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    DividerSpec divider = (DividerSpec) payload;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ComponentUtils.Divider(divider, composer, IntLiteral.updateChangedFlags(index | 1));
                    return unit;
                }
        }
    }

    /**
     * The middle argument is not stored; this form always gets tag 2.
     */
    public TaggedLambda(int index, int ignored, Object payload) {
        tag = 2;
        this.payload = payload;
        this.index = index;
    }

    /**
     * The third argument is not stored.
     */
    public TaggedLambda(byte tag, int index, int ignored, Object payload) {
        this.tag = tag;
        this.index = index;
        this.payload = payload;
    }

    /**
     * Same fields as the other constructors, with a different argument order.
     */
    public TaggedLambda(Object payload, int index, byte tag) {
        this.tag = tag;
        this.payload = payload;
        this.index = index;
    }
}
