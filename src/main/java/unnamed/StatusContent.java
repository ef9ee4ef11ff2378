/*
 * Composes the settings section for one calendar entry inside a single Compose column node. It
 * reads exclusion, digest, ring mode, sync and load state from the SettingsModel2 snapshot, and
 * wires each row to one of the callbacks passed to the constructor. Every row after the header
 * gets a StatusType. The code works out which shown row is last so that it alone gets Bottom,
 * which depends on which optional rows (extra alert, settings, help, digest, excluded or sync) are
 * present. Each optional row sits in its own keyed replace group so the composer can match
 * branches across recompositions.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Set;

/**
 * Renders one calendar's status section as a column: the calendar's name, then its rows. A row's
 * StatusType marks where it sits in the group: Middle, or Bottom for the row that closes it.
 */
public final class StatusContent implements ComposeFunction {

    /**
     * Snapshot supplying excluded ids, digest settings, ring mode, per-calendar sync, pending and
     * load states, accounts, default reminder minutes and subtitle info.
     */
    public final SettingsModel2 viewModelState;

    public final CalendarEntry pageArgs;

    public final Function1 onRetry;

    /**
     * When true the column keeps the bare modifier; when false padding with a 2.0f value is added
     * through Alignments.padding.
     */
    public final boolean useFullScreenRing;

    public final Function0 onCancelClick;

    public final boolean showLoadingLabel;

    public final Function1 onItemClick;

    public final Function0 onCloseClick;

    public final Function0 primaryAction;

    public final Function0 secondaryAction;

    public final Function0 tertiaryAction;

    public final Function0 onHelpClick;

    public final Function1 onRefresh;

    public final String message;

    /**
     * Passed with onRetry to the first TabButton row, the reminder switch.
     */
    public final boolean enabled;

    public final Function0 onDismiss;

    /**
     * Only its settingsVisible and helpVisible flags are read; they decide whether the settings
     * and help rows appear.
     */
    public final ProgressState progressState;

    public final Function0 onSettingsClick;

    public StatusContent(SettingsModel2 viewModelState, CalendarEntry pageArgs, boolean useFullScreenRing, boolean enabled, Function1 onRetry, String message, Function0 onDismiss, boolean showLoadingLabel, Function0 primaryAction, Function0 secondaryAction, ProgressState progressState, Function0 tertiaryAction, Function0 onSettingsClick, Function0 onHelpClick, Function1 onRefresh, Function0 onCancelClick, Function1 onItemClick, Function0 onCloseClick) {
        this.viewModelState = viewModelState;
        this.pageArgs = pageArgs;
        this.useFullScreenRing = useFullScreenRing;
        this.enabled = enabled;
        this.onRetry = onRetry;
        this.message = message;
        this.onDismiss = onDismiss;
        this.showLoadingLabel = showLoadingLabel;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.progressState = progressState;
        this.tertiaryAction = tertiaryAction;
        this.onSettingsClick = onSettingsClick;
        this.onHelpClick = onHelpClick;
        this.onRefresh = onRefresh;
        this.onCancelClick = onCancelClick;
        this.onItemClick = onItemClick;
        this.onCloseClick = onCloseClick;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ProgressState progressState = this.progressState;
        boolean settingsVisible = progressState.settingsVisible;
        boolean helpVisible = progressState.helpVisible;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        CalendarEntry calendarEntry = this.pageArgs;
        // Compose skip check on the changed flags. For example, changed = 16 gives (16 & 17) ^ 16
        // = 0, so the first argument is false; changed = 0 gives 16, so it is true. When
        // shouldExecute returns false, the whole group is skipped below.
        if (composer.shouldExecute(((intValue & 17) ^ 16) != 0, 1 & intValue)) {
            SettingsModel2 settingsModel2 = this.viewModelState;
            Set excludedIds = settingsModel2.excludedIds;
            DailyDigestSettings dailyDigestSettings = settingsModel2.digestSettings;
            // An excluded calendar gets the single excluded row at the end instead of the sync
            // rows.
            boolean excluded = excludedIds.contains(calendarEntry.id);
            // Because this requires not excluded, excluded and showSync are never both true, so at
            // most one tail block renders.
            boolean showSync = calendarEntry.getSyncEnabled() && !excluded;
            // The calendar's alert style picks the alert row's summary and decides whether the
            // extra full-screen row follows it.
            AlertStyle alertStyle = RingModeResolver.resolve(settingsModel2.ringMode, calendarEntry.id);
            boolean digestEnabled = dailyDigestSettings.enabled;
            // Every row's ColorOverrideImpl is built from this one accent colour read from the
            // THEME composition local.
            long color = ((ThemeValues) composer.consume(ThemeLocals.THEME)).palette.accent;
            Modifier modifier = this.useFullScreenRing ? EmptyModifier2.EMPTY : Alignments.padding(EmptyModifier2.EMPTY, 0.0f, 0.0f, 0.0f, 2.0f, 7);
            // Measure policy for the column node, built from TargetResolver.TOP and
            // Sentinel.alignStart.
            MeasurePolicy measurePolicy = LayoutPolicies.createPolicy(TargetResolver.TOP, Sentinel.alignStart, composer, 0);
            // The key hash, local map and materialized modifier are captured before the node
            // starts, then written into it by the set calls that follow.
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap layoutNode = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ModifierSupport.apply(composer, modifier);
            ComposeUiNode.Companion.getClass();
            // Opens the reusable layout node that every row below becomes a child of. It is closed
            // by endNode, so each branch in between must leave its groups balanced.
            composer.startReusableNode();
            // On first insertion a new node comes from NODE_FACTORY; on recomposition the existing
            // node is reused.
            if (composer.getInserting()) {
                composer.createNode(ComposeFactories.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            StringResources.set(Sentinel.SET_MEASURE_POLICY, composer, measurePolicy);
            StringResources.set(Sentinel.SET_LOCAL_MAP, composer, layoutNode);
            StringResources.set(Sentinel.SET_HASH, composer, Integer.valueOf(compositeKeyHash));
            StringResources.endNode(composer);
            StringResources.set(Sentinel.SET_MODIFIER, composer, materializedModifier);
            // The section is headed by its calendar's name.
            SettingsRows.sectionHeader(calendarEntry.label, null, composer, 0);
            // Icon used only by the loading row.
            Object iconSet = IconSet.ICON_PRIMARY;
            // The switch turns this calendar's reminders on and off.
            String title = StringResources.getString(2131821218, composer);
            String summary = StringResources.getString(2131821219, composer);
            ColorOverride.ColorOverrideImpl colorOverride = new ColorOverride.ColorOverrideImpl(color);
            boolean enabled = this.enabled;
            Function1 onRetry = this.onRetry;
            // Middle is used for the switch, message and loading rows because the alert row always
            // follows them, so they can never be last.
            StatusType statusType = StatusType.Middle;
            ComposeHelpers3.TabButton(title, enabled, onRetry, statusType, null, summary, false, colorOverride, null, composer, 3072, 336);
            ColorOverride.ColorOverrideImpl messageColor = new ColorOverride.ColorOverrideImpl(color);
            // Message row: this.message is its summary and onDismiss its callback.
            ContextUtils.contentRow(StringResources.getString(2131821296, composer), statusType, null, this.message, false, false, messageColor, null, 0.0f, false, null, null, this.onDismiss, false, composer, 48, 0, 28596);
            ColorOverride.ColorOverrideImpl loadingColor = new ColorOverride.ColorOverrideImpl(color);
            String loadingTitle = StringResources.getString(2131821295, composer);
            // The summary switches on showLoadingLabel between two string resources, each resolved
            // under its own group key.
            ContextUtils.contentRow(loadingTitle, statusType, null, this.showLoadingLabel ? ResourceFormatter.resolveString(composer, -796446995, 2131821306, composer, false) : ResourceFormatter.resolveString(composer, -796341657, 2131821217, composer, false), false, false, loadingColor, null, 0.0f, false, null, iconSet, this.primaryAction, false, composer, 48, 48, 26548);
            // True when no later section follows, so the next shown row closes the group
            boolean lastRowCandidate = (excluded || showSync || digestEnabled) ? false : true;
            // This row closes the group only if no later section exists, the style is not full
            // screen and neither the settings row nor the help row follows. A full-screen style
            // always adds the row below.
            ContextUtils.contentRow(StringResources.getString(2131821168, composer), lastRowCandidate && !alertStyle.isFullScreen() && !settingsVisible && !helpVisible ? StatusType.Bottom : statusType, null, StringResources.getString(alertStyle.isFullScreen() ? 2131821169 : 2131821171, composer), false, false, new ColorOverride.ColorOverrideImpl(color), null, 0.0f, false, null, null, this.secondaryAction, false, composer, 0, 0, 28596);
            // Only full-screen styles add a second alert row; its summary depends on whether the
            // style is exactly FullScreenRing.
            if (alertStyle.isFullScreen()) {
                composer.startReplaceGroup(-795559186);
                // Bottom only when no later section exists and neither the help row nor the
                // settings row follows. For example, with no digest, not excluded, sync off and
                // both flags false, this row closes the group.
                ContextUtils.contentRow(StringResources.getString(2131821163, composer), lastRowCandidate && !helpVisible && !settingsVisible ? StatusType.Bottom : StatusType.Middle, null, StringResources.getString(alertStyle == AlertStyle.FullScreenRing ? 2131821166 : 2131821164, composer), false, false, new ColorOverride.ColorOverrideImpl(color), null, 0.0f, false, null, null, this.tertiaryAction, false, composer, 0, 0, 28596);
                composer.endReplaceGroup();
            } else {
                // An empty replace group with its own key stands in for the absent row, so group
                // positions still line up when the flag flips between compositions.
                composer.startReplaceGroup(-795204143);
                composer.endReplaceGroup();
            }
            if (settingsVisible) {
                composer.startReplaceGroup(-795140624);
                // Bottom unless the help row or a later section follows.
                ContextUtils.contentRow(StringResources.getString(2131821125, composer), lastRowCandidate && !helpVisible ? StatusType.Bottom : StatusType.Middle, null, StringResources.getString(2131821327, composer), false, false, new ColorOverride.ColorOverrideImpl(color), null, 0.0f, false, null, IconSet.ICON_SECONDARY, this.onSettingsClick, false, composer, 0, 48, 26548);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-794695247);
                composer.endReplaceGroup();
            }
            if (helpVisible) {
                composer.startReplaceGroup(-794626086);
                // Nothing in this block follows the help row, so only lastRowCandidate decides
                // whether it is Bottom.
                ContextUtils.contentRow(StringResources.getString(2131821271, composer), lastRowCandidate ? StatusType.Bottom : StatusType.Middle, null, StringResources.getString(2131821272, composer), false, false, new ColorOverride.ColorOverrideImpl(color), null, 0.0f, false, null, IconSet.ICON_TERTIARY, this.onHelpClick, false, composer, 0, 48, 26548);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-794190319);
                composer.endReplaceGroup();
            }
            // The digest switch is only shown while the daily digest is enabled; its toggle
            // callback is onRefresh.
            if (digestEnabled) {
                composer.startReplaceGroup(-794130675);
                String digestTitle = StringResources.getString(2131821215, composer);
                // The switch reads on when the calendar is absent from the digest's own exclusion
                // list.
                boolean included = !dailyDigestSettings.excludedCalendarIds.contains(calendarEntry.id);
                String digestSummary = StringResources.getString(2131821216, composer);
                // The digest row closes the group unless the excluded row or the sync rows come
                // after it.
                StatusType digestStatusType = !excluded && !showSync ? StatusType.Bottom : statusType;
                ColorOverride.ColorOverrideImpl digestColor = new ColorOverride.ColorOverrideImpl(color);
                Function1 onRefresh = this.onRefresh;
                ComposeHelpers3.TabButton(digestTitle, included, onRefresh, digestStatusType, null, digestSummary, false, digestColor, null, composer, 0, 336);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-793651663);
                composer.endReplaceGroup();
            }
            if (excluded) {
                composer.startReplaceGroup(-793595584);
                // The excluded row is always Bottom because nothing is rendered after it.
                ContextUtils.contentRow(StringResources.getString(2131821234, composer), StatusType.Bottom, null, StringResources.getString(2131821223, composer), false, false, new ColorOverride.ColorOverrideImpl(color), null, 0.0f, false, null, IconSet.ICON_QUATERNARY, this.onCancelClick, false, composer, 48, 48, 26548);
                composer.endReplaceGroup();
            } else if (showSync) {
                composer.startReplaceGroup(-793116510);
                long calendarId = calendarEntry.id;
                // First sync row, built from this calendar's entry in syncStatuses with the
                // default reminder minutes; it passes false where the pending row passes true.
                ContentValuesReader.render(calendarId, false, ComposeHelpersKt.getValueState(settingsModel2.syncStatuses, calendarId), settingsModel2.defaultReminderMinutes, statusType, color, this.onItemClick, composer, 24624);
                String syncTitle = StringResources.getString(2131821259, composer);
                // The load state picks the sync summary. LoadingState formats the subtitle into a
                // string resource, IdleState uses a fixed string, and ErrorState formats its
                // reason.
                Object syncState = CalendarWidgetUtils2.lookupOrEmpty(settingsModel2.loadStates, calendarEntry.id);
                String syncSummary;
                if (!syncState.equals(LoadingState.INSTANCE)) {
                    if (syncState.equals(IdleState.INSTANCE)) {
                        syncSummary = ResourceFormatter.resolveString(composer, -441196905, 2131821119, composer, false);
                    } else {
                        if (!(syncState instanceof ErrorState)) {
                            // Any other state value ends composition with the error from
                            // ResourceFormatter.createError.
                            throw ResourceFormatter.createError(-441209255, composer, false);
                        }
                        composer.startReplaceGroup(-441194025);
                        syncSummary = ErrorFormatter.format(((ErrorState) syncState).reason, composer);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-441204774);
                    syncSummary = StringResources.formatString(2131821221, new Object[]{ReminderSettingsScreen.formatSubtitle(settingsModel2.subtitleInfo, composer)}, composer);
                    composer.endReplaceGroup();
                }
                ContextUtils.contentRow(syncTitle, statusType, null, syncSummary, false, false, new ColorOverride.ColorOverrideImpl(color), null, 0.0f, false, null, null, this.onCloseClick, false, composer, 48, 0, 28596);
                long pendingCalendarId = calendarEntry.id;
                // The pending row, built from pendingStatuses and the accounts, is always Bottom
                // since it ends the sync block.
                ContentValuesReader.render(pendingCalendarId, true, ComposeHelpersKt.getValueState(settingsModel2.pendingStatuses, pendingCalendarId), settingsModel2.accounts, StatusType.Bottom, color, this.onItemClick, composer, 24624);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-791441487);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            // Nothing changed, so the previous output is kept and the group skipped.
            composer.skipToGroupEnd();
        }
        return UnitValue.UNIT;
    }
}
