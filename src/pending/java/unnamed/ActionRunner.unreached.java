// app: ActionRunner.a() variants 0-16, 18-28 and default (unnamed/ActionRunner.java), moved verbatim: nothing in the build constructs them (live: 17, MainActivity's crash notice; 21's only builder, ImportDialogContent, is unreached) and they need names that exist nowhere (other versions' and library internals).
            case 0 -> {
                jh3 state = (jh3) A0;
                oj0 calendar = (oj0) A1;
                Object days = null;
                // Days come from the state's set d only when the state and d are non-null and d is
                // non-empty. Every other path falls back to r82.c0(calendar).
                if (state != null) {
                    Set calendars = state.d;
                    if (calendars != null) {
                        // An empty set leaves days null, so the next line takes the same fallback
                        // as a missing set.
                        if (!calendars.isEmpty()) days = calendars;
                        if (days == null) days = r82.c0(calendar);
                    } else days = r82.c0(calendar);
                } else days = r82.c0(calendar);

                int mask = 0;
                // Each day sets bit (mx.K(day) - 1), so a day valued 1 sets bit 0. Days valued 1
                // and 3 give mask 0b101 = 5, and a repeated day leaves the mask unchanged.
                for (oj0 day : (Iterable<oj0>) days) {
                    mask |= 1 << (mx.K(day) - 1);
                }
                return c92.J(mask);
            }
            case 1 -> {
                ((ba1) A0).invoke(dx2.b(new jh3((cx2) A1, 1, yw2.a, rv0.f)));
                return unit;
            }
            case 2 -> {
                ((ba1) A0).invoke((pz0) A1);
                return unit;
            }
            case 3 -> {
                String error = (String) A0;
                // A null error skips the callback, and the case still returns unit.
                if (error != null) ((ba1) A1).invoke(error);
                return unit;
            }
            case 4 -> {
                mz0 viewModel = (mz0) A0;
                ow0 calendar = (ow0) A1;
                pm3 stateHolder = viewModel.e;
                EventUpdate current = (EventUpdate) stateHolder.getValue();
                Object updated = null;
                // With no current value, updated stays null and null is written back to the
                // holder.
                if (current != null) {
                    Iterable calendars = current.o;
                    ArrayList availableCalendars = new ArrayList<>();
                    for (Object item : calendars) {
                        // Every calendar whose a differs from the given calendar's a, as compared
                        // by nn3.W, is kept. All matches are dropped, not only the first.
                        if (!nn3.W(((ow0) item).a, calendar.a)) availableCalendars.add(item);
                    }
                    updated = EventUpdate.a(current, null, null, false, null, null, null, null, null, null, null, null, null, null, null, availableCalendars, 16383);
                }
                stateHolder.k(updated);
                return unit;
            }
            case 5 -> {
                ((ba1) A0).invoke(!((ow0) A1).c);
                return unit;
            }
            case 6 -> {
                xz2 viewModel = (xz2) A0;
                cb2 daysToLoad = (cb2) A1;
                // While m is true the call does nothing, so neither the counter nor the launch
                // happens twice.
                if (!viewModel.m) {
                    viewModel.d(true);
                    // Increment the stored counter.
                    pm3 counter = viewModel.k;
                    // The counter is read, increased by one and written back, so 3 becomes 4.
                    counter.l(null, ((Number) counter.getValue()).intValue() + 1);
                    l3.G(cx3.E(viewModel), null, null, new zc(viewModel, daysToLoad, null, 22), 3);
                }
                return unit;
            }
            case 7 -> {
                b01 viewModel = (b01) A0;
                uz0 e = (uz0) A1;
                viewModel.g.invoke(e);
                // The event is forwarded to g, and TRUE is returned unconditionally.
                return Boolean.TRUE;
            }
            case 8 -> {
                ((kx2) A0).f = ((o61) A1).S0();
                return unit;
            }
            case 9 -> {
                ((kx2) A0).f = rx.q((r61) A1, eq2.a);
                return unit;
            }
            case 10 -> {
                ((pq2) A0).a(0);
                ((q91) A1).a();
                return unit;
            }
            case 11 -> {
                ((se1) A0).d((e52) A1);
                return unit;
            }
            case 12 -> {
                zh1 viewModel = (zh1) A0;
                Long sharedCalendarId = (Long) ((yc2) A1).getValue();
                // A null id skips the launch entirely.
                if (sharedCalendarId != null) {
                    long id = sharedCalendarId.longValue();
                    Object authState = viewModel.e.getValue();
                    // The launch happens only when the auth state is a wh1. Any other state value
                    // skips it.
                    wh1 authenticated = authState instanceof wh1 ? (wh1) authState : null;
                    if (authenticated != null) {
                        l3.G(cx3.E(viewModel), null, null, new jy(viewModel, id, authenticated, null, 2), 3);
                    }
                }
                return unit;
            }
            case 13 -> {
                yp1 node = (yp1) A0;
                kx2 nearest = (kx2) A1;
                gf2 nodes = node.K;
                // Only nodes and children whose flag bits include 8 are processed.
                int type = 8;
                // The aggregate bits in nodes.f.i are checked first, so the walk is skipped when
                // the bit is absent there.
                if ((nodes.f.i & type) != 0) {
                    // The walk goes from nodes.e along each node's j link and inspects only nodes
                    // whose h carries the bit.
                    for (e52 p = nodes.e; p != null; p = p.j) {
                        if ((p.h & type) != 0) {
                            e52 child = p;
                            ad2 aggregateChild = null;
                            while (child != null) {
                                if (child instanceof n93 interceptor) {
                                    if (interceptor.o0()) {
                                        // When o0() is true, a fresh j93 with i set replaces
                                        // nearest.f before the interceptor's m0 receives it.
                                        j93 configuration = new j93();
                                        nearest.f = configuration;
                                        configuration.i = true;
                                    }
                                    // p0() marks h on whatever nearest.f currently holds, which
                                    // may be the object created just above.
                                    if (interceptor.p0()) ((j93) nearest.f).h = true;
                                    interceptor.m0((y93) nearest.f);
                                } else if ((child.h & type) != 0 && child instanceof vm0) {
                                    int count = 0;
                                    // The delegates of a vm0 are followed through their k links,
                                    // and those carrying the bit are counted.
                                    e52 delegate = ((vm0) child).u;
                                    while (delegate != null) {
                                        if ((delegate.h & type) != 0) {
                                            count++;
                                            // The first matching delegate becomes the next child
                                            // directly. From the second match on, the earlier
                                            // child and each further delegate are added to a
                                            // 16-slot ad2.
                                            if (count == 1) child = delegate;
                                            else {
                                                if (aggregateChild == null) aggregateChild = new ad2(new e52[16]);
                                                if (child != null) {
                                                    aggregateChild.b(child);
                                                    child = null;
                                                }
                                                aggregateChild.b(delegate);
                                            }
                                        }
                                        delegate = delegate.k;
                                    }
                                    // With exactly one matching delegate, the loop continues on
                                    // that delegate without consulting aggregateChild.
                                    if (count == 1) continue;
                                }
                                // In every other case the next child is whatever jx.g returns for
                                // aggregateChild.
                                child = jx.g(aggregateChild);
                            }
                        }
                    }
                }
                return unit;
            }
            case 14 -> {
                zn0 factory = (zn0) A0;
                es1 key = (es1) A1;
                // The factory value is read once, and that same value goes to both tc and or1.
                nr1 value = (nr1) factory.getValue();
                tc delegate = new tc((bl1) key.d.f.getValue(), value);
                return new or1(key, value, delegate);
            }
            case 15 -> {
                i43 updater = (i43) A0;
                h43 injector = (h43) A1;
                return new qu1(updater, nv0.f, injector);
            }
            case 16 -> {
                ((kf) A0).a(((so) A1).d);
                return unit;
            }
            case 18 -> {
                w52 viewModel = (w52) A0;
                b01 calendarAction = (b01) A1;
                // A null view model skips the reset and the action, and only unit is returned.
                if (viewModel != null) {
                    wm2 autoScrollHolder = viewModel.f;
                    wm2 updateInfoHolder = viewModel.c;
                    wm2 finalDragUpdateHolder = viewModel.d;
                    wm2 dragInfoHolder = viewModel.b;

                    // The drag info is captured here because the reset below clears
                    // dragInfoHolder.
                    r52 finalDrag = (r52) dragInfoHolder.getValue();
                    Float finalOffset = null;
                    if (finalDrag != null) {
                        sy1 endIntraDayHour = finalDrag.c;
                        if (endIntraDayHour != null) {
                            for (Object entry : viewModel.a.values()) {
                                i62 group = (i62) entry;
                                // Groups whose list a does not contain the end hour are skipped.
                                int index = group.a.indexOf(endIntraDayHour);
                                if (index < 0) continue;
                                dp1 lc = group.b;
                                // Use the layout coordinates of the drop target to calculate the position.
                                if (!lc.H()) continue;
                                uw2 gridRectInRoot = lw.F(lc).O(lc, true);
                                // When group.f is set, the index counts from the end. With 24
                                // entries, index 2 becomes 21.
                                int finalIndex = group.f ? (group.a.size() - 1) - index : index;
                                float gridTopRelativeToRoot = gridRectInRoot.a;

                                // Calculate the offset of the start of the drop hour relative to the root.
                                finalOffset = Float.valueOf(finalIndex * group.d + gridTopRelativeToRoot);
                                // The first group that contains the hour and is attached supplies
                                // the offset. For example, index 3, d = 40 and a top of 100 give
                                // an offset of 220.
                                break;
                            }
                        }
                    }

                    // Reset all drag state before firing the action.
                    viewModel.k = null;
                    // These fields and holders are all cleared even when no update follows.
                    viewModel.l = null;
                    viewModel.m = null;
                    viewModel.g.setValue(Boolean.FALSE);
                    finalDragUpdateHolder.setValue(null);
                    dragInfoHolder.setValue(null);
                    updateInfoHolder.setValue(null);
                    viewModel.e.setValue(null);
                    autoScrollHolder.setValue(Boolean.FALSE);

                    s52 update = null;
                    if (finalDrag != null) {
                        uz0 originalEvent = finalDrag.a;
                        long position = finalDrag.d;
                        sy1 originalTime = finalDrag.b;
                        sy1 finalTime = finalDrag.c;
                        // An update is built only when an end time exists and differs from the
                        // start time.
                        if (finalTime != null && !finalTime.equals(originalTime)) {
                            // Replace the packed x coordinate with the drop offset when one was found.
                            float x = finalOffset != null ? finalOffset.floatValue() : Float.intBitsToFloat((int) (position >> 32));
                            // The high 32 bits of position hold the raw bits of x, and the low 32
                            // bits hold y.
                            float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
                            // x and y are repacked in the same layout, with y masked so its sign
                            // bits cannot spill into x. The trailing 55 is passed as is.
                            updateInfoHolder.setValue(r52.a(finalDrag, null, null,
                                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, 55));
                            finalDragUpdateHolder.setValue(originalEvent.a);
                            autoScrollHolder.setValue(Boolean.TRUE);
                            // h and j are snapshotted after the holders are set. j falls back to 0
                            // when i is null.
                            viewModel.h = viewModel.a();
                            nm3 sv = viewModel.i;
                            viewModel.j = sv != null ? ((Number) sv.getValue()).intValue() : 0;
                            update = new s52(originalEvent, originalTime, finalTime);
                        }
                    }
                    if (update != null) {
                        uz0 originalEvent = update.a;
                        // The day delta is the end day minus the start day, so a move from epoch
                        // day 19000 to 19002 gives 2. An earlier drop gives a negative delta.
                        int daysDelta = (int) (update.c.f.toEpochDay() - update.b.f.toEpochDay());
                        // A null calendarAction leaves the state reset but fires nothing.
                        if (calendarAction != null) calendarAction.c.invoke(
                                new xa2(originalEvent.b, originalEvent.e.d(), originalEvent.f.d(), new za2(daysDelta)));
                    }
                }
                return unit;
            }
            case 19 -> {
                ns0 state = (ns0) A0;
                // With a start of -200 and a current value of -50, the result is 150 / 200 = 0.75.
                float startOffset = ((sm2) A1).h();
                // Progress from the start offset toward zero, clamped to [0, 1]
                return b52.r((state.b.e() - startOffset) / (0.0F - startOffset), 0.0F, 1.0F);
            }
            case 20 -> {
                vl state = (vl) A0;
                jw2 inputState = (jw2) A1;
                // inputState.a() runs only when f's counter reads 0.
                if (((no) state.f).get() == 0) inputState.a();
                return unit;
            }
            case 22 -> {
                return "Only found " + ((ix2) A0).f + " digits in a row, but need to parse " + ((rg2) A1).b();
            }
            case 23 -> {
                ((ba1) A0).invoke((mn2) A1);
                return unit;
            }
            case 24 -> {
                yo2 screenState = (yo2) A0;
                h12 launcher = (h12) A1;
                // The screen state is set before the permission request is launched.
                screenState.a.l(null, wo2.a);
                launcher.N(AgendaUiUtils.PERMISSION_REQUEST);
                return unit;
            }
            case 25 -> {
                ((w80) A0).d = (fa1) A1;
                return unit;
            }
            case 26 -> {
                return b52.N((Context) A0, ((dt2) A1).a);
            }
            case 27 -> {
                tc2 map = (tc2) A0;
                t90 collector = (t90) A1;
                // Each long packs eight status bytes, and slot (cellIndex << 3) + elementIndex of
                // b pairs with byte elementIndex of cell cellIndex.
                long[] elements = map.a;
                Object[] elementData = map.b;
                int indexLastCell = elements.length - 2;
                if (indexLastCell >= 0) {
                    int cellIndex = 0;
                    while (true) {
                        long trueKeysInCell = elements[cellIndex];
                        // The check passes when at least one byte lacks the pattern of high bit
                        // set with low bit clear. A cell in which every byte has that pattern is
                        // skipped whole.
                        if ((((~trueKeysInCell) << 7) & trueKeysInCell & 0x8080808080808080L) != 0x8080808080808080L) {
                            // The shift yields 0 for cells before indexLastCell and 1 for that
                            // cell, so the limit is 8 or 7.
                            int elementIndexLimit = 8 - ((~(cellIndex - indexLastCell)) >>> 31);
                            for (int elementIndex = 0; elementIndex < elementIndexLimit; elementIndex++) {
                                // A byte below 128, meaning its high bit is clear, marks a slot
                                // whose key is emitted. Cell 2 at element 5 reads slot 21.
                                if ((trueKeysInCell & 255) < 128L) {
                                    Object key = elementData[(cellIndex << 3) + elementIndex];
                                    collector.A(key);
                                }
                                trueKeysInCell >>= 8;
                            }
                            // Only the last cell has a limit of 7, so returning here ends the scan
                            // after it.
                            if (elementIndexLimit != 8) return unit;
                        }
                        // Returning here ends the scan when the last cell was skipped by the check
                        // above.
                        if (cellIndex == indexLastCell) return unit;
                        else cellIndex++;
                    }
                } else return unit;
            }
            case 28 -> {
                px2 input = (px2) A0;
                CharSequence entry = (CharSequence) A1;
                // The whole input is matched with input.f's pattern, and the result comes from
                // d92.o with start 0.
                return d92.o(input.f.matcher(entry), 0, entry);
            }
            default -> {
                h12 notificationLauncher = (h12) A0;
                ba1 callback = (ba1) A1;
                // On API 33 and above the POST_NOTIFICATIONS runtime permission is requested.
                // Older versions report true at once without asking.
                if (Build.VERSION.SDK_INT >= 33) notificationLauncher.N("android.permission.POST_NOTIFICATIONS");
                else callback.invoke(Boolean.TRUE);
                return unit;
            }
            case 21 -> {
                ((ba1) A0).invoke(!((me3) A1).A);
                return unit;
            }
