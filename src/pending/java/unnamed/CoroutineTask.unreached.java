// tasks: kinds of CoroutineTask.java (R8-merged suspend lambdas) that no job uses (J26 needs kind 15, CalendarViewModel2's range widening; J6 kind 17, the alert screen's calendar lookup) and that need names existing nowhere (other versions' view models, settings, backup and channel code); moved verbatim, they wait here.
        // CoroutineTask.java create(): switch (this.caseIndex)
            case 0: {
                // create() builds a fresh CoroutineTask of the same kind for each call and copies
                // the captured primary and secondary, so runs never share one task's fields. The
                // byte argument is the kind that invokeSuspend later switches on. For two-value
                // kinds like this one, the value handed to create() is not kept.
                return new CoroutineTask(((SelectionHolder)this.primary), ((MutableValue)this.secondary), completion, ((byte)0));
            }
            case 1: {
                return new CoroutineTask(((LoadState)this.primary), ((MutableValue)this.secondary), completion, ((byte)1));
            }
            case 2: {
                // One-value kinds keep their captured object in secondary and take the receiver
                // handed to create() as primary. invokeSuspend reads that receiver back from
                // primary, for example the scope in kind 2 or the preferences in kind 9.
                CoroutineTask task = new CoroutineTask(((SuspendResumer)this.secondary), completion, ((byte)2));
                task.primary = value;
                return task;
            }
            case 3: {
                CoroutineTask task = new CoroutineTask(((MutableState)this.secondary), completion, ((byte)3));
                task.primary = value;
                return task;
            }
            case 4: {
                return new CoroutineTask(((ListScreenState)this.primary), ((ValueState)this.secondary), completion, ((byte)4));
            }
            case 5: {
                return new CoroutineTask(((ScreenState)this.primary), ((ValueState)this.secondary), completion, ((byte)5));
            }
            case 6: {
                return new CoroutineTask(((SheetController)this.primary), ((Function2)this.secondary), completion, ((byte)6));
            }
            case 7: {
                return new CoroutineTask(((DetailScreenState)this.primary), ((ValueState)this.secondary), completion, ((byte)7));
            }
            case 8: {
                return new CoroutineTask(((Function1)this.primary), ((CalendarEntry)this.secondary), completion, ((byte)8));
            }
            case 9: {
                // Kinds 9 and 10 keep the captured receivers or active names in secondary, with
                // the stored preferences arriving as primary.
                CoroutineTask task = new CoroutineTask(((ArrayList)this.secondary), completion, ((byte)9));
                task.primary = value;
                return task;
            }
            case 10: {
                CoroutineTask task = new CoroutineTask(((Set)this.secondary), completion, ((byte)10));
                task.primary = value;
                return task;
            }
            case 11: {
                return new CoroutineTask(((CalendarImporter)this.primary), ((Uri)this.secondary), completion, ((byte)11));
            }
            case 12: {
                CoroutineTask task = new CoroutineTask(((LayoutSnapshot)this.secondary), completion, ((byte)12));
                task.primary = value;
                return task;
            }
            case 13: {
                CoroutineTask task = new CoroutineTask(((LifecycleObserverJob)this.secondary), completion, ((byte)13));
                task.primary = value;
                return task;
            }
            case 14: {
                // Kind 14's secondary is passed through uncast, because invokeSuspend uses it only
                // as a map key.
                return new CoroutineTask(((ScrollAnchorState)this.primary), this.secondary, completion, ((byte)14));
            }
            case 16: {
                return new CoroutineTask(((VisibilityCheck)this.primary), ((ViewTarget)this.secondary), completion, ((byte)16));
            }
            case 18: {
                return new CoroutineTask(((CalendarViewModel)this.primary), ((MutableValue)this.secondary), completion, ((byte)18));
            }
            case 19: {
                CoroutineTask task = new CoroutineTask(((Function2)this.secondary), completion, ((byte)19));
                task.primary = value;
                return task;
            }
            case 20: {
                CoroutineTask task = new CoroutineTask(((SessionWorker)this.secondary), completion, ((byte)20));
                task.primary = value;
                return task;
            }
            case 21: {
                return new CoroutineTask(((SettingsBackup)this.primary), ((StateUpdate)this.secondary), completion, ((byte)21));
            }
            case 22: {
                CoroutineTask task = new CoroutineTask(((SettingsSnapshot)this.secondary), completion, ((byte)22));
                task.primary = value;
                return task;
            }
            case 23: {
                CoroutineTask task = new CoroutineTask(((List)this.secondary), completion, ((byte)23));
                task.primary = value;
                return task;
            }
            case 24: {
                return new CoroutineTask(((ReaderContext)this.primary), ((Uri)this.secondary), completion, ((byte)24));
            }
            case 25: {
                CoroutineTask task = new CoroutineTask(((Collection)this.secondary), completion, ((byte)25));
                task.primary = value;
                return task;
            }
            case 26: {
                CoroutineTask task = new CoroutineTask(((SettingsFlags)this.secondary), completion, ((byte)26));
                task.primary = value;
                return task;
            }
            case 27: {
                return new CoroutineTask(((Function1)this.primary), ((SettingsViewModel)this.secondary), completion, ((byte)27));
            }
            case 28: {
                return new CoroutineTask(((Map)this.primary), ((SettingsViewModel)this.secondary), completion, ((byte)28));
            }
            default: {
                // Any index without its own case builds kind 29 from a SettingsViewModel and a
                // QueueItem.
                return new CoroutineTask(((SettingsViewModel)this.primary), ((QueueItem)this.secondary), completion, ((byte)29));
            }
        // CoroutineTask.java invoke(): switch (this.caseIndex)
            case 0: {
                // invoke() casts the receiver to the type the kind expects, makes a fresh task
                // through create(), and runs its body once with unit as the resume value. Kinds 0,
                // 1, 6, 8, 13, 14, 16, 18, 21, 22, 23, 25 and 26 drop the body's result and return
                // unit. Every other kind returns what invokeSuspend gave.
                CoroutineScope scope = (CoroutineScope)receiver;
                ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope)receiver;
                ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope)receiver;
                // Kind 2's boolean from the job-reference loop is returned rather than replaced by
                // unit.
                return ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
            }
            case 3: {
                // Kind 3's receiver is a MutableState, not a scope. It becomes primary and is
                // compared with the captured state.
                MutableState state = (MutableState)receiver;
                return ((CoroutineTask)this.create(((Continuation)completion), state)).invokeSuspend(unit);
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope)receiver;
                return ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope)receiver;
                return ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope)receiver;
                ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                CoroutineScope scope = (CoroutineScope)receiver;
                return ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
            }
            case 8: {
                CoroutineScope scope = (CoroutineScope)receiver;
                ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
                return unit;
            }
            case 9: {
                // Kinds 9 and 10 receive the stored preferences and return the edited or pruned
                // preferences, so the caller gets the result to keep.
                MutablePreferences prefs = (MutablePreferences)receiver;
                return ((CoroutineTask)this.create(((Continuation)completion), prefs)).invokeSuspend(unit);
            }
            case 10: {
                MutablePreferences prefs = (MutablePreferences)receiver;
                return ((CoroutineTask)this.create(((Continuation)completion), prefs)).invokeSuspend(unit);
            }
            case 11: {
                CoroutineScope scope = (CoroutineScope)receiver;
                return ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
            }
            case 12: {
                // Kind 12 receives the stored proto and returns the rebuilt one.
                LayoutStateProto state = (LayoutStateProto)receiver;
                return ((CoroutineTask)this.create(((Continuation)completion), state)).invokeSuspend(unit);
            }
            case 13: {
                CoroutineScope scope = (CoroutineScope)receiver;
                ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
                return unit;
            }
            case 14: {
                CoroutineScope scope = (CoroutineScope)receiver;
                ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
                return unit;
            }
            case 16: {
                CoroutineScope scope = (CoroutineScope)receiver;
                ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
                return unit;
            }
            case 18: {
                CoroutineScope scope = (CoroutineScope)receiver;
                ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
                return unit;
            }
            case 19: {
                CoroutineScope scope = (CoroutineScope)receiver;
                return ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
            }
            case 20: {
                // Kind 20 receives the cache and returns the session entry found in it, which may
                // be null.
                SnapshotCache cache = (SnapshotCache)receiver;
                return ((CoroutineTask)this.create(((Continuation)completion), cache)).invokeSuspend(unit);
            }
            case 21: {
                CoroutineScope scope = (CoroutineScope)receiver;
                ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
                return unit;
            }
            case 22: {
                MutablePreferences prefs = (MutablePreferences)receiver;
                ((CoroutineTask)this.create(((Continuation)completion), prefs)).invokeSuspend(unit);
                return unit;
            }
            case 23: {
                MutablePreferences prefs = (MutablePreferences)receiver;
                ((CoroutineTask)this.create(((Continuation)completion), prefs)).invokeSuspend(unit);
                return unit;
            }
            case 24: {
                CoroutineScope scope = (CoroutineScope)receiver;
                return ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
            }
            case 25: {
                MutablePreferences prefs = (MutablePreferences)receiver;
                ((CoroutineTask)this.create(((Continuation)completion), prefs)).invokeSuspend(unit);
                return unit;
            }
            case 26: {
                MutablePreferences prefs = (MutablePreferences)receiver;
                ((CoroutineTask)this.create(((Continuation)completion), prefs)).invokeSuspend(unit);
                return unit;
            }
            case 27: {
                CoroutineScope scope = (CoroutineScope)receiver;
                return ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
            }
            case 28: {
                CoroutineScope scope = (CoroutineScope)receiver;
                return ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
            }
            default: {
                CoroutineScope scope = (CoroutineScope)receiver;
                return ((CoroutineTask)this.create(((Continuation)completion), scope)).invokeSuspend(unit);
            }
        // CoroutineTask.java invokeSuspend(): switch (this.caseIndex)
            // Keeps the current selection unless it is a RangeSelection that does not match the
            // selected ids, in which case the selection is cleared.
            case 0: {
                // Each kind first passes the resume value to ResultChecks.throwOnFailure, before
                // any captured state is read.
                ResultChecks.throwOnFailure(arg);
                SelectionHolder holder = (SelectionHolder)this.primary;
                SelectionValue selection = (SelectionValue)holder.selection.getValue();
                ReadableValue selectedIds = (MutableValue)this.secondary;
                ItemModifier modifier = ItemDefaults.modifier;
                long[] ids = (long[])selectedIds.getValue();
                // Example: a RangeSelection whose matches(ids) is false leads to select(null). A
                // matching range, any other selection type and a null selection are all passed
                // back to select unchanged.
                holder.select((selection instanceof RangeSelection && !((RangeSelection)selection).matches(ids) ? null : selection));
                return UnitResult.INSTANCE;
            }
            case 1: {
                ResultChecks.throwOnFailure(arg);
                // Only a LoadedState clears the flag; any other state leaves it as it was.
                if(((LoadState)this.primary) instanceof LoadedState) {
                    ((MutableValue)this.secondary).setValue(Boolean.FALSE);
                }
                return UnitResult.INSTANCE;
            }
            case 2: {
                ResultChecks.throwOnFailure(arg);
                CoroutineScope scope = (CoroutineScope)this.primary;
                SuspendResumer resumer = (SuspendResumer)this.secondary;
                AtomicReference jobRef = resumer.jobRef;
                // getAndSet(null) takes the previous job out of the reference and leaves the slot
                // empty. The previous job is handed to the new PointerWaitLambda.
                JobHandle previousJob = (JobHandle)jobRef.getAndSet(null);
                ActiveJob job = ComposeRuntime.launch(scope, null, null, new PointerWaitLambda(previousJob, resumer, null, ((byte)5)), 3);
                do {
                    // The new job is stored only if the slot is still empty. If another call
                    // filled it first, get() is no longer null, the loop ends and false is
                    // returned. True means this call's job is the one recorded.
                    if(jobRef.compareAndSet(null, job)) {
                        return true;
                    }
                }
                while(jobRef.get() == null);
                return false;
            }
            case 3: {
                ResultChecks.throwOnFailure(arg);
                MutableState state = (MutableState)this.primary;
                // True only when the received state is a VersionedState whose version is at most
                // the captured one's. Versions 3 and 5 give true; 6 and 5 give false. The captured
                // state is cast only after the instanceof test has passed.
                return state instanceof VersionedState && ((VersionedState)state).version <= ((VersionedState)((MutableState)this.secondary)).version;
            }
            case 4: {
                ResultChecks.throwOnFailure(arg);
                // Kinds 4, 5 and 7 return ObjectsHelper.matches directly. They differ only in
                // which screen state supplies the entries.
                return ObjectsHelper.matches(((ListScreenState)this.primary).entries, (ValueState)this.secondary);
            }
            case 5: {
                ResultChecks.throwOnFailure(arg);
                return ObjectsHelper.matches(((ScreenState)this.primary).entries, (ValueState)this.secondary);
            }
            case 6: {
                ResultChecks.throwOnFailure(arg);
                ((SheetControllerImpl)((SheetController)this.primary)).update(8, true, true);
                Function2 pendingAction = (Function2)this.secondary;
                if(pendingAction != null) {
                    ((ContentLambdaImpl)pendingAction).run();
                }
                return UnitResult.INSTANCE;
            }
            case 7: {
                ResultChecks.throwOnFailure(arg);
                return ObjectsHelper.matches(((DetailScreenState)this.primary).entries, (ValueState)this.secondary);
            }
            case 8: {
                ResultChecks.throwOnFailure(arg);
                ((Function1)this.primary).invoke((CalendarEntry)this.secondary);
                return UnitResult.INSTANCE;
            }
            case 9: {
                ResultChecks.throwOnFailure(arg);
                // Edits go to a mutable copy that becomes preferences only at the end. A null
                // return partway through therefore hands back nothing, and none of this run's
                // edits come out.
                MutablePreferences prefs = ((MutablePreferences)this.primary).toMutable();
                ArrayList receivers = (ArrayList)this.secondary;
                PreferenceKey receiverNamesKey = WidgetManagerHelper.receiverNamesKey;
                ArrayList receiverNames = new ArrayList(ListSizing.collectionSizeOrDefault(receivers, 10));
                Iterator nameIterator = receivers.iterator();
                while(nameIterator.hasNext()) {
                    Object next = nameIterator.next();
                    receiverNames.add(((CalendulaWidgetReceiver)next).getClass().getName());
                }
                // The names set is written before any provider entry and replaces the set stored
                // before.
                prefs.set(receiverNamesKey, CollectionOps.toSet(receiverNames));
                Iterator receiverIterator = receivers.iterator();
                while(receiverIterator.hasNext()) {
                    Object next = receiverIterator.next();
                    CalendulaWidgetReceiver receiver = (CalendulaWidgetReceiver)next;
                    WidgetKeys keys = WidgetManagerHelper.keys;
                    PropertyRef[] properties = WidgetKeys.properties;
                    // These getClass() calls, like the others below, only force a
                    // NullPointerException when the value is null.
                    keys.getClass();
                    String canonicalName = receiver.getClass().getCanonicalName();
                    if(canonicalName != null) {
                        // Each receiver gets one entry mapping its provider key to the canonical
                        // name of its widget class. A receiver or widget class with no canonical
                        // name, such as an anonymous or local class, ends the whole update with
                        // null.
                        PreferenceKey providerKey = WidgetKeys.providerKey(canonicalName);
                        String providerName = receiver.getGlanceAppWidget().getClass().getCanonicalName();
                        if(providerName != null) {
                            prefs.putString(providerKey, providerName);
                        }
                        else {
                            StateErrors.reportError("no provider name");
                            return null;
                        }
                    }
                    else {
                        StateErrors.reportError("no receiver name");
                        return null;
                    }
                }
                return prefs.toPreferences();
            }
            case 10: {
                ResultChecks.throwOnFailure(arg);
                MutablePreferences prefs = (MutablePreferences)this.primary;
                // Kind 10 prunes names that are no longer active. Example: stored {A, B} with
                // active {A} gives stale [B]; the set becomes {A} and B's provider key is removed.
                // With no stored set, or nothing stale, the received preferences come back as they
                // are.
                Set storedNames = (Set)prefs.get(WidgetManagerHelper.receiverNamesKey);
                if(storedNames != null) {
                    Set activeNames = (Set)this.secondary;
                    ArrayList staleNames = new ArrayList();
                    for(Object name: ((Iterable)storedNames)) {
                        if(!activeNames.contains(((String)name))) {
                            staleNames.add(name);
                        }
                    }
                    if(!staleNames.isEmpty()) {
                        // A mutable copy is made only when something must change.
                        MutablePreferences mutablePrefs = prefs.toMutable();
                        mutablePrefs.set(WidgetManagerHelper.receiverNamesKey, SetOps.minus(storedNames, staleNames));
                        for(Object name: staleNames) {
                            String staleName = (String)name;
                            WidgetKeys keys = WidgetManagerHelper.keys;
                            PropertyRef[] properties = WidgetKeys.properties;
                            keys.getClass();
                            mutablePrefs.remove(WidgetKeys.providerKey(staleName));
                        }
                        prefs = mutablePrefs.toPreferences();
                    }
                    return prefs;
                }
                return prefs;
            }
            case 11: {
                // Every imported component starts as Confirmed and Busy; STATUS and TRANSP lines
                // override these per component.
                Busy defaultAvailability = Busy.Busy;
                ConfirmState defaultStatus = ConfirmState.Confirmed;
                ResultChecks.throwOnFailure(arg);
                CalendarImporter importer = (CalendarImporter)this.primary;
                SharedFileReader fileReader = importer.fileReader;
                Uri uri = (Uri)this.secondary;
                fileReader.getClass();
                Object readResult;
                try {
                    InputStream inputStream = fileReader.context.getContentResolver().openInputStream(uri);
                    // A null stream and any read failure both end as null content, so the import
                    // then returns null rather than an empty result.
                    if(inputStream == null) {
                        readResult = null;
                    }
                    else {
                        String text;
                        try {
                            // The buffer starts at 8192 bytes or the stream's available() count,
                            // whichever is larger.
                            int bufferSize = Math.max(0x2000, inputStream.available());
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(bufferSize);
                            StreamUtils.copyTo(inputStream, outputStream);
                            byte[] byteArray = outputStream.toByteArray();
                            byteArray.getClass();
                            Charset charset = TextEncoding.charset;
                            text = new String(byteArray, charset);
                        }
                        catch(Throwable failure) {
                            // On failure, the stream is closed with that failure and the failure
                            // is rethrown into the outer catch. On success, the stream is closed
                            // normally.
                            StreamUtils.closeFinally(inputStream, failure);
                            throw failure;
                        }
                        inputStream.close();
                        readResult = text;
                    }
                }
                catch(Throwable failure) {
                    // The failure is wrapped rather than thrown, so the check below turns it into
                    // null content.
                    readResult = new ResultFailure(failure);
                }
                String content = (String)(readResult instanceof ResultFailure ? null : readResult);
                if(content != null) {
                    IcsDateParser dateParser = importer.dateParser;
                    ArrayList lines = new ArrayList();
                    // Splitting on CRLF, LF and CR accepts any line-ending style. The empty lines
                    // this leaves are dropped.
                    for(String line: (List<String>)StringUtils.split(content, new String[]{"\r\n", "\n", "\r"}, 6)) {
                        if(line.length() == 0) {
                            continue;
                        }
                        // A line starting with a space or tab continues the previous one. For
                        // example, "SUMMARY:Long" followed by " text" becomes "SUMMARY:Longtext".
                        // Such a line with no previous line is kept as a line of its own.
                        if(line.charAt(0) != ' ' && line.charAt(0) != '\t' || lines.isEmpty()) {
                            lines.add(line);
                            continue;
                        }
                        // folded line: append to the previous line without its leading whitespace
                        int lastIndex = lines.size() - 1;
                        Object previousLine = CollectionOps.last(lines);
                        String continuation = line.substring(1);
                        lines.set(lastIndex, previousLine + continuation);
                    }
                    ArrayList events = new ArrayList();
                    // Warnings are a LinkedHashSet, so each kind is reported once, in the order
                    // first seen.
                    LinkedHashSet warnings = new LinkedHashSet();
                    ListSequence lineSequence = new ListSequence(lines, ((byte)0));
                    IcsLambda lineFilter = new IcsLambda(((byte)22));
                    FilteringSequence properties = SequenceOps.mapNotNull(new FilteringSequence(lineSequence, true, lineFilter), LineParserRef.INSTANCE);
                    FilteringSequenceIterator propertyIterator = new FilteringSequenceIterator(properties);
                    Object found;
                    do {
                        if(!propertyIterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = propertyIterator.next();
                    }
                    while(!((IcsProperty)found).name.equals("X-WR-CALNAME"));
                    // Only the first X-WR-CALNAME property counts.
                    IcsProperty calendarNameProperty = (IcsProperty)found;
                    String calendarName;
                    // The calendar name is unescaped and trimmed; a missing or blank one becomes
                    // null. Events then fall back to their CATEGORIES value for the category.
                    if(calendarNameProperty == null || (calendarName = StringUtils.trim(ReaderHelper.unescape(calendarNameProperty.value)).toString()).length() == 0) {
                        calendarName = null;
                    }
                    int index = 0;
                    // The outer loop advances index itself: past a whole component, past a whole
                    // VTIMEZONE block, or by one line for anything else.
                    while(index < lines.size()) {
                        // A line that parseLine returns null for is skipped.
                        IcsProperty componentProperty = ReaderHelper.parseLine((String)lines.get(index));
                        if(componentProperty == null) {
                            ++index;
                            continue;
                        }
                        String componentType;
                        if(IcsBlocks.isBegin(componentProperty, "VEVENT")) {
                            componentType = "VEVENT";
                        }
                        else if(IcsBlocks.isBegin(componentProperty, "VTODO")) {
                            componentType = "VTODO";
                        }
                        else {
                            componentType = null;
                        }
                        if(componentType != null) {
                            ++index;
                            // The search starts at the first line after BEGIN. The component's
                            // lines run from there up to, but not including, blockEnd.
                            int blockEnd = IcsBlocks.findEnd(lines, index, componentType);
                            // a nested VEVENT/VTODO start cuts the component short
                            Iterator rangeIterator = Ranges.until(index, blockEnd).iterator();
                            Object nestedStart;
                            while(true) {
                                IntRangeIterator progression = (IntRangeIterator)rangeIterator;
                                if(!progression.hasMore) {
                                    nestedStart = null;
                                    break;
                                }
                                nestedStart = progression.next();
                                IcsProperty innerProperty = ReaderHelper.parseLine((String)lines.get(((Number)nestedStart).intValue()));
                                if(innerProperty != null) {
                                    String innerValue = innerProperty.value;
                                    String innerName = innerProperty.name;
                                    // BEGIN values are trimmed and compared ignoring case, so
                                    // "BEGIN: vevent " also counts as a nested start.
                                    if(innerName.equals("BEGIN") && StringUtils2.equalsIgnoreCase(StringUtils.trim(innerValue).toString(), "VEVENT")) {
                                        break;
                                    }
                                    if(innerName.equals("BEGIN") && StringUtils2.equalsIgnoreCase(StringUtils.trim(innerValue).toString(), "VTODO")) {
                                        break;
                                    }
                                }
                            }
                            Integer nestedIndex = (Integer)nestedStart;
                            int componentEnd;
                            if(nestedIndex != null) {
                                componentEnd = nestedIndex;
                            }
                            else {
                                componentEnd = blockEnd;
                            }
                            // subList gives a view of lines, not a copy; the property loop below
                            // only reads it.
                            List componentLines = lines.subList(index, componentEnd);
                            boolean isTask = componentType.equals("VTODO");
                            ArrayList reminderMinutes = new ArrayList();
                            ArrayList exceptionDates = new ArrayList();
                            ArrayList recurrenceDates = new ArrayList();
                            ConfirmState status = defaultStatus;
                            String eventCalendar = calendarName;
                            // An absent SUMMARY gives an empty title. The calendar starts as the
                            // file's name, and the other fields stay null until their property
                            // appears.
                            String summary = "";
                            Busy availability = defaultAvailability;
                            int lineIndex = 0;
                            ParsedDate primaryDate = null;
                            ParsedDate startDate = null;
                            ParsedDate endDate = null;
                            String recurrenceRule = null;
                            boolean hasRecurrenceId = false;
                            Integer eventColor = null;
                            Integer categoryColor = null;
                            String category = null;
                            String uid = null;
                            String duration = null;
                            String location = null;
                            String description = null;
                            String overrideOf = null;
                            Timestamp overrideAt = null;
                            // Most property cases end with break and the shared one-line step,
                            // while VALARM jumps ahead.
                            while(lineIndex < componentLines.size()) {
                                IcsProperty property = ReaderHelper.parseLine((String)componentLines.get(lineIndex));
                                if(property == null) {
                                    ++lineIndex;
                                    continue;
                                }
                                String propertyValue = property.value;
                                String propertyName = property.name;
                                // Properties are matched by exact, case-sensitive name, and
                                // anything unlisted is ignored. A repeated property overwrites the
                                // earlier value unless its case says otherwise.
                                switch(propertyName) {
                                    case "X-SMT-EVENT-COLOR": 
                                    case "X-FOSSIFY-EVENT-COLOR": {
                                        Integer parsedColor = ColorParser.parse(propertyValue);
                                        if(parsedColor != null) {
                                            // A colour from these properties replaces any earlier
                                            // one, including one from COLOR. An unparsable value
                                            // keeps the earlier colour.
                                            eventColor = parsedColor;
                                        }
                                        break;
                                    }
                                    case "CATEGORY_COLOR": 
                                    case "X-FOSSIFY-CATEGORY-COLOR": 
                                    case "X-SMT-CATEGORY-COLOR": {
                                        Integer parsedColor = ColorParser.parse(propertyValue);
                                        if(parsedColor != null) {
                                            categoryColor = parsedColor;
                                        }
                                        break;
                                    }
                                    case "STATUS": {
                                        Iterator statuses = ConfirmState.entries.iterator();
                                        Object match;
                                        do {
                                            if(!statuses.hasNext()) {
                                                match = null;
                                                break;
                                            }
                                            match = statuses.next();
                                        }
                                        while(!StringUtils2.equalsIgnoreCase(((ConfirmState)match).name(), StringUtils.trim(propertyValue).toString()));
                                        // STATUS is matched against the ConfirmState names,
                                        // ignoring case and surrounding spaces. An unknown value
                                        // resets the status to Confirmed.
                                        status = (ConfirmState)match;
                                        if(status == null) {
                                            status = defaultStatus;
                                        }
                                        break;
                                    }
                                    case "TRANSP": {
                                        // Only TRANSPARENT, in any case, marks the component Free.
                                        // Any other value sets Busy again, even after an earlier
                                        // TRANSPARENT.
                                        availability = StringUtils2.equalsIgnoreCase(StringUtils.trim(propertyValue).toString(), "TRANSPARENT") ? Busy.Free : defaultAvailability;
                                        break;
                                    }
                                    case "LOCATION": {
                                        location = ReaderHelper.unescape(propertyValue);
                                        if(location.length() == 0) {
                                            location = null;
                                        }
                                        break;
                                    }
                                    case "DTSTART": {
                                        // DTSTART, DTEND and DUE all go through the date parser,
                                        // which may add to the shared warnings.
                                        startDate = dateParser.parseDate(property, warnings);
                                        break;
                                    }
                                    case "DURATION": {
                                        // DURATION is kept as trimmed text and is parsed only when
                                        // the end time needs it.
                                        duration = StringUtils.trim(propertyValue).toString();
                                        break;
                                    }
                                    case "SUMMARY": {
                                        summary = ReaderHelper.unescape(propertyValue);
                                        break;
                                    }
                                    case "DUE": {
                                        if(isTask) {
                                            // DUE is read only for tasks; on events it is ignored.
                                            primaryDate = dateParser.parseDate(property, warnings);
                                        }
                                        break;
                                    }
                                    case "UID": {
                                        uid = StringUtils.trim(propertyValue).toString();
                                        if(uid.length() == 0) {
                                            uid = null;
                                        }
                                        break;
                                    }
                                    case "BEGIN": {
                                        // Only BEGIN:VALARM is handled here; any other nested
                                        // BEGIN line is simply stepped over.
                                        if(!StringUtils2.equalsIgnoreCase(StringUtils.trim(propertyValue).toString(), "VALARM")) {
                                            break;
                                        }
                                        int alarmStart = lineIndex + 1;
                                        int alarmEnd = IcsBlocks.findEnd(componentLines, alarmStart, "VALARM");
                                        List alarmLines = componentLines.subList(alarmStart, alarmEnd);
                                        alarmLines.getClass();
                                        FilteringSequence alarmProperties = SequenceOps.mapNotNull(new ListSequence(alarmLines, ((byte)0)), new IcsLambda(((byte)23)));
                                        FilteringSequenceIterator alarmIterator = new FilteringSequenceIterator(alarmProperties);
                                        Object trigger;
                                        do {
                                            if(!alarmIterator.hasNext()) {
                                                trigger = null;
                                                break;
                                            }
                                            trigger = alarmIterator.next();
                                        }
                                        while(!((IcsProperty)trigger).name.equals("TRIGGER"));
                                        IcsProperty triggerProperty = (IcsProperty)trigger;
                                        Number minutes;
                                        // Only the first TRIGGER in the alarm counts. An alarm
                                        // with no TRIGGER, or with a VALUE parameter of DATE-TIME,
                                        // adds no reminder.
                                        if(triggerProperty == null || StringUtils2.equalsIgnoreCase((String)triggerProperty.params.get("VALUE"), "DATE-TIME")) {
                                            minutes = null;
                                        }
                                        else {
                                            // relative trigger in milliseconds, stored as minutes before the start
                                            minutes = (int)(-DurationParser.parseMillis(triggerProperty.value) / 60000L);
                                        }
                                        // The sign flip turns a trigger before the start into
                                        // positive minutes, and the division truncates. If
                                        // parseMillis gives -900000, minutes is 15; -90000 gives
                                        // 1.
                                        if(minutes != null) {
                                            reminderMinutes.add(Integer.valueOf(minutes.intValue()));
                                        }
                                        // Jumping past alarmEnd keeps the alarm's own lines from
                                        // being read as the component's properties. The continue
                                        // bypasses the usual one-line step.
                                        lineIndex = alarmEnd + 1;
                                        continue;
                                    }
                                    case "COLOR": {
                                        // COLOR fills the event colour only while none is set, so
                                        // it never overrides the explicit event-colour properties.
                                        if(eventColor == null) {
                                            eventColor = ColorParser.parse(propertyValue);
                                        }
                                        break;
                                    }
                                    case "DTEND": {
                                        endDate = dateParser.parseDate(property, warnings);
                                        break;
                                    }
                                    case "RDATE": {
                                        // RDATE and EXDATE lines are kept as raw properties and
                                        // parsed later against the chosen start date.
                                        recurrenceDates.add(property);
                                        break;
                                    }
                                    case "RRULE": {
                                        recurrenceRule = StringUtils.trim(propertyValue).toString();
                                        if(recurrenceRule.length() == 0) {
                                            recurrenceRule = null;
                                        }
                                        break;
                                    }
                                    case "X-CALENDULA-CALENDAR": {
                                        String calendar = StringUtils.trim(ReaderHelper.unescape(propertyValue)).toString();
                                        if(calendar.length() != 0) {
                                            // A non-blank value replaces the file's calendar name
                                            // for this component only.
                                            eventCalendar = calendar;
                                        }
                                        break;
                                    }
                                    case "DESCRIPTION": {
                                        description = ReaderHelper.unescape(propertyValue);
                                        if(description.length() == 0) {
                                            description = null;
                                        }
                                        break;
                                    }
                                    case "RECURRENCE-ID": {
                                        // A component with RECURRENCE-ID is read to its end but
                                        // not imported.
                                        hasRecurrenceId = true;
                                        break;
                                    }
                                    case "X-CALENDULA-OVERRIDE-AT": {
                                        LocalDateTimeValue dateTime = TimeParser.parse(StringUtils.trim(propertyValue).toString());
                                        // The override time is read as a local date-time in UTC;
                                        // an unparsable one becomes null.
                                        overrideAt = dateTime != null ? TimeConversions.toTimestamp(dateTime, TimeZones.utc) : null;
                                        break;
                                    }
                                    case "X-CALENDULA-OVERRIDE-OF": {
                                        overrideOf = StringUtils.trim(ReaderHelper.unescape(propertyValue)).toString();
                                        if(overrideOf.length() == 0) {
                                            overrideOf = null;
                                        }
                                        break;
                                    }
                                    case "ATTENDEE": {
                                        // Attendees are not imported; the warning appears once
                                        // because warnings is a set.
                                        warnings.add(AttendeesState.AttendeesIgnored);
                                        break;
                                    }
                                    case "CATEGORIES": {
                                        int length = propertyValue.length();
                                        int charIndex = 0;
                                        boolean escaped = false;
                                        String singleCategory;
                                        // The scan looks for a comma not preceded by a backslash,
                                        // skipping the character after each backslash. "Work"
                                        // yields Work and "Work,Home" yields null. "Work\,Home"
                                        // has no unescaped comma, so the whole value is unescaped
                                        // and kept.
                                        while(true) {
                                            if(charIndex < length) {
                                                char ch = propertyValue.charAt(charIndex);
                                                if(escaped) {
                                                    escaped = false;
                                                    ++charIndex;
                                                    continue;
                                                }
                                                if(ch == '\\') {
                                                    escaped = true;
                                                    ++charIndex;
                                                    continue;
                                                }
                                                if(ch != ',') {
                                                    ++charIndex;
                                                    continue;
                                                }
                                            }
                                            else {
                                                singleCategory = StringUtils.trim(ReaderHelper.unescape(propertyValue)).toString();
                                                // An empty result, or the text null in any case,
                                                // also yields no category.
                                                if(singleCategory.length() > 0 && !singleCategory.equalsIgnoreCase("null")) {
                                                    break;
                                                }
                                            }
                                            // an unescaped comma means several categories, which are not imported
                                            singleCategory = null;
                                            break;
                                        }
                                        if(singleCategory != null) {
                                            // Only a usable category replaces an earlier one.
                                            category = singleCategory;
                                        }
                                        break;
                                    }
                                    case "EXDATE": {
                                        exceptionDates.add(property);
                                        break;
                                    }
                                    default: {
                                        break;
                                    }
                                }
                                ++lineIndex;
                            }
                            ImportedEvent event;
                            if(hasRecurrenceId) {
                                warnings.add(AttendeesState.ModifiedOccurrenceSkipped);
                                event = null;
                            }
                            else {
                                // tasks start at DUE without DTSTART; with DTSTART, DUE serves as the end
                                if(isTask && primaryDate != null) {
                                    // Example: a task with DTSTART 9:00, DUE 10:00 and no DTEND
                                    // runs from 9:00 to 10:00. If DTEND is also present, DUE is
                                    // dropped. With DUE alone, the task starts at DUE.
                                    if(startDate != null) {
                                        if(endDate == null) {
                                            endDate = primaryDate;
                                            primaryDate = startDate;
                                        }
                                        else {
                                            primaryDate = startDate;
                                        }
                                    }
                                }
                                else {
                                    primaryDate = startDate;
                                }
                                if(primaryDate != null) {
                                    // endTime starts equal to the start, so a timed event with
                                    // neither end nor duration ends where it starts.
                                    Timestamp endTime = primaryDate.time;
                                    Set frequencies = RecurrenceSets.frequencies;
                                    String rule;
                                    if(recurrenceRule != null) {
                                        String trimmedRule = StringUtils.trim(recurrenceRule).toString();
                                        // A value that itself begins with "RRULE:" is accepted,
                                        // and its six-character prefix is dropped before the parts
                                        // are read.
                                        if(StringUtils2.startsWith(trimmedRule, "RRULE:", true)) {
                                            trimmedRule = StringUtils.drop(trimmedRule, 6);
                                        }
                                        rule = StringUtils.trim(trimmedRule).toString();
                                    }
                                    else {
                                        rule = null;
                                    }
                                    if(rule == null) {
                                        rule = "";
                                    }
                                    RepairedRule repairedRule;
                                    if(rule.length() == 0) {
                                        // An absent or blank rule means no recurrence and no
                                        // repair warning.
                                        repairedRule = new RepairedRule(null, false);
                                    }
                                    else {
                                        RepairFlag repairFlag = new RepairFlag();
                                        ArrayList ruleParts = new ArrayList();
                                        ArrayList rawParts = RuleParts.split(rule);
                                        int partCount = rawParts.size();
                                        int partIndex = 0;
                                        boolean hasFrequency = false;
                                        while(partIndex < partCount) {
                                            Object rawPart = rawParts.get(partIndex);
                                            ++partIndex;
                                            RulePart part = (RulePart)rawPart;
                                            String rawKey = part.key;
                                            String key;
                                            if(rawKey != null) {
                                                // Keys are trimmed and uppercased. Parts with an
                                                // empty key or empty value are dropped.
                                                key = StringUtils.trim(rawKey).toString().toUpperCase(Locale.ROOT);
                                                key.getClass();
                                            }
                                            else {
                                                key = null;
                                            }
                                            if(key == null) {
                                                key = "";
                                            }
                                            String partValue = StringUtils.trim(part.value).toString();
                                            String normalized;
                                            if(key.length() != 0 && partValue.length() != 0) {
                                                if(key.equals("FREQ")) {
                                                    String frequency = partValue.toUpperCase(Locale.ROOT);
                                                    frequency.getClass();
                                                    // Each known key keeps its part only when its value
                                                    // is valid. FREQ must be a known frequency, INTERVAL
                                                    // and COUNT positive base-10 integers, UNTIL a match
                                                    // for untilPattern, WKST a known weekday. BYDAY and
                                                    // the list keys go through normalizeList. Example:
                                                    // FREQ=weekly;INTERVAL=0 becomes FREQ=WEEKLY with
                                                    // the repair flag set.
                                                    if(!RecurrenceSets.frequencies.contains(frequency)) {
                                                        frequency = null;
                                                    }
                                                    if(frequency != null) {
                                                        normalized = "FREQ=".concat(frequency);
                                                        hasFrequency = true;
                                                    }
                                                    else {
                                                        normalized = null;
                                                    }
                                                }
                                                else if(key.equals("INTERVAL")) {
                                                    Number interval = StringUtils2.toIntOrNull(partValue, 10);
                                                    if(interval != null) {
                                                        if(interval.intValue() <= 0) {
                                                            interval = null;
                                                        }
                                                        if(interval != null) {
                                                            normalized = Strings.concat("INTERVAL=", interval.intValue());
                                                        }
                                                        else {
                                                            normalized = null;
                                                        }
                                                    }
                                                    else {
                                                        normalized = null;
                                                    }
                                                }
                                                else if(key.equals("COUNT")) {
                                                    Number count = StringUtils2.toIntOrNull(partValue, 10);
                                                    if(count != null) {
                                                        if(count.intValue() <= 0) {
                                                            count = null;
                                                        }
                                                        if(count != null) {
                                                            normalized = Strings.concat("COUNT=", count.intValue());
                                                        }
                                                        else {
                                                            normalized = null;
                                                        }
                                                    }
                                                    else {
                                                        normalized = null;
                                                    }
                                                }
                                                else if(key.equals("UNTIL")) {
                                                    String until = partValue.toUpperCase(Locale.ROOT);
                                                    until.getClass();
                                                    if(!RecurrenceSets.untilPattern.matches(until)) {
                                                        until = null;
                                                    }
                                                    if(until != null) {
                                                        normalized = "UNTIL=".concat(until);
                                                    }
                                                    else {
                                                        normalized = null;
                                                    }
                                                }
                                                else if(key.equals("WKST")) {
                                                    String weekStart = partValue.toUpperCase(Locale.ROOT);
                                                    weekStart.getClass();
                                                    if(!RecurrenceSets.weekdays.contains(weekStart)) {
                                                        weekStart = null;
                                                    }
                                                    if(weekStart != null) {
                                                        normalized = "WKST=".concat(weekStart);
                                                    }
                                                    else {
                                                        normalized = null;
                                                    }
                                                }
                                                else if(key.equals("BYDAY")) {
                                                    String days = RecurrenceSets.normalizeList(repairFlag, partValue, ByDayValidator.INSTANCE);
                                                    if(days != null) {
                                                        normalized = "BYDAY=".concat(days);
                                                    }
                                                    else {
                                                        normalized = null;
                                                    }
                                                }
                                                else {
                                                    // Keys without a list validator are dropped.
                                                    Map validators = RecurrenceSets.listValidators;
                                                    if(validators.containsKey(key)) {
                                                        Object validator = MapUtils.getValue(key, validators);
                                                        String values = RecurrenceSets.normalizeList(repairFlag, partValue, new ValidatorReference(1, validator, ValueValidator.class, "accepts", "accepts(Ljava/lang/String;)Z", 0, ((byte)1)));
                                                        if(values != null) {
                                                            normalized = Strings.concat(key, "=", values);
                                                        }
                                                        else {
                                                            normalized = null;
                                                        }
                                                    }
                                                    else {
                                                        normalized = null;
                                                    }
                                                }
                                            }
                                            else {
                                                normalized = null;
                                            }
                                            if(normalized == null) {
                                                // Any dropped part marks the rule as repaired, which
                                                // later adds the RecurrenceRuleRepaired warning.
                                                repairFlag.repaired = true;
                                            }
                                            else {
                                                ruleParts.add(normalized);
                                            }
                                        }
                                        if(!ruleParts.isEmpty()) {
                                            boolean hasUntil = false;
                                            int rulePartCount = ruleParts.size();
                                            for(int i = 0; i < rulePartCount; ++i) {
                                                if(StringUtils2.startsWith((String)ruleParts.get(i), "UNTIL=", false)) {
                                                    hasUntil = true;
                                                    break;
                                                }
                                            }
                                            // With an UNTIL part present, the rule is also flagged
                                            // repaired when any part passes the IcsLambda kind-24
                                            // test, though every part is kept.
                                            if(hasUntil && CollectionChecks.any(ruleParts, new IcsLambda(((byte)24)))) {
                                                repairFlag.repaired = true;
                                            }
                                        }
                                        if(hasFrequency) {
                                            // The kept parts are rejoined with semicolons in their
                                            // input order.
                                            String joinedRule = CollectionOps.joinToString(ruleParts, ";", null, null, null, 62);
                                            boolean repaired = repairFlag.repaired;
                                            repairedRule = new RepairedRule(joinedRule, repaired);
                                        }
                                        else {
                                            // A rule without a valid FREQ is discarded entirely
                                            // and counted as repaired.
                                            repairedRule = new RepairedRule(null, true);
                                        }
                                    }
                                    if(repairedRule.repaired) {
                                        warnings.add(AttendeesState.RecurrenceRuleRepaired);
                                    }
                                    Timestamp explicitEnd;
                                    // DTEND wins over DURATION. DURATION is added to the start
                                    // only when DTEND is absent or has no time.
                                    if(endDate == null || (explicitEnd = endDate.time) == null) {
                                        if(duration != null) {
                                            DurationFactory durationFactory = Durations.companion;
                                            explicitEnd = endTime.plus(DurationMath.toDuration(DurationParser.parseMillis(duration), TimeUnitKind.MILLISECONDS));
                                        }
                                        else {
                                            explicitEnd = null;
                                        }
                                    }
                                    if(primaryDate.allDay) {
                                        // all-day events need an end after the start, else they last one day
                                        if(explicitEnd != null) {
                                            // Example: an all-day event starting on some day with
                                            // DTEND on that same day gets an end one day after the
                                            // start. An end two days later is kept.
                                            if(explicitEnd.compareTo(endTime) <= 0) {
                                                explicitEnd = null;
                                            }
                                            if(explicitEnd != null) {
                                                endTime = explicitEnd;
                                            }
                                            else {
                                                DurationFactory durationFactory = Durations.companion;
                                                endTime = endTime.plus(DurationMath.toDuration(1, TimeUnitKind.DAYS));
                                            }
                                        }
                                        else {
                                            DurationFactory durationFactory = Durations.companion;
                                            endTime = endTime.plus(DurationMath.toDuration(1, TimeUnitKind.DAYS));
                                        }
                                    }
                                    else if(explicitEnd != null) {
                                        endTime = explicitEnd;
                                    }
                                    // Recurrence dates are parsed relative to the chosen start
                                    // date.
                                    List rDates = dateParser.parseDateList(recurrenceDates, primaryDate);
                                    Timestamp startTime = primaryDate.time;
                                    boolean allDay = primaryDate.allDay;
                                    String timeZone = primaryDate.timeZone;
                                    String eventRule = repairedRule.rule;
                                    // Reminders lose duplicates and are sorted, so alarms of 15,
                                    // 15 and 5 minutes give [5, 15].
                                    List reminders = CollectionOps.sorted(CollectionOps.distinct(reminderMinutes));
                                    // The calendar name, whether file-wide or per component, takes
                                    // precedence over CATEGORIES, and the explicit event colour
                                    // over the category colour.
                                    String eventCategory = eventCalendar == null ? category : eventCalendar;
                                    Integer color = eventColor == null ? categoryColor : eventColor;
                                    // Exception dates are parsed only for a recurring event, one
                                    // with a rule or recurrence dates; otherwise an empty list is
                                    // used.
                                    List exDates = repairedRule.rule == null && rDates.isEmpty() ? EmptyLists.INSTANCE : dateParser.parseDateList(exceptionDates, primaryDate);
                                    event = new ImportedEvent(uid, summary, startTime, endTime, allDay, timeZone, eventRule, location, description, reminders, status, availability, eventCategory, color, exDates, isTask, overrideOf, overrideAt, rDates, null, 0x80000);
                                }
                                else {
                                    // A component with no usable start is skipped with a warning.
                                    warnings.add(AttendeesState.EventWithoutStartSkipped);
                                    event = null;
                                }
                            }
                            if(event != null) {
                                events.add(event);
                            }
                            // If a nested BEGIN cut the component short, scanning resumes at that
                            // BEGIN so it becomes a component of its own. Otherwise scanning
                            // resumes after blockEnd.
                            if(componentEnd < blockEnd) {
                                index = componentEnd;
                            }
                            else {
                                ++blockEnd;
                                index = blockEnd;
                            }
                            continue;
                        }
                        if(IcsBlocks.isBegin(componentProperty, "VTIMEZONE")) {
                            ++index;
                            // VTIMEZONE blocks are skipped whole, so none of their lines is taken
                            // as a component start.
                            index = IcsBlocks.findEnd(lines, index, "VTIMEZONE") + 1;
                        }
                        else {
                            ++index;
                        }
                    }
                    if(!events.isEmpty()) {
                        int eventCount = events.size();
                        for(int i = 0; i < eventCount; ++i) {
                            // The warning is added once if any imported component came from a
                            // VTODO.
                            if(((ImportedEvent)events.get(i)).isTask) {
                                warnings.add(AttendeesState.TasksImportedAsEvents);
                                break;
                            }
                        }
                    }
                    // The result holds the events in file order together with the collected
                    // warnings.
                    return new ImportResult(events, warnings);
                }
                return null;
            }
            case 12: {
                ResultChecks.throwOnFailure(arg);
                LayoutStateProto state = (LayoutStateProto)this.primary;
                // dynamicMethod(5) supplies the builder. The stored state is merged into it only
                // when it differs from the builder's default instance.
                MessageBuilder builder = (MessageBuilder)state.dynamicMethod(5);
                if(!builder.defaultInstance.equals(state)) {
                    // Each change to a builder is preceded by copyOnWrite, so the builder's
                    // instance is detached before it is modified.
                    builder.copyOnWrite();
                    MessageBuilder.mergeFrom(builder.instance, state);
                }
                LayoutSnapshot snapshot = (LayoutSnapshot)this.secondary;
                MessageBuilder stateBuilder = (LayoutStateProtoBuilder)builder;
                int version = ((LayoutStateProto)stateBuilder.instance).getVersion();
                stateBuilder.copyOnWrite();
                ((LayoutStateProto)stateBuilder.instance).setVersion(version);
                stateBuilder.copyOnWrite();
                ((LayoutStateProto)stateBuilder.instance).clearEntries();
                for(Map.Entry entry: (Set<Map.Entry>)snapshot.indexes.entrySet()) {
                    LayoutKey key = (LayoutKey)entry.getKey();
                    int entryIndex = ((Number)entry.getValue()).intValue();
                    // Only indexes listed in activeIndexes are written. Example: indexes {k1 to 0,
                    // k2 to 1} with active {1} keeps only the k2 entry, at index 1.
                    if(snapshot.activeIndexes.contains(new Integer(entryIndex))) {
                        MessageBuilder entryBuilder = LayoutEntryProto.newBuilder();
                        entryBuilder.copyOnWrite();
                        ((LayoutEntryProto)entryBuilder.instance).setKey(key);
                        entryBuilder.copyOnWrite();
                        ((LayoutEntryProto)entryBuilder.instance).setIndex(entryIndex);
                        stateBuilder.copyOnWrite();
                        ((LayoutStateProto)stateBuilder.instance).addEntries((LayoutEntryProto)entryBuilder.build());
                    }
                }
                return stateBuilder.build();
            }
            case 13: {
                ResultChecks.throwOnFailure(arg);
                CoroutineScope scope = (CoroutineScope)this.primary;
                LifecycleObserverJob observer = (LifecycleObserverJob)this.secondary;
                ObservedLifecycle lifecycle = observer.lifecycle;
                // The observer is added only when the lifecycle's state compares at or above
                // INITIALIZED. Otherwise the job in this task's scope context is cancelled.
                if(lifecycle.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycle.addObserver(observer);
                }
                else {
                    JobUtils.cancel(scope.getCoroutineContext(), null);
                }
                return UnitResult.INSTANCE;
            }
            case 14: {
                ResultChecks.throwOnFailure(arg);
                ScrollAnchorState state = (ScrollAnchorState)this.primary;
                // A null state makes kind 14 do nothing.
                if(state != null) {
                    AnchorValue anchor = state.anchor;
                    Object layoutKey = this.secondary;
                    layoutKey.getClass();
                    LinkedHashMap layouts = state.layouts;
                    ItemLayout layout = (ItemLayout)layouts.get(layoutKey);
                    if(layout != null) {
                        List items = state.items();
                        if(items == null || !items.isEmpty()) {
                            boolean missingPosition = false;
                            Iterator iterator = items.iterator();
                            while(iterator.hasNext()) {
                                if(((PositionedItem)iterator.next()).position == null) {
                                    missingPosition = true;
                                    break;
                                }
                            }
                            // Items are rewritten only when at least one lacks a position. Each
                            // positionless item with bounds gets a position from this key's
                            // layout; all others are copied unchanged.
                            if(missingPosition) {
                                Iterable currentItems = state.items();
                                ArrayList updatedItems = new ArrayList(ListSizing.collectionSizeOrDefault(currentItems, 10));
                                for(PositionedItem item: (Iterable<PositionedItem>)currentItems) {
                                    ListItem listItem = item.item;
                                    ItemBounds bounds = listItem.bounds;
                                    if(item.position == null && bounds != null) {
                                        item = PositionedItem.copy(item, layout.positionOf(listItem.key, bounds), 7);
                                    }
                                    updatedItems.add(item);
                                }
                                // The whole list is replaced in one write to itemsState.
                                state.itemsState.setValue(updatedItems);
                            }
                        }
                    }
                    ListItem current = state.currentItem();
                    if(current != null) {
                        // currentOffset is the current item's packed offset, the reference point
                        // for the distance test below.
                        long currentOffset = current.packedOffset;
                        ItemBounds bounds = current.bounds;
                        if(bounds != null) {
                            ItemLayout currentLayout = (ItemLayout)layouts.get(layoutKey);
                            if(currentLayout != null) {
                                ItemPosition position = currentLayout.positionOf(current.key, bounds);
                                if(position != null) {
                                    long packedOffset = position.packedOffset;
                                    ItemPosition previous = (ItemPosition)anchor.getValue();
                                    if(previous != null) {
                                        // keep whichever anchor lies closer on the lower packed coordinate
                                        float candidate = Float.intBitsToFloat((int)(packedOffset & 0xffffffffL));
                                        int currentBits = (int)(currentOffset & 0xffffffffL);
                                        // Distances use the low 32 bits of each packed offset read
                                        // as a float. Example: current item at 100, previous
                                        // anchor at 130 and candidate at 110 gives 10 < 30, so the
                                        // candidate becomes the anchor. A tie keeps the previous
                                        // anchor.
                                        if(Math.abs(candidate - Float.intBitsToFloat(currentBits)) < Math.abs(Float.intBitsToFloat((int)(previous.packedOffset & 0xffffffffL)) - Float.intBitsToFloat(currentBits))) {
                                            anchor.setValue(position);
                                        }
                                    }
                                    else {
                                        // With no previous anchor, the new position is taken as
                                        // is.
                                        anchor.setValue(position);
                                    }
                                }
                            }
                        }
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 16: {
                ResultChecks.throwOnFailure(arg);
                // The view is brought into view only when the visibility check passes.
                if(((VisibilityCheck)this.primary).isVisible()) {
                    ViewTarget.bringIntoView((ViewTarget)this.secondary);
                }
                return UnitResult.INSTANCE;
            }
            case 18: {
                ResultChecks.throwOnFailure(arg);
                // The view-model coroutine is launched only while the flag is true.
                if((Boolean)((MutableValue)this.secondary).getValue()) {
                    CalendarViewModel viewModel = (CalendarViewModel)this.primary;
                    ComposeRuntime.launch(ViewModelScopes.scopeOf(viewModel), null, null, new ViewModelLambda(viewModel, null, ((byte)3)), 3);
                }
                return UnitResult.INSTANCE;
            }
            case 19: {
                ResultChecks.throwOnFailure(arg);
                // The dispatcher comes from the scope's own context. If the context has none,
                // getClass() on the null element throws.
                ContextElement element = ((CoroutineScope)this.primary).getCoroutineContext().get(CoreUtils.dispatcherKey);
                element.getClass();
                DispatcherElement dispatcher = (DispatcherElement)element;
                CompletableResult result = CompletableFactory.create();
                DetachedScope detachedScope = DetachedScope.INSTANCE;
                StartMode startMode = StartMode.UNDISPATCHED;
                Function2 block = (Function2)this.secondary;
                // The block starts undispatched on a detached scope and completes result, so this
                // thread can wait on it below.
                ComposeRuntime.startCoroutine(detachedScope, dispatcher, startMode, new CompletionLambda(result, block, null, ((byte)7)));
                Object value;
                // While result is incomplete, runBlocking on the same dispatcher waits for it, and
                // an interruption starts the wait again. The first value runBlocking returns is
                // the result. A result that is already complete skips the wait.
                while(!result.isCompleted()) {
                    try {
                        // lets the InterruptedException handler compile
                        if(false) {
                            throw (InterruptedException)null;
                        }
                        value = BlockingRunner.runBlocking(dispatcher, new AwaitLambda(result, null, ((byte)18)));
                    }
                    catch(InterruptedException interrupted) {
                        continue;
                    }
                    return value;
                }
                value = result.getCompleted();
                return value;
            }
            case 20: {
                ResultChecks.throwOnFailure(arg);
                SnapshotCache cache = (SnapshotCache)this.primary;
                String sessionKey = ((SessionWorker)this.secondary).key;
                // Returns null when no session is stored under the worker's key.
                return (SessionEntry)cache.sessions.get(sessionKey);
            }
            case 21: {
                ResultChecks.throwOnFailure(arg);
                CoreUtils.update(((SettingsBackup)this.primary).state, ((StateUpdate)this.secondary).value);
                return UnitResult.INSTANCE;
            }
            case 22: {
                // Kinds 22 to 28 delegate to the private methods below, which read primary and
                // secondary the same way.
                return this.applyBackup(arg);
            }
            case 23: {
                return this.clearEventData(arg);
            }
            case 24: {
                return this.readTextFile(arg);
            }
            case 25: {
                return this.removeExcluded(arg);
            }
            case 26: {
                return this.persistSettings(arg);
            }
            case 27: {
                return this.updateReminderChannel(arg);
            }
            case 28: {
                return this.resolveUris(arg);
            }
            default: {
                ResultChecks.throwOnFailure(arg);
                PendingQueue queue = ((SettingsViewModel)this.primary).pendingQueue;
                // The item is queued before the snapshot is taken, so the returned snapshot
                // includes it.
                queue.add((QueueItem)this.secondary);
                return queue.snapshot();
            }

    private Object persistSettings(Object arg) {
        MutablePreferences prefs = (MutablePreferences)this.primary;
        ResultChecks.throwOnFailure(arg);
        SettingKey flagKey = AppSettings.flagKey;
        SettingsFlags flags = (SettingsFlags)this.secondary;
        // The flag and both ints are written to the received preferences; nothing is read back.
        AppHelpers.setPreference(prefs, flagKey, flags.flag);
        AppHelpers.setPreference(prefs, AppSettings.primaryValueKey, new Integer(flags.primaryValue));
        AppHelpers.setPreference(prefs, AppSettings.secondaryValueKey, new Integer(flags.secondaryValue));
        return UnitResult.INSTANCE;
    }

    private Object updateReminderChannel(Object arg) {
        ResultChecks.throwOnFailure(arg);
        try {
            Function1 callback = (Function1)this.primary;
            SettingsViewModel viewModel = (SettingsViewModel)this.secondary;
            Object result = callback.invoke(viewModel.reminderSettings);
            return result;
        } catch(CancellationException cancellation) {
            throw cancellation;
        } catch(Exception failure) {
            // Any other failure is logged and yields null.
            Log.w("SettingsViewModel", "Reminder channel update failed", failure);
            return null;
        }
    }

    private Object resolveUris(Object arg) {
        ResultChecks.throwOnFailure(arg);
        Map map = (Map)this.primary;
        SettingsViewModel viewModel = (SettingsViewModel)this.secondary;
        // The result has one entry per input key, in the input map's iteration order. Each entry
        // is a ReminderSound pairing the URI with its title.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapUtils.mapCapacity(map.size()));
        Iterator iterator = map.entrySet().iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            Map.Entry entry = (Map.Entry)next;
            Object key = entry.getKey();
            Uri uri = (Uri)entry.getValue();
            String displayName;
            if(uri != null) {
                // URIs whose authority is settings are looked up on every call and never cached.
                if(Objects2.areEqual(uri.getAuthority(), "settings")) {
                    displayName = RingtoneTitles.titleFor(viewModel.context, uri);
                }
                else {
                    // titles of other sound URIs are cached per URI
                    synchronized(viewModel.soundTitleCache) {
                        LinkedHashMap cache = viewModel.soundTitleCache;
                        Object cached = cache.get(uri);
                        // A title that comes back null is stored as null, and since get then
                        // returns null, it is looked up again on the next call. The lock keeps the
                        // check and the put together for callers locking the same cache.
                        if(cached == null) {
                            cached = RingtoneTitles.titleFor(viewModel.context, uri);
                            cache.put(uri, cached);
                        }
                        displayName = (String)cached;
                    }
                }
            }
            else {
                displayName = null;
            }
            linkedHashMap.put(key, new ReminderSound(uri, displayName));
        }
        return linkedHashMap;
    }

    private Object applyBackup(Object arg) {
        MutablePreferences prefs = (MutablePreferences)this.primary;
        ResultChecks.throwOnFailure(arg);
        SettingsSnapshot snapshot = (SettingsSnapshot)this.secondary;
        prefs.getClass();
        SettingKeys settingKeys = BackupSchema.settingKeys;
        LinkedHashMap values = snapshot.values;
        settingKeys.getClass();
        // Every schema key is written from the snapshot, and a key missing from values is passed
        // null.
        Iterator iterator = settingKeys.keys.iterator();
        while(iterator.hasNext()) {
            SettingKey settingKey = (SettingKey)iterator.next();
            CalendarUtils.putOrRemove(prefs, settingKey, values.get(settingKey));
        }
        Map accounts = snapshot.accounts;
        if(accounts != null) {
            // When the snapshot carries accounts, every account key is cleared before the accounts
            // are written, so accounts absent from the backup are not kept. Without accounts,
            // stored account data is left alone.
            Iterator accountKeyIterator = Defaults.accountKeys.iterator();
            while(accountKeyIterator.hasNext()) {
                CalendarUtils.putOrRemove(prefs, ((SettingKey)accountKeyIterator.next()), null);
            }
            Iterator accountIterator = accounts.entrySet().iterator();
            while(accountIterator.hasNext()) {
                Object next = accountIterator.next();
                Map.Entry entry = (Map.Entry)next;
                long accountId = ((Number)entry.getKey()).longValue();
                AccountPrefs.writeAccount(prefs, accountId, (CalendarAccount)entry.getValue());
            }
        }
        return UnitResult.INSTANCE;
    }

    private Object clearEventData(Object arg) {
        MutablePreferences prefs = (MutablePreferences)this.primary;
        ResultChecks.throwOnFailure(arg);
        List entries = (List)this.secondary;
        Iterator iterator = entries.iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            EntryPair pair = (EntryPair)next;
            long accountId = ((Number)pair.first).longValue();
            CalendarAccount account = (CalendarAccount)pair.second;
            // Each account is rewritten with the same fields except the sixth constructor
            // argument, which is set to null.
            AccountPrefs.writeAccount(prefs, accountId, new CalendarAccount(account.calendar, account.visible, account.syncEnabled, account.color, account.reminders, null, account.hiddenIds, account.readOnly, account.syncState, account.filter, account.allDayDefault, account.notificationsOverride));
        }
        return UnitResult.INSTANCE;
    }

    private Object readTextFile(Object arg) {
        try {
            ResultChecks.throwOnFailure(arg);
            ReaderContext readerContext = (ReaderContext)this.primary;
            ContentResolver contentResolver = readerContext.context.getContentResolver();
            contentResolver.getClass();
            Uri uri = (Uri)this.secondary;
            readerContext.source.getClass();
            Defaults.instance.getClass();
            InputStream inputStream = contentResolver.openInputStream(uri);
            if(inputStream == null) {
                // A null stream is reported as an IOException, which the outer catch rethrows
                // unchanged.
                throw new IOException("Could not open the file for reading");
            }
            byte[] byteArray;
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buf = new byte[0x2000];
                while(true) {
                    int read = inputStream.read(buf);
                    if(read < 0) {
                        break;
                    }
                    // The limit is checked before each write. A document of exactly 8388608 bytes
                    // (0x800000) is read, while one byte more fails with SizeLimitException and no
                    // partial text is returned.
                    if(outputStream.size() + read > 0x800000) {
                        throw new SizeLimitException("document exceeds " + 0x800000 + " bytes");
                    }
                    outputStream.write(buf, 0, read);
                }
                byteArray = outputStream.toByteArray();
            } catch(Throwable failure) {
                // The stream is closed on both paths: with the failure on error, normally on
                // success.
                StreamUtils.closeFinally(inputStream, failure);
                throw failure;
            }
            inputStream.close();
            byteArray.getClass();
            Charset charset = TextEncoding.charset;
            return new String(byteArray, charset);
        } catch(Throwable thrown) {
            // sneakyThrow rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    private Object removeExcluded(Object arg) {
        MutablePreferences prefs = (MutablePreferences)this.primary;
        ResultChecks.throwOnFailure(arg);
        Object stored = AppHelpers.getPreference(prefs, AppSettings.excludedEntriesKey);
        Iterable entries = (Iterable)(Collection)this.secondary;
        // The excluded set joins the stored exclusions, or none when nothing is stored, with every
        // entry in the grouped exclusions map's values. That map must be present for the cast and
        // values() call to succeed.
        Set excluded = SetOps.union((stored != null ? CalendarUtils.setOf(stored) : EmptySets.INSTANCE), CollectionOps.flatten((Iterable)((Map)AppHelpers.getPreference(prefs, AppSettings.groupedExclusionsKey)).values()));
        ArrayList remaining = new ArrayList();
        for(Object entry: entries) {
            if(!excluded.contains(((CalendarEntry)entry))) {
                remaining.add(entry);
            }
        }
        if(!remaining.isEmpty()) {
            SettingKey pendingKey = AppSettings.pendingEntriesKey;
            // Example: entries [a, b, c], excluded {b} and pending [c, d] give [a, c, c, d], then
            // [a, c, d] after distinct and sort. Nothing is written when every entry is excluded.
            AppHelpers.setPreference(prefs, pendingKey, CollectionOps.sorted(CollectionOps.distinct(CollectionOps.plus(remaining, ((Iterable)AppHelpers.getPreference(prefs, pendingKey))))));
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The cast to the type parameter is erased, so the compiler treats the throw as unchecked
     * while the original throwable reaches the caller unchanged. The RuntimeException return type
     * only lets callers write throw sneakyThrow(...), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
