// widgets: AgendaUiUtils companion members (unnamed/AgendaUiUtils.kt), moved verbatim: nothing in the build calls them (live: the agenda widget content and its pieces, agendaIcon, the effect helpers, checkPermissionGranted, createCoroutineScope); most need names that exist nowhere (copies of Compose/Glance/material internals of other versions).
        const val NONE = 0

        @JvmField
        var arrowDropDownIcon: ah1? = null

        @JvmField
        var cachedIcon: ah1? = null

        @JvmField
        val shapeSmall = pn(3)

        @JvmField
        val shapeMedium = pn(2)

        @JvmField
        val shapeLarge = qn(1)

        @JvmField
        val shapeExtraLarge = qn(0)

        @JvmField
        val typographyScale = TypographyScale(29)

        @JvmField
        val spacingSmall = sn(1)

        @JvmField
        val spacingLarge = sn(0)

        @JvmField
        val agendaRangeKey = et2("agenda_range")

        @JvmField
        val agendaPastDisplayKey = et2("agenda_past_display")

        @JvmField
        val agendaShowTodayKey = et2("agenda_show_today")

        /**
         * Each f80 here pairs a fixed integer, the same one spelled in the field name, with false
         * and a value from a small factory call; nothing in this companion reads that integer, so
         * renaming a field leaves it unchanged.
         */
        @JvmField
        val lambdaMinus1131826196 = f80(-1131826196, false, gq(10, 0.toByte()))

        @JvmField
        val lambda88774547 = f80(88774547, false, vm(18))

        @JvmField
        val lambdaMinus1828929711 = f80(-1828929711, false, g80(5))

        @JvmField
        val lambdaMinus132464993 = f80(-132464993, false, g80(6))

        @JvmField
        val lambdaMinus448581148 = f80(-448581148, false, k80(6))

        @JvmField
        val lambda148589188 = f80(148589188, false, j80(6))

        @JvmField
        val lambdaMinus1838283788 = f80(-1838283788, false, j80(7))

        @JvmField
        val lambda1397531467 = f80(1397531467, false, j80(8))

        @JvmField
        val lambda35397387 = f80(35397387, false, k80(22))

        @JvmField
        val lambdaMinus1929554618 = f80(-1929554618, false, k80(23))

        @JvmField
        val lambda170574525 = f80(170574525, false, k80(24))

        @JvmField
        val lambda698758258 = f80(698758258, false, k80(25))

        @JvmField
        val lambdaMinus2126521451 = f80(-2126521451, false, k80(26))

        @JvmField
        val lambda154530777 = f80(154530777, false, k80(27))

        @JvmField
        val lambda2042149671 = f80(2042149671, false, k80(28))

        @JvmField
        val lambda641200809 = f80(641200809, false, l80(27))

        @JvmStatic
        fun getArrowDropDownIcon(): ah1 {
            // Early return: after the first call, every caller gets the one vector cached in
            // arrowDropDownIcon, and setting that field to null makes the next call rebuild it.
            arrowDropDownIcon?.let { return it }
            val zg = zg1("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = g54.a
            val blackSolidColor = y50.b
            val pk = pk3(blackSolidColor)
            // The path entries are collected in order and handed with the solid brush to zg1.a,
            // and zg.b() then produces the value that is cached and returned.
            val arrayList = ArrayList<Any>(32)
            arrayList.add(wn2(7.0f, 10.0f))
            arrayList.add(do2(5.0f, 5.0f))
            arrayList.add(do2(5.0f, -5.0f))
            arrayList.add(sn2.c)
            zg1.a(zg, arrayList, pk)
            arrowDropDownIcon = zg.b()
            return arrowDropDownIcon!!
        }

        @JvmField
        val rgbToXyzMatrix = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField
        val xyzToRgbMatrix = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * Scales the x, y and z that lstarToArgb produces; the middle factor of 100 keeps Y on the
         * same 0..100 scale that linearizeChannel and argbToLstar use.
         */
        @JvmField
        val whitePointD65 = floatArrayOf(95.047f, 100.0f, 108.883f)

        /**
         * Only row 1 is read here. Its weights 0.2126, 0.7152 and 0.0722 sum to 1, so an all-white
         * input gives Y of 100 in argbToLstar and an all-black one gives 0.
         */
        @JvmField
        val linearRgbToXyzMatrix = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        /**
         * A plain Any, so under equals it matches only itself.
         */
        @JvmField
        val emptyStateHolder = Any()

        @JvmField
        val sharedState = pp0()

        @JvmField
        val noOwnerSymbol = zu0("NO_OWNER", 4)

        /**
         * Returns a ColorStateList for resId in three stages: a cache keyed by resources and
         * theme, then inflating the XML here, then Resources.getColorStateList. Only lists
         * inflated here are stored in the cache. A framework result is returned without caching,
         * so the same id takes the framework path again on the next call.
         */
        @JvmStatic
        fun getColorStateList(context: Context, resId: Int): ColorStateList? {
            val resources = context.resources
            val theme = context.theme
            val cacheKey = i03(resources, theme)
            // The lookup and the insert further down both run under the j03.c lock, so they cannot
            // interleave on the WeakHashMap or its SparseArrays.
            var colorStateListInflateColorStateList: ColorStateList? = synchronized(j03.c) {
                val sparseArray = j03.b[cacheKey] as SparseArray<h03>?
                if (sparseArray != null && sparseArray.size() > 0) {
                    val entry = sparseArray[resId]
                    if (entry != null) {
                        // An entry counts only while both its configuration and its theme still
                        // match. Its c is compared with 0 when there is no theme and with
                        // theme.hashCode() otherwise, so a configuration change such as a rotation
                        // fails this test.
                        if (entry.b == resources.configuration &&
                            (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())
                        ) {
                            return@synchronized entry.a
                        }
                        // A stale entry is dropped at once, so the value inflated next can be
                        // appended in its place.
                        sparseArray.remove(resId)
                    }
                }
                null
            }
            if (colorStateListInflateColorStateList != null) {
                return colorStateListInflateColorStateList
            }
            // One TypedValue is kept per thread and reused, so concurrent callers never share an
            // instance; a thread creates its own the first time it reaches this point.
            val typedValueHolder = j03.a as ThreadLocal<TypedValue?>
            var typedValue = typedValueHolder.get()
            if (typedValue == null) {
                typedValue = TypedValue()
                typedValueHolder.set(typedValue)
            }
            // resolveRefs is true, so a reference to another resource is followed and type
            // describes the final value.
            resources.getValue(resId, typedValue, true)
            val type = typedValue.type
            // TypedValue types 28 through 31 are the color-int range (TYPE_FIRST_COLOR_INT to
            // TYPE_LAST_COLOR_INT). A plain color has no XML to parse, so it skips inflation and
            // goes to the framework call.
            if (type in 28..31) {
                colorStateListInflateColorStateList = null
            } else {
                val xml = resources.getXml(resId)
                try {
                    // Any exception from k60.a is logged and leaves the result null. That sends
                    // the id to the framework call instead of failing.
                    colorStateListInflateColorStateList = k60.a(resources, xml, theme)
                } catch (exception: Exception) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", exception)
                }
            }
            if (colorStateListInflateColorStateList != null) {
                // Only a list inflated here reaches this insert. Its entry records the
                // configuration read through cacheKey.a and the theme, the same two values the
                // lookup above checks.
                synchronized(j03.c) {
                    val weakHashMap = j03.b as WeakHashMap<i03, SparseArray<h03>>
                    var sparseArray2 = weakHashMap[cacheKey]
                    if (sparseArray2 == null) {
                        sparseArray2 = SparseArray()
                        weakHashMap[cacheKey] = sparseArray2
                    }
                    sparseArray2.append(resId, h03(colorStateListInflateColorStateList, cacheKey.a.configuration, theme))
                }
            } else {
                colorStateListInflateColorStateList = resources.getColorStateList(resId, theme)
            }
            return colorStateListInflateColorStateList
        }

        /**
         * Inputs below 1 return opaque black (0xFF000000, written as -16777216) and inputs above
         * 99 return opaque white (-1). Between them, fy = (L* + 16) / 116 is cubed for x, y and z,
         * with a linear branch for dark values; the results are scaled by the D65 white point.
         */
        @JvmStatic
        fun lstarToArgb(lstar: Float): Int {
            if (lstar < 1.0f) {
                return -16777216
            }
            if (lstar > 99.0f) {
                return -1
            }
            // Example: L* 50 gives fy 0.5690 and a cube of 0.1842. Because 50 > 8 and 0.1842 >
            // 0.008856, x, y and z are all 0.1842, and o60.a receives 17.51, 18.42 and 20.06.
            val fy = (lstar + 16.0f) / 116.0f
            // The L* 8 test for y and the cube test for x and z fall on the same side, since
            // (24/116)^3 is 0.008856. For example, L* 5 gives 5 / 903.2963 = 0.00554 for all
            // three.
            val y = if (lstar > 8.0f) (fy * fy * fy) else (lstar / 903.2963f)
            val cube = fy * fy * fy
            val aboveEpsilon = cube > 0.008856452f
            val x = if (aboveEpsilon) cube else (((fy * 116.0f) - 16.0f) / 903.2963f)
            val z = if (aboveEpsilon) cube else (((fy * 116.0f) - 16.0f) / 903.2963f)
            val whitePoint = whitePointD65
            return o60.a(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2])
        }

        /**
         * Alpha is ignored. Each channel is linearized to 0..100, and Y is the row-1 weighted sum
         * divided by 100, so Y lies in 0..1 before the cube root.
         */
        @JvmStatic
        fun argbToLstar(argb: Int): Float {
            val red = linearizeChannel(Color.red(argb))
            val green = linearizeChannel(Color.green(argb))
            val blue = linearizeChannel(Color.blue(argb))
            val row = linearRgbToXyzMatrix[1]
            // Example: white 0xFFFFFFFF linearizes to 100 per channel, so y is 1.0 and the result
            // is 116 * 1 - 16 = 100. Black gives y 0 and returns 0 from the linear branch.
            val y = ((blue * row[2]) + ((green * row[1]) + (red * row[0]))) / 100.0f
            // At or below the CIE epsilon 0.008856 the cube root is replaced by the linear kappa
            // slope, the same split lstarToArgb uses.
            if (y <= 0.008856452f) {
                return y * 903.2963f
            }
            return (((Math.cbrt(y.toDouble()).toFloat() * 116.0f) - 16.0f))
        }

        // Relative luminance Y (0..100) of L* = 50
        @JvmStatic
        fun midToneY(): Float =
            Math.pow(0.5689655172413793, 3.0).toFloat() * 100.0f

        @JvmStatic
        fun createStateHolder(state: ps1, scope: wt, options: wk2): f52 = ls1(state, scope, options)

        /**
         * Applies the sRGB transfer curve to an 8-bit channel and scales the result to 0..100;
         * values up to 0.04045 use the linear segment. Examples: 10 gives 0.0392 / 12.92 * 100 =
         * 0.30, 128 gives ((0.502 + 0.055) / 1.055)^2.4 * 100, about 21.6, and 255 gives 100.
         */
        @JvmStatic
        fun linearizeChannel(channel: Int): Float {
            val f = channel.toFloat() / 255.0f
            if (f <= 0.04045f) {
                return (100.0f * (f / 12.92f))
            }
            return (100.0f * Math.pow((((f + 0.055f) / 1.055f).toDouble()), 2.4000000953674316).toFloat())
        }

        /**
         * When used as a query projection, the order of this array fixes the cursor column
         * indexes, so inserting or reordering a name shifts every later column for readers that go
         * by position. begin, end and event_id are CalendarContract.Instances column names.
         */
        @JvmField
        val calendarEventProjection = arrayOf(
            "_id", "event_id", "calendar_id", "title", "begin", "end", "allDay",
            "eventColor", "calendar_color", "eventLocation", "selfAttendeeStatus"
        )

        /**
         * dtstart, dtend, duration, rrule and rdate are CalendarContract.Events columns. The same
         * index rule applies when this array is used as a projection.
         */
        @JvmField
        val instanceEventProjection = arrayOf(
            "_id", "calendar_id", "title", "dtstart", "dtend", "duration", "allDay",
            "eventColor", "calendar_color", "eventLocation", "rrule", "rdate",
            "description", "selfAttendeeStatus"
        )

        /**
         * Half the leftover space (totalSize minus the sum of sizes) is the first position, and
         * each later position adds the previous size. Example: total 100 with sizes [20, 30] gives
         * [25, 45]. Positions accumulate as floats and each is rounded on its own, so rounding
         * error does not build up.
         */
        @JvmStatic
        fun arrangeCenter(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
            var index = 0
            var sum = 0
            for (size in sizes) {
                sum = (sum + size)
            }
            // When the sizes exceed totalSize the start goes negative and the block spills equally
            // off both ends; for example, total 40 with sizes [20, 30] gives [-5, 15].
            var position = ((totalSize - sum) / 2.0f)
            if (!reverseInput) {
                val count = sizes.size
                var outIndex = 0
                while (index < count) {
                    val size = sizes[index]
                    index++
                    outPositions[outIndex] = Math.round(position)
                    position += size.toFloat()
                    outIndex++
                }
            } else {
                // Reverse mode walks from the last index but writes each item's own slot, so the
                // last item gets the smallest position; [20, 30] in 100 gives [55, 25].
                for (reversedIndex in sizes.indices.reversed()) {
                    val size = sizes[reversedIndex]
                    outPositions[reversedIndex] = Math.round(position)
                    position += size.toFloat()
                }
            }
        }

        /**
         * Pins the first item to 0 and the last item to the end, and splits the leftover evenly
         * between neighbours. Example: total 100 with sizes [20, 30] gives a gap of 50 and
         * positions [0, 70]; reversed, it gives [80, 0].
         */
        @JvmStatic
        fun arrangeSpaceBetween(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
            if (!sizes.isNotEmpty()) return
            var index = 0
            var sum = 0
            for (size in sizes) {
                sum = (sum + size)
            }
            // max(size - 1, 1) keeps a single item from dividing by zero, so the whole leftover
            // becomes one gap.
            val gap = (totalSize - sum).toFloat() / Math.max(sizes.size - 1, 1)
            // A lone item sits at 0 normally but at the gap when reversed, which puts it at the
            // far end: total 100 with size 20 gives 80.
            var position = if (reverseInput && sizes.size == 1) gap else 0.0f
            if (!reverseInput) {
                val count = sizes.size
                var outIndex = 0
                while (index < count) {
                    val size = sizes[index]
                    index++
                    outPositions[outIndex] = Math.round(position)
                    position += size + gap
                    outIndex++
                }
            } else {
                for (reversedIndex in sizes.indices.reversed()) {
                    val size = sizes[reversedIndex]
                    outPositions[reversedIndex] = Math.round(position)
                    position += size + gap
                }
            }
        }

        /**
         * Leaves equal gaps before, between and after the items, each leftover / (n + 1). Example:
         * total 100 with sizes [20, 30] gives a gap of 16.67 and positions [17, 53]; reversed, it
         * gives [63, 17].
         */
        @JvmStatic
        fun arrangeSpaceEvenly(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
            var index = 0
            var sum = 0
            for (size in sizes) {
                sum = (sum + size)
            }
            // There is no empty check here: with no sizes the gap is the whole totalSize, and
            // neither loop writes anything.
            val gap = (totalSize - sum).toFloat() / (sizes.size + 1)
            if (!reverseInput) {
                val length = sizes.size
                var outIndex = 0
                var position = gap
                while (index < length) {
                    val size = sizes[index]
                    outPositions[outIndex] = Math.round(position)
                    position += size + gap
                    index++
                    outIndex++
                }
            } else {
                var position = gap
                for (reversedIndex in sizes.indices.reversed()) {
                    val size = sizes[reversedIndex]
                    outPositions[reversedIndex] = Math.round(position)
                    position += size + gap
                }
            }
        }

        /**
         * Three cases for indication. An IndicationNodeFactory or null goes straight into one qy3
         * element. Any other indication is kept out of qy3, which then receives null, and is
         * applied through ji1.a when an interaction source exists, or through px.o with ry3 when
         * none does. Every case ends by appending to the caller's modifier with d.
         */
        @JvmStatic
        fun toggleable(
            modifier: f52,
            checked: Boolean,
            interactionSource: ac2?,
            indication: u13?,
            enabled: Boolean,
            role: w13?,
            onValueChange: ba1
        ): f52 {
            val element: f52
            if (indication is androidx.compose.foundation.IndicationNodeFactory) {
                element = qy3(checked, interactionSource, indication, enabled, role, onValueChange)
            } else if (indication == null) {
                element = qy3(checked, interactionSource, null, enabled, role, onValueChange)
            } else {
                val companion = c52.a
                element = if (interactionSource != null) {
                    ji1.a(companion, interactionSource, indication)
                        .d(qy3(checked, interactionSource, null, enabled, role, onValueChange))
                } else {
                    // Without an interaction source the whole element, indication included, comes
                    // from ry3, so no interaction source is passed anywhere.
                    px.o(companion, ry3(indication, checked, enabled, role, onValueChange))
                }
            }
            return modifier.d(element)
        }

        /**
         * Uses the same three-way split as toggleable, but d14 always receives null for the
         * interaction source. The result starts from c52.a rather than a caller's modifier, so
         * callers chain it onto their own.
         */
        @JvmStatic
        fun triStateToggleable(state: uy3, indication: u13?, enabled: Boolean, role: w13?, onClick: q91): f52 {
            if (indication is androidx.compose.foundation.IndicationNodeFactory) {
                return d14(state, null, indication, enabled, role, onClick)
            }
            if (indication == null) {
                return d14(state, null, null, enabled, role, onClick)
            }
            val element = sy3(indication, state, enabled, role, onClick)
            return px.o(c52.a, element)
        }

        /**
         * Each parameter owns a 3-bit slot in dirty: onClick uses bits 1-3, content bits 4-6 and
         * modifier bits 7-9. A slot the caller left at 0 is filled with 4 when composer.h or
         * composer.f returns true and with 2 otherwise; a slot the caller already set is kept.
         */
        @JvmStatic
        fun permissionDeniedItem(onClick: q91, content: fa1, modifier: f52, composer: xa1, changed: Int) {
            composer.Z(712898462)
            var dirty = if ((changed and 6) == 0) (if (composer.h(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            // The 0x93 mask keeps bit 0 and the low bit of each slot. The masked value equals 146
            // (0x92) only when all three slots hold 2 and bit 0 is clear, and that case, subject
            // to composer.N, leads to composer.Q() instead of the body.
            if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                val context = composer.j(fb.b) as Context
                // The flag word keeps the modifier slot in place (dirty and 0x380) and moves the
                // content slot from bits 4-6 to bits 10-12 (shl 6 and 0x1c00), ORed with a fixed
                // 0x6000036. permissionRationaleCard builds its flags the same way but passes
                // 32.0f and 208 where this passes 0.0f and 240.
                n52.e(
                    og1.r, ze4.B(108117167, f5(21, context, onClick), composer), modifier, content, null, 0.0f, 0.0f,
                    false, og1.u, composer, (dirty and 0x380) or 0x6000036 or ((dirty shl 6) and 0x1c00), 240
                )
            } else {
                composer.Q()
            }
            // The arguments are stored on the scope only when composer.r() returns one. The
            // trailing 0 here, against 1 in permissionRationaleCard, is the only difference
            // between the two to2 calls.
            val scope = composer.r()
            if (scope != null) {
                scope.d = to2(onClick, content, modifier, changed, 0)
            }
        }

        /**
         * Resolves a yo2 view model and reads uiState through kx.n on its b field. It then builds
         * a RequestMultiplePermissions launcher and an effect keyed on onGranted and uiState.
         * Finally it shows permissionRationaleCard for wo2, permissionDeniedItem for uo2 and
         * nothing for vo2; any other state type throws the value from jo1.g.
         */
        @JvmStatic
        fun calendarPermissionGate(
            onGranted: q91,
            modifier: f52,
            content: fa1,
            viewModel: yo2?,
            composer: xa1,
            changed: Int
        ) {
            composer.Z(1739377388)
            var dirty = if ((changed and 6) == 0) (if (composer.h(onGranted)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(content)) 256 else 128)
            }
            // The viewModel slot (bits 10-12) is never checked against the composer; it is forced
            // to 0x400. The skip test masks with 0x493 against 1170 (0x492), so that slot always
            // passes and skipping depends on the other three slots.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or 0x400
            }
            val resolvedViewModel: yo2?
            if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.S()
                val finalDirty: Int
                // When bit 0 of changed is set and composer.x() is false, the caller's viewModel
                // is used as given. Otherwise one is obtained from the owner that kz1.a returns; a
                // null owner is reported through an.h, and the method returns before any scope is
                // stored.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.Q()
                    finalDirty = dirty and 0x1c00.inv()
                    resolvedViewModel = viewModel
                } else {
                    val owner = kz1.a(composer)
                    if (owner == null) {
                        an.h("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        return
                    }
                    val factory = kx.P(c92.A(owner), composer)
                    val extras = c92.z(owner)
                    resolvedViewModel = w82.R(mx2.a(yo2::class.java), owner, null, factory, extras, composer) as yo2
                    // Both branches clear bits 10-12 (0x1c00), so the flag math below never
                    // forwards the viewModel slot.
                    finalDirty = dirty and 0x1c00.inv()
                }
                composer.q()
                val uiState = kx.n(resolvedViewModel!!.b, composer)
                val contract = androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
                val viewModelChanged = composer.h(resolvedViewModel)
                var onResult = composer.K()
                val empty = k90.a
                // Every cached callback here follows this pattern: composer.K() yields the stored
                // value, k90.a marks an empty slot, and a new value is built and passed to
                // composer.h0 when the slot is empty or a key changed. Here the key is the view
                // model, so a different view model gets a new result callback.
                if (viewModelChanged || onResult === empty) {
                    onResult = jd1(17, resolvedViewModel)
                    composer.h0(onResult)
                }
                val launcher = cx3.N(contract, onResult as ba1, composer, 0)
                val value = uiState.value as xo2
                // (finalDirty and 0xe) == 4 holds when onGranted's slot is 4. Either that or
                // composer.f(uiState) causes a new vy0 to be built.
                val effectKeysChanged = ((finalDirty and 0xe) == 4) or composer.f(uiState)
                var effect = composer.K()
                if (effectKeysChanged || effect === empty) {
                    effect = vy0(onGranted, uiState, null, 1)
                    composer.h0(effect)
                }
                launchedEffect(effect as fa1, composer, value)
                // The state is read again for the branch. Each branch opens composer.X with its
                // own key and closes with composer.p(false) before leaving.
                val current = uiState.value as xo2
                if (current is wo2) {
                    composer.X(799420876)
                    val launcherChanged = composer.h(launcher)
                    var onRequest = composer.K()
                    if (launcherChanged || onRequest === empty) {
                        onRequest = sm(launcher, 8)
                        composer.h0(onRequest)
                    }
                    // The flag word reorders slots to match the callee's parameters: modifier
                    // moves from bits 4-6 to 7-9 and content from 7-9 to 4-6. The onClick slot
                    // stays 0, so the callee fills it itself.
                    permissionRationaleCard(
                        onRequest as q91, content, modifier, composer,
                        ((finalDirty shl 3) and 0x380) or ((finalDirty shr 3) and 0x70)
                    )
                    composer.p(false)
                } else if (current is uo2) {
                    composer.X(799427335)
                    // Both the view model and the launcher are keys because ly0 is built from
                    // both.
                    val keysChanged = composer.h(resolvedViewModel) or composer.h(launcher)
                    var onOpen = composer.K()
                    if (keysChanged || onOpen === empty) {
                        onOpen = ly0(24, resolvedViewModel, launcher)
                        composer.h0(onOpen)
                    }
                    permissionDeniedItem(
                        onOpen as q91, content, modifier, composer,
                        ((finalDirty shl 3) and 0x380) or ((finalDirty shr 3) and 0x70)
                    )
                    composer.p(false)
                } else {
                    if (current !is vo2) {
                        throw jo1.g(799419504, composer, false)
                    }
                    composer.X(-987302499)
                    composer.p(false)
                }
            } else {
                composer.Q()
                resolvedViewModel = viewModel
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = u7(changed, 4, onGranted, modifier, content, resolvedViewModel)
            }
        }

        /**
         * Uses the same parameter slots, skip test and flag layout as permissionDeniedItem.
         * onClick goes into zp0, and no Context is read.
         */
        @JvmStatic
        fun permissionRationaleCard(onClick: q91, content: fa1, modifier: f52, composer: xa1, changed: Int) {
            composer.Z(1515227614)
            var dirty = if ((changed and 6) == 0) (if (composer.h(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                n52.e(
                    og1.o, ze4.B(1863474989, zp0(1, onClick), composer), modifier, content, null, 32.0f, 0.0f,
                    false, og1.q, composer, (dirty and 0x380) or 0x6000036 or ((dirty shl 6) and 0x1c00), 208
                )
            } else {
                composer.Q()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = to2(onClick, content, modifier, changed, 1)
            }
        }

        /**
         * effect is not invoked here; it is wrapped in a lambda that is handed to recordSideEffect
         * on the composer.
         */
        @JvmStatic
        fun recordSideEffect(effect: q91, composer: xa1) {
            val changeList = composer
            changeList.recordSideEffect { effect.invoke() }
        }

        /**
         * defaults marks omitted arguments: bit 2 (4) for modifier and bit 4 (0x10) for enabled.
         * On the path that does not take the bit-0 shortcut, an omitted modifier becomes c52.a and
         * an omitted enabled becomes true. The colors argument is not read on that path; colors
         * come from the colorScheme.j0 cache instead.
         */
        @JvmStatic
        fun switchControl(
            checked: Boolean,
            onCheckedChange: ba1?,
            modifier: f52?,
            enabled: Boolean,
            colors: pp3?,
            composer: xa1,
            changed: Int,
            defaults: Int
        ) {
            composer.Z(-263339167)
            var dirty = if ((changed and 6) == 0) (if (composer.g(checked)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onCheckedChange)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var resolvedModifier: f52?
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                resolvedModifier = modifier
            } else if ((changed and 0x180) == 0) {
                resolvedModifier = modifier
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            } else {
                resolvedModifier = modifier
            }
            // Bits 10-12 are always set with 0xc00. No parameter is read for that slot here, and
            // the slot is later shifted onto switchImpl's slot 4.
            var dirty2 = dirty or 0xc00
            val enabledDefault = defaults and 0x10
            if (enabledDefault != 0) {
                // An omitted enabled sets 0x6c00: the fixed 0xc00 plus 0x6000 for the enabled slot
                // at bits 13-15.
                dirty2 = dirty or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.g(enabled)) 16384 else 8192)
            }
            // The colors slot (bits 16-18) gets 0x10000 when the caller left it unset, and
            // 0x180000 fills bits 19-21. The 0x92493 mask against 599186 (0x92492) then tests bit
            // 0 plus the low bit of all seven slots.
            val dirty3 = (if ((0x30000 and changed) == 0) dirty2 or 0x10000 else dirty2) or 0x180000
            var defaultEnabled = true
            var resolvedEnabled = enabled
            val resolvedColors: pp3?
            if (composer.N(dirty3 and 1, (0x92493 and dirty3) != 599186)) {
                composer.S()
                var toggleModifier: f52 = c52.a
                val finalDirty: Int
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.Q()
                    resolvedColors = colors
                    finalDirty = dirty3 and 0x70000.inv()
                } else {
                    if (modifierDefault != 0) {
                        resolvedModifier = toggleModifier
                    }
                    if (enabledDefault == 0) {
                        defaultEnabled = resolvedEnabled
                    }
                    val colorScheme = callComposable(composer) { androidx.compose.material3.MaterialTheme.colorScheme }
                    // j0 on the scheme acts as a cache. The first call for a scheme builds the 16
                    // colors and stores them there, later calls reuse them, and a different scheme
                    // object starts empty.
                    var cachedColors = colorScheme.j0
                    val surface = colorScheme.p
                    if (cachedColors == null) {
                        val transparent = y50.f
                        // Entries 9, 10 and 12 to 16 are each a scheme color passed with 1.0, 0.12
                        // or 0.38 to y50.b and then combined with surface through lw.B. Entries 3
                        // and 11 are transparent.
                        cachedColors = pp3(
                            g60.d(colorScheme, 9), g60.d(colorScheme, 25), transparent, g60.d(colorScheme, 10),
                            g60.d(colorScheme, 23), g60.d(colorScheme, 38), g60.d(colorScheme, 23), g60.d(colorScheme, 38),
                            lw.B(y50.b(1.0f, g60.d(colorScheme, 34)), surface),
                            lw.B(y50.b(0.12f, g60.d(colorScheme, 17)), surface), transparent,
                            lw.B(y50.b(0.38f, g60.d(colorScheme, 17)), surface),
                            lw.B(y50.b(0.38f, g60.d(colorScheme, 17)), surface),
                            lw.B(y50.b(0.12f, g60.d(colorScheme, 38)), surface),
                            lw.B(y50.b(0.12f, g60.d(colorScheme, 17)), surface),
                            lw.B(y50.b(0.38f, g60.d(colorScheme, 38)), surface)
                        )
                        colorScheme.j0 = cachedColors
                    }
                    resolvedColors = cachedColors
                    finalDirty = dirty3 and 0x70000.inv()
                    resolvedEnabled = defaultEnabled
                }
                composer.q()
                composer.X(1768510810)
                var source = composer.K()
                // One ac2 is built when the slot holds k90.a and is handed to composer.h0. The
                // same object then goes to both toggleable and switchImpl.
                if (source === k90.a) {
                    source = ac2()
                    composer.h0(source)
                }
                val interactionSource = source as ac2
                composer.p(false)
                // With no onCheckedChange, toggleModifier stays c52.a, so nothing toggleable is
                // attached.
                if (onCheckedChange != null) {
                    ml1.a
                    val role = ml1.a
                    toggleModifier = toggleable(z42.a, checked, interactionSource, null, resolvedEnabled, role, onCheckedChange)
                }
                val sizedModifier = bi3.i(bi3.s(resolvedModifier!!.d(toggleModifier), 2), 52.0f, 32.0f)
                val thumbShape = sf3.b(6, composer)
                val shifted = finalDirty shl 3
                // Flags for switchImpl: checked moves from bits 1-3 to 4-6, enabled from bits
                // 13-15 to 7-9, and the fixed bits 10-12 to 13-15, the slot switchImpl fills from
                // composer.h(null).
                switchImpl(
                    sizedModifier, checked, resolvedEnabled, resolvedColors!!, interactionSource, thumbShape, composer,
                    ((finalDirty shr 6) and 0x380) or (shifted and 0x70) or (shifted and 0xe000)
                )
            } else {
                composer.Q()
                resolvedColors = colors
            }
            val scope = composer.r()
            if (scope != null) {
                // u72 receives the resolved modifier, enabled and colors rather than the raw
                // arguments.
                scope.d = u72(checked, onCheckedChange, resolvedModifier, resolvedEnabled, resolvedColors, changed, defaults)
            }
        }

        /**
         * Picks track, thumb and border colors from colors by enabled and checked, then emits two
         * nodes, the track and then the thumb, through the same setup sequence.
         */
        @JvmStatic
        fun switchImpl(
            modifier: f52,
            checked: Boolean,
            enabled: Boolean,
            colors: pp3,
            interactionSource: ac2,
            thumbShape: of3,
            composer: xa1,
            changed: Int
        ) {
            composer.Z(-670917213)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(checked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(colors)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(null)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.f(interactionSource)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.f(thumbShape)) 1048576 else 524288)
            }
            if (composer.N(dirty and 1, (0x92493 and dirty) != 599186)) {
                // Each of the three lookups picks one of four fields in the same order: enabled
                // and checked, enabled only, checked only, neither. For example, an enabled
                // unchecked switch uses f for the track, e for the thumb and g for the border.
                val trackColor = if (enabled) (if (checked) colors.b else colors.f) else (if (checked) colors.j else colors.n)
                val thumbColor = if (enabled) (if (checked) colors.a else colors.e) else (if (checked) colors.i else colors.m)
                val trackShape = sf3.b(6, composer)
                val rippleLocal = g13.a
                composer.j(rippleLocal) as v13
                val borderColor = if (enabled) (if (checked) colors.c else colors.g) else (if (checked) colors.k else colors.o)
                val border = pk3(borderColor)
                val trackModifier = q22.i(modifier.d(zs(2.0f, border, trackShape)), trackColor, trackShape).d(c52.a)
                val trackPolicy = ot.d(a8.g, false)
                val trackHash = composer.T.hashCode()
                val trackLocals = composer.l()
                val trackMaterialized = px.z(composer, trackModifier)
                composer.b0()
                // The node setup order is fixed. First the ot.d policy, the composer hash, the
                // composer.l() locals and the materialized modifier are read. Then
                // composer.k(yp1.V) runs when composer.S is true, or composer.k0() when it is not.
                // Finally the four values are written through b52.Z with a8.E, a8.D, a8.F and
                // a8.C.
                val inserting = composer.S
                val nodeFactory = yp1.V
                if (inserting) {
                    composer.k(nodeFactory)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = a8.E
                b52.Z(setMeasurePolicy, composer, trackPolicy)
                val setLocals = a8.D
                b52.Z(setLocals, composer, trackLocals)
                val setHash = a8.F
                b52.Z(setHash, composer, trackHash)
                b52.R(composer)
                val setModifier = a8.C
                b52.Z(setModifier, composer, trackMaterialized)
                // The thumb starts from a8.y with a8.j and gets a qv3 built from
                // interactionSource, checked and y52.J(1, composer). The later ji1.a call uses the
                // same interactionSource with g13.a(false, 20.0f, ...).
                val thumbModifier = a8.y.k(a8.j).d(qv3(interactionSource, checked, y52.J(1, composer)))
                composer.j(rippleLocal) as v13
                val thumb = q22.i(ji1.a(thumbModifier, interactionSource, g13.a(false, 20.0f, 0L, null, 220)), thumbColor, thumbShape)
                val thumbPolicy = ot.d(a8.k, false)
                val thumbHash = composer.T.hashCode()
                val thumbLocals = composer.l()
                val thumbMaterialized = px.z(composer, thumb)
                composer.b0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.k0()
                }
                b52.Z(setMeasurePolicy, composer, thumbPolicy)
                b52.Z(setLocals, composer, thumbLocals)
                // For the thumb, the hash is written through ok2.v rather than through b52.Z
                // followed by b52.R as for the track.
                ok2.v(thumbHash, composer, setHash, composer)
                b52.Z(setModifier, composer, thumbMaterialized)
                composer.X(1236071411)
                composer.p(false)
                composer.p(true)
                composer.p(true)
            } else {
                composer.Q()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = vp2(modifier, checked, enabled, colors, interactionSource, thumbShape, changed)
            }
        }

        /**
         * Adds an action only when q22.e(node) is true and the node's d.f holds a y0 under h93.i.
         * The action uses the platform id accessibilityActionSetProgress with that y0's a as its
         * label; otherwise info is left unchanged.
         */
        @JvmStatic
        fun addSetProgressAction(info: q1, node: q93) {
            if (q22.e(node)) {
                val config = node.d
                val key = h93.i
                val action = config.f.g(key) as y0?
                if (action != null) {
                    info.a(l1(null, android.R.id.accessibilityActionSetProgress, action.a, null))
                }
            }
        }

        @JvmStatic
        fun findHintParent(info: EditorInfo, inputConnection: InputConnection?, textView: TextView) {
            if (inputConnection != null && info.hintText == null) {
                var parent: ViewParent? = textView.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        // Deletes children first; a plain file counts as deleted whatever delete() returns
        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            if (file.isDirectory) {
                // listFiles() returns null on an I/O error or when the directory cannot be listed.
                // In that case false is returned and nothing inside is touched.
                val files = file.listFiles() ?: return false
                var allDeleted = true
                for (child in files) {
                    // The recursive call is written before && so it runs for every child even
                    // after an earlier failure. With allDeleted first, the first false would skip
                    // all remaining children.
                    allDeleted = deleteRecursively(child) && allDeleted
                }
                return allDeleted
            }
            file.delete()
            return true
        }

        /**
         * Draws each entry of paragraph.h in order with the same brush, alpha, shadow, decoration
         * and style. After each entry, canvas.g is called with 0 and that entry's a.f before the
         * next entry draws. An empty list draws nothing.
         */
        @JvmStatic
        fun drawItems(paragraph: lb2, canvas: r10, brush: lu, alpha: Float, shadow: lf3, decoration: as3, drawStyle: gs0) {
            val paragraphs = paragraph.h
            val size = paragraphs.size
            for (i in 0 until size) {
                val info = paragraphs[i] as mm2
                info.a.h(canvas, brush, alpha, shadow, decoration, drawStyle)
                canvas.g(0.0f, info.a.f)
            }
        }

        @JvmStatic
        fun applyModifierWith(modifier: f52, element: i61): f52 = modifier.d(j61(element))

        @JvmField
        val versionBytes15 = byteArrayOf(48, 49, 53, 0)

        @JvmField
        val versionBytes10 = byteArrayOf(48, 49, 48, 0)

        @JvmField
        val versionBytes009 = byteArrayOf(48, 48, 57, 0)

        @JvmField
        val versionBytes005 = byteArrayOf(48, 48, 53, 0)

        @JvmField
        val versionBytes001 = byteArrayOf(48, 48, 49, 0)

        /**
         * Holds the same bytes as versionBytes001 but is a separate array, so an identity check
         * tells the two apart while contentEquals does not.
         */
        @JvmField
        val versionBytes001Alt = byteArrayOf(48, 48, 49, 0)

        @JvmField
        val versionBytes002 = byteArrayOf(48, 48, 50, 0)

        @JvmField
        val emptyEventsProvider = tf3(1)

        @JvmField
        val defaultSpacingProvider = qj3(0)
