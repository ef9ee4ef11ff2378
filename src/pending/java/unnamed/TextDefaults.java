/*
 * Builds ExtendedColors from the current theme's color scheme and lets a caller override some of
 * the slots. copyTextStyle reads the scheme from the Composer's theme local. If the scheme has no
 * ExtendedColors yet, it creates one from role colors and stores it on the scheme, so later calls
 * reuse that cached object. It then copies the cached colors and swaps in the caller's arguments.
 * The static block runs once at class load and reads ThemeFlags.state to pick its values.
 */
package unnamed;

public abstract class TextDefaults {
    public static final int NoOverride = 0;

    static {
        int spacingMedium = DefaultValues.value;
        boolean topFlag = ((Boolean) ThemeFlags.state.getValue()).booleanValue();
        boolean bottomFlag = ((Boolean) ThemeFlags.state.getValue()).booleanValue();
        // Uses 16.0f for the first and third values, and 12.0f or 10.0f for the second and fourth,
        // chosen by the two flag reads.
        CalendarComposeKt2.paddingOfAll(16.0f, topFlag ? 12.0f : 10.0f, 16.0f, bottomFlag ? 12.0f : 10.0f);
    }

    public static ExtendedColors copyTextStyle(long textColor, long textSize, long lineHeight, long letterSpacing, long fontWeight, Composer fontFamily, int style) {
        // Bits in style reset arguments to Color2.Unspecified: 2 resets textSize, 4 resets
        // lineHeight, 16 resets letterSpacing and 32 resets fontWeight. With style 6, textSize and
        // lineHeight both become Unspecified.
        if ((style & 2) != 0) {
            textSize = Color2.Unspecified;
        }
        if ((style & 4) != 0) {
            lineHeight = Color2.Unspecified;
        }
        long unspecified = Color2.Unspecified;
        if ((style & 16) != 0) {
            letterSpacing = unspecified;
        }
        if ((style & 32) != 0) {
            fontWeight = unspecified;
        }
        // consume reads the theme local, so this call must run while the Composer is composing.
        ColorScheme colorScheme = ((ThemeValues) fontFamily.consume(ThemeLocals2.localTheme)).colorScheme;
        ExtendedColors extendedColors = colorScheme.extendedColors;
        // Cache fill: the default colors are built once per scheme and written back to it. A later
        // change to the scheme's roles is not seen until extendedColors is cleared.
        if (extendedColors == null) {
            long baseContainer = DimensionProvider.roleColor(colorScheme, 34);
            long baseContent = DimensionProvider.roleColor(colorScheme, 17);
            long baseDetail1 = DimensionProvider.roleColor(colorScheme, 18);
            long baseDetail2 = DimensionProvider.roleColor(colorScheme, 18);
            long baseDetail3 = DimensionProvider.roleColor(colorScheme, 18);
            long baseDetail4 = DimensionProvider.roleColor(colorScheme, 18);
            long accentContainer = DimensionProvider.roleColor(colorScheme, 31);
            long accentContent = DimensionProvider.roleColor(colorScheme, 14);
            long accentDetail1 = DimensionProvider.roleColor(colorScheme, 14);
            long accentDetail2 = DimensionProvider.roleColor(colorScheme, 14);
            long accentDetail3 = DimensionProvider.roleColor(colorScheme, 14);
            long accentDetail4 = DimensionProvider.roleColor(colorScheme, 14);
            long disabledContainer = DimensionProvider.roleColor(colorScheme, 34);
            // Disabled content and details are the same role copied with 0.38f, while the disabled
            // container keeps the plain base container role.
            long disabledContent = Color2.copy(0.38f, DimensionProvider.roleColor(colorScheme, 17));
            long disabledDetail1 = Color2.copy(0.38f, DimensionProvider.roleColor(colorScheme, 17));
            long disabledDetail2 = Color2.copy(0.38f, DimensionProvider.roleColor(colorScheme, 17));
            long disabledDetail3 = Color2.copy(0.38f, DimensionProvider.roleColor(colorScheme, 17));
            long disabledDetail4 = Color2.copy(0.38f, DimensionProvider.roleColor(colorScheme, 17));
            long emphasisContainer = DimensionProvider.roleColor(colorScheme, 45);
            // The constructor takes four groups of six, in the order base, disabled, accent and
            // emphasis, so the disabled values come before the accent ones even though they are
            // computed after them. All emphasis content and detail colors use role 20.
            extendedColors = new ExtendedColors(baseContainer, baseContent, baseDetail1, baseDetail2, baseDetail3, baseDetail4, disabledContainer, disabledContent, disabledDetail1, disabledDetail2, disabledDetail3, disabledDetail4, accentContainer, accentContent, accentDetail1, accentDetail2, accentDetail3, accentDetail4, emphasisContainer, DimensionProvider.roleColor(colorScheme, 20), DimensionProvider.roleColor(colorScheme, 20), DimensionProvider.roleColor(colorScheme, 20), DimensionProvider.roleColor(colorScheme, 20), DimensionProvider.roleColor(colorScheme, 20));
            colorScheme.extendedColors = extendedColors;
        }
        long disabledContainer = extendedColors.disabledContainerColor;
        long disabledDetail3 = extendedColors.disabledDetailColor3;
        long disabledDetail4 = extendedColors.disabledDetailColor4;
        long accentContainer = extendedColors.accentContainerColor;
        long accentContent = extendedColors.accentContentColor;
        long accentDetail1 = extendedColors.accentDetailColor1;
        long accentDetail2 = extendedColors.accentDetailColor2;
        long accentDetail3 = extendedColors.accentDetailColor3;
        long accentDetail4 = extendedColors.accentDetailColor4;
        long emphasisContainer = extendedColors.emphasisContainerColor;
        long emphasisContent = extendedColors.emphasisContentColor;
        long emphasisDetail1 = extendedColors.emphasisDetailColor1;
        long emphasisDetail2 = extendedColors.emphasisDetailColor2;
        long emphasisDetail3 = extendedColors.emphasisDetailColor3;
        long emphasisDetail4 = extendedColors.emphasisDetailColor4;
        // An argument equal to 16L is replaced by the cached color for its slot. textColor fills
        // the base container slot and textSize fills the base content slot.
        if (textColor == 16L) {
            textColor = extendedColors.baseContainerColor;
        }
        if (textSize == 16L) {
            textSize = extendedColors.baseContentColor;
        }
        // lineHeight fills base detail 1, fontWeight base detail 2, and letterSpacing base detail
        // 4, each kept unless it equals 16L.
        long baseDetail1 = lineHeight == 16L ? extendedColors.baseDetailColor1 : lineHeight;
        long baseDetail2 = fontWeight == 16L ? extendedColors.baseDetailColor2 : fontWeight;
        // Base detail 3 and the disabled content and first two disabled details take
        // Color2.Unspecified unless that constant equals 16L, in which case they take the cached
        // colors.
        long baseDetail3 = unspecified != 16L ? unspecified : extendedColors.baseDetailColor3;
        long baseDetail4 = letterSpacing == 16L ? extendedColors.baseDetailColor4 : letterSpacing;
        long disabledContent = unspecified != 16L ? unspecified : extendedColors.disabledContentColor;
        long disabledDetail1 = unspecified != 16L ? unspecified : extendedColors.disabledDetailColor1;
        long disabledDetail2 = unspecified == 16L ? extendedColors.disabledDetailColor2 : unspecified;
        // The disabled container, the last two disabled details, and all accent and emphasis
        // colors are copied unchanged from the cached set.
        return new ExtendedColors(textColor, textSize, baseDetail1, baseDetail2, baseDetail3, baseDetail4, disabledContainer, disabledContent, disabledDetail1, disabledDetail2, disabledDetail3, disabledDetail4, accentContainer, accentContent, accentDetail1, accentDetail2, accentDetail3, accentDetail4, emphasisContainer, emphasisContent, emphasisDetail1, emphasisDetail2, emphasisDetail3, emphasisDetail4);
    }
}
