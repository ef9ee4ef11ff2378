// ComposeHelpers members that nothing in the build uses and that need names existing nowhere; they wait here as unreached code.

package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;
    /**
     * Null is swapped for SharedDefaults.NULL_VALUE, so the StaticValueHolder never stores null.
     * wrapNullable(null) and wrapNullable(NULL_VALUE) therefore hold the same object, while any
     * other value is stored as passed.
     */
    public static final StaticValueHolder wrapNullable(Object value) {
        return new StaticValueHolder(value == null ? SharedDefaults.NULL_VALUE : value);
    }

    /**
     * Each of these ComposableLambda constants pairs a fixed key with false as the second argument
     * and a body chosen by a numeric tag. rememberRestartableFunction and
     * rememberRestartableLambda below pass true in that position instead.
     */
    public static final ComposableLambda fadeInSpec = new ComposableLambda(-1572729153, false, new RowContentLambdas(22, (byte) 0));

    public static final ComposableLambda fadeOutSpec = new ComposableLambda(1384308904, false, new RowContentLambdas(23, (byte) 0));

    public static final ComposableLambda slideSpec = new ComposableLambda(-2119756006, false, new TextContentLambdas(10));

    public static final ComposableLambda scaleSpec = new ComposableLambda(472243739, false, new ItemContentLambdas(22));

    public static final ComposableLambda sizeSpec = new ComposableLambda(-1394865486, false, new ItemContentLambdas(23));

    public static final ComposableLambda expandSpec = new ComposableLambda(-1314537673, false, new IconContentLambdas(17));

    /**
     * ScreenContentLambdas tags 11 through 24 are spread over the constants from here on, each tag
     * used exactly once.
     */
    public static final ComposableLambda shrinkSpec = new ComposableLambda(212111278, false, new ScreenContentLambdas(11));

    public static final ComposableLambda colorSpec = new ComposableLambda(501179045, false, new ScreenContentLambdas(20));

    public static final ComposableLambda offsetSpec = new ComposableLambda(-539112794, false, new ScreenContentLambdas(21));

    public static final ComposableLambda floatSpec = new ComposableLambda(-1579404633, false, new ScreenContentLambdas(22));

    public static final ComposableLambda intSpec = new ComposableLambda(1675270824, false, new ScreenContentLambdas(23));

    public static final ComposableLambda rectSpec = new ComposableLambda(634978985, false, new ScreenContentLambdas(24));

    public static final ComposableLambda dpSpec = new ComposableLambda(-405312854, false, new ScreenContentLambdas(12));

    public static final ComposableLambda sizeDpSpec = new ComposableLambda(-1445604693, false, new ScreenContentLambdas(13));

    public static final ComposableLambda offsetDpSpec = new ComposableLambda(1809070764, false, new ScreenContentLambdas(14));

    public static final ComposableLambda boundsSpec = new ComposableLambda(19925892, false, new ScreenContentLambdas(15));

    public static final ComposableLambda tweenSpec = new ComposableLambda(-1389224567, false, new ScreenContentLambdas(16));

    public static final ComposableLambda springSpec = new ComposableLambda(2082973126, false, new ScreenContentLambdas(17));

    public static final ComposableLambda keyframeSpec = new ComposableLambda(-1883289627, false, new ScreenContentLambdas(18));

    public static final ComposableLambda repeatSpec = new ComposableLambda(-586066369, false, new ScreenContentLambdas(19));

    public static final ComposableLambda snapSpec = new ComposableLambda(-1729994224, false, new NodeLambdas(5));

    public static final ComposableLambda delaySpec = new ComposableLambda(1460147005, false, new NodeLambdas(6));

    /**
     * SymbolToken pairs a label with 4, and all four tokens in this class (UNDEFINED,
     * REUSABLE_CLAIMED, NONE, PENDING) pass that same 4.
     */
    public static final SymbolToken undefinedToken = new SymbolToken("UNDEFINED", 4);

    public static final SymbolToken reusableClaimedToken = new SymbolToken("REUSABLE_CLAIMED", 4);

    public static final StateFactory scratchPool = new StateFactory(9);

    public static final PointerIconType defaultPointerIcon = new PointerIconType(1000);

    static {
        new PointerIconType(1007);
    }

    public static final PointerIconType textPointerIcon = new PointerIconType(1008);

    public static final PointerIconType handPointerIcon = new PointerIconType(1002);

    /**
     * The five ModifierConfig constants share 8 as their first argument. Each pairs ValueLambdas
     * tag n with ReverseValueLambdas tag n + 5, running from 12/17 through 16/21.
     */
    public static final ModifierConfig textOverflow = new ModifierConfig(8,
            new ValueLambdas(12),
            new ReverseValueLambdas(17)
    );

    public static final ModifierConfig textAlign = new ModifierConfig(8,
            new ValueLambdas(13),
            new ReverseValueLambdas(18)
    );

    public static final ModifierConfig paddingX = new ModifierConfig(8,
            new ValueLambdas(14),
            new ReverseValueLambdas(19)
    );

    public static final ModifierConfig paddingY = new ModifierConfig(8,
            new ValueLambdas(15),
            new ReverseValueLambdas(20)
    );

    public static final ModifierConfig notifyParent = new ModifierConfig(8,
            new ValueLambdas(16),
            new ReverseValueLambdas(21)
    );

    public static final SemanticsPropertyKey testTagsKey = new SemanticsPropertyKey(
            "TestTagsAsResourceId", false, new MergeLambdas(3)
    );

    /**
     * Of the three semantics keys, this is the only one built with true and the only one whose
     * lambda is a ValueLambdas rather than a MergeLambdas.
     */
    public static final SemanticsPropertyKey accessibilityClassNameKey = new SemanticsPropertyKey(
            "AccessibilityClassName", true,
            new ValueLambdas(25)
    );

    public static final SemanticsPropertyKey credentialRequestKey = new SemanticsPropertyKey(
            "CredentialRequest", false, new MergeLambdas(4)
    );

    public static final SymbolToken noneToken = new SymbolToken("NONE", 4);

    public static final SymbolToken pendingToken = new SymbolToken("PENDING", 4);

    public static final PointerIconType extraPointerIcon = new PointerIconType(1022);

    /**
     * Resumes continuation with result. A DispatchingContinuation either goes through its
     * dispatcher or, when no dispatch is needed, runs inside the current event loop. Any other
     * continuation is resumed directly at the end.
     */
    public static final void dispatchResume(ContinuationRef continuation, Object result) {
        if (continuation instanceof DispatchingContinuation) {
            DispatchingContinuation dispatcher = (DispatchingContinuation) continuation;
            Dispatcher interceptor = dispatcher.dispatcher;
            BaseContinuation cont = dispatcher.continuation;
            // A failure is turned into a FailedResult (with false) only for the state stored on
            // the dispatcher; the inline path further down still resumes with the raw result.
            Throwable err = ResultUtils.exceptionOrNull(result);
            Object bodyResult;
            if (err == null) {
                bodyResult = result;
            } else {
                bodyResult = new FailedResult(err, false);
            }
            // When dispatch is needed, the converted result and resume mode 1 are written onto the
            // dispatcher before it is handed over as the Runnable, so that state is in place
            // before the dispatched run reads it.
            if (isDispatchNeeded(interceptor, cont.getContext())) {
                dispatcher.pendingState = bodyResult;
                dispatcher.resumeMode = 1;
                dispatchSafely(interceptor, cont.getContext(), dispatcher);
                return;
            }
            EventLoop eventLoop = EventLoopHolder.current();
            // 4294967296 is 2^32. At or above it, the continuation is queued with
            // dispatchUnconfined instead of running on this stack, again with pendingState and
            // mode 1 set first. Below it, the body runs inline between incrementUseCount(true) and
            // decrementUseCount(true).
            if (eventLoop.useCount >= 4294967296L) {
                dispatcher.pendingState = bodyResult;
                dispatcher.resumeMode = 1;
                eventLoop.dispatchUnconfined(dispatcher);
            } else {
                eventLoop.incrementUseCount(true);
                try {
                    JobHandle ambientJob = (JobHandle) cont.getContext().get(SharedKeys.jobKey);
                    // An inactive job in the context cuts the resume short. The continuation gets
                    // a failure built from the job's cancellation exception, and result is never
                    // delivered.
                    if (ambientJob != null && !ambientJob.isActive()) {
                        dispatcher.resumeWith(CoroutineUtils.createFailure(ambientJob.getCancellationException()));
                    } else {
                        Object ctxId = dispatcher.countOrElement;
                        ContextElements coroutineContext = cont.getContext();
                        // Thread context elements are installed for the resume. When
                        // updateThreadContext returns anything but NO_THREAD_ELEMENTS, an
                        // UndispatchedCompletion is looked up and may take part in the restore.
                        Object key = ThreadContextUtils.updateThreadContext(coroutineContext, ctxId);
                        UndispatchedCompletion completion;
                        if (key != ThreadContextUtils.NO_THREAD_ELEMENTS) {
                            completion = ComposeInternals.undispatchedCompletion(cont, coroutineContext, key);
                        } else {
                            completion = null;
                        }
                        try {
                            cont.resumeWith(result);
                        } finally {
                            // The restore in finally runs unless a completion exists and its
                            // clearThreadContext() returns false, so the earlier thread context
                            // comes back even when resumeWith throws.
                            if (completion == null || completion.clearThreadContext()) {
                                ThreadContextUtils.restoreThreadContext(coroutineContext, key);
                            }
                        }
                    }
                    // Drain the unconfined queue before leaving the event loop.
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (Throwable t) {
                    // Any Throwable from the body or the queue drain goes to handleFatal. If
                    // handleFatal itself throws, the use count is decremented before rethrowing,
                    // so the count stays balanced on that path too.
                    try {
                        dispatcher.handleFatal(t);
                    } catch (Throwable fatal) {
                        eventLoop.decrementUseCount(true);
                        throw fatal;
                    }
                }
                // This decrement is reached after a normal run and after handleFatal returns,
                // matching the single increment above.
                eventLoop.decrementUseCount(true);
            }
            return;
        }
        // A continuation that is not a DispatchingContinuation skips all of the above and is
        // resumed with the untouched result.
        continuation.resumeWith(result);
    }

    /**
     * Any Throwable from dispatch is wrapped in a DispatchException carrying the dispatcher and
     * the context, and what sneakyThrow returns is thrown. isDispatchNeeded below wraps its
     * failures the same way.
     */
    public static final void dispatchSafely(Dispatcher interceptor, ContextElements job, Runnable runnable) {
        try {
            interceptor.dispatch(job, runnable);
        } catch (Throwable e) {
            throw sneakyThrow(new DispatchException(e, interceptor, job));
        }
    }

    public static final boolean isDispatchNeeded(Dispatcher interceptor, ContextElements job) {
        try {
            return interceptor.isDispatchNeeded(job);
        } catch (Throwable e) {
            throw sneakyThrow(new DispatchException(e, interceptor, job));
        }
    }

    public static final EnterExitState resolveTransitionState(AnimationTransition transition, Transform visible, Object targetValue, Composer composer) {
        // The movable group is keyed by the transition object. The seeking and non-seeking
        // branches open replace groups with different keys, so each branch keeps its own group
        // content.
        composer.startMovableGroup(-422486566, transition);
        boolean seeking = transition.isSeeking();
        EnterExitState state = EnterExitState.PostExit;
        EnterExitState visibleState = EnterExitState.Visible;
        EnterExitState preEnter = EnterExitState.PreEnter;
        // Visible wins whenever the predicate holds for targetValue. While seeking, nothing is
        // remembered: a failing target gives PreEnter if the current state also fails the
        // predicate, and PostExit otherwise.
        if (seeking) {
            composer.startReplaceGroup(-212166497);
            composer.endGroup(false);
            if ((Boolean) visible.invoke(targetValue)) {
                state = visibleState;
            } else if (!(Boolean) visible.invoke(transition.getCurrentState())) {
                state = preEnter;
            }
        } else {
            composer.startReplaceGroup(-211886815);
            // Outside seeking, a remembered Boolean records whether the current or pending state
            // has ever passed the predicate. It only flips to true and is never reset in this
            // method.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerConstants.EMPTY) {
                remembered = StateFactories.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableValueState hasBeenVisible = (MutableValueState) remembered;
            Object pending = transition.pendingState.getValue();
            if ((Boolean) visible.invoke(transition.getCurrentState()) || pending != null && (Boolean) visible.invoke(pending)) {
                hasBeenVisible.setValue(Boolean.TRUE);
            }
            if ((Boolean) visible.invoke(targetValue)) {
                state = visibleState;
            } else if (pending != null && (Boolean) visible.invoke(pending) || !(Boolean) hasBeenVisible.getValue()) {
                state = preEnter;
            }
            composer.endGroup(false);
        }
        composer.endGroup(false);
        return state;
    }

    /**
     * Appends a ListenerElement wrapping listener after the existing chain. thenStateElement,
     * thenActionElement, thenCallbackElement and thenObserverElement below follow the same pattern
     * with their own element classes.
     */
    public static final FlowHandle animateWithListener(FlowHandle modifier, ListenerCallback listener) {
        return modifier.then(new ListenerElement(listener));
    }

    public static final void drawSelectableBox(CalendarDay day, CalendarDay otherDay, Transform onSelect, Composer composer, int changed) {
        day.getClass();
        otherDay.getClass();
        onSelect.getClass();
        composer.startRestartGroup(88749305);
        int dirty;
        // Each parameter owns three bits of the flags: day bits 1-3, otherDay bits 4-6 (0x30) and
        // onSelect bits 7-9 (0x180). A slot the caller left at zero is filled here with 4, 32 or
        // 256 when changedInstance reports a change, and 2, 16 or 128 otherwise. Bit 0 passes
        // through from changed.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(day) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(otherDay) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 256 : 128;
        }
        // Mask 0x93 keeps bit 0 and the 'unchanged' bit of each slot. It equals 146 (2 + 16 + 128)
        // only when all three arguments are unchanged and bit 0 is clear, which is the only case
        // where shouldExecute's second argument is false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            long surfaceColor = ((ThemeValues) composer.consume(ThemeLocals.localTheme)).colorScheme.surface;
            FlowHandle modifier = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F);
            // (dirty & 0x380) == 256 means onSelect's slot reads changed. The single | makes
            // changedInstance(day) run every time, and either result rebuilds the ClickLambdas, so
            // the click handler picks up the current day and callback.
            boolean invalid = (dirty & 0x380) == 256 | composer.changedInstance(day);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == ComposerConstants.EMPTY) {
                onClick = new ClickLambdas(onSelect, day, 0);
                composer.updateRememberedValue(onClick);
            }
            Surfaces.surface(CalendarComposeKt.clickable(modifier, false, null, null, (ComposeBlock) onClick, 15), null,
                    surfaceColor, 0L, 0.0F,
                    rememberRestartableLambda(861241940, new CardLambdas(1, day, otherDay), composer),
                    composer, 12582912, 122);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block re-invokes with the original changed value, not dirty, so the next run
        // compares each argument again.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SelectableBoxRestart(day, otherDay, onSelect, changed, 0);
        }
    }

    public static final void drawLabelText(String text, ComposeBlock onClick, Composer composer, int changed) {
        text.getClass();
        onClick.getClass();
        composer.startRestartGroup(-1735653005);
        // Unlike drawSelectableBox, both slots are always computed whatever changed holds: text in
        // bits 1-3 (4 or 2) and onClick in bits 4-6 (32 or 16). Skipping then needs 18 under mask
        // 0x13, that is, both unchanged with bit 0 clear.
        int dirty = (composer.changed(text) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            RoundedShape shape = CornerShapes.rounded(22.0F);
            // The surface fills the width, is padded by 16 and 4, is clickable with onClick and
            // takes a 22 rounded shape. The text is drawn by the LabelLambdas content.
            CalendarUiKt.ColoredSurface(
                    CalendarComposeKt.clickable(
                            CalendarComposeKt2.padSymmetric(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 16.0F, 4.0F),
                            false, null, null, onClick, 15),
                    shape,
                    null,
                    null,
                    rememberRestartableLambda(-486792255, new LabelLambdas(text, 0), composer),
                    composer,
                    196608,
                    28
            );
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new CardLambdas(text, onClick, changed, 2);
        }
    }

    public static final void drawListItem(LabelItem item, CalendarDay day, ZoneInfo zone, ListItemStyle style, boolean dimmed, FlowHandle modifier, ComposeBlock onClick, Composer composer, int changed, int defaults) {
        item.getClass();
        day.getClass();
        zone.getClass();
        onClick.getClass();
        composer.startRestartGroup(-1356964396);
        // item, day, zone, style and dimmed are always compared and take slots 0 to 4 (bits 1-15).
        // style is compared by its ordinal, so the same enum constant always counts as unchanged.
        int base = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changedInstance(day) ? 32 : 16)
                | (composer.changedInstance(zone) ? 256 : 128) | (composer.changedInt(style.ordinal()) ? 2048 : 1024)
                | (composer.changedBoolean(dimmed) ? 16384 : 8192);
        // Bit 0x20 of defaults marks modifier (parameter 5) as defaulted. Its slot is then set to
        // 0x30000 without comparing, and EmptyModifier replaces it once the body runs.
        int modifierDefault = defaults & 0x20;
        int dirty;
        FlowHandle actualModifier;
        if (modifierDefault != 0) {
            dirty = base | 0x30000;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            dirty = base | (composer.changed(modifier) ? 131072 : 65536);
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 1048576 : 524288;
        }
        // Mask 0x92493 covers bit 0 and the low bit of all seven slots. 599186 is that mask
        // without bit 0, so execution can only be skipped when every argument reports unchanged.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            if (modifierDefault != 0) {
                actualModifier = EmptyModifier.INSTANCE;
            }
            boolean dark = CalendarUiKt.isSystemDark(composer);
            boolean dynamicColor = (Boolean) composer.consume(ColorLocals.localDynamicColor);
            composer.startReplaceGroup(1627283175);
            String title = item.title;
            // A blank title shows string resource 2131820801 instead.
            if (StringOps.isBlank(title)) {
                title = CoroutineUtils.stringResource(2131820801, composer);
            }
            composer.endGroup(false);
            // Dimmed rows are drawn at 0.4 alpha on top of whichever modifier is in use.
            FlowHandle rowModifier = dimmed ? SharedDefaults.alpha(actualModifier, 0.4F) : actualModifier;
            boolean emphasized = ComposeUtils.isEmphasized(item);
            CacheDefaults cacheDefaults = DefaultsHolder.defaultCache;
            title.getClass();
            StyledText headline;
            // An emphasized item gets one span covering the whole title, from 0 to title.length(),
            // carrying TextDecor.markedDecoration. Other items get plain text.
            if (emphasized) {
                TextDecor decoration = TextDecor.markedDecoration;
                SpanStyleSpec spanStyle = new SpanStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                        decoration, null, 61439);
                StyledText emptyText = StyledTextDefaults.empty;
                int length = title.length();
                List ranges = CollectionUtils.listOf(new StyledRange(0, length, spanStyle));
                EmptyList noParagraphs = EmptyList.INSTANCE;
                headline = new StyledText(title, ranges, noParagraphs);
            } else {
                headline = new StyledText(title);
            }
            boolean is24Hour = (Boolean) composer.consume(TimeFormatting.localIs24Hour);
            Locale locale = LocaleUtils.currentLocale(composer);
            // An AllDayFrame gives resource 2131820706. FromTimeFrame and UntilTimeFrame fill
            // resources 2131820590 and 2131820589 with their single formatted time. A RangeFrame
            // joins the formatted start and end with the separator literal.
            TimeFrame frame = CalendarComposeKt2.resolveDayFrame(item, day, zone);
            String timeText;
            if (frame.equals(AllDayFrame.INSTANCE)) {
                timeText = ComposeShortcuts.stringResourceInGroup(composer, 464562257, 2131820706, composer, false);
            } else if (frame instanceof FromTimeFrame) {
                composer.startReplaceGroup(464564995);
                timeText = CoroutineUtils.stringResourceArgs(2131820590,
                        new Object[]{formatTime(((FromTimeFrame) frame).time, zone, is24Hour, locale)}, composer);
                composer.endGroup(false);
            } else if (frame instanceof UntilTimeFrame) {
                composer.startReplaceGroup(464570207);
                timeText = CoroutineUtils.stringResourceArgs(2131820589,
                        new Object[]{formatTime(((UntilTimeFrame) frame).time, zone, is24Hour, locale)}, composer);
                composer.endGroup(false);
            } else {
                if (!(frame instanceof RangeFrame)) {
                    // Any TimeFrame that is none of the four kinds throws the error built by
                    // ComposeErrors.noBranch, so every frame type resolveDayFrame can return needs
                    // a branch here.
                    throw ComposeErrors.noBranch(464559980, composer, false);
                }
                composer.startReplaceGroup(464575319);
                composer.endGroup(false);
                RangeFrame range = (RangeFrame) frame;
                timeText = ComposeErrors.concat(formatTime(range.start, zone, is24Hour, locale), " \u2013 ",
                        formatTime(range.end, zone, is24Hour, locale));
            }
            String location = item.location;
            // Null and blank locations are treated alike, leaving only the time text. A non-blank
            // location is appended after the separator literal.
            if (location == null || StringOps.isBlank(location)) {
                location = null;
            }
            String supporting = location != null ? ComposeErrors.concat(timeText, " \u00b7 ", location) : timeText;
            // dirty >> 6 & 0x70 moves style's slot (bits 10-12) to bits 4-6, the slot of
            // listItem's second argument. dirty >> 15 & 0x70 moves onClick's slot (bits 19-21) to
            // bits 4-6 of the second flags word, which covers onClick as the twelfth argument.
            CollectionUtils.listItem(
                    headline,
                    style,
                    rowModifier,
                    new StyledText(supporting),
                    false,
                    false,
                    null,
                    64.0F,
                    false,
                    rememberRestartableLambda(-2116906106, new ItemLeadingLambdas(item, dark, dynamicColor, 0), composer),
                    null,
                    onClick,
                    null,
                    composer,
                    dirty >> 6 & 0x70 | 0x30c00000,
                    dirty >> 15 & 0x70,
                    5488
            );
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart receives actualModifier, which is EmptyModifier when the modifier was
            // defaulted and the body ran, together with the original changed and defaults.
            restartScope.block = new ListItemRestart(item, day, zone, style, dimmed, actualModifier, onClick, changed, defaults);
        }
    }

    public static final void drawAnimatedContent(AnimationTransition transition, Transform visible, FlowHandle modifier, EnterSpec enter, ExitSpec exit, ContentLambda shouldDispose, boolean keepAlive, ComposableLambda content, Composer composer, int changed, int defaults) {
        SnapshotStateValue pending = transition.pendingState;
        composer.startRestartGroup(978633943);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(visible) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enter) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(exit) ? 16384 : 8192;
        }
        // shouldDispose takes slot 5 (0x70000), compared only when the caller left it at zero.
        // Slot 6 is marked with 0x180000 without comparing anything.
        int dirty2 = ((0x30000 & changed) == 0 ? dirty | (composer.changedInstance(shouldDispose) ? 131072 : 65536) : dirty) | 0x180000;
        if ((0xc00000 & changed) == 0) {
            dirty2 |= composer.changedInstance(null) ? 8388608 : 4194304;
        }
        // Defaults bit 0x100 stands for keepAlive in slot 8. Its slot is set to 0x6000000, and
        // once the body runs keepAlive becomes false whatever the caller passed.
        int keepAliveDefault = defaults & 0x100;
        if (keepAliveDefault != 0) {
            dirty2 |= 0x6000000;
        } else if ((0x6000000 & changed) == 0) {
            dirty2 |= composer.changedBoolean(keepAlive) ? 67108864 : 33554432;
        }
        int dirty3 = (changed & 0x30000000) == 0 ? dirty2 | (composer.changedInstance(content) ? 536870912 : 268435456) : dirty2;
        // Ten slots span bits 1 to 30. Mask 0x12492493 keeps bit 0 and each slot's low bit, and
        // 306783378 is the same value without bit 0.
        if (composer.shouldExecute(dirty3 & 1, (dirty3 & 0x12492493) != 306783378)) {
            if (keepAliveDefault != 0) {
                keepAlive = false;
            }
            SnapshotStateValue target = transition.targetState;
            Object pendingValue = pending.getValue();
            // Nothing is composed when keepAlive is off, the target, current and pending states
            // all fail visible, and the transition is neither seeking nor running.
            if (!keepAlive && !(Boolean) visible.invoke(target.getValue()) && !(Boolean) visible.invoke(transition.getCurrentState())
                    && (pendingValue == null || !(Boolean) visible.invoke(pendingValue)) && !transition.isSeeking() && !transition.isRunning()) {
                composer.startReplaceGroup(249896555);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(246702191);
                int transitionBits = dirty3 & 0xe;
                int withVisibleBits = transitionBits | 0x30;
                int childBits = withVisibleBits & 0xe;
                // invalid is 1 when the transition slot reads 4 (changed), or when it reads 0 and
                // composer.changed(transition) is true. Slot values 2 and 6 give 0: for example 0
                // ^ 6 = 6 > 4 triggers the check, while 2 ^ 6 = 4 does not.
                int invalid = (childBits ^ 6) > 4 && composer.changed(transition) || (withVisibleBits & 6) == 4 ? 1 : 0;
                // The starting state is captured once and refreshed only when invalid, so it keeps
                // the state the transition had when this content first composed.
                Object initial = composer.rememberedValue();
                EmptyMarker empty = ComposerConstants.EMPTY;
                if (invalid != 0 || initial == empty) {
                    initial = transition.getCurrentState();
                    composer.updateRememberedValue(initial);
                }
                // While seeking, the live current state replaces the captured one as the starting
                // value.
                Object initialTarget = transition.isSeeking() ? transition.getCurrentState() : initial;
                composer.startReplaceGroup(-1260162954);
                EnterExitState initialState = resolveTransitionState(transition, visible, initialTarget, composer);
                composer.endGroup(false);
                Object targetValue = target.getValue();
                composer.startReplaceGroup(-1260162954);
                EnterExitState targetState = resolveTransitionState(transition, visible, targetValue, composer);
                composer.endGroup(false);
                // The child transition runs over EnterExitState, from the state resolved for the
                // starting value to the state resolved for the target.
                AnimationTransition child = TransitionFactories.createChildTransition(transition, initialState, targetState,
                        "EnterExitTransition", composer, childBits | 0xc00);
                // The pending value goes through resolveTransitionState only when not seeking, and
                // a null pending value gives a null pending state on the child. During seeking,
                // the child's pending state is left untouched.
                if (!transition.isSeeking()) {
                    composer.startReplaceGroup(782386797);
                    Object pendingTarget = pending.getValue();
                    EnterExitState pendingState;
                    if (pendingTarget == null) {
                        composer.startReplaceGroup(782437481);
                        composer.endGroup(false);
                        pendingState = null;
                    } else {
                        composer.startReplaceGroup(782437482);
                        composer.startReplaceGroup(-1260162954);
                        pendingState = resolveTransitionState(transition, visible, pendingTarget, composer);
                        composer.endGroup(false);
                        composer.endGroup(false);
                    }
                    child.setPendingState(pendingState);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(782538635);
                    composer.endGroup(false);
                }
                // dirty3 >> 6 & 0x70 moves enter's slot (bits 10-12) to bits 4-6. dirty3 >> 9 &
                // 0x70 does the same for exit's slot (bits 13-15).
                EnterSpec activeEnter = EnterExitFactories.trackActiveEnter(child, enter, composer, dirty3 >> 6 & 0x70);
                SnapshotStateValue childTarget = child.targetState;
                ExitSpec activeExit = EnterExitFactories.trackActiveExit(child, exit, composer, dirty3 >> 9 & 0x70);
                // rememberUpdatedState keeps the newest shouldDispose reachable from the
                // remembered producer without rebuilding it. The producer is rebuilt only when the
                // child or that holder changes. produceState starts from shouldDispose applied to
                // the child's current and target states.
                MutableValueState currentShouldDispose = StateFactories.rememberUpdatedState(shouldDispose, composer);
                Object initialDispose = shouldDispose.invoke(child.getCurrentState(), childTarget.getValue());
                boolean invalidProducer = composer.changed(child) | composer.changed(currentShouldDispose);
                Object producer = composer.rememberedValue();
                if (invalidProducer || producer == empty) {
                    producer = new TransitionSuspendBlocks(child, currentShouldDispose, null, 5);
                    composer.updateRememberedValue(producer);
                }
                ProducedState disposed = StateFactories.produceState((ContentLambda) producer, composer, initialDispose);
                Object childCurrent = child.getCurrentState();
                EnterExitState postExit = EnterExitState.PostExit;
                // The layout is dropped only when the child both is in and targets PostExit and
                // the produced dispose flag is true. Until then, exiting content stays composed.
                if (childCurrent == postExit && childTarget.getValue() == postExit && (Boolean) disposed.getValue()) {
                    composer.startReplaceGroup(249890603);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(248388560);
                    // The VisibilityScope is rebuilt when the transition slot reads 4, that is,
                    // when the transition changed.
                    int invalidScope = transitionBits == 4 ? 1 : 0;
                    Object scopeValue = composer.rememberedValue();
                    if (invalidScope != 0 || scopeValue == empty) {
                        scopeValue = new VisibilityScope(child);
                        composer.updateRememberedValue(scopeValue);
                    }
                    VisibilityScope visibilityScope = (VisibilityScope) scopeValue;
                    visibilityScope.state.getClass();
                    FlowHandle enterExitModifier = EnterExitFactories.createModifier(child, activeEnter, activeExit, null,
                            visibilityScope.state, "Built-in", composer, 1575936, 8);
                    composer.startReplaceGroup(-130491745);
                    composer.endGroup(false);
                    // The caller's modifier comes first, then the enter/exit modifier. The
                    // trailing EmptyModifier adds nothing.
                    FlowHandle combined = modifier.then(enterExitModifier.then(EmptyModifier.INSTANCE));
                    Object policyValue = composer.rememberedValue();
                    if (policyValue == empty) {
                        policyValue = new VisibilityMeasurePolicy(visibilityScope);
                        composer.updateRememberedValue(policyValue);
                    }
                    VisibilityMeasurePolicy policy = (VisibilityMeasurePolicy) policyValue;
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentCompositionLocalMap();
                    FlowHandle materialized = ComposeInternals.materialize(composer, combined);
                    NodeCompanion.INSTANCE.getClass();
                    // A layout node is created when inserting and reused otherwise. Its policy,
                    // local map and key hash are set before finishNodeUpdate, and the modifier
                    // after it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeConstructors.NODE_FACTORY);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(SharedKeys.setMeasurePolicy, composer, policy);
                    ComposeUtils.set(SharedKeys.setLocalMap, composer, localMap);
                    ComposeUtils.setCompositeKeyHash(composer, keyHash);
                    ComposeUtils.finishNodeUpdate(composer);
                    ComposeUtils.set(SharedKeys.setModifier, composer, materialized);
                    // content receives the visibility scope and dirty3 >> 24 & 0x70, which is
                    // content's slot 9 (bits 28-30) moved to bits 4-6.
                    content.invoke(visibilityScope, composer, dirty3 >> 24 & 0x70);
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new AnimatedContentRestart(transition, visible, modifier, enter, exit, shouldDispose, keepAlive, content, changed, defaults);
        }
    }

    public static final void drawAnimatedVisibility(LayoutScope scope, boolean visible, FlowHandle modifier, EnterSpec enter, ExitSpec exit, String label, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(1799879339);
        // visible takes slot 1 (32 or 16) because slot 0 belongs to scope. Slots 2 (0x180) and 5
        // (0x30000) are filled without comparing.
        int dirty = ((changed & 0x30) == 0 ? (composer.changedBoolean(visible) ? 32 : 16) | changed : changed) | 0x180;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enter) ? 2048 : 1024;
        }
        int dirty2 = ((changed & 0x6000) == 0 ? dirty | (composer.changed(exit) ? 16384 : 8192) : dirty) | 0x30000;
        if ((0x180000 & changed) == 0) {
            dirty2 |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        FlowHandle usedModifier;
        String usedLabel;
        // Mask 0x92491 leaves bit 1 out, so scope's slot never blocks skipping. 599184 is the mask
        // without bit 0.
        if (composer.shouldExecute(dirty2 & 1, (0x92491 & dirty2) != 599184)) {
            // dirty2 >> 3 & 0xe moves visible's slot into slot 0, and dirty2 >> 12 & 0x70 moves
            // slot 5 into slot 1, matching updateTransition's first two arguments.
            AnimationTransition transition = TransitionFactories.updateTransition(visible, "AnimatedVisibility", composer,
                    dirty2 >> 3 & 0xe | dirty2 >> 12 & 0x70, 0);
            // The predicate is stored once and then read back from the slot. The two variants
            // below store plainVisible and modifierVisible the same way.
            Object predicate = composer.rememberedValue();
            if (predicate == ComposerConstants.EMPTY) {
                predicate = VisibilityPredicates.scopedVisible;
                composer.updateRememberedValue(predicate);
            }
            Transform isVisible = (Transform) predicate;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            drawAnimatedEnterExit(transition, isVisible, emptyModifier, enter, exit, content, composer,
                    dirty2 & 0x380000 | (dirty2 & 0x380 | 0x30 | dirty2 & 0x1c00 | 0xe000 & dirty2));
            usedModifier = emptyModifier;
            usedLabel = "AnimatedVisibility";
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
            usedLabel = label;
        }
        // When the body is skipped, the restart keeps the passed modifier and label. When it runs,
        // the restart records EmptyModifier and the fixed label used in the body.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ScopedVisibilityRestart(scope, visible, usedModifier, enter, exit, usedLabel, content, changed);
        }
    }

    public static final void drawAnimatedVisibilityDefault(boolean visible, FlowHandle modifier, EnterSpec enter, ExitSpec exit, String label, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(234057107);
        // Every slot is built without looking at what changed already holds: visible 32/16, enter
        // 2048/1024 and exit 16384/8192, with 0x180 and 0x30000 forced.
        int dirty = changed | (composer.changedBoolean(visible) ? 32 : 16) | 0x180 | (composer.changed(enter) ? 2048 : 1024)
                | (composer.changed(exit) ? 16384 : 8192) | 0x30000;
        FlowHandle usedModifier;
        String usedLabel;
        if (composer.shouldExecute(dirty & 1, (0x92491 & dirty) != 599184)) {
            AnimationTransition transition = TransitionFactories.updateTransition(visible, "AnimatedVisibility", composer,
                    dirty >> 3 & 0xe | 0x30, 0);
            Object predicate = composer.rememberedValue();
            if (predicate == ComposerConstants.EMPTY) {
                predicate = VisibilityPredicates.plainVisible;
                composer.updateRememberedValue(predicate);
            }
            Transform isVisible = (Transform) predicate;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Enter and exit keep their slots (0x1c00, 0xe000), 0x1b0 fills the predicate and
            // modifier slots, and 0x180000 marks the content slot without comparing content.
            drawAnimatedEnterExit(transition, isVisible, emptyModifier, enter, exit, content, composer,
                    dirty & 0xe000 | (dirty & 0x1c00 | 0x1b0) | 0x180000);
            usedModifier = emptyModifier;
            usedLabel = "AnimatedVisibility";
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
            usedLabel = label;
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new VisibilityRestart(visible, usedModifier, enter, exit, usedLabel, content, changed);
        }
    }

    public static final void drawAnimatedVisibilityFade(boolean visible, FlowHandle modifier, EnterSpec enter, ExitSpec exit, String label, ComposableLambda content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1448730565);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Defaults bit 2 marks modifier as defaulted. Its slot then reads 0x30, and EmptyModifier
        // is used when the body runs.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enter) ? 256 : 128;
        }
        int dirty2 = ((changed & 0xc00) == 0 ? dirty | (composer.changed(exit) ? 2048 : 1024) : dirty) | 0x6000;
        if ((0x30000 & changed) == 0) {
            dirty2 |= composer.changedInstance(content) ? 131072 : 65536;
        }
        FlowHandle usedModifier;
        String usedLabel;
        // Mask 0x12493 covers bit 0 and slots 0 to 5, and 74898 is that mask without bit 0.
        if (composer.shouldExecute(dirty2 & 1, (0x12493 & dirty2) != 74898)) {
            usedModifier = modifierDefault != 0 ? EmptyModifier.INSTANCE : modifier;
            AnimationTransition transition = TransitionFactories.updateTransition(visible, "AnimatedVisibility", composer,
                    dirty2 & 0xe | dirty2 >> 9 & 0x70, 0);
            Object predicate = composer.rememberedValue();
            if (predicate == ComposerConstants.EMPTY) {
                predicate = VisibilityPredicates.modifierVisible;
                composer.updateRememberedValue(predicate);
            }
            Transform isVisible = (Transform) predicate;
            // Shifting by 3 moves every slot up one place, because drawAnimatedEnterExit takes the
            // transition first. modifier's bits 4-6 land in bits 7-9 (0x380), enter and exit
            // follow the same way, and 0x30 fills the predicate's slot.
            int shifted = dirty2 << 3;
            drawAnimatedEnterExit(transition, isVisible, usedModifier, enter, exit, content, composer,
                    shifted & 0x380 | 0x30 | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x380000);
            usedLabel = "AnimatedVisibility";
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
            usedLabel = label;
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ModifierVisibilityRestart(visible, usedModifier, enter, exit, usedLabel, content, changed, defaults);
        }
    }

    public static final void drawAnimatedEnterExit(AnimationTransition transition, Transform visible, FlowHandle modifier, EnterSpec enter, ExitSpec exit, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-497872534);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(visible) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enter) ? 2048 : 1024;
        }
        int dirty2 = ((changed & 0x6000) == 0 ? dirty | (composer.changed(exit) ? 16384 : 8192) : dirty) | 0x30000;
        if ((0x180000 & changed) == 0) {
            dirty2 |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        // Mask 0x92493 covers bit 0 and slots 0 to 6, and 599186 is that mask without bit 0.
        if (composer.shouldExecute(dirty2 & 1, (0x92493 & dirty2) != 599186)) {
            int visibleBits = dirty2 & 0x70;
            int transitionBits = dirty2 & 0xe;
            // The layout block is rebuilt when visible's slot reads 32 or the transition's reads
            // 4, so VisibilityLayoutLambda always holds the current predicate and transition.
            int invalid = (visibleBits == 32 ? 1 : 0) | (transitionBits == 4 ? 1 : 0);
            Object layoutBlock = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (invalid != 0 || layoutBlock == empty) {
                layoutBlock = new VisibilityLayoutLambda(visible, transition);
                composer.updateRememberedValue(layoutBlock);
            }
            FlowHandle layoutModifier = LayoutModifiers.layout(modifier, (ComposableFunction) layoutBlock);
            Object disposePolicy = composer.rememberedValue();
            // The dispose policy is DisposePolicies.defaultPolicy, stored the first time and
            // reused afterwards.
            if (disposePolicy == empty) {
                disposePolicy = DisposePolicies.defaultPolicy;
                composer.updateRememberedValue(disposePolicy);
            }
            // Defaults 320 is 256 + 64, and bit 256 (0x100) marks keepAlive as defaulted in
            // drawAnimatedContent, which then uses false. dirty2 << 9 & 0x70000000 moves the
            // content slot (bits 19-21) to bits 28-30, where drawAnimatedContent reads content.
            drawAnimatedContent(transition, visible, layoutModifier, enter, exit, (ContentLambda) disposePolicy, false, content, composer,
                    dirty2 << 9 & 0x70000000 | (0x30000 | transitionBits | visibleBits | dirty2 & 0x1c00 | 0xe000 & dirty2 | 0x1c00000 & dirty2 << 6), 320);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new EnterExitRestart(transition, visible, modifier, enter, exit, content, changed);
        }
    }

    public static final void drawPopupMenu(Transform confirmChange, ComposeBlock onClose, FlowHandle modifier, ContentLambda topContent, ContentLambda bottomContent, Composer composer, int changed) {
        confirmChange.getClass();
        onClose.getClass();
        composer.startRestartGroup(575114159);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(confirmChange) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClose) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(topContent) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(bottomContent) ? 16384 : 8192;
        }
        // Mask 0x2493 covers bit 0 and slots 0 to 4. 9362 is the mask without bit 0, so execution
        // can only be skipped with all five arguments unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ResultParser stateSeed = new ResultParser(2);
            // invalid is 1 exactly when confirmChange's slot reads 4, and only then, or on first
            // use, is ConfirmLambdas rebuilt.
            int invalid = (dirty & 0xe) == 4 ? 1 : 0;
            Object confirm = composer.rememberedValue();
            if (invalid != 0 || confirm == ComposerConstants.EMPTY) {
                confirm = new ConfirmLambdas(confirmChange, 2);
                composer.updateRememberedValue(confirm);
            }
            SheetState sheetState = CalendarComposeKt.rememberSheetState(stateSeed, (Transform) confirm, composer, 0);
            // The sheet receives the modifier, topContent and bottomContent slots unchanged
            // (0x380, 0x1c00, 0xe000) plus the fixed 0x6000036. 32.0F and 0.0F follow the two
            // content lambdas in the argument list.
            Sheets.bottomSheet(SharedDefaults.noOpAction,
                    rememberRestartableLambda(598887230, new SheetContentLambdas(4, sheetState, onClose), composer),
                    modifier, topContent, bottomContent, 32.0F, 0.0F, false, SharedDefaults.defaultInsets, composer,
                    dirty & 0x380 | 0x6000036 | dirty & 0x1c00 | dirty & 0xe000, 192);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new PopupMenuRestart(confirmChange, onClose, modifier, topContent, bottomContent, changed, 0);
        }
    }

    /**
     * Builds a BorderSpec of the given width whose fill is a SolidColorFill of the packed color.
     */
    public static final BorderSpec createSpring(float width, long color) {
        return new BorderSpec(width, new SolidColorFill(color));
    }

    public static final void drawStatusIcon(StatusKind kind, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-612775260);
        // Defaults bit 1 marks kind as defaulted: its slot reads 6 without comparing, and null is
        // used as the kind. Otherwise kind is compared by ordinal, with -1 standing for null.
        int kindDefault = defaults & 1;
        int dirty;
        if (kindDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInt(kind == null ? -1 : kind.ordinal()) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            StatusKind actualKind = kindDefault != 0 ? null : kind;
            AlignmentRef center = SharedKeys.centerAlignment;
            LayoutPolicy outerPolicy = BoxPolicies.boxMeasurePolicy(center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            FlowHandle outerModifier = ComposeInternals.materialize(composer, emptyModifier);
            NodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeConstructors.NODE_FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeLambdas setPolicy = SharedKeys.setMeasurePolicy;
            ComposeUtils.set(setPolicy, composer, outerPolicy);
            NodeLambdas setLocals = SharedKeys.setLocalMap;
            ComposeUtils.set(setLocals, composer, localMap);
            Integer hashValue = keyHash;
            NodeLambdas setHash = SharedKeys.setKeyHash;
            ComposeUtils.set(setHash, composer, hashValue);
            ComposeUtils.finishNodeUpdate(composer);
            NodeLambdas setModifier = SharedKeys.setModifier;
            ComposeUtils.set(setModifier, composer, outerModifier);
            SharedKeys boxScope = SharedKeys.boxScope;
            // The outer box centres a 128-size tile clipped to a 34 rounded shape and painted with
            // ThemeColors.containerColor. Image resource 2131230846 fills the tile.
            FlowHandle clipped = ClipModifiers.clip(SizeModifiers.size(emptyModifier, 128.0F), CornerShapes.rounded(34.0F));
            // kind is overwritten with the resolved value, so the restart block at the end
            // receives null when the default was used.
            kind = actualKind;
            long containerColor = ThemeColors.containerColor(composer);
            ShapeRef rectangle = ResultParser.rectangleShape;
            FlowHandle background = FormatUtils.background(clipped, containerColor, rectangle);
            LayoutPolicy innerPolicy = BoxPolicies.boxMeasurePolicy(SharedKeys.innerAlignment, false);
            int innerHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap innerLocals = composer.currentCompositionLocalMap();
            FlowHandle innerModifier = ComposeInternals.materialize(composer, background);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(setPolicy, composer, innerPolicy);
            ComposeUtils.set(setLocals, composer, innerLocals);
            ComposeShortcuts.setCompositeKeyHash(innerHash, composer, setHash, composer);
            ComposeUtils.set(setModifier, composer, innerModifier);
            ComposeInternals.image(CoroutineUtils.painterResource(2131230846, composer),
                    CoroutineUtils.stringResource(2131820595, composer), SizeModifiers.fullSizeModifier, null, null, 0.0F,
                    composer, 392, 120);
            // The tile node is closed before the badge is built, so the badge node is opened while
            // the outer box node is still open, not inside the tile.
            composer.endGroup(true);
            // Only a non-null kind draws a badge. Ordinal 0 pairs errorContainer with
            // onErrorContainer and primaryIcon; ordinal 1 pairs primaryContainer with
            // onPrimaryContainer and secondaryIcon; any other ordinal throws.
            if (kind != null) {
                composer.startReplaceGroup(1581156280);
                int ordinal = kind.ordinal();
                long badgeColor;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw ComposeErrors.noBranch(882289012, composer, false);
                    }
                    composer.startReplaceGroup(882293710);
                    badgeColor = ((ThemeValues) composer.consume(ThemeLocals.localTheme)).colorScheme.primaryContainer;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(882291308);
                    badgeColor = ((ThemeValues) composer.consume(ThemeLocals.localTheme)).colorScheme.errorContainer;
                    composer.endGroup(false);
                }
                int tintOrdinal = kind.ordinal();
                long iconColor;
                if (tintOrdinal != 0) {
                    if (tintOrdinal != 1) {
                        throw ComposeErrors.noBranch(882295832, composer, false);
                    }
                    composer.startReplaceGroup(882300592);
                    iconColor = ((ThemeValues) composer.consume(ThemeLocals.localTheme)).colorScheme.onPrimaryContainer;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(882298126);
                    iconColor = ((ThemeValues) composer.consume(ThemeLocals.localTheme)).colorScheme.onErrorContainer;
                    composer.endGroup(false);
                }
                // The badge is a 44-size circle placed by badgeAlignment in the box scope and
                // offset by 10 and 10 from there. Its icon is 24 in size.
                FlowHandle badgeModifier = FormatUtils.background(
                        ClipModifiers.clip(
                                SizeModifiers.size(OffsetModifiers.offset(boxScope.align(SharedKeys.badgeAlignment), 10.0F, 10.0F), 44.0F),
                                CornerShapes.circle),
                        badgeColor, rectangle);
                LayoutPolicy badgePolicy = BoxPolicies.boxMeasurePolicy(center, false);
                int badgeHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap badgeLocals = composer.currentCompositionLocalMap();
                FlowHandle badgeMaterialized = ComposeInternals.materialize(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(setPolicy, composer, badgePolicy);
                ComposeUtils.set(setLocals, composer, badgeLocals);
                ComposeShortcuts.setCompositeKeyHash(badgeHash, composer, setHash, composer);
                ComposeUtils.set(setModifier, composer, badgeMaterialized);
                int iconOrdinal = kind.ordinal();
                ImageVectorHolder icon;
                if (iconOrdinal != 0) {
                    if (iconOrdinal != 1) {
                        Errors.noWhenBranch();
                        return;
                    }
                    icon = IconSet.secondaryIcon();
                } else {
                    icon = ComposeInternals.primaryIcon();
                }
                IconDrawing.drawIcon(icon, null, SizeModifiers.size(emptyModifier, 24.0F), iconColor, composer, 432, 0);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1582274884);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        StatusKind restartKind = kind;
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new IconRestart(restartKind, changed, defaults);
        }
    }

    public static final void drawIconButton(int colorId, FlowHandle modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-373061904);
        int base = (composer.changedInt(colorId) ? 4 : 2) | changed;
        int modifierDefault = defaults & 2;
        int dirty;
        FlowHandle actualModifier;
        // Defaults bit 2 covers modifier. When it is set, the slot reads 0x30 and EmptyModifier
        // takes the modifier's place inside the body.
        if (modifierDefault != 0) {
            dirty = base | 0x30;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            dirty = base | (composer.changed(modifier) ? 32 : 16);
        }
        // Mask 0x13 against 18 means skipping needs both colorId and modifier unchanged with bit 0
        // clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                actualModifier = emptyModifier;
            }
            boolean dark = CalendarUiKt.isSystemDark(composer);
            boolean dynamicColor = (Boolean) composer.consume(ColorLocals.localDynamicColor);
            // The button is a 40-size circle on surfaceContainerLow, centring a 22-size indicator
            // icon.
            FlowHandle background = FormatUtils.background(
                    ClipModifiers.clip(SizeModifiers.size(actualModifier, 40.0F), CornerShapes.circle),
                    ((ThemeValues) composer.consume(ThemeLocals.localTheme)).colorScheme.surfaceContainerLow,
                    ResultParser.rectangleShape);
            LayoutPolicy policy = BoxPolicies.boxMeasurePolicy(SharedKeys.centerAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            FlowHandle materialized = ComposeInternals.materialize(composer, background);
            NodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(SharedKeys.setMeasurePolicy, composer, policy);
            ComposeUtils.set(SharedKeys.setLocalMap, composer, localMap);
            Integer hashValue = keyHash;
            ComposeUtils.set(SharedKeys.setKeyHash, composer, hashValue);
            ComposeUtils.finishNodeUpdate(composer);
            ComposeUtils.set(SharedKeys.setModifier, composer, materialized);
            ImageVectorHolder icon = IconCatalog.indicatorIcon();
            // The icon tint comes from colorId together with the dark-theme and dynamic-color
            // flags read above.
            long iconColor = ColorLocals.eventColor(colorId, dark, dynamicColor);
            IconDrawing.drawIcon(icon, null, SizeModifiers.size(emptyModifier, 22.0F), iconColor, composer, 432, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new IconRestart(colorId, actualModifier, changed, defaults);
        }
    }

    public static final void drawIconBox(ImageVectorHolder icon, Composer composer, int changed) {
        composer.startRestartGroup(-748519935);
        int dirty = (composer.changed(icon) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            FlowHandle clipped = ClipModifiers.clip(SizeModifiers.size(emptyModifier, 128.0F), CornerShapes.rounded(34.0F));
            CompositionLocalKey themeLocal = ThemeLocals.localTheme;
            FlowHandle background = FormatUtils.background(clipped,
                    ((ThemeValues) composer.consume(themeLocal)).colorScheme.primaryContainer, ResultParser.rectangleShape);
            LayoutPolicy policy = BoxPolicies.boxMeasurePolicy(SharedKeys.centerAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            FlowHandle materialized = ComposeInternals.materialize(composer, background);
            NodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(SharedKeys.setMeasurePolicy, composer, policy);
            ComposeUtils.set(SharedKeys.setLocalMap, composer, localMap);
            Integer hashValue = keyHash;
            ComposeUtils.set(SharedKeys.setKeyHash, composer, hashValue);
            ComposeUtils.finishNodeUpdate(composer);
            ComposeUtils.set(SharedKeys.setModifier, composer, materialized);
            long iconColor = ((ThemeValues) composer.consume(themeLocal)).colorScheme.onPrimaryContainer;
            // dirty & 0xe forwards icon's own slot to drawIcon's first slot, and 0x1b0 fills the
            // next two slots for the fixed null and size arguments.
            IconDrawing.drawIcon(icon, null, SizeModifiers.size(emptyModifier, 56.0F), iconColor, composer, dirty & 0xe | 0x1b0, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new IconBoxRestart(icon, changed, 0);
        }
    }

    /**
     * Returns true when the node's state value does not equal SharedKeys.hiddenMarker and its
     * config holds either the primary or the secondary action. Both conditions must hold.
     */
    public static final boolean isSelectableSemantics(SemanticsNodeRef node) {
        SemanticsPropertyKey key = SemanticsKeys.stateKey;
        SemanticsConfigMap config = node.config;
        Object value = config.getOrNull(key);
        return !ResultParser.areEqual(value == null ? null : value, SharedKeys.hiddenMarker)
                && (config.contains(SemanticsActionKeys.primaryAction) || config.contains(SemanticsActionKeys.secondaryAction));
    }

    /**
     * A restricted context leaves typeface null, and the getClass() call then throws
     * NullPointerException. The same happens whenever loadFont returns null.
     */
    public static final Typeface loadTypeface(ResourceFont font, Context context) {
        int resId = font.resId;
        ThreadLocal typedValueCache = FontLoader.typedValueCache;
        Typeface typeface;
        if (context.isRestricted()) {
            typeface = null;
        } else {
            typeface = FontLoader.loadFont(context, resId, new TypedValue(), 0, null, false);
        }
        typeface.getClass();
        return typeface;
    }

    /**
     * The group key is key rotated left by one, with lambdaGroupKey as the object key: 5 becomes
     * 10, and 0x80000001 becomes 3. The first call stores a new ComposableLambda(key, true,
     * block). Later calls reuse the cached lambda and give it the new block, so its holders see
     * the latest body.
     */
    public static final ComposableLambda rememberRestartableFunction(Composer composer, int key, RestartableBody block) {
        composer.startMovableGroup(Integer.rotateLeft(key, 1), lambdaGroupKey);
        Object cached = composer.rememberedValue();
        ComposableLambda lambda;
        if (cached == ComposerConstants.EMPTY) {
            lambda = new ComposableLambda(key, true, block);
            composer.updateRememberedValue(lambda);
        } else {
            cached.getClass();
            lambda = (ComposableLambda) cached;
            lambda.update(block);
        }
        composer.endGroup(false);
        return lambda;
    }

    public static final FlowHandle thenStateElement(FlowHandle modifier, ElementState state) {
        return modifier.then(new StateElement(state));
    }

    /**
     * The intent targets ActionCallbackBroadcastReceiver inside the app's own package. It carries
     * the callback class's canonical name and the widget id as extras.
     */
    public static Intent buildCallbackIntent(Context context, Class callbackClass, int appWidgetId, ActionParameters parameters) {
        Intent intent = new Intent(context, ActionCallbackBroadcastReceiver.class).setPackage(context.getPackageName())
                .putExtra("ActionCallbackBroadcastReceiver:callbackClass", callbackClass.getCanonicalName())
                .putExtra("ActionCallbackBroadcastReceiver:appWidgetId", appWidgetId);
        // Each ParameterKey contributes its name and its value as one NamedValue. An empty
        // parameter map gives zero pairs for bundleOf.
        Map map = Collections.unmodifiableMap(parameters.values);
        ArrayList list = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            ParameterKey key = (ParameterKey) entry.getKey();
            Object value = entry.getValue();
            String name = key.name;
            list.add(new NamedValue(name, value));
        }
        NamedValue[] pairs = (NamedValue[]) list.toArray(new NamedValue[0]);
        intent.putExtra("ActionCallbackBroadcastReceiver:parameters", FormatUtils.bundleOf(Arrays.copyOf(pairs, pairs.length)));
        return intent;
    }

    /**
     * Only the hour and minute of the zoned local time reach formatClock, so seconds are dropped.
     * is24Hour and locale choose the clock style.
     */
    public static final String formatTime(TimePoint point, ZoneInfo zone, boolean is24Hour, Locale locale) {
        LocalTime time = TimeConversions.toLocal(point, zone).dateTime().time;
        return TimeFormatting.formatClock(time.getHour(), time.getMinute(), is24Hour, locale);
    }

    public static FlowHandle thenActionElement(FlowHandle modifier, ElementAction action) {
        return modifier.then(new ActionElement(action));
    }

    /**
     * Looks up key among entries sorted by hash. The binary search lands on some entry with the
     * hash, then neighbours with the same hash are scanned forward and then backward for an equal
     * value.
     */
    public static final int indexOfKey(HashedArray array, Object key, int hash) {
        int size = array.size;
        // An empty array returns -1, which is ~0, the insertion point at the start.
        if (size == 0) {
            return -1;
        }
        int index;
        try {
            index = FormatUtils.binarySearch(size, hash, array.hashes);
        } catch (IndexOutOfBoundsException e) {
            // An IndexOutOfBoundsException thrown during the search is reported as
            // ConcurrentModificationException.
            throw new ConcurrentModificationException();
        }
        if (index < 0 || ResultParser.areEqual(key, array.values[index])) {
            return index;
        }
        int end;
        for (end = index + 1; end < size && array.hashes[end] == hash; end++) {
            if (ResultParser.areEqual(key, array.values[end])) {
                return end;
            }
        }
        for (int start = index - 1; start >= 0 && array.hashes[start] == hash; start--) {
            if (ResultParser.areEqual(key, array.values[start])) {
                return start;
            }
        }
        // When the hash matches but no value does, ~end encodes the slot just past the equal-hash
        // run. Example: with hashes [3, 5, 5, 5, 9] the search lands on index 2; indices 3 and 1
        // also fail, end stops at 4, and the result is ~4 = -5.
        return ~end;
    }

    public static final FlowHandle thenCallbackElement(FlowHandle modifier, Transform callback) {
        return modifier.then(new CallbackElement(callback));
    }

    public static final FlowHandle thenObserverElement(FlowHandle modifier, Transform observer) {
        return modifier.then(new ObserverElement(observer));
    }

    // rememberRestartableLambda as the first commit wrote it (a copy of the runtime's rememberComposableLambda; the live member hands on to the library).
    public static final ComposableLambda rememberRestartableLambda(int key, ComposableBody block, Composer composer) {
        // No group is opened here, so the cached lambda is looked up at the caller's current slot.
        // Unlike rememberRestartableFunction, update(block) runs even right after construction.
        Object cached = composer.rememberedValue();
        if (cached == ComposerConstants.EMPTY) {
            cached = new ComposableLambda(key, true, block);
            composer.updateRememberedValue(cached);
        }
        ComposableLambda lambda = (ComposableLambda) cached;
        lambda.update(block);
        return lambda;
    }
