// WidgetUtils members that nothing in the build calls (another version's serializers, clipboard, tooltip,
// widget-size and time-range helpers, and the R8 statics' initialiser): moved verbatim out of WidgetUtils.java,
// which keeps the settings appearance page (AppearanceSettings, J36) with the pieces it draws (OptionCard,
// themeModeLabel, fontLabel, FontPickerDialog/FontOption/FontPreviewText, optionIconBackground) and FONT_MIME_TYPES (J38).
    public static VectorIcon cachedIcon;
    /**
     * A named marker object built from its name and the selector byte 4; NONE and PENDING below
     * are built the same way with their own names.
     */
    public static final NamedSymbol RESUME_TOKEN = new NamedSymbol("RESUME_TOKEN", (byte) 4);
    /**
     * Thirteen composable blocks, all set once in the static initializer. Each wraps a lambda-set
     * object picked by a byte selector, together with a fixed integer key and false as its second
     * argument.
     */
    public static final ComposableBlock FIRST_LAMBDA;
    public static final ComposableBlock SECOND_LAMBDA;
    public static final ComposableBlock THIRD_LAMBDA;
    public static final ComposableBlock FOURTH_LAMBDA;
    public static final ComposableBlock FIFTH_LAMBDA;
    public static final ComposableBlock SIXTH_LAMBDA;
    public static final ComposableBlock SEVENTH_LAMBDA;
    public static final ComposableBlock EIGHTH_LAMBDA;
    public static final ComposableBlock NINTH_LAMBDA;
    public static final ComposableBlock TENTH_LAMBDA;
    public static final ComposableBlock ELEVENTH_LAMBDA;
    public static final ComposableBlock TWELFTH_LAMBDA;
    public static final ComposableBlock THIRTEENTH_LAMBDA;
    public static final ToggleState DISABLED_STATE;
    public static final SharedRegistry SHARED_REGISTRY;
    public static final LambdaHolder LAMBDA_HOLDER;
    /**
     * Holds 10^0 through 10^9, so index n gives 10^n. It stops at 10^9 because 10^10 is larger
     * than Integer.MAX_VALUE (2147483647).
     */
    public static final int[] POWERS_OF_TEN;
    public static final SelectorLambdas SELECTOR;
    /**
     * Two field names in fixed order: index 0 is "minutes" and index 1 is "method".
     */
    public static final String[] FIELD_NAMES;
    public static final IndexedLambdas INDEXER;
    public static final NamedSymbol NONE;
    public static final NamedSymbol PENDING;
    public static final ParameterKey CHECKED_KEY;

    static {
        // The static initializer runs once, when the class is first initialised, and assigns every
        // static final field declared above. Each block's content object is built on the line just
        // before the block that wraps it.
        ComposableLambdaSet firstContent = new ComposableLambdaSet((byte) 17);
        FIRST_LAMBDA = new ComposableBlock(-697472003, false, firstContent);
        ComposableLambdaSet secondContent = new ComposableLambdaSet((byte) 18);
        SECOND_LAMBDA = new ComposableBlock(-563796176, false, secondContent);
        ComposableLambdaTable thirdContent = new ComposableLambdaTable((byte) 15);
        THIRD_LAMBDA = new ComposableBlock(-1671315289, false, thirdContent);
        ComposableLambdaBundle fourthContent = new ComposableLambdaBundle((byte) 23);
        FOURTH_LAMBDA = new ComposableBlock(-188244231, false, fourthContent);
        ComposableLambdaGroup fifthContent = new ComposableLambdaGroup((byte) 14);
        FIFTH_LAMBDA = new ComposableBlock(-792182773, false, fifthContent);
        ComposableLambdaGroup sixthContent = new ComposableLambdaGroup((byte) 15);
        SIXTH_LAMBDA = new ComposableBlock(-1128894590, false, sixthContent);
        ComposableLambdaPool seventhContent = new ComposableLambdaPool((byte) 6);
        SEVENTH_LAMBDA = new ComposableBlock(-1534155206, false, seventhContent);
        ComposableLambdaPool eighthContent = new ComposableLambdaPool((byte) 7);
        EIGHTH_LAMBDA = new ComposableBlock(1087222204, false, eighthContent);
        ComposableLambdaGroup ninthContent = new ComposableLambdaGroup((byte) 16);
        NINTH_LAMBDA = new ComposableBlock(-2060281087, false, ninthContent);
        ComposableLambdaGroup tenthContent = new ComposableLambdaGroup((byte) 17);
        TENTH_LAMBDA = new ComposableBlock(1397891266, false, tenthContent);
        ComposableLambdaPool eleventhContent = new ComposableLambdaPool((byte) 8);
        ELEVENTH_LAMBDA = new ComposableBlock(1138760545, false, eleventhContent);
        ComposableLambdaGroup twelfthContent = new ComposableLambdaGroup((byte) 18);
        TWELFTH_LAMBDA = new ComposableBlock(-723094342, false, twelfthContent);
        ComposableLambdaBank thirteenthContent = new ComposableLambdaBank((byte) 3);
        THIRTEENTH_LAMBDA = new ComposableBlock(-1476917068, false, thirteenthContent);
        // One shared ToggleState built with false, so every reader sees the same instance.
        DISABLED_STATE = new ToggleState(false);
        SHARED_REGISTRY = new SharedRegistry();
        ComputationLambdas computation = new ComputationLambdas((byte) 15);
        LAMBDA_HOLDER = new LambdaHolder(computation);
        // The literal table must stay in ascending order, because each entry's index is its
        // exponent.
        POWERS_OF_TEN = new int[]{1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
        SELECTOR = new SelectorLambdas((byte) 19);
        FIELD_NAMES = new String[]{"minutes", "method"};
        INDEXER = new IndexedLambdas((byte) 13);
        NONE = new NamedSymbol("NONE", (byte) 4);
        PENDING = new NamedSymbol("PENDING", (byte) 4);
        // The key string is Android's platform extra name for a widget's checked state, so the key
        // lines up with what the platform puts in the intent.
        CHECKED_KEY = new ParameterKey("android.widget.extra.CHECKED");
    }

    /**
     * Returns true only when function implements FunctionMarker and its arity equals the requested
     * one. The arity comes from getArity() if the object is an ArityFunction. Otherwise it comes
     * from the first CallbackN interface it implements, checked from 0 up to 21, and it is -1 if
     * none match. For example, a FunctionMarker that implements Callback2 matches arity 2 but not
     * 3. Any object without FunctionMarker is false whatever arity is passed.
     */
    public static boolean isFunctionOfArity(int arity, Object function) {
        return function instanceof FunctionMarker && (function instanceof ArityFunction ? ((ArityFunction) function).getArity()
                : function instanceof Callback0 ? 0
                : function instanceof Callback1 ? 1
                : function instanceof Callback2 ? 2
                : function instanceof Callback3 ? 3
                : function instanceof Callback4 ? 4
                : function instanceof Callback5 ? 5
                : function instanceof Callback6 ? 6
                : function instanceof Callback7 ? 7
                : function instanceof Callback8 ? 8
                : function instanceof Callback9 ? 9
                : function instanceof Callback10 ? 10
                : function instanceof Callback11 ? 11
                : function instanceof Callback12 ? 12
                : function instanceof Callback13 ? 13
                : function instanceof Callback14 ? 14
                : function instanceof Callback15 ? 15
                : function instanceof Callback16 ? 16
                : function instanceof Callback17 ? 17
                : function instanceof Callback18 ? 18
                : function instanceof Callback19 ? 19
                : function instanceof Callback20 ? 20
                : function instanceof Callback21 ? 21 : -1)
                == arity;
    }

    /**
     * Maps a stored string back to a TimeRange. The five fixed names must match exactly and return
     * their singletons. "CUSTOM:n" parses n in base 10 and clamps it to 1..365, so "CUSTOM:400"
     * gives CustomRange(365) and "CUSTOM:0" gives CustomRange(1). A null value, an unknown name or
     * an unparsable number such as "CUSTOM:abc" returns fallback.
     */
    public static final TimeRange parseTimeRange(String value, TimeRange fallback) {
        // Calling getClass() forces a NullPointerException right away if fallback is null, before
        // any string checks run.
        fallback.getClass();
        if (KotlinHelpers.areEqual(value, "DAY")) {
            return DayRange.INSTANCE;
        }
        if (KotlinHelpers.areEqual(value, "WEEK")) {
            return WeekRange.INSTANCE;
        }
        if (KotlinHelpers.areEqual(value, "MONTH")) {
            return MonthRange.INSTANCE;
        }
        if (KotlinHelpers.areEqual(value, "THIS_WEEK")) {
            return ThisWeekRange.INSTANCE;
        }
        if (KotlinHelpers.areEqual(value, "THIS_MONTH")) {
            return ThisMonthRange.INSTANCE;
        }
        // The null check comes first because the fixed-name comparisons accept null but the prefix
        // check works on the string itself.
        if (value != null && StringChecks.startsWith(value, "CUSTOM:", false)) {
            Integer days = StringChecks.toIntOrNull(StringOps.removePrefix(value, "CUSTOM:"), 10);
            if (days != null) {
                fallback = new CustomRange(RangeOps.coerceIn(days, 1, 365));
            }
        }
        return fallback;
    }

    /**
     * The inverse of parseTimeRange for its six forms. The custom form writes days unclamped, so
     * CustomRange(500) serialises as "CUSTOM:500" and reads back as CustomRange(365). A clamped
     * value from 1 to 365 round-trips unchanged.
     */
    public static final String serializeTimeRange(TimeRange range) {
        range.getClass();
        if (range.equals(DayRange.INSTANCE)) {
            return "DAY";
        }
        if (range.equals(WeekRange.INSTANCE)) {
            return "WEEK";
        }
        if (range.equals(MonthRange.INSTANCE)) {
            return "MONTH";
        }
        if (range.equals(ThisWeekRange.INSTANCE)) {
            return "THIS_WEEK";
        }
        if (range.equals(ThisMonthRange.INSTANCE)) {
            return "THIS_MONTH";
        }
        if (range instanceof CustomRange) {
            return StringConcat.concatNumber("CUSTOM:", ((CustomRange) range).days);
        }
        // Any other TimeRange implementation reaches CommonLambdas.noWhenBranchMatched, and the
        // null return comes after that call.
        CommonLambdas.noWhenBranchMatched();
        return null;
    }

    /**
     * Builds "<runtime class name> cannot be cast to <typeName>", with the word "null" in place of
     * the class name for a null value. It runs the exception's stack trace through
     * sanitizeStackTrace with this class's name, then throws it, so the method never returns
     * normally.
     */
    public static void throwCastException(Object value, String typeName) {
        String message = StringConcat.concatStrings(value == null ? "null" : value.getClass().getName(),
                " cannot be cast to ", typeName);
        ClassCastException exception = new ClassCastException(message);
        KotlinHelpers.sanitizeStackTrace(exception, WidgetUtils.class.getName());
        throw exception;
    }

    /**
     * baseClass must be a ClassReference, because the cast on the next line fails for any other
     * KotlinClass. Its simple name goes into the polymorphic-scope phrase used by both messages.
     * The method always ends by throwing SerializerException.
     */
    public static final void throwSubclassSerializerNotFound(String serialName, KotlinClass baseClass) {
        baseClass.getClass();
        ClassReference reference = (ClassReference) baseClass;
        String scope = "in the polymorphic scope of '" + reference.getSimpleName() + "'";
        String message;
        // A null serialName means the input had no class discriminator, so the message speaks of
        // missing default serializers. A non-null name gets the longer text about registering that
        // subclass.
        if (serialName == null) {
            message = "Class discriminator was missing and no default serializers were registered " + scope + ".";
        } else {
            StringBuilder builder = ComposeSupport.startBuilder("Serializer for subclass '", serialName,
                    "' is not found ", scope, ".\nCheck if class with serial name '");
            ComposeSupport.appendAll(builder, serialName,
                    "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '",
                    serialName, "' has to be '@Serializable', and the base class '");
            message = builder.append(reference.getSimpleName()).append("' has to be sealed and '@Serializable'.")
                    .toString();
        }
        throw new SerializerException(message);
    }

    // Encodes each span style into a parcel stored as a Base64 annotation so styles survive the clipboard.
    public static final ClipboardEntry toClipEntry(StyledText styledText) {
        // Null spans count as an empty list. With no spans the original text goes into the clip
        // untouched and no Parcel is obtained.
        List spans = styledText.spans;
        EmptyItemList empty = EmptyItemList.INSTANCE;
        List list = spans == null ? empty : spans;
        CharSequence text = styledText.text;
        if (!list.isEmpty()) {
            SpannableString spannable = new SpannableString(text);
            SpanEncoder encoder = new SpanEncoder();
            // This first Parcel exists only so the loop can recycle it. Each iteration recycles
            // the previous parcel and obtains a fresh one, so each span's annotation holds only
            // that span's fields.
            encoder.parcel = Parcel.obtain();
            if (spans == null) {
                spans = empty;
            }
            // Each span is encoded as tag bytes 1 to 12, each followed by its value. A field is
            // written only when it differs from its unset form: a null object, an unspecified text
            // unit packed with NaN, or a color packed from four zero components.
            int size = spans.size();
            for (int index = 0; index < size; index++) {
                SpanRange range = (SpanRange) spans.get(index);
                SpanAttributes attributes = (SpanAttributes) range.item;
                int start = range.start;
                int end = range.end;
                encoder.parcel.recycle();
                encoder.parcel = Parcel.obtain();
                ColorSource colorSource = attributes.colorSource;
                long background = attributes.background;
                long letterSpacing = attributes.letterSpacing;
                long fontSize = attributes.fontSize;
                long color = colorSource.color();
                ColorModel colorSpace = ColorSpaces.defaultSpace;
                // The text color is compared against a color packed from four zero components in
                // the default color space. Only a different color writes tag 1 and the color's
                // packed long.
                if (!ColorCompare.same(color, UiHelpers.packColor(0.0F, 0.0F, 0.0F, 0.0F, colorSpace))) {
                    encoder.encodeByte((byte) 1);
                    long textColor = attributes.colorSource.color();
                    encoder.parcel.writeLong(textColor);
                }
                // Font size is written under tag 2 only when it differs from the unit packed from
                // NaN and 0, the form this code treats as unspecified.
                if (!UnitCompare.same(fontSize, TextUnits.pack(Float.NaN, 0L))) {
                    encoder.encodeByte((byte) 2);
                    encoder.encodeTextUnit(fontSize);
                }
                FontWeightValue fontWeight = attributes.fontWeight;
                if (fontWeight != null) {
                    encoder.encodeByte((byte) 3);
                    int weight = fontWeight.weight;
                    encoder.parcel.writeInt(weight);
                }
                FontStyleValue fontStyle = attributes.fontStyle;
                if (fontStyle != null) {
                    int style = fontStyle.value;
                    encoder.encodeByte((byte) 4);
                    // The style byte is 1 only when the stored value is exactly 1, and 0
                    // otherwise. For example, style 2 encodes as 0.
                    encoder.encodeByte(style == 0 || style != 1 ? (byte) 0 : (byte) 1);
                }
                FontSynthesisValue fontSynthesis = attributes.fontSynthesis;
                if (fontSynthesis != null) {
                    int synthesis = fontSynthesis.value;
                    encoder.encodeByte((byte) 5);
                    int encoded;
                    // The synthesis value maps to a byte: 0 gives 0, 65535 gives 1, 1 gives 2, 2
                    // gives 3, and any other value gives 0.
                    if (synthesis != 0) {
                        if (synthesis == 65535) {
                            encoded = 1;
                        } else if (synthesis == 1) {
                            encoded = 2;
                        } else if (synthesis == 2) {
                            encoded = 3;
                        } else {
                            encoded = 0;
                        }
                    } else {
                        encoded = 0;
                    }
                    encoder.encodeByte((byte) encoded);
                }
                String fontFeatureSettings = attributes.fontFeatureSettings;
                if (fontFeatureSettings != null) {
                    encoder.encodeByte((byte) 6);
                    encoder.parcel.writeString(fontFeatureSettings);
                }
                if (!UnitCompare.same(letterSpacing, TextUnits.pack(Float.NaN, 0L))) {
                    encoder.encodeByte((byte) 7);
                    encoder.encodeTextUnit(letterSpacing);
                }
                BaselineShiftValue baselineShift = attributes.baselineShift;
                if (baselineShift != null) {
                    // Tag 8 carries the baseline shift's multiplier as a single float.
                    float multiplier = baselineShift.multiplier;
                    encoder.encodeByte((byte) 8);
                    encoder.encodeFloat(multiplier);
                }
                TextTransformValue transform = attributes.textGeometricTransform;
                if (transform != null) {
                    // Tag 9 writes two floats, scaleX and then skewX. The reading side has to take
                    // them in this order.
                    encoder.encodeByte((byte) 9);
                    encoder.encodeFloat(transform.scaleX);
                    encoder.encodeFloat(transform.skewX);
                }
                if (!ColorCompare.same(background, UiHelpers.packColor(0.0F, 0.0F, 0.0F, 0.0F, colorSpace))) {
                    encoder.encodeByte((byte) 10);
                    encoder.parcel.writeLong(background);
                }
                TextDecorationValue decoration = attributes.textDecoration;
                if (decoration != null) {
                    encoder.encodeByte((byte) 11);
                    int mask = decoration.mask;
                    encoder.parcel.writeInt(mask);
                }
                ShadowValue shadow = attributes.shadow;
                if (shadow != null) {
                    encoder.encodeByte((byte) 12);
                    long shadowColor = shadow.color;
                    encoder.parcel.writeLong(shadowColor);
                    long offset = shadow.offset;
                    // The shadow offset packs two floats into one long. The high 32 bits are
                    // written first and the low 32 bits second, and the blur radius follows them.
                    encoder.encodeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                    encoder.encodeFloat(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                    encoder.encodeFloat(shadow.blurRadius);
                }
                // The parcel's bytes are Base64-encoded with flag 0 (Base64.DEFAULT), so the
                // annotation value is a plain string.
                String encoded = Base64.encodeToString(encoder.parcel.marshall(), 0);
                // The annotation covers exactly start to end. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not extend
                // the span.
                spannable.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
            }
            text = spannable;
        }
        // The clip is built with newPlainText, but when spans exist it carries the
        // SpannableString, annotations included, under the label "plain text".
        ClipData data = ClipData.newPlainText("plain text", text);
        return new ClipboardEntry(data);
    }

    // Limits clipboard text to 5000 chars without splitting a surrogate pair.
    public static final CharSequence truncateForClipboard(CharSequence sequence) {
        // Text of 5000 characters or fewer is returned as the same object.
        if (sequence.length() <= 5000) {
            return sequence;
        }
        // Cutting at 5000 would leave the high half of a surrogate pair that sits at indices 4999
        // and 5000. In that case the result keeps 4999 characters. For example, a 6000-char string
        // with an emoji at 4999 and 5000 becomes 4999 chars, and any other 6000-char string
        // becomes 5000.
        if (Character.isHighSurrogate(sequence.charAt(4999)) && Character.isLowSurrogate(sequence.charAt(5000))) {
            return StringOps.take(sequence, 4999);
        }
        return StringOps.take(sequence, 5000);
    }

    /**
     * Emits a box that holds the anchor content and, while state reports visible, a tooltip popup.
     * It also registers a disposable effect keyed on state. The changed argument packs three bits
     * per parameter slot, starting at bit 1: positioner, tooltip, state, modifier, four fixed
     * values (null, false, true, false), then content.
     */
    public static final void TooltipArea(PopupPositioner positioner, ComposableBlock tooltip, TooltipState state,
            UiModifier modifier, ComposableBlock content, UiComposer composer, int changed) {
        composer.startRestartGroup(-1221877520);
        int dirty;
        // A slot whose bits are zero in changed was not settled by the caller. The composer is
        // asked instead: the higher bit of the pair means changed (4 for slot one, 32 for slot
        // two, and so on) and the lower one means unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(positioner) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(tooltip) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 0x200 selects changedInstance instead of changed when comparing state. The popup
            // and anchor use the same rule for their own state slots.
            dirty |= ((changed & 0x200) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedBoolean(false) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedBoolean(true) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedBoolean(false) ? 8388608 : 4194304;
        }
        int flags = (0x6000000 & changed) == 0 ? dirty | (composer.changedInstance(content) ? 67108864 : 33554432) : dirty;
        // The body runs unless bit 0 is clear and every slot holds its unchanged bit. 38347922
        // equals 0x2492492, the unchanged bit of all nine slots. Otherwise the group is skipped to
        // its end.
        if (composer.shouldExecute(flags & 1, (0x2492493 & flags) != 38347922)) {
            Object scopeSlot = composer.rememberedValue();
            SlotMarker empty = ComposerSlots.EMPTY;
            // A slot holding EMPTY means first composition. The task scope and the anchorActive
            // state are each created once, stored with updateRememberedValue, and read back on
            // later recompositions.
            if (scopeSlot == empty) {
                scopeSlot = ComposeOps.rememberScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            TaskScope taskScope = (TaskScope) scopeSlot;
            Object activeSlot = composer.rememberedValue();
            if (activeSlot == empty) {
                activeSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(activeSlot);
            }
            MutableValue anchorActive = (MutableValue) activeSlot;
            // An empty replace group with its own key keeps this position in the slot table as a
            // fixed group.
            composer.startReplaceGroup(-1104742522);
            composer.endGroup(false);
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(LayoutDefaults.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeInterop.materializeModifier(composer, ModifierRoot.INSTANCE);
            UiNode.COMPANION.getClass();
            // A new layout node is created only while the composer is inserting; otherwise the
            // existing node is reused. The measure policy, local map, key hash and modifier are
            // then set on whichever node is current.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeResources.setNodeValue(LayoutDefaults.setMeasurePolicy, composer, boxPolicy);
            ComposeResources.setNodeValue(LayoutDefaults.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeResources.setNodeValue(LayoutDefaults.setKeyHash, composer, keyHashValue);
            ComposeResources.refreshKeyHash(composer);
            ComposeResources.setNodeValue(LayoutDefaults.setModifier, composer, materialized);
            // Both branches open and close a replace group with distinct keys, so showing or
            // hiding the popup swaps one group for the other and leaves later slots in place.
            if (state.isVisible()) {
                composer.startReplaceGroup(-1891243071);
                // The changed bits are moved into TooltipPopup's slot layout: positioner stays in
                // 0xe, state moves from 0x380 to 0x70, the null slot moves from 0xe000 to 0x380,
                // and tooltip moves from 0x70 to 0x380000. anchorActive's slot gets the fixed
                // 0x30000. The taskScope and focusable slots stay zero, so the popup asks the
                // composer about them itself.
                TooltipPopup(positioner, state, taskScope, false, anchorActive, tooltip, composer,
                        flags << 15 & 0x380000 | (flags & 0xe | 0x30000 | flags >> 3 & 0x70 | flags >> 6 & 0x380));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1890863476);
                composer.endGroup(false);
            }
            // The changed bits are remapped for TooltipAnchor: the true slot moves from 0x380000
            // to 0xe, state to 0x70, the false slot from 0x1c00000 to 0x1c00, modifier from 0x1c00
            // to 0xe000 and content from 0xe000000 to 0x70000. anchorActive's slot gets the fixed
            // 0x180.
            TooltipAnchor(state, anchorActive, modifier, content, composer,
                    flags >> 18 & 0xe | 0x180 | flags >> 3 & 0x70 | flags >> 12 & 0x1c00 | 0xe000 & flags << 3
                            | flags >> 9 & 0x70000);
            // Closes the box node opened by startReusableNode.
            composer.endGroup(true);
            // state counts as changed when its slot holds the changed bit 256, or when bit 0x200
            // is set and changedInstance reports a new instance. A change, or a first composition,
            // rebuilds the dispose callback handed to disposableEffect.
            int stateChanged = (flags & 0x380) == 256 || (flags & 0x200) != 0 && composer.changedInstance(state) ? 1 : 0;
            Object disposeSlot = composer.rememberedValue();
            if (stateChanged != 0 || disposeSlot == empty) {
                disposeSlot = new DisposeLambdas(state, (byte) 13);
                composer.updateRememberedValue(disposeSlot);
            }
            ComposeOps.disposableEffect(state, (Callback1) disposeSlot, composer);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null restart scope gets a block that re-calls TooltipArea with the same arguments
        // and the caller's original changed value, so a later recomposition can rerun just this
        // function.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TooltipAreaRestart(positioner, tooltip, state, modifier, content, changed);
        }
    }

    /**
     * Null is replaced by Decorations.NULL_MARKER, so the box always holds a non-null reference.
     */
    public static final ValueBox wrapValue(Object value) {
        return new ValueBox(value == null ? Decorations.NULL_MARKER : value);
    }

    public static final PaintWrapper newPaint() {
        // Flags 7 combine ANTI_ALIAS_FLAG (1), FILTER_BITMAP_FLAG (2) and DITHER_FLAG (4).
        return new PaintWrapper(new Paint(7));
    }

    /**
     * Shows the tooltip content in a popup placed by positioner, with a dismiss callback built
     * from state, taskScope and anchorActive. Its slots, in order from bit 1, are positioner,
     * state, a fixed null, taskScope, focusable, anchorActive and tooltip.
     */
    public static final void TooltipPopup(PopupPositioner positioner, TooltipState state, TaskScope taskScope,
            boolean focusable, MutableValue anchorActive, ComposableBlock tooltip, UiComposer composer, int changed) {
        composer.startRestartGroup(-1413720282);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(positioner) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(null) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(taskScope) : composer.changedInstance(taskScope)) ? 2048
                    : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(focusable) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(anchorActive) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(tooltip) ? 1048576 : 524288;
        }
        // 599186 equals 0x92492, the unchanged bit of all seven slots. The body is skipped only
        // when bit 0 is clear and every slot reports unchanged.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            String description = ComposeResources.stringResource(2131821479, composer);
            int nullChanged = (dirty & 0x380) == 256 ? 1 : 0;
            // The dismiss lambda is rebuilt when state, the null slot, taskScope or anchorActive
            // changed, or when nothing is remembered yet. The state and taskScope checks also
            // cover the changedInstance case flagged by bits 0x40 and 0x1000.
            int dismissChanged = ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(state)) ? 0 : 1)
                    | nullChanged
                    | ((dirty & 0x1c00) != 2048 && ((dirty & 0x1000) == 0 || !composer.changedInstance(taskScope)) ? 0 : 1)
                    | ((0x70000 & dirty) == 131072 ? 1 : 0);
            Object dismissSlot = composer.rememberedValue();
            if (dismissChanged != 0 || dismissSlot == ComposerSlots.EMPTY) {
                dismissSlot = new PopupLambdas(state, taskScope, anchorActive, (byte) 3);
                composer.updateRememberedValue(dismissSlot);
            }
            // Only positioner's changed bits (dirty & 0xe) are passed on, together with the fixed
            // 0xc00. The content block is remembered under a fixed key and takes the string
            // resource looked up above along with tooltip.
            Popups.popup(positioner, (Callback0) dismissSlot, new PopupOptions(22, focusable),
                    ComposableBlocks.remember(-1287705660, new MixedLambdas(description, tooltip, (byte) 10), composer),
                    composer, dirty & 0xe | 0xc00, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TooltipPopupRestart(positioner, state, taskScope, focusable, anchorActive, tooltip, changed);
        }
    }

    /**
     * Wraps content in a box whose modifier carries semantics, pointer input and hover handling,
     * all tied to state and the two boolean holders. Its slots, in order from bit 1, are a fixed
     * true, state, anchorActive, a fixed false, modifier and content.
     */
    public static final void TooltipAnchor(TooltipState state, MutableValue anchorActive, UiModifier modifier,
            ComposableBlock content, UiComposer composer, int changed) {
        composer.startRestartGroup(1873232064);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(true) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(anchorActive) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }
        // 74898 equals 0x12492, the unchanged bit of all six slots, so the body is skipped only
        // when bit 0 is clear and nothing changed.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object scopeSlot = composer.rememberedValue();
            SlotMarker empty = ComposerSlots.EMPTY;
            if (scopeSlot == empty) {
                scopeSlot = ComposeOps.rememberScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            TaskScope taskScope = (TaskScope) scopeSlot;
            String label = ComposeResources.stringResource(2131821480, composer);
            Object pressSlot = composer.rememberedValue();
            if (pressSlot == empty) {
                pressSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(pressSlot);
            }
            MutableValue pressActive = (MutableValue) pressSlot;
            // The modifier chain is built inside out: two keyed modifiers on state, then a
            // semantics element with the looked-up label, then a pointer-input gesture handler,
            // and finally a hover handler. The hover handler shares anchorActive and pressActive
            // with the gesture handler.
            UiModifier keyed = KeyedModifiers.withKey(KeyedModifiers.withKey(modifier, state,
                    new AnchorLambdas(state, (byte) 0)), state, new AnchorLambdas(state, (byte) 1));
            GestureLambdas semantics = new GestureLambdas(label, taskScope, state, (byte) 10);
            UiModifier anchorModifier = ComposeOps.withHandler(KotlinHelpers.pointerInput(
                    keyed.then(new SemanticsElement(semantics)), new GestureLambdas(taskScope, pressActive, state, (byte) 9)),
                    new HoverLambdas(state, anchorActive, pressActive, (byte) 0));
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(LayoutDefaults.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeInterop.materializeModifier(composer, anchorModifier);
            UiNode.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeResources.setNodeValue(LayoutDefaults.setMeasurePolicy, composer, boxPolicy);
            ComposeResources.setNodeValue(LayoutDefaults.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeResources.setNodeValue(LayoutDefaults.setKeyHash, composer, keyHashValue);
            ComposeResources.refreshKeyHash(composer);
            ComposeResources.setNodeValue(LayoutDefaults.setModifier, composer, materialized);
            // content's changed bits are shifted from slot 0x70000 down to slot 0xe for the
            // content call, and the node opened above is then closed.
            ComposeSupport.invokeAndEndNode(dirty >> 15 & 0xe, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TooltipAnchorRestart(state, anchorActive, modifier, content, changed);
        }
    }

    /**
     * Builds a capitalised title for a range, using the locale's best patterns for day and month
     * with or without the year. A day range shows the start's full date. This-month, when not
     * compact, shows the locale's stand-alone month and year. Every other case shows "start – end"
     * with an en dash; the start leaves out its year unless the two years differ, and the end
     * always shows its year.
     */
    public static final String formatRangeTitle(TimeRange range, DateValue start, DateValue end, Locale locale,
            boolean compact) {
        range.getClass();
        start.getClass();
        LocalDate startDate = start.date;
        LocalDate endDate = end.date;
        DateTimeFormatter shortFormatter = DateTimeFormatter.ofPattern(
                DateFormat.getBestDateTimePattern(locale, "dMMM"), locale);
        shortFormatter.getClass();
        DateTimeFormatter fullFormatter = DateTimeFormatter.ofPattern(
                DateFormat.getBestDateTimePattern(locale, "dMMMy"), locale);
        fullFormatter.getClass();
        String title;
        if (range.equals(DayRange.INSTANCE)) {
            title = fullFormatter.format(startDate);
        } else if (range.equals(ThisMonthRange.INSTANCE) && !compact) {
            DateTimeFormatter monthFormatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale,
                    "LLLLy"), locale);
            monthFormatter.getClass();
            title = monthFormatter.format(startDate);
        } else {
            // The start uses the full formatter only across a year boundary, which keeps both
            // years visible. Within one year the year appears once, at the end.
            title = (startDate.getYear() != endDate.getYear() ? fullFormatter : shortFormatter).format(startDate)
                    + " \u2013 " + fullFormatter.format(endDate);
        }
        // The formatted title is capitalised by TextCase with the same locale, since some locales
        // put the month name in lower case.
        title.getClass();
        return TextCase.capitalize(title, locale);
    }

    /**
     * Values carrying MappedMarker without MutableCollectionMarker are rejected with a
     * ClassCastException naming kotlin.collections.MutableCollection. Anything else is cast
     * directly, so null returns null. A failing cast has its stack trace sanitised before being
     * rethrown.
     */
    public static Collection asMutableCollection(Object value) {
        if (value instanceof MappedMarker && !(value instanceof MutableCollectionMarker)) {
            throwCastException(value, "kotlin.collections.MutableCollection");
            // throwCastException always throws, so this statement is never reached. It only tells
            // the Java compiler the branch ends here.
            throw null;
        }
        try {
            return (Collection) value;
        } catch (ClassCastException exception) {
            KotlinHelpers.sanitizeStackTrace(exception, WidgetUtils.class.getName());
            throw exception;
        }
    }

    /**
     * Same rule as asMutableCollection, with MutableMapMarker and kotlin.collections.MutableMap.
     */
    public static Map asMutableMap(Object value) {
        if (value instanceof MappedMarker && !(value instanceof MutableMapMarker)) {
            throwCastException(value, "kotlin.collections.MutableMap");
            throw null;
        }
        try {
            return (Map) value;
        } catch (ClassCastException exception) {
            KotlinHelpers.sanitizeStackTrace(exception, WidgetUtils.class.getName());
            throw exception;
        }
    }

    /**
     * Null passes without a check. Any other value must pass isFunctionOfArity, or the thrown
     * message names the Kotlin function type. For example, arity 2 names
     * kotlin.jvm.functions.Function2.
     */
    public static void checkFunctionArity(int arity, Object function) {
        if (function != null && !isFunctionOfArity(arity, function)) {
            throwCastException(function, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }

    /**
     * Builds a per-widget key, so id 42 gives "appWidget-42".
     */
    public static final String widgetKey(int appWidgetId) {
        return StringConcat.concatNumber("appWidget-", appWidgetId);
    }

    /**
     * Counts the days a range covers from date onward. Day is 1, Week is 7 and Month is a fixed
     * 30, whatever the calendar month. Custom is clamped to 1..365. Other TimeRange types reach
     * noWhenBranchMatched.
     */
    public static final int daysInRange(TimeRange range, DateValue date, WeekStart weekStart) {
        range.getClass();
        date.getClass();
        weekStart.getClass();
        if (range.equals(DayRange.INSTANCE)) {
            return 1;
        }
        if (range.equals(WeekRange.INSTANCE)) {
            return 7;
        }
        if (range.equals(MonthRange.INSTANCE)) {
            return 30;
        }
        if (range.equals(ThisWeekRange.INSTANCE)) {
            // Counts the days left in the current week, today included, from the difference of the
            // two enum ordinals. The +7 keeps the value non-negative before % 7. For example, day
            // ordinal 1 with week-start ordinal 5 gives (1-5+7)%7 = 3, so 4 days remain.
            return 7 - (date.dayOfWeek().ordinal() - weekStart.ordinal() + 7) % 7;
        }
        if (range.equals(ThisMonthRange.INSTANCE)) {
            // Days left in the month, today included: the month's length minus the day of month
            // plus 1. For example, day 10 of a 31-day month gives 22.
            return DateOps.normalize(date).date.lengthOfMonth() - date.date.getDayOfMonth() + 1;
        }
        if (range instanceof CustomRange) {
            return RangeOps.coerceIn(((CustomRange) range).days, 1, 365);
        }
        CommonLambdas.noWhenBranchMatched();
        return 0;
    }

    /**
     * Reads the widget option bundle. A missing key counts as 0. The first size pairs max width
     * with min height and the second pairs min width with max height. A size is dropped when
     * either of its numbers is 0, so the list has zero, one or two entries and keeps that order.
     */
    public static final ArrayList widgetSizes(Bundle options) {
        int minHeight = options.getInt("appWidgetMinHeight", 0);
        int maxWidth = options.getInt("appWidgetMaxWidth", 0);
        SizeValue portrait = null;
        SizeValue landscape;
        if (minHeight != 0 && maxWidth != 0) {
            long packed = SizeOps.pack(maxWidth, minHeight);
            landscape = new SizeValue(packed);
        } else {
            landscape = null;
        }
        int maxHeight = options.getInt("appWidgetMaxHeight", 0);
        int minWidth = options.getInt("appWidgetMinWidth", 0);
        if (maxHeight != 0 && minWidth != 0) {
            long packed = SizeOps.pack(minWidth, maxHeight);
            portrait = new SizeValue(packed);
        }
        return ArrayOps.filterNotNull(new SizeValue[]{landscape, portrait});
    }

    /**
     * The cache key joins "P:", the pattern and the locale's language tag, so one pattern is
     * cached separately for each locale. A miss builds a formatter with the locale's DecimalStyle,
     * so digits follow the locale, and stores it for later calls.
     */
    public static DateTimeFormatter cachedFormatter(String pattern, Locale locale, LinkedHashMap cache) {
        String key = StringConcat.concatStrings("P:", pattern, locale.toLanguageTag());
        Object formatter = cache.get(key);
        if (formatter == null) {
            formatter = DateTimeFormatter.ofPattern(pattern, locale).withDecimalStyle(DecimalStyle.of(locale));
            cache.put(key, formatter);
        }
        formatter.getClass();
        return (DateTimeFormatter) formatter;
    }

    /**
     * Built once per palette and stored on palette.colorSet, so later calls return the same
     * object. It holds four colors: token 38, its content color, token 43 at 38% alpha composited
     * over token 38, and the content color at 38% alpha.
     */
    public static ColorSet cachedColorSet(ColorPalette palette) {
        ColorSet cached = palette.colorSet;
        if (cached == null) {
            return palette.colorSet = new ColorSet(ColorTokens.fromToken(palette, 38),
                    ColorTokens.contentFor(palette, ColorTokens.fromToken(palette, 38)),
                    UiHelpers.compositeOver(ColorAlpha.withAlpha(0.38F, ColorTokens.fromToken(palette, 43)),
                            ColorTokens.fromToken(palette, 38)),
                    ColorAlpha.withAlpha(0.38F, ColorTokens.contentFor(palette, ColorTokens.fromToken(palette, 38))));
        }
        return cached;
    }

    public static final long minimumWidgetSize(AppWidgetProviderInfo info, DisplayMetrics metrics) {
        // resizeMode bit 1 (horizontal) and bit 2 (vertical) allow the resize minimum to lower
        // each dimension. Without that bit, Integer.MAX_VALUE leaves the plain minimum. For
        // example, minWidth 250, minResizeWidth 180, horizontal resize and density 2.0 give a
        // width of 90.
        int minWidth = Math.min(info.minWidth, (info.resizeMode & 1) != 0 ? info.minResizeWidth : Integer.MAX_VALUE);
        int minHeight = Math.min(info.minHeight, (info.resizeMode & 2) != 0 ? info.minResizeHeight : Integer.MAX_VALUE);
        float density = metrics.density;
        // Dividing by density turns the provider's pixel sizes into density-independent units
        // before packing.
        return SizeOps.pack(minWidth / density, minHeight / density);
    }

    /**
     * Only a PlatformClipboard gives up its Android ClipboardManager through its owner. Any other
     * holder is passed with its class name to Errors.illegalArgument, and the null return follows
     * that call.
     */
    public static final ClipboardManager nativeClipboard(ClipboardHolder holder) {
        if (holder instanceof PlatformClipboard) {
            return ((PlatformClipboard) holder).owner.clipboardManager();
        }
        Errors.illegalArgument(ReflectionFactory.classOf(holder.getClass()).qualifiedName(),
                "Extracting native reference is only supported from androidx.compose.ui.platform.AndroidClipboard instances but received ");
        return null;
    }

    public static final Paint nativePaint(PaintWrapper paint) {
        if (paint == null) {
            Failures.fail("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received "
                    + ReflectionFactory.classOf(paint.getClass()).qualifiedName());
        }
        // Returns the wrapped platform Paint by casting the stored nativePaint field.
        return (Paint) paint.nativePaint;
    }

    public static Object getParcelableCompat(Bundle bundle, String key, Class type) {
        // From API 34 the typed Bundle getter is used. Below that, the untyped value is returned
        // only if it is an instance of type, so a missing key or a value of another class gives
        // null.
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleApi34.getParcelable(bundle, key, type);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        if (type.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    /**
     * True for every id of -2 or lower. -1 and all non-negative ids are false, and the lower bound
     * always holds for an int.
     */
    public static final boolean isReservedId(IdHolder holder) {
        int id = holder.id;
        return Integer.MIN_VALUE <= id && id < -1;
    }
