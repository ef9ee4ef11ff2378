/*
 * Packs many unrelated two-argument callbacks into one class: a constructor stores up to three
 * captured objects plus a kind byte, and invoke switches on that byte to cast the objects back and
 * run one body. Most bodies treat input as a UiComposer and option as an Integer of change flags,
 * then either build a small tree of layout nodes or hand off to one widget function. Case 3
 * instead turns one database cursor row into an entry in one of two lists, and case 28 runs one
 * scroll step. The constructors put their arguments into first, second and third in different
 * orders, so each case's casts only work with the constructor that built the instance. The fields
 * are final; only the captured objects and two static icon caches change during invoke.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * One lambda class for many call sites; {@link #kind} selects which body runs.
 */
public final class SwitchLambda implements ContentLambda4 {

    /**
     * Selects the branch of invoke. Values 0 to 28 have their own case; any other value falls
     * through to the default branch.
     */
    public final byte kind;
    /**
     * The three captured slots are untyped and read back with casts in invoke, so a slot holding
     * the wrong type fails with a ClassCastException only when that kind runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind at 19 and stores container, dispatcher and modifier in first, second and third,
     * which is exactly how case 19 casts them.
     */
    public SwitchLambda(ContentSlot container, ClickHandler dispatcher, UiModifier modifier, int unused) {
        this.kind = 19;
        this.first = container;
        this.second = dispatcher;
        this.third = modifier;
    }

    /**
     * Swaps the first two arguments: container goes to second and handler to first, with function
     * in third. Any case built through this constructor must read second as its first argument.
     */
    public SwitchLambda(Object container, Object handler, Object function, byte kind) {
        this.kind = kind;
        this.second = container;
        this.first = handler;
        this.third = function;
    }

    /**
     * Rotates the arguments: container into second, handler into third and the ContentSlot into
     * first. This matches cases such as 1, 7, 8, 16, 17, 22 and 25, which cast first to
     * ContentSlot.
     */
    public SwitchLambda(Object container, Object handler, ContentSlot function, int unused, byte kind) {
        this.kind = kind;
        this.second = container;
        this.third = handler;
        this.first = function;
    }

    /**
     * Fixes kind at 26. Case 26 reads second as the text ValueState, third as the submit handler
     * and first as the ContentSlot, which is the order stored here.
     */
    public SwitchLambda(ValueState container, ContentModifier handler, ContentSlot function) {
        this.kind = 26;
        this.second = container;
        this.third = handler;
        this.first = function;
    }

    /**
     * Stores context in second, container in first and handler in third. This is the same
     * placement as the four-argument byte constructor, reached through a different parameter list.
     */
    public SwitchLambda(Object context, Object container, Object handler, int unused, byte kind) {
        this.kind = kind;
        this.second = context;
        this.first = container;
        this.third = handler;
    }

    /**
     * Reads the three slots once into locals, then runs the case for kind and returns
     * UnitValue.INSTANCE from every branch. Composable cases return without emitting anything when
     * the composer reports the group can be skipped, and only call skipToGroupEnd in that case.
     */
    @Override
    public final Object invoke(Object input, Object option) {
        byte kind = this.kind;
        BoxContentScope boxScope = BoxContentScope.INSTANCE;
        NodeFactory nodeConstructor = NodeFactories.NODE_CONSTRUCTOR;
        EmptyMarker empty = ComposerCompanion.EMPTY;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Always false. Cases 12, 13, 18 and 20 write the skip test as a ternary on this value, so
        // their test behaves the same as the plain (changed & 3) != 2 used elsewhere.
        boolean fallback = false;
        UnitValue unit = UnitValue.INSTANCE;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            // Builds a padded, full-width column with weighted content on top, a 24-unit spacer,
            // and then a narrower inner column holding two icon buttons.
            case 0: {
                SurfaceState state = (SurfaceState) second;
                ContentSlot container = (ContentSlot) first;
                ContentSlot handler = (ContentSlot) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) option;
                // Bit 0 of changed and whether the low two bits differ from 2 go to shouldExecute.
                // For example, changed = 2 passes 0 and false, while changed = 3 passes 1 and
                // true. When it returns false the body is skipped through skipToGroupEnd.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The padding is applied on top of the full-width modifier, so the 24 and 32
                    // insets sit inside the filled width.
                    UiModifier outerModifier = PaddingModifiers.paddingSymmetric(
                            LayoutHelpers.applyDefaults(SizeModifiers.FILL_WIDTH, LayoutHelpers.DEFAULTS), 24.0F, 32.0F);
                    HorizontalAlignment centerHorizontally = ComposableTokens.CENTER_HORIZONTALLY;
                    ColumnLayoutPolicy measurePolicy = ColumnPolicies.columnPolicy(TargetResolver.VERTICAL_TOP,
                            centerHorizontally, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentLocals();
                    UiModifier modifier = ModifierSupport.materialize(composer, outerModifier);
                    // Every node uses the same sequence: read the key hash and locals, materialize
                    // the modifier, start a reusable node, then create a node while inserting or
                    // reuse the existing one otherwise. Each start must be matched by an
                    // endNode(true) later in the same case.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposableTokens.SET_MEASURE_POLICY;
                    // The measure policy, locals, key hash and modifier are pushed into the node
                    // in this order after the node is created or reused. They must come after
                    // createNode or useNode so they target the current node.
                    StringResources.update(setMeasurePolicy, composer, measurePolicy);
                    NodeSetter setLocals = ComposableTokens.SET_LOCALS;
                    StringResources.update(setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = ComposableTokens.SET_KEY_HASH;
                    StringResources.update(setKeyHash, composer, keyHashValue);
                    // Runs between setting the key hash and setting the modifier, the same place
                    // it appears in every outer node in this class. Nested nodes fold these two
                    // steps into ComposeSupport.updateKeyHash instead.
                    StringResources.applyKeyHash(composer);
                    NodeSetter setModifier = ComposableTokens.SET_MODIFIER;
                    StringResources.update(setModifier, composer, modifier);
                    // Weight 1 with the true flag lets this content take the space left in the
                    // column, pushing the buttons below it toward the bottom.
                    ContentLayouts.WeightedContent(SizeModifiers.fillWidth(new WeightSpec(1.0F, true), 1.0F), null,
                            Memo.composableLambda(761114710, new Content(state, (byte) 13), composer), composer, 3072, 6);
                    GlanceWidgetHelpers.spacer(composer, SizeModifiers.size(modifierCompanion, 24.0F));
                    // The button column fills the width but is capped at 480, and its children are
                    // spaced 12 apart through the Gradient arrangement.
                    UiModifier buttonsModifier = SizeModifiers.fillWidth(SizeModifiers.maxWidth(modifierCompanion, 480.0F), 1.0F);
                    StateErrors spacingAlignment = new StateErrors((byte) 1);
                    ColumnLayoutPolicy buttonsPolicy = ColumnPolicies.columnPolicy(new Gradient(12.0F, true, spacingAlignment),
                            ComposableTokens.START, composer, 6);
                    int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues buttonsLocals = composer.currentLocals();
                    UiModifier buttonsNodeModifier = ModifierSupport.materialize(composer, buttonsModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    StringResources.update(setMeasurePolicy, composer, buttonsPolicy);
                    StringResources.update(setLocals, composer, buttonsLocals);
                    // Nested node: the key hash update and the applyKeyHash step are done by one
                    // helper here, in place of the two separate calls used for the outer node.
                    ComposeSupport.updateKeyHash(buttonsKeyHash, composer, setKeyHash, composer);
                    StringResources.update(setModifier, composer, buttonsNodeModifier);
                    String label = StringResources.getString(2131821096, composer);
                    // The icon vector is built only when the static cache is null, then stored
                    // there. Later invocations reuse the same VectorIcon and do not rebuild the
                    // path.
                    VectorIcon close = CloseIconCache.closeIcon;
                    if (close == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.Close", 24.0F, 24.0F, 24.0F,
                                24.0F, 0L, 0, false, 96);
                        Tint tint = new Tint(-72057594037927936L);
                        PathBuilder2 pathBuilder = ComposeSupport.startPath(18.3F, 5.71F);
                        pathBuilder.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                        pathBuilder.lineTo(12.0F, 10.59F);
                        pathBuilder.lineTo(7.11F, 5.7F);
                        pathBuilder.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                        pathBuilder.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                        pathBuilder.lineTo(10.59F, 12.0F);
                        pathBuilder.lineTo(5.7F, 16.89F);
                        pathBuilder.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                        pathBuilder.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                        pathBuilder.lineTo(12.0F, 13.41F);
                        pathBuilder.lineToRelative(4.89F, 4.89F);
                        pathBuilder.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                        pathBuilder.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        pathBuilder.lineTo(13.41F, 12.0F);
                        pathBuilder.lineToRelative(4.89F, -4.89F);
                        pathBuilder.curveToRelative(0.38F, -0.38F, 0.38F, -1.02F, 0.0F, -1.4F);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, tint);
                        close = imageVectorBuilder.build();
                        CloseIconCache.closeIcon = close;
                    }
                    // The first button uses the built-in close vector with false and invokes
                    // container. The second button passes true and handler, so which callback runs
                    // depends on slot order set by the constructor.
                    ActionButtons.IconAction(label, close, false, container, SizeModifiers.fillWidth(modifierCompanion, 1.0F),
                            composer, 24960);
                    String label1 = StringResources.getString(2131821098, composer);
                    // Same lazy pattern as the close icon, cached in IntLiteral.snoozeIcon
                    // instead.
                    VectorIcon snooze = IntLiteral.snoozeIcon;
                    if (snooze == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.Snooze", 24.0F, 24.0F, 24.0F,
                                24.0F, 0L, 0, false, 96);
                        Tint tint = new Tint(-72057594037927936L);
                        PathBuilder2 pathBuilder2 = new PathBuilder2((byte) 1);
                        pathBuilder2.moveTo(9.0F, 11.0F);
                        pathBuilder2.horizontalLineToRelative(3.63F);
                        pathBuilder2.lineTo(9.0F, 15.2F);
                        pathBuilder2.lineTo(9.0F, 17.0F);
                        pathBuilder2.horizontalLineToRelative(6.0F);
                        pathBuilder2.verticalLineToRelative(-2.0F);
                        pathBuilder2.horizontalLineToRelative(-3.63F);
                        pathBuilder2.lineTo(15.0F, 10.8F);
                        pathBuilder2.lineTo(15.0F, 9.0F);
                        pathBuilder2.lineTo(9.0F, 9.0F);
                        pathBuilder2.verticalLineToRelative(2.0F);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(16.056F, 3.346F);
                        pathBuilder2.lineToRelative(1.282F, -1.535F);
                        pathBuilder2.lineToRelative(4.607F, 3.85F);
                        pathBuilder2.lineToRelative(-1.28F, 1.54F);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(3.336F, 7.19F);
                        pathBuilder2.lineToRelative(-1.28F, -1.536F);
                        pathBuilder2.lineTo(6.662F, 1.81F);
                        pathBuilder2.lineToRelative(1.28F, 1.536F);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(12.0F, 6.0F);
                        pathBuilder2.curveToRelative(3.86F, 0.0F, 7.0F, 3.14F, 7.0F, 7.0F);
                        pathBuilder2.reflectiveCurveToRelative(-3.14F, 7.0F, -7.0F, 7.0F);
                        pathBuilder2.reflectiveCurveToRelative(-7.0F, -3.14F, -7.0F, -7.0F);
                        pathBuilder2.reflectiveCurveToRelative(3.14F, -7.0F, 7.0F, -7.0F);
                        // The relative move is added to the node list directly, between the curves
                        // of the two outlines that form the icon.
                        RelativeMove move = new RelativeMove(0.0F, -2.0F);
                        ArrayList nodes = pathBuilder2.nodes;
                        nodes.add(move);
                        pathBuilder2.curveToRelative(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                        pathBuilder2.reflectiveCurveToRelative(4.03F, 9.0F, 9.0F, 9.0F);
                        pathBuilder2.reflectiveCurveToRelative(9.0F, -4.03F, 9.0F, -9.0F);
                        pathBuilder2.reflectiveCurveToRelative(-4.03F, -9.0F, -9.0F, -9.0F);
                        pathBuilder2.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder, nodes, tint);
                        snooze = imageVectorBuilder.build();
                        IntLiteral.snoozeIcon = snooze;
                    }
                    ActionButtons.IconAction(label1, snooze, true, handler, SizeModifiers.fillWidth(modifierCompanion, 1.0F),
                            composer, 24960);
                    // Closes the inner button column first and then the outer column, matching the
                    // two startReusableNode calls in reverse order.
                    composer.endNode(true);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Delegating cases cast option to Integer and call getClass only so that a null or
            // non-Integer option fails here. Its value is not passed on; the flags come from
            // IntLiteral.updateFlags with a fixed argument.
            case 1: {
                Callback callback = (Callback) second;
                ContentModifier onChange = (ContentModifier) third;
                ContentSlot container = (ContentSlot) first;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                PickerWidgets.Picker(callback, onChange, container, composer, IntLiteral.updateFlags(1));
                return unit;
            }
            // Passes the two CalendarDate slots and the provider straight to DateRow. Note that
            // second, not first, is cast to the start date.
            case 2: {
                CalendarDate startDate = (CalendarDate) second;
                CalendarDate endDate = (CalendarDate) first;
                ValueProvider provider = (ValueProvider) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                CalendarWidgets.DateRow(startDate, endDate, provider, composer, IntLiteral.updateFlags(1));
                return unit;
            }
            // Input is a DatabaseHelper positioned on a row and option is a converter from an
            // entry type's settings; the row is appended to items or altItems, or dropped.
            case 3: {
                // Maps one cursor row either to an Item or, when it has a start value or text, to an ItemAlt.
                LinkedHashMap typesById = (LinkedHashMap) second;
                ArrayList items = (ArrayList) first;
                ArrayList altItems = (ArrayList) third;
                DatabaseHelper database = (DatabaseHelper) input;
                ContentModifier converter = (ContentModifier) option;
                // The getClass calls make a null database or converter fail before the cursor is
                // read.
                database.getClass();
                converter.getClass();
                Cursor cursor = database.cursor;
                // Column 14 is the type id used to look up the EntryType; a missing id gives a
                // null entryType rather than an error.
                long typeId = cursor.getLong(14);
                EntryType entryType = (EntryType) typesById.get(typeId);
                Integer color = FieldHelpers.intOrNull(database, 15);
                // The row's color is kept unless it equals the entry type's own color and column
                // 22 is null or empty. For example, row color 5, type color 5 and empty column 22
                // gives a null color; the same colors with non-empty column 22 keep 5.
                if (color != null) {
                    int colorValue = color.intValue();
                    if (entryType != null && colorValue == entryType.color) {
                        String string = cursor.getString(22);
                        if (string == null || string.length() == 0) {
                            color = null;
                        }
                    }
                } else {
                    color = null;
                }
                // The converter gets the type's settings, or null when the type is unknown. The
                // result is copied with only the resolved color replaced, so a null color is also
                // written into the copy.
                CalendarSettings2 settings = CalendarSettings2.copy(
                        (CalendarSettings2) converter.invoke(entryType != null ? entryType.settings : null), null, null, null,
                        null, color, null, null, 458751);
                Integer status = FieldHelpers.intOrNull(database, 23);
                boolean statusFlag;
                // statusFlag is true only for status 2; a null status or any other value gives
                // false.
                if (status == null || status.intValue() != 2) {
                    statusFlag = false;
                } else {
                    statusFlag = true;
                }
                // Column 17 is read as a nullable long and column 18 as text, with empty text
                // treated the same as null.
                Long startValue = FieldHelpers.longOrNull(database, 17);
                String extraText = cursor.getString(18);
                if (extraText == null || extraText.length() <= 0) {
                    extraText = null;
                }
                // With neither a start value nor text the row becomes an Item from columns 0 and
                // 16, with empty column 16 text stored as null.
                if (startValue == null && extraText == null) {
                    long id = cursor.getLong(0);
                    String string1 = cursor.getString(16);
                    String text = string1 != null && string1.length() > 0 ? string1 : null;
                    items.add(new Item(id, typeId, text, settings, statusFlag));
                } else {
                    // Rows with a start value or text are added to altItems only when column 19 is
                    // non-null. Without it the row is silently dropped from both lists.
                    Long timeMillis = FieldHelpers.longOrNull(database, 19);
                    if (timeMillis != null) {
                        long longValue = timeMillis;
                        TimePoint defaultTime = TimePoint.DEFAULT;
                        TimePoint time = ComposeHelpers2.timeFromMillis(longValue);
                        // secondaryFlag is true for status 1 or 4, independent of statusFlag. For
                        // example, status 4 gives statusFlag false and secondaryFlag true, while
                        // status 2 gives true and false.
                        boolean secondaryFlag = status != null && status.intValue() == 1
                                || status != null && status.intValue() == 4;
                        altItems.add(new ItemAlt(typeId, startValue, extraText, time, settings, statusFlag, secondaryFlag));
                    }
                }
                return unit;
            }
            // Wraps content in a single box whose modifier carries a callback tied to state.
            case 4: {
                UiModifier baseModifier = (UiModifier) second;
                ValueState state = (ValueState) first;
                ComposeLambdaWrapper content = (ComposeLambdaWrapper) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) option;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The Holder is created only when nothing is remembered yet. It is not rebuilt
                    // when state changes later, so a new state object would not replace the one
                    // captured on first composition.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new Holder(state, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    UiModifier boxModifier = ModifierExtensions.withCallback(baseModifier, (ContentModifier) remembered);
                    // The box aligns children top-start. The second argument here is true, while
                    // the boxes in case 11 pass false.
                    BoxLayoutPolicy measurePolicy = BoxPolicies.boxPolicy(ComposableTokens.TOP_START, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentLocals();
                    UiModifier modifier = ModifierSupport.materialize(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    StringResources.update(ComposableTokens.SET_MEASURE_POLICY, composer, measurePolicy);
                    StringResources.update(ComposableTokens.SET_LOCALS, composer, locals);
                    Integer keyHashValue = keyHash;
                    StringResources.update(ComposableTokens.SET_KEY_HASH, composer, keyHashValue);
                    StringResources.applyKeyHash(composer);
                    StringResources.update(ComposableTokens.SET_MODIFIER, composer, modifier);
                    ComposeSupport.finishContent(0, content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Forwards the three slots to EditorField with flags derived from 7.
            case 5: {
                ContentModifier onValue = (ContentModifier) second;
                UiModifier modifier = (UiModifier) first;
                ContentModifier onChange = (ContentModifier) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                ContentLayouts.EditorField(onValue, modifier, onChange, composer, IntLiteral.updateFlags(7));
                return unit;
            }
            // Emits a column containing a row (label icon, 12-unit spacer, toggle section), then
            // an 8-unit spacer and a hint text in the muted theme color.
            case 6: {
                ValueState textState = (ValueState) second;
                List options = (List) first;
                ValueState selectedIndex = (ValueState) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) option;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(TargetResolver.VERTICAL_TOP,
                            ComposableTokens.START, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentLocals();
                    UiModifier modifier = ModifierSupport.materialize(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposableTokens.SET_MEASURE_POLICY;
                    StringResources.update(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocals = ComposableTokens.SET_LOCALS;
                    StringResources.update(setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = ComposableTokens.SET_KEY_HASH;
                    StringResources.update(setKeyHash, composer, keyHashValue);
                    StringResources.applyKeyHash(composer);
                    NodeSetter setModifier = ComposableTokens.SET_MODIFIER;
                    StringResources.update(setModifier, composer, modifier);
                    // The row nests inside the column, so it reuses the setters read for the
                    // column and uses the combined key-hash helper.
                    VerticalAlignment centerVertically = ComposableTokens.CENTER_VERTICALLY;
                    RowLayoutPolicy rowPolicy = RowPolicies.rowPolicy(TargetResolver.HORIZONTAL_START, centerVertically,
                            composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues rowLocals = composer.currentLocals();
                    UiModifier rowModifier = ModifierSupport.materialize(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    StringResources.update(setMeasurePolicy, composer, rowPolicy);
                    StringResources.update(setLocals, composer, rowLocals);
                    ComposeSupport.updateKeyHash(rowKeyHash, composer, setKeyHash, composer);
                    StringResources.update(setModifier, composer, rowModifier);
                    // The text is read before the handler is remembered. The Holder wrapping
                    // textState is rebuilt whenever the composer reports textState changed, or on
                    // first use.
                    String text = (String) textState.getValue();
                    boolean textChanged = composer.changed(textState);
                    Object remembered = composer.rememberedValue();
                    if (textChanged || remembered == empty) {
                        remembered = new Holder(textState, (byte) 2);
                        composer.updateRememberedValue(remembered);
                    }
                    ScreenshotHelper.RenderLabeledIcon(text, (ContentModifier) remembered, "1", composer, 384);
                    GlanceWidgetHelpers.spacer(composer, SizeModifiers.width(modifierCompanion, 12.0F));
                    // The selected label is looked up by the state's integer value, so that value
                    // must be a valid index into options or the get call throws.
                    String selected = (String) options.get(((Number) selectedIndex.getValue()).intValue());
                    boolean indexChanged = composer.changed(selectedIndex);
                    Object rememberedSelection = composer.rememberedValue();
                    if (indexChanged || rememberedSelection == empty) {
                        rememberedSelection = new Holder(selectedIndex, (byte) 3);
                        composer.updateRememberedValue(rememberedSelection);
                    }
                    ScreenshotHelper.RenderToggleSection(selected, options, (ContentModifier) rememberedSelection, composer, 0);
                    // Closes the row before the spacer and hint are emitted, so those two belong
                    // to the outer column.
                    composer.endNode(true);
                    GlanceWidgetHelpers.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0F));
                    String hint = StringResources.getString(2131820623, composer);
                    LocalKey themeKey = ThemeLocals.LOCAL_THEME;
                    // The theme local is consumed twice, once for the label style and once for the
                    // muted color; both reads use the same key.
                    TypeStyle labelStyle = ((AppTheme) composer.consume(themeKey)).typography.labelStyle;
                    TextComponents.Text(hint, null, ((AppTheme) composer.consume(themeKey)).colors.mutedColor, 0L, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                    // Closes the outer column opened at the start of this case.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Forwards the list, the item content lambda and the container slot to ItemList.
            case 7: {
                ArrayList list = (ArrayList) second;
                ContentLambda4 itemContent = (ContentLambda4) third;
                ContentSlot container = (ContentSlot) first;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                CalendarWidgets.ItemList(list, itemContent, container, composer, IntLiteral.updateFlags(1));
                return unit;
            }
            // Forwards the label text, its state and the click slot to ClickableLabel.
            case 8: {
                String label = (String) second;
                LabelState labelState = (LabelState) third;
                ContentSlot container = (ContentSlot) first;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                LayoutHelpers.ClickableLabel(label, labelState, container, composer, IntLiteral.updateFlags(1));
                return unit;
            }
            // Delegates rendering to the captured SlotRenderer, passing anchor and content along
            // with the composer.
            case 9: {
                SlotRenderer renderer = (SlotRenderer) second;
                Anchor anchor = (Anchor) first;
                ComposeLambdaWrapper content = (ComposeLambdaWrapper) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                renderer.Render(anchor, content, composer, IntLiteral.updateFlags(1));
                return unit;
            }
            // Uses flags derived from 385 rather than 1 when calling Card.
            case 10: {
                UiModifier modifier = (UiModifier) second;
                CardStyle cardStyle = (CardStyle) first;
                ComposeLambdaWrapper content = (ComposeLambdaWrapper) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                CardWidgets.Card(modifier, cardStyle, content, composer, IntLiteral.updateFlags(385));
                return unit;
            }
            // Emits a column holding two boxes: one filling the parent size for background, and
            // one aligned to the end with default insets for floating content.
            case 11: {
                ComposeLambdaWrapper background = (ComposeLambdaWrapper) second;
                ContentLambda4 itemContent = (ContentLambda4) first;
                ComposeLambdaWrapper overlay = (ComposeLambdaWrapper) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) option;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(TargetResolver.VERTICAL_SPACED,
                            ComposableTokens.START, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentLocals();
                    UiModifier modifier = ModifierSupport.materialize(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposableTokens.SET_MEASURE_POLICY;
                    StringResources.update(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocals = ComposableTokens.SET_LOCALS;
                    StringResources.update(setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = ComposableTokens.SET_KEY_HASH;
                    StringResources.update(setKeyHash, composer, keyHashValue);
                    StringResources.applyKeyHash(composer);
                    NodeSetter setModifier = ComposableTokens.SET_MODIFIER;
                    StringResources.update(setModifier, composer, modifier);
                    // Density and layout direction are read at this point and captured in the
                    // ZoneTracker, so the floating content sees the values current when this
                    // column was composed.
                    ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.LOCAL_DENSITY);
                    boolean isRtl = composer.consume(UiLocals.LOCAL_DIRECTION) == LayoutDir.Rtl;
                    // matchParentSize makes this box take the column's size without affecting how
                    // the column measures. The background lambda is rendered inside it with box
                    // scope.
                    UiModifier fillModifier = boxScope.matchParentSize(modifierCompanion, false);
                    BoxAlignment topStart = ComposableTokens.TOP_START;
                    BoxLayoutPolicy fillPolicy = BoxPolicies.boxPolicy(topStart, false);
                    int fillKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues fillLocals = composer.currentLocals();
                    UiModifier fillNodeModifier = ModifierSupport.materialize(composer, fillModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    StringResources.update(setMeasurePolicy, composer, fillPolicy);
                    StringResources.update(setLocals, composer, fillLocals);
                    ComposeSupport.updateKeyHash(fillKeyHash, composer, setKeyHash, composer);
                    StringResources.update(setModifier, composer, fillNodeModifier);
                    background.render(boxScope, composer, 6);
                    composer.endNode(true);
                    // Alignment to the end is applied before the default padding values, and the
                    // inner box uses the same top-start policy as the background box.
                    UiModifier alignedModifier = PaddingModifiers.paddingValues(
                            boxScope.align(modifierCompanion, ComposableTokens.END_ALIGNMENT), InsetValues.DEFAULT);
                    BoxLayoutPolicy alignedPolicy = BoxPolicies.boxPolicy(topStart, false);
                    int alignedKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues alignedLocals = composer.currentLocals();
                    UiModifier alignedNodeModifier = ModifierSupport.materialize(composer, alignedModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    StringResources.update(setMeasurePolicy, composer, alignedPolicy);
                    StringResources.update(setLocals, composer, alignedLocals);
                    ComposeSupport.updateKeyHash(alignedKeyHash, composer, setKeyHash, composer);
                    StringResources.update(setModifier, composer, alignedNodeModifier);
                    // The floating content receives a dimension and a resolved value looked up
                    // through the composer, plus a memoized lambda built around the ZoneTracker
                    // with the item content and overlay.
                    ComposeScreenHelpers.FloatingContent(Dimens.dimension(25, composer), TargetResolver.resolve(9, composer),
                            Memo.composableLambda(-1103927529,
                                    new ZoneTracker(density, itemContent, isRtl, overlay, (byte) 0), composer),
                            composer, 384);
                    // The first endNode closes the aligned box and the second closes the column;
                    // the background box was already closed after its render.
                    composer.endNode(true);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws one cell with its label and value, the given style, the default content
            // padding, and the frame's weight.
            case 12: {
                Cell cell = (Cell) second;
                CellStyle cellStyle = (CellStyle) first;
                Frame frame = (Frame) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) option;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    CellRenderer.INSTANCE.draw(cell.label(), cell.value(), cellStyle,
                            PaddingModifiers.paddingValues(modifierCompanion, CellDefaults.CONTENT_PADDING), frame.weight,
                            composer, 199680);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders a fixed-width text field: width 72 with 14 by 12 padding, in the theme's
            // title style.
            case 13: {
                String text = (String) second;
                ContentModifier onChange = (ContentModifier) first;
                String placeholder = (String) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) option;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    TypeStyle titleStyle = ((AppTheme) composer.consume(ThemeLocals.LOCAL_THEME)).typography.titleStyle;
                    UiModifier fieldModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.width(modifierCompanion, 72.0F),
                            14.0F, 12.0F);
                    // The TextChangeHandler wrapping onChange is rebuilt only when the composer
                    // reports onChange changed, or when nothing is remembered yet.
                    boolean handlerChanged = composer.changed(onChange);
                    Object remembered = composer.rememberedValue();
                    if (handlerChanged || remembered == empty) {
                        remembered = new TextChangeHandler(onChange, (byte) 4);
                        composer.updateRememberedValue(remembered);
                    }
                    FieldHelpers.TextInput(text, (ContentModifier) remembered, placeholder, fieldModifier, titleStyle, false, 0,
                            false, 3, 0, 0, null, null, composer, 100666368, 0, 7904);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Forwards header, items and selection handler to RenderToggleSection, the same
            // function case 6 calls with its own remembered handler.
            case 14: {
                String header = (String) second;
                List items = (List) first;
                ContentModifier onSelect = (ContentModifier) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                ScreenshotHelper.RenderToggleSection(header, items, onSelect, composer, IntLiteral.updateFlags(1));
                return unit;
            }
            // Forwards theme, style and modifier to ThemePreview with flags derived from 9.
            case 15: {
                Theme theme = (Theme) second;
                Style style = (Style) first;
                UiModifier modifier = (UiModifier) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                ComposeHelpers2.ThemePreview(theme, style, modifier, composer, IntLiteral.updateFlags(9));
                return unit;
            }
            // Forwards the date field, locale and container to DatePickerRow; case 17 does the
            // same for time.
            case 16: {
                DateField dateField = (DateField) second;
                Locale locale = (Locale) third;
                ContentSlot container = (ContentSlot) first;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                ComposeHelpers3.DatePickerRow(dateField, locale, container, composer, IntLiteral.updateFlags(9));
                return unit;
            }
            case 17: {
                TimeField timeField = (TimeField) second;
                Locale locale = (Locale) third;
                ContentSlot container = (ContentSlot) first;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                ComposeHelpers3.TimePickerRow(timeField, locale, container, composer, IntLiteral.updateFlags(9));
                return unit;
            }
            // Converts the integer mask held in daysState into a set of days on every pass, then
            // shows a selector padded 16 on all sides.
            case 18: {
                ValueState daysState = (ValueState) second;
                Locale locale = (Locale) first;
                DayStyle dayStyle = (DayStyle) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) option;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    Set days = ComposeHelpers3.daysFromMask(((Number) daysState.getValue()).intValue());
                    boolean stateChanged = composer.changed(daysState);
                    Object remembered = composer.rememberedValue();
                    // The Holder that writes back into daysState is rebuilt when the composer
                    // reports the state changed, or on first use.
                    if (stateChanged || remembered == empty) {
                        remembered = new Holder(daysState, (byte) 16);
                        composer.updateRememberedValue(remembered);
                    }
                    ComposeHelpers3.DaySelector(days, (ContentModifier) remembered, locale, dayStyle,
                            PaddingModifiers.paddingAll(modifierCompanion, 16.0F), composer, 24576);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Only reached through the dedicated constructor, which stores container, handler and
            // modifier in exactly these slots.
            case 19: {
                ContentSlot container = (ContentSlot) first;
                ClickHandler clickHandler = (ClickHandler) second;
                UiModifier modifier = (UiModifier) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                AppHelpers.ClickHandlerRow(container, clickHandler, modifier, composer, IntLiteral.updateFlags(1));
                return unit;
            }
            // Draws the default icon, clipped to a circle, made clickable, padded 2 and sized 18,
            // tinted with the theme's muted color.
            case 20: {
                ScopeHolder scope = (ScopeHolder) second;
                Session session = (Session) first;
                String description = (String) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) option;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    VectorIcon icon = UiUtils2.defaultIcon();
                    long tint = ((AppTheme) composer.consume(ThemeLocals.LOCAL_THEME)).colors.mutedColor;
                    UiModifier clipped = ActionButtons.clip(modifierCompanion, ClipShapes.CIRCLE);
                    // changedInstance is checked for both objects with a non-short-circuit OR, so
                    // both checks always run before deciding to rebuild the SessionAction.
                    boolean instanceChanged = composer.changedInstance(scope) | composer.changedInstance(session);
                    Object remembered = composer.rememberedValue();
                    if (instanceChanged || remembered == empty) {
                        remembered = new SessionAction(scope, session, (byte) 1);
                        composer.updateRememberedValue(remembered);
                    }
                    // The order of modifiers matters: clip, then clickable, then padding, then
                    // size, so the click area follows the clipped shape inside the padding.
                    IconView.Icon(icon, description,
                            SizeModifiers.size(PaddingModifiers.paddingAll(
                                    PickerWidgets.clickable(clipped, false, null, null, (ContentSlot) remembered, 15), 2.0F),
                                    18.0F),
                            tint, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Forwards label, value and modifier to LabelValue.
            case 21: {
                String label = (String) second;
                String value = (String) first;
                UiModifier modifier = (UiModifier) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                TextPairs.LabelValue(label, value, modifier, composer, IntLiteral.updateFlags(1));
                return unit;
            }
            // Forwards gate, callback and container to GateRow with flags derived from 7.
            case 22: {
                Gate gate = (Gate) second;
                Callback callback = (Callback) third;
                ContentSlot container = (ContentSlot) first;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                ComposeHelpers2.GateRow(gate, callback, container, composer, IntLiteral.updateFlags(7));
                return unit;
            }
            // Wraps content in a column with vertical padding and maximum intrinsic height, with
            // the measurer applied last.
            case 23: {
                UiModifier baseModifier = (UiModifier) second;
                Measurer measurer = (Measurer) first;
                ComposeLambdaWrapper content = (ComposeLambdaWrapper) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) option;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The padding is applied before the intrinsic-height constraint, and the
                    // measurer is layered on top of both.
                    UiModifier columnModifier = ShapeModifiers.apply(LayoutHelpers.intrinsicHeight(
                            PaddingModifiers.paddingPartial(baseModifier, 0.0F, 8.0F, 1), IntrinsicMode.Max), measurer);
                    ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(TargetResolver.VERTICAL_TOP,
                            ComposableTokens.START, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentLocals();
                    UiModifier modifier = ModifierSupport.materialize(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    StringResources.update(ComposableTokens.SET_MEASURE_POLICY, composer, columnPolicy);
                    StringResources.update(ComposableTokens.SET_LOCALS, composer, locals);
                    Integer keyHashValue = keyHash;
                    StringResources.update(ComposableTokens.SET_KEY_HASH, composer, keyHashValue);
                    StringResources.applyKeyHash(composer);
                    StringResources.update(ComposableTokens.SET_MODIFIER, composer, modifier);
                    // Content is rendered with the box scope object even though this node uses a
                    // column policy.
                    content.render(boxScope, composer, 6);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Forwards icon, title and subtitle to IconRow.
            case 24: {
                VectorIcon icon = (VectorIcon) second;
                String title = (String) first;
                String subtitle = (String) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                CardWidgets.IconRow(icon, title, subtitle, composer, IntLiteral.updateFlags(1));
                return unit;
            }
            // Forwards dispatcher, callback and container to DispatcherRow with flags derived from
            // 385.
            case 25: {
                Dispatcher dispatcher = (Dispatcher) second;
                ContentModifier callback = (ContentModifier) third;
                ContentSlot container = (ContentSlot) first;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                DispatcherViews.DispatcherRow(dispatcher, callback, container, composer, IntLiteral.updateFlags(385));
                return unit;
            }
            // Only built by the dedicated constructor. It shows the current text and remembers two
            // handlers: one that writes into textState and one that combines onSubmit with onDone.
            case 26: {
                ValueState textState = (ValueState) second;
                ContentModifier onSubmit = (ContentModifier) third;
                ContentSlot onDone = (ContentSlot) first;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) option;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String text = (String) textState.getValue();
                    boolean stateChanged = composer.changed(textState);
                    Object remembered = composer.rememberedValue();
                    // The text updater is recreated only when textState changed. The combined
                    // action is recreated when either onSubmit or onDone changed, with both checks
                    // always evaluated.
                    if (stateChanged || remembered == empty) {
                        remembered = new TextUpdater(textState, (byte) 5);
                        composer.updateRememberedValue(remembered);
                    }
                    ContentModifier onTextChange = (ContentModifier) remembered;
                    boolean handlersChanged = composer.changed(onSubmit) | composer.changed(onDone);
                    Object rememberedAction = composer.rememberedValue();
                    if (handlersChanged || rememberedAction == empty) {
                        rememberedAction = new ChangeAction(onSubmit, onDone, (byte) 2);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    EventFields.EventTitleField(text, onTextChange, (ContentModifier) rememberedAction, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same field as case 26, but the caller supplies both handlers directly, with no
            // remembered wrappers.
            case 27: {
                String text = (String) second;
                ContentModifier onTextChange = (ContentModifier) first;
                ContentModifier onSubmit = (ContentModifier) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                EventFields.EventTitleField(text, onTextChange, onSubmit, composer, IntLiteral.updateFlags(1));
                return unit;
            }
            // Input is the target position as a Float; option must be a Float but its value is not
            // used.
            case 28: {
                // Scrolls by the distance between the target and the last applied offset.
                ScrollPosition position = (ScrollPosition) second;
                ScrollLogic scrollLogic = (ScrollLogic) first;
                Motion motion = (Motion) third;
                float target = (Float) input;
                ((Float) option).getClass();
                // The same reverseIfNeeded step is applied to the request before the scroll and to
                // the result after it. Assuming no reversal, offset 10 and target 25 request 15;
                // if only 12 is consumed the offset becomes 22, and the next call requests the
                // remaining 3.
                long delta = scrollLogic.toOffset(scrollLogic.reverseIfNeeded(target - position.offset));
                ScrollLogic motionLogic = motion.logic;
                float consumed = scrollLogic.reverseIfNeeded(
                        scrollLogic.toFloat(motionLogic.performScroll(motionLogic.scrollScope, delta, 1)));
                // Only the amount actually consumed is added, so a partly consumed scroll leaves
                // the difference to be requested again.
                position.offset += consumed;
                return unit;
            }
            // Handles every kind not listed above, forwarding region, click slot and modifier to
            // ClickableRegion.
            default: {
                Region region = (Region) second;
                ContentSlot onClick = (ContentSlot) first;
                UiModifier modifier = (UiModifier) third;
                UiComposer composer = (UiComposer) input;
                ((Integer) option).getClass();
                LayoutHelpers.ClickableRegion(region, onClick, modifier, composer, IntLiteral.updateFlags(1));
                return unit;
            }
        }
    }
}
