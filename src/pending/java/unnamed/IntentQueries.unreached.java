// data: static members of IntentQueries.java that nothing in the build calls and that need names existing nowhere (copied Compose/collection internals and helpers of another version); moved verbatim, they wait here.

    public static tx1 sharedInstance;

    public static tx1 secondaryInstance;

    /**
     * Throws NullPointerException before anything is built if callback is null. The content is
     * wrapped in a w8 with tag 4, and the result is an ne2 holding that wrapper together with the
     * original callback.
     */
    public static final ne2 combineCallbacks(qp1 callback, LoweredFunction2 content) {
        w8 latestContext = new w8(content, (byte) 4);
        callback.getClass();
        t35.n(1, callback);
        return new ne2(latestContext, callback, (byte) 12);
    }

    /**
     * Reads two stored slots in turn with Q(). A slot is built and stored with n0 only when it
     * holds the sentinel cj0.a; otherwise the stored object is reused as is.
     */
    public static final tz2 rememberCurrentTime(oq1 composer) {
        Object objectLocal = composer.Q();
        v45 valueMarker = cj0.a;
        if (objectLocal == valueMarker) {
            objectLocal = un3.p(v12.a.p());
            composer.n0(objectLocal);
        }
        tz2 currentTime = (tz2) objectLocal;
        // The second slot holds a uu2 built around the currentTime object from the first slot, so
        // both calls work on the same object.
        Object objectLocal2 = composer.Q();
        if (objectLocal2 == valueMarker) {
            objectLocal2 = new uu2(currentTime, null, (byte) 1);
            composer.n0(objectLocal2);
        }
        // Runs every time, whichever slots were rebuilt; the returned currentTime is what
        // CurrentTimeIndicator reads through getValue().
        px4.n((LoweredFunction2) objectLocal2, composer, r55.a);
        return currentTime;
    }

    /**
     * The index is relative to a base taken from the top frame, stack.i[stack.j - 1]. For example
     * n = 10 and b = 3 give base 7, so i = 1 writes m[8]. stack.j must be at least 1, or the frame
     * lookup throws ArrayIndexOutOfBoundsException.
     */
    public static final void setObjectArg(s83 stack, int i, Object obj) {
        int base = stack.n - stack.i[stack.j - 1].b;
        Object[] objArr = stack.m;
        objArr[i + base] = obj;
    }

    /**
     * Same base calculation as setObjectArg, done once for two writes into stack.m.
     */
    public static final void setObjectArgs(s83 stack, int i, Object obj, int i2, Object obj2) {
        int base = stack.n - stack.i[stack.j - 1].b;
        Object[] objArr = stack.m;
        objArr[i + base] = obj;
        objArr[base + i2] = obj2;
    }

    /**
     * Depth-first search that returns true at the first hit. A z61 is a hit itself, and an h71 is
     * a hit when any element of its list c is one, checked recursively. Every other node type, and
     * an h71 with an empty list, gives false.
     */
    public static final boolean containsMatch(v61 node) {
        if (node instanceof z61) {
            return true;
        }
        if (node instanceof h71) {
            List list = ((h71) node).c;
            if (!list.isEmpty()) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Each list element is cast to v61, so a non-v61 element throws
                    // ClassCastException instead of being skipped.
                    if (containsMatch((v61) list.get(i))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static rn3 stateInWhileSubscribed(vi1 flow, sd0 scope, Object initialValue) {
        // A null flow throws NullPointerException here, before the ri4 is created or vg0.U is
        // called.
        flow.getClass();
        ri4 started = new ri4(5000L, Long.MAX_VALUE);
        return vg0.U(flow, scope, started, initialValue);
    }

    // End time once the event has started, otherwise its start time.
    public static final u12 nextTransition(CountdownEvent countdownEvent, u12 now) {
        // A result of exactly zero also counts as started, so the f time is returned from that
        // instant on.
        if (countdownEvent.e.a(now) <= 0) {
            return countdownEvent.f;
        }
        return countdownEvent.e;
    }

    public static final void EmptyLayout(int i, oq1 composer) {
        composer.f0(1257244356);
        // Skips the whole body only when i is 0 and composer.E() is true. Either way the scope
        // registration at the end still runs.
        if (i == 0 && composer.E()) {
            composer.W();
        } else {
            Object objectLocal = composer.Q();
            // The factory is cached in a slot: lx1.n is stored only when the slot still holds the
            // sentinel cj0.a.
            if (objectLocal == cj0.a) {
                objectLocal = lx1.n;
                composer.n0(objectLocal);
            }
            fp1 factory = (fp1) objectLocal;
            composer.e0(-1115894518);
            composer.e0(1886828752);
            // Needs composer.a to be an mp. Otherwise bi0.C() runs and the following throw null
            // throws NullPointerException if C returns.
            if (composer.a instanceof mp) {
                composer.b0();
                // When T is set, k is handed an es1 around the cached factory. Otherwise q0() is
                // called.
                if (composer.T) {
                    composer.k(new es1(factory, (byte) 1));
                } else {
                    composer.q0();
                }
                composer.p(true);
                composer.p(false);
                composer.p(false);
            } else {
                bi0.C();
                throw null;
            }
        }
        vn3 scope = composer.u();
        if (scope != null) {
            // The scope is stored with a dj1 holding i, so i is the only input it keeps.
            scope.d = new dj1(i, (byte) 2);
        }
    }

    public static final void TitleTopBar(String title, String secondaryText, sq2 modifier, oq1 composer, int i) {
        // Both strings are null-checked up front, so a null title or secondary text throws
        // NullPointerException.
        title.getClass();
        secondaryText.getClass();
        composer.f0(1584090132);
        // Worked example: with i = 0 and neither string reported by f, changed is 2|16|0x180 =
        // 0x192. Then 0x192 & 0x93 = 146, so T gets false as its second argument. A changed title
        // gives 0x194, and 0x194 & 0x93 = 144, so the bar is emitted.
        int changed = (composer.f(title) ? 4 : 2) | i | (composer.f(secondaryText) ? 32 : 16) | 0x180;
        sq2 usedModifier;
        if (composer.T(changed & 1, (changed & 0x93) != 146)) {
            h15 scrollBehavior = d15.e(48, 5, composer);
            Object objectLocal = composer.Q();
            if (objectLocal == cj0.a) {
                // The px4.F result is kept in a slot and is built only when the slot holds cj0.a.
                objectLocal = px4.F(composer);
                composer.n0(objectLocal);
            }
            bp0 coroutineScope = (bp0) objectLocal;
            e15 colors = x05.a(composer);
            nh0 titleContent = oh0.M(1436319113, new i5(title, (byte) 7), composer);
            nh0 actionsContent = oh0.M(1581451889, new vp3(coroutineScope, scrollBehavior, secondaryText, (byte) 20), composer);
            // On this path both the emitted bar and the stored scope use pq2.g, not the modifier
            // argument.
            pq2 emptyModifier = pq2.g;
            d15.d(colors, titleContent, scrollBehavior, emptyModifier, false, actionsContent, composer, 100666416, 240);
            usedModifier = emptyModifier;
        } else {
            composer.W();
            // On the skip path the caller's modifier is passed on unchanged to the scope stored
            // below.
            usedModifier = modifier;
        }
        vn3 scope = composer.u();
        if (scope != null) {
            scope.d = new vp3(title, secondaryText, usedModifier, i, (byte) 21);
        }
    }

    public static final void CollectedLayout(ds1 value, qp1 content, oq1 composer, int i) {
        composer.f0(1060451148);
        // Worked example: i = 0, value not reported by f (2) and content not reported by h (128)
        // give 2|16|128 = 146. Since 146 & 0x93 = 146, the body is skipped whenever composer.E()
        // is true.
        int changed = (composer.f(value) ? 4 : 2) | i | 0x10 | (composer.h(content) ? 256 : 128);
        if ((changed & 0x93) == 146 && composer.E()) {
            composer.W();
        } else {
            composer.Y();
            // Inside the Y()/q() pair, W() is called only when bit 0 of i is set and composer.B()
            // is false.
            if ((i & 1) != 0 && !composer.B()) {
                composer.W();
            }
            composer.q();
            Object objectLocal = composer.Q();
            if (objectLocal == cj0.a) {
                objectLocal = ee2.n;
                composer.n0(objectLocal);
            }
            fp1 factory = (fp1) objectLocal;
            l9 arrangement = new l9(0, 1);
            ArrayList arrayList = new ArrayList<>();
            // content gets the new list through an he2, and a91 receives that same list, so the
            // children are built from whatever the list holds after this call.
            content.invoke(new he2(arrayList));
            a91 children = new a91(arrayList, arrangement, (byte) 15);
            nh0 childrenContent = new nh0(-1119459778, true, children);
            composer.e0(-683746039);
            composer.e0(-548224868);
            if (composer.a instanceof mp) {
                composer.b0();
                if (composer.T) {
                    composer.k(factory);
                } else {
                    composer.q0();
                }
                // Two values are set through io3.N with dj1 tags 15 and 16: the value argument and
                // a fresh i9(0). The children content runs after both.
                io3.N(new dj1((byte) 15), composer, value);
                i9 initial = new i9(0);
                io3.N(new dj1((byte) 16), composer, initial);
                childrenContent.h(composer, 0);
                composer.p(true);
                composer.p(false);
                composer.p(false);
            } else {
                bi0.C();
                throw null;
            }
        }
        vn3 scope = composer.u();
        if (scope != null) {
            scope.d = new a91(value, content, i, (byte) 14);
        }
    }

    public static final void KeyedLayout(long j, l9 arrangement, nh0 content, oq1 composer, int i) {
        composer.f0(1266032519);
        // j is checked with e(), the long overload, and arrangement with f(). The content argument
        // is not checked.
        int changed = (composer.e(j) ? 4 : 2) | i | (composer.f(arrangement) ? 32 : 16);
        if ((changed & 0x93) == 146 && composer.E()) {
            composer.W();
        } else {
            // a0 is keyed by j. This is the only extra opening call compared with CollectedLayout,
            // and the close below has one more p(false) than CollectedLayout's.
            composer.a0(1181514974, j);
            Object objectLocal = composer.Q();
            if (objectLocal == cj0.a) {
                objectLocal = fe2.n;
                composer.n0(objectLocal);
            }
            fp1 factory = (fp1) objectLocal;
            composer.e0(-683746039);
            composer.e0(-548224868);
            if (composer.a instanceof mp) {
                composer.b0();
                if (composer.T) {
                    composer.k(factory);
                } else {
                    composer.q0();
                }
                // j is boxed with Long.valueOf so it can go through the same io3.N call as the
                // object values.
                io3.N(new dj1((byte) 13), composer, Long.valueOf(j));
                io3.N(new dj1((byte) 14), composer, arrangement);
                content.h(composer, 6);
                composer.p(true);
                composer.p(false);
                composer.p(false);
                composer.p(false);
            } else {
                bi0.C();
                throw null;
            }
        }
        vn3 scope = composer.u();
        if (scope != null) {
            scope.d = new fo(j, arrangement, content, i, (byte) 6);
        }
    }

    public static final void VerticalGrid(gt1 columns, sq2 modifier, dc2 state, oa3 contentPadding, dq verticalArrangement, bq horizontalArrangement, qh1 flingBehavior, boolean userScrollEnabled, rd overscrollEffect, qc2 layoutOptions, qp1 content, oq1 composer, int i) {
        composer.f0(-1784484862);
        // Fixed bits 0x6c00 and 0x16400000 are always set. Only columns, modifier, state and
        // verticalArrangement add checked bits.
        int changed = i | (composer.f(columns) ? 4 : 2) | (composer.f(modifier) ? 32 : 16) | (composer.f(state) ? 256 : 128) | 0x6c00 | (composer.f(verticalArrangement) ? 131072 : 65536) | 0x16400000;
        int changed1 = (composer.h(content) ? 32 : 16) | 6;
        oa3 usedPadding;
        rd usedOverscroll;
        qc2 usedOptions;
        qh1 usedFling;
        // 306783378 is 0x12492492. If content is not reported by h, changed1 is 16|6 = 22, and 22
        // & 0x13 = 18. If it is reported, changed1 is 38, and 38 & 0x13 = 2, which forces the body
        // to run whatever changed holds.
        if (composer.T(changed & 1, (0x12492493 & changed) != 306783378 || (changed1 & 0x13) != 18)) {
            composer.Y();
            v45 valueMarker = cj0.a;
            int flags;
            // When bit 0 of i is set and composer.B() is false, the caller's padding, fling,
            // overscroll and options are kept. Otherwise defaults are built and userScrollEnabled
            // is overwritten with true.
            if ((i & 1) != 0 && !composer.B()) {
                composer.W();
                usedPadding = contentPadding;
                usedOverscroll = overscrollEffect;
                usedOptions = layoutOptions;
                flags = changed & 0x8e3fffff;
                usedFling = flingBehavior;
            } else {
                usedPadding = new sa3(0.0F, 0.0F, 0.0F, 0.0F);
                ww0 decay = ci4.a(composer);
                boolean decayChanged = composer.f(decay);
                Object objectLocal = composer.Q();
                // The ox0 is rebuilt when f(decay) reports a change or the slot still holds the
                // sentinel. Otherwise the cached one is reused.
                if (decayChanged || objectLocal == valueMarker) {
                    objectLocal = new ox0(decay);
                    composer.n0(objectLocal);
                }
                usedFling = (ox0) objectLocal;
                usedOverscroll = aa3.b(composer);
                usedOptions = ux0.h;
                flags = changed & 0x8e3fffff;
                userScrollEnabled = true;
            }
            composer.q();
            int columnsFlags = flags & 0xe | 0x30;
            // & binds tighter than ^. Bits 4 give 4 ^ 6 = 2, so the first test fails, but 4 & 6 ==
            // 4 makes the result true. Bits 2 give 4, not above 4, and 2 & 6 = 2, so the result is
            // false. Bits 8 give 14, which calls f(columns) again.
            boolean columnsChanged = (columnsFlags & 0xe ^ 6) > 4 && composer.f(columns) || (columnsFlags & 6) == 4;
            Object objectLocal2 = composer.Q();
            if (columnsChanged || objectLocal2 == valueMarker) {
                objectLocal2 = new jt1(new kq1(columns, horizontalArrangement));
                composer.n0(objectLocal2);
            }
            jt1 slots = (jt1) objectLocal2;
            // flags << 12 & 0x70000000 moves verticalArrangement's 0x10000/0x20000 bits to
            // 0x10000000/0x20000000. changed1 << 3 & 0x380 moves content's 16/32 bits to 128/256.
            int shifted = flags >> 3;
            bj0.n(modifier, state, slots, usedPadding, usedFling, userScrollEnabled, usedOverscroll, verticalArrangement, horizontalArrangement, usedOptions, content, composer,
                    shifted & 0x70 | (shifted & 0xe | 0x30000) | 0xc06c00 | flags << 12 & 0x70000000, changed1 << 3 & 0x380 | 0x36);
        } else {
            composer.W();
            usedPadding = contentPadding;
            usedFling = flingBehavior;
            usedOverscroll = overscrollEffect;
            usedOptions = layoutOptions;
        }
        vn3 scope = composer.u();
        if (scope != null) {
            // The stored bc0 gets the values actually used, so on the default path it carries the
            // built padding, fling, overscroll and options and userScrollEnabled set to true.
            scope.d = new bc0(columns, modifier, state, usedPadding, verticalArrangement, horizontalArrangement, usedFling, userScrollEnabled, usedOverscroll, usedOptions, content, i);
        }
    }

    public static final void CurrentTimeIndicator(nj2 date, float hourHeight, sq2 modifier, oq1 composer, int i) {
        composer.f0(-99538489);
        int changed = (composer.h(date) ? 4 : 2) | i | (composer.c(hourHeight) ? 32 : 16) | 0x180;
        if (composer.T(changed & 1, (changed & 0x93) != 146)) {
            // The time comes from rememberCurrentTime, so this call also sets up that function's
            // two cached slots.
            u12 now = (u12) rememberCurrentTime(composer).getValue();
            dh1 utc = hx4.b;
            xj2 localNow = io3.V(now, ho3.i());
            LocalDateTime dateTime = localNow.g;
            // When the local date of now is not the given date, a q33 is stored in the scope and
            // the function returns before anything is emitted.
            if (!localNow.a().equals(date)) {
                vn3 scope = composer.u();
                if (scope != null) {
                    scope.d = new q33(date, hourHeight, i, (byte) 0);
                    return;
                }
                return;
            }
            int minutesOfHours = dateTime.getHour() * 60;
            // Hours are turned into minutes and then into fractional hours. For example 14:30 with
            // hourHeight 60 gives (30 + 840) / 60 × 60 = 870.
            float offset = (dateTime.getMinute() + minutesOfHours) / 60.0F * hourHeight + 0.0F;
            long color = ((vn2) composer.j(yn2.b)).a.a;
            pq2 emptyModifier = pq2.g;
            // The 4.0F subtracted from the offset is half of the 8.0F passed to fd4.e.
            sq2 lineModifier = hx1.e0(fd4.e(fd4.d(emptyModifier, 1.0F), 8.0F), 0.0F, offset - 4.0F + 0.0F);
            go2 measurePolicy = xx.c(h9.k, false);
            // The key is the hash of composer.U, boxed at the io3.N call below.
            int compoundKey = Long.hashCode(composer.U);
            ue3 localMap = composer.l();
            sq2 materialized = bj0.L(composer, lineModifier);
            vi0.d.getClass();
            composer.h0();
            if (composer.T) {
                composer.k(h92.Z);
            } else {
                composer.q0();
            }
            io3.N(h9.G, composer, measurePolicy);
            io3.N(h9.F, composer, localMap);
            Integer numValueOf = compoundKey;
            io3.N(h9.H, composer, numValueOf);
            io3.J(composer);
            io3.N(h9.E, composer, materialized);
            // Two children are emitted in this order with the same color: one built from fd4.e and
            // fd4.d with 2.0F and shape yp3.A, one built from fd4.m with 8.0F and shape zw3.a.
            xx.a(uw0.m(fd4.e(fd4.d(emptyModifier, 1.0F), 2.0F), color, yp3.A), composer, 0);
            xx.a(uw0.m(fd4.m(emptyModifier, 8.0F), color, zw3.a), composer, 0);
            composer.p(true);
            modifier = emptyModifier;
        } else {
            composer.W();
        }
        vn3 scope2 = composer.u();
        if (scope2 != null) {
            scope2.d = new x8(date, hourHeight, modifier, i);
        }
    }

    /**
     * Computes distance as friction × (speed / friction)^(d61.b / d61.c), written as exp of a
     * scaled log. friction is d61.a × deceleration, and speed is |velocity| × 0.35.
     */
    public static float absorbVelocity(EdgeEffect edgeEffect, float velocity, float size, oz0 density) {
        float inflection = d61.a;
        double deceleration = density.b() * 386.0878F * 160.0F * 0.84F;
        double speed = Math.abs(velocity) * 0.35F;
        double friction = d61.a * deceleration;
        double dLog = Math.log(speed / friction);
        float distance = (float) (Math.exp(d61.b / d61.c * dLog) * friction);
        int sdk = Build.VERSION.SDK_INT;
        // Below API 31 the bound is 0 × size, so the absorb branch needs distance ≤ 0. Otherwise
        // the bound is uc.f(edgeEffect) × size.
        if (distance <= (sdk >= 31 ? uc.f(edgeEffect) : 0.0F) * size) {
            int rounded = zn2.M(velocity);
            // From API 31 onAbsorb is always called in this branch. Below it, onAbsorb is called
            // only when the effect reports isFinished(). The input velocity is returned either
            // way, and 0 when distance exceeds the bound.
            if (sdk >= 31) {
                edgeEffect.onAbsorb(rounded);
                return velocity;
            }
            if (edgeEffect.isFinished()) {
                edgeEffect.onAbsorb(rounded);
            }
            return velocity;
        }
        return 0.0f;
    }

    public static final void addProcessTextItems(uo4 menu, Context context, boolean editable, CharSequence charSequence, long selection) {
        // Nothing is added when iu4.d reports the selection or the text is empty.
        if (iu4.d(selection) || charSequence.length() == 0) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        List list = (List) hx1.R.invoke(context);
        // An empty list returns before menu.a() is called, so the menu is left as it was.
        if (list.isEmpty()) {
            return;
        }
        menu.a();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ResolveInfo info = (ResolveInfo) list.get(i);
            // Items are keyed by their list index and added in list order. Each click handler
            // captures the context, the ResolveInfo, the editable flag, the text and the
            // selection.
            ml3 key = new ml3(i);
            String label = info.loadLabel(packageManager).toString();
            j40 onClick = new j40(context, info, editable, charSequence, selection);
            dp4 item = new dp4(key, label, 0, onClick);
            menu.a.b(item);
        }
        menu.a();
    }

    public static final float mapFirstComponent(ww0 converter, float f, float f2) {
        zh1 mapper = converter.a;
        rj vector = new rj(0.0F);
        int size = vector.b();
        for (int i = 0; i < size; i++) {
            // Only index 0 gets f and f2. Every other index is mapped from zeros. The result is
            // read from field a of the vector.
            vector.e(i, mapper.i(i == 0 ? f : 0.0F, i == 0 ? f2 : 0.0F));
        }
        return vector.a;
    }

    public static final d90 createConflatedFlow(LoweredFunction2 block) {
        zy overflow = zy.SUSPEND;
        l81 context = l81.g;
        // Passes block with the fixed context l81.g, -2 and zy.SUSPEND.
        return new d90(block, context, -2, overflow);
    }

    public static final RelativeTime describeRemaining(CountdownEvent countdownEvent, u12 now, hx4 zone) {
        now.getClass();
        // started uses the same test as nextTransition, so it agrees with the choice of target.
        boolean started = countdownEvent.e.a(now) <= 0;
        u12 target = nextTransition(countdownEvent, now);
        long remaining = target.c(now);
        cm0 durations = s51.h;
        w51 minutes = w51.MINUTES;
        // Buckets are checked from smallest to largest: under one minute gives NOW with count 0.
        // For example 90 seconds misses that bucket and gives minutes ceil(1.5) = 2.
        if (s51.c(remaining, oh0.P(1, minutes)) < 0) {
            return new RelativeTime(started, RelativeTimeUnit.NOW, 0);
        }
        w51 hours = w51.HOURS;
        if (s51.c(remaining, oh0.P(1, hours)) < 0) {
            int minuteCount = (int) Math.ceil(s51.d(remaining, oh0.P(1, minutes)));
            return new RelativeTime(started, RelativeTimeUnit.MINUTES, minuteCount);
        }
        if (s51.c(remaining, oh0.P(24, hours)) < 0) {
            // The rounded hour count goes through gn3.q with bounds 1 and 23.
            int hourCount = gn3.q(zn2.L(s51.d(remaining, oh0.P(1, hours))), 1, 23);
            return new RelativeTime(started, RelativeTimeUnit.HOURS, hourCount);
        }
        // Days are counted between the calendar dates of now and target in the given zone, not
        // from the duration. A count below 1 is raised to 1.
        int days = rj2.a(io3.V(now, zone).a(), io3.V(target, zone).a());
        if (days < 1) {
            days = 1;
        }
        return new RelativeTime(started, RelativeTimeUnit.DAYS, days);
    }

    public static final CountdownEvent normalizeZone(CountdownEvent countdownEvent, hx4 zone) {
        countdownEvent.getClass();
        // When g is false the same instance is returned unchanged.
        if (!countdownEvent.g) {
            return countdownEvent;
        }
        dh1 utc = hx4.b;
        // e and f are each read in UTC, reduced with .a(), rebuilt in zone through io3.h, and
        // copied in with CountdownEvent.a together with 0L and 4047.
        return CountdownEvent.a(countdownEvent, 0L, io3.h(io3.V(countdownEvent.e, utc).a(), zone), io3.h(io3.V(countdownEvent.f, utc).a(), zone), 4047);
    }

    public static final long scaledTotal(xb3 value) {
        // The cast to long comes before the multiply, so k() × p() cannot overflow int. For
        // example k = 2 and p = 1000 give 2000 plus zn2.N of l() × p().
        long whole = (long) value.k() * value.p();
        return zn2.N(value.l() * value.p()) + whole;
    }

    public static final List filterEventsForDay(List list, LocalDate date, ZoneId zone, LinkedHashSet set) {
        date.getClass();
        // The next day's start is computed separately in the zone, so a day with a clock shift
        // spans 23 or 25 hours instead of a fixed 86,400,000 ms.
        long jEpochMilli = date.atStartOfDay(zone).toInstant().toEpochMilli();
        long jEpochMilli2 = date.plusDays(1L).atStartOfDay(zone).toInstant().toEpochMilli();
        // The UTC start of the same date differs from the zone start by the zone offset. For UTC+2
        // the zone start is 7,200,000 ms earlier.
        long jEpochMilli3 = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        se0 source = new se0(list, (byte) 0);
        q selectedFilter = new q(set, (byte) 23);
        wg1 selected = new wg1(source, true, selectedFilter);
        // wr0 takes the UTC start, the zone's next-day start and the zone start, in that order.
        // This filter runs after the set filter and before mapping.
        wr0 dayFilter = new wr0(jEpochMilli3, jEpochMilli2, jEpochMilli);
        wg1 inDay = new wg1(selected, true, dayFilter);
        v20 mapper = new v20((byte) 24);
        f21 mapped = new f21(inDay, mapper, (byte) 0);
        // The comparator chains three v20 keys in order. Sorting is done on the mapped elements,
        // and m54.Y collects the result.
        ng0 comparator = og0.o(new v20((byte) 25), new v20((byte) 26), new v20((byte) 27));
        return m54.Y(new f21(mapped, comparator, (byte) 2));
    }

    public static Map eachCount(zt1 grouping) {
        // LinkedHashMap keeps keys in first-seen order. For example, elements keyed a, b, a give
        // {a: 2, b: 1} with a first.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        Iterator iterator = grouping.m();
        while (iterator.hasNext()) {
            Object key = grouping.e(iterator.next());
            Object obj = linkedHashMap.get(key);
            if (obj == null && !linkedHashMap.containsKey(key)) {
                obj = new xo3();
            }
            xo3 counter = (xo3) obj;
            counter.g++;
            linkedHashMap.put(key, counter);
        }
        // The second pass replaces each xo3 counter with its int g. An entry that is an s62 but
        // not a u62 goes to t35.E and throws.
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            entry.getClass();
            if (entry instanceof s62 && !(entry instanceof u62)) {
                t35.E(entry, "kotlin.collections.MutableMap.MutableEntry");
                throw null;
            }
            entry.setValue(((xo3) entry.getValue()).g);
        }
        return t35.m(linkedHashMap);
    }

    public static ww0 values() {
        // Every call builds a new ci and ww0.
        ci ciVar = new ci();
        return new ww0(ciVar);
    }

    public static final a72 findPolymorphicSerializer(p0 serializer, ij0 decoder, String className) {
        a72 found = serializer.d(decoder, className);
        if (found != null) {
            return found;
        }
        // A null lookup reaches t35.F with the class name and serializer.f(), then throw null.
        t35.F(className, serializer.f());
        throw null;
    }

    public static final a72 findPolymorphicSerializerForValue(p0 serializer, rj4 encoder, Object obj) {
        obj.getClass();
        a72 found = serializer.e(encoder, obj);
        if (found != null) {
            return found;
        }
        oc0 valueClass = bp3.a(obj.getClass());
        r62 baseClass = serializer.f();
        baseClass.getClass();
        String name = valueClass.c();
        // When valueClass.c() is null, the name falls back to String.valueOf(valueClass).
        t35.F(name == null ? String.valueOf(valueClass) : name, baseClass);
        throw null;
    }

    public static final yi0 getParentContext(View view) {
        Object tag = view.getTag(2131361856);
        // Only a WeakReference tag is used. A missing tag, a tag of another type or a cleared
        // referent all give null.
        WeakReference weakReference = tag instanceof WeakReference ? (WeakReference) tag : null;
        if (weakReference != null) {
            return (yi0) weakReference.get();
        }
        return null;
    }

    public static final xq2 getFrameClock(so0 context) {
        xq2 frameClock = (xq2) context.v(h9.d0);
        if (frameClock != null) {
            return frameClock;
        }
        // lp.g gets the message first. The null return is reached only if lp.g returns.
        lp.g("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }

    public static Object getParcelableExtraCompat(Intent intent, String str, Class cls) {
        // API 34 and above delegate to a2.e. Below that, the untyped getParcelableExtra result is
        // kept only if cls.isInstance accepts it, so a missing or mistyped extra gives null.
        if (Build.VERSION.SDK_INT >= 34) {
            return a2.e(intent, str, cls);
        }
        Parcelable parcelableExtra = intent.getParcelableExtra(str);
        if (cls.isInstance(parcelableExtra)) {
            return parcelableExtra;
        }
        return null;
    }

    public static final void invokeComposable(oq1 composer, LoweredFunction2 content) {
        content.getClass();
        // content is null-checked and passed to t35.n with 2 before being invoked with flag 1.
        t35.n(2, content);
        content.h(composer, 1);
    }

// data (session 3): findTaggedDepth and findContentRoot, which nothing in the build calls (wn3, getParentContext exist nowhere).
    public static final int findTaggedDepth(View view, int key) {
        // Walks from view up through its ancestors. Each non-null tag equal to the first one found
        // sets result to its depth, so the farthest such ancestor wins. A differing tag stops the
        // walk with the current result, and no tag at all gives Integer.MAX_VALUE. Example: X at
        // depth 0, nothing at 1, X at 2, Y at 3 gives 2.
        int depth = 0;
        int result = Integer.MAX_VALUE;
        Object found = null;
        while (view != null) {
            Object tag = view.getTag(key);
            if (tag != null) {
                if (found == null) {
                    found = tag;
                } else if (!tag.equals(found)) {
                    return result;
                }
                result = depth;
            }
            depth++;
            // The walk ends when wn3.x gives a parent that is not a View.
            ViewParent parent = wn3.x(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return result;
    }

    public static final View findContentRoot(View view) {
        // A detached view is returned as is, without any tag lookups.
        if (!view.isAttachedToWindow()) {
            return view;
        }
        // limit is the nearer of the two tagged depths. If neither tag is present it is
        // Integer.MAX_VALUE, and only the context check or the top of the chain ends the walk.
        int limit = Math.min(findTaggedDepth(view, 2131362641), findTaggedDepth(view, 2131362644));
        View previous = view;
        int i = 0;
        View fallback = previous;
        View next;
        for (; view != null; view = next) {
            // At depth limit, this view is returned when its getParent() is a ViewGroup, otherwise
            // the view one level below it. With limit 0 both choices are the starting view.
            if (i == limit) {
                if (!(view.getParent() instanceof ViewGroup)) {
                    return previous;
                }
                return view;
            }
            // The first view with a parent context returned by getParentContext ends the walk,
            // even below limit.
            if (getParentContext(view) != null) {
                return view;
            }
            i++;
            ViewParent parent = wn3.x(view);
            next = parent instanceof View ? (View) parent : null;
            fallback = previous;
            previous = view;
        }
        // After the chain runs out, fallback is the view just below the topmost one reached. A
        // chain of one view returns that view.
        return fallback;
    }


    public static final DayOfWeek toDayOfWeek(LocaleInfo localeInfo) {
        localeInfo.getClass();
        // DayOfWeek.of takes 1 to 7 with MONDAY as 1, so ordinal 0 maps to MONDAY and ordinal 6 to
        // SUNDAY. An ordinal of 7 or more throws DateTimeException.
        DayOfWeek dayOfWeekOf = DayOfWeek.of(localeInfo.ordinal() + 1);
        dayOfWeekOf.getClass();
        return dayOfWeekOf;
    }
