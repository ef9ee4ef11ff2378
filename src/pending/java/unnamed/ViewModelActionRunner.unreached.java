// widgets: ViewModelActionRunner.invoke() cases 19, 17-0 (unnamed/ViewModelActionRunner.java), moved verbatim: nothing in the build constructs these ids (live: 20/18/default, the widget configuration screen) and they need names that exist nowhere (SuspendAction kind 16, CalendarScopeKt, SettingsModeScreenKt, DetailsViewModel, SearchResultState, FormViewModel, ClosableSession, ForecastTimelineState (a pending file outside the build), ...).
            case 19: {
                final WidgetViewModel viewModel2 = (WidgetViewModel)obj;
                final MutableStateHolder state2 = viewModel2.state;
                // The state is read once. Anything other than a WidgetEditorState, or one whose
                // isSubmitting is already set, returns without any change.
                final Object value = state2.getValue();
                WidgetEditorState editorState;
                if (value instanceof WidgetEditorState) {
                    editorState = (WidgetEditorState)value;
                }
                else {
                    editorState = null;
                }
                if (editorState == null || editorState.isSubmitting) {
                    return a;
                }
                Object current;
                WidgetUiState updated;
                // The copy is retried with a fresh read until compareAndSet succeeds, so a value
                // written by another thread in between is not overwritten. Values that are not a
                // WidgetEditorState are written back unchanged.
                do {
                    current = state2.getValue();
                    updated = (WidgetUiState)current;
                    if (updated instanceof WidgetEditorState) {
                        updated = WidgetEditorState.copy((WidgetEditorState)updated, null, null, null, false, true, 511);
                    }
                } while (!state2.compareAndSet(current, updated));
                // The SuspendAction receives the editorState read before the loop, not the updated
                // copy.
                RingModeResolver.launch(ViewModelScopes.scopeOf(viewModel2), null, null, new SuspendAction(viewModel2, editorState, null, (byte)16), 3);
                return a;
            }
            case 16: {
                final CalendarViewModel calendarViewModel = (CalendarViewModel)obj;
                calendarViewModel.getClass();
                calendarViewModel.selectDay(CalendarScopeKt.createDefaultScope());
                return a;
            }
            case 10: {
                // Only the appContext of the SettingsViewModel is used.
                SettingsModeScreenKt.triggerSyncNow(((SettingsViewModel)obj).appContext);
                return a;
            }
            case 9: {
                ((DetailsViewModel)obj).backEvents.emitValue(null);
                return a;
            }
            case 8: {
                // The status is set to IdleStatus.INSTANCE whatever it held before.
                final MutableStateHolder status = ((SearchViewModel)obj).statusState;
                status.getClass();
                status.updateState(null, IdleStatus.INSTANCE);
                return a;
            }
            case 7: {
                final SearchViewModel searchViewModel = (SearchViewModel)obj;
                // This selects all: the ids of every selectable item in the current results are
                // written to selectedState as a Set. When the results are not a SearchResultState,
                // the selection is left as it was.
                final Object value2 = searchViewModel.results.state.getValue();
                SearchResultState resultState;
                if (value2 instanceof SearchResultState) {
                    resultState = (SearchResultState)value2;
                }
                else {
                    resultState = null;
                }
                if (resultState != null) {
                    final MutableStateHolder selectedState = searchViewModel.selectedState;
                    // items() is read once and walked by index. Each entry is cast to
                    // CountdownEvent for isSelectable, so an item of another type throws.
                    final ArrayList items = resultState.items();
                    final ArrayList list = new ArrayList();
                    for (int size = items.size(), i = 0; i < size; ++i) {
                        final Object next = items.get(i);
                        if (resultState.isSelectable((CountdownEvent)next)) {
                            list.add(next);
                        }
                    }
                    final ArrayList list2 = new ArrayList(CollectionMapper.collectionSizeOrDefault(list, 10));
                    for (int size2 = list.size(), j = n; j < size2; ++j) {
                        list2.add(Long.valueOf(((CountdownEvent)list.get(j)).id));
                    }
                    // Converting to a Set drops duplicate ids, so items sharing an id count once.
                    final Set ids = CollectionOps.toSet(list2);
                    selectedState.getClass();
                    selectedState.updateState(null, ids);
                    return a;
                }
                return a;
            }
            case 6: {
                final MutableStateHolder selected = ((SearchViewModel)obj).selectedState;
                selected.getClass();
                // The selection is cleared by writing the shared EmptyIdSet.
                selected.updateState(null, EmptyIdSet.INSTANCE);
                return a;
            }
            case 5: {
                ClosableSession._access$onClosed((ClosableSession)obj);
                return a;
            }
            case 4: {
                ((FormViewModel)obj).reset();
                return a;
            }
            case 3: {
                ((FormViewModel)obj).dismissEvents.emitValue(null);
                return a;
            }
            case 2: {
                // Cases 2, 1 and 0 each launch one task in the view model's scope through
                // RingModeResolver.launch and return at once. They differ only in the task class
                // and the byte passed to it.
                final FormViewModel formViewModel = (FormViewModel)obj;
                formViewModel.getClass();
                RingModeResolver.launch(ViewModelScopes.scopeOf(formViewModel), null, null, new FormActionTask(formViewModel, null, (byte)0), 3);
                return a;
            }
            case 1: {
                final FormViewModel formViewModel = (FormViewModel)obj;
                formViewModel.getClass();
                RingModeResolver.launch(ViewModelScopes.scopeOf(formViewModel), null, null, new FormActionTask(formViewModel, null, (byte)5), 3);
                return a;
            }
            case 0: {
                final FormViewModel formViewModel = (FormViewModel)obj;
                formViewModel.getClass();
                RingModeResolver.launch(ViewModelScopes.scopeOf(formViewModel), null, null, new FormLoadTask(formViewModel, null, (byte)0), 3);
                return a;
            }
            /**
             * Case 17 calls resetPending, while cases 11 to 15 all call clear on the same
             * ForecastTimelineState.
             */
            case 17: {
                ((ForecastTimelineState)obj).resetPending();
                return a;
            }
            case 15: {
                ((ForecastTimelineState)obj).clear();
                return a;
            }
            case 14: {
                ((ForecastTimelineState)obj).clear();
                return a;
            }
            case 13: {
                ((ForecastTimelineState)obj).clear();
                return a;
            }
            case 12: {
                ((ForecastTimelineState)obj).clear();
                return a;
            }
            case 11: {
                ((ForecastTimelineState)obj).clear();
                return a;
            }
