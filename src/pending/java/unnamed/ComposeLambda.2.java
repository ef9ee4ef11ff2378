/*
 * Packs five values and a flag so a call can run later as a two-argument lambda taking the
 * composer and a changed Integer. The kind byte set by the constructor picks the branch of invoke,
 * and each branch casts first to fifth back to the types its constructor stored there, so
 * constructor order and branch casts must agree. Kinds 0, 1 and 3 and the default branch each
 * forward to one function with a fixed changed value. Kind 2 draws weekday headers and then, by
 * the view type's ordinal, one of four calendar bodies, with its callbacks remembered in the
 * composer's slots.
 */
package unnamed;

import java.util.List;

public final class ComposeLambda implements ContentLambda4 {
    /**
     * Values 0 to 3 select their own branch; any other value runs the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed on in kinds 0, 1, 3 and the default branch, and in kind 2 only to the bodies for
     * ordinals 0 to 2.
     */
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;

    /**
     * Fields hold locale, view type, state, date and content in the order branch 2 casts them.
     */
    public ComposeLambda(LocaleInfo t, ViewType t2, CalendarState t3, boolean z, CalendarDate t4, CalendarContent t5) {
        this.kind = (byte) 2;
        this.first = t;
        this.second = t2;
        this.third = t3;
        this.flag = z;
        this.fourth = t4;
        this.fifth = t5;
    }

    @Override // unnamed.ContentLambda4
    public final Object invoke(Object p1, Object p2) {
        byte b = this.kind;
        Object objInvoke = UnitValue.INSTANCE;
        Object obj2 = this.fifth;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        boolean z = this.flag;
        Object obj5 = this.second;
        Object obj6 = this.first;
        // kind selects which composable this lambda forwards to
        switch (b) {
            case 0:
                ModifierChain modifier = (ModifierChain) obj6;
                IndicatorPadding indicatorPadding = (IndicatorPadding) obj5;
                IndicatorOffset indicatorOffset = (IndicatorOffset) obj4;
                String str = (String) obj3;
                ComposeLambdaWrapper composeLambdaWrapper = (ComposeLambdaWrapper) obj2;
                UiComposer composer = (UiComposer) p1;
                ((Integer) p2).intValue();
                // The caller's changed bits are dropped and a fixed IntLiteral.of value is passed
                // instead, as in kinds 1, 3 and the default branch.
                int changed = IntLiteral.of(1572871);
                ContentValuesReader.bindIndicator(z, modifier, indicatorPadding, indicatorOffset, str, composeLambdaWrapper, composer, changed);
                return objInvoke;
            case 1:
                ContentSlot contentSlot = (ContentSlot) obj6;
                ContentModifier contentModifier = (ContentModifier) obj5;
                SlotConstraints constraints = (SlotConstraints) obj4;
                SlotScope slotScope = (SlotScope) obj3;
                SpacerData spacerData = (SpacerData) obj2;
                UiComposer composer2 = (UiComposer) p1;
                ((Integer) p2).intValue();
                int changed2 = IntLiteral.of(1);
                ContentValuesReader.writeSlot(contentSlot, contentModifier, z, constraints, slotScope, spacerData, composer2, changed2);
                return objInvoke;
            case 2:
                LocaleInfo localeInfo = (LocaleInfo) obj6;
                ViewType viewType = (ViewType) obj5;
                CalendarState calendarState = (CalendarState) obj4;
                CalendarDate calendarDate = (CalendarDate) obj3;
                CalendarContent calendarContent = (CalendarContent) obj2;
                UiComposer composer3 = (UiComposer) p1;
                // Only kind 2 uses the caller's changed bits.
                int iIntValue3 = ((Integer) p2).intValue();
                // Example: p2 = 2 makes this flag false and bit 0 zero; p2 = 3 makes it true with
                // bit 0 one; both go to shouldExecute.
                boolean z2 = (iIntValue3 & 3) != 2;
                if (composer3.shouldExecute(iIntValue3 & 1, z2)) {
                    // Headers come before the ordinal check, so they are emitted even when an
                    // unknown ordinal throws below.
                    CalendarUiKt2.weekdayHeaders(localeInfo, false, composer3, 48);
                    // Bodies are chosen by enum position 0 to 3, so reordering the ViewType
                    // constants changes which body each type gets.
                    int ordinal = viewType.ordinal();
                    // Each remembered slot still equal to EmptyMarker.EMPTY gets a new callback
                    // stored with updateValue; otherwise the stored value is used. Reads inside a
                    // group follow a fixed order, so adding or reordering one shifts which stored
                    // value each read returns.
                    MarkerValue obj = EmptyMarker.EMPTY;
                    if (ordinal == 0) {
                        // Each ordinal opens a group under its own key and closes it with endGroup
                        // before leaving.
                        composer3.startGroup(2061295882);
                        MonthState monthState = calendarState.monthState;
                        Object next = composer3.rememberedValue();
                        if (next == obj) {
                            next = new CallbackLambda((byte) 5);
                            composer3.updateValue(next);
                        }
                        ContentModifier onPageChange = (ContentModifier) next;
                        Object next1 = composer3.rememberedValue();
                        if (next1 == obj) {
                            next1 = new CallbackLambda((byte) 8);
                            composer3.updateValue(next1);
                        }
                        CalendarUiKt2.monthPager(monthState, false, z, onPageChange, (ContentModifier) next1, null, composer3, 27704, 32);
                        composer3.endGroup(false);
                    } else if (ordinal == 1) {
                        composer3.startGroup(2061304467);
                        WeekState weekState = calendarState.weekState;
                        // The style index is twice the date's month index: month index 3 resolves
                        // 6.
                        ShapeStyle shapeStyleResolve = ShapeRegistry.resolve(MonthMath.monthIndex(GlanceWidgetHelpers.toYearMonth(calendarDate)) * 2, 2, composer3);
                        Object next2 = composer3.rememberedValue();
                        if (next2 == obj) {
                            next2 = new CallbackLambda((byte) 9);
                            composer3.updateValue(next2);
                        }
                        ContentModifier onRangeChange = (ContentModifier) next2;
                        Object next3 = composer3.rememberedValue();
                        if (next3 == obj) {
                            next3 = new CallbackLambda((byte) 10);
                            composer3.updateValue(next3);
                        }
                        CalendarUiKt2.renderRangeContent(weekState, shapeStyleResolve, false, z, onRangeChange, (ContentModifier) next3, null, composer3, 221576);
                        composer3.endGroup(false);
                    } else if (ordinal == 2) {
                        composer3.startGroup(2061320244);
                        WeekState weekState2 = calendarState.weekState;
                        // Week of year minus one: week 1 resolves index 0.
                        ShapeStyle shapeStyleResolve2 = ShapeRegistry.resolve(MonthMath.weekOfYear(calendarDate, localeInfo) - 1, 2, composer3);
                        Object next4 = composer3.rememberedValue();
                        if (next4 == obj) {
                            next4 = new CallbackLambda((byte) 11);
                            composer3.updateValue(next4);
                        }
                        ContentModifier onDayChange = (ContentModifier) next4;
                        Object next5 = composer3.rememberedValue();
                        if (next5 == obj) {
                            next5 = new CallbackLambda((byte) 12);
                            composer3.updateValue(next5);
                        }
                        CalendarUiKt2.renderDayRange(weekState2, shapeStyleResolve2, false, z, onDayChange, (ContentModifier) next5, null, composer3, 221576);
                        composer3.endGroup(false);
                    } else if (ordinal == 3) {
                        composer3.startGroup(-522965346);
                        // Ordinals 0 and 3 read monthState; ordinals 1 and 2 read weekState.
                        MonthState monthState2 = calendarState.monthState;
                        Object next6 = composer3.rememberedValue();
                        if (next6 == obj) {
                            next6 = new CallbackLambda((byte) 13);
                            composer3.updateValue(next6);
                        }
                        CalendarUiKt2.monthStrip(monthState2, calendarDate, false, false, (ContentModifier) next6, null, composer3, 27656, 36);
                        // A date missing from eventsByDate falls back to EmptyItems.INSTANCE, so
                        // eventList never receives null here.
                        List list = (List) calendarState.monthState.eventsByDate.get(calendarDate);
                        List events = list == null ? EmptyItems.INSTANCE : list;
                        Object next7 = composer3.rememberedValue();
                        if (next7 == obj) {
                            next7 = new CallbackLambda((byte) 14);
                            composer3.updateValue(next7);
                        }
                        ContentModifier firstCallback = (ContentModifier) next7;
                        Object next8 = composer3.rememberedValue();
                        if (next8 == obj) {
                            // This slot holds a FontWeightValue of kind 24, cast to ContentSlot,
                            // not a CallbackLambda.
                            next8 = new FontWeightValue((byte) 24);
                            composer3.updateValue(next8);
                        }
                        ContentSlot slot = (ContentSlot) next8;
                        Object next9 = composer3.rememberedValue();
                        if (next9 == obj) {
                            next9 = new CallbackLambda((byte) 6);
                            composer3.updateValue(next9);
                        }
                        ContentModifier secondCallback = (ContentModifier) next9;
                        Object next10 = composer3.rememberedValue();
                        if (next10 == obj) {
                            next10 = new CallbackLambda((byte) 7);
                            composer3.updateValue(next10);
                        }
                        // calendarDate fills both leading parameters; the list is fill-width at
                        // fraction 1.0 with a height of 170.
                        CalendarUiKt2.eventList(calendarDate, calendarDate, events, calendarContent, firstCallback, slot, secondCallback, (ContentModifier) next10, SizeModifiers.height(SizeModifiers.fillWidth(BaseModifier.INSTANCE, 1.0F), 170.0F), composer3, 115040256);
                        composer3.endGroup(false);
                    } else {
                        // Ordinals beyond 3 throw the exception built by
                        // ResourceFormatter.invalidState.
                        throw ResourceFormatter.invalidState(2061296153, composer3, false);
                    }
                } else {
                    // Skipped executions create and remember no callbacks.
                    composer3.skipToGroupEnd();
                }
                return objInvoke;
            case 3:
                ContentSlot contentSlot2 = (ContentSlot) obj5;
                ContentSlot contentSlot3 = (ContentSlot) obj4;
                ContentSlot contentSlot4 = (ContentSlot) obj3;
                ModifierChain modifier2 = (ModifierChain) obj6;
                SettingsViewModel settingsViewModel = (SettingsViewModel) obj2;
                UiComposer composer4 = (UiComposer) p1;
                ((Integer) p2).intValue();
                int changed3 = IntLiteral.of(1);
                // Reads this.flag directly, the same value as the local copy z.
                CollectionArrays.layoutRow(contentSlot2, contentSlot3, contentSlot4, modifier2, this.flag, settingsViewModel, composer4, changed3);
                return objInvoke;
            // Any kind outside 0 to 3 lands here, so a kind set by the general constructor with
            // mismatched fields fails in these casts with ClassCastException.
            default:
                LocaleSource localeSource = (LocaleSource) obj6;
                ViewType viewType2 = (ViewType) obj5;
                List list2 = (List) obj4;
                ContentModifier contentModifier2 = (ContentModifier) obj3;
                ContentSlot contentSlot5 = (ContentSlot) obj2;
                UiComposer composer5 = (UiComposer) p1;
                ((Integer) p2).intValue();
                int changed4 = IntLiteral.of(196609);
                AppUtils.LocalizedContent(localeSource, viewType2, this.flag, list2, contentModifier2, contentSlot5, composer5, changed4);
                return objInvoke;
        }
    }

    /**
     * Parameter order differs from field order: t goes to second, t3 to third, t2 to fourth and
     * the modifier to first, as branch 3 reads them.
     */
    public ComposeLambda(ContentSlot t, ContentSlot t3, ContentSlot t2, ModifierChain t4, boolean z, SettingsViewModel t5, int dummy) {
        this.kind = (byte) 3;
        this.second = t;
        this.third = t3;
        this.fourth = t2;
        this.first = t4;
        this.flag = z;
        this.fifth = t5;
    }

    /**
     * Kind comes from the last parameter and dummy is ignored; flag is the third parameter here,
     * unlike in the typed constructors.
     */
    public ComposeLambda(Object first, Object second, boolean flag, Object third, Object fourth, Object fifth, int dummy, byte dummy2) {
        this.kind = dummy2;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Stores flag apart and the five values in parameter order, the order branch 0 casts them.
     */
    public ComposeLambda(boolean flag, ModifierChain modifier, IndicatorPadding padding, IndicatorOffset offset, String text, ComposeLambdaWrapper wrapper, int dummy) {
        this.kind = (byte) 0;
        this.flag = flag;
        this.first = modifier;
        this.second = padding;
        this.third = offset;
        this.fourth = text;
        this.fifth = wrapper;
    }
}
