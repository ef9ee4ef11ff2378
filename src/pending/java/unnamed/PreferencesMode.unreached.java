// data: PreferencesMode.java's R8-merged parts that nothing in the build uses and that need names existing nowhere (its interface list: StateSaver, EqualityPolicy, ProtoWriter...; the mode constants and ModeLambda constants; the saver/policy/proto/text-style/slider members): moved verbatim, they wait here.

public final class PreferencesMode implements StateSaver, EqualityPolicy, DefaultValueProvider, ListClearer, MessageSource,
        ProtoWriter, ProtoReader, NeverEqualCheck, SpacingAligner, CodepointMapper, LineLimits {

    public static final PreferencesMode referentialEquality = new PreferencesMode((byte) 0);
    public static final PreferencesMode MODE_1 = new PreferencesMode((byte) 1);
    public static final PreferencesMode MODE_2 = new PreferencesMode((byte) 2);
    public static final PreferencesMode MODE_3 = new PreferencesMode((byte) 3);
    public static final PreferencesMode MODE_4 = new PreferencesMode((byte) 4);
    public static final PreferencesMode MODE_5 = new PreferencesMode((byte) 5);
    public static final PreferencesMode MODE_6 = new PreferencesMode((byte) 6);
    public static final PreferencesMode MODE_7 = new PreferencesMode((byte) 7);
    public static final PreferencesMode MODE_8 = new PreferencesMode((byte) 8);
    public static final PreferencesMode MODE_9 = new PreferencesMode((byte) 9);
    public static final PreferencesMode MODE_10 = new PreferencesMode((byte) 10);
    public static final PreferencesMode MODE_11 = new PreferencesMode((byte) 11);
    public static final PreferencesMode MODE_12 = new PreferencesMode((byte) 12);
    public static final PreferencesMode MODE_13 = new PreferencesMode((byte) 13);
    public static final PreferencesMode MODE_14 = new PreferencesMode((byte) 14);
    public static final PreferencesMode MODE_15 = new PreferencesMode((byte) 15);
    public static final PreferencesMode center = new PreferencesMode((byte) 16);
    public static final ModeLambda LAMBDA_8 = new ModeLambda((byte) 8);
    public static final ModeLambda LAMBDA_9 = new ModeLambda((byte) 9);
    public static final ModeLambda LAMBDA_10 = new ModeLambda((byte) 10);
    public static final ModeLambda LAMBDA_11 = new ModeLambda((byte) 11);
    public static final ModeLambda LAMBDA_12 = new ModeLambda((byte) 12);
    public static final PreferencesMode MODE_18 = new PreferencesMode((byte) 18);
    public static final PreferencesMode MODE_19 = new PreferencesMode((byte) 19);
    public static final PreferencesMode MODE_20 = new PreferencesMode((byte) 20);
    public static final PreferencesMode MODE_21 = new PreferencesMode((byte) 21);
    public static final PreferencesMode MODE_22 = new PreferencesMode((byte) 22);
    public static final PreferencesMode MODE_23 = new PreferencesMode((byte) 23);
    public static final PreferencesMode MODE_24 = new PreferencesMode((byte) 24);
    public static final PreferencesMode MODE_25 = new PreferencesMode((byte) 25);
    public static final PreferencesMode MODE_26 = new PreferencesMode((byte) 26);
    public static final PreferencesMode structuralEquality = new PreferencesMode((byte) 27);
    public static final ModeLambda LAMBDA_17 = new ModeLambda((byte) 17);
    public static final ModeLambda LAMBDA_18 = new ModeLambda((byte) 18);
    public static final ModeLambda LAMBDA_19 = new ModeLambda((byte) 19);


    /**
     * Returns the theme's cached field colors. If they are cached but the current selection colors
     * differ, it returns a copy with the new selection colors. If nothing is cached, it builds
     * defaults from theme tokens. Either new result is stored back on the theme.
     */
    public static FieldColors resolveDefaultTextStyle(ThemeData theme, Composer composer) {
        FieldColors material3TypographyOf = theme.cachedFieldColors;
        if (material3TypographyOf == null) {
            // An empty group keeps the composer's group structure the same shape on both branches.
            composer.startReplaceGroup(390452338);
            composer.end(false);
            material3TypographyOf = null;
        } else {
            composer.startReplaceGroup(-1788520081);
            SelectionColors selectionColors = (SelectionColors) composer.consume(SelectionColorsLocal.LOCAL);
            // Only the selection colors are compared. Every other field is carried over unchanged
            // into the copy.
            if (!Equality.areEqual(material3TypographyOf.textSelectionColors, selectionColors)) {
                FieldColors c = material3TypographyOf;
                material3TypographyOf = c.copy(c.focusedTextColor, c.unfocusedTextColor, c.disabledTextColor,
                        c.errorTextColor, c.focusedContainerColor, c.unfocusedContainerColor, c.disabledContainerColor,
                        c.errorContainerColor, c.cursorColor, c.errorCursorColor, selectionColors,
                        c.focusedIndicatorColor, c.unfocusedIndicatorColor, c.disabledIndicatorColor,
                        c.errorIndicatorColor, c.focusedLeadingIconColor, c.unfocusedLeadingIconColor,
                        c.disabledLeadingIconColor, c.errorLeadingIconColor, c.focusedTrailingIconColor,
                        c.unfocusedTrailingIconColor, c.disabledTrailingIconColor, c.errorTrailingIconColor,
                        c.focusedLabelColor, c.unfocusedLabelColor, c.disabledLabelColor, c.errorLabelColor,
                        c.focusedPlaceholderColor, c.unfocusedPlaceholderColor, c.disabledPlaceholderColor,
                        c.errorPlaceholderColor, c.focusedSupportingTextColor, c.unfocusedSupportingTextColor,
                        c.disabledSupportingTextColor, c.errorSupportingTextColor, c.focusedPrefixColor,
                        c.unfocusedPrefixColor, c.disabledPrefixColor, c.errorPrefixColor, c.focusedSuffixColor,
                        c.unfocusedSuffixColor, c.disabledSuffixColor, c.errorSuffixColor);
                theme.cachedFieldColors = material3TypographyOf;
            }
            composer.end(false);
        }
        // Also reached when nothing was cached, since the first branch leaves the value null.
        if (material3TypographyOf == null) {
            composer.startReplaceGroup(-1788321191);
            // Container colors are 0. Most disabled colors use a token at 0.38 alpha. The disabled
            // indicator uses 0.12 alpha.
            material3TypographyOf = new FieldColors(ColorTokens.fromToken(theme, 17), ColorTokens.fromToken(theme, 17),
                    ColorValue.withAlpha(0.38F, ColorTokens.fromToken(theme, 17)), ColorTokens.fromToken(theme, 17),
                    0L, 0L, 0L, 0L,
                    ColorTokens.fromToken(theme, 25), ColorTokens.fromToken(theme, 1),
                    (SelectionColors) composer.consume(SelectionColorsLocal.LOCAL), ColorTokens.fromToken(theme, 25),
                    ColorTokens.fromToken(theme, 23),
                    ColorValue.withAlpha(0.12F, ColorTokens.fromToken(theme, 17)), ColorTokens.fromToken(theme, 1),
                    ColorTokens.fromToken(theme, 18), ColorTokens.fromToken(theme, 18),
                    ColorValue.withAlpha(0.38F, ColorTokens.fromToken(theme, 17)), ColorTokens.fromToken(theme, 18),
                    ColorTokens.fromToken(theme, 18), ColorTokens.fromToken(theme, 18),
                    ColorValue.withAlpha(0.38F, ColorTokens.fromToken(theme, 17)), ColorTokens.fromToken(theme, 1),
                    ColorTokens.fromToken(theme, 25), ColorTokens.fromToken(theme, 18),
                    ColorValue.withAlpha(0.38F, ColorTokens.fromToken(theme, 17)), ColorTokens.fromToken(theme, 1),
                    ColorTokens.fromToken(theme, 18), ColorTokens.fromToken(theme, 18),
                    ColorValue.withAlpha(0.38F, ColorTokens.fromToken(theme, 17)), ColorTokens.fromToken(theme, 18),
                    ColorTokens.fromToken(theme, 18), ColorTokens.fromToken(theme, 18),
                    ColorValue.withAlpha(0.38F, ColorTokens.fromToken(theme, 17)), ColorTokens.fromToken(theme, 1),
                    ColorTokens.fromToken(theme, 18), ColorTokens.fromToken(theme, 18),
                    ColorValue.withAlpha(0.38F, ColorTokens.fromToken(theme, 18)), ColorTokens.fromToken(theme, 18),
                    ColorTokens.fromToken(theme, 18), ColorTokens.fromToken(theme, 18),
                    ColorValue.withAlpha(0.38F, ColorTokens.fromToken(theme, 18)), ColorTokens.fromToken(theme, 18));
            theme.cachedFieldColors = material3TypographyOf;
        } else {
            // This group, or the one opened on the default path, is closed by the end call after
            // the branch.
            composer.startReplaceGroup(-1788515437);
        }
        composer.end(false);
        return material3TypographyOf;
    }

    /**
     * Saves five entries in a fixed order: text, selection start, selection end, undo state, and
     * highlight style or null. restore reads them back by the same positions.
     */
    @Override
    public Object save(SaveScope scope, Object obj) {
        TextFieldSnapshot selection = (TextFieldSnapshot) obj;
        TextHighlight highlight = selection.current().highlight;
        Object h;
        if (highlight != null) {
            StyledRange style = highlight.style;
            h = ((ContentLambda4) StyledRange.SAVER.saveFunction).invoke(scope, style);
        } else {
            h = null;
        }
        Object[] elements = new Object[5];
        elements[0] = selection.current().text.toString();
        long j = selection.current().selection;
        int i = TextRanges.ZERO_INDEX;
        // The selection is packed with start in the high 32 bits and end in the low 32. For start
        // 3 and end 7 the long is (3 << 32) | 7, which splits back into 3 and 7.
        elements[1] = (int) (j >> 32);
        elements[2] = (int) (selection.current().selection & 0xffffffffL);
        elements[3] = ListUtils.saveValue(scope, selection.undoState);
        elements[4] = h;
        return ListUtils.listOf(elements);
    }

    @Override
    public boolean equivalent(Object first, Object second) {
        switch (mode) {
            case 8:
                return first == second;
            default:
                return Equality.areEqual(first, second);
        }
    }

    @Override
    public Object createDefault() {
        return new PreferenceBag(true);
    }

    @Override
    public void clear(EditBuffer buffer) {
        buffer.clear();
    }

    @Override
    public String getDescription() {
        return "expected an Int value";
    }

    /**
     * Converts each entry by its runtime type, checked in order: Boolean, Float, Double, Integer,
     * Long, String, Set, byte[]. Any other type reports an error and returns before a single byte
     * reaches the output, so nothing of the map is written.
     */
    @Override
    public void writeTo(Object t, OutputSink output) {
        Map values = ((PreferenceBag) t).asMap();
        ProtoBuilder builder = PreferencesProto.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            PreferenceKey key = (PreferenceKey) entry.getKey();
            Object value = entry.getValue();
            String name = key.name;
            ProtoValue proto;
            if (value instanceof Boolean) {
                ProtoBuilder v = ProtoValue.newBuilder();
                boolean booleanValue = (Boolean) value;
                // Every write to the builder's instance is preceded by copyOnWrite, as the builder
                // requires before mutation.
                v.copyOnWrite();
                ((ProtoValue) v.instance).setBoolean(booleanValue);
                proto = (ProtoValue) v.build();
            } else if (value instanceof Float) {
                ProtoBuilder v = ProtoValue.newBuilder();
                float floatValue = ((Number) value).floatValue();
                v.copyOnWrite();
                ((ProtoValue) v.instance).setFloat(floatValue);
                proto = (ProtoValue) v.build();
            } else if (value instanceof Double) {
                ProtoBuilder v = ProtoValue.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                v.copyOnWrite();
                ((ProtoValue) v.instance).setDouble(doubleValue);
                proto = (ProtoValue) v.build();
            } else if (value instanceof Integer) {
                ProtoBuilder v = ProtoValue.newBuilder();
                int intValue = ((Number) value).intValue();
                v.copyOnWrite();
                ((ProtoValue) v.instance).setInteger(intValue);
                proto = (ProtoValue) v.build();
            } else if (value instanceof Long) {
                ProtoBuilder v = ProtoValue.newBuilder();
                long longValue = ((Number) value).longValue();
                v.copyOnWrite();
                ((ProtoValue) v.instance).setLong(longValue);
                proto = (ProtoValue) v.build();
            } else if (value instanceof String) {
                ProtoBuilder v = ProtoValue.newBuilder();
                String str = (String) value;
                v.copyOnWrite();
                ((ProtoValue) v.instance).setString(str);
                proto = (ProtoValue) v.build();
            } else if (value instanceof Set) {
                ProtoBuilder v = ProtoValue.newBuilder();
                ProtoBuilder stringSet = ProtoStringSet.newBuilder();
                Iterable strings = (Iterable) (Set) value;
                stringSet.copyOnWrite();
                ((ProtoStringSet) stringSet.instance).addAllStrings(strings);
                v.copyOnWrite();
                ((ProtoValue) v.instance).setStringSet((ProtoStringSet) stringSet.build());
                proto = (ProtoValue) v.build();
            } else {
                if (!(value instanceof byte[])) {
                    StateErrors.reportError("PreferencesSerializer does not support type: " + value.getClass().getName());
                    return;
                }
                ProtoBuilder v = ProtoValue.newBuilder();
                byte[] bytes = (byte[]) value;
                ByteChunk wrap = ByteChunk.copyFrom(bytes, 0, bytes.length);
                v.copyOnWrite();
                ((ProtoValue) v.instance).setBytes(wrap);
                proto = (ProtoValue) v.build();
            }
            // Entries are keyed by the key's name only, so the key's type is not stored. readFrom
            // recovers the type from the value case.
            builder.copyOnWrite();
            ((PreferencesProto) builder.instance).mutablePreferencesMap().put(name, proto);
        }
        ProtoMessage message = (PreferencesProto) builder.build();
        // The buffer is the message size, capped at 4096. A 100-byte message gets a 100-byte
        // buffer; a 10000-byte one gets 4096 and is written in chunks.
        int f = message.computeSerializedSize(null);
        Logger logger = CodedOutput.LOGGER;
        int i = f > 4096 ? 4096 : f;
        CodedOutput codedOutput = new CodedOutput(output, i);
        message.writeTo(codedOutput);
        // Bytes still buffered after writeTo go out only through this flush.
        if (codedOutput.position > 0) {
            codedOutput.flush();
        }
    }

    /**
     * A parse failure, or a value whose case is not set, becomes a CorruptionError. Each stored
     * name becomes a new PreferenceKey holding the decoded value.
     */
    @Override
    public Object readFrom(FileInputStream fileInputStream) {
        try {
            PreferencesProto proto;
            try {
                if (false) {
                    throw (ProtoParseException) null;
                }
                proto = PreferencesProto.parseFrom(fileInputStream);
            } catch (ProtoParseException e) {
                throw new CorruptionError("Unable to parse preferences proto.", e);
            }
            PreferencePair[] pairs = new PreferencePair[0];
            PreferenceBag preferences = new PreferenceBag(false);
            PreferencePair[] pairsCopy = Arrays.copyOf(pairs, 0);
            preferences.checkNotFrozen();
            if (pairsCopy.length > 0) {
                PreferencePair first = pairsCopy[0];
                throw null;
            }
            Map map = proto.getPreferencesMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                ProtoValue value = (ProtoValue) entry.getValue();
                int valueCase = value.getValueCase();
                // Case 0 means no value was set. It maps to -1, which is reported as corruption.
                switch (valueCase == 0 ? -1 : ValueCaseMapping.CASE_INDEX[OrdinalHelpers.ordinalOf(valueCase)]) {
                    case -1:
                        throw new CorruptionError("Value case is null.", null);
                    case 1:
                        preferences.setUnchecked(new PreferenceKey(key), value.getBoolean());
                        continue;
                    case 2:
                        preferences.setUnchecked(new PreferenceKey(key), value.getFloat());
                        continue;
                    case 3:
                        preferences.setUnchecked(new PreferenceKey(key), value.getDouble());
                        continue;
                    case 4:
                        preferences.setUnchecked(new PreferenceKey(key), value.getInteger());
                        continue;
                    case 5:
                        preferences.setUnchecked(new PreferenceKey(key), value.getLong());
                        continue;
                    case 6:
                        preferences.setUnchecked(new PreferenceKey(key), value.getString());
                        continue;
                    case 7:
                        {
                            PreferenceKey setKey = new PreferenceKey(key);
                            ProtoList strings = value.getStringSet().getStringsList();
                            preferences.setUnchecked(setKey, DispatcherTarget.toSet(strings));
                            continue;
                        }
                    case 8:
                        {
                            PreferenceKey bytesKey = new PreferenceKey(key);
                            ByteChunk chunk = value.getBytes();
                            int size = chunk.size();
                            byte[] array;
                            // An empty payload reuses the shared empty array instead of allocating
                            // a new one.
                            if (size == 0) {
                                array = ProtoInternal.EMPTY_BYTE_ARRAY;
                            } else {
                                array = new byte[size];
                                chunk.copyTo(size, array);
                            }
                            preferences.setUnchecked(bytesKey, array);
                            continue;
                        }
                    case 9:
                        throw new CorruptionError("Value not set.", null);
                    default:
                        StateErrors.unreachable();
                        return null;
                }
            }
            return preferences.toPreferences();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Draws the indicator border and the container background. Color precedence is disabled, then
     * error (startIcon), then focused, then unfocused. Bit 0x40 of label2 defaults startPadding to
     * 2.0, and bit 0x80 defaults endPadding to 1.0.
     */
    public void slider(boolean enabled, boolean startIcon, EventChannelHolder endIcon, Modifier label,
            FieldColors container, LayoutBuilder selected, float startPadding, float endPadding, Composer instance,
            int changed, int label2) {
        instance.startRestartGroup(1035477640);
        // Each argument adds its own changed-or-unchanged flag to dirty, so the skip check below
        // can tell whether anything differs from the last call.
        int dirty = changed | (instance.changed(enabled) ? 4 : 2) | (instance.changed(startIcon) ? 32 : 16)
                | (instance.changed(endIcon) ? 256 : 128) | 0xc00
                | (instance.changed(container) ? 16384 : 8192) | (instance.changed(selected) ? 131072 : 65536);
        // The padding is only compared when the caller passed no state for it. A defaulted padding
        // counts as unchanged.
        if ((changed & 0x180000) == 0) {
            int flag;
            if ((label2 & 0x40) == 0 && instance.changed(startPadding)) {
                flag = 1048576;
            } else {
                flag = 524288;
            }
            dirty |= flag;
        }
        if ((changed & 0xc00000) == 0) {
            int flag;
            if ((label2 & 0x80) == 0 && instance.changed(endPadding)) {
                flag = 8388608;
            } else {
                flag = 4194304;
            }
            dirty |= flag;
        }
        Modifier resolvedLabel;
        if (instance.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            instance.startDefaults();
            // When defaults are still valid, the caller's label and paddings are kept as they are.
            if ((changed & 1) != 0 && !instance.getDefaultsInvalid()) {
                instance.skipToGroupEnd();
                if ((label2 & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                dirty = (label2 & 0x80) != 0 ? dirty & 0xfe3fffff : dirty;
                resolvedLabel = label;
            } else {
                if ((label2 & 0x40) != 0) {
                    dirty &= ~0x380000;
                    startPadding = 2.0F;
                }
                int endPaddingDefault = label2 & 0x80;
                resolvedLabel = ModifierRoot.INSTANCE;
                if (endPaddingDefault != 0) {
                    dirty &= 0xfe3fffff;
                    endPadding = 1.0F;
                }
            }
            instance.endDefaults();
            boolean focused = (Boolean) RuntimeHelpers.collectFocusState(endIcon, instance, dirty >> 6 & 0xe).getValue();
            long indicatorColor;
            // Error outranks focus, and disabled outranks both. The container color below follows
            // the same order.
            if (!enabled) {
                indicatorColor = container.disabledIndicatorColor;
            } else if (startIcon) {
                indicatorColor = container.errorIndicatorColor;
            } else if (focused) {
                indicatorColor = container.focusedIndicatorColor;
            } else {
                indicatorColor = container.unfocusedIndicatorColor;
            }
            MotionSpec colorSpec = ContextUtils.tweenSpec(4, instance);
            ObservedState animatedColor;
            // Only an enabled field animates. When disabled, the color is held in remembered state
            // with no transition.
            if (enabled) {
                instance.startReplaceGroup(-1674528831);
                animatedColor = ColorAnimations.animateColor(indicatorColor, colorSpec, null, instance, 0, 12);
                instance.end(false);
            } else {
                instance.startReplaceGroup(-1674448076);
                animatedColor = UiUtils.rememberMutableState(new ColorValue(indicatorColor), instance);
                instance.end(false);
            }
            MotionSpec thicknessSpec = ContextUtils.tweenSpec(1, instance);
            ObservedState animatedThickness;
            if (enabled) {
                instance.startReplaceGroup(-1674266664);
                // Focused uses startPadding for the border width. Otherwise endPadding is used.
                animatedThickness = DpAnimations.animateDp(focused ? startPadding : endPadding, thicknessSpec, null,
                        instance, 0, 12);
                instance.end(false);
            } else {
                instance.startReplaceGroup(-1674084601);
                animatedThickness = UiUtils.rememberMutableState(new DpValue(endPadding), instance);
                instance.end(false);
            }
            ObservedState stroke = UiUtils.rememberMutableState(ContentValuesReader.solidStroke(
                    ((DpValue) animatedThickness.getValue()).value, ((ColorValue) animatedColor.getValue()).value),
                    instance);
            AnimatedState containerColor = ColorAnimations.animateColor(!enabled ? container.disabledContainerColor
                    : startIcon ? container.errorContainerColor
                    : focused ? container.focusedContainerColor : container.unfocusedContainerColor,
                    ContextUtils.tweenSpec(4, instance), null, instance, 0, 12);
            StrokeValue value = (StrokeValue) stroke.getValue();
            float width = value.width;
            PaintBrush brush = value.brush;
            Modifier bordered = resolvedLabel.then(new BorderElement(width, brush, selected));
            // The drawer receives a reference to the animated container state, not a color read at
            // this point.
            StatePropertyRef colorRef = new StatePropertyRef(containerColor, ObservedState.class, "value",
                    "getValue()Ljava/lang/Object;", 0, (byte) 4);
            ColorSupplier colorSupplier = new ColorSupplier(colorRef);
            Spacers.spacer(RingModeResolver.drawWithCache(bordered, new OutlineDrawer(selected, colorSupplier, (byte) 12)),
                    instance, 0);
        } else {
            instance.skipToGroupEnd();
            resolvedLabel = label;
        }
        // When a restart scope exists, recomposition calls this method again with the resolved
        // label and the same flags.
        ScopeUpdater scope = instance.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SliderRestarter(this, enabled, startIcon, endIcon, resolvedLabel, container,
                    selected, startPadding, endPadding, changed, label2);
        }
    }

    /**
     * Draws the drawable in a default-size box. The draw object is recreated only when a different
     * Drawable instance is passed.
     */
    public void drawableImage(Drawable imageLoader, Composer composer, int modifier) {
        composer.startRestartGroup(257732500);
        int dirty = (composer.changedInstance(imageLoader) ? 4 : 2) | modifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier sized = SizeModifiers.size(ModifierRoot.INSTANCE, IconDimensions.DEFAULT_SIZE);
            boolean changedInstance = composer.changedInstance(imageLoader);
            Object drawer = composer.rememberedValue();
            // EMPTY marks the first composition, when nothing has been remembered yet.
            if (changedInstance || drawer == EmptyMarker.EMPTY) {
                drawer = new DrawableDrawer(imageLoader, (byte) 29);
                composer.updateRememberedValue(drawer);
            }
            Spacers.spacer(RingModeResolver.drawBehind(sized, (ContentModifier) drawer), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableRestarter(this, imageLoader, modifier, (byte) 11);
        }
    }

    /**
     * Reverses save, reading the same five positions. A restored highlight is rebuilt with the
     * full text length.
     */
    @Override
    public Object restore(Object obj) {
        List list = (List) obj;
        Object textValue = list.get(0);
        String str = (String) textValue;
        Object startValue = list.get(1);
        int intValue = (Integer) startValue;
        Object endValue = list.get(2);
        int intValue2 = (Integer) endValue;
        Object undoValue = list.get(3);
        Object highlightValue = list.get(4);
        TextHighlight highlight;
        if (highlightValue != null) {
            Object restored = ((ContentModifier) StyledRange.SAVER.restoreFunction).invoke(highlightValue);
            StyledRange style = (StyledRange) restored;
            highlight = new TextHighlight(style, str.length());
        } else {
            highlight = null;
        }
        long packedValue = GlanceWidgetHelpers.packRange(intValue, intValue2);
        UndoHistory undoState = ListUtils.restoreValue(undoValue);
        return new TextFieldSnapshot(str, packedValue, undoState, highlight);
    }

    // Offset that centers an item of the given size within the space left between the two insets.
    public int align(int total, int size, int leading, int trailing) {
        switch (mode) {
            case 21:
                // Integer division rounds down. With total 100, size 20, leading 10 and trailing
                // 30 the result is 60 / 2 - 10 = 20. Any mode other than 21 returns 0.
                return (total - leading - trailing) / 2 - size / 2;
            default:
                return 0;
        }
    }

    @Override
    public boolean matches(Object first, Object second) {
        // Never reports a match, so every comparison counts as a change.
        return false;
    }

    @Override
    public String toString() {
        // Only the listed modes have names. Others use Object.toString.
        switch (mode) {
            case 8:
                return "ReferentialEqualityPolicy";
            case 20:
                return "SingleLineCodepointTransformation";
            case 21:
                return "Center";
            case 22:
                return "Start";
            case 24:
                return "StructuralEqualityPolicy";
            case 26:
                return "TextFieldLineLimits.SingleLine";
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates as it is. The return type
        // only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
