// tasks: kinds of SwitchTask.java (an R8-merged Function0) that no job uses (J33 keeps kind 1, the export file picker; J10 kinds 21 and 22, the special-dates switches) and that need names existing nowhere; moved verbatim, they wait here.
        // SwitchTask.java a(): switch (this.kind)
            case 0:
                ((lp) this.first).a();
                AtomicInteger counter = (no) ((mp) this.second).c;
                int expectedTag = ((ix2) this.third).f;
                int current;
                // Decrement only while the tag held in bits 27-30 matches.
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, ((current >>> 27) & 15) == expectedTag ? current - 1 : current));
                return l34.a;
            case 2:
                pz3 target = (pz3) this.first;
                be0 coroutineScope = (be0) this.second;
                MutableState mutableState = (MutableState) this.third;
                /**
                 * Case 2 only launches and resets the state to false when target.b() is true;
                 * otherwise it does nothing.
                 */
                if (target.b()) {
                    ResultParser.launchDefault(coroutineScope, null, null, new qr(target, null, 0), 3);
                    mutableState.setValue(Boolean.FALSE);
                }
                return l34.a;
            case 3:
                du node = (du) this.first;
                uw2 bounds = du.Q0(node, (kf2) this.second, (s1) this.third);
                Object bringResult = null;
                /**
                 * With no bounds, null is returned. Otherwise, flipping both sign bits negates
                 * both packed floats, so an offset of (1f, -2f) becomes (-1f, 2f) before it is
                 * passed to bounds.i.
                 */
                if (bounds != null) {
                    CalendarSyncScope calendarSyncScope = node.t;
                    if (PackedSize.equalsPacked(calendarSyncScope.A, -1L)) {
                        mj1.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flip the sign bits of both packed coordinates.
                    bringResult = bounds.i(calendarSyncScope.U0(bounds, calendarSyncScope.R0(), 0L) ^ 0x8000000080000000L);
                }
                return bringResult;
            case 4:
                long[] values = (long[]) this.first;
                MutableState firstState = (MutableState) this.second;
                MutableState secondState = (MutableState) this.third;
                /**
                 * Both states receive the same array, the first before the second.
                 */
                firstState.setValue(values);
                secondState.setValue(values);
                return l34.a;
            case 5:
                CalendarSyncScope syncScope = (CalendarSyncScope) this.first;
                CalendarEventSource eventSource = (CalendarEventSource) this.second;
                CalendarImportRequest calendarImportRequest = (CalendarImportRequest) this.third;
                Object unit = l34.a;
                wt pendingRequests = syncScope.y;
                /**
                 * Requests are taken from the end of the vector, so the most recently added is
                 * handled first. Each one whose bounds are null or pass S0 is removed and resumed
                 * with the unit value. The loop stops at an empty vector or at the first request
                 * whose bounds fail S0.
                 */
                while (true) {
                    ad2 requests = pendingRequests.a;
                    int size = requests.h;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        Errors.l("MutableVector is empty.");
                        return null;
                    }
                    uw2 requestBounds = (uw2) ((tb0) requests.f[size - 1]).a.a();
                    if (requestBounds == null ? false : !CalendarSyncScope.S0(syncScope, requestBounds, 0L, 0L, 3)) {
                        break;
                    }
                    ad2 remaining = pendingRequests.a;
                    ((tb0) remaining.k(remaining.h - 1)).b.f(unit);
                }
                /**
                 * The z flag is cleared only when the current visible bounds exist and pass the
                 * same S0 check.
                 */
                if (syncScope.z) {
                    uw2 visibleBounds = (uw2) syncScope.x.a();
                    if (visibleBounds != null && CalendarSyncScope.S0(syncScope, visibleBounds, 0L, 0L, 3)) {
                        syncScope.z = false;
                    }
                }
                /**
                 * The event source's e is recomputed on every call, whatever the loop above did.
                 */
                eventSource.e = CalendarSyncScope.Q0(syncScope, calendarImportRequest, 0L);
                return unit;
            case 6:
                cl0 it = (cl0) this.first;
                lm3 rememberViewModelState = (MutableState) this.second;
                tm2 constantValue = (tm2) this.third;
                bl0 currentValue = (bl0) rememberViewModelState.getValue();
                /**
                 * The progress is 1 when an al0 value has b at or past a, and -1 when b is before
                 * a. Any other value, null included since instanceof fails, gives 0.
                 */
                int progress = -1;
                if (currentValue instanceof al0) {
                    if (((al0) currentValue).b.compareTo(((al0) currentValue).a) >= 0) {
                        progress = 1;
                    }
                } else {
                    progress = 0;
                }
                constantValue.i(progress);
                pm3 dateFlow = it.c;
                CalendarDay calendarDay = UiHelpersKt.fromTimestamp(DayFormatter.defaultStyle.q(), it.b).a();
                dateFlow.l(null, calendarDay);
                return l34.a;
            case 7:
                DayPredicate block = (DayPredicate) this.first;
                lx0 viewModel = (lx0) this.second;
                DayPredicate predicate = (DayPredicate) this.third;
                s1 actionFn = new s1(26, viewModel, predicate);
                block.invoke(actionFn);
                return l34.a;
            case 8:
                Context context = (Context) this.first;
                mz0 permissionViewModel = (mz0) this.second;
                h12 permissionLauncher = (h12) this.third;
                /**
                 * A result of 0 takes the update path; any other result launches the
                 * WRITE_CALENDAR request through the launcher.
                 */
                if (AgendaUiUtils.checkPermissionGranted(context, "android.permission.WRITE_CALENDAR") == 0) {
                    permissionViewModel.updateStatus();
                } else {
                    permissionLauncher.N("android.permission.WRITE_CALENDAR");
                }
                return l34.a;
            case 9:
                MutableState dialogVisible = (MutableState) this.first;
                lm3 currentPresetType = (MutableState) this.second;
                MutableState onSelectPreset = (MutableState) this.third;
                dialogVisible.setValue(Boolean.FALSE);
                /**
                 * The dialog is hidden first. The preset falls back to Never only when no preset
                 * type is chosen.
                 */
                if ((String) currentPresetType.getValue() == null) {
                    onSelectPreset.setValue(bx2.Never);
                }
                return l34.a;
            case 10:
                xa1 composer = (xa1) this.first;
                c20 providers = (c20) this.second;
                ki3 group = (ki3) this.third;
                /**
                 * Case 10 saves holder.b, composer.G, o, v and holder.e, swaps in new values, and
                 * restores them in nested finally blocks in reverse order. The composer is left as
                 * it was whether the body completes or throws.
                 */
                l90 holder = composer.M;
                c20 savedProviders = holder.b;
                try {
                    holder.b = providers;
                    ki3 savedGroup = composer.G;
                    int[] savedNodeCounts = composer.o;
                    yb2 savedScope = composer.v;
                    // The node counts and scope are null for the duration of the body and come
                    // back in the middle finally block.
                    composer.o = null;
                    composer.v = null;
                    try {
                        composer.G = group;
                        boolean savedFlag = holder.e;
                        try {
                            holder.e = false;
                            throw null;
                        } finally {
                            holder.e = savedFlag;
                        }
                    } finally {
                        composer.G = savedGroup;
                        composer.o = savedNodeCounts;
                        composer.v = savedScope;
                    }
                } finally {
                    holder.b = savedProviders;
                }
            case 11:
                gx2 controller = (gx2) this.first;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                zi1 networkCallback = (zi1) this.third;
                /**
                 * The network callback is unregistered only when controller.f is true; otherwise
                 * the manager is not called.
                 */
                if (controller.f) {
                    vz1.f().c(ec4.a, "NetworkRequestConstraintController unregister callback");
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
                return l34.a;
            case 12:
                zn0 currentState = (zn0) this.first;
                nu1 itemProvider = (nu1) this.second;
                hs1 lazyItemScope = (hs1) this.third;
                xt1 currentMessage = (xt1) currentState.getValue();
                bl1 focusRequester = (bl1) itemProvider.e.f.getValue();
                tc keyMapping = new tc(focusRequester, currentMessage);
                return new yt1(itemProvider, currentMessage, lazyItemScope, keyMapping);
            case 13:
                Function2 content = (Function2) this.first;
                kx2 subcomposeOwner = (kx2) this.second;
                bf1 args = (bf1) this.third;
                l02 layoutState = (l02) subcomposeOwner.f;
                sc2 scopes = layoutState.r;
                /**
                 * The scopes map is created on first use and stored on the layout state. Each args
                 * key then gets one entry that later calls reuse.
                 */
                if (scopes == null) {
                    long[] emptyGroup = l53.a;
                    scopes = new sc2();
                    layoutState.r = scopes;
                }
                Object entry = scopes.g(args);
                if (entry == null) {
                    entry = new k02(layoutState);
                    scopes.m(args, entry);
                }
                k02 itemScope = (k02) entry;
                /**
                 * The entry's f flag is reset to false on every call, before content runs with it.
                 */
                itemScope.f = false;
                content.h(itemScope, args);
                return l34.a;
            case 14:
                DayPredicate evaluate = (DayPredicate) this.first;
                kf2 coordinator = (kf2) this.second;
                gx2 formatChanges = (gx2) this.third;
                uw2 emptyBounds = uw2.e;
                t03 textStringSimpleBuilder = kf2.d0;
                /**
                 * The evaluate block fills the shared builder first. Its shape, clip flag and
                 * outline bounds are then compared with the coordinator's Q, S and R, with uw2.e
                 * standing in when there is no outline.
                 */
                evaluate.invoke(textStringSimpleBuilder);
                boolean shapeUnchanged = ResultParser.q(coordinator.Q, textStringSimpleBuilder.r);
                boolean clipChanged = coordinator.S != textStringSimpleBuilder.s;
                w82 outline = textStringSimpleBuilder.r.a(textStringSimpleBuilder.t, textStringSimpleBuilder.w, textStringSimpleBuilder.v);
                textStringSimpleBuilder.y = outline;
                uw2 outlineBounds;
                if (outline == null || (outlineBounds = outline.w()) == null) {
                    outlineBounds = emptyBounds;
                }
                boolean boundsUnchanged = ResultParser.q(coordinator.R, outlineBounds);
                /**
                 * The change flag reflects the bounds comparison alone; shape and clip changes do
                 * not set it.
                 */
                formatChanges.f = !boundsUnchanged;
                /**
                 * The coordinator's fields are copied only when at least one of the three
                 * comparisons differs.
                 */
                if (!shapeUnchanged || clipChanged || !boundsUnchanged) {
                    coordinator.Q = textStringSimpleBuilder.r;
                    coordinator.S = textStringSimpleBuilder.s;
                    uw2 newBounds = emptyBounds;
                    w82 currentOutline = textStringSimpleBuilder.y;
                    if (currentOutline != null) {
                        uw2 candidate = currentOutline.w();
                        if (candidate != null) {
                            newBounds = candidate;
                        }
                    }
                    coordinator.R = newBounds;
                    // H() runs only when T is already true, so the first pass, which sets T
                    // afterwards, never triggers it. It then also needs a clip change, or clipping
                    // on with a changed shape.
                    if (coordinator.T && (clipChanged || coordinator.S && !shapeUnchanged)) {
                        coordinator.z.H();
                    }
                }
                coordinator.T = true;
                return l34.a;
            case 15:
                sa1 startDate = (sa1) this.first;
                oi3 calendar = (oi3) this.second;
                mk2 provider = (mk2) this.third;
                if (startDate != null) {
                    // When a start date is given, the calendar is shifted by its index minus t
                    // before the items are read.
                    calendar.a(calendar.c(startDate) - calendar.t);
                }
                List items = CloseUtils.j(calendar, null, calendar.t, null);
                d90 lastItem = (d90) CollectionOps.x0(items);
                Integer lastKey = lastItem != null ? lastItem.b : null;
                List nextItems = provider.a(lastKey);
                /**
                 * The head of the next chunk is replaced by a d90 carrying its a field and the
                 * last key of the current items. For example, items ending at key 7 and next items
                 * [h, x, y] give [d90(h.a, null, 7), x, y].
                 */
                if (lastKey != null && !nextItems.isEmpty()) {
                    d90 head = (d90) CollectionOps.q0(nextItems);
                    List rest = CollectionOps.o0(nextItems, 1);
                    nextItems = CollectionOps.z0(CollectionUtils.K(new d90(head.a, null, lastKey)), rest);
                }
                return new b90(CollectionOps.z0(items, nextItems), provider.f());
            case 16:
                DayPredicate selectionHandler = (DayPredicate) this.first;
                Object selectedItem = this.second;
                Function0 afterSelection = (Function0) this.third;
                /**
                 * The handler runs before the follow-up callback; case 18 keeps the same order for
                 * dates.
                 */
                selectionHandler.invoke(selectedItem);
                afterSelection.a();
                return l34.a;
            case 17:
                Integer amount = (Integer) this.first;
                DayPredicate onValueChanged = (DayPredicate) this.second;
                vy2 symbol = (vy2) this.third;
                if (amount != null) {
                    // A null amount skips the callback. Otherwise the amount is scaled by
                    // symbol.f, so 3 with f 60 passes 180; the int product wraps on overflow.
                    onValueChanged.invoke(Integer.valueOf(amount.intValue() * symbol.f));
                }
                return l34.a;
            case 18:
                DayPredicate dateHandler = (DayPredicate) this.first;
                i4 dateSelected = (i4) this.second;
                Function0 afterDate = (Function0) this.third;
                dateHandler.invoke(dateSelected);
                afterDate.a();
                return l34.a;
            case 19:
                Context appContext = (Context) this.first;
                String password = (String) this.second;
                MutableState selectedFiles = (MutableState) this.third;
                /**
                 * The password is applied, then CloseUtils.m runs, and only then is the file
                 * selection cleared.
                 */
                qw.e0(appContext, password);
                CloseUtils.m(appContext);
                selectedFiles.setValue(null);
                return l34.a;
            case 20:
                Function0 startAction = (Function0) this.first;
                lm3 dashPathEffect = (lm3) this.second;
                MutableState hasHomeProject = (MutableState) this.third;
                /**
                 * When the a flag is set, only hasHomeProject is marked true and startAction does
                 * not run.
                 */
                if (((sl3) dashPathEffect.getValue()).a) {
                    hasHomeProject.setValue(Boolean.TRUE);
                } else {
                    startAction.a();
                }
                return l34.a;
            case 23:
                p8 checkboxSize = (p8) this.first;
                mn0 toPx = (mn0) this.second;
                lm3 boundsState = (MutableState) this.third;
                long packedSize = pw3.s(checkboxSize);
                float width = toPx.B(Float.intBitsToFloat((int) (packedSize >> 32)));
                /**
                 * Width comes from the high 32 bits and height from the low 32. When repacking,
                 * the mask on the height bits stops a negative float's sign from filling the high
                 * half as it widens to long.
                 */
                float height = toPx.B(Float.intBitsToFloat((int) (packedSize & 4294967295L)));
                // Pack both scaled values back into one long: width high, height low.
                long scaledSize = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
                return ((uw2) boundsState.getValue()).a(scaledSize);
            case 24:
                View view = (s) this.first;
                qc attachListener = (qc) this.second;
                sw2 listener = (sw2) this.third;
                /**
                 * Both the attach listener and the registered listener are removed, so neither
                 * outlives this call.
                 */
                view.removeOnAttachStateChangeListener(attachListener);
                EventSource.u(view).a.remove(listener);
                return l34.a;
            case 25:
                z84 picker = (z84) this.first;
                lm3 pickerState = (MutableState) this.second;
                tm2 pickerProgress = (tm2) this.third;
                w84 pickerValue = (w84) pickerState.getValue();
                int pickerStatus = -1;
                /**
                 * Case 25 uses the same -1, 0, 1 status rule as case 6, applied to the picker
                 * state.
                 */
                if (pickerValue instanceof v84) {
                    if (((v84) pickerValue).b.compareTo(((v84) pickerValue).a) >= 0) {
                        pickerStatus = 1;
                    }
                } else {
                    pickerStatus = 0;
                }
                pickerProgress.i(pickerStatus);
                pm3 selectedDateFlow = picker.e;
                CalendarDay selectedDay = picker.a();
                selectedDateFlow.l(null, selectedDay);
                return l34.a;
            default:
                TaskManager workManager = (TaskManager) this.first;
                String name = (String) this.second;
                dd4 request = (dd4) this.third;
                kd4 workSpecDao = (kd4) workManager.c.workSpecDao();
                List idsAndStates = workSpecDao.f(name);
                /**
                 * More than one entry under the name throws, so only a single existing entry, or
                 * none, is handled.
                 */
                if (idsAndStates.size() > 1) {
                    throw new UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.");
                }
                ed4 existing = (ed4) CollectionOps.r0(idsAndStates);
                /**
                 * With no entry under the name, the request is enqueued fresh with KEEP.
                 */
                if (existing != null) {
                    String existingId = existing.a;
                    gd4 existingSpec = workSpecDao.e(existingId);
                    if (existingSpec == null) {
                        Errors.h(jo1.m("WorkSpec with ", existingId, ", that matches a name \"", name, "\", wasn't found"));
                        return null;
                    }
                    // The update proceeds only when the existing spec's c() holds; otherwise it
                    // throws.
                    if (!existingSpec.c()) {
                        throw new UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.");
                    }
                    // A cancelled entry is deleted and the request is enqueued fresh with KEEP;
                    // any other state is updated in place under the existing id.
                    if (existing.b == pc4.CANCELLED) {
                        workSpecDao.c(existingId);
                        List requests = CollectionUtils.K(request);
                        uv0.a(new fc4(workManager, name, x01.KEEP, requests, 0));
                    } else {
                        gd4 updatedSpec = gd4.b(request.b, existing.a, null, null, 0, 0L, 0, 0, 0L, 0, 33554430);
                        qu2 processor = workManager.f;
                        WorkDatabase workDatabase = workManager.c;
                        ja0 configuration = workManager.b;
                        List schedulers = workManager.e;
                        Set tags = request.c;
                        String id = updatedSpec.a;
                        gd4 workSpec = ((kd4) workDatabase.workSpecDao()).e(id);
                        if (workSpec == null) {
                            Errors.r(ok2.p("Worker with ", id, " doesn't exist"));
                            return null;
                        }
                        if (!workSpec.b.a()) {
                            // The XOR throws when exactly one of the old and new specs reports
                            // c(), so the update must keep the worker's type.
                            if (workSpec.c() ^ updatedSpec.c()) {
                                throw new UnsupportedOperationException(ok2.q(new StringBuilder("Can't update ")
                                        .append(workSpec.c() ? "Periodic" : "OneTime").append(" Worker to "),
                                        updatedSpec.c() ? "Periodic" : "OneTime",
                                        " Worker. Update operation must preserve worker's type."));
                            }
                            boolean running;
                            // Whether the work is running is read under the processor's k lock.
                            synchronized (processor.k) {
                                running = processor.c(id) != null;
                            }
                            // When the work is not running, each scheduler's log(id) is called
                            // before the transaction and r53.b after it. When it is running, only
                            // the transaction runs, and it receives the running flag.
                            if (!running) {
                                Iterator schedulerIterator = schedulers.iterator();
                                while (schedulerIterator.hasNext()) {
                                    ((Reporter) schedulerIterator.next()).log(id);
                                }
                            }
                            mr updateTask = new mr(workDatabase, workSpec, updatedSpec, schedulers, id, tags, running);
                            workDatabase.runInTransaction(updateTask);
                            if (!running) {
                                r53.b(configuration, workDatabase, schedulers);
                            }
                        }
                    }
                } else {
                    List requests = CollectionUtils.K(request);
                    uv0.a(new fc4(workManager, name, x01.KEEP, requests, 0));
                }
                return l34.a;

    public SwitchTask(xa1 composer, c20 providers, ki3 group, pa2 unused) {
        // The kind is fixed at 10, so a() takes the branch that swaps the composer, provider and
        // group state around its body.
        this.kind = 10;
        this.first = composer;
        this.second = providers;
        this.third = group;
    }
