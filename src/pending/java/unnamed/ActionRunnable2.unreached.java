// data: kinds 0, 2-28 and default of unnamed/ActionRunnable2.java (an R8-merged Function0 of unrelated actions) and the kind-17 constructor, moved verbatim: nothing in the build constructs them and they need names of other versions that exist nowhere. Kept: kind 1 (J33: the export's create-document picker, calendula-backup-<date>.ics).
    public ActionRunnable2(SlotComposer stateA, ChangeTarget stateB, ProviderValues stateC, ConstructorMarker stateD) {
        // Tags this instance for the case-17 branch of the dispatch, where stateA is read as the
        // composer, stateB as the change target and stateC as the provider values it swaps in.
        this.kind = 17;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }


// ----
            case 0: {
                // Runs the cleanup action first, then takes one off the shared packed counter, but
                // only while the counter still carries the token's generation.
                CleanupAction action = (CleanupAction) stateA;
                CounterHolder holder = (CounterHolder) stateB;
                GenerationToken token = (GenerationToken) stateC;
                action.perform();
                AtomicInteger counter = (PackedCounter) holder.counter;
                int generation = token.generation;
                // compareAndSet retries whenever another thread changed the counter between get
                // and set. On a generation mismatch the unchanged value is written back, which
                // also ends the loop. Example: generation 3, current = (3 << 27) | 5 becomes (3 <<
                // 27) | 4.
                while (true) {
                    int current = counter.get();
                    // decrement only while bits 27..30 still hold this generation
                    if (counter.compareAndSet(current, ((current >>> 27) & 15) == generation ? current - 1 : current)) {
                        return unitValue;
                    }
                }
            }


// ----
            // The value is written before the flag is raised.
            case 2: {
                ((MutableValueState) stateB).setValue(((EditorSnapshot) ((ValueState) stateA).getValue()).current);
                ((MutableValueState) stateC).setValue(Boolean.TRUE);
                return unitValue;
            }

            /**
             * Only an active controller launches the toggle task and clears the stateC flag. An
             * inactive one leaves both untouched and just returns unit.
             */
            case 3: {
                ToggleController controller = (ToggleController) stateA;
                if (controller.isActive()) {
                    RingModeResolver.launch((TaskScope) stateB, null, null, new ToggleTask(controller, null, (byte) 0), 3);
                    ((MutableValueState) stateC).setValue(Boolean.FALSE);
                }
                return unitValue;
            }

            /**
             * Resolves the bounds to bring into view from the node, the layer coordinator and the
             * bounds source. Null bounds return null without touching the container.
             */
            case 4: {
                BringIntoViewNode node = (BringIntoViewNode) stateA;
                RectFloat bounds = BringIntoViewNode.resolveBounds(node, (LayerCoordinator) stateB, (BoundsSource) stateC);
                if (bounds != null) {
                    ScrollContainerNode container = node.container;
                    // A packed measured size of -1 is taken as the container not yet being placed,
                    // so the check fails with that message instead of computing an offset.
                    if (PackedSize.isEqual(container.measuredSize, -1L)) {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // flips the sign bit of both packed coordinates
                    return bounds.translate(container.relocationOffset(bounds, container.viewportSize(), 0L) ^ 0x8000000080000000L);
                }
                return null;
            }

            /**
             * Both writes go to the controller's holder: the selection through its observable
             * state, the preset data as a plain field.
             */
            case 5: {
                PresetController controller = (PresetController) stateA;
                PresetHolder holder = controller.holder;
                holder.selected.setValue((PresetSelection) stateB);
                holder.preset = (PresetData) stateC;
                return unitValue;
            }

            /**
             * Runs the content slot synchronously before launching the suspend action from stateC
             * in the task scope.
             */
            case 6: {
                ((ContentSlot) stateA).run();
                RingModeResolver.launch((TaskScope) stateB, null, null, new SuspendBlock((SuspendAction) stateC, null, (byte) 2), 3);
                return unitValue;
            }

            /**
             * Raises the settings flag before launching the suspend action, so the flag is already
             * set when the launch is issued.
             */
            case 7: {
                SettingsScreenKt.setFlag((MutableValueState) stateB, true);
                RingModeResolver.launch((TaskScope) stateA, null, null, new SuspendBlock((SuspendAction) stateC, null, (byte) 3), 3);
                return unitValue;
            }

            /**
             * Picks the entry after the last visibility on the stateC stack and hands it to the
             * callback, wrapping around. Example: list [A, B, C] with current C gives (2 + 1) % 3
             * = 0, so A. A current not in the list gives the first entry, and an empty list passes
             * the current one unchanged.
             */
            case 8: {
                ComposableFunction callback = (ComposableFunction) stateA;
                List list = (List) stateB;
                CalendarVisibility current = (CalendarVisibility) CollectionOps.last((List) ((MutableValueState) stateC).getValue());
                ProvidableState defaultState = SubtitleFormatter.DEFAULT;
                // advance to the entry after the current one, wrapping around
                if (!list.isEmpty()) {
                    int index = list.indexOf(current);
                    if (index < 0) {
                        current = (CalendarVisibility) CollectionOps.first(list);
                    } else {
                        current = (CalendarVisibility) list.get((index + 1) % list.size());
                    }
                }
                callback.invoke(current);
                return unitValue;
            }

            /**
             * Counts one more step and records whether the top of the stack was Day. The last
             * entry is read before dropLast pops it; reversing the two would test the new top
             * instead.
             */
            case 9: {
                StepCounter counter = (StepCounter) stateA;
                MutableValueState stack = (MutableValueState) stateB;
                counter.setCount(counter.getCount() + 1);
                ((MutableValueState) stateC).setValue(CollectionOps.last((List) stack.getValue()) == CalendarVisibility.Day);
                stack.setValue(CollectionOps.dropLast(1, (List) stack.getValue()));
                return unitValue;
            }

            /**
             * A non-null string cancels the repository's job and leaves the link state alone. A
             * null string only clears the link state.
             */
            case 10: {
                String str = (String) stateA;
                ShareLinkRepository repository = (ShareLinkRepository) stateB;
                MutableValueState linkState = (MutableValueState) stateC;
                if (str != null) {
                    repository.job.cancel(null);
                } else {
                    linkState.setValue(null);
                }
                return unitValue;
            }

            /**
             * Always clears stateB, but stores the ids only when none are stored yet, so the first
             * ids set win over later ones.
             */
            case 11: {
                long[] ids = (long[]) stateA;
                ((MutableValueState) stateB).setValue(null);
                MutableValueState idsState = (MutableValueState) stateC;
                if (((long[]) idsState.getValue()) == null) {
                    idsState.setValue(ids);
                }
                return unitValue;
            }

            /**
             * Interpolates a Dp value between the entries at the pager's fractional position.
             * Example: page 2 with offset 0.25 gives position 2.25 and index 2, so it lerps
             * values[2] toward values[3] at 0.25.
             */
            case 12: {
                PagerPosition pager = (PagerPosition) stateA;
                IndexedValues values = (IndexedValues) stateB;
                ValueState fallback = (MutableValueState) stateC;
                float page = pager.page();
                float position = pager.pageOffset() + page;
                int index = (int) ((float) Math.floor(position));
                DpValue current = (DpValue) values.get(index);
                DpValue next = (DpValue) values.get(index + 1);
                // A missing neighbour is replaced by the other one, and the fallback state is used
                // only when both are missing. Adding 0.0F turns a -0.0 result into 0.0.
                float interpolated = TextFormatter.lerp(
                        current != null ? current.value : next != null ? next.value : ((DpValue) fallback.getValue()).value,
                        next != null ? next.value : current != null ? current.value : ((DpValue) fallback.getValue()).value,
                        position - index) + 0.0F;
                return new DpValue(interpolated);
            }

            case 13: {
                ScrollContainerNode container = (ScrollContainerNode) stateA;
                ResultHolder result = (ResultHolder) stateB;
                ScrollInput input = (ScrollInput) stateC;
                RequestQueue requests = container.requests;
                // resume the queued requests from the end while their bounds are already visible
                while (true) {
                    ItemVector items = requests.items;
                    int size = items.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        Errors.noSuchElement("MutableVector is empty.");
                        return null;
                    }
                    // Points at the last queued request, the one most recently added.
                    size--;
                    RectFloat bounds = (RectFloat) ((ViewRequest) items.content[size]).bounds.run();
                    boolean visible;
                    if (bounds == null) {
                        visible = true;
                    } else {
                        visible = ScrollContainerNode.isVisible(container, bounds, 0L, 0L, 3);
                    }
                    if (!visible) {
                        break;
                    }
                    // Removes the same last request that was just checked, then resumes its
                    // continuation with unit.
                    ItemVector remaining = requests.items;
                    ((ViewRequest) remaining.removeAt(remaining.size - 1)).continuation.resume(unitValue);
                }
                // Focus tracking stops once the focused bounds are visible inside the container;
                // while they aren't, the flag stays on for later passes.
                if (container.trackingFocus) {
                    RectFloat focused = (RectFloat) container.focusedBounds.run();
                    if (focused != null && ScrollContainerNode.isVisible(container, focused, 0L, 0L, 3)) {
                        container.trackingFocus = false;
                    }
                }
                // The scroll target is computed after the visible requests were resumed and is
                // handed back through the result holder.
                result.value = container.computeTarget(input, 0L);
                return unitValue;
            }

            /**
             * Writes the key and value through the writer and always reports TRUE.
             */
            case 14:
                ((KeyValueWriter) stateA).write((String) stateB, (String) stateC);
                return Boolean.TRUE;

            /**
             * getClass() makes a null context throw NullPointerException before the permission
             * check. With WRITE_CALENDAR granted, the pending slot in stateC runs; otherwise the
             * launcher asks for that permission.
             */
            case 15: {
                ((Context) stateA).getClass();
                if (UiUtils.hasPermission((Context) stateA, "android.permission.WRITE_CALENDAR")) {
                    ValueState pending = (MutableValueState) stateC;
                    ((ContentSlot) pending.getValue()).run();
                } else {
                    ((ResultLauncher) stateB).launch("android.permission.WRITE_CALENDAR");
                }
                return unitValue;
            }

            /**
             * Same permission gate as case 15, but a granted permission lets the screen scope
             * proceed and the launcher comes from stateC.
             */
            case 16: {
                ((Context) stateA).getClass();
                if (UiUtils.hasPermission((Context) stateA, "android.permission.WRITE_CALENDAR")) {
                    ((ScreenScope) stateB).proceed();
                } else {
                    ((ResultLauncher) stateC).launch("android.permission.WRITE_CALENDAR");
                }
                return unitValue;
            }

            /**
             * Applies the composer's changes against a temporary target and provider values, with
             * the change list disabled and with node info and pending scopes hidden.
             */
            case 17: {
                SlotComposer composer = (SlotComposer) stateA;
                ContentModifier changeList = composer.changeList;
                ChangeTarget previousTarget = changeList.target;
                try {
                    changeList.target = (ChangeTarget) stateB;
                    ProviderValues previousUpdates = composer.providerUpdates;
                    int[] nodeInfoValues = composer.nodeInfo;
                    ScopeSet scopes = composer.pendingScopes;
                    // Nulling these means applyChanges sees no node info or pending scopes. The
                    // saved values are put back in the finally blocks even if applyChanges throws.
                    composer.nodeInfo = null;
                    composer.pendingScopes = null;
                    try {
                        composer.providerUpdates = (ProviderValues) stateC;
                        boolean wasEnabled = changeList.enabled;
                        try {
                            changeList.enabled = false;
                            composer.applyChanges(null, null);
                        } finally {
                            changeList.enabled = wasEnabled;
                        }
                    } finally {
                        composer.providerUpdates = previousUpdates;
                        composer.nodeInfo = nodeInfoValues;
                        composer.pendingScopes = scopes;
                    }
                } finally {
                    // The nested finally blocks restore the fields in reverse order of setting, so
                    // the target is restored last and always.
                    changeList.target = previousTarget;
                }
                return unitValue;
            }

            /**
             * Unregisters the network callback only when the holder says it was registered;
             * otherwise nothing happens.
             */
            case 18: {
                BoolHolder registered = (BoolHolder) stateA;
                if (registered.value) {
                    WorkLogger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister callback");
                    ((ConnectivityManager) stateB).unregisterNetworkCallback((ConstraintNetworkCallback) stateC);
                }
                return unitValue;
            }

            /**
             * Updates the cursor only when the packed selection differs from the last one seen,
             * then always refreshes the composition and text.
             */
            case 19: {
                SelectionTracker tracker = (SelectionTracker) stateA;
                TextSnapshot snapshot = (TextSnapshot) stateB;
                EditResult edit = (EditResult) stateC;
                PackedRange previous = tracker.lastSelection;
                long selection = snapshot.selection;
                if (previous == null ? true : !PackedRange.isSame(previous.packed, selection)) {
                    int cursor;
                    if (previous != null) {
                        int rangeOrigin = PackedRange.ORIGIN;
                        // The selection packs two ints: the high 32 bits and the low 32 bits,
                        // masked with 4294967295L. Example: previous (2, 5) and new (3, 5) keeps
                        // cursor 3, while new (2, 7) moves the cursor to 7.
                        cursor = (int) (selection >> 32);
                        long old = previous.packed;
                        // keep the start only when it moved while the end stayed put
                        if (cursor == (int) (old >> 32) || (int) (selection & 4294967295L) != (int) (old & 4294967295L)) {
                            int resetOrigin = PackedRange.ORIGIN;
                            cursor = (int) (selection & 4294967295L);
                        }
                    } else {
                        int rangeOrigin = PackedRange.ORIGIN;
                        cursor = (int) (selection & 4294967295L);
                    }
                    tracker.cursor.setCount(cursor);
                    tracker.lastSelection = new PackedRange(selection);
                }
                // A null edit clears the stored composition.
                CompositionRange composition = edit != null ? edit.composition : null;
                tracker.composition = composition;
                StyledText text;
                String plain;
                // The plain text comes from the edit when it has styled text with a plain string;
                // otherwise it falls back to the snapshot's plain text.
                if (edit == null || (text = edit.text) == null || (plain = text.plain) == null) {
                    plain = snapshot.text.plain;
                }
                tracker.text.setValue(plain);
                return unitValue;
            }

            /**
             * Builds the pager configuration from the current page content, the page callback and
             * the slot's result read as an int.
             */
            case 20: {
                ValueState content = (MutableValueState) stateA;
                ValueState onPage = (MutableValueState) stateB;
                ContentSlot fp = (ContentSlot) stateC;
                return new PagerConfig(
                    (PageContent) content.getValue(),
                    (ComposableFunction) onPage.getValue(),
                    ((Number) fp.run()).intValue()
                );
            }

            /**
             * The measure context pairs the parent's current layout metrics with the derived item
             * content; both are read at call time.
             */
            case 21: {
                DerivedStateImpl derivedStateImpl = (DerivedStateImpl) stateA;
                ListLayoutScope scope = (ListLayoutScope) stateB;
                ItemProvider provider = (ItemProvider) stateC;
                ItemContent content = (ItemContent) derivedStateImpl.getValue();
                MeasureContext measureContext = new MeasureContext((LayoutMetrics) scope.parent.measureState.getValue(), content);
                return new MeasuredList(
                    scope,
                    content,
                    provider,
                    measureContext
                );
            }

            /**
             * Finds or creates the tracker entry for the key, creating the registry's store on
             * first use. The entry is marked fresh before stateA is invoked with it and the key.
             */
            case 22: {
                ValueRef ref = (ValueRef) stateB;
                TrackerKey key = (TrackerKey) stateC;
                TrackerRegistry registry = (TrackerRegistry) ref.element;
                KeyedStore entries = registry.entries;
                if (entries == null) {
                    long[] emptyLongs = EmptyArrays.EMPTY_LONGS;
                    entries = new KeyedStore();
                    registry.entries = entries;
                }
                Object existing = entries.get(key);
                if (existing == null) {
                    existing = new TrackerEntry(registry, key);
                    entries.put(key, existing);
                }
                TrackerEntry entry = (TrackerEntry) existing;
                entry.stale = false;
                ((ContentLambda4) stateA).invoke(entry, key);
                return unitValue;
            }

            /**
             * While the stateC flag is true the animated offset's current value is used; otherwise
             * the drag preview's offset.
             */
            case 23:
                return new PackedOffset(((Boolean) ((MutableValueState) stateC).getValue()).booleanValue() ? ((PackedOffset) ((AnimatedOffset) stateA).current()).packed : ((DragPreview) stateB).offset);

            /**
             * Decides whether the event is the one being dragged or dropped. A null layout gives
             * false. A pending id equal to the event's id gives true, and so does a busy active
             * preview whose target date is in the dates and whose event matches.
             */
            case 24: {
                SegmentLayoutState layout = (SegmentLayoutState) stateA;
                CountdownEvent event = (CountdownEvent) stateB;
                List dates = (List) stateC;
                boolean matches = false;
                if (layout != null) {
                    Long pendingId = (Long) layout.pendingState.getValue();
                    long eventId = event.id;
                    if (pendingId == null || pendingId.longValue() != eventId) {
                        DragPreview active = layout.getResult();
                        boolean matchesActive;
                        if (active != null) {
                            DragPreview shown = null;
                            if ((Boolean) layout.busyState.getValue()) {
                                shown = active;
                            }
                            if (shown != null && dates != null && CollectionOps.contains(dates, shown.targetDate)) {
                                matchesActive = EventMatcher.isSame(event, shown.event);
                            } else {
                                matchesActive = false;
                            }
                        } else {
                            matchesActive = false;
                        }
                        if (!matchesActive) {
                            List records = layout.getItems();
                            if (records != null && !records.isEmpty()) {
                                Iterator iterator = records.iterator();
                                DropRecord record;
                                boolean cancelled;
                                DragPreview preview;
                                CountdownEvent recorded;
                                // Scans the drop records until one qualifies. Cancelled records
                                // are skipped; a record qualifies by equal event id, or by having
                                // a target, a date in the dates and a matching event. Running out
                                // of records returns false.
                                do {
                                    if (!iterator.hasNext()) {
                                        return matches;
                                    }
                                    record = (DropRecord) iterator.next();
                                    cancelled = record.cancelled;
                                    preview = record.preview;
                                    recorded = preview.event;
                                } while (cancelled || recorded.id != event.id && (record.target == null || dates == null
                                        || !CollectionOps.contains(dates, preview.targetDate) || !EventMatcher.isSame(event, recorded)));
                                matches = true;
                            }
                        } else {
                            matches = true;
                        }
                    } else {
                        matches = true;
                    }
                }
                return matches;
            }

            /**
             * Lets the block fill the shared store, then copies its shape, clip and outline into
             * the coordinator only when one of them differs.
             */
            case 25: {
                ComposableFunction block = (ComposableFunction) stateA;
                LayerCoordinator coordinator = (LayerCoordinator) stateB;
                BoolHolder outlineChanged = (BoolHolder) stateC;
                WidgetStore widgetStore = LayerCoordinator.SHARED_SCOPE;
                block.invoke(widgetStore);
                boolean sameShape = PredicateOps.equal(coordinator.shape, widgetStore.shape);
                boolean clipChanged = coordinator.clip != widgetStore.clip;
                ShapeOutline outline = widgetStore.shape.createOutline(widgetStore.size, widgetStore.layoutDirection, widgetStore.density);
                widgetStore.outline = outline;
                boolean sameBounds = PredicateOps.equal(coordinator.outlineBounds, outline != null ? outline.bounds() : null);
                // The flag reports only an outline bounds change, not a shape or clip change.
                outlineChanged.value = !sameBounds;
                if (!sameShape || clipChanged || !sameBounds) {
                    coordinator.shape = widgetStore.shape;
                    coordinator.clip = widgetStore.clip;
                    ShapeOutline currentOutline = widgetStore.outline;
                    // Rounded bounds default to ZERO and are replaced by the outline bounds
                    // rounded through UiUtils.roundOut when an outline with bounds exists.
                    RectFloat rounded = RectFloat.ZERO;
                    RectFloat outlineBounds = currentOutline != null ? currentOutline.bounds() : null;
                    if (outlineBounds == null) {
                        outlineBounds = rounded;
                    }
                    coordinator.outlineBounds = outlineBounds;
                    ShapeOutline latestOutline = widgetStore.outline;
                    if (latestOutline != null) {
                        RectFloat latestBounds = latestOutline.bounds();
                        if (latestBounds != null) {
                            IntBounds snapped = UiUtils.roundOut(latestBounds);
                            rounded = new RectFloat(snapped.left, snapped.top, snapped.right, snapped.bottom);
                        }
                    }
                    coordinator.roundedBounds = rounded;
                    // Invalidation is skipped on the first pass, before boundsReady is set. After
                    // that it happens when the clip toggled, or when clipping is on and the shape
                    // changed.
                    if (coordinator.boundsReady && (clipChanged || coordinator.clip && !sameShape)) {
                        coordinator.owner.invalidate();
                    }
                }
                coordinator.boundsReady = true;
                return unitValue;
            }

            /**
             * Raises the flag, reports TRUE to the callback, then runs the slot, in that order.
             */
            case 26: {
                ((MutableValueState) stateC).setValue(Boolean.TRUE);
                ((ValueCallback) stateA).invoke(Boolean.TRUE);
                ((ContentSlot) stateB).run();
                return unitValue;
            }

            /**
             * Launches the context task for the worker in the given scope and returns at once.
             */
            case 27: {
                RingModeResolver.launch((TaskScope) stateA, null, null, new ContextTask((BackgroundWorker) stateB, (Context) stateC, null, (byte) 13), 3);
                return unitValue;
            }

            /**
             * Scrolls to the anchor when one is given, then pages the headers after the last
             * visible one.
             */
            case 28: {
                TimelineAnchor anchor = (TimelineAnchor) stateA;
                TimelineState timeline = (TimelineState) stateB;
                HeaderSource source = (HeaderSource) stateC;
                if (anchor != null) {
                    timeline.scrollBy(timeline.positionOf(anchor) - timeline.offset);
                }
                List visible = UiUtils.collectHeaders(timeline, null, timeline.offset, null);
                HeaderItem lastHeader = (HeaderItem) CollectionOps.lastOrNull(visible);
                Integer lastPosition = null;
                if (lastHeader != null) {
                    lastPosition = lastHeader.position;
                }
                List headers = source.headersFrom(lastPosition);
                // The first fetched header takes the last visible header's position, so the new
                // page continues where the visible list ends. The rest follow unchanged.
                if (lastPosition != null && !headers.isEmpty()) {
                    HeaderItem firstHeader = (HeaderItem) CollectionOps.first(headers);
                    List rest = CollectionOps.drop(headers, 1);
                    int index = firstHeader.index;
                    DayLabel label = firstHeader.label;
                    firstHeader.getClass();
                    headers = CollectionOps.concat(ListUtils.listOf(new HeaderItem(index, label, lastPosition)), rest);
                }
                return new HeaderPage(CollectionOps.concat(visible, headers), source.cursor());
            }

            /**
             * Kinds without their own case land here: a non-null number is multiplied by the step
             * and passed on. Example: 3 with step 24 passes 72. A null number does nothing.
             */
            default: {
                Integer num = (Integer) stateA;
                if (num != null) {
                    ((ComposableFunction) stateB).invoke(Integer.valueOf(num.intValue() * ((StepSize) stateC).step));
                }
                return unitValue;
            }
