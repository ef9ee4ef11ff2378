/*
 * Static helpers for a calendar UI that emits nodes through Compose-style `Composer` calls. The
 * helpers are composable functions for a date-range screen, an embedded dialog, a single-node box,
 * a recurring-event move status row and an hour timeline. Alongside them sit text helpers that
 * convert period types to and from strings, label date ranges and disambiguate calendar account
 * labels, plus a work-manager factory, a cached vector icon and collection-to-array copies. Each
 * composable computes per-argument flags from the incoming mask and may skip its body based on
 * those flags. It caches objects in slots checked against `ComposerSentinels.EMPTY` and finally
 * registers a restart object holding its arguments. Shared constants are built once in the static
 * block; `backupIconCache` is filled lazily by `getBackupIcon`.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.format.DateFormat;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Holds only static members; all state is the static fields below.
 */
public abstract class CalendarUiHelpers {
    /**
     * Null until `getBackupIcon` first runs; after that, later calls return this same holder
     * instead of rebuilding the vector.
     */
    public static ImageVectorHolder backupIconCache;
    /**
     * Each of these ten lambdas pairs a fixed integer key with a lambda factory and `false` as its
     * second argument; all are created once in the static block.
     */
    public static final ComposableLambda composableCellA;
    public static final ComposableLambda composableCellB;
    public static final ComposableLambda composableCellC;
    public static final ComposableLambda composableCellD;
    public static final ComposableLambda composableCellE;
    public static final ComposableLambda composableCellF;
    public static final ComposableLambda composableCellG;
    public static final ComposableLambda composableCellH;
    public static final ComposableLambda composableCellI;
    public static final ComposableLambda composableCellJ;
    public static final DefaultDateConfig defaultDateConfig;
    public static final MultiTypeHolder defaultStateHolder;
    /**
     * Shared zero-length result of `toIconArray` for null or empty input, so those callers get one
     * array instead of a new allocation.
     */
    public static final IconElement[] emptyIconArray;
    public static final ModifierConfig defaultSerializer;
    public static final SaverConfig defaultSaverConfig;
    public static final Object lockObject;
    public static final LockHolder defaultModifierState;
    /**
     * Shared result of `toObjectArray` for an empty collection.
     */
    public static final Object[] emptyObjectArray;
    public static final ListSaver listSaver;
    public static ImageVectorHolder secondaryIconCache;


    static {
        // The `ListBuilder` created here exists only to construct `listSaver`; each final field
        // below is assigned exactly once in this block.
        ListBuilder listBuilder = new ListBuilder(18);
        listSaver = new ListSaver(listBuilder);
        emptyObjectArray = new Object[0];

        // Factories of the same class are told apart only by their integer argument, as with 13
        // and 14 here.
        composableCellA = new ComposableLambda(-1468920882, false, new LambdaFactoryA(13));
        composableCellB = new ComposableLambda(-898649076, false, new LambdaFactoryA(14));
        composableCellC = new ComposableLambda(636288403, false,
                new LambdaFactoryB(
                        0
                )
        );
        composableCellD = new ComposableLambda(-1357803046, false,
                new LambdaFactoryB(
                        1
                )
        );
        composableCellE = new ComposableLambda(376203976, false, new LambdaFactoryC(15));
        composableCellF = new ComposableLambda(1488426319, false, new LambdaFactoryC(16));
        composableCellG = new ComposableLambda(1863131183, false, new LambdaFactoryD(10));
        composableCellH = new ComposableLambda(-933522630, false,
                new LambdaFactoryE(
                        4
                )
        );
        composableCellI = new ComposableLambda(1584062651, false, new ComposeRenderer(7));
        composableCellJ = new ComposableLambda(-1031281966, false, new ComposeRenderer(8));

        // The remaining shared defaults are plain single instances; `ModifierConfig` combines a
        // serializer factory and a saver factory under the argument 8.
        defaultDateConfig = new DefaultDateConfig(10);
        defaultStateHolder = new MultiTypeHolder(new StateFactory(8));

        emptyIconArray = new IconElement[0];
        defaultSerializer = new ModifierConfig(8, new SerializerFactory(10), new SaverFactory(15));
        defaultSaverConfig = new SaverConfig(4);

        lockObject = new Object();
        defaultModifierState = new LockHolder();
    }


    /**
     * Fills an array with the collection's elements in the way `Collection.toArray(T[])` does. If
     * the elements fit, it reuses `targetArray` and puts null in the slot after the last element.
     * Otherwise it allocates a new array of the same component type. It tolerates an iterator that
     * yields more or fewer elements than `size()` reported by growing or trimming the array.
     */
    public static final Object[] copyToTypedArray(Collection<?> collection, Object[] targetArray) {
        // Calling `getClass` on a null argument throws `NullPointerException`, so both arguments
        // must be non-null.
        collection.getClass();
        targetArray.getClass();
        int elementCount = collection.size();
        int currentIndex = 0;
        // An empty collection returns `targetArray` itself; when it has room, slot 0 is nulled so
        // readers see an immediate end marker.
        if (elementCount == 0) {
            if (targetArray.length > 0) {
                targetArray[0] = null;
                return targetArray;
            }
        } else {
            Iterator<?> iterator = collection.iterator();
            // A collection whose size was non-zero but whose iterator is already exhausted falls
            // through to the same slot-0 handling as the empty case.
            if (iterator.hasNext()) {
                Object[] fillArray;
                if (elementCount <= targetArray.length) {
                    fillArray = targetArray;
                } else {
                    // Using the target's component type keeps the runtime type, so a `String[]`
                    // target that is too small still yields a `String[]`, not an `Object[]`.
                    Object rawArray = Array.newInstance(targetArray.getClass().getComponentType(), elementCount);
                    rawArray.getClass();
                    fillArray = (Object[]) rawArray;
                }
                // fill fillArray with collection elements, growing it if the collection yields more than expected
                while (true) {
                    int nextIndex = currentIndex + 1;
                    fillArray[currentIndex] = iterator.next();
                    // When the array is full, more data from the iterator forces growth; otherwise
                    // the exact-size array is returned.
                    if (nextIndex >= fillArray.length) {
                        // ensure not more data
                        if (!iterator.hasNext()) {
                            return fillArray;
                        }
                        // Grows by about half: nextIndex 4 gives (12+1)>>>1 = 6. If 3*n+1
                        // overflows, the result is no larger than n, so the size is capped at
                        // 2147483645, and an array already at that cap throws `OutOfMemoryError`.
                        int newSize = nextIndex * 3 + 1 >>> 1;
                        if (newSize <= nextIndex) {
                            newSize = 2147483645;
                            if (nextIndex >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        fillArray = Arrays.copyOf(fillArray, newSize);
                    } else if (!iterator.hasNext()) {
                        // The iterator ended early. In the caller's array a null terminator
                        // follows the last element, while an allocated array is trimmed. For
                        // example, a reported size of 4 with a 2-slot target allocates 4 slots,
                        // and 3 actual elements then return a 3-slot copy.
                        if (fillArray == targetArray) {
                            targetArray[nextIndex] = null;
                            return targetArray;
                        }
                        return Arrays.copyOf(fillArray, nextIndex);
                    }
                    currentIndex = nextIndex;
                }
            }
            if (targetArray.length > 0) {
                targetArray[0] = null;
            }
        }
        return targetArray;
    }

    /**
     * Resolves defaults for the date-range grid and forwards everything to `CalendarGrid.render`,
     * then registers `AwareSuffixHandler` to replay the call. Each argument owns a slot of bits in
     * the flag word. A slot left at zero by `$dirty` is filled from `$composer.h`: 4 (shifted into
     * place) when it returns true, 2 when false. Bits in `calender` mark lambdas the caller left
     * out.
     */
    public static final void DateRangeContent(ComposeBlock contentState, ComposableLambda headerContent, FlowHandle modifier,
                                              ContentLambda weekDayLabel, ContentLambda dayContent, ContentLambda eventsContent, ColorScheme pagerState,
                                              long day, long period, long week, long month, ItemState rangeType, Composer $composer, int $dirty,
                                              int calender) {
        $composer.Z(94478519);
        int dirtyFlags;
        if (($dirty & 6) == 0) {
            dirtyFlags = ($composer.h(contentState) ? 4 : 2) | $dirty;
        } else {
            dirtyFlags = $dirty;
        }
        // 32 and 16 are the values 4 and 2 shifted into the second slot.
        if (($dirty & 0x30) == 0) {
            dirtyFlags |= $composer.h(headerContent) ? 32 : 16;
        }
        // The third slot is forced to 0x180 without a check, so `modifier` never contributes a
        // comparison result.
        int withModifier = dirtyFlags | 0x180;
        // Bit 8 of `calender` marks `weekDayLabel` as defaulted; its slot is then set to 0xc00
        // without consulting the composer, and the value is replaced by null further down.
        int weekDayLabelDefault = calender & 8;
        ContentLambda weekDayLabelValue;
        if (weekDayLabelDefault != 0) {
            withModifier = dirtyFlags | 0xd80;
            weekDayLabelValue = weekDayLabel;
        } else if (($dirty & 0xc00) == 0) {
            weekDayLabelValue = weekDayLabel;
            withModifier |= $composer.h(weekDayLabel) ? 2048 : 1024;
        } else {
            weekDayLabelValue = weekDayLabel;
        }
        // Slot 0x6000 is always set. Bit 0x20 of `calender` plays the same defaulting role for
        // `dayContent` in slot 0x30000.
        int allFlags = withModifier | 0x6000;
        int dayContentDefault = calender & 0x20;
        ContentLambda dayContentValue;
        if (dayContentDefault != 0) {
            allFlags = 0x36000 | withModifier;
            dayContentValue = dayContent;
        } else if ((0x30000 & $dirty) == 0) {
            dayContentValue = dayContent;
            allFlags |= $composer.h(dayContent) ? 131072 : 65536;
        } else {
            dayContentValue = dayContent;
        }
        if ((0x180000 & $dirty) == 0) {
            allFlags |= $composer.h(eventsContent) ? 1048576 : 524288;
        }
        // The last three slots are set to their fixed lower bit without any check.
        if ((0xc00000 & $dirty) == 0) {
            allFlags |= 0x400000;
        }
        if ((0x6000000 & $dirty) == 0) {
            allFlags |= 0x2000000;
        }
        if ((0x30000000 & $dirty) == 0) {
            allFlags |= 0x10000000;
        }
        ItemState rangeTypeValue;
        FlowHandle modifierValue;
        ColorScheme pagerStateValue;
        // 306783378 is 0x12492492, the pattern in which every slot under the 0x12492493 mask holds
        // only its lower bit. The second argument is therefore false only when every slot shows
        // that pattern.
        if ($composer.N(allFlags & 1, (0x12492493 & allFlags) != 306783378)) {
            $composer.S();
            int callFlags;
            // With bit 0 of `$dirty` set and `$composer.x()` false, the caller's values are kept
            // unchanged.
            if (($dirty & 1) != 0 && !$composer.x()) {
                $composer.Q();
                modifierValue = modifier;
                rangeTypeValue = rangeType;
                // Masking with 0x803fffff clears bits 22 to 30, the slots of the values this
                // function may have substituted, before they are passed on.
                callFlags = allFlags & 0x803fffff;
                pagerStateValue = pagerState;
            } else {
                // In this branch every value below is replaced: pagerState comes from
                // `ColorSchemes.resolve(1)`, the four longs come from `ColorTokens` entries 37,
                // 30, 17 and 18, and rangeType and modifier also get fresh defaults. Only the
                // lambdas flagged in `calender` become null.
                if (weekDayLabelDefault != 0) {
                    weekDayLabelValue = null;
                }
                if (dayContentDefault != 0) {
                    dayContentValue = null;
                }
                pagerStateValue = ColorSchemes.resolve(1, $composer);
                day = ColorTokens.value(37, $composer);
                period = ColorTokens.value(30, $composer);
                week = ColorTokens.value(17, $composer);
                month = ColorTokens.value(18, $composer);
                rangeTypeValue = new ItemState(7);
                modifierValue = EmptyModifier.INSTANCE;
                callFlags = allFlags & 0x803fffff;
            }
            $composer.q();
            // Bit 0 and bit 31 are cleared from the flags passed down; 3456 is forwarded unchanged
            // as the second flag word.
            CalendarGrid.render(contentState, headerContent, modifierValue, weekDayLabelValue, dayContentValue, eventsContent,
                    pagerStateValue, day, period, week, month, rangeTypeValue, $composer, callFlags & 0x7ffffffe, 3456);
        } else {
            $composer.Q();
            pagerStateValue = pagerState;
            rangeTypeValue = rangeType;
            modifierValue = modifier;
        }
        // The restart object captures the resolved values plus the original `$dirty` and
        // `calender`, so a later run repeats the call with those inputs.
        ScopeUpdate canonicalBinding2 = $composer.r();
        if (canonicalBinding2 != null) {
            canonicalBinding2.updateScope = new AwareSuffixHandler(contentState, headerContent, modifierValue, weekDayLabelValue,
                    dayContentValue, eventsContent, pagerStateValue, day, period, week, month, rangeTypeValue, $dirty, calender, 1);
        }
    }

    /**
     * Hosts `onTasksChanged` inside a remembered `DialogWrapper` built from the current view,
     * density, layout direction and a remembered UUID. A disposable effect keyed on the wrapper
     * and a side effect that pushes the latest `bodyEnabled`, `isTaskList` and layout direction
     * into it are registered each time the body runs.
     */
    public static final void EmbeddedComposeView(ComposeBlock bodyEnabled, ItemState isTaskList, ComposableLambda onTasksChanged, Composer $composer, int $dirty) {
        $composer.Z(826668973);
        int dirtyFlags;
        if (($dirty & 6) == 0) {
            dirtyFlags = ($composer.h(bodyEnabled) ? 4 : 2) | $dirty;
        } else {
            dirtyFlags = $dirty;
        }
        if (($dirty & 0x30) == 0) {
            dirtyFlags |= $composer.f(isTaskList) ? 32 : 16;
        }
        // The third slot uses 256 or 128 from `$composer.h(onTasksChanged)` unless `$dirty`
        // already fills it.
        int allFlags = ($dirty & 0x180) == 0 ? dirtyFlags | ($composer.h(onTasksChanged) ? 256 : 128) : dirtyFlags;
        // 146 is 0x92, the value of the 0x93 mask when bit 0 is clear and the first three slots
        // hold their lower bit, i.e. every `$composer.h` check (or the caller's preset slot) gave
        // the lower value.
        if ($composer.N(allFlags & 1, (allFlags & 0x93) != 146)) {
            View view = (View) $composer.j(AndroidOwnerDispatcher.localView);
            Density density = (Density) $composer.j(ComposeViewHolder.localDensity);
            LayoutDirection layoutDirection = (LayoutDirection) $composer.j(ComposeViewHolder.localLayoutDirection);
            CompositionContext parentContext = ComposeHelpers.rememberContext($composer);
            // Wrapping the lambda in updated state lets the dialog content call the newest
            // `onTasksChanged` without the wrapper being rebuilt.
            MutableState currentContent = SnapshotStates.rememberUpdated(onTasksChanged, $composer);
            Object[] saveKeys = new Object[0];
            // The `ListBuilder(8)` factory is created once and stored, so `rememberSaveable`
            // receives the same factory object on every run.
            Object idFactory = $composer.K();
            SentinelValue empty = ComposerSentinels.EMPTY;
            if (idFactory == empty) {
                idFactory = new ListBuilder(8);
                $composer.h0(idFactory);
            }
            UUID dialogId = (UUID) ComposeUtils.rememberSaveable(saveKeys, (ComposeBlock) idFactory, $composer, 48);
            int flags = isTaskList.flags;
            // The wrapper is rebuilt when `isTaskList.flags`, the view or the density report a
            // change; layout direction is not among these keys and reaches the wrapper through the
            // update effect instead.
            boolean viewChanged = $composer.f(view) | $composer.f(density);
            boolean wrapperKeysChanged = $composer.d(flags) | viewChanged | $composer.f(null);
            Object rememberedWrapper = $composer.K();
            if (wrapperKeysChanged || rememberedWrapper == empty) {
                DialogWrapper wrapper = new DialogWrapper(bodyEnabled, isTaskList, view, layoutDirection, density, dialogId);
                DialogContent content = new DialogContent(currentContent, 0);
                ComposableLambda contentLambda = new ComposableLambda(-1338939603, true, content);
                // The parent composition context is set before the content lambda is stored and
                // before `layout.e()` runs, so that call sees both.
                DialogLayout layout = wrapper.m;
                layout.setParentCompositionContext(parentContext);
                layout.p.setValue(contentLambda);
                layout.t = true;
                layout.e();
                $composer.h0(wrapper);
                rememberedWrapper = wrapper;
            }
            DialogWrapper wrapper = (DialogWrapper) rememberedWrapper;
            boolean wrapperChanged = $composer.h(wrapper);
            Object showEffect = $composer.K();
            // The show effect is recreated only for a new wrapper, which ties the disposable
            // effect to the wrapper's lifetime.
            if (wrapperChanged || showEffect == empty) {
                showEffect = new DialogShowEffect(wrapper, 0);
                $composer.h0(showEffect);
            }
            AgendaUiUtils.disposableEffect(wrapper, (ValueCallback) showEffect, $composer);
            // The update effect is rebuilt when the wrapper changes, when the first slot equals 4
            // or the second equals 32 (the values picked when `h` or `f` returned true), or when
            // the layout direction ordinal changes.
            boolean updateChanged = $composer.h(wrapper) | (allFlags & 0xe) == 4 | (allFlags & 0x70) == 32
                    | $composer.d(layoutDirection.ordinal());
            Object updateEffect = $composer.K();
            if (updateChanged || updateEffect == empty) {
                DialogUpdateEffect effect = new DialogUpdateEffect(wrapper, bodyEnabled, isTaskList, layoutDirection, 0);
                $composer.h0(effect);
                updateEffect = effect;
            }
            AgendaUiUtils.sideEffect((ComposeBlock) updateEffect, $composer);
        } else {
            $composer.Q();
        }
        ScopeUpdate canonicalBinding = $composer.r();
        if (canonicalBinding != null) {
            canonicalBinding.updateScope = new TripleArgRestart(bodyEnabled, isTaskList, onTasksChanged, $dirty, 2);
        }
    }

    /**
     * Emits one layout node with the cached `BoxPolicies.defaultPolicy`, the current local map, a
     * key hash from `composer.T` and the materialized modifier, then runs `content` as that node's
     * child. It registers `BoxRestart` to replay the call.
     */
    public static final void ContentWithPadding(FlowHandle modifier, ContentLambda content, Composer composer, int _composer0) {
        composer.Z(1090521195);
        // Both slots are always evaluated here, since no preset bits from `_composer0` are checked
        // first.
        int dirtyFlags = (composer.f(modifier) ? 4 : 2) | _composer0 | (composer.h(content) ? 32 : 16);
        if (composer.N(dirtyFlags & 1, (dirtyFlags & 0x13) != 18)) {
            // The default policy is stored once in the slot and read back on later runs.
            Object rememberedPolicy = composer.K();
            if (rememberedPolicy == ComposerSentinels.EMPTY) {
                rememberedPolicy = BoxPolicies.defaultPolicy;
                composer.h0(rememberedPolicy);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedPolicy;
            int keyHash = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.l();
            FlowHandle materialized = ModifierMaterializer.materialize(composer, modifier);
            UiNodes.companion.getClass();
            // This reduces to content's slot moved down to the first slot. Bits 4 to 6 and the
            // 0x180 constant are shifted past the 0x380 mask, so `contentFlags >> 6 & 0xe` equals
            // `dirtyFlags >> 3 & 0xe`. Content flag 32 becomes 4, and flag 16 becomes 2.
            int contentFlags = (dirtyFlags << 3 & 0x70 | (dirtyFlags >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            composer.b0();
            if (composer.S) {
                composer.k(NodeFactories.constructor);
            } else {
                composer.k0();
            }
            // Measure policy, local map and key hash are set before `validateNode`, and the
            // modifier after it. `content` runs only after all four setters, and
            // `composer.p(true)` follows it.
            ComposeUtils.set(LayoutConstants.setMeasurePolicy, composer, measurePolicy);
            ComposeUtils.set(LayoutConstants.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeUtils.set(LayoutConstants.setKeyHash, composer, keyHashValue);
            ComposeUtils.validateNode(composer);
            ComposeUtils.set(LayoutConstants.setModifier, composer, materialized);
            content.invoke(composer, contentFlags >> 6 & 0xe);
            composer.p(true);
        } else {
            composer.Q();
        }
        ScopeUpdate awareSuffixStartHandler8 = composer.r();
        if (awareSuffixStartHandler8 != null) {
            awareSuffixStartHandler8.updateScope = new BoxRestart(modifier, content, _composer0);
        }
    }

    /**
     * Shows the recurring-event move flow for `viewModel`. It collects four flows, shows a scope
     * dialog while a request is pending, formats the moved event's time, and picks a status
     * message. It keeps the last message in a remembered state, launches an effect keyed on
     * status, count and visibility, and draws the banner through `LayoutModifiers.bannerBox`.
     */
    public static final void RecurringSettingsRow(SettingsViewModel viewModel, FlowHandle modifier, Composer composer, int parentStates) {
        composer.Z(773002730);
        int dirtyFlags = (composer.h(viewModel) ? 4 : 2) | parentStates;
        if (composer.N(dirtyFlags & 1, (dirtyFlags & 0x13) != 18)) {
            State scopeRequestState = FlowStates.collectAsState(viewModel.pendingScopeRequest, composer);
            MutableState statusState = FlowStates.collectAsState(viewModel.moveResult, composer);
            State countState = FlowStates.collectAsState(viewModel.movedCount, composer);
            MutableState visibleState = FlowStates.collectAsState(viewModel.resultVisible, composer);
            Locale locale = LocaleHelper.currentLocale(composer);
            boolean use24Hour = (Boolean) composer.j(TimeFormatLocals.is24Hour);
            ScopeRequest request = (ScopeRequest) scopeRequestState.getValue();
            SentinelValue empty = ComposerSentinels.EMPTY;
            // With no pending request nothing is drawn; the two branches pass keys that differ by
            // one, so each keeps its own group.
            if (request == null) {
                composer.X(-1089841761);
                composer.p(false);
            } else {
                // A restricted request passes false as the dialog's fifth argument and shows
                // `regularMessage`; an unrestricted one passes true and no message.
                boolean restricted = request.restricted;
                composer.X(-1089841760);
                String title = CoroutineUtils.stringResource(2131820793, composer);
                boolean moveChanged = composer.h(viewModel);
                Object moveReference = composer.K();
                // The bound references to `moveWithScope` and `cancelScope` are rebuilt only when
                // `composer.h(viewModel)` is true, so the dialog otherwise receives the same
                // callback objects.
                if (moveChanged || moveReference == empty) {
                    BoundMethodRef reference = new BoundMethodRef(1, viewModel, SettingsViewModel.class, "moveWithScope",
                            "moveWithScope(Lde/example/calendula/domain/RecurringWriteScope;)V", 0, 0, 14);
                    composer.h0(reference);
                    moveReference = reference;
                }
                ValueCallback onScopeSelected = (ValueCallback) (CallableRef) moveReference;
                boolean cancelChanged = composer.h(viewModel);
                Object cancelReference = composer.K();
                if (cancelChanged || cancelReference == empty) {
                    BoundNoArgRef reference = new BoundNoArgRef(0, viewModel, SettingsViewModel.class, "cancelScope", "cancelScope()V", 0, 0, 12);
                    composer.h0(reference);
                    cancelReference = reference;
                }
                ComposeBlock onCancel = (ComposeBlock) (CallableRef) cancelReference;
                String regularMessage = CoroutineUtils.stringResource(2131820792, composer);
                ScopeDialogs.scopeDialog(title, onScopeSelected, onCancel, false, !restricted, restricted ? regularMessage : null, composer, 0, 8);
                composer.p(false);
            }
            MoveStatus status = (MoveStatus) statusState.getValue();
            MovedStatus moved;
            // Only a `MovedStatus` carries a time and detail; every other status leaves `moved`
            // and `movedTime` null.
            if (status instanceof MovedStatus) {
                moved = (MovedStatus) status;
            } else {
                moved = null;
            }
            String movedTime;
            if (moved != null) {
                long epochMillis = moved.epochMillis;
                boolean allDay = moved.allDay;
                ZoneId id;
                // All-day events are read in UTC so the stored instant keeps its calendar date in
                // any zone; timed events use the device zone.
                if (allDay) {
                    id = ZoneOffset.UTC;
                } else {
                    id = ZoneId.systemDefault();
                }
                id.getClass();
                // The skeleton is "EEEdMMM" for all-day events, "EEEdMMMHm" or "EEEdMMMhm" for
                // timed events by the 24-hour setting. `getBestDateTimePattern` then orders the
                // fields for the locale.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale,
                        allDay ? "EEEdMMM" : use24Hour ? "EEEdMMMHm" : "EEEdMMMhm"), locale);
                formatter.getClass();
                movedTime = formatter.format(Instant.ofEpochMilli(epochMillis).atZone(id));
                movedTime.getClass();
            } else {
                movedTime = null;
            }
            MoveStatus currentStatus = (MoveStatus) statusState.getValue();
            String message;
            if (currentStatus == null) {
                composer.X(-1089254125);
                composer.p(false);
                message = null;
            } else if (currentStatus instanceof MovedStatus) {
                composer.X(-173683320);
                // A null time is replaced by an empty string before formatting.
                message = CoroutineUtils.formattedStringResource(2131820789, new Object[]{movedTime == null ? "" : movedTime}, composer);
                composer.p(false);
            } else {
                int groupKey;
                int messageId;
                // Each fixed status maps to its own group key and string resource. Any other
                // non-moved status throws through `noBranchError`.
                if (currentStatus.equals(PendingStatus.INSTANCE)) {
                    groupKey = -173680364;
                    messageId = 2131820795;
                } else if (currentStatus.equals(SavingStatus.INSTANCE)) {
                    groupKey = -173677862;
                    messageId = 2131820796;
                } else if (currentStatus.equals(ErrorStatus.INSTANCE)) {
                    groupKey = -173675406;
                    messageId = 2131820791;
                } else if (currentStatus.equals(CancelledStatus.INSTANCE)) {
                    groupKey = -173672800;
                    messageId = 2131820788;
                } else {
                    if (!currentStatus.equals(ConflictStatus.INSTANCE)) {
                        throw CoroutineUtils2.noBranchError(-173685090, composer, false);
                    }
                    groupKey = -173670092;
                    messageId = 2131820790;
                }
                message = ComposeShortcuts.groupString(composer, groupKey, messageId, composer, false);
            }
            Object rememberedValue = composer.K();
            // The state starts as an empty message with no detail and is created once.
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStates.mutableOf(new StatusMessage("", null));
                composer.h0(rememberedValue);
            }
            MutableState messageState = (MutableState) rememberedValue;
            // The state is written only for a non-null message whose text or detail differs. When
            // the status becomes null, the previous text stays in `shownMessage`.
            if (message != null && (!((StatusMessage) messageState.getValue()).text.equals(message)
                    || !Intrinsics.areEqual(((StatusMessage) messageState.getValue()).detail, moved != null ? moved.detail : null))) {
                messageState.setValue(new StatusMessage(message, moved != null ? moved.detail : null));
            }
            StatusMessage shownMessage = (StatusMessage) messageState.getValue();
            MoveStatus effectStatus = (MoveStatus) statusState.getValue();
            Integer count = ((Number) countState.getValue()).intValue();
            Boolean visible = (Boolean) visibleState.getValue();
            // Calling `getClass` makes a null `resultVisible` value fail here with
            // `NullPointerException` rather than later.
            visible.getClass();
            // The suspend block is rebuilt when `statusState` or `visibleState` report a change or
            // `composer.h(viewModel)` is true; the launched effect is keyed separately on the
            // current status, count and visibility values.
            boolean effectChanged = composer.f(statusState) | composer.f(visibleState) | composer.h(viewModel);
            Object rememberedEffect = composer.K();
            Object effect;
            MutableState statusHolder;
            MutableState visibleHolder;
            if (!effectChanged && rememberedEffect != empty) {
                effect = rememberedEffect;
                statusHolder = statusState;
                visibleHolder = visibleState;
            } else {
                effect = new StateSuspendBlock(viewModel, statusHolder = statusState, visibleHolder = visibleState, null, 25);
                composer.h0(effect);
            }
            AgendaUiUtils.launchedEffect3(effectStatus, count, visible, (ContentLambda) effect, composer);
            // The banner fills the width of `modifier`; its content lambda is remembered under a
            // fixed key and reads the shown message and both state holders.
            LayoutModifiers.bannerBox(modifier.then(SizeModifiers.fillWidth), null, LambdaMemo.rememberLambda(-2074851904,
                    new StatusBannerContent(shownMessage, visibleHolder, statusHolder, viewModel), composer), composer, 3072);
        } else {
            composer.Q();
        }
        ScopeUpdate next = composer.r();
        if (next != null) {
            next.updateScope = new PairArgRestart(viewModel, modifier, parentStates, 28);
        }
    }

    /**
     * Draws a 48-wide column of hour rows, each `onHourTap` high, inside a box that scrolls with
     * `visibleHours`. Rows after the first get an hour label lifted by half the label font size.
     * When the derived minute state is non-null, labels fade to 0.3 alpha and a 20-high time chip
     * is placed at that minute's position.
     */
    public static final void HourTimeline(ScrollPosition visibleHours, float onHourTap, SelectionController onPositioned,
                                          FlowHandle modifier, Composer $composer, int $dirty) {
        LambdaFactoryE setModifier = LayoutConstants.setModifier;
        LambdaFactoryE setKeyHash = LayoutConstants.setKeyHash;
        LambdaFactoryE setLocalMap = LayoutConstants.setLocalMap;
        LambdaFactoryE setMeasurePolicy = LayoutConstants.setMeasurePolicy;
        Alignment labelAlignment = LayoutConstants.labelAlignment;
        LayoutConstants boxScope = LayoutConstants.boxScope;
        Alignment defaultAlignment = LayoutConstants.defaultAlignment;
        visibleHours.getClass();
        $composer.Z(162348891);
        // The slot for `modifier` is always forced to 0xc00; the body never reads `modifier` and
        // hands `EmptyModifier` to the restart object.
        int dirtyFlags = $dirty | ($composer.f(visibleHours) ? 4 : 2) | ($composer.c(onHourTap) ? 32 : 16)
                | ($composer.f(onPositioned) ? 256 : 128) | 0xc00;
        FlowHandle modifierValue;
        // 1170 is 0x492, the lower-bit pattern for the three compared slots under mask 0x493.
        if ($composer.N(dirtyFlags & 1, (dirtyFlags & 0x493) != 1170)) {
            boolean use24Hour = (Boolean) $composer.j(TimeFormatLocals.is24Hour);
            Locale locale = LocaleHelper.currentLocale($composer);
            // The cached derived state is rebuilt when the `onPositioned` slot equals 256, the
            // value picked when `$composer.f(onPositioned)` was true.
            int selectionChanged = (dirtyFlags & 0x380) == 256 ? 1 : 0;
            Object rememberedMinute = $composer.K();
            SentinelValue empty = ComposerSentinels.EMPTY;
            if (selectionChanged != 0 || rememberedMinute == empty) {
                rememberedMinute = SnapshotStates.derivedOf(new DerivedLambda(26, onPositioned));
                $composer.h0(rememberedMinute);
            }
            State minuteState = (State) rememberedMinute;
            // The alpha target depends only on whether a minute is present: 0.3 while one is, 1.0
            // otherwise.
            State labelAlpha = FloatAnimations.animateAsState((Integer) minuteState.getValue() != null ? 0.3F : 1.0F, null,
                    "hourLabelAlpha", $composer, 3072, 22);
            TextAppearance labelStyle = ((ThemeValues) $composer.j(ThemeLocals.current)).typography.labelStyle;
            // Half of the value `density.M` gives for the label font size; the labels are moved up
            // by this amount.
            float halfFontSize = ((Density) $composer.j(ComposeViewHolder.localDensity)).M(labelStyle.spanStyle.fontSize) / 2.0F;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The outer modifier sets width 48, applies padding with 8 as its first value and 0
            // for the rest, fills the height, and then applies the scroll from `visibleHours`.
            FlowHandle outerModifier = LayoutModifiers.scrollWith(LayoutModifiers.paddingEach(SizeModifiers.width(emptyModifier, 48.0F),
                    8.0F, 0.0F, 0.0F, 0.0F, 14).then(SizeModifiers.fillHeight), visibleHours);
            MeasurePolicy outerPolicy = BoxLayouts.measurePolicy(defaultAlignment, false);
            int outerKeyHash = Long.hashCode($composer.T);
            CompositionLocalMap outerLocalMap = $composer.l();
            FlowHandle outerMaterialized = ModifierMaterializer.materialize($composer, outerModifier);
            UiNodes.companion.getClass();
            $composer.b0();
            boolean inserting = $composer.S;
            NodeConstructor constructor = NodeFactories.constructor;
            if (inserting) {
                $composer.k(constructor);
            } else {
                $composer.k0();
            }
            ComposeUtils.set(setMeasurePolicy, $composer, outerPolicy);
            ComposeUtils.set(setLocalMap, $composer, outerLocalMap);
            ComposeShortcuts.setKeyHash(outerKeyHash, $composer, setKeyHash, $composer);
            ComposeUtils.set(setModifier, $composer, outerMaterialized);
            // The column inside the box uses `topArrangement` and `columnStart` with no modifier
            // of its own.
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(AgendaUiUtils.topArrangement, LayoutConstants.columnStart, $composer, 0);
            int columnKeyHash = Long.hashCode($composer.T);
            CompositionLocalMap columnLocalMap = $composer.l();
            FlowHandle columnMaterialized = ModifierMaterializer.materialize($composer, emptyModifier);
            $composer.b0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.k0();
            }
            ComposeUtils.set(setMeasurePolicy, $composer, columnPolicy);
            ComposeUtils.set(setLocalMap, $composer, columnLocalMap);
            ComposeShortcuts.setKeyHash(columnKeyHash, $composer, setKeyHash, $composer);
            ComposeUtils.set(setModifier, $composer, columnMaterialized);
            $composer.X(1780750050);
            // Every row is built the same way; only rows with hour greater than 0 receive a label.
            Iterator hours = ComposeUtils.until(0, 24).iterator();
            while (true) {
                IntRangeIterator hourIterator = (IntRangeIterator) hours;
                if (!hourIterator.hasMore) {
                    break;
                }
                int hour = hourIterator.nextInt();
                FlowHandle rowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), onHourTap);
                MeasurePolicy rowPolicy = BoxLayouts.measurePolicy(defaultAlignment, false);
                int rowKeyHash = Long.hashCode($composer.T);
                CompositionLocalMap rowLocalMap = $composer.l();
                FlowHandle rowMaterialized = ModifierMaterializer.materialize($composer, rowModifier);
                UiNodes.companion.getClass();
                $composer.b0();
                if ($composer.S) {
                    $composer.k(constructor);
                } else {
                    $composer.k0();
                }
                ComposeUtils.set(setMeasurePolicy, $composer, rowPolicy);
                ComposeUtils.set(setLocalMap, $composer, rowLocalMap);
                ComposeShortcuts.setKeyHash(rowKeyHash, $composer, setKeyHash, $composer);
                ComposeUtils.set(setModifier, $composer, rowMaterialized);
                if (hour > 0) {
                    $composer.X(1627499558);
                    String hourLabel;
                    if (use24Hour) {
                        // 24-hour labels are zero-padded, so hour 7 prints as "07". 12-hour labels
                        // use "h a", so hour 13 prints as "1 PM" in an English locale.
                        hourLabel = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour)}, 1));
                    } else {
                        hourLabel = LocalTime.of(ComposeUtils.coerceIn(hour, 0, 23), 0).format(DateTimeFormatter.ofPattern("h a", locale));
                        hourLabel.getClass();
                    }
                    long baseColor = ((ThemeValues) $composer.j(ThemeLocals.current)).colors.labelColor;
                    // The theme's label color is given the animated alpha on every pass, so the
                    // fade follows `labelAlpha`.
                    long labelColor = Color2.withAlpha(((Number) labelAlpha.getValue()).floatValue(), baseColor);
                    TextComposables.text(hourLabel, offset(boxScope.align(labelAlignment), 0.0F, -halfFontSize), labelColor, 0L, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, labelStyle, $composer, 0, 0, 131064);
                    $composer.p(false);
                } else {
                    $composer.X(1627958637);
                    $composer.p(false);
                }
                // Closes the row node; after the loop, the next two calls close the loop group and
                // then the column node.
                $composer.p(true);
            }
            $composer.p(false);
            $composer.p(true);
            Number minuteValue = (Integer) minuteState.getValue();
            if (minuteValue == null) {
                $composer.X(-1631712304);
                $composer.p(false);
            } else {
                $composer.X(-1631712303);
                int minute = minuteValue.intValue();
                // The chip top sits 10 above the minute's line so the 20-high chip centers on it.
                // Minute 90 with rows 60 high gives 90/60*60-10 = 80. Minute 0 gives -10, which is
                // clamped to 0.
                float indicatorOffset = ((DpValue) ComposeUtils.coerceAtLeast(new DpValue(minute / 60.0F * onHourTap - 10.0F),
                        new DpValue(0.0F))).value;
                FlowHandle indicatorBase = SizeModifiers.height(offset(boxScope.align(labelAlignment), 0.0F, indicatorOffset), 20.0F);
                LocalKey themeKey = ThemeLocals.current;
                FlowHandle indicatorBackground = LayoutModifiers.paddingSymmetric(Backgrounds.background(indicatorBase,
                        ((ThemeValues) $composer.j(themeKey)).colors.primary, Shapes.rounded), 4.0F, 0.0F, 2);
                Object placementCallback = $composer.K();
                if (placementCallback == empty) {
                    // The placement callback is created once and reused across runs.
                    placementCallback = new PlacementCallback(1);
                    $composer.h0(placementCallback);
                }
                FlowHandle indicatorModifier = PlacementModifiers.onPlaced(indicatorBackground, (ValueCallback) placementCallback);
                MeasurePolicy indicatorPolicy = BoxLayouts.measurePolicy(LayoutConstants.centerAlignment, false);
                int indicatorKeyHash = Long.hashCode($composer.T);
                CompositionLocalMap indicatorLocalMap = $composer.l();
                FlowHandle indicatorMaterialized = ModifierMaterializer.materialize($composer, indicatorModifier);
                UiNodes.companion.getClass();
                $composer.b0();
                if ($composer.S) {
                    $composer.k(constructor);
                } else {
                    $composer.k0();
                }
                ComposeUtils.set(setMeasurePolicy, $composer, indicatorPolicy);
                ComposeUtils.set(setLocalMap, $composer, indicatorLocalMap);
                ComposeShortcuts.setKeyHash(indicatorKeyHash, $composer, setKeyHash, $composer);
                ComposeUtils.set(setModifier, $composer, indicatorMaterialized);
                // The minute is clamped to one day before being split: 605 gives 10:05. The
                // 12-hour pattern "h:mm" omits the AM/PM marker.
                int clampedMinute = ComposeUtils.coerceIn(minute, 0, 1439);
                String timePattern = use24Hour ? "HH:mm" : "h:mm";
                String time = LocalTime.of(clampedMinute / 60, clampedMinute % 60).format(DateTimeFormatter.ofPattern(timePattern, locale));
                time.getClass();
                TextAppearance timeStyle = ((ThemeValues) $composer.j(themeKey)).typography.labelStyle;
                TextComposables.text(time, null, ((ThemeValues) $composer.j(themeKey)).colors.onPrimary, 0L, null, null, 0L, null, null, 0L,
                        0, false, 1, 0, timeStyle, $composer, 0, 27648, 106490);
                // Closes the chip node and its group; the following call closes the outer box.
                $composer.p(true);
                $composer.p(false);
            }
            $composer.p(true);
            modifierValue = emptyModifier;
        } else {
            $composer.Q();
            modifierValue = modifier;
        }
        ScopeUpdate scope = $composer.r();
        if (scope != null) {
            scope.updateScope = new QuadArgRestart(visibleHours, onHourTap, onPositioned, modifierValue, $dirty, 1);
        }
    }

    public static final FlowHandle noScrollChild(ValueCallback modifier) {
        // Same element as `scrollChild`, with the flag set to false.
        return new ChildScrollElement(modifier, false);
    }

    /**
     * Returns the label as is, unless the `LabelInfo` is flagged duplicate. A duplicate label is
     * formatted together with the app label for its account type. The two paths pass distinct
     * keys, and each ends with `rememberedValue.p(false)`.
     */
    public static final String formatLabel(LabelInfo composer, Composer rememberedValue) {
        composer.getClass();
        String str = composer.label;
        if (!composer.duplicate) {
            rememberedValue.X(-1562354062);
            rememberedValue.p(false);
            return str;
        }
        rememberedValue.X(-1562318536);
        String str2 = CoroutineUtils.formattedStringResource(2131820605,
                new Object[]{str, getAppLabel(composer.key.accountType, rememberedValue)}, rememberedValue);
        rememberedValue.p(false);
        return str2;
    }

    /**
     * Formats a period as text. A day gives one date with year. The current month, when `modifier`
     * is false, gives a standalone month with year. Any other period gives "start – end", where
     * the end always has the year and the start has it only when the two years differ.
     */
    public static final String formatDateRange(PeriodType compose, CalendarDay rangeType, CalendarDay today, Locale initialNowEpochMillis, boolean modifier) {
        compose.getClass();
        rangeType.getClass();
        LocalDate rangeDate = rangeType.date;
        // Both dates are rebuilt from year, month ordinal plus one and day of month, so `month()`
        // is taken to be ordered January first.
        LocalDate start = LocalDate.of(rangeDate.getYear(), rangeType.month().ordinal() + 1, rangeDate.getDayOfMonth());
        LocalDate todayDate = today.date;
        LocalDate end = LocalDate.of(todayDate.getYear(), today.month().ordinal() + 1, todayDate.getDayOfMonth());
        // The same locale object serves both for picking the best skeleton and for formatting.
        DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(initialNowEpochMillis, "dMMM"),
                initialNowEpochMillis);
        dateFormat.getClass();
        DateTimeFormatter yearDateFormat = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(initialNowEpochMillis, "dMMMy"),
                initialNowEpochMillis);
        yearDateFormat.getClass();
        if (compose.equals(DayPeriod.INSTANCE)) {
            String text = yearDateFormat.format(start);
            text.getClass();
            return text;
        }
        if (compose.equals(ThisMonthPeriod.INSTANCE) && !modifier) {
            DateTimeFormatter monthFormat = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(initialNowEpochMillis,
                    "LLLLy"), initialNowEpochMillis);
            monthFormat.getClass();
            String text = monthFormat.format(start);
            text.getClass();
            return text;
        }
        return CoroutineUtils2.concat((rangeDate.getYear() != todayDate.getYear() ? yearDateFormat : dateFormat).format(start), " \u2013 ",
                yearDateFormat.format(end));
    }

    public static FlowHandle onDragStart(FlowHandle composed, DragState state) {
        // The drag element is appended after `ModifierChains.prepare` has run on `composed`.
        return ModifierChains.prepare(composed).then(new DragElement(state));
    }

    public static final IconElement[] toIconArray(List onResult) {
        // Null and empty lists both fall through to the shared empty array.
        if (onResult == null || onResult.isEmpty()) {
            onResult = null;
        }
        if (onResult != null) {
            IconElement[] array = (IconElement[]) onResult.toArray(new IconElement[0]);
            if (array != null) {
                return array;
            }
        }
        return emptyIconArray;
    }

    /**
     * Builds a `TaskManager`. The task executor wraps the configured one, and its serial executor
     * and the configured clock feed `WorkDatabaseFactory.create` together with a boolean resource
     * flag. Constraint trackers and a processor follow, then schedulers come from
     * `WorkManagerDefaults.createSchedulers`. Every component receives the application context,
     * not the given context.
     */
    public static final TaskManager createWorkManager(Context context, WorkConfiguration configuration)
            throws NoSuchMethodException, InvocationTargetException {
        context.getClass();
        WorkTaskExecutor taskExecutor = new WorkTaskExecutor(configuration.taskExecutor);
        WorkDatabaseFactory databaseFactory = WorkDatabase.Companion;
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        SerialTaskExecutor serialExecutor = taskExecutor.serialExecutor;
        serialExecutor.getClass();
        SaverConfig clock = configuration.clock;
        // The boolean resource is read from the caller's context and selects the database variant
        // passed as the last argument.
        boolean useTestDatabase = context.getResources().getBoolean(2131034118);
        databaseFactory.getClass();
        WorkDatabase database = WorkDatabaseFactory.create(applicationContext, serialExecutor, clock, useTestDatabase);
        ConstraintTrackers trackers = new ConstraintTrackers(Objects.requireNonNull(context.getApplicationContext()), taskExecutor);
        WorkProcessor processor = new WorkProcessor(context.getApplicationContext(), configuration, taskExecutor, database);
        // Schedulers are created last because they need the executor, database, trackers and
        // processor built before them.
        List schedulers = (List) WorkManagerDefaults.createSchedulers.invoke(context, configuration, taskExecutor, database, trackers, processor);
        return new TaskManager(context.getApplicationContext(), configuration, taskExecutor, database, schedulers, processor, trackers);
    }

    /**
     * Counts the days a period covers. Fixed periods give 1, 7 or 30, and custom periods are
     * clamped to 1..365. The current-week and current-month periods count from the given date to
     * the period's end, that date included.
     */
    public static final int daysInPeriod(PeriodType customDays, CalendarDay firstDayOfWeek, ThemeMode day) {
        customDays.getClass();
        firstDayOfWeek.getClass();
        LocalDate date = firstDayOfWeek.date;
        day.getClass();
        if (customDays.equals(DayPeriod.INSTANCE)) {
            return 1;
        }
        if (customDays.equals(WeekPeriod.INSTANCE)) {
            return 7;
        }
        if (customDays.equals(MonthPeriod.INSTANCE)) {
            return 30;
        }
        if (customDays.equals(ThisWeekPeriod.INSTANCE)) {
            // Days left in the week when `day`'s ordinal marks the week start. With the date's
            // weekday ordinal 2 and `day` ordinal 0 this gives 7-2 = 5, and on the start day
            // itself it gives 7.
            return 7 - (firstDayOfWeek.dayOfWeek().ordinal() - day.ordinal() + 7) % 7;
        }
        if (customDays.equals(ThisMonthPeriod.INSTANCE)) {
            // Days left in the month including today: day 28 of a 30-day month gives 30-28+1 = 3.
            return YearMonth.of(date.getYear(), firstDayOfWeek.month().ordinal() + 1).lengthOfMonth() - date.getDayOfMonth() + 1;
        }
        if (customDays instanceof CustomPeriod) {
            return ComposeUtils.coerceIn(((CustomPeriod) customDays).days, 1, 365);
        }
        // Unknown period types reach `Errors.noWhenBranch`; the 0 that follows is only returned if
        // that call does not throw.
        Errors.noWhenBranch();
        return 0;
    }

    /**
     * Builds the filled backup icon on a 24 by 24 viewport once and caches it in
     * `backupIconCache`.
     */
    public static final ImageVectorHolder getBackupIcon() {
        ImageVectorHolder backupIcon = backupIconCache;
        if (backupIcon != null) {
            return backupIcon;
        }
        VectorBuilder builder = new VectorBuilder("Filled.Backup", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = VectorDefaults.fillType;
        SolidBrush solidColor = new SolidBrush(Color2.defaultColor);
        // The first subpath outlines the cloud with curves and is closed before the arrow starts.
        PathBuilder builder2 = ComposeShortcuts.startPath(19.35F, 10.04F);
        builder2.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
        builder2.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
        builder2.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
        builder2.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
        builder2.horizontalLineToRelative(13.0F);
        builder2.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
        builder2.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
        builder2.close();
        // The second subpath draws the upward arrow: a 4-wide stem from y 13 to 17, then a
        // triangle whose tip is 5 above the shoulders.
        builder2.moveTo(14.0F, 13.0F);
        builder2.verticalLineToRelative(4.0F);
        builder2.horizontalLineToRelative(-4.0F);
        builder2.verticalLineToRelative(-4.0F);
        builder2.horizontalLineTo(7.0F);
        builder2.lineToRelative(5.0F, -5.0F);
        builder2.lineToRelative(5.0F, 5.0F);
        builder2.horizontalLineToRelative(-3.0F);
        builder2.close();
        VectorBuilder.addPath(builder, builder2.nodes, solidColor);
        ImageVectorHolder canonicalBinding = builder.build();
        backupIconCache = canonicalBinding;
        return canonicalBinding;
    }

    /**
     * Groups calendar sources by account name and type, keeping first-seen order. It gives each
     * group a label and marks a label as duplicate when more than one group shares it. The result
     * holds one `LabelInfo` per group with its sources, which `formatLabel` uses to add the app
     * name.
     */
    public static final ArrayList disambiguateLabels(ArrayList canonicalBinding4) {
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        int size = canonicalBinding4.size();
        int index = 0;
        while (index < size) {
            Object item = canonicalBinding4.get(index);
            index++;
            CalendarSource source = (CalendarSource) item;
            // Sources with equal account name and type fall into the same group, relying on
            // `LabelKey` equality.
            LabelKey groupKey = new LabelKey(source.accountName, source.accountType);
            Object group = linkedHashMap.get(groupKey);
            if (group == null) {
                group = new ArrayList<>();
                linkedHashMap.put(groupKey, group);
            }
            ((List) group).add(item);
        }
        LinkedHashMap labels = new LinkedHashMap<>(MapHelpers.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key = entry.getKey();
            LabelKey labelKey = (LabelKey) entry.getKey();
            List sources = (List) entry.getValue();
            String label = labelKey.accountName;
            // Fallback order: account name, then account type, then the display name of the
            // group's first source.
            if (StringEdits.isBlank(label)) {
                label = labelKey.accountType;
            }
            if (StringEdits.isBlank(label)) {
                label = ((CalendarSource) ListHelpers.first(sources)).displayName;
            }
            labels.put(key, label);
        }
        Iterable labelValues = (Iterable) labels.values();
        LinkedHashMap counters = new LinkedHashMap<>();
        for (String label : (Iterable<String>) labelValues) {
            Object counter = counters.get(label);
            // A new counter is made only when the label is absent. The `containsKey` check keeps a
            // label that is present with a null value from receiving a fresh counter.
            if (counter == null && !counters.containsKey(label)) {
                counter = new IntCounter();
            }
            IntCounter intCounter = (IntCounter) counter;
            intCounter.count++;
            counters.put(label, intCounter);
        }
        // Replaces each counter with its integer count in place; an entry marked read-only without
        // the mutable marker fails the cast check instead.
        for (Map.Entry entry : (Set<Map.Entry>) counters.entrySet()) {
            entry.getClass();
            if (entry instanceof ReadOnlyMarker && !(entry instanceof MutableEntryMarker)) {
                TypeChecks.throwCast(entry, "kotlin.collections.MutableMap.MutableEntry");
                throw null;
            }
            entry.setValue(((IntCounter) entry.getValue()).count);
        }
        Map labelCounts = TypeChecks.asMutableMap(counters);
        ArrayList result = new ArrayList<>(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            LabelKey key = (LabelKey) entry.getKey();
            List sources = (List) entry.getValue();
            String label = (String) MapHelpers.requireValue(key, labels);
            // Two groups both labelled "Work" each get true here, so both are shown with their app
            // label added.
            result.add(new LabelInfo(key, label, ((Number) MapHelpers.requireValue(label, labelCounts)).intValue() > 1, sources));
        }
        return result;
    }

    public static final boolean isSpecified(long other) {
        // True for every packed value except the one constant compared through
        // `PackedValues.equal`.
        return !PackedValues.equal(other, -9223372034707292160L);
    }

    public static final FixedArrayList asFixedList(Object[] colorSchemeKeys) {
        colorSchemeKeys.getClass();
        // Calling `getClass` throws on a null array before the list is built.
        return new FixedArrayList(colorSchemeKeys);
    }

    public static final FlowHandle draggable(FlowHandle enabled, AnchoredState state, Axis orientation, DragConfig modifier3) {
        // The draggable element is appended to `enabled`, the modifier chain passed in.
        return enabled.then(new DraggableElement(state, orientation, modifier3));
    }

    public static final FlowHandle scrollChild(ValueCallback modifier) {
        // Same element as `noScrollChild`, with the flag set to true.
        return new ChildScrollElement(modifier, true);
    }

    public static final FlowHandle offset(FlowHandle composed, float y, float enabled) {
        // Passes `y` and `enabled` to `OffsetElement` in that order.
        return composed.then(new OffsetElement(y, enabled));
    }

    /**
     * Parses the text written by `periodToString`. Fixed names map to the singletons. A "CUSTOM:"
     * prefix followed by an integer gives a custom period clamped to 1..365, so "CUSTOM:500"
     * becomes 365. Null, unknown text or a non-numeric suffix return the `onDateTap` fallback.
     */
    public static final PeriodType parseRangeType(String raw, PeriodType onDateTap) {
        onDateTap.getClass();
        if (Intrinsics.areEqual(raw, "DAY")) {
            return DayPeriod.INSTANCE;
        }
        if (Intrinsics.areEqual(raw, "WEEK")) {
            return WeekPeriod.INSTANCE;
        }
        if (Intrinsics.areEqual(raw, "MONTH")) {
            return MonthPeriod.INSTANCE;
        }
        if (Intrinsics.areEqual(raw, "THIS_WEEK")) {
            return ThisWeekPeriod.INSTANCE;
        }
        if (Intrinsics.areEqual(raw, "THIS_MONTH")) {
            return ThisMonthPeriod.INSTANCE;
        }
        if (raw != null && StringChecks.startsWith(raw, "CUSTOM:", false)) {
            Integer exceptionFixer = StringChecks.toIntOrNull(StringEdits.removePrefix(raw, "CUSTOM:"));
            if (exceptionFixer != null) {
                return new CustomPeriod(ComposeUtils.coerceIn(exceptionFixer, 1, 365));
            }
        }
        return onDateTap;
    }

    /**
     * Remembers a `DragController` for `state` and launches a suspend block keyed on `viewModel`
     * and the controller. It returns a `DragHandle` that is rebuilt only when the controller
     * changes.
     */
    public static final DragHandle rememberDragState(DragTarget viewModel, DragState state, Composer composer, int kill) {
        boolean stateChanged = composer.f(state);
        Object rememberedController = composer.K();
        SentinelValue empty = ComposerSentinels.EMPTY;
        if (stateChanged || rememberedController == empty) {
            rememberedController = new DragController(viewModel, state);
            composer.h0(rememberedController);
        }
        DragController controller = (DragController) rememberedController;
        // `&` binds tighter than `^`. `composer.f(viewModel)` is consulted only when `kill & 0xe`
        // is 0 or has bit 8 set. A first slot whose 6 bits equal 4 forces a rebuild, and so does a
        // changed controller.
        boolean taskChanged = composer.f(controller) | ((kill & 0xe ^ 6) > 4 && composer.f(viewModel) || (kill & 6) == 4);
        Object rememberedTask = composer.K();
        if (taskChanged || rememberedTask == empty) {
            rememberedTask = new DragSuspendBlock(controller, viewModel, null, 7);
            composer.h0(rememberedTask);
        }
        AgendaUiUtils.launchedEffect2(viewModel, controller, (ContentLambda) rememberedTask, composer);
        boolean controllerChanged = composer.f(controller);
        Object rememberedHandle = composer.K();
        if (controllerChanged || rememberedHandle == empty) {
            rememberedHandle = new DragHandle(controller);
            composer.h0(rememberedHandle);
        }
        return (DragHandle) rememberedHandle;
    }

    /**
     * Treats the long as two packed floats, width in the high 32 bits and height in the low 32. It
     * subtracts the same amount from each and floors both at zero: a 10 by 3 size minus 5 becomes
     * 5 by 0.
     */
    public static final long subtractFromSize(float canonicalBinding, long bodyEnabled) {
        // both halves of the packed size are reduced and clamped at zero
        float width = Math.max(0.0F, Float.intBitsToFloat((int) (bodyEnabled >> 32)) - canonicalBinding);
        float height = Math.max(0.0F, Float.intBitsToFloat((int) (bodyEnabled & 0xffffffffL)) - canonicalBinding);
        // The height bits are masked so a negative float bit pattern cannot spill sign bits into
        // the width half.
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    /**
     * Resolves a display name for an account type from the packages `AccountPackages` lists. The
     * first package whose application label loads wins; if none does, the account type string
     * itself is returned. The result is cached until `lastActionInfo` reports a change.
     */
    public static final String getAppLabel(String lastActionInfo, Composer composer) {
        Object label = lastActionInfo;
        Context context = (Context) composer.j(AndroidOwnerDispatcher.localContext);
        boolean changed = composer.f(lastActionInfo);
        Object rememberedLabel = composer.K();
        if (changed || rememberedLabel == ComposerSentinels.EMPTY) {
            PackageManager packageManager = context.getPackageManager();
            ListIterator iterator = AccountPackages.packagesFor(context, lastActionInfo).listIterator(0);
            Object found;
            do {
                PackageIterator packages = (PackageIterator) iterator;
                boolean hasNext = packages.hasNext();
                found = null;
                if (!hasNext) {
                    break;
                }
                String packageName = (String) packages.next();
                Object result;
                // Any failure while loading one package's label is wrapped in `FailureResult` and
                // skipped, so the loop moves on to the next package.
                try {
                    result = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
                } catch (Throwable e) {
                    result = new FailureResult(e);
                }
                if (!(result instanceof FailureResult)) {
                    found = result;
                }
                // The loop exits either on the first label found or, via the break, with `found`
                // null after the last package.
                found = (String) found;
            } while (found == null);
            if (found != null) {
                label = found;
            }
            composer.h0(label);
            rememberedLabel = label;
        }
        return (String) rememberedLabel;
    }

    /**
     * Writes the tokens that `parseRangeType` reads back. A custom period uses the "CUSTOM:"
     * prefix together with its day count.
     */
    public static final String periodToString(PeriodType ebiosaurActInfo) {
        ebiosaurActInfo.getClass();
        if (ebiosaurActInfo.equals(DayPeriod.INSTANCE)) {
            return "DAY";
        }
        if (ebiosaurActInfo.equals(WeekPeriod.INSTANCE)) {
            return "WEEK";
        }
        if (ebiosaurActInfo.equals(MonthPeriod.INSTANCE)) {
            return "MONTH";
        }
        if (ebiosaurActInfo.equals(ThisWeekPeriod.INSTANCE)) {
            return "THIS_WEEK";
        }
        if (ebiosaurActInfo.equals(ThisMonthPeriod.INSTANCE)) {
            return "THIS_MONTH";
        }
        if (ebiosaurActInfo instanceof CustomPeriod) {
            return CoroutineUtils2.prefixed(((CustomPeriod) ebiosaurActInfo).days, "CUSTOM:");
        }
        // Unknown types reach `Errors.noWhenBranch`; null is returned only if that call does not
        // throw.
        Errors.noWhenBranch();
        return null;
    }

    public static final FlowHandle dragModifier(FlowHandle imeDrawerSettings, ModifierConfig modifier2, GestureHandler enabled2,
                                                GestureLimits characterMode, GestureScope visible) {
        // All four gesture settings go into a single `GestureElement` appended to
        // `imeDrawerSettings`.
        return imeDrawerSettings.then(new GestureElement(modifier2, enabled2, characterMode, visible));
    }

    /**
     * Copies a collection into a new `Object[]` with the same growth and trim rules as
     * `copyToTypedArray`. An empty collection, or one whose iterator yields nothing, returns the
     * shared `emptyObjectArray`.
     */
    public static final Object[] toObjectArray(Collection<?> unlimitedConfigurations) {
        unlimitedConfigurations.getClass();
        int size = unlimitedConfigurations.size();
        Object[] empty = emptyObjectArray;
        if (size == 0) {
            return empty;
        }
        Iterator<?> iterator = unlimitedConfigurations.iterator();
        if (!iterator.hasNext()) {
            return empty;
        }
        Object[] elements = new Object[size];
        int index = 0;
        while (true) {
            int nextIndex = index + 1;
            elements[index] = iterator.next();
            if (nextIndex >= elements.length) {
                if (!iterator.hasNext()) {
                    return elements;
                }
                // Same growth step as in `copyToTypedArray`: 4 filled slots grow to 6, and
                // overflow is capped at 2147483645.
                int newSize = nextIndex * 3 + 1 >>> 1;
                if (newSize <= nextIndex) {
                    newSize = 2147483645;
                    if (nextIndex >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                elements = Arrays.copyOf(elements, newSize);
            } else if (!iterator.hasNext()) {
                // Fewer elements than `size()` reported trims to the count actually read.
                return Arrays.copyOf(elements, nextIndex);
            }
            index = nextIndex;
        }
    }
}
