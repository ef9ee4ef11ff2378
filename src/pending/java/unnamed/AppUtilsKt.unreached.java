// AppUtilsKt members that nothing in the build calls (another version's event-form helpers, colour maths, text
// selection/focus/node internals copied from Compose, file and flow helpers, the multi-select dialog): moved
// verbatim out of AppUtilsKt.java, which keeps SingleSelectDialog (the settings views page's choice sheets,
// CalendarSettingsKt) with what it draws: TitledDialog and SingleSelectOptions.
    public static ImageVectorData cachedIcon;
    public static ImageVectorData cachedIconAlt;
    public static final int defaultFlags = 0;
    public static final int defaultMode = 0;
    /**
     * Memo for getFilledPlaceIcon. It stays null until the first call builds the vector, and every
     * later call returns the stored instance.
     */
    public static ImageVectorData placeIconCache;

    /**
     * Maps Cancelled to Confirmed and passes every other status through unchanged. The getClass
     * call throws NullPointerException for a null status before the comparison.
     * buildEventFromDraft applies it, so a draft built from a cancelled event starts out
     * Confirmed.
     */
    public static final EventStatus normalizeStatus(EventStatus status) {
        status.getClass();
        return status == EventStatus.Cancelled ? EventStatus.Confirmed : status;
    }

    /**
     * Widens offset i to the run of isBreakingSpace code points around it and returns that run
     * packed by GlanceWidgetHelpers.packRange. For "ab  cd" with i = 3, the backward loop moves
     * start to 2 and stops at 'b', and the forward loop moves i to 4 and stops at 'c', giving [2,
     * 4). When i sits inside a word, both loops stop at once and the range is collapsed at i.
     * Steps use Character.charCount, so a surrogate pair is crossed whole.
     */
    public static final long findWordRange(CharSequence charSequence, int i) {
        int start = i;
        while (true) {
            // Stops at the text start, because codePointBefore cannot look before index 0.
            if (start <= 0) {
                break;
            }
            int codePointBefore = Character.codePointBefore(charSequence, start);
            if (!isBreakingSpace(codePointBefore)) {
                break;
            }
            start -= Character.charCount(codePointBefore);
        }
        while (i < charSequence.length()) {
            int codePointAt = Character.codePointAt(charSequence, i);
            if (!isBreakingSpace(codePointAt)) {
                break;
            }
            i += Character.charCount(codePointAt);
        }
        return GlanceWidgetHelpers.packRange(start, i);
    }

    /**
     * Gathers the app version and device fields into a DeviceInfo without throwing when the
     * package lookup fails or a Build field is null. Any Throwable from the lookup becomes a
     * FailureResult, which is then replaced by null. A missing PackageInfo yields version name "?"
     * and version code 0, and each null Build string becomes "?". The language tag comes from the
     * JVM default locale at the moment of the call.
     */
    public static DeviceInfo getDeviceInfo(Context context) {
        Object result;
        context.getClass();
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        if (result instanceof FailureResult) {
            result = null;
        }
        PackageInfo packageInfo = (PackageInfo) result;
        String str = packageInfo != null ? packageInfo.versionName : null;
        if (str == null) {
            str = "?";
        }
        long longVersionCode = packageInfo != null ? packageInfo.getLongVersionCode() : 0L;
        int i = Build.VERSION.SDK_INT;
        String str2 = Build.VERSION.RELEASE;
        if (str2 == null) {
            str2 = "?";
        }
        String str3 = Build.MANUFACTURER;
        if (str3 == null) {
            str3 = "?";
        }
        String str4 = Build.MODEL;
        if (str4 == null) {
            str4 = "?";
        }
        String languageTag = Locale.getDefault().toLanguageTag();
        languageTag.getClass();
        return new DeviceInfo(str, longVersionCode, i, str2, str3, str4, languageTag);
    }

    /**
     * Reads the palette from the theme composition local, so it only works while composing with
     * the passed composer.
     */
    public static ColorPalette currentLocalValue(Composer composer) {
        return ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).palette;
    }

    /**
     * Turns an enum constant into a 1-based position: the first constant gives 1 and the third
     * gives 3. A null kind throws NullPointerException through getClass.
     */
    public static final int ordinalOneBased(RankedKind kind) {
        kind.getClass();
        return kind.ordinal() + 1;
    }

    /**
     * Grows a packed range j over adjoining inline whitespace on one side only. j holds start in
     * the high 32 bits and end in the low 32. Example: "hi  there" with j = [4, 9). The character
     * before start is a space and the end is the text end, so start moves back over both spaces to
     * 2 and [2, 9) is returned. If neither side qualifies, j comes back unchanged.
     */
    public static final long expandToWordBoundaries(long j, CharSequence charSequence) {
        int origin = TextRanges.ORIGIN;
        int i = (int) (j >> 32);
        int i2 = (int) (j & 4294967295L);
        // At the text edges the neighbour defaults to '\n' (10). That character is breaking but
        // not inline whitespace, so an edge behaves like a line break and is never absorbed.
        int codePointBefore = i > 0 ? Character.codePointBefore(charSequence, i) : 10;
        int codePointAt = i2 < charSequence.length() ? Character.codePointAt(charSequence, i2) : 10;
        // First case: whitespace sits just before the range and the range ends at a break or
        // punctuation, so the leading spaces are absorbed. The second case below mirrors this for
        // trailing spaces. When both hold, the first case wins and the second is never tried.
        if (isInlineWhitespace(codePointBefore) && (isBreakingSpace(codePointAt) || isPunctuationCodePoint(codePointAt))) {
            while (true) {
                i -= Character.charCount(codePointBefore);
                // Reaching offset 0 ends the walk, since codePointBefore cannot look before the
                // first character.
                if (i != 0) {
                    codePointBefore = Character.codePointBefore(charSequence, i);
                    if (isInlineWhitespace(codePointBefore)) {
                        continue;
                    }
                }
                return GlanceWidgetHelpers.packRange(i, i2);
            }
        }
        if (!isInlineWhitespace(codePointAt) || (!isBreakingSpace(codePointBefore) && !isPunctuationCodePoint(codePointBefore))) {
            return j;
        }
        do {
            i2 += Character.charCount(codePointAt);
            // Stops at the text end before codePointAt would read past it.
            if (i2 == charSequence.length()) {
                break;
            }
            codePointAt = Character.codePointAt(charSequence, i2);
        } while (isInlineWhitespace(codePointAt));
        return GlanceWidgetHelpers.packRange(i, i2);
    }

    // Whitespace other than line and paragraph separators and '\n'.
    public static final boolean isInlineWhitespace(int i) {
        // Builds on isBreakingSpace, so ' ', '\t' and U+00A0 return true, while '\n' and U+2028
        // return false. '\r' has Character.getType CONTROL and is not 10, so it also returns true.
        if (isBreakingSpace(i)) {
            int type = Character.getType(i);
            if (type != 14 && type != 13 && i != 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks an animator by the kind's ordinal. Ordinal 0 gives an ImmediateAnimator built around
     * the callback. Ordinal 1 gives a SpringAnimator and ordinal 2 a TweenAnimator; each of these
     * gets onFinished set to the callback and marker set to the shared Sentinel instance. Any
     * ordinal past 2 reaches StateErrors.noWhenBranch, which is where a constant added to
     * AnimationKind would land.
     */
    public static AnimatorBase createAnimatorForType(AnimationKind kind, Function0 callback) {
        Sentinel marker = Sentinel.INSTANCE;
        int ordinal = kind.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    StateErrors.noWhenBranch();
                    return null;
                }
                TweenAnimator tweenAnimator = new TweenAnimator();
                tweenAnimator.onFinished = callback;
                tweenAnimator.marker = marker;
                return tweenAnimator;
            }
            SpringAnimator springAnimator = new SpringAnimator();
            springAnimator.onFinished = callback;
            springAnimator.marker = marker;
            return springAnimator;
        }
        return new ImmediateAnimator(callback);
    }

    /**
     * Standard sRGB decoding of one channel in [0, 1] to linear light. At or below 0.04045 it uses
     * the linear segment d / 12.92; above that, the power curve. Example: 0.5 gives (0.555 /
     * 1.055)^2.4, about 0.214.
     */
    public static final double srgbToLinear(double d) {
        return d <= 0.04045d ? d / 12.92d : Math.pow((d + 0.055d) / 1.055d, 2.4d);
    }

    /**
     * Inverse of srgbToLinear, producing a byte. It clamps the input to [0, 1], applies the sRGB
     * encoding (0.41666… is 1/2.4), scales by 255 and casts. Linear 0.214 encodes to about 0.4999,
     * times 255 is about 127.5, and the cast drops the fraction to give 127. The final clamp keeps
     * the result in 0..255.
     */
    public static final int linearToSrgbByte(double d) {
        double o = RangeMath.coerceIn(d, 0.0d, 1.0d);
        return RangeMath.coerceInRange((int) ((o <= 0.0031308d ? 12.92d * o : (Math.pow(o, 0.4166666666666667d) * 1.055d) - 0.055d) * 255.0d), 0, 255);
    }

    /**
     * Converts OKLCH (lightness f, chroma f2, hue f3 in degrees) to linear sRGB through Oklab. The
     * chroma is projected on the hue angle, the three sums are cubed into cone responses, and the
     * final matrix mixes them into red, green and blue. Channels are not clamped, so colors
     * outside sRGB give values below 0 or above 1, and isInSrgbGamut reads exactly that. With
     * chroma 0 all three cubes equal f^3 and each channel comes out at about f^3, so lightness 0.5
     * gives 0.125 grey.
     */
    public static final NumberTriple oklchToLinearRgb(float f, float f2, float f3) {
        double chroma = f2;
        double hue = f3;
        double cos = Math.cos(Math.toRadians(hue)) * chroma;
        double sin = Math.sin(Math.toRadians(hue)) * chroma;
        double d = f;
        double pow = Math.pow(0.2158037573d * sin + (0.3963377774d * cos + d), 3.0d);
        double pow2 = Math.pow(d - 0.1055613458d * cos - 0.0638541728d * sin, 3.0d);
        double pow3 = Math.pow(d - cos * 0.0894841775d - sin * 1.291485548d, 3.0d);
        return new NumberTriple(0.2309699292d * pow3 + (4.0767416621d * pow - 3.3077115913d * pow2),
                2.6097574011d * pow2 + -1.2684380046d * pow - 0.3413193965d * pow3,
                pow3 * 1.707614701d + (pow * -0.0041960863d - pow2 * 0.7034186147d));
    }

    /**
     * Accepts a color only when all three linear channels lie within [-0.0001, 1.0001]. The 0.0001
     * margin lets channels that overshoot a bound by up to that amount still pass.
     */
    public static final boolean isInSrgbGamut(float f, float f2, float f3) {
        NumberTriple linearRgb = oklchToLinearRgb(f, f2, f3);
        double doubleValue = ((Number) linearRgb.first).doubleValue();
        double doubleValue2 = ((Number) linearRgb.second).doubleValue();
        double doubleValue3 = ((Number) linearRgb.third).doubleValue();
        return -1.0E-4d <= doubleValue && doubleValue <= 1.0001d && -1.0E-4d <= doubleValue2 && doubleValue2 <= 1.0001d && -1.0E-4d <= doubleValue3 && doubleValue3 <= 1.0001d;
    }

    /**
     * Turns an OklchColor into packed ARGB. An in-gamut color is converted directly; otherwise
     * chroma is reduced while lightness and hue are kept. Each channel is then encoded with
     * linearToSrgbByte into bits 16, 8 and 0, and the constant fills the top byte.
     */
    public static final int oklchToArgb(OklchColor oklchColor) {
        float f = oklchColor.chroma;
        if (!isInSrgbGamut(oklchColor.lightness, f, oklchColor.hue)) {
            // Bisect the chroma down until the color fits in the sRGB gamut.
            float f2 = 0.0f;
            // f2 is the highest chroma known to fit (starting at 0) and f the lowest known not to;
            // each of the 24 halvings keeps that invariant. The gap therefore ends at the original
            // chroma divided by 2^24. Example with chroma 0.4 out of gamut: the first test is 0.2,
            // and if that fits, f2 becomes 0.2 and the next test is 0.3. If no tested value fits,
            // f2 stays 0 and a grey results, with any channel still out of range clamped by
            // linearToSrgbByte.
            for (int i = 0; i < 24; i++) {
                float f3 = (f2 + f) / 2.0f;
                if (isInSrgbGamut(oklchColor.lightness, f3, oklchColor.hue)) {
                    f2 = f3;
                } else {
                    f = f3;
                }
            }
            // Takes the lower bound, which is either 0 or a chroma that passed isInSrgbGamut,
            // rather than the last midpoint tested.
            f = f2;
        }
        NumberTriple linearRgb = oklchToLinearRgb(oklchColor.lightness, f, oklchColor.hue);
        double doubleValue = ((Number) linearRgb.first).doubleValue();
        double doubleValue2 = ((Number) linearRgb.second).doubleValue();
        double doubleValue3 = ((Number) linearRgb.third).doubleValue();
        return (linearToSrgbByte(doubleValue) << 16) | (-16777216) | (linearToSrgbByte(doubleValue2) << 8) | linearToSrgbByte(doubleValue3);
    }

    /**
     * Inverse of oklchToArgb, ignoring the alpha byte. Red, green and blue are each linearized,
     * mixed into three cone responses, cube-rooted and combined into Oklab L, a and b. Chroma is
     * the length of (a, b) and hue its angle in degrees. Adding 360 before the modulo maps atan2's
     * (-180, 180] into [0, 360), so -90 becomes 270. For a grey input a and b are near zero, so
     * the hue is just the angle of that residue.
     */
    public static final OklchColor argbToOklch(int i) {
        double srgbToLinear = srgbToLinear(((i >> 16) & 255) / 255.0d);
        double srgbToLinear2 = srgbToLinear(((i >> 8) & 255) / 255.0d);
        double srgbToLinear3 = srgbToLinear((i & 255) / 255.0d);
        double cbrt = Math.cbrt(0.0514459929d * srgbToLinear3 + (0.5363325363d * srgbToLinear2 + 0.4122214708d * srgbToLinear));
        double cbrt2 = Math.cbrt(0.1073969566d * srgbToLinear3 + (0.6806995451d * srgbToLinear2 + 0.2119034982d * srgbToLinear));
        double cbrt3 = Math.cbrt(srgbToLinear3 * 0.6299787005d + (srgbToLinear2 * 0.2817188376d + srgbToLinear * 0.0883024619d));
        double a = 0.4505937099d * cbrt3 + (1.9779984951d * cbrt - 2.428592205d * cbrt2);
        double b = cbrt2 * 0.7827717662d + cbrt * 0.0259040371d - cbrt3 * 0.808675766d;
        double hue = (Math.toDegrees(Math.atan2(b, a)) + 360.0d) % 360.0d;
        return new OklchColor((float) (0.793617785d * cbrt2 + 0.2104542553d * cbrt - 0.0040720468d * cbrt3),
                (float) Math.hypot(a, b), (float) hue);
    }

    /**
     * Maps two packed positions to a character range on one text line. It returns TextRanges.EMPTY
     * when the layout or coordinates are null, or when neither point hits a line. Both points are
     * made local and tested with findHitLine; the line used is the single hit or, when both hit,
     * the smaller line index. A strip spanning the two x values, reaching 0.1 above and below that
     * line's vertical midpoint, is passed to rangeInRect with CENTER_MATCH.
     */
    public static final long getSelectionRange(TextLayoutInfo layoutInfo, long j, long j2, CoordinatesRef coordinates, TouchSlopSource slopSource) {
        long u;
        if (layoutInfo != null && coordinates != null) {
            ParagraphLayout paragraphs = layoutInfo.paragraphs;
            long u2 = coordinates.toLocal(j);
            long u3 = coordinates.toLocal(j2);
            int findHitLine = findHitLine(paragraphs, u2, slopSource);
            int findHitLine2 = findHitLine(paragraphs, u3, slopSource);
            // When only the second point hits, findHitLine2 already holds its line and is used as
            // is. The else branch copies the chosen line into findHitLine2, so both paths read the
            // same variable below.
            if (findHitLine == -1) {
                if (findHitLine2 == -1) {
                    return TextRanges.EMPTY;
                }
            } else {
                if (findHitLine2 != -1) {
                    findHitLine = Math.min(findHitLine, findHitLine2);
                }
                findHitLine2 = findHitLine;
            }
            float f = paragraphs.lineTop(findHitLine2);
            float b = (paragraphs.lineBottom(findHitLine2) + f) / 2.0f;
            // Positions carry x in the high 32 bits and y in the low 32, the same split
            // findHitLine reads. Only the x halves are used here; the strip's y comes from the
            // line, not from the two points.
            float intBitsToFloat = Float.intBitsToFloat((int) (u2 >> 32));
            float intBitsToFloat2 = Float.intBitsToFloat((int) (u3 >> 32));
            u = paragraphs.rangeInRect(new BoundsRect(Math.min(intBitsToFloat, intBitsToFloat2), b - 0.1f, Math.max(intBitsToFloat, intBitsToFloat2), b + 0.1f), 0, RangeMatchers.CENTER_MATCH);
            return u;
        }
        return TextRanges.EMPTY;
    }

    /**
     * Returns the character offset at a packed position. It gives -1 when coordinates are null or
     * the position misses every line by more than the slop. The y handed to OffsetMath.withY is
     * the hit line's vertical midpoint, so the lookup uses a y inside the line findHitLine chose,
     * even for a touch just above or below it.
     */
    public static final int getOffsetForPosition(ParagraphLayout paragraphs, long j, CoordinatesRef coordinates, TouchSlopSource slopSource) {
        if (coordinates != null) {
            long u = coordinates.toLocal(j);
            int findHitLine = findHitLine(paragraphs, u, slopSource);
            if (findHitLine != -1) {
                float top = paragraphs.lineTop(findHitLine);
                return paragraphs.offsetAt(OffsetMath.withY(u, (paragraphs.lineBottom(findHitLine) + top) / 2.0f, 1));
            }
        }
        return -1;
    }

    /**
     * Returns the line under a local position. It gives -1 when the point lies more than the slop
     * outside that line vertically, or outside [-slop, width + slop] horizontally; without a slop
     * source the slop is 0. Example with slop 8 and a line spanning y 20 to 40: y = 13 is
     * accepted, y = 11 gives -1, and x = -5 is still accepted. lineForY picks the line; the checks
     * can only reject it.
     */
    public static final int findHitLine(ParagraphLayout paragraphs, long j, TouchSlopSource slopSource) {
        float slop = slopSource != null ? slopSource.slop() : 0.0f;
        int yBits = (int) (j & 4294967295L);
        int line = paragraphs.lineForY(Float.intBitsToFloat(yBits));
        if (Float.intBitsToFloat(yBits) < paragraphs.lineTop(line) - slop) {
            return -1;
        }
        if (Float.intBitsToFloat(yBits) > paragraphs.lineBottom(line) + slop) {
            return -1;
        }
        int xBits = (int) (j >> 32);
        if (Float.intBitsToFloat(xBits) < (-slop)) {
            return -1;
        }
        return Float.intBitsToFloat(xBits) <= paragraphs.width + slop ? line : -1;
    }

    /**
     * Finds the range of a SelectableText whose characters overlap rect (OVERLAP_MATCH), passing i
     * straight to rangeInRect. The rect is shifted by the local position of the point (0, 0),
     * which 0L packs. The result is TextRanges.EMPTY when there is no layout holder or no
     * coordinates.
     */
    public static final long getRangeInLayout(SelectableText selectable, BoundsRect rect, int i) {
        ParagraphLayout paragraphs;
        TextLayoutHolder holder = selectable.layoutHolder();
        if (holder != null) {
            paragraphs = holder.info.paragraphs;
        } else {
            paragraphs = null;
        }
        CoordinatesRef coordinates = selectable.coordinates();
        RangeMatcher matcher = RangeMatchers.OVERLAP_MATCH;
        return (paragraphs == null || coordinates == null) ? TextRanges.EMPTY : paragraphs.rangeInRect(rect.translate(coordinates.toLocal(0L)), i, matcher);
    }

    /**
     * Same lookup as getRangeInLayout, but the layout and coordinates come from a
     * TextFieldLayoutState.
     */
    public static final long getRangeInTextLayout(TextFieldLayoutState state, BoundsRect rect, int i) {
        ParagraphLayout paragraphs;
        TextLayoutInfo info = state.layoutInfo();
        if (info != null) {
            paragraphs = info.paragraphs;
        } else {
            paragraphs = null;
        }
        CoordinatesRef coordinates = state.coordinates();
        RangeMatcher matcher = RangeMatchers.OVERLAP_MATCH;
        return (paragraphs == null || coordinates == null) ? TextRanges.EMPTY : paragraphs.rangeInRect(rect.translate(coordinates.toLocal(0L)), i, matcher);
    }

    /**
     * Builds a range from the start of what startRect covers to the end of what endRect covers. If
     * either rectangle hits no text (a collapsed range), the result is TextRanges.EMPTY, and the
     * second lookup is skipped once the first is collapsed. Example: startRect covering [3, 7) and
     * endRect covering [20, 25) give [3, 25).
     */
    public static final long getRangeBetween(SelectableText selectable, BoundsRect startRect, BoundsRect endRect, int i) {
        long rangeInLayout = getRangeInLayout(selectable, startRect, i);
        if (TextRanges.isCollapsed(rangeInLayout)) {
            return TextRanges.EMPTY;
        }
        long rangeInLayout2 = getRangeInLayout(selectable, endRect, i);
        if (TextRanges.isCollapsed(rangeInLayout2)) {
            return TextRanges.EMPTY;
        }
        // Range longs hold start in the high 32 bits and end in the low 32.
        int start = (int) (rangeInLayout >> 32);
        int min = Math.min(start, start);
        int end = (int) (rangeInLayout2 & 4294967295L);
        return GlanceWidgetHelpers.packRange(min, Math.max(end, end));
    }

    /**
     * Text-field counterpart of getRangeBetween. It has the same EMPTY rule when either rectangle
     * hits nothing and the same result: start of the first range, end of the second.
     */
    public static final long getRangeBetweenText(TextFieldLayoutState state, BoundsRect startRect, BoundsRect endRect, int i) {
        long rangeInTextLayout = getRangeInTextLayout(state, startRect, i);
        if (TextRanges.isCollapsed(rangeInTextLayout)) {
            return TextRanges.EMPTY;
        }
        long rangeInTextLayout2 = getRangeInTextLayout(state, endRect, i);
        if (TextRanges.isCollapsed(rangeInTextLayout2)) {
            return TextRanges.EMPTY;
        }
        int start = (int) (rangeInTextLayout >> 32);
        int min = Math.min(start, start);
        int end = (int) (rangeInTextLayout2 & 4294967295L);
        return GlanceWidgetHelpers.packRange(min, Math.max(end, end));
    }

    /**
     * True for anything Character.isWhitespace accepts, plus 160 (U+00A0), which isWhitespace
     * excludes. Tabs, newlines and ordinary spaces all count. U+2007 and U+202F still return
     * false, since only 160 is added.
     */
    public static final boolean isBreakingSpace(int i) {
        if (Character.isWhitespace(i) || i == 160) {
            return true;
        }
        return false;
    }

    /**
     * Character.getType values 20 to 24 are dash, start, end, connector and other punctuation; 29
     * and 30 are initial and final quotes. So '-', '(', '_', '!' and '"' qualify. Math symbols
     * such as '+' and currency symbols such as '$' do not.
     */
    public static final boolean isPunctuationCodePoint(int i) {
        switch (Character.getType(i)) {
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 29:
            case 30:
                return true;
            default:
                return false;
        }
    }

    /**
     * Like currentLocalValue, but returns the theme's typography instead of its palette.
     */
    public static TypeStyles getLocalTextSettings(Composer composer) {
        return ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography;
    }

    /**
     * Builds the 24 by 24 "Filled.Place" pin on first use and stores it in placeIconCache, so
     * later calls return that same instance. The first subpath is the outline, running from the
     * top at (12, 2) round to the tip at (12, 22). The second is a circle of radius 2.5 centred at
     * (12, 9), drawn as four reflected curves starting from (12, 11.5).
     */
    public static final ImageVectorData getFilledPlaceIcon() {
        ImageVectorData cached = placeIconCache;
        if (cached != null) {
            return cached;
        }
        VectorBuilder builder = new VectorBuilder("Filled.Place", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        SolidColorFill fill = new SolidColorFill(-72057594037927936L);
        PathNodes b = ResourceFormatter.pathFrom(12.0f, 2.0f);
        b.curveTo(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f);
        b.curveToRelative(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f);
        b.reflectiveCurveToRelative(7.0f, -7.75f, 7.0f, -13.0f);
        b.curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f);
        b.close();
        b.moveTo(12.0f, 11.5f);
        b.curveToRelative(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f);
        b.reflectiveCurveToRelative(1.12f, -2.5f, 2.5f, -2.5f);
        b.reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f);
        b.reflectiveCurveToRelative(-1.12f, 2.5f, -2.5f, 2.5f);
        b.close();
        VectorBuilder.addPath(builder, b.nodes, fill);
        ImageVectorData built = builder.build();
        placeIconCache = built;
        return built;
    }

    /**
     * Accumulates values without allocating for the first one. A null accumulator returns obj2
     * itself. An ArrayList accumulator gets obj2 appended in place and is returned. Any other
     * single value is paired with obj2 in a new list of capacity 4. Example: (null, a) gives a,
     * (a, b) gives [a, b], and ([a, b], c) mutates that list to [a, b, c]. A lone value that is
     * itself an ArrayList is taken as an accumulator, so the next call appends into it.
     */
    public static final Object appendOrWrap(Object obj, Object obj2) {
        if (obj == null) {
            return obj2;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(obj2);
            return obj;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(obj);
        arrayList.add(obj2);
        return arrayList;
    }

    /**
     * Turns an all-day date span into a one-hour slot, from 09:00 on the start date to 10:00 on
     * the last date. endDate is treated as exclusive: the last date is the day before it, but
     * never earlier than startDate. Epoch-day example: start 100 and end 103 give a last date of
     * 102; start 100 and end 100 give 99, which maxOfComparable lifts back to 100. A null end uses
     * startDate for both ends.
     */
    public static final ValuePair toDateTimeRange(LocalDateValue startDate, LocalDateValue endDate) {
        LocalDateValue lastDate;
        if (endDate != null) {
            LocalDateCompanion companion = LocalDateValue.Companion;
            long epochDay = endDate.value.toEpochDay() - 1L;
            companion.getClass();
            lastDate = (LocalDateValue) CommonUtils.maxOfComparable(startDate, LocalDateCompanion.ofEpochDay(epochDay));
        } else {
            lastDate = startDate;
        }
        EventDateTime start = new EventDateTime(new DateTimeValue(startDate, new LocalTimeValue(9, 0, 0, 12, 0)), null);
        EventDateTime end = new EventDateTime(new DateTimeValue(lastDate, new LocalTimeValue(10, 0, 0, 12, 0)), null);
        return new ValuePair(start, end);
    }

    /**
     * Works on timed drafts that have pending reminder minutes. Each distinct minute value is
     * offered to ContentValuesReader.reminderFor, along with the draft's start instant in the zone
     * ComposeHelpers2.getZoneOrDefault picks and whether the draft recurs. Minutes that convert
     * join draft.reminders after sorting by REMINDER_ORDER and de-duplication. Minutes that return
     * null stay in reminderMinutes, sorted ascending. All-day drafts and drafts with no minutes
     * are returned as the same object.
     */
    public static final EventDraft withReminderAdjustments(EventDraft draft, Set reminderOptions, ZoneInfo zone) {
        draft.getClass();
        List list = draft.reminderMinutes;
        reminderOptions.getClass();
        zone.getClass();
        if (!draft.allDay && !list.isEmpty()) {
            InstantValue start = ComposeHelpers2.getStartInstant(draft, ComposeHelpers2.getZoneOrDefault(draft, zone));
            boolean recurring = draft.recurrence != null;
            start.getClass();
            ArrayList remaining = new ArrayList();
            ArrayList converted = new ArrayList();
            // The toSet and toList pass drops duplicates before conversion, so [10, 10, 30] calls
            // reminderFor only twice.
            Iterator it = CollectionOps.toList(CollectionOps.toSet(list)).iterator();
            while (it.hasNext()) {
                int intValue = ((Number) it.next()).intValue();
                ReminderSpec spec = ContentValuesReader.reminderFor(intValue, start, zone, reminderOptions, recurring);
                if (spec != null) {
                    converted.add(spec);
                    continue;
                }
                remaining.add(Integer.valueOf(intValue));
            }
            List sortedRemaining = CollectionOps.sorted(remaining);
            List sortedConverted = CollectionOps.sortedWith(CollectionOps.toList(CollectionOps.toSet(converted)), ContentValuesReader.REMINDER_ORDER);
            return EventDraft.copy(draft, null, null, false, null, null, null, null, null, sortedRemaining,
                    CollectionOps.toList(CollectionOps.toSet(CollectionOps.plus(draft.reminders, sortedConverted))), null, null, null, null, null, null, null, 130303);
        }
        return draft;
    }

    /**
     * For each ReminderSpec of a timed draft, returns how many whole minutes before the start it
     * fires. The reminder moment is the start's local date shifted by spec.days, at the time of
     * day spec.minutes. Example: start 09:00 with days -1 and minutes 1080 gives 18:00 the day
     * before, 15 hours earlier, so 900. A reminder after the start yields a negative number.
     * All-day drafts and drafts without specs get EmptyLists.INSTANCE.
     */
    public static final List computeReminderOffsets(EventDraft draft, ZoneInfo zone) {
        draft.getClass();
        List list = draft.reminders;
        if (!draft.allDay && !list.isEmpty()) {
            InstantValue start = ComposeHelpers2.getStartInstant(draft, ComposeHelpers2.getZoneOrDefault(draft, zone));
            ArrayList arrayList = new ArrayList(CollectionMapper.collectionSizeOrDefault(list, 10));
            for (ReminderSpec spec : (List<ReminderSpec>) list) {
                int recurring = draft.recurrence != null ? 1 : 0;
                spec.getClass();
                start.getClass();
                LocalDateValue startDate = StringResources.toLocalDateTime(start, zone).date();
                int days = spec.days;
                DateUnits.Companion.getClass();
                LocalDateValue reminderDate = ComposeUiHelpersKt.plusUnits(startDate, days, DateUnits.DAY);
                int minutes;
                // Dividing and taking the remainder by 60 splits the minutes into hours and
                // minutes: 1080 becomes 18:00 and 545 becomes 09:05.
                DateTimeValue reminderTime = new DateTimeValue(reminderDate, new LocalTimeValue((minutes = spec.minutes) / 60, minutes % 60, 0, 12, 0));
                TimeUnitKind unit = TimeUnitKind.MINUTES;
                long offset;
                // Recurring drafts compare wall-clock times, reading both local date-times as UTC,
                // so a daylight-saving change between reminder and start does not move the offset.
                // One-off drafts measure real elapsed time in the zone. Example: if clocks spring
                // forward an hour overnight, 18:00 the day before until 09:00 gives 900 in the
                // first case and 840 in the second.
                if (recurring != 0) {
                    DateTimeValue startTime = StringResources.toLocalDateTime(start, zone);
                    UtcZone utc = ZoneInfo.UTC;
                    offset = Durations.toWholeUnits(StringResources.toInstant(startTime, utc).minus(StringResources.toInstant(reminderTime, utc)), unit);
                } else {
                    offset = Durations.toWholeUnits(start.minus(StringResources.toInstant(reminderTime, zone)), unit);
                }
                arrayList.add(Integer.valueOf((int) offset));
            }
            return arrayList;
        }
        return EmptyLists.INSTANCE;
    }

    /**
     * Builds an editable EventDraft from a stored record and one occurrence's begin and end epoch
     * millis. Timed events keep the record's zone id as the draft timezone only when it differs
     * from defaultZone and can be resolved; otherwise timezone is null and defaultZone is used.
     * All-day events go through toDateTimeRange. Reminder minutes are de-duplicated and sorted,
     * and the recurrence loses its "RRULE:" prefix. Attendees that are neither organizer nor
     * resource and have a non-blank email become invitees.
     */
    public static final EventDraft buildEventForRange(EventRecord record, long begin, long end, ZoneInfo defaultZone) {
        record.getClass();
        defaultZone.getClass();
        EventInstance instance = record.instance;
        boolean allDay = instance.allDay;
        ValuePair zonePair;
        if (!allDay) {
            String zoneId = record.timezoneId;
            if (zoneId != null) {
                // An id equal to defaultZone's id is dropped, so the draft carries a timezone only
                // when it differs from defaultZone.
                if (zoneId.equals(defaultZone.id())) {
                    zoneId = null;
                }
                if (zoneId != null) {
                    ZoneInfo parsedZone = ComposeHelpers2.zoneOf(zoneId);
                    // An id that ComposeHelpers2.zoneOf cannot resolve also falls back to
                    // defaultZone, with a null timezone.
                    if (parsedZone != null) {
                        zonePair = new ValuePair(zoneId, parsedZone);
                    } else {
                        zonePair = null;
                    }
                } else {
                    zonePair = null;
                }
            } else {
                zonePair = null;
            }
        } else {
            zonePair = null;
        }
        String timezone = zonePair != null ? (String) zonePair.first : null;
        ZoneInfo zone;
        if (zonePair == null || (zone = (ZoneInfo) zonePair.second) == null) {
            zone = defaultZone;
        }
        InstantValue epoch = InstantValue.EPOCH;
        InstantValue beginInstant = ComposeHelpers2.fromEpochMillis(begin);
        InstantValue endInstant = ComposeHelpers2.fromEpochMillis(end);
        ValuePair dateTimeRange;
        // Both instants are read in UTC, so the dates come from each instant's UTC day regardless
        // of defaultZone. toDateTimeRange then treats the end date as exclusive.
        if (allDay) {
            UtcZone utc = ZoneInfo.UTC;
            dateTimeRange = toDateTimeRange(StringResources.toLocalDateTime(beginInstant, utc).date(), StringResources.toLocalDateTime(endInstant, utc).date());
        } else {
            EventDateTime startTime = ComposeHelpers2.toEventDateTime(beginInstant, zone);
            EventDateTime endTime = ComposeHelpers2.toEventDateTime(endInstant, zone);
            dateTimeRange = new ValuePair(startTime, endTime);
        }
        EventDateTime start = (EventDateTime) dateTimeRange.first;
        EventDateTime finish = (EventDateTime) dateTimeRange.second;
        Long calendarId = instance.calendarId;
        String title = instance.title;
        boolean eventAllDay = instance.allDay;
        String instanceLocation = instance.location;
        String location = instanceLocation == null ? "" : instanceLocation;
        String recordDescription = record.description;
        String description = recordDescription == null ? "" : recordDescription;
        Iterable reminderEntries = record.reminders;
        ArrayList minutesList = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(reminderEntries, 10));
        for (ReminderEntry entry : (Iterable<ReminderEntry>) reminderEntries) {
            minutesList.add(Integer.valueOf(entry.minutes));
        }
        // Example: reminder entries at 10, 30 and 10 minutes become [10, 30].
        List reminderMinutes = CollectionOps.sorted(CollectionOps.toList(CollectionOps.toSet(minutesList)));
        Availability availability = record.availability;
        Visibility visibility = record.visibility;
        EventStatus status = record.status;
        String rrule = record.rrule;
        String recurrence;
        // A rule that is blank after removing the prefix, such as "RRULE:" alone, counts as no
        // recurrence.
        if (rrule == null || StringTrimmer.isBlank(recurrence = StringTrimmer.removePrefix(rrule, "RRULE:"))) {
            recurrence = null;
        }
        String color = record.color;
        Integer colorKey = record.colorKey;
        Iterable attendees = record.attendees;
        ArrayList guests = new ArrayList<>();
        for (Object item : attendees) {
            Attendee attendee = (Attendee) item;
            // Organizer and Resource attendees never become invitees; all others pass on to the
            // email filter below.
            if (attendee.relation != AttendeeRelation.Organizer && attendee.type != AttendeeType.Resource) {
                guests.add(item);
            }
        }
        ArrayList invitees = new ArrayList<>();
        int size = guests.size();
        int index = 0;
        while (index < size) {
            Object item = guests.get(index);
            index++;
            Attendee attendee = (Attendee) item;
            String email = attendee.email;
            Invitee invitee;
            // Attendees without an email, or with a blank one, are dropped. The invitee's third
            // argument is true only for AttendeeType.Optional.
            if (email != null) {
                if (StringTrimmer.isBlank(email)) {
                    email = null;
                }
                if (email != null) {
                    invitee = new Invitee(email, attendee.name, attendee.type == AttendeeType.Optional);
                } else {
                    invitee = null;
                }
            } else {
                invitee = null;
            }
            if (invitee != null) {
                invitees.add(invitee);
            }
        }
        return new EventDraft(calendarId, title, eventAllDay, start, finish, timezone, location, description, reminderMinutes, availability, visibility, status, recurrence, color, colorKey, invitees, 512);
    }

    /**
     * Builds a draft for the record's own occurrence and folds eligible reminder minutes into
     * specs with withReminderAdjustments. The status is then replaced by
     * normalizeStatus(record.status), so a cancelled event yields a Confirmed draft.
     */
    public static final EventDraft buildEventFromDraft(EventRecord record, ZoneInfo zone, Set reminderOptions) {
        record.getClass();
        zone.getClass();
        reminderOptions.getClass();
        EventInstance instance = record.instance;
        return EventDraft.copy(withReminderAdjustments(buildEventForRange(record, instance.begin.epochMillis(), instance.end.epochMillis(), zone), reminderOptions, zone), null, null, false, null, null, null, null, null, null,
                null, null, null, normalizeStatus(record.status), null, null, null, null, 118783);
    }

    /**
     * Returns node itself when it is a MeasuringNode, or else the first MeasuringNode among its
     * delegates; this applies only when node's kindSet has bit 2, otherwise the result is null.
     * Parents are never visited. A nested DelegateHolder whose kindSet also has bit 2 is entered
     * rather than passed over, so the search goes depth first.
     */
    public static final MeasuringNode findNearestLayoutAncestor(ChainNode node) {
        if ((node.kindSet & 2) != 0) {
            if (node instanceof MeasuringNode) {
                return (MeasuringNode) node;
            }
            if (node instanceof DelegateHolder) {
                ChainNode delegate = ((DelegateHolder) node).delegate;
                while (delegate != null) {
                    if (delegate instanceof MeasuringNode) {
                        return (MeasuringNode) delegate;
                    }
                    if (delegate instanceof DelegateHolder && (delegate.kindSet & 2) != 0) {
                        delegate = ((DelegateHolder) delegate).delegate;
                        continue;
                    }
                    // Moves on to the next delegate in the same list through its child link.
                    delegate = delegate.child;
                }
            }
        }
        return null;
    }

    /**
     * Returns the coordinator for kind 2 of node. It fails through Checks.fail when node is not
     * attached, or when that coordinator's tail is not attached.
     */
    public static final Coordinator requireCoordinates(AttachableNode attachable) {
        ChainNode node = (ChainNode) attachable;
        if (!node.node.attached) {
            Checks.fail("Cannot get LayoutCoordinates, Modifier.Node is not attached.");
        }
        Coordinator coordinatorAt = getCoordinatorAt(attachable, 2);
        if (!coordinatorAt.tail().attached) {
            Checks.fail("LayoutCoordinates is not attached.");
        }
        return coordinatorAt;
    }

    /**
     * Reads the layout node through the node's coordinator. It throws the exception built by
     * ResourceFormatter.illegalStateException when there is no coordinator.
     */
    public static final TreeNode getLayoutNode(AttachableNode attachable) {
        ChainNode node = (ChainNode) attachable;
        Coordinator coordinator = node.node.coordinator;
        if (coordinator != null) {
            return coordinator.layoutNode;
        }
        throw ResourceFormatter.illegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
    }

    /**
     * Owner of the node's layout node. It throws when that layout node has none, and also through
     * getLayoutNode when there is no coordinator.
     */
    public static final NodeOwner getOwner(AttachableNode attachable) {
        NodeOwner owner = getLayoutNode(attachable).owner;
        if (owner != null) {
            return owner;
        }
        throw ResourceFormatter.illegalStateException("This node does not have an owner.");
    }

    /**
     * Returns the node's coordinator, except when this node is that coordinator's tail and
     * NodeKindCheck.includesSelf(i) holds; then the wrapped coordinator is returned. A null
     * coordinator, or a null wrapped one on that path, throws NullPointerException through
     * getClass.
     */
    public static final Coordinator getCoordinatorAt(AttachableNode attachable, int i) {
        ChainNode node = (ChainNode) attachable;
        Coordinator coordinator = node.node.coordinator;
        coordinator.getClass();
        if (coordinator.tail() != attachable || !NodeKindCheck.includesSelf(i)) {
            return coordinator;
        }
        Coordinator wrapped = coordinator.wrapped;
        wrapped.getClass();
        return wrapped;
    }

    /**
     * Pops the last element, which makes a GrowableVector act as a stack. A null or empty stack
     * gives null, and the delegate walks below use that null to end a branch.
     */
    public static final ChainNode popNode(GrowableVector stack) {
        if (stack != null && stack.size != 0) {
            return (ChainNode) stack.removeAt(stack.size - 1);
        }
        return null;
    }

    /**
     * Pushes the chain head of every child layout node onto target, last child first, so popping
     * target with popNode yields the children in first-to-last order. The i < content.length test
     * stops the read loop when size exceeds the backing array.
     */
    public static final void collectLayoutNodes(GrowableVector target, ChainNode node) {
        GrowableVector children = getLayoutNode(node).childrenVector();
        int i = children.size - 1;
        Object[] content = children.content;
        if (i < content.length) {
            while (i >= 0) {
                target.add(((TreeNode) content[i]).chain.head);
                i--;
            }
        }
    }

    /**
     * Clears focus below focusNode and reports whether it succeeded. State ordinal 1 is the state
     * this code moves from ActiveParent to Inactive. It first clears its focused child recursively
     * and only then becomes Inactive; if the child refuses, nothing changes and false is returned.
     * Ordinal 2 returns z unchanged, leaving the decision to the caller. Ordinals 0 and 3 need no
     * work and return true.
     */
    public static final boolean clearChildFocus(FocusNode focusNode, boolean z) {
        int ordinal = focusNode.focusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusNode findFocusTarget = ComposeUiHelpersKt.findFocusTarget(focusNode);
                // A state-1 node whose findFocusTarget is null counts as already cleared.
                if (findFocusTarget != null ? clearChildFocus(findFocusTarget, z) : true) {
                    focusNode.dispatchStateChange(FocusStateKind.ActiveParent, FocusStateKind.Inactive);
                    return true;
                }
                return false;
            }
            if (ordinal == 2) {
                return z;
            }
            if (ordinal != 3) {
                StateErrors.noWhenBranch();
                return false;
            }
        }
        return true;
    }

    /**
     * Moves focus to focusNode and returns whether it ended up active. It gathers the focus
     * ancestors of the previous holder and of focusNode, and clears the previous holder unless it
     * is one of those ancestors. It then updates the owner's active node and dispatches the
     * changes: the old path becomes Inactive, the new path ActiveParent, and focusNode Active.
     * dispatchStateChange can run callbacks that move focus again, so each dispatch is preceded by
     * a check that focusNode is still the active node, returning false otherwise.
     */
    public static final boolean requestFocusOnNode(FocusNode focusNode) {
        FocusController focusOwner = (FocusController) ((AndroidOwnerView) getOwner(focusNode)).getFocusOwner();
        FocusNode previous = focusOwner.activeNode();
        FocusStateKind state = focusNode.focusState();
        // A request for the current holder only re-dispatches its current state as an unchanged
        // transition, then succeeds.
        if (previous == focusNode) {
            focusNode.dispatchStateChange(state, state);
            return true;
        }
        // && binds tighter than ||. The request therefore proceeds when the previous holder exists
        // and cannot focus, when focusNode can focus, or when a focus transaction is ongoing;
        // otherwise false is returned with nothing changed.
        if (previous != null && !previous.canFocus || focusNode.canFocus
                || ((FocusController) ((AndroidOwnerView) getOwner(focusNode)).getFocusOwner()).transactions.isOngoing()) {
            GrowableVector previousAncestors;
            // Collects every FocusNode above the previous holder, nearest first. The walk covers
            // its own modifier chain and then each ancestor layout node's chain from the tail
            // upwards. A layout node whose head aggregateKinds lacks bit 0x400 is skipped without
            // walking its chain.
            if (previous != null) {
                previousAncestors = new GrowableVector(0, new FocusNode[16]);
                // Both ancestor walks fail through Checks.fail for an unattached node before
                // reading its parent.
                if (!previous.node.attached) {
                    Checks.fail("visitAncestors called on an unattached node");
                }
                ChainNode current = previous.node.parent;
                TreeNode layoutNode = getLayoutNode(previous);
                while (layoutNode != null) {
                    if ((layoutNode.chain.head.aggregateKinds & 0x400) != 0) {
                        for (; current != null; current = current.parent) {
                            if ((current.kindSet & 0x400) != 0) {
                                ChainNode candidate = current;
                                GrowableVector stack = null;
                                // Expands a delegating node depth first. A single matching
                                // delegate is followed in place, without a stack. With two or
                                // more, the candidate and every match are pushed and then popped
                                // last first. A FocusNode, or a node with no matching delegate,
                                // ends its branch and the next one comes from popNode.
                                while (candidate != null) {
                                    if (candidate instanceof FocusNode) {
                                        previousAncestors.add((FocusNode) candidate);
                                    } else if ((candidate.kindSet & 0x400) != 0 && candidate instanceof DelegateHolder) {
                                        ChainNode delegate = ((DelegateHolder) candidate).delegate;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 0x400) != 0) {
                                                if (++count == 1) {
                                                    candidate = delegate;
                                                } else {
                                                    if (stack == null) {
                                                        stack = new GrowableVector(0, new ChainNode[16]);
                                                    }
                                                    if (candidate != null) {
                                                        stack.add(candidate);
                                                        candidate = null;
                                                    }
                                                    stack.add(delegate);
                                                }
                                            }
                                        }
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    candidate = popNode(stack);
                                }
                            }
                        }
                    }
                    // Moves to the parent layout node and resumes at its chain tail; with no
                    // parent or no chain, the walk ends.
                    layoutNode = layoutNode.parentNode();
                    if (layoutNode != null) {
                        ChainLinks chain = layoutNode.chain;
                        if (chain != null) {
                            current = chain.tail;
                            continue;
                        }
                    }
                    current = null;
                }
            } else {
                previousAncestors = null;
            }
            // These arrays hold focusNode's ancestors, nearest first, and are grown by copying.
            // sharedAncestors receives those also found above the previous holder; newAncestors
            // receives the rest.
            Object[] sharedAncestors = new FocusNode[16];
            Object[] newAncestors = new FocusNode[16];
            if (!focusNode.node.attached) {
                Checks.fail("visitAncestors called on an unattached node");
            }
            ChainNode current = focusNode.node.parent;
            TreeNode layoutNode = getLayoutNode(focusNode);
            // previousOutside stays 1 unless the previous holder turns up among focusNode's
            // ancestors. In that case it is neither cleared nor sent from Active to Inactive
            // below; it gets Active to ActiveParent with the new path instead.
            int previousOutside = 1;
            int sharedCount = 0;
            int newCount = 0;
            while (layoutNode != null) {
                if ((layoutNode.chain.head.aggregateKinds & 0x400) != 0) {
                    for (; current != null; current = current.parent) {
                        if ((current.kindSet & 0x400) != 0) {
                            ChainNode candidate = current;
                            GrowableVector stack = null;
                            while (candidate != null) {
                                int notFocusNode;
                                if (candidate instanceof FocusNode) {
                                    FocusNode ancestor = (FocusNode) candidate;
                                    // Ancestors shared with the previous holder are taken out of
                                    // previousAncestors and go into sharedAncestors. Only the
                                    // others land in newAncestors and get the
                                    // Inactive-to-ActiveParent change further down.
                                    if (Equality.areEqual(previousAncestors != null ? Boolean.valueOf(previousAncestors.remove(ancestor)) : null, Boolean.TRUE)) {
                                        int grownCount = sharedCount + 1;
                                        // Growth example: the 17th entry finds length 16 < 17 and
                                        // gets an array of max(17, 32) = 32 slots, with the old 16
                                        // entries copied over.
                                        if (sharedAncestors.length < grownCount) {
                                            int length = sharedAncestors.length;
                                            Object[] grown = new Object[Math.max(grownCount, length * 2)];
                                            System.arraycopy(sharedAncestors, 0, grown, 0, length);
                                            sharedAncestors = grown;
                                        }
                                        sharedAncestors[sharedCount] = ancestor;
                                        sharedCount = grownCount;
                                    } else {
                                        int grownCount = newCount + 1;
                                        if (newAncestors.length < grownCount) {
                                            int length = newAncestors.length;
                                            Object[] grown = new Object[Math.max(grownCount, length * 2)];
                                            System.arraycopy(newAncestors, 0, grown, 0, length);
                                            newAncestors = grown;
                                        }
                                        newAncestors[newCount] = ancestor;
                                        newCount = grownCount;
                                    }
                                    if (ancestor == previous) {
                                        previousOutside = 0;
                                    }
                                    notFocusNode = 0;
                                } else {
                                    notFocusNode = 1;
                                }
                                if (notFocusNode != 0 && (candidate.kindSet & 0x400) != 0 && candidate instanceof DelegateHolder) {
                                    ChainNode delegate = ((DelegateHolder) candidate).delegate;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x400) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new GrowableVector(0, new ChainNode[16]);
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate);
                                                    candidate = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                candidate = popNode(stack);
                            }
                        }
                    }
                }
                layoutNode = layoutNode.parentNode();
                ChainLinks chain;
                if (layoutNode != null && (chain = layoutNode.chain) != null) {
                    current = chain.tail;
                } else {
                    current = null;
                }
            }
            // The state changes happen only when the previous holder is an ancestor of focusNode,
            // when there was none, or when clearChildFocus(previous, false) succeeds. The false
            // argument makes a previous holder in state ordinal 2 refuse, which fails the whole
            // request.
            if (previousOutside == 0 || previous == null || clearChildFocus(previous, false)) {
                // Runs FocusChangeNotifier under NodeObservers.observeReads for focusNode. Then,
                // by focusNode's state ordinal, 1 and 3 make it the owner's active node, while 0
                // and 2 leave the active node as it is.
                NodeObservers.observeReads(focusNode, new FocusChangeNotifier(focusNode, (byte) 1));
                int ordinal = focusNode.focusState().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                StateErrors.noWhenBranch();
                                return false;
                            }
                            ((FocusController) ((AndroidOwnerView) getOwner(focusNode)).getFocusOwner()).setActiveNode(focusNode);
                        }
                    } else {
                        ((FocusController) ((AndroidOwnerView) getOwner(focusNode)).getFocusOwner()).setActiveNode(focusNode);
                    }
                }
                FocusStateKind inactive = FocusStateKind.Inactive;
                FocusStateKind active = FocusStateKind.Active;
                // The old holder leaves Active only when it sits outside the new path.
                if (previousOutside != 0 && previous != null) {
                    previous.dispatchStateChange(active, inactive);
                }
                FocusStateKind activeParent = FocusStateKind.ActiveParent;
                // What remains in previousAncestors lies only on the old path. Walking from the
                // end deactivates those nodes starting from the one farthest from the old holder.
                if (previousAncestors != null) {
                    int index = previousAncestors.size - 1;
                    Object[] content = previousAncestors.content;
                    if (index < content.length) {
                        for (; index >= 0; index--) {
                            FocusNode ancestor = (FocusNode) content[index];
                            if (focusOwner.activeNode() != focusNode) {
                                return false;
                            }
                            ancestor.dispatchStateChange(activeParent, inactive);
                        }
                    }
                }
                // newAncestors is also walked from its last filled slot, so the farthest new
                // ancestor becomes ActiveParent first. The previous holder, if it is among them,
                // changes from Active rather than from Inactive.
                newCount--;
                if (newCount < newAncestors.length) {
                    for (; newCount >= 0; newCount--) {
                        FocusNode ancestor = (FocusNode) newAncestors[newCount];
                        if (focusOwner.activeNode() != focusNode) {
                            return false;
                        }
                        ancestor.dispatchStateChange(ancestor == previous ? active : inactive, activeParent);
                    }
                }
                // The check is repeated after focusNode's own dispatch, since that dispatch can
                // also move focus away.
                if (focusOwner.activeNode() == focusNode) {
                    focusNode.dispatchStateChange(state, active);
                    if (focusOwner.activeNode() == focusNode) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Resolves a request for a node by its state ordinal. Ordinal 1 hands it to the focused child
     * through requestFocusEntry; ordinals 0 and 2 return None. For ordinal 3, the nearest
     * FocusNode ancestor, found by the same chain-and-delegate walk as in requestFocusOnNode,
     * decides by its own state. Its ordinal 0 runs requestFocusExit on it, 1 recurses with
     * requestFocusNext, and 2 gives Cancelled. Its ordinal 3 recurses and falls back to
     * requestFocusExit when that returns None. No ancestor at all gives None.
     */
    public static final FocusResult requestFocusNext(FocusNode focusNode, int i) {
        int ordinal = focusNode.focusState().ordinal();
        FocusResult none = FocusResult.None;
        if (ordinal != 0) {
            FocusResult ancestorResult = null;
            if (ordinal == 1) {
                FocusNode findFocusTarget = ComposeUiHelpersKt.findFocusTarget(focusNode);
                if (findFocusTarget != null) {
                    return requestFocusEntry(findFocusTarget, i);
                }
                // Ordinal 1 with no focus target raises StateErrors.illegalState; the null return
                // is never reached normally.
                StateErrors.illegalState("ActiveParent with no focused child");
                return null;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    if (!focusNode.node.attached) {
                        Checks.fail("visitAncestors called on an unattached node");
                    }
                    ChainNode current = focusNode.node.parent;
                    TreeNode layoutNode = getLayoutNode(focusNode);
                    ChainNode found;
                    // The labelled loop stops at the first FocusNode and leaves it in found.
                    // Running out of ancestor layout nodes leaves found null.
                    search: while (true) {
                        if (layoutNode == null) {
                            found = null;
                            break;
                        }
                        if ((layoutNode.chain.head.aggregateKinds & 0x400) != 0) {
                            for (; current != null; current = current.parent) {
                                if ((current.kindSet & 0x400) != 0) {
                                    found = current;
                                    GrowableVector stack = null;
                                    while (found != null) {
                                        if (found instanceof FocusNode) {
                                            break search;
                                        }
                                        if ((found.kindSet & 0x400) != 0 && found instanceof DelegateHolder) {
                                            ChainNode delegate = ((DelegateHolder) found).delegate;
                                            int count = 0;
                                            for (; delegate != null; delegate = delegate.child) {
                                                if ((delegate.kindSet & 0x400) != 0) {
                                                    if (++count == 1) {
                                                        found = delegate;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new GrowableVector(0, new ChainNode[16]);
                                                        }
                                                        if (found != null) {
                                                            stack.add(found);
                                                            found = null;
                                                        }
                                                        stack.add(delegate);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        found = popNode(stack);
                                    }
                                }
                            }
                        }
                        layoutNode = layoutNode.parentNode();
                        if (layoutNode != null) {
                            ChainLinks chain = layoutNode.chain;
                            if (chain != null) {
                                current = chain.tail;
                                continue;
                            }
                        }
                        current = null;
                    }
                    FocusNode ancestor = (FocusNode) found;
                    if (ancestor == null) {
                        return none;
                    }
                    int ancestorOrdinal = ancestor.focusState().ordinal();
                    if (ancestorOrdinal != 0) {
                        if (ancestorOrdinal != 1) {
                            if (ancestorOrdinal != 2) {
                                if (ancestorOrdinal == 3) {
                                    FocusResult result = requestFocusNext(ancestor, i);
                                    // None from the recursion is turned into null, so only a real
                                    // result skips the requestFocusExit fallback.
                                    if (result != none) {
                                        ancestorResult = result;
                                    }
                                    if (ancestorResult == null) {
                                        return requestFocusExit(ancestor, i);
                                    }
                                    return ancestorResult;
                                }
                                StateErrors.noWhenBranch();
                                return null;
                            }
                            return FocusResult.Cancelled;
                        }
                        return requestFocusNext(ancestor, i);
                    }
                    return requestFocusExit(ancestor, i);
                }
                StateErrors.noWhenBranch();
                return null;
            }
        }
        return none;
    }

    /**
     * For a node in state ordinal 1, the request first goes down to the focused child. Only when
     * the child returns None does this node's onExit callback run, and its outcome is classified
     * as in requestFocusExit. Ordinal 2 gives Cancelled; ordinals 0 and 3 give None.
     */
    public static final FocusResult requestFocusEntry(FocusNode focusNode, int i) {
        int ordinal = focusNode.focusState().ordinal();
        FocusResult none = FocusResult.None;
        if (ordinal != 0) {
            FocusResult childResult = null;
            FocusResult cancelled = FocusResult.Cancelled;
            if (ordinal == 1) {
                FocusNode findFocusTarget = ComposeUiHelpersKt.findFocusTarget(focusNode);
                if (findFocusTarget != null) {
                    FocusResult result = requestFocusEntry(findFocusTarget, i);
                    if (result != none) {
                        childResult = result;
                    }
                    if (childResult == null) {
                        // exitGuard blocks re-entry: if onExit leads back here for the same node,
                        // the nested call returns None instead of recursing. The finally block
                        // clears the flag even when the callback throws.
                        if (!focusNode.exitGuard) {
                            focusNode.exitGuard = true;
                            try {
                                FocusCallbacks callbacks = focusNode.callbacks();
                                FocusRequest request = new FocusRequest(i);
                                FocusController focusOwner = (FocusController) ((AndroidOwnerView) getOwner(focusNode)).getFocusOwner();
                                FocusNode before = focusOwner.activeNode();
                                callbacks.onExit.invoke(request);
                                FocusNode after = focusOwner.activeNode();
                                // Outcome rules: a cancelled request gives Cancelled. An unchanged
                                // active node, or no active node afterwards, gives None. A change
                                // while the shared FocusRequesterRefs.redirect still equals
                                // DEFAULT gives Cancelled. Any other change gives Redirected.
                                if (request.cancelled) {
                                    FocusRequesterRefs cancel = FocusRequesterRefs.CANCEL;
                                    return cancelled;
                                }
                                if (before == after || after == null) {
                                    return none;
                                }
                                if (FocusRequesterRefs.redirect == FocusRequesterRefs.DEFAULT) {
                                    return cancelled;
                                }
                                return FocusResult.Redirected;
                            } finally {
                                focusNode.exitGuard = false;
                            }
                        }
                        return none;
                    }
                    return childResult;
                }
                StateErrors.illegalState("ActiveParent with no focused child");
                return null;
            }
            if (ordinal == 2) {
                return cancelled;
            }
            if (ordinal != 3) {
                StateErrors.noWhenBranch();
                return null;
            }
        }
        return none;
    }

    /**
     * Runs the node's onEnter callback once, guarded by enterGuard so a nested call returns None.
     * The owner's active node is sampled before and after the callback to see whether focus moved,
     * and the outcome follows the same rules as the onExit path of requestFocusEntry.
     */
    public static final FocusResult requestFocusExit(FocusNode focusNode, int i) {
        FocusResult result;
        if (focusNode.enterGuard) {
            result = FocusResult.None;
        } else {
            focusNode.enterGuard = true;
            try {
                FocusCallbacks callbacks = focusNode.callbacks();
                FocusRequest request = new FocusRequest(i);
                FocusController focusOwner = (FocusController) ((AndroidOwnerView) getOwner(focusNode)).getFocusOwner();
                FocusNode before = focusOwner.activeNode();
                callbacks.onEnter.invoke(request);
                FocusNode after = focusOwner.activeNode();
                if (request.cancelled) {
                    FocusRequesterRefs cancel = FocusRequesterRefs.CANCEL;
                    result = FocusResult.Cancelled;
                } else if (before == after) {
                    result = FocusResult.None;
                } else if (after == null) {
                    result = FocusResult.None;
                } else if (FocusRequesterRefs.redirect == FocusRequesterRefs.DEFAULT) {
                    result = FocusResult.Cancelled;
                } else {
                    result = FocusResult.Redirected;
                }
            } finally {
                focusNode.enterGuard = false;
            }
        }
        return result;
    }

    /**
     * Tests a position against the target's box in root coordinates. The top-left is localToRoot
     * of the inner coordinator's origin; the size comes from target.size, with width in the high
     * 32 bits and height in the low 32. Both edges count as inside: with top-left (10, 20) and
     * size 100 by 50, x from 10 to 110 and y from 20 to 70 return true. A detached target, or an
     * unattached inner tail node, gives false.
     */
    public static final boolean isPointInBounds(PointerTargetNode target, long j) {
        TreeNode layoutNode;
        if (target.node.attached) {
            layoutNode = getLayoutNode(target);
        } else {
            layoutNode = null;
        }
        if (layoutNode != null) {
            InnerCoordinator inner = layoutNode.chain.inner;
            if (inner.tailNode.attached) {
                long origin = inner.localToRoot(0L);
                float left = Float.intBitsToFloat((int) (origin >> 32));
                float top = Float.intBitsToFloat((int) (origin & 4294967295L));
                long size = target.size;
                // The size halves are plain ints widened to float, unlike the origin and the
                // point, whose halves are float bits.
                float bottom = top + ((int) (size & 4294967295L));
                float x = Float.intBitsToFloat((int) (j >> 32));
                if (left <= x && x <= ((int) (size >> 32)) + left) {
                    float y = Float.intBitsToFloat((int) (j & 4294967295L));
                    if (top <= y && y <= bottom) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Asks the manager that managerSource resolves to request autofill for this layout node. It
     * passes the owner view, the node's semanticsId and the node's stored bounds. Nothing happens
     * when the node is deactivated, when the owner has no autofill manager, when the id is missing
     * from the bounds index, or when the indexed node's nodeState is -4.
     */
    public static final void requestAutofillForNode(AttachableNode attachable) {
        TreeNode layoutNode = getLayoutNode(attachable);
        if (!layoutNode.deactivated) {
            AutofillController autofillManager = ((AndroidOwnerView) OwnerLookup.requireOwner(layoutNode)).getAutofillManager();
            if (autofillManager != null) {
                Rect rect = autofillManager.tempRect;
                NodeBoundsIndex boundsIndex = autofillManager.boundsIndex;
                int i = layoutNode.semanticsId;
                TreeNode indexedNode = (TreeNode) boundsIndex.nodes.get(i);
                if (indexedNode != null && indexedNode.nodeState != -4) {
                    LongStore store = boundsIndex.store;
                    int d = boundsIndex.indexOf(indexedNode);
                    // The bounds occupy two consecutive longs at index d. The first packs left and
                    // top, the second right and bottom, each as high and low 32-bit ints. tempRect
                    // is a field of the manager and is overwritten on every call.
                    long[] jArr = (long[]) store.buffer;
                    long j = jArr[d];
                    long j2 = jArr[d + 1];
                    rect.set((int) (j >> 32), (int) j, (int) (j2 >> 32), (int) j2);
                    FunctionPair managerSource = autofillManager.managerSource;
                    AndroidOwnerView view = autofillManager.view;
                    int semanticsId = layoutNode.semanticsId;
                    managerSource.resolve().requestAutofill(view, semanticsId, rect);
                }
            }
        }
    }

    /**
     * Returns the EventField set of sections that hold a non-default value. Location and
     * description count when not blank; timezone, recurrence and either color value count when
     * present. Availability, status and visibility count when they differ from Busy, Confirmed and
     * Default, and attendees when the list is not empty. The set then passes through
     * CalendarUtils.ensureNonEmpty.
     */
    public static final FieldSet collectPresentFields(EventDraft draft) {
        draft.getClass();
        FieldSet fields = new FieldSet();
        if (!StringTrimmer.isBlank(draft.location)) {
            fields.add(EventField.Location);
        }
        if (!StringTrimmer.isBlank(draft.description)) {
            fields.add(EventField.Description);
        }
        if (draft.timezone != null) {
            fields.add(EventField.Timezone);
        }
        // Pending reminder minutes always count, but ReminderSpecs count only on timed drafts.
        // This matches computeReminderOffsets, which returns nothing for all-day drafts.
        if (!draft.reminderMinutes.isEmpty() || (!draft.allDay && !draft.reminders.isEmpty())) {
            fields.add(EventField.Reminders);
        }
        if (draft.recurrence != null) {
            fields.add(EventField.Recurrence);
        }
        if (draft.availability != Availability.Busy) {
            fields.add(EventField.Availability);
        }
        if (draft.status != EventStatus.Confirmed) {
            fields.add(EventField.Status);
        }
        if (draft.visibility != Visibility.Default) {
            fields.add(EventField.Visibility);
        }
        if (draft.color != null || draft.colorKey != null) {
            fields.add(EventField.Color);
        }
        if (!draft.attendees.isEmpty()) {
            fields.add(EventField.Attendees);
        }
        return CalendarUtils.ensureNonEmpty(fields);
    }

    /**
     * Collects all validation errors rather than stopping at the first: no calendar, an end before
     * the start, and an UNTIL date earlier than the start date. An end equal to the start passes.
     */
    public static final FieldSet collectValidationErrors(EventDraft draft, ZoneInfo zone) {
        InstantValue endInstant;
        InstantValue startInstant;
        EventDateTime end = draft.end;
        EventDateTime start = draft.start;
        FieldSet errors = new FieldSet();
        if (draft.calendarId == null) {
            errors.add(ValidationError.NoCalendar);
        }
        // All-day drafts compare dates only, so an event starting and ending on the same day is
        // valid. Timed drafts compare instants in the draft's zone or the fallback: an end of
        // 10:00 after a 09:30 start passes, while an end of 09:00 fails.
        if (draft.allDay) {
            if (end.dateTime.date().compareTo(start.dateTime.date()) < 0) {
                errors.add(ValidationError.EndBeforeStart);
            }
        } else {
            ZoneInfo zoneOrDefault = ComposeHelpers2.getZoneOrDefault(draft, zone);
            endInstant = ComposeHelpers2.toZonedInstant(end, zoneOrDefault);
            startInstant = ComposeHelpers2.getStartInstant(draft, zoneOrDefault);
            if (endInstant.compareWith(startInstant) < 0) {
                errors.add(ValidationError.EndBeforeStart);
            }
        }
        String str = draft.recurrence;
        RecurrenceEnd recurrenceEnd = null;
        // A null recurrence, or a null result from RecurrenceRules.parse, leaves recurrenceEnd
        // null. Only a RecurrenceUntil end is checked, so any other kind of end never adds an
        // error.
        RecurrenceRule parse = str != null ? RecurrenceRules.parse(str) : null;
        if (parse != null) {
            recurrenceEnd = parse.end;
        }
        if ((recurrenceEnd instanceof RecurrenceUntil) && ((RecurrenceUntil) recurrenceEnd).until.compareTo(start.dateTime.date()) < 0) {
            errors.add(ValidationError.RecurrenceEndsBeforeStart);
        }
        return CalendarUtils.ensureNonEmpty(errors);
    }

    /**
     * Returns the continuation to resume through the context's interceptor. It is computed once
     * per BaseContinuation and stored in interceptedCache. Without an interceptor, the base itself
     * is cached and returned. A continuation that is not a BaseContinuation comes back unchanged.
     */
    public static SuspendContinuation intercepted(SuspendContinuation continuation) {
        continuation.getClass();
        BaseContinuation base;
        if (continuation instanceof BaseContinuation) {
            base = (BaseContinuation) continuation;
        } else {
            base = null;
        }
        if (base != null) {
            continuation = base.interceptedCache;
            if (continuation == null) {
                Interceptor interceptor = (Interceptor) base.context().find(SharedKeys.INTERCEPTOR);
                SuspendContinuation result;
                if (interceptor != null) {
                    result = new InterceptedContinuation(interceptor, base);
                } else {
                    result = base;
                }
                base.interceptedCache = result;
                return result;
            }
        }
        return continuation;
    }

    /**
     * Reports whether offset sits where text direction changes. Inside a line it compares the bidi
     * direction at offset with that at offset - 1. At a line start or end it compares the
     * paragraph direction with the direction at offset. The line-start case therefore never reads
     * offset - 1, so that index never falls before the line or below 0.
     */
    public static final boolean isBidiBoundary(TextLayoutInfo layoutInfo, int offset) {
        ParagraphLayout paragraphs = layoutInfo.paragraphs;
        int line = paragraphs.lineForOffset(offset);
        if (offset != layoutInfo.lineStart(line) && offset != paragraphs.lineEnd(line, false)
                ? layoutInfo.bidiDirection(offset) != layoutInfo.bidiDirection(offset - 1)
                : layoutInfo.paragraphDirection(offset) != layoutInfo.bidiDirection(offset)) {
            return true;
        }
        return false;
    }

    /**
     * Turns a drawable resource id into a painter. The TypedValue for the id is resolved once and
     * cached. A value whose path ends in ".xml" is parsed as a vector and cached per theme and id
     * behind a weak reference; anything else is decoded as a bitmap and remembered in the
     * composition. Each branch opens its own replace group, so switching between them replaces
     * that group's content. Every Throwable, including checked XML and IO exceptions, is rethrown
     * unchanged through sneakyThrow.
     */
    public static final ImagePainter loadPainterResource(int id, Composer composer) {
        try {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Resources resources = (Resources) composer.consume(AndroidLocals.LOCAL_RESOURCES);
            TypedValueCache cache = (TypedValueCache) composer.consume(AndroidLocals.LOCAL_TYPED_VALUES);
            TypedValue value;
            // The cache is shared, so lookup and insert run under its monitor. The insert writes
            // key and value straight into the map's arrays at insertIndex.
            synchronized (cache) {
                value = (TypedValue) cache.values.get(id);
                if (value == null) {
                    value = new TypedValue();
                    // The true argument asks Resources.getValue to resolve references, so the
                    // final file path lands in value.string.
                    resources.getValue(id, value, true);
                    IntKeyedMap values = cache.values;
                    int index = values.insertIndex(id);
                    Object[] slots = values.vals;
                    Object previous = slots[index];
                    values.keys[index] = id;
                    slots[index] = value;
                }
            }
            CharSequence path = value.string;
            if (path != null && StringTrimmer.endsWith(path, ".xml")) {
                composer.startReplaceGroup(-1771798434);
                Resources.Theme theme = context.getTheme();
                int changingConfigurations = value.changingConfigurations;
                VectorImageCache imageCache = (VectorImageCache) composer.consume(AndroidLocals.LOCAL_VECTOR_CACHE);
                VectorCacheKey key = new VectorCacheKey(theme, id);
                Reference reference = (WeakReference) imageCache.entries.get(key);
                VectorImageEntry entry;
                if (reference != null) {
                    entry = (VectorImageEntry) reference.get();
                } else {
                    entry = null;
                }
                if (entry == null) {
                    XmlResourceParser xml = resources.getXml(id);
                    int next;
                    // Advances the parser to the first START_TAG (2) or END_DOCUMENT (1); reaching
                    // the document end first throws "No start tag found".
                    for (next = xml.next(); next != 2 && next != 1; next = xml.next()) {}
                    if (next != 2) {
                        throw new XmlPullParserException("No start tag found");
                    }
                    // Only a <vector> root is accepted; any other XML drawable raises
                    // StateErrors.illegalState.
                    if (!Equality.areEqual(xml.getName(), "vector")) {
                        StateErrors.illegalState("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP");
                        return null;
                    }
                    entry = VectorLoader.load(theme, resources, xml, changingConfigurations);
                    // The WeakReference lets the loaded vector be collected once nothing else
                    // holds it. After that, the next call parses the XML again.
                    imageCache.entries.put(key, new WeakReference<>(entry));
                }
                VectorImagePainter vectorPainter = PainterFactory.rememberPainter(entry.vector, composer);
                composer.end(false);
                return vectorPainter;
            }
            composer.startReplaceGroup(-1771643000);
            Resources.Theme theme = context.getTheme();
            // The remembered bitmap is reloaded on first composition and whenever the path, the id
            // or the theme changes.
            boolean changedSource = composer.changed(path) | composer.changedInt(id);
            boolean changedAny = composer.changed(theme) | changedSource;
            Object remembered = composer.rememberedValue();
            if (changedAny || remembered == ComposerConstants.EMPTY) {
                try {
                    Drawable drawable = resources.getDrawable(id, null);
                    drawable.getClass();
                    // The drawable is cast to BitmapDrawable. A failed cast, like any other
                    // Exception here, is wrapped in ResourceLoadException with the path in its
                    // message.
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    remembered = new BitmapImage(bitmap);
                } catch (Exception e) {
                    String message = "Error attempting to load resource: " + path;
                    throw new ResourceLoadException(message, e);
                }
                composer.updateRememberedValue(remembered);
            }
            BitmapImage image = (BitmapImage) remembered;
            int width = image.bitmap.getWidth();
            // The painter size packs width in the high 32 bits and height in the low 32, so a 64
            // by 48 bitmap gives (64L << 32) | 48.
            long size = image.bitmap.getHeight() & 0xffffffffL | (long) width << 32;
            BitmapImagePainter bitmapPainter = new BitmapImagePainter(image, size);
            composer.end(false);
            return bitmapPainter;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Emits one layout node built by the remembered NodeFactories.DEFAULT, sets style, spacing and
     * arrangement on it through NodeSetter updates, and composes content inside it with
     * LayoutScopes.DEFAULT. Bits 1, 2 and 4 of defaults replace the passed style, arrangement and
     * spacing with LayoutStyles.DEFAULT, 0 and 0. The restart lambda recomposes with the same
     * arguments and flags.
     */
    public static final void SimpleLayout(LayoutStyle style, int arrangement, int spacing, ComposableBlock content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-474572032);
        int styleDefault = defaults & 1;
        int dirty;
        if (styleDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = (composer.changed(style) ? 4 : 2) | changed;
        }
        int arrangementDefault = defaults & 2;
        int dirty1;
        if (arrangementDefault != 0) {
            dirty1 = dirty | 0x30;
        } else {
            dirty1 = dirty | (composer.changedInt(arrangement) ? 32 : 16);
        }
        int spacingDefault = defaults & 4;
        // Each parameter adds two change bits, the higher one meaning changed: 4 or 2 for style,
        // 32 or 16 for arrangement, 256 or 128 for spacing. A defaulted parameter gets both bits
        // (6, 0x30 or 0x180). When the masked value equals the fixed pattern and the composer is
        // skipping, the body is skipped.
        if (((spacingDefault != 0 ? dirty1 | 0x180 : dirty1 | (composer.changedInt(spacing) ? 256 : 128)) & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (styleDefault != 0) {
                style = LayoutStyles.DEFAULT;
            }
            if (arrangementDefault != 0) {
                arrangement = 0;
            }
            if (spacingDefault != 0) {
                spacing = 0;
            }
            composer.startReplaceableGroup(1849434622);
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerConstants.EMPTY) {
                remembered = NodeFactories.DEFAULT;
                composer.updateRememberedValue(remembered);
            }
            FunctionRef factoryRef = (FunctionRef) remembered;
            composer.end(false);
            Function0 factory = (Function0) factoryRef;
            composer.startReplaceableGroup(-683746039);
            composer.startReplaceableGroup(-548224868);
            // The node can only be emitted into a NodeApplier; any other applier ends in
            // ComposeErrors.invalidApplier.
            if (!(composer.applier instanceof NodeApplier)) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startNode();
            // While inserting, a new node is created from the factory. On recomposition the
            // existing node is reused, and only the applyUpdate calls below change it.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            StringResources.applyUpdate(new NodeSetter((byte) 24), composer, style);
            SpacingValue spacingValue = new SpacingValue(spacing);
            StringResources.applyUpdate(new NodeSetter((byte) 25), composer, spacingValue);
            ArrangementValue arrangementValue = new ArrangementValue(arrangement);
            StringResources.applyUpdate(new NodeSetter((byte) 26), composer, arrangementValue);
            Integer contentChanged = 54;
            content.invoke(LayoutScopes.DEFAULT, composer, contentChanged);
            composer.end(true);
            composer.end(false);
            composer.end(false);
        }
        LayoutStyle finalStyle = style;
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SimpleLayoutRestarter(finalStyle, arrangement, spacing, content, changed, defaults);
        }
    }

    /**
     * Provides one composition local value to content. The provider's state is derived from the
     * previously remembered state with local.resolveState and stored again only when it differs.
     * The resulting local map and the flag saying whether readers must update become providerCache
     * and providersInvalid while content runs. Afterwards providersInvalid is restored from the
     * stack and providerCache is cleared.
     */
    public static final void ProvideLocal(ProvidedLocal provided, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(-149765515);
        IntDeque invalidStack = composer.providersInvalidStack;
        LocalMap locals = composer.currentLocals();
        composer.startGroup(201, GroupKeys.PROVIDER);
        Object remembered = composer.rememberedValue();
        StateSlot previous;
        if (Equality.areEqual(remembered, ComposerConstants.EMPTY)) {
            previous = null;
        } else {
            remembered.getClass();
            previous = (StateSlot) remembered;
        }
        LocalKey local = provided.local;
        StateSlot state = local.resolveState(provided, previous);
        boolean unchanged = state.equals(previous);
        if (!unchanged) {
            composer.updateRememberedValue(state);
        }
        boolean inserting = composer.inserting;
        boolean previouslyInvalid = true;
        boolean invalid;
        if (inserting) {
            // On first composition the value is added unless the local is already present and
            // provided.canOverride is false.
            if (provided.canOverride || !locals.containsKey(local)) {
                locals = locals.with(local, state);
            }
            composer.providerUpdatesPending = true;
            invalid = false;
        } else {
            SlotCursor reader = composer.reader;
            int group = reader.currentGroup;
            Object aux = reader.auxAt(reader.groups, group);
            aux.getClass();
            LocalMap oldLocals = (LocalMap) aux;
            // On recomposition, the new value is not added when the composer skips with an
            // unchanged state, or when a non-overridable local already exists. In those cases the
            // map stored in the group's aux slot is reused if providers are not already invalid,
            // and the current map is kept otherwise. In every other case the new state is added.
            if (composer.isSkipping() && unchanged || !provided.canOverride && locals.containsKey(local)) {
                if (unchanged && !composer.providersInvalid || !composer.providersInvalid) {
                    locals = oldLocals;
                }
            } else {
                locals = locals.with(local, state);
            }
            // Invalidity is decided by identity: reuse mode or any new map object marks the
            // update, which recordProviderUpdate then records.
            if (composer.reusing || oldLocals != locals) {
                invalid = true;
            } else {
                invalid = false;
            }
        }
        if (invalid && !composer.inserting) {
            composer.recordProviderUpdate(locals);
        }
        // The outer providersInvalid is saved as 1 or 0 on the IntDeque and popped back after
        // content, so a nested provider restores its parent's flag.
        invalidStack.push(composer.providersInvalid ? 1 : 0);
        composer.providersInvalid = invalid;
        composer.providerCache = locals;
        composer.startDataGroup(202, 0, GroupKeys.PROVIDER_VALUES, locals);
        // The shift moves content's change bits from the caller's second slot into the first slot
        // of the call: 0x70 >> 3 lands on 0xe.
        content.invoke(composer, changed >> 3 & 0xe);
        composer.end(false);
        composer.end(false);
        composer.providersInvalid = invalidStack.pop() == 0 ? false : previouslyInvalid;
        composer.providerCache = null;
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableRestarter(provided, content, changed, (byte) 6);
        }
    }

    /**
     * Multi-value form of ProvideLocal. Group 204 keeps the merged map (current locals plus
     * provides) in slot 0 and the resolved provides in slot 1. On recomposition the whole group is
     * skipped when the composer is skipping, not reusing, and the newly resolved provides equal
     * the stored ones; nodeIndex then advances by skipGroup's count and the stored merged map is
     * reused. Otherwise both slots are rewritten. Invalidity here uses equals, so a rebuilt but
     * equal map does not trigger an update.
     */
    public static final void ProvideLocals(ProvidedLocal[] provided, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(415205898);
        IntDeque invalidStack = composer.providersInvalidStack;
        LocalMap locals = composer.currentLocals();
        composer.startGroup(201, GroupKeys.PROVIDER);
        boolean inserting = composer.inserting;
        GroupMarker mapsKey = GroupKeys.PROVIDER_MAPS;
        boolean previouslyInvalid = true;
        LocalMap providers;
        boolean invalid;
        if (inserting) {
            LocalMap provides = ComposeUiHelpersKt.resolveProviders(provided, locals, LocalMap.EMPTY);
            LocalMapBuilder builder = locals.builder();
            builder.putAll(provides);
            providers = builder.build();
            composer.startGroup(204, mapsKey);
            // The skipSlot and updateValue pairs write providers and then provides, the order the
            // slotAt(…, 0) and slotAt(…, 1) reads below expect.
            composer.skipSlot();
            composer.updateValue(providers);
            composer.skipSlot();
            composer.updateValue(provides);
            composer.end(false);
            composer.providerUpdatesPending = true;
            invalid = false;
        } else {
            SlotCursor reader = composer.reader;
            Object oldProvidersSlot = reader.slotAt(reader.currentGroup, 0);
            oldProvidersSlot.getClass();
            LocalMap oldProviders = (LocalMap) oldProvidersSlot;
            SlotCursor valuesReader = composer.reader;
            Object oldValuesSlot = valuesReader.slotAt(valuesReader.currentGroup, 1);
            oldValuesSlot.getClass();
            LocalMap oldProvides = (LocalMap) oldValuesSlot;
            LocalMap provides = ComposeUiHelpersKt.resolveProviders(provided, locals, oldProvides);
            if (composer.isSkipping() && !composer.reusing && oldProvides.equals(provides)) {
                int nodeIndex = composer.nodeIndex;
                composer.nodeIndex = composer.reader.skipGroup() + nodeIndex;
                providers = oldProviders;
                invalid = false;
            } else {
                LocalMapBuilder builder = locals.builder();
                builder.putAll(provides);
                providers = builder.build();
                composer.startGroup(204, mapsKey);
                composer.skipSlot();
                composer.updateValue(providers);
                composer.skipSlot();
                composer.updateValue(provides);
                composer.end(false);
                if (composer.reusing || !providers.equals(oldProviders)) {
                    invalid = true;
                } else {
                    invalid = false;
                }
            }
        }
        if (invalid && !composer.inserting) {
            composer.recordProviderUpdate(providers);
        }
        invalidStack.push(composer.providersInvalid ? 1 : 0);
        composer.providersInvalid = invalid;
        composer.providerCache = providers;
        composer.startDataGroup(202, 0, GroupKeys.PROVIDER_VALUES, providers);
        content.invoke(composer, changed >> 3 & 0xe);
        composer.end(false);
        composer.end(false);
        composer.providersInvalid = invalidStack.pop() == 0 ? false : previouslyInvalid;
        composer.providerCache = null;
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableRestarter(provided, content, changed, (byte) 7);
        }
    }

    /**
     * Draws painter inside one layout node measured by the remembered MeasurePolicies.BOX. The
     * modifier chain is the caller's modifier, then optional description semantics, then a clip,
     * then the paint modifier with alignment, scale and alpha. Defaults bits 8, 0x10 and 0x20
     * substitute SharedKeys.CENTER, ContentScales.FIT and alpha 1. The node also receives the
     * current locals, the materialized modifier and the compound key hash.
     */
    public static final void PainterImage(ImagePainter painter, String contentDescription, UiModifier modifier, AlignmentSpec alignment, ContentScaling contentScale, float alpha, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1142754848);
        int dirty = (composer.changedInstance(painter) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        int alignmentDefault = defaults & 8;
        int dirty1;
        AlignmentSpec currentAlignment;
        if (alignmentDefault != 0) {
            dirty1 = dirty | 0xc00;
            currentAlignment = alignment;
        } else {
            currentAlignment = alignment;
            dirty1 = dirty | (composer.changed(alignment) ? 2048 : 1024);
        }
        int scaleDefault = defaults & 0x10;
        if (scaleDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty1 |= composer.changed(contentScale) ? 16384 : 8192;
        }
        int alphaDefault = defaults & 0x20;
        int dirty2;
        if (alphaDefault != 0) {
            dirty2 = dirty1 | 0x30000;
        } else {
            dirty2 = dirty1 | (composer.changedFloat(alpha) ? 131072 : 65536);
        }
        int dirtyAll = dirty2 | ((defaults & 0x40) != 0 ? 1572864 : composer.changed(null) ? 1048576 : 524288);
        ContentScaling currentScale;
        // When shouldExecute declines, the body is skipped, but currentScale and currentAlignment
        // still take the passed values so the restart lambda records them.
        if (composer.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            if (alignmentDefault != 0) {
                currentAlignment = SharedKeys.CENTER;
            }
            if (scaleDefault != 0) {
                currentScale = ContentScales.FIT;
            } else {
                currentScale = contentScale;
            }
            if (alphaDefault != 0) {
                alpha = 1.0F;
            }
            UiModifier semantics = Modifiers.EMPTY;
            Sentinel empty = ComposerConstants.EMPTY;
            if (contentDescription != null) {
                composer.startReplaceGroup(1899222916);
                // The remembered semantics block is rebuilt only when the description's bits under
                // 0x70 equal 32 (changed), or on first use. The null branch opens and closes an
                // empty replace group under its own key.
                int descriptionChanged = (dirtyAll & 0x70) == 32 ? 1 : 0;
                Object block = composer.rememberedValue();
                if (descriptionChanged != 0 || block == empty) {
                    block = new DescriptionSemantics(contentDescription, (byte) 20);
                    composer.updateRememberedValue(block);
                }
                semantics = Semantics.apply(semantics, false, (Function1) block);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1899381698);
                composer.end(false);
            }
            UiModifier painted = PainterModifiers.paint(ClipModifiers.clip(modifier.then(semantics)), painter, currentAlignment, currentScale, alpha, null, 2);
            Object policy = composer.rememberedValue();
            if (policy == empty) {
                policy = MeasurePolicies.BOX;
                composer.updateRememberedValue(policy);
            }
            MeasureRule measureRule = (MeasureRule) policy;
            int hash = Long.hashCode(composer.compoundKeyHash);
            UiModifier materialized = ModifierMaterializer.materialize(composer, painted);
            LocalMap locals = composer.currentLocals();
            NodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(TreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            StringResources.applyUpdate(SharedKeys.SET_MEASURE_RULE, composer, measureRule);
            StringResources.applyUpdate(SharedKeys.SET_LOCALS, composer, locals);
            StringResources.updateKeyHash(composer);
            StringResources.applyUpdate(SharedKeys.SET_MODIFIER, composer, materialized);
            Integer hashValue = hash;
            StringResources.applyUpdate(SharedKeys.SET_HASH, composer, hashValue);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            currentScale = contentScale;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PainterImageRestarter(painter, contentDescription, modifier, currentAlignment, currentScale, alpha, changed, defaults);
        }
    }

    /**
     * Wraps content in a saveable-state owner. A SaveableStateHolder is restored or created with
     * rememberSaveable and given the current parent registry on every run. An owner, remembered
     * with the parent registry as its input and saved through the FunctionPair saver, then becomes
     * the value of SaveableLocals.LOCAL_REGISTRY. Reads of that local inside content therefore see
     * the owner, and ContentWrapper receives both content and owner.
     */
    public static final void ProvideSaveableState(ComposableBlock content, Composer composer, int changed) {
        composer.startRestartGroup(-709502251);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ProvidableLocal registryLocal = SaveableLocals.LOCAL_REGISTRY;
            SaveableRegistry parentRegistry = (SaveableRegistry) composer.consume(registryLocal);
            composer.startReplaceGroup(1967007413);
            Object[] noInputs = new Object[0];
            Object remembered = composer.rememberedValue();
            Sentinel empty = ComposerConstants.EMPTY;
            if (remembered == empty) {
                remembered = new StateFactory((byte) 15);
                composer.updateRememberedValue(remembered);
            }
            Function0 init = (Function0) remembered;
            SaveableStateHolder holder = (SaveableStateHolder) Saveables.rememberSaveable(noInputs, SaveableStateHolder.SAVER, init, composer, 384);
            // Reassigned on every run, so a changed parent registry reaches the holder even when
            // the holder itself was restored.
            holder.parentRegistry = (SaveableRegistry) composer.consume(registryLocal);
            composer.end(false);
            Object[] inputs = {parentRegistry};
            ComposableAction save = new ComposableAction((byte) 18);
            RegistryBinding restore = new RegistryBinding(parentRegistry, holder, (byte) 10);
            FunctionPair saver = new FunctionPair(save, restore, (byte) 12);
            boolean changedDependencies = composer.changedInstance(parentRegistry) | composer.changedInstance(holder);
            Object ownerFactory = composer.rememberedValue();
            // The owner factory is rebuilt when the parent registry or the holder instance
            // changes.
            if (changedDependencies || ownerFactory == empty) {
                ownerFactory = new HolderFactory(parentRegistry, holder, (byte) 29);
                composer.updateRememberedValue(ownerFactory);
            }
            SaveableStateOwner owner = (SaveableStateOwner) Saveables.rememberSaveable(inputs, saver, (Function0) ownerFactory, composer, 0);
            ProvideLocal(registryLocal.provides(owner), ComposableLambdas.remember(-412824043, new ContentWrapper(content, owner, (byte) 16), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentRestarter(content, changed, (byte) 9);
        }
    }

    /**
     * Shows a TitledDialog for title whose body is a MultiSelectContent over options; selected
     * marks the chosen options, and formatter, onToggle, itemLabel and itemDetail go to the rows.
     * Each parameter's change goes into its own bit slot of dirty unless the caller's changed
     * flags already fill that slot. options and selected switch to instance comparison when the
     * caller sets their 0x40 or 0x200 bit.
     */
    public static final void MultiSelectDialog(String title, List options, Set selected, OptionFormatter formatter, Function2 onToggle, Function0 onDismiss, Function3 itemLabel, Function3 itemDetail, boolean busy, Composer composer,
            int changed) {
        title.getClass();
        options.getClass();
        selected.getClass();
        onToggle.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-250072651);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(selected) : composer.changedInstance(selected)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(formatter) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 16384 : 8192;
        }
        int dirty1 = ((changed & 0x30000) == 0 ? dirty | (composer.changedInstance(onDismiss) ? 131072 : 65536) : dirty) | 0x180000;
        if ((0xc00000 & changed) == 0) {
            dirty1 |= composer.changedInstance(itemLabel) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty1 |= composer.changedInstance(itemDetail) ? 67108864 : 33554432;
        }
        int dirtyAll = (0x30000000 & changed) == 0 ? dirty1 | (composer.changedBoolean(busy) ? 536870912 : 268435456) : dirty1;
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            // TitledDialog's flags are shifted out of dirtyAll. Title's bits stay under 0xe.
            // onDismiss's 0x70000 slot moves right by 12 to 0x70, and busy's 0x70000000 slot moves
            // right by 21 to 0x380. For example, busy's changed bit 0x20000000 becomes 0x100.
            TitledDialog(title, onDismiss, busy, false, null, ComposableLambdas.remember(1066591200, new MultiSelectContent(itemDetail, options, selected, formatter, onToggle, itemLabel, (byte) 3), composer), composer,
                    dirtyAll & 0xe | 0x30000 | dirtyAll >> 12 & 0x70 | dirtyAll >> 21 & 0x380, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MultiSelectRestarter(title, options, selected, formatter, onToggle, onDismiss, itemLabel, itemDetail, busy, changed);
        }
    }

    /**
     * Emits one list row per option, in iteration order. Each row has a title from label, optional
     * supporting text and leading content, and a shape chosen by ListItems.shapeFor from its index
     * and the option count. It also gets selected-state semantics, a check-mark trailing slot and
     * a remembered toggle action. A row is checked when selected.contains(option), so options that
     * are equal show the same state.
     */
    public static final void MultiSelectOptions(List options, Set selected, Function3 label, Function2 onToggle, Function3 supportingText, Function3 leadingContent, Composer composer, int changed) {
        options.getClass();
        selected.getClass();
        onToggle.getClass();
        composer.startRestartGroup(-306187653);
        int dirty = changed | (composer.changed(options) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(label) ? 256 : 128) | (composer.changedInstance(onToggle) ? 2048 : 1024)
                | (composer.changedInstance(supportingText) ? 16384 : 8192);
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(leadingContent) ? 131072 : 65536;
        }
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Iterator iterator = options.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object option = iterator.next();
                int nextIndex = index + 1;
                // The running index is checked before use; once it overflows int,
                // CollectionErrors.indexOverflow is raised.
                if (index < 0) {
                    CollectionErrors.indexOverflow();
                    throw null;
                }
                boolean contains = selected.contains(option);
                ComposableBlock leading = null;
                String title = (String) label.invoke(option, composer, dirty >> 3 & 0x70);
                String supporting;
                if (supportingText == null) {
                    // Each nullable lambda is handled inside its own replace group, one key per
                    // branch, so switching between null and non-null replaces that group's
                    // contents.
                    composer.startReplaceGroup(1687124011);
                    composer.end(false);
                    supporting = null;
                } else {
                    composer.startReplaceGroup(-1192502634);
                    supporting = (String) supportingText.invoke(option, composer, dirty >> 9 & 0x70);
                    composer.end(false);
                }
                ItemShape shape = ListItems.shapeFor(index, options.size());
                if (leadingContent == null) {
                    composer.startReplaceGroup(1687226435);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1687226436);
                    leading = ComposableLambdas.remember(272589629, new ContentWrapper(leadingContent, option, (byte) 25), composer);
                    composer.end(false);
                }
                boolean changedSelection = composer.changedBoolean(contains);
                Object semanticsBlock = composer.rememberedValue();
                Sentinel empty = ComposerConstants.EMPTY;
                // The semantics block is rebuilt only when contains flips, or on first use.
                if (changedSelection || semanticsBlock == empty) {
                    semanticsBlock = new SelectedSemantics((byte) 1, contains);
                    composer.updateRememberedValue(semanticsBlock);
                }
                Function1 semanticsLambda = (Function1) semanticsBlock;
                UiModifier modifier = Semantics.apply(Modifiers.EMPTY, false, semanticsLambda);
                ComposableBlock trailing = ComposableLambdas.remember(-1988287095, new CheckMarkContent((byte) 5, contains), composer);
                // The toggle lambda is rebuilt when onToggle changed (its dirty bits equal 2048),
                // when the option instance changed, or when the selection flipped. Otherwise the
                // remembered lambda is passed again.
                boolean changedToggle = (dirty & 0x1c00) == 2048 | composer.changedInstance(option) | composer.changedBoolean(contains);
                Object toggle = composer.rememberedValue();
                if (changedToggle || toggle == empty) {
                    toggle = new ToggleAction(onToggle, option, contains, (byte) 4);
                    composer.updateRememberedValue(toggle);
                }
                ListItems.item(title, shape, modifier, supporting, false, false, null, null, 0.0F, false, leading, trailing, (Function0) toggle, contains, composer, 0, 48,
                        9200);
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new OptionsRestarter(options, selected, label, onToggle, supportingText, leadingContent, changed, (byte) 5);
        }
    }

    /**
     * Draws the rounded check icon tinted with the theme's primary color. The 24 by 24
     * "Rounded.Check" vector is built on first use and stored in
     * ContentValuesReader.roundedCheckIcon for later calls. shouldExecute receives changed != 0 as
     * its second argument.
     */
    public static final void CheckIcon(int changed, Composer composer) {
        composer.startRestartGroup(-1028051725);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            ImageVectorData icon = ContentValuesReader.roundedCheckIcon;
            if (icon == null) {
                VectorBuilder builder = new VectorBuilder("Rounded.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                SolidColorFill fill = new SolidColorFill(-72057594037927936L);
                PathNodes path = new PathNodes((byte) 1);
                // The path outlines a tick: its inner corner is at (9, 16.17), its short arm ends
                // in a rounded cap near (4.12, 12.7), and its long arm ends near (20.29, 6.3).
                path.moveTo(9.0F, 16.17F);
                path.lineTo(5.53F, 12.7F);
                path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                path.lineToRelative(4.18F, 4.18F);
                path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                path.lineTo(20.29F, 7.71F);
                path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                path.lineTo(9.0F, 16.17F);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, fill);
                icon = builder.build();
                ContentValuesReader.roundedCheckIcon = icon;
            }
            IconView.show(icon, null, null, ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).palette.primary, composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableAction(changed, (byte) 29);
        }
    }

    /**
     * Builds an IOException without throwing it. Its message appends the file's canonical path and
     * Java's free-space figure for the file to "Inoperable file:", and cause is attached. If
     * getCanonicalPath throws, " failed to attach additional metadata" is appended instead, so an
     * exception is returned in every case.
     */
    public static IOException inoperableFileException(File file, IOException cause) {
        StringBuilder builder = new StringBuilder("Inoperable file:");
        try {
            builder.append(" canonical[" + file.getCanonicalPath() + "] freeSpace[" + file.getFreeSpace() + "]");
        } catch (IOException ignored) {
            builder.append(" failed to attach additional metadata");
        }
        String message = builder.toString();
        return new IOException(message, cause);
    }

    /**
     * Every branch returns inoperableFileException(file, cause), so the parent's existence, type
     * and permissions do not change the result.
     */
    public static IOException fileAccessException(File file, IOException cause) {
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return inoperableFileException(file, cause);
        }
        if (parentFile.exists()) {
            if (parentFile.isFile()) {
                if (parentFile.canRead()) {
                    if (parentFile.canWrite()) {
                        return inoperableFileException(file, cause);
                    }
                    return inoperableFileException(file, cause);
                }
                if (parentFile.canWrite()) {
                    return inoperableFileException(file, cause);
                }
                return inoperableFileException(file, cause);
            }
            if (parentFile.canRead()) {
                if (parentFile.canWrite()) {
                    return inoperableFileException(file, cause);
                }
                return inoperableFileException(file, cause);
            }
            if (parentFile.canWrite()) {
                return inoperableFileException(file, cause);
            }
            return inoperableFileException(file, cause);
        }
        return inoperableFileException(file, cause);
    }

    /**
     * Packs a PointF as raw float bits: x in the high 32 bits and y in the low 32, the layout the
     * range and position helpers above read. Example: (1.0, 2.0) gives 0x3F800000_40000000. The
     * mask on y stops a negative y's sign extension from filling the high half.
     */
    public static final long packPoint(PointF point) {
        float x = point.x;
        float y = point.y;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Adds a buffer of the given capacity to a flow. Negative capacities other than -1 and -2 fail
     * with the message that names BUFFERED and CONFLATED. -1 becomes capacity 0 with DROP_OLDEST;
     * every other value, including -2, is passed on with SUSPEND. A FusibleFlow is fused through
     * FusibleFlow.fuse; any other flow is wrapped in a BufferedFlow.
     */
    public static FlowSource buffer(FlowSource flow, int capacity) {
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            RangeMatcher.failArgument(Texts.concat("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was ", capacity));
            return null;
        }
        OverflowPolicy policy;
        if (capacity == -1) {
            capacity = 0;
            policy = OverflowPolicy.DROP_OLDEST;
        } else {
            policy = OverflowPolicy.SUSPEND;
        }
        if (flow instanceof FusibleFlow) {
            return FusibleFlow.fuse((FusibleFlow) flow, null, capacity, policy, 1);
        }
        return new BufferedFlow(flow, null, capacity, policy, 2);
    }

    /**
     * Rounds to one decimal place and returns the text, spelling out NaN and the two infinities.
     * decimals is always 1, so factor is 10. Example: 2.34 scales to 23.4, truncates to 23 with a
     * remainder of 0.4, and yields "2.3"; 2.36 leaves 0.6, rounds up to 24 and yields "2.4".
     * String.valueOf(float) keeps a trailing ".0", so 3 prints as "3.0".
     */
    public static final String formatOneDecimal(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            if (value < 0.0F) {
                return "-Infinity";
            }
            return "Infinity";
        }
        int decimals = Math.max(1, 0);
        float factor = (float) Math.pow(10.0, decimals);
        float scaled = value * factor;
        int truncated = (int) scaled;
        float rounded = (scaled - truncated >= 0.5F ? truncated + 1 : truncated) / factor;
        if (decimals > 0) {
            return String.valueOf(rounded);
        }
        return String.valueOf((int) rounded);
    }

    /**
     * Updates range (start in the high 32 bits, end in the low 32) after the characters in deleted
     * are removed. Ranges wholly before the deletion are untouched. Ranges wholly after it shift
     * left by its length: [10, 15) with [2, 5) deleted becomes [7, 12). Overlapping ranges are
     * cut: [2, 8) with [5, 10) deleted becomes [2, 5).
     */
    public static final long adjustRangeForDeletion(long range, long deleted) {
        int start = TextRanges.start(range);
        int end = TextRanges.end(range);
        int length;
        // Two ranges overlap when each starts before the other ends. A collapsed range touching
        // the deletion's end therefore does not overlap: [5, 5) after deleting [2, 5) takes the
        // shift branch and becomes [2, 2).
        if (((TextRanges.start(deleted) < TextRanges.end(range) ? 1 : 0) & (TextRanges.start(range) < TextRanges.end(deleted) ? 1 : 0)) != 0) {
            // A deletion covering the whole range collapses it at the deletion start, so [4, 6)
            // inside deleted [3, 8) becomes [3, 3). A deletion inside the range only shortens it,
            // so [2, 10) minus [4, 6) becomes [2, 8).
            if (TextRanges.contains(deleted, range)) {
                start = TextRanges.start(deleted);
                end = start;
            } else if (TextRanges.contains(range, deleted)) {
                length = TextRanges.length(deleted);
                end -= length;
            } else {
                int deletedStart = TextRanges.start(deleted);
                // Given the overlap, this chooses between two cases. A deletion that begins after
                // start cuts the range's tail. One that begins at or before start moves start back
                // to it and shortens the end by its length: [5, 12) minus [3, 8) becomes [3, 7).
                if (start >= TextRanges.end(deleted) || deletedStart > start) {
                    end = TextRanges.start(deleted);
                } else {
                    start = TextRanges.start(deleted);
                    length = TextRanges.length(deleted);
                    end -= length;
                }
            }
        } else if (end > TextRanges.start(deleted)) {
            start -= TextRanges.length(deleted);
            length = TextRanges.length(deleted);
            end -= length;
        }
        return GlanceWidgetHelpers.packRange(start, end);
    }

    /**
     * Throws IllegalStateException reading "<canonical name> must be set" when value is null; any
     * non-null value passes.
     */
    public static void checkBuilderRequirement(Object value, Class type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /**
     * Throws NullPointerException with the fixed message when value is null; any non-null value
     * passes.
     */
    public static void checkProvidesResult(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Invokes block with receiver and a continuation that wraps completion. The wrapper is a
     * ResumeWrapper when completion's context is EmptyContext.INSTANCE and a ContextResumeWrapper
     * carrying that context otherwise. TypeChecks.checkArity confirms block takes two arguments
     * before the unchecked invoke, and whatever block returns is passed back unchanged.
     */
    public static Object invokeWithContinuation(Function2 block, Object receiver, SuspendContinuation completion) {
        block.getClass();
        ContextMap context = completion.context();
        ContinuationBase continuation = context == EmptyContext.INSTANCE ? new ResumeWrapper(completion) : new ContextResumeWrapper(completion, context);
        TypeChecks.checkArity(2, block);
        return block.invoke(receiver, continuation);
    }

    /**
     * Builds the continuation for running block with receiver and completion. A block that is a
     * ContinuationBase builds it itself through create. Any other block gets a RestrictedStart for
     * an empty context or a ContextStart that carries the context.
     */
    public static SuspendContinuation createContinuation(SuspendContinuation receiver, SuspendContinuation completion, Function2 block) {
        block.getClass();
        if (block instanceof ContinuationBase) {
            return ((ContinuationBase) block).create(completion, receiver);
        }
        ContextMap context = completion.context();
        if (context == EmptyContext.INSTANCE) {
            return new RestrictedStart(completion, receiver, block);
        }
        return new ContextStart(completion, context, block, receiver);
    }

    /**
     * Resolves a file under "datastore/" in the application's files directory; name "settings.pb"
     * gives <filesDir>/datastore/settings.pb. getApplicationContext makes an activity or service
     * context resolve to the same directory.
     */
    public static final File dataStoreFile(Context context, String name) {
        context.getClass();
        name.getClass();
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(name));
    }

    /**
     * Applies context to a flow. A context holding a Job is rejected through
     * RangeMatcher.failContext, and the empty context returns flow unchanged. Any other context is
     * fused into a FusibleFlow, or wrapped with the flow in a BufferedFlow of capacity 0.
     */
    public static final FlowSource flowOnContext(FlowSource flow, ContextMap context) {
        if (context.find(SharedKeys.JOB) == null) {
            if (context.equals(EmptyContext.INSTANCE)) {
                return flow;
            }
            if (flow instanceof FusibleFlow) {
                return FusibleFlow.fuse((FusibleFlow) flow, context, 0, null, 6);
            }
            return new BufferedFlow(flow, context, 0, null, 12);
        }
        RangeMatcher.failContext(context, "Flow context cannot contain job in it. Had ");
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable, checked or not, is thrown as is.
        // Declaring a RuntimeException return lets callers write throw sneakyThrow(e), which the
        // compiler accepts as ending the path.
        throw (T) thrown;
    }
