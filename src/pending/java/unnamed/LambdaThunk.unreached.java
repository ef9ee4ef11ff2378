// tasks: kinds of LambdaThunk.java (an R8-merged Function0) that no job uses (J25 needs kind 25, the crash screen's close) and that need names existing nowhere; moved verbatim, they wait here.
        // LambdaThunk.java invoke(): switch (kind)
            case 0: {
                // Kind 0 reads two values from the screen's state by key and copies each into the
                // screen's own mutable holder, the configuration first and then the context,
                // before it returns the Unit singleton.
                ScreenState self = (ScreenState) target;
                Configuration config = StateUtils.readState(self, StateKeys.CONFIGURATION);
                self.configurationState.setValue(config);
                Context ctx = StateUtils.readState(self, StateKeys.CONTEXT);
                self.contextState.setValue(ctx);
                return UnitValue.INSTANCE;
            }
            case 1:
                ((StepCounter) target).setStep(0);
                return UnitValue.INSTANCE;
            case 2:
                /**
                 * The value 125 is converted to pixels through the receiver's own density.
                 */
                return ((Density) target).toPixels(125.0f);
            case 3:
                /**
                 * Returns the origin currently held in the owner's state as it is.
                 */
                TransformOrigin origin = (TransformOrigin) ((StateHolderOwner) target).state.getValue();
                long packed = origin.packedValue;
                return origin;
            case 4:
                /**
                 * Cancels the owner's job with null as the second argument.
                 */
                ComposeHelpers3.cancelScopeJob(((JobOwner) target).job, null);
                return UnitValue.INSTANCE;
            case 5:
                ComposeHelpers2.requestRelayout((LayoutRequester) target);
                return UnitValue.INSTANCE;
            case 6: {
                Object listener = target;
                // A null target skips the call, so removeStatusChangeListener is never handed
                // null.
                if (listener != null) {
                    ContentResolver.removeStatusChangeListener(listener);
                }
                return UnitValue.INSTANCE;
            }
            case 7:
                return ((Releasable) target).release();
            case 8:
                return UnitValue.INSTANCE;
            case 9: {
                SwipeStateOwner self = (SwipeStateOwner) target;
                // This is true only when both the anchored state's current value and the
                // separately held current state equal PostExit. If only one of them does, the
                // result is false.
                boolean atPost = self.anchoredState.getCurrentState() == SwipeValue.PostExit
                        && self.currentState.getValue() == SwipeValue.PostExit;
                return atPost;
            }
            case 10: {
                ScaffoldState self = (ScaffoldState) target;
                // The default of 0 is returned when either the state or its theme is null.
                // Otherwise the theme's value is returned.
                float pos = 0.0f;
                if (self != null) {
                    ThemeInfo anim = self.getTheme();
                    if (anim != null) {
                        pos = anim.getValue();
                    }
                }
                return pos;
            }
            case 11: {
                RecomposerHost self = (RecomposerHost) target;
                self.state.getValue();
                return UnitValue.INSTANCE;
            }
            case 12: {
                Object[] array = (Object[]) target;
                // getClass() throws NullPointerException on a null array, so a null target fails
                // here, before any iterator is built.
                array.getClass();
                return new ListIterator2(array);
            }
            case 13: {
                ArrayList items = (ArrayList) target;
                ArrayList syncable = new ArrayList();
                // Keeps only the items that pass isSyncable, in their original order.
                for (Object obj : items) {
                    if (CalendarBackups.isSyncable((EventItem) obj)) syncable.add(obj);
                }
                // When no item passes, the whole input list is used instead. For example, three
                // unsyncable events still yield their three ids rather than an empty result.
                if (syncable.isEmpty()) syncable = items;

                ArrayList ids = new ArrayList(ListSizing.sizeOrDefault(syncable, 10));
                for (Object obj : syncable) {
                    ids.add(((EventItem) obj).id);
                }
                // distinctValues collapses duplicate ids before the list is wrapped in a new state
                // holder.
                return UiUtils.createStateHolder(CollectionOps.distinctValues(ids));
            }
            case 14:
                /**
                 * Kinds 14 and 15 return the target itself after the cast.
                 */
                return (ItemHolder) target;
            case 15:
                return (RectFloat) target;
            case 16:
                /**
                 * Kinds 16 and 17 wrap a derived value in a new state holder: the visibility
                 * turned into a list, or the date's string form.
                 */
                return UiUtils.createStateHolder(ListUtils.toList((CalendarVisibility) target));
            case 17:
                return UiUtils.createStateHolder(((CalendarDate) target).toString());
            case 18: {
                CompletionHolder self = (CompletionHolder) target;
                // complete(null) runs only when isDone returns false, so a holder that is already
                // done is left untouched.
                boolean done = (Boolean) self.isDone.invoke();
                if (!done) self.complete(null);
                return UnitValue.INSTANCE;
            }
            case 19: {
                CoroutineOwner self = (CoroutineOwner) target;
                // A new SuspendAction bound to the owner is handed to RingModeResolver.launch
                // together with the owner's scope.
                RingModeResolver.launch(self.getScope(), null, null, new SuspendAction(self, null, (byte) 2), 3);
                return UnitValue.INSTANCE;
            }
            case 20: {
                DisposableHolder self = (DisposableHolder) target;
                Function0 onDispose = self.onDispose;
                // A missing callback is skipped, and the result is still true either way.
                if (onDispose != null) onDispose.invoke();
                return true;
            }
            case 21: {
                ViewHolder self = (ViewHolder) target;
                // The window is measured only when isEqualLong returns true for its two arguments.
                // Otherwise a zero pixel size is returned.
                if (LongUtils.isEqualLong(0L, 0L)) {
                    Context ctx = self.view.getContext();
                    // Walk up the wrappers to the nearest Activity, InputMethodService or Application
                    Context activityCtx = null;
                    Context current = ctx;
                    // Only chains of ContextWrapper are walked. A context that is not a wrapper,
                    // or a wrapper whose base context is null, ends the walk and can leave
                    // activityCtx null.
                    while (current instanceof ContextWrapper) {
                        if (current instanceof Activity || current instanceof InputMethodService || current instanceof Application) {
                            activityCtx = current;
                            break;
                        }
                        Context next = ((ContextWrapper) current).getBaseContext();
                        if (next == null) break;
                        current = next;
                    }

                    // Without a matching context, the size comes from the configuration's screen
                    // width and height in dp. These are packed into one long and converted to
                    // pixels with the context's density.
                    if (activityCtx == null) {
                        Configuration config = ctx.getResources().getConfiguration();
                        Density density = ContentValuesReader.getDensity(ctx);
                        long screenDp = StateUtils.packSize(config.screenWidthDp, config.screenHeightDp);
                        long px = density.toPx(screenDp);
                        // The pixel long holds two float bit patterns, with the width in the high
                        // 32 bits and the height in the low 32 bits. Each is truncated to an int
                        // and packed again, so 1079.6 px becomes 1079.
                        float w = Float.intBitsToFloat((int) (px >> 32));
                        float h = Float.intBitsToFloat((int) (px & 0xFFFFFFFFL));
                        // The pair holds the integer pixel size first and the original dp size
                        // second.
                        return new SizePair((((long) (int) w) << 32) | (((long) (int) h) & 0xFFFFFFFFL), screenDp);
                    }

                    MetricsRequest req = MetricsHolder.request;
                    int sdk = Build.VERSION.SDK_INT;
                    PlatformMetricsResolver resolver;
                    // The resolver is chosen by SDK level, with one implementation for 34 and
                    // above, another for 30 through 33, and a third for anything older.
                    if (sdk >= 34) resolver = Api34Metrics.INSTANCE;
                    else if (sdk >= 30) resolver = WindowMetricsProvider.INSTANCE;
                    else resolver = LegacyMetrics.INSTANCE;

                    MetricsResult result = resolver.computeMetrics(activityCtx, req.options);
                    int w = result.getBounds().width();
                    // The bounds width goes in the high half and the masked height in the low
                    // half, stored as plain ints rather than float bits.
                    long rawSize = (((long) w) << 32) | (((long) result.getBounds().height()) & 0xFFFFFFFFL);

                    Density density = ContentValuesReader.getDensity(activityCtx);
                    // The raw size passes through flipFloatHalves before the density converts it
                    // to dp. The pair keeps the raw pixel value first.
                    return new SizePair(rawSize, density.toDpSize(ComposeHelpers3.flipFloatHalves(rawSize)));
                }

                Density density = ContentValuesReader.getDensity(self.view.getContext());
                // On this path the pixel size is 0, and the dp size is whatever the density
                // derives from the transformed zero.
                long zero = ComposeHelpers3.flipFloatHalves(0L);
                long dpSize = density.toDpSize(zero);
                return new SizePair(0L, dpSize);
            }
            case 22: {
                RenderConfig self = (RenderConfig) target;
                // Opens with the name ":memory:" and returns the result.
                return self.open(":memory:");
            }
            case 23:
                return ((ConnectionProvider) target).getConnection();
            case 24: {
                ScrollableState self = (ScrollableState) target;
                // Builds a new animator over the scrollable state, starting from 0.
                return new ScrollAnimator(self, 0.0f);
            }
            case 26: {
                ActionHolder self = (ActionHolder) target;
                return self.perform();
            }
            case 27: {
                ClosableHolder self = (ClosableHolder) target;
                self.close();
                return UnitValue.INSTANCE;
            }
            case 28: {
                TransitionState self = (TransitionState) target;
                // The phase is set to Idle and the animation is stopped before the timing, scale,
                // pivot and offset fields are reset.
                self.phase.setValue(MutationPhase.Idle);
                self.animatable.stop();
                self.startTime = 0L;
                self.scaleX = 1.0f;
                self.scaleY = 1.0f;
                VelocityDecay decay = self.decay;
                if (decay != null) {
                    DecayPair pair = decay.delegate;
                    VectorState ix = pair.xAxis;
                    // When a decay exists, both axes' value arrays are filled with null and their
                    // counts set to zero, and then the last time is cleared, so the decay keeps no
                    // earlier samples.
                    ArrayOps.fill(null, ix.values);
                    ix.count = 0;
                    VectorState iy = pair.yAxis;
                    ArrayOps.fill(null, iy.values);
                    iy.count = 0;
                    pair.lastTime = 0L;
                }
                // The pivot goes back to 0.5 by 0.5, packed into one long.
                self.pivot = ComposeHelpers.packFloats(0.5f, 0.5f);
                self.offset = 0L;
                self.zoom = 1.0f;
                // The listener, completion and job references are dropped last.
                self.listener = null;
                self.completion = null;
                self.job = null;
                return UnitValue.INSTANCE;
            }
            default: {
                // Any kind without its own case, including 25 and anything above 28, lands here
                // and treats the target as a File.
                File self = (File) target;
                // The removal runs under FileCache.LOCK, so it cannot interleave with other code
                // that holds the same lock. The key is the absolute path, so a relative and an
                // absolute File naming the same file remove the same entry.
                synchronized (FileCache.LOCK) {
                    FileCache.cache.remove(self.getAbsolutePath());
                }
                return UnitValue.INSTANCE;
            }
