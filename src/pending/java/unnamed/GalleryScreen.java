/*
 * Builds the gallery screen as a Compose-style composable. GalleryContent resolves a
 * GalleryViewModel (unless the caller passes one) and a SettingsViewModel from the current
 * ViewModelStoreOwner, collects their flows as state, and keeps a saveable back stack of
 * GalleryDestination values seeded from the start destination. Overlay state (panel, opened items,
 * text, selection, dialog, progress, confirmation, pending Uri and file) lives in remembered
 * MutableState objects shared by launched effects, cached callbacks and animated overlays drawn
 * after the main content. Remembered values are read from the composer slot by slot, so the
 * sequence of remember steps must stay identical on every pass.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Set;

public abstract class GalleryScreen {
    /**
     * Saver built by SaverFactory.listSaver from two lambdas and handed to rememberSaveableWith
     * for the back-stack list; being static, one instance serves every call of GalleryContent.
     */
    public static final StateSaver defaultConfig = SaverFactory.listSaver(new SaverLambda(2, (byte) 0), new SharedLambda(28));

    /**
     * Parameters are positional in the change flags: each of the first ten owns a 3-bit slot of
     * dirty, and onForwardSelected, onSendToFriend and galleryViewModel own slots of dirty1.
     * Reordering or adding a parameter means reworking every mask below.
     */
    public static final void GalleryContent(Transform modifier, long[] panelDragHandle, ComposeBlock panelScrollDismissScale, GalleryRequest onReplyMessageTap, ComposeBlock onScrollToMessage, Uri scrollToMessageId, ComposeBlock clearScrollToMessage, FileRequest selectedMessageIdsInChat, FileKind onSelectMessage, ComposeBlock onClearSelection, long[] onForwardSelected, ComposeBlock onSendToFriend, GalleryViewModel galleryViewModel, Composer $composer, int $changed) {
        // Opens the restart group that endRestartGroup closes either at the end or early when no
        // start destination exists yet; the integer is the group key used to match slots between
        // passes.
        $composer.startRestartGroup(-2009913155);
        // Change flags of the arguments, packed per parameter
        int dirty = $changed | ($composer.changed(modifier) ? 4 : 2) | ($composer.changedInstance(panelDragHandle) ? 32 : 16)
                | ($composer.changedInstance(panelScrollDismissScale) ? 256 : 128) | ($composer.changed(onReplyMessageTap) ? 2048 : 1024)
                | ($composer.changedInstance(onScrollToMessage) ? 16384 : 8192) | ($composer.changedInstance(scrollToMessageId) ? 131072 : 65536)
                | ($composer.changedInstance(clearScrollToMessage) ? 1048576 : 524288)
                | ($composer.changedInstance(selectedMessageIdsInChat) ? 8388608 : 4194304)
                | ($composer.changedInt(onSelectMessage.ordinal()) ? 67108864 : 33554432)
                | ($composer.changedInstance(onClearSelection) ? 536870912 : 268435456);
        // The galleryViewModel slot is fixed at 0x80, which is the value 2 in the third slot (bits
        // 7-9), so that argument never reads as changed. Bit 0 of dirty1 is never set. Worked:
        // onForwardSelected changed and onSendToFriend unchanged gives 4 | 16 | 128 = 148.
        int dirty1 = ($composer.changedInstance(onForwardSelected) ? 4 : 2) | ($composer.changedInstance(onSendToFriend) ? 32 : 16) | 0x80;
        GalleryViewModel viewModel;
        // The mask 0x12492493 keeps bit 0 and the low flag bit of each of the ten slots, and
        // equals 0x12492492 only when every slot holds 2 and bit 0 is clear. Worked: if only
        // modifier changed, slot 0 holds 4, bit 1 is clear, the comparison fails and the body
        // runs. dirty1 is checked the same way, with 0x93 against 146.
        if ($composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x93) != 146)) {
            $composer.startDefaults();
            int defaultsDirty;
            // The passed galleryViewModel is kept only when the caller set bit 0 of $changed and
            // the composer still reports valid defaults. Otherwise a view model is resolved from
            // the owner.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                // Masking with ~0x380 drops the galleryViewModel slot, so later tests on
                // defaultsDirty see only the onForwardSelected and onSendToFriend slots.
                defaultsDirty = dirty1 & ~0x380;
                viewModel = galleryViewModel;
            } else {
                ViewModelOwner owner = OwnerLocals.currentOwner($composer);
                // With no owner in the composition, Errors.illegalState receives the message and
                // the function returns before any state is collected.
                if (owner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The owner's default factory and default extras are resolved first, because
                // getViewModel needs both together with the owner to obtain the GalleryViewModel.
                ViewModelFactory factory = StateCollectors.resolveFactory(StateUtil.defaultFactory(owner), $composer);
                ViewModelExtras extras = StateUtil.defaultExtras(owner);
                viewModel = (GalleryViewModel) ViewModelLoader.getViewModel(ClassRefs.kotlinClass(GalleryViewModel.class), owner, null, factory, extras, $composer);
                defaultsDirty = dirty1 & ~0x380;
            }
            $composer.endDefaults();
            // Every later step depends on the start destination: it seeds the back stack, and its
            // ordinal is an input of the request effect.
            GalleryDestination startDestination = (GalleryDestination) StateCollectors.collectAsState(viewModel.startDestination, $composer).getValue();
            // A null start destination means nothing can be shown yet. The restart group is closed
            // at once, and none of the later remember slots are touched on this pass.
            if (startDestination == null) {
                RestartScope earlyScope = $composer.endRestartGroup();
                if (earlyScope != null) {
                    // Installs the same restart block as the normal exit, carrying every argument
                    // plus the resolved viewModel, with the last argument 1 instead of 0.
                    earlyScope.updateBlock = new GalleryContentRestart(modifier, panelDragHandle, panelScrollDismissScale, onReplyMessageTap, onScrollToMessage, scrollToMessageId, clearScrollToMessage, selectedMessageIdsInChat, onSelectMessage, onClearSelection, onForwardSelected, onSendToFriend, viewModel, $changed, 1);
                    return;
                }
                return;
            }
            // items, groups and isLoading are only read here and passed on to the main content
            // lambda.
            List items = (List) StateCollectors.collectAsState(viewModel.items, $composer).getValue();
            List groups = (List) StateCollectors.collectAsState(viewModel.groups, $composer).getValue();
            boolean isLoading = (Boolean) StateCollectors.collectAsState(viewModel.isLoading, $composer).getValue();
            Object[] backStackKeys = new Object[0];
            boolean destinationChanged = $composer.changedInt(startDestination.ordinal());
            Object backStackInit = $composer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.empty;
            // The back-stack initializer is rebuilt whenever the start destination's ordinal
            // changes, so it always captures the current destination. The empty marker covers the
            // first pass.
            if (destinationChanged || backStackInit == empty) {
                backStackInit = new DestinationLambda(12, startDestination);
                $composer.updateRememberedValue(backStackInit);
            }
            ComposeBlock backStackFactory = (ComposeBlock) backStackInit;
            // The back stack is a saveable MutableState holding a List of GalleryDestination,
            // saved and restored through defaultConfig, with no extra keys.
            MutableState backStack = ComposeOps.rememberSaveableWith(backStackKeys, GalleryScreen.defaultConfig, backStackFactory, $composer, 0);
            // The last list element is the top of the stack and is the destination rendered by the
            // main content. The back handler below is enabled only while the list has more than
            // one entry.
            GalleryDestination currentDestination = (GalleryDestination) ListOps.last((List) backStack.getValue());
            boolean backStackChanged = $composer.changed(backStack);
            Object onBackCached = $composer.rememberedValue();
            // Callbacks that capture a MutableState are rebuilt when changed() reports a different
            // state object, so they never hold a stale state. The empty check covers the first
            // pass, and the same pattern repeats for each cached callback below.
            if (backStackChanged || onBackCached == empty) {
                onBackCached = new BackStackLambda(backStack, 6);
                $composer.updateRememberedValue(onBackCached);
            }
            Action onBack = (Action) onBackCached;
            Object[] extraKeys = new Object[0];
            Object extraInit = $composer.rememberedValue();
            // Initializers that capture nothing are cached on the empty marker alone. Each one
            // still uses its own slot, so none may be made conditional.
            if (extraInit == empty) {
                extraInit = new SaveableInitLambda(24);
                $composer.updateRememberedValue(extraInit);
            }
            // backStackExtra is a second saveable state. The stack action, the request effect and
            // the main content all share it with backStack.
            MutableState backStackExtra = (MutableState) ComposeOps.rememberSaveable(extraKeys, (ComposeBlock) extraInit, $composer, 48);
            // The stack action captures both backStackExtra and backStack, so a change to either
            // state object rebuilds it.
            boolean stackActionChanged = $composer.changed(backStackExtra) | $composer.changed(backStack);
            Object stackActionCached = $composer.rememberedValue();
            if (stackActionChanged || stackActionCached == empty) {
                stackActionCached = new StatePairLambda(backStackExtra, backStack, 1);
                $composer.updateRememberedValue(stackActionCached);
            }
            Action onStackAction = (Action) stackActionCached;
            Object[] openedKeys = new Object[0];
            Object openedInit = $composer.rememberedValue();
            if (openedInit == empty) {
                openedInit = new SaveableInitLambda(23);
                $composer.updateRememberedValue(openedInit);
            }
            // openedItemIds holds a long[] of opened ids, or null. A non-null value shows the
            // items overlay and also turns the back handler off.
            MutableState openedItemIds = (MutableState) ComposeOps.rememberSaveable(openedKeys, (ComposeBlock) openedInit, $composer, 48);
            Object lastOpenedCached = $composer.rememberedValue();
            if (lastOpenedCached == empty) {
                // lastOpenedItemIds is plain remembered state, not saveable, and starts at null.
                // The items overlay falls back to it while openedItemIds is null.
                lastOpenedCached = StateUtil.mutableStateOf(null);
                $composer.updateRememberedValue(lastOpenedCached);
            }
            MutableState lastOpenedItemIds = (MutableState) lastOpenedCached;
            boolean openedChanged = $composer.changed(openedItemIds);
            Object closeOpenedCached = $composer.rememberedValue();
            // Only openedItemIds is tested, because lastOpenedItemIds is created once and stays
            // the same object for the life of this composition.
            if (openedChanged || closeOpenedCached == empty) {
                closeOpenedCached = new StatePairLambda(lastOpenedItemIds, openedItemIds, 2);
                $composer.updateRememberedValue(closeOpenedCached);
            }
            Action closeOpenedItems = (Action) closeOpenedCached;
            // Mask 0x380 isolates the panelScrollDismissScale slot, and 256 is its changed value
            // (128 when unchanged). The effect is therefore rebuilt when either panel argument or
            // the openedItemIds state changes.
            boolean openEffectChanged = (dirty & 0x380) == 256 | ($composer.changedInstance(panelDragHandle) | $composer.changed(openedItemIds));
            Object openEffect = $composer.rememberedValue();
            if (openEffectChanged || openEffect == empty) {
                openEffect = new ArgumentEffect(panelDragHandle, panelScrollDismissScale, lastOpenedItemIds, openedItemIds, null, 0);
                $composer.updateRememberedValue(openEffect);
            }
            // The effect is launched with panelDragHandle as its key, which is separate from the
            // inputs that decide above whether the effect object is rebuilt.
            Effects.launchedEffect((SuspendBlock) openEffect, $composer, panelDragHandle);
            Object[] dialogKeys = new Object[0];
            Object dialogInit = $composer.rememberedValue();
            if (dialogInit == empty) {
                dialogInit = new SaveableInitLambda(25);
                $composer.updateRememberedValue(dialogInit);
            }
            // dialogVisible is a saveable Boolean. Its setter callback is rebuilt whenever the
            // state object changes.
            MutableState dialogVisible = (MutableState) ComposeOps.rememberSaveable(dialogKeys, (ComposeBlock) dialogInit, $composer, 48);
            boolean dialogChanged = $composer.changed(dialogVisible);
            Object dialogSetterCached = $composer.rememberedValue();
            if (dialogChanged || dialogSetterCached == empty) {
                dialogSetterCached = new StateToggleLambda(dialogVisible, 8);
                $composer.updateRememberedValue(dialogSetterCached);
            }
            ComposeBlock setDialogVisible = (ComposeBlock) dialogSetterCached;
            Object[] panelKeys = new Object[0];
            Object panelInit = $composer.rememberedValue();
            if (panelInit == empty) {
                panelInit = new SaveableInitLambda(26);
                $composer.updateRememberedValue(panelInit);
            }
            // panelVisible is a saveable Boolean that drives the panel overlay and turns the back
            // handler off while it is true.
            MutableState panelVisible = (MutableState) ComposeOps.rememberSaveable(panelKeys, (ComposeBlock) panelInit, $composer, 48);
            boolean panelChanged = $composer.changed(panelVisible);
            Object panelSetterCached = $composer.rememberedValue();
            if (panelChanged || panelSetterCached == empty) {
                panelSetterCached = new StateToggleLambda(panelVisible, 9);
                $composer.updateRememberedValue(panelSetterCached);
            }
            ComposeBlock setPanelVisible = (ComposeBlock) panelSetterCached;
            Object[] progressKeys = new Object[0];
            Object progressInit = $composer.rememberedValue();
            if (progressInit == empty) {
                progressInit = new SaveableInitLambda(27);
                $composer.updateRememberedValue(progressInit);
            }
            // progressVisible has no setter here. Several callbacks and overlays below capture it
            // directly, and each of them is rebuilt on changed(progressVisible).
            MutableState progressVisible = (MutableState) ComposeOps.rememberSaveable(progressKeys, (ComposeBlock) progressInit, $composer, 48);
            Object[] confirmKeys = new Object[0];
            Object confirmInit = $composer.rememberedValue();
            if (confirmInit == empty) {
                confirmInit = new SaveableInitLambda(28);
                $composer.updateRememberedValue(confirmInit);
            }
            // confirmVisible is a saveable Boolean that shows the confirmation overlay and is
            // shared with the selection and request effects.
            MutableState confirmVisible = (MutableState) ComposeOps.rememberSaveable(confirmKeys, (ComposeBlock) confirmInit, $composer, 48);
            Object[] textKeys = new Object[0];
            Object textInit = $composer.rememberedValue();
            if (textInit == empty) {
                textInit = new SaveableInitLambda(20);
                $composer.updateRememberedValue(textInit);
            }
            // textInput holds a String or null. A non-null value shows the text overlay.
            MutableState textInput = (MutableState) ComposeOps.rememberSaveable(textKeys, (ComposeBlock) textInit, $composer, 48);
            Object lastTextCached = $composer.rememberedValue();
            if (lastTextCached == empty) {
                // lastTextInput is plain state starting at null. It is shared by the text request,
                // the text overlay and the request effect.
                lastTextCached = StateUtil.mutableStateOf(null);
                $composer.updateRememberedValue(lastTextCached);
            }
            MutableState lastTextInput = (MutableState) lastTextCached;
            Object[] textTargetKeys = new Object[0];
            Object textTargetInit = $composer.rememberedValue();
            if (textTargetInit == empty) {
                textTargetInit = new SaveableInitLambda(21);
                $composer.updateRememberedValue(textTargetInit);
            }
            // textTarget is a saveable state shared by the text request, the text overlay and the
            // request effect.
            MutableState textTarget = (MutableState) ComposeOps.rememberSaveable(textTargetKeys, (ComposeBlock) textTargetInit, $composer, 48);
            Object textResultCached = $composer.rememberedValue();
            if (textResultCached == empty) {
                // textResult is plain state starting at null and is written or read by the same
                // text request and overlay.
                textResultCached = StateUtil.mutableStateOf(null);
                $composer.updateRememberedValue(textResultCached);
            }
            MutableState textResult = (MutableState) textResultCached;
            // The text request captures four states, but only textInput and textTarget are tested,
            // because lastTextInput and textResult are created once.
            boolean textRequestChanged = $composer.changed(textInput) | $composer.changed(textTarget);
            Object textRequestCached = $composer.rememberedValue();
            if (textRequestChanged || textRequestCached == empty) {
                textRequestCached = new TextRequestLambda(lastTextInput, textInput, textResult, textTarget, 2);
                $composer.updateRememberedValue(textRequestCached);
            }
            SuspendBlock textRequest = (SuspendBlock) textRequestCached;
            Object[] selectedKeys = new Object[0];
            Object selectedInit = $composer.rememberedValue();
            if (selectedInit == empty) {
                selectedInit = new SaveableInitLambda(22);
                $composer.updateRememberedValue(selectedInit);
            }
            // selectedIds holds a long[] or null. A non-null value shows the selection overlay and
            // turns the back handler off.
            MutableState selectedIds = (MutableState) ComposeOps.rememberSaveable(selectedKeys, (ComposeBlock) selectedInit, $composer, 48);
            Object lastSelectedCached = $composer.rememberedValue();
            if (lastSelectedCached == empty) {
                lastSelectedCached = StateUtil.mutableStateOf(null);
                $composer.updateRememberedValue(lastSelectedCached);
            }
            MutableState lastSelectedIds = (MutableState) lastSelectedCached;
            Object pendingUriCached = $composer.rememberedValue();
            if (pendingUriCached == empty) {
                // pendingUri, pendingFile, pendingFileKind and uriFlag are plain remembered state,
                // not saveable. After a saved-state restoration they start again at their initial
                // values.
                pendingUriCached = StateUtil.mutableStateOf(null);
                $composer.updateRememberedValue(pendingUriCached);
            }
            MutableState pendingUri = (MutableState) pendingUriCached;
            Object pendingFileCached = $composer.rememberedValue();
            if (pendingFileCached == empty) {
                pendingFileCached = StateUtil.mutableStateOf(null);
                $composer.updateRememberedValue(pendingFileCached);
            }
            MutableState pendingFile = (MutableState) pendingFileCached;
            Object pendingKindCached = $composer.rememberedValue();
            if (pendingKindCached == empty) {
                // The pending file kind starts as FileKind.File, so the file dialog always
                // receives a non-null kind.
                pendingKindCached = StateUtil.mutableStateOf(FileKind.File);
                $composer.updateRememberedValue(pendingKindCached);
            }
            MutableState pendingFileKind = (MutableState) pendingKindCached;
            Object uriFlagCached = $composer.rememberedValue();
            if (uriFlagCached == empty) {
                // uriFlag starts false and is later passed to the Uri preview dialog and to the
                // confirmation overlay.
                uriFlagCached = StateUtil.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(uriFlagCached);
            }
            MutableState uriFlag = (MutableState) uriFlagCached;
            // Mask 0x380000 isolates the clearScrollToMessage slot (bits 19-21), and 1048576 is
            // its changed value (524288 when unchanged).
            boolean uriEffectChanged = $composer.changedInstance(scrollToMessageId) | (dirty & 0x380000) == 1048576;
            Object uriEffect = $composer.rememberedValue();
            if (uriEffectChanged || uriEffect == empty) {
                uriEffect = new ArgumentEffect(scrollToMessageId, clearScrollToMessage, pendingUri, uriFlag, null, 1);
                $composer.updateRememberedValue(uriEffect);
            }
            // The Uri effect is launched with scrollToMessageId as its key.
            Effects.launchedEffect((SuspendBlock) uriEffect, $composer, scrollToMessageId);
            // Mask 0xe000000 with 67108864 means the onSelectMessage ordinal changed. Mask
            // 0x70000000 with 536870912 means onClearSelection changed.
            boolean fileEffectChanged = $composer.changedInstance(selectedMessageIdsInChat) | (dirty & 0xe000000) == 67108864 | (dirty & 0x70000000) == 536870912;
            Object fileEffect = $composer.rememberedValue();
            if (fileEffectChanged || fileEffect == empty) {
                fileEffect = new FileRequestEffect(selectedMessageIdsInChat, onSelectMessage, onClearSelection, pendingFileKind, pendingFile, null, 1);
                $composer.updateRememberedValue(fileEffect);
            }
            Effects.launchedEffect((SuspendBlock) fileEffect, $composer, selectedMessageIdsInChat);
            // Mask 0x70 on defaultsDirty with the value 32 means onSendToFriend changed. The other
            // terms cover the first dirty1 argument and the five saveable states the effect
            // captures.
            boolean selectionEffectChanged = $composer.changedInstance(onForwardSelected) | $composer.changed(dialogVisible) | $composer.changed(progressVisible) | $composer.changed(confirmVisible) | $composer.changed(openedItemIds) | $composer.changed(selectedIds) | (defaultsDirty & 0x70) == 32;
            Object selectionEffect = $composer.rememberedValue();
            if (selectionEffectChanged || selectionEffect == empty) {
                selectionEffect = new SelectionEffect(onForwardSelected, onSendToFriend, dialogVisible, progressVisible, confirmVisible, openedItemIds, selectedIds, pendingUri, pendingFile, lastSelectedIds, null);
                $composer.updateRememberedValue(selectionEffect);
            }
            Effects.launchedEffect((SuspendBlock) selectionEffect, $composer, onForwardSelected);
            // Mask 0x1c00 with 2048 marks onReplyMessageTap as changed. Further on, mask 0xe000
            // with 16384 marks onScrollToMessage as changed.
            boolean requestChangedFlag = (dirty & 0x1c00) == 2048;
            // The request effect captures the most state, so almost any saveable state or
            // navigation input rebuilds it, including a change of the start destination's ordinal.
            boolean requestEffectChanged = $composer.changed(dialogVisible) | requestChangedFlag | $composer.changed(progressVisible) | $composer.changed(confirmVisible) | $composer.changed(openedItemIds) | $composer.changed(selectedIds) | $composer.changed(textInput) | $composer.changed(backStackExtra)
                    | $composer.changed(backStack) | $composer.changedInt(startDestination.ordinal()) | (0xe000 & dirty) == 16384 | $composer.changed(textTarget);
            Object requestEffect = $composer.rememberedValue();
            if (requestEffectChanged || requestEffect == empty) {
                requestEffect = new RequestEffect(onReplyMessageTap, startDestination, onScrollToMessage, dialogVisible, progressVisible, confirmVisible, openedItemIds, selectedIds, pendingUri, pendingFile,
                        textInput, backStackExtra, backStack, lastOpenedItemIds, lastTextInput, textResult, textTarget, null);
                $composer.updateRememberedValue(requestEffect);
            }
            // The request effect is launched with onReplyMessageTap as its key.
            Effects.launchedEffect((SuspendBlock) requestEffect, $composer, onReplyMessageTap);
            // Same owner lookup as for the gallery view model, now for SettingsViewModel, which
            // has no parameter to override it.
            ViewModelOwner settingsOwner = OwnerLocals.currentOwner($composer);
            if (settingsOwner == null) {
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelFactory settingsFactory = StateCollectors.resolveFactory(StateUtil.defaultFactory(settingsOwner), $composer);
            ViewModelExtras settingsExtras = StateUtil.defaultExtras(settingsOwner);
            SettingsViewModel settingsViewModel = (SettingsViewModel) ViewModelLoader.getViewModel(ClassRefs.kotlinClass(SettingsViewModel.class), settingsOwner, null, settingsFactory, settingsExtras, $composer);
            // The collected value is a Set of selected gallery items, and it becomes part of the
            // selection holder below.
            ReadableState selectedItemsState = StateCollectors.collectAsState(settingsViewModel.selectedGalleryItems, $composer);
            boolean selectedIdsChanged = $composer.changed(selectedIds);
            Object openSelectionCached = $composer.rememberedValue();
            if (selectedIdsChanged || openSelectionCached == empty) {
                // onOpenSelection captures lastSelectedIds and selectedIds, so it is rebuilt when
                // selectedIds changes.
                openSelectionCached = new StatePairLambda(lastSelectedIds, selectedIds, 0);
                $composer.updateRememberedValue(openSelectionCached);
            }
            Action onOpenSelection = (Action) openSelectionCached;
            boolean selectionMode = (Boolean) StateCollectors.collectAsState(viewModel.selectionMode, $composer).getValue();
            // The holder is rebuilt when the selected set, the settings view model or
            // selectionMode changes. It bundles the settings view model's toggle, select-all and
            // clear-all members with onOpenSelection.
            boolean holderChanged = $composer.changed((Set) selectedItemsState.getValue()) | $composer.changed(settingsViewModel) | $composer.changedBoolean(selectionMode);
            Object holderCached = $composer.rememberedValue();
            if (holderChanged || holderCached == empty) {
                holderCached = new SelectionStateHolder((Set) selectedItemsState.getValue(), selectionMode, new ViewModelLambda(14, settingsViewModel), settingsViewModel.toggleGalleryTap, settingsViewModel.selectAllGallery, settingsViewModel.clearAllGallery, onOpenSelection);
                $composer.updateRememberedValue(holderCached);
            }
            SelectionStateHolder selectionHolder = (SelectionStateHolder) holderCached;
            // This one slide spec is shared by the slide-in and slide-out of every overlay below.
            SlideSpec slideSpec = StateCollectors.rememberSlideSpec($composer);
            // Back navigation pops the stack only while no overlay is open
            boolean backEnabled;
            // Worked: a stack of two destinations with every overlay closed enables the handler.
            // Setting panelVisible to true, or a stack of one entry, disables it.
            if (!(Boolean) panelVisible.getValue() && (long[]) openedItemIds.getValue() == null && (String) textInput.getValue() == null
                    && (long[]) selectedIds.getValue() == null && !(Boolean) dialogVisible.getValue() && !(Boolean) progressVisible.getValue()
                    && !(Boolean) confirmVisible.getValue() && (Uri) pendingUri.getValue() == null && (FileRequest) pendingFile.getValue() == null
                    && ((List) backStack.getValue()).size() > 1) {
                backEnabled = true;
            } else {
                backEnabled = false;
            }
            boolean backChanged = $composer.changed(backStack);
            Object backCached = $composer.rememberedValue();
            if (backChanged || backCached == empty) {
                backCached = new StateLambda(backStack, 18);
                $composer.updateRememberedValue(backCached);
            }
            // The handler callback captures backStack and is rebuilt when that state object
            // changes.
            NavigationUi.backHandler(backEnabled, (ComposeBlock) backCached, $composer, 0);
            FillModifier fillModifier = SizeModifiers.fillMaxSize;
            // The caller's modifier comes first and fillMaxSize is appended. The same fillModifier
            // is reused for the SelectionBar.
            Transform boxModifier = modifier.then(fillModifier);
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(UiConstants.topStart, false);
            // The key hash, local map and materialized modifier are computed before the node
            // starts, because they are written into it right after.
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap = $composer.currentLocalMap();
            Transform materialized = ModifierTools.materialize($composer, boxModifier);
            $composer.startReusableNode();
            // inserting is true when this node is composed for the first time, so a layout node is
            // created. On later passes the existing node is reused.
            if ($composer.inserting) {
                $composer.createNode(NodeConstructors.layoutNode);
            } else {
                $composer.useNode();
            }
            // Policy, local map and key hash are set, then applyKeyHash runs, and the modifier is
            // set last.
            ComposeOps.setNodeValue(UiConstants.setPolicy, $composer, boxPolicy);
            ComposeOps.setNodeValue(UiConstants.setLocalMap, $composer, localMap);
            Integer boxedKeyHash = keyHash;
            ComposeOps.setNodeValue(UiConstants.setKeyHash, $composer, boxedKeyHash);
            ComposeOps.applyKeyHash($composer);
            ComposeOps.setNodeValue(UiConstants.setModifier, $composer, materialized);
            // Fade-in and fade-out come from the theme's motion scheme and are combined into the
            // transition handed to the main content together with currentDestination.
            EffectsSpec effectsSpec = ((ThemeValues) $composer.consume(ThemeLocals.current)).motionScheme.effectsSpec();
            ContentTransition contentTransition = NavigationUi.combine(Animations.fadeIn(effectsSpec, 2), Animations.fadeOut(effectsSpec, 2));
            // The selection holder and a callback bound to progressVisible are provided as
            // composition locals, so the main content can read them without parameters.
            LocalValue selectionValue = SelectionLocals.local.provides(selectionHolder);
            ProvidableLocal callbackLocal = CallbackLocals.local;
            boolean progressChanged = $composer.changed(progressVisible);
            Object showProgressCached = $composer.rememberedValue();
            if (progressChanged || showProgressCached == empty) {
                showProgressCached = new StateLambda(progressVisible, 19);
                $composer.updateRememberedValue(showProgressCached);
            }
            // The main content receives the top destination, the transition, the stack and overlay
            // callbacks, the text request, the collected lists and backStackExtra.
            LocalProviders.provide(new LocalValue[]{selectionValue, callbackLocal.provides((ComposeBlock) showProgressCached)},
                    ComposableLambdas.rememberLambda(1711379127, new GalleryContentLambda(currentDestination, contentTransition, onBack, onStackAction, closeOpenedItems, setDialogVisible, setPanelVisible, textRequest, items, groups, isLoading, backStackExtra), $composer),
                    $composer, 56);
            // The selection bar and every overlay are emitted after the main content inside the
            // same box node, so they follow it in child order.
            SelectionBar.render(settingsViewModel, fillModifier, $composer, 48);
            // Each overlay follows one shape: a visibility flag read from state, slideIn plus
            // fadeIn on entry, slideOut plus fadeOut on exit, and remembered offset lambdas for
            // enter and exit in separate slots.
            boolean panelShown = (Boolean) panelVisible.getValue();
            Object panelEnterOffset = $composer.rememberedValue();
            if (panelEnterOffset == empty) {
                panelEnterOffset = new SharedLambda(27);
                $composer.updateRememberedValue(panelEnterOffset);
            }
            EnterAnimation panelEnter = Animations.slideIn(slideSpec, (Action) panelEnterOffset).plus(Animations.fadeIn(null, 3));
            Object panelExitOffset = $composer.rememberedValue();
            if (panelExitOffset == empty) {
                panelExitOffset = new SharedLambda(27);
                $composer.updateRememberedValue(panelExitOffset);
            }
            // The panel content receives panelVisible and closeOpenedItems.
            ComposableLambdas.animatedVisibility(panelShown, null, panelEnter, Animations.slideOut(slideSpec, (Action) panelExitOffset).plus(Animations.fadeOut(null, 3)), null,
                    ComposableLambdas.rememberLambda(-267410529, new VisibilityContentLambda(panelVisible, closeOpenedItems, 6), $composer), $composer, 196608, 18);
            long[] openedValue = (long[]) openedItemIds.getValue();
            // Keep showing the last ids while the closing animation runs
            long[] shownItemIds = openedValue == null ? (long[]) lastOpenedItemIds.getValue() : openedValue;
            // Worked: when openedItemIds goes from [3, 9] to null, itemsShown becomes false and
            // starts the exit, while shownItemIds switches to lastOpenedItemIds, which still holds
            // [3, 9] if it was set.
            boolean itemsShown = (long[]) openedItemIds.getValue() != null;
            Object itemsEnterOffset = $composer.rememberedValue();
            if (itemsEnterOffset == empty) {
                itemsEnterOffset = new SharedLambda(27);
                $composer.updateRememberedValue(itemsEnterOffset);
            }
            EnterAnimation itemsEnter = Animations.slideIn(slideSpec, (Action) itemsEnterOffset).plus(Animations.fadeIn(null, 3));
            Object itemsExitOffset = $composer.rememberedValue();
            if (itemsExitOffset == empty) {
                itemsExitOffset = new SharedLambda(27);
                $composer.updateRememberedValue(itemsExitOffset);
            }
            // The items content also receives the selection states and the pending file kind and
            // file, so it can open the other overlays.
            ComposableLambdas.animatedVisibility(itemsShown, null, itemsEnter, Animations.slideOut(slideSpec, (Action) itemsExitOffset).plus(Animations.fadeOut(null, 3)), null,
                    ComposableLambdas.rememberLambda(-1113099384, new ItemsContentLambda(shownItemIds, openedItemIds, selectedIds, lastSelectedIds, pendingFileKind, pendingFile, 0), $composer), $composer, 196608, 18);
            boolean textShown = (String) textInput.getValue() != null;
            Object textEnterOffset = $composer.rememberedValue();
            if (textEnterOffset == empty) {
                textEnterOffset = new SharedLambda(27);
                $composer.updateRememberedValue(textEnterOffset);
            }
            EnterAnimation textEnter = Animations.slideIn(slideSpec, (Action) textEnterOffset).plus(Animations.fadeIn(null, 3));
            Object textExitOffset = $composer.rememberedValue();
            if (textExitOffset == empty) {
                textExitOffset = new SharedLambda(27);
                $composer.updateRememberedValue(textExitOffset);
            }
            // The text content receives the text states and progressVisible.
            ComposableLambdas.animatedVisibility(textShown, null, textEnter, Animations.slideOut(slideSpec, (Action) textExitOffset).plus(Animations.fadeOut(null, 3)), null,
                    ComposableLambdas.rememberLambda(982736167, new TextContentLambda(textInput, lastTextInput, progressVisible, textTarget, textResult), $composer), $composer, 196608, 18);
            boolean selectionShown = (long[]) selectedIds.getValue() != null;
            Object selectionEnterOffset = $composer.rememberedValue();
            if (selectionEnterOffset == empty) {
                selectionEnterOffset = new SharedLambda(27);
                $composer.updateRememberedValue(selectionEnterOffset);
            }
            EnterAnimation selectionEnter = Animations.slideIn(slideSpec, (Action) selectionEnterOffset).plus(Animations.fadeIn(null, 3));
            Object selectionExitOffset = $composer.rememberedValue();
            if (selectionExitOffset == empty) {
                selectionExitOffset = new SharedLambda(27);
                $composer.updateRememberedValue(selectionExitOffset);
            }
            // The selection content receives both selection states plus openedItemIds and
            // progressVisible.
            ComposableLambdas.animatedVisibility(selectionShown, null, selectionEnter, Animations.slideOut(slideSpec, (Action) selectionExitOffset).plus(Animations.fadeOut(null, 3)), null,
                    ComposableLambdas.rememberLambda(-1216395578, new StatesContentLambda(selectedIds, lastSelectedIds, openedItemIds, progressVisible, 0), $composer), $composer, 196608, 18);
            boolean dialogShown = (Boolean) dialogVisible.getValue();
            Object dialogEnterOffset = $composer.rememberedValue();
            if (dialogEnterOffset == empty) {
                dialogEnterOffset = new SharedLambda(27);
                $composer.updateRememberedValue(dialogEnterOffset);
            }
            EnterAnimation dialogEnter = Animations.slideIn(slideSpec, (Action) dialogEnterOffset).plus(Animations.fadeIn(null, 3));
            Object dialogExitOffset = $composer.rememberedValue();
            if (dialogExitOffset == empty) {
                dialogExitOffset = new SharedLambda(27);
                $composer.updateRememberedValue(dialogExitOffset);
            }
            // The dialog content receives dialogVisible, progressVisible and confirmVisible.
            ComposableLambdas.animatedVisibility(dialogShown, null, dialogEnter, Animations.slideOut(slideSpec, (Action) dialogExitOffset).plus(Animations.fadeOut(null, 3)), null,
                    ComposableLambdas.rememberLambda(879439973, new DialogContentLambda(dialogVisible, progressVisible, confirmVisible, 3), $composer), $composer, 196608, 18);
            // The two replace groups use different keys for the null and non-null cases, so the
            // slots remembered inside the preview branch stay apart from the empty branch.
            Uri uriValue = (Uri) pendingUri.getValue();
            if (uriValue == null) {
                $composer.startReplaceGroup(-267026666);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(-267026665);
                boolean uriFlagValue = (Boolean) uriFlag.getValue();
                Object uriDismissCached = $composer.rememberedValue();
                // These callbacks capture only states created once, so caching on the empty marker
                // is enough. The progress callback is the exception and is tested with changed().
                if (uriDismissCached == empty) {
                    uriDismissCached = new StateLambda(pendingUri, 20);
                    $composer.updateRememberedValue(uriDismissCached);
                }
                ComposeBlock onUriDismiss = (ComposeBlock) uriDismissCached;
                Object uriFileCached = $composer.rememberedValue();
                if (uriFileCached == empty) {
                    uriFileCached = new FileStateLambda(pendingUri, pendingFileKind, pendingFile, 0);
                    $composer.updateRememberedValue(uriFileCached);
                }
                Action onUriFile = (Action) uriFileCached;
                boolean uriProgressChanged = $composer.changed(progressVisible);
                Object uriProgressCached = $composer.rememberedValue();
                if (uriProgressChanged || uriProgressCached == empty) {
                    uriProgressCached = new StateLambda(progressVisible, 21);
                    $composer.updateRememberedValue(uriProgressCached);
                }
                ComposeBlock onUriProgress = (ComposeBlock) uriProgressCached;
                // The preview receives the Uri, the current uriFlag value, and callbacks that
                // clear the Uri, turn it into a pending file, or touch progressVisible.
                UriPreview.dialog(uriValue, onUriDismiss, onUriFile, uriFlagValue, onUriProgress, null, $composer, 432);
                $composer.endGroup(false);
            }
            FileRequest fileValue = (FileRequest) pendingFile.getValue();
            // The file branch mirrors the Uri branch and is shown only while pendingFile is
            // non-null.
            if (fileValue == null) {
                $composer.startReplaceGroup(-266575833);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(-266575832);
                FileKind kindValue = (FileKind) pendingFileKind.getValue();
                Object fileDismissCached = $composer.rememberedValue();
                if (fileDismissCached == empty) {
                    fileDismissCached = new StateLambda(pendingFile, 22);
                    $composer.updateRememberedValue(fileDismissCached);
                }
                ComposeBlock onFileDismiss = (ComposeBlock) fileDismissCached;
                Object fileDoneCached = $composer.rememberedValue();
                if (fileDoneCached == empty) {
                    fileDoneCached = new StateLambda(pendingFile, 23);
                    $composer.updateRememberedValue(fileDoneCached);
                }
                ComposeBlock onFileDone = (ComposeBlock) fileDoneCached;
                boolean fileProgressChanged = $composer.changed(progressVisible);
                Object fileProgressCached = $composer.rememberedValue();
                if (fileProgressChanged || fileProgressCached == empty) {
                    fileProgressCached = new StateLambda(progressVisible, 24);
                    $composer.updateRememberedValue(fileProgressCached);
                }
                // Dismiss and done are both StateLambda instances over pendingFile with different
                // codes. The progress callback is rebuilt on changed(progressVisible).
                FileDialogs.fileDialog(null, onFileDismiss, onFileDone, null, null, fileValue, kindValue, (ComposeBlock) fileProgressCached, null, $composer, 438, 280);
                $composer.endGroup(false);
            }
            boolean progressShown = (Boolean) progressVisible.getValue();
            Object progressEnterOffset = $composer.rememberedValue();
            if (progressEnterOffset == empty) {
                progressEnterOffset = new SharedLambda(27);
                $composer.updateRememberedValue(progressEnterOffset);
            }
            EnterAnimation progressEnter = Animations.slideIn(slideSpec, (Action) progressEnterOffset).plus(Animations.fadeIn(null, 3));
            Object progressExitOffset = $composer.rememberedValue();
            if (progressExitOffset == empty) {
                progressExitOffset = new SharedLambda(27);
                $composer.updateRememberedValue(progressExitOffset);
            }
            // The progress content receives progressVisible and confirmVisible.
            ComposableLambdas.animatedVisibility(progressShown, null, progressEnter, Animations.slideOut(slideSpec, (Action) progressExitOffset).plus(Animations.fadeOut(null, 3)), null,
                    ComposableLambdas.rememberLambda(-1319691772, new VisibilityContentLambda(7, progressVisible, confirmVisible), $composer), $composer, 196608, 18);
            boolean confirmShown = (Boolean) confirmVisible.getValue();
            Object confirmEnterOffset = $composer.rememberedValue();
            if (confirmEnterOffset == empty) {
                // The confirmation overlay uses SharedLambda(29) for both offsets, unlike the
                // SharedLambda(27) used by every other overlay.
                confirmEnterOffset = new SharedLambda(29);
                $composer.updateRememberedValue(confirmEnterOffset);
            }
            EnterAnimation confirmEnter = Animations.slideIn(slideSpec, (Action) confirmEnterOffset).plus(Animations.fadeIn(null, 3));
            Object confirmExitOffset = $composer.rememberedValue();
            if (confirmExitOffset == empty) {
                confirmExitOffset = new SharedLambda(29);
                $composer.updateRememberedValue(confirmExitOffset);
            }
            // The confirmation content receives confirmVisible, progressVisible, pendingUri and
            // uriFlag.
            ComposableLambdas.animatedVisibility(confirmShown, null, confirmEnter, Animations.slideOut(slideSpec, (Action) confirmExitOffset).plus(Animations.fadeOut(null, 3)), null,
                    ComposableLambdas.rememberLambda(776143779, new StatesContentLambda(confirmVisible, progressVisible, pendingUri, uriFlag, 1), $composer), $composer, 196608, 18);
            // Closes the box node opened by startReusableNode, after the last overlay.
            $composer.endGroup(true);
        } else {
            // When nothing changed, the whole body is skipped and the passed galleryViewModel is
            // kept, so the restart block still has a value.
            $composer.skipToGroupEnd();
            viewModel = galleryViewModel;
        }
        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // A returned scope stores a GalleryContentRestart holding every argument, the resolved
            // viewModel and the original $changed, with 0 marking the normal exit.
            scope.updateBlock = new GalleryContentRestart(modifier, panelDragHandle, panelScrollDismissScale, onReplyMessageTap, onScrollToMessage, scrollToMessageId, clearScrollToMessage, selectedMessageIdsInChat, onSelectMessage, onClearSelection, onForwardSelected, onSendToFriend, viewModel, $changed, 0);
        }
    }

    public static final void setBooleanState(MutableState mutableState, boolean z) {
        // Boxes the flag with Boolean.valueOf, because MutableState stores objects.
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * The first three states are set to false and the last four to null, so boolean states must
     * come first and nullable ones last.
     */
    public static final void resetState(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        mutableState.setValue(Boolean.FALSE);
        setBooleanState(mutableState2, false);
        mutableState3.setValue(Boolean.FALSE);
        mutableState4.setValue(null);
        mutableState5.setValue(null);
        mutableState6.setValue(null);
        mutableState7.setValue(null);
    }
}
