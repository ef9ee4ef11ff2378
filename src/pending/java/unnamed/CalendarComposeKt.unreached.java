// Unreached parts of unnamed/CalendarComposeKt.java (screens), moved verbatim: the merged static fields/initialiser and the members nothing in the build calls (backup/settings rows, widget intents, reminder picker, library-internal copies); they need names that exist nowhere (other versions' code, library internals).
   public static final FloatVector1 positiveInfinitySize1;
   /**
    * Single-component vector set to positive infinity in the static initialiser; this field and
    * the next two hold the two-, three- and four-component versions, with every component set to
    * Float.POSITIVE_INFINITY.
    */
   public static final FloatVector2 positiveInfinitySize2;
   public static final FloatVector3 positiveInfinitySize3;
   public static final FloatVector4 positiveInfinitySize4;
   /**
    * Mirror of the positive set: vectors of one to four components with every component set to
    * Float.NEGATIVE_INFINITY, assigned once in the static initialiser.
    */
   public static final FloatVector1 negativeInfinitySize1;
   public static final FloatVector2 negativeInfinitySize2;
   public static final FloatVector3 negativeInfinitySize3;
   public static final FloatVector4 negativeInfinitySize4;
   /**
    * Composable lambdas built once in the static initialiser, each wrapping a row, item,
    * list-item, node-setter or content-slot lambda with a fixed integer key and false as its
    * second argument; the numbering runs 5 to 7 and then 9 to 17.
    */
   public static final ComposableLambda rememberedLambda5;
   public static final ComposableLambda rememberedLambda6;
   public static final ComposableLambda rememberedLambda7;
   public static final ComposableLambda rememberedLambda9;
   public static final ComposableLambda rememberedLambda10;
   public static final ComposableLambda rememberedLambda11;
   public static final ComposableLambda rememberedLambda12;
   public static final ComposableLambda rememberedLambda13;
   public static final ComposableLambda rememberedLambda14;
   public static final ComposableLambda rememberedLambda15;
   public static final ComposableLambda rememberedLambda16;
   public static final ComposableLambda rememberedLambda17;
   /**
    * Fifteen event column names, filled in the static initialiser, starting with "_id" and ending
    * with "calendar_id".
    */
   public static final String[] eventProjectionColumns;
   /**
    * Five StateSymbol constants; each is built from its own upper-case name and the same second
    * argument, 4, so only the name tells them apart.
    */
   public static final StateSymbol completingAlreadyState;
   public static final StateSymbol completingWaitingChildrenState;
   public static final StateSymbol completingRetryState;
   public static final StateSymbol tooLateToCancelState;
   public static final StateSymbol sealedState;
   /**
    * EmptyState instances wrapping false and true, created once so both values can be shared
    * rather than rebuilt.
    */
   public static final EmptyState falseBoxed;
   public static final EmptyState trueBoxed;
   /**
    * Comparator that itemsInRange uses to sort its result list.
    */
   public static final IndexComparator defaultComparatorSpec;
   public static final int[] weekDayCodes;
   /**
    * The only non-final field here; the static initialiser never assigns it, so it holds null
    * until some caller sets it.
    */
   public static DispatcherHolder defaultDispatcherHolder;
   /**
    * Shared zero-length array, so callers that need an empty stack trace can reuse it instead of
    * allocating a new one.
    */
   public static final StackTraceElement[] EMPTY_STACK_TRACE;
   public static final EmptyScope emptyScopeHolder;
   /**
    * Six plain Object instances with no state; they differ only by identity.
    */
   public static final Object placeholderLock1;
   public static final Object placeholderLock2;
   public static final Object placeholderLock3;
   public static final Object placeholderLock4;
   public static final Object placeholderLock5;
   public static final Object placeholderLock6;
   /**
    * Unlike the six fields above, this one holds a SaverConfig built with 9, not a bare Object.
    */
   public static final SaverConfig viewModelLock;

   static {
      // All final fields are assigned exactly once here, on first use of the class, before any
      // static method can read them.
      positiveInfinitySize1 = new FloatVector1(Float.POSITIVE_INFINITY);
      positiveInfinitySize2 = new FloatVector2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
      positiveInfinitySize3 = new FloatVector3(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
      positiveInfinitySize4 = new FloatVector4(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
      negativeInfinitySize1 = new FloatVector1(Float.NEGATIVE_INFINITY);
      negativeInfinitySize2 = new FloatVector2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
      negativeInfinitySize3 = new FloatVector3(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
      negativeInfinitySize4 = new FloatVector4(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
      // Each wrapped lambda is built first and then passed to a ComposableLambda with its own
      // integer key and false; the key values are fixed and never computed.
      SettingsRowLambda settingsRow7 = new SettingsRowLambda(7);
      rememberedLambda5 = new ComposableLambda(199801546, false, settingsRow7);
      SettingsRowLambda settingsRow8 = new SettingsRowLambda(8);
      rememberedLambda6 = new ComposableLambda(-609820836, false, settingsRow8);
      SettingsRowLambda settingsRow9 = new SettingsRowLambda(9);
      rememberedLambda7 = new ComposableLambda(1897276638, false, settingsRow9);
      SettingsRowLambda settingsRow20 = new SettingsRowLambda(20);
      rememberedLambda9 = new ComposableLambda(112574604, false, settingsRow20);
      SettingsRowLambda settingsRow21 = new SettingsRowLambda(21);
      rememberedLambda10 = new ComposableLambda(476041102, false, settingsRow21);
      ItemLambda item13 = new ItemLambda(13);
      rememberedLambda11 = new ComposableLambda(-467611026, false, item13);
      ListItemLambda listItem0 = new ListItemLambda(0);
      new ComposableLambda(-39202156, false, listItem0);
      ListItemLambda listItem1 = new ListItemLambda(1);
      rememberedLambda12 = new ComposableLambda(1582488484, false, listItem1);
      ListItemLambda listItem2 = new ListItemLambda(2);
      rememberedLambda13 = new ComposableLambda(414328099, false, listItem2);
      ListItemLambda listItem3 = new ListItemLambda(3);
      rememberedLambda14 = new ComposableLambda(-1514016380, false, listItem3);
      NodeSetterLambda nodeSetter2 = new NodeSetterLambda(2);
      rememberedLambda15 = new ComposableLambda(-955108846, false, nodeSetter2);
      NodeSetterLambda nodeSetter3 = new NodeSetterLambda(3);
      rememberedLambda16 = new ComposableLambda(1055543591, false, nodeSetter3);
      ContentSlotLambda contentSlot2 = new ContentSlotLambda(2);
      rememberedLambda17 = new ComposableLambda(1678055391, false, contentSlot2);
      // Column order is fixed here; code that reads these columns by position depends on this
      // exact order of fifteen names.
      eventProjectionColumns = new String[]{"_id", "uid2445", "title", "dtstart", "dtend", "duration", "allDay", "eventTimezone", "rrule", "exdate", "eventLocation", "description", "eventStatus", "availability", "calendar_id"};
      completingAlreadyState = new StateSymbol("COMPLETING_ALREADY", 4);
      completingWaitingChildrenState = new StateSymbol("COMPLETING_WAITING_CHILDREN", 4);
      completingRetryState = new StateSymbol("COMPLETING_RETRY", 4);
      tooLateToCancelState = new StateSymbol("TOO_LATE_TO_CANCEL", 4);
      sealedState = new StateSymbol("SEALED", 4);
      falseBoxed = new EmptyState(false);
      trueBoxed = new EmptyState(true);
      // Built with 5; itemsInRange sorts its combined pinned and in-range items with this
      // comparator.
      defaultComparatorSpec = new IndexComparator(5);
      weekDayCodes = new int[]{13, 15, 14};
      EMPTY_STACK_TRACE = new StackTraceElement[0];
      emptyScopeHolder = new EmptyScope();
      placeholderLock1 = new Object();
      placeholderLock2 = new Object();
      placeholderLock3 = new Object();
      placeholderLock4 = new Object();
      placeholderLock5 = new Object();
      placeholderLock6 = new Object();
      // The last static assignment; every other final field above is already set by the time this
      // runs.
      viewModelLock = new SaverConfig(9);
   }

   /**
    * Builds a plain Intent for one view of a widget, picking one of three kinds of action;
    * createPendingIntent follows the same branches but wraps the result in a PendingIntent. Any
    * other action type is reported through Errors.failUnsupportedType, and the method then returns
    * null.
    */
   public static final Intent makeFillInIntent(WidgetAction action, WidgetTranslationContext translationContext, int viewId, Transform parametersMapper) {
      // The widget id and context are read once up front because both the callback branch and the
      // lambda branch need them.
      int appWidgetId = translationContext.appWidgetId;
      Context context = translationContext.context;
      Intent intent;
      // Start-activity branch: parametersMapper turns the action's parameters into the
      // ActionParameters that buildIntentWithExtras copies onto the action's intent.
      if (action instanceof StartActivityIntentAction) {
         StartActivityIntentAction startAction = (StartActivityIntentAction) action;
         intent = buildIntentWithExtras(startAction, (ActionParameters) parametersMapper.invoke(startAction.parameters));
         // Only an intent without a data URI gets one, built from the translation context, the
         // view id, 5 and an empty string; an existing URI is kept. Intents that differ only in
         // extras count as equal under Intent.filterEquals, so a per-view data URI keeps one
         // view's intent apart from another's.
         if (intent.getData() == null) {
            intent.setData(EventProjection.createUniqueUri(translationContext, viewId, 5, ""));
         }
      } else if (action instanceof RunCallbackAction) {
         int receiverMarker = ActionCallbackBroadcastReceiver.a;
         RunCallbackAction callbackAction = (RunCallbackAction) action;
         intent = ComposeHelpers.buildCallbackIntent(context, callbackAction.callbackClass, appWidgetId, (ActionParameters) parametersMapper.invoke(callbackAction.parameters));
         intent = EventProjection.wrapIntent(intent, translationContext, viewId);
      } else {
         // This point is reached only when the action is neither a start-activity nor a callback
         // action, so a LambdaAction is the last supported type.
         if (!(action instanceof LambdaAction)) {
            Errors.failUnsupportedType(action, "Cannot create fill-in Intent for action type: ");
            return null;
         }

         // A LambdaAction can only be delivered to a receiver named in the translation context;
         // without one, Errors.failRequired reports the gap and the method returns null.
         ComponentName receiver = translationContext.actionBroadcastReceiver;
         if (receiver == null) {
            Errors.failRequired("In order to use LambdaAction, actionBroadcastReceiver must be provided");
            return null;
         }

         // Explicit intent aimed at the receiver, with the action name, a null action-key extra
         // and the widget id as an int extra; it is then wrapped for this view like the callback
         // intent.
         intent = (new Intent()).setComponent(receiver).setAction("ACTION_TRIGGER_LAMBDA").putExtra("EXTRA_ACTION_KEY", (String) null).putExtra("EXTRA_APPWIDGET_ID", appWidgetId);
         intent = EventProjection.wrapIntent(intent, translationContext, viewId);
      }

      return intent;
   }

   /**
    * Same three-way split as makeFillInIntent, but each branch ends in a PendingIntent:
    * getActivity for start-activity actions and getBroadcast for callback and lambda actions. The
    * callback and lambda branches set the data URI directly instead of calling wrapIntent.
    */
   public static final PendingIntent createPendingIntent(WidgetAction action, WidgetTranslationContext translationContext, int viewId, Transform parametersMapper) {
      int appWidgetId = translationContext.appWidgetId;
      Context context = translationContext.context;
      PendingIntent pendingIntent;
      if (action instanceof StartActivityIntentAction) {
         StartActivityIntentAction startAction = (StartActivityIntentAction) action;
         Intent intent = buildIntentWithExtras(startAction, (ActionParameters) parametersMapper.invoke(startAction.parameters));
         if (intent.getData() == null) {
            intent.setData(EventProjection.createUniqueUri(translationContext, viewId, 5, ""));
         }

         // Request code 0 is used in every branch, so two PendingIntents are told apart by their
         // intent content, chiefly the per-view data URI set above.
         pendingIntent = PendingIntent.getActivity(context, 0, intent, 201326592, null);
      } else if (action instanceof RunCallbackAction) {
         int receiverMarker = ActionCallbackBroadcastReceiver.a;
         RunCallbackAction callbackAction = (RunCallbackAction) action;
         Intent intent = ComposeHelpers.buildCallbackIntent(context, callbackAction.callbackClass, appWidgetId, (ActionParameters) parametersMapper.invoke(callbackAction.parameters));
         // Unlike the start-activity branch, this branch always overwrites the data URI, even when
         // the callback intent already has one.
         intent.setData(EventProjection.createUniqueUri(translationContext, viewId, 5, ""));
         // Same request code and flags value as the activity branch; only the getBroadcast call
         // differs.
         pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 201326592);
      } else {
         if (!(action instanceof LambdaAction)) {
            Errors.failUnsupportedType(action, "Cannot create PendingIntent for action type: ");
            return null;
         }

         ComponentName receiver = translationContext.actionBroadcastReceiver;
         if (receiver == null) {
            Errors.failRequired("In order to use LambdaAction, actionBroadcastReceiver must be provided");
            return null;
         }

         Intent intent = (new Intent()).setComponent(receiver).setAction("ACTION_TRIGGER_LAMBDA").putExtra("EXTRA_ACTION_KEY", (String) null).putExtra("EXTRA_APPWIDGET_ID", appWidgetId);
         // Here the last argument to createUniqueUri is null, where the other branches pass an
         // empty string.
         intent.setData(EventProjection.createUniqueUri(translationContext, viewId, 5, null));
         pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 201326592);
      }

      return pendingIntent;
   }

   /**
    * The parameter is already typed as StartActivityIntentAction, so the instanceof test fails
    * only for a null action, which goes to Errors.failUnsupportedType and a null return.
    */
   public static final Intent buildIntentWithExtras(StartActivityIntentAction action, ActionParameters parameters) {
      if (!(action instanceof StartActivityIntentAction)) {
         Errors.failUnsupportedType(action, "Action type not defined in app widget package: ");
         return null;
      } else {
         // The Intent returned is the action's own instance, not a copy, so extras written here
         // stay on it and are seen by later callers of the same action.
         Intent intent = action.intent;
         // Extras are read through an unmodifiable view of the parameter map, so this loop cannot
         // change the parameters.
         Map extras = Collections.unmodifiableMap(parameters.map);
         ArrayList pairs = new ArrayList<>(extras.size());

         // Each entry becomes a ValuePair keyed by the parameter key's name string; for example a
         // key named "id" with value 7 becomes the pair ("id", 7) in the bundle.
         for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
            ActionParameterKey key = (ActionParameterKey) entry.getKey();
            Object value = entry.getValue();
            pairs.add(new ValuePair(key.name, value));
         }

         // The list is turned into an array and copied again so it can be passed as the varargs of
         // FormatUtils.bundleOf; an empty parameter map gives an empty bundle.
         ValuePair[] pairArray = (ValuePair[]) pairs.toArray(new ValuePair[0]);
         intent.putExtras(FormatUtils.bundleOf(Arrays.copyOf(pairArray, pairArray.length)));
         return intent;
      }
   }

   /**
    * Bits in defaults replace the matching argument with a fixed value: 0x1 scaleX to 1, 0x2
    * scaleY to 1, 0x4 alpha to 1, 0x20 shadow to 0, 0x100 rotation to 0, 0x800 the shape to
    * ResultParser.defaultShape, and 0x1000 clip to false. For example, defaults 0x5 keeps the
    * given scaleY but uses 1 for both scaleX and alpha.
    */
   public static FlowHandle withAlignmentReferenceScope(FlowHandle modifier, float scaleX, float scaleY, float alpha, float shadowElevation, float rotationZ, ColorScheme shape, boolean clip, int defaults) {
      float resolvedScaleX = (defaults & 1) != 0 ? 1.0F : scaleX;
      float resolvedScaleY = (defaults & 2) != 0 ? 1.0F : scaleY;
      float resolvedAlpha = (defaults & 4) != 0 ? 1.0F : alpha;
      float resolvedShadow = (defaults & 0x20) != 0 ? 0.0F : shadowElevation;
      float resolvedRotation = (defaults & 0x100) != 0 ? 0.0F : rotationZ;
      // Origin, shadow colour and compositing mode are always fixed values; callers cannot change
      // them.
      long origin = LayerOrigin.CENTER;
      ColorScheme resolvedShape = (defaults & 0x800) != 0 ? ResultParser.defaultShape : shape;
      boolean resolvedClip = (defaults & 0x1000) != 0 ? false : clip;
      long shadowColor = ShadowDefaults.defaultColor;
      LayerCompositing compositing = LayerCompositing.AUTO;
      // The same shadowColor value fills both colour positions of the GraphicsLayerElement, which
      // is appended after the incoming modifier, so it applies on top of that modifier's earlier
      // elements.
      return modifier.then(new GraphicsLayerElement(resolvedScaleX, resolvedScaleY, resolvedAlpha, resolvedShadow, resolvedRotation, origin, resolvedShape, resolvedClip, shadowColor, shadowColor, compositing));
   }

   /**
    * Wraps the initial float in an AnimatableState with the shared float converter, 0.01 as the
    * threshold argument and 8 as the last argument.
    */
   public static AnimatableState springSpec(float initialValue) {
      return new AnimatableState(Float.valueOf(initialValue), FormatUtils.floatConverter, Float.valueOf(0.01F), 8);
   }

   /**
    * Sums the paddings along one axis: start plus end when horizontal, top plus bottom otherwise.
    * For example, start 8 and end 4 give 12 when horizontal is true.
    */
   public static final int totalInsets(LazyItemInfo item, boolean horizontal) {
      int before;
      int after;
      if (horizontal) {
         before = item.startPadding();
         after = item.endPadding();
      } else {
         before = item.topPadding();
         after = item.bottomPadding();
      }

      return after + before;
   }

   public static final String parseCountryCode(String timeZoneId) {
      // Calling getClass on the argument throws NullPointerException for a null id before any
      // lookup starts.
      timeZoneId.getClass();
      Object region;
      // Any Throwable from the region lookup, not just checked exceptions, is captured as a
      // Failure and then becomes null, so a bad id never escapes as an exception.
      try {
         region = TimeZone.getRegion(timeZoneId);
      } catch (Throwable e) {
         region = new Failure(e);
      }

      String code = (String) (region instanceof Failure ? null : region);
      // Only a two-character region is returned; a missing region or one of any other length
      // yields null.
      return code != null && code.length() == 2 ? code : null;
   }

   /**
    * Looks for the given month and day in from's year and then in each of up to seven later years,
    * returning the first date that exists and is not before from. For example, month 2, day 29
    * with from in a non-leap year past February skips years where LocalDate.of throws and stops at
    * the next leap year within reach.
    */
   public static final LocalDate findNextValidDate(int month, int dayOfMonth, LocalDate from) {
      int year = from.getYear();

      // Eight attempts in all: the starting year plus seven later ones, each one year further on.
      for (int attempt = 0; attempt < 8; attempt++) {
         Object result;
         try {
            result = LocalDate.of(year, month, dayOfMonth);
         } catch (Throwable e) {
            result = new Failure(e);
         }

         // An invalid combination, such as day 30 of month 2, throws in LocalDate.of and is turned
         // into null here so the loop moves on to the next year.
         if (result instanceof Failure) {
            result = null;
         }

         LocalDate candidate = (LocalDate) result;
         // A valid date earlier than from, such as an earlier day in the same year, is rejected so
         // the next year is tried.
         if (candidate != null && !candidate.isBefore(from)) {
            return candidate;
         }

         year++;
      }

      // Reached only when no attempt gave a valid date on or after from; LocalDate.of throws
      // DateTimeException here when the month and day do not exist in from's year, for example
      // month 4 day 31.
      LocalDate fallback = LocalDate.of(from.getYear(), month, dayOfMonth);
      fallback.getClass();
      return fallback;
   }

   /**
    * Remembered values are read back in the order they were stored, so the holder must always be
    * read before the effect lambda on every composition. If the two reads are swapped or made
    * conditional, each slot would return the other's value.
    */
   public static final ViewHolderState rememberViewHolder(ComposeBlock onUpdate, Composer composer, int changed) {
      View view = (View) composer.consume(CompositionLocals.view);
      boolean viewChanged = composer.changed(view);
      Object holderValue = composer.rememberedValue();
      EmptySlot empty = ComposerEmpty.EMPTY;
      // A new ViewHolderState is made on the first composition or whenever the consumed View
      // instance changes, so each holder belongs to one View.
      if (viewChanged || holderValue == empty) {
         holderValue = new ViewHolderState(view, null, onUpdate);
         composer.updateRememberedValue(holderValue);
      }

      ViewHolderState holder = (ViewHolderState) holderValue;
      boolean holderChanged = composer.changedInstance(holder);
      Object effectValue = composer.rememberedValue();
      // The effect lambda is rebuilt whenever the holder instance changes, so it always captures
      // the current holder.
      if (holderChanged || effectValue == empty) {
         effectValue = new ViewHolderLambda(holder, 3);
         composer.updateRememberedValue(effectValue);
      }

      // The disposable effect is keyed on the holder, so a new holder disposes the old effect and
      // starts a new one.
      AgendaUiUtils.disposableEffect(holder, (Transform) effectValue, composer);
      return holder;
   }

   public static final AccessibilityFlags rememberAccessibilityState(int changed, int defaults, Composer composer) {
      boolean defaultFlag;
      // Bit 0x4 of defaults decides the third accessibility flag: set gives true, clear gives
      // false.
      if ((defaults & 4) != 0) {
         defaultFlag = true;
      } else {
         defaultFlag = false;
      }

      // The accessibility system service is fetched from the composition's Context; the getClass
      // call throws at once if the service is null, before the cast.
      Object systemService = ((Context) composer.consume(CompositionLocals.context)).getSystemService("accessibility");
      systemService.getClass();
      AccessibilityManager manager = (AccessibilityManager) systemService;
      // Each of the three changed slots counts as changed when its bits already mark it changed
      // (4, 32 or 256), or when the slot is unknown and changedBoolean reports a change. For
      // example, slot bits 0 for the first slot make 0 XOR 6 = 6 > 4, so the composer is asked;
      // slot bits 2 give 4, which is not above 4, so no change is recorded. The first two slots
      // compare the constant true.
      int firstFlagsChanged = ((changed & 0xe ^ 6) > 4 && composer.changedBoolean(true) || (changed & 6) == 4 ? 1 : 0)
            | ((changed & 0x70 ^ 0x30) > 32 && composer.changedBoolean(true) || (changed & 0x30) == 32 ? 1 : 0);
      int anyChanged = ((changed & 0x380 ^ 0x180) > 256 && composer.changedBoolean(defaultFlag) || (changed & 0x180) == 256 ? 1 : 0) | firstFlagsChanged;
      Object flagsValue = composer.rememberedValue();
      EmptySlot empty = ComposerEmpty.EMPTY;
      if (anyChanged != 0 || flagsValue == empty) {
         // The flags object is rebuilt only when a slot counted as changed or on first
         // composition; its first two values are always true.
         flagsValue = new AccessibilityFlags(true, true, defaultFlag);
         composer.updateRememberedValue(flagsValue);
      }

      AccessibilityFlags flags = (AccessibilityFlags) flagsValue;
      LifecycleOwnerRef owner = (LifecycleOwnerRef) composer.consume(LifecycleLocals.owner);
      // Observer and dispose lambdas are keyed on both the flags object and the manager instance,
      // so a new flags object or a new manager replaces both.
      boolean observerChanged = composer.changed(flags) | composer.changedInstance(manager);
      Object observerValue = composer.rememberedValue();
      if (observerChanged || observerValue == empty) {
         observerValue = new ObserverLambda(1, flags, manager);
         composer.updateRememberedValue(observerValue);
      }

      Transform observer = (Transform) observerValue;
      boolean disposeChanged = composer.changed(flags) | composer.changedInstance(manager);
      Object disposeValue = composer.rememberedValue();
      if (disposeChanged || disposeValue == empty) {
         disposeValue = new ObserverDisposeLambda(0, flags, manager);
         composer.updateRememberedValue(disposeValue);
      }

      // Registers the observer and dispose lambdas with the consumed lifecycle owner; the returned
      // flags object is the same one those lambdas capture.
      LifecycleObserverEffect(owner, observer, (ComposeBlock) disposeValue, composer, 0);
      return flags;
   }

   /**
    * Keeps the latest contract and result callback in updated state, builds a saveable string key,
    * finds a result registry owner and returns a launcher remembered for the life of this call
    * site. Registration is keyed on the holder, registry, key, contract and the callback state
    * object rather than the callback itself, so a new onResult lambda does not force a new
    * registration.
    */
   public static final ManagedLauncher rememberActivityResultLauncher(ResultParser contract, Transform onResult, Composer composer, int changed) {
      StateUtils.rememberUpdatedState(contract, composer);
      MutableState currentOnResult = StateUtils.rememberUpdatedState(onResult, composer);
      // An empty input array means the saveable key is restored from saved state rather than
      // recomputed when inputs change; the ListBuilder(1) initializer is itself remembered so it
      // is created only once.
      Object[] keyInputs = new Object[0];
      Object keyInit = composer.rememberedValue();
      EmptySlot empty = ComposerEmpty.EMPTY;
      if (keyInit == empty) {
         keyInit = new ListBuilder(1);
         composer.updateRememberedValue(keyInit);
      }

      String key = (String) ComposeUtils.rememberSaveable(keyInputs, (ComposeBlock) keyInit, composer, 48);
      ResultRegistryOwner owner = (ResultRegistryOwner) composer.consume(ResultRegistryLocals.owner);
      // The two branches open replace groups with different keys, so the slots used by the context
      // walk never mix with those of the provided-owner path.
      if (owner == null) {
         composer.startReplaceGroup(1213380307);
         // walk the context wrappers until a registry owner is found
         Context context = (Context) composer.consume(CompositionLocals.context);
         // The walk stops at the first ContextWrapper that is a registry owner; a context that is
         // not a ContextWrapper ends the search with null, even if it implements the owner type.
         while (true) {
            if (context instanceof ContextWrapper) {
               if (!(context instanceof ResultRegistryOwner)) {
                  context = ((ContextWrapper) context).getBaseContext();
                  continue;
               }
            } else {
               context = null;
            }

            owner = (ResultRegistryOwner) context;
            break;
         }
      } else {
         composer.startReplaceGroup(1213379439);
      }

      // Closes whichever replace group was opened above, so both branches leave the group stack
      // balanced.
      composer.endGroup(false);
      // With an owner, the holder and the launcher are each created once and never replaced; only
      // the registration lambda and the effect block are rebuilt when their keys change.
      if (owner != null) {
         ResultRegistry registry = owner.registry();
         Object holderValue = composer.rememberedValue();
         if (holderValue == empty) {
            holderValue = new LauncherHolder();
            composer.updateRememberedValue(holderValue);
         }

         LauncherHolder holder = (LauncherHolder) holderValue;
         Object launcherValue = composer.rememberedValue();
         if (launcherValue == empty) {
            launcherValue = new ManagedLauncher(holder);
            composer.updateRememberedValue(launcherValue);
         }

         ManagedLauncher launcher = (ManagedLauncher) launcherValue;
         // Any change of holder, registry, key, contract or the callback state object rebuilds the
         // registration lambda.
         boolean registerChanged = composer.changedInstance(holder) | composer.changedInstance(registry) | composer.changed(key) | composer.changedInstance(contract) | composer.changed(currentOnResult);
         Object registerValue = composer.rememberedValue();
         if (registerChanged || registerValue == empty) {
            registerValue = new RegisterLauncherLambda(holder, registry, key, contract, currentOnResult, 0);
            composer.updateRememberedValue(registerValue);
         }

         Transform register = (Transform) registerValue;
         // The effect block depends only on registry, key and contract, and wraps the current
         // registration lambda.
         boolean effectChanged = composer.changed(registry) | composer.changed(key) | composer.changed(contract);
         Object effectValue = composer.rememberedValue();
         if (effectChanged || effectValue == empty) {
            effectValue = new DisposableEffectBlock(register);
            composer.updateRememberedValue(effectValue);
         }

         DisposableEffectBlock effect = (DisposableEffectBlock) effectValue;
         return launcher;
      }

      // Reached only when neither the composition local nor the context chain yields an owner; the
      // failure is reported and null is returned.
      Errors.failNotProvided("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
      return null;
   }

   /**
    * Maps the integers 0 to 28 to fixed blend mode names, for example 3 to "SrcOver" and 24 to
    * "Multiply"; negative values and anything above 28 give "Unknown".
    */
   public static String blendModeName(int mode) {
      String name;
      if (mode == 0) {
         name = "Clear";
      } else if (mode == 1) {
         name = "Src";
      } else if (mode == 2) {
         name = "Dst";
      } else if (mode == 3) {
         name = "SrcOver";
      } else if (mode == 4) {
         name = "DstOver";
      } else if (mode == 5) {
         name = "SrcIn";
      } else if (mode == 6) {
         name = "DstIn";
      } else if (mode == 7) {
         name = "SrcOut";
      } else if (mode == 8) {
         name = "DstOut";
      } else if (mode == 9) {
         name = "SrcAtop";
      } else if (mode == 10) {
         name = "DstAtop";
      } else if (mode == 11) {
         name = "Xor";
      } else if (mode == 12) {
         name = "Plus";
      } else if (mode == 13) {
         name = "Modulate";
      } else if (mode == 14) {
         name = "Screen";
      } else if (mode == 15) {
         name = "Overlay";
      } else if (mode == 16) {
         name = "Darken";
      } else if (mode == 17) {
         name = "Lighten";
      } else if (mode == 18) {
         name = "ColorDodge";
      } else if (mode == 19) {
         name = "ColorBurn";
      } else if (mode == 20) {
         name = "HardLight";
      } else if (mode == 21) {
         name = "Softlight";
      } else if (mode == 22) {
         name = "Difference";
      } else if (mode == 23) {
         name = "Exclusion";
      } else if (mode == 24) {
         name = "Multiply";
      } else if (mode == 25) {
         name = "Hue";
      } else if (mode == 26) {
         name = "Saturation";
      } else if (mode == 27) {
         name = "Color";
      } else if (mode == 28) {
         name = "Luminosity";
      } else {
         name = "Unknown";
      }

      return name;
   }

   public static final int minutesBetween(int offsetMinutes, LocalDate date, ZoneId zone, int timeOfDay) {
      // The getClass call throws NullPointerException for a null date before any other work.
      date.getClass();
      // An offset of -1 is returned as is and skips the calculation, so callers can pass an unset
      // value straight through.
      if (offsetMinutes == -1) {
         return offsetMinutes;
      }

      // Result in minutes: the start of date in UTC, minus the local time timeOfDay minutes into
      // the day, taken offsetMinutes / 1440 whole days earlier in zone. For example, offset 1440
      // and timeOfDay 1080 in a UTC zone give the day before at 18:00, which is 360 minutes before
      // midnight. Offsets below 1440 count as zero days, and timeOfDay outside 0 to 1439 makes
      // LocalTime.of throw.
      int minutes = (int) ((date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
            - date.minusDays(offsetMinutes / 1440).atTime(LocalTime.of(timeOfDay / 60, timeOfDay % 60)).atZone(zone).toInstant().toEpochMilli())
            / 60000L);
      // -1 marks an unset value, so a computed -1 is shifted
      return minutes == -1 ? -2 : minutes;
   }

   /**
    * Always throws UnsupportedOperationException and never returns normally.
    */
   public static final void throwUnsupported() {
      throw new UnsupportedOperationException();
   }

   /**
    * Resolves each parameter's change bits and defaults, then draws a button surface from the
    * chosen colours, shape, shadow, border and padding, and registers a restart block. Each
    * parameter has its own slot in changed and dirty: a smaller value marks it unchanged and a
    * larger one marks it changed, for example 2 and 4 for onClick, 16 and 32 for modifier, up to
    * 268435456 and 536870912 for content.
    */
   public static final void SettingsSwitchRow(ComposeBlock onClick, FlowHandle modifier, boolean enabled, ColorScheme shape, ButtonColorSet colors, ButtonElevation elevation, BorderSpec border, ContentPadding contentPadding, ComposableFunction content, Composer composer, int changed,
         int defaults) {
      composer.startRestartGroup(-1310015664);
      int dirty;
      // A slot that the caller left at zero is filled by asking the composer; a nonzero slot is
      // trusted as given.
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      int modifierDefault = defaults & 2;
      FlowHandle resolvedModifier;
      // A defaulted modifier gets both slot bits (0x30) without asking the composer, because its
      // real value is only chosen in the defaults block below.
      if (modifierDefault != 0) {
         dirty |= 0x30;
         resolvedModifier = modifier;
      } else if ((changed & 0x30) == 0) {
         resolvedModifier = modifier;
         dirty |= composer.changed(modifier) ? 32 : 16;
      } else {
         resolvedModifier = modifier;
      }

      int enabledDefault = defaults & 4;
      if (enabledDefault != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= composer.changedBoolean(enabled) ? 256 : 128;
      }

      ColorScheme resolvedShape;
      // For a defaulted shape the slot is marked unchanged (1024), and its bits are cleared again
      // once the default is actually computed.
      if ((changed & 0xc00) == 0) {
         int bit;
         if ((defaults & 8) == 0) {
            resolvedShape = shape;
            if (composer.changed(shape)) {
               bit = 2048;
            } else {
               bit = 1024;
            }
         } else {
            resolvedShape = shape;
            bit = 1024;
         }

         dirty |= bit;
      } else {
         resolvedShape = shape;
      }

      ButtonColorSet resolvedColors;
      if ((changed & 0x6000) == 0) {
         int bit;
         if ((defaults & 0x10) == 0) {
            resolvedColors = colors;
            if (composer.changed(colors)) {
               bit = 16384;
            } else {
               bit = 8192;
            }
         } else {
            resolvedColors = colors;
            bit = 8192;
         }

         dirty |= bit;
      } else {
         resolvedColors = colors;
      }

      ButtonElevation resolvedElevation;
      if ((0x30000 & changed) == 0) {
         int bit;
         if ((defaults & 0x20) == 0) {
            resolvedElevation = elevation;
            if (composer.changed(elevation)) {
               bit = 131072;
            } else {
               bit = 65536;
            }
         } else {
            resolvedElevation = elevation;
            bit = 65536;
         }

         dirty |= bit;
      } else {
         resolvedElevation = elevation;
      }

      int borderDefault = defaults & 0x40;
      BorderSpec resolvedBorder;
      if (borderDefault != 0) {
         dirty |= 0x180000;
         resolvedBorder = border;
      } else if ((0x180000 & changed) == 0) {
         resolvedBorder = border;
         dirty |= composer.changed(border) ? 1048576 : 524288;
      } else {
         resolvedBorder = border;
      }

      int paddingDefault = defaults & 0x80;
      ContentPadding resolvedPadding;
      if (paddingDefault != 0) {
         dirty |= 0xc00000;
         resolvedPadding = contentPadding;
      } else if ((0xc00000 & changed) == 0) {
         resolvedPadding = contentPadding;
         dirty |= composer.changed(contentPadding) ? 8388608 : 4194304;
      } else {
         resolvedPadding = contentPadding;
      }

      // This slot belongs to no parameter: it compares null, or is forced to 0x6000000 when bit
      // 0x100 of defaults is set.
      if ((defaults & 0x100) != 0) {
         dirty |= 0x6000000;
      } else if ((changed & 0x6000000) == 0) {
         dirty |= composer.changed(null) ? 67108864 : 33554432;
      }

      if ((changed & 0x30000000) == 0) {
         dirty |= composer.changedInstance(content) ? 536870912 : 268435456;
      }

      ContentPadding finalPadding;
      // The mask takes bit 0 and the lower bit of each slot; the body may be skipped only when
      // these equal 306783378, which is bit 0 clear with every slot holding its unchanged value
      // (2, 16, 128 and so on up to 268435456). Any changed slot makes the two values differ.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
         composer.startDefaults();
         // When recomposing with valid defaults, earlier defaults still stand, so the group is
         // skipped to its end and the slot bits of defaulted shape, colours and elevation are
         // cleared.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if ((defaults & 8) != 0) {
               dirty &= ~0x1c00;
            }

            if ((defaults & 0x10) != 0) {
               dirty &= ~0xe000;
            }

            if ((defaults & 0x20) != 0) {
               dirty &= ~0x70000;
            }
         } else {
            // On first composition or when defaults are invalid, each defaulted parameter is
            // replaced here: root modifier, enabled true, shape token 6, theme colours, a new
            // elevation, a null border and the default padding.
            if (modifierDefault != 0) {
               resolvedModifier = ModifierRoot.INSTANCE;
            }

            if (enabledDefault != 0) {
               enabled = true;
            }

            if ((defaults & 8) != 0) {
               PaddingSpec paddingDefaults = ButtonDefaultValues.contentPadding;
               resolvedShape = ShapeTokens.shape(6, composer);
               dirty &= ~0x1c00;
            }

            if ((defaults & 0x10) != 0) {
               PaddingSpec paddingDefaults = ButtonDefaultValues.contentPadding;
               // The theme palette keeps one ButtonColorSet: the first use builds it from four
               // palette tokens, the last two with alpha 0.1 and 0.38, and stores it on the
               // palette so later calls reuse the same instance.
               Palette palette = ((ThemeValues) composer.consume(ThemeLocals2.theme)).colors;
               resolvedColors = palette.cachedButtonColors;
               if (resolvedColors == null) {
                  resolvedColors = palette.cachedButtonColors = new ButtonColorSet(PaletteTokens.colorToken(palette, 25), PaletteTokens.colorToken(palette, 9), ColorOps.withAlpha(0.1F, PaletteTokens.colorToken(palette, 17)),
                        ColorOps.withAlpha(0.38F, PaletteTokens.colorToken(palette, 18)));
               }

               dirty &= ~0xe000;
            }

            if ((defaults & 0x20) != 0) {
               PaddingSpec paddingDefaults = ButtonDefaultValues.contentPadding;
               resolvedElevation = new ButtonElevation();
               dirty &= ~0x70000;
            }

            if (borderDefault != 0) {
               resolvedBorder = null;
            }

            if (paddingDefault != 0) {
               resolvedPadding = ButtonDefaultValues.contentPadding;
            }
         }

         composer.endDefaults();
         composer.startReplaceGroup(1691726283);
         // The interaction tracker is remembered inside its own replace group, so it is created
         // once and keeps the same slot whichever elevation branch runs below.
         Object sourceValue = composer.rememberedValue();
         EmptySlot empty = ComposerEmpty.EMPTY;
         if (sourceValue == empty) {
            sourceValue = new InteractionTracker();
            composer.updateRememberedValue(sourceValue);
         }

         InteractionTracker interactions = (InteractionTracker) sourceValue;
         composer.endGroup(false);
         // Container and content colours switch to their disabled versions whenever enabled is
         // false.
         long containerColor = enabled ? resolvedColors.containerColor : resolvedColors.disabledContainerColor;
         long contentColor = enabled ? resolvedColors.contentColor : resolvedColors.disabledContentColor;
         AnimatableHolder shadow;
         // With no elevation there is no shadow; the two branches use different replace-group
         // keys, so their slots never collide.
         if (resolvedElevation == null) {
            composer.startReplaceGroup(1691909926);
            composer.endGroup(false);
            shadow = null;
         } else {
            composer.startReplaceGroup(-499611589);
            // The shifted mask moves the enabled slot into bits 1 to 3 and the elevation slot into
            // bits 7 to 9, where shadowElevation expects them.
            shadow = resolvedElevation.shadowElevation(enabled, interactions, composer, dirty >> 6 & 0xe | dirty >> 9 & 0x380);
            composer.endGroup(false);
         }

         // The shadow value is read from the animated state each time, so the surface follows the
         // animation; without an elevation it is 0.
         float shadowElevation = shadow != null ? ((DpValue) shadow.value.getValue()).value : 0.0F;
         Object semanticsValue = composer.rememberedValue();
         if (semanticsValue == empty) {
            // The semantics lambda is created once and remembered; the false argument to
            // Semantics.semantics is the same on every call.
            semanticsValue = new SimpleLambda(26);
            composer.updateRememberedValue(semanticsValue);
         }

         FlowHandle semantics = Semantics.semantics(resolvedModifier, false, (Transform) semanticsValue);
         long buttonContentColor;
         // The content lambda captures the content colour, the resolved padding and the content;
         // finalPadding is assigned inside this call so that the restart block below sees the same
         // padding.
         ComposableLambda buttonContent = ComposeHelpers.rememberRestartableLambda(-535639973, new PickerLambda(buttonContentColor = contentColor, finalPadding = resolvedPadding, content, 2), composer);
         // The flags kept for the surface are the onClick, enabled and shape slots in place (mask
         // 0x1f8e), plus the border slot shifted six bits up into bits 25 to 27.
         SurfaceComponents.buttonSurface(onClick, semantics, enabled, resolvedShape, containerColor, buttonContentColor, 0.0F, shadowElevation, resolvedBorder, interactions, buttonContent, composer, dirty & 0x1f8e | dirty << 6 & 0xe000000, 64);
      } else {
         composer.skipToGroupEnd();
         finalPadding = resolvedPadding;
      }

      // The restart block stores the resolved values together with the original changed and
      // defaults, so a later recomposition runs with the same masks.
      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ButtonRecompose(onClick, resolvedModifier, enabled, resolvedShape, resolvedColors, resolvedElevation, resolvedBorder, finalPadding, content, changed, defaults);
      }
   }

   /**
    * Text up to 5000 characters is returned unchanged; longer text is cut to 5000, or to 4999 when
    * the characters at indices 4999 and 5000 form one surrogate pair. For example, 6000 characters
    * with a pair starting at index 4999 come back as 4999 characters.
    */
   public static final CharSequence truncateText(CharSequence text) {
      if (text.length() <= 5000) {
         return text;
      } else if (Character.isHighSurrogate(text.charAt(4999)) && Character.isLowSurrogate(text.charAt(5000))) {
         // do not split a surrogate pair
         return StringOps.take(text, 4999);
      } else {
         return StringOps.take(text, 5000);
      }
   }

   /**
    * True for the D-pad up, down, left or right key and false for every other key.
    */
   public static final boolean isDirectionKey(KeyEvent event) {
      long key = InputUtils.keyOf(event);
      int keyMarker = KeyCodes.BASE_CODE;
      boolean matches;
      if (KeyCodes.matches(key, KeyCodes.DPAD_UP) ? true : (KeyCodes.matches(key, KeyCodes.DPAD_DOWN) ? true : KeyCodes.matches(key, KeyCodes.DPAD_LEFT))) {
         matches = true;
      } else {
         matches = KeyCodes.matches(key, KeyCodes.DPAD_RIGHT);
      }

      return matches;
   }

   /**
    * Reads the controller's current state as the preview target and a remembered density, then
    * draws a full-size constraints box whose content is a restartable lambda built from both.
    */
   public static final void WidgetPreview(int changed, Composer composer) {
      composer.startRestartGroup(2084674562);
      // The second argument is true whenever changed is nonzero, so the body runs in that case;
      // otherwise the composer decides whether the group is skipped.
      if (composer.shouldExecute(changed & 1, changed != 0)) {
         Provider target = (Provider) ((SnapController) composer.consume(SnapLocals.controller)).state.getValue();
         Density density = CalendarComposeKt2.rememberDensityState(composer);
         CalendarComposeKt2.boxWithConstraints(SizeModifiers.fillMaxSize, null, ComposeHelpers.rememberRestartableLambda(-2117616552, new WidgetPreviewContent(target, density, 0), composer), composer, 3078);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart block is rebuilt with the same changed value, so recomposition calls back
         // in with the same mask.
         scope.block = new NodeSetterLambda(changed, 19);
      }
   }

   /**
    * Thin wrapper that passes its two arguments on to TitledContent after rearranging the change
    * bits.
    */
   public static final void RowWithContent(FlowHandle modifier, ComposableLambda content, Composer composer, int changed) {
      composer.startRestartGroup(2064964257);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(content) ? 32 : 16;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         // The modifier slot stays in bits 1 to 3, the content slot moves from bits 4 to 6 up to
         // bits 7 to 9, and TitledContent's middle slot is forced to 0x30, so it never asks the
         // composer about its null comparison.
         TitledContent(modifier, content, composer, dirty << 3 & 0x380 | (dirty & 0xe | 0x30));
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new RowRecompose(modifier, content, changed, 0);
      }
   }

   /**
    * Keeps a remembered state with a never-equal policy, builds an update lambda over it, gets a
    * view holder through rememberViewHolder, and provides that holder as a composition local
    * around a content lambda that captures the modifier, the state and the content.
    */
   public static final void TitledContent(FlowHandle modifier, ComposableLambda content, Composer composer, int changed) {
      composer.startRestartGroup(771959668);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         // The middle slot has no parameter and compares null unless the caller has already filled
         // it, as RowWithContent does.
         dirty |= composer.changedInstance(null) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(content) ? 256 : 128;
      }

      // The body may be skipped only when bit 0 is clear and all three slots hold their unchanged
      // values 2, 16 and 128, which add up to 146.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         Object stateValue = composer.rememberedValue();
         EmptySlot empty = ComposerEmpty.EMPTY;
         if (stateValue == empty) {
            // With the never-equal policy, every write to the state counts as a change, even when
            // the new value equals the old one.
            CalendarTokens policy = CalendarTokens.NEVER_EQUAL;
            SnapshotState snapshotState = new SnapshotState(null, policy);
            composer.updateRememberedValue(snapshotState);
            stateValue = snapshotState;
         }

         MutableState holderState = (MutableState) stateValue;
         Object updateValue = composer.rememberedValue();
         if (updateValue == empty) {
            updateValue = new DismissLambda(holderState, 2);
            composer.updateRememberedValue(updateValue);
         }

         // The update lambda is remembered once, so the holder gets the same callback on every
         // composition unless the View itself changes.
         ViewHolderState holder = rememberViewHolder((ComposeBlock) updateValue, composer, 0);
         CalendarUiKt.provideLocals(ViewHolderLocals.current.provides(holder), ComposeHelpers.rememberRestartableLambda(-291176396, new SharedComposableLambda(modifier, holderState, content, 2), composer), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new RowRecompose(modifier, content, changed, 1);
      }
   }

   /**
    * Three cases, chosen by the kind of indication. An IndicationNodeFactory goes straight into
    * the element. A null indication means the element gets none. Any other indication is chained
    * ahead of an element with null indication when an interaction tracker exists, and otherwise
    * becomes a composed factory.
    */
   public static FlowHandle clickableModifier(FlowHandle modifier, boolean selected, InteractionTracker interactions, IndicationStyle indication, boolean enabled, ComposeBlock onClick) {
      FlowHandle element;
      if (indication instanceof IndicationNodeFactory) {
         element = new SelectableElement(selected, interactions, indication, false, enabled, onClick);
      } else if (indication == null) {
         element = new SelectableElement(selected, interactions, null, false, enabled, onClick);
      } else {
         ModifierRoot root = ModifierRoot.INSTANCE;
         // Without a tracker, the composed factory receives the indication, selected state,
         // enabled flag and click handler, so each use of this modifier builds its own element.
         element = interactions != null ? IndicationUtils.indication(root, interactions, indication).then(new SelectableElement(selected, interactions, null, false, enabled, onClick)) : ModifierFactory.composed(root, new SelectableFactory(indication, selected, enabled, onClick));
      }

      return modifier.then(element);
   }

   /**
    * For each response with translated text, finds the semantics node by its virtual id and calls
    * the node's text substitution action with that text. Any missing step (no response, value,
    * text, node, action or callback) skips that id without error.
    */
   public static void applyTranslationResponses(ComposeViewHost host, LongSparseArray responses) {
      int size = responses.size();

      // Iterates by position rather than key, so every stored key is visited exactly once.
      for (int index = 0; index < size; index++) {
         long virtualId = responses.keyAt(index);
         ViewTranslationResponse response = (ViewTranslationResponse) responses.get(virtualId);
         if (response != null) {
            TranslationResponseValue value = TranslationCompat.translatedValue(response);
            if (value != null) {
               CharSequence text = value.getText();
               if (text != null) {
                  SemanticsNodeEntry entry = (SemanticsNodeEntry) host.semanticsNodes().get((int) virtualId);
                  if (entry != null) {
                     SemanticsNodeData node = entry.node;
                     if (node != null) {
                        SemanticsConfig config = node.config;
                        SemanticsKey key = SemanticsActions.SET_TEXT_SUBSTITUTION;
                        Object actionValue = config.props.get(key);
                        if (actionValue == null) {
                           actionValue = null;
                        }

                        AccessibilityAction action = (AccessibilityAction) actionValue;
                        if (action != null) {
                           Transform callback = (Transform) action.action;
                           if (callback != null) {
                              // The callback's Boolean result is read but does not change what
                              // happens next in the loop.
                              Boolean handled = (Boolean) callback.invoke(new AnnotatedText(text.toString()));
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Appends a draw-behind element that runs onDraw, after any elements already on the modifier.
    */
   public static final FlowHandle withDrawBlock(FlowHandle modifier, Transform onDraw) {
      return modifier.then(new DrawBehindElement(onDraw));
   }

   /**
    * Builds a selectable element with no interaction tracker and no indication, with enabled fixed
    * to true and true in the fourth position, where clickableModifier passes false.
    */
   public static FlowHandle selectableModifier(FlowHandle modifier, boolean selected, ComposeBlock onClick) {
      return modifier.then(new SelectableElement(selected, null, null, true, true, onClick));
   }

   /**
    * Returns the wrapper's inner target when value is a Wrapper with a non-null inner; in every
    * other case, null included, the value itself comes back.
    */
   public static final Object unwrap(Object value) {
      Wrapper wrapper;
      if (value instanceof Wrapper) {
         wrapper = (Wrapper) value;
      } else {
         wrapper = null;
      }

      if (wrapper != null) {
         WrappedTarget inner = wrapper.inner;
         if (inner != null) {
            return inner;
         }
      }

      return value;
   }

   /**
    * Returns the pinned items followed by every item whose index lies in the inclusive range first
    * to last, all sorted by defaultComparatorSpec. For example, range 2 to 4 over indices 0 to 5
    * adds the items with indices 2, 3 and 4.
    */
   public static final List itemsInRange(int first, int last, ArrayList items, List pinned) {
      // An empty items list returns the shared empty list even when pinned is not empty, so pinned
      // items appear only when there are items to scan.
      if (items.isEmpty()) {
         return EmptyList.INSTANCE;
      }

      // The result is a new list seeded with the pinned items, so sorting it leaves both input
      // lists unchanged.
      ArrayList result = new ArrayList<>(pinned);
      int size = items.size();
      for (int position = 0; position < size; position++) {
         LazyItemInfo item = (LazyItemInfo) items.get(position);
         int index = item.getIndex();
         if (first <= index && index <= last) {
            result.add(item);
         }
      }

      CollectionSort.sortWith(result, defaultComparatorSpec);
      return result;
   }

   /**
    * Resolves change bits and defaults for a filled button, then hands everything to
    * SettingsSwitchRow with a null border and defaults 0, since every default is already resolved
    * here.
    */
   public static final void SettingsButton(ComposeBlock onClick, FlowHandle modifier, boolean enabled, ColorScheme shape, ButtonColorSet colors, ButtonElevation elevation, ContentPadding contentPadding, ComposableLambda content, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(-102343472);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      int modifierDefault = defaults & 2;
      FlowHandle resolvedModifier;
      if (modifierDefault != 0) {
         dirty |= 0x30;
         resolvedModifier = modifier;
      } else if ((changed & 0x30) == 0) {
         resolvedModifier = modifier;
         dirty |= composer.changed(modifier) ? 32 : 16;
      } else {
         resolvedModifier = modifier;
      }

      int enabledDefault = defaults & 4;
      if (enabledDefault != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= composer.changedBoolean(enabled) ? 256 : 128;
      }

      ColorScheme resolvedShape;
      if ((changed & 0xc00) == 0) {
         int bit;
         if ((defaults & 8) == 0) {
            resolvedShape = shape;
            if (composer.changed(shape)) {
               bit = 2048;
            } else {
               bit = 1024;
            }
         } else {
            resolvedShape = shape;
            bit = 1024;
         }

         dirty |= bit;
      } else {
         resolvedShape = shape;
      }

      ButtonColorSet resolvedColors;
      if ((changed & 0x6000) == 0) {
         int bit;
         if ((defaults & 0x10) == 0) {
            resolvedColors = colors;
            if (composer.changed(colors)) {
               bit = 16384;
            } else {
               bit = 8192;
            }
         } else {
            resolvedColors = colors;
            bit = 8192;
         }

         dirty |= bit;
      } else {
         resolvedColors = colors;
      }

      // An unknown elevation slot is marked unchanged (0x10000), and 0x6d80000 forces the border,
      // padding and extra null slots on (0x180000, 0xc00000 and 0x6000000) without asking the
      // composer.
      int flags = ((0x30000 & changed) == 0 ? dirty | 0x10000 : dirty) | 0x6d80000;
      if ((0x30000000 & changed) == 0) {
         flags |= composer.changedInstance(content) ? 536870912 : 268435456;
      }

      ContentPadding resolvedPadding;
      ButtonElevation resolvedElevation;
      // The same skip test as SettingsSwitchRow: the body runs unless bit 0 is clear and every
      // slot holds its unchanged value.
      if (composer.shouldExecute(flags & 1, (0x12492493 & flags) != 306783378)) {
         composer.startDefaults();
         int resolvedFlags;
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if ((defaults & 8) != 0) {
               flags &= ~0x1c00;
            }

            // On the skip path the elevation slot bits are always cleared, and the colour slot
            // bits only when the colours are defaulted.
            resolvedFlags = ((defaults & 0x10) != 0 ? flags & ~0xe000 : flags) & ~0x70000;
            resolvedElevation = elevation;
            resolvedPadding = contentPadding;
         } else {
            // In this branch elevation and padding are always replaced, by a new ButtonElevation
            // and by the default content padding, whatever values were passed.
            resolvedModifier = modifierDefault != 0 ? ModifierRoot.INSTANCE : resolvedModifier;
            if (enabledDefault != 0) {
               enabled = true;
            }

            if ((defaults & 8) != 0) {
               PaddingSpec paddingDefaults = ButtonDefaultValues.contentPadding;
               resolvedShape = ShapeTokens.shape(6, composer);
               flags &= ~0x1c00;
            }

            if ((defaults & 0x10) != 0) {
               PaddingSpec paddingDefaults = ButtonDefaultValues.contentPadding;
               // Defaulted colours come from ButtonDefaultValues.buttonColors for the current
               // theme palette.
               resolvedColors = ButtonDefaultValues.buttonColors(((ThemeValues) composer.consume(ThemeLocals2.theme)).colors);
               flags &= ~0xe000;
            }

            resolvedElevation = new ButtonElevation();
            PaddingSpec paddingDefaults = ButtonDefaultValues.contentPadding;
            resolvedFlags = flags & ~0x70000;
            resolvedPadding = paddingDefaults;
         }

         composer.endDefaults();
         // The mask 0x7ffffffe clears bit 0 and the top bit before the flags are passed on.
         SettingsSwitchRow(onClick, resolvedModifier, enabled, resolvedShape, resolvedColors, resolvedElevation, null, resolvedPadding, content, composer, 0x7ffffffe & resolvedFlags, 0);
      } else {
         composer.skipToGroupEnd();
         resolvedElevation = elevation;
         resolvedPadding = contentPadding;
      }

      // The restart block keeps the resolved elevation and padding, so a recomposition starting
      // from the skip path passes the same values on.
      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new SettingsButtonRecompose(onClick, resolvedModifier, enabled, resolvedShape, resolvedColors, resolvedElevation, resolvedPadding, content, changed, defaults);
      }
   }

   /**
    * Remembers a lambda that ties the owner to onEvent and onDispose, and runs it as a disposable
    * effect keyed on the owner.
    */
   public static final void LifecycleObserverEffect(LifecycleOwnerRef owner, Transform onEvent, ComposeBlock onDispose, Composer composer, int changed) {
      composer.startRestartGroup(-1868327245);
      // Unlike the other composables here, all three slots are always checked with the composer,
      // whatever bits the caller passed in.
      int dirty = (composer.changedInstance(owner) ? 4 : 2) | changed | (composer.changedInstance(onEvent) ? 32 : 16) | (composer.changedInstance(onDispose) ? 256 : 128);
      boolean changedFlag = true;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         // The lambda is rebuilt when the onEvent slot reads changed (32), the owner instance
         // changed, or the onDispose slot reads changed (256).
         boolean effectChanged = (dirty & 0x70) == 32 | composer.changedInstance(owner) | ((dirty & 0x380) != 256 ? false : changedFlag);
         Object effectValue = composer.rememberedValue();
         if (effectChanged || effectValue == ComposerEmpty.EMPTY) {
            effectValue = new MultiArgLambda(owner, onEvent, onDispose, 0);
            composer.updateRememberedValue(effectValue);
         }

         // Keyed on the owner, so a new owner disposes the earlier effect before the current
         // lambda runs again.
         AgendaUiUtils.disposableEffect(owner, (Transform) effectValue, composer);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new SharedComposableLambda(owner, onEvent, onDispose, changed, 0);
      }
   }

   /**
    * Resolves change bits and defaults for a text-style button, then calls SettingsSwitchRow with
    * null elevation and border, text-button colours and text padding as defaults.
    */
   public static final void SettingsTextButton(ComposeBlock onClick, FlowHandle modifier, boolean enabled, ColorScheme shape, ButtonColorSet colors, ContentPadding contentPadding, ComposableFunction content, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(-1061374109);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      int modifierDefault = defaults & 2;
      FlowHandle resolvedModifier;
      if (modifierDefault != 0) {
         dirty |= 0x30;
         resolvedModifier = modifier;
      } else if ((changed & 0x30) == 0) {
         resolvedModifier = modifier;
         dirty |= composer.changed(modifier) ? 32 : 16;
      } else {
         resolvedModifier = modifier;
      }

      int enabledDefault = defaults & 4;
      if (enabledDefault != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= composer.changedBoolean(enabled) ? 256 : 128;
      }

      ColorScheme resolvedShape;
      if ((changed & 0xc00) == 0) {
         int bit;
         if ((defaults & 8) == 0) {
            resolvedShape = shape;
            if (composer.changed(shape)) {
               bit = 2048;
            } else {
               bit = 1024;
            }
         } else {
            resolvedShape = shape;
            bit = 1024;
         }

         dirty |= bit;
      } else {
         resolvedShape = shape;
      }

      ButtonColorSet resolvedColors;
      if ((changed & 0x6000) == 0) {
         int bit;
         if ((defaults & 0x10) == 0) {
            resolvedColors = colors;
            if (composer.changed(colors)) {
               bit = 16384;
            } else {
               bit = 8192;
            }
         } else {
            resolvedColors = colors;
            bit = 8192;
         }

         dirty |= bit;
      } else {
         resolvedColors = colors;
      }

      // These two slots have no parameters; each compares null unless its defaults bit (0x20 or
      // 0x40) forces both slot bits on.
      if ((defaults & 0x20) != 0) {
         dirty |= 0x30000;
      } else if ((changed & 0x30000) == 0) {
         dirty |= composer.changed(null) ? 131072 : 65536;
      }

      if ((defaults & 0x40) != 0) {
         dirty |= 0x180000;
      } else if ((changed & 0x180000) == 0) {
         dirty |= composer.changed(null) ? 1048576 : 524288;
      }

      int paddingDefault = defaults & 0x80;
      ContentPadding resolvedPadding;
      if (paddingDefault != 0) {
         dirty |= 0xc00000;
         resolvedPadding = contentPadding;
      } else if ((0xc00000 & changed) == 0) {
         resolvedPadding = contentPadding;
         dirty |= composer.changed(contentPadding) ? 8388608 : 4194304;
      } else {
         resolvedPadding = contentPadding;
      }

      // The extra null slot of SettingsSwitchRow is always forced to 0x6000000 here.
      int flags = dirty | 0x6000000;
      if ((0x30000000 & changed) == 0) {
         flags |= composer.changedInstance(content) ? 536870912 : 268435456;
      }

      // Starts true, so a defaulted enabled stays true; only a non-defaulted enabled copies the
      // caller's value.
      boolean resolvedEnabled = true;
      if (composer.shouldExecute(flags & 1, (0x12492493 & flags) != 306783378)) {
         composer.startDefaults();
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if ((defaults & 8) != 0) {
               flags &= ~0x1c00;
            }

            // On the skip path only the shape and colour bits are cleared, and only when those
            // parameters are defaulted.
            flags = (defaults & 0x10) != 0 ? flags & ~0xe000 : flags;
         } else {
            resolvedModifier = modifierDefault != 0 ? ModifierRoot.INSTANCE : resolvedModifier;
            if (enabledDefault == 0) {
               resolvedEnabled = enabled;
            }

            if ((defaults & 8) != 0) {
               PaddingSpec paddingDefaults = ButtonDefaultValues.contentPadding;
               resolvedShape = ShapeTokens.shape(6, composer);
               flags &= ~0x1c00;
            }

            if ((defaults & 0x10) != 0) {
               PaddingSpec paddingDefaults = ButtonDefaultValues.contentPadding;
               // Defaulted colours come from ButtonDefaultValues.textButtonColors for the theme
               // palette instead of the filled button colours.
               resolvedColors = ButtonDefaultValues.textButtonColors(((ThemeValues) composer.consume(ThemeLocals2.theme)).colors);
               flags &= ~0xe000;
            }

            // The text padding is used only when the padding is defaulted; otherwise the caller's
            // padding is kept.
            resolvedPadding = paddingDefault != 0 ? ButtonDefaultValues.textPadding : resolvedPadding;
            enabled = resolvedEnabled;
         }

         composer.endDefaults();
         // Passes null for both elevation and border, so the surface has no shadow and no border.
         SettingsSwitchRow(onClick, resolvedModifier, enabled, resolvedShape, resolvedColors, null, null, resolvedPadding, content, composer, flags & 0x7ffffffe, 0);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new SettingsTextButtonRecompose(onClick, resolvedModifier, enabled, resolvedShape, resolvedColors, resolvedPadding, content, changed, defaults);
      }
   }

   /**
    * Same three-way choice by indication as clickableModifier, building a ClickableElement; bit
    * 0x10 of defaults drops the role to null.
    */
   public static FlowHandle clickableWithSource(FlowHandle modifier, InteractionTracker interactions, IndicationStyle indication, boolean enabled, ClickRole role, ComposeBlock onClick, int defaults) {
      ClickRole resolvedRole = (defaults & 0x10) != 0 ? null : role;
      FlowHandle element;
      if (indication instanceof IndicationNodeFactory) {
         element = new ClickableElement(interactions, indication, false, enabled, null, resolvedRole, onClick);
      } else if (indication == null) {
         element = new ClickableElement(interactions, null, false, enabled, null, resolvedRole, onClick);
      } else {
         ModifierRoot root = ModifierRoot.INSTANCE;
         // Without an interaction tracker the composed ClickableFactory receives the indication,
         // enabled flag, resolved role and click handler.
         element = interactions != null ? IndicationUtils.indication(root, interactions, indication).then(new ClickableElement(interactions, null, false, enabled, null, resolvedRole, onClick))
               : ModifierFactory.composed(root, new ClickableFactory(indication, enabled, resolvedRole, onClick));
      }

      return modifier.then(element);
   }

   /**
    * Same three-way choice by indication, building a CombinedClickableElement; bit 0x40 of
    * defaults drops the long-click handler to null.
    */
   public static FlowHandle combinedClickableWithSource(FlowHandle modifier, InteractionTracker interactions, IndicationStyle indication, ComposeBlock onLongClick, ComposeBlock onClick, int defaults) {
      ComposeBlock resolvedLongClick = (defaults & 0x40) != 0 ? null : onLongClick;
      FlowHandle element;
      if (indication instanceof IndicationNodeFactory) {
         element = new CombinedClickableElement(onClick, resolvedLongClick, indication, interactions, null, false);
      } else if (indication == null) {
         element = new CombinedClickableElement(onClick, resolvedLongClick, null, interactions, null, false);
      } else {
         ModifierRoot root = ModifierRoot.INSTANCE;
         element = interactions != null ? IndicationUtils.indication(root, interactions, indication).then(new CombinedClickableElement(onClick, resolvedLongClick, null, interactions, null, false)) : ModifierFactory.composed(root, new CombinedClickableFactory(indication, onClick, resolvedLongClick));
      }

      return modifier.then(element);
   }

   /**
    * Passes the click label straight through with no tracker and no indication, and true as the
    * last argument, where combinedClickableWithSource passes false.
    */
   public static FlowHandle combinedClickableModifier(FlowHandle modifier, String onClickLabel, ComposeBlock onLongClick, ComposeBlock onClick) {
      return modifier.then(new CombinedClickableElement(onClick, onLongClick, null, null, onClickLabel, true));
   }
