package unnamed

import android.content.Context
import android.view.KeyEvent
import java.time.ZoneId
import java.util.Locale

var cachedFirst: tx1? = null
var cachedSecond: tx1? = null
const val NONE = 0
var cachedThird: tx1? = null
var cachedFourth: tx1? = null
var cachedFifth: tx1? = null

// Shows the editor dialog for the given kind; the group keys and change flags follow the composer protocol.
fun EventDialogContent(
    dialog: EventDialog,
    state: EventEditUiState,
    scope: WidgetScope,
    localeInfo: LocaleInfo,
    customColorOnly: Boolean,
    onAction: fp1?,
    onDismiss: fp1,
    composer: oq1,
    changed: Int,
) {
    // Each parameter owns a 3-bit slot of `changed`, starting at bit 1 (dialog 0x0E, state 0x70,
    // scope 0x380, localeInfo 0x1C00, customColorOnly 0xE000, onAction 0x70000, onDismiss
    // 0x380000). A zero slot means the caller did not decide, so this function compares the
    // argument itself.
    composer.f0(-1292931162)
    var dirty: Int
    if ((changed and 6) == 0) {
        // A changed argument writes 4 into its slot and an unchanged one writes 2, so the next
        // check can test the whole word at once.
        dirty = (if (composer.d(dialog.ordinal)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // When the slot's top bit (0x40) is already set, the caller chose the h check over f. Only
        // the remaining bits are filled in here.
        dirty = dirty or if (if ((changed and 0x40) == 0) composer.f(state) else composer.h(state)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (if ((changed and 0x200) == 0) composer.f(scope) else composer.h(scope)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.d(localeInfo.ordinal)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.g(customColorOnly)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composer.h(onAction)) 131072 else 65536
    }
    val flags = if ((0x180000 and changed) == 0) dirty or (if (composer.h(onDismiss)) 1048576 else 524288) else dirty
    // 0x92493 keeps bit 0 and the "2" bit of every slot. 599186 is
    // 2+16+128+1024+8192+65536+524288, so equality means all seven arguments reported unchanged
    // and the body can be skipped.
    if (composer.T(flags and 1, (0x92493 and flags) != 599186)) {
        val event = state.event
        val focusManager = composer.j(wj0.j) as dl1
        val keyboardController = composer.j(wj0.s) as ug4
        val empty = cj0.a
        when (dialog.ordinal) {
            0 -> {
                composer.d0(-444932360)
                // The cached effect is rebuilt only when the focus manager or keyboard controller
                // differs from the last pass.
                val localsChanged = composer.h(focusManager) or composer.f(keyboardController)
                var effect = composer.Q()
                var onExtra: fp1? = null
                if (localsChanged || effect === empty) {
                    effect = f30(focusManager, keyboardController, null, 6.toByte())
                    composer.n0(effect)
                }
                px4.n(effect as up1, composer, r55.a)
                val calendars = state.calendars
                val calendarId = event.calendarId
                // With no onAction there is no extra callback. The empty group still opens and
                // closes so the slot layout matches both branches.
                if (onAction == null) {
                    composer.d0(-444123199)
                    composer.p(false)
                } else {
                    composer.d0(-444123198)
                    // Bit 0x100000 inside the onDismiss slot means the caller saw onDismiss
                    // change, so the combined callback is rebuilt.
                    val callbacksChanged = ((flags and 0x380000) == 1048576) or composer.f(onAction)
                    var combined = composer.Q()
                    if (callbacksChanged || combined === empty) {
                        combined = ky0(onDismiss, onAction)
                        composer.n0(combined)
                    }
                    onExtra = combined as fp1
                    composer.p(false)
                }
                // Callbacks built from scope and onDismiss are rebuilt when either is reported
                // changed. For scope, a set top bit (0x200) defers the answer to composer.h.
                val selectChanged = (if ((flags and 0x380) != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1) or
                    (if ((flags and 0x380000) != 1048576) 0 else 1)
                var onSelect = composer.Q()
                if (selectChanged != 0 || onSelect === empty) {
                    onSelect = kb1(scope, onDismiss, 0.toByte())
                    composer.n0(onSelect)
                }
                // Moves the onDismiss slot (0x380000) down nine bits to 0x1C00, the
                // fourth-argument slot of ComposeItemList, where onDismiss sits.
                ComposeItemList(calendars, calendarId, onSelect as qp1, onDismiss, onExtra, composer, flags shr 9 and 0x1c00)
                composer.p(false)
            }
            1 -> {
                composer.d0(-1261244335)
                val reverseOrder = event.reverseOrder
                dd1.a
                var entries = event.entries
                if (reverseOrder) {
                    entries = s32.c0(entries)
                }
                val normalOrder = !event.reverseOrder
                val scopeBits = flags and 0x380
                val scopeChanged = if (scopeBits != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1
                val dismissBits = flags and 0x380000
                val firstChanged = scopeChanged or (if (dismissBits == 1048576) 1 else 0)
                var first = composer.Q()
                if (firstChanged != 0 || first === empty) {
                    first = kb1(scope, onDismiss, 1.toByte())
                    composer.n0(first)
                }
                val onFirst = first as qp1
                val secondChanged = (if (scopeBits != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1) or
                    (if (dismissBits != 1048576) 0 else 1)
                var second = composer.Q()
                if (secondChanged != 0 || second === empty) {
                    second = kb1(scope, onDismiss, 2.toByte())
                    composer.n0(second)
                }
                // onDismiss's slot shifted right by 3 lands on 0x70000, the sixth-argument slot,
                // matching its position here.
                RepeatIntervalEditor(reverseOrder, entries, normalOrder, onFirst, second as qp1, onDismiss, composer, 0x70000 and (flags shr 3))
                composer.p(false)
            }
            2 -> {
                composer.d0(-1261228742)
                val ruleText = event.ruleText
                val startDate = event.start.dateTime.a()
                val callbackChanged = (if ((flags and 0x380) != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1) or
                    (if ((flags and 0x380000) == 1048576) 1 else 0)
                var onChange = composer.Q()
                if (callbackChanged != 0 || onChange === empty) {
                    onChange = kb1(scope, onDismiss, 3.toByte())
                    composer.n0(onChange)
                }
                TextAndDateDialog(
                    ruleText,
                    startDate,
                    localeInfo,
                    onChange as qp1,
                    onDismiss,
                    composer,
                    (flags shr 6 and 0xe000) or (flags shr 3 and 0x380),
                )
                composer.p(false)
            }
            3 -> {
                composer.d0(-1261217908)
                val option = event.option
                val callbackChanged = (if ((flags and 0x380) != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1) or
                    (if ((flags and 0x380000) == 1048576) 1 else 0)
                var onChange = composer.Q()
                if (callbackChanged != 0 || onChange === empty) {
                    onChange = kb1(scope, onDismiss, 4.toByte())
                    composer.n0(onChange)
                }
                // onDismiss shifted right by 12 becomes 0x380, the third-argument slot of
                // OptionDialog.
                OptionDialog(option, onChange as qp1, onDismiss, composer, flags shr 12 and 0x380)
                composer.p(false)
            }
            4 -> {
                composer.d0(-1261200372)
                val colors = state.colors
                val color = event.color
                // hasColor is false whenever the event carries no color.
                val hasColor = color != null
                val scopeBits = flags and 0x380
                val scopeChanged = if (scopeBits != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1
                val dismissBits = flags and 0x380000
                val firstChanged = scopeChanged or (if (dismissBits == 1048576) 1 else 0)
                var first = composer.Q()
                if (firstChanged != 0 || first === empty) {
                    first = za1(scope, onDismiss, 1.toByte())
                    composer.n0(first)
                }
                val onPick = first as up1
                val secondChanged = (if (dismissBits == 1048576) 1 else 0) or
                    (if (scopeBits != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1)
                var second = composer.Q()
                if (secondChanged != 0 || second === empty) {
                    second = kb1(scope, onDismiss, 5.toByte())
                    composer.n0(second)
                }
                val onSelect = second as qp1
                val thirdChanged = (if (scopeBits != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1) or
                    (if (dismissBits == 1048576) 1 else 0)
                var third = composer.Q()
                if (thirdChanged != 0 || third === empty) {
                    third = ab1(scope, onDismiss, 2.toByte())
                    composer.n0(third)
                }
                ColorPickerDialog(
                    colors,
                    color,
                    hasColor,
                    customColorOnly,
                    onPick,
                    onSelect,
                    third as fp1,
                    onDismiss,
                    composer,
                    (flags shr 3 and 0x1c00) or (0x1c00000 and (flags shl 3)),
                )
                composer.p(false)
            }
            5 -> {
                composer.d0(-1261209538)
                val timezone = event.timezone
                // The system zone id is read again on every pass through this branch rather than
                // cached.
                val systemZone = ZoneId.systemDefault().id
                val timezones = state.timezones
                val scopeChanged = if ((flags and 0x380) != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1
                var onTimezone = composer.Q()
                // setTimezone is bound to scope only, so onDismiss changes do not rebuild it.
                if (scopeChanged != 0 || onTimezone === empty) {
                    val reference = i(
                        1, scope, WidgetScope::class.java, "setTimezone", "setTimezone(Ljava/lang/String;)V", 0,
                        19.toByte(),
                    )
                    composer.n0(reference)
                    onTimezone = reference
                }
                fm3.f(timezone, systemZone, timezones, onTimezone as qp1, onDismiss, composer, flags shr 6 and 0xe000)
                composer.p(false)
            }
            6 -> {
                composer.d0(-1261181206)
                val extraOptions = state.extraOptions
                val callbackChanged = (if ((flags and 0x380) != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1) or
                    (if ((flags and 0x380000) == 1048576) 1 else 0)
                var onChange = composer.Q()
                if (callbackChanged != 0 || onChange === empty) {
                    onChange = kb1(scope, onDismiss, 6.toByte())
                    composer.n0(onChange)
                }
                ExtraOptionsDialog(extraOptions, onChange as qp1, onDismiss, composer, flags shr 12 and 0x380)
                composer.p(false)
            }
            else -> throw q83.g(-1261277796, composer, false)
        }
    } else {
        // Every argument reported unchanged, so the previous output is kept.
        composer.W()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        // Registers a restart with the original `changed` so this function can be recomposed alone
        // with the same arguments.
        scopeUpdate.d = gj(dialog, state, scope, localeInfo, customColorOnly, onAction, onDismiss, changed)
    }
}

/**
 * The key code fills the upper 32 bits and the lower half stays zero. For example, key code 66
 * gives 66 shl 32 = 283467841536.
 */
fun keyEventToKey(event: KeyEvent): Long {
    return event.keyCode.toLong() shl 32
}

fun EventScreen(
    state: EventEditUiState,
    scope: WidgetScope,
    modifier: sq2,
    onAction: fp1?,
    composer: oq1,
    changed: Int,
) {
    val isExistingEvent = state.isExistingEvent
    composer.f0(-2078741513)
    // Unlike EventDialogContent, every slot is recomputed here even when `changed` already carries
    // a value for it.
    val flags = changed or (if (composer.h(state)) 4 else 2) or (if (composer.h(scope)) 32 else 16) or
        (if (composer.f(modifier)) 256 else 128) or (if (composer.h(onAction)) 2048 else 1024)
    // 1170 is 2+16+128+1024, the "unchanged" values of the four slots, so the body is skipped only
    // when all four match.
    if (composer.T(flags and 1, (flags and 0x493) != 1170)) {
        val event = state.event
        val start = event.start
        val end = event.end
        val customColorAllowed = state.customColorAllowed
        val colors = state.colors
        val calendars = state.calendars
        val visibleFields = state.visibleFields
        val locale: Locale = yf0.y(composer)
        val dateTimeState: ti4 = collectState(scope.dateTimeFlow, composer)
        val localeInfoState: ti4 = collectState(scope.localeInfoFlow, composer)
        val darkTheme = composer.j(cv4.a) as Boolean
        var dateDialogHolder = composer.Q()
        val empty = cj0.a
        // Remembered with no keys, so the date dialog holder lives as long as this call site stays
        // in the composition.
        if (dateDialogHolder === empty) {
            dateDialogHolder = un3.p(null)
            composer.n0(dateDialogHolder)
        }
        val dateDialog = dateDialogHolder as tz2
        val saveKeys = arrayOf<Any>()
        var initialDialog = composer.Q()
        if (initialDialog === empty) {
            initialDialog = da1(5.toByte())
            composer.n0(initialDialog)
        }
        val openDialog = xm3.F(saveKeys, initialDialog as fp1, composer, 48) as tz2
        val context = composer.j(pc.b) as Context
        val attendeesContract = c4(4.toByte())
        val contextChanged = composer.h(context)
        val scopeBits = flags and 0x70
        // Bit 32 in the scope slot means the caller saw scope change. Either that or a new context
        // rebuilds the result handler.
        val attendeesChanged = contextChanged or (scopeBits == 32 || composer.h(scope))
        var attendeesResult = composer.Q()
        if (attendeesChanged || attendeesResult === empty) {
            attendeesResult = eb1(context, scope, 0.toByte())
            composer.n0(attendeesResult)
        }
        val attendeesLauncher = yp3.M(attendeesContract, attendeesResult as qp1, composer, 0)
        val locationContract = c4(4.toByte())
        val locationChanged = composer.h(context) or (scopeBits == 32 || composer.h(scope))
        var locationResult = composer.Q()
        if (locationChanged || locationResult === empty) {
            locationResult = eb1(context, scope, 1.toByte())
            composer.n0(locationResult)
        }
        val locationLauncher = yp3.M(locationContract, locationResult as qp1, composer, 0)
        // Look up the calendar the event currently belongs to.
        val iterator = calendars.iterator()
        var found: Any? = null
        do {
            if (!iterator.hasNext()) {
                found = null
                break
            }
            found = iterator.next()
            val id = (found as CalendarItem).id
            val selectedId = event.calendarId
        } while (selectedId == null || id != selectedId)
        val calendar = found as CalendarItem?
        val dynamicColor = composer.j(aa1.a) as Boolean
        val calendarColor: te0?
        if (calendar != null) {
            calendarColor = te0(aa1.a(calendar.color, darkTheme, dynamicColor))
        } else {
            calendarColor = null
        }
        // Falls back to the theme value when no calendar matched. Otherwise the calendar color
        // adjusted for dark theme and dynamic color is used.
        val accentColor: Long
        if (calendarColor == null) {
            composer.d0(-510721730)
            accentColor = (composer.j(yn2.b) as vn2).a.a
            composer.p(false)
        } else {
            composer.d0(-510724799)
            composer.p(false)
            accentColor = calendarColor.a
        }
        val allowsCustomization = calendar != null && calendar.allowsCustomization
        // The color section appears if there are preset colors, the calendar allows customization,
        // or custom colors are allowed.
        val showColorSection = !colors.isEmpty() || allowsCustomization || customColorAllowed
        // True only with no presets, no calendar customization and custom colors allowed. For
        // example, an empty colors list, a null calendar and customColorAllowed = true give true.
        val customColorOnly = colors.isEmpty() && !allowsCustomization && customColorAllowed
        val contentModifier = s13.q0(uw0.F(zn2.V(modifier, zn2.F), uw0.y(0, 1, composer)), 24.0f, 8.0f, 24.0f, 40.0f)
        val measurePolicy = of0.a(zn5.c, h9.t, composer, 0)
        val compositeKeyHash = composer.U.hashCode()
        val localMap = composer.l()
        val materializedModifier = bj0.L(composer, contentModifier)
        composer.h0()
        if (composer.T) {
            composer.k(h92.Z)
        } else {
            composer.q0()
        }
        io3.N(h9.G, composer, measurePolicy)
        io3.N(h9.F, composer, localMap)
        io3.N(h9.H, composer, compositeKeyHash)
        io3.J(composer)
        io3.N(h9.E, composer, materializedModifier)
        // setTitle is rebuilt only when scope changes.
        val titleChanged = if (scopeBits != 32 && !composer.h(scope)) 0 else 1
        var onTitle = composer.Q()
        if (titleChanged != 0 || onTitle === empty) {
            onTitle = i(1, scope, WidgetScope::class.java, "setTitle", "setTitle(Ljava/lang/String;)V", 0, 20.toByte())
            composer.n0(onTitle)
        }
        val setTitle = onTitle as qp1
        val calendarName = if (calendar != null) calendar.name else null
        val stateBits = flags and 0xe
        // The 8 sets the top bit of the state slot so TitleHeader takes the h check for state.
        TitleHeader(state, setTitle, accentColor, calendarName, composer, 8 or stateBits)
        val baseModifier = pq2.g
        fm3.d(composer, fd4.e(baseModifier, 20.0f))
        val dateTimeValue = dateTimeState.value as DateTimeState
        val allDayChanged = if (scopeBits != 32 && !composer.h(scope)) 0 else 1
        var onAllDay = composer.Q()
        if (allDayChanged != 0 || onAllDay === empty) {
            val reference = i(1, scope, WidgetScope::class.java, "setAllDay", "setAllDay(Z)V", 0, 23.toByte())
            composer.n0(reference)
            onAllDay = reference
        }
        val setAllDay = onAllDay as qp1
        var onDateDialog = composer.Q()
        if (onDateDialog === empty) {
            onDateDialog = qg(dateDialog, 18.toByte())
            composer.n0(onDateDialog)
        }
        // The date dialog callback is remembered without keys, so its slot gets a fixed value
        // instead of a comparison.
        DateTimeRows(state, dateTimeValue, locale, setAllDay, onDateDialog as qp1, composer, 0x6008 or stateBits)
        fm3.d(composer, fd4.e(baseModifier, 12.0f))
        val openDialogChanged = composer.f(openDialog)
        var onCalendarClick = composer.Q()
        if (openDialogChanged || onCalendarClick === empty) {
            onCalendarClick = p70(openDialog, 24.toByte())
            composer.n0(onCalendarClick)
        }
        val openCalendars = onCalendarClick as fp1
        // The calendar row is clickable only for a new event with at least one calendar. Otherwise
        // null is passed.
        CalendarRow(calendar, accentColor, if (!calendars.isEmpty() && !isExistingEvent) openCalendars else null, composer, 0)
        val showTimezone = visibleFields.contains(EventField.Timezone)
        OptionalSection(48, oh0.M(720896636, ea1(event, locale, openDialog, 12.toByte()), composer), composer, showTimezone)
        val showLocation = visibleFields.contains(EventField.Location)
        OptionalSection(48, oh0.M(-184763739, ea1(event, scope, locationLauncher, 13.toByte()), composer), composer, showLocation)
        val showDescription = visibleFields.contains(EventField.Description)
        OptionalSection(48, oh0.M(997468996, cb1(event, scope, 1.toByte()), composer), composer, showDescription)
        val showReminders = visibleFields.contains(EventField.Reminders)
        OptionalSection(48, oh0.M(-2115265565, ea1(event, scope, openDialog, 14.toByte()), composer), composer, showReminders)
        val showRecurrence = visibleFields.contains(EventField.Recurrence)
        OptionalSection(48, oh0.M(-933032830, z00(state, locale, isExistingEvent, openDialog), composer), composer, showRecurrence)
        val showAvailability = visibleFields.contains(EventField.Availability)
        OptionalSection(48, oh0.M(249199905, cb1(event, scope, 0.toByte()), composer), composer, showAvailability)
        val showStatus = visibleFields.contains(EventField.Status)
        OptionalSection(48, oh0.M(1431432640, ea1(event, state, scope, 11.toByte()), composer), composer, showStatus)
        val showVisibility = visibleFields.contains(EventField.Visibility)
        OptionalSection(48, oh0.M(-1681301921, v8(openDialog, event, 14.toByte()), composer), composer, showVisibility)
        val showColor = visibleFields.contains(EventField.Color)
        OptionalSection(
            48,
            oh0.M(-499069186, gf0(event, calendar, showColorSection, customColorOnly, openDialog, 1.toByte()), composer),
            composer,
            showColor,
        )
        val showAttendees = visibleFields.contains(EventField.Attendees)
        OptionalSection(
            48,
            oh0.M(683163549, z00(1.toByte(), event, scope, attendeesLauncher, allowsCustomization), composer),
            composer,
            showAttendees,
        )
        // The extra options section depends only on the list being non-empty, not on
        // visibleFields.
        val showExtraOptions = !state.extraOptions.isEmpty()
        OptionalSection(48, oh0.M(-1291737429, db1(openDialog, 0.toByte()), composer), composer, showExtraOptions)
        composer.p(true)
        // Date and time pickers for the start and end of the event.
        val dateDialogValue = dateDialog.value as DateTimeDialog?
        val dateDialogIndex: Int
        if (dateDialogValue == null) {
            // -1 means no date or time picker is open, and that branch emits only an empty group.
            dateDialogIndex = -1
        } else {
            dateDialogIndex = ec1.`$SwitchMap$unnamed$dg3`[dateDialogValue.ordinal]
        }
        when (dateDialogIndex) {
            -1 -> {
                composer.d0(-510448453)
                composer.p(false)
            }
            1 -> {
                composer.d0(-510475277)
                val startDate = start.dateTime.a()
                val pickChanged = if (scopeBits != 32 && !composer.h(scope)) 0 else 1
                var onPick = composer.Q()
                if (pickChanged != 0 || onPick === empty) {
                    onPick = ya1(scope, dateDialog, 1.toByte())
                    composer.n0(onPick)
                }
                val pick = onPick as qp1
                var onClose = composer.Q()
                // Close callbacks capture only the remembered holder, so they are built once.
                if (onClose === empty) {
                    onClose = p70(dateDialog, 19.toByte())
                    composer.n0(onClose)
                }
                // 384 fills the third-argument slot for the keyless close callback.
                hx1.r(startDate, pick, onClose as fp1, composer, 384)
                composer.p(false)
            }
            2 -> {
                composer.d0(-510468209)
                val endDate = end.dateTime.a()
                val pickChanged = if (scopeBits != 32 && !composer.h(scope)) 0 else 1
                var onPick = composer.Q()
                if (pickChanged != 0 || onPick === empty) {
                    onPick = ya1(scope, dateDialog, 2.toByte())
                    composer.n0(onPick)
                }
                val pick = onPick as qp1
                var onClose = composer.Q()
                if (onClose === empty) {
                    onClose = p70(dateDialog, 20.toByte())
                    composer.n0(onClose)
                }
                hx1.r(endDate, pick, onClose as fp1, composer, 384)
                composer.p(false)
            }
            3 -> {
                composer.d0(-510461206)
                val startTime = start.dateTime.b()
                val pickChanged = if (scopeBits != 32 && !composer.h(scope)) 0 else 1
                var onPick = composer.Q()
                if (pickChanged != 0 || onPick === empty) {
                    onPick = ya1(scope, dateDialog, 3.toByte())
                    composer.n0(onPick)
                }
                val pick = onPick as qp1
                var onClose = composer.Q()
                if (onClose === empty) {
                    onClose = p70(dateDialog, 21.toByte())
                    composer.n0(onClose)
                }
                un3.b(startTime, pick, onClose as fp1, composer, 384)
                composer.p(false)
            }
            4 -> {
                composer.d0(-510454426)
                val endTime = end.dateTime.b()
                val pickChanged = if (scopeBits != 32 && !composer.h(scope)) 0 else 1
                var onPick = composer.Q()
                if (pickChanged != 0 || onPick === empty) {
                    onPick = ya1(scope, dateDialog, 4.toByte())
                    composer.n0(onPick)
                }
                val pick = onPick as qp1
                var onClose = composer.Q()
                if (onClose === empty) {
                    onClose = p70(dateDialog, 22.toByte())
                    composer.n0(onClose)
                }
                un3.b(endTime, pick, onClose as fp1, composer, 384)
                composer.p(false)
            }
            else -> throw q83.g(-510476161, composer, false)
        }
        // The dialog composes only while openDialog holds a value. Its close callback resets
        // through openDialog.
        val openDialogValue = openDialog.value as EventDialog?
        if (openDialogValue == null) {
            composer.d0(1355999723)
            composer.p(false)
        } else {
            composer.d0(1355999724)
            val localeInfo = localeInfoState.value as LocaleInfo
            val closeChanged = composer.f(openDialog)
            var onClose = composer.Q()
            if (closeChanged || onClose === empty) {
                onClose = p70(openDialog, 23.toByte())
                composer.n0(onClose)
            }
            val close = onClose as fp1
            val shifted = flags shl 3
            EventDialogContent(
                openDialogValue,
                state,
                scope,
                localeInfo,
                customColorOnly,
                onAction,
                close,
                composer,
                (shifted and 0x380) or ((shifted and 0x70) or 0x240) or (0x70000 and (flags shl 6)),
            )
            composer.p(false)
        }
    } else {
        composer.W()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        // Restart reuses the original `changed`, so the flags are recomputed on the next pass.
        scopeUpdate.d = c6(state, scope, modifier, onAction, changed, 8.toByte())
    }
}
