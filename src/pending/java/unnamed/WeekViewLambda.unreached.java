// WeekViewLambda members that nothing in the build uses (kinds 1-4 and their constructors: nothing constructs them) and that need names existing nowhere; they wait here as unreached code.

package unnamed;

    /**
     * Kind 2 takes a modifier and a content lambda; any nonzero i2 sets flag.
     */
    public WeekViewLambda(UiModifier modifier, ContentLambda4 contentLambda4, int i, int i2) {
        this.kind = (byte) 2;
        this.first = modifier;
        this.second = contentLambda4;
        this.index = i;
        this.flag = i2 != 0;
    }

    /**
     * Kind 4 puts the date in second and the modifier in first.
     */
    public WeekViewLambda(CalendarDate calendarDate, boolean z, UiModifier modifier, int i) {
        this.kind = (byte) 4;
        this.second = calendarDate;
        this.flag = z;
        this.first = modifier;
        this.index = i;
    }

    /**
     * The caller gives kind directly, and first and second must have the types that kind's branch
     * casts them to.
     */
    public WeekViewLambda(byte b, int i, Object obj, Object obj2, boolean z) {
        this.kind = b;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
        this.index = i;
    }

            case 1:
                ContentSlot slot = (ContentSlot) selectedDate;
                UiModifier modifier = (UiModifier) onDateClick;
                UiComposer composer = (UiComposer) modifierpart1;
                ((Integer) modifierpart2).intValue();
                // The changed flags come from the stored index with bit 0 set, run through
                // SnoozeIconCache.updateChangedFlags; kinds 2 to 4 do the same.
                CalendarUiKt2.selectionLabel(SnoozeIconCache.updateChangedFlags(i | 1), slot, composer, modifier, z != 0);
                return startupReadRetryWrapper;
            case 2:
                UiModifier modifier3 = (UiModifier) selectedDate;
                ContentLambda4 contentLambda4 = (ContentLambda4) onDateClick;
                UiComposer composer3 = (UiComposer) modifierpart1;
                ((Integer) modifierpart2).intValue();
                PickerWidgets.render(modifier3, contentLambda4, composer3, SnoozeIconCache.updateChangedFlags(i | 1), z);
                return startupReadRetryWrapper;
            case 3:
                ToggleState toggleState = (ToggleState) selectedDate;
                ToggleModifiers modifiers = (ToggleModifiers) onDateClick;
                UiComposer composer4 = (UiComposer) modifierpart1;
                ((Integer) modifierpart2).intValue();
                ComposeScreenHelpers.SelectableToggle(z != 0, toggleState, modifiers, composer4, SnoozeIconCache.updateChangedFlags(i | 1));
                return startupReadRetryWrapper;
            default:
                CalendarDate calendarDate = (CalendarDate) onDateClick;
                UiModifier modifier2 = (UiModifier) selectedDate;
                UiComposer composer2 = (UiComposer) modifierpart1;
                ((Integer) modifierpart2).intValue();
                CalendarUiKt.drawTitleRow(calendarDate, z != 0, modifier2, composer2, SnoozeIconCache.updateChangedFlags(i | 1));
                return startupReadRetryWrapper;
