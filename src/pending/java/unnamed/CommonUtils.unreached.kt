// data: top-level functions of CommonUtils.kt that nothing in the build calls and that need names existing nowhere (copied Compose node/layout/graphics and kotlinx-serialization internals, an event-details cursor mapper and composables of another version); moved verbatim, they wait here.

fun collectChildBounds(owner: k32): ArrayList<Any?> {
    val node = (owner as rl2).z0()
    // The visibility answer is computed once for the parent node, and it then decides which child
    // accessor fills every entry of the result.
    val placed = isNodeVisible(node)
    val children = node.p() as dz2
    val backing = children.h as vz2
    // The list capacity and the loop bound both come from backing.i. Children are then fetched by
    // index, from 0 up to that size.
    val result = ArrayList<Any?>(backing.i)
    val size = backing.i
    var index = 0
    while (index < size) {
        val child = children.get(index) as h92
        // A placed node yields child.m() for each child and an unplaced one yields child.n(), so
        // the list never mixes the two kinds of value.
        result.add(if (placed) child.m() else child.n())
        index++
    }
    return result
}

fun isNodeVisible(node: h92): Boolean {
    // The ordinal of node.N.d decides the answer. Ordinals 0 and 2 give false, 1 and 3 give true,
    // and 4 defers to the parent. Any other ordinal calls lp.m() and falls back to false.
    when (node.N.d.ordinal) {
        0 -> return false
        1 -> return true
        2 -> return false
        3 -> return true
        4 -> {
            // An idle node takes its answer from its parent
            val parent = node.v()
            if (parent != null) {
                // The recursion climbs through consecutive ancestors that are also at ordinal 4.
                // It stops at the first ancestor in another state, or at one with no parent.
                return isNodeVisible(parent)
            }
            // A parentless node at ordinal 4 reaches this line. If lp.o returns normally, the
            // answer is false.
            lp.o("no parent for idle node")
            return false
        }
        else -> {
            lp.m()
            return false
        }
    }
}

fun throwUnknownField(index: Int) {
    // This always throws, with the index embedded in the message: index 3 gives "An unknown field
    // for index 3".
    throw s54("An unknown field for index $index")
}

fun throwTrailingCommaError(lexer: tl, currentChar: String) {
    val message = "Trailing comma before the end of JSON $currentChar"
    val hint = "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them."
    // The error is reported at lexer.b minus one, together with the message and the builder hint.
    lexer.l(lexer.b - 1, message, hint)
    // If lexer.l returns instead of throwing, the function still throws here, so it never
    // completes normally.
    throw NullPointerException()
}

fun structuredMapKeyError(descriptor: o54): s52 {
    // The message quotes the descriptor's b() value as the type and its c() value as the kind.
    val message = "Value of type '" + descriptor.b() +
        "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
        descriptor.c() + "'"
    descriptor.b()
    // The error is returned rather than thrown, so the caller decides whether to throw it.
    return s52(
        message,
        "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
    )
}

fun mapInstance(
    row: CursorRow,
    attendees: List<*>,
    alarms: List<Reminder>,
    accountId: Int
): EventDetail? {
    // Every field is read by a fixed column position (0 instance id, 1 title, 2 description, 3
    // calendar name, 4 calendar email, 5 colour override, 6 fallback colour, 7 start, 8 end, 9
    // all-day, 10 timezone, 11 calendar id, 12 recurrence, 13 availability, 14 access, 15 account
    // email, 16 own status, 17 organizer, 18 duration, 19 repeat marker). A projection change must
    // keep this order.
    val cursor = row.cursor
    // A null start in column 7 is the only condition that drops the row. Every other nullable
    // column gets a fallback or stays null.
    if (cursor.isNull(7)) {
        Log.w("EventDetailMapper", "Dropping event with missing dtstart")
        return null
    } else {
        val instanceStart = cursor.getLong(7)
        val dtendUtcMs = RowReaders.getLongOrNull(row, 8)
        // An end earlier than the start is clamped to the start: start 1000 and end 900 give 1000.
        // A null end uses the start plus the duration parsed from column 18: start 1000 and a
        // parsed 3600000 give 3601000.
        val instanceEnd = if (dtendUtcMs != null) {
            val usedRawEnd = if (dtendUtcMs < instanceStart) instanceStart else dtendUtcMs
            usedRawEnd
        } else {
            val durationStr = cursor.getString(18)
            val durationMs = DurationParser.parseMillis(durationStr)
            durationMs + instanceStart
        }
        // A null title becomes an empty string, so EventInstance always receives a non-null title.
        val eventTitle = cursor.getString(1) ?: ""
        val colorOverride = RowReaders.getIntOrNull(row, 5)
        val organizerEmail = cursor.getString(17)
        // The override in column 5 wins over column 6. The raw override, which may be null, is
        // also passed on to EventDetail as its own field.
        val instanceColor = colorOverride ?: cursor.getInt(6)
        // The instance id fills both of the first two EventInstance slots, because this row
        // carries no separate event id.
        val currentInstanceId = cursor.getLong(0)
        // Any non-zero value in column 9 counts as all-day.
        val isAllDayEvent = cursor.getInt(9) != 0
        val calendarId = cursor.getLong(11)
        val startInfo = qg0.y(instanceStart)
        val endInfo = qg0.y(instanceEnd)
        val eventTimezone = cursor.getString(10)
        val jdInfo = EventInstance(
            currentInstanceId,
            currentInstanceId,
            calendarId,
            eventTitle,
            startInfo,
            endInfo,
            isAllDayEvent,
            instanceColor,
            eventTimezone
        )
        // For all-day events, each reminder's minutes are replaced by a whole number of days times
        // 1440. For example, a day count of 1 gives 1440. The value -1 is kept unchanged. Timed
        // events pass the original list through as is.
        val processedAlarms = if (isAllDayEvent) {
            val dateLocal = RowReaders.toLocalDate(instanceStart)
            val zone = ZoneId.systemDefault()
            alarms.map { alarm ->
                val minutesInterval = alarm.minutes
                val alarmAction = alarm.method
                var adjustedMinutes = minutesInterval
                if (minutesInterval != -1) {
                    // The local date and zone are computed once, outside the map, and shared by
                    // every reminder of the event.
                    adjustedMinutes = un3.allDayReminderDays(minutesInterval, dateLocal, zone, accountId).toInt() * 1440
                }
                Reminder(adjustedMinutes, alarmAction)
            }
        } else {
            alarms
        }
        val description = cursor.getString(2)
        val calendarDisplayName = cursor.getString(3)
        val calendarEmail = cursor.getString(4)
        val recurrence = RowReaders.getRecurrence(row, 12)
        val availabilityInt = cursor.getInt(13)
        // Code 1 maps to Free and 2 to Tentative. Every other code, including 0, maps to Busy.
        val availabilityStatus = when (availabilityInt) {
            1 -> Availability.Free
            2 -> Availability.Tentative
            else -> Availability.Busy
        }
        val visibilityInt = cursor.getInt(14)
        // Codes 1 to 3 map to Confidential, Private and Public. Anything else maps to Default.
        val visibilityLevel = when (visibilityInt) {
            1 -> AccessLevel.Confidential
            2 -> AccessLevel.Private
            3 -> AccessLevel.Public
            else -> AccessLevel.Default
        }
        val accountEmail = cursor.getString(15)
        val statusInt = cursor.getInt(16)
        // This mapping matches the one in mapAttendee: 1 Accepted, 2 Declined, 3 NeedsAction, 4
        // Tentative, and anything else Unknown.
        val status = when (statusInt) {
            1 -> AttendeeStatus.Accepted
            2 -> AttendeeStatus.Declined
            3 -> AttendeeStatus.NeedsAction
            4 -> AttendeeStatus.Tentative
            else -> AttendeeStatus.Unknown
        }
        // The repeat flag depends only on column 19 being non-null. It is independent of the
        // recurrence read from column 12.
        val repeatingFlag = !cursor.isNull(19)
        return EventDetail(
            jdInfo,
            description,
            calendarDisplayName,
            attendees,
            calendarEmail,
            processedAlarms,
            recurrence,
            availabilityStatus,
            visibilityLevel,
            accountEmail,
            status,
            colorOverride,
            organizerEmail,
            repeatingFlag
        )
    }
}

fun mapInstanceRow(row: CursorRow): EventInstance? {
    val cursor = row.cursor
    // This row uses its own column layout: 0 instance id, 1 event id, 2 calendar id, 3 title, 4
    // begin, 5 end, 6 all-day, 7 colour override, 8 fallback colour, 9 timezone, 10 own status, 11
    // recurrence.
    val instanceStartMs = cursor.getLong(4)
    val instanceEndMs = cursor.getLong(5)
    // Unlike mapInstance, bad times drop the row instead of being repaired. A begin equal to the
    // end passes: begin 500 and end 500 give a zero-length instance.
    if (instanceStartMs < 0) {
        Log.w("InstanceMapper", "Dropping row with negative begin=$instanceStartMs")
        return null
    } else if (instanceEndMs < instanceStartMs) {
        Log.w("InstanceMapper", "Dropping row with end=$instanceEndMs < begin=$instanceStartMs")
        return null
    } else {
        val eventTitle = cursor.getString(3) ?: ""
        // The override in column 7 wins when it is non-null. Otherwise the colour comes from
        // column 8.
        val calendarColor = RowReaders.getIntOrNull(row, 7)?.toInt() ?: cursor.getInt(8)
        val instanceId = cursor.getLong(0)
        val eventId = cursor.getLong(1)
        val calendarId = cursor.getLong(2)
        val startDate = qg0.y(instanceStartMs)
        val endDate = qg0.y(instanceEndMs)
        val isAllDay = cursor.getInt(6) != 0
        val timezone = cursor.getString(9)
        val selfAttendeeStatusInt = cursor.getInt(10)
        // Only codes 2 and 3 are told apart. Every other code, including 0 and 1, maps to Going.
        val selfAttendeeStatus = when (selfAttendeeStatusInt) {
            2 -> ResponseState.Declined
            3 -> ResponseState.Invited
            else -> ResponseState.Going
        }
        val recurrence = RowReaders.getRecurrence(row, 11)
        return EventInstance(
            instanceId,
            eventId,
            calendarId,
            eventTitle,
            startDate,
            endDate,
            isAllDay,
            calendarColor,
            timezone,
            selfAttendeeStatus,
            recurrence
        )
    }
}

fun mapAttendee(row: CursorRow): Attendee {
    val cursor = row.cursor
    // A null name becomes an empty string, while the email is passed through and may stay null.
    val attendeeName = cursor.getString(0) ?: ""
    val attendeeEmail = cursor.getString(1)
    val statusCode = cursor.getInt(2)
    val typeCode = cursor.getInt(3)
    val roleCode = cursor.getInt(4)
    // The three codes are mapped independently. Codes outside their known ranges fall to Unknown
    // or None instead of failing.
    val emailStatus = when (statusCode) {
        1 -> AttendeeStatus.Accepted
        2 -> AttendeeStatus.Declined
        3 -> AttendeeStatus.NeedsAction
        4 -> AttendeeStatus.Tentative
        else -> AttendeeStatus.Unknown
    }
    val type = when (typeCode) {
        1 -> AttendeeRelationship.Attendee
        2 -> AttendeeRelationship.Organizer
        3 -> AttendeeRelationship.Performer
        4 -> AttendeeRelationship.Speaker
        else -> AttendeeRelationship.None
    }
    val role = when (roleCode) {
        1 -> AttendeeType.Required
        2 -> AttendeeType.Optional
        3 -> AttendeeType.Resource
        else -> AttendeeType.None
    }
    return Attendee(attendeeName, attendeeEmail, emailStatus, type, role)
}

fun createDefaultButtonStyle(weight: kn1, variations: in1): pt3 {
    // The first pt3 argument is a fixed resource id, so only the weight and the variations differ
    // between calls.
    return pt3(2131296260, weight, variations)
}

fun createStyleWithId(resId: Int, weight: kn1): pt3 {
    // An empty fn1 array is wrapped into in1, so a style built here carries no font variations.
    return pt3(
        resId,
        weight,
        in1(Objects.requireNonNull(Arrays.asList(*emptyArray<fn1>())))
    )
}

fun drawBrushOutline(scope: z41, outline: kg0, color: Long) {
    // The outline's runtime type selects the drawing call. A type other than m93, n93 or l93
    // reaches lp.m().
    if (outline is m93) {
        val rect = outline.f
        val a = rect.a
        val b = rect.b
        // Two floats are packed into one Long, with a in the high 32 bits and b in the low 32
        // bits. The mask stops the sign extension of the low half from overwriting the high half.
        // For example, a = 1f and b = 2f give 0x3F80000040000000.
        val topLeftBits = (java.lang.Float.floatToRawIntBits(a).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(b).toLong() and 0xFFFFFFFFL)
        // The size is c minus a and d minus b. A rect of (10, 20, 110, 70) gives width 100 and
        // height 50, packed the same way as the corner.
        val width = rect.c - rect.a
        val height = rect.d - rect.b
        val sizeBits = (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL)
        scope.J(
            color,
            topLeftBits,
            sizeBits,
            1.0f,
            kg1.a,
            3
        )
    } else if (outline is n93) {
        val path = outline.g
        // A non-null path takes precedence and is drawn as a path. Only without one is the rounded
        // rectangle drawn from its bounds.
        if (path != null) {
            scope.k0(path, color, kg1.a)
        } else {
            val roundRect = outline.f
            // Only the high 32 bits of roundRect.h are decoded as a float. That single radius is
            // used for both axes below.
            val cornerX = java.lang.Float.intBitsToFloat((roundRect.h shr 32).toInt())
            val left = roundRect.a
            val top = roundRect.b
            val leftBits = java.lang.Float.floatToRawIntBits(left).toLong()
            val topBits = java.lang.Float.floatToRawIntBits(top).toLong() and 0xFFFFFFFFL
            val topLeft = (leftBits shl 32) or topBits
            val width = roundRect.b()
            val height = roundRect.a()
            val widthBits = java.lang.Float.floatToRawIntBits(width).toLong()
            val heightBits = java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL
            val size = (widthBits shl 32) or heightBits
            val cornerRadiusBits = java.lang.Float.floatToRawIntBits(cornerX).toLong()
            // The same radius bits fill both halves, so the corners are drawn with equal x and y
            // radii.
            val radiusFill = cornerRadiusBits shl 32 or (java.lang.Float.floatToRawIntBits(cornerX).toLong() and 0xFFFFFFFFL)
            scope.F(
                color,
                topLeft,
                size,
                radiusFill,
                kg1.a,
                3
            )
        }
    } else if (outline is l93) {
        // This outline type carries its path directly in f, which is drawn with the same colour
        // and kg1.a as the other branches.
        scope.k0(outline.f, color, kg1.a)
    } else {
        lp.m()
    }
}

fun createScopedSession(name: String): bk3 {
    val handler = t53(22.toByte())
    val dispatchers = o11.a
    val context = tx0.i
    val job = tm3.g()
    // The scope combines tx0.i with the job from tm3.g(). It is then stored in bk3 alongside the
    // name and a t53 handler.
    val scope = ti0.j(vg0.J(context, job))
    return bk3(name, handler, scope)
}

fun getStatusLabel(kind: StatusKind?, composer: oq1): String? {
    if (kind == null) {
        composer.d0(-1156603428)
        composer.p(false)
        return null
    }
    // Each of ordinals 0 to 4 passes its own pair of constants to q83.n to get the label. An
    // ordinal outside that range throws what q83.g returns.
    return when (kind.ordinal) {
        0 -> q83.n(composer, 1071070258, 2131820749, composer, false)
        1 -> q83.n(composer, 1071073068, 2131820881, composer, false)
        2 -> q83.n(composer, 1071075725, 2131820761, composer, false)
        3 -> q83.n(composer, 1071078387, 2131820767, composer, false)
        4 -> q83.n(composer, 1071081001, 2131820866, composer, false)
        else -> throw q83.g(1071068386, composer, false)
    }
}

fun normalizePathGroups(groups: List<*>): hd3 {
    // wrapper.g holds the result built so far. It starts as an hd3 with n81.g in both slots and
    // serves as the fallback for every later merge.
    val wrapper = zo3()
    wrapper.g = hd3(n81.g, n81.g)
    val suffixList = ArrayList<Any?>()
    // Groups are visited last to first, so each merge wraps the already-built later part. For [A
    // leaf, B with children, C leaf]: C is held, then B flushes C into the result and merges over
    // it, and finally A is flushed at the end.
    val iterator = qn2(groups).iterator()
    while (true) {
        // Walks the backing list iterator from the end
        val backing = (iterator as nu3).h as ListIterator<*>
        if (!backing.hasPrevious()) {
            break
        }
        val group = backing.previous() as hd3
        // A group without children is not merged at once. Its node list waits in suffixList, so
        // that runs of such groups fuse into one group.
        if (group.b.isEmpty()) {
            suffixList.add(group.a)
            continue
        }
        // Held groups are flushed before the current group merges. This keeps them behind it in
        // the result, in their original order.
        flushPendingGroup(suffixList, wrapper)
        wrapper.g = mergePathNodes(group, wrapper.g as hd3)
    }
    // This flushes childless groups that sit at the front of the list, which no group with
    // children followed.
    flushPendingGroup(suffixList, wrapper)
    return wrapper.g as hd3
}

fun flushPendingGroup(pending: ArrayList<Any?>, wrapper: zo3) {
    // An empty pending list leaves the wrapper untouched.
    if (!pending.isEmpty()) {
        val builder = s13.W()
        // The pending lists were collected in reverse order, so walking them backward again
        // restores the original order. For example, held lists [D.a, C.a] are concatenated as C.a
        // followed by D.a.
        val iterator = ou3(pending).iterator()
        while (true) {
            val backing = (iterator as nu3).h as ListIterator<*>
            if (!backing.hasPrevious()) {
                break
            }
            builder.addAll(backing.previous() as List<*>)
        }
        val built = s13.R(builder)
        // All held node lists become one childless hd3, merged with the current result as its
        // fallback.
        wrapper.g = mergePathNodes(hd3(built, n81.g), wrapper.g as hd3)
        // The list is cleared so that a later flush does not merge these nodes a second time.
        pending.clear()
        return
    }
}

fun mergePathNodes(group: hd3, fallback: hd3): hd3 {
    // merged is the output node list. pending gathers the contents of the current run of x33
    // nodes, and trailing holds g55 nodes met while a run may still continue.
    val merged = ArrayList<Any?>()
    val trailing = ArrayList<Any?>()
    var pending: ArrayList<Any?>? = null
    for (node in group.a as List<gd3>) {
        // Consecutive x33 nodes fuse, with their a lists concatenated into a single pending list.
        if (node is x33) {
            if (pending != null) {
                pending.addAll(node.a)
                continue
            }
            val nodes = node.a
            // The first x33's list is copied so that later addAll calls never change that node's
            // own list.
            pending = ArrayList<Any?>(nodes)
            continue
        }
        // g55 nodes are set aside rather than emitted in place. They come out after the next
        // closed run or at the end, so they move behind the nodes between them.
        if (node is g55) {
            trailing.add(node)
            continue
        }
        // Any other node closes the run of collected x33 entries
        if (pending != null) {
            // For [x33(p), g55(s), x33(q), N], the output is [x33(p+q), s, N].
            merged.add(x33(pending))
            merged.addAll(trailing)
            trailing.clear()
            pending = null
        }
        merged.add(node)
    }
    val children = group.b
    val childGroups = ArrayList<Any?>()
    var resultChildren: List<*>? = childGroups
    // Each child is merged recursively against the same fallback. A child with an empty node list
    // contributes its own children instead, or itself if it has none.
    for (child in children as Iterable<hd3>) {
        val rebuilt = mergePathNodes(child, fallback)
        var flattened: Collection<*>
        if (rebuilt.a.isEmpty()) {
            flattened = rebuilt.b
            if (flattened.isEmpty()) {
                flattened = s13.g0(rebuilt)
            }
        } else {
            flattened = s13.g0(rebuilt)
        }
        qe0.F0(childGroups, flattened)
    }
    // With no children, the fallback decides the shape. Fallback nodes receive the open run and
    // trailing nodes in front through rebuildPathGroup. Otherwise the fallback's children are
    // adopted.
    if (childGroups.isEmpty()) {
        if (!fallback.a.isEmpty()) {
            return rebuildPathGroup(merged, pending, trailing, fallback)
        }
        resultChildren = fallback.b
    }
    // If a run is still open or nothing was emitted, and some child's first node is an x33, the
    // run is pushed down into every child instead of being closed here.
    if ((pending != null || merged.isEmpty()) && (resultChildren == null || !resultChildren.isEmpty())) {
        val iterator = resultChildren!!.iterator()
        while (iterator.hasNext()) {
            if (le0.S0((iterator.next() as hd3).a) is x33) {
                val rebuiltChildren = ArrayList<Any?>(me0.C0(resultChildren, 10))
                for (child in resultChildren as List<hd3>) {
                    rebuiltChildren.add(rebuildPathGroup(n81.g, pending, trailing, child))
                }
                return hd3(merged, rebuiltChildren)
            }
        }
    }
    // Otherwise the open run is closed at this level, and held g55 nodes follow it.
    if (pending != null) {
        merged.add(x33(pending))
    }
    merged.addAll(trailing)
    return hd3(merged, resultChildren)
}

suspend fun callSuspendWithState(collector: wi1, value: Any?, owner: Any?) {
    // After collector.o(value) the function throws, so a caller never sees a normal return.
    collector.o(value)
    throw a(owner)
}

fun rebuildPathGroup(
    prefix: List<*>,
    pendingNodes: ArrayList<*>?,
    suffix: ArrayList<*>,
    group: hd3
): hd3 {
    // The result is the prefix, then the open run, then the old nodes, then the suffix. The
    // group's children are kept unchanged.
    val oldPathNodes = group.a
    val firstOld = le0.S0(oldPathNodes)
    val builder = s13.W()
    builder.addAll(prefix)
    // With no open run, the old nodes are copied unchanged between the prefix and the suffix.
    if (pendingNodes == null) {
        builder.addAll(oldPathNodes)
    } else {
        if (firstOld is x33) {
            // The open run and a leading old x33 are fused into one x33, so two x33 nodes never
            // end up adjacent.
            val newX = x33(le0.d1(pendingNodes, firstOld.a))
            builder.add(newX)
            // The first node was merged above, copy the rest
            val endIndex = oldPathNodes.size - 1
            // The first old node was replaced above. For a single-node list the range 1..0 is
            // empty and nothing more is copied.
            for (i in 1..endIndex) {
                builder.add(oldPathNodes[i])
            }
        } else {
            val newX = x33(pendingNodes)
            builder.add(newX)
            builder.addAll(oldPathNodes)
        }
    }
    builder.addAll(suffix)
    return hd3(s13.R(builder), group.b)
}

fun findModifierNode(node: uy0, targetMask: Int): rq2? {
    val nodeRef = (node as rq2).g
    val startNode = nodeRef.l
    // If the start node's j mask shares no bit with targetMask, the walk is skipped entirely and
    // the result is null.
    if (startNode == null || (startNode.j and targetMask) == 0) {
        return null
    }
    var current: rq2? = startNode
    while (current != null) {
        val selfMask = current.i
        // Bit 2 of a node's own mask ends the search with null. This check runs before the target
        // check: with targetMask 4, a node with i = 6 returns null.
        if ((selfMask and 2) != 0) {
            return null
        } else if ((selfMask and targetMask) != 0) {
            return current
        } else {
            // The walk follows l links until a match, a stop bit, or a null link.
            current = current.l
        }
    }
    return null
}

fun getTransformedBounds(coordinates: m82, clipBounds: Boolean): go3 {
    val rootNode = findRootNode(coordinates)
    // The high 32 bits of rootNode.H() give the root width and the low 32 bits give the height,
    // each read as an Int and then converted to Float.
    val rootWidth = (rootNode.H() shr 32).toInt().toFloat()
    val rootHeight = (rootNode.H() and 0xFFFFFFFFL).toInt().toFloat()

    val bounds = rootNode.E(coordinates, clipBounds)
    var left = bounds.a
    var top = bounds.b
    var right = bounds.c
    var bottom = bounds.d

    if (clipBounds) {
        // Clamping keeps each edge within 0 and the root size. With width 100, a left of -5
        // becomes 0 and a right of 130 becomes 100.
        left = minOf(maxOf(left, 0f), rootWidth)
        top = minOf(maxOf(top, 0f), rootHeight)
        right = minOf(maxOf(right, 0f), rootWidth)
        bottom = minOf(maxOf(bottom, 0f), rootHeight)
    }

    // An empty box returns go3.e before any mapping. For example, a box fully left of the root
    // clamps to left = right = 0.
    if (left == right || top == bottom) {
        return go3.e
    }

    // All four corners are packed as x-high, y-low and mapped through rootNode.i. Taking min and
    // max over them gives the axis-aligned box that encloses the mapped corners.
    val c1Bits = rootNode.i((java.lang.Float.floatToRawIntBits(left).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(top).toLong() and 0xFFFFFFFFL))
    val c2Bits = rootNode.i((java.lang.Float.floatToRawIntBits(right).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(top).toLong() and 0xFFFFFFFFL))
    val c3Bits = rootNode.i((java.lang.Float.floatToRawIntBits(right).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(bottom).toLong() and 0xFFFFFFFFL))
    val c4Bits = rootNode.i((java.lang.Float.floatToRawIntBits(left).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(bottom).toLong() and 0xFFFFFFFFL))

    val c1x = Float.fromBits((c1Bits shr 32).toInt())
    val c2x = Float.fromBits((c2Bits shr 32).toInt())
    val c3x = Float.fromBits((c3Bits shr 32).toInt())
    val c4x = Float.fromBits((c4Bits shr 32).toInt())

    val minX = minOf(c1x, c2x, c3x, c4x)
    val maxX = maxOf(c1x, c2x, c3x, c4x)

    val c1y = Float.fromBits((c1Bits and 0xFFFFFFFFL).toInt())
    val c2y = Float.fromBits((c2Bits and 0xFFFFFFFFL).toInt())
    val c3y = Float.fromBits((c3Bits and 0xFFFFFFFFL).toInt())
    val c4y = Float.fromBits((c4Bits and 0xFFFFFFFFL).toInt())

    val minY = minOf(c1y, c2y, c3y, c4y)
    val maxY = maxOf(c1y, c2y, c3y, c4y)

    // Mapped corners (10,0), (20,10), (10,20) and (0,10) give the box (0, 0, 20, 20).
    return go3(minX, minY, maxX, maxY)
}

fun getBoundsInWindow(coordinates: m82): go3 {
    val parent = coordinates.l()
    // With a parent, the bounds come from parent.E with clipping on. Without one, the node's own
    // size is placed at the origin: a size packed as 300 and 200 gives (0, 0, 300, 200).
    return if (parent != null) {
        parent.E(coordinates, true)
    } else {
        val width = (coordinates.H() shr 32).toInt().toFloat()
        val height = (coordinates.H() and 0xFFFFFFFFL).toInt().toFloat()
        go3(0.0f, 0.0f, width, height)
    }
}

fun parseLocalDate(text: String?): PartialDate? {
    // A null text is treated as an empty string and yields null.
    val str = if (text != null) wj4.w0(text).toString() else ""
    if (str.length == 0) return null

    if (!dk4.N(str, "--", false)) {
        if (!wj4.U(str, '-')) {
            // The compact form needs exactly 8 digits: "19991231" gives year 1999, month 12, day
            // 31.
            if (str.length != 8) return null

            var index = 0
            while (index < str.length) {
                val c = str[index]
                if (!Character.isDigit(c)) return null
                index++
            }

            val year = str.substring(0, 4).toInt()
            val month = str.substring(4, 6).toInt()
            val day = str.substring(6, 8).toInt()
            return toDate(Integer.valueOf(year), month, day)
        }

        val dashParts = wj4.p0(str, charArrayOf('-')) as Iterable<*>
        val filteredParts = ArrayList<String>()
        for (part in dashParts) {
            // Empty pieces are dropped, so the piece count depends only on the non-empty fields.
            if ((part as String).length > 0) filteredParts.add(part)
        }

        // Three pieces are read as year, month and day, and two as month and day with no year. Any
        // other count gives null. "2020-02-29" gives (2020, 2, 29).
        return when (filteredParts.size) {
            3 -> {
                // A three-part string whose first character passes the b94.K check against '-' is
                // refused.
                if (str.length <= 0 || !b94.K(str.get(0), '-', false)) {
                    // A piece that dk4.P cannot turn into a number aborts the parse with null.
                    val year = dk4.P(filteredParts.get(0)) ?: return null
                    val month = dk4.P(filteredParts.get(1)) ?: return null
                    val day = dk4.P(filteredParts.get(2)) ?: return null
                    return toDate(Integer.valueOf(year), month, day)
                } else {
                    return null
                }
            }
            2 -> {
                val month = dk4.P(filteredParts.get(0)) ?: return null
                val day = dk4.P(filteredParts.get(1)) ?: return null
                return toDate(null, month, day)
            }
            else -> return null
        }
    } else {
        val trimmed = str.substring(2)
        // After the two-character prefix, either two dash-separated pieces or exactly four digits
        // are accepted: "--1225" gives month 12, day 25, with no year.
        val monthDayPair = if (wj4.U(trimmed, '-')) {
            val dashParts = wj4.p0(trimmed, charArrayOf('-')) as Iterable<*>
            val filteredParts = ArrayList<String>()
            for (part in dashParts) {
                if ((part as String).length > 0) filteredParts.add(part)
            }
            if (filteredParts.size == 2) {
                val month = dk4.P(filteredParts.get(0))
                val day = dk4.P(filteredParts.get(1))
                if (month != null && day != null) {
                    fc3(month, day)
                } else null
            } else null
        } else if (trimmed.length == 4) {
            var index = 0
            var valid = true
            while (index < trimmed.length) {
                val c = trimmed[index]
                if (!Character.isDigit(c)) {
                    valid = false
                    break
                }
                index++
            }
            if (valid) {
                val month = trimmed.substring(0, 2).toInt()
                val day = trimmed.substring(2, 4).toInt()
                fc3(month, day)
            } else null
        } else null

        if (monthDayPair != null) {
            val month = (monthDayPair.g as Number).toInt()
            val day = (monthDayPair.h as Number).toInt()
            return toDate(null, month, day)
        } else return null
    }
}

fun toDate(year: Int?, month: Int, day: Int): PartialDate? {
    // Month 1 to 12 and day 1 to 31 are checked first. This rejects obviously invalid values
    // before LocalDate is tried.
    val rangeChecks = 1 <= month && month < 13 && 1 <= day && day < 32
    if (!rangeChecks) return null
    // A missing year is checked against a leap year so that Feb 29 is accepted
    val checkedYear = year ?: 1972
    try {
        // LocalDate.of throws for impossible dates such as April 31, or February 29 in 2021. The
        // catch turns that into null, and the built date itself is discarded.
        LocalDate.of(checkedYear, month, day)
    } catch (throwable: Throwable) {
        return null
    }
    // The year passed in is kept as given, so a yearless date stays yearless even though it was
    // validated against 1972.
    return PartialDate(year, month, day)
}

@Throws(IOException::class)
fun readAllLines(file: File): ArrayList<String> {
    // Both file readers decode with the charset held in eb0.a.
    val charset: Charset = eb0.a
    val lines = ArrayList<String>()
    val inputStream = FileInputStream(file)
    val reader = BufferedReader(InputStreamReader(inputStream, charset))
    try {
        val lineSequence = se0(reader, 1.toByte())
        val iterator = yk0(lineSequence).iterator()
        while (iterator.hasNext()) {
            val line = iterator.next() as String
            lines.add(line)
        }
    } catch (e: Throwable) {
        // On any failure, zn5.t(reader, e) runs in the finally block while the original error
        // propagates.
        try {
            throw e
        } finally {
            zn5.t(reader, e)
        }
    }
    // This close is reached only when reading completed without an error.
    reader.close()
    return lines
}

@Throws(IOException::class)
fun readFileText(file: File): String {
    val charset: Charset = eb0.a
    val inputStream = FileInputStream(file)
    val reader = InputStreamReader(inputStream, charset)
    val text = try {
        val stringBuilder = StringBuilder()
        // Chunks of up to 8192 chars are appended using the actual read count. A 10000-char file
        // is read as 8192 and then 1808 chars, and a negative count ends the loop.
        val buffer = CharArray(8192)
        var read = reader.read(buffer)
        while (read >= 0) {
            stringBuilder.appendRange(buffer, 0, read)
            read = reader.read(buffer)
        }
        stringBuilder.toString()
    } catch (e: Throwable) {
        try {
            throw e
        } finally {
            zn5.t(reader, e)
        }
    }
    reader.close()
    return text
}

fun applyFontVariations(typeface: Typeface?, settings: in1, context: Context): Typeface? {
    val variations = settings.a
    val paintMap = w35.a
    // A null typeface returns null, and an empty variation list returns the typeface unchanged
    // without touching any Paint.
    if (typeface == null) return null
    if (variations.isEmpty()) return typeface

    // The Paint stored in paintMap is reused when present. Otherwise a new one is created and
    // stored for later calls.
    val paint = paintMap.get() ?: Paint().also { paintMap.set(it) }
    // Settings are cleared before the typeface is set, so values from an earlier use of the shared
    // Paint do not carry over.
    paint.setFontVariationSettings(null)
    paint.setTypeface(typeface)
    val density = hx1.F(context)
    val weightAdjustment = kg0.H(context)

    // With no weight adjustment, the settings string comes from li2.a. Otherwise it is assembled
    // by hand below.
    val fontConfigurationKey = if (weightAdjustment == 0) {
        li2.a(variations, null, t53(density), 31)
    } else {
        val sb = StringBuilder()
        var weightsAdjusted = false
        variations.forEachIndexed { index, item ->
            val variation = item as fn1
            val weight: Float
            // Entries that pass the s32.k check get the adjustment added and are clamped to
            // 1..1000. For example, 700 with an adjustment of 400 gives 1000. Other entries keep
            // their value.
            if (s32.k(variation.b(), "")) {
                weight = gn3.p(variation.a() + weightAdjustment, 1f, 1000f)
                weightsAdjusted = true
            } else {
                weight = variation.a()
            }
            if (index != 0) {
                sb.append(",")
            }
            // Each entry is written as a quoted tag, a space and its value, with commas between
            // entries.
            sb.append("'")
                .append(variation.b())
                .append("' ")
                .append(weight)
        }
        // If no entry was adjusted, a value of 400 plus the adjustment, clamped to 1..1000, is
        // appended after a comma. An adjustment of 100 gives 500.0.
        if (!weightsAdjusted) {
            val adjustedWeight = gn3.p(weightAdjustment + 400f, 1f, 1000f)
            if (variations.isNotEmpty()) sb.append(",")
            sb.append("")
                .append(adjustedWeight)
        }
        sb.toString()
    }

    paint.setFontVariationSettings(fontConfigurationKey)
    // The typeface is read back from the Paint after the settings string has been applied to it.
    return paint.getTypeface()
}

fun OptionsCard(
    title: String,
    onTitleChange: qp1,
    label: String,
    value: String,
    enabled: Boolean,
    onClick: fp1,
    modifier: sq2?,
    defaultValue: String?,
    options: List<*>?,
    selectedIndex: Int,
    onOptionSelected: qp1?,
    composer: oq1,
    changed: Int,
    defaults: Int
) {
    composer.f0(1268456965)
    // Each parameter has a slot in dirty. A changed argument ORs in the higher of its two values
    // and an unchanged one the lower: a changed title adds 4, an unchanged one adds 2.
    val dirtyBase = changed or (if (composer.f(title)) 4 else 2) or (if (composer.h(onTitleChange)) 32 else 16) or
        (if (composer.f(label)) 256 else 128) or (if (composer.f(value)) 2048 else 1024) or
        (if (composer.g(enabled)) 16384 else 8192) or (if (composer.h(onClick)) 131072 else 65536)
    var dirty = 0x180000 or dirtyBase
    // Defaults bit 0x80 marks defaultValue as omitted. Its slot is then forced, and "10" is used
    // in place of the argument below.
    val defaultValueMissing = defaults and 0x80
    if (defaultValueMissing != 0) {
        dirty = 0xd80000 or dirtyBase
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.f(defaultValue)) 8388608 else 4194304)
    }
    val optionsMissing = defaults and 0x100
    var currentOptions = options
    dirty = if (optionsMissing != 0) {
        dirty or 0x6000000
    } else {
        dirty or (if (composer.f(options)) 67108864 else 33554432)
    }
    val indexMissing = defaults and 0x200
    dirty = if (indexMissing != 0) {
        dirty or 0x30000000
    } else {
        dirty or (if (composer.d(selectedIndex)) 536870912 else 268435456)
    }
    val callbackMissing = defaults and 0x400
    val callbackDirty = if (callbackMissing != 0) 6 else if (composer.h(onOptionSelected)) 4 else 2
    var index = selectedIndex
    val finalModifier: sq2?
    val finalCallback: qp1?
    val finalDefault: String?
    if (composer.T(dirty and 1, (dirty and 0x12492493) != 306783378 || (callbackDirty and 3) != 2)) {
        finalDefault = if (defaultValueMissing != 0) "10" else defaultValue
        if (optionsMissing != 0) {
            currentOptions = n81.g
        }
        if (indexMissing != 0) {
            index = 0
        }
        if (callbackMissing != 0) {
            // The default callback is created only while the remembered slot still holds cj0.a, so
            // later recompositions reuse the same instance.
            var remembered = composer.Q()
            if (remembered === cj0.a) {
                remembered = gu0(9.toByte())
                composer.n0(remembered)
            }
            finalCallback = remembered as qp1
        } else {
            finalCallback = onOptionSelected
        }
        val containerColor = (composer.j(yn2.b) as vn2).a.G
        // The top corners use a radius of 6 and the bottom corners 22.
        val shape = zw3.b(6.0f, 6.0f, 22.0f, 22.0f)
        val baseModifier = pq2.g
        am4.a(
            s13.p0(fd4.d(baseModifier, 1.0f), 16.0f, 0.0f, 2), shape, containerColor, 0L, 0.0f, null,
            oh0.M(
                1647639498,
                n01(currentOptions, index, finalCallback, title, onTitleChange, finalDefault, label, onClick, enabled, value),
                composer
            ),
            composer, 12582912, 120
        )
        finalModifier = baseModifier
    } else {
        composer.W()
        finalModifier = modifier
        finalDefault = defaultValue
        finalCallback = onOptionSelected
    }
    // The restart lambda captures the resolved values, so a recomposition replays with the same
    // defaults and index.
    val scope = composer.u()
    if (scope != null) {
        scope.d = o01(
            title, onTitleChange, label, value, enabled, onClick, finalModifier, finalDefault, currentOptions,
            index, finalCallback, changed, defaults
        )
    }
}

fun LabeledSurface(text: String, onChange: qp1, value: String, composer: oq1, changed: Int) {
    composer.f0(232670194)
    var dirty = (if (composer.f(text)) 4 else 2) or changed or (if (composer.h(onChange)) 32 else 16)
    // The value slot is computed only when the caller has left bits 0x180 clear.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(value)) 256 else 128)
    }
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val containerColor = (composer.j(yn2.b) as vn2).a.H
        am4.a(
            null, zw3.a(12.0f), containerColor, 0L, 0.0f, null,
            oh0.M(-1853674483, vp3(text, onChange, value, 13.toByte()), composer),
            composer, 12582912, 121
        )
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = nq0(text, onChange, value, changed, 1.toByte())
    }
}

fun DropdownSurface(label: String, items: List<*>?, onItemSelected: qp1, composer: oq1, changed: Int) {
    composer.f0(875887448)
    val dirty = changed or (if (composer.f(label)) 4 else 2) or (if (composer.f(items)) 32 else 16) or
        (if (composer.h(onItemSelected)) 256 else 128)
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        // The expanded state is remembered once with an initial value of false. Both the toggle
        // and the dismiss lambdas read it.
        var expandedState = composer.Q()
        val empty = cj0.a
        if (expandedState === empty) {
            expandedState = un3.p(java.lang.Boolean.FALSE)
            composer.n0(expandedState)
        }
        val expanded = expandedState as tz2
        val measurePolicy = xx.c(h9.h, false)
        val compositeKeyHash = java.lang.Long.hashCode(composer.U)
        val localMap = composer.l()
        val materialized = bj0.L(composer, pq2.g)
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
        io3.N(h9.E, composer, materialized)
        val containerColor = (composer.j(yn2.b) as vn2).a.H
        val shape = zw3.a(12.0f)
        // The toggle and dismiss lambdas are created only while their slots hold cj0.a. They are
        // built from the same state with different tags.
        var toggle = composer.Q()
        if (toggle === empty) {
            toggle = p70(expanded, 8.toByte())
            composer.n0(toggle)
        }
        am4.c(
            toggle as fp1, null, false, shape, containerColor, 0L, 0.0f, 0.0f, null, null,
            oh0.M(1002702759, q10(label, 16.toByte()), composer), composer, 6, 998
        )
        // The current expanded value is read on each pass and passed to yp3.f along with the
        // dismiss lambda.
        val isExpanded = expanded.getValue() as Boolean
        var dismiss = composer.Q()
        if (dismiss === empty) {
            dismiss = p70(expanded, 9.toByte())
            composer.n0(dismiss)
        }
        yp3.f(
            isExpanded, dismiss as fp1, null, 0L, null, null, null, 0L, 0.0f,
            oh0.M(1146011533, ea1(items, onItemSelected, expanded, 8.toByte()), composer), composer, 48, 2044
        )
        composer.p(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = vp3(label, items, onItemSelected, changed, 14.toByte())
    }
}

fun DeleteConfirmation(host: jc0, viewModel: DeleteViewModel, composer: oq1, changed: Int) {
    composer.f0(1977605730)
    val dirty = (if (composer.h(viewModel)) 32 else 16) or changed
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        // A null pending deletion emits only an empty group and shows nothing.
        val pending = ti0.Z(viewModel.pendingDelete, composer).getValue() as PendingDelete?
        if (pending == null) {
            composer.d0(786084332)
            composer.p(false)
        } else {
            composer.d0(786084333)
            val isRecurring = pending.isRecurring
            val pendingChanged = composer.h(pending)
            val viewModelBits = dirty and 0x70
            // The confirm lambda is rebuilt when the pending item changes or the view model slot
            // reports a change. Otherwise the remembered one is kept.
            val invalid = pendingChanged or (viewModelBits == 32 || (dirty and 0x40) != 0 && composer.h(viewModel))
            var confirm = composer.Q()
            val empty = cj0.a
            if (invalid || confirm === empty) {
                confirm = h2(host, viewModel, pending, 24.toByte())
                composer.n0(confirm)
            }
            val onConfirm = confirm as qp1
            val viewModelChanged = if (viewModelBits != 32 && !composer.h(viewModel)) 0 else 1
            var cancel = composer.Q()
            if (viewModelChanged != 0 || cancel === empty) {
                // The cancel callback is a reference to cancelDelete on the view model, rebuilt
                // only when the view model changes.
                cancel = l6(0, viewModel, DeleteViewModel::class.java, "cancelDelete", "cancelDelete()V", 0, 19.toByte())
                composer.n0(cancel)
            }
            bj0.j(isRecurring, onConfirm, cancel as fp1, composer, 0)
            composer.p(false)
        }
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = a91(host, viewModel, changed, 6.toByte())
    }
}

fun ProvideLocalValue(value: y51, content: nh0, composer: oq1, changed: Int) {
    composer.f0(-1991437157)
    val dirty = (if (composer.f(value)) 4 else 2) or changed or (if (composer.h(content)) 32 else 16)
    // Work is skipped only when both slots report unchanged and composer.E() is true.
    if ((dirty and 0x13) == 18 && composer.E()) {
        composer.W()
    } else {
        composer.Y()
        if ((changed and 1) != 0 && !composer.B()) {
            composer.W()
        }
        composer.q()
        // Only the content slot, bits 0x70 of dirty, is passed on to nf0.b.
        nf0.b(uj0.e.a(value), content, composer, dirty and 0x70)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = pi1(value, content, changed)
    }
}

fun ResourceTextItem(changed: Int, onClick: fp1, composer: oq1, enabled: Boolean) {
    composer.f0(-2063549144)
    val dirty = (if (composer.h(onClick)) 4 else 2) or changed or (if (composer.g(enabled)) 32 else 16)
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val current = composer.j(wj0.u) as u65
        zn5.c(
            io3.S(2131820927, composer), onClick, null, false, true, enabled, false, null, null, null, 0,
            oh0.M(-1146454861, b6(current, 10.toByte()), composer), composer,
            ((dirty shl 3) and 0x70) or 0x6000 or ((dirty shl 12) and 0x70000), 48, 1996
        )
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = of2(onClick, enabled, changed, 0.toByte())
    }
}

fun SkippableItem(provider: cd2, stateHolder: Any?, index: Int, key: Any?, composer: oq1, changed: Int) {
    composer.f0(1439843069)
    val dirty = (if (composer.f(provider)) 4 else 2) or changed or (if (composer.f(stateHolder)) 32 else 16) or
        (if (composer.d(index)) 256 else 128) or (if (composer.f(key)) 2048 else 1024)
    // The content is skipped only when all four slots report unchanged. Otherwise it is handed to
    // the holder's b under the given key.
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        (stateHolder as qy3).b(key, oh0.M(980966366, u7(provider, index, key, 13.toByte()), composer), composer, 48)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = id(provider, stateHolder, index, key, changed)
    }
}
