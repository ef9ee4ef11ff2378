/*
 * Emits the body of the reminder settings list. It reads the settings model and several
 * dialog-open states, and emits rows in a fixed order: an optional hint, the enabled toggle, an
 * optional sound row, access, reminder, repeat, snooze, duration, the digest card, permission,
 * offset, and an optional hidden-calendars row. Click handlers are kept in remembered slots and
 * rebuilt only when the inputs they capture change; most rows just set their own dialog-open state
 * through a ClickAction. Each optional part sits in a replace group with a separate key for each
 * branch, so the slots that follow stay aligned. The order of rememberedValue and changed calls
 * must not change, because the composer matches slots by position.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Map;

public final class SettingsScreenContent2 implements Function3 {
   public final CoroutineScope scope;
   public final Context context;
   public final State uiState;
   public final Function0 onHiddenCalendarsClick;
   public final MutableState reminderDialogOpen;
   public final MutableState repeatDialogOpen;
   public final MutableState snoozeDialogOpen;
   public final MutableState durationDialogOpen;
   /**
    * Read only as a State here, although the constructor receives a MutableState.
    */
   public final State digestEnabled;
   public final MutableState digestTimeDialogOpen;
   public final MutableState digestDialogOpen;
   public final MutableState offsetDialogOpen;
   public final SettingsModel2 settings;
   public final SettingsViewModel viewModel;
   public final Function0 onOpenSettings;
   public final Function1 onEnabledChange;
   public final ArrayList entries;
   public final Map soundMap;
   public final Function1 onSoundClick;
   public final MutableState expandedState;
   public final Function1 onExpandedChange;

   public SettingsScreenContent2(SettingsModel2 settings, SettingsViewModel viewModel, Function0 onOpenSettings, Function1 onEnabledChange, ArrayList entries, Map soundMap, Function1 onSoundClick, MutableState expandedState, Function1 onExpandedChange, CoroutineScope scope, Context context, MutableState uiState, Function0 onHiddenCalendarsClick, MutableState reminderDialogOpen, MutableState repeatDialogOpen, MutableState snoozeDialogOpen, MutableState durationDialogOpen, MutableState digestEnabled, MutableState digestTimeDialogOpen, MutableState digestDialogOpen, MutableState offsetDialogOpen) {
      this.settings = settings;
      this.viewModel = viewModel;
      this.onOpenSettings = onOpenSettings;
      this.onEnabledChange = onEnabledChange;
      this.entries = entries;
      this.soundMap = soundMap;
      this.onSoundClick = onSoundClick;
      this.expandedState = expandedState;
      this.onExpandedChange = onExpandedChange;
      this.scope = scope;
      this.context = context;
      this.uiState = uiState;
      this.onHiddenCalendarsClick = onHiddenCalendarsClick;
      this.reminderDialogOpen = reminderDialogOpen;
      this.repeatDialogOpen = repeatDialogOpen;
      this.snoozeDialogOpen = snoozeDialogOpen;
      this.durationDialogOpen = durationDialogOpen;
      this.digestEnabled = digestEnabled;
      this.digestTimeDialogOpen = digestTimeDialogOpen;
      this.digestDialogOpen = digestDialogOpen;
      this.offsetDialogOpen = offsetDialogOpen;
   }

   @Override
   public final Object invoke(Object scopeArgument, Object composerArgument, Object changedArgument) {
      Composer composer = (Composer)composerArgument;
      int changed = (Integer)changedArgument;
      boolean cardEnabled = true;
      // The mask 0x11 keeps bits 0 and 4 of changed. When they read exactly 16, the second
      // argument is false and the composer may skip the body and go to skipToGroupEnd. For
      // example, 16 masks to 16, giving false, while 17 masks to 17, giving true.
      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
         boolean isSamsung = ReminderSettingsScreen.isSamsung;
         androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
         SettingsModel2 settings = this.settings;
         SettingsViewModel viewModel = this.viewModel;
         Function0 onOpenSettings = this.onOpenSettings;
         Object emptyMarker = Composer.Companion.getEmpty();
         // The notification-category hint appears only when isSamsung is set and the settings are
         // not read-only. Either way a replace group is opened and closed, so both branches use
         // the same number of groups.
         if (isSamsung && !settings.isReadOnly) {
            composer.startReplaceGroup(-2120286681);
            // The non-short-circuit | makes both changed calls run on every pass, so each keeps
            // its slot in step.
            boolean hintInvalid = composer.changedInstance(viewModel) | composer.changed(onOpenSettings);
            Object hintAction = composer.rememberedValue();
            // emptyMarker means nothing has been stored in this slot yet. A handler is therefore
            // built on first composition, and again whenever one of its inputs changes.
            if (hintInvalid || hintAction == emptyMarker) {
               hintAction = new StateTask(viewModel, onOpenSettings, (byte)5);
               composer.updateRememberedValue(hintAction);
            }

            Function0 onHintAction = (Function0)hintAction;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object dismissAction = composer.rememberedValue();
            if (viewModelChanged || dismissAction == emptyMarker) {
               // A function reference that calls dismissNotificationCategoryHint on the view
               // model, rebuilt only when the view model instance changes.
               dismissAction = new ResetDispatcher(0, viewModel, SettingsViewModel.class, "dismissNotificationCategoryHint", "dismissNotificationCategoryHint()V", 0, (byte)23);
               composer.updateRememberedValue(dismissAction);
            }

            ReminderSettingsScreen.NotificationCategoryHint(onHintAction, (Function0)dismissAction, composer, 0);
            GlanceWidgetHelpers.emitKeyedNode(composer, SizeModifiers.height(modifier, 16.0F));
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-2119973395);
            composer.endReplaceGroup();
         }

         String enabledTitle = StringResources.stringResource(2131821323, composer);
         boolean notificationsOn = settings.notificationsOn;
         String enabledSubtitle = StringResources.stringResource(2131821324, composer);
         Function1 onEnabledChange = this.onEnabledChange;
         StatusType top = StatusType.Top;
         ComposeHelpers3.TabButton(enabledTitle, notificationsOn, onEnabledChange, top, null, enabledSubtitle, false, null, null, composer, 3072, 464);
         ArrayList entries = this.entries;
         boolean noEntries = entries.isEmpty();
         StatusType middle = StatusType.Middle;
         // The sound row appears only when at least one entry exists.
         if (!noEntries) {
            composer.startReplaceGroup(-2119611377);
            String soundTitle = StringResources.stringResource(2131821296, composer);
            Map soundMap = this.soundMap;
            String soundSubtitle;
            // A null sound map leaves the subtitle null, but an empty replace group is still
            // emitted to keep the structure stable.
            if (soundMap == null) {
               composer.startReplaceGroup(-2119490013);
               composer.endReplaceGroup();
               soundSubtitle = null;
            } else {
               composer.startReplaceGroup(-2119490012);
               // The summary of the entries' sounds decides the subtitle: NoSound uses the default
               // sound label, Unknown uses a fixed string resource, and NamedSound shows its name.
               // Any other result throws an illegal-state error.
               SoundChoice label = ReminderSettingsScreen.distinctSounds(soundMap, entries);
               if (label.equals(NoSoundChoice.INSTANCE)) {
                  composer.startReplaceGroup(1062969922);
                  soundSubtitle = ReminderSettingsScreen.soundLabel(null, composer);
                  composer.endReplaceGroup();
               } else if (label.equals(MixedSoundChoice.INSTANCE)) {
                  soundSubtitle = ResourceFormatter.formatResource(composer, 1062971436, 2131821302, composer, false);
               } else {
                  if (!(label instanceof SingleSoundChoice)) {
                     throw ResourceFormatter.illegalState(1062967499, composer, false);
                  }

                  composer.startReplaceGroup(1062974282);
                  soundSubtitle = ReminderSettingsScreen.soundLabel(((SingleSoundChoice)label).sound, composer);
                  composer.endReplaceGroup();
               }

               composer.endReplaceGroup();
            }

            Function1 onSoundClick = this.onSoundClick;
            boolean soundClickChanged = composer.changed(onSoundClick);
            Object soundAction = composer.rememberedValue();
            if (soundClickChanged || soundAction == emptyMarker) {
               soundAction = new ClickAction(onSoundClick, (byte)12);
               composer.updateRememberedValue(soundAction);
            }

            ContextUtils.renderField(soundTitle, middle, null, soundSubtitle, false, false, null, null, 0.0F, false, null, null, (Function0)soundAction, false, composer, 48, 0, 28660);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-2119326611);
            composer.endReplaceGroup();
         }

         String accessTitle = StringResources.stringResource(2131821295, composer);
         State uiState = this.uiState;
         int accessGroup;
         int accessSubtitleRes;
         // Both the subtitle resource and the group key follow uiState.visible, so the two
         // variants never share slots.
         if (((PermissionState)uiState.getValue()).granted) {
            accessGroup = -2119178927;
            accessSubtitleRes = 2131821306;
         } else {
            accessGroup = -2119081804;
            accessSubtitleRes = 2131821301;
         }

         ContextUtils.renderField(accessTitle, middle, null, ResourceFormatter.formatResource(composer, accessGroup, accessSubtitleRes, composer, false), false, false, null, null, 0.0F, false, null, CalendarWidgetUtils.eventRowSlot, onOpenSettings, false, composer, 48, 48, 26612);
         String reminderTitle = StringResources.stringResource(2131821233, composer);
         String reminderSubtitle = IntLiteral.formatValue(settings.reminderLabel, composer);
         Object reminderAction = composer.rememberedValue();
         // Built only when the slot is empty; the action is not rebuilt if reminderDialogOpen is
         // later replaced by another state object. The repeat, snooze, duration, digest and offset
         // actions follow the same rule.
         if (reminderAction == emptyMarker) {
            reminderAction = new ClickAction(this.reminderDialogOpen, (byte)24);
            composer.updateRememberedValue(reminderAction);
         }

         ContextUtils.renderField(reminderTitle, middle, null, reminderSubtitle, false, false, null, null, 0.0F, false, null, null, (Function0)reminderAction, false, composer, 48, 384, 28660);
         String repeatTitle = StringResources.stringResource(2131821259, composer);
         String repeatSubtitle = ReminderSettingsScreen.repeatLabel(settings.repeatMode, composer);
         Object repeatAction = composer.rememberedValue();
         if (repeatAction == emptyMarker) {
            repeatAction = new ClickAction(this.repeatDialogOpen, (byte)25);
            composer.updateRememberedValue(repeatAction);
         }

         ContextUtils.renderField(repeatTitle, middle, null, repeatSubtitle, false, false, null, null, 0.0F, false, null, null, (Function0)repeatAction, false, composer, 48, 384, 28660);
         String snoozeTitle = StringResources.stringResource(2131821234, composer);
         String snoozeSubtitle = IntLiteral.formatValue(settings.snoozeLabel, composer);
         Object snoozeAction = composer.rememberedValue();
         if (snoozeAction == emptyMarker) {
            snoozeAction = new ClickAction(this.snoozeDialogOpen, (byte)26);
            composer.updateRememberedValue(snoozeAction);
         }

         Function0 onSnoozeClick = (Function0)snoozeAction;
         ContextUtils.renderField(snoozeTitle, middle, null, snoozeSubtitle, false, false, null, null, 0.0F, false, null, null, onSnoozeClick, false, composer, 48, 384, 28660);
         String durationTitle = StringResources.stringResource(2131821174, composer);
         Object[] formatArgs = new Object[1];
         // The default duration is formatted first, then passed as the single format argument of
         // the subtitle resource.
         formatArgs[0] = IntLiteral.formatDuration(settings.defaultDuration, composer);
         String durationSubtitle = StringResources.formattedStringResource(2131821175, formatArgs, composer);
         Object durationAction = composer.rememberedValue();
         if (durationAction == emptyMarker) {
            durationAction = new ClickAction(this.durationDialogOpen, (byte)27);
            composer.updateRememberedValue(durationAction);
         }

         Function0 onDurationClick = (Function0)durationAction;
         StatusType bottom = StatusType.Bottom;
         ContextUtils.renderField(durationTitle, bottom, null, durationSubtitle, false, false, null, null, 0.0F, false, null, null, onDurationClick, false, composer, 48, 384, 28660);
         GlanceWidgetHelpers.emitKeyedNode(composer, SizeModifiers.height(modifier, 24.0F));
         MutableState expandedState = this.expandedState;
         boolean expanded = (Boolean)expandedState.getValue();
         DailyDigestSettings dailyDigest = settings.dailyDigest;
         // The digest card is disabled only when uiState is not visible and the digest flag is
         // false. If either one is true, the card stays enabled.
         if (!((PermissionState)uiState.getValue()).granted && !(Boolean)this.digestEnabled.getValue()) {
            cardEnabled = false;
         }

         boolean expandedChanged = composer.changed(expandedState);
         Function1 onExpandedChange = this.onExpandedChange;
         // The toggle handler captures both expandedState and onExpandedChange, so a change to
         // either one rebuilds it.
         boolean toggleInvalid = expandedChanged | composer.changed(onExpandedChange);
         Object toggleAction = composer.rememberedValue();
         if (toggleInvalid || toggleAction == emptyMarker) {
            toggleAction = new ToggleLambda(onExpandedChange, expandedState, (byte)20);
            composer.updateRememberedValue(toggleAction);
         }

         Function1 onToggle = (Function1)toggleAction;
         Object digestTimeAction = composer.rememberedValue();
         if (digestTimeAction == emptyMarker) {
            digestTimeAction = new ClickAction(this.digestTimeDialogOpen, (byte)28);
            composer.updateRememberedValue(digestTimeAction);
         }

         Function0 onDigestTimeClick = (Function0)digestTimeAction;
         Object digestAction = composer.rememberedValue();
         if (digestAction == emptyMarker) {
            digestAction = new ClickAction(this.digestDialogOpen, (byte)29);
            composer.updateRememberedValue(digestAction);
         }

         Function0 onDigestClick = (Function0)digestAction;
         CoroutineScope scope = this.scope;
         boolean scopeChanged = composer.changedInstance(scope);
         Context context = this.context;
         // The reminder lambda captures scope, context, view model and uiState, and is rebuilt
         // when any of the four changes.
         boolean reminderInvalid = scopeChanged | composer.changedInstance(context) | composer.changedInstance(viewModel) | composer.changed(uiState);
         Object reminderLambda = composer.rememberedValue();
         if (reminderInvalid || reminderLambda == emptyMarker) {
            ReminderLambda lambda = new ReminderLambda(scope, context, viewModel, uiState, (byte)7);
            composer.updateRememberedValue(lambda);
            reminderLambda = lambda;
         }

         Function0 onReminderAction = (Function0)reminderLambda;
         boolean expandedStateChanged = composer.changed(expandedState);
         Object expandAction = composer.rememberedValue();
         if (expandedStateChanged || expandAction == emptyMarker) {
            expandAction = new ClickAction(expandedState, (byte)22);
            composer.updateRememberedValue(expandAction);
         }

         ReminderSettingsScreen.ReminderCard(dailyDigest, cardEnabled, onToggle, onDigestTimeClick, onDigestClick, onReminderAction, expanded, (Function0)expandAction, composer, 27656);
         GlanceWidgetHelpers.emitKeyedNode(composer, SizeModifiers.height(modifier, 24.0F));
         // The permission check is stored once as the same ScreenActions instance, and then passed
         // to checkPermission on every pass.
         Object permissionCheck = composer.rememberedValue();
         if (permissionCheck == emptyMarker) {
            permissionCheck = ScreenActions.INSTANCE;
            composer.updateRememberedValue(permissionCheck);
         }

         boolean permitted = ReminderSettingsScreen.checkPermission((Function1)permissionCheck, composer);
         String permissionTitle = StringResources.stringResource(2131821320, composer);
         int permissionGroup;
         int permissionSubtitleRes;
         if (permitted) {
            permissionGroup = -2116502573;
            permissionSubtitleRes = 2131821321;
         } else {
            permissionGroup = -2116407403;
            permissionSubtitleRes = 2131821322;
         }

         String permissionSubtitle = ResourceFormatter.formatResource(composer, permissionGroup, permissionSubtitleRes, composer, false);
         // An icon is shown only when permission has been granted. The subtitle resource and the
         // group key switch on the same result.
         Object permissionIcon = permitted ? CalendarWidgetUtils.eventDotSlot : null;
         boolean contextChanged = composer.changedInstance(context);
         Object permissionAction = composer.rememberedValue();
         if (contextChanged || permissionAction == emptyMarker) {
            permissionAction = new StatusLambda(context, (byte)4);
            composer.updateRememberedValue(permissionAction);
         }

         ContextUtils.renderField(permissionTitle, top, null, permissionSubtitle, false, false, null, null, 0.0F, false, null, permissionIcon, (Function0)permissionAction, false, composer, 48, 0, 26612);
         String offsetTitle = StringResources.stringResource(2131821338, composer);
         String offsetSubtitle = Durations.formatMinutes(settings.offsetMinutes, composer);
         Object offsetAction = composer.rememberedValue();
         if (offsetAction == emptyMarker) {
            offsetAction = new ClickAction(this.offsetDialogOpen, (byte)23);
            composer.updateRememberedValue(offsetAction);
         }

         ContextUtils.renderField(offsetTitle, bottom, null, offsetSubtitle, false, false, null, null, 0.0F, false, null, null, (Function0)offsetAction, false, composer, 48, 384, 28660);
         // The hidden-calendars row and its spacer appear only when at least one calendar is
         // hidden.
         if (!settings.hiddenCalendars.isEmpty()) {
            composer.startReplaceGroup(-2115756620);
            GlanceWidgetHelpers.emitKeyedNode(composer, SizeModifiers.height(modifier, 24.0F));
            String hiddenTitle = StringResources.stringResource(2131821226, composer);
            String hiddenSubtitle = StringResources.stringResource(2131821225, composer);
            Object hiddenIcon = CalendarWidgetUtils.eventTitleSlot;
            ContextUtils.renderField(hiddenTitle, StatusType.Alone, null, hiddenSubtitle, false, false, null, null, 0.0F, false, null, hiddenIcon, this.onHiddenCalendarsClick, false, composer, 48, 48, 26612);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-2115117555);
            composer.endReplaceGroup();
         }
      } else {
         // Reached when the composer allows skipping; no rows are emitted on this pass.
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
