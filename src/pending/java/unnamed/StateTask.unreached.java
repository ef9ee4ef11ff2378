// tasks: kinds of StateTask.java (an R8-merged lambda class) that nothing in the build constructs and that need names existing nowhere (other versions' screens/view models and copied library internals); moved verbatim, they wait here.
        // StateTask.java a(): switch (kind)
            case 0: {
                // Kind 0 passes the string in the task's d field to the uri handler's a. It
                // returns r55.a, the value most kinds return.
                u65 uriHandler = (u65) this.target;
                String url = ((hr) this.task).d;
                ((ih) uriHandler).a(url);
                return r55.a;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                String value = (String) this.task;
                Set activitySet = MainActivity.R;
                // The string goes to yf0.P before kg0.t runs on the activity, and the activity's Q
                // state is cleared last.
                yf0.P(activity, value);
                kg0.t(activity);
                activity.Q.setValue(null);
                return r55.a;
            }
            case 2: {
                zr2 dragState = (zr2) this.target;
                qd1 listener = (qd1) this.task;
                // Kind 2 ends a drag and does nothing without a drag state. Otherwise it finds
                // where the target day sits on screen and resets the drag fields. If the drop
                // lands on a different day, it records the move and tells the listener.
                if (dragState != null) {
                    sc3 placementState = dragState.c;
                    sc3 eventState = dragState.e;
                    sc3 currentState = dragState.b;
                    pc3 dropCounter = dragState.d;
                    LinkedHashMap history = dragState.i;
                    br2 value = (br2) currentState.getValue();
                    Float offsetX;
                    // offsetX is searched column by column. The first column that holds targetDay
                    // and whose coordinates pass T() gives its left edge plus position times
                    // column.d. A failing column sets offsetX null and the loop goes on; running
                    // out of columns, or a missing value or target day, leaves it null.
                    resolved: {
                        notFound: {
                            if (value != null) {
                                nj2 targetDay = value.c;
                                if (targetDay != null) {
                                    Collection columns = dragState.a.values();
                                    Iterator iterator = ((Iterable) columns).iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break notFound;
                                        }
                                        ns2 column = (ns2) iterator.next();
                                        int indexOf = column.a.indexOf(targetDay);
                                        Integer index = indexOf;
                                        if (indexOf < 0) {
                                            index = null;
                                        }
                                        if (index != null) {
                                            int position = index;
                                            m82 coordinates = column.b;
                                            if (!coordinates.T()) {
                                                coordinates = null;
                                            }
                                            if (coordinates != null) {
                                                go3 bounds = og0.y(coordinates).E(coordinates, true);
                                                // Columns flagged g count positions from the end:
                                                // with 7 items, index 1 becomes 5.
                                                if (column.g) {
                                                    position = column.a.size() - 1 - position;
                                                }
                                                float left = bounds.a;
                                                // For example, position 2, a d of 40 and a left edge
                                                // of 10 give an x of 90.
                                                offsetX = position * column.d + left;
                                                continue;
                                            }
                                        }
                                        offsetX = null;
                                    } while (offsetX == null);
                                    break resolved;
                                }
                            }
                        }
                        offsetX = null;
                    }
                    // All drag fields are reset before the drop is applied, so the drag ends the
                    // same way whether or not a move follows.
                    dragState.l = null;
                    dragState.m = null;
                    dragState.n = null;
                    dragState.h.setValue(Boolean.FALSE);
                    eventState.setValue(null);
                    currentState.setValue(null);
                    placementState.setValue(null);
                    dragState.f.setValue(null);
                    dragState.e(false);
                    if (value != null) {
                        long packedOffset = value.d;
                        nj2 dropDay = value.c;
                        if (dropDay != null) {
                            // Dropping on the original day is not a move
                            if (dropDay.equals(value.b)) {
                                dropDay = null;
                            }
                            if (dropDay != null) {
                                // Without a column offset, x falls back to the high 32 bits of the
                                // packed drag offset. y always comes from its low 32 bits, and the
                                // pair is repacked the same way into the placement.
                                float x = offsetX != null ? offsetX.floatValue() : Float.intBitsToFloat((int) (packedOffset >> 32));
                                float y = Float.intBitsToFloat((int) (packedOffset & 0xffffffffL));
                                placementState.setValue(br2.a(value, null, null,
                                        (long) Float.floatToRawIntBits(x) << 32
                                        | Float.floatToRawIntBits(y) & 0xffffffffL, 55));
                                eventState.setValue(value.a.a);
                                dragState.e(true);
                                // Each accepted drop takes the next id from the shared counter
                                // sd1.b, keeps it in k and files the snapshot under it.
                                Long dropId = dragState.k = sd1.b.incrementAndGet();
                                br2 snapshot = dragState.b();
                                if (snapshot == null) {
                                    lp.o("Required value was null.");
                                    return result;
                                }
                                history.put(dropId, snapshot);
                                // Only the most recent entries are kept
                                if (history.size() > 8) {
                                    Set keys = history.keySet();
                                    // Once a ninth entry is added, the key that le0.Q0 picks from
                                    // the key set is removed, so history holds at most 8
                                    // snapshots.
                                    history.remove(le0.Q0((Iterable) keys));
                                }
                                // The drop counter rises by one per accepted drop.
                                dropCounter.i(dropCounter.h() + 1);
                                dropResult = new cr2(value.a, value.b, dropDay, dragState.k);
                                result = dropResult;
                            }
                        }
                    }
                    if (result != null) {
                        jd1 event = dropResult.a;
                        // The day shift is the drop day's epoch day minus the original day's.
                        // Moving from 19000 to 19003 gives 3, and a move back gives a negative
                        // number.
                        int dayShift = (int) (dropResult.c.g.toEpochDay() - dropResult.b.g.toEpochDay());
                        if (listener != null) {
                            listener.c.invoke(new hx2(event.b, event.e.e(), event.f.e(), new jx2(dayShift), event.g, dropResult.d));
                        }
                    }
                }
                result = r55.a;
                return result;
            }
            case 3: {
                i51 pager = (i51) this.target;
                // Kind 3 measures how far pager.b.e() has moved from start toward 0 and passes the
                // result through gn3.p with bounds 0 and 1. Start -200 and value -50 give 0.75.
                float start = ((oc3) this.task).h();
                return gn3.p((pager.b.e() - start) / (0.0F - start), 0.0F, 1.0F);
            }
            case 4: {
                bo owner = (bo) this.target;
                xn3 callback = (xn3) this.task;
                // Kind 4 calls the callback only when the owner's h counter reads 0.
                if (((cr) owner.h).get() == 0) {
                    callback.a();
                }
                return r55.a;
            }
            case 6: {
                xo3 digitRun = (xo3) this.target;
                x33 field = (x33) this.task;
                // Kind 6 only builds the message text from the run's digit count g and the field's
                // b(); nothing is thrown here.
                return "Only found " + digitRun.g + " digits in a row, but need to parse " + field.b();
            }
            /**
             * Kind 7 returns TRUE whatever the invoked function does, unless it throws.
             */
            case 7: {
                ((qp1) this.target).invoke((bb5) this.task);
                return Boolean.TRUE;
            }
            case 8: {
                // Kind 8 sets the task's state false before calling C0 with px4.z, so the state is
                // already false if C0 throws.
                nm2 launcher = (nm2) this.target;
                ((tz2) this.task).setValue(Boolean.FALSE);
                launcher.C0(px4.z);
                return r55.a;
            }
            /**
             * Kind 9 stores the task function as the target's d.
             */
            case 9:
                ((ki0) this.target).d = (LoweredFunction2) this.task;
                return r55.a;
            case 10:
                return qg0.W((Context) this.target, ((bk3) this.task).a);
            case 11: {
                oz2 scatterSet = (oz2) this.target;
                pj0 visitor = (pj0) this.task;
                // Kind 11 walks the metadata a word at a time. Each long covers eight slots of one
                // byte each, and slot s of word i holds element i*8+s, so slot 3 of word 2 is
                // element 19. lastIndex is two below the metadata length.
                Object[] elements = scatterSet.b;
                long[] metadata = scatterSet.a;
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        long word = metadata[index];
                        // Each byte of the metadata word tells whether its slot holds an element
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Words before lastIndex use 8 slots. At lastIndex the shift yields 1,
                            // giving 7 slots, and that shorter count is also what breaks out of
                            // the loop.
                            int slots = 8 - (~(index - lastIndex) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // A slot is visited when its low byte is below 128, that is, when
                                // its top bit is clear. Shifting right by 8 then brings down the
                                // next slot's byte.
                                if ((0xffL & word) < 128L) {
                                    visitor.z(elements[(index << 3) + slot]);
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        // A word skipped by the mask test still reaches this check, so the walk
                        // also stops at lastIndex.
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
                return r55.a;
            }
            case 12: {
                ep3 regex = (ep3) this.target;
                String input = (String) this.task;
                // Kind 12 searches from offset 0 and wraps the matcher and input in an sn2 on the
                // first hit. With no hit it returns result unchanged.
                Matcher matcher = regex.g.matcher(input);
                return matcher.find(0) ? new sn2(matcher, input) : result;
            }
            case 13: {
                nm2 launcher = (nm2) this.target;
                qp1 onResult = (qp1) this.task;
                // Android asks for POST_NOTIFICATIONS at runtime only from API 33, so older
                // systems skip the request and report TRUE to onResult directly.
                if (Build.VERSION.SDK_INT >= 33) {
                    launcher.C0("android.permission.POST_NOTIFICATIONS");
                } else {
                    onResult.invoke(Boolean.TRUE);
                }
                return r55.a;
            }
            /**
             * Kind 14 copies the task's v.a() into the target's g.
             */
            case 14:
                ((zo3) this.target).g = ((tf) this.task).v.a();
                return r55.a;
            case 15: {
                String name = (String) this.target;
                s14 builder = (s14) this.task;
                // Kind 15 builds through xm3.i from the name, ii3.c, an empty o54 array and an r14
                // wrapping the builder.
                return xm3.i(name, ii3.c, new o54[0], new r14(builder, (byte) 0));
            }
            case 16: {
                k24 filter = (k24) this.target;
                ((tz2) this.task).setValue(Boolean.FALSE);
                // As in kind 8, the state was cleared before the filter is set to AllEvents.
                filter.a(uo3.AllEvents);
                return r55.a;
            }
            case 17: {
                Context context = (Context) this.target;
                tz2 messageState = (tz2) this.task;
                // Kind 17 prefers the message from kg0.X. Only when it is null does it try to open
                // the link of kg0.a, and with no release either it does nothing.
                String message = kg0.X(context);
                if (message != null) {
                    messageState.setValue(message);
                } else {
                    jq0 release = kg0.a;
                    if (release != null) {
                        String link = release.c;
                        try {
                            // requireNonNull makes a null parse result throw inside the try, where
                            // it is caught like a failed start.
                            context.startActivity(new Intent("android.intent.action.VIEW",
                                    Objects.requireNonNull(Uri.parse(link))));
                        } catch (Throwable e) {
                            // The link is skipped when it cannot be opened
                        }
                    }
                }
                return r55.a;
            }
            case 18: {
                fm1 tracker = (fm1) this.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.task;
                // Kind 18 removes the tracker from the shared map under the ya4.b lock, so the
                // emptiness check sees the map as this thread left it. The shared callback is
                // unregistered and the static fields reset only when the last tracker is gone.
                synchronized (ya4.b) {
                    Map trackers = ya4.c;
                    trackers.remove(tracker);
                    if (trackers.isEmpty()) {
                        yk2.k().c(bl5.a, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(ya4.a);
                        ya4.f = null;
                        ya4.d = null;
                        ya4.e = false;
                    }
                }
                return r55.a;
            }
            case 19: {
                cf4 value = (cf4) this.target;
                nf1 holder = (nf1) this.task;
                // Kind 19 acts only when s32.k is false for the value and the held a. It then
                // calls qe0.H0 on b with an ei3 of code 27, and calls c.b() when c is set.
                if (!s32.k(value, holder.a)) {
                    qe0.H0(holder.b, new ei3(value, (byte) 27));
                    vn3 onChange = holder.c;
                    if (onChange != null) {
                        onChange.b();
                    }
                }
                return r55.a;
            }
            case 20: {
                x94 sheet = (x94) this.target;
                tz2 visibleState = (tz2) this.task;
                // Kind 20 calls e(false) on the sheet before setting the visible state false.
                sheet.e(false);
                visibleState.setValue(Boolean.FALSE);
                return r55.a;
            }
            case 21:
                /**
                 * Kind 21 hands the WorkDatabase to s7 and returns whatever it gives back.
                 */
                return ((s7) this.target).invoke((WorkDatabase) this.task);
            case 22: {
                Context context = (Context) this.target;
                TextClassification classification = (TextClassification) this.task;
                String text = classification.getText();
                // The request code is the text's hash, or fallbackHash for null text, so texts
                // with different hashes get separate request codes. The intent built here goes to
                // um3.R.
                um3.R(PendingIntent.getActivity(context, text != null ? text.hashCode() : fallbackHash, classification.getIntent(), 201326592));
                return r55.a;
            }
            case 23: {
                aq4 node = (aq4) this.target;
                xo3 sign = (xo3) this.task;
                node.z.f();
                // Kind 23 uses factor 1 when node.t is set and the looked-up a() is true, and
                // fallbackFactor otherwise. It returns factor times the old g and negates g, so
                // with factor 1 and g 1, calls return 1, -1, 1 in turn.
                int factor = node.t && ((ye2) (ui5) rj0.y(node, wj0.w)).a() ? 1 : fallbackFactor;
                int current = sign.g;
                sign.g = current * -1;
                return factor * current;
            }
            case 24: {
                xs4 focusState = (xs4) this.target;
                lq4 node = (lq4) this.task;
                // Kind 24 calls vl1.n1 on the field's A only when focusState.h is false and the
                // field's t is set.
                if (!focusState.h) {
                    am1 fieldState = node.E;
                    if (fieldState.t) {
                        vl1.n1(fieldState.A);
                    }
                }
                return r55.a;
            }
            case 25: {
                ds4 selectionState = (ds4) this.target;
                // Kind 25 returns an h43 holding a packed point. x comes from layoutResult.d of
                // the position, bounded by gn3.p to the line's start and end, and y is the line's
                // middle. It keeps the unspecified offset when the position, non-empty text,
                // handle, layout or layout text is missing.
                long size = ((r22) ((tz2) this.task).getValue()).a;
                h43 position = selectionState.g();
                // Packed unspecified offset, kept when no position can be computed
                long offset = 9205357640488583168L;
                if (position != null) {
                    long packedPosition = position.a;
                    ck text = selectionState.k();
                    if (text != null && text.h.length() != 0) {
                        au1 handle = (au1) selectionState.q.getValue();
                        int handleIndex;
                        if (handle == null) {
                            handleIndex = -1;
                        } else {
                            // The handle's ordinal goes through the switch map. Mapped values 1
                            // and 2 take the high 32 bits of the selection and 3 the low 32 bits;
                            // any other value calls lp.m and returns result.
                            handleIndex = fs4.$SwitchMap$unnamed$au1[handle.ordinal()];
                        }
                        if (handleIndex != -1) {
                            long selectionOffset;
                            if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    lp.m();
                                    return result;
                                }
                                long selection = selectionState.l().b;
                                int rangeConstant = iu4.c;
                                selectionOffset = selection & 0xffffffffL;
                            } else {
                                long selection = selectionState.l().b;
                                int rangeConstant = iu4.c;
                                selectionOffset = selection >> 32;
                            }
                            int offsetIndex = (int) selectionOffset;
                            if2 layoutState = selectionState.d;
                            if (layoutState != null) {
                                yt4 layoutResult = layoutState.d();
                                if (layoutResult != null) {
                                    if2 currentLayoutState = selectionState.d;
                                    if (currentLayoutState != null) {
                                        ck layoutText = (ck) currentLayoutState.a.b;
                                        if (layoutText != null) {
                                            // The selection index is mapped through b.i and passed
                                            // through gn3.q with bounds 0 and the text length
                                            // before its line is looked up.
                                            int clampedIndex = gn3.q(selectionState.b.i(offsetIndex), 0, layoutText.h.length());
                                            float x = Float.intBitsToFloat((int) (layoutResult.d(packedPosition) >> 32));
                                            xt4 multiParagraph = layoutResult.a;
                                            cy2 lineInfo = multiParagraph.b;
                                            int line = lineInfo.d(clampedIndex);
                                            float lineStart = multiParagraph.f(line);
                                            float lineEnd = multiParagraph.g(line);
                                            float clampedX = gn3.p(x, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd));
                                            // The point is kept when size is 0, or when bounding
                                            // moved x by no more than half of size's high 32 bits
                                            // read as an int, halved with integer division. A
                                            // width of 41 allows 20.
                                            if (r22.b(size, 0L)
                                                    || !(Math.abs(x - clampedX) > (int) (size >> 32) / 2)) {
                                                float top = lineInfo.f(line);
                                                // y is halfway between f(line) and b(line): 100 and
                                                // 140 give 120.
                                                float centerY = (lineInfo.b(line) - top) / 2.0F + top;
                                                offset = (long) Float.floatToRawIntBits(clampedX) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                result = new h43(offset);
                return result;
            }
            case 26: {
                bk linkResult = (bk) this.task;
                u65 uriHandler = (u65) this.target;
                dh2 annotation = (dh2) linkResult.a;
                // For a ch2 annotation, a present listener's h.a() is called and the url is never
                // opened; without a listener the url goes to the uri handler. A bh2 annotation
                // only calls its listener, and other annotations are ignored.
                if (annotation instanceof ch2) {
                    i4 linkListener = ((ch2) annotation).d;
                    if (linkListener != null) {
                        ((fp1) linkListener.h).a();
                    } else {
                        try {
                            String url = ((ch2) annotation).b;
                            ((ih) uriHandler).a(url);
                        } catch (IllegalArgumentException e) {
                            // Links that cannot be opened are ignored
                        }
                    }
                } else if (annotation instanceof bh2) {
                    i4 linkListener = ((bh2) annotation).d;
                    if (linkListener != null) {
                        ((fp1) linkListener.h).a();
                    }
                }
                return r55.a;
            }
            case 27: {
                qp1 onValueChange = (qp1) this.target;
                dx4 fieldState = (dx4) this.task;
                // Kind 27 reports the field's b() and c() to onValueChange, wrapped in a fresh
                // ik2.
                onValueChange.invoke(new ik2(fieldState.b(), fieldState.c(), 0, 12, 0));
                return r55.a;
            }
            case 28: {
                ux4 viewModel = (ux4) this.target;
                sc3 selectedIdState = viewModel.e;
                jd1 pressed = ((rx4) this.task).a;
                List events = viewModel.h();
                // Kind 28 returns matches unchanged at the first entry in h() that is not flagged
                // g and matches the press, either by id c or by range start together with s32.k on
                // e. Otherwise the selected id decides.
                if (events != null && !events.isEmpty()) {
                    for (ru1 entry : (List<ru1>) events) {
                        if (!entry.g) {
                            fc3 range = entry.d;
                            if (pressed.a != entry.c && (pressed.b != ((Number) range.g).longValue() || !s32.k(pressed.e, range.h))) {
                                continue;
                            }
                            return matches;
                        }
                    }
                }
                // With no selected id the result is false, and a selected id equal to the pressed
                // id leaves matches as it was. A different id needs a selected range whose start
                // and h match the press, or the result is false.
                if ((Long) selectedIdState.getValue() != null) {
                    long pressedId = pressed.a;
                    Long selectedId = (Long) selectedIdState.getValue();
                    if (selectedId == null || pressedId != selectedId.longValue()) {
                        fc3 selectedRange = (fc3) viewModel.f.getValue();
                        if (selectedRange != null) {
                            long rangeStart = ((Number) selectedRange.g).longValue();
                            u12 rangeEnd = (u12) selectedRange.h;
                            if (pressed.b != rangeStart || !s32.k(pressed.e, rangeEnd)) {
                                matches = false;
                            }
                        } else {
                            matches = false;
                        }
                    }
                } else {
                    matches = false;
                }
                return matches;
            }
            default: {
                ux4 viewModel = (ux4) this.target;
                // The default kind keeps, in order, every item whose b differs from the task's id
                // and stores the new list in G. All items with that id are removed, and an absent
                // id leaves an equal copy.
                long removedId = ((su1) this.task).b;
                Iterable items = viewModel.i();
                ArrayList remaining = new ArrayList<>();
                for (Object item : items) {
                    if (((su1) item).b == removedId) {
                        continue;
                    }
                    remaining.add(item);
                }
                viewModel.G.setValue(remaining);
                return r55.a;
            }

    public StateTask(cu4 scope, bk linkResult, u65 uriHandler) {
        // The constructor fills the two fields the way case 26 casts them: the link result becomes
        // task and the handler becomes target.
        state = 26;
        this.task = linkResult;
        this.target = uriHandler;
    }

        // StateTask.java a(): shared local of the moved kinds
        cr2 dropResult = null;
