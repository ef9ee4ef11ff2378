// data: the kinds of SettingsSaveTask (an R8-merged suspend lambda) other than 4 (share an event as .ics, J34) and 7 (read an .ics for import, J32): nothing in the build constructs them and they need names existing nowhere (settings writes of another version, launcher alias, backoff, session and drag tasks); moved verbatim with their helper methods, they wait here.

    private final Object persistCalendarTypeName(Object obj) {
        oc2 preferences = (oc2) this.source;
        CoroutineUtils.O(obj);
        PreferenceKey unusedKey = SettingsKeys.g0;
        // Kind 16 writes the captured PageKind under SettingsKeys.C0 as its constant name() text,
        // so the stored string changes if that constant is renamed.
        preferences.e(SettingsKeys.C0, ((PageKind) captured).name());
        return l34.a;
    }

    private final Object persistStartOfWeekName(Object obj) {
        oc2 preferences = (oc2) this.source;
        CoroutineUtils.O(obj);
        PreferenceKey unusedKey = SettingsKeys.g0;
        // Kind 17 stores the SelectedOption the same way, as its name() text, under
        // SettingsKeys.y0.
        preferences.e(SettingsKeys.y0, ((SelectedOption) captured).name());
        return l34.a;
    }

    private final Object persistThemeName(Object obj) {
        oc2 preferences = (oc2) this.source;
        CoroutineUtils.O(obj);
        PreferenceKey unusedKey = SettingsKeys.g0;
        // Kind 18 stores the ThemeOption's name() under SettingsKeys.g0.
        preferences.e(SettingsKeys.g0, ((ThemeOption) captured).name());
        return l34.a;
    }

    private final Object persistColorModeName(Object obj) {
        oc2 preferences = (oc2) this.source;
        CoroutineUtils.O(obj);
        PreferenceKey unusedKey = SettingsKeys.g0;
        // Kind 19 stores the Density constant's name() under SettingsKeys.t0.
        preferences.e(SettingsKeys.t0, ((Density) captured).name());
        return l34.a;
    }

    private final Object persistEventFilterSetting(Object obj) {
        oc2 preferences = (oc2) this.source;
        CoroutineUtils.O(obj);
        PreferenceKey unusedKey = SettingsKeys.g0;
        PreferenceKey providerKey = SettingsKeys.z0;
        Provider provider = (Provider) this.captured;
        Map names = ProviderNames.a;
        provider.getClass();
        String stored;
        // A CustomProvider is stored as the text "custom:" followed by its field b, so a custom
        // provider whose b is "abc" is written as "custom:abc".
        if (provider instanceof CustomProvider) {
            stored = "custom:" + ((CustomProvider) provider).b;
        } else {
            // Only the four singletons sx3.b, px3.b, tx3.b and ox3.b have a fixed name. Any other
            // non-custom provider calls CoroutineErrors.m() and returns null before anything is
            // written.
            if (!provider.equals(sx3.b) && !provider.equals(px3.b) && !provider.equals(tx3.b) && !provider.equals(ox3.b)) {
                CoroutineErrors.m();
                return null;
            }
            // The fixed name is looked up for the provider in the ProviderNames.a map through
            // MapCapacity.T, then cast to String.
            stored = (String) MapCapacity.T(provider, ProviderNames.a);
        }
        // Both branches end here, so the custom form and the fixed name share the one key
        // SettingsKeys.z0.
        preferences.e(providerKey, stored);
        return l34.a;
    }

    private final Object persistDefaultViewSetting(Object obj) {
        oc2 preferences = (oc2) this.source;
        CoroutineUtils.O(obj);
        PreferenceKey unusedKey = SettingsKeys.g0;
        PreferenceKey optionKey = SettingsKeys.n0;
        NoneOption option = (NoneOption) this.captured;
        String stored;
        // AutoOption.a, matched through ResultParser.q, is stored as the literal "AUTO". A
        // FixedOption stores the name() of its enum field a. Any other NoneOption calls
        // CoroutineErrors.m() and returns null without a write.
        if (ResultParser.q(option, AutoOption.a)) {
            stored = "AUTO";
        } else {
            if (!(option instanceof FixedOption)) {
                CoroutineErrors.m();
                return null;
            }
            stored = ((FixedOption) option).a.name();
        }
        preferences.e(optionKey, stored);
        return l34.a;
    }

    private final Object applyLauncherAliasState(Object obj) {
        CoroutineUtils.O(obj);
        LauncherAliasManager manager = ((SyncSettingsViewModel) source).c;
        JfSettings selection = (JfSettings) this.captured;
        manager.getClass();
        selection.getClass();
        // Ordinal 0 enables DEFAULT and disables CALENDAR, and ordinal 1 does the reverse. Any
        // other ordinal calls CoroutineErrors.m() and returns null before the package manager is
        // touched.
        int ordinal = selection.ordinal();
        LauncherAlias defaultAlias = LauncherAlias.DEFAULT;
        LauncherAlias calendarAlias = LauncherAlias.CALENDAR;
        List states;
        if (ordinal != 0) {
            if (ordinal != 1) {
                CoroutineErrors.m();
                return null;
            }
            states = CollectionUtils.L(new AliasState[]{new AliasState(calendarAlias, true), new AliasState(defaultAlias, false)});
        } else {
            states = CollectionUtils.L(new AliasState[]{new AliasState(defaultAlias, true), new AliasState(calendarAlias, false)});
        }
        // The alias to enable is listed first in both lists. Components are therefore switched on
        // before the other is switched off, so the two aliases are never both disabled between the
        // calls.
        for (AliasState state : (List<AliasState>) states) {
            // 1 = enabled, 2 = disabled
            int newState = state.b ? 1 : 2;
            PackageManager packageManager = manager.a.getPackageManager();
            packageManager.getClass();
            packageManager.setComponentEnabledSetting(manager.a(state.a), newState, 1);
        }
        PackageManager packageManager = manager.a.getPackageManager();
        packageManager.getClass();
        // The result is read back from the package manager rather than taken from the selection.
        // CALENDAR is returned only when the calendar alias reports state 1. Any other state,
        // including the default state 0 that getComponentEnabledSetting reports for an untouched
        // component, yields CALENDULA.
        if (packageManager.getComponentEnabledSetting(manager.a(calendarAlias)) == 1) {
            return JfSettings.CALENDAR;
        }
        return JfSettings.CALENDULA;
    }

    private final Object removeEmptyCalendarEntry(Object obj) {
        CoroutineUtils.O(obj);
        SnapController controller = (SnapController) this.source;
        // The entry keyed by the controller's a is removed from b.n only when b() returns an empty
        // collection. A non-empty result leaves the map unchanged.
        if (controller.b().isEmpty()) {
            controller.b.n.remove(controller.a);
        }
        return l34.a;
    }

    private final Object scheduleBackoffRetry(Object obj) {
        sc0 event = (sc0) this.source;
        CoroutineUtils.O(obj);
        // Only an rc0 event widens the range, and any other sc0 event completes without effect.
        if (event instanceof rc0) {
            PagerRangeState state = (PagerRangeState) this.captured;
            int expansion = state.j;
            int limit = 5;
            // Field j grows by 2 per rc0 and is capped at 5. From 0 it steps to 2, to 4, then to 5
            // (6 clamped), after which the check fails and later events change nothing.
            if (expansion < 5) {
                int grown = state.j + 2;
                state.j = grown <= 5 ? grown : limit;
                pm3 rangeFlow = state.l;
                // The new bounds are k.f minus j and k.g plus j with step 1. With k.f = 10, k.g =
                // 20 and j = 4 this builds bl1(6, 24, 1), which passes through PagerRanges.a and
                // is then published with l(null, range).
                bl1 range = PagerRanges.a(new bl1(state.k.f - state.j, state.k.g + state.j, 1));
                rangeFlow.getClass();
                rangeFlow.l(null, range);
            }
        }
        return l34.a;
    }

    private final Object runWhenReady(Object obj) {
        CoroutineUtils.O(obj);
        // i61.a runs with the captured value only when c() on the source returns true. Otherwise
        // the lambda just completes.
        if (((ns0) source).c()) {
            i61.a((i61) captured);
        }
        return l34.a;
    }

    private final Object launchWhenEnabled(Object obj) {
        CoroutineUtils.O(obj);
        // The captured value is unboxed as Boolean, so a null value would throw
        // NullPointerException. When it is false nothing is launched.
        if ((Boolean) ((yc2) captured).getValue()) {
            SyncParams params = (SyncParams) this.source;
            ResultParser.G(cx3.E(params), null, null, new qi2(params, null, 5), 3);
        }
        return l34.a;
    }

    private final Object runBlockingOnScope(Object obj) {
        CoroutineUtils.O(obj);
        // The element found under a8.L must be present and a ud0. A null fails at getClass() and a
        // different type fails the cast, both before anything is started.
        qd0 element = ((be0) source).n().v(a8.L);
        element.getClass();
        ud0 dispatcher = (ud0) element;
        in1 deferred = CommonUtils.g();
        ad1 block = new ad1(deferred, (ContentLambda) captured, null, 7);
        // The block, which holds both the deferred and the captured ContentLambda, is started on
        // the dispatcher before the completion check below, so the check sees whatever the block
        // has done by then.
        ResultParser.F(wc1.f, dispatcher, ee0.UNDISPATCHED, block);
        // Keep waiting on the dispatcher while the job is still incomplete.
        while (deferred.T() instanceof bi1) {
            try {
                if (false) {
                    throw (InterruptedException) null;
                }
                // While the deferred is still incomplete, the result comes from ResultParser.J on
                // the dispatcher with a p00 wrapping the deferred. A caught InterruptedException
                // sends control back to re-check the deferred's state.
                return ResultParser.J(dispatcher, new p00(deferred, null, 17));
            } catch (InterruptedException e) {}
        }
        // This line is reached once T() is no longer a bi1, and the deferred's own L() result is
        // returned.
        return deferred.L();
    }

    private final Object getSessionForWorker(Object obj) {
        CoroutineUtils.O(obj);
        wa3 manager = (wa3) this.source;
        // The worker's field k is the lookup key, and the value found in the source's a is cast to
        // gm and returned as the result.
        String sessionKey = ((SessionWorker) captured).k;
        return (gm) manager.a.get(sessionKey);
    }

    private final Object incrementCounter(Object obj) {
        oc2 preferences = (oc2) this.source;
        CoroutineUtils.O(obj);
        PreferenceKey key = (PreferenceKey) this.captured;
        // A missing value counts as 0, so the first call stores 1 and each later call adds one to
        // what is stored under the captured key.
        Integer current = (Integer) preferences.c(key);
        int count;
        if (current != null) {
            count = current;
        } else {
            count = 0;
        }
        count++;
        preferences.e(key, new Integer(count));
        return l34.a;
    }

    public SettingsSaveTask(DateDragState dragState, Object key, nc0 completion) {
        super(2, completion);
        // Only kind 9 is built through this constructor. It keeps the drag state and the key, and
        // case 9 of o rebuilds a task the same way from them.
        caseIndex = 9;
        captured = dragState;
        source = key;
    }

    // from public final Object invoke(Object p1, Object p2) {
            case 0: {
                // Each case casts the first argument to the type its kind expects, makes a fresh
                // task with o, and runs it through s. Kinds 1, 2, 5, 6, 8, 13, 14 and 22 return
                // s's result, while every other kind returns unit whatever s produced.
                oc2 preferences = (oc2) p1;
                ((SettingsSaveTask) o((nc0) p2, preferences)).s(unit);
                return unit;
            }

            case 1: {
                be0 scope = (be0) p1;
                return ((SettingsSaveTask) o((nc0) p2, scope)).s(unit);
            }

            case 2: {
                km3 state = (km3) p1;
                return ((SettingsSaveTask) o((nc0) p2, state)).s(unit);
            }

            case 3: {
                be0 scope = (be0) p1;
                ((SettingsSaveTask) o((nc0) p2, scope)).s(unit);
                return unit;
            }

            case 5: {
                oc2 preferences = (oc2) p1;
                return ((SettingsSaveTask) o((nc0) p2, preferences)).s(unit);
            }

            case 6: {
                oc2 preferences = (oc2) p1;
                return ((SettingsSaveTask) o((nc0) p2, preferences)).s(unit);
            }

            case 8: {
                sq1 config = (sq1) p1;
                return ((SettingsSaveTask) o((nc0) p2, config)).s(unit);
            }

            case 9: {
                be0 scope = (be0) p1;
                ((SettingsSaveTask) o((nc0) p2, scope)).s(unit);
                return unit;
            }

            case 10: {
                sc0 event = (sc0) p1;
                ((SettingsSaveTask) o((nc0) p2, event)).s(unit);
                return unit;
            }

            case 11: {
                be0 scope = (be0) p1;
                ((SettingsSaveTask) o((nc0) p2, scope)).s(unit);
                return unit;
            }

            case 12: {
                be0 scope = (be0) p1;
                ((SettingsSaveTask) o((nc0) p2, scope)).s(unit);
                return unit;
            }

            case 13: {
                be0 scope = (be0) p1;
                return ((SettingsSaveTask) o((nc0) p2, scope)).s(unit);
            }

            case 14: {
                wa3 manager = (wa3) p1;
                return ((SettingsSaveTask) o((nc0) p2, manager)).s(unit);
            }

            case 15: {
                oc2 preferences = (oc2) p1;
                ((SettingsSaveTask) o((nc0) p2, preferences)).s(unit);
                return unit;
            }

            case 16: {
                oc2 preferences = (oc2) p1;
                ((SettingsSaveTask) o((nc0) p2, preferences)).s(unit);
                return unit;
            }

            case 17: {
                oc2 preferences = (oc2) p1;
                ((SettingsSaveTask) o((nc0) p2, preferences)).s(unit);
                return unit;
            }

            case 18: {
                oc2 preferences = (oc2) p1;
                ((SettingsSaveTask) o((nc0) p2, preferences)).s(unit);
                return unit;
            }

            case 19: {
                oc2 preferences = (oc2) p1;
                ((SettingsSaveTask) o((nc0) p2, preferences)).s(unit);
                return unit;
            }

            case 20: {
                oc2 preferences = (oc2) p1;
                ((SettingsSaveTask) o((nc0) p2, preferences)).s(unit);
                return unit;
            }

            case 21: {
                oc2 preferences = (oc2) p1;
                ((SettingsSaveTask) o((nc0) p2, preferences)).s(unit);
                return unit;
            }

            case 22: {
                be0 scope = (be0) p1;
                return ((SettingsSaveTask) o((nc0) p2, scope)).s(unit);
            }

            case 23: {
                be0 scope = (be0) p1;
                ((SettingsSaveTask) o((nc0) p2, scope)).s(unit);
                return unit;
            }

            /**
             * The default branch serves kind 24, the provider-picker kind built by o's default
             * branch.
             */
            default: {
                be0 scope = (be0) p1;
                ((SettingsSaveTask) o((nc0) p2, scope)).s(unit);
                return unit;
            }

    // from public final nc0 o(nc0 completion, Object value) {
            case 0: {
                // Kinds 0, 1, 2, 5, 6, 8, 10 and 13 to 21 bind the incoming value as the copy's
                // source. The other kinds (3, 9, 11, 12, 22, 23 and the default) rebuild from this
                // task's own source and arg, so invoke's first argument does not reach them.
                SettingsSaveTask copy = new SettingsSaveTask((LinkedHashSet) arg, completion, 0);
                copy.source = value;
                return copy;
            }

            case 1: {
                SettingsSaveTask copy = new SettingsSaveTask((ZeroEnum) arg, completion, 1);
                copy.source = value;
                return copy;
            }

            case 2: {
                SettingsSaveTask copy = new SettingsSaveTask((km3) arg, completion, 2);
                copy.source = value;
                return copy;
            }

            case 3: {
                SettingsSaveTask copy = new SettingsSaveTask((String) source, (DateSelectionModel) arg, completion, 3);
                return copy;
            }

            case 5: {
                SettingsSaveTask copy = new SettingsSaveTask((ArrayList) arg, completion, 5);
                copy.source = value;
                return copy;
            }

            case 6: {
                SettingsSaveTask copy = new SettingsSaveTask((Set) arg, completion, 6);
                copy.source = value;
                return copy;
            }

            case 8: {
                SettingsSaveTask copy = new SettingsSaveTask((cp1) arg, completion, 8);
                copy.source = value;
                return copy;
            }

            case 9: {
                SettingsSaveTask copy = new SettingsSaveTask((DateDragState) arg, this.source, completion);
                return copy;
            }

            case 10: {
                SettingsSaveTask copy = new SettingsSaveTask((PagerRangeState) arg, completion, 10);
                copy.source = value;
                return copy;
            }

            case 11: {
                SettingsSaveTask copy = new SettingsSaveTask((ns0) source, (i61) arg, completion, 11);
                return copy;
            }

            case 12: {
                SettingsSaveTask copy = new SettingsSaveTask((SyncParams) source, (yc2) arg, completion, 12);
                return copy;
            }

            case 13: {
                SettingsSaveTask copy = new SettingsSaveTask((ContentLambda) arg, completion, 13);
                copy.source = value;
                return copy;
            }

            case 14: {
                SettingsSaveTask copy = new SettingsSaveTask((SessionWorker) arg, completion, 14);
                copy.source = value;
                return copy;
            }

            case 15: {
                SettingsSaveTask copy = new SettingsSaveTask((PreferenceKey) arg, completion, 15);
                copy.source = value;
                return copy;
            }

            case 16: {
                SettingsSaveTask copy = new SettingsSaveTask((PageKind) arg, completion, 16);
                copy.source = value;
                return copy;
            }

            case 17: {
                SettingsSaveTask copy = new SettingsSaveTask((SelectedOption) arg, completion, 17);
                copy.source = value;
                return copy;
            }

            case 18: {
                SettingsSaveTask copy = new SettingsSaveTask((ThemeOption) arg, completion, 18);
                copy.source = value;
                return copy;
            }

            case 19: {
                SettingsSaveTask copy = new SettingsSaveTask((Density) arg, completion, 19);
                copy.source = value;
                return copy;
            }

            case 20: {
                SettingsSaveTask copy = new SettingsSaveTask((Provider) arg, completion, 20);
                copy.source = value;
                return copy;
            }

            case 21: {
                SettingsSaveTask copy = new SettingsSaveTask((NoneOption) arg, completion, 21);
                copy.source = value;
                return copy;
            }

            case 22: {
                SettingsSaveTask copy = new SettingsSaveTask((SyncSettingsViewModel) source, (JfSettings) arg, completion, 22);
                return copy;
            }

            case 23: {
                SettingsSaveTask copy = new SettingsSaveTask((SnapController) source, (ag3) arg, completion, 23);
                return copy;
            }

            default: {
                // The default branch makes a kind 24 task, which s handles in its default branch.
                SettingsSaveTask copy = new SettingsSaveTask((ProviderPickerState) source, (Provider) arg, completion, 24);
                return copy;
            }

    // from public final Object s(Object obj) {
                case 0: {
                    oc2 target = (oc2) source;
                    CoroutineUtils.O(obj);
                    // Kind 0 hands the preferences source, the key CalendarSettingsStore.f and the
                    // captured LinkedHashSet to CollectionUtils.n.
                    CollectionUtils.n(target, CalendarSettingsStore.f, (LinkedHashSet) arg);
                    return unit;
                }

                case 1: {
                    CoroutineUtils.O(obj);
                    be0 target = (be0) source;
                    ZeroEnum holder = (ZeroEnum) arg;
                    // The previous job is taken out of holder.b with getAndSet(null) and passed to
                    // the new h block before the new job is launched.
                    an1 previous = (an1) holder.b.getAndSet(null);
                    AtomicReference ref = holder.b;
                    am3 job = ResultParser.G(target, null, null, new h(previous, holder, null, 21), 3);
                    while (true) {
                        boolean stored;
                        // The method returns true when the new job is installed into the empty
                        // reference. The loop retries only when compareAndSet failed yet the
                        // reference reads null again. If another value is already there, it
                        // returns false.
                        if (ref.compareAndSet(null, job)) {
                            stored = true;
                        } else {
                            if (ref.get() == null) continue;
                            stored = false;
                        }
                        return stored;
                    }
                }

                case 2: {
                    CoroutineUtils.O(obj);
                    km3 target = (km3) source;
                    // The result is true only when the source is an sf0 whose a is at most the
                    // captured one's a, for example 3 and 5. Because && short-circuits, the
                    // captured value is cast to sf0 only when the source is one, and it then has
                    // to be an sf0 as well.
                    return target instanceof sf0 && ((sf0) target).a <= ((sf0) (km3) arg).a;
                }

                case 3: {
                    CoroutineUtils.O(obj);
                    String target = (String) source;
                    // A null date string leaves the selection untouched. Otherwise qy1.b turns the
                    // string into a CalendarDay, and l(null, day) writes it to model.c.
                    if (target != null) {
                        DateSelectionModel model = (DateSelectionModel) arg;
                        CalendarDay day = qy1.b(CalendarDay.Companion, target);
                        pm3 selection = model.c;
                        selection.getClass();
                        selection.l(null, day);
                    }
                    return unit;
                }

                case 5: {
                    CoroutineUtils.O(obj);
                    // All writes go to g() of the source, and the h() result of that object is
                    // what a full pass returns.
                    oc2 preferences = ((oc2) source).g();
                    ArrayList receivers = (ArrayList) arg;
                    PreferenceKey providersKey = CoroutineScopeKeys.g;
                    int capacity = CollectionsHelper.g0(receivers, 10);
                    ArrayList receiverNames = new ArrayList<>(capacity);
                    int size = receivers.size();
                    int pos = 0;
                    while (pos < size) {
                        Object element = receivers.get(pos);
                        pos++;
                        // The name list uses getName(), while the per-receiver keys below use
                        // getCanonicalName(). For a nested class these differ, as in Outer$Inner
                        // against Outer.Inner.
                        receiverNames.add(((gc1) element).getClass().getName());
                    }
                    // The whole name list is written under CoroutineScopeKeys.g before any
                    // per-receiver entry.
                    preferences.e(providersKey, CollectionOps.L0(receiverNames));
                    int count = receivers.size();
                    int position = 0;
                    oc2 result;
                    while (position < count) {
                        Object element = receivers.get(position);
                        position++;
                        gc1 receiver = (gc1) element;
                        zb1 keys = CoroutineScopeKeys.d;
                        keys.getClass();
                        String receiverName = receiver.getClass().getCanonicalName();
                        // getCanonicalName() is null for anonymous and local classes. Such a
                        // receiver, or one whose b() class has no canonical name, calls
                        // CoroutineErrors.r and returns null, so h() is never reached.
                        if (receiverName != null) {
                            PreferenceKey providerKey = zb1.a(keys, receiverName);
                            String providerName = receiver.b().getClass().getCanonicalName();
                            if (providerName != null) {
                                // Each receiver's canonical name is turned into its own key by
                                // zb1.a, and the canonical class name of its b() is stored under
                                // that key.
                                preferences.f(providerKey, providerName);
                                continue;
                            }
                            CoroutineErrors.r("no provider name");
                        } else {
                            CoroutineErrors.r("no receiver name");
                        }
                        result = null;
                        return result;
                    }
                    result = preferences.h();
                    return result;
                }

                case 6: {
                    CoroutineUtils.O(obj);
                    oc2 preferences = (oc2) source;
                    // When nothing is stored under CoroutineScopeKeys.g, or no stored name is
                    // stale, the source is returned as it came without g() or h().
                    Set providers = (Set) preferences.c(CoroutineScopeKeys.g);
                    if (providers != null) {
                        Iterable iterable = (Iterable) providers;
                        Set active = (Set) arg;
                        ArrayList stale = new ArrayList();
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Object element = it.next();
                            // A stored name is stale when the captured active set lacks it. For
                            // example, stored {A, B, C} with active {A, C} leaves only B stale.
                            if (!active.contains((String) element)) stale.add(element);
                        }
                        if (!stale.isEmpty()) {
                            oc2 updated = preferences.g();
                            // The set under CoroutineScopeKeys.g is rewritten from q0(providers,
                            // stale), and each stale name's zb1.a(d, name) entry is removed with
                            // d() on the same edited copy.
                            updated.e(CoroutineScopeKeys.g, CalendarSettingsKt.q0(providers, stale));
                            int size = stale.size();
                            for (int pos = 0; pos < size; pos++) {
                                String name = (String) stale.get(pos);
                                updated.d(zb1.a(CoroutineScopeKeys.d, name));
                            }
                            preferences = updated.h();
                        }
                    }
                    return preferences;
                }

                case 8: {
                    CoroutineUtils.O(obj);
                    sq1 config = (sq1) source;
                    ib1 builder = (ib1) config.b(5);
                    // config is handed to ib1.d only when the builder's f does not already equal
                    // it, and c() is called first.
                    if (!builder.f.equals(config)) {
                        builder.c();
                        ib1.d(builder.g, config);
                    }
                    cp1 configuration = (cp1) arg;
                    // The builder must be an rq1 or this cast throws ClassCastException.
                    ib1 configBuilder = (rq1) builder;
                    int nextIndex = ((sq1) configBuilder.g).p();
                    configBuilder.c();
                    // Every static call on g in this case is preceded by c() on the same builder,
                    // and new edits need the same order. Here the value from p() is written back
                    // with sq1.m, then sq1.l runs.
                    sq1.m((sq1) configBuilder.g, nextIndex);
                    configBuilder.c();
                    sq1.l((sq1) configBuilder.g);
                    for (Map.Entry entry : (Set<Map.Entry>) configuration.b.entrySet()) {
                        wq1 layout = (wq1) entry.getKey();
                        int layoutIndex = ((Number) entry.getValue()).intValue();
                        // Only entries of configuration.b whose Integer value is in
                        // configuration.e are added, each as a uq1 built from the entry's key and
                        // value, in the order entrySet yields them.
                        if (configuration.e.contains(new Integer(layoutIndex))) {
                            ib1 definitionBuilder = uq1.o();
                            definitionBuilder.c();
                            uq1.k((uq1) definitionBuilder.g, layout);
                            definitionBuilder.c();
                            uq1.l((uq1) definitionBuilder.g, layoutIndex);
                            configBuilder.c();
                            sq1.k((sq1) configBuilder.g, (uq1) definitionBuilder.a());
                        }
                    }
                    return configBuilder.a();
                }

                case 9: {
                    CoroutineUtils.O(obj);
                    DateDragState dragState = (DateDragState) arg;
                    // Each level gives up silently when its value is missing. This happens for a
                    // null drag state, a null a(), a drag without a day, no target for the key, or
                    // a null offset, and the offset state then stays as it is.
                    if (dragState != null) {
                        wm2 offsetState = dragState.e;
                        Object key = source;
                        key.getClass();
                        DragInfo drag = dragState.a();
                        if (drag != null) {
                            long position = drag.d;
                            CalendarDay day = drag.c;
                            if (day != null) {
                                DropTarget target = (DropTarget) dragState.a.get(key);
                                if (target != null) {
                                    Duration2 offset = target.a(drag.a, day);
                                    if (offset != null) {
                                        long packed = offset.a;
                                        Duration2 current = (Duration2) offsetState.getValue();
                                        if (current != null) {
                                            // Offsets and the pointer position are longs packing
                                            // two floats. Only the low 32 bits, read as a float,
                                            // take part in the comparison.
                                            float candidate = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                                            int pointerBits = (int) (position & 0xffffffffL);
                                            // Keep the current offset unless the new one is closer to the pointer.
                                            if (!(Math.abs(candidate - Float.intBitsToFloat(pointerBits)) < Math.abs(Float.intBitsToFloat((int) (current.a & 0xffffffffL)) - Float.intBitsToFloat(pointerBits)))) {
                                                return unit;
                                            }
                                        }
                                        // When no offset is stored yet, the first candidate is
                                        // taken without any comparison.
                                        offsetState.setValue(new Duration2(packed));
                                    }
                                }
                            }
                        }
                    }
                    return unit;
                }

                /**
                 * Kinds 10 to 23 run in helper methods. Each helper passes obj to CoroutineUtils.O
                 * before acting, as the inline cases do.
                 */
                case 10:
                    return scheduleBackoffRetry(obj);

                case 11:
                    return runWhenReady(obj);

                case 12:
                    return launchWhenEnabled(obj);

                case 13:
                    return runBlockingOnScope(obj);

                case 14:
                    return getSessionForWorker(obj);

                case 15:
                    return incrementCounter(obj);

                case 16:
                    return persistCalendarTypeName(obj);

                case 17:
                    return persistStartOfWeekName(obj);

                case 18:
                    return persistThemeName(obj);

                case 19:
                    return persistColorModeName(obj);

                case 20:
                    return persistEventFilterSetting(obj);

                case 21:
                    return persistDefaultViewSetting(obj);

                case 22:
                    return applyLauncherAliasState(obj);

                case 23:
                    return removeEmptyCalendarEntry(obj);

                default: {
                    CoroutineUtils.O(obj);
                    ProviderPickerState picker = (ProviderPickerState) source;
                    Provider provider = (Provider) arg;
                    picker.getClass();
                    provider.getClass();
                    // A pick is dropped while picker.c holds true, and is written to picker.b only
                    // when c is false. A null c would fail the unboxing.
                    if (((Boolean) picker.c.getValue()).booleanValue()) return unit;
                    picker.b.setValue(provider);
                    return unit;
                }

// data: case 4's copy of FileProvider's path strategy (w11, FileProvider.c/a: androidx internals), moved verbatim; case 4 now asks FileProvider.getUriForFile.
                    w11 strategy = FileProvider.c(context, context.getPackageName() + ".fileprovider", 0);
                    String canonicalPath;
                    try {
                        // getCanonicalPath() resolves ".." segments and symbolic links, so the
                        // file is matched against roots by its resolved location. An IOException
                        // calls CoroutineErrors.q with the file and returns null.
                        canonicalPath = file.getCanonicalPath();
                    } catch (IOException error) {
                        CoroutineErrors.q(file, "Failed to resolve canonical path for ");
                        return null;
                    }
                    // Pick the configured root with the longest path that contains the file.
                    Map.Entry best = null;
                    Iterator it = strategy.b.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry candidate = (Map.Entry) it.next();
                        String path = ((File) candidate.getValue()).getPath();
                        // The appended "/" makes a root match only whole directory names. With
                        // root /data/files, /data/files/a.ics matches but /data/files2/a.ics does
                        // not. Both sides go through FileProvider.a first.
                        if (FileProvider.a(canonicalPath).startsWith(FileProvider.a(path).concat("/"))) {
                            // Only a strictly longer root replaces the current best, so on equal
                            // lengths the earlier root in iteration order stays.
                            if (best == null || path.length() > ((File) best.getValue()).getPath().length()) {
                                best = candidate;
                                continue;
                            }
                        }
                    }
                    if (best != null) {
                        String path = ((File) best.getValue()).getPath();
                        String relativePath;
                        // The root and its separator are cut off. Root /data/files with
                        // /data/files/share/a.ics gives share/a.ics, and a root already ending in
                        // "/" has no separate separator to skip.
                        if (path.endsWith("/")) {
                            relativePath = canonicalPath.substring(path.length());
                        } else {
                            relativePath = canonicalPath.substring(path.length() + 1);
                        }
                        // The root's name, which is the map key, is fully encoded, while the
                        // relative path keeps its "/" as an allowed character. Root name shared
                        // with relative "my file.ics" gives shared/my%20file.ics.
                        String encodedPath = Uri.encode((String) best.getKey()) + "/" + Uri.encode(relativePath, "/");
                        // The URI has scheme content, the authority strategy.a and the encoded
                        // path built above, so it names the file without exposing its file-system
                        // path.
                        Uri uri = new Uri.Builder().scheme("content").authority(strategy.a).encodedPath(encodedPath).build();
                        uri.getClass();
                        return uri;
                    }
                    /**
                     * A file outside every configured root yields no URI. CoroutineErrors.q is
                     * called with the path and null is returned.
                     */
                    CoroutineErrors.q(canonicalPath, "Failed to find configured root that contains ");
                    return null;
