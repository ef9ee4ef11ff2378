// tasks: kinds of TaskContinuation.java (R8-merged suspend lambdas) that no job uses (J38 keeps label 16, the custom font import) and that need names existing nowhere; moved verbatim, they wait here.
        // TaskContinuation.java invoke2(): switch (label)
            case 0:
                {
                    // Each branch casts the first argument to the receiver this kind expects. It
                    // then builds a fresh continuation through create() and runs it at once with
                    // unit. Most kinds throw away what invokeSuspend returns and report unit.
                    CoroutineScope scope = (CoroutineScope) object;
                    ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    CoroutineScope scope = (CoroutineScope) object;
                    ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    CoroutineScope scope = (CoroutineScope) object;
                    ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    CoroutineScope scope = (CoroutineScope) object;
                    ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    CoroutineScope scope = (CoroutineScope) object;
                    ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    CoroutineScope scope = (CoroutineScope) object;
                    ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 6:
                {
                    // Kind 6 returns what invokeSuspend gives back, the rebuilt Preferences,
                    // instead of unit. The caller therefore receives the new preferences value.
                    MutablePreferences prefs = (MutablePreferences) object;
                    return ((TaskContinuation) create((Continuation) object2, prefs)).invokeSuspend(unit);
                }
            case 7:
                {
                    CoroutineScope scope = (CoroutineScope) object;
                    ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    CoroutineScope scope = (CoroutineScope) object;
                    // Kinds 8 and 18 also pass invokeSuspend's result through. That result is
                    // whatever their last launch call returns.
                    return ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                }
            case 9:
                {
                    CoroutineScope scope = (CoroutineScope) object;
                    ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 10:
                {
                    MutablePreferences prefs = (MutablePreferences) object;
                    ((TaskContinuation) create((Continuation) object2, prefs)).invokeSuspend(unit);
                    return unit;
                }
            case 11:
                {
                    MutablePreferences prefs = (MutablePreferences) object;
                    ((TaskContinuation) create((Continuation) object2, prefs)).invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    CoroutineScope scope = (CoroutineScope) object;
                    ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 13:
                {
                    MutablePreferences prefs = (MutablePreferences) object;
                    ((TaskContinuation) create((Continuation) object2, prefs)).invokeSuspend(unit);
                    return unit;
                }
            case 14:
                {
                    MutablePreferences prefs = (MutablePreferences) object;
                    ((TaskContinuation) create((Continuation) object2, prefs)).invokeSuspend(unit);
                    return unit;
                }
            case 15:
                {
                    MutablePreferences prefs = (MutablePreferences) object;
                    ((TaskContinuation) create((Continuation) object2, prefs)).invokeSuspend(unit);
                    return unit;
                }
            case 17:
                {
                    CoroutineScope scope = (CoroutineScope) object;
                    ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 18:
                {
                    CoroutineScope scope = (CoroutineScope) object;
                    return ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                }
            case 19:
                {
                    CoroutineScope scope = (CoroutineScope) object;
                    ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 20:
                {
                    // Kind 20's receiver is a CalendarDate, not a scope or preferences. create()
                    // stores it in valueA for the date comparison.
                    CalendarDate date = (CalendarDate) object;
                    ((TaskContinuation) create((Continuation) object2, date)).invokeSuspend(unit);
                    return unit;
                }
            case 21:
                {
                    CoroutineScope scope = (CoroutineScope) object;
                    ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                    return unit;
                }
            /**
             * Every label without its own branch lands here, label 22 among them. It is treated as
             * a scope-receiver kind.
             */
            default:
                {
                    CoroutineScope scope = (CoroutineScope) object;
                    ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                    return unit;
                }
        // TaskContinuation.java create(): switch (label)
            case 0:
                /**
                 * Kinds with no receiver copy the captured this.valueA into the new continuation.
                 * valueB and valueC are passed along as captured.
                 */
                return new TaskContinuation((CalendarDate) this.valueA, (Navigator) valueB, (MutableStateFlow) valueC, continuation, (byte) 0);
            case 1:
                return new TaskContinuation((Identifiable) this.valueA, (TimelineScrollState) valueB, (PendingReference) valueC, continuation, (byte) 1);
            case 2:
                {
                    Object[] values = (Object[]) this.valueA;
                    ChangeTarget target = (ChangeTarget) valueC;
                    return new TaskContinuation(values, this.valueB, target, continuation, (byte) 2);
                }
            case 3:
                return new TaskContinuation((WidgetScope) this.valueA, (Function0) valueB, (MutableStateFlow) valueC, continuation, (byte) 3);
            case 4:
                return new TaskContinuation((Function1) this.valueA, (MutableStateFlow) valueC, (MutableStateFlow) valueB, continuation, (byte) 4);
            case 5:
                return new TaskContinuation((ReminderSelection) this.valueA, (MutableStateFlow) valueC, (MutableStateFlow) valueB, continuation, (byte) 5);
            case 6:
                {
                    // Receiver kinds build the continuation without valueA and then set it to the
                    // receiver object given at invocation time. invokeSuspend reads that receiver
                    // from valueA.
                    TaskContinuation task = new TaskContinuation((String) valueB, (String) valueC, continuation, (byte) 6);
                    task.valueA = object;
                    return task;
                }
            case 7:
                return new TaskContinuation((ResultScreen) this.valueA, (Function1) valueB, (Function0) valueC, continuation, (byte) 7);
            case 8:
                {
                    TaskContinuation task = new TaskContinuation((GestureChannel) valueB, (GestureTarget) valueC, continuation, (byte) 8);
                    task.valueA = object;
                    return task;
                }
            case 9:
                return new TaskContinuation((SyncStatus) this.valueA, (MutableStateFlow) valueC, (MutableStateFlow) valueB, continuation, (byte) 9);
            case 10:
                {
                    TaskContinuation task = new TaskContinuation((PreferenceSetting) valueB, valueC, continuation, (byte) 10);
                    task.valueA = object;
                    return task;
                }
            case 11:
                {
                    TaskContinuation task = new TaskContinuation((PreferenceSetting) valueB, (Function1) valueC, continuation, (byte) 11);
                    task.valueA = object;
                    return task;
                }
            case 12:
                return new TaskContinuation((DocumentExporter) this.valueA, (Uri) valueB, (String) valueC, continuation, (byte) 12);
            case 13:
                {
                    TaskContinuation task = new TaskContinuation((Function1) valueB, (ChangeFlag) valueC, continuation, (byte) 13);
                    task.valueA = object;
                    return task;
                }
            case 14:
                {
                    TaskContinuation task = new TaskContinuation((ReminderTime) valueB, (SettingsStore) valueC, continuation, (byte) 14);
                    task.valueA = object;
                    return task;
                }
            case 15:
                {
                    TaskContinuation task = new TaskContinuation((String) valueB, (Function1) valueC, continuation, (byte) 15);
                    task.valueA = object;
                    return task;
                }
            case 17:
                {
                    TaskContinuation task = new TaskContinuation((PagerController) valueB, (GestureChannel) valueC, continuation, (byte) 17);
                    task.valueA = object;
                    return task;
                }
            case 18:
                {
                    TaskContinuation task = new TaskContinuation((PagerState) valueB, (GestureChannel) valueC, continuation, (byte) 18);
                    task.valueA = object;
                    return task;
                }
            case 19:
                return new TaskContinuation((FirstRunFlag) this.valueA, (AngleDial) valueB, (IndexCursor) valueC, continuation, (byte) 19);
            case 20:
                {
                    TaskContinuation task = new TaskContinuation((ValueHolder) valueB, (Function2) valueC, continuation, (byte) 20);
                    task.valueA = object;
                    return task;
                }
            case 21:
                return new TaskContinuation((ValueHolder) this.valueA, (RingtonePlayer) valueB, (Uri) valueC, continuation, (byte) 21);
            default:
                /**
                 * Label 22's constructor takes the state first and the date second, and stores
                 * them in valueB and valueA. The arguments are passed in that constructor order.
                 */
                return new TaskContinuation((ForecastTimelineState) valueB, (CalendarDate) this.valueA, (List) valueC, continuation);
        // TaskContinuation.java invokeSuspend(): switch (label)
                case 0:
                    {
                        // The date kept as a string in `stored` is parsed back into a CalendarDate
                        // so it can be compared with the new date in valueA.
                        Navigator navigator = (Navigator) valueB;
                        UiUtils.throwIfFailed(object);
                        CalendarDateCompanion companion = CalendarDate.Companion;
                        MutableStateFlow stored = (MutableStateFlow) valueC;
                        androidx.compose.runtime.saveable.Saver stateLocal = SettingsScreenKt.defaultStateLocal;
                        CalendarDate parsed = CalendarDateCompanion.parse(companion, (String) stored.getValue());
                        CalendarDate date = (CalendarDate) this.valueA;
                        // The navigator's selection moves to the new date only when the stored
                        // date changes and the selection was still on the old stored date. A user
                        // who had picked some other date keeps that choice.
                        if (!parsed.equals(date) && PredicateOps.areEqual(navigator.getSelectedDate(), parsed)) {
                            navigator.selectedDate.setValue(date);
                        }
                        // The new date is always written back as its string form, even when it
                        // equals the old one.
                        stored.setValue(date.toString());
                        return unit;
                    }
                case 1:
                    UiUtils.throwIfFailed(object);
                    /**
                     * The pending target is cleared only when the resolved view mode is not
                     * Timeline while the timeline scroll state is active. In every other case it
                     * is kept.
                     */
                    if (SubtitleFormatter.resolveViewMode((Identifiable) this.valueA) != ViewMode.Timeline && ((TimelineScrollState) valueB).current().active) {
                        ((PendingReference) valueC).target = null;
                    }
                    return unit;
                case 2:
                    {
                        ChangeTarget target = (ChangeTarget) valueC;
                        UiUtils.throwIfFailed(object);
                        Object[] values = (Object[]) this.valueA;
                        // values[0] always takes valueB, and the old value is kept for the
                        // notification choice. Null to non-null notifies with 0, and one non-null
                        // value to a different one notifies with 26. A new null or an equal value
                        // sends nothing.
                        Object previous = values[0];
                        values[0] = valueB;
                        if (valueB != null) {
                            if (previous == null) {
                                ((ChangeNotifier) target).notifyChange(0);
                            } else if (!previous.equals(valueB)) {
                                ((ChangeNotifier) target).notifyChange(26);
                            }
                        }
                        return unit;
                    }
                case 3:
                    UiUtils.throwIfFailed(object);
                    /**
                     * Refresh and callback run only while the flag flow holds true. The refresh
                     * happens before the callback.
                     */
                    if ((Boolean) ((MutableStateFlow) valueC).getValue()) {
                        ((WidgetScope) this.valueA).refresh();
                        ((Function0) valueB).invoke();
                    }
                    return unit;
                case 4:
                    {
                        MutableStateFlow current = (MutableStateFlow) valueB;
                        UiUtils.throwIfFailed(object);
                        MutableStateFlow source = (MutableStateFlow) valueC;
                        DefaultSelection defaultSelection = SelectionDefaults.DEFAULT;
                        SelectionValue value = (SelectionValue) source.getValue();
                        // A non-null source value that differs from the current one is copied into
                        // current, and only then is the callback invoked with it. A repeated equal
                        // value or a null makes no callback.
                        if (value != null && !value.equals((SelectionValue) current.getValue())) {
                            current.setValue(value);
                            ((Function1) this.valueA).invoke(value);
                        }
                        return unit;
                    }
                case 5:
                    {
                        UiUtils.throwIfFailed(object);
                        MutableStateFlow busy = (MutableStateFlow) valueC;
                        ReminderTime defaultReminder = ReminderDefaults.DEFAULT;
                        // The selection is written only while the busy flag is false, so an update
                        // that arrives during busy is dropped.
                        if (!(Boolean) busy.getValue()) {
                            ((MutableStateFlow) valueB).setValue((ReminderSelection) this.valueA);
                        }
                        return unit;
                    }
                case 6:
                    {
                        UiUtils.throwIfFailed(object);
                        MutablePreferences prefs = (MutablePreferences) this.valueA;
                        // The id set is read from the original prefs but written into the copy,
                        // with an empty set used when none is stored yet. The value is stored
                        // under the key made for this id. The returned Preferences come from the
                        // copy.
                        MutablePreferences copy = prefs.mutableCopy();
                        String id = (String) valueB;
                        String value = (String) valueC;
                        PreferenceKey idsKey = WidgetManagerHelper.ID_SET_KEY;
                        Set ids = (Set) prefs.get(idsKey);
                        copy.set(idsKey, SetUtils.plus(ids == null ? EmptySetHolder.INSTANCE : ids, id));
                        KeyFactory keyFactory = WidgetManagerHelper.KEY_FACTORY;
                        KeyProperty[] properties = KeyFactory.PROPERTIES;
                        copy.set(KeyFactory.keyFor(id), value);
                        return copy.toPreferences();
                    }
                case 7:
                    {
                        UiUtils.throwIfFailed(object);
                        Object value = ((ResultScreen) this.valueA).model.state.getValue();
                        // Only a ReadyResult state triggers the callbacks: onResult receives its
                        // value, and then onDone runs. Any other state does nothing.
                        if (value instanceof ReadyResult) {
                            ready = (ReadyResult) value;
                            found = ready;
                        }
                        if (found != null) {
                            Function1 onResult = (Function1) valueB;
                            Function0 onDone = (Function0) valueC;
                            onResult.invoke(ready.value);
                            onDone.invoke();
                        }
                        return unit;
                    }
                case 8:
                    {
                        UiUtils.throwIfFailed(object);
                        CoroutineScope scope = (CoroutineScope) this.valueA;
                        GestureChannel channel = (GestureChannel) valueB;
                        GestureTarget target = (GestureTarget) valueC;
                        // Two gesture tasks are launched in the receiver scope with UNDISPATCHED
                        // start. The job returned by the second launch becomes this kind's result.
                        RingModeResolver.launch(scope, null, startMode, new GestureTask(channel, target, null, (byte) 1), 1);
                        return RingModeResolver.launch(scope, null, startMode, new GestureTask(channel, target, null, (byte) 2), 1);
                    }
                case 9:
                    UiUtils.throwIfFailed(object);
                    /**
                     * Same guard as kind 5: the sync status is stored only while the flag flow
                     * holds false.
                     */
                    if (!(Boolean) ((MutableStateFlow) valueC).getValue()) {
                        ((MutableStateFlow) valueB).setValue((SyncStatus) this.valueA);
                    }
                    return unit;
                case 10:
                    {
                        MutablePreferences prefs = (MutablePreferences) this.valueA;
                        UiUtils.throwIfFailed(object);
                        ((PreferenceSetting) valueB).writer.write(prefs, valueC);
                        return unit;
                    }
                case 11:
                    {
                        MutablePreferences prefs = (MutablePreferences) this.valueA;
                        UiUtils.throwIfFailed(object);
                        PreferenceSetting setting = (PreferenceSetting) valueB;
                        // Read-modify-write: the setting's reader gets the current value, the
                        // function in valueC maps it, and the writer stores the result back into
                        // the same prefs.
                        setting.writer.write(prefs, ((Function1) valueC).invoke(setting.reader.invoke(prefs)));
                        return unit;
                    }
                case 12:
                    {
                        UiUtils.throwIfFailed(object);
                        ContentResolver contentResolver = ((DocumentExporter) this.valueA).context.getContentResolver();
                        Uri uri = (Uri) valueB;
                        // The text is encoded to bytes with TextCharsets.DEFAULT before any stream
                        // is opened, so an encoding step cannot leave a half-opened stream.
                        byte[] bytes = ((String) valueC).getBytes(TextCharsets.DEFAULT);
                        OutputStream stream;
                        try {
                            // "wt" asks the provider to write and truncate, so a shorter text does
                            // not leave bytes from an older, longer file.
                            stream = contentResolver.openOutputStream(uri, "wt");
                        } catch (Exception exception) {
                            // Only IllegalArgumentException, FileNotFoundException and
                            // UnsupportedOperationException lead to the fallback. Any other
                            // exception propagates as it is.
                            if (!(exception instanceof IllegalArgumentException) && !(exception instanceof FileNotFoundException)
                                    && !(exception instanceof UnsupportedOperationException)) {
                                throw exception;
                            }
                            // Providers without truncate support fall back to plain write mode
                            try {
                                // Plain "w" leaves truncation to the provider. If this retry also
                                // fails, the first exception is attached to the new one as
                                // suppressed, so both causes show in the trace.
                                stream = contentResolver.openOutputStream(uri, "w");
                            } catch (Exception fallbackException) {
                                ContextUtils.addSuppressed(fallbackException, exception);
                                throw fallbackException;
                            }
                        }
                        // openOutputStream can return null instead of throwing. That case becomes
                        // an IOException so the caller sees a failure.
                        if (stream == null) {
                            throw new IOException("Could not open the file for writing");
                        }
                        try {
                            stream.write(bytes);
                        } catch (Throwable throwable) {
                            try {
                                throw throwable;
                            } finally {
                                // On a failed write, closeFinally closes the stream with the
                                // original throwable, which is then rethrown. A successful write
                                // falls through to the plain close below.
                                TargetResolver.closeFinally(stream, throwable);
                            }
                        }
                        stream.close();
                        return unit;
                    }
                case 13:
                    {
                        MutablePreferences prefs = (MutablePreferences) this.valueA;
                        UiUtils.throwIfFailed(object);
                        // The sync flag is read before and after the update function edits prefs.
                        // `changed` becomes true when the two readings differ.
                        boolean wasEnabled = CalendarWidgetUtils2.isSyncEnabled(prefs);
                        ((Function1) valueB).invoke(prefs);
                        ((ChangeFlag) valueC).changed = CalendarWidgetUtils2.isSyncEnabled(prefs) != wasEnabled ? true : flag;
                        return unit;
                    }
                case 14:
                    {
                        MutablePreferences prefs = (MutablePreferences) this.valueA;
                        UiUtils.throwIfFailed(object);
                        PreferenceSetting setting = AppSettings.defaultFixedTimeReminder;
                        ReminderTime previous = (ReminderTime) AppHelpers.invokeAccessor(prefs, setting);
                        ReminderTime reminder = (ReminderTime) valueB;
                        // When the stored fixed-time reminder differs from the new one, the
                        // previous item is first removed through SettingsStore.removeItem. The new
                        // reminder is then stored either way.
                        if (!PredicateOps.areEqual(previous, reminder)) {
                            SettingsStore store = (SettingsStore) valueC;
                            VersionInfo version = SettingsStore.VERSION;
                            SettingsStore.removeItem(prefs, previous);
                        }
                        AppHelpers.setParamValue(prefs, setting, reminder);
                        return unit;
                    }
                case 15:
                    {
                        MutablePreferences prefs = (MutablePreferences) this.valueA;
                        UiUtils.throwIfFailed(object);
                        // selectedData is transformed only when selectedId equals the id in
                        // valueB. For any other id the preferences stay as they are.
                        if (PredicateOps.areEqual(AppHelpers.invokeAccessor(prefs, AppSettings.selectedId), (String) valueB)) {
                            PreferenceSetting setting = AppSettings.selectedData;
                            AppHelpers.setParamValue(prefs, setting, ((Function1) valueC).invoke(AppHelpers.invokeAccessor(prefs, setting)));
                        }
                        return unit;
                    }
                case 17:
                    {
                        UiUtils.throwIfFailed(object);
                        CoroutineScope scope = (CoroutineScope) this.valueA;
                        PagerController controller = (PagerController) valueB;
                        PagerState pagerState = controller.pagerState;
                        GestureChannel channel = (GestureChannel) valueC;
                        // One StateTask is built and shared by the ComposedTask and the SnapTask.
                        // Then three child coroutines are launched in the receiver scope. The kind
                        // returns unit, not a job.
                        StateTask stateTask = new StateTask(pagerState, controller, (byte) 24);
                        RingModeResolver.launch(scope, null, startMode, new PagerTask(pagerState, channel, null, (byte) 0), 1);
                        RingModeResolver.launch(scope, null, startMode, new ComposedTask(controller, pagerState, channel, stateTask, null, (byte) 25), 1);
                        RingModeResolver.launch(scope, null, startMode, new SnapTask(pagerState, channel, stateTask, null, (byte) 19), 1);
                        return unit;
                    }
                case 18:
                    {
                        UiUtils.throwIfFailed(object);
                        CoroutineScope scope = (CoroutineScope) this.valueA;
                        PagerState pagerState = (PagerState) valueB;
                        GestureChannel channel = (GestureChannel) valueC;
                        RingModeResolver.launch(scope, null, startMode, new PagerTask(pagerState, channel, null, (byte) 1), 1);
                        RingModeResolver.launch(scope, null, startMode, new PagerTask(pagerState, channel, null, (byte) 2), 1);
                        // Three pager tasks are launched, the third built with the channel first.
                        // The job of the third launch is the returned result.
                        return RingModeResolver.launch(scope, null, startMode, new PagerTask(channel, pagerState, null), 1);
                    }
                case 19:
                    {
                        IndexCursor cursor = (IndexCursor) valueC;
                        AngleDial dial = (AngleDial) valueB;
                        UiUtils.throwIfFailed(object);
                        FirstRunFlag firstRun = (FirstRunFlag) this.valueA;
                        Boolean initialized = firstRun.initialized;
                        Boolean isTrue = Boolean.TRUE;
                        // The dial is adjusted only when initialized is already TRUE. On the first
                        // run it is null or false, so the dial is skipped and the flag is then
                        // set. From the second run on, end and step follow the cursor's max and
                        // count.
                        if (PredicateOps.areEqual(initialized, isTrue)) {
                            dial.setEnd(cursor.getMax());
                            dial.setStep(cursor.getCount());
                        }
                        firstRun.initialized = isTrue;
                        return unit;
                    }
                case 20:
                    {
                        CalendarDate date = (CalendarDate) this.valueA;
                        UiUtils.throwIfFailed(object);
                        ValueHolder holder = (ValueHolder) valueB;
                        CalendarDate previous = (CalendarDate) holder.value;
                        // The holder always takes the new date. The callback receives (previous,
                        // new) only when the two differ, so an equal date fires nothing.
                        holder.value = date;
                        if (!PredicateOps.areEqual(previous, date)) {
                            ((Function2) valueC).invoke2(previous, date);
                        }
                        return unit;
                    }
                case 21:
                    {
                        UiUtils.throwIfFailed(object);
                        ValueHolder holder = (ValueHolder) this.valueA;
                        RingtonePlayer ringtonePlayer = (RingtonePlayer) valueB;
                        Uri uri = (Uri) valueC;
                        AudioAttributes defaultAttributes = RingtonePlayer.DEFAULT_ATTRIBUTES;
                        // A looping MediaPlayer is set up with the player's audio attributes and
                        // the uri, then prepared synchronously. Any throwable during setup is
                        // captured as a ResultFailure, and the player is released.
                        MediaPlayer player = new MediaPlayer();
                        Object result;
                        try {
                            player.setAudioAttributes(ringtonePlayer.audioAttributes);
                            player.setDataSource(ringtonePlayer.context, uri);
                            player.setLooping(true);
                            player.prepare();
                            result = player;
                        } catch (Throwable throwable) {
                            result = new ResultFailure(throwable);
                        }
                        if (ResultUtils.exceptionOrNull(result) == null) {
                            found = result;
                        } else {
                            RingtonePlayer.release(player);
                        }
                        holder.value = (MediaPlayer) found;
                        return unit;
                    }
                default:
                    {
                        UiUtils.throwIfFailed(object);
                        ForecastTimelineState state = (ForecastTimelineState) valueB;
                        FlagState refreshing = state.isRefreshing;
                        CalendarDate date = (CalendarDate) this.valueA;
                        List list = (List) valueC;
                        List items = state.getItems();
                        // Rebuilds the list only when at least one entry matches
                        update: {
                            // The do-while loop looks for the first entry that is not dismissed
                            // and matches the date and list. If it runs out, it breaks out of the
                            // labelled block, and the items flow is left untouched.
                            if (items == null || !items.isEmpty()) {
                                Iterator iterator = items.iterator();
                                TimelineEntry entry;
                                do {
                                    if (!iterator.hasNext()) {
                                        break update;
                                    }
                                    entry = (TimelineEntry) iterator.next();
                                } while (entry.dismissed || !ForecastTimelineState.hasMatchingEntry(entry.slot, entry.offset, date, list));
                                Iterable iterable = state.getItems();
                                // sizeOrDefault only gives the new list's initial capacity, with
                                // 10 used when the size is not known.
                                int size = CollectionMapper.sizeOrDefault(iterable, 10);
                                ArrayList<TimelineEntry> updated = new ArrayList<>(size);
                                // The rebuilt list keeps the original order. Each matching,
                                // non-dismissed entry is swapped for a copy, and every other entry
                                // is added unchanged.
                                for (TimelineEntry item : (Iterable<TimelineEntry>) iterable) {
                                    if (!item.dismissed && ForecastTimelineState.hasMatchingEntry(item.slot, item.offset, date, list)) {
                                        item = TimelineEntry.copy(item, 95);
                                    }
                                    updated.add(item);
                                }
                                state.items.setValue(updated);
                            }
                        }
                        TimelineSelection pending = state.getPendingSelection();
                        // When a pending selection exists and refreshing is still false,
                        // refreshing becomes whether that selection matches the date and list.
                        // Once it is true, this step leaves it alone.
                        if (pending != null && !(Boolean) refreshing.getValue()) {
                            refreshing.setValue(ForecastTimelineState.hasMatchingEntry(pending, state.pendingOffset, date, list));
                        }
                        return unit;
                    }

        // TaskContinuation.java invokeSuspend(): shared locals of the moved kinds
            StartMode startMode = StartMode.UNDISPATCHED;
            ReadyResult ready = null;

        // TaskContinuation.java: the constructor of label 22 (timeline update; ForecastTimelineState exists in no build)
    public TaskContinuation(ForecastTimelineState state, CalendarDate date, List list, Continuation continuation) {
        // Arity 2 matches invoke2's two arguments: the receiver and the continuation.
        super(2, continuation);
        // Label 22 has no explicit branch in any switch. It is handled by the default branch of
        // invoke2, create and invokeSuspend.
        this.label = 22;
        // The state goes to valueB and the date to valueA, the slots the default invokeSuspend
        // branch reads.
        this.valueB = state;
        this.valueA = date;
        this.valueC = list;
    }
