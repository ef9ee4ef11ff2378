/*
 * Composable content lambdas for a section that edits availability and description, chosen by the
 * mode byte. Mode 0 draws a spacer and an availability selector. Mode 1 draws a spacer and a
 * section card whose body is another AvailabilityLambda in mode 2. Mode 2 draws an outlined text
 * field for the description. Both editors read their current value from the shared OptionalValue
 * and write changes through setter references bound to the WidgetScope, cached in the composer's
 * remembered slot.
 */
package unnamed;

public final class AvailabilityLambda implements ComposableBuilder {
    public final OptionalValue state;
    public final WidgetScope scope;
    public final byte mode;

    public AvailabilityLambda(OptionalValue optionalValue, WidgetScope widgetScope, byte mode) {
        this.mode = mode;
        this.state = optionalValue;
        this.scope = widgetScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte mode = this.mode;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        SentinelValue empty = ComposerDefaults.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        OptionalValue state = this.state;
        // Every case casts its three arguments the same way: section scope, composer, then the
        // changed-flags integer.
        switch (mode) {
            case 0: {
                SectionScope sectionScope = (SectionScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // getClass only forces a NullPointerException when the section scope is null; its
                // result is unused.
                sectionScope.getClass();
                // The low bit and the 0x11 mask of the changed flags decide whether the group
                // runs; otherwise skipGroup keeps the previous output. For example, 16 gives 16 &
                // 0x11 == 16, so the second argument is false.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    SpacerHelpers.Spacer(composer, SizeModifiers.height(modifier, 12.0F));
                    Availability availability = state.availability;
                    WidgetScope scope = this.scope;
                    boolean changed = composer.changed(scope);
                    Object remembered = composer.rememberedValue();
                    // The setter reference is rebuilt only when the scope changed or nothing was
                    // remembered yet (the EMPTY sentinel), so recompositions hand the selector the
                    // same callback object.
                    if (changed || remembered == empty) {
                        BoundFunctionRef setter = new BoundFunctionRef(1, scope, WidgetScope.class, "setAvailability",
                                "setAvailability(Lde/pelrelor/calendula/domain/Availability;)V", 0, (byte) 21);
                        composer.updateRememberedValue(setter);
                        remembered = setter;
                    }
                    // The remembered value is cast through ReflectedFunction to ContentModifier,
                    // so the slot must hold the BoundFunctionRef stored above.
                    ScreenComponents.AvailabilitySelector(availability, (ContentModifier) (ReflectedFunction) remembered, composer, 0);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 1: {
                SectionScope sectionScope = (SectionScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                sectionScope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    SpacerHelpers.Spacer(composer, SizeModifiers.height(modifier, 12.0F));
                    IconVector icon = AppIcons.sectionIcon();
                    String label = StringResources.stringResource(2131820774, composer);
                    TextStyleToken labelStyle = TypeScale.labelStyle;
                    // half of the screen width minus the outer padding, never below zero
                    float halfWidth = (ScreenComponents.screenWidth(composer) - 24.0F + 0.0F) / 2.0F + 0.0F;
                    // The card body is a remembered lambda under a fixed key that wraps a mode 2
                    // AvailabilityLambda with the same state and scope, so the description field
                    // is drawn inside this card.
                    ComposeHelpers2.SectionCard(icon, label, null, 0L, null, labelStyle,
                            ((DpValue) Comparisons.maxOf(new DpValue(halfWidth), new DpValue(0.0F))).value, null,
                            YearMonth.rememberLambda(-927782176, new AvailabilityLambda(state, this.scope, (byte) 2), composer),
                            composer, 100859904, 156);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            default: {
                SectionScope sectionScope = (SectionScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                sectionScope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    String description = state.description;
                    WidgetScope scope = this.scope;
                    boolean changed = composer.changed(scope);
                    Object remembered = composer.rememberedValue();
                    // Same caching rule as the availability setter, here for setDescription.
                    if (changed || remembered == empty) {
                        BoundFunctionRef setter = new BoundFunctionRef(1, scope, WidgetScope.class, "setDescription",
                                "setDescription(Ljava/lang/String;)V", 0, (byte) 25);
                        composer.updateRememberedValue(setter);
                        remembered = setter;
                    }
                    // The field label uses the same string resource as the card title in mode 1.
                    TextInputs.OutlinedField(description, (ContentModifier) (ReflectedFunction) remembered,
                            StringResources.stringResource(2131820774, composer), null, null, false, 3, false, 0, 0, 0,
                            null, null, composer, 1769472, 0, 8088);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }
}
