// ThemeLocals members that nothing in the build uses and that need names existing nowhere; they wait here as unreached code.

package unnamed;

    /**
     * Each reader below treats an absent ThemeOverride, read back as null, as a signal to use the
     * default states.
     */
    public static final ProvidableLocal LocalOverrides = new ProvidableLocal(new ConstantSupplier(23));

    /**
     * Fallback flag state, starting false, read when no override supplies flagState.
     */
    public static final StateCell defaultFlag;

    /**
     * Fallback integer state for SyncEffect, starting at 0.
     */
    public static final StateCell defaultIntValue;

    /**
     * Fallback index state for getDefaultIndex, starting at 0.
     */
    public static final StateCell defaultIndex;

    static {
        defaultFlag = ComposeRuntime.mutableState(Boolean.FALSE);
        // Both integer states are seeded from the same boxed 0, but each gets its own state
        // object, so a write to one does not show in the other.
        Integer num = 0;
        defaultIntValue = ComposeRuntime.mutableState(num);
        defaultIndex = ComposeRuntime.mutableState(num);
    }

    public static final void SyncEffect(Callback0 onSync, ComposeContext composer, int changed) {
        composer.startRestartGroup(-538781476);
        // onSync's slot reports 4 when its instance changed and 2 otherwise. The body is skipped
        // only when the low two bits read exactly 2 and the composer allows skipping.
        int flags = (composer.changedInstance(onSync) ? 4 : 2) | changed;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ThemeOverride themeOverride = (ThemeOverride) composer.consume(LocalOverrides);
            ValueHolder valueHolder = themeOverride != null ? themeOverride.intState : null;
            if (valueHolder == null) {
                valueHolder = defaultIntValue;
            }
            // Reads the override's intState, or the default state, through ThemeReader so that
            // this call follows its value.
            StateReference readState = ThemeReader.readState(valueHolder, composer);
            // On the first pass the remembered slot is empty, so an IntHolder is seeded with the
            // value read now. Later passes reuse that same holder.
            Object remembered = composer.rememberedValue();
            SentinelValue empty = ComposeSentinels.EMPTY;
            if (remembered == empty) {
                IntHolder intHolder = new IntHolder(((Number) readState.getValue()).intValue());
                composer.updateRememberedValue(intHolder);
                remembered = intHolder;
            }
            IntHolder lastValue = (IntHolder) remembered;
            Integer current = ((Number) readState.getValue()).intValue();
            // The effect block is rebuilt when the read state changed or onSync's slot reports 4.
            // Otherwise the remembered block, still holding the old onSync, is reused.
            boolean changedInputs = composer.changed(readState) | ((flags & 14) == 4);
            Object rememberedBlock = composer.rememberedValue();
            if (changedInputs || rememberedBlock == empty) {
                SyncEffectBlock block = new SyncEffectBlock(onSync, readState, lastValue, null, 3);
                composer.updateRememberedValue(block);
                rememberedBlock = block;
            }
            // The current integer is handed to runEffect together with the block.
            AgendaUiUtils.runEffect((Callback2) rememberedBlock, composer, current);
        } else {
            composer.skipToGroupEnd();
        }
        IterationScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On restart the function runs again with the original changed bits and the same
            // onSync.
            scope.block = new CallbackLambda(changed, 13, onSync);
        }
    }

    public static final boolean containsItem(LabelItem item, ComposeContext composer) {
        composer.startReplaceGroup(-1854767013);
        ThemeOverride themeOverride = (ThemeOverride) composer.consume(LocalOverrides);
        // No override means nothing is contained. The group is closed before each return so that
        // every start is matched.
        if (themeOverride == null) {
            composer.endGroup(false);
            return false;
        }
        // Both must hold: the override is active, and its label keys contain the item's key.
        boolean contains = themeOverride.active && themeOverride.labelKeys.contains(item.key);
        composer.endGroup(false);
        return contains;
    }

    public static final ProviderDescriptor createLabel(LabelItem item, ComposeContext composer) {
        composer.startReplaceGroup(-685858843);
        ThemeOverride themeOverride = (ThemeOverride) composer.consume(LocalOverrides);
        if (themeOverride == null) {
            composer.endGroup(false);
            return null;
        } else if (!themeOverride.labelKeys.contains(item.key)) {
            composer.endGroup(false);
            return null;
        } else {
            String label = CoroutineUtils.stringResource(2131820787, composer);
            // The descriptor is rebuilt only when the item id, the resolved label text or the
            // override changes.
            boolean changed = composer.changedLong(item.id) | composer.changed(label) | composer.changed(themeOverride);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposeSentinels.EMPTY) {
                remembered = new ProviderDescriptor(label, new LabelAction(7, themeOverride, item));
                composer.updateRememberedValue(remembered);
            }
            ProviderDescriptor providerDescriptor = (ProviderDescriptor) remembered;
            composer.endGroup(false);
            return providerDescriptor;
        }
    }

    public static final float ghostAlpha(boolean z, ComposeContext composer) {
        // When z is true the alpha animates toward 0.3, when false toward 1.0. The value returned
        // is the animation's current value, not its target.
        return ((Number) AnimationHelpers.animateFloat(z ? 0.3f : 1.0f, null, "ghost-alpha", composer, 3072, 22).getValue()).floatValue();
    }

    public static final boolean getDefaultFlag(ComposeContext composer) {
        ThemeOverride themeOverride = (ThemeOverride) composer.consume(LocalOverrides);
        // Falls back to defaultFlag when no override is provided or its flagState is null.
        ValueHolder valueHolder = themeOverride != null ? themeOverride.flagState : null;
        if (valueHolder == null) {
            valueHolder = defaultFlag;
        }
        return ((Boolean) ThemeReader.readState(valueHolder, composer).getValue()).booleanValue();
    }

    public static final int getDefaultIndex(ComposeContext composer) {
        ThemeOverride themeOverride = (ThemeOverride) composer.consume(LocalOverrides);
        // Same fallback rule as getDefaultFlag, using indexState and defaultIndex.
        ValueHolder valueHolder = themeOverride != null ? themeOverride.indexState : null;
        if (valueHolder == null) {
            valueHolder = defaultIndex;
        }
        return ((Number) ThemeReader.readState(valueHolder, composer).getValue()).intValue();
    }
