// CalendarSettingsKt.SettingsItem (a settings row labelled with a calendar view): nothing in the build calls it and it
// needs ThemeConfig/ItemTitle/SettingsIcon/SettingsItemUpdater, which exist nowhere. Moved verbatim out of CalendarSettingsKt.java.

    /**
     * Settings row labelled with the given calendar view; when {@code secondaryText} is set the row
     * uses the theme's highlight color.
     */
    public static final void SettingsItem(
            CalendarView primaryText,
            StatusType statusIcon,
            boolean secondaryText,
            Modifier iconRef,
            boolean completedIcon,
            ComposableFunction overdueIcon,
            Composer textRef,
            int selectedIcon,
            int isEnabled) {
        Composer composer = textRef;
        // The restart group opened here is closed at 265, where the scope gets the block that
        // reruns this call.
        composer.startRestartGroup(398252479);
        int i = selectedIcon;
        int i2 = i;
        // Each parameter has its own bit group in the dirty value. When the caller's bits for it
        // are zero, the composer compares it, enums by ordinal, and records the higher value for
        // changed.
        if ((i & 6) == 0) {
            i2 |= composer.changed(primaryText.ordinal()) ? 4 : 2;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.changed(statusIcon.ordinal()) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composer.changed(secondaryText) ? 256 : 128;
        }
        if ((i & 0xC00) == 0) {
            i2 |= composer.changed(iconRef) ? 0x800 : 0x400;
        }
        int i3 = isEnabled;
        int i4 = i2;
        // Bit 16 of isEnabled marks completedIcon as omitted and bit 32 marks overdueIcon as
        // omitted. Omitted parameters get fixed bits with no comparison and become false and null
        // below.
        if ((i3 & 16) != 0) {
            i4 |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            i4 |= composer.changed(completedIcon) ? 0x4000 : 0x2000;
        }
        int i5 = i3 & 32;
        int i6 = i4;
        ComposableFunction composableFunction = overdueIcon;
        if (i5 != 0) {
            i6 |= 0x30000;
        } else if ((i & 0x30000) == 0) {
            i6 |= composer.changedInstance(overdueIcon) ? 0x20000 : 0x10000;
        }
        if (composer.shouldExecute((i6 & 0x12493) != 0x12492, i6 & 1)) {
            if ((i3 & 16) != 0) {
                completedIcon = false;
            }
            Color color = null;
            composableFunction = i5 != 0 ? null : overdueIcon;
            String title = SubtitleFormatter.subtitle(primaryText, composer);
            // Both branches open a replaceable group with their own key, so flipping secondaryText
            // keeps the slot table aligned. With secondaryText false the row gets a null color.
            if (secondaryText) {
                composer.startReplaceableGroup(468559025);
                long selectedColor = ((ThemeConfig) composer.consume(ThemeLocals.CONFIG)).colorScheme.highlightColor;
                composer.endReplaceableGroup();
                color = new Color(selectedColor);
            } else {
                composer.startReplaceableGroup(1640451262);
                composer.endReplaceableGroup();
            }
            // (i6 << 3) & 0x70000 moves completedIcon's bits from 0xE000 to the position
            // settingsRow uses for its sixth argument, where completedIcon is passed. statusIcon's
            // bits at 0x70 already line up.
            ContextUtils.settingsRow(title, statusIcon, null, null, false, completedIcon, color, null, 64.0f, false,
                    ComposeLambdas.composableLambda(374156863, new ItemTitle(primaryText, (byte) 2), composer),
                    ComposeLambdas.composableLambda(-329706112, new SettingsIcon(composableFunction, iconRef),
                            composer),
                    null,
                    false, composer, (i6 & 0x70) | 0x30000000 | ((i6 << 3) & 0x70000), 54, 28828);
        } else {
            composer.skipToGroupEnd();
            // After a skip, composableFunction goes back to the caller's argument, so the restart
            // block captures it unchanged.
            composableFunction = overdueIcon;
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The block reruns SettingsItem with completedIcon as resolved, which is false when
            // omitted, and with the original changed and default masks.
            endRestartGroup.block = new SettingsItemUpdater(primaryText, statusIcon, secondaryText, iconRef,
                    completedIcon, composableFunction, selectedIcon, isEnabled);
        }
    }
