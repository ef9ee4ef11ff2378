// tasks: kinds of TaskRunner.java (an R8-merged Function0) that no job uses (J28 needs kind 3, open a link of the description, and 4, dial a phone number) and that need names existing nowhere; moved verbatim, they wait here.
        // TaskRunner.java invoke(): switch (this.tag)
            case 0:
                /**
                 * Tag 0 calls the supplier in first to get a layout handle, maps it through the
                 * PositionMapper in second, and packs the mapped result into a PackedPosition. The
                 * supplier runs when the task runs, so the mapper sees the handle current at that
                 * moment.
                 */
                return new PackedPosition(PackedValues.pack(((PositionMapper) this.second).map((LayoutHandle) ((Function0) this.first).invoke())));
            case 1:
                /**
                 * Tag 1 forwards the CallbackArgs in first to the holder's callback. The callback
                 * field is read when the task runs, so whatever callback the holder has at that
                 * moment is the one called.
                 */
                CallbackHolder callbackHolder = (CallbackHolder) this.second;
                callbackHolder.callback.invoke((CallbackArgs) this.first);
                return UnitValue.INSTANCE;
            case 2:
                ScreenState screenState = (ScreenState) this.second;
                Function1 contentModifier = (Function1) this.first;
                /**
                 * The store's state is read at run time. Only a DraftLoaded state yields an event;
                 * any other state, null included, leaves event null.
                 */
                Object value = screenState.store.state.getValue();
                DraftLoaded draftLoaded = value instanceof DraftLoaded ? (DraftLoaded) value : null;
                Object event = null;
                if (draftLoaded != null) {
                    SettingValue defaultSetting = SettingDefaults.CURRENT;
                    // The event is built from the draft, the time TimeSource reports now and the
                    // draft's options. The time is therefore taken when the task runs, not when
                    // the draft was loaded.
                    event = AppUtilsKt.buildEventFromDraft(draftLoaded.draft, TimeSource.current(), draftLoaded.options);
                }
                /**
                 * The modifier in first runs only when an event was built. It is also skipped if
                 * buildEventFromDraft itself returns null.
                 */
                if (event != null) {
                    contentModifier.invoke(event);
                }
                return UnitValue.INSTANCE;
            case 5:
                /**
                 * Tag 5 stores the rule from second into the cell in first, replacing its value.
                 */
                RecurrenceRule recurrenceRule = (RecurrenceRule) this.second;
                ((MutableCell) this.first).setValue(recurrenceRule);
                return UnitValue.INSTANCE;
            /**
             * Tag 6 hands the LocaleInfo in first to the one-argument function in second.
             */
            case 6:
                ((Function1) this.second).invoke((LocaleInfo) this.first);
                return UnitValue.INSTANCE;
            /**
             * Tag 7 runs the function in first and then the one in second, in that order. If the
             * first throws, the second does not run.
             */
            case 7:
                ((Function0) this.first).invoke();
                ((Function0) this.second).invoke();
                return UnitValue.INSTANCE;
            case 8:
                RecurrenceConfig recurrenceConfig = (RecurrenceConfig) this.second;
                LocaleInfo locale = (LocaleInfo) this.first;
                /**
                 * The day set is the config's selection only when the config exists and its
                 * selection is non-null and non-empty. Otherwise it falls back to a one-element
                 * set holding the LocaleInfo from first.
                 */
                Object days = null;
                if (recurrenceConfig != null) {
                    Set selection = recurrenceConfig.selection;
                    if (selection != null && !selection.isEmpty()) {
                        days = selection;
                    }
                }
                if (days == null) {
                    days = SetBuilders.setOf(locale);
                }
                /**
                 * Each day at position p sets bit p - 1 of the mask. For example, days at
                 * positions 1 and 3 give 1 | 4 = 5.
                 */
                int mask = 0;
                for (LocaleInfo day : (Iterable<LocaleInfo>) days) {
                    mask |= 1 << (IntRanges.position(day) - 1);
                }
                /**
                 * This tag returns a new state holder seeded with the mask, instead of the unit
                 * value most other tags return.
                 */
                return UiUtils.createStateHolder(mask);
            case 9:
                WidgetScope widgetScope = (WidgetScope) this.second;
                WidgetItem removed = (WidgetItem) this.first;
                /**
                 * Tag 9 keeps every item whose id differs from the removed item's id, compared
                 * with ObjectChecks.same, in its original order.
                 */
                StateCell widgetCell = widgetScope.state;
                WidgetState current = (WidgetState) widgetCell.getValue();
                Object updated = null;
                if (current != null) {
                    ArrayList remaining = new ArrayList<>();
                    for (Object item : current.items) {
                        if (!ObjectChecks.same(((WidgetItem) item).id, removed.id)) {
                            remaining.add(item);
                        }
                    }
                    // The filtered items go into a new list passed to WidgetState.copy, rather
                    // than being removed from current.items.
                    updated = WidgetState.copy(current, null, null, false, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, remaining, 65535);
                }
                /**
                 * The cell is written on both paths: when it held null, null is assigned back.
                 */
                widgetCell.assign(updated);
                return UnitValue.INSTANCE;
            /**
             * Tag 10 wraps the rule from first in a RecurrenceConfig with the fixed arguments 1,
             * RecurrenceDefaults.END and an empty set. It formats that config and passes the
             * result to the callback in second.
             */
            case 10:
                ((Function1) this.second).invoke(RecurrenceRules.format(new RecurrenceConfig((RecurrenceRule) this.first, 1, RecurrenceDefaults.END, EmptySets.EMPTY)));
                return UnitValue.INSTANCE;
            /**
             * Tag 11 passes the ActionEvent in first to the callback in second.
             */
            case 11:
                ((Function1) this.second).invoke((ActionEvent) this.first);
                return UnitValue.INSTANCE;
            case 12:
                String str3 = (String) this.second;
                Function1 contentModifier2 = (Function1) this.first;
                /**
                 * A null string in second skips the call, so in this tag the function in first
                 * receives only non-null strings.
                 */
                if (str3 != null) {
                    contentModifier2.invoke(str3);
                }
                return UnitValue.INSTANCE;
            /**
             * Tag 13 passes the opposite of the item's checked flag, so a checked item reports
             * false and an unchecked one true.
             */
            case 13:
                ((Function1) this.second).invoke(!((WidgetItem) this.first).checked);
                return UnitValue.INSTANCE;
            case 14:
                RecurringEventRepository recurringEventRepository = (RecurringEventRepository) this.second;
                RangeRequest rangeRequest = (RangeRequest) this.first;
                /**
                 * While the repository's busy flag is set, the request is dropped rather than
                 * queued.
                 */
                if (!recurringEventRepository.busy) {
                    // Each load takes a fresh id from the shared atomic counter. The same id goes
                    // into the pending set, the error-state marker and the launched task.
                    long incrementAndGet = RequestIds.counter.incrementAndGet();
                    StateCell rangeState = recurringEventRepository.rangeState;
                    // The compare-and-set loop retries until the id has been added against an
                    // unchanged snapshot, so a concurrent update to rangeState is not overwritten.
                    // The done set is carried over as read.
                    while (true) {
                        Object previous = rangeState.getValue();
                        IdSets idSets = (IdSets) previous;
                        if (rangeState.compareAndSet(previous, new IdSets(SetOps.plus(idSets.pending, incrementAndGet), idSets.done))) {
                            break;
                        }
                    }
                    // busy is set only after the id is registered, and from then on the guard
                    // above turns later requests away.
                    recurringEventRepository.busy = true;
                    StateCell loadingState = recurringEventRepository.loadingState;
                    Boolean bool = Boolean.TRUE;
                    // getClass here acts as a null check and throws NullPointerException if
                    // loadingState is null.
                    loadingState.getClass();
                    loadingState.updateState(null, bool);
                    // The error state is overwritten with a marker made of this request's id and
                    // label.
                    recurringEventRepository.errorState.updateState(null, new RequestMarker(incrementAndGet, rangeRequest.label));
                    // The time this load began, taken from MonoClock, is recorded under a key made
                    // of the range start paired with null.
                    recurringEventRepository.updateTimes.put(new PairKey(Long.valueOf(rangeRequest.start), null), new TimeMark(MonoClock.now()));
                    // The loading itself runs in a coroutine on the repository's scope, with the
                    // request and its id. This call returns before that work finishes.
                    Coroutines.launch(Scopes.of(recurringEventRepository), null, null, new ScopeTask(recurringEventRepository, rangeRequest, incrementAndGet, null), 3);
                }
                return UnitValue.INSTANCE;
            case 15:
                EventActions eventActions = (EventActions) this.second;
                /**
                 * Tag 15 forwards the event to onSelect and returns Boolean.TRUE instead of the
                 * unit value.
                 */
                eventActions.onSelect.invoke((CountdownEvent) this.first);
                return Boolean.TRUE;
            case 16:
                EntryProvider entryProvider = (EntryProvider) this.second;
                MutableCell callbackCell = (MutableCell) this.first;
                /**
                 * The current entry is looked up when the task runs. Nothing happens when there is
                 * none or when its pending field is set.
                 */
                EventEntry entry = entryProvider.current();
                if (entry != null && entry.pending == null) {
                    // onOpen runs before the callback. The callback is read from the cell at this
                    // moment, so the latest value stored there receives the entry's event.
                    entry.onOpen.invoke();
                    ((Function1) callbackCell.getValue()).invoke(entry.event);
                }
                return UnitValue.INSTANCE;
            case 17:
                EntryProvider entryProvider2 = (EntryProvider) this.second;
                ShareLinkRepository shareLinkRepository = (ShareLinkRepository) this.first;
                EventEntry entry2 = entryProvider2.current();
                /**
                 * Same guard as tag 16: only a present entry with no pending value starts a share
                 * job.
                 */
                if (entry2 != null && entry2.pending == null) {
                    CountdownEvent chart = entry2.event;
                    // getClass null-checks the event before the coroutine is launched, so a null
                    // event fails here rather than inside the launched block.
                    chart.getClass();
                    // The share work runs in a coroutine on the ShareLinkRepository's scope and
                    // completes after this call returns.
                    Coroutines.launch(Scopes.of(shareLinkRepository), null, null, new SuspendBlock(shareLinkRepository, chart, null, (byte) 27), 3);
                }
                return UnitValue.INSTANCE;
            /**
             * Tags 18 to 20 write a computed value into the ValueRef in second. Tags 18 and 20
             * resolve a node with ResolveMode.DEFAULT; tag 19 stores a snapshot of a NodeView.
             */
            case 18:
                ((ValueRef) this.second).value = Resolvers.resolve((SourceNode) this.first, ResolveMode.DEFAULT);
                return UnitValue.INSTANCE;
            case 19:
                ((ValueRef) this.second).value = ((NodeView) this.first).snapshot();
                return UnitValue.INSTANCE;
            case 20:
                ((ValueRef) this.second).value = Resolvers.resolve((TargetNode) this.first, ResolveMode.DEFAULT);
                return UnitValue.INSTANCE;
            /**
             * Tag 21 appends the Entity in first to the queue in second.
             */
            case 21:
                ((EntityQueue) this.second).add((Entity) this.first);
                return UnitValue.INSTANCE;
            case 22:
                CoroutineScope scopeHolder = (CoroutineScope) this.second;
                PendingAction pendingAction = (PendingAction) this.first;
                /**
                 * Tag 22 launches the pending action in the given scope, so it runs after this
                 * call returns.
                 */
                Coroutines.launch(scopeHolder, null, null, new LaunchBlock(pendingAction, null, (byte) 10), 3);
                return UnitValue.INSTANCE;
            case 23:
                EventsModel eventsModel = (EventsModel) this.second;
                /**
                 * The Long in the cell is read at run time; when it is null, nothing is launched.
                 */
                Long l = (Long) ((MutableCell) this.first).getValue();
                if (l != null) {
                    long longValue = l.longValue();
                    Object state = eventsModel.state.getValue();
                    // Only a ManyEvents state starts the task. For any other state the stored id
                    // is ignored.
                    ManyEvents manyEvents = state instanceof ManyEvents ? (ManyEvents) state : null;
                    if (manyEvents != null) {
                        Coroutines.launch(Scopes.of(eventsModel), null, null, new ScopeTask(eventsModel, longValue, manyEvents, null), 3);
                    }
                }
                return UnitValue.INSTANCE;
            case 24:
                EditorValue editorValue = (EditorValue) this.second;
                MutableCell tz = (MutableCell) this.first;
                /**
                 * The cell is written only when selection or composition differ from the value it
                 * holds. A value that differs in other fields but matches on these two is not
                 * stored.
                 */
                if (!RangeOps.same(editorValue.selection, ((EditorValue) tz.getValue()).selection) || !PredicateOps.equal(editorValue.composition, ((EditorValue) tz.getValue()).composition)) {
                    tz.setValue(editorValue);
                }
                return UnitValue.INSTANCE;
            case 25:
                AnnotatedType descriptor = (AnnotatedType) this.second;
                DescriptorHolder holder = (DescriptorHolder) this.first;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                DecodeConfig config = holder.config;
                Coroutines.checkDescriptor(holder, descriptor);
                int d = descriptor.elementCount();
                /**
                 * For each element, only its first AlternateNames annotation counts, and each of
                 * its names maps to the element's index.
                 */
                for (int i2 = 0; i2 < d; i2++) {
                    ArrayList annotations = new ArrayList<>();
                    for (Object annotation : descriptor.annotationsAt(i2)) {
                        if (annotation instanceof AlternateNames) {
                            annotations.add(annotation);
                        }
                    }
                    AlternateNames alternateNames = (AlternateNames) CollectionOps.firstOrNull(annotations);
                    String[] names = alternateNames != null ? alternateNames.names() : null;
                    if (names != null) {
                        for (String str4 : names) {
                            String kindLabel = PredicateOps.equal(descriptor.kind(), KindValues.ENUM) ? "enum value" : "property";
                            // A name already in the map is an error, even when it repeats within
                            // one element. For example, if elements 0 and 2 both list "id", the
                            // exception names element 2 and says the name already belongs to
                            // element 0.
                            if (linkedHashMap.containsKey(str4)) {
                                String message = "The suggested name '" + str4 + "' for " + kindLabel + " " + descriptor.nameAt(i2)
                                        + " is already one of the names for " + kindLabel + " "
                                        + descriptor.nameAt(((Number) MapOps.require(str4, linkedHashMap)).intValue()) + " in " + descriptor;
                                throw new DecodingException(ErrorMessages.format(-1, message, null, null, null));
                            }
                            linkedHashMap.put(str4, Integer.valueOf(i2));
                        }
                    }
                }
                /**
                 * When no element has alternate names, the shared empty map is returned instead of
                 * the new LinkedHashMap.
                 */
                return !linkedHashMap.isEmpty() ? linkedHashMap : EmptyMaps.EMPTY;
            case 26:
                ComposeFactories updateModifierLocalConsumer = (ComposeFactories) this.second;
                ValueRef valueRef = (ValueRef) this.first;
                NodeChain nodeChain = updateModifierLocalConsumer.nodes;
                /**
                 * The head's aggregate kinds gate the walk: when no node in the chain carries kind
                 * bit 8, the chain is not traversed.
                 */
                if ((nodeChain.head.aggregateKinds & 8) != 0) {
                    // Nodes are visited from start along child links. Each node carrying bit 8
                    // starts a walk over itself and its delegates.
                    for (Entity entity = nodeChain.start; entity != null; entity = entity.child) {
                        if ((entity.kindSet & 8) != 0) {
                            Entity entity2 = entity;
                            NodeVector nodeVector = null;
                            while (entity2 != null) {
                                // A PropertyNode that merges descendants replaces valueRef's
                                // config with a new merging config. Clearing and applying then act
                                // on whichever config valueRef holds at that point.
                                if (entity2 instanceof PropertyNode) {
                                    PropertyNode propertyNode = (PropertyNode) entity2;
                                    if (propertyNode.mergesDescendants()) {
                                        PropertyConfig propertyConfig = new PropertyConfig();
                                        valueRef.value = propertyConfig;
                                        propertyConfig.merging = true;
                                    }
                                    if (propertyNode.clearsProperties()) {
                                        ((PropertyConfig) valueRef.value).cleared = true;
                                    }
                                    propertyNode.applyProperties((PropertyReceiver) valueRef.value);
                                } else if ((entity2.kindSet & 8) != 0 && (entity2 instanceof ModifierBase)) {
                                    Entity entity3 = ((ModifierBase) entity2).firstDelegate;
                                    int i3 = 0;
                                    while (entity3 != null) {
                                        if ((entity3.kindSet & 8) != 0) {
                                            i3++;
                                            if (i3 == 1) {
                                                entity2 = entity3;
                                            } else {
                                                if (nodeVector == null) {
                                                    nodeVector = new NodeVector(0, new Entity[16]);
                                                }
                                                if (entity2 != null) {
                                                    nodeVector.add(entity2);
                                                    entity2 = null;
                                                }
                                                nodeVector.add(entity3);
                                            }
                                        }
                                        entity3 = entity3.next;
                                    }
                                    // A single matching delegate is visited directly instead of being queued.
                                    if (i3 == 1) {
                                        continue;
                                    }
                                }
                                // The next node comes off the vector, and the inner walk ends once
                                // this yields null.
                                entity2 = AppUtilsKt.popNode(nodeVector);
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 27:
                DerivedStateImpl derivedState = (DerivedStateImpl) this.second;
                ListState listState = (ListState) this.first;
                /**
                 * Tags 27 and 28 read the derived state's value and the list's or grid's current
                 * layout size. They pair the two in a SizedContent inside the new content object.
                 */
                ComponentHost hostView = (ComponentHost) derivedState.getValue();
                return new ListContent(listState, hostView, new SizedContent((Bounds) listState.layoutInfo.size.getValue(), hostView));
            case 28:
                DerivedStateImpl derivedState2 = (DerivedStateImpl) this.second;
                GridState gridState = (GridState) this.first;
                ContentHolder contentHolder = (ContentHolder) derivedState2.getValue();
                return new GridContent(gridState, contentHolder, new SizedContent((Bounds) gridState.layoutInfo.size.getValue(), contentHolder));
            /**
             * Any other tag builds a ScopedResult from the ScopeSpec in second, the shared empty
             * map and the RenderSpec in first.
             */
            default:
                ScopeSpec scopeSpec = (ScopeSpec) this.second;
                return new ScopedResult(scopeSpec, EmptyMaps.EMPTY, (RenderSpec) this.first);
