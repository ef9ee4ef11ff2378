/*
 * Builds the Jetpack Compose UI for a calendar's day view, its hosting screen and a backup
 * settings page. CalendarScreen gets a CalendarViewModel, collects its page and events flows, and
 * hands navigation callbacks that share one RequestCounter into a modal drawer. The day view is
 * built from DayTransitionContent, DayAllDaySection, AllDayEventsGrid, TimedEventBlock, EventChip
 * and DayTopBar. DayTransitionContent creates the DayDragState that the page content and the
 * selection overlay share, and it sizes the all-day strip with calculateStripHeight.
 * BackupSettingsScreen drives an ExportViewModel through document launchers and opens
 * ExportBackupSection or ReminderDurationPicker when its dialog flags are set. Each composable
 * packs change flags for its arguments, skips its body when none changed, and registers a lambda
 * that re-runs it with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.Saver;
import de.pelrelor.calendula.R;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import kotlinx.datetime.TimeZone;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.TimeZoneKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.DrawerState;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public abstract class CalendarComposeKt {
   /**
    * Copies the kotlinx date field by field into a java.time date and passes it, with the chosen
    * pattern, to CalendarComposeKt2.formatDate; locale and style pass through unchanged. DayTopBar
    * calls this twice for each key change, once with each flag value, so it holds both a long
    * title and a short one.
    */
   public static final String formatDayHeader(kotlinx.datetime.LocalDate day, Locale locale, int style, boolean shortFormat) {
      String pattern;
      // The short pattern has only the day-of-month (d) and abbreviated month (MMM) letters; the
      // long pattern adds the weekday letters (EEE) in front.
      if (shortFormat) {
         pattern = "dMMM";
      } else {
         pattern = "EEEdMMM";
      }

      // The month is read by number, so the 1-based value maps straight onto LocalDate.of. A
      // kotlinx LocalDate already holds a valid calendar date, so this conversion does not hit an
      // invalid day.
      LocalDate date = LocalDate.of(day.getYear(), day.getMonthNumber(), day.getDayOfMonth());
      date.getClass();
      return CalendarComposeKt2.formatDate(date, locale, style, pattern, false);
   }

   /**
    * Returns the view model's coroutine scope (androidx viewModelScope: main-immediate dispatcher
    * and a supervisor job, stored on the view model under its JOB_KEY and closed with it).
    */
   public static final kotlinx.coroutines.CoroutineScope getViewModelCoroutineScope(androidx.lifecycle.ViewModel viewModel) {
      // A null view model fails here with a NullPointerException, before the scope is looked up.
      viewModel.getClass();
      return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
   }

   /**
    * Shows one day page with an animated transition between pages. It remembers both scroll
    * states, reruns a scroll effect when density changes, animates the height of the all-day
    * strip, attaches swipe navigation and draws the drag-selection overlay above the animated
    * content.
    */
   public static final void DayTransitionContent(DayPage page, int pageIndex, Function0 onSwipeNext, Function0 onSwipePrevious, Function1 onCreate, Function1 onEventClick, ContentLambda onEventMoved, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(-1531020757);
      // Each parameter owns a three-bit slot in dirty, and the slots shift by three bits per
      // position. The composer stores 4 when an argument differs from the last composition and 2
      // when it matches. For example, page occupies bits 1-3 and pageIndex occupies bits 4-6.
      int dirty = changed | (composer.changed(page) ? 4 : 2) | (composer.changed(pageIndex) ? 32 : 16) | (composer.changedInstance(onSwipeNext) ? 256 : 128) | (composer.changedInstance(onSwipePrevious) ? 2048 : 1024)
            | (composer.changedInstance(onCreate) ? 16384 : 8192) | (composer.changedInstance(onEventClick) ? 131072 : 65536) | (composer.changedInstance(onEventMoved) ? 1048576 : 524288)
            | (composer.changed(modifier) ? 8388608 : 4194304);
      // The mask keeps bit 0 (the force flag) and the low bit of every slot. It equals the
      // constant only when every slot reads "same" and nothing forces a run; in that case the body
      // is skipped and the previous output is reused.
      if (composer.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
         // Both scroll states are remembered at this level, so they outlive page changes. The
         // transition spec and the page content use the same instances.
         ScrollState verticalScroll = StateFlows.rememberVerticalScroll(composer);
         ScrollState horizontalScroll = StateFlows.rememberHorizontalScroll(composer);
         boolean landscape = CalendarComposeKt2.isLandscape(composer);
         Density density = CalendarComposeKt2.rememberDensityState(composer);
         // The effect object is rebuilt when density changes, and launchedEffect below is keyed on
         // that same density. The effect therefore reruns after a density change and on no other
         // recomposition.
         boolean densityChanged = composer.changed(density);
         Object resetValue = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (densityChanged || resetValue == empty) {
            resetValue = new ScrollResetEffect(density, verticalScroll, 0);
            composer.updateRememberedValue(resetValue);
         }

         AgendaUiUtils.launchedEffect((ContentLambda) resetValue, composer, density);
         DayPageState dayState;
         // Only a DayPageState carries all-day events. Any other page type animates the strip
         // height toward 0.
         if (page instanceof DayPageState) {
            dayState = (DayPageState) page;
         } else {
            dayState = null;
         }

         // The animation target comes from calculateStripHeight. For example, a day whose events
         // reach row 2 targets 84, and moving to a day with no all-day events animates the strip
         // down to 0.
         State stripHeight = Animations.animateFloat(dayState != null ? calculateStripHeight(dayState) : 0.0F, null, "day-all-day-strip-height", composer, 384, 10);
         // dirty >> 6 & 0x7e moves the slots of onSwipeNext (bits 7-9) and onSwipePrevious (bits
         // 10-12) down into the first two slots of the change word that swipeModifier receives.
         Modifier swipe = InputUtils.swipeModifier(onSwipeNext, onSwipePrevious, composer, dirty >> 6 & 0x7e);
         DayDragState selection = CalendarComposeKt2.rememberDayDragState(composer);
         EventPalette palette = (EventPalette) composer.consume(LocalOverrides.palette);
         // The system time zone is remembered with no keys. It is read once, at first composition,
         // and is not read again while this call site stays in the tree.
         Object zoneValue = composer.rememberedValue();
         if (zoneValue == empty) {
            TimeZone.Companion.getClass();
            zoneValue = TimeZone.Companion.currentSystemDefault();
            composer.updateRememberedValue(zoneValue);
         }

         TimeZone zone = (TimeZone) zoneValue;
         // Inline Box layout. A layout node is created when inserting for the first time and
         // reused afterwards. Its measure policy, composition locals, compound key hash and
         // materialized modifier are then written in that order, before any child is emitted.
         MeasurePolicy policy = BoxMeasure.boxPolicy(CalendarTokens.TOP_START, false);
         int keyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier boxModifier = ModifierFactory.materialize(composer, modifier);
         ComposeUiNode.Companion.getClass();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(UiNodeSetters.nodeFactory);
         } else {
            composer.useNode();
         }

         ComposeUtils.set(CalendarTokens.SET_MEASURE_POLICY, composer, policy);
         ComposeUtils.set(CalendarTokens.SET_LOCAL_MAP, composer, localMap);
         Integer keyHashValue = keyHash;
         ComposeUtils.set(CalendarTokens.SET_KEY_HASH, composer, keyHashValue);
         ComposeUtils.updateCompositeKey(composer);
         ComposeUtils.set(CalendarTokens.SET_MODIFIER, composer, boxModifier);
         // The swipe modifier sits on the full-size content modifier, so a swipe anywhere on the
         // page reaches the navigation callbacks.
         Modifier contentModifier = SizeModifiers.fillMaxSize.then(swipe);
         // Reads the pageIndex slot directly: the value 32 means the composer saw a new index. The
         // spec captures the index, so a new index must rebuild the spec.
         boolean indexChanged = (dirty & 0x70) == 32;
         boolean specChanged = composer.changedInstance(verticalScroll) | indexChanged | composer.changedInstance(horizontalScroll) | composer.changed(landscape);
         Object specValue = composer.rememberedValue();
         // The spec is rebuilt when either scroll state, the page index or the orientation flag
         // changes, because it captures all four values.
         if (specChanged || specValue == empty) {
            DayTransitionSpec spec = new DayTransitionSpec(pageIndex, verticalScroll, horizontalScroll, landscape, 0);
            composer.updateRememberedValue(spec);
            specValue = spec;
         }

         Function1 transitionSpec = (Function1) specValue;
         Object keyValue = composer.rememberedValue();
         // The key function has no inputs. It is created once and kept for as long as this call
         // site stays in the composition.
         if (keyValue == empty) {
            keyValue = new DayContentKey(15, (byte) 0);
            composer.updateRememberedValue(keyValue);
         }

         // The page content lambda captures the callbacks, density, drag state, palette, zone,
         // animated strip height and vertical scroll. dirty & 0xe forwards only the slot of page,
         // the first argument.
         CalendarLayouts.animatedDayContent(page, contentModifier, transitionSpec, null, "day-transition", (Function1) keyValue,
               ComposeHelpers.rememberRestartableLambda(965538283, new DayPageContent(onCreate, density, selection, onEventClick, onEventMoved, palette, zone, stripHeight, verticalScroll), composer), composer, dirty & 0xe | 0x1b6000, 8);
         // The overlay is emitted after the animated content inside the same Box, so it is drawn
         // on top of whichever page is showing.
         CalendarComposeKt2.selectionOverlay(selection, null, composer, 0);
         // Closes the Box node opened by startReusableNode. Every start in this body must be
         // matched before endRestartGroup is called.
         composer.endNode();
      } else {
         // No argument changed, so the composer keeps the previous output and moves to the end of
         // this group.
         composer.skipToGroupEnd();
      }

      // endRestartGroup returns a scope only when this group can be invalidated on its own. The
      // lambda registered on it calls this function again with the same arguments and the caller's
      // original changed flags.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new DayTransitionRecompose(page, pageIndex, onSwipeNext, onSwipePrevious, onCreate, onEventClick, onEventMoved, modifier, changed));
      }
   }

   /**
    * Lays out a day's event list on a surface whose background color depends on compact mode. A
    * scroll-to-selection effect keyed on the events and the selection value is launched here. The
    * body lambda receives both the pixel and the unit form of the top padding.
    */
   public static final void EventListContent(ArrayList events, boolean showNow, kotlinx.datetime.LocalDate day, kotlinx.datetime.LocalDate today, float topPadding, DayDragState selection, Function1 onEventClick, ContentLambda onEventMoved, Function1 onCreate,
         Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(1723477782);
      int dirty = changed | (composer.changedInstance(events) ? 4 : 2) | (composer.changed(showNow) ? 32 : 16) | (composer.changedInstance(day) ? 256 : 128) | (composer.changedInstance(today) ? 2048 : 1024)
            | (composer.changed(topPadding) ? 16384 : 8192) | (composer.changed(selection) ? 131072 : 65536) | (composer.changedInstance(onEventClick) ? 1048576 : 524288)
            | (composer.changedInstance(onEventMoved) ? 8388608 : 4194304) | (composer.changedInstance(onCreate) ? 67108864 : 33554432)
            | (composer.changed(modifier) ? 536870912 : 268435456);
      // Ten slots fill bits 1-30. The body runs unless every one of them reads unchanged and the
      // force bit is clear.
      if (composer.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
         // The top padding is converted with the current Density for layout code in the body. The
         // original value is also passed along, so the body has both forms.
         float topPaddingPx = CalendarComposeKt2.toPx((Density) composer.consume(UiLocals.density), topPadding);
         boolean compact = (Boolean) composer.consume(CompactMode.LOCAL_COMPACT);
         Object zoneValue = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (zoneValue == empty) {
            TimeZone.Companion.getClass();
            zoneValue = TimeZone.Companion.currentSystemDefault();
            composer.updateRememberedValue(zoneValue);
         }

         TimeZone zone = (TimeZone) zoneValue;
         // The current selection value and the events list are the keys of the effect below, so
         // the effect restarts whenever either of them changes.
         Object selectionState = selection.state();
         // Bits 17-19 equal to 131072 mean the selection argument itself was reported as changed.
         boolean selectionChanged = (dirty & 0x70000) == 131072;
         // The effect is rebuilt when the day, the selection or the events instance changes,
         // because it captures all three.
         boolean effectChanged = composer.changedInstance(day) | selectionChanged | composer.changedInstance(events);
         Object effectValue = composer.rememberedValue();
         if (effectChanged || effectValue == empty) {
            ScrollToSelectionEffect effect = new ScrollToSelectionEffect(selection, day, events, null, 0);
            composer.updateRememberedValue(effect);
            effectValue = effect;
         }

         AgendaUiUtils.launchedEffect(events, selectionState, (ContentLambda) effectValue, composer);
         // The padding and the move callback are wrapped in State holders that are passed to the
         // body, so code inside the body can read their newest values without the body lambda
         // being rebuilt.
         State paddingState = StateFactory.rememberUpdatedState(topPaddingPx, composer);
         State movedState = StateFactory.rememberUpdatedState(onEventMoved, composer);
         Shape shape = ResultParser.defaultShape;
         long backgroundColor;
         // Compact mode uses the theme's plain surface color and other modes use surfaceContainer.
         // Each branch has its own replace group, so the composer keeps their slots apart when the
         // mode flips.
         if (compact) {
            composer.startReplaceGroup(2089165163);
            backgroundColor = ((ThemeValues) composer.consume(ThemeLocals2.theme)).colors.surface;
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(2089235874);
            backgroundColor = ((ThemeValues) composer.consume(ThemeLocals2.theme)).colors.surfaceContainer;
            composer.endReplaceGroup();
         }

         // The background color passes through animatedColor, so a mode change fades between the
         // two colors. dirty >> 27 & 0xe moves the slot of modifier (bits 28-30) into the
         // surface's first slot, where modifier is passed.
         CalendarUiKt.surface(modifier, shape, TextUtils.animatedColor(backgroundColor, composer), null,
               ComposeHelpers.rememberRestartableLambda(-503104376, new EventListBody(compact, topPaddingPx, day, movedState, paddingState, topPadding, events, today, zone, showNow, selection, onEventClick, onCreate, 0), composer),
               composer, dirty >> 27 & 0xe | 0x30030, 24);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new EventListRecompose(events, showNow, day, today, topPadding, selection, onEventClick, onEventMoved, onCreate, modifier, changed, 0));
      }
   }

   /**
    * Draws a single-line, clickable event label in a centered Box. Its colors come from the event
    * and the selected flag.
    */
   public static final void EventChip(CountdownEvent event, boolean selected, Function0 onClick, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(613803378);
      int dirty = changed | (composer.changedInstance(event) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
      if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         composer.startReplaceGroup(1454531621);
         String title = event.title;
         // A blank title falls back to a string resource, so the chip does not render empty text.
         if (StringOps.isBlank(title)) {
            title = CoroutineUtils.stringResource(2131820801, composer);
         }

         composer.endReplaceGroup();
         // One colors object supplies the background, content color, text style and decoration, so
         // every part of the chip changes together when it is selected.
         EventColors colors = EventStyles.eventColors(event, selected, composer);
         // Background and click are applied before padding in the chain, so the whole chip,
         // padding included, is colored and clickable. The defaults value 15 gives enabled true,
         // no click label and no role.
         Modifier padded = CalendarComposeKt2.padding(simpleClickable(EventStyles.eventBackground(modifier, colors, EventShapes.DEFAULT, new CornerFlags(false, false, false, false, 15)), false, null, null, onClick, 15),
               6.0F, 2.0F);
         // The semantics block is rebuilt only when the displayed title changes, so the
         // accessibility text always matches the drawn text.
         boolean titleChanged = composer.changed(title);
         Object semanticsValue = composer.rememberedValue();
         if (titleChanged || semanticsValue == ComposerEmpty.EMPTY) {
            semanticsValue = new SemanticsLambda(title, 8);
            composer.updateRememberedValue(semanticsValue);
         }

         Modifier semantics = Semantics.semantics(padded, false, (Function1) semanticsValue);
         MeasurePolicy policy = BoxMeasure.boxPolicy(CalendarTokens.CENTER, false);
         int keyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier boxModifier = ModifierFactory.materialize(composer, semantics);
         ComposeUiNode.Companion.getClass();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(UiNodeSetters.nodeFactory);
         } else {
            composer.useNode();
         }

         ComposeUtils.set(CalendarTokens.SET_MEASURE_POLICY, composer, policy);
         ComposeUtils.set(CalendarTokens.SET_LOCAL_MAP, composer, localMap);
         Integer keyHashValue = keyHash;
         ComposeUtils.set(CalendarTokens.SET_KEY_HASH, composer, keyHashValue);
         ComposeUtils.updateCompositeKey(composer);
         ComposeUtils.set(CalendarTokens.SET_MODIFIER, composer, boxModifier);
         // lineSettings(1, …) supplies the maxLines and softWrap pair used by the text below,
         // which limits the chip to its single-line setting.
         LineSettings lines = TextUtils.lineSettings(1, composer, false);
         TextStyle style = ((ThemeValues) composer.consume(ThemeLocals2.theme)).typography.labelSmall;
         int maxLines = lines.maxLines;
         boolean softWrap = lines.softWrap;
         TextComponents.text(title, null, colors.contentColor, 0L, colors.style, null, 0L, colors.decoration, null, 0L, maxLines, softWrap, 1, 0, style, composer, 0, 24576, 101818);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new EventChipRecompose(event, selected, onClick, modifier, changed, 0));
      }
   }

   /**
    * Builds a fixed-height, padded row: a fixed gutter first, then a weighted, clipped area whose
    * content the all-day row lambda fills from the state.
    */
   public static final void AllDayHeader(DayPageState state, float height, Function1 onEventClick, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(270464912);
      int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(height) ? 32 : 16) | (composer.changedInstance(onEventClick) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
      if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         boolean compact = CalendarUiKt.isCompact(composer);
         // The height is applied before the padding, so the padding takes space out of the fixed
         // height instead of adding to it.
         Modifier padded = CalendarComposeKt2.paddingDefaults(SizeModifiers.height(modifier, height), 0.0F, 6.0F, 8.0F, 6.0F, 1);
         MeasurePolicy policy = RowMeasure.rowPolicy(Arrangement.INSTANCE.getStart(), CalendarTokens.CENTER_VERTICALLY, composer, 0);
         int keyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier rowModifier = ModifierFactory.materialize(composer, padded);
         ComposeUiNode.Companion.getClass();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(UiNodeSetters.nodeFactory);
         } else {
            composer.useNode();
         }

         ComposeUtils.set(CalendarTokens.SET_MEASURE_POLICY, composer, policy);
         ComposeUtils.set(CalendarTokens.SET_LOCAL_MAP, composer, localMap);
         Integer keyHashValue = keyHash;
         ComposeUtils.set(CalendarTokens.SET_KEY_HASH, composer, keyHashValue);
         ComposeUtils.updateCompositeKey(composer);
         ComposeUtils.set(CalendarTokens.SET_MODIFIER, composer, rowModifier);
         // A 48-wide spacer keeps a fixed gutter at the start of the row, before the event area.
         CoroutineUtils.spacer(composer, SizeModifiers.width(ModifierRoot.INSTANCE, 48.0F));
         // The weighted element takes the remaining width (fill is true), and clipToBounds stops
         // wide content from drawing outside it. boxWithConstraints gives the row lambda the size
         // it actually has.
         CalendarComposeKt2.boxWithConstraints(ClipKt.clipToBounds(new LayoutWeightElement(1.0F, true).then(SizeModifiers.fillMaxHeight)), null, ComposeHelpers.rememberRestartableLambda(-1471558070, new AllDayRowLambda(state, compact, onEventClick, 1), composer), composer, 3072);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new AllDayHeaderRecompose(state, height, onEventClick, modifier, changed, 0));
      }
   }

   /**
    * Top-level calendar screen. It resolves its view model, collects page and events state, runs a
    * date effect keyed on initialDate, and builds the navigation callbacks. It then puts the
    * drawer content and the main content into a modal drawer.
    */
   public static final void CalendarScreen(PageKind mode, kotlin.jvm.functions.Function1 onModeChange, kotlin.jvm.functions.Function1 onEventOpen, kotlin.jvm.functions.Function0 onSettings, kotlin.jvm.functions.Function0 onSearch, ContentLambda onCreateEvent, List calendars, List drawerItems, boolean showNow, androidx.compose.ui.Modifier modifier,
         String initialDate, CalendarViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
      // Each getClass call makes a null non-null argument fail with a NullPointerException before
      // any composition work starts.
      mode.getClass();
      onModeChange.getClass();
      onEventOpen.getClass();
      onSettings.getClass();
      onSearch.getClass();
      onCreateEvent.getClass();
      composer.startRestartGroup(-2129752907);
      int unchangedBit = 2;
      int dirty;
      // A slot is compared only when the caller left its bits at zero. Nonzero bits mean the
      // caller already knows whether that argument changed, so the composer is not asked again.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(mode.ordinal()) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onModeChange) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onEventOpen) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onSettings) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(onSearch) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= composer.changedInstance(onCreateEvent) ? 131072 : 65536;
      }

      if ((0x180000 & changed) == 0) {
         dirty |= composer.changedInstance(calendars) ? 1048576 : 524288;
      }

      if ((0xc00000 & changed) == 0) {
         dirty |= composer.changedInstance(drawerItems) ? 8388608 : 4194304;
      }

      // The slot for modifier (bits 28-29) is preset in dirtyMain. initialDate is compared in a
      // second word, dirtyExtra, whose viewModel slot is preset to 0x10.
      int dirtyMain = ((0x6000000 & changed) == 0 ? dirty | (composer.changed(showNow) ? 67108864 : 33554432) : dirty) | 0x30000000;
      int dirtyExtra = (composer.changed(initialDate) ? 4 : unchangedBit) | 0x10;
      CalendarViewModel finalViewModel;
      Modifier finalModifier;
      // The body runs if either word shows a change or a forced run.
      if (composer.shouldExecute((0x12492493 & dirtyMain) != 306783378 || (dirtyExtra & 0x13) != 18, dirtyMain & 1)) {
         // Default arguments are resolved between startDefaults and endDefaults. On a
         // recomposition with bit 0 set and defaults still valid, the previous modifier and view
         // model are kept.
         composer.startDefaults();
         int resolvedExtra;
         Modifier resolvedModifier;
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedExtra = dirtyExtra & ~0x70;
            finalViewModel = viewModel;
         } else {
            // Otherwise the view model comes from the current ViewModelStoreOwner. Later
            // compositions under the same owner therefore receive the same instance.
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            if (owner == null) {
               // Without an owner, the failure is reported with this message and the method
               // returns before the defaults group is closed.
               Errors.failNotProvided("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return;
            }

            ViewModelProvider.Factory scope = StateFlows.resolveFactory(null, composer);
            // An owner that offers default creation extras passes them on to the factory; any
            // other owner gets the empty extras.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            finalViewModel = (CalendarViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(CalendarViewModel.class), owner, null, scope, extras, composer, 0, 0);
            resolvedExtra = dirtyExtra & ~0x70;
            resolvedModifier = ModifierRoot.INSTANCE;
         }

         composer.endDefaults();
         // Both flows are collected as state, so each new emission recomposes this screen.
         MutableState pageState = StateFlows.collectAsState(finalViewModel.page, composer);
         MutableState eventsState = StateFlows.collectAsState(finalViewModel.events, composer);
         // The effect is rebuilt when initialDate changes (the first slot of dirtyExtra reads 4)
         // or the view model instance changes. launchedEffect is keyed on initialDate, so the
         // effect runs again for each new date.
         boolean dateChanged = (resolvedExtra & 0xe) == 4 | composer.changedInstance(finalViewModel);
         Object dateEffect = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (dateChanged || dateEffect == empty) {
            dateEffect = new ScrollToDateEffect(initialDate, finalViewModel, null, 3);
            composer.updateRememberedValue(dateEffect);
         }

         AgendaUiUtils.launchedEffect((ContentLambda) dateEffect, composer, initialDate);
         // The coroutine scope is created once for this call site. The drawer content and the
         // screen body both use it.
         DrawerState drawer = Drawers.rememberDrawerState(composer);
         Object scopeValue = composer.rememberedValue();
         if (scopeValue == empty) {
            scopeValue = AgendaUiUtils.createCoroutineScope(composer);
            composer.updateRememberedValue(scopeValue);
         }

         CoroutineScope uiScope = (CoroutineScope) scopeValue;
         DayPage page = (DayPage) pageState.getValue();
         boolean isSameDay;
         // isSameDay compares the page's reference day with its displayed day through
         // ResultParser.matches. Any page that is not a DayPageState counts as true.
         if (page instanceof DayPageState) {
            DayPageState dayState = (DayPageState) page;
            isSameDay = ResultParser.matches(dayState.referenceDay, dayState.day);
         } else {
            isSameDay = true;
         }

         DayPage currentPage = (DayPage) pageState.getValue();
         int year;
         // The year comes from the page's day. For any other page it comes from the system clock
         // converted to the default zone. For example, late on the last evening of a year in a
         // zone west of UTC, UTC has already moved to the next year, but the local year is still
         // the one returned.
         if (currentPage instanceof DayPageState) {
            year = ((DayPageState) currentPage).day.getYear();
         } else {
            kotlinx.datetime.Instant now = Clocks.system.now();
            TimeZone.Companion.getClass();
            year = TimeZoneKt.toLocalDateTime(now, TimeZone.Companion.currentSystemDefault()).getYear();
         }

         // One RequestCounter is created for the life of this call site. The back, forward, today
         // and date-selection lambdas all capture it, so they share its state.
         Object counterValue = composer.rememberedValue();
         if (counterValue == empty) {
            counterValue = new RequestCounter(0);
            composer.updateRememberedValue(counterValue);
         }

         RequestCounter counter = (RequestCounter) counterValue;
         boolean backChanged = composer.changedInstance(finalViewModel);
         Object backValue = composer.rememberedValue();
         if (backChanged || backValue == empty) {
            // The integer argument selects one of two behaviours of the shared lambda class. 0 is
            // stored as onPageBack and 1 as onPageForward; both are rebuilt only when the view
            // model changes.
            backValue = new NavigationLambda(finalViewModel, counter, 0);
            composer.updateRememberedValue(backValue);
         }

         Function0 onPageBack = (Function0) backValue;
         boolean forwardChanged = composer.changedInstance(finalViewModel);
         Object forwardValue = composer.rememberedValue();
         if (forwardChanged || forwardValue == empty) {
            forwardValue = new NavigationLambda(finalViewModel, counter, 1);
            composer.updateRememberedValue(forwardValue);
         }

         Function0 onPageForward = (Function0) forwardValue;
         // The today callback is rebuilt when the page state object or the view model changes,
         // because it captures both.
         boolean pageChanged = composer.changed(pageState) | composer.changedInstance(finalViewModel);
         Object todayValue = composer.rememberedValue();
         if (pageChanged || todayValue == empty) {
            todayValue = new PageChangeLambda(finalViewModel, pageState, counter, 6);
            composer.updateRememberedValue(todayValue);
         }

         Function0 onToday = (Function0) todayValue;
         // The date-selection callback captures the events state alongside the view model and the
         // counter, and is rebuilt when either of the first two changes.
         boolean eventsChanged = composer.changed(eventsState) | composer.changedInstance(finalViewModel);
         Object selectValue = composer.rememberedValue();
         if (eventsChanged || selectValue == empty) {
            selectValue = new MultiArgLambda(finalViewModel, eventsState, counter, 9);
            composer.updateRememberedValue(selectValue);
         }

         Function1 onDateSelected = (Function1) selectValue;
         // The drawer's open flag is read here and passed as its own argument next to the drawer
         // state.
         boolean drawerOpen = drawer.isOpen();
         finalModifier = resolvedModifier;
         // modalDrawer receives the drawer content and the main content as two restartable
         // lambdas. The main content captures the resolved modifier, the computed year, isSameDay,
         // every callback, both collected states and the shared counter.
         Drawers.modalDrawer(ComposeHelpers.rememberRestartableLambda(2131663036, new CalendarDrawerContent(mode, drawer, onModeChange, uiScope, onDateSelected, onSettings, drawerItems, eventsState, 0), composer), null, drawer, drawerOpen, 0L,
               ComposeHelpers.rememberRestartableLambda(-293063209,
               new CalendarScreenContent(finalModifier, year, mode, onModeChange, calendars, uiScope, drawer, onSearch, onDateSelected, showNow, onToday, eventsState, isSameDay, onCreateEvent, onPageBack, onPageForward, onEventOpen, pageState, counter),
               composer), composer, 196614, 18);
      } else {
         // On a skip, the caller's modifier and view model are kept, so the restart lambda below
         // receives the same values.
         composer.skipToGroupEnd();
         finalModifier = modifier;
         finalViewModel = viewModel;
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda gets the resolved modifier and view model, not the raw arguments,
         // together with the original changed flags.
         scope.updateScope(new CalendarScreenRecompose(mode, onModeChange, onEventOpen, onSettings, onSearch, onCreateEvent, calendars, drawerItems, showNow, finalModifier, initialDate, finalViewModel, changed));
      }
   }

   /**
    * Stacks the all-day header and the all-day event grid in a full-size column. The strip color
    * is provided only around the header.
    */
   public static final void DayAllDaySection(DayPageState state, Density density, float stripHeight, DayDragState selection, Function1 onEventClick, ContentLambda onEventMoved, Function1 onCreate, Composer composer, int changed) {
      state.getClass();
      density.getClass();
      onEventClick.getClass();
      onEventMoved.getClass();
      onCreate.getClass();
      composer.startRestartGroup(-688146531);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(density) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(stripHeight) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(selection) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(onEventClick) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= composer.changedInstance(onEventMoved) ? 131072 : 65536;
      }

      if ((0x180000 & changed) == 0) {
         dirty |= composer.changedInstance(onCreate) ? 1048576 : 524288;
      }

      // Seven slots occupy bits 1-21. The body is skipped only when all of them read unchanged.
      if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
         Modifier fill = SizeModifiers.fillMaxSize;
         MeasurePolicy policy = ColumnMeasure.columnPolicy(Arrangement.INSTANCE.getTop(), CalendarTokens.START, composer, 0);
         int keyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ModifierFactory.materialize(composer, fill);
         ComposeUiNode.Companion.getClass();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(UiNodeSetters.nodeFactory);
         } else {
            composer.useNode();
         }

         ComposeUtils.set(CalendarTokens.SET_MEASURE_POLICY, composer, policy);
         ComposeUtils.set(CalendarTokens.SET_LOCAL_MAP, composer, localMap);
         Integer keyHashValue = keyHash;
         ComposeUtils.set(CalendarTokens.SET_KEY_HASH, composer, keyHashValue);
         ComposeUtils.updateCompositeKey(composer);
         ComposeUtils.set(CalendarTokens.SET_MODIFIER, composer, columnModifier);
         ProvidableCompositionLocal stripColorKey = EventStyles.LOCAL_STRIP_COLOR;
         // The strip color local is set to the theme's surface color only inside the header
         // lambda. The grid emitted below sits outside that provider and sees the outer value.
         CalendarUiKt.provideLocals(ModifierOps.providedValue(((ThemeValues) composer.consume(ThemeLocals2.theme)).colors.surface, stripColorKey), ComposeHelpers.rememberRestartableLambda(1820469927, new AllDayHeaderContent(state, stripHeight, onEventClick), composer), composer, 56);
         // An 8-unit spacer separates the header from the grid.
         CoroutineUtils.spacer(composer, SizeModifiers.height(ModifierRoot.INSTANCE, 8.0F));
         // AllDayEventsGrid has no stripHeight parameter, so the slots after it move down by three
         // bits. dirty & 0x7e keeps state and density. shifted & 0x380 moves selection from bits
         // 10-12 to 7-9, and the remaining masks move onEventClick, onEventMoved and onCreate in
         // the same way.
         int shifted = dirty >> 3;
         AllDayEventsGrid(state, density, selection, onEventClick, onEventMoved, onCreate, composer, shifted & 0x70000 | (dirty & 0x7e | shifted & 0x380 | shifted & 0x1c00 | 0xe000 & shifted));
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new DayAllDayRecompose(state, density, stripHeight, selection, onEventClick, onEventMoved, onCreate, changed));
      }
   }

   /**
    * Top app bar for the day view. It shows a title that has both a full and a short date form, a
    * menu icon and an actions row built from the search, settings, mode, calendar and today
    * inputs.
    */
   public static final void DayTopBar(kotlinx.datetime.LocalDate day, int style, PageKind mode, Function0 onToday, List calendars, Function0 onMenu, Function0 onSearch, Function1 onTitleClick, boolean showSearch, Function0 onSettings,
         Composer composer, int changed) {
      composer.startRestartGroup(-414342876);
      int dirty = changed | (composer.changedInstance(day) ? 4 : 2) | (composer.changed(style) ? 32 : 16) | (composer.changed(mode.ordinal()) ? 256 : 128)
            | (composer.changedInstance(onToday) ? 2048 : 1024) | (composer.changedInstance(calendars) ? 16384 : 8192) | (composer.changedInstance(onMenu) ? 131072 : 65536)
            | (composer.changedInstance(onSearch) ? 1048576 : 524288) | (composer.changedInstance(onTitleClick) ? 8388608 : 4194304) | (composer.changed(showSearch) ? 67108864 : 33554432)
            | (composer.changedInstance(onSettings) ? 536870912 : 268435456);
      if (composer.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
         Locale locale = LocaleUtils.currentLocale(composer);
         // (dirty & 0x70) == 32 is the style slot reporting a change. Together with day and
         // locale, these cover every input of formatDayHeader, so the cached pair cannot go stale.
         boolean titlesChanged = (dirty & 0x70) == 32 | (composer.changed(day) | composer.changed(locale));
         Object titlesValue = composer.rememberedValue();
         if (titlesChanged || titlesValue == ComposerEmpty.EMPTY) {
            // Both variants are formatted together and cached as one pair. The title content
            // receives both strings along with the day and the click callback.
            String full = formatDayHeader(day, locale, style, false);
            String abbreviated = formatDayHeader(day, locale, style, true);
            kotlin.Pair pair = new kotlin.Pair(full, abbreviated);
            composer.updateRememberedValue(pair);
            titlesValue = pair;
         }

         kotlin.Pair titles = (kotlin.Pair) titlesValue;
         String fullTitle = (String) titles.getFirst();
         String shortTitle = (String) titles.getSecond();
         ComposableLambda titleContent = ComposeHelpers.rememberRestartableLambda(-1733342240, new DayTitleContent(fullTitle, day, onTitleClick, shortTitle, 0), composer);
         // TextButtonLambda, created with the argument 7, wraps onMenu as the navigation icon.
         ComposableLambda navigationIcon = ComposeHelpers.rememberRestartableLambda(1213491486, new TextButtonLambda(7, onMenu), composer);
         // The actions lambda captures showSearch, onSettings, onSearch, mode, calendars and
         // onToday.
         ComposableLambda actions = ComposeHelpers.rememberRestartableLambda(286471445, new TopBarActions(showSearch, onSettings, onSearch, mode, calendars, onToday, 1), composer);
         WindowInsets insets = TopBarDefaults.windowInsets;
         CompositionLocal themeLocal = ThemeLocals2.theme;
         // Both color arguments of the bar are set to the theme's surface color.
         TopBars.topAppBar(titleContent, null, navigationIcon, actions, 0.0F, null, TopBarDefaults.colors(((ThemeValues) composer.consume(themeLocal)).colors.surface, ((ThemeValues) composer.consume(themeLocal)).colors.surface, composer, 60), null, null, composer,
               3462, 434);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new DayTopBarRecompose(day, style, mode, onToday, calendars, onMenu, onSearch, onTitleClick, showSearch, onSettings, changed, 0));
      }
   }

   /**
    * Draws one timed event as a clickable, draggable block. It decides from the available height
    * whether to show the title and the time range, and how many lines each may use. It wires drag
    * callbacks into the shared DayDragState and fades the block while it is selected for dragging.
    */
   public static final void TimedEventBlock(PositionedEvent positioned, boolean selected, float height, float width, kotlinx.datetime.LocalDate day, CornerFlags corners, float dayWidth, DayDragState selection, Function0 onClick, Function1 onMoved,
         Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(1528369546);
      int dirty = changed | (composer.changedInstance(positioned) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changed(height) ? 256 : 128) | (composer.changed(width) ? 2048 : 1024)
            | (composer.changedInstance(day) ? 16384 : 8192) | (composer.changed(corners) ? 131072 : 65536) | (composer.changed(dayWidth) ? 1048576 : 524288)
            | (composer.changed(selection) ? 8388608 : 4194304) | (composer.changedInstance(onClick) ? 67108864 : 33554432) | (composer.changedInstance(onMoved) ? 536870912 : 268435456);
      // modifier is the eleventh parameter, so its slot is in a second word: 4 means changed and 2
      // means unchanged.
      int dirtyExtra = !composer.changed(modifier) ? 2 : 4;
      if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirtyExtra & 3) != 2, dirty & 1)) {
         composer.startReplaceGroup(-115671043);
         CountdownEvent event = positioned.event;
         String rawTitle = event.title;
         // A blank title falls back to the same string resource that EventChip uses.
         String title = StringOps.isBlank(rawTitle) ? CoroutineUtils.stringResource(2131820801, composer) : rawTitle;
         composer.endReplaceGroup();
         boolean use24Hour = (Boolean) composer.consume(TimeFormats.LOCAL_24_HOUR);
         Locale locale = LocaleUtils.currentLocale(composer);
         // Start and end are formatted with the 24-hour preference and the locale, and joined with
         // an en dash.
         String timeRange = Strings.join(TimeFormats.format(positioned.start, use24Hour, locale), "\u2013", TimeFormats.format(positioned.end, use24Hour, locale));
         Density converter = (Density) composer.consume(UiLocals.density);
         composer.startReplaceGroup(-115660802);
         CompositionLocal themeLocal = ThemeLocals2.theme;
         // The line heights come from the labelMedium and labelSmall font sizes, converted through
         // the current density. These are the styles the title and time rows use.
         float titleLineHeight = CalendarComposeKt2.fontSizeDp(converter, ((ThemeValues) composer.consume(themeLocal)).typography.labelMedium);
         composer.endReplaceGroup();
         composer.startReplaceGroup(-115657283);
         float timeLineHeight = CalendarComposeKt2.fontSizeDp(converter, ((ThemeValues) composer.consume(themeLocal)).typography.labelSmall);
         composer.endReplaceGroup();
         // Four units are taken off the block height before deciding what fits.
         float availableHeight = height - 4.0F;
         int showTime;
         // The time row is shown only if the title and time lines both fit. Example: height 40,
         // title 16 and time 14 give 36 ≥ 30, so the time is shown. Height 30 with the same line
         // heights gives 26 < 30, so it is hidden.
         if (Float.compare(availableHeight, titleLineHeight + timeLineHeight) >= 0) {
            showTime = 1;
         } else {
            showTime = 0;
         }

         boolean showTitle;
         // The title is shown whenever one title line fits. With height 30 and title 16, 26 ≥ 16,
         // so the title appears even though the time row does not.
         if (Float.compare(availableHeight, titleLineHeight) >= 0) {
            showTitle = true;
         } else {
            showTitle = false;
         }

         float availableWidth = width - 10.0F;
         // The line count is truncated division, raised to at least 1 even when showTitle is
         // false. Example: 36 / 16 truncates to 2.
         int titleLines = (int) (availableHeight / titleLineHeight);
         int lineLimit = 1;
         if (titleLines < 1) {
            titleLines = 1;
         }

         // with the time row shown the title gets one line, otherwise up to two
         if (showTime == 0) {
            lineLimit = 2;
            if (titleLines > 2) {
               titleLines = lineLimit;
            }
         } else {
            titleLines = lineLimit;
         }

         // The height left for the time text after the title lines and one time line. Example:
         // height 40, title 16, time 14 gives 36 - 16 - 14 = 6.
         float remainingHeight = availableHeight - titleLines * titleLineHeight - (showTime != 0 ? timeLineHeight : 0.0F);
         int timeLines;
         if (showTime != 0) {
            composer.startReplaceGroup(-115612235);
            // maxLinesFor takes the time text, the width (less 10) and the leftover height, and
            // returns how many lines the time range may wrap to.
            timeLines = CalendarLayouts.maxLinesFor(timeRange, availableWidth, remainingHeight, composer);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(711035318);
            composer.endReplaceGroup();
            timeLines = 1;
         }

         EventColors colors = EventStyles.eventColors(event, selected, composer);
         Object zoneValue = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (zoneValue == empty) {
            TimeZone.Companion.getClass();
            zoneValue = TimeZone.Companion.currentSystemDefault();
            composer.updateRememberedValue(zoneValue);
         }

         TimeZone zone = (TimeZone) zoneValue;
         // The override and the draggable flag come from local overrides for this event. The
         // override feeds the accessibility label, and draggable decides both whether dragging is
         // wired up and whether the block can fade.
         EventOverride override = LocalOverrides.eventOverride(event, composer);
         boolean draggable = LocalOverrides.isDraggable(event, composer);
         boolean startChanged = composer.changed(positioned) | composer.changed(day) | composer.changed(zone);
         Object startValue = composer.rememberedValue();
         if (startChanged || startValue == empty) {
            // The start minute within the given day is cached. It is recomputed only when the
            // positioned event, the day or the zone changes.
            startValue = CalendarComposeKt2.startMinuteOf(positioned, day, zone);
            composer.updateRememberedValue(startValue);
         }

         int startMinute = ((Number) startValue).intValue();
         // The corner shape is rebuilt only when the slot of the corners argument (bits 16-18)
         // reports a change.
         int cornersChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
         Object shapeValue = composer.rememberedValue();
         if (cornersChanged != 0 || shapeValue == empty) {
            shapeValue = EventShapes.shapeFor(corners.roundTop, corners.roundBottom);
            composer.updateRememberedValue(shapeValue);
         }

         Shape shape = (Shape) shapeValue;
         // The day width is converted to pixels and captured by the drag-start handler below.
         float dayWidthPx = CalendarComposeKt2.toPx(converter, dayWidth);
         Long eventId = event.id;
         // selectionBits == 8388608 means the selection argument changed. Every drag callback
         // below depends on it.
         int selectionBits = dirty & 0x1c00000;
         boolean dragChanged = selectionBits == 8388608 | composer.changedInstance(positioned) | composer.changed(startMinute) | composer.changed(showTitle) | composer.changed(titleLines) | composer.changed(dayWidthPx);
         Object dragValue = composer.rememberedValue();
         if (dragChanged || dragValue == empty) {
            // The handler captures the selection state, this block, its start minute, the title
            // layout values and the day width in pixels, so a change to any of them rebuilds it.
            DragHandler handler = new DragHandler(selection, positioned, startMinute, showTitle, titleLines, dayWidthPx, 0);
            composer.updateRememberedValue(handler);
            dragValue = handler;
         }

         Function1 onDragStart = (Function1) dragValue;
         int moveChanged = selectionBits == 8388608 ? 1 : 0;
         Object moveValue = composer.rememberedValue();
         if (moveChanged != 0 || moveValue == empty) {
            // These method references bind selection's move and cancel, so drag deltas and
            // cancellations go straight to DayDragState.
            moveValue = new MethodReference(1, selection, DayDragState.class, "move", "move-k-4lQ0M(J)V", 0, 0, 7);
            composer.updateRememberedValue(moveValue);
         }

         Function1 onDrag = (Function1) moveValue;
         // The end callback is rebuilt when onMoved changes (bits 28-30 read changed) or the
         // selection changes.
         int endChanged = ((dirty & 0x70000000) == 536870912 ? 1 : 0) | (selectionBits == 8388608 ? 1 : 0);
         Object endValue = composer.rememberedValue();
         if (endChanged != 0 || endValue == empty) {
            endValue = new DragEndLambda(selection, onMoved, 0);
            composer.updateRememberedValue(endValue);
         }

         Function0 onDragEnd = (Function0) endValue;
         int cancelChanged = selectionBits == 8388608 ? 1 : 0;
         Object cancelValue = composer.rememberedValue();
         if (cancelChanged != 0 || cancelValue == empty) {
            cancelValue = new NoArgMethodReference(0, selection, DayDragState.class, "cancel", "cancel()V", 0, 0, 4);
            composer.updateRememberedValue(cancelValue);
         }

         // dragModifier receives the draggable flag and the event id, followed by the callbacks in
         // start, drag, end and cancel order.
         Modifier drag = InputUtils.dragModifier(draggable, eventId, onDragStart, onDrag, onDragEnd, (Function0) cancelValue, composer);
         // A draggable block that selection.isSelected reports gets an animated alpha. While alpha
         // stays at 1, no alpha layer is added to the chain.
         float alpha = LocalOverrides.animatedAlpha(draggable && selection.isSelected(positioned), composer);
         Modifier root = ModifierRoot.INSTANCE;
         // Order matters here: alpha, background and click wrap the caller's modifier, the drag
         // modifier comes next, and padding is last. The faded background and both gestures
         // therefore cover the whole padded area.
         Modifier blockModifier = CalendarComposeKt2.padding(simpleClickable(EventStyles.eventBackground(modifier.then(alpha < 1.0F ? CalendarLayouts.alpha(root, alpha) : root), colors, shape, corners), false, null, null, onClick, 15).then(drag),
               4.0F, 2.0F);
         boolean labelChanged = composer.changed(title) | composer.changed(timeRange) | composer.changedInstance(override);
         Object labelValue = composer.rememberedValue();
         if (labelChanged || labelValue == empty) {
            labelValue = new EventSemantics(title, timeRange, override, 0);
            composer.updateRememberedValue(labelValue);
         }

         // Semantics combine the title, the time range and the override. The block is rebuilt when
         // any of the three changes.
         Modifier semantics = Semantics.semantics(blockModifier, false, (Function1) labelValue);
         MeasurePolicy boxPolicy = BoxMeasure.boxPolicy(CalendarTokens.TOP_START, false);
         int keyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier boxModifier = ModifierFactory.materialize(composer, semantics);
         ComposeUiNode.Companion.getClass();
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         Function0 constructor = UiNodeSetters.nodeFactory;
         if (inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeSetter setPolicy = CalendarTokens.SET_MEASURE_POLICY;
         ComposeUtils.set(setPolicy, composer, boxPolicy);
         NodeSetter setLocalMap = CalendarTokens.SET_LOCAL_MAP;
         ComposeUtils.set(setLocalMap, composer, localMap);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = CalendarTokens.SET_KEY_HASH;
         ComposeUtils.set(setKeyHash, composer, keyHashValue);
         ComposeUtils.updateCompositeKey(composer);
         NodeSetter setModifier = CalendarTokens.SET_MODIFIER;
         ComposeUtils.set(setModifier, composer, boxModifier);
         // An inner column node holds the optional title and time rows. It reuses the outer box's
         // node factory and setter objects.
         MeasurePolicy columnPolicy = ColumnMeasure.columnPolicy(Arrangement.INSTANCE.getTop(), CalendarTokens.START, composer, 0);
         int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ModifierFactory.materialize(composer, root);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         ComposeUtils.set(setPolicy, composer, columnPolicy);
         ComposeUtils.set(setLocalMap, composer, columnLocalMap);
         // setCompositeKey writes the column's key hash and updates the compound key in a single
         // call.
         ModifierOps.setCompositeKey(columnKeyHash, composer, setKeyHash, composer);
         ComposeUtils.set(setModifier, composer, columnModifier);
         // Empty replace groups in the else branches keep the group structure stable when a row
         // appears or disappears between compositions.
         if (showTitle) {
            composer.startReplaceGroup(1054886295);
            CalendarLayouts.eventTitle(title, titleLines, colors.contentColor, null, colors.decoration, colors.style, composer, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1055167868);
            composer.endReplaceGroup();
         }

         if (showTime != 0) {
            composer.startReplaceGroup(1055200759);
            CalendarLayouts.eventTime(timeRange, colors.secondaryColor, null, timeLines, composer, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1055390076);
            composer.endReplaceGroup();
         }

         // The first endNode closes the column and the second closes the box.
         composer.endNode();
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new TimedEventRecompose(positioned, selected, height, width, day, corners, dayWidth, selection, onClick, onMoved, modifier, changed, 0));
      }
   }

   /**
    * Sets up the all-day event grid: it reads compact mode, the snap controller, density and
    * layout direction, and turns the strip width into pixels. It then hands all of these, with the
    * callbacks, to a constraints-aware content lambda.
    */
   public static final void AllDayEventsGrid(DayPageState state, Density density, DayDragState selection, Function1 onEventClick, ContentLambda onEventMoved, Function1 onCreate, Composer composer, int changed) {
      composer.startRestartGroup(866665963);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(density) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(selection) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onEventClick) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(onEventMoved) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= composer.changedInstance(onCreate) ? 131072 : 65536;
      }

      if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
         boolean compact = CalendarUiKt.isCompact(composer);
         SnapController snap = (SnapController) composer.consume(SnapLocals.controller);
         Density converter = (Density) composer.consume(UiLocals.density);
         // rtl is true only for a right-to-left layout direction. It is captured by the grid
         // content lambda.
         boolean rtl = composer.consume(UiLocals.layoutDirection) == LayoutDirection.Rtl;
         composer.startReplaceGroup(-357643574);
         // The strip width depends on the compact flag and is converted to pixels through the
         // current density.
         float stripWidth = CalendarComposeKt2.toPx(converter, CompactMode.stripWidth((Boolean) composer.consume(CompactMode.LOCAL_COMPACT), false));
         composer.endReplaceGroup();
         // boxWithConstraints fills the available space and passes its constraints to the grid
         // lambda. That lambda also captures snapping, both densities, selection, state and the
         // callbacks.
         CalendarComposeKt2.boxWithConstraints(SizeModifiers.fillMaxSize, null, ComposeHelpers.rememberRestartableLambda(331652545, new AllDayGridContent(snap, density, selection, state, compact, onEventClick, onEventMoved, onCreate, converter, stripWidth, rtl), composer), composer, 3078);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new AllDayGridRecompose(state, density, selection, onEventClick, onEventMoved, onCreate, changed, 2));
      }
   }

   /**
    * Returns 0 when there are no all-day events. Otherwise the row count is the highest row index
    * plus one, with 24 per row plus 12. Example: rows 0, 2 and 1 give a maximum of 2, so three
    * rows and 24 * 3 + 12 = 84.
    */
   public static final float calculateStripHeight(DayPageState state) {
      state.getClass();
      ArrayList events = state.allDayEvents;
      if (events.isEmpty()) {
         return 0.0F;
      }

      Iterator iterator = events.iterator();
      if (iterator.hasNext()) {
         // The first element seeds the maximum, so no sentinel value is needed and any row number,
         // even a negative one, compares correctly.
         int maxRow = ((EventLayout) iterator.next()).row;
         while (iterator.hasNext()) {
            int row = ((EventLayout) iterator.next()).row;
            if (maxRow < row) {
               maxRow = row;
            }
         }

         maxRow++;
         return 24.0F * maxRow + 12.0F;
      }

      Errors.failEmpty();
      return 0.0F;
   }

   /**
    * Bits of defaults replace the arguments: bit 1 forces enabled to true, bit 2 clears the label
    * and bit 4 clears the role. Example: callers here pass 15, which gives an enabled click with
    * no label and no role.
    */
   public static Modifier simpleClickable(Modifier modifier, boolean enabled, String onClickLabel, Role role, Function0 onClick, int defaults) {
      boolean resolvedEnabled = (defaults & 1) != 0 ? true : enabled;
      String resolvedLabel = (defaults & 2) != 0 ? null : onClickLabel;
      Role resolvedRole = (defaults & 4) != 0 ? null : role;
      return CalendarComposeKt2.clickable(modifier, resolvedEnabled, resolvedLabel, resolvedRole, onClick);
   }

   /**
    * MIME types in this order: iCalendar, generic binary and plain text.
    */
   public static final String[] calendarMimeTypes;
   /**
    * Composable lambdas built once in the static initializer and shared by every use. Each wraps
    * an IndexedLambda whose integer selects its content. ReminderDurationPicker passes
    * rememberedLambda8 to its alert dialog.
    */
   public static final ComposableLambda rememberedLambda1;
   public static final ComposableLambda rememberedLambda2;
   public static final ComposableLambda rememberedLambda3;
   public static final ComposableLambda rememberedLambda4;
   public static final ComposableLambda rememberedLambda8;

   static {
      calendarMimeTypes = new String[]{"text/calendar", "application/octet-stream", "text/plain"};
      IndexedLambda indexed16 = new IndexedLambda(16, (byte) 0);
      rememberedLambda1 = ComposableLambdaKt.composableLambdaInstance(1826600387, false, indexed16);
      IndexedLambda indexed17 = new IndexedLambda(17, (byte) 0);
      rememberedLambda2 = ComposableLambdaKt.composableLambdaInstance(244140204, false, indexed17);
      IndexedLambda indexed18 = new IndexedLambda(18, (byte) 0);
      rememberedLambda3 = ComposableLambdaKt.composableLambdaInstance(1955418571, false, indexed18);
      IndexedLambda indexed19 = new IndexedLambda(19, (byte) 0);
      rememberedLambda4 = ComposableLambdaKt.composableLambdaInstance(394696506, false, indexed19);
      IndexedLambda indexed20 = new IndexedLambda(20, (byte) 0);
      rememberedLambda8 = ComposableLambdaKt.composableLambdaInstance(-138535133, false, indexed20);
   }

   /**
    * A dialog for choosing a duration. It converts minutes into an amount and a unit, keeps both
    * in saveable state, and builds confirm, dismiss and text content from them.
    */
   public static final void ReminderDurationPicker(long minutes, Function1 onConfirm, Function0 onDismiss, Composer composer, int changed) {
      composer.startRestartGroup(2083397591);
      // Only minutes and onConfirm are compared here. The slot for onDismiss keeps whatever bits
      // the caller passed.
      int dirty = changed | (composer.changed(minutes) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 32 : 16);
      if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         Object unitsValue = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (unitsValue == empty) {
            // Units in minutes: one minute, one hour (60), one day (1440) and one week (10080).
            // The list is remembered once.
            unitsValue = CollectionUtils.listOf(new Long[]{1L, 60L, 1440L, 10080L});
            composer.updateRememberedValue(unitsValue);
         }

         List units = (List) unitsValue;
         // The unit labels are read from a string array resource, through the context's resources,
         // on each composition.
         List unitLabels = Arrays.asList(((Context) composer.consume(CompositionLocals.context)).getResources().getStringArray(2130903040));
         // pick the largest unit that divides the duration evenly
         ListIterator iterator = units.listIterator(units.size());
         int unitIndex;
         while (true) {
            if (!iterator.hasPrevious()) {
               unitIndex = -1;
               break;
            }

            // Example: for 120, 10080 and 1440 do not divide it but 60 does, and nextIndex after
            // previous() gives index 1. A value of 0 is divisible by every unit, so it selects
            // index 3.
            if (minutes % ((Number) iterator.previous()).longValue() == 0L) {
               unitIndex = iterator.nextIndex();
               break;
            }
         }

         // Any negative index is replaced by 0, the minute unit.
         if (unitIndex < 0) {
            unitIndex = 0;
         }

         Object[] amountInputs = new Object[0];
         // (dirty & 0xe) == 4 means the minutes slot changed. Together with the units list and
         // unitIndex, it decides whether the amount initializer is rebuilt.
         boolean amountChanged = (dirty & 0xe) == 4 | composer.changedInstance(units) | composer.changed(unitIndex);
         Object amountInit = composer.rememberedValue();
         if (amountChanged || amountInit == empty) {
            amountInit = new DurationAmountInit(minutes, units, unitIndex);
            composer.updateRememberedValue(amountInit);
         }

         // The amount text and the selected unit are saveable states with empty input arrays.
         // Their initializer objects above are recreated when their inputs change.
         MutableState amountText = (MutableState) ComposeUtils.rememberSaveable(amountInputs, (Function0) amountInit, composer, 0);
         Object[] unitInputs = new Object[0];
         boolean unitChanged = composer.changed(unitIndex);
         Object unitInit = composer.rememberedValue();
         if (unitChanged || unitInit == empty) {
            unitInit = new UnitIndexInit(unitIndex, 0);
            composer.updateRememberedValue(unitInit);
         }

         MutableState selectedUnit = (MutableState) ComposeUtils.rememberSaveable(unitInputs, (Function0) unitInit, composer, 0);
         // The confirm button captures onDismiss, onConfirm, both states and the units list.
         ComposableLambda confirmButton = ComposeHelpers.rememberRestartableLambda(-857762785, new DurationConfirmLambda(onDismiss, onConfirm, amountText, selectedUnit, units), composer);
         ComposableLambda dismissButton = ComposeHelpers.rememberRestartableLambda(1649334689, new TextButtonLambda(1, onDismiss), composer);
         ComposableLambda text = ComposeHelpers.rememberRestartableLambda(-1032470044, new SharedComposableLambda(amountText, unitLabels, selectedUnit, 3), composer);
         // alertDialog receives onDismiss, the confirm and dismiss buttons, rememberedLambda8 and
         // the text content built from the amount, the labels and the selected unit.
         AlertDialogs.alertDialog(onDismiss, confirmButton, null, dismissButton, rememberedLambda8, text, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda calls this function again with the same minutes, callbacks and
         // flags.
         scope.updateScope(new PickerLambda(minutes, onConfirm, onDismiss, changed));
      }
   }

   /**
    * Backup settings page. It resolves an ExportViewModel, collects calendars, backup status and
    * auto-backup settings, and registers three document launchers. It then shows a scaffold and,
    * depending on two visibility flags, the export dialog or the interval picker.
    */
   public static final void BackupSettingsScreen(Function0 onBack, Function1 onRestored, ExportViewModel viewModel, Composer composer, int changed) {
      onBack.getClass();
      onRestored.getClass();
      composer.startRestartGroup(-2021051467);
      // 0x80 presets the viewModel slot, so only onBack and onRestored are compared.
      int dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed | (composer.changedInstance(onRestored) ? 32 : 16) | 0x80;
      ExportViewModel finalViewModel;
      if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         composer.startDefaults();
         ExportViewModel model;
         int resolvedDirty;
         // Bit 0 set with valid defaults keeps the caller's model. Otherwise one is obtained from
         // the current ViewModelStoreOwner, as in CalendarScreen.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            // Both branches clear the viewModel slot bits before the body uses the word.
            resolvedDirty = dirty & ~0x380;
            model = viewModel;
         } else {
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            if (owner == null) {
               Errors.failNotProvided("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return;
            }

            ViewModelProvider.Factory scope = StateFlows.resolveFactory(null, composer);
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            model = (ExportViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(ExportViewModel.class), owner, null, scope, extras, composer, 0, 0);
            resolvedDirty = dirty & ~0x380;
         }

         composer.endDefaults();
         State calendarsState = StateFlows.collectAsState(model.calendars, composer);
         State statusState = StateFlows.collectAsState(model.backupStatus, composer);
         MutableState autoBackupState = StateFlows.collectAsState(model.autoBackup, composer);
         Context context = (Context) composer.consume(CompositionLocals.context);
         // One snackbar host is created for this call site. The scaffold and the status effect
         // share it.
         Object hostValue = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (hostValue == empty) {
            hostValue = new SnackbarHostState();
            composer.updateRememberedValue(hostValue);
         }

         SnackbarHostState snackbarHost = (SnackbarHostState) hostValue;
         Iterable calendars = (List) calendarsState.getValue();
         ArrayList exportable = new ArrayList<>();
         // Only calendars that are visible, synced and not locked are offered for export.
         for (Object item : calendars) {
            CalendarEntry info = (CalendarEntry) item;
            if (info.visible && info.synced && !info.locked) {
               exportable.add(item);
            }
         }

         List calendarList = (List) calendarsState.getValue();
         boolean hasPending;
         // Labelled blocks: hasPending becomes true at the first calendar for which isPendingSync
         // holds. It becomes false for an empty list or when the scan ends without a match.
         found: {
            scan: {
               if (calendarList == null || !calendarList.isEmpty()) {
                  Iterator iterator = calendarList.iterator();
                  do {
                     if (!iterator.hasNext()) {
                        break scan;
                     }
                  } while (!ModifierExt.isPendingSync((CalendarEntry) iterator.next()));
                  hasPending = true;
                  break found;
               }
            }

            hasPending = false;
         }

         // Three launchers are registered: one creates a text/calendar document (model callback
         // with argument 0), one opens a document (result goes to onRestored) and one picks a
         // folder tree (model callback with argument 1).
         ActivityResultContracts.CreateDocument createContract = new ActivityResultContracts.CreateDocument("text/calendar");
         boolean createChanged = composer.changedInstance(model);
         Object createCallback = composer.rememberedValue();
         if (createChanged || createCallback == empty) {
            createCallback = new BackupLauncherLambda(model, 0);
            composer.updateRememberedValue(createCallback);
         }

         ManagedActivityResultLauncher createLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(createContract, (Function1) createCallback, composer, 0);
         Object[] dialogInputs = new Object[0];
         Object dialogInit = composer.rememberedValue();
         if (dialogInit == empty) {
            dialogInit = new ListBuilder(16);
            composer.updateRememberedValue(dialogInit);
         }

         // Export dialog visibility is saveable state, so an open dialog is restored after a
         // configuration change.
         MutableState exportDialogVisible = (MutableState) ComposeUtils.rememberSaveable(dialogInputs, (Function0) dialogInit, composer, 48);
         ActivityResultContracts.OpenDocument openContract = new ActivityResultContracts.OpenDocument();
         // (resolvedDirty & 0x70) == 32 means onRestored changed, which rebuilds the open
         // callback.
         int restoredChanged = (resolvedDirty & 0x70) == 32 ? 1 : 0;
         Object openCallback = composer.rememberedValue();
         if (restoredChanged != 0 || openCallback == empty) {
            openCallback = new ImportLauncherLambda(onRestored, 1);
            composer.updateRememberedValue(openCallback);
         }

         ManagedActivityResultLauncher openLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(openContract, (Function1) openCallback, composer, 0);
         ActivityResultContracts.OpenDocumentTree folderContract = new ActivityResultContracts.OpenDocumentTree();
         boolean folderChanged = composer.changedInstance(model);
         Object folderCallback = composer.rememberedValue();
         if (folderChanged || folderCallback == empty) {
            folderCallback = new BackupLauncherLambda(model, 1);
            composer.updateRememberedValue(folderCallback);
         }

         ManagedActivityResultLauncher folderLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(folderContract, (Function1) folderCallback, composer, 0);
         // The interval dialog flag is plain remembered state that starts as false. Unlike the
         // export flag, it is not saveable.
         Object intervalValue = composer.rememberedValue();
         if (intervalValue == empty) {
            intervalValue = StateFlows.of(Boolean.FALSE);
            composer.updateRememberedValue(intervalValue);
         }

         MutableState intervalDialogVisible = (MutableState) intervalValue;
         // The failure text is resolved during composition so the effect can use it later. A
         // second message is read through context.getString when the effect is built.
         String failedMessage = CoroutineUtils.stringResource(2131820620, composer);
         ExportStatus status = (ExportStatus) statusState.getValue();
         // The status effect is rebuilt when the status state, the context, the model or the
         // message changes, and it is keyed on the current status, so it runs again for each new
         // status. It receives a dismiss lambda over the export flag and the snackbar host.
         boolean statusChanged = composer.changed(statusState) | composer.changedInstance(context) | composer.changedInstance(model) | composer.changed(failedMessage);
         Object statusEffect = composer.rememberedValue();
         if (statusChanged || statusEffect == empty) {
            statusEffect = new ResumableEffectTask(model, new DismissLambda(exportDialogVisible, 12), snackbarHost, failedMessage, context.getString(R.string.backup_export_failed_permission), statusState, null, 1);
            composer.updateRememberedValue(statusEffect);
         }

         AgendaUiUtils.launchedEffect((ContentLambda) statusEffect, composer, status);
         String title = CoroutineUtils.stringResource(2131821125, composer);
         androidx.compose.runtime.internal.ComposableLambda snackbar = ComposeHelpers.rememberRestartableLambda(1672303201, new SnackbarHostLambda(snackbarHost, 0), composer);
         // The body lambda captures the exportable list, the launchers, both dialog flags, the
         // model, the auto-backup state and hasPending.
         SharedFileInfoLambda body = new SharedFileInfoLambda(exportable, createLauncher, exportDialogVisible, openLauncher, model, autoBackupState, folderLauncher, hasPending, intervalDialogVisible);
         State autoBackup = autoBackupState;
         // resolvedDirty << 3 & 0x70 moves the slot of onBack (bits 1-3) into the scaffold's
         // second slot, where onBack is passed.
         BackupPageUi.settingsScaffold(title, onBack, null, false, true, false, null, snackbar, ComposeHelpers.rememberRestartableLambda(-1454633040, body, composer), composer, resolvedDirty << 3 & 0x70 | 0x6c06000,
               108);
         // The export dialog is composed only while its flag is true. The empty group in the else
         // branch keeps the slot layout stable.
         if ((Boolean) exportDialogVisible.getValue()) {
            composer.startReplaceGroup(2007970036);
            boolean exportChanged = composer.changedInstance(model);
            Object exportRef = composer.rememberedValue();
            if (exportChanged || exportRef == empty) {
               // A method reference to the model's exportBackup, which takes a Uri and a Set. It
               // is passed to the export section as onExport.
               exportRef = new ExportBackupReference(2, model, ExportViewModel.class, "exportBackup", "exportBackup(Landroid/net/Uri;Ljava/util/Set;)V", 0,
                     0, 0);
               composer.updateRememberedValue(exportRef);
            }

            ContentLambda onExport = (ContentLambda) exportRef;
            boolean dialogChanged = composer.changed(exportDialogVisible);
            Object dismissValue = composer.rememberedValue();
            if (dialogChanged || dismissValue == empty) {
               // The same kind of dismiss lambda over the export flag that the status effect
               // received serves as the section's onDismiss.
               dismissValue = new DismissLambda(exportDialogVisible, 12);
               composer.updateRememberedValue(dismissValue);
            }

            ExportBackupSection(exportable, onExport, (Function0) dismissValue, composer, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(2008147821);
            composer.endReplaceGroup();
         }

         if ((Boolean) intervalDialogVisible.getValue()) {
            composer.startReplaceGroup(2008177426);
            // The picker starts from the stored auto-backup interval in minutes. Its confirm
            // callback calls setAutoBackupIntervalMinutes on the model.
            long interval = ((AutoBackupSettings) autoBackup.getValue()).intervalMinutes;
            boolean setterChanged = composer.changedInstance(model);
            Object setterRef = composer.rememberedValue();
            if (!setterChanged && setterRef != empty) {
               finalViewModel = model;
            } else {
               // finalViewModel is assigned inside the constructor call, so every branch leaves it
               // set for the restart lambda.
               MethodReference reference = new MethodReference(1, finalViewModel = model, ExportViewModel.class, "setAutoBackupIntervalMinutes",
                     "setAutoBackupIntervalMinutes(J)V", 0, 0, 6);
               composer.updateRememberedValue(reference);
               setterRef = reference;
            }

            Function1 onIntervalChange = (Function1) setterRef;
            Object closeValue = composer.rememberedValue();
            if (closeValue == empty) {
               // A dismiss lambda over the interval flag, created once, is the picker's dismiss
               // callback.
               closeValue = new DismissLambda(intervalDialogVisible, 13);
               composer.updateRememberedValue(closeValue);
            }

            // 384 fills the picker's third slot, which holds onDismiss, so the picker does not
            // compare that remembered callback.
            ReminderDurationPicker(interval, onIntervalChange, (Function0) closeValue, composer, 384);
            composer.endReplaceGroup();
         } else {
            finalViewModel = model;
            composer.startReplaceGroup(2008387885);
            composer.endReplaceGroup();
         }
      } else {
         composer.skipToGroupEnd();
         finalViewModel = viewModel;
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda reuses the resolved model rather than resolving it again.
         scope.updateScope(new SharedComposableLambda(onBack, onRestored, finalViewModel, changed));
      }
   }

   /**
    * Export dialog with a saveable set of selected calendar ids. A create-document launcher
    * delivers the chosen location to a callback that captures onExport, onDismiss and the
    * selection.
    */
   public static final void ExportBackupSection(ArrayList calendars, ContentLambda onExport, Function0 onDismiss, Composer composer, int changed) {
      composer.startRestartGroup(838750213);
      int dirty = changed | (composer.changedInstance(calendars) ? 4 : 2) | (composer.changedInstance(onExport) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
      boolean changedFlag = true;
      if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         Object[] inputs = new Object[0];
         Object saveValue = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (saveValue == empty) {
            saveValue = new IndexedLambda(0, (byte) 0);
            composer.updateRememberedValue(saveValue);
         }

         ContentLambda save = (ContentLambda) saveValue;
         Object restoreValue = composer.rememberedValue();
         if (restoreValue == empty) {
            restoreValue = new SimpleLambda(20);
            composer.updateRememberedValue(restoreValue);
         }

         // A list saver built from the remembered save and restore lambdas lets the selected ids
         // be saved and restored.
         Saver saver = ListSaverKt.listSaver((Function2) save, (Function1) restoreValue);
         boolean calendarsChanged = composer.changedInstance(calendars);
         Object initValue = composer.rememberedValue();
         if (calendarsChanged || initValue == empty) {
            // The initializer captures the calendars list and is rebuilt when that list instance
            // changes.
            initValue = new SelectionInit(8, calendars);
            composer.updateRememberedValue(initValue);
         }

         MutableState selectedIds = (MutableState) ComposeUtils.rememberSaveableWithSaver(inputs, saver, (Function0) initValue, composer, 0);
         ActivityResultContracts.CreateDocument createContract = new ActivityResultContracts.CreateDocument("text/calendar");
         // changedFlag is always true, so the last term reduces to whether the onDismiss slot
         // reads changed. The callback is rebuilt when onExport, the selection state or onDismiss
         // changes.
         boolean callbackChanged = (dirty & 0x70) == 32 | composer.changed(selectedIds) | ((dirty & 0x380) != 256 ? false : changedFlag);
         Object callbackValue = composer.rememberedValue();
         if (callbackChanged || callbackValue == empty) {
            ExportPickedLambda callback = new ExportPickedLambda(onExport, onDismiss, selectedIds);
            composer.updateRememberedValue(callback);
            callbackValue = callback;
         }

         // The launcher creates a text/calendar document and sends its result to the callback
         // chosen above.
         ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(createContract, (Function1) callbackValue, composer, 0);
         // dirty >> 3 & 0x70 moves the slot of onDismiss (bits 7-9) into the dialog's second slot,
         // where onDismiss is passed. The content lambda gets the calendars, the launcher and the
         // selection.
         BackupPageUi.showDialog(CoroutineUtils.stringResource(2131820632, composer), onDismiss, false, false, null, ComposeHelpers.rememberRestartableLambda(172719290, new ExportDialogContent(calendars, launcher, selectedIds, 2), composer), composer,
               dirty >> 3 & 0x70 | 0x30000, 28);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new SharedComposableLambda(calendars, onExport, onDismiss, changed, 5));
      }
   }

}
