// ComposeScreenHelpers members that nothing in the build uses and that need names existing nowhere; they wait here as unreached code.

package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
    public static ThemeSpec defaultTheme;

    public static ThemeSpec activeTheme;

    public static ThemeSpec fallbackTheme;

    // Gives other coroutines a chance to run by re-dispatching the continuation.
    public static final Object yieldNow(CoroutineContinuation completion) {
        CoroutineContextRef context = completion.context();
        // ensureActive runs before anything is queued again, so a context that is no longer active
        // is dealt with before its continuation is dispatched a second time.
        CoroutineChecks.ensureActive(context);
        InterceptedContinuation intercepted = CoreHelpers.intercepted(completion);
        DispatchedContinuationImpl dispatched;
        // Only a dispatched continuation can be put back on its dispatcher. Any other intercepted
        // continuation leaves dispatched null, and the method then returns Unit at once without
        // suspending.
        if (intercepted instanceof DispatchedContinuationImpl) {
            dispatched = (DispatchedContinuationImpl) intercepted;
        } else {
            dispatched = null;
        }
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        UnitValue unit = UnitValue.INSTANCE;
        Object result;
        if (dispatched == null) {
            result = unit;
        } else {
            DispatcherRef dispatcher = dispatched.dispatcher;
            // Both branches set the result to Unit with resume mode 1 and then dispatch. When the
            // dispatcher reports that no dispatch is needed, the dispatch still happens, but with
            // a context that also carries a YieldMarker.
            if (MiscUtils.isDispatchNeeded(dispatcher, context)) {
                dispatched.result = unit;
                dispatched.resumeMode = 1;
                dispatcher.dispatch(context, dispatched);
            } else {
                CoroutineContextRef yieldContext = context.plus(new YieldMarker(YieldMarker.KEY));
                dispatched.result = unit;
                dispatched.resumeMode = 1;
                dispatcher.dispatch(yieldContext, dispatched);
            }
            // Returning COROUTINE_SUSPENDED tells the caller that the continuation will be resumed
            // later through the dispatcher, with Unit as its result.
            result = suspended;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    /**
     * Keeps one child per distinct key that has ever been passed as items, each one inside a
     * movable group. Keys are only appended while this call stays in the composition and are never
     * dropped, so an earlier key's content keeps its place after items moves away from it and
     * back.
     */
    public static final void composeItemsByKey(ScreenKey items, UiModifier modifier, UiComposer composer, int changed) {
        ComposableBlock defaultContent = ThemeDefaults.DEFAULT_CONTENT;
        composer.startRestartGroup(-977568115);
        int dirty;
        // Each parameter owns three bits of changed and dirty, starting at bit 1: items at bits
        // 1-3, modifier at 4-6 and the default content at 7-9. A slot the caller already filled is
        // kept as it is. An empty slot gets 4 if the composer saw a change and 2 if it did not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(defaultContent) ? 256 : 128;
        }
        // The body is skipped only when bit 0 is clear and all three slots read unchanged. That
        // pattern is 2 | 16 | 128 = 146, which is what the 0x93 mask tests. For example, changed =
        // 0 with nothing different gives dirty = 146, so the second argument is false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The label is resolved on every run, but only entries rebuilt in the branch below
            // capture it.
            String label = getStringResource(2131820975, composer);
            Object remembered = composer.rememberedValue();
            // The first composition stores an ItemState whose key is a fresh Object. No items
            // value, null included, can equal it, so the rebuild branch always runs once.
            if (remembered == EmptyMarker.EMPTY) {
                ItemState created = new ItemState();
                remembered = created;
                created.key = new Object();
                created.entries = new ArrayList<>();
                composer.updateRememberedValue(remembered);
            }
            ItemState itemState = (ItemState) remembered;
            Object currentKey = itemState.key;
            ArrayList entries = itemState.entries;
            // Worked example: items A on the first run gives entries [A]. Switching to B gives [A,
            // B]. Returning to A finds A already present and keeps [A, B], but rebuilds both
            // entries so their content now captures A as the current items.
            if (!ObjectUtils.areEqual(items, currentKey)) {
                // The two branches open replace groups with different keys, so the composer treats
                // the rebuild path and the no-change path as separate group structures.
                composer.startReplaceGroup(1441886385);
                itemState.key = items;
                ArrayList keys = new ArrayList<>(entries.size());
                int size = entries.size();
                for (int index = 0; index < size; index++) {
                    keys.add((ScreenKey) ((ItemEntry) entries.get(index)).key);
                }
                // allKeys keeps the earlier order and appends items only when it is absent.
                // Existing keys therefore keep their position and no key appears twice.
                ArrayList allKeys = new ArrayList<>(keys);
                if (!allKeys.contains(items)) {
                    allKeys.add(items);
                }
                // entries is cleared before refilling. Every surviving key gets a fresh
                // ItemContent lambda, including keys that were already there.
                entries.clear();
                ArrayList nonNullKeys = new ArrayList<>(allKeys.size());
                int allSize = allKeys.size();
                for (int index = 0; index < allSize; index++) {
                    Object candidate = allKeys.get(index);
                    // A null items value is still stored as itemState.key, but it never becomes an
                    // entry, so it renders no child of its own.
                    if (candidate != null) {
                        nonNullKeys.add(candidate);
                    }
                }
                int keyCount = nonNullKeys.size();
                for (int index = 0; index < keyCount; index++) {
                    ScreenKey entryKey = (ScreenKey) nonNullKeys.get(index);
                    entries.add(new ItemEntry(entryKey, ComposableLambdas.composableLambda(-1952400805,
                            new ItemContent(entryKey, items, itemState, label, (byte) 11), composer)));
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1443889109);
                composer.endGroup(false);
            }
            // The entries are placed in a box node aligned top-start. The node is created only
            // while the composer is inserting and is reused otherwise. Its policy, locals, key
            // hash and modifier are then written on every run.
            LayoutMeasure boxPolicy = BoxLayout.boxMeasurePolicy(UiConstants.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierSupport.materialize(composer, modifier);
            UiNodeSupport.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdater.set(UiConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(UiConstants.SET_COMPOSITE_KEY, composer, keyHash);
            NodeUpdater.reconcile(composer);
            NodeUpdater.set(UiConstants.SET_MODIFIER, composer, materialized);
            // The current recompose scope is activated and stored on itemState.owner. Without a
            // scope the failure goes through illegalState and no entry is rendered.
            RestartScope scope = composer.currentRecomposeScope();
            if (scope == null) {
                LambdaSupport.illegalState("no recompose scope found");
                return;
            }
            scope.activate();
            itemState.owner = scope;
            composer.startReplaceGroup(-1888182177);
            int entryCount = entries.size();
            for (int index = 0; index < entryCount; index++) {
                ItemEntry entry = (ItemEntry) entries.get(index);
                ScreenKey entryKey = (ScreenKey) entry.key;
                ComposableBlock content = entry.content;
                // Each entry renders inside a movable group keyed by its ScreenKey, so the
                // composer matches an entry's state to its key rather than to its position in
                // entries.
                composer.startMovableGroup(1325010085, entryKey);
                content.render(ComposableLambdas.composableLambda(-1893791890, new KeyLambda(entryKey, (byte) 0), composer), composer, 6);
                composer.endGroup(false);
            }
            // The first endGroup closes the replace group around the loop. endGroup(true) then
            // closes the reusable layout node opened above.
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block re-invokes this function with the original items, modifier and changed
        // when only this scope has to recompose.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ItemsRestart(items, modifier, changed, (byte) 20);
        }
    }

    /**
     * Provides color as the content colour and a merged text style to content, both through one
     * provideValues call.
     */
    public static final void ProvideContentColor(long color, TextStyleSpec style, Fn2 content, UiComposer composer, int changed) {
        composer.startRestartGroup(-684938728);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(style) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            LocalValue[] values = new LocalValue[2];
            StyleLocal styleLocal = TextStyles.LOCAL_STYLE;
            // The incoming style is merged onto the style already provided in scope instead of
            // replacing it, so content sees both layers.
            TextStyleSpec merged = ((TextStyleSpec) composer.consume(styleLocal)).merge(style);
            values[0] = ColorLocals.provideColor(color, ContentLocals.CONTENT_COLOR);
            values[1] = styleLocal.provides(merged);
            // dirty >> 3 & 0x70 moves content's slot (bits 7-9) down to bits 4-6, which is where
            // content sits in provideValues' own flag layout as its second parameter.
            CoreHelpers.provideValues(values, content, composer, dirty >> 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ContentColorRestart(color, style, content, changed);
        }
    }

    /**
     * Lays out list as a vertical column of fixed-height rows that can be dragged to a new place.
     * The displayed order lives in local state seeded from list. While a drag is active, rows
     * between the dragged row and its target shift by one slot. onReorder and the shared drag
     * holders are handed to each row's pointer handler.
     */
    public static final void ReorderableColumn(List list, Fn1 keySelector, Fn1 onReorder, UiModifier modifier, float itemHeight,
            float spacing, ComposableBlock itemContent, UiComposer composer, int changed) {
        NodeSetter setModifier = UiConstants.SET_MODIFIER;
        NodeSetter setCompositeKey = UiConstants.SET_COMPOSITE_KEY;
        NodeSetter setLocalMap = UiConstants.SET_LOCAL_MAP;
        NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
        list.getClass();
        keySelector.getClass();
        onReorder.getClass();
        composer.startRestartGroup(-1978587469);
        // Only list and onReorder are compared against the previous composition here. The bits for
        // keySelector and the remaining parameters come from changed or from the fixed 0x16c00
        // constant.
        int dirty = changed | (composer.changed(list) ? 4 : 2) | (composer.changedInstance(onReorder) ? 256 : 128) | 0x16c00;
        UiModifier resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            composer.startDefaults();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            int defaultsDirty;
            // Caller-supplied values are kept only when bit 0 of changed is set and the defaults
            // are still valid. In every other case the body uses 64 dp rows, 16 dp spacing and the
            // empty modifier, whatever was passed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                defaultsDirty = dirty & ~0x70000;
                resolvedModifier = modifier;
            } else {
                itemHeight = 64.0F;
                spacing = 16.0F;
                defaultsDirty = dirty & ~0x70000;
                resolvedModifier = emptyModifier;
            }
            composer.endDefaults();
            // Distance in pixels that a neighbouring item moves while another one is dragged over it.
            float shiftPx = ((DensityScope) composer.consume(UiLocals.DENSITY)).dpToPx(itemHeight + 2.0F + 0.0F);
            Object remembered = composer.rememberedValue();
            EmptyValue empty = EmptyMarker.EMPTY;
            if (remembered == empty) {
                remembered = Effects.createScope(composer);
                composer.updateRememberedValue(remembered);
            }
            UiCoroutineScope scope = (UiCoroutineScope) remembered;
            // listDirty == 4 means the composer saw a new list. That replaces the remembered order
            // state with one seeded from the new list, so any local reordering held in the old
            // state is gone.
            int listDirty = defaultsDirty & 0xe;
            int listChanged = listDirty != 4 ? 0 : 1;
            Object rememberedItems = composer.rememberedValue();
            if (listChanged != 0 || rememberedItems == empty) {
                rememberedItems = StateFactory.mutableStateOf(list);
                composer.updateRememberedValue(rememberedItems);
            }
            MutableStateRef itemsState = (MutableStateRef) rememberedItems;
            Object rememberedDragged = composer.rememberedValue();
            if (rememberedDragged == empty) {
                rememberedDragged = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedDragged);
            }
            // draggedKeyState holds the key of the row being dragged, or null when no drag is
            // active. dragOffset and dragStart start at 0 and are shared with the pointer handlers
            // and offset lambdas built below.
            MutableStateRef draggedKeyState = (MutableStateRef) rememberedDragged;
            Object rememberedOffset = composer.rememberedValue();
            if (rememberedOffset == empty) {
                rememberedOffset = new FloatHolder(0.0F);
                composer.updateRememberedValue(rememberedOffset);
            }
            FloatHolder dragOffset = (FloatHolder) rememberedOffset;
            Object rememberedStart = composer.rememberedValue();
            if (rememberedStart == empty) {
                rememberedStart = new FloatHolder(0.0F);
                composer.updateRememberedValue(rememberedStart);
            }
            FloatHolder dragStart = (FloatHolder) rememberedStart;
            Object rememberedActive = composer.rememberedValue();
            if (rememberedActive == empty) {
                rememberedActive = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedActive);
            }
            MutableStateRef activeDragState = (MutableStateRef) rememberedActive;
            // The dragged row's index comes from a linear scan that compares keySelector results.
            // A key that is no longer in the list gives -1, which becomes null and turns off every
            // neighbour shift.
            Object draggedKey = draggedKeyState.getValue();
            Integer draggedIndex;
            if (draggedKey != null) {
                Iterator iterator = ((List) itemsState.getValue()).iterator();
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    if (ObjectUtils.areEqual(keySelector.invoke(iterator.next()), draggedKey)) {
                        break;
                    }
                    position++;
                }
                Integer boxedPosition = position;
                draggedIndex = position < 0 ? null : boxedPosition;
            } else {
                draggedIndex = null;
            }
            // The non-short-circuit | makes composer.changed(shiftPx) run on every pass, which
            // keeps the remembered slots in the same order. The target calculation is rebuilt only
            // when the list or shiftPx changes, while the derived state itself follows
            // draggedKeyState, itemsState and dragOffset.
            boolean targetChanged = listDirty == 4 | composer.changed(shiftPx);
            Object rememberedTarget = composer.rememberedValue();
            if (targetChanged || rememberedTarget == empty) {
                SortLambda targetCalculation = new SortLambda(draggedKeyState, itemsState, keySelector, shiftPx, dragOffset);
                rememberedTarget = ThreadLocalCaches.derivedState(targetCalculation);
                composer.updateRememberedValue(rememberedTarget);
            }
            Integer targetIndex = (Integer) ((StateValue) rememberedTarget).getValue();
            // The 2 dp gap between rows matches the 2 added to itemHeight in shiftPx, so one shift
            // moves a row exactly one slot: 64 dp of height plus 2 dp of gap gives 66 dp.
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(2.0F, true, new LambdaSupport((byte) 1)),
                    UiConstants.START, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierSupport.materialize(composer, resolvedModifier);
            UiNodeSupport.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, localMap);
            NodeUpdater.set(setCompositeKey, composer, hashCode);
            NodeUpdater.reconcile(composer);
            NodeUpdater.set(setModifier, composer, materialized);
            composer.startReplaceGroup(718712600);
            Iterator iterator = ((List) itemsState.getValue()).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index turns negative only after an int overflow, and that case is reported
                // through throwIndexOverflow instead of producing wrong positions.
                if (index < 0) {
                    ComposeKit.throwIndexOverflow();
                    throw null;
                }
                Object itemKey = keySelector.invoke(item);
                boolean isDragged = ObjectUtils.areEqual(itemKey, draggedKeyState.getValue());
                float shift;
                // Rows strictly after the dragged one, up to and including the target, move up one
                // slot. Rows from the target up to just before the dragged one move down. Example:
                // dragged 1 and target 3 shifts rows 2 and 3 by -shiftPx, while dragged 3 and
                // target 1 shifts rows 1 and 2 by +shiftPx. The dragged row itself never gets a
                // shift here.
                if (draggedIndex != null && targetIndex != null && !isDragged) {
                    int afterDragged = draggedIndex.intValue() + 1;
                    if (index <= targetIndex.intValue() && afterDragged <= index) {
                        shift = -shiftPx;
                    } else {
                        int target = targetIndex;
                        if (index < draggedIndex.intValue() && target <= index) {
                            shift = shiftPx;
                        } else {
                            shift = 0.0F;
                        }
                    }
                } else {
                    shift = 0.0F;
                }
                AnimSpec shiftSpec;
                // While a drag is active the shifts spring toward their targets. With no drag they
                // snap straight to their value instead of animating back.
                if (draggedKeyState.getValue() != null) {
                    shiftSpec = AnimationSpecs.spring(0.0F, 400.0F, null, 5);
                } else {
                    shiftSpec = AnimationSpecs.snap();
                }
                AnimatedFloat animatedShift = FloatAnimations.animate(shift, shiftSpec, "reorderShift", composer, 3072, 20);
                // (defaultsDirty & 0x380) == 256 reads onReorder's slot (bits 7-9) as changed.
                // Together with itemKey, itemsState, shiftPx and scope it decides when a new
                // PointerLambda replaces the remembered one.
                boolean handlerChanged = composer.changedInstance(itemKey) | composer.changed(itemsState) | composer.changed(shiftPx)
                        | (defaultsDirty & 0x380) == 256 | composer.changedInstance(scope);
                Object handler = composer.rememberedValue();
                if (handlerChanged || handler == empty) {
                    handler = new PointerLambda(itemKey, activeDragState, draggedKeyState, dragOffset, dragStart, shiftPx, onReorder,
                            scope, itemsState, keySelector);
                    composer.updateRememberedValue(handler);
                }
                // The pointer modifier is keyed by itemKey and built on the empty modifier. It is
                // passed to itemContent instead of being applied to the row box, so the content
                // decides which part of the row starts a drag.
                UiModifier pointerModifier = PointerModifiers.pointerInput(emptyModifier, itemKey, (PointerInputEventHandler) handler);
                UiModifier heightModifier = SizeModifiers.height(emptyModifier, itemHeight);
                // The dragged row gets z-index 1 so it is drawn above the neighbours it slides
                // over.
                float zIndex = isDragged ? 1.0F : 0.0F;
                UiModifier layeredModifier = heightModifier.then(new ZIndexElement(zIndex));
                // The offset lambda is rebuilt when the drag flag, the animated shift, the index,
                // the list state or spacing changes. It reads dragOffset, so the dragged row's
                // position can follow the holder rather than only the animated shift.
                boolean offsetChanged = composer.changed(isDragged) | composer.changed(animatedShift) | composer.changed(index)
                        | composer.changed(itemsState) | composer.changed(spacing);
                Object offset = composer.rememberedValue();
                if (offsetChanged || offset == empty) {
                    offset = new OffsetLambda(isDragged, index, spacing, dragOffset, animatedShift, itemsState);
                    composer.updateRememberedValue(offset);
                }
                UiModifier itemModifier = OffsetModifiers.offset(layeredModifier, (Fn1) offset);
                LayoutMeasure boxPolicy = BoxLayout.boxMeasurePolicy(UiConstants.TOP_START, false);
                int itemHashCode = Long.hashCode(composer.compoundKeyHash);
                LocalMap itemLocalMap = composer.currentLocalMap();
                UiModifier itemMaterialized = ModifierSupport.materialize(composer, itemModifier);
                UiNodeSupport.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
                NodeUpdater.set(setLocalMap, composer, itemLocalMap);
                NodeUpdater.set(setCompositeKey, composer, itemHashCode);
                NodeUpdater.reconcile(composer);
                NodeUpdater.set(setModifier, composer, itemMaterialized);
                // positionOf receives the row index and the current list size. isDragged lets the
                // content style the row that is being dragged.
                itemContent.renderItem(item, UiHelpers.positionOf(index, ((List) itemsState.getValue()).size()), pointerModifier,
                        isDragged, composer, 24576);
                composer.endGroup(true);
                index = nextIndex;
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        // The restart block records the resolved modifier together with the itemHeight and spacing
        // that this run actually used.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ReorderRestart(list, keySelector, onReorder, resolvedModifier, itemHeight, spacing,
                    itemContent, changed);
        }
    }

    /**
     * Shows the onboarding step chosen from a view model's state and animates between steps. The
     * permission state is seeded from a READ_CALENDAR check and passed to the lifecycle observer
     * and to both effects, which are keyed on its current value.
     */
    public static final void CalendarPermissionGate(GateCallbacks callbacks, UiModifier modifier, UiComposer composer, int changed) {
        callbacks.getClass();
        composer.startRestartGroup(-1584098954);
        int dirty = (composer.changed(callbacks) ? 4 : 2) | changed;
        int targetIndex = 0;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            Object remembered = composer.rememberedValue();
            EmptyValue empty = EmptyMarker.EMPTY;
            if (remembered == empty) {
                context.getClass();
                // The READ_CALENDAR check runs only when the slot is empty, that is, on the first
                // composition. Afterwards the value comes from permissionState, which the observer
                // and the effects below receive.
                remembered = StateFactory.mutableStateOf(UiHelpers.isPermissionGranted(context, "android.permission.READ_CALENDAR"));
                composer.updateRememberedValue(remembered);
            }
            MutableStateRef permissionState = (MutableStateRef) remembered;
            // initialGranted keeps the permission result from the first composition and is never
            // rewritten. wasGranted therefore carries that first value into the sync effect.
            Object initialGranted = composer.rememberedValue();
            if (initialGranted == empty) {
                initialGranted = (Boolean) permissionState.getValue();
                initialGranted.getClass();
                composer.updateRememberedValue(initialGranted);
            }
            boolean wasGranted = (Boolean) initialGranted;
            LifecycleRef lifecycle = ((LifecycleOwnerRef) composer.consume(LifecycleLocals.OWNER)).getLifecycle();
            // The observer is recreated when the context or the lifecycle instance changes. The
            // disposable effect is keyed on lifecycle, so its registration follows the current
            // lifecycle.
            boolean observerChanged = composer.changedInstance(context) | composer.changedInstance(lifecycle);
            Object observer = composer.rememberedValue();
            if (observerChanged || observer == empty) {
                observer = new PermissionObserver(lifecycle, context, permissionState, (byte) 8);
                composer.updateRememberedValue(observer);
            }
            Effects.disposableEffect(lifecycle, (Fn1) observer, composer);
            StoreOwner owner = ViewModelOwners.current(composer);
            // A missing view-model store owner is reported through illegalState, and nothing below
            // runs.
            if (owner == null) {
                LambdaSupport.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            VmFactory factory = FactoryHelpers.rememberFactory(KtxHelpers.defaultFactory(owner), composer);
            ExtrasRef extras = KtxHelpers.defaultExtras(owner);
            GateViewModel viewModel = (GateViewModel) ViewModels.obtain(KClasses.of(GateViewModel.class), owner, null, factory, extras,
                    composer);
            StateValue gateState = FlowStates.collect(viewModel.state, composer);
            Boolean granted = (Boolean) permissionState.getValue();
            granted.getClass();
            boolean syncChanged = composer.changedInstance(viewModel);
            Object syncEffect = composer.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new EffectBlock(viewModel, wasGranted, permissionState, null);
                composer.updateRememberedValue(syncEffect);
            }
            // Both effects are keyed on the current permission value, so each one restarts
            // whenever the grant flips. Their blocks are rebuilt only when a different view model
            // instance appears.
            Effects.launchedEffect((Fn2) syncEffect, composer, granted);
            Boolean grantedNow = (Boolean) permissionState.getValue();
            grantedNow.getClass();
            boolean refreshChanged = composer.changedInstance(viewModel);
            Object refreshEffect = composer.rememberedValue();
            if (refreshChanged || refreshEffect == empty) {
                refreshEffect = new RefreshBlock(viewModel, permissionState, null, (byte) 18);
                composer.updateRememberedValue(refreshEffect);
            }
            Effects.launchedEffect((Fn2) refreshEffect, composer, grantedNow);
            GateState current = (GateState) gateState.getValue();
            CompletedStep completed = CompletedStep.INSTANCE;
            PendingStep pending = PendingStep.INSTANCE;
            Object step;
            // A null state means nothing has been collected yet, which maps to pending. A state
            // without an active step maps to completed, and anything else is wrapped as an
            // ActiveStep.
            if (current == null) {
                step = pending;
            } else {
                OnboardingStep activeStep = current.activeStep;
                if (activeStep == null) {
                    step = completed;
                } else {
                    step = new ActiveStep(activeStep);
                }
            }
            // MIN_VALUE and MAX_VALUE place the pending and completed states before and after
            // every real step index, so a direction can be derived even across those states. An
            // active step that is missing from steps gets -1 from indexOf.
            if (step.equals(pending)) {
                targetIndex = Integer.MIN_VALUE;
            } else if (step.equals(completed)) {
                targetIndex = Integer.MAX_VALUE;
            } else {
                if (!(step instanceof ActiveStep)) {
                    LambdaSupport.noWhenBranch();
                    return;
                }
                if (current != null) {
                    targetIndex = current.steps.indexOf(((ActiveStep) step).step);
                }
            }
            Object rememberedPrevious = composer.rememberedValue();
            if (rememberedPrevious == empty) {
                // StepCounter starts at the first targetIndex and is handed to the CounterEffect
                // registered below. direction is computed against its value before that side
                // effect is registered.
                rememberedPrevious = new StepCounter(targetIndex);
                composer.updateRememberedValue(rememberedPrevious);
            }
            StepCounter previousIndex = (StepCounter) rememberedPrevious;
            // Negative when moving back to an earlier step, positive otherwise.
            int direction;
            // Examples: moving from step 2 to step 1 gives -1. Moving from pending (MIN_VALUE) to
            // step 0, or from any step to completed (MAX_VALUE), gives 1. An unchanged index also
            // gives 1.
            if (targetIndex < previousIndex.intValue()) {
                direction = -1;
            } else {
                direction = 1;
            }
            boolean indexChanged = composer.changed(targetIndex);
            Object counterEffect = composer.rememberedValue();
            if (indexChanged || counterEffect == empty) {
                counterEffect = new CounterEffect(targetIndex, previousIndex, (byte) 2);
                composer.updateRememberedValue(counterEffect);
            }
            Effects.sideEffect((Fn0) counterEffect, composer);
            MotionSpec motion = ((AppTheme) composer.consume(ThemeLocals.THEME)).motion.standardSpec();
            AnimSpec spec = Effects.defaultMotionSpec(composer);
            boolean reduceMotion = MotionChecks.reduceMotion(composer);
            // The transition lambda is rebuilt when the default spec, the direction, the theme's
            // motion spec or the reduce-motion flag changes, so each transition uses the direction
            // of the current move.
            boolean transitionChanged = composer.changedInstance(spec) | composer.changed(direction) | composer.changedInstance(motion)
                    | composer.changed(reduceMotion);
            Object transition = composer.rememberedValue();
            if (transitionChanged || transition == empty) {
                transition = new TransitionSpecLambda(spec, direction, motion, reduceMotion);
                composer.updateRememberedValue(transition);
            }
            // step is the animated target. GateContentLambda receives permissionState, callbacks,
            // modifier, the collected state and the view model from this composition to render
            // each step.
            ComposeKit.animatedContent(step, null, (Fn1) transition, null, "onboardingGate", null,
                    ComposableLambdas.composableLambda(-394752350,
                            new GateContentLambda((byte) 0, permissionState, callbacks, modifier, current, viewModel), composer),
                    composer, 1597440, 42);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new GateRestart(callbacks, modifier, changed, (byte) 1);
        }
    }

    /**
     * Renders a selectable chip-style toggle surface with a fixed track size, optional leading
     * icon and label. Colours, border, padding and icon fall back to theme-derived defaults, and
     * the content and container colours are chosen from the selected and enabled flags.
     */
    public static final void SwitchWithTrack(ButtonRowScope scope, boolean selected, Fn0 onClick, ShapeSpec shape, UiModifier modifier,
            boolean enabled, ChipColors colors, StrokeSpec border, PaddingSpec contentPadding, Fn2 leadingIcon, ComposableBlock label,
            UiComposer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(1532041126);
        int unchangedBit = 2;
        int dirty;
        // Only scope, selected, onClick and shape are compared through the composer here. The
        // other slots get fixed bit patterns or keep the caller's bits.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(shape) ? 2048 : 1024;
        }
        int dirtyWithDefaults = 0x36000 | dirty;
        if ((0x180000 & changed) == 0) {
            dirtyWithDefaults = 0xb6000 | dirty;
        }
        int dirtyAll = 0x36000000 | ((0xc00000 & changed) == 0 ? dirtyWithDefaults | 0x400000 : dirtyWithDefaults);
        // Bit 9 of defaults marks leadingIcon as not supplied. dirty1 = 54 then gives (dirty1 &
        // 0x13) == 18, so the icon never counts as changed, and a check icon is built for it when
        // defaults are applied.
        int iconDefault = defaults & 0x200;
        int dirty1;
        Fn2 icon;
        if (iconDefault != 0) {
            dirty1 = 54;
            icon = leadingIcon;
        } else if ((changed1 & 6) == 0) {
            icon = leadingIcon;
            dirty1 = changed1 | (composer.changedInstance(leadingIcon) ? 4 : unchangedBit);
        } else {
            icon = leadingIcon;
            dirty1 = changed1;
        }
        StrokeSpec resolvedBorder;
        UiModifier resolvedModifier;
        ChipColors resolvedColors;
        PaddingSpec resolvedPadding;
        // The body runs when bit 0 is set, when any compared slot of dirtyAll is not unchanged, or
        // when the icon's slot in dirty1 reports a change.
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378 || (dirty1 & 0x13) != 18)) {
            composer.startDefaults();
            int finalDirty;
            // Caller values survive only when bit 0 of changed is set and the defaults are still
            // valid. Otherwise colours, border, padding, modifier and enabled are all replaced
            // with defaults, and applying defaults sets enabled to true whatever was passed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedColors = colors;
                resolvedBorder = border;
                resolvedPadding = contentPadding;
                finalDirty = dirtyAll & 0xfe07ffff;
                resolvedModifier = modifier;
            } else {
                ChipDefaults chipDefaults = ChipDefaults.INSTANCE;
                ColorPalette palette = ((AppTheme) composer.consume(ThemeLocals.THEME)).colors;
                // The default chip colours are built once per palette and cached on
                // palette.chipColorsCache. Later calls with the same palette reuse that object.
                resolvedColors = palette.chipColorsCache;
                if (resolvedColors == null) {
                    resolvedColors = new ChipColors(PaletteTokens.color(palette, 31), PaletteTokens.color(palette, 14),
                            PaletteTokens.color(palette, 23), PaletteTokens.color(palette, 17), PaletteTokens.color(palette, 23),
                            PaletteTokens.color(palette, 31), Colors.withAlpha(0.38F, PaletteTokens.color(palette, 17)),
                            Colors.withAlpha(0.12F, PaletteTokens.color(palette, 23)),
                            Colors.withAlpha(0.38F, PaletteTokens.color(palette, 17)),
                            Colors.withAlpha(0.12F, PaletteTokens.color(palette, 23)));
                    palette.chipColorsCache = resolvedColors;
                }
                resolvedBorder = Strokes.border(1.0F, selected ? resolvedColors.selectedBorderColor
                        : !selected ? resolvedColors.borderColor : resolvedColors.disabledBorderColor);
                finalDirty = dirtyAll & 0xfe07ffff;
                resolvedPadding = ChipDefaults.CONTENT_PADDING;
                resolvedModifier = EmptyModifier.INSTANCE;
                if (iconDefault != 0) {
                    icon = ComposableLambdas.composableLambda(-643804033, new CheckIconLambda((byte) 7, selected), composer);
                }
                enabled = true;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-1579573323);
            Object remembered = composer.rememberedValue();
            EmptyValue empty = EmptyMarker.EMPTY;
            // An existing remembered interaction source is reused. An empty slot gets a new one
            // from newInteractionSource.
            InteractionState interactions = (InteractionState) (remembered == empty ? ColorLocals.newInteractionSource(composer) : remembered);
            composer.endGroup(false);
            resolvedColors.getClass();
            long containerColor;
            // The container colour is selectedContainerColor when enabled and selected, and
            // disabledSelectedContainerColor when disabled and selected. Every unselected case
            // gives 0L.
            if (enabled && selected) {
                containerColor = resolvedColors.selectedContainerColor;
            } else {
                containerColor = 0L;
                if ((!enabled || selected) && !enabled && selected) {
                    containerColor = resolvedColors.disabledSelectedContainerColor;
                }
            }
            long contentColor;
            // The content colour has four cases: enabled and selected, enabled only, selected only
            // (disabled) and neither. Each maps to its own ChipColors field.
            if (enabled && selected) {
                contentColor = resolvedColors.selectedContentColor;
            } else {
                contentColor = enabled && !selected ? resolvedColors.contentColor
                        : !enabled && selected ? resolvedColors.disabledSelectedContentColor : resolvedColors.disabledContentColor;
            }
            // measuredWidth starts at 0. It is shared by the collector effect, which is keyed on
            // the interaction source, and by the WidthTracker's placement callback.
            Object rememberedWidth = composer.rememberedValue();
            if (rememberedWidth == empty) {
                rememberedWidth = new StepCounter(0);
                composer.updateRememberedValue(rememberedWidth);
            }
            StepCounter measuredWidth = (StepCounter) rememberedWidth;
            boolean interactionsChanged = composer.changed(interactions);
            Object collector = composer.rememberedValue();
            if (interactionsChanged || collector == empty) {
                collector = new EffectBlock(interactions, measuredWidth, null, (byte) 27);
                composer.updateRememberedValue(collector);
            }
            Effects.launchedEffect((Fn2) collector, composer, interactions);
            // The weight of 1 with fill lets the surface take the remaining space in the row.
            // onPlaced then reports the placed size to WidthTracker before the fixed track size is
            // applied.
            UiModifier trackedModifier = LayoutModifiers.onPlaced(resolvedModifier.then(new WeightElement(1.0F, true)),
                    new WidthTracker(measuredWidth, selected, (byte) 1));
            SwitchSizes sizes = SwitchTokens.DEFAULTS;
            UiModifier sizedModifier = SizeModifiers.size(trackedModifier, SwitchTokens.TRACK_SIZE, SwitchTokens.trackHeight());
            Object semantics = composer.rememberedValue();
            if (semantics == empty) {
                semantics = new SemanticsLambda((byte) 16);
                composer.updateRememberedValue(semantics);
            }
            // The flag shifts move this function's slots into toggleSurface's layout. selected and
            // onClick move from slots 1-2 to 0-1, enabled moves from slot 5 (bits 16-18) to slot
            // 3, and shape moves from slot 3 (bits 10-12) to slot 4.
            Surfaces.toggleSurface(selected, onClick, Semantics.semantics(sizedModifier, false, (Fn1) semantics), enabled, shape,
                    containerColor, contentColor, 0.0F, resolvedBorder, interactions,
                    ComposableLambdas.composableLambda(-1208080836, new ContentPaddingLambda(icon, label, resolvedPadding), composer),
                    composer, finalDirty >> 3 & 0x7e | finalDirty >> 6 & 0x1c00 | finalDirty << 3 & 0xe000, 384);
        } else {
            // When skipped, the restart block still receives the caller's original colours,
            // border, padding and modifier rather than defaults.
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedColors = colors;
            resolvedBorder = border;
            resolvedPadding = contentPadding;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SwitchRestart(scope, selected, onClick, shape, resolvedModifier, enabled, resolvedColors,
                    resolvedBorder, resolvedPadding, icon, label, changed, changed1, defaults);
        }
    }

    /**
     * Centres icon and content in a box padded by padding, then provides text style 9 and a
     * remembered spec to the styled content.
     */
    public static final void FlowContainer(Fn2 icon, ComposableBlock content, PaddingSpec padding, UiComposer composer, int changed) {
        composer.startRestartGroup(-1069265073);
        // All three parameters are compared: icon sets bits 1-3, content bits 4-6 and padding bits
        // 7-9.
        int dirty = (composer.changedInstance(icon) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16)
                | (composer.changed(padding) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            BoxAlignment center = UiConstants.CENTER;
            UiModifier paddedModifier = ComposeKit.padding(EmptyModifier.INSTANCE, padding);
            LayoutMeasure boxPolicy = BoxLayout.boxMeasurePolicy(center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierSupport.materialize(composer, paddedModifier);
            UiNodeSupport.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdater.set(UiConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(UiConstants.SET_COMPOSITE_KEY, composer, keyHash);
            NodeUpdater.reconcile(composer);
            NodeUpdater.set(UiConstants.SET_MODIFIER, composer, materialized);
            TextStyleSpec style = ThemeDefaults.textStyle(9, composer);
            AnimSpec spec = UiHelpers.rememberSpec(1, composer);
            TextStyles.provideStyle(style,
                    ComposableLambdas.composableLambda(-1372614088, new StyledContentLambda(icon, content, spec, (byte) 0), composer),
                    composer, 48);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ContentPaddingLambda(icon, content, padding, changed);
        }
    }

    /**
     * Lays content out in a row that is centred vertically, sized to its minimum intrinsic height
     * and given a height bound. content receives a ButtonRowScope that is remembered once and
     * reused on every later run.
     */
    public static final void CenteredButtonBar(UiModifier modifier, float weight, ComposableBlock content, UiComposer composer, int changed) {
        composer.startRestartGroup(2041406825);
        // OR-ing 0x30 fills weight's slot (bits 4-6), so weight is never compared. Only modifier's
        // and content's bits from changed, plus bit 0, decide whether the body runs.
        int dirty = changed | 0x30;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ChipDefaults chipDefaults = ChipDefaults.INSTANCE;
            UiModifier rowModifier = MiscUtils.intrinsicHeight(
                    SizeModifiers.heightIn(Semantics.semantics(modifier, false, new SemanticsLambda((byte) 17)), 0.0F, 40.0F, 1),
                    IntrinsicMode.Min);
            RowPolicy rowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(-1.0F, true, new LambdaSupport((byte) 1)),
                    UiConstants.CENTER_VERTICALLY, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierSupport.materialize(composer, rowModifier);
            UiNodeSupport.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, rowPolicy);
            NodeUpdater.set(UiConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(UiConstants.SET_COMPOSITE_KEY, composer, keyHash);
            NodeUpdater.reconcile(composer);
            NodeUpdater.set(UiConstants.SET_MODIFIER, composer, materialized);
            Object remembered = composer.rememberedValue();
            if (remembered == EmptyMarker.EMPTY) {
                remembered = new ButtonRowScope();
                composer.updateRememberedValue(remembered);
            }
            content.render((ButtonRowScope) remembered, composer, 54);
            composer.endGroup(true);
            weight = 1.0F;
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ButtonBarRestart(modifier, weight, content, changed, (byte) 0);
        }
    }

    /**
     * Hosts the pager's current page through composeItemsByKey and starts an effect each time the
     * page changes.
     */
    public static final void PageHost(PagerModel pager, UiModifier modifier, Fn3 pageContent, UiComposer composer, int changed) {
        composer.startRestartGroup(-1077081618);
        // 0x1b0 fills the slots of modifier and pageContent, so only pager's slot from changed can
        // mark the call as changed.
        int dirty = changed | 0x1b0;
        UiModifier resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            pageContent = ThemeDefaults.DEFAULT_CONTENT;
            ScreenKey page = (ScreenKey) pager.page.getValue();
            UiService service = (UiService) composer.consume(UiLocals.UI_SERVICE);
            boolean pageChanged = composer.changed(page) | composer.changedInstance(service);
            Object effect = composer.rememberedValue();
            // The page effect is rebuilt and restarted when the page or the UI service instance
            // changes.
            if (pageChanged || effect == EmptyMarker.EMPTY) {
                effect = new PageEffect(page, service, null, (byte) 13);
                composer.updateRememberedValue(effect);
            }
            Effects.launchedEffect((Fn2) effect, composer, page);
            ScreenKey currentPage = (ScreenKey) pager.page.getValue();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // 432 (0x1b0) fills the modifier and default-content slots of composeItemsByKey, so
            // only items is compared there. Each page change therefore adds or revisits a keyed
            // child.
            composeItemsByKey(currentPage, emptyModifier, composer, 432);
            resolvedModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        Fn3 resolvedContent = pageContent;
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new StyledContentLambda(pager, resolvedModifier, resolvedContent, changed, (byte) 3);
        }
    }

    /**
     * Renders a clickable section whose text is a formatted resource containing the rule's label.
     * The content lambda receives the style, rule, label and trailing content.
     */
    public static final void SectionTitle(RuleType rule, LabelStyle style, Fn2 trailing, Fn0 onClick, UiComposer composer, int changed) {
        style.getClass();
        trailing.getClass();
        onClick.getClass();
        composer.startRestartGroup(-208526806);
        int dirty = changed | (composer.changed(rule.ordinal()) ? 4 : 2) | (composer.changed(style) ? 32 : 16)
                | (composer.changedInstance(trailing) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object[] formatArgs = new Object[1];
            // The rule label serves both as the only format argument and as a value captured by
            // the content lambda, so the text and the content show the same label.
            String ruleLabel = (String) (formatArgs[0] = RuleLabels.label(rule, composer));
            // dirty >> 6 & 0x70 moves onClick from slot 3 (bits 10-12) to slot 1, its position in
            // clickableSection's parameters. The fixed 0x30180 fills the remaining slots.
            CoreHelpers.clickableSection(NodeUpdater.formattedString(2131821485, formatArgs, composer), onClick, true, false, null,
                    ComposableLambdas.composableLambda(-992593131, new ItemContent(style, rule, ruleLabel, trailing, (byte) 15), composer),
                    composer, dirty >> 6 & 0x70 | 0x30180, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SectionRestart((byte) 23, changed, rule, style, trailing, onClick);
        }
    }

    /**
     * Draws a card whose colours come from the type's colour index, the selected flag and the
     * muted flag, unless the default card colours are requested.
     */
    public static final void CardItem(CardType type, String label, boolean selected, EdgePadding padding, CardShape shape, RuleType rule,
            boolean muted, boolean useDefaultColors, UiComposer composer, int changed, int defaults) {
        int colorIndex = type.colorIndex;
        composer.startRestartGroup(-754788305);
        int dirty = changed | (composer.changedInstance(type) ? 4 : 2) | (composer.changed(label) ? 32 : 16)
                | (composer.changed(selected) ? 256 : 128) | (composer.changed(padding) ? 2048 : 1024)
                | (composer.changed(shape.ordinal()) ? 16384 : 8192);
        // Bits 6 and 7 of defaults mark muted and useDefaultColors as not supplied. Their slots
        // are then filled with fixed patterns, and both values become false inside the body.
        int mutedDefault = defaults & 0x40;
        int dirtyAll;
        if (mutedDefault != 0) {
            dirtyAll = dirty | 0x180000;
        } else {
            dirtyAll = dirty | (composer.changed(muted) ? 1048576 : 524288);
        }
        int colorsDefault = defaults & 0x80;
        if (colorsDefault != 0) {
            dirtyAll |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirtyAll |= composer.changed(useDefaultColors) ? 8388608 : 4194304;
        }
        if (composer.shouldExecute(dirtyAll & 1, (0x492493 & dirtyAll) != 4793490)) {
            if (mutedDefault != 0) {
                muted = false;
            }
            if (colorsDefault != 0) {
                useDefaultColors = false;
            }
            Context context = (Context) composer.consume(PlatformLocals.CONTEXT);
            // The container and accent colours are computed even when the default card colours are
            // used, because CardContent still receives both.
            long containerColor = getContainerColor(colorIndex, false, selected, muted);
            long accentColor = getContainerColor(colorIndex, true, selected, muted);
            CardColors cardColors = CardColorDefaults.defaults(composer);
            // Separate replace-group keys for the two colour paths keep the composer's group
            // structure distinct when useDefaultColors flips.
            if (useDefaultColors) {
                composer.startReplaceGroup(497928275);
            } else {
                composer.startReplaceGroup(497928628);
                cardColors = CardColorFactory.colors(containerColor, accentColor, composer);
            }
            composer.endGroup(false);
            // dirtyAll >> 12 & 0xe moves shape from slot 4 (bits 13-15) to slot 0, its position in
            // cardSurface's parameters.
            Cards.cardSurface(shape, null, cardColors, false, ComposableLambdas.composableLambda(1655565246,
                    new CardContent(padding, type, context, rule, useDefaultColors, containerColor, muted, accentColor, label), composer),
                    composer, dirtyAll >> 12 & 0xe | 0x6000, 10);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new CardRestart(type, label, selected, padding, shape, rule, muted, useDefaultColors, changed,
                    defaults);
        }
    }

    /**
     * Bundle.getBundle returns null both for a missing key and for a value of another type, so
     * either case falls through to the illegalArgument report with the key in its message.
     */
    public static final Bundle getRequiredBundle(String key, Bundle bundle) {
        Bundle nested = bundle.getBundle(key);
        if (nested != null) {
            return nested;
        }
        LambdaSupport.illegalArgument(StringJoin.concat("No valid saved state was found for the key '", key,
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    // Returns the handle position packed as two float bits, or the unspecified offset when the line is out of range.
    public static final long getOffsetForPosition(TextLayoutData layout, int offset, boolean isStartHandle, boolean reversed) {
        // The layout size packs the width in the high 32 bits and the height in the low 32 bits,
        // as the clamps below read it.
        ParagraphSet paragraphs = layout.paragraphs;
        long size = layout.size;
        int line = paragraphs.lineForOffset(offset);
        if (line >= paragraphs.lineCount) {
            return 9205357640488583168L;
        }
        // A start handle that is not reversed, or an end handle that is reversed, measures the
        // character at offset. The other cases measure the character before it, clamped to 0, so
        // offset 0 still reads index 0. Comparing that character's bidi run direction with the
        // paragraph direction chooses which horizontal position is used.
        float x = KtxHelpers.coerceIn(layout.horizontalPosition(offset,
                layout.bidiRunDirection(isStartHandle && !reversed || !isStartHandle && reversed ? offset : Math.max(offset - 1, 0))
                        == layout.paragraphDirection(offset)),
                0.0F, (int) (size >> 32));
        // x is clamped to the layout width and y, the bottom of the line, to the layout height, so
        // a handle never lands outside the text box.
        float y = KtxHelpers.coerceIn(paragraphs.lineBottom(line), 0.0F, (int) (size & 0xffffffffL));
        // x goes in the high 32 bits and y in the low 32 bits as raw float bits. The mask keeps a
        // negative y's sign bits from spilling into x.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final String getStringResource(int resId, UiComposer composer) {
        // The configuration is read only so that this composition depends on it. Its value is not
        // used, but reading it means the string is looked up again after a configuration change.
        composer.consume(AndroidLocals.CONFIGURATION);
        return ((Resources) composer.consume(AndroidLocals.RESOURCES)).getString(resId);
    }

    /**
     * The result is false when there is no layout state or no coordinates yet. Otherwise the
     * handle position is tested against the visible bounds of the text's coordinates.
     */
    public static final boolean hasVisibleSelection(SelectionController controller, boolean isStartHandle) {
        TextLayoutState layoutState = controller.layoutState;
        if (layoutState != null) {
            LayoutCoords coordinates = layoutState.coordinates();
            if (coordinates != null) {
                BoundsRect bounds = TextGeometry.visibleBounds(coordinates);
                return TextGeometry.containsOffset(controller.handlePosition(isStartHandle), bounds);
            }
        }
        return false;
    }

    /**
     * Returns a SliderModel remembered across recompositions. Each callback is wrapped in
     * rememberUpdatedState and read through a StateFn, so the model always calls the newest
     * lambdas without being rebuilt. Only steps and config decide when a new model is created.
     */
    public static final SliderModel rememberSliderState(ValueRange steps, SliderConfig config, Fn1 valueAt, Fn1 onValueChangeFinished,
            Fn2 onValueChange, Fn1 originalValueRatio, Fn1 valueRatio, Fn1 handleRatio, UiComposer composer, int changed) {
        steps.getClass();
        valueAt.getClass();
        onValueChangeFinished.getClass();
        onValueChange.getClass();
        originalValueRatio.getClass();
        valueRatio.getClass();
        handleRatio.getClass();
        MutableStateRef valueAtState = StateFactory.rememberUpdatedState(valueAt, composer);
        MutableStateRef finishedState = StateFactory.rememberUpdatedState(onValueChangeFinished, composer);
        MutableStateRef changeState = StateFactory.rememberUpdatedState(onValueChange, composer);
        MutableStateRef originalRatioState = StateFactory.rememberUpdatedState(originalValueRatio, composer);
        MutableStateRef valueRatioState = StateFactory.rememberUpdatedState(valueRatio, composer);
        MutableStateRef handleRatioState = StateFactory.rememberUpdatedState(handleRatio, composer);
        // For each key slot, bits 6 mean static and skip the check, bits 4 mean changed, and any
        // other value asks the composer. Example: steps bits 0 give 0 ^ 6 = 6 > 4, so
        // changed(steps) decides. Bits 2 give 4, which is neither > 4 nor equal to the changed
        // pattern, so the key counts as unchanged.
        int keysChanged = ((changed & 0xe ^ 6) > 4 && composer.changed(steps) || (changed & 6) == 4 ? 1 : 0)
                | ((changed & 0x70 ^ 0x30) > 32 && composer.changed(config) || (changed & 0x30) == 32 ? 1 : 0);
        Object remembered = composer.rememberedValue();
        if (keysChanged != 0 || remembered == EmptyMarker.EMPTY) {
            SliderModel model = new SliderModel(steps, config, new StateFn(valueAtState, (byte) 17), new StateFn(finishedState, (byte) 18),
                    new StateFn2(changeState, (byte) 12), new StateFn(originalRatioState, (byte) 19),
                    new StateFn(valueRatioState, (byte) 20), new StateFn(handleRatioState, (byte) 21));
            composer.updateRememberedValue(model);
            remembered = model;
        }
        return (SliderModel) remembered;
    }

    /**
     * For the first unit type, a font scale of at most 1.05 converts size directly with
     * density.toPx. Above that, size is divided by fontSize expressed in the same unit and scaled
     * back. Example: size 12 against a fontSize that converts to 16 gives 0.75 * fontSize. For the
     * second unit type the value is a plain multiplier, so 1.5 with fontSize 20 gives 30. Any
     * other type yields NaN.
     */
    public static final float toPixelSize(long size, float fontSize, DensityScope density) {
        long unitType = TextUnits.unitType(size);
        float factor;
        if (TextUnitTypes.sameType(unitType, 4294967296L)) {
            if (!(density.fontScale() > 1.05)) {
                return density.toPx(size);
            }
            long fontSizeSp = density.toSp(fontSize);
            factor = TextUnits.value(size) / TextUnits.value(fontSizeSp);
        } else {
            if (!TextUnitTypes.sameType(unitType, 8589934592L)) {
                return Float.NaN;
            }
            factor = TextUnits.value(size);
        }
        return factor * fontSize;
    }

    public static final void applyForegroundColor(Spannable spannable, long color, int start, int end) {
        // A colour equal to 16L adds no span. Any other value is converted to ARGB for the
        // platform span.
        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(ColorMath.toArgb(color)), start, end, 33);
        }
    }

    /**
     * Any value already stored under the locale-tag key is replaced by a one-element list holding
     * tag.
     */
    public static final void setLocaleTag(SemanticsProps props, String tag) {
        SemanticsKey key = SemanticsKeys.LOCALE_TAG;
        List list = ComposeKit.listOf(tag);
        props.values.put(key, list);
    }

    /**
     * API 35 and up, and API 30 and up, go through their compat paths and return early. Older
     * versions edit the decor view's visibility flags: true clears the 0x700 bits and false sets
     * them, leaving the other flags as they were.
     */
    public static void setLightStatusBars(Window window, boolean value) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 35) {
            SystemBarsCompat.applyApi35(window, value);
            return;
        }
        if (sdkInt >= 30) {
            SystemBarsCompat.applyApi30(window, value);
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(value ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
    }

    /**
     * The first unit type becomes an absolute size in pixels, rounded to an int, with dip false.
     * The second becomes a relative size using the raw value. Other unit types add no span.
     */
    public static final void applyFontSize(Spannable spannable, long size, DensityScope density, int start, int end) {
        long unitType = TextUnits.unitType(size);
        if (TextUnitTypes.sameType(unitType, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(MiscUtils.roundToInt(density.toPx(size)), false), start, end, 33);
            return;
        }
        if (TextUnitTypes.sameType(unitType, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnits.value(size)), start, end, 33);
        }
    }

    /**
     * A null list adds no span. Otherwise the wrapped locales are collected in their order into a
     * platform LocaleList that covers start to end.
     */
    public static final void applyLocaleSpans(Spannable spannable, LocaleListRef localeList, int start, int end) {
        if (localeList != null) {
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(localeList, 10));
            for (LocaleRef locale : (List<LocaleRef>) localeList.locales) {
                list.add(locale.locale);
            }
            Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
            Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
            LocaleList platformLocales = new LocaleList(localesCopy);
            spannable.setSpan(new LocaleSpan(platformLocales), start, end, 33);
        }
    }

    /**
     * An unmuted colour is the base token unchanged. A muted colour is the base at 30% alpha
     * composited over a background: the primary colour for the accent, otherwise the fixed
     * constant.
     */
    public static final long getContainerColor(int colorIndex, boolean accent, boolean selected, boolean muted) {
        long base = ColorTokens.baseColor(colorIndex, accent, selected);
        if (!muted) {
            return base;
        }
        long background = accent ? ColorValues.PRIMARY.value : -4294967296L;
        return ColorMath.compositeOver(Colors.withAlpha(0.3F, base), background);
    }

    /**
     * Dimming multiplies the requested alpha by 0.65 before it is applied. Example: alpha 0.8
     * dimmed becomes 0.52, while undimmed it stays 0.8.
     */
    public static final long withAlphaScale(long color, float alpha, boolean dimmed) {
        return ColorTokens.scaleAlpha(dimmed ? alpha * 0.65F : alpha, color);
    }

    /**
     * Shows the start or end selection handle for controller. It places the handle from a position
     * provider, sizes it by the line height at the handle's offset and routes drag gestures to a
     * HandleDragObserver.
     */
    public static final void SelectableToggle(boolean isStartHandle, HandleSide side, SelectionController controller, UiComposer composer,
            int changed) {
        composer.startRestartGroup(-1344558920);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(isStartHandle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // side is compared by its ordinal rather than by identity, so the same enum constant
            // always reads as unchanged.
            dirty |= composer.changed(side.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(controller) ? 256 : 128;
        }
        boolean unchangedFlag = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            int handleDirty = dirty & 0xe;
            // handleDirty == 4 means isStartHandle changed. The drag observer and the position
            // provider are both rebuilt when that flag or the controller changes, so they always
            // address the same handle.
            boolean observerChanged = handleDirty == 4 | composer.changed(controller);
            Object remembered = composer.rememberedValue();
            EmptyValue empty = EmptyMarker.EMPTY;
            if (observerChanged || remembered == empty) {
                remembered = new HandleDragObserver(controller, isStartHandle);
                composer.updateRememberedValue(remembered);
            }
            DragObserver observer = (DragObserver) remembered;
            boolean providerChanged = composer.changedInstance(controller) | (handleDirty == 4 ? true : unchangedFlag);
            Object rememberedProvider = composer.rememberedValue();
            if (providerChanged || rememberedProvider == empty) {
                rememberedProvider = new HandlePositionProvider(controller, isStartHandle);
                composer.updateRememberedValue(rememberedProvider);
            }
            OffsetProvider position = (OffsetProvider) rememberedProvider;
            // A collapsed selection is passed on so the handle can be drawn for a caret rather
            // than for a range.
            boolean collapsed = TextRanges.isCollapsed(controller.value().selection);
            // The selection packs its start in the high 32 bits and its end in the low 32 bits.
            int offset = (int) (isStartHandle ? controller.value().selection >> 32 : controller.value().selection & 0xffffffffL);
            TextLayoutState layoutState = controller.layoutState;
            LayoutResult layoutResult;
            float lineHeight;
            // Without a layout state or layout result the line height falls back to 0.
            if (layoutState != null && (layoutResult = layoutState.layoutResult()) != null) {
                lineHeight = TextGeometry.lineHeightAt(layoutResult.textLayout, offset);
            } else {
                lineHeight = 0.0F;
            }
            boolean handlerChanged = composer.changedInstance(observer);
            Object rememberedHandler = composer.rememberedValue();
            if (handlerChanged || rememberedHandler == empty) {
                rememberedHandler = new DragPointerHandler(observer, (byte) 7);
                composer.updateRememberedValue(rememberedHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
            // dirty << 3 & 0x3f0 moves isStartHandle from slot 0 to slot 1 and side from slot 1 to
            // slot 2, which matches their positions in selectionHandle's parameters.
            Handles.selectionHandle(position, isStartHandle, side, collapsed, 0L, lineHeight,
                    PointerModifiers.pointerInput(EmptyModifier.INSTANCE, observer, handler), composer, dirty << 3 & 0x3f0, 16);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new HandleRestart((byte) 3, changed, side, controller, isStartHandle);
        }
    }

    /**
     * Only the end inset is scaled, and endExtra is then added to it. Example: end 16, scale 1.5
     * and endExtra 4 give 16 * 1.5 + 4 = 28, while start, top and bottom are copied unchanged.
     */
    public static final EdgePadding toIntrinsicPadding(InsetsSource source, float scale) {
        source.getClass();
        InsetValues values = InsetReader.read(source);
        return new EdgePadding(values.start, values.top, values.end * scale + 0.0F + values.endExtra + 0.0F, values.bottom);
    }
