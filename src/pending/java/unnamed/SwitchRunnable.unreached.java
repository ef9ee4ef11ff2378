// app: SwitchRunnable.a() cases 0-28 (unnamed/SwitchRunnable.java), moved verbatim: nothing in the build constructs these kinds (kind 11's only caller, CachedOutlineNode, is unowned/unreached) and they need names that exist nowhere (other versions' and library internals).
            case 0: {
                aj2 stateListener = (aj2) this.receiver;
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.argument;
                // The null check runs before any listener is removed, so a null listener leaves
                // the manager untouched.
                stateListener.getClass();
                accessibilityManager.removeAccessibilityStateChangeListener(stateListener);
                zi2 touchListener = stateListener.j;
                // The touch-exploration listener is optional; when it is null, only the state
                // listener is removed.
                if (touchListener != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchListener);
                }
                // The services listener is removed only on API level 33 or higher, so the call is
                // never made on older releases.
                if (Build.VERSION.SDK_INT >= 33) {
                    yi2 servicesListener = stateListener.k;
                    if (servicesListener != null) {
                        a2.o(accessibilityManager, x1.e(servicesListener));
                    }
                }
                return UnitValue.a;
            }
            case 1: {
                ((UnitCallback) this.receiver).invoke(((t4) this.argument).a);
                return UnitValue.a;
            }
            case 2: {
                ((ComposableFunction) this.receiver).invoke((AccountFilter) ((SnapshotState) this.argument).getValue(), null);
                return UnitValue.a;
            }
            case 3: {
                ShapeStyle style = (ShapeStyle) this.receiver;
                ScrollConfig config = (ScrollConfig) this.argument;
                // Case 3 returns true when the two h() values differ or when the style's i() is
                // positive. Equal h() values with i() of 0 give false.
                return style.h() != config.h() || style.i() > 0;
            }
            case 4: {
                ec view = (ec) this.receiver;
                KeyEvent event = (KeyEvent) this.argument;
                return ec.h(view, event);
            }
            case 5: {
                v04 scrollObservation = (v04) this.receiver;
                mc renderer = (mc) this.argument;
                i04 horizontalRange = scrollObservation.k;
                i04 verticalRange = scrollObservation.l;
                Float oldHorizontal = scrollObservation.i;
                Float oldVertical = scrollObservation.j;
                // Each delta is the current range value minus the last recorded one. It is 0 when
                // the range or the recorded value is missing, so the first observation on an axis
                // never counts as a scroll. For example, a recorded 10f and a current 25f give
                // deltaX 15f.
                float deltaX = horizontalRange != null && oldHorizontal != null ? ((Number) horizontalRange.a.a()).floatValue() - oldHorizontal.floatValue() : 0.0f;
                float deltaY = verticalRange != null && oldVertical != null ? ((Number) verticalRange.a.a()).floatValue() - oldVertical.floatValue() : 0.0f;
                // Only a nonzero change on either axis refreshes the node bounds and invalidates
                // the view. The recorded values below are updated either way.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    int virtualId = renderer.x(scrollObservation.g);
                    s4 firstNode = (s4) renderer.o().b(renderer.o);
                    if (firstNode != null) {
                        // An IllegalStateException while computing bounds is swallowed, so a
                        // failure on the first node does not stop the second node's update or the
                        // invalidate.
                        try {
                            d2 firstInfo = renderer.q;
                            if (firstInfo != null) {
                                Rect rect = renderer.g(firstNode);
                                firstInfo.a.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException e) {
                        }
                    }
                    s4 secondNode = (s4) renderer.o().b(renderer.p);
                    if (secondNode != null) {
                        try {
                            d2 secondInfo = renderer.r;
                            if (secondInfo != null) {
                                Rect rect = renderer.g(secondNode);
                                secondInfo.a.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException e2) {
                        }
                    }
                    // The view is invalidated after both bounds refreshes, so the redraw sees both
                    // new rectangles.
                    renderer.j.invalidate();
                    s4 scrolledNode = (s4) renderer.o().b(virtualId);
                    if (scrolledNode != null) {
                        t44 semantics = scrolledNode.a;
                        if (semantics != null) {
                            h92 layoutNode = semantics.c;
                            if (layoutNode != null) {
                                // The per-axis ranges are recorded against the virtual id only
                                // when the scrolled node has semantics with a layout node.
                                if (horizontalRange != null) {
                                    renderer.t.i(virtualId, horizontalRange);
                                }
                                if (verticalRange != null) {
                                    renderer.u.i(virtualId, verticalRange);
                                }
                                renderer.t(layoutNode);
                            }
                        }
                    }
                }
                // The recorded values are refreshed on every call, so the next delta is measured
                // from the value seen now.
                if (horizontalRange != null) {
                    scrollObservation.i = (Float) horizontalRange.a.a();
                }
                if (verticalRange != null) {
                    scrollObservation.j = (Float) verticalRange.a.a();
                }
                return UnitValue.a;
            }
            case 6: {
                ((zo3) this.receiver).g = ((fp1) this.argument).a();
                return UnitValue.a;
            }
            case 7: {
                SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
                // The action receives the negation of the current b field; when b is true, false
                // is passed.
                boolean newDarkValue = !((SettingsModel2) this.argument).b;
                viewModel.runAction(new i94(newDarkValue, null, (byte) 6));
                return UnitValue.a;
            }
            case 8: {
                SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
                e82 cal = (e82) this.argument;
                // Both the null check on cal and the synchronous filter update happen before the
                // coroutine starts, so the launched work sees cal already in the filter.
                cal.getClass();
                xi4 calendarFilter = viewModel.calendarFilter;
                calendarFilter.getClass();
                calendarFilter.k(null, cal);
                RingModeResolver.H(uw0.t(viewModel), null, null, new si2(viewModel, cal, null, (byte) 16), 3);
                return UnitValue.a;
            }
            case 9: {
                ((UnitCallback) this.receiver).invoke(((rz) this.argument).g);
                return UnitValue.a;
            }
            case 10: {
                ((ci0) this.receiver).c = (fp1) this.argument;
                return UnitValue.a;
            }
            case 11: {
                ss state = (ss) this.receiver;
                j92 scope = (j92) this.argument;
                state.A = state.v.a(scope.g.f(), scope.getLayoutDirection(), scope);
                return UnitValue.a;
            }
            case 12: {
                q80 viewModel = (q80) this.receiver;
                // Case 12 launches with the negation of the argument's a, the same toggling as
                // case 7.
                boolean nowEnabled = !((ir) this.argument).a;
                RingModeResolver.H(uw0.t(viewModel), null, null, new f80(viewModel, nowEnabled, null, (byte) 1), 3);
                return UnitValue.a;
            }
            case 13: {
                jn0 owner = (jn0) this.receiver;
                ((SnapshotState) this.argument).setValue(false);
                owner.a();
                return UnitValue.a;
            }
            case 14: {
                dw registration = (dw) this.receiver;
                lu listener = (lu) this.argument;
                ew tracker = registration.a;
                synchronized (tracker.c) {
                    // The receiver is unregistered only when this removal actually took the
                    // listener out and left the set empty. Removing an absent listener returns
                    // false, so a repeated call does not unregister twice.
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        yk2.k().c(ReceiverTrackerConstants.TAG, tracker.getClass().getSimpleName() + ": unregistering receiver");
                        tracker.b.unregisterReceiver(tracker.f);
                    }
                }
                return UnitValue.a;
            }
            case 15: {
                ui5 owner = (ui5) this.receiver;
                // The conjunction short-circuits, so owner.a() is only called when the state holds
                // true.
                return ((Boolean) ((ValueState) this.argument).getValue()).booleanValue() && ((ye2) owner).a();
            }
            case 16: {
                cu4 provider = (cu4) this.receiver;
                ck lastUsedSignature = (ck) this.argument;
                // A null provider returns the argument unchanged.
                if (provider != null) {
                    og4 actions = provider.c;
                    boolean empty = actions.isEmpty();
                    ck newSignature = provider.b;
                    if (!empty) {
                        // Let every registered action adjust the signature
                        so4 change = new so4(newSignature);
                        // The actions run in list order, and each sees the changes made by earlier
                        // ones through the shared change object; the final signature is read back
                        // from change.b.
                        int size = actions.size();
                        for (int index = 0; index < size; index++) {
                            ((UnitCallback) actions.get(index)).invoke(change);
                        }
                        newSignature = change.b;
                    }
                    // The provider stores the new signature even when it is null, but the returned
                    // value falls back to the argument in that case.
                    provider.b = newSignature;
                    if (newSignature != null) {
                        lastUsedSignature = newSignature;
                    }
                }
                return lastUsedSignature;
            }
            case 17: {
                fp1 boundsProvider = (fp1) this.receiver;
                k23 measurable = (k23) this.argument;
                // A non-null rectangle from the bounds provider wins. Otherwise the measurable is
                // used only when its d1().t flag is set, and the result is null when neither
                // applies.
                if (boundsProvider != null) {
                    RectFloat bounds = (RectFloat) boundsProvider.a();
                    if (bounds != null) {
                        return bounds;
                    }
                }
                if (!measurable.d1().t) {
                    measurable = null;
                }
                Object result = null;
                if (measurable != null) {
                    result = StringResources.c(0L, ComposeHelpers3.flipFloatHalves(measurable.i));
                }
                return result;
            }
            case 18: {
                ((Context) this.receiver).unregisterReceiver((jm) this.argument);
                return UnitValue.a;
            }
            case 19: {
                m00 owner = (m00) this.receiver;
                n00 geometry = (n00) this.argument;
                owner.w.invoke(geometry);
                return UnitValue.a;
            }
            case 20: {
                jv0 pickerState = (jv0) this.receiver;
                UnitCallback onValueChange = (UnitCallback) this.argument;
                Number selectedMillis = pickerState.b();
                if (selectedMillis != null) {
                    long millis = selectedMillis.longValue();
                    lj2 companion = AccountFilter.Companion;
                    // Milliseconds to whole days
                    long epochDay = (int) (millis / 86400000L);
                    companion.getClass();
                    onValueChange.invoke(lj2.a(epochDay));
                }
                return UnitValue.a;
            }
            case 21: {
                ((UnitCallback) this.receiver).invoke((ArrayList) this.argument);
                return UnitValue.a;
            }
            case 22: {
                long[] values = (long[]) this.receiver;
                ((SnapshotState) this.argument).setValue(values);
                return UnitValue.a;
            }
            case 23: {
                xb3 owner = (xb3) this.receiver;
                t21 dims = (t21) ((ValueState) this.argument).getValue();
                float delta = dims.g;
                Boolean flag = owner.k.b();
                return new StopMatch(dims, flag);
            }
            case 24: {
                q80 viewModel = (q80) this.receiver;
                SnapshotState state = (SnapshotState) this.argument;
                Long value = (Long) state.getValue();
                if (value != null) {
                    // Long.MIN_VALUE is treated as no value. The state is cleared to null on every
                    // path, so a given value is acted on once: 5 launches work for 5, while
                    // MIN_VALUE launches nothing and is still cleared.
                    Long it = value.longValue() != Long.MIN_VALUE ? value : null;
                    if (it != null) {
                        RingModeResolver.H(uw0.t(viewModel), null, null, new z70(viewModel, null, viewModel, it.longValue()), 3);
                    }
                }
                state.setValue(null);
                return UnitValue.a;
            }
            case 25: {
                String key = (String) this.receiver;
                ol5 workManager = (ol5) this.argument;
                WorkDatabase workDatabase = workManager.c;
                workDatabase.getClass();
                // The helper b04.b runs only after runInTransaction returns, so it sees the
                // committed changes.
                workDatabase.runInTransaction(new ng(workDatabase, key, workManager, (byte) 1));
                b04.b(workManager.b, workDatabase, workManager.e);
                return UnitValue.a;
            }
            case 26: {
                ol5 workManager = (ol5) this.receiver;
                UUID id = (UUID) this.argument;
                jw3 database = workManager.c;
                database.getClass();
                // Case 26 follows the same pattern as case 25, keyed by UUID instead of name.
                database.runInTransaction(new tc(workManager, id, (byte) 2));
                b04.b(workManager.b, workManager.c, workManager.e);
                return UnitValue.a;
            }
            case 27: {
                nj0 inspector = (nj0) this.receiver;
                Object key = this.argument;
                oq1 root = inspector.g;
                qe4 table = root.c;
                pe4 cursor = table.f();
                b43 location = null;
                // Find the first group whose node, or one of whose slots, holds the key
                try {
                    search:
                    for (int group = 0; group < table.h; group++) {
                        if (cursor.l(group)) {
                            Object node = cursor.n(group);
                            lp3 holder = node instanceof lp3 ? (lp3) node : null;
                            // The match uses identity (==), not equals; a holder matches when its
                            // a() is the same object as the key.
                            if (node == key || (holder != null ? holder.a() : null) == key) {
                                location = new b43(group, null);
                                break;
                            }
                        }
                        int[] groups = cursor.b;
                        int slotStart = se4.d(groups, group);
                        int nextGroup = group + 1;
                        // A group's slot count is where the next group's slots start (the fifth
                        // int of that group's five-int record, or cursor.e for the last group)
                        // minus this group's start. For example, starts of 10 and 14 give 4 slots.
                        int slotCount = (nextGroup < cursor.c ? groups[nextGroup * 5 + 4] : cursor.e) - slotStart;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = cursor.h(group, slot);
                            lp3 holder = value instanceof lp3 ? (lp3) value : null;
                            if (value == key || (holder != null ? holder.a() : null) == key) {
                                location = new b43(group, slot);
                                break search;
                            }
                        }
                    }
                } finally {
                    // Each cursor is closed in a finally block, so it is released even if a lookup
                    // throws.
                    cursor.c();
                }
                List list;
                if (location != null) {
                    int groupIndex = location.a;
                    Integer slotIndex = location.b;
                    pe4 groupCursor = table.f();
                    ArrayList path;
                    try {
                        path = ContextUtils.n0(groupCursor, groupIndex, slotIndex);
                    } finally {
                        groupCursor.c();
                    }
                    // A match yields the path from n0 combined with root.J(); no match yields
                    // n81.g.
                    list = CollectionOps.d1(path, root.J());
                } else {
                    list = n81.g;
                }
                return new pi0(list, root.D);
            }
            case 28: {
                on0 state = (on0) this.receiver;
                Integer index = (Integer) this.argument;
                // This is float division, so an index of 0 gives Infinity, or NaN when a is 0,
                // rather than an exception. A null index throws on unboxing.
                return ((float) state.a) / index.intValue();
            }
