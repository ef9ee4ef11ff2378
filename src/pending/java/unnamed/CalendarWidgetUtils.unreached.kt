// widgets: CalendarWidgetUtils companion members (unnamed/CalendarWidgetUtils.kt), moved verbatim: nothing in the build calls them (live: the widgets' data loading, settings observation, month/week index helpers, the event slots); most need names that exist nowhere (copies of Compose/Glance internals of other versions).
        @JvmField
        var storedState: StoredState? = null

        @JvmField
        var activePreset: PresetData? = null

        @JvmField
        var defaultFormatter: CalendarFieldHolder? = null

        @JvmField
        var shortFormatter: CalendarFieldHolder? = null

        @JvmField
        var longFormatter: CalendarFieldHolder? = null

        @JvmField
        val angleTable = FloatArray(91)

        /**
         * Cursor readers index this projection by position. The first two entries both name the
         * _id column (Events._ID is "_id"), so indices 0 and 1 hold the same value. Calendar id is
         * at 2, title at 3, start and end at 4 and 5, and status is last at 11. Inserting or
         * reordering a column shifts every later index.
         */
        @JvmField
        val EVENT_PROJECTION = arrayOf(
            CalendarContract.Events._ID, "_id", CalendarContract.Events.CALENDAR_ID,
            CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND, CalendarContract.Events.ALL_DAY,
            CalendarContract.Events.EVENT_COLOR, CalendarContract.Events.CALENDAR_COLOR,
            CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.SELF_ATTENDEE_STATUS,
            CalendarContract.Events.STATUS
        )

        /**
         * Each slot is built once, when the companion initializes, and the same instance is shared
         * by every composition that uses it. Changing a key or a content argument here affects
         * every user of that slot.
         */
        @JvmField
        val dayLabelSlot = ComposeLambdaWrapper(-1468920882, false, PickerSlotContent(18))

        @JvmField
        val weekLabelSlot = ComposeLambdaWrapper(-898649076, false, PickerSlotContent(19))

        @JvmField
        val monthHeaderSlot = ComposeLambdaWrapper(359091369, false, HeaderSlotContent(16))

        @JvmField
        val eventTimeSlot = ComposeLambdaWrapper(652148088, false, EventSlotContent(25))

        @JvmField
        val eventLocationSlot = ComposeLambdaWrapper(-2027114223, false, EventSlotContent(26))

        @JvmField
        val agendaHeaderSlot = ComposeLambdaWrapper(-1042463172, false, AgendaSlotContent(24))

        @JvmField
        val agendaItemSlot = ComposeLambdaWrapper(403356197, false, AgendaSlotContent(25))

        @JvmField
        val calendarColorSlot = ComposeLambdaWrapper(640802440, false, DetailSlotContent(19))

        @JvmField
        val attendeeStatusSlot = ComposeLambdaWrapper(1044667633, false, StatusSlotContent(2))

        @JvmField
        val eventStatusSlot = ComposeLambdaWrapper(-1539021296, false, StatusSlotContent(3))

        @JvmField
        val allDaySlot = ComposeLambdaWrapper(172257071, false, StatusSlotContent(4))

        @JvmField
        val reminderSlot = ComposeLambdaWrapper(1883535438, false, DetailSlotContent(20))

        @JvmField
        val calendarNameSlot = ComposeLambdaWrapper(-700153491, false, DetailSlotContent(21))

        @JvmField
        val accessLevelSlot = ComposeLambdaWrapper(1011124876, false, DetailSlotContent(22))

        @JvmField
        val timezoneSlot = ComposeLambdaWrapper(-1572564053, false, DetailSlotContent(23))

        @JvmField
        val durationSlot = ComposeLambdaWrapper(1453001587, false, DetailSlotContent(24))

        @JvmField
        val organizerSlot = ComposeLambdaWrapper(9085798, false, DetailSlotContent(25))

        @JvmField
        val rruleSlot = ComposeLambdaWrapper(138714314, false, DetailSlotContent(26))

        @JvmField
        val descriptionSlot = ComposeLambdaWrapper(907384146, false, DetailSlotContent(27))

        @JvmField
        val eventIdSlot = ComposeLambdaWrapper(-1883289627, false, DetailSlotContent(28))

        @JvmField
        val recurrenceSlot = ComposeLambdaWrapper(-2054291315, false, DetailSlotContent(29))

        @JvmField
        val placeholderSlot = ComposeLambdaWrapper(-453485293, false, StatusSlotContent(0))

        @JvmField
        val gapSlot = ComposeLambdaWrapper(-1280118646, false, StatusSlotContent(1))

        @JvmField
        val emptyStateSlot = ComposeLambdaWrapper(-1759434350, false, StatusSlotContent(14))

        /**
         * These twenty columns are read by position. The order is _id 0, title 1, description 2,
         * organizer 3, rrule 4, the two colors 5 and 6, start and end 7 and 8, and original id
         * last at 19. Reordering breaks every reader of this cursor.
         */
        @JvmField
        val EVENT_DETAIL_PROJECTION = arrayOf(
            "_id", CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.ORGANIZER, CalendarContract.Events.RRULE,
            CalendarContract.Events.EVENT_COLOR, CalendarContract.Events.CALENDAR_COLOR,
            CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND,
            CalendarContract.Events.ALL_DAY, CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Events.CALENDAR_ID, CalendarContract.Events.STATUS,
            CalendarContract.Events.AVAILABILITY, CalendarContract.Events.ACCESS_LEVEL,
            CalendarContract.Events.EVENT_TIMEZONE, CalendarContract.Events.SELF_ATTENDEE_STATUS,
            CalendarContract.Events.EVENT_COLOR_KEY, CalendarContract.Events.DURATION,
            CalendarContract.Events.ORIGINAL_ID
        )

        @JvmField
        val widgetRefresher = WidgetRefresher(16)

        @JvmField
        val emptyPreset = PresetData(null, null, null, 15)

        @JvmField
        val emptyStackTrace: Array<StackTraceElement> = emptyArray()

        @JvmField
        val defaultSpec = DefaultSpec()

        @JvmField
        val featureTagsFlag = FeatureFlag("TestTagsAsResourceId", false, SemanticsMergeLambda(4))

        @JvmField
        val accessibilityClassFlag = FeatureFlag("AccessibilityClassName", true, ClassNameMergeLambda(26))

        @JvmField
        val credentialFlag = FeatureFlag("CredentialRequest", false, SemanticsMergeLambda(5))

        /**
         * One shared instance is passed to every HoverIconElement that stylusHandwriting adds.
         */
        @JvmField
        val changeNotifier = TouchBoundsExpansion()

        /**
         * Multiplies two 3x3 matrices stored column by column, so the element at row r and column
         * c sits at index c*3+r. The result is a new array holding a·b; for example, an identity a
         * yields b's values.
         */
        @JvmStatic
        fun multiplyMatrix3x3(a: FloatArray, b: FloatArray): FloatArray {
            val result = FloatArray(9)
            // If either array has fewer than nine entries, the all-zero result is returned instead
            // of throwing.
            if (a.size < 9 || b.size < 9) {
                return result
            }
            // Each entry is the dot product of a row of a (indices r, r+3, r+6) with a column of b
            // (indices 3c to 3c+2).
            result[0] = (b[0] * a[0]) + (b[1] * a[3]) + (b[2] * a[6])
            result[1] = (b[0] * a[1]) + (b[1] * a[4]) + (b[2] * a[7])
            result[2] = (b[0] * a[2]) + (b[1] * a[5]) + (b[2] * a[8])
            result[3] = (b[3] * a[0]) + (b[4] * a[3]) + (b[5] * a[6])
            result[4] = (b[3] * a[1]) + (b[4] * a[4]) + (b[5] * a[7])
            result[5] = (b[3] * a[2]) + (b[4] * a[5]) + (b[5] * a[8])
            result[6] = (b[6] * a[0]) + (b[7] * a[3]) + (b[8] * a[6])
            result[7] = (b[6] * a[1]) + (b[7] * a[4]) + (b[8] * a[7])
            result[8] = (b[6] * a[2]) + (b[7] * a[5]) + (b[8] * a[8])
            return result
        }

        /**
         * Computes a·v for a column-stored 3x3 matrix. It overwrites v in place and returns that
         * same array, so callers that still need the input must copy it first.
         */
        @JvmStatic
        fun multiplyMatrixVector(a: FloatArray, v: FloatArray): FloatArray {
            // Too-short inputs leave v untouched and return it.
            if (a.size < 9 || v.size < 3) {
                return v
            }
            // The three components are saved before writing, because each output component needs
            // all three originals.
            val x = v[0]
            val y = v[1]
            val z = v[2]
            v[0] = (a[0] * x) + (a[3] * y) + (a[6] * z)
            v[1] = (a[1] * x) + (a[4] * y) + (a[7] * z)
            v[2] = (a[2] * x) + (a[5] * y) + (a[8] * z)
            return v
        }

        @JvmStatic
        fun stylusHandwriting(
            modifier: Modifier,
            enabled: Boolean,
            showHoverIcon: Boolean,
            onSlopExceeded: Action
        ): Modifier {
            var result = modifier
            // Elements are added only when both enabled and the platform support flag are true. A
            // requested hover icon element comes first, ahead of the handwriting element that
            // receives the callback. Otherwise the modifier comes back unchanged.
            if (enabled && HandwritingSupport.supported) {
                if (showHoverIcon) {
                    result = result.then(HoverIconElement(changeNotifier))
                }
                result = result.then(HandwritingElement(onSlopExceeded))
            }
            return result
        }

        @JvmStatic
        fun fixLegacyFlags(value: Long): Long {
            // The low six bits hold an id, and the rest of the value is kept. Ids up to 15 need no
            // change and are returned as they are.
            val flags = value and 0x3fL
            val id = flags.toInt()
            if (id <= 15) {
                return value
            }
            // Some ids go to DefaultLayer.toFallbackSpace: the unsupported id always, the two
            // api34 ids below SDK 34, and the api36 id below SDK 36.
            if (id == DisplayFlags.unsupportedSpace.id) {
                return DefaultLayer.toFallbackSpace(value)
            }
            // Because && binds tighter than ||, this branch is entered unless the id is one of the
            // two api34 ids on an SDK below 34.
            if (id != DisplayFlags.api34Space.id && id != DisplayFlags.api34AltSpace.id || Build.VERSION.SDK_INT >= 34) {
                if (id == DisplayFlags.api36Space.id && Build.VERSION.SDK_INT < 36) {
                    return DefaultLayer.toFallbackSpace(value)
                }
                val one = 1L
                // Every other id above 15 is lowered by one while the upper bits stay. For
                // example, an id of 20 that matches none of the special ids becomes 19.
                return value and 0x3fL.inv() or (flags - one)
            }
            return DefaultLayer.toFallbackSpace(value)
        }

        @JvmStatic
        fun normalizeDateFlags(value: Long): Long {
            val id = (0x3fL and value).toInt()
            // The api36 id and the two wide ids are first converted toward srgbSpace by
            // TimeZoneFlags.convert. The converted value then passes through fixLegacyFlags like
            // any other.
            if (id != DisplayFlags.api36Space.id && id != DisplayFlags.wideSpace.id && id != DisplayFlags.wideAltSpace.id) {
                return fixLegacyFlags(value)
            }
            return fixLegacyFlags(TimeZoneFlags.convert(value, DisplayFlags.srgbSpace))
        }

        @JvmStatic
        fun clickableIf(
            modifier: Modifier,
            value: Boolean,
            interactionSource: InteractionSource?,
            indication: Indication?,
            enabled: Boolean,
            role: RoleValue?,
            onValueChange: UnitCallback
        ): Modifier {
            val element: Modifier
            // There are three paths, chosen by indication kind. A node-factory indication goes
            // into the toggle element itself, and no indication builds the element with null. Any
            // other indication is applied by a separate modifier.
            if (indication is IndicationNodeFactory) {
                element = ToggleModifierElement(value, interactionSource, indication, enabled, role, onValueChange)
            } else if (indication == null) {
                element = ToggleModifierElement(value, interactionSource, null, enabled, role, onValueChange)
            } else {
                // With an interaction source, the indication modifier and the toggle element share
                // that same source. Without one, the work is deferred to a composed factory that
                // receives the indication and the toggle arguments.
                val base = EmptyModifier.instance
                element = if (interactionSource != null) {
                    IndicationModifiers.indication(base, interactionSource, indication)
                        .then(ToggleModifierElement(value, interactionSource, null, enabled, role, onValueChange))
                } else {
                    ComposedModifiers.composed(base, ToggleModifierFactory(indication, value, enabled, role, onValueChange))
                }
            }
            return modifier.then(element)
        }

        @JvmStatic
        fun triStateToggle(
            base: EmptyModifier,
            state: ToggleStateValue,
            indication: Indication?,
            enabled: Boolean,
            role: RoleValue?,
            onClick: Action
        ): Modifier {
            // This is the same split as clickableIf but with no interaction source. Node-factory
            // or null indications go straight into the element, and any other indication goes into
            // a composed factory on EmptyModifier.instance.
            if (indication is IndicationNodeFactory) {
                return TriStateToggleElement(state, null, indication, enabled, role, onClick)
            }
            if (indication == null) {
                return TriStateToggleElement(state, null, null, enabled, role, onClick)
            }
            val factory = TriStateToggleFactory(indication, state, enabled, role, onClick)
            return ComposedModifiers.composed(EmptyModifier.instance, factory)
        }

        // Compose-compiled form: "changed"/"defaults" carry the composer's dirty and default-argument bits.
        @JvmStatic
        fun DateHeaderRow(
            date: CalendarDate,
            today: CalendarDate,
            onClick: UnitCallback,
            highlighted: Boolean,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            var isHighlighted = highlighted
            composer.startRestartGroup(555265621)
            // Dirty bits use one 3-bit slot per argument, with bit 0 forcing execution. Date sits
            // in bits 1-3 (4 changed, 2 same), today in bits 4-6 (32, 16), onClick in bits 7-9
            // (256, 128) and highlighted in bits 10-12 (2048, 1024).
            var dirty = (if (composer.changedInstance(date)) 4 else 2) or changed or
                (if (composer.changedInstance(today)) 32 else 16)
            // onClick is compared only when the caller left its slot empty; otherwise the caller's
            // bits are used as given.
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            // Bit 3 of defaults means highlighted was not passed. Its slot is then filled with
            // 0xc00, and the value becomes false inside the body.
            val highlightDefaulted = defaults and 8
            val flags = if (highlightDefaulted != 0) {
                dirty or 0xc00
            } else {
                dirty or (if (composer.changedBoolean(isHighlighted)) 2048 else 1024)
            }
            // The mask 0x493 picks bit 0 and the low bit of each slot. The body is skipped only
            // when bit 0 is clear and all four slots report same (2+16+128+1024 = 1170).
            if (composer.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
                if (highlightDefaulted != 0) {
                    isHighlighted = false
                }
                val color = callComposable(composer) { MaterialTheme.colorScheme.surface }.value.toLong()
                val base = SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0F)
                val onClickChanged = (flags and 0x380) == 256
                // The click action is rebuilt when the date instance changed or onClick's slot
                // holds exactly 256. Otherwise the remembered action is reused; the empty sentinel
                // covers the first pass.
                val invalid = composer.changedInstance(date) or onClickChanged
                var clickAction = composer.rememberedValue()
                if (invalid || clickAction === ComposerSentinels.empty) {
                    clickAction = DateHeaderClick(onClick, date, 0)
                    composer.updateRememberedValue(clickAction)
                }
                Surfaces.surface(
                    ClickModifiers.clickable(base, false, null, null, clickAction as Action, 15), null, color, 0L, 0.0F,
                    null, CoreFactories.rememberLambda(1574596784, DateHeaderContent(date, today, isHighlighted, 0), composer),
                    composer, 12582912, 122
                )
            } else {
                composer.skipToGroupEnd()
            }
            // The restart lambda captures the resolved highlight flag plus the original changed
            // and defaults masks, so recomposing just this scope reruns with the same arguments.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = DateHeaderRowRestart(date, today, onClick, isHighlighted, changed, defaults, 0)
            }
        }

        @JvmStatic
        fun ChipButton(text: String, onClick: Action, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1735653005)
            val dirty = (if (composer.changed(text)) 4 else 2) or changed or
                (if (composer.changedInstance(onClick)) 32 else 16)
            // The chip is skipped when bit 0 is clear and both text and onClick report same (bits
            // 1 and 4 set, 2+16 = 18).
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The chip fills the width, gets padding of 16 and 4, is clickable over the padded
                // area, and is drawn with 22-unit rounded corners.
                val shape = CornerShapes.rounded(22.0F)
                CardContainer(
                    ClickModifiers.clickable(
                        LayoutUtils.padding(SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0F), 16.0F, 4.0F),
                        false, null, null, onClick, 15
                    ),
                    shape, null, null,
                    CoreFactories.rememberLambda(-486792255, ChipButtonLabel(text, 0), composer),
                    composer, 196608, 28
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ChipButtonRestart(text, onClick, changed)
            }
        }

        @JvmStatic
        fun EventRow(
            event: CountdownEvent,
            day: CalendarDate,
            zone: DateTimeZoneInfo,
            position: RowPosition,
            dimmed: Boolean,
            modifier: Modifier,
            onClick: Action,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1356964396)
            // The slots are event 0x6, day 0x30, zone 0x180, position 0xc00 (compared by ordinal),
            // dimmed 0x6000, modifier 0x30000 and onClick 0x180000. Only onClick skips the
            // comparison when the caller supplied bits; the others are ORed with fresh
            // comparisons.
            val dirty = (changed or (if (composer.changedInstance(event)) 4 else 2)
                or (if (composer.changedInstance(day)) 32 else 16)
                or (if (composer.changedInstance(zone)) 256 else 128)
                or (if (composer.changedInt(position.ordinal)) 2048 else 1024)
                or (if (composer.changedBoolean(dimmed)) 16384 else 8192))
            // Bit 5 of defaults means no modifier was passed. The body then substitutes
            // EmptyModifier.instance, and the restart lambda receives that substitute.
            val modifierDefaulted = defaults and 0x20
            var flags: Int
            var rowModifier: Modifier
            if (modifierDefaulted != 0) {
                flags = dirty or 0x30000
                rowModifier = modifier
            } else {
                rowModifier = modifier
                flags = dirty or (if (composer.changed(modifier)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                flags = flags or (if (composer.changedInstance(onClick)) 1048576 else 524288)
            }
            // The mask 0x92493 keeps bit 0 and the low bit of all seven slots, and 599186 is that
            // mask without bit 0. So the row is skipped only when every argument reports same.
            if (composer.shouldExecute(flags and 1, (0x92493 and flags) != 599186)) {
                if (modifierDefaulted != 0) {
                    rowModifier = EmptyModifier.instance
                }
                val showColorDot = composer.consume(RowLocals.showColorDot) as Boolean
                val showDetails = composer.consume(DetailLocals.showDetails) as Boolean
                composer.startReplaceGroup(1627283399)
                var title = event.title
                // A blank title is replaced by a string resource.
                if (TextChecks.isBlank(title)) {
                    title = DateFormatsHolder.stringResource(2131820885, composer)
                }
                composer.endGroup(false)
                // Dimmed rows draw at 0.4 alpha over the row modifier.
                val contentModifier = if (dimmed) AlphaModifiers.alpha(rowModifier, 0.4F) else rowModifier
                val cancelled = EventUi.isCancelled(event)
                val titleText: StyledText
                // A cancelled event's title gets one line-through span covering all of it, from 0
                // to title.length.
                if (cancelled) {
                    val decoration = TextDecorations.lineThrough
                    val style = SpanStyleSpec(
                        0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61439
                    )
                    val length = title.length
                    val ranges = LayoutUtils.singletonList(StyleRange(0, length, style))
                    titleText = StyledText(title, ranges, EmptyAnnotations.instance)
                } else {
                    titleText = StyledText(title)
                }
                val use24Hour = composer.consume(TimeText.localUse24Hour) as Boolean
                val locale = LocaleLocals.currentLocale(composer)
                val timeLabel = EventGrouping.timeLabelFor(event, day, zone)
                val timeText: String
                // Each time label kind opens its own group key. All-day shows a fixed string, and
                // StartsAt and EndsAt insert the formatted time into a resource string. A span
                // joins start and end with an en dash.
                if (timeLabel == AllDayLabel.instance) {
                    timeText = ComposeStrings.groupedString(composer, 464562257, 2131820768, composer, false)
                } else if (timeLabel is StartsAtLabel) {
                    composer.startReplaceGroup(464565000)
                    timeText = DateFormatsHolder.formattedStringResource(
                        2131820591,
                        arrayOf<Any?>(TimeText.format(timeLabel.time, zone, use24Hour, locale)),
                        composer
                    )
                    composer.endGroup(false)
                } else if (timeLabel is EndsAtLabel) {
                    composer.startReplaceGroup(464570372)
                    timeText = DateFormatsHolder.formattedStringResource(
                        2131820590,
                        arrayOf<Any?>(TimeText.format(timeLabel.time, zone, use24Hour, locale)),
                        composer
                    )
                    composer.endGroup(false)
                } else {
                    // Any other label kind ends in the error from ComposeStrings.branchError,
                    // which is thrown.
                    if (timeLabel !is TimeSpanLabel) {
                        throw ComposeStrings.branchError(464560000, composer, false)
                    }
                    composer.startReplaceGroup(464575649)
                    composer.endGroup(false)
                    timeText = "${TimeText.format(timeLabel.start, zone, use24Hour, locale)} \u2013 " +
                        TimeText.format(timeLabel.end, zone, use24Hour, locale)
                }
                var location: String? = event.location
                // Blank locations count as absent, and the subtitle is then the time text alone.
                // If TimeText.format gives 09:00 and 10:30 and the location is Room 4, the
                // subtitle reads 09:00 – 10:30 · Room 4.
                if (location == null || TextChecks.isBlank(location)) {
                    location = null
                }
                val subtitle = if (location != null) "$timeText \u00b7 $location" else timeText
                // Position's change bits (0x1c00) move to bits 4-6 of listRow's first changed
                // word, matching position as its second argument. onClick's bits (0x380000) move
                // to bits 7-9 of the second word, matching onClick as its thirteenth argument.
                EventUi.listRow(
                    titleText, position, contentModifier, StyledText(subtitle), false, false, null, null, 64.0F, false,
                    CoreFactories.rememberLambda(-1938787756, EventRowLeading(event, showColorDot, showDetails, 0), composer),
                    null, onClick, null, false, composer,
                    ((flags shr 6) and 0x70) or 0x6000000, ((flags shr 12) and 0x380) or 6, 27376
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = EventRowRestart(event, day, zone, position, dimmed, rowModifier, onClick, changed, defaults)
            }
        }

        @JvmStatic
        fun RemoteViewsHost(views: RemoteViews, modifier: WidgetModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-647353345)
            val dirty = (if (composer.changedInstance(views)) 4 else 2) or changed or
                (if (composer.changed(modifier)) 32 else 16)
            // The function skips only when both slots report same (2+16) and the composer is
            // currently skipping.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // views keeps its slot 0 bits, and modifier's bits move from slot 1 to the node's
                // slot 2 (shl 3). The value 0xc30 fills the node's id and content slots, so the
                // node compares neither.
                RemoteViewsNode(views, modifier, composer, ((dirty shl 3) and 0x380) or ((dirty and 0xe) or 0xc30))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RemoteViewsHostRestart(views, modifier, changed, 4)
            }
        }

        @JvmStatic
        fun RemoteViewsNode(views: RemoteViews, modifier: WidgetModifier, composer: UiComposer, changed: Int) {
            val noId: Int? = -1
            val content = WidgetSupport.emptyContent
            composer.startRestartGroup(785555579)
            // Each slot is compared only when the caller left it zero. Here the id is the constant
            // -1 and the content is WidgetSupport.emptyContent.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(views)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(-1)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            // The node is skipped when the views, id, modifier and content slots all report same
            // (2+16+128+1024 = 1170) and the composer is skipping.
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The node factory is stored on first composition only; later passes read it back.
                var factory = composer.rememberedValue()
                if (factory === ComposerSentinels.empty) {
                    factory = NodeFactories.remoteViewsNode
                    composer.updateRememberedValue(factory)
                }
                val createNode = factory as Action
                composer.startReplaceableGroup(-683746039)
                // Content's slot 3 bits (0x1c00) move down into slot 2, and later, through shr 6,
                // into slot 0 for the content call. For example, content bits of 0x400 become 0x80
                // and then 2.
                val nodeFlags = ((((dirty shr 3) and 0x380) or 6) and 0x380) or 6
                composer.startReplaceableGroup(-548224868)
                // Nodes may only be created under a UiApplier; any other applier goes to
                // ApplierChecks.invalidApplier first.
                if (composer.applier !is UiApplier) {
                    ApplierChecks.invalidApplier()
                }
                composer.startNode()
                // A new node is created only while inserting; otherwise the existing node is
                // reused and its properties are updated.
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                DateFormatsHolder.setNodeProperty(RemoteViewsSetter(2), composer, views)
                val idSetter = RemoteViewsSetter(3)
                // The id is written only on insert or when the remembered id differs from -1, so
                // an unchanged id leaves the node alone on later passes.
                if (composer.inserting || composer.rememberedValue() != noId) {
                    composer.updateRememberedValue(noId)
                    composer.applyNodeUpdate(idSetter, noId)
                }
                DateFormatsHolder.setNodeProperty(RemoteViewsSetter(4), composer, modifier)
                content.invoke(composer, (nodeFlags shr 6) and 0xe)
                // Groups close in reverse order of opening: the node group (true) first, then the
                // two replaceable groups.
                composer.endGroup(true)
                composer.endGroup(false)
                composer.endGroup(false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RemoteViewsNodeRestart(views, modifier, changed, 2)
            }
        }

        @JvmStatic
        fun CardContainer(
            modifier: Modifier,
            shape: ShapeSpec,
            colors: CardPalette?,
            elevation: CardLift?,
            content: ComposeLambdaWrapper,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1359693790)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 32 else 16)
            }
            var cardColors = colors
            if ((changed and 0x180) == 0) {
                // Colors are compared only when the caller passed them (defaults bit 2 clear).
                // Elevation's slot is set to 0x400 without any comparison.
                dirty = dirty or (if ((defaults and 4) == 0 && composer.changed(colors)) 256 else 128)
            }
            dirty = (if ((changed and 0xc00) == 0) dirty or 0x400 else dirty) or 0x6000
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            val cardElevation: CardLift?
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.startDefaults()
                val flags: Int
                // If the caller already resolved defaults (bit 0 of changed) and they are still
                // valid, the passed values are kept. Otherwise colors marked as defaulted come
                // from the theme's color scheme, and elevation becomes a new CardLift.
                if ((changed and 1) != 0 && !composer.areDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    flags = (if ((defaults and 4) != 0) dirty and 0x380.inv() else dirty) and 0x1c00.inv()
                    cardElevation = elevation
                } else {
                    if ((defaults and 4) != 0) {
                        cardColors = WidgetDefaults.defaultCardColors(
                            callComposable(composer) { MaterialTheme.colorScheme }
                        )
                        dirty = dirty and 0x380.inv()
                    }
                    cardElevation = CardLift()
                    flags = dirty and 0x1c00.inv()
                }
                composer.endDefaults()
                // cardColors must be non-null here, because the !! throws NullPointerException
                // otherwise.
                val containerColor = cardColors!!.containerColor
                val contentColor = cardColors.contentColor
                composer.startReplaceGroup(-1763481333)
                composer.startReplaceGroup(167726411)
                // The surface elevation is read from a mutable state, created once with
                // DpValue(0.0F) and reused on later passes.
                var elevationState = composer.rememberedValue()
                if (elevationState === ComposerSentinels.empty) {
                    elevationState = StateFactory.mutableState(DpValue(0.0F))
                    composer.updateRememberedValue(elevationState)
                }
                val state: StateValue = elevationState as MutableStateValue
                composer.endGroup(false)
                composer.endGroup(false)
                Surfaces.surface(
                    modifier, shape, containerColor, contentColor, (state.getValue() as DpValue).value, null,
                    CoreFactories.rememberLambda(-97109725, CardBody(content, 1), composer), composer,
                    (flags and 0xe) or 0xc00000 or (flags and 0x70) or ((flags shl 6) and 0x380000), 16
                )
            } else {
                composer.skipToGroupEnd()
                cardElevation = elevation
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CardContainerRestart(modifier, shape, cardColors, cardElevation, content, changed, defaults, 1)
            }
        }

        @JvmStatic
        fun adapted(colorSpace: ColorSpaceBase): ColorSpaceBase {
            val reference = Illuminants.referenceWhite
            // Only spaces whose packed model equals this constant are adapted, after a cast to
            // RgbSpace. Any other space comes back as the same instance, as does one whose white
            // point lies within 0.001 of the reference.
            if (PackedValues.equal(colorSpace.model, 12884901888L)) {
                val rgb = colorSpace as RgbSpace
                val whitePoint = rgb.whitePoint
                if (!nearlyEqualPoints(whitePoint, reference)) {
                    val referenceXyz = reference.toXyz()
                    // The new transform applies the Bradford-based adaptation, from the space's
                    // white point to the reference white, after the space's own transform
                    // (adaptation · transform).
                    val transform = multiplyMatrix3x3(
                        chromaticAdaptation(Adaptations.bradford.matrix, whitePoint.toXyz(), referenceXyz),
                        rgb.transform
                    )
                    // Name, primaries, transfer functions, range and transfer parameters carry
                    // over unchanged; only the white point and transform differ.
                    return RgbSpace(
                        rgb.name, rgb.primaries, reference, transform, rgb.oetf, rgb.eotf, rgb.min, rgb.max,
                        rgb.transferParameters, -1
                    )
                }
            }
            return colorSpace
        }

        @JvmStatic
        fun dateHeaderText(date: CalendarDate, today: CalendarDate, composer: UiComposer): String {
            val label: String?
            if (date == today) {
                label = ComposeStrings.groupedString(composer, -1861153490, 2131820578, composer, false)
            } else if (date != DateOps.plus(today, 1, DateUnits.day)) {
                composer.startReplaceGroup(-1861033797)
                composer.endGroup(false)
                label = null
            } else {
                label = ComposeStrings.groupedString(composer, -1861150671, 2131820579, composer, false)
            }
            val locale = Locale.getDefault()
            // The pattern is the best match for the skeleton EEEdMMMy in Locale.getDefault(), and
            // the result's first letter is capitalized for that locale.
            val formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "EEEdMMMy"), locale)
            val formatted = DateOps.capitalizeFirst(formatter.format(date.value), locale)
            // With a prefix, the two parts are joined by a middle dot: prefix · formatted date.
            return if (label != null) "$label \u00b7 $formatted" else formatted
        }

        @JvmStatic
        fun agendaItems(
            builder: LazyListBuilder,
            sections: List<*>,
            today: CalendarDate,
            zone: DateTimeZoneInfo,
            placeholderVariant: Int,
            onPlaceholderClick: UnitCallback,
            onEventClick: BiCallback,
            onHeaderClick: UnitCallback,
            onEventAction: UnitCallback,
            compact: Boolean
        ) {
            @Suppress("UNCHECKED_CAST")
            for (section in sections as List<DaySection>) {
                val date = section.date
                val events = section.events
                // Header, placeholder and gap keys embed the section date, so two sections with
                // the same date would produce equal keys.
                LazyListBuilder.stickyHeader(
                    builder, "header-$date",
                    ComposeLambdaWrapper(211640860, true, SectionHeaderContent(section, today, onHeaderClick, compact))
                )
                if (events.isEmpty()) {
                    LazyListBuilder.item(
                        builder, "placeholder-$date",
                        ComposeLambdaWrapper(2112313133, true, EmptyDayContent(placeholderVariant, onPlaceholderClick, section))
                    )
                } else {
                    val sectionKey = SectionKeyLambda(section, 5)
                    val size = events.size
                    builder.items(
                        size,
                        EventKeyLambda(sectionKey, events, 0),
                        EventTypeLambda(events, 0),
                        ComposeLambdaWrapper(2039820996, true, EventRowContent(events, section, zone, onEventClick, onEventAction))
                    )
                }
                LazyListBuilder.item(
                    builder, "gap-$date",
                    ComposeLambdaWrapper(-1021185368, true, SectionGapContent(0, compact))
                )
            }
        }

        @JvmStatic
        fun bundleOf(vararg pairs: KeyValuePair): Bundle? {
            // The bundle is sized for the pair count, and each value is routed by its runtime
            // type. Check order matters, since a value can match several types. Bundle is tested
            // before Parcelable, CharSequence before Parcelable and Serializable, and object
            // arrays before Serializable.
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                // A first element that is not a String makes this cast throw ClassCastException.
                val key = pair.first as String
                val value = pair.second
                when (value) {
                    // A null value is stored as a null String under its key.
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // Object arrays are routed by their component type, not their contents; a
                        // String array goes to putStringArray even when empty.
                        val componentType = value.javaClass.componentType
                        @Suppress("UNCHECKED_CAST")
                        if (Parcelable::class.java.isAssignableFrom(componentType)) {
                            bundle.putParcelableArray(key, value as Array<Parcelable>)
                        } else if (String::class.java.isAssignableFrom(componentType)) {
                            bundle.putStringArray(key, value as Array<String>)
                        } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        } else {
                            // An array whose component type is not Parcelable, CharSequence or
                            // Serializable is passed to Failures.illegalArgument, and the call
                            // returns null, dropping the pairs already added.
                            if (!Serializable::class.java.isAssignableFrom(componentType)) {
                                Failures.illegalArgument(
                                    "Illegal value array type ${componentType.canonicalName} for key \"$key\""
                                )
                                return null
                            }
                            bundle.putSerializable(key, value as Serializable)
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> bundle.putSize(key, value)
                    else -> {
                        // SizeF is the last accepted type. Any other value is reported the same
                        // way, and null is returned.
                        if (value !is SizeF) {
                            Failures.illegalArgument(
                                "Illegal value type ${value.javaClass.canonicalName} for key \"$key\""
                            )
                            return null
                        }
                        bundle.putSizeF(key, value)
                    }
                }
            }
            return bundle
        }

        @JvmStatic
        fun chromaticAdaptation(matrix: FloatArray, sourceWhite: FloatArray, targetWhite: FloatArray): FloatArray {
            // Both white arrays are transformed in place by the matrix, so afterwards they hold
            // the converted values rather than the inputs.
            multiplyMatrixVector(matrix, sourceWhite)
            multiplyMatrixVector(matrix, targetWhite)
            // These are per-component ratios of target to source; for example, source (1, 2, 4)
            // and target (2, 2, 2) give (2, 1, 0.5). A zero source component gives an infinite or
            // NaN ratio.
            val ratios = floatArrayOf(
                targetWhite[0] / sourceWhite[0],
                targetWhite[1] / sourceWhite[1],
                targetWhite[2] / sourceWhite[2]
            )
            val inverse = invertMatrix3x3(matrix)
            val r0 = ratios[0]
            val scaled0 = matrix[0] * r0
            val r1 = ratios[1]
            val scaled1 = matrix[1] * r1
            val r2 = ratios[2]
            // The scaled array multiplies row r of the matrix by ratio r (index k belongs to row k
            // mod 3), which is diag(ratios)·M. The result is inverse(M)·diag(ratios)·M.
            return multiplyMatrix3x3(
                inverse,
                floatArrayOf(
                    scaled0, scaled1, matrix[2] * r2,
                    matrix[3] * r0, matrix[4] * r1, matrix[5] * r2,
                    r0 * matrix[6], r1 * matrix[7], r2 * matrix[8]
                )
            )
        }

        @JvmStatic
        fun nearlyEqualPoints(first: Point2, second: Point2): Boolean {
            // The same instance returns true at once. Otherwise x must differ by less than 0.001
            // before y is checked. So (0.5, 0.25) and (0.5005, 0.25) match, while (0.5, 0.25) and
            // (0.502, 0.25) do not.
            if (first === second) {
                return true
            }
            val closeX = Math.abs(first.x - second.x) < 0.001f
            return if (closeX) {
                Math.abs(first.y - second.y) < 0.001f
            } else {
                false
            }
        }

        @JvmStatic
        fun connector(source: ColorSpaceBase, destination: ColorSpaceBase): ColorConnector {
            // The same instance gets an identity connector, and two spaces whose packed models
            // both equal the constant get an RgbConnector. Every other pair gets the general
            // ColorConnector.
            if (source === destination) {
                return IdentityConnector(source, source, 1)
            }
            if (PackedValues.equal(source.model, 12884901888L) && PackedValues.equal(destination.model, 12884901888L)) {
                return RgbConnector(source as RgbSpace, destination as RgbSpace)
            }
            return ColorConnector(source, destination, 0)
        }

        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            if (file.isDirectory) {
                // A directory whose listing is null yields false. Otherwise every child is visited
                // even after a failure, and the result is false if any child returned false.
                val files = file.listFiles() ?: return false
                var flag = true
                for (child in files) {
                    val deleted = deleteRecursively(child)
                    if (!deleted) {
                        flag = false
                    }
                }
                return flag
            }
            file.delete()
            return true
        }

        @JvmStatic
        fun formatSkeletonDate(
            millis: Long,
            skeleton: String,
            locale: Locale,
            map: LinkedHashMap<String, Any?>
        ): String {
            // The cache key is S: followed by the skeleton and the language tag, with no
            // separator; yMMMd with en-US gives S:yMMMden-US. The caller's map serves as the cache
            // and is mutated, so sharing it across threads needs outside locking.
            val key = "S:$skeleton${locale.toLanguageTag()}"
            var cached = map[key]
            if (cached == null) {
                val format = android.icu.text.DateFormat.getInstanceForSkeleton(skeleton, locale)
                cached = format
                format.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE)
                // Formatting uses GMT, so millis are rendered as a GMT instant rather than in the
                // device zone, with standalone capitalization.
                format.timeZone = TimeZone.GMT_ZONE
                map[key] = cached
            }
            val formatted = (cached as android.icu.text.DateFormat).format(Date(millis))
            return formatted
        }

        @JvmStatic
        fun applyDrawModifier(modifier: Modifier, onDraw: UnitCallback): Modifier {
            return modifier.then(DrawModifier(onDraw))
        }

        // Bits of defaultsMask mark the arguments left at their default values.
        @JvmStatic
        fun applyGraphicsLayer(
            modifier: Modifier,
            scaleX: Float,
            scaleY: Float,
            alpha: Float,
            shadowElevation: Float,
            rotationZ: Float,
            transformOrigin: Long,
            shape: ShapeSpec,
            clip: Boolean,
            defaultsMask: Int
        ): Modifier {
            // Each set bit of defaultsMask replaces its argument with a default: 0x1 scaleX 1, 0x2
            // scaleY 1, 0x4 alpha 1, 0x20 elevation 0 and 0x100 rotation 0. Further, 0x400 centers
            // the origin at (0.5, 0.5), 0x800 uses DefaultLayer.rectangleShape and 0x1000 turns
            // clipping off. For example, a mask of 0x5 forces scaleX and alpha to 1.
            val resolvedScaleX = if ((defaultsMask and 1) != 0) 1.0f else scaleX
            val resolvedScaleY = if ((defaultsMask and 2) != 0) 1.0f else scaleY
            val resolvedAlpha = if ((defaultsMask and 4) != 0) 1.0f else alpha
            val resolvedElevation = if ((defaultsMask and 0x20) != 0) 0.0f else shadowElevation
            val resolvedRotation = if ((defaultsMask and 0x100) != 0) 0.0f else rotationZ
            val resolvedOrigin = if ((defaultsMask and 0x400) != 0) ZoneHelpers.packTransformOrigin(0.5f, 0.5f) else transformOrigin
            val resolvedShape = if ((defaultsMask and 0x800) != 0) DefaultLayer.rectangleShape else shape
            val resolvedClip = if ((defaultsMask and 0x1000) != 0) false else clip
            // Compositing is 1 when bit 0x10000 is clear and 0 when it is set.
            val compositing = if ((defaultsMask and 0x10000) == 0) 1 else 0
            val layer = CompositingDefault.instance
            return modifier.then(
                LayerElement(
                    resolvedScaleX, resolvedScaleY, resolvedAlpha, resolvedElevation, resolvedRotation,
                    resolvedOrigin, resolvedShape, resolvedClip, compositing, layer
                )
            )
        }

        @JvmStatic
        fun invertMatrix3x3(fs: FloatArray): FloatArray {
            // Reads the column-stored matrix into row-major names a to i, where a b c is the first
            // row. It then computes the cofactors and divides the adjugate by the determinant.
            val a = fs[0]
            val b = fs[3]
            val c = fs[6]
            val d = fs[1]
            val e = fs[4]
            val f = fs[7]
            val g = fs[2]
            val h = fs[5]
            val i = fs[8]
            val fa = (e * i) - (f * h)
            val fb = (f * g) - (d * i)
            val fc = (d * h) - (e * g)
            // The determinant is expanded along the first row. The matrix must be invertible,
            // since a determinant of 0 makes every entry infinite or NaN.
            val det = (a * fa) + (b * fb) + (c * fc)
            val result = FloatArray(fs.size)
            result[0] = fa / det
            result[1] = fb / det
            result[2] = fc / det
            result[3] = ((c * h) - (b * i)) / det
            result[4] = ((i * a) - (c * g)) / det
            result[5] = ((g * b) - (h * a)) / det
            result[6] = ((b * f) - (c * e)) / det
            result[7] = ((c * d) - (f * a)) / det
            result[8] = ((a * e) - (b * d)) / det
            return result
        }

        @JvmStatic
        fun isDarkTheme(mode: ThemeMode, systemDark: Boolean): Boolean {
            // Ordinal 0 follows the system flag, 1 is always false, and 2 and 3 are always true.
            // Any other ordinal goes through Failures.noWhenBranch and falls back to false.
            return when (mode.ordinal) {
                0 -> systemDark
                1 -> false
                2, 3 -> true
                else -> {
                    Failures.noWhenBranch()
                    false
                }
            }
        }
