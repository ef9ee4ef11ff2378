// tasks: kinds of SuspendAction.java (R8-merged suspend lambdas) that no job uses (J38 keeps kind 10, the custom font import) and that need names existing nowhere; moved verbatim, they wait here.
        // SuspendAction.java invoke(): switch (this.variant)
            default:
                ((SuspendAction) create((Continuation) completion, value)).invokeSuspend(unit);
                /**
                 * Builds a new action bound to the completion and the given value, runs its body
                 * with unit as the prior result and drops what the body returns.
                 */
                return unit;
        // SuspendAction.java create(): switch (this.variant)
            case 4:
            /**
             * Kinds 4, 6, 8 and 9 copy primary, secondary and variant into a fresh action and keep
             * the incoming value as its receiver, which their bodies later cast back to
             * preferences or a coroutine scope.
             */
            case 6:
            case 8:
            case 9: {
                SuspendAction action = new SuspendAction(this.primary, this.secondary, completion, this.variant);
                action.receiver = value;
                return action;
            }
        // SuspendAction.java invokeSuspend(): switch (this.variant)
            case 0:
                /**
                 * Rethrows if the resumed result holds a failure; each kind below does this before
                 * it changes any state.
                 */
                CoroutineUtils.throwOnFailure(result);
                ((SelectionController) this.receiver).updateOverlap((CalendarDay) primary, (ArrayList) secondary);
                return unit;
            case 1: {
                ChangeSink sink = (ChangeSink) secondary;
                CoroutineUtils.throwOnFailure(result);
                // The one-element array remembers the last value seen, and it is replaced with
                // primary before any notice is sent.
                Object[] latest = (Object[]) this.receiver;
                Object previous = latest[0];
                latest[0] = primary;
                // A null new value sends nothing. Going from null to a value sends 0, a change to
                // an unequal value sends 26, and an equal value sends nothing.
                if (primary != null) {
                    if (previous == null) {
                        ((ChangeChannel) sink).notifyChange(0);
                    } else if (!previous.equals(primary)) {
                        ((ChangeChannel) sink).notifyChange(26);
                    }
                }
                return unit;
            }
            case 2: {
                CoroutineUtils.throwOnFailure(result);
                ReadableState clearRequested = (MutableState) secondary;
                // Focus is cleared only while the flag state is true; a null keyboard just skips
                // the hide step.
                if ((Boolean) clearRequested.getValue()) {
                    ((FocusControllerImpl) this.receiver).clearFocus(8, true, true);
                    KeyboardController keyboard = (KeyboardController) primary;
                    if (keyboard != null) {
                        ((KeyboardControllerImpl) keyboard).hide();
                    }
                }
                return unit;
            }
            case 3: {
                CoroutineUtils.throwOnFailure(result);
                ReadableState target = (MutableState) primary;
                int value = ((Number) target.getValue()).intValue();
                MutableIntState previous = (MutableIntState) secondary;
                // The callback fires only when the state's int differs from the remembered copy,
                // which is updated first. For example, with 3 remembered and a state of 5, it
                // stores 5 and invokes once, and a later run that still reads 5 does nothing.
                if (value != previous.getIntValue()) {
                    previous.setIntValue(((Number) target.getValue()).intValue());
                    ((Function0) this.receiver).invoke();
                }
                return unit;
            }
            case 4: {
                CoroutineUtils.throwOnFailure(result);
                MutablePreferences preferences = (MutablePreferences) this.receiver;
                // The edits go to a copy while the original is still read, so the id set comes
                // from stored data (empty when absent). The id is added, a per-id color key is
                // written, and the frozen copy is returned.
                MutablePreferences updated = preferences.toMutablePreferences();
                String calendarId = (String) primary;
                String color = (String) secondary;
                PreferenceKey idsKey = CalendarPrefs.CALENDAR_IDS;
                Set ids = (Set) preferences.get(idsKey);
                updated.set(idsKey, SetUtils.plus(ids == null ? EmptySet.INSTANCE : ids, calendarId));
                updated.set(PreferenceKeys.keyFor(CalendarPrefs.CALENDAR_COLOR_PREFIX, calendarId), color);
                return updated.toPreferences();
            }
            case 5: {
                CoroutineUtils.throwOnFailure(result);
                ResultState state = (ResultState) ((MutableState) this.receiver).getValue();
                SuccessState success = null;
                // Only a success state acts, and any other state, null included, does nothing. The
                // success data reaches onSuccess before onDone runs.
                if (state instanceof SuccessState) {
                    success = (SuccessState) state;
                }
                if (success != null) {
                    Transform onSuccess = (Transform) primary;
                    Function0 onDone = (Function0) secondary;
                    onSuccess.invoke(success.data);
                    onDone.invoke();
                }
                return unit;
            }
            case 6: {
                CoroutineUtils.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.receiver;
                ScrollState scrollState = (ScrollState) primary;
                ScrollTarget scrollTarget = (ScrollTarget) secondary;
                // Both actions start undispatched, so each runs on the calling thread until it
                // first suspends; the job of the second launch is returned.
                LaunchedAction firstAction = new LaunchedAction(scrollState, scrollTarget, null, 1);
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                KotlinRuntime.launch(scope, null, start, firstAction, 1);
                return KotlinRuntime.launch(scope, null, start, new LaunchedAction(scrollState, scrollTarget, null, 2), 1);
            }
            case 7:
                CoroutineUtils.throwOnFailure(result);
                /**
                 * The receiver date is written only while the primary flag is false.
                 */
                if (!(Boolean) ((MutableState) primary).getValue()) {
                    ((MutableState) secondary).setValue((EventDate) this.receiver);
                }
                return unit;
            case 8: {
                MutablePreferences preferences = (MutablePreferences) this.receiver;
                CoroutineUtils.throwOnFailure(result);
                List zones = CollectionUtils.listOf((String) primary);
                CalendarSettings settings = (CalendarSettings) secondary;
                PreferenceKey key = CalendarSettings.RECENT_TIME_ZONES;
                // The new zone is put ahead of the parsed stored zones, repeats are dropped
                // keeping the first, at most five are kept, and the rest is written back joined by
                // commas.
                preferences.set(key, CollectionOps.joinToString(CollectionOps.take(CollectionOps.distinct(CollectionOps.plus(zones, CalendarSettings.parseRecentZones(settings, (String) preferences.get(key)))), 5), ",", null, null,
                        null, 62));
                return unit;
            }
            case 9: {
                MutablePreferences preferences = (MutablePreferences) this.receiver;
                CoroutineUtils.throwOnFailure(result);
                CalendarSettings settings = (CalendarSettings) primary;
                PreferenceKey key = CalendarSettings.SELECTION_ORDER;
                // The stored selection is parsed, passed through the secondary transform, and the
                // updated entries are stored again as a comma-joined string.
                OrderedSelection current = CalendarSettings.parseSelection(settings, (String) preferences.get(key));
                OrderedSelection updated = (OrderedSelection) ((Transform) secondary).invoke(current);
                preferences.set(key, CollectionOps.joinToString(CalendarSettings.orderedEntries(updated.items), ",", null, null, new SelectionFormatter(4, updated), 30));
                return unit;
            }
            case 11: {
                ListScrollState source = (ListScrollState) secondary;
                ScrollPositionStore target = (ScrollPositionStore) primary;
                CoroutineUtils.throwOnFailure(result);
                // The holder works as a first-run flag. On the first run its value is not TRUE, so
                // nothing is copied; after that, each run copies the source index and offset into
                // the target. It is set to TRUE every time.
                BooleanHolder holder = (BooleanHolder) this.receiver;
                Boolean previous = holder.value;
                Boolean yes = Boolean.TRUE;
                if (KotlinRuntime.areEqual(previous, yes)) {
                    target.setIndex(source.getIndex());
                    target.setOffset(source.getOffset());
                }
                holder.value = yes;
                return unit;
            }
            default:
                /**
                 * Same as kind 0, except that secondary is cast to List rather than ArrayList.
                 */
                CoroutineUtils.throwOnFailure(result);
                ((SelectionController) this.receiver).updateOverlap((CalendarDay) primary, (List) secondary);
                return unit;
