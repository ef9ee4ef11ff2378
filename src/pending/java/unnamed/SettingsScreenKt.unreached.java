// editor: SettingsScreenKt members of another app version (a calendar-visibility/month-list "SettingsScreen" on SettingsHost/SnapshotState/ScrollConfig..., its query saver and state helpers): nothing in the build calls them and their names exist nowhere, so they wait here unchanged.
    public static final StateSaver defaultOptionsLocal;
        /**
         * The saver pairs a save lambda with a restore lambda. SettingsScreen passes it to
         * rememberSavedState for the query state, so that state can be stored and rebuilt through
         * the saver rather than held only in memory.
         */
        SaveLambda saveOptions = new SaveLambda((byte) 21);
        TransformLambda restoreOptions = new TransformLambda((byte) 0);
        defaultOptionsLocal = new StateSaver(saveOptions, restoreOptions, (byte) 12);

    /**
     * Builds the screen in one composable pass. It reads the view model's flows, then remembers UI
     * state for selection, dialogs, the editor and the import preview. It launches effects that
     * react to requests the host publishes (selection, import URI, file event, edit request,
     * label), emits a full-size box whose content sees the settings, content and navigator locals,
     * and then emits the overlay panels. All remembered slots are read in a fixed order, so
     * inserting, removing or making conditional any rememberedValue or changed call shifts every
     * later slot.
     */
    public static final void SettingsScreen(SettingsHost host, Modifier modifier, SettingsViewModel viewModel,
            Composer composer, int changed) {
        // Calling getClass dereferences host, so a null host throws NullPointerException here,
        // before any group is opened on the composer.
        host.getClass();
        // Every exit after this point must reach endRestartGroup. The early exits for a null
        // visibility and a missing store owner either end it themselves or return through an
        // error.
        composer.startRestartGroup(467750260);
        // Each parameter owns three bits of the mask. Host reports 4 when changed and 2 when not,
        // in bits 0xe. Modifier reports 32 or 16 in bits 0x70. The viewModel bits (0x380) are
        // always forced to 0x80.
        int dirty = changed | (composer.changed(host) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | 0x80;
        RecomposeScope scope;
        SettingsRestartLambda restart;
        SettingsViewModel model;
        // 0x93 keeps bit 0 and the "unchanged" bit of each parameter, and 146 is 0x92. With an
        // unchanged host (2), an unchanged modifier (16) and the forced 0x80, dirty & 0x93 is 146,
        // so the body may be skipped. A changed host gives 4, the masked value no longer matches,
        // and the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            int dirtyAfterDefaults;
            // When bit 0 of changed is set and defaults are still valid, the caller's viewModel is
            // kept. Otherwise the viewModel argument is not used, and one is fetched from the
            // current store owner.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Drops the viewModel bits from the mask. Afterwards only the host bits (0xe) are
                // read, as hostDirty.
                dirtyAfterDefaults = dirty & ~0x380;
                model = viewModel;
            } else {
                // The store owner is looked up from the composition. If there is none, an error is
                // reported and the method returns without drawing anything.
                StoreOwner owner = ViewModelStores.current(composer);
                if (owner == null) {
                    StateErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // A null key fetches the default instance of SettingsViewModel for this owner.
                // Later lookups of ScreenModel pass "import", "create" and "edit" as keys, giving
                // three separate instances from the same owner.
                ProvidableState factory = FactoryResolver.resolve(IntentFactory.factoryFor(owner), composer);
                OwnerScope extras = IntentFactory.extrasFor(owner);
                model = (SettingsViewModel) SettingsSupport.viewModel(ClassRefs.of(SettingsViewModel.class), owner,
                        null, factory, extras, composer);
                dirtyAfterDefaults = dirty & ~0x380;
            }
            // Closes the defaults block opened at startDefaults. It must run on both branches
            // before any state is collected.
            composer.endDefaults();
            CalendarVisibility visibility =
                    (CalendarVisibility) ComposeHelpers3.collectAsState(model.visibility, composer).getValue();
            // On a null visibility the restart group is closed here and a restart lambda with tag
            // 1 is installed. Returning keeps the shared endRestartGroup at the bottom from
            // running a second time.
            if (visibility == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new SettingsRestartLambda(host, modifier, model, changed, (byte) 1);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            List items = (List) ComposeHelpers3.collectAsState(model.items, composer).getValue();
            List groups = (List) ComposeHelpers3.collectAsState(model.groups, composer).getValue();
            boolean showHidden = (Boolean) ComposeHelpers3.collectAsState(model.showHidden, composer).getValue();
            // Keyed on the enum ordinal rather than the instance. The initializer thunk is rebuilt
            // only when the visibility value differs from the previous composition.
            boolean visibilityChanged = composer.changedInt(visibility.ordinal());
            Object cachedVisibilityInit = composer.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;
            if (visibilityChanged || cachedVisibilityInit == empty) {
                cachedVisibilityInit = new LambdaThunk(visibility, (byte) 16);
                composer.updateRememberedValue(cachedVisibilityInit);
            }
            Function0 visibilityInit = (Function0) cachedVisibilityInit;
            // The list of visibility pages is persisted with defaultStateLocal. Its first element
            // becomes firstVisibility, which feeds the month list, the range effect and the
            // content lambda.
            SnapshotState visibilityList = WidgetScope.rememberSavedState(new Object[0],
                    SettingsScreenKt.defaultStateLocal, visibilityInit, composer, 0);
            // pageIndex and scrollPending are remembered once and never saved. They are recreated
            // empty if the composition is rebuilt from saved state.
            Object cachedPageIndex = composer.rememberedValue();
            if (cachedPageIndex == empty) {
                cachedPageIndex = IntentFactory.newIntState();
                composer.updateRememberedValue(cachedPageIndex);
            }
            ScrollConfig pageIndex = (ScrollConfig) cachedPageIndex;
            Object cachedScrollPending = composer.rememberedValue();
            if (cachedScrollPending == empty) {
                cachedScrollPending = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cachedScrollPending);
            }
            SnapshotState scrollPending = (SnapshotState) cachedScrollPending;
            // Only the head of the visibility list drives the month list. Later pages are reached
            // through pageIndex and the back and scroll handlers.
            CalendarVisibility firstVisibility =
                    (CalendarVisibility) CollectionOps.firstItem((List) visibilityList.getValue());
            StateSaver navigatorSaver = NavigatorProvider.saver;
            Object cachedNavigatorInit = composer.rememberedValue();
            if (cachedNavigatorInit == empty) {
                cachedNavigatorInit = new SettingsLambda((byte) 7);
                composer.updateRememberedValue(cachedNavigatorInit);
            }
            // The navigator is restored through NavigatorProvider.saver. The same instance is
            // later provided to descendants as a composition local.
            Navigator navigator = (Navigator) WidgetScope.rememberSaved(new Object[0], navigatorSaver,
                    (Function0) cachedNavigatorInit, composer, 384);
            AccountFilter accountFilter =
                    (AccountFilter) ComposeHelpers3.collectAsState(model.accountFilter, composer).getValue();
            // The filter state initializer is rebuilt whenever a different AccountFilter instance
            // arrives, so restored state starts from the latest filter.
            boolean filterChanged = composer.changedInstance(accountFilter);
            Object cachedFilterInit = composer.rememberedValue();
            if (filterChanged || cachedFilterInit == empty) {
                cachedFilterInit = new LambdaThunk(accountFilter, (byte) 17);
                composer.updateRememberedValue(cachedFilterInit);
            }
            SnapshotState filterState = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedFilterInit, composer, 0);
            // Every term uses the non-short-circuit operator so that each changed call runs on
            // every composition. With || a true first term would skip later calls and misalign the
            // remembered slots that follow.
            boolean filterEffectStale = composer.changed(filterState) | composer.changedInstance(accountFilter)
                    | composer.changed(navigator);
            Object cachedFilterEffect = composer.rememberedValue();
            if (filterEffectStale || cachedFilterEffect == empty) {
                cachedFilterEffect = new SettingsEffectLambda10(accountFilter, navigator, filterState, null, (byte) 0);
                composer.updateRememberedValue(cachedFilterEffect);
            }
            // The effect is keyed on accountFilter, so it restarts whenever a new filter instance
            // is collected, with the navigator and filterState it captured.
            ComposeRuntime.launchEffect((ComposableFunction) cachedFilterEffect, composer, accountFilter);
            Object cachedScope = composer.rememberedValue();
            if (cachedScope == empty) {
                // This coroutine scope is remembered once and handed to the content lambda. Work
                // launched in it is tied to this composition.
                cachedScope = ComposeRuntime.rememberScope(composer);
                composer.updateRememberedValue(cachedScope);
            }
            CoroutineScopeHolder coroutineScope = (CoroutineScopeHolder) cachedScope;
            boolean listChanged = composer.changed(visibilityList);
            // hostDirty equals 4 only when the host parameter reported a change. Every lambda or
            // effect below that captures host adds this test, so it is rebuilt with the new host.
            int hostDirty = dirtyAfterDefaults & 0xe;
            // For example, an unchanged host gives hostDirty 2. The select-page lambda is then
            // rebuilt only if the visibility list state object itself changed.
            boolean selectPageStale = listChanged | hostDirty == 4;
            Object cachedSelectPage = composer.rememberedValue();
            // The page selector captures host, pageIndex, scrollPending and the visibility list.
            // The forward and back actions below both delegate to it.
            if (selectPageStale || cachedSelectPage == empty) {
                cachedSelectPage = new VisibilityChangeLambda(host, pageIndex, scrollPending, visibilityList,
                        (byte) 2);
                composer.updateRememberedValue(cachedSelectPage);
            }
            UnitCallback selectPage = (UnitCallback) cachedSelectPage;
            boolean selectPageChanged = composer.changed(selectPage);
            Object cachedSelectPageAction = composer.rememberedValue();
            if (selectPageChanged || cachedSelectPageAction == empty) {
                // The wrapper is rebuilt whenever selectPage is a new instance, so the action
                // passed to content always calls the current selector.
                cachedSelectPageAction = new LambdaThunk2(selectPage, (byte) 3);
                composer.updateRememberedValue(cachedSelectPageAction);
            }
            UnitCallback selectPageAction = (UnitCallback) cachedSelectPageAction;
            boolean forwardStale = composer.changed(navigator) | composer.changed(selectPage);
            Object cachedForward = composer.rememberedValue();
            if (forwardStale || cachedForward == empty) {
                // Forward and back use the same lambda class with tags 0 and 1. Both capture the
                // navigator and the current selectPage.
                cachedForward = new NavLambda(navigator, selectPage, (byte) 0);
                composer.updateRememberedValue(cachedForward);
            }
            UnitCallback navigateForward = (UnitCallback) cachedForward;
            boolean backStale = composer.changed(navigator) | composer.changed(selectPage);
            Object cachedBack = composer.rememberedValue();
            if (backStale || cachedBack == empty) {
                cachedBack = new NavLambda(navigator, selectPage, (byte) 1);
                composer.updateRememberedValue(cachedBack);
            }
            UnitCallback navigateBack = (UnitCallback) cachedBack;
            Object cachedSelectionInit = composer.rememberedValue();
            if (cachedSelectionInit == empty) {
                cachedSelectionInit = new SettingsLambda((byte) 13);
                composer.updateRememberedValue(cachedSelectionInit);
            }
            // The selection holds a long array, and null means nothing is selected. That null test
            // decides whether the selection panel shows and feeds dialogOpen.
            SnapshotState selection = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedSelectionInit, composer, 48);
            long[] selectionValue = (long[]) selection.getValue();
            boolean selectionEffectStale = hostDirty == 4 | composer.changed(selection);
            Object cachedSelectionEffect = composer.rememberedValue();
            if (selectionEffectStale || cachedSelectionEffect == empty) {
                cachedSelectionEffect = new SelectionEffect(host, selection, null, (byte) 0);
                composer.updateRememberedValue(cachedSelectionEffect);
            }
            // The effect is keyed on the array instance. A new array with the same contents still
            // restarts it.
            ComposeRuntime.launchEffect((ComposableFunction) cachedSelectionEffect, composer, selectionValue);
            boolean selectionChanged = composer.changed(selection);
            Object cachedSetSelection = composer.rememberedValue();
            if (selectionChanged || cachedSetSelection == empty) {
                cachedSetSelection = new SettingsLambda3(selection, (byte) 8);
                composer.updateRememberedValue(cachedSetSelection);
            }
            UnitCallback setSelection = (UnitCallback) cachedSetSelection;
            Object cachedPendingInit = composer.rememberedValue();
            if (cachedPendingInit == empty) {
                cachedPendingInit = new SettingsLambda((byte) 14);
                composer.updateRememberedValue(cachedPendingInit);
            }
            SnapshotState selectionPending = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedPendingInit, composer, 48);
            // The effect below is keyed on the boxed active flag. It restarts when host activity
            // toggles and is rebuilt when any state it captures changes.
            boolean hostActive = host.isActive();
            Boolean hostActiveBoxed = hostActive;
            boolean hostEffectStale = composer.changedBoolean(hostActive) | composer.changed(selection)
                    | composer.changed(navigator) | composer.changed(visibilityList)
                    | composer.changedInt(visibility.ordinal()) | hostDirty == 4;
            Object cachedHostEffect = composer.rememberedValue();
            if (hostEffectStale || cachedHostEffect == empty) {
                cachedHostEffect = new HostStateEffect(hostActive, navigator, visibility, host, pageIndex,
                        scrollPending, selection, visibilityList, null);
                composer.updateRememberedValue(cachedHostEffect);
            }
            ComposeRuntime.launchEffect((ComposableFunction) cachedHostEffect, composer, hostActiveBoxed);
            // The host publishes selection requests as a long array. The request effect compares
            // the instance, so each new array the host sets triggers it again.
            long[] requestedSelection = (long[]) host.selectionRequest.getValue();
            boolean requestStale = composer.changedInstance(requestedSelection) | composer.changed(selectionPending)
                    | composer.changed(selection) | hostDirty == 4;
            Object cachedRequestEffect = composer.rememberedValue();
            if (requestStale || cachedRequestEffect == empty) {
                HostSelectionEffect requestEffect = new HostSelectionEffect(requestedSelection, host,
                        selectionPending, selection, null);
                composer.updateRememberedValue(requestEffect);
                cachedRequestEffect = requestEffect;
            }
            ComposeRuntime.launchEffect((ComposableFunction) cachedRequestEffect, composer, requestedSelection);
            Object cachedMenuInit = composer.rememberedValue();
            if (cachedMenuInit == empty) {
                cachedMenuInit = new SettingsLambda((byte) 15);
                composer.updateRememberedValue(cachedMenuInit);
            }
            SnapshotState menuOpen = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedMenuInit, composer, 48);
            boolean menuChanged = composer.changed(menuOpen);
            Object cachedOpenMenu = composer.rememberedValue();
            if (menuChanged || cachedOpenMenu == empty) {
                cachedOpenMenu = new SettingsLambda4(menuOpen, (byte) 12);
                composer.updateRememberedValue(cachedOpenMenu);
            }
            Function0 openMenu = (Function0) cachedOpenMenu;
            Object cachedShareDialogInit = composer.rememberedValue();
            if (cachedShareDialogInit == empty) {
                cachedShareDialogInit = new SettingsLambda((byte) 17);
                composer.updateRememberedValue(cachedShareDialogInit);
            }
            SnapshotState shareDialogVisible = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedShareDialogInit, composer, 48);
            // Each further view model lookup repeats the owner check. A missing owner reports an
            // error and returns.
            StoreOwner readerOwner = ViewModelStores.current(composer);
            if (readerOwner == null) {
                StateErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ProvidableState readerFactory = FactoryResolver.resolve(IntentFactory.factoryFor(readerOwner), composer);
            OwnerScope readerExtras = IntentFactory.extrasFor(readerOwner);
            ContentValuesReaderHolder contentReader = (ContentValuesReaderHolder) SettingsSupport.viewModel(
                    ClassRefs.of(ContentValuesReaderHolder.class), readerOwner, null, readerFactory, readerExtras,
                    composer);
            boolean shareDialogChanged = composer.changed(shareDialogVisible);
            Object cachedShowShare = composer.rememberedValue();
            if (shareDialogChanged || cachedShowShare == empty) {
                cachedShowShare = new ClickHandler(shareDialogVisible, (byte) 27);
                composer.updateRememberedValue(cachedShowShare);
            }
            Function0 showShareDialog = (Function0) cachedShowShare;
            Object cachedDeleteInit = composer.rememberedValue();
            if (cachedDeleteInit == empty) {
                cachedDeleteInit = new SettingsLambda5((byte) 26);
                composer.updateRememberedValue(cachedDeleteInit);
            }
            SnapshotState deleteConfirm = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedDeleteInit, composer, 48);
            Object cachedImportDialogInit = composer.rememberedValue();
            if (cachedImportDialogInit == empty) {
                cachedImportDialogInit = new SettingsLambda5((byte) 27);
                composer.updateRememberedValue(cachedImportDialogInit);
            }
            SnapshotState importDialog = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedImportDialogInit, composer, 48);
            Object cachedQueryInit = composer.rememberedValue();
            if (cachedQueryInit == empty) {
                cachedQueryInit = new SettingsLambda5((byte) 28);
                composer.updateRememberedValue(cachedQueryInit);
            }
            Function0 queryInit = (Function0) cachedQueryInit;
            // The query state is saved and restored through the defaultOptionsLocal saver set up
            // in the static initializer.
            SnapshotState query = WidgetScope.rememberSavedState(new Object[0], SettingsScreenKt.defaultOptionsLocal,
                    queryInit, composer, 384);
            boolean queryChanged = composer.changed(query);
            Object cachedOnQuery = composer.rememberedValue();
            if (queryChanged || cachedOnQuery == empty) {
                // Two query handlers are built from the same lambda class with tags 2 and 3. Both
                // capture the query state and are passed to the content.
                cachedOnQuery = new ContentLambda(query, (byte) 2);
                composer.updateRememberedValue(cachedOnQuery);
            }
            ComposableFunction onQuery = (ComposableFunction) cachedOnQuery;
            boolean queryChangedAgain = composer.changed(query);
            Object cachedOnQueryAlt = composer.rememberedValue();
            if (queryChangedAgain || cachedOnQueryAlt == empty) {
                cachedOnQueryAlt = new ContentLambda(query, (byte) 3);
                composer.updateRememberedValue(cachedOnQueryAlt);
            }
            ComposableFunction onQueryAlt = (ComposableFunction) cachedOnQueryAlt;
            Object cachedEditSelectionInit = composer.rememberedValue();
            if (cachedEditSelectionInit == empty) {
                cachedEditSelectionInit = new SettingsLambda5((byte) 29);
                composer.updateRememberedValue(cachedEditSelectionInit);
            }
            SnapshotState editSelection = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedEditSelectionInit, composer, 48);
            Object cachedPreviewUriInit = composer.rememberedValue();
            if (cachedPreviewUriInit == empty) {
                cachedPreviewUriInit = new SettingsLambda((byte) 0);
                composer.updateRememberedValue(cachedPreviewUriInit);
            }
            SnapshotState previewUri = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedPreviewUriInit, composer, 48);
            StoreOwner importOwner = ViewModelStores.current(composer);
            if (importOwner == null) {
                StateErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ProvidableState importFactory = FactoryResolver.resolve(IntentFactory.factoryFor(importOwner), composer);
            OwnerScope importExtras = IntentFactory.extrasFor(importOwner);
            ScreenModel importModel = (ScreenModel) SettingsSupport.viewModel(ClassRefs.of(ScreenModel.class),
                    importOwner, "import", importFactory, importExtras, composer);
            // The import saver's save side is remembered once. Its restore side captures
            // importModel and is rebuilt when that instance changes, so editor snapshots restore
            // against the current model.
            Object cachedImportSave = composer.rememberedValue();
            if (cachedImportSave == empty) {
                cachedImportSave = new SaveLambda((byte) 19);
                composer.updateRememberedValue(cachedImportSave);
            }
            ComposableFunction importSave = (ComposableFunction) cachedImportSave;
            boolean importModelChanged = composer.changedInstance(importModel);
            Object cachedImportRestore = composer.rememberedValue();
            if (importModelChanged || cachedImportRestore == empty) {
                cachedImportRestore = new SettingsLambda6(importModel, (byte) 0);
                composer.updateRememberedValue(cachedImportRestore);
            }
            // The combined saver persists the editor snapshot. A snapshot restored after
            // recreation passes through the importModel-bound restore lambda.
            StateSaver importSaver = Alignments.combineSaver((UnitCallback) cachedImportRestore, importSave);
            Object cachedSnapshotInit = composer.rememberedValue();
            if (cachedSnapshotInit == empty) {
                cachedSnapshotInit = new SettingsLambda((byte) 1);
                composer.updateRememberedValue(cachedSnapshotInit);
            }
            SnapshotState editorSnapshot = WidgetScope.rememberSavedState(new Object[0], importSaver,
                    (Function0) cachedSnapshotInit, composer, 384);
            Object cachedKindInit = composer.rememberedValue();
            if (cachedKindInit == empty) {
                cachedKindInit = new SettingsLambda((byte) 2);
                composer.updateRememberedValue(cachedKindInit);
            }
            SnapshotState editorKind = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedKindInit, composer, 48);
            Object cachedKeyInit = composer.rememberedValue();
            if (cachedKeyInit == empty) {
                cachedKeyInit = new SettingsLambda((byte) 3);
                composer.updateRememberedValue(cachedKeyInit);
            }
            // editorKey is an int state. openEditor increments it, and its value keys the movable
            // group around the editor dialog.
            ScrollConfig editorKey = (ScrollConfig) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedKeyInit, composer, 48);
            Object cachedFromHostInit = composer.rememberedValue();
            if (cachedFromHostInit == empty) {
                cachedFromHostInit = new SettingsLambda((byte) 4);
                composer.updateRememberedValue(cachedFromHostInit);
            }
            SnapshotState editorFromHost = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedFromHostInit, composer, 48);
            // The pending edit is remembered but not saved. It holds an edit queued while another
            // editor is open, and closeEditor opens it next.
            Object cachedPendingEdit = composer.rememberedValue();
            if (cachedPendingEdit == empty) {
                cachedPendingEdit = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(cachedPendingEdit);
            }
            SnapshotState pendingEdit = (SnapshotState) cachedPendingEdit;
            StoreOwner createOwner = ViewModelStores.current(composer);
            if (createOwner == null) {
                StateErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ProvidableState createFactory = FactoryResolver.resolve(IntentFactory.factoryFor(createOwner), composer);
            OwnerScope createExtras = IntentFactory.extrasFor(createOwner);
            ScreenModel createModel = (ScreenModel) SettingsSupport.viewModel(ClassRefs.of(ScreenModel.class),
                    createOwner, "create", createFactory, createExtras, composer);
            StoreOwner editOwner = ViewModelStores.current(composer);
            if (editOwner == null) {
                StateErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ProvidableState editFactory = FactoryResolver.resolve(IntentFactory.factoryFor(editOwner), composer);
            OwnerScope editExtras = IntentFactory.extrasFor(editOwner);
            ScreenModel editModel = (ScreenModel) SettingsSupport.viewModel(ClassRefs.of(ScreenModel.class),
                    editOwner, "edit", editFactory, editExtras, composer);
            Object cachedPreviewFlagInit = composer.rememberedValue();
            if (cachedPreviewFlagInit == empty) {
                cachedPreviewFlagInit = new SettingsLambda((byte) 5);
                composer.updateRememberedValue(cachedPreviewFlagInit);
            }
            SnapshotState previewFlag = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedPreviewFlagInit, composer, 48);
            Object cachedPreviewStateInit = composer.rememberedValue();
            if (cachedPreviewStateInit == empty) {
                cachedPreviewStateInit = new SettingsLambda((byte) 6);
                composer.updateRememberedValue(cachedPreviewStateInit);
            }
            SnapshotState previewState = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedPreviewStateInit, composer, 48);
            Object cachedPreviewDataInit = composer.rememberedValue();
            if (cachedPreviewDataInit == empty) {
                cachedPreviewDataInit = new SettingsLambda((byte) 8);
                composer.updateRememberedValue(cachedPreviewDataInit);
            }
            SnapshotState previewData = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedPreviewDataInit, composer, 48);
            Object cachedPreviewIndexInit = composer.rememberedValue();
            if (cachedPreviewIndexInit == empty) {
                cachedPreviewIndexInit = new SettingsLambda((byte) 9);
                composer.updateRememberedValue(cachedPreviewIndexInit);
            }
            SnapshotState previewIndex = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedPreviewIndexInit, composer, 48);
            // The URI effect is keyed on the URI instance the host publishes. It reads and writes
            // the preview, editor and selection states it captures.
            Uri importUri = (Uri) host.importUri.getValue();
            boolean uriStale = composer.changedInstance(importUri) | hostDirty == 4 | composer.changed(previewUri)
                    | composer.changed(editorSnapshot) | composer.changed(selectionPending)
                    | composer.changed(previewFlag) | composer.changed(previewIndex);
            Object cachedUriEffect = composer.rememberedValue();
            if (uriStale || cachedUriEffect == empty) {
                cachedUriEffect = new UriEffect(importUri, host, previewUri, editorSnapshot, selectionPending,
                        previewFlag, previewIndex, null);
                composer.updateRememberedValue(cachedUriEffect);
            }
            ComposeRuntime.launchEffect((ComposableFunction) cachedUriEffect, composer, importUri);
            // The file event is handled the same way. This effect also captures the editor kind,
            // key, from-host flag and pendingEdit, so it can open or queue an editor.
            FileEvent fileEvent = (FileEvent) host.fileEvent.getValue();
            boolean fileStale = composer.changedInstance(fileEvent) | hostDirty == 4 | composer.changed(previewUri)
                    | composer.changed(editorSnapshot) | composer.changed(selectionPending)
                    | composer.changed(editorKind) | composer.changed(editorKey) | composer.changed(editorFromHost);
            Object cachedFileEffect = composer.rememberedValue();
            if (fileStale || cachedFileEffect == empty) {
                cachedFileEffect = new FileEffect(fileEvent, host, previewUri, editorSnapshot, selectionPending,
                        editorKind, editorKey, editorFromHost, pendingEdit, null);
                composer.updateRememberedValue(cachedFileEffect);
            }
            ComposeRuntime.launchEffect((ComposableFunction) cachedFileEffect, composer, fileEvent);
            // An edit request array from the host restarts this effect. It captures nearly every
            // dialog state and both the edit and import models, since resetState-style clearing
            // needs them all.
            long[] editRequest = (long[]) host.editRequest.getValue();
            boolean editStale = composer.changedInstance(editRequest) | composer.changed(editSelection)
                    | composer.changedInstance(editModel) | composer.changed(menuOpen)
                    | composer.changed(shareDialogVisible) | composer.changed(selectionPending)
                    | composer.changed(deleteConfirm) | composer.changed(importDialog) | composer.changed(selection)
                    | composer.changed(query) | composer.changed(previewUri) | composer.changed(editorSnapshot)
                    | composer.changed(editorFromHost) | hostDirty == 4 | composer.changedInstance(importModel);
            Object cachedEditEffect = composer.rememberedValue();
            if (editStale || cachedEditEffect == empty) {
                cachedEditEffect = new EditRequestEffect(editRequest, editModel, host, editSelection, importModel,
                        menuOpen, shareDialogVisible, selectionPending, deleteConfirm, importDialog, selection, query,
                        previewUri, editorSnapshot, editorFromHost, pendingEdit, null);
                composer.updateRememberedValue(cachedEditEffect);
            }
            ComposeRuntime.launchEffect((ComposableFunction) cachedEditEffect, composer, editRequest);
            CalendarLabel label = (CalendarLabel) host.label.getValue();
            boolean labelStale = composer.changedInstance(label) | composer.changed(menuOpen)
                    | composer.changed(shareDialogVisible) | composer.changed(selectionPending)
                    | composer.changed(deleteConfirm) | composer.changed(importDialog) | composer.changed(selection)
                    | composer.changed(editSelection) | composer.changed(query) | composer.changed(previewUri)
                    | composer.changed(editorSnapshot) | composer.changed(editorFromHost) | hostDirty == 4
                    | composer.changedInstance(importModel) | composer.changed(navigator)
                    | composer.changed(visibilityList);
            // The label effect captures the most state. Its staleness test adds the visibility
            // ordinal and the create model on top of labelStale, so any of those changing rebuilds
            // it.
            boolean labelEffectStale = composer.changedInt(visibility.ordinal()) | labelStale
                    | composer.changedInstance(createModel);
            Object cachedLabelEffect = composer.rememberedValue();
            if (labelEffectStale || cachedLabelEffect == empty) {
                cachedLabelEffect = new LabelEffect(label, navigator, visibility, host, createModel, pageIndex,
                        scrollPending, importModel, menuOpen, shareDialogVisible, selectionPending, deleteConfirm,
                        importDialog, selection, editSelection, query, previewUri, editorSnapshot, editorFromHost,
                        pendingEdit, visibilityList, null);
                composer.updateRememberedValue(cachedLabelEffect);
            }
            ComposeRuntime.launchEffect((ComposableFunction) cachedLabelEffect, composer, label);
            StoreOwner repositoryOwner = ViewModelStores.current(composer);
            if (repositoryOwner == null) {
                StateErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ProvidableState repositoryFactory =
                    FactoryResolver.resolve(IntentFactory.factoryFor(repositoryOwner), composer);
            OwnerScope repositoryExtras = IntentFactory.extrasFor(repositoryOwner);
            CalendarRepository repository = (CalendarRepository) SettingsSupport.viewModel(
                    ClassRefs.of(CalendarRepository.class), repositoryOwner, null, repositoryFactory,
                    repositoryExtras, composer);
            // The repository's selected ids are collected as state. Their current set and the
            // share flag decide when the settings holder is rebuilt.
            ReadState selectedIds = ComposeHelpers3.collectAsState(repository.selectedIds, composer);
            StoreOwner shareOwner = ViewModelStores.current(composer);
            if (shareOwner == null) {
                StateErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ProvidableState shareFactory = FactoryResolver.resolve(IntentFactory.factoryFor(shareOwner), composer);
            OwnerScope shareExtras = IntentFactory.extrasFor(shareOwner);
            ShareLinkRepository shareRepository = (ShareLinkRepository) SettingsSupport.viewModel(
                    ClassRefs.of(ShareLinkRepository.class), shareOwner, null, shareFactory, shareExtras, composer);
            SnapshotState syncState = ComposeHelpers3.collectAsState(repository.syncState, composer);
            SnapshotState accountState = ComposeHelpers3.collectAsState(shareRepository.account, composer);
            StoreOwner settingsOwner = ViewModelStores.current(composer);
            if (settingsOwner == null) {
                StateErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ProvidableState settingsFactory = FactoryResolver.resolve(IntentFactory.factoryFor(settingsOwner),
                    composer);
            OwnerScope settingsExtras = IntentFactory.extrasFor(settingsOwner);
            KClassRef settingsClass = ClassRefs.of(SettingsRepository.class);
            SettingsRepository settingsRepository = (SettingsRepository) SettingsSupport.viewModel(settingsClass,
                    settingsOwner, null, settingsFactory, settingsExtras, composer);
            ReadState settingsState = ComposeHelpers3.collectAsState(settingsRepository.state, composer);
            SettingsState settings = (SettingsState) settingsState.getValue();
            // A null settings value falls back to SettingsState.EMPTY, so the content lambda never
            // receives null settings.
            if (settings == null) {
                settings = SettingsState.EMPTY;
            }
            SnapshotState progress = ComposeHelpers3.collectAsState(settingsRepository.progress, composer);
            SnapshotState status = ComposeHelpers3.collectAsState(settingsRepository.status, composer);
            String accountMessage = ShareSupport.rememberMessage(accountOf(accountState), composer);
            StatusKind statusValue = statusOf(status);
            String statusText;
            // Both branches open a replace group with distinct keys. The empty pair on the null
            // path keeps the group structure consistent when the status appears or disappears.
            if (statusValue == null) {
                composer.startReplaceGroup(1891663910);
                composer.endReplaceGroup();
                statusText = null;
            } else {
                composer.startReplaceGroup(1891663911);
                int statusRes;
                // The seven enum ordinals 0 to 6 each select a string resource id. Any other
                // ordinal reports an unmatched branch and returns.
                switch (statusValue.ordinal()) {
                    case 0:
                        statusRes = 2131821463;
                        break;
                    case 1:
                        statusRes = 2131821456;
                        break;
                    case 2:
                        statusRes = 2131821462;
                        break;
                    case 3:
                        statusRes = 2131821461;
                        break;
                    case 4:
                        statusRes = 2131821460;
                        break;
                    case 5:
                        statusRes = 2131821458;
                        break;
                    case 6:
                        statusRes = 2131821459;
                        break;
                    default:
                        StateErrors.noWhenBranchMatched();
                        return;
                }
                // The resource lookup runs inside the replace group, so its remembered data
                // belongs to the non-null branch only.
                statusText = StringResources.stringResource(statusRes, composer);
                composer.endReplaceGroup();
            }
            UnitCallback settingsAction = SettingsSupport.rememberAction(settingsRepository, composer);
            Object cachedAccountsInit = composer.rememberedValue();
            if (cachedAccountsInit == empty) {
                cachedAccountsInit = new SettingsLambda((byte) 10);
                composer.updateRememberedValue(cachedAccountsInit);
            }
            SnapshotState accountsDialogOpen = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedAccountsInit, composer, 48);
            boolean editSelectionChanged = composer.changed(editSelection);
            Object cachedSetEditSelection = composer.rememberedValue();
            if (editSelectionChanged || cachedSetEditSelection == empty) {
                cachedSetEditSelection = new SettingsLambda3(editSelection, (byte) 7);
                composer.updateRememberedValue(cachedSetEditSelection);
            }
            UnitCallback setEditSelection = (UnitCallback) cachedSetEditSelection;
            Object cachedShareScope = composer.rememberedValue();
            if (cachedShareScope == empty) {
                cachedShareScope = ComposeRuntime.rememberScope(composer);
                composer.updateRememberedValue(cachedShareScope);
            }
            CoroutineScopeHolder shareScope = (CoroutineScopeHolder) cachedShareScope;
            Context context = (Context) composer.consume(ContextKey.local);
            Object cachedShareProgressInit = composer.rememberedValue();
            if (cachedShareProgressInit == empty) {
                cachedShareProgressInit = new SettingsLambda((byte) 11);
                composer.updateRememberedValue(cachedShareProgressInit);
            }
            SnapshotState shareProgress = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedShareProgressInit, composer, 48);
            Object cachedShareTargetInit = composer.rememberedValue();
            if (cachedShareTargetInit == empty) {
                cachedShareTargetInit = new SettingsLambda((byte) 12);
                composer.updateRememberedValue(cachedShareTargetInit);
            }
            SnapshotState shareTarget = (SnapshotState) WidgetScope.rememberSavedValue(new Object[0],
                    (Function0) cachedShareTargetInit, composer, 48);
            boolean shareDoneStale = composer.changed(shareTarget) | composer.changed(shareProgress)
                    | composer.changed(selection);
            Object cachedShareDone = composer.rememberedValue();
            if (shareDoneStale || cachedShareDone == empty) {
                cachedShareDone = new SettingsLambda7(shareTarget, shareProgress, selection, (byte) 0);
                composer.updateRememberedValue(cachedShareDone);
            }
            Function0 shareDone = (Function0) cachedShareDone;
            boolean shareEditStale = composer.changed(shareTarget) | composer.changed(editSelection);
            Object cachedShareEdit = composer.rememberedValue();
            if (shareEditStale || cachedShareEdit == empty) {
                cachedShareEdit = new SettingsLambda8(shareTarget, editSelection, (byte) 0);
                composer.updateRememberedValue(cachedShareEdit);
            }
            // Chains the share-done callback and the share-edit callback into the single callback
            // that ShareActionLambda receives.
            Function0 shareCallback = BoxSupport.chain(0, 0, shareDone, (Function0) cachedShareEdit, composer);
            // The share action captures the share scope, model, repository, context and several
            // setters. Any of them changing rebuilds it, so a stale context or repository is never
            // captured.
            boolean shareStale = composer.changedInstance(shareScope) | composer.changedInstance(model)
                    | composer.changedInstance(shareRepository) | composer.changed(setSelection)
                    | composer.changedInstance(context) | composer.changed(setEditSelection)
                    | composer.changed(shareProgress) | composer.changed(shareTarget) | composer.changed(shareCallback);
            Object cachedShare = composer.rememberedValue();
            if (shareStale || cachedShare == empty) {
                cachedShare = new ShareActionLambda(shareScope, model, shareRepository, setSelection, context,
                        setEditSelection, shareCallback, shareProgress, shareTarget);
                composer.updateRememberedValue(cachedShare);
            }
            UnitCallback share = (UnitCallback) cachedShare;
            boolean shareEnabled = (Boolean) ComposeHelpers3.collectAsState(model.shareEnabled, composer).getValue();
            // The holder is provided to descendants as a local. It is rebuilt when the selected-id
            // set, the repository or the share-enabled flag changes, and otherwise the same holder
            // object is reused.
            boolean holderStale = composer.changed((Set) selectedIds.getValue()) | composer.changed(repository)
                    | composer.changedBoolean(shareEnabled);
            Object cachedHolder = composer.rememberedValue();
            if (holderStale || cachedHolder == empty) {
                cachedHolder = new SettingsStateHolder((Set) selectedIds.getValue(), shareEnabled,
                        new RepositoryLambda(repository, (byte) 18), repository.selectAction, repository.clearAction,
                        setEditSelection);
                composer.updateRememberedValue(cachedHolder);
            }
            SettingsStateHolder settingsHolder = (SettingsStateHolder) cachedHolder;
            boolean dialogOpen;
            // dialogOpen is false only when every overlay is closed, meaning both booleans false
            // and all seven nullable states null. For example, a non-null selection array alone
            // makes it true.
            if (!(Boolean) shareDialogVisible.getValue() && (long[]) selection.getValue() == null
                    && (QueryState) query.getValue() == null && (long[]) editSelection.getValue() == null
                    && !(Boolean) menuOpen.getValue() && !(Boolean) deleteConfirm.getValue()
                    && !(Boolean) importDialog.getValue() && (Uri) previewUri.getValue() == null
                    && (WidgetSnapshot) editorSnapshot.getValue() == null) {
                dialogOpen = false;
            } else {
                dialogOpen = true;
            }
            Object cachedMonthList = composer.rememberedValue();
            if (cachedMonthList == empty) {
                // The month list is built once from the first visibility. Later changes reach it
                // through the effect below rather than by creating a new list.
                cachedMonthList = new MonthList(firstVisibility);
                composer.updateRememberedValue(cachedMonthList);
            }
            MonthList monthList = (MonthList) cachedMonthList;
            // The effect restarts when the head visibility changes, carrying the same monthList
            // with the new value.
            boolean monthStale = composer.changedInstance(monthList) | composer.changedInt(firstVisibility.ordinal());
            Object cachedMonthEffect = composer.rememberedValue();
            if (monthStale || cachedMonthEffect == empty) {
                cachedMonthEffect = new VisibilityEffect(monthList, firstVisibility, null, (byte) 11);
                composer.updateRememberedValue(cachedMonthEffect);
            }
            ComposeRuntime.launchEffect((ComposableFunction) cachedMonthEffect, composer, firstVisibility);
            boolean expanded = BindingHelpers.isExpanded(composer);
            // The host decides from its selection mode, the current selection and dialogOpen
            // whether the back press goes to it.
            boolean handleBack = IntentFactory.shouldHandleBack((SelectionMode) host.selectionMode.getValue(),
                    (long[]) selection.getValue(), dialogOpen);
            boolean canScrollBack;
            // Page back or scroll-back is possible only with no dialog open, more than one
            // visibility page and the host not handling back. For example, two pages, no dialog
            // and handleBack false give true, while one page gives false.
            if (!dialogOpen && ((List) visibilityList.getValue()).size() > 1 && !handleBack) {
                canScrollBack = true;
            } else {
                canScrollBack = false;
            }
            // The host back callback is rebuilt only when host changed. It is registered with
            // handleBack as its enabled flag.
            int hostChanged = hostDirty == 4 ? 1 : 0;
            Object cachedHostBack = composer.rememberedValue();
            if (hostChanged != 0 || cachedHostBack == empty) {
                cachedHostBack = new LambdaThunk(host, (byte) 18);
                composer.updateRememberedValue(cachedHostBack);
            }
            Alignments.handleBack(0, (Function0) cachedHostBack, composer, handleBack);
            // The expanded layout pops a page through a back handler. The compact layout instead
            // runs a scroll effect enabled by the same canScrollBack flag. Separate replace group
            // keys keep each branch's slots apart.
            if (expanded) {
                composer.startReplaceGroup(1895435867);
                boolean pagesChanged = composer.changed(visibilityList);
                Object cachedPageBack = composer.rememberedValue();
                if (pagesChanged || cachedPageBack == empty) {
                    // The page-back lambda captures pageIndex, the visibility list and
                    // scrollPending. It is rebuilt when the list state changes.
                    cachedPageBack = new SettingsLambda11(pageIndex, visibilityList, scrollPending, (byte) 9);
                    composer.updateRememberedValue(cachedPageBack);
                }
                Alignments.handleBack(0, (Function0) cachedPageBack, composer, canScrollBack);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1895665515);
                boolean scrollStale = composer.changed(visibilityList) | composer.changedInstance(monthList);
                Object cachedScrollEffect = composer.rememberedValue();
                if (scrollStale || cachedScrollEffect == empty) {
                    cachedScrollEffect = new SettingsEffectLambda9(visibilityList, scrollPending, monthList,
                            pageIndex, null);
                    composer.updateRememberedValue(cachedScrollEffect);
                }
                ScrollerKt.LaunchedScroll(canScrollBack, (ComposableFunction) cachedScrollEffect, composer, 0);
                composer.endReplaceGroup();
            }
            // The root box fills the given modifier. Everything up to endNode below is emitted
            // inside this node.
            Modifier filled = SizeModifiers.fillMaxSize(modifier);
            GroupOrder measurePolicy = ContentCaptions.boxPolicy(ComposeFactories2.topStart, false);
            int keyHash = Long.hashCode(BindingHelpers.compositeKey(composer));
            CompositionLocal localMap = composer.currentLocalMap();
            Modifier materialized = BoxSupport.materialize(composer, filled);
            ComposeScope.companion.getClass();
            composer.startReusableNode();
            // A new node is created on first insertion. On later compositions the existing node is
            // reused, and the updates below apply only values that differ.
            if (composer.getInserting()) {
                composer.createNode(ComposeFactories.constructor);
            } else {
                composer.useNode();
            }
            // The measure policy, local map and composite key are applied before finishUpdate. The
            // materialized modifier is applied after it.
            StringResources.update(ComposeFactories2.setMeasurePolicy, composer, measurePolicy);
            StringResources.update(ComposeFactories2.setLocalMap, composer, localMap);
            Integer keyHashBoxed = keyHash;
            StringResources.update(ComposeFactories2.setCompositeKey, composer, keyHashBoxed);
            StringResources.finishUpdate(composer);
            StringResources.update(ComposeFactories2.setModifier, composer, materialized);
            AnimationSpec spec = ((ThemeHolder) composer.consume(ThemeKey.local)).motion.defaultSpec();
            // Fade-in and fade-out share the theme's default motion spec and are combined into one
            // transition handed to the content.
            TransitionPair transition = TransitionSupport.together(CommonUtilsKt.fadeIn(spec, 0.0F, 2),
                    CommonUtilsKt.fadeOut(spec, 0.0F, 2));
            IndicatorState indicatorState = IndicatorUtils.rememberState(composer);
            IndicatorSize indicatorSize = ComposeRuntime.rememberIndicatorSize(composer);
            Object cachedShape = composer.rememberedValue();
            if (cachedShape == empty) {
                // The indicator shape, color source and reset dispatcher are each remembered once
                // and shared with the content lambda for the life of the composition.
                cachedShape = new IndicatorShape();
                composer.updateRememberedValue(cachedShape);
            }
            IndicatorShape indicatorShape = (IndicatorShape) cachedShape;
            Object cachedColors = composer.rememberedValue();
            if (cachedColors == empty) {
                cachedColors = new ColorSource();
                composer.updateRememberedValue(cachedColors);
            }
            ColorSource colorSource = (ColorSource) cachedColors;
            Object cachedReset = composer.rememberedValue();
            if (cachedReset == empty) {
                cachedReset = new ResetDispatcher();
                composer.updateRememberedValue(cachedReset);
            }
            ResetDispatcher resetDispatcher = (ResetDispatcher) cachedReset;
            MessageHost messageHost = RecurringEvents.rememberHost(composer);
            // The status effect and status collection both use the same message host. The
            // resulting status picks the message shown by ShareHost.
            SettingsSupport.StatusEffect(messageHost, settingsRepository, composer, 64);
            // The initial value is the id used for ordinal 6. Case 6 below leaves it unchanged, so
            // this switch maps every ordinal to the same id as the earlier switch.
            int messageRes = 2131821459;
            SnapshotState currentStatus = SettingsSupport.collectStatus(messageHost, settingsRepository, composer);
            StatusKind currentStatusValue = (StatusKind) currentStatus.getValue();
            String statusMessage;
            if (currentStatusValue == null) {
                composer.startReplaceGroup(2029245408);
                composer.endReplaceGroup();
                statusMessage = null;
            } else {
                composer.startReplaceGroup(2029245409);
                switch (currentStatusValue.ordinal()) {
                    case 0:
                        messageRes = 2131821463;
                        break;
                    case 1:
                        messageRes = 2131821456;
                        break;
                    case 2:
                        messageRes = 2131821462;
                        break;
                    case 3:
                        messageRes = 2131821461;
                        break;
                    case 4:
                        messageRes = 2131821460;
                        break;
                    case 5:
                        messageRes = 2131821458;
                        break;
                    case 6:
                        break;
                    // As in the first switch, an unexpected ordinal reports an unmatched branch
                    // and returns without drawing the rest.
                    default:
                        StateErrors.noWhenBranchMatched();
                        return;
                }
                statusMessage = StringResources.stringResource(messageRes, composer);
                composer.endReplaceGroup();
            }
            CompositionScope density = (CompositionScope) composer.consume(LocalDensity.current);
            float topInset = InsetsSupport.statusBars(composer).getTop(density);
            // The padding is converted to pixels with the current density and added to the status
            // bar top inset, which is already in pixels. For example, a 32-pixel padding with a
            // 48-pixel inset gives 80.
            float topPadding = density.toPx(InsetsSupport.padding) + topInset;
            Object cachedContentHolder = composer.rememberedValue();
            if (cachedContentHolder == empty) {
                cachedContentHolder = new ContentHolder();
                composer.updateRememberedValue(cachedContentHolder);
            }
            ContentHolder contentHolder = (ContentHolder) cachedContentHolder;
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(LocalLayoutDirection.current);
            // The target range derived from the first visibility keys the effect. The effect
            // restarts when the range instance changes and is rebuilt when the visibility, layout
            // direction or content holder changes.
            FloatRange targetRange = CalendarVisibilityMapper.targetOf(firstVisibility);
            boolean rangeStale = composer.changedInt(firstVisibility.ordinal()) | composer.changed(layoutDirection)
                    | composer.changedInstance(contentHolder);
            Object cachedRangeEffect = composer.rememberedValue();
            if (rangeStale || cachedRangeEffect == empty) {
                cachedRangeEffect = new SettingsEffectLambda10(firstVisibility, layoutDirection, contentHolder, null,
                        (byte) 1);
                composer.updateRememberedValue(cachedRangeEffect);
            }
            ComposeRuntime.launchEffect((ComposableFunction) cachedRangeEffect, composer, targetRange);
            ProvidedValue settingsValue = SettingsProvider.local.provides(settingsHolder);
            ProvidedValue contentValue = ContentProvider.local.provides(contentHolder);
            ProvidedValue navigatorValue = NavigatorProvider.local.provides(navigator);
            ProvidableValue scrollLocal = ScrollProvider.local;
            Object cachedScrollDefault = composer.rememberedValue();
            if (cachedScrollDefault == empty) {
                cachedScrollDefault = new ClickHandler(deleteConfirm, (byte) 28);
                composer.updateRememberedValue(cachedScrollDefault);
            }
            // Settings, content and navigator are provided as values. The scroll local gets a
            // default factory that captures deleteConfirm. The content lambda captures the state
            // built above and runs under these locals.
            Alignments2.provide(new ProvidedValue[]{settingsValue, contentValue, navigatorValue,
                    scrollLocal.providesDefault((Function0) cachedScrollDefault)},
                    CompositionLocals.lambda(-1319730118,
                            new SettingsContentLambda(contentReader, firstVisibility, selectionPending, messageHost,
                                    resetDispatcher, navigator, settings, statusText, coroutineScope, selectPageAction,
                                    openMenu, groups, progress, settingsRepository, accountsDialogOpen, pageIndex, items,
                                    visibilityList, showShareDialog, showHidden, shareRepository, setEditSelection,
                                    editorKind, editorSnapshot, editorKey, editorFromHost, currentStatus, repository,
                                    syncState, accountState, indicatorShape, topPadding, monthList, transition,
                                    expanded, indicatorState, indicatorSize, colorSource, navigateForward, share,
                                    onQuery, onQueryAlt, navigateBack, scrollPending), composer), composer, 48);
            Modifier sheetModifier = SizeModifiers.fillMaxSize(ModifierRoot.base);
            // An account message takes precedence over the status message from the switch. The
            // dismiss lambda below captures accountMessage to know which of the two it clears.
            if (accountMessage != null) {
                statusMessage = accountMessage;
            }
            boolean messageStale = composer.changed(accountMessage) | composer.changedInstance(shareRepository)
                    | composer.changed(currentStatus);
            Object cachedMessageDismiss = composer.rememberedValue();
            if (messageStale || cachedMessageDismiss == empty) {
                cachedMessageDismiss = new SettingsLambda11(accountMessage, shareRepository, currentStatus, (byte) 10);
                composer.updateRememberedValue(cachedMessageDismiss);
            }
            ListUtilsHelper.ShareHost(repository, sheetModifier, statusMessage, (Function0) cachedMessageDismiss,
                    composer, 56);
            // The accounts dialog draws only while its flag is true. The account set from settings
            // becomes a list, or null when settings or its accounts are null.
            if (isAccountsDialogOpen(accountsDialogOpen)) {
                composer.startReplaceGroup(2037591663);
                SettingsState currentSettings = (SettingsState) settingsState.getValue();
                Set accounts;
                List accountList;
                if (currentSettings != null && (accounts = currentSettings.accounts) != null) {
                    accountList = CollectionOps.toItemList((Iterable) accounts);
                } else {
                    accountList = null;
                }
                boolean settingsChanged = composer.changedInstance(settingsRepository);
                Object cachedAccountsAction = composer.rememberedValue();
                if (settingsChanged || cachedAccountsAction == empty) {
                    cachedAccountsAction = new AccountsDialogLambda(settingsRepository);
                    composer.updateRememberedValue(cachedAccountsAction);
                }
                // The action is remembered as the lambda class and cast for the dialog. It is
                // rebuilt when the settings repository instance changes.
                UnitCallback accountsAction = (UnitCallback) (Function1) cachedAccountsAction;
                boolean accountsOpenChanged = composer.changed(accountsDialogOpen);
                Object cachedCloseAccounts = composer.rememberedValue();
                if (accountsOpenChanged || cachedCloseAccounts == empty) {
                    cachedCloseAccounts = new ClickHandler(accountsDialogOpen, (byte) 29);
                    composer.updateRememberedValue(cachedCloseAccounts);
                }
                SettingsSupport.AccountsDialog(accountList, settingsAction, accountsAction,
                        (Function0) cachedCloseAccounts, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2037861704);
                composer.endReplaceGroup();
            }
            ShareSupport.ResetHandler(resetDispatcher, shareRepository, composer, 70);
            // Defaults value 2 leaves onDismiss to AnimatedPanel's own remembered no-op, so only
            // the visibility flag drives this panel.
            AnimatedPanel((Boolean) shareDialogVisible.getValue(), null,
                    CompositionLocals.lambda(209298521, new DialogContentLambda(shareDialogVisible, share, (byte) 5),
                            composer), composer, 384, 2);
            // The selection panel content receives both the value from rememberLast and the live
            // selection state. Visibility follows whether the live array is null.
            long[] lastSelection = (long[]) ComponentUtils.rememberLast((long[]) selection.getValue(), composer);
            AnimatedPanel((long[]) selection.getValue() != null, null,
                    CompositionLocals.lambda(1438458256, new SelectionContentLambda(lastSelection, selection,
                            editSelection, editorKind, editorSnapshot, editorKey, editorFromHost, handleBack),
                            composer), composer, 384, 2);
            QueryState lastQuery = (QueryState) ComponentUtils.rememberLast((QueryState) query.getValue(), composer);
            boolean queryVisible = (QueryState) query.getValue() != null;
            boolean createModelChanged = composer.changedInstance(createModel);
            Object cachedQueryDismiss = composer.rememberedValue();
            if (createModelChanged || cachedQueryDismiss == empty) {
                cachedQueryDismiss = new ContentLambda2(createModel, (byte) 8);
                composer.updateRememberedValue(cachedQueryDismiss);
            }
            // The query and edit panels pass defaults 0, so their dismiss lambdas from the create
            // and edit models are used. AnimatedPanel's dismissal effect runs them.
            AnimatedPanel(queryVisible, (Function0) (Function1) cachedQueryDismiss,
                    CompositionLocals.lambda(1702155281, new QueryContentLambda((byte) 4, query, lastQuery,
                            deleteConfirm, createModel), composer), composer, 384, 0);
            long[] lastEdit = (long[]) ComponentUtils.rememberLast((long[]) editSelection.getValue(), composer);
            boolean editVisible = (long[]) editSelection.getValue() != null;
            boolean editModelChanged = composer.changedInstance(editModel);
            Object cachedEditDismiss = composer.rememberedValue();
            if (editModelChanged || cachedEditDismiss == empty) {
                cachedEditDismiss = new ContentLambda2(editModel, (byte) 7);
                composer.updateRememberedValue(cachedEditDismiss);
            }
            AnimatedPanel(editVisible, (Function0) (Function1) cachedEditDismiss,
                    CompositionLocals.lambda(1965852306, new EditContentLambda(lastEdit, editSelection, selection,
                            deleteConfirm, editorKind, editorSnapshot, editorKey, editorFromHost, editModel),
                            composer), composer, 384, 0);
            AnimatedPanel((Boolean) menuOpen.getValue(), null,
                    CompositionLocals.lambda(-2065417965, new ImportContentLambda(menuOpen, deleteConfirm,
                            importDialog, (byte) 6), composer), composer, 384, 2);
            // The import preview draws only while a preview URI is set. The index comes from
            // previewIndex as a Number and is narrowed to int.
            Uri previewTarget = (Uri) previewUri.getValue();
            if (previewTarget == null) {
                composer.startReplaceGroup(2042037992);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2042037993);
                int index = ((Number) previewIndex.getValue()).intValue();
                boolean flag = previewFlagOf(previewFlag);
                boolean dismissStale = composer.changed(previewUri) | composer.changed(deleteConfirm)
                        | composer.changed(previewData) | composer.changed(importDialog)
                        | composer.changed(previewState);
                Object cachedPreviewDismiss = composer.rememberedValue();
                if (dismissStale || cachedPreviewDismiss == empty) {
                    // Dismissing the preview touches the URI, data, delete-confirm, preview-state
                    // and import-dialog states. It is rebuilt if any of those state objects
                    // change.
                    cachedPreviewDismiss = new SettingsLambda18(previewUri, previewData, deleteConfirm, previewState,
                            importDialog, (byte) 3);
                    composer.updateRememberedValue(cachedPreviewDismiss);
                }
                Function0 onPreviewDismiss = (Function0) cachedPreviewDismiss;
                boolean selectStale = composer.changed(previewUri) | composer.changed(previewData)
                        | composer.changed(previewState) | composer.changed(editorKind)
                        | composer.changed(editorSnapshot) | composer.changed(editorKey)
                        | composer.changed(editorFromHost);
                Object cachedPreviewSelect = composer.rememberedValue();
                if (selectStale || cachedPreviewSelect == empty) {
                    // Selecting from the preview captures the editor states, so a selection can
                    // hand the preview's data to the editor.
                    cachedPreviewSelect = new SettingsLambda19(previewUri, previewData, previewState, editorKind,
                            editorSnapshot, editorKey, editorFromHost);
                    composer.updateRememberedValue(cachedPreviewSelect);
                }
                UnitCallback onPreviewSelect = (UnitCallback) cachedPreviewSelect;
                boolean closeStale = composer.changed(previewData) | composer.changed(previewState)
                        | composer.changed(deleteConfirm);
                Object cachedPreviewClose = composer.rememberedValue();
                if (closeStale || cachedPreviewClose == empty) {
                    cachedPreviewClose = new SettingsLambda7(previewData, previewState, deleteConfirm, (byte) 1);
                    composer.updateRememberedValue(cachedPreviewClose);
                }
                ContentValuesReader.ImportPreview(previewTarget, index, onPreviewDismiss, onPreviewSelect, flag,
                        (Function0) cachedPreviewClose, false, null, composer, 0);
                composer.endReplaceGroup();
            }
            WidgetSnapshot snapshot = (WidgetSnapshot) editorSnapshot.getValue();
            if (snapshot == null) {
                composer.startReplaceGroup(2043183473);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2043183474);
                // The editor dialog sits in a movable group keyed by editorKey. openEditor
                // increments the key, for example from 3 to 4, so each opening gets a fresh group
                // and discards the previous dialog's remembered state.
                composer.startMovableGroup(1843188220, editorKeyOf(editorKey));
                InsertKind kind = editorKindOf(editorKind);
                // The dialog is told whether another edit is queued. The clear lambda remembered
                // below resets pendingEdit to drop it.
                boolean hasPending = pendingEditOf(pendingEdit) != null;
                boolean saveStale = composer.changed(editorKind) | composer.changed(editorSnapshot)
                        | composer.changed(editorKey) | composer.changed(editorFromHost) | hostDirty == 4;
                Object cachedSave = composer.rememberedValue();
                if (saveStale || cachedSave == empty) {
                    // Save and cancel use the same lambda class with tags 0 and 1. Both capture
                    // host and all editor states and are rebuilt when host changes.
                    SettingsLambda20 saveAction = new SettingsLambda20(host, pendingEdit, editorKind, editorSnapshot,
                            editorKey, editorFromHost, (byte) 0);
                    composer.updateRememberedValue(saveAction);
                    cachedSave = saveAction;
                }
                Function0 onSave = (Function0) (Function1) cachedSave;
                boolean cancelStale = composer.changed(editorKind) | composer.changed(editorSnapshot)
                        | composer.changed(editorKey) | composer.changed(editorFromHost) | hostDirty == 4;
                Object cachedCancel = composer.rememberedValue();
                if (cancelStale || cachedCancel == empty) {
                    SettingsLambda20 cancelAction = new SettingsLambda20(host, pendingEdit, editorKind,
                            editorSnapshot, editorKey, editorFromHost, (byte) 1);
                    composer.updateRememberedValue(cancelAction);
                    cachedCancel = cancelAction;
                }
                Function0 onCancel = (Function0) (Function1) cachedCancel;
                boolean deleteChanged = composer.changed(deleteConfirm);
                Object cachedOpenDelete = composer.rememberedValue();
                if (deleteChanged || cachedOpenDelete == empty) {
                    cachedOpenDelete = new SettingsLambda4(deleteConfirm, (byte) 0);
                    composer.updateRememberedValue(cachedOpenDelete);
                }
                Function0 openDelete = (Function0) cachedOpenDelete;
                Object cachedClearPending = composer.rememberedValue();
                if (cachedClearPending == empty) {
                    cachedClearPending = new SettingsLambda4(pendingEdit, (byte) 1);
                    composer.updateRememberedValue(cachedClearPending);
                }
                ComposeHelpers3.EditorDialog(null, onSave, onCancel, null, null, null, snapshot, kind, openDelete,
                        null, null, null, hasPending, (Function0) cachedClearPending, false, importModel, composer,
                        2097158, 265216, 20024);
                composer.endMovableGroup();
                composer.endReplaceGroup();
            }
            // The delete-confirm and import dialogs are the last overlays, so they are emitted
            // after, and drawn above, the editor and preview.
            AnimatedPanel((Boolean) deleteConfirm.getValue(), null,
                    CompositionLocals.lambda(-1801720940, new DialogContentLambda(deleteConfirm, importDialog,
                            (byte) 6), composer), composer, 384, 2);
            AnimatedPanel((Boolean) importDialog.getValue(), null,
                    CompositionLocals.lambda(-1538023915, new ContentLambda3(deleteConfirm, importDialog, previewUri,
                            previewFlag, previewIndex, previewState, previewData), composer), composer, 384, 2);
            // Closes the box node started by startReusableNode. Nodes emitted after the layout
            // node are its children up to this point.
            composer.endNode();
        } else {
            // When skipping, the passed viewModel is what the restart lambda carries forward,
            // since no lookup ran.
            composer.skipToGroupEnd();
            model = viewModel;
        }
        // A null scope means nothing will recompose this group. Otherwise the tag 0 restart lambda
        // re-invokes the screen with the same host, modifier, model and changed flags.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new SettingsRestartLambda(host, modifier, model, changed, (byte) 0);
        scope.updateScope(restart);
    }

    /**
     * Closing the editor first takes and clears the queued edit. If one existed, it opens that
     * edit at once with fromHost true, and the snapshot is not cleared.
     */
    public static final void closeEditor(SettingsHost host, SnapshotState pendingEdit, SnapshotState editorKind,
            SnapshotState editorSnapshot, ScrollConfig editorKey, SnapshotState editorFromHost) {
        StopMatch pending = (StopMatch) pendingEdit.getValue();
        // The queue is cleared before openEditor runs, so the edit just opened cannot be picked up
        // again on the next close.
        pendingEdit.setValue(null);
        if (pending != null) {
            openEditor(editorKind, editorSnapshot, editorKey, editorFromHost, (WidgetSnapshot) pending.snapshot,
                    (InsertKind) pending.kind, true);
            return;
        }
        // With nothing queued, the editor is hidden. The host listener is notified only when the
        // editor had been opened from the host, and the flag is reset first.
        editorSnapshot.setValue(null);
        if ((Boolean) editorFromHost.getValue()) {
            editorFromHost.setValue(Boolean.FALSE);
            host.listener.notifyClosed();
        }
    }

    /**
     * Resets every overlay and editor state to closed or null, notifies the host if its editor was
     * open and clears the model. keepQuery true leaves the query state as it is.
     */
    public static final void resetState(SettingsHost host, ScreenModel model, SnapshotState menuOpen,
            SnapshotState shareDialogVisible, SnapshotState selectionPending, SnapshotState deleteConfirm,
            SnapshotState importDialog, SnapshotState selection, SnapshotState editSelection, SnapshotState query,
            SnapshotState previewUri, SnapshotState editorSnapshot, SnapshotState editorFromHost,
            SnapshotState pendingEdit, boolean keepQuery) {
        Boolean off = Boolean.FALSE;
        // All four boolean overlays are set false, and the selection, edit selection, preview and
        // editor are set to null.
        menuOpen.setValue(off);
        shareDialogVisible.setValue(off);
        setSelectionPending(selectionPending, false);
        setDeleteConfirm(deleteConfirm, false);
        setImportDialog(importDialog, false);
        selection.setValue(null);
        editSelection.setValue(null);
        if (!keepQuery) {
            query.setValue(null);
        }
        previewUri.setValue(null);
        editorSnapshot.setValue(null);
        if ((Boolean) editorFromHost.getValue()) {
            editorFromHost.setValue(off);
            host.listener.notifyClosed();
        }
        // The queued edit is dropped before model.clear, so closing here never opens a pending
        // edit the way closeEditor does.
        pendingEdit.setValue(null);
        model.clear();
    }

    /**
     * These three setters store the boolean as a boxed value in the given state. The matching
     * readers unbox it with a cast.
     */
    public static final void setSelectionPending(SnapshotState state, boolean value) {
        state.setValue(value);
    }

    public static final void setDeleteConfirm(SnapshotState state, boolean value) {
        state.setValue(value);
    }

    public static final void setImportDialog(SnapshotState state, boolean value) {
        state.setValue(value);
    }

    public static final InsertKind editorKindOf(SnapshotState state) {
        return (InsertKind) state.getValue();
    }

    /**
     * Reads the int held in the editor key. The screen passes it as the movable group key.
     */
    public static final int editorKeyOf(ScrollConfig editorKey) {
        return editorKey.getInt();
    }

    public static final StopMatch pendingEditOf(SnapshotState state) {
        return (StopMatch) state.getValue();
    }

    /**
     * Unboxes the stored Boolean, so the state must hold a Boolean when read.
     */
    public static final boolean previewFlagOf(SnapshotState state) {
        return (Boolean) state.getValue();
    }

    public static final AccountKey accountOf(SnapshotState state) {
        return (AccountKey) state.getValue();
    }

    public static final StatusKind statusOf(SnapshotState state) {
        return (StatusKind) state.getValue();
    }

    public static final boolean isAccountsDialogOpen(SnapshotState state) {
        return (Boolean) state.getValue();
    }

    // Bits 4 and 8 of the mask fall back to null for the position and the ids
    public static void setQuery(SnapshotState query, String text, Integer position, long[] ids, int mask) {
        // Bits 1 and 2 of the mask are not read. For example, mask 12 nulls both position and ids,
        // mask 4 nulls only the position, and mask 0 keeps both.
        Integer positionValue = (mask & 4) != 0 ? null : position;
        long[] idsValue = (mask & 8) != 0 ? null : ids;
        // A new QueryState is stored each time, so observers see a new instance even when the text
        // is unchanged.
        query.setValue(new QueryState(text, positionValue, idsValue));
    }

    public static final void openEditor(SnapshotState editorKind, SnapshotState editorSnapshot,
            ScrollConfig editorKey, SnapshotState editorFromHost, WidgetSnapshot snapshot, InsertKind kind,
            boolean fromHost) {
        // The kind and snapshot are set, then the key is incremented. For example, key 3 becomes
        // 4, which gives the editor dialog's movable group a new identity. fromHost records who
        // must be notified on close.
        editorKind.setValue(kind);
        editorSnapshot.setValue(snapshot);
        editorKey.setInt(editorKey.getInt() + 1);
        editorFromHost.setValue(fromHost);
    }

    // Animated box
    public static final void AnimatedPanel(boolean visible, Function0 onDismiss, ComposeLambdaWrapper content,
            Composer composer, int changed, int defaults) {
        // The dirty mask holds visible's state in bits 0xe and onDismiss's state in bits 0x70.
        composer.startRestartGroup(1596110125);
        int dirty = (composer.changedBoolean(visible) ? 4 : 2) | changed;
        int dismissDefault = defaults & 2;
        int dirtyAll;
        // With onDismiss defaulted (defaults bit 2), both onDismiss bits are set to 0x30, so the
        // (dirtyAll & 0x70) == 32 test below never treats the default as changed.
        if (dismissDefault != 0) {
            dirtyAll = dirty | 0x30;
        } else {
            dirtyAll = dirty | (composer.changedInstance(onDismiss) ? 32 : 16);
        }
        Function0 dismiss;
        // The same 0x93 and 146 test as the screen. The body runs unless bit 0 is clear and both
        // parameters report their unchanged codes.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            EmptyValue empty = ComposerConstants.EMPTY;
            if (dismissDefault != 0) {
                Object cachedDismiss = composer.rememberedValue();
                if (cachedDismiss == empty) {
                    // The default dismiss is a single remembered lambda. It stays the same
                    // instance across compositions while defaults keep bit 2.
                    cachedDismiss = new SettingsLambda((byte) 16);
                    composer.updateRememberedValue(cachedDismiss);
                }
                dismiss = (Function0) cachedDismiss;
            } else {
                dismiss = onDismiss;
            }
            Object cachedState = composer.rememberedValue();
            if (cachedState == empty) {
                // The box state is created once from the first visible value. Every later
                // composition only moves its target, which drives the animation.
                cachedState = new BoxState(visible);
                composer.updateRememberedValue(cachedState);
            }
            BoxState boxState = (BoxState) cachedState;
            Boolean visibleBoxed = visible;
            boxState.target.setValue(visibleBoxed);
            SwitchState current = boxState.current;
            boolean dismissed;
            // The panel counts as dismissed only when its current value equals the target, no
            // animation is running and the current value is false. For example, after visible
            // changes from true to false, dismissed stays false until the hide animation settles.
            if (Equality.areEqual(current.getValue(), boxState.target.getValue())
                    && !(Boolean) ((SwitchState) boxState.running).getValue() && !(Boolean) current.getValue()) {
                dismissed = true;
            } else {
                dismissed = false;
            }
            Boolean dismissedBoxed = dismissed;
            // The effect is rebuilt when onDismiss reported a change (value 32 in bits 0x70) or
            // when dismissed flips. It is keyed on dismissed, so it relaunches on each flip.
            boolean effectStale = (dirtyAll & 0x70) == 32 | composer.changedBoolean(dismissed);
            Object cachedEffect = composer.rememberedValue();
            if (effectStale || cachedEffect == empty) {
                cachedEffect = new SettingsEffectLambda11(dismissed, dismiss, null, (byte) 0);
                composer.updateRememberedValue(cachedEffect);
            }
            ComposeRuntime.launchEffect((ComposableFunction) cachedEffect, composer, dismissedBoxed);
            AnimationSpec spec = ((ThemeHolder) composer.consume(ThemeKey.local)).motion.fastSpec();
            Object cachedOffset = composer.rememberedValue();
            if (cachedOffset == empty) {
                cachedOffset = new TransformLambda((byte) 1);
                composer.updateRememberedValue(cachedOffset);
            }
            // Enter uses a slide driven by the remembered offset lambda plus a fade-in. The fast
            // theme spec times the slide, and the content lambda is passed through unchanged.
            ContentValuesReader.AnimatedVisibilityBox(boxState, null,
                    CommonUtilsKt.slideIn(spec, (UnitCallback) cachedOffset)
                            .plus(CommonUtilsKt.fadeIn(null, 0.0F, 3)),
                    BindingHelpers.defaultTransition(composer), null, content, composer, 196608);
        } else {
            // When skipping, the caller's onDismiss is what the restart block keeps.
            composer.skipToGroupEnd();
            dismiss = onDismiss;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block stores the original arguments and flags, so recomposition calls
            // AnimatedPanel again with the same values.
            scope.block = new SettingsBlock(visible, dismiss, content, changed, defaults);
        }
    }
