// tasks: members of UiUtils.kt's object that nothing in the build calls and that need names existing nowhere (copied Compose/SQLite/text-layout internals and composables of another version); moved verbatim, they wait here.

    @JvmStatic
    fun DateRangeLabel(ce: CalendarFieldHolder, composer: oq1, i: Int) {
        composer.f0(-1924842655)
        // The bits masked by 6 are the caller's flags for ce. When both are clear, the method sets
        // them itself: 4 if composer.f(ce) returns true, 2 otherwise. The other bits of i are
        // kept.
        val i1 = if ((i and 6) == 0) {
            (if (composer.f(ce)) 4 else 2) or i
        } else {
            i
        }
        if (composer.T(i1 and 1, (i1 and 3) != 2)) {
            val value = ce.entry
            var state = composer.Q()
            // A new holder from StateLambdas(ce, 3) is stored through composer.n0 when the ce
            // flags equal 4 or the slot still holds the cj0.a sentinel. Otherwise the holder
            // stored earlier is reused.
            if ((i1 and 14) == 4 || state === cj0.a) {
                state = lg4.b(StateLambdas(ce, 3))
                composer.n0(state)
            }
            // A null value in the holder falls back to ce.entry.
            val calendarEntry = (state as ti4<*>).value as CalendarEntry? ?: value
            val is24HourFormat = composer.j(TimeFormats.LocalIs24Hour) as Boolean
            val locale = ViewHelpers.currentLocale(composer)
            val start = calendarEntry.start
            val end = calendarEntry.end
            val z = composer.f(start) or composer.f(end) or composer.g(is24HourFormat) or composer.f(locale)
            val s2 = composer.Q()
            // The label is rebuilt only when start, end, the 24-hour flag or the locale is
            // reported as changed, or when the slot holds cj0.a. Otherwise the String stored by
            // the earlier composer.n0 is returned.
            val formatted = if (z || s2 === cj0.a) {
                val systemDefault = ZoneId.systemDefault()
                val atZone = CalendarVisibility.toJavaInstant(calendarEntry.start).atZone(systemDefault)
                val atZone2 = CalendarVisibility.toJavaInstant(end).atZone(systemDefault)
                // Both ends use the device's default zone, so the day comparisons below follow
                // local calendar days. The date part comes from getBestDateTimePattern for the
                // locale.
                val ofPattern = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "EEEdMMM"), locale)
                val d = TimeFormats.timeFormatter(is24HourFormat, locale)
                val text: String
                // Ranges ending at midnight of the following day count as a single day
                if (atZone2.toLocalDate() != atZone.toLocalDate() && (atZone2.toLocalTime().toSecondOfDay() != 0 || atZone2.toLocalDate() != atZone.toLocalDate().plusDays(1L))) {
                    // This is the multi-day form: each end shows a date and a time, joined by an
                    // en dash. For example, with a start at 22:00 and an end at 01:00 the next
                    // day, the end's second of day is 3600, not 0, so this branch runs.
                    val formatted2 = ofPattern.format(atZone)
                    val formatted3 = d.format(atZone)
                    val formatted4 = ofPattern.format(atZone2)
                    val formatted5 = d.format(atZone2)
                    text = formatted2 + ", " + formatted3 + " \u2013 " + formatted4 + ", " + formatted5
                } else {
                    // This is the single-day form: one date, a middle dot, then a time range. An
                    // end at exactly 00:00 on the day after the start also lands here. For
                    // example, a start at 22:00 with an end at midnight shows one date and
                    // 22:00–00:00.
                    text = ofPattern.format(atZone) + " \u00b7 " + d.format(atZone) + "\u2013" + d.format(atZone2)
                }
                val li = TextFormatter.capitalize(text, locale)
                composer.n0(li)
                li
            } else {
                s2
            } as String
            val b = yn2.b
            val colors = j15.c((composer.j(b) as vn2).a.p, (composer.j(b) as vn2).a.p, composer, 60)
            nl.c(oh0.M(-1478555619, ContentLambdas(value, formatted, 6), composer), null, oh0.M(766002779, ActionLambdas(ce, 0), composer), null, 0.0f, null, colors, null, null, composer, 390, 442)
        } else {
            composer.W()
        }
        val vn = composer.u()
        if (vn != null) {
            // The restart lambda captures ce and the caller's original i rather than i1, so a
            // rerun starts from the same incoming flags.
            vn.d = RestartLambdas(ce, i, 10)
        }
    }

    @JvmStatic
    fun TimeDisplay(ik: ImageDisplayHolder, qp: (LocalTime) -> Unit, fp: () -> Unit, composer: oq1, i: Int) {
        val g = ik.time
        composer.f0(910439948)
        // Each argument gets a two-bit flag chosen by composer.h: 4 or 2 for ik, 32 or 16 for qp.
        // fp's flag, 256 or 128, is added only when the caller left the bits masked by 384 clear.
        val i1 = (if (composer.h(ik)) 4 else 2) or i or (if (composer.h(qp)) 32 else 16)
        val i4 = if ((i and 384) == 0) {
            i1 or (if (composer.h(fp)) 256 else 128)
        } else {
            i1
        }
        // 147 is 128 + 16 + 2 + 1. The masked value equals 146 exactly when the value-1 bit is
        // clear and the lower flag of every argument (2, 16 and 128) is set.
        if (composer.T(i4 and 1, (i4 and 147) != 146)) {
            val hour = g.hour
            val minute = g.minute
            val is24HourFormat = composer.j(TimeFormats.LocalIs24Hour) as Boolean
            val os = arrayOfNulls<Any>(0)
            val saver = ne2(ex4(0), ls4(13), 12)
            val z = composer.d(hour) or composer.d(minute) or composer.g(is24HourFormat)
            var initial = composer.Q()
            // The nw4 initial object is rebuilt when hour, minute or the 24-hour flag is reported
            // as changed, or when the slot holds cj0.a.
            if (z || initial === cj0.a) {
                initial = nw4(hour, minute, is24HourFormat)
                composer.n0(initial)
            }
            @Suppress("UNCHECKED_CAST")
            val pickerState = xm3.H(os, saver, initial as () -> Any?, composer, 0) as fx4
            // Shifting i4 right by 6 and masking with 14 moves fp's flag into the low pair: 256
            // becomes 4 and 128 becomes 2. The result is ORed into the fixed flag word passed to
            // s13.F.
            s13.F(fp, oh0.M(-2030720428, ContentLambdas(qp, pickerState, 15), composer), null, oh0.M(476377046, ButtonLambdas(fp, 20), composer), null, oh0.M(2089539609, TimePickerLambdas(pickerState, 0), composer), null, 0L, 0L, 0L, 0L, null, composer, (i4 shr 6 and 14) or 0x180c30, 16308)
        } else {
            composer.W()
        }
        val vn = composer.u()
        if (vn != null) {
            vn.d = TimeDisplayRestart(ik, qp, fp, i)
        }
    }

    @JvmStatic
    fun OptionCycleButton(t: CycleOption, list: List<*>, fp: () -> Unit, sq: sq2, f: Float, composer: oq1, i: Int) {
        composer.f0(-1480403533)
        val i1 = i or (if (composer.d(t.ordinal)) 4 else 2) or (if (composer.f(list)) 32 else 16) or (if (composer.h(fp)) 256 else 128) or 0x2c00
        var endPadding = f
        val modifier: sq2
        if (composer.T(i1 and 1, (i1 and 0x2493) != 9362)) {
            composer.Y()
            val i2: Int
            // The supplied sq and f are kept only when i has its lowest bit set and composer.B()
            // returns false. Every other pass uses pq2.g and Dimensions.defaultEndPadding. Both
            // branches clear the 0xe000 bits.
            if ((i and 1) != 0 && !composer.B()) {
                composer.W()
                i2 = i1 and 0xe000.inv()
                modifier = sq
            } else {
                endPadding = Dimensions.defaultEndPadding
                i2 = i1 and 0xe000.inv()
                modifier = pq2.g
            }
            composer.q()
            // Nothing to switch between with fewer than two options
            if (list.size < 2) {
                // With zero or one option, the restart lambda is registered with last argument 0
                // and the method returns before ql5.k, so no button is emitted.
                val vn = composer.u()
                if (vn != null) {
                    vn.d = OptionButtonRestart(t, list, fp, modifier, endPadding, i, 0)
                }
                return
            }
            val zg = px4.g0(composer)
            val shape = (composer.j(yn2.b) as vn2).c.d
            ql5.k(fp, s13.r0(modifier, 0.0f, 0.0f, endPadding, 0.0f, 11), false, shape, null, null, null, oh0.M(1587466529, OptionLambdas(t, zg, 27), composer), composer, (i2 shr 6 and 14) or 0x30000000, 500)
        } else {
            composer.W()
            modifier = sq
        }
        val vn = composer.u() ?: return
        vn.d = OptionButtonRestart(t, list, fp, modifier, endPadding, i, 1)
    }

    @JvmStatic
    suspend fun publishWidgetPreviews(context: Context, s: String, list: List<*>) {
        if (Build.VERSION.SDK_INT < 35) {
            return
        }
        val applicationContext = context.applicationContext
        // Mode 0 is Context.MODE_PRIVATE. Each receiver's stored version is keyed by the name
        // taken from oh0.v(receiver).
        val prefs = applicationContext.getSharedPreferences("floret_widget_previews", 0)
        val manager = xr1(applicationContext)
        for (item in list) {
            val receiver = item as r62<*>
            val name = oh0.v(receiver).name
            // Only publish when the stored version differs
            if (prefs.getString(name, null) != s) {
                try {
                    val categories = ty2(1)
                    val slot = categories.d(7)
                    categories.b[slot] = 7
                    // The version s is saved only when manager.f returns 0. Any other result
                    // leaves the old value, so the same receiver is tried again on the next call.
                    if ((manager.f(receiver, categories) as Number).toInt() == 0) {
                        val editor = prefs.edit()
                        editor.putString(name, s)
                        editor.apply()
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the calling coroutine stops. Any other exception
                    // is logged, nothing is saved, and the loop moves on to the next receiver.
                    throw e
                } catch (e: Exception) {
                    Log.w("FloretWidgets", "Publishing the preview of $name failed", e)
                }
            }
        }
    }

    @JvmStatic
    inline fun applyAnchorOffset(zt: zt4, l: Long): Long {
        // l is returned unchanged when zt.e() or zt.b() is null, or when T() is false on either of
        // them. m2.t is applied only when both are present and both T() calls return true.
        val m2 = zt.e() ?: return l
        val anchorSpan = zt.b() ?: return l
        val translatedSpan = if (m2.T() && anchorSpan.T()) m2.t(anchorSpan, l) else l
        return translatedSpan
    }

    @JvmStatic
    fun toFailure(e: Throwable): zt3 = zt3(e)

    @JvmStatic
    fun assignParentScopes(te: te4, list: List<hq1>, owner: pj0) {
        if (list.isEmpty()) return
        for (index in list.indices) {
            // For each element, a value is read only when groupStart lies below the end computed
            // from anchor + 1; otherwise cj0.a is used. Only a value that is a vn3 gets owner
            // written to its field a.
            val anchor = te.c(list[index])
            val slot = te.q(anchor)
            val groupStart = te.M(te.b, slot)
            val elementAt = if (groupStart < te.f(te.b, te.q(anchor + 1))) {
                te.c[te.g(groupStart)]
            } else {
                cj0.a
            }
            val recomposeScope = elementAt as? vn3
            recomposeScope?.a = owner
        }
    }

    @JvmStatic
    fun parseULong(s: String): q45? {
        b94.E(10)
        val length = s.length
        if (length == 0) return null
        val first = s[0]
        // A first character below '0' is accepted only as a '+' followed by at least one more
        // character. So "+42" parses, while "-5", "+" and " 7" give null.
        var pos = if (first < '0') {
            if (length == 1 || first != '+') return null
            1
        } else 0
        var result = 0L
        var limit = 512409557603043100L
        while (pos < length) {
            val digit = Character.digit(s[pos].code, 10)
            if (digit < 0) return null
            // Before each multiply, result is compared with a limit. The first time it is
            // exceeded, the limit is replaced by the unsigned maximum divided by 10. Exceeding
            // that one, or exceeding the limit again after the replacement, returns null.
            if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                if (limit != 512409557603043100L) return null
                limit = java.lang.Long.divideUnsigned(-1L, 10L)
                if (java.lang.Long.compareUnsigned(result, limit) > 0) return null
            }
            val scaled = result * 10L
            result = (digit.toLong() and 0xffffffffL) + scaled
            // The addition wraps silently, so a sum smaller than scaled marks overflow.
            // "18446744073709551615" parses, but "18446744073709551616" reaches
            // 18446744073709551610 + 6, which wraps to 0 and returns null.
            if (java.lang.Long.compareUnsigned(result, scaled) < 0) return null
            pos++
        }
        return q45(result)
    }

    @JvmStatic
    fun parseUInt(s: String): l45? {
        b94.E(10)
        val length = s.length
        if (length == 0) return null
        val first = s[0]
        var pos = if (first < '0') {
            if (length == 1 || first != '+') return null
            1
        } else 0
        var result = 0
        var limit = 119304647
        while (pos < length) {
            val digit = Character.digit(s[pos].code, 10)
            if (digit < 0) return null
            if (Integer.compareUnsigned(result, limit) > 0) {
                if (limit != 119304647) return null
                limit = Integer.divideUnsigned(-1, 10)
                if (Integer.compareUnsigned(result, limit) > 0) return null
            }
            val scaled = result * 10
            result = digit + scaled
            // Overflow is caught the same way as in parseULong. "4294967296" reaches 4294967290 +
            // 6, which wraps to 0 below scaled and returns null, while "4294967295" parses.
            if (Integer.compareUnsigned(result, scaled) < 0) return null
            pos++
        }
        return l45(result)
    }

    @JvmStatic
    fun bindArguments(ql: ql4, os: Array<Any?>?) {
        // A null or empty array binds nothing.
        if (os == null) return
        for (index in os.indices) {
            val arg = os[index]
            // Statement parameters are 1-based
            val bindIndex = index + 1
            // Float is widened to Double. Int, Short and Byte are widened to Long. Boolean is
            // bound as 1 or 0. String passes the value before the index. Any other type, such as a
            // Char, throws IllegalArgumentException, but only after the earlier elements are
            // already bound.
            when (arg) {
                null -> ql.a(bindIndex)
                is ByteArray -> ql.e(bindIndex, arg)
                is Float -> ql.o(bindIndex, arg.toDouble())
                is Double -> ql.o(bindIndex, arg)
                is Long -> ql.c(bindIndex, arg)
                is Int -> ql.c(bindIndex, arg.toLong())
                is Short -> ql.c(bindIndex, arg.toLong())
                is Byte -> ql.c(bindIndex, arg.toLong())
                is String -> ql.L(arg, bindIndex)
                is Boolean -> ql.c(bindIndex, if (arg) 1L else 0L)
                else -> throw IllegalArgumentException("Cannot bind $arg at index $bindIndex Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
            }
        }
    }

    @JvmStatic
    fun getSearchIcon(): tx1 {
        // The icon is built on the first call and kept in searchIcon. Later calls return that same
        // instance without rebuilding the path.
        val cached = searchIcon
        if (cached != null) {
            return cached
        }
        val builder = sx1("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val dagger = xg4(-72057594037927936L)
        val result = jp(1).apply {
            k(15.5f, 14.0f)
            h(-0.79f)
            j(-0.28f, -0.27f)
            d(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
            d(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
            l(3.0f, 5.91f, 3.0f, 9.5f)
            l(5.91f, 16.0f, 9.5f, 16.0f)
            f(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
            j(0.27f, 0.28f)
            p(0.79f)
            j(5.0f, 4.99f)
            i(20.49f, 19.0f)
            j(-4.99f, -5.0f)
            c()
            k(9.5f, 14.0f)
            d(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
            l(7.01f, 5.0f, 9.5f, 5.0f)
            l(14.0f, 7.01f, 14.0f, 9.5f)
            l(11.99f, 14.0f, 9.5f, 14.0f)
            c()
        }.g

        sx1.a(builder, result, dagger)
        val icon = builder.b()
        searchIcon = icon
        return icon
    }

    @JvmStatic
    fun runOnDefault(up: Function2<*, *, *>): Any? {
        // Thread.interrupted() clears the current thread's interrupt flag and its result is
        // dropped, so any pending interrupt is discarded before px4.n0 runs.
        Thread.interrupted()
        val context = l81.g
        return px4.n0(context, f30(up, null, 19))
    }

    @JvmStatic
    fun rememberMutableState(o: Any?, oq: oq1): tz2<Any?> {
        var tz = oq.Q()
        // The holder is created from o only when the slot holds cj0.a. On every call, including
        // the first, o is then written to its value, so the holder tracks the latest argument.
        if (tz === cj0.a) {
            tz = createStateHolder(o)
            oq.n0(tz)
        }
        @Suppress("UNCHECKED_CAST")
        tz as tz2<Any?>
        tz.value = o
        return tz
    }

    @JvmStatic
    fun clampSizeBounds(l: Long, bounds: go3): Long {
        // l packs two floats as raw bits: the first in the high 32 bits, the second in the low 32.
        // The first is clamped to bounds.a..bounds.c and the second to bounds.b..bounds.d.
        val i = (l shr 32).toInt()
        var x = bounds.a
        // Because both tests are negated, a NaN fails them and is kept. For example, with a = 0
        // and c = 3, an x of 5 gives 3, an x of -1 gives 0, and NaN stays NaN.
        if (!(Float.fromBits(i) < x)) {
            x = bounds.c
            if (!(Float.fromBits(i) > x)) {
                x = Float.fromBits(i)
            }
        }
        val i1 = (l and 0xffffffffL).toInt()
        var y = bounds.b
        if (!(Float.fromBits(i1) < y)) {
            y = bounds.d
            if (!(Float.fromBits(i1) > y)) {
                y = Float.fromBits(i1)
            }
        }
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    @JvmStatic
    fun buildStaticLayout(charSequence: CharSequence, textPaint: TextPaint, width: Int, end: Int, textDirection: TextDirectionHeuristic, alignment: Layout.Alignment, maxLines: Int, ellipsize: TextUtils.TruncateAt?, ellipsizedWidth: Int, justificationMode: Int, includeFontPadding: Boolean, breakStrategy: Int, lineBreakStyle: Int, lineBreakWordStyle: Int, hyphenationFrequency: Int): StaticLayout {
        // Each invalid argument is passed to k02.a. The layout always starts at offset 0 and runs
        // to end, which is checked against 0..length.
        if (end < 0) {
            k02.a("invalid start value")
        }
        val length = charSequence.length
        if (end < 0 || end > length) {
            k02.a("invalid end value")
        }
        if (maxLines < 0) {
            k02.a("invalid maxLines value")
        }
        if (width < 0) {
            k02.a("invalid width value")
        }
        if (ellipsizedWidth < 0) {
            k02.a("invalid ellipsizedWidth value")
        }
        val obtain = StaticLayout.Builder.obtain(charSequence, 0, end, textPaint, width)
        obtain.setTextDirection(textDirection)
        obtain.setAlignment(alignment)
        obtain.setMaxLines(maxLines)
        obtain.setEllipsize(ellipsize)
        obtain.setEllipsizedWidth(ellipsizedWidth)
        obtain.setLineSpacing(0.0f, 1.0f)
        obtain.setIncludePad(includeFontPadding)
        obtain.setBreakStrategy(breakStrategy)
        obtain.setHyphenationFrequency(hyphenationFrequency)
        obtain.setIndents(null, null)
        obtain.setJustificationMode(justificationMode)
        obtain.setUseLineSpacingFromFallbacks(true)
        val sdkInt = Build.VERSION.SDK_INT
        // lineBreakStyle and lineBreakWordStyle are passed on only from API 33; on older devices
        // they are unused here. The fg3.d call is likewise limited to API 35 and above.
        if (sdkInt >= 33) {
            a2.r(obtain, lineBreakStyle, lineBreakWordStyle)
        }
        if (sdkInt >= 35) {
            fg3.d(obtain)
        }
        return obtain.build()
    }
