/*
 * Bundles thirty small callbacks behind one Transform. invoke reads kind, casts the three Object
 * captures and the single argument to the types that branch needs, and runs it. Branches 0 to 28
 * cover lifecycle observer registration, calendar day and month selection, scroll and fling
 * animation frames, text field changes, highlight and selection drawing, suggestion menu building,
 * permission-gated actions, focus search filtering, layer drawing with saved and restored draw
 * state, pointer target collection, semantics setup and date range formatting. Any other kind
 * closes a channel with a failure cause and drains it. The captures are final and set once by a
 * constructor, several of which fix kind and place their arguments in differing capture slots.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

// Shared lambda body; `kind` selects which case runs and the captures hold its arguments.
public final class LambdaRunner implements Transform {
    /**
     * Captures are typed only as Object and each branch casts them to what its kind expects, so
     * pairing a kind with mismatched captures fails with ClassCastException when invoke runs, not
     * at construction.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    /**
     * Fixed at construction; values 0 to 28 select their own case and any other value reaches the
     * default branch.
     */
    public final int kind;

    /**
     * Most cases return Unit.instance. Cases 0, 16, 21 and 25 return a disposal object, case 24
     * returns the formatted text, case 14 returns a Boolean or null and case 26 a handle or null.
     */
    @Override
    public final Object invoke(Object argument) {
        // Every throwable, checked or not, is caught and rethrown unchanged through sneakyThrow,
        // so a failing callback reaches the caller with its original type.
        try {
            int kind = this.kind;
            // Stays null unless a case assigns it; cases 13, 14 and 26 use it as their lookup
            // result or return value.
            Object result = null;
            boolean handled = false;
            // Used as the non-negative scroll direction in cases 9 and 17.
            int forward = 1;
            Unit unit = Unit.instance;
            Object third = this.thirdCapture;
            Object second = this.secondCapture;
            Object first = this.firstCapture;
            switch (kind) {
                case 0: {
                    LifecycleHolder owner = (LifecycleHolder) first;
                    Transform onEvent = (Transform) second;
                    ComposeBlock onDispose = (ComposeBlock) third;
                    // The observer built around onEvent is added to the owner's lifecycle right
                    // away, and the returned DisposeHandle is given onDispose, the owner and that
                    // same observer instance.
                    ObserverLambda observer = new ObserverLambda(0, onEvent);
                    owner.getLifecycle().addObserver(observer);
                    return new DisposeHandle(onDispose, owner, observer, 0);
                }
                case 1: {
                    SelectedDayHolder selectedDayHolder = (SelectedDayHolder) first;
                    CoroutineScope coroutineScope = (CoroutineScope) second;
                    ClickTarget clickTarget = (ClickTarget) third;
                    CalendarDay calendarDay = (CalendarDay) argument;
                    MutableFlowState selected = selectedDayHolder.state;
                    // The selected day is written before the ClickTask is launched on the scope,
                    // so the shared state already holds the new day when launch is called.
                    selected.updateState(null, calendarDay);
                    CommonHelpers.launch(coroutineScope, null, null, new ClickTask(clickTarget, null, 1), 3);
                    return unit;
                }
                case 2: {
                    ElapsedHolder elapsedHolder = (ElapsedHolder) first;
                    ScrollPosition scrollPosition = (ScrollPosition) second;
                    ElapsedHolder elapsedHolder2 = (ElapsedHolder) third;
                    AnimationRun animation = (AnimationRun) argument;
                    // dv is how far the animation moved since the previous frame: the animated
                    // value now minus the value stored last time. Example: stored 100 and animated
                    // 130 give dv 30.
                    float dv = ((Number) animation.value.getValue()).floatValue() - elapsedHolder.value;
                    float cDeltaToConsume = scrollPosition.offset.getFloatValue();
                    scrollPosition.scrollTo(cDeltaToConsume + dv);
                    // consumed is the offset change scrollTo actually produced, read back from the
                    // offset rather than assumed to equal dv.
                    float consumed = scrollPosition.offset.getFloatValue() - cDeltaToConsume;
                    // Both holders are updated on every frame, even one that cancels below, so the
                    // next delta starts from this frame's value and the latest velocity is kept.
                    elapsedHolder.value = ((Number) animation.value.getValue()).floatValue();
                    elapsedHolder2.value = ((Number) animation.getVelocity()).floatValue();
                    // Example: dv 30 with 20 consumed leaves 10, above 0.5, so the animation is
                    // cancelled; 29.8 consumed leaves 0.2 and it keeps running.
                    if (Math.abs(dv - consumed) > 0.5F) {
                        animation.cancelAnimation();
                    }
                    return unit;
                }
                case 3: {
                    ContentLambda contentLambda = (ContentLambda) first;
                    ComposeBlock composeBlock = (ComposeBlock) third;
                    ReadableState stateHolder = (StateHolder) second;
                    Uri uri = (Uri) argument;
                    // A null uri is ignored entirely and neither callback runs; otherwise the uri
                    // goes to contentLambda together with the current Set from stateHolder, and
                    // composeBlock runs after it.
                    if (uri != null) {
                        contentLambda.invoke(uri, (Set) stateHolder.getValue());
                        composeBlock.invoke();
                    }
                    return unit;
                }
                case 4: {
                    Transform transform = (Transform) second;
                    StateHolder stateHolder2 = (StateHolder) first;
                    StateHolder stateHolder3 = (StateHolder) third;
                    TextValue textValue = (TextValue) argument;
                    stateHolder2.setValue(textValue);
                    // The previous text is read before it is overwritten just below. Example:
                    // typing turns "ab" into "abc" and transform receives "abc"; moving the cursor
                    // in "abc" changes only the TextValue, so transform is not called.
                    boolean equalDefaultText = CommonHelpers.areEqual((String) stateHolder3.getValue(), textValue.annotatedText.text);
                    AnnotatedText annotatedText = textValue.annotatedText;
                    stateHolder3.setValue(annotatedText.text);
                    if (!equalDefaultText) {
                        transform.invoke(annotatedText.text);
                    }
                    return unit;
                }
                case 5: {
                    CoroutineScope coroutineScope = (CoroutineScope) first;
                    StateHolder stateHolder4 = (StateHolder) second;
                    ViewRequester viewRequester = (ViewRequester) third;
                    FocusChange reading = (FocusChange) argument;
                    // Only launches work: the FocusChange, state holder and requester go into a
                    // CalendarSyncLambda tagged 9, which runs inside the scope.
                    CommonHelpers.launch(coroutineScope, null, null, new CalendarSyncLambda(reading, stateHolder4, viewRequester, null, 9), 3);
                    return unit;
                }
                case 6: {
                    String s = (String) first;
                    CoroutineScope coroutineScope3 = (CoroutineScope) second;
                    ViewRequester viewRequester = (ViewRequester) third;
                    SemanticsReceiver semantics = (SemanticsReceiver) argument;
                    // The click action labelled with s is an ActionLambda tagged 14 that captures
                    // the scope and requester, so a click runs that lambda rather than this one.
                    SemanticsHelpers.setClickAction(semantics, s, new ActionLambda(14, coroutineScope3, viewRequester));
                    return unit;
                }
                case 7: {
                    CalendarSyncScope calendarSyncScope = (CalendarSyncScope) first;
                    Cancellable continuation = (Cancellable) second;
                    ScrollSession session = (ScrollSession) third;
                    float left = (Float) argument;
                    float direction;
                    // The sign follows reversed. When it is false, direction is -1 and a remaining
                    // distance of 50 becomes a scroll of -50. The consumed result is multiplied by
                    // the same direction afterwards, which gives it the same sign as left again.
                    if (calendarSyncScope.reversed) {
                        direction = 1.0F;
                    } else {
                        direction = -1.0F;
                    }
                    float scrollAmount = direction * left;
                    TimeSource scrollLogic = calendarSyncScope.scrollLogic;
                    // The amount passes through the scroll logic's toOffset and reverseIfNeeded
                    // and is performed by the session's own logic on its scroll scope; the result
                    // comes back through reverseIfNeeded and toFloat before the comparison.
                    long initVelocity = scrollLogic.reverseIfNeeded(scrollLogic.toOffset(scrollAmount));
                    TimeSource sessionLogic = session.logic;
                    float consumedAmount = scrollLogic.toFloat(scrollLogic.reverseIfNeeded(sessionLogic.performScroll(sessionLogic.scrollScope, initVelocity, 1))) * direction;
                    // Only magnitudes are compared. Example: left 50 with 30 consumed cancels the
                    // continuation with a message ending "(30.0 < 50.0)", while consuming all 50
                    // lets it continue.
                    if (Math.abs(consumedAmount) < Math.abs(left)) {
                        continuation.cancel(Exceptions.cancellation("Scroll animation cancelled because scroll was not consumed (" + consumedAmount + " < " + left + ")", null));
                    }
                    return unit;
                }
                case 8: {
                    TextLayoutController controller = (TextLayoutController) first;
                    TextValue textValue = (TextValue) second;
                    OffsetMapper offsetMapper = (OffsetMapper) third;
                    DrawingScope drawingScope = (DrawingScope) argument;
                    // Nothing is drawn until a layout result exists; without one the case returns
                    // at once.
                    LayoutResult layoutResult = controller.getLayoutResult();
                    if (layoutResult != null) {
                        DrawCanvas canvas = drawingScope.getDrawState().getCanvas();
                        long highlightRange = ((TextSpanRange) controller.highlightRange.getValue()).packed;
                        long fadedRange = ((TextSpanRange) controller.fadedRange.getValue()).packed;
                        TextLayout layout = layoutResult.layout;
                        ParagraphSet paragraphs = layout.paragraph;
                        LayoutInput input = layout.input;
                        HighlightPaint paint = controller.highlightPaint;
                        long bgColor = controller.highlightColor;
                        // At most one range is highlighted per draw: highlightRange wins, then
                        // fadedRange, then the field's own selection. Both ends are converted
                        // through offsetMapper, and a range whose ends map to the same offset
                        // draws nothing.
                        if (!TextSpanRange.isCollapsed(highlightRange)) {
                            paint.setColor(bgColor);
                            int start = offsetMapper.mapOffset(TextSpanRange.getMin(highlightRange));
                            int end = offsetMapper.mapOffset(TextSpanRange.getMax(highlightRange));
                            if (start != end) {
                                canvas.drawPath(layout.getPathForRange(start, end), paint);
                            }
                        } else if (!TextSpanRange.isCollapsed(fadedRange)) {
                            // The faded highlight uses the text style color, or Color2.Black when
                            // that color equals 16L, with its alpha scaled by 0.2; a color with
                            // alpha 1.0 is drawn at 0.2.
                            long color = input.style.getColor();
                            Color2 colorValue = new Color2(color);
                            Color2 textColor = null;
                            if (color != 16L) {
                                textColor = colorValue;
                            }
                            long baseColor;
                            if (textColor != null) {
                                baseColor = textColor.packedValue;
                            } else {
                                baseColor = Color2.Black;
                            }
                            paint.setColor(Color2.copy(Color2.alpha(baseColor) * 0.2F, baseColor));
                            int start = offsetMapper.mapOffset(TextSpanRange.getMin(fadedRange));
                            int end = offsetMapper.mapOffset(TextSpanRange.getMax(fadedRange));
                            if (start != end) {
                                canvas.drawPath(layout.getPathForRange(start, end), paint);
                            }
                        } else if (!TextSpanRange.isCollapsed(textValue.selection)) {
                            paint.setColor(bgColor);
                            long range = textValue.selection;
                            int start = offsetMapper.mapOffset(TextSpanRange.getMin(range));
                            int end = offsetMapper.mapOffset(TextSpanRange.getMax(range));
                            if (start != end) {
                                canvas.drawPath(layout.getPathForRange(start, end), paint);
                            }
                        }
                        // Clipping applies only when the layout overflows visually and overflow is
                        // not 3. canvas.save is paired with the restore in the finally block
                        // below, and that restore runs only when clip is true, so the canvas is
                        // restored only when it was saved.
                        boolean clip = layout.hasVisualOverflow() && input.overflow != 3;
                        if (clip) {
                            // Clip drawing to the laid-out text size
                            long size = layout.size;
                            long width = Float.floatToRawIntBits((int) (size >> 32));
                            BoundsRect bounds = Geometry.rectOf(0L,
                                    Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL | width << 32);
                            canvas.save();
                            DrawCanvas.clipRect(canvas, bounds);
                        }
                        // A missing decoration, shadow or draw style falls back to
                        // DecorationStyle.NONE, ShadowStyle.NONE or FillStyle.INSTANCE before
                        // painting.
                        SpanStyle spanStyle = input.style.spanStyle;
                        DecorationStyle decorationOrNull = spanStyle.decoration;
                        TextForeground foreground = spanStyle.foreground;
                        DecorationStyle decoration = decorationOrNull == null ? DecorationStyle.NONE : decorationOrNull;
                        ShadowStyle shadowOrNull = spanStyle.shadow;
                        ShadowStyle shadow = shadowOrNull == null ? ShadowStyle.NONE : shadowOrNull;
                        PaintStyle drawStyleOrNull = spanStyle.drawStyle;
                        PaintStyle drawStyle = drawStyleOrNull == null ? FillStyle.INSTANCE : drawStyleOrNull;
                        try {
                            ForegroundBrush brush = foreground.getBrush();
                            UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
                            // A foreground with a brush paints with that brush and its alpha;
                            // otherwise a plain color is used. UnspecifiedForeground is not asked
                            // for its values and gets alpha 1.0 or Color2.Black instead.
                            if (brush != null) {
                                ParagraphSet.paintWithBrush(paragraphs, canvas, brush,
                                        foreground != unspecified ? foreground.getAlpha() : 1.0F, shadow, decoration, drawStyle);
                            } else {
                                ParagraphSet.paintWithColor(paragraphs, canvas,
                                        foreground != unspecified ? foreground.getColor() : Color2.Black, shadow, decoration, drawStyle);
                            }
                        } finally {
                            if (clip) {
                                canvas.restore();
                            }
                        }
                        return unit;
                    }
                    return unit;
                }
                case 9: {
                    CalendarState calendarState = (CalendarState) first;
                    ReadableState currentDay = (ReadableState) second;
                    IntState scrollDirectionState = (IntState) third;
                    CalendarDay day = (CalendarDay) argument;
                    // A day before the current one gives -1; the same day or a later one gives
                    // forward, which is 1. The direction is stored before the selection changes.
                    int scrollDirection = day.compareTo((CalendarDay) currentDay.getValue()) < 0 ? -1 : forward;
                    scrollDirectionState.setIntValue(scrollDirection);
                    MutableFlowState selected = calendarState.selectedDay;
                    selected.updateState(null, day);
                    return unit;
                }
                case 10: {
                    ElapsedHolder elapsedHolder2 = (ElapsedHolder) first;
                    ScrollConsumer scrollConsumer = (ScrollConsumer) second;
                    ElapsedHolder elapsedHolder3 = (ElapsedHolder) third;
                    AnimationRun animation = (AnimationRun) argument;
                    float dv = ((Number) animation.value.getValue()).floatValue() - elapsedHolder2.value;
                    // Same frame-delta scheme as case 2, but the consumed amount is the return
                    // value of ScrollConsumer.consume instead of an offset read back.
                    float consumed = scrollConsumer.consume(dv);
                    elapsedHolder2.value = ((Number) animation.value.getValue()).floatValue();
                    elapsedHolder3.value = ((Number) animation.getVelocity()).floatValue();
                    if (Math.abs(dv - consumed) > 0.5F) {
                        animation.cancelAnimation();
                    }
                    return unit;
                }
                case 11: {
                    SuggestionMenu menu = (SuggestionMenu) first;
                    Context context = (Context) second;
                    SuggestionSelection selectedSuggestion = (SuggestionSelection) third;
                    MenuBuilder builder = (MenuBuilder) argument;
                    List suggestionItems = menu.items;
                    int size = suggestionItems.size();
                    // Items are walked by index in list order, so menu entries keep that order; an
                    // item of any other type adds nothing.
                    for (int index = 0; index < size; index++) {
                        SuggestionItem suggestionItem = (SuggestionItem) suggestionItems.get(index);
                        if (suggestionItem instanceof CustomSuggestion) {
                            CustomSuggestion customSuggestion = (CustomSuggestion) suggestionItem;
                            LabelLambda label = new LabelLambda(14, customSuggestion);
                            ComposableLambda icon;
                            // When iconRes is 0 no icon is attached; any other value builds an
                            // IconLambda tagged 2 wrapped in a ComposableLambda.
                            if (customSuggestion.iconRes == 0) {
                                icon = null;
                            } else {
                                IconLambda iconContent = new IconLambda(2, customSuggestion);
                                icon = new ComposableLambda(-1930700965, true, iconContent);
                            }
                            MenuBuilder.addItem(builder, label, icon, new ActionLambda(25, customSuggestion, selectedSuggestion), 6);
                        } else if (suggestionItem instanceof ClassificationSuggestion) {
                            ClassificationSuggestion classificationSuggestion = (ClassificationSuggestion) suggestionItem;
                            // Classification items are skipped completely when context is null,
                            // because their click handler is built from it.
                            if (context != null) {
                                int actionIndex = classificationSuggestion.actionIndex;
                                TextClassification textClassification = classificationSuggestion.classification;
                                Drawable drawable = classificationSuggestion.icon;
                                // A negative actionIndex uses the whole TextClassification for
                                // both label and click. Otherwise the RemoteAction at that index
                                // of getActions() is used, and an index past the end makes
                                // List.get throw.
                                if (actionIndex < 0) {
                                    ClassificationLabel label = new ClassificationLabel(10, textClassification);
                                    ComposableLambda icon;
                                    if (drawable != null) {
                                        IconLambda iconContent = new IconLambda(0, drawable);
                                        icon = new ComposableLambda(-1123224187, true, iconContent);
                                    } else {
                                        icon = null;
                                    }
                                    MenuBuilder.addItem(builder, label, icon, new ClassificationClick(9, context, textClassification), 6);
                                } else {
                                    RemoteAction action = (RemoteAction) textClassification.getActions().get(actionIndex);
                                    ClassificationLabel label = new ClassificationLabel(11, action);
                                    ComposableLambda icon;
                                    if (drawable != null) {
                                        IconLambda iconContent = new IconLambda(1, drawable);
                                        icon = new ComposableLambda(1106162332, true, iconContent);
                                    } else {
                                        icon = null;
                                    }
                                    MenuBuilder.addItem(builder, label, icon, new RemoteActionClick(1, action), 6);
                                }
                            }
                        } else if (suggestionItem instanceof SeparatorSuggestion) {
                            // Separators are added straight to builder.items instead of going
                            // through addItem.
                            builder.items.add(CommonHelpers.separator);
                        }
                    }
                    return unit;
                }
                case 12: {
                    ComposeBlock composeBlock2 = (ComposeBlock) third;
                    PermissionLauncher permissionLauncher = (PermissionLauncher) first;
                    StateHolder stateHolder6 = (StateHolder) second;
                    ComposeBlock it = (ComposeBlock) argument;
                    // When the captured check returns true, the action runs at once. Otherwise the
                    // action is stored in stateHolder6 and WRITE_CALENDAR is requested; this
                    // branch does not run the action after that.
                    if ((Boolean) composeBlock2.invoke()) {
                        it.invoke();
                    } else {
                        stateHolder6.setValue(it);
                        permissionLauncher.launch("android.permission.WRITE_CALENDAR");
                    }
                    return unit;
                }
                case 13: {
                    Iterable results = (List) first;
                    ContentLambda onResult = (ContentLambda) second;
                    ComposeBlock composeBlock3 = (ComposeBlock) third;
                    int index = (Integer) argument;
                    // Linear search for the first entry whose index equals the argument. With an
                    // empty list or no match, result stays null and composeBlock3 runs instead of
                    // onResult.
                    for (Object candidate : results) {
                        if (((ResultEntry) candidate).index == index) {
                            result = candidate;
                            break;
                        }
                    }
                    ResultEntry entry = (ResultEntry) result;
                    if (entry != null) {
                        onResult.invoke(entry.value, entry.index);
                    } else {
                        composeBlock3.invoke();
                    }
                    return unit;
                }
                case 14: {
                    FocusNode origin = (FocusNode) first;
                    FocusOwnerImpl focusOwner = (FocusOwnerImpl) third;
                    Transform transform2 = (Transform) second;
                    FocusNode candidate = (FocusNode) argument;
                    // There are three outcomes. A candidate equal to origin returns false without
                    // calling transform2. A candidate equal to the root reports an error and
                    // returns null, because result is still unset. Any other candidate returns the
                    // Boolean from transform2.
                    if (!CommonHelpers.areEqual(candidate, origin)) {
                        if (CommonHelpers.areEqual(candidate, focusOwner.root)) {
                            Errors.report("Focus search landed at the root.");
                            return result;
                        }
                        handled = (Boolean) transform2.invoke(candidate);
                    }
                    result = handled;
                    return result;
                }
                case 15: {
                    LayerContentScope contentScope = (LayerContentScope) first;
                    CanvasScope canvasScope = contentScope.canvasScope;
                    LayerNode layer = (LayerNode) third;
                    Transform transform2 = (Transform) second;
                    DrawingScope target = (DrawingScope) argument;
                    // currentLayer points at the captured layer only while this call runs; it is
                    // put back on both the normal path and the exception path.
                    LayerNode previousLayer = contentScope.currentLayer;
                    contentScope.currentLayer = layer;
                    try {
                        DensityInfo density = target.getDrawState().getDensity();
                        DirectionInfo direction = target.getDrawState().getDirection();
                        DrawCanvas canvas = target.getDrawState().getCanvas();
                        long size = target.getDrawState().getSize();
                        LayerHandle layerHandle = (LayerHandle) target.getDrawState().layer;
                        // The shared draw state's previous density, direction, canvas, size and
                        // layer are saved so the finally block can put all of them back after
                        // transform2 has drawn with the target's values.
                        DensityInfo previousDensity = canvasScope.drawState.getDensity();
                        DirectionInfo previousDirection = canvasScope.drawState.getDirection();
                        DrawCanvas previousCanvas = canvasScope.drawState.getCanvas();
                        long previousSize = canvasScope.drawState.getSize();
                        DrawState drawState = canvasScope.drawState;
                        LayerHandle previousLayerHandle = (LayerHandle) drawState.layer;
                        drawState.setDensity(density);
                        drawState.setDirection(direction);
                        drawState.setCanvas(canvas);
                        drawState.setSize(size);
                        drawState.layer = layerHandle;
                        // The target canvas is saved just before the content runs, and in the
                        // finally block it is restored before the draw state is reset.
                        canvas.save();
                        try {
                            transform2.invoke(contentScope);
                        } finally {
                            canvas.restore();
                            DrawState restored = canvasScope.drawState;
                            restored.setDensity(previousDensity);
                            restored.setDirection(previousDirection);
                            restored.setCanvas(previousCanvas);
                            restored.setSize(previousSize);
                            restored.layer = previousLayerHandle;
                        }
                        contentScope.currentLayer = previousLayer;
                        return unit;
                    } catch (Throwable t) {
                        contentScope.currentLayer = previousLayer;
                        throw t;
                    }
                }
                case 16: {
                    LifecycleHolder owner = (LifecycleHolder) first;
                    ValueHolder2 valueHolder2 = (ValueHolder2) third;
                    Transform transform3 = (Transform) second;
                    // disposeRef starts empty and the same instance goes to both the observer and
                    // the returned DisposeHandle, so they share one slot.
                    ValueRef disposeRef = new ValueRef();
                    LifecycleObserverLambda observer = new LifecycleObserverLambda(valueHolder2, disposeRef, transform3);
                    owner.getLifecycle().addObserver(observer);
                    return new DisposeHandle(owner, observer, disposeRef);
                }
                case 17: {
                    MonthCalendarState calendarState = (MonthCalendarState) first;
                    ReadableState visibleMonth = (ReadableState) second;
                    IntState scrollDirectionState = (IntState) third;
                    CalendarDay day = (CalendarDay) argument;
                    LocalDate date2 = day.date;
                    // The direction is written only when the day's month differs from the visible
                    // month: an earlier month gives -1 and a later one gives 1. Example: with
                    // March visible, a January day gives -1, and a March day leaves the direction
                    // unchanged.
                    YearMonthValue yearMonth = new YearMonthValue(date2.getYear(), day.getMonth());
                    if (!yearMonth.equals((YearMonthValue) visibleMonth.getValue())) {
                        YearMonthValue value = (YearMonthValue) visibleMonth.getValue();
                        int scrollDirection2 = yearMonth.yearMonth.compareTo(value.yearMonth) < 0 ? -1 : forward;
                        scrollDirectionState.setIntValue(scrollDirection2);
                    }
                    // The selection is always updated, but shownMonth is written only when the
                    // month actually differs, which avoids a redundant state write.
                    MutableFlowState selected = calendarState.selectedDay;
                    selected.updateState(null, day);
                    YearMonthValue yearMonth2 = new YearMonthValue(date2.getYear(), day.getMonth());
                    MutableFlowState shownMonth = calendarState.shownMonth;
                    if (!yearMonth2.equals(shownMonth.getValue())) {
                        shownMonth.updateState(null, yearMonth2);
                    }
                    return unit;
                }
                case 18: {
                    LongRef elapsed = (LongRef) first;
                    ValueRef phase = (ValueRef) second;
                    BooleanRef consumed = (BooleanRef) third;
                    // Resets the drag tracking: elapsed goes to 0, phase to Undecided and the
                    // consumed flag to false. The argument is not read.
                    elapsed.value = 0L;
                    phase.value = DragPhase.Undecided;
                    consumed.value = false;
                    return unit;
                }
                case 19: {
                    Set pointersInBounds = (Set) first;
                    PointerTargets measured = (PointerTargets) second;
                    ValueRef badTargetsRef = (ValueRef) third;
                    // Only pointers in the bounds set are checked. The targets stored for such a
                    // pointer are either one PointerTarget or a PackedSet of them, and each one
                    // found is appended to a list that badTargetsRef creates on first use.
                    if (pointersInBounds.contains(argument)) {
                        Object targets = measured.targets.get(argument);
                        if (targets != null) {
                            if (targets instanceof PackedSet) {
                                PackedSet packedSet = (PackedSet) targets;
                                Object[] elements = packedSet.elements;
                                long[] metadata = packedSet.metadata;
                                // last is metadata.length - 2, so three metadata words walk groups
                                // 0 and 1, and fewer than two words walk nothing.
                                int last = metadata.length - 2;
                                if (last >= 0) {
                                    int group = 0;
                                    // Walk the metadata groups; each byte below 0x80 marks an occupied slot
                                    while (true) {
                                        long slot = metadata[group];
                                        // Combines each byte's top bit with its inverted lowest
                                        // bit and compares the result with a fixed pattern; only
                                        // groups that differ from it are scanned slot by slot, and
                                        // the rest are skipped whole.
                                        if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                            // The final group scans 7 slots and every earlier
                                            // group 8. When group equals last, ~0 >>> 31 is 1 and
                                            // gives 7; for any smaller group the difference is
                                            // negative, its inverse is non-negative and the shift
                                            // gives 0.
                                            int bitCount = 8 - (~(group - last) >>> 31);
                                            for (int slotIndex = 0; slotIndex < bitCount; slotIndex++) {
                                                if ((0xffL & slot) < 128L) {
                                                    // Each group covers eight elements, so slot 2 of
                                                    // group 1 reads elements[10].
                                                    PointerTarget pointerTarget = (PointerTarget) elements[(group << 3) + slotIndex];
                                                    if (badTargetsRef.value == null) {
                                                        badTargetsRef.value = new ArrayList<>();
                                                    }
                                                    ((List) badTargetsRef.value).add(pointerTarget);
                                                }
                                                // Shifting by 8 moves the next slot's byte into the
                                                // low bits for the < 128 test.
                                                slot >>= 8;
                                            }
                                            // Only the last group has a short count, so the walk
                                            // ends there.
                                            if (bitCount != 8) {
                                                return unit;
                                            }
                                        }
                                        if (group == last) {
                                            return unit;
                                        }
                                        group++;
                                    }
                                }
                            } else {
                                PointerTarget pointerTarget = (PointerTarget) targets;
                                if (badTargetsRef.value == null) {
                                    badTargetsRef.value = new ArrayList<>();
                                }
                                ((List) badTargetsRef.value).add(pointerTarget);
                            }
                        }
                    }
                    return unit;
                }
                case 20: {
                    String description = (String) first;
                    ClickTarget clickTarget = (ClickTarget) second;
                    CoroutineScope coroutineScope = (CoroutineScope) third;
                    SemanticsReceiver semantics = (SemanticsReceiver) argument;
                    // The content description is always set; the click action is added only when
                    // clickTarget is enabled at the moment this runs.
                    SemanticsHelpers.setContentDescription(semantics, description);
                    if (clickTarget.isEnabled()) {
                        ClickActionLambda onClick = new ClickActionLambda(clickTarget, coroutineScope);
                        semantics.set(SemanticsKeys.clickAction, new SemanticsAction(null, onClick));
                    }
                    return unit;
                }
                case 21: {
                    LifecycleHolder owner = (LifecycleHolder) first;
                    Context context2 = (Context) second;
                    StateHolder stateHolder8 = (StateHolder) third;
                    // The observer tagged 0 is added to the owner's lifecycle now, and the
                    // DisposeAction tagged 4 receives the owner and that same observer.
                    PermissionObserver observer = new PermissionObserver(0, context2, stateHolder8);
                    owner.getLifecycle().addObserver(observer);
                    return new DisposeAction(4, owner, observer);
                }
                case 22: {
                    SyncSettingsViewModel settings2 = (SyncSettingsViewModel) first;
                    Context context3 = (Context) second;
                    PermissionLauncher permissionLauncher = (PermissionLauncher) third;
                    boolean backgroundSync = (Boolean) argument;
                    // The setting is saved on the view model's scope whatever the permission
                    // outcome turns out to be.
                    CommonHelpers.launch(ViewModelScopes.getScope(settings2), null, null, new SettingsUpdateTask(settings2, backgroundSync, null, 6), 3);
                    // The notification permission is requested only when background sync is being
                    // turned on, the device runs API 33 or later, and the check returns something
                    // other than 0.
                    if (backgroundSync && Build.VERSION.SDK_INT >= 33
                            && AgendaUiUtils.checkPermissionGranted(context3, "android.permission.POST_NOTIFICATIONS") != 0) {
                        permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    }
                    return unit;
                }
                case 23: {
                    ValueSupplier labelSizeSupplier = (ValueSupplier) first;
                    Padding padding = (Padding) second;
                    HorizontalAlignment alignment = (HorizontalAlignment) third;
                    LayerContentScope contentScope = (LayerContentScope) argument;
                    // The label size is packed with the width's float bits in the upper 32 bits
                    // and the height's in the lower 32. A zero or negative width draws the content
                    // with no clipping.
                    long labelSize = ((PackedSize) labelSizeSupplier.get()).packed;
                    float labelWidth = Float.intBitsToFloat((int) (labelSize >> 32));
                    if (labelWidth > 0.0F) {
                        float gap = contentScope.toPx(4.0F);
                        CanvasScope canvasScope = contentScope.canvasScope;
                        float paddingStartPx = contentScope.toPx(padding.calculateStart(contentScope.getLayoutDirection()));
                        float paddingEndPx = contentScope.toPx(padding.calculateEnd(contentScope.getLayoutDirection()));
                        // labelStart is where the alignment places the rounded label width inside
                        // the canvas width minus both paddings, moved right by the start padding.
                        float labelStart = alignment.align(FormatUtils.roundToInt(labelWidth),
                                FormatUtils.roundToInt(Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - paddingStartPx - paddingEndPx),
                                contentScope.getLayoutDirection()) + paddingStartPx;
                        float halfWidth = labelWidth / 2.0F;
                        float xCenter = labelStart + halfWidth;
                        // Since xCenter - halfWidth equals labelStart, the span covers the label
                        // plus a gap on each side, clamped to 0 and the canvas width. Example:
                        // labelStart 16, width 40 and gap 4 on a 50-wide canvas give xLeft 12, and
                        // xRight is clamped from 60 to 50.
                        float labelStartX = xCenter - halfWidth - gap;
                        float xLeft = labelStartX < 0.0F ? 0.0F : labelStartX;
                        float labelEndX = xCenter + halfWidth + gap;
                        float width = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32));
                        float xRight = labelEndX > width ? width : labelEndX;
                        float labelHeight = Float.intBitsToFloat((int) (labelSize & 0xffffffffL));
                        // The vertical span is centered on y 0 and runs from minus to plus half
                        // the label height.
                        float topY = -labelHeight / 2.0F;
                        float bottomY = labelHeight / 2.0F;
                        DrawState drawState = canvasScope.drawState;
                        long previousSize = drawState.getSize();
                        drawState.getCanvas().save();
                        try {
                            ((DrawTransform) drawState.transform).clipRect(xLeft, topY, xRight, bottomY, 0);
                            contentScope.drawContent();
                        } finally {
                            // Runs in finally, so it is reached with the size saved above even
                            // when drawContent throws.
                            DrawHelpers.restore(drawState, previousSize);
                        }
                    } else {
                        contentScope.drawContent();
                    }
                    return unit;
                }
                case 24: {
                    CalendarDay day = (CalendarDay) first;
                    ThemeMode themeMode = (ThemeMode) second;
                    Locale locale = (Locale) third;
                    CalendarStrings strings = (CalendarStrings) argument;
                    // The end day is the start plus the period length minus one. A 7-day period
                    // starting on the 10th ends on the 16th, and a one-day period formats the same
                    // day at both ends.
                    int lastOffset = CalendarUiHelpers.daysInPeriod(strings, day, themeMode) - 1;
                    return CalendarUiHelpers.formatDateRange(strings, day, DayMath.plus(day, lastOffset, DateUnit.DAY), locale, true);
                }
                case 25: {
                    ListenerRegistry registry = (ListenerRegistry) first;
                    Context context4 = (Context) second;
                    StateHolder stateHolder9 = (StateHolder) third;
                    // Same shape as case 21, but the observer, tagged 1, is registered on a
                    // ListenerRegistry, and the returned DisposeAction is tagged 6.
                    PermissionObserver observer = new PermissionObserver(1, context4, stateHolder9);
                    registry.register(observer);
                    return new DisposeAction(6, registry, observer);
                }
                case 26: {
                    SaveableRegistry saveableRegistry = (SaveableRegistry) first;
                    RegistryEntry dispose = (RegistryEntry) third;
                    Object key = this.secondCapture;
                    KeyMap entries = saveableRegistry.entries;
                    // A key may be registered only once. A new key is removed from pending, stored
                    // with its entry and returned as a DisposeHandle tagged 3; a repeated key goes
                    // to SelectionAdjustment.fail and result stays null.
                    if (!entries.containsKey(key)) {
                        saveableRegistry.pending.remove(key);
                        entries.put(key, dispose);
                        result = new DisposeHandle(saveableRegistry, key, dispose, 3);
                    } else {
                        SelectionAdjustment.fail("Key ", key, " was used multiple times ");
                    }
                    return result;
                }
                case 27: {
                    Context context5 = (Context) first;
                    PermissionLauncher permissionLauncher = (PermissionLauncher) second;
                    StateHolder stateHolder10 = (StateHolder) third;
                    ComposeBlock it4 = (ComposeBlock) argument;
                    // Same flow as case 12, except the permission is checked here: a result of 0
                    // runs the action now, and anything else stores it and launches the request.
                    if (AgendaUiUtils.checkPermissionGranted(context5, "android.permission.WRITE_CALENDAR") == 0) {
                        it4.invoke();
                    } else {
                        stateHolder10.setValue(it4);
                        permissionLauncher.launch("android.permission.WRITE_CALENDAR");
                    }
                    return unit;
                }
                case 28: {
                    SelectionHandle selectionHandle = (SelectionHandle) first;
                    SelectionAdjustment adjustment = (SelectionAdjustment) second;
                    BooleanRef isInSelectionStartHandleGroup = (BooleanRef) third;
                    EventSlot startSlot = (EventSlot) argument;
                    long startOffset = startSlot.position;
                    TextSelectionState textFieldSelectionState = (TextSelectionState) selectionHandle.owner;
                    // The drag starts only for an active state with non-empty text whose layout
                    // controller has a layout result. In that case the event is consumed and the
                    // start-handle flag is set; otherwise neither happens.
                    if (textFieldSelectionState.isActive() && textFieldSelectionState.getTextValue().annotatedText.text.length() != 0) {
                        TextLayoutController controller = textFieldSelectionState.layoutController;
                        if (controller != null && controller.getLayoutResult() != null) {
                            selectionHandle.drag(textFieldSelectionState.getTextValue(), startOffset, false, adjustment);
                            handled = true;
                        }
                    }
                    if (handled) {
                        startSlot.consume();
                        isInSelectionStartHandleGroup.value = true;
                    }
                    return unit;
                }
                default: {
                    ErrorCallback errorCallback = (ErrorCallback) first;
                    ChannelHolder channelHolder = (ChannelHolder) second;
                    LambdaFactoryE onUndelivered = (LambdaFactoryE) third;
                    Throwable cause = (Throwable) argument;
                    // The error callback runs first, then the channel is closed with the same
                    // cause. Buffered elements are then received one at a time and each goes to
                    // onUndelivered with that cause, until getOrNull yields null.
                    errorCallback.invoke(cause);
                    BufferedChannel channel = (BufferedChannel) channelHolder.channel;
                    channel.close(cause, false);
                    while (true) {
                        Object element = ChannelResults.getOrNull(channel.tryReceive());
                        if (element == null) {
                            return unit;
                        }
                        onUndelivered.handle(element, cause);
                    }
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow itself throws; the throw in front only lets Java treat the catch block
            // as ending here.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a case 12 runner: the check goes to the third capture, the launcher to the first and
     * the pending-action holder to the second.
     */
    public LambdaRunner(ComposeBlock permissionCheck, PermissionLauncher permissionLauncher, StateHolder pendingAction) {
        this.kind = 12;
        this.thirdCapture = permissionCheck;
        this.firstCapture = permissionLauncher;
        this.secondCapture = pendingAction;
    }

    /**
     * Builds a case 7 runner; the ScrollOptions argument is not stored.
     */
    public LambdaRunner(CalendarSyncScope calendarSyncScope, ScrollOptions ignored, Cancellable continuation, ScrollSession session) {
        this.kind = 7;
        this.firstCapture = calendarSyncScope;
        this.secondCapture = continuation;
        this.thirdCapture = session;
    }

    /**
     * Builds a case 4 runner: the callback goes to the second capture, the TextValue holder to the
     * first and the text holder to the third.
     */
    public LambdaRunner(Transform onTextChange, StateHolder valueState, StateHolder textState) {
        this.kind = 4;
        this.secondCapture = onTextChange;
        this.firstCapture = valueState;
        this.thirdCapture = textState;
    }

    /**
     * Builds a case 10 runner; the FlingOptions argument is not stored.
     */
    public LambdaRunner(ElapsedHolder previousValue, ScrollConsumer scrollConsumer, ElapsedHolder velocity, FlingOptions ignored) {
        this.kind = 10;
        this.firstCapture = previousValue;
        this.secondCapture = scrollConsumer;
        this.thirdCapture = velocity;
    }

    /**
     * Takes its captures in first, third, second order, unlike the constructor below; the boolean
     * is not stored.
     */
    public LambdaRunner(int kind, Object first, Object third, Object second, boolean unused) {
        this.kind = kind;
        this.firstCapture = first;
        this.thirdCapture = third;
        this.secondCapture = second;
    }

    /**
     * Stores the captures in the order given.
     */
    public LambdaRunner(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates exactly as it was; no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
