/*
 * Compose UI for the notification and reminder settings screen: toggling reminders and a daily
 * digest, picking times, an interval, a date range, a digest day and included or excluded
 * calendars, requesting notification permission and choosing reminder sounds, all routed to a
 * SettingsViewModel. NotificationSettings is the entry point: it remembers one flag per dialog,
 * builds view-model callbacks, gets sound state from createPreferenceState, and passes everything
 * to the scaffold content lambda. After the scaffold, it composes each dialog whose flag is true.
 * formatSubtitle, soundLabel and toLabelRes turn model values into strings, and distinctSounds
 * reduces per-calendar sounds to one choice. Every composable takes a Composer plus a $changed
 * bitmask and reads remembered slots in a fixed order, so reordering remember calls or groups
 * shifts the slot table.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.relocation.BringIntoViewRequesterKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Declares only static members, so the class acts as a namespace for these composables and
 * helpers.
 */
public abstract class ReminderSettingsScreen
{
    /**
     * Options handed to the interval picker dialog in NotificationSettings, shown in this order.
     */
    public static final List<Integer> reminderIntervals = (List) ListUtils.listOf(new Integer[] { 5, 10, 15, 30, 60 });

    /**
     * Evaluated once when the class loads, comparing Build.MANUFACTURER case-insensitively, so
     * "Samsung" and "SAMSUNG" both match.
     */
    public static final boolean isSamsung = StringHelpers.equalsIgnoreCase(Build.MANUFACTURER, "samsung");

    /**
     * Card with a switch row for the daily digest and, while settings.enabled is true, an animated
     * section built by ReminderCardContent from the remaining callbacks.
     */
    public static final void ReminderCard(final DailyDigestSettings settings, final boolean permissionGranted, final Function1 onSettingsClick, final Function0 onDelete, final Function0 onEdit, final Function0 onTest, final boolean enabled, final Function0 onToggle, Composer $composer, final int $changed)
    {
        // The key identifies this call site in the slot table, and it pairs with endRestartGroup
        // below, which runs on both the execute and the skip path.
        $composer.startRestartGroup(-788459500);
        // Merges the caller's flags with fresh composer checks: each checked argument sets its
        // "changed" bit (4, 32, 256, …) when the composer sees a new value, and its lower "same"
        // bit (2, 16, 128, …) otherwise.
        final int $dirty = $changed | ($composer.changedInstance(settings) ? 4 : 2) | ($composer.changed(permissionGranted) ? 32 : 16) | ($composer.changedInstance(onSettingsClick) ? 256 : 128) | ($composer.changedInstance(onTest) ? 131072 : 65536) | ($composer.changed(enabled) ? 1048576 : 524288) | ($composer.changedInstance(onToggle) ? 8388608 : 4194304);

        // The body runs unless the masked flags equal the all-same pattern. For example, a new
        // enabled value sets 1048576 instead of 524288, so the 524288 bit drops out of the mask
        // and the comparison sends control into the body. Bit 1 of $dirty forces execution.
        if ($composer.shouldExecute(($dirty & 4793491) != 4793490,  $dirty & 1))
        {
            // Remembered once per call site, so the holder and its requester survive recomposition
            // and the same requester is shared by the column modifier and the content lambda.
            Object holderValue = $composer.rememberedValue();
            if (holderValue == EmptyMarker.INSTANCE)
            {
                holderValue = new ReminderHolder();
                $composer.updateRememberedValue(holderValue);
            }
            final ReminderHolder messageModifier = (ReminderHolder) holderValue;

            // Attaches the holder's requester to the column, so requests made through it target
            // this card.
            final Modifier adaptiveContainerModifier = BringIntoViewRequesterKt.bringIntoViewRequester(ModifierEmpty.INSTANCE, messageModifier.requester);

            // Column layout with top vertical arrangement and start horizontal alignment.
            final MeasurePolicy measurePolicy = LayoutPolicies.columnPolicy(Alignments.TOP, ComposeTokens.alignStart, $composer, 0);

            // Inlined column: the key, the composition locals and the materialized modifier are
            // captured before the node is opened, then written into it by the updaters.
            final int key = $composer.getCompoundKeyHash();
            final CompositionLocalMap xpos = $composer.getCurrentCompositionLocalMap();
            final Modifier isMobile = BindModifier.materialize($composer, adaptiveContainerModifier);
            $composer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is reused
            // and the updaters overwrite its properties.
            if ($composer.getInserting())
            {
                $composer.createNode(ComposeFactories.nodeConstructor);
            }
            else
            {
                $composer.useNode();
            }
            StringResources.updateNode(ComposeTokens.setMeasurePolicy, $composer, measurePolicy);
            StringResources.updateNode(ComposeTokens.setLocalMap, $composer, xpos);
            StringResources.updateNode(ComposeTokens.setCompositeKey, $composer, key);
            StringResources.applyPendingUpdates($composer);
            StringResources.updateNode(ComposeTokens.setModifier, $composer, isMobile);
            final String string = StringResources.stringResource(2131821237, $composer);
            // The subtitle depends on settings.enabled: when on, it formats the day label and the
            // formatted time into one string; when off, it is a fixed string.
            final boolean enabled2 = settings.enabled;
            String text2;
            if (enabled2)
            {
                // The replace group gives this branch its own group, so switching branches
                // replaces the slots instead of misaligning them.
                $composer.startReplaceGroup(485359558);
                // toLabelRes maps the digest day to a string resource id before lookup.
                final String stringResource = StringResources.stringResource(toLabelRes(settings.day), $composer);
                final String string2 = StringResources.formattedStringResource(2131821243, new Object[] { stringResource, ReminderScreenHelpers.formatMinutes(settings.timeMinutes, $composer) }, $composer);
                $composer.endReplaceGroup();
                text2 = string2;
            }
            else
            {
                // The off branch gets its own group key inside groupedString, mirroring the
                // replace group of the on branch.
                text2 = ResourceFormatter.groupedString($composer, 485600459, 2131821241, $composer, false);
            }
            // Status Top while enabled, so the row joins the animated section below it; Alone when
            // that section is hidden. $dirty & 0x380 forwards onSettingsClick's three flag bits,
            // which occupy the same slot position, third argument, in switchRow.
            SettingsComponents.switchRow(string, enabled2, onSettingsClick, enabled2 ? StatusType.Top : StatusType.Alone, null, text2, false, null, null, $composer, $dirty & 0x380, 464);
            // Visibility follows settings.enabled, while the enabled parameter only reaches the
            // content lambda.
            final boolean enabled3 = settings.enabled;
            final EnterTransition expressiveContentPadding = ReminderScreenHelpers.enterTransition($composer);
            final ExitTransition expressiveContentSpacing = ReminderScreenHelpers.exitTransition($composer);
            // The lambda captures the holder and all callbacks. Its fixed key lets the composer
            // keep the same lambda instance across recompositions.
            final ComposeLambdaWrapper content = ComposeRuntime.composableLambda(-522891806, new ReminderCardContent(enabled, messageModifier, onToggle, settings, onDelete, onEdit, permissionGranted, onTest), $composer);
            EditorHelpers.animatedVisibility(ScreenScope.INSTANCE, enabled3, null, expressiveContentPadding, expressiveContentSpacing, null, content, $composer, 1572870);
            // Closes the node opened by startReusableNode; it must stay paired with it on this
            // path.
            $composer.endNode();
        }
        else
        {
            // Nothing changed, so the composer reuses everything recorded for this group.
            $composer.skipToGroupEnd();
        }
        // When a scope is returned, the block re-invokes this composable with the same arguments
        // and the original $changed. The leading 1 accompanies ReminderCard's arguments, while
        // Divider, NotificationSettings and ContentScaffold pass 2, 3 and 4.
        final ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null)
        {
            endRestartGroup.updateScope(new SettingsRestartBlock(1, settings, permissionGranted, onSettingsClick, onDelete, onEdit, onTest, enabled, onToggle, $changed));
        }
    }
    
    /**
     * Maps a digest day to a label resource id by ordinal. A null day fails at ordinal().
     */
    public static final int toLabelRes(final DigestDay day)
    {
        switch (day.ordinal())
        {
            case 0:
            {
                return 2131821239;
            }
            case 1:
            {
                return 2131821240;
            }
            default:
            {
                // Ordinals other than 0 and 1 reach this call, and 0 is returned only if it comes
                // back.
                StateErrors.noWhenBranchMatched();
                return 0;
            }
        }
    }

    /**
     * Full-width horizontal divider in the theme's outline color. Unlike the other composables,
     * $changed comes before the Composer.
     */
    public static final void Divider(final int $changed, Composer $composer)
    {
        $composer.startRestartGroup(581387611);

        // Runs whenever the caller passed any flag. With $changed at 0, the composer may skip it.
        if ($composer.shouldExecute($changed != 0,  $changed & 1))
        {
            // The color is read through the THEME composition local, so a theme change recomposes
            // this divider.
            Dividers.horizontalDivider(ComposeRuntime.fullWidthModifier(), null, null, ((ThemeValues) $composer.consume(ThemeLocals.THEME)).colors.outline, $composer, 48, 4);
        }
        else
        {
            $composer.skipToGroupEnd();
        }

        final ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null)
        {
            // Only $changed is needed to restart, since the divider has no other parameters.
            endRestartGroup.updateScope(new SettingsRestartBlock(2, $changed, (byte) 28));
        }
    }

    /**
     * Text from DateRangeUi.describe for the range, or a fixed fallback string when the range is
     * null or describe yields null.
     */
    public static final String formatSubtitle(final DateRangeValue range, Composer $composer)
    {
        String stateError;
        if (range == null)
        {
            // An empty group keeps the group count the same as in the non-null branch, so later
            // slots stay aligned.
            $composer.startReplaceGroup(1550337575);
            $composer.endReplaceGroup();
            stateError = null;
        }
        else
        {
            $composer.startReplaceGroup(1550337576);
            stateError = DateRangeUi.describe(range, $composer);
            $composer.endReplaceGroup();
        }
        final String s = stateError;
        // Both a null range and a null description end here.
        if (s == null)
        {
            return ResourceFormatter.groupedString($composer, 604201438, 2131821119, $composer, false);
        }

        // An empty group at the position the fallback path uses for its grouped string.
        $composer.startReplaceGroup(604199950);
        $composer.endReplaceGroup();
        return s;
    }

    /**
     * Returns a permission flag that is first computed by calling notificationsEnabled with the
     * current Context. It is kept in remembered state that PermissionRefreshEffect receives.
     */
    public static final boolean checkPermission(final Function1 notificationsEnabled, Composer $composer)
    {
        Context context = (Context) $composer.consume(Locals.CONTEXT);
        // The initial value is computed only on first composition; later recompositions reuse the
        // same MutableState.
        Object v = $composer.rememberedValue();
        final Object empty = Composer.Companion.getEmpty();
        if (v == empty)
        {
            v = StateHelpers.mutableValueOf(notificationsEnabled.invoke(context));
            $composer.updateRememberedValue(v);
        }
        final MutableState mutableState = (MutableState) v;
        // The effect object is rebuilt when the Context instance changes, so it never holds a
        // stale Context.
        final boolean contextChanged = $composer.changedInstance(context);
        Object effect = $composer.rememberedValue();
        if (contextChanged || effect == empty)
        {
            effect = new PermissionRefreshEffect(notificationsEnabled, context, mutableState);
            $composer.updateRememberedValue(effect);
        }
        // The disposable effect is keyed on the context, so it restarts with a new Context.
        ScreenScaffolds.disposableEffect(context, null, (Function1) effect, $composer, 0);
        // Reading the state during composition subscribes this caller, so a later state write
        // recomposes it.
        return (Boolean) mutableState.getValue();
    }

    /**
     * Full settings screen for reminders, the digest and calendars. It keeps the open state of
     * seven dialogs, builds view-model callbacks, and composes each dialog after the scaffold
     * while its flag is true.
     */
    public static final void NotificationSettings(final SettingsModel2 model, final SettingsViewModel viewModel, final Function0 onBack, final Function0 onOpenSettings, final boolean permissionGranted, Composer $composer, final int $changed)
    {
        // These fields are read before the restart group opens, so they are read even when the
        // body is skipped.
        final int reminderTimeMinutes = model.reminderTimeMinutes;
        final DailyDigestSettings settings = model.digestSettings;
        $composer.startRestartGroup(-1047263136);
        // Per-parameter change flags that let recomposition be skipped
        int n;
        // Caller flags win when present. Only when model's slot bits (6) are empty does the
        // composer compare it, by instance if bit 8 is set and by equality otherwise. This gives 4
        // for changed and 2 for same.
        if (($changed & 6) == 0)
        {
            n = ((($changed & 8) == 0 ? $composer.changed(model) : $composer.changedInstance(model)) ? 4 : 2) | $changed;
        }
        else
        {
            n = $changed;
        }
        // Same scheme for viewModel, giving 32 for changed and 16 for same. Bit 0x40 selects an
        // instance comparison.
        if (($changed & 0x30) == 0)
        {
            n |= (($changed & 0x40) == 0 ? $composer.changed(viewModel) : $composer.changedInstance(viewModel)) ? 32 : 16;
        }
        if (($changed & 0x180) == 0)
        {
            n |= $composer.changedInstance(onBack) ? 256 : 128;
        }
        if (($changed & 0xC00) == 0)
        {
            n |= $composer.changedInstance(onOpenSettings) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0)
        {
            n |= $composer.changed(permissionGranted) ? 16384 : 8192;
        }
        // Mask 0x2493 checks the "same" bits of all five parameters plus force bit 1. For example,
        // a flipped permissionGranted sets 16384 instead of 8192, so n & 0x2493 becomes 0x0492,
        // which differs from 0x2492, and the body runs.
        if ($composer.shouldExecute((n & 0x2493) != 0x2492, n & 0x1))
        {
            final Context context = (Context) $composer.consume(Locals.CONTEXT);
            final ResultContract checkNotificationPermissions = new ResultContract((byte) 3);
            Object o = $composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            if (o == empty)
            {
                // The permission result callback is remembered once, so the launcher keeps the
                // same callback across recompositions.
                o = new PermissionResultCallback((byte) 28);
                $composer.updateRememberedValue(o);
            }
            // The single permission launcher is shared by both toggle wrappers built below.
            final ActivityResultLauncher checkNotificationPermissionsLauncher = LauncherHelpers.rememberLauncher(checkNotificationPermissions, (Function1) o, $composer, 48);
            final int viewModelBits = n & 0x70;
            // True when the viewModel slot reads changed (32), or when the instance bit 0x40 is
            // set and the composer sees a new instance. The same test gates every viewModel-bound
            // lambda below, so each is rebuilt when the view model changes.
            final boolean remindersKeyChanged = viewModelBits == 32 || (n & 0x40) != 0 && $composer.changedInstance(viewModel);
            Object r7 = $composer.rememberedValue();
            if (remindersKeyChanged || r7 == empty)
            {
                // A function object bound to viewModel.setRemindersEnabled, remembered so it keeps
                // its identity between view-model changes.
                final BooleanSettingCallbackB function1 = new BooleanSettingCallbackB(1, viewModel, SettingsViewModel.class, "setRemindersEnabled", "setRemindersEnabled(Z)V", 0, (byte) 7);
                $composer.updateRememberedValue(function1);
                r7 = function1;
            }
            final Function1 contentModifier2 = (Function1) r7;
            // Wraps the setter with the context and the permission launcher. It is created fresh
            // on each composition rather than remembered.
            final ContextActions contentModifier3 = new ContextActions(contentModifier2, context, checkNotificationPermissionsLauncher, (byte) 3);
            final boolean digestKeyChanged = viewModelBits == 32 || (n & 0x40) != 0 && $composer.changedInstance(viewModel);
            Object o2 = $composer.rememberedValue();
            if (digestKeyChanged || o2 == empty)
            {
                // Bound to setDailyDigestEnabled and wrapped the same way as the reminders toggle
                // just below.
                final BooleanSettingCallbackB function2 = new BooleanSettingCallbackB(1, viewModel, SettingsViewModel.class, "setDailyDigestEnabled", "setDailyDigestEnabled(Z)V", 0, (byte) 6);
                $composer.updateRememberedValue(function2);
                o2 = function2;
            }
            final Function1 setDigestEnabled = (Function1) o2;
            final ContextActions contentModifier4 = new ContextActions(setDigestEnabled, context, checkNotificationPermissionsLauncher, (byte) 3);
            // Seven flags follow, one per dialog, each starting false in its own remembered slot.
            // The scaffold content opens them, and the dialogs below are gated on them.
            Object o3 = $composer.rememberedValue();
            if (o3 == empty)
            {
                o3 = StateHelpers.mutableValueOf(Boolean.FALSE);
                $composer.updateRememberedValue(o3);
            }
            final MutableState showExcludedPicker = (MutableState) o3;
            Object v2 = $composer.rememberedValue();
            if (v2 == empty)
            {
                v2 = StateHelpers.mutableValueOf(Boolean.FALSE);
                $composer.updateRememberedValue(v2);
            }
            final MutableState showIncludedPicker = (MutableState) v2;
            Object v3 = $composer.rememberedValue();
            if (v3 == empty)
            {
                v3 = StateHelpers.mutableValueOf(Boolean.FALSE);
                $composer.updateRememberedValue(v3);
            }
            final MutableState showReminderTimePicker = (MutableState) v3;
            Object v4 = $composer.rememberedValue();
            if (v4 == empty)
            {
                v4 = StateHelpers.mutableValueOf(Boolean.FALSE);
                $composer.updateRememberedValue(v4);
            }
            final MutableState showReminderIntervalPicker = (MutableState) v4;
            Object v5 = $composer.rememberedValue();
            if (v5 == empty)
            {
                v5 = StateHelpers.mutableValueOf(Boolean.FALSE);
                $composer.updateRememberedValue(v5);
            }
            final MutableState showDateRangePicker = (MutableState) v5;
            Object v6 = $composer.rememberedValue();
            if (v6 == empty)
            {
                v6 = StateHelpers.mutableValueOf(Boolean.FALSE);
                $composer.updateRememberedValue(v6);
            }
            final MutableState showDigestDayPicker = (MutableState) v6;
            Object v7 = $composer.rememberedValue();
            if (v7 == empty)
            {
                v7 = StateHelpers.mutableValueOf(Boolean.FALSE);
                $composer.updateRememberedValue(v7);
            }
            final MutableState showDigestTimePicker = (MutableState) v7;
            // With an empty inputs array, the saveable state is never reset by key changes;
            // SavedStateInit supplies its initial value.
            final Object[] elements = new Object[0];
            Object v8 = $composer.rememberedValue();
            if (v8 == empty)
            {
                v8 = new SavedStateInit((byte) 26);
                $composer.updateRememberedValue(v8);
            }
            final MutableState savedState = (MutableState) SaveableHelpers.rememberSaveable(elements, (Function0) v8, $composer, 48);
            Object v9 = $composer.rememberedValue();
            if (v9 == empty)
            {
                // The coroutine scope is created once and tied to this composition, and it is
                // handed to the scaffold content.
                v9 = EffectHelpers.createCompositionScope($composer);
                $composer.updateRememberedValue(v9);
            }
            final CoroutineScope scope = (CoroutineScope) v9;
            // Collected as state, so new values from the view model recompose this screen.
            final MutableState general = SettingsComponents.collectState(viewModel.generalState, $composer);
            final MutableState reminders = SettingsComponents.collectState(viewModel.reminderState, $composer);
            final Iterable keys = model.calendars;
            // The initial capacity comes from collectionSizeOrDefault, which falls back to 10 when
            // the iterable's size is not known.
            final ArrayList<Long> list = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(keys, 10));
            for (final CalendarEntry calendarEntry : (Iterable<CalendarEntry>) keys)
            {
                list.add(Long.valueOf(calendarEntry.id));
            }
            // Rebuilds the effect object when the view model or the list instance changes. The
            // disposable effect itself restarts only when the list key changes.
            final boolean calendarsChanged = (viewModelBits == 32 || (n & 0x40) != 0 && $composer.changedInstance(viewModel)) | $composer.changedInstance(list);
            Object sideEffect = $composer.rememberedValue();
            if (calendarsChanged || sideEffect == empty)
            {
                sideEffect = new CalendarInitEffect(viewModel, list, (byte) 1);
                $composer.updateRememberedValue(sideEffect);
            }
            ScreenScaffolds.disposableEffect(list, null, (Function1) sideEffect, $composer, 0);
            // Shifting right by 3 moves viewModel's slot (bits 4–6) into the first slot, matching
            // createPreferenceState's first parameter.
            final int shifted = n >> 3;
            // OR-ing 8 means the first slot's value is at least 8, so (flags & 0xE) ^ 6 inside
            // createPreferenceState is at least 8, and the view model is always compared by
            // instance there. The list's slot is left empty.
            final PreferenceState preferenceState = createPreferenceState(viewModel, list, $composer, shifted & 0xe | 8);
            final Function0 openSoundPicker = (Function0) preferenceState.openSoundPicker;
            final Map sounds = (Map) preferenceState.sounds;
            final Function1 selectSound = (Function1) preferenceState.selectSound;
            // The flags map onBack's bits (n & 0x380) into slot 1 and permissionGranted's bits (n
            // & 0xE000) into slot 5, matching their argument positions. 0x6000 fills the slot of
            // the literal true.
            ReminderScreenHelpers.settingsScaffold(StringResources.stringResource(2131821334, $composer), onBack, null, false, true, permissionGranted, false, null, null, null, 0,
                    ComposeRuntime.composableLambda(-1323407243,
                    new SettingsScreenContent2(model, viewModel, openSoundPicker, contentModifier3, list, sounds, selectSound, savedState, contentModifier4, scope, context, general, onOpenSettings, showExcludedPicker, showDateRangePicker, showIncludedPicker, showReminderTimePicker, reminders, showDigestDayPicker, showDigestTimePicker, showReminderIntervalPicker), $composer),
                    $composer, shifted & 0x70 | 0x6000 | n << 3 & 0x70000, 48, 1996);
            // Each dialog branch and its empty counterpart use distinct replace-group keys, so
            // opening or closing one dialog does not shift the slots of the others.
            if ((Boolean) showDateRangePicker.getValue())
            {
                $composer.startReplaceGroup(-365985896);
                final String string = StringResources.stringResource(2131821259, $composer);
                final DateRangeValue dateRange = model.dateRange;
                // A null range becomes NoDateRange; otherwise the range is wrapped as the current
                // selection.
                final DateRangeSelection dateRangeInput = dateRange != null ? new SelectedDateRange(dateRange) : NoDateRange.INSTANCE;
                final boolean keyChanged = viewModelBits == 32 || (n & 0x40) != 0 && $composer.changedInstance(viewModel);
                Object v10 = $composer.rememberedValue();
                if (keyChanged || v10 == empty)
                {
                    v10 = new ViewModelSetter(viewModel, (byte) 7);
                    $composer.updateRememberedValue(v10);
                }
                final Function1 onRangeSelected = (Function1) v10;
                Object v11 = $composer.rememberedValue();
                if (v11 == empty)
                {
                    // The dismiss callback captures only the remembered flag, so it is created
                    // once and never rebuilt.
                    v11 = new StateCloser(showDateRangePicker, (byte) 19);
                    $composer.updateRememberedValue(v11);
                }
                DateRangeUi.dateRangePickerDialog(string, dateRangeInput, onRangeSelected, (Function0) v11, null, null, ComposeRuntime.composableLambda(-690050851, new DateRangeContent(model, savedState, contentModifier4), $composer), $composer, 1575936, 48);
                $composer.endReplaceGroup();
            }
            else
            {
                $composer.startReplaceGroup(-364592446);
                $composer.endReplaceGroup();
            }
            if ((Boolean) showDigestDayPicker.getValue())
            {
                $composer.startReplaceGroup(-364557602);
                final String string2 = StringResources.stringResource(2131821238, $composer);
                // Every DigestDay entry is offered, with the settings' current day preselected.
                final EnumEntries schedule = DigestDay.getEntries();
                final DigestDay day = settings.day;
                final ItemLabeler dayLabeler = new ItemLabeler((byte) 10);
                final boolean keyChanged = viewModelBits == 32 || (n & 0x40) != 0 && $composer.changedInstance(viewModel);
                Object v12 = $composer.rememberedValue();
                if (keyChanged || v12 == empty)
                {
                    // The name and JVM descriptor identify the bound view-model method that
                    // receives the chosen DigestDay.
                    final BooleanSettingCallbackB function3 = new BooleanSettingCallbackB(1, viewModel, SettingsViewModel.class, "setDailyDigestDay",
                            "setDailyDigestDay(Lde/exampledev/calendula/domain/reminders/DigestDay;)V", 0, (byte) 5);
                    $composer.updateRememberedValue(function3);
                    v12 = function3;
                }
                final Function1 dayOfWeekToString = (Function1) v12;
                Object v13 = $composer.rememberedValue();
                if (v13 == empty)
                {
                    v13 = new StateCloser(showDigestDayPicker, (byte) 20);
                    $composer.updateRememberedValue(v13);
                }
                PickerDialogs.singleChoiceDialog(string2, schedule, day, dayLabeler, dayOfWeekToString, (Function0) v13, null, null, null, false, false, $composer, 196608, 1984);
                $composer.endReplaceGroup();
            }
            else
            {
                $composer.startReplaceGroup(-364215486);
                $composer.endReplaceGroup();
            }
            if ((Boolean) showDigestTimePicker.getValue())
            {
                $composer.startReplaceGroup(-364179619);
                final int digestMinutes = settings.timeMinutes;
                // Splits stored minutes into hours and minutes, for example 450 → 7 and 30.
                final TimeInput timeInput = new TimeInput(digestMinutes / 60, digestMinutes % 60, 0, 12, 0);
                final boolean keyChanged = viewModelBits == 32 || (n & 0x40) != 0 && $composer.changedInstance(viewModel);
                Object v14 = $composer.rememberedValue();
                if (keyChanged || v14 == empty)
                {
                    // The callback gets the view model and the flag, so applying a time can act on
                    // both.
                    v14 = new StateCallback(viewModel, showDigestTimePicker, (byte) 0);
                    $composer.updateRememberedValue(v14);
                }
                final Function1 onTimeSelected = (Function1) v14;
                Object v15 = $composer.rememberedValue();
                if (v15 == empty)
                {
                    v15 = new StateCloser(showDigestTimePicker, (byte) 21);
                    $composer.updateRememberedValue(v15);
                }
                ReminderScreenHelpers.timePickerDialog(timeInput, onTimeSelected, (Function0) v15, $composer, 384);
                $composer.endReplaceGroup();
            }
            else
            {
                $composer.startReplaceGroup(-363836542);
                $composer.endReplaceGroup();
            }
            if ((Boolean) showReminderIntervalPicker.getValue())
            {
                $composer.startReplaceGroup(-363802287);
                final String string3 = StringResources.stringResource(2131821338, $composer);
                // A boxed Integer is passed as the current selection among reminderIntervals.
                final Integer advanceNotices = model.reminderOffset;
                final ItemLabeler intervalLabeler = new ItemLabeler((byte) 11);
                final boolean keyChanged = viewModelBits == 32 || (n & 0x40) != 0 && $composer.changedInstance(viewModel);
                Object v16 = $composer.rememberedValue();
                if (keyChanged || v16 == empty)
                {
                    v16 = new ViewModelSetter(viewModel, (byte) 8);
                    $composer.updateRememberedValue(v16);
                }
                final Function1 qp5 = (Function1) v16;
                Object v17 = $composer.rememberedValue();
                if (v17 == empty)
                {
                    v17 = new PickerCloser(showReminderIntervalPicker, (byte) 0);
                    $composer.updateRememberedValue(v17);
                }
                final Function0 contentSlot9 = (Function0) v17;
                SettingsDialogs.intervalPickerDialog(string3, ReminderSettingsScreen.reminderIntervals, advanceNotices, intervalLabeler, qp5, contentSlot9, null, null, 0, $composer, 196608, 448);
                $composer.endReplaceGroup();
            }
            else
            {
                $composer.startReplaceGroup(-363386174);
                $composer.endReplaceGroup();
            }
            // The flag is read before the shared empty selection, which both calendar pickers use.
            final boolean showExcluded = (Boolean) showExcludedPicker.getValue();
            final CalendarSelection noSelection = NoCalendarsSelected.INSTANCE;
            if (showExcluded)
            {
                $composer.startReplaceGroup(-363344076);
                final String string4 = StringResources.stringResource(2131821233, $composer);
                final List list3 = model.excludedCalendars;
                // An empty excluded list is passed as NoCalendarsSelected rather than as an empty
                // SelectedCalendars.
                final CalendarSelection syncStatus = list3.isEmpty() ? noSelection : new SelectedCalendars(list3);
                final boolean keyChanged = viewModelBits == 32 || (n & 0x40) != 0 && $composer.changedInstance(viewModel);
                Object v18 = $composer.rememberedValue();
                if (keyChanged || v18 == empty)
                {
                    v18 = new ViewModelSetter(viewModel, (byte) 9);
                    $composer.updateRememberedValue(v18);
                }
                final Function1 qp6 = (Function1) v18;
                Object v19 = $composer.rememberedValue();
                if (v19 == empty)
                {
                    v19 = new PickerCloser(showExcludedPicker, (byte) 1);
                    $composer.updateRememberedValue(v19);
                }
                SettingsDialogs.calendarPickerDialog(string4, false, syncStatus, false, qp6, (Function0) v19, null, $composer, 199728, 64);
                $composer.endReplaceGroup();
            }
            else
            {
                $composer.startReplaceGroup(-362961598);
                $composer.endReplaceGroup();
            }
            if ((Boolean) showIncludedPicker.getValue())
            {
                $composer.startReplaceGroup(-362917237);
                final String string5 = StringResources.stringResource(2131821234, $composer);
                final List list4 = model.includedCalendars;
                // Same rule for included calendars, with the branches written the other way round.
                final CalendarSelection syncStatus2 = !list4.isEmpty() ? new SelectedCalendars(list4) : noSelection;
                final boolean keyChanged = viewModelBits == 32 || (n & 0x40) != 0 && $composer.changedInstance(viewModel);
                Object v20 = $composer.rememberedValue();
                if (keyChanged || v20 == empty)
                {
                    v20 = new ViewModelSetter(viewModel, (byte) 10);
                    $composer.updateRememberedValue(v20);
                }
                final Function1 qp7 = (Function1) v20;
                Object v21 = $composer.rememberedValue();
                if (v21 == empty)
                {
                    v21 = new PickerCloser(showIncludedPicker, (byte) 2);
                    $composer.updateRememberedValue(v21);
                }
                // Unlike the excluded picker, this one gets true as its second argument and a
                // label built from reminderTimeMinutes.
                SettingsDialogs.calendarPickerDialog(string5, true, syncStatus2, false, qp7, (Function0) v21, ReminderScreenHelpers.minutesLabel(reminderTimeMinutes, $composer), $composer, 199728, 0);
                $composer.endReplaceGroup();
            }
            else
            {
                $composer.startReplaceGroup(-362433854);
                $composer.endReplaceGroup();
            }
            if ((Boolean) showReminderTimePicker.getValue())
            {
                $composer.startReplaceGroup(-362387881);
                // Same split as the digest time: for example, 1125 minutes gives 18 and 45.
                final TimeInput timeInput2 = new TimeInput(reminderTimeMinutes / 60, reminderTimeMinutes % 60, 0, 12, 0);
                final boolean keyChanged = viewModelBits == 32 || (n & 0x40) != 0 && $composer.changedInstance(viewModel);
                Object v22 = $composer.rememberedValue();
                if (keyChanged || v22 == empty)
                {
                    v22 = new StateCallback(viewModel, showReminderTimePicker, (byte) 2);
                    $composer.updateRememberedValue(v22);
                }
                final Function1 bccb9 = (Function1) v22;
                Object v23 = $composer.rememberedValue();
                if (v23 == empty)
                {
                    v23 = new StateCloser(showReminderTimePicker, (byte) 18);
                    $composer.updateRememberedValue(v23);
                }
                ReminderScreenHelpers.timePickerDialog(timeInput2, bccb9, (Function0) v23, $composer, 384);
                $composer.endReplaceGroup();
            }
            else
            {
                $composer.startReplaceGroup(-361977534);
                $composer.endReplaceGroup();
            }
        }
        else
        {
            $composer.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null)
        {
            // The original $changed is stored rather than n, so the restart recomputes the flags.
            endRestartGroup.updateScope(new SettingsRestartBlock(3, model, viewModel, onBack, onOpenSettings, permissionGranted, $changed, (byte) 1));
        }
    }

    /**
     * Label for a reminder sound. A null sound and a null URI each give a fixed string; the system
     * default notification URI gives a title-formatted or fixed string; any other URI gives its
     * title or a fixed string.
     */
    public static final String soundLabel(final ReminderSound sound, Composer $composer)
    {
        // res and key are used only by the null-sound path at the end; every other path returns
        // earlier.
        int res = 2131821298;
        int key;
        if (sound == null)
        {
            key = 170684630;
        }
        else
        {
            String b = sound.title;
            final Uri a = sound.uri;
            if (a == null)
            {
                // A sound without a URI returns here before its title is looked at.
                return ResourceFormatter.groupedString($composer, 170687381, 2131821303, $composer, false);
            }
            // Compared with Uri.equals against the system default notification URI.
            if (a.equals(Settings.System.DEFAULT_NOTIFICATION_URI))
            {
                $composer.startReplaceGroup(996449180);
                String s;
                if (b == null)
                {
                    $composer.startReplaceGroup(996468089);
                    $composer.endReplaceGroup();
                    s = null;
                }
                else
                {
                    $composer.startReplaceGroup(996468090);
                    // With a title, the default-sound label includes it as the format argument.
                    s = StringResources.formattedStringResource(2131821299, new Object[] { b }, $composer);
                    $composer.endReplaceGroup();
                }
                if (s == null)
                {
                    // Same resource as the null-sound path, but under its own group key, because
                    // each call site needs a distinct group.
                    s = ResourceFormatter.groupedString($composer, 170694326, 2131821298, $composer, false);
                }
                else
                {
                    $composer.startReplaceGroup(170690854);
                    $composer.endReplaceGroup();
                }
                $composer.endReplaceGroup();
                return s;
            }
            $composer.startReplaceGroup(996629662);
            if (b == null)
            {
                // A non-default URI without a title falls back to a fixed string.
                b = ResourceFormatter.groupedString($composer, 170697141, 2131821297, $composer, false);
            }
            else
            {
                $composer.startReplaceGroup(170696676);
                $composer.endReplaceGroup();
            }
            $composer.endReplaceGroup();
            return b;
        }
        // Reached only for a null sound.
        return ResourceFormatter.groupedString($composer, key, res, $composer, false);
    }

    /**
     * Full-size titled scaffold whose body is a ScaffoldContent lambda built from content and
     * onBack.
     */
    public static final void ContentScaffold(final Function0 onBack, final Function0 content, Composer $composer, final int $changed)
    {
        $composer.startRestartGroup(-2027637287);
        // onBack sets 4 or 2 and content sets 32 or 16, depending on whether the composer sees a
        // new instance.
        final int changed = ($composer.changedInstance(onBack) ? 4 : 2) | $changed | ($composer.changedInstance(content) ? 32 : 16);
        // Skipped only when both callbacks read same and force bit 1 is clear: 0x12 is exactly the
        // pair of "same" bits (2 | 16).
        if ($composer.shouldExecute((changed & 0x13) != 0x12, changed & 0x1))
        {
            ScreenScaffolds.titledScaffold(LayoutDefaults.fillMaxSize(), null, null, 0L, null, ComposeTokens.dialogPlacement, 0.0f, null, ComposeRuntime.composableLambda(1597552317, new ScaffoldContent(content, onBack, (byte) 1), $composer), $composer, 100859952, 220);
        }
        else
        {
            $composer.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null)
        {
            // The leading 4 accompanies this composable's two callbacks and the original flags.
            endRestartGroup.updateScope(new SettingsRestartBlock(4, onBack, content, $changed));
        }
    }

    /**
     * Builds the sound-related callbacks and current sounds for the calendar ids, returning them
     * in a PreferenceState. It also starts a SettingsLaunchTask for the view model.
     */
    public static final PreferenceState createPreferenceState(final SettingsViewModel viewModel, final ArrayList initializeWithNewCalendars, Composer $composer, final int $changed)
    {
        final Context context = (Context) $composer.consume(Locals.CONTEXT);
        Object o = $composer.rememberedValue();
        final Object empty = Composer.Companion.getEmpty();
        if (o == empty)
        {
            o = EffectHelpers.createCompositionScope($composer);
            $composer.updateRememberedValue(o);
        }
        final CoroutineScope coroutineScope = (CoroutineScope) o;
        // True when either the remembered scope or the Context is a new instance.
        final boolean onToggle = $composer.changedInstance(coroutineScope) | $composer.changedInstance(context);
        // Flips the "same" and "changed" bits of the first slot. With the 8 bit always set by
        // NotificationSettings, n is 8, 10, 12 or 14, so n > 4 holds and viewModel is compared by
        // instance.
        final int n = ($changed & 0xE) ^ 0x6;
        // ($changed & 6) == 4 also forces a rebuild when the caller reports the view model as
        // changed.
        final boolean applyChanged = onToggle | ((n > 4 && $composer.changedInstance(viewModel)) || ($changed & 0x6) == 0x4);
        Object rememberCoroutineScope = $composer.rememberedValue();
        if (applyChanged || rememberCoroutineScope == empty)
        {
            // The apply-sound function holds the scope, context and view model. It is stored as
            // applySound on the result.
            rememberCoroutineScope = new ContextActions(coroutineScope, context, viewModel, (byte) 4);
            $composer.updateRememberedValue(rememberCoroutineScope);
        }
        final Function1 type = (Function1) rememberCoroutineScope;
        final boolean dailyDigest = $composer.changedInstance(coroutineScope) | ((n > 4 && $composer.changedInstance(viewModel)) || ($changed & 0x6) == 0x4) | $composer.changedInstance(context);
        Object default2 = $composer.rememberedValue();
        if (dailyDigest || default2 == empty)
        {
            // The open-picker action holds the same three values and is rebuilt under the same
            // conditions.
            default2 = new ScopedAction(coroutineScope, viewModel, context, (byte) 27);
            $composer.updateRememberedValue(default2);
        }
        final Function0 contentSlot2 = (Function0) default2;
        final State observeState = SettingsComponents.collectState(viewModel.reminderSounds, $composer);
        final Map map = (Map) observeState.getValue();
        Map to = map;
        // A not-yet-emitted or null map becomes the shared empty map, so the sound selection gets
        // a non-null map.
        if (map == null)
        {
            to = EmptyMapHolder.INSTANCE;
        }
        final String stringResource = StringResources.stringResource(2131821300, $composer);
        final String stringResource2 = StringResources.stringResource(2131821304, $composer);
        // Both strings take part in the key, so the task is rebuilt when their resolved text
        // changes, for example after a locale change.
        final boolean launchChanged = ((n > 4 && $composer.changedInstance(viewModel)) || ($changed & 0x6) == 0x4) | $composer.changed(stringResource2) | $composer.changed(stringResource) | $composer.changedInstance(context);
        Object o2 = $composer.rememberedValue();
        if (launchChanged || o2 == empty)
        {
            final SettingsLaunchTask launchTask = new SettingsLaunchTask(viewModel, stringResource2, stringResource, context, null);
            $composer.updateRememberedValue(launchTask);
            o2 = launchTask;
        }
        // Keyed on the Unit constant, so the key never changes between recompositions.
        EffectHelpers.launchedEffect((Function2) o2, $composer, UnitValue.INSTANCE);
        final Object[] elements = new Object[0];
        Object o3 = $composer.rememberedValue();
        if (o3 == empty)
        {
            o3 = new SavedStateInit((byte) 27);
            $composer.updateRememberedValue(o3);
        }
        final MutableState mutableStateListOf = (MutableState) SaveableHelpers.rememberSaveable(elements, (Function0) o3, $composer, 48);
        // The contract is created on each composition; rememberLauncher receives it with the
        // remembered callback.
        final SoundPickerContract hm3 = new SoundPickerContract();
        final boolean y = $composer.changed(mutableStateListOf) | ((n > 4 && $composer.changedInstance(viewModel)) || ($changed & 0x6) == 0x4);
        Object v2 = $composer.rememberedValue();
        if (y || v2 == empty)
        {
            // Rebuilt when the saveable state or the view model changes.
            v2 = new StateCallback(viewModel, mutableStateListOf, (byte) 1);
            $composer.updateRememberedValue(v2);
        }
        final ActivityResultLauncher y2 = LauncherHelpers.rememberLauncher(hm3, (Function1) v2, $composer, 0);
        final String stringResource3 = StringResources.stringResource(2131821296, $composer);
        // Flips the list slot's bits. NotificationSettings leaves them at 0, giving 48, which is
        // greater than 32, so the list is compared by instance.
        final int y3 = ($changed & 0x70) ^ 0x30;
        // Any change among the state, map, ids, launcher, string or the two actions rebuilds the
        // selection callback.
        final boolean selectionChanged = $composer.changed(mutableStateListOf) | $composer.changedInstance(to) | ((y3 > 32 && $composer.changedInstance(initializeWithNewCalendars)) || ($changed & 0x30) == 0x20)
                | $composer.changedInstance(y2) | $composer.changed(stringResource3) | $composer.changed(contentSlot2) | $composer.changed(type);
        Object o4 = $composer.rememberedValue();
        if (selectionChanged || o4 == empty)
        {
            final SoundSelection soundSelection = new SoundSelection(to, initializeWithNewCalendars, y2, stringResource3, contentSlot2, type, mutableStateListOf);
            $composer.updateRememberedValue(soundSelection);
            o4 = soundSelection;
        }
        final Function1 selectSound = (Function1) o4;
        final Map default3 = (Map) observeState.getValue();
        // The result carries the sounds read from the collected state plus the three callbacks.
        final PreferenceState preferenceState = new PreferenceState();
        preferenceState.sounds = default3;
        preferenceState.selectSound = selectSound;
        preferenceState.openSoundPicker = contentSlot2;
        preferenceState.applySound = type;
        return preferenceState;
    }

    /**
     * Collects the sounds of the selected calendars, keeps the first sound per distinct URI, and
     * classifies the result by count.
     */
    public static final SoundChoice distinctSounds(final Map reminderSounds, final ArrayList selectedCalendarIds)
    {
        final ArrayList list = new ArrayList();
        for (final Object id : selectedCalendarIds)
        {
            // Each id is unboxed to long and autoboxed for the lookup. Calendars without a sound
            // are skipped.
            final ReminderSound reminderSound = (ReminderSound) reminderSounds.get(((Number) id).longValue());
            if (reminderSound != null)
            {
                list.add(reminderSound);
            }
        }
        // Keep one sound per URI
        final HashSet set = new HashSet();
        final ArrayList list2 = new ArrayList();
        for (final Object reminderSound2 : list)
        {
            // HashSet.add returns false for a repeated URI, so only the first sound with each URI
            // is kept. A null URI counts as one value.
            if (set.add(((ReminderSound) reminderSound2).uri))
            {
                list2.add(reminderSound2);
            }
        }
        // For example, ids 1, 2, 3 where 1 and 2 share a URI and 3 has no sound leave one sound,
        // giving SingleSoundChoice. No ids or no matches give NoSoundChoice, and two or more URIs
        // give MixedSoundChoice.
        switch (list2.size())
        {
            case 0:
            {
                return NoSoundChoice.INSTANCE;
            }
            case 1:
            {
                return new SingleSoundChoice((ReminderSound) CollectionHelpers.first(list2));
            }
            default:
            {
                return MixedSoundChoice.INSTANCE;
            }
        }
    }

    /** Samsung's notification-category hint above the notification settings. */
    public static final void NotificationCategoryHint(final Function0 onOpen, final Function0 onDismiss, Composer $composer, final int $changed) {
        // Passes the callbacks, Composer and flags through unchanged.
        NotificationSettingsParts.notificationCategoryHint(onOpen, onDismiss, $composer, $changed);
    }

    /** The subtitle of SettingsScreenContent2's period row: the period its range dialog edits (formatSubtitle). */
    public static final String repeatLabel(final DateRangeValue range, Composer $composer) {
        // Passes the range and Composer through, so the result and fallback are those of
        // formatSubtitle.
        return formatSubtitle(range, $composer);
    }
}
