// tasks: kinds of ResultProvider.java (an R8-merged lambda class) that nothing in the build constructs and that need names existing nowhere (other versions' screens/view models and copied library internals); moved verbatim, they wait here.
        // ResultProvider.java invoke(): switch (this.kind)
            case 0:
                /**
                 * Converts a fixed dp amount to pixels through the source density, so the result
                 * scales with the screen density.
                 */
                return ((Density) this.source).toPx(125.0F);
            case 1: {
                // Reads the current state value at call time and wraps its raw long in a new
                // LongValue, so later state changes do not alter the returned object.
                long raw = ((LongValue) ((LongValueHolder) this.source).state.getValue()).raw;
                return new LongValue(raw);
            }
            case 2:
                /**
                 * Cancels the owner's job with a null cause and reports Unit, so callers get no
                 * result from the cancellation.
                 */
                CollectionUtils.cancel(((JobOwner) this.source).job, null);
                return Unit.INSTANCE;
            case 3:
                Cleanup.release((Releasable) this.source);
                return Unit.INSTANCE;
            case 4:
                return ((ValueSource) this.source).compute();
            case 5:
                return Unit.INSTANCE;
            case 6: {
                // A null provider, or a provider whose current info is null, leaves f1 as the
                // result instead of failing.
                ScaleProvider provider = (ScaleProvider) this.source;
                if (provider != null) {
                    ScaleInfo info = provider.current();
                    if (info != null) {
                        f1 = info.value();
                    }
                }
                return f1;
            }
            case 7: {
                Object[] array = (Object[]) this.source;
                // Calling getClass() throws NullPointerException on a null array before the cursor
                // is built.
                array.getClass();
                return new ArrayCursor(array);
            }
            case 8: {
                ArrayList items = (ArrayList) this.source;
                // Presizes the id list from the item collection, with 10 given as the default.
                int capacity = CollectionSizes.sizeOrDefault(items, 10);
                ArrayList list = new ArrayList<>(capacity);
                int size = items.size();
                int i = 0;
                while (i < size) {
                    Object item = items.get(i);
                    i++;
                    // Each element must be an IdItem, or the cast throws ClassCastException;
                    // collecting into a set then drops duplicate ids, so ids 4, 4 and 7 give a
                    // state holding {4, 7}.
                    list.add(Long.valueOf(((IdItem) item).id));
                }
                return StateFactory.stateOf(ListConversions.toSet(list));
            }
            case 9: {
                ((TypedHolder) this.source).target.getClass();
                throw new ClassCastException();
            }
            case 10:
                /**
                 * Returns the captured source itself, cast; a source of another type throws
                 * ClassCastException.
                 */
                return (ResourceHandle) this.source;
            case 11:
                return (Registration) this.source;
            case 12:
                return StateFactory.stateOf(CollectionUtils.snapshot((SnapshotSource) this.source));
            case 14: {
                ScopedNode node = (LaunchingNode) this.source;
                // Starts the node task on the node's own coroutine scope and returns Unit at once,
                // without waiting for the task.
                Coroutines.launch(node.getCoroutineScope(), null, null, new NodeTask(node, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 15: {
                Function0 onClick = ((ClickableNode) this.source).onClick;
                if (onClick != null) {
                    onClick.invoke();
                }
                // Reports the click as handled even when no onClick handler is set.
                return Boolean.TRUE;
            }
            case 16: {
                ViewSizeSource sizeSource = (ViewSizeSource) this.source;
                // Only when this comparison holds is a real window or screen size computed;
                // otherwise a zero pixel size is returned with its dp conversion.
                boolean b = IntSizes.isEqual(0L, 0L);
                View view = sizeSource.view;
                if (b) {
                    Context context1 = view.getContext();
                    ContextWrapper wrapper;
                    // Unwraps the context until an activity, input method service or application is found
                    for (Context context2 = context1; context2 instanceof ContextWrapper; context2 = wrapper.getBaseContext()) {
                        if (context2 instanceof Activity || context2 instanceof InputMethodService
                                || context2 instanceof Application) {
                            context = context2;
                            o = context;
                            break;
                        }
                        wrapper = (ContextWrapper) context2;
                        // A wrapper with a null base context ends the search, leaving o unset so
                        // the configuration fallback below is used.
                        if (wrapper.getBaseContext() == null) {
                            break;
                        }
                    }
                    if (o != null) {
                        MetricsCalculatorHolder.INSTANCE.getClass();
                        MetricsDefaults defaults = MetricsDefaults.INSTANCE;
                        MetricsDecorator decorator = MetricsDefaults.decorator;
                        decorator.getClass();
                        int sdk = Build.VERSION.SDK_INT;
                        // The calculator is chosen by platform level: SDK 34 and up uses the API
                        // 34 calculator, 30 to 33 the API 30 one, and anything older the legacy
                        // one.
                        MetricsSnapshot metrics = (sdk >= 34 ? Api34MetricsCalculator.INSTANCE : sdk >= 30 ? Api30MetricsCalculator.INSTANCE : LegacyMetricsCalculator.INSTANCE).computeCurrentMetrics(context, decorator.config);
                        int width = metrics.bounds().width();
                        // Packs width into the high 32 bits and height into the low 32 bits; a
                        // 1080 by 2400 bounds gives (1080 << 32) | 2400.
                        long pixelSize = 0xffffffffL & metrics.bounds().height() | (long) width << 32;
                        long dpSize = ComposeDefaults.density(context).toDpSize(UiUtils.toSize(pixelSize));
                        return new ContainerSize(pixelSize, dpSize);
                    }
                    // No suitable context: derive the size from the configuration's screen size
                    Configuration configuration = context1.getResources().getConfiguration();
                    Density density = ComposeDefaults.density(context1);
                    // The configuration's dp screen size is converted to pixels via the context's
                    // density.
                    long screenDpSize = DpSizes.of(configuration.screenWidthDp, configuration.screenHeightDp);
                    long screenSize = density.toSize(screenDpSize);
                    // The pixel size holds two float bit patterns, width high and height low; each
                    // is converted to float and truncated to int, so 1078.875 becomes 1078.
                    int screenWidth = (int) Float.intBitsToFloat((int) (screenSize >> 32));
                    // Repacks the truncated height into the low 32 bits and width into the high 32
                    // bits, matching the layout built from the window bounds above.
                    long screenPixelSize = 0xffffffffL & (int) Float.intBitsToFloat((int) (screenSize & 0xffffffffL)) | (long) screenWidth << 32;
                    return new ContainerSize(screenPixelSize, screenDpSize);
                }
                long dpSize = ComposeDefaults.density(view.getContext()).toDpSize(UiUtils.toSize(0L));
                return new ContainerSize(0L, dpSize);
            }
            case 17:
                /**
                 * The name ":memory:" asks SQLite for a database held only in memory rather than a
                 * file.
                 */
                return ((DatabaseOpener) this.source).open(":memory:");
            case 18:
                return ((LazySource) this.source).create();
            case 19: {
                StateModel model = (StateModel) this.source;
                // Creates a new offset state for the model starting at zero.
                return new OffsetState(model, 0.0F);
            }
            case 21:
                ((Session) this.source).close();
                return Unit.INSTANCE;
            case 22: {
                NavigationDrawerState drawerState = (NavigationDrawerState) this.source;
                Density value = (Density) drawerState.densityState.getValue();
                if (value != null) {
                    MotionSpec spec = MotionSpecs.DEFAULT;
                    // Converts the fixed distance to pixels only when the drawer's density has
                    // been set; otherwise Checks.fail is called with a message naming the drawer.
                    o = value.toPx(400.0F);
                } else {
                    Checks.fail("The density on DrawerState (", drawerState,
                            ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?");
                }
                return o;
            }
            case 23: {
                File file = (File) this.source;
                synchronized (FileLocks.LOCK) {
                    // Removal happens under the shared lock so it cannot interleave with other
                    // code touching the set of active file paths.
                    FileLocks.activeFiles.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ((Invalidatable) this.source).invalidate();
                return Unit.INSTANCE;
            }
            case 25: {
                DatabaseHelperConfig config = (DatabaseHelperConfig) this.source;
                String name = config.name;
                SQLiteOpenHelper helper;
                // The no-backup directory is used only when a name is given and the config asks
                // for it; otherwise the helper gets the configured name unchanged.
                if (name != null && config.useNoBackupDirectory) {
                    Context appContext = config.context;
                    appContext.getClass();
                    File noBackupFilesDir = appContext.getNoBackupFilesDir();
                    // requireNonNull throws if the platform returns no no-backup directory.
                    File file = new File(Objects.requireNonNull(noBackupFilesDir), name);
                    Context helperContext = config.context;
                    String absolutePath = file.getAbsolutePath();
                    DatabaseRef ref = new DatabaseRef(3);
                    DatabaseCallback callback = config.callback;
                    boolean allowDataLossOnRecovery = config.allowDataLossOnRecovery;
                    helper = new DatabaseOpenHelper(helperContext, absolutePath, ref, callback, allowDataLossOnRecovery);
                } else {
                    Context helperContext = config.context;
                    String helperName = config.name;
                    DatabaseRef ref = new DatabaseRef(3);
                    DatabaseCallback callback = config.callback;
                    boolean allowDataLossOnRecovery = config.allowDataLossOnRecovery;
                    helper = new DatabaseOpenHelper(helperContext, helperName, ref, callback, allowDataLossOnRecovery);
                }
                // Write-ahead logging is set after construction so both branches get the
                // configured mode.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            }
            case 26: {
                Page page = ((PageSource) this.source).current();
                // A missing current page yields o instead of an index.
                return page != null ? Integer.valueOf(page.index) : o;
            }
            case 27:
                return StateFactory.stateOf((Long) this.source);
            case 28:
                return CollectionsHelperFormat.wrap(((ValueProvider) this.source).read());
            default: {
                // "input_method" is the platform's input method service name; getClass() throws if
                // the service is null, before the cast.
                Object systemService = ((View) ((ViewHolderRef) this.source).view).getContext().getSystemService("input_method");
                systemService.getClass();
                return (InputMethodManager) systemService;
            }
