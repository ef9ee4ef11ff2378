/*
 * Static helpers for a calendar-reminder app, grouped in one class: composable screens built on a
 * restart-group protocol, a routine that copies one calendar's options into a preference bag,
 * packed-vector and geometry math, a retry/period scheduling formula, grapheme boundary lookup,
 * view-tree and keyboard checks, a SQLite change counter, a vector-drawable XML inflater,
 * system-property parsing and text-field conversion. Each composable starts a restart group, works
 * out change bits for its parameters, then either runs its body or skips to the group end. It
 * always ends the group and registers a block so the same call can be replayed on recomposition.
 * The other helpers keep no state between calls: each reads only its arguments plus, in some
 * cases, process-wide state such as EmojiCompat or system properties.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Shader;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.ExtractedText;

import java.io.IOException;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Abstract and made only of static members, so callers use the methods directly and never create
 * an instance.
 */
public abstract class ComposeUiUtils {

    public static ImageVector sharedInstance;

    /**
     * Composable that loads a list of account entries and shows one list item per entry, a single
     * "no data" item when the list is empty, and nothing while the loaded value is still null. The
     * argument i carries the caller's change flags and is replayed unchanged by each restart block
     * this method registers.
     */
    public static final void ShowItemList(int i, Composer composer) {
        composer.startRestartGroup(-53318266);
        if (composer.shouldExecute(i & 1, i != 0)) {
            Context context = (Context) composer.consume(CompositionLocals.LocalContext);
            // The empty marker means this slot has never been written, so the ScrollConfig is
            // created once and the same instance is reused on every later recomposition.
            Object rememberedValue = composer.rememberedValue();
            EmptyToken empty = EmptyMarker.VALUE;
            if (rememberedValue == empty) {
                rememberedValue = new ScrollConfig(0);
                composer.updateRememberedValue(rememberedValue);
            }
            ScrollConfig scrollConfig = (ScrollConfig) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                // The callback wraps the remembered ScrollConfig and is remembered too, so
                // LifecycleAwareContent keeps seeing the same instance across recompositions.
                rememberedValue2 = new CounterBinding(scrollConfig, (byte) 19);
                composer.updateRememberedValue(rememberedValue2);
            }
            UnitCallback onEvent = (UnitCallback) rememberedValue2;
            ComposeHelpers2.LifecycleAwareContent(UnitValue.INSTANCE, null, onEvent, composer, 390);
            // The config's current value keys the load below, so a change to it makes the list
            // load again.
            Integer current = scrollConfig.getCurrent();
            boolean changedInstance = composer.changedInstance(context);
            // The loader is rebuilt whenever the Context instance changes, because it captures the
            // context it loads with.
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance || rememberedValue3 == empty) {
                rememberedValue3 = new LoadCountLambda(scrollConfig, context, null);
                composer.updateRememberedValue(rememberedValue3);
            }
            // Reads the current value of the loaded state; null means no result has arrived yet.
            List list = (List) CalendarUtils.rememberWithEffectAndValue(null, current, (ComposableFunction) rememberedValue3, composer).getValue();
            // Leaves early but still registers a restart block, so the function runs again once
            // the state changes and the list can be drawn.
            if (list == null) {
                RecomposeScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new ScopeUpdate(i, (byte) 10);
                    return;
                }
                return;
            }
            // Empty results get one list item in the Alone position with the no-data text, and no
            // account rows.
            if (list.isEmpty()) {
                composer.startReplaceGroup(733995426);
                ListItems.ListItem(StringResources.stringResource(R.string.dlg_usage_body_no_data, composer), TextPosition.Alone, null, null, false, true, null, null, 0.0f, false, null, null, null, false, composer, 196656, 0, 32732);
                composer.endReplaceGroup(false);
                RecomposeScope endRestartGroup2 = composer.endRestartGroup();
                if (endRestartGroup2 != null) {
                    endRestartGroup2.block = new ScopeUpdate(i, (byte) 11);
                    return;
                }
                return;
            }
            // An empty replace group keeps this branch's group structure in step with the
            // empty-list branch, so switching between them does not misalign the slot table.
            composer.startReplaceGroup(734174172);
            composer.endReplaceGroup(false);
            // countOccurrences gives the total number of entries per provider type, while
            // linkedHashMap keeps a running number per type as the loop advances.
            Map countOccurrences = IntentQueries.countOccurrences(new ListSource(list));
            Map linkedHashMap = new LinkedHashMap();
            Iterator it = list.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i3 = i2 + 1;
                // The index only goes negative if the counter wraps past Integer.MAX_VALUE;
                // throwIndexOverflow handles that case, and the throw that follows ends the branch
                // for the compiler.
                if (i2 < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                AccountEntry accountEntry = (AccountEntry) next;
                ProviderType providerType = accountEntry.providerType;
                AccountLabels accountLabels = accountEntry.labels;
                Integer num = 1;
                // Remembered once per item slot and passed to MergeCounter, which merge uses as
                // its combiner only when the provider type is already a key in the map.
                Object rememberedValue4 = composer.rememberedValue();
                if (rememberedValue4 == empty) {
                    rememberedValue4 = SharedLambdas.EMPTY_CONTENT;
                    composer.updateRememberedValue(rememberedValue4);
                }
                ComposableFunction composableFunction = (ComposableFunction) (ComposableCell) rememberedValue4;
                // The first entry of a provider type stores 1 and gets back 1; later entries of
                // that type get whatever MergeCounter makes of the stored value and 1.
                Object merge = linkedHashMap.merge(providerType, num, new MergeCounter(composableFunction, (byte) 1));
                merge.getClass();
                int intValue = ((Number) merge).intValue();
                String label = StringResources.stringResource(providerType.labelRes, composer);
                // The index is added to the label only when a provider type occurs more than once.
                // For [A of type X, B of type Y, C of type X] the totals are X=2 and Y=1, so A is
                // labelled with index 1, B keeps the plain label, and C is labelled with its
                // running index.
                if (((Number) MapUtils.requireValue(providerType, countOccurrences)).intValue() > 1) {
                    // Both branches open a replace group with its own key, so the slot table stays
                    // consistent whichever branch runs on a given pass.
                    composer.startReplaceGroup(244094931);
                    label = StringResources.formattedStringResource(R.string.dlg_usage_body_account_item_labeled, new Object[]{label, intValue}, composer);
                } else {
                    composer.startReplaceGroup(244096833);
                }
                composer.endReplaceGroup(false);
                // The subtitle combines the formatted primary label with the secondary label; the
                // secondary goes through the OrEmpty variant of the formatter.
                String subtitle = StringResources.formattedStringResource(R.string.dlg_usage_body_account_label_format, new Object[]{ContentValuesReader.formatValue(accountLabels.primary, composer), ContentValuesReader.formatValueOrEmpty(accountLabels.secondary, composer)}, composer);
                // The row's position in the list comes from its index and the list size, so the
                // first and last rows can be drawn differently from the middle ones.
                TextPosition position = ListItems.positionOf(i2, list.size());
                // Uses a non-short-circuit OR so both changedInstance calls always run; the click
                // action is rebuilt when either the context or this entry changes.
                boolean changed = composer.changedInstance(context) | composer.changedInstance(accountEntry);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed || rememberedValue5 == empty) {
                    rememberedValue5 = new AccountClickAction(context, accountEntry, (byte) 15);
                    composer.updateRememberedValue(rememberedValue5);
                }
                ListItems.ListItem(label, position, null, subtitle, false, false, null, null, 0.0f, false, null, null, (Function0) rememberedValue5, false, composer, 0, 0, 28660);
                i2 = i3;
            }
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body read state that can trigger
        // recomposition; otherwise the block replays this call with the same flags.
        RecomposeScope endRestartGroup3 = composer.endRestartGroup();
        if (endRestartGroup3 != null) {
            endRestartGroup3.block = new ScopeUpdate(i, (byte) 12);
        }
    }

    /**
     * Composable that shows one Alone-position list item with the calendar-permission title and
     * message, and attaches a click action built from the context.
     */
    public static final void ShowMessageDialog(int i, Composer composer) {
        composer.startRestartGroup(386049060);
        if (composer.shouldExecute(i & 1, i != 0)) {
            Context context = (Context) composer.consume(CompositionLocals.LocalContext);
            String stringResource = StringResources.stringResource(R.string.calendar_permission_required_title, composer);
            String stringResource2 = StringResources.stringResource(R.string.calendar_permission_required_message, composer);
            // The click action captures the context, so it is rebuilt only when the Context
            // instance changes and reused otherwise.
            boolean changedInstance = composer.changedInstance(context);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == EmptyMarker.VALUE) {
                rememberedValue = new OpenAppSettingsAction(context, (byte) 6);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            ListItems.ListItem(stringResource, TextPosition.Alone, null, stringResource2, false, false, null, null, 0.0f, false, null, null, onClick, false, composer, 48, 0, 28660);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScopeUpdate(i, (byte) 9);
        }
    }

    /**
     * Composable that shows a labeled row with frequency texts, where the body content is driven
     * by a remembered selection state wired to the trailing callback. Bit pairs in i describe each
     * parameter's change state as known by the caller.
     */
    public static final void LabeledActionGroup(UnitCallback trailing, LayoutModifier modifier, ComposableFunction trailingIcon, ComposableFunction action, Composer composer, int i) {
        // Fails fast on a null trailing callback before any group is started.
        trailing.getClass();
        composer.startRestartGroup(1480366875);
        int i2;
        // Each parameter gets a pair of bits: when the caller left them unset, they are filled by
        // asking the composer, with the higher bit of the pair for changed and the lower one for
        // unchanged (4/2, 32/16, 256/128, 2048/1024).
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(trailing) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(trailingIcon) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(action) ? 2048 : 1024;
        }
        // 1170 is 2|16|128|1024, all four unchanged bits; 1171 adds bit 0. The body may be skipped
        // only when every parameter is known unchanged and bit 0 is clear, subject to
        // shouldExecute.
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            // A new SelectionHolder is built on every execution of the body and handed to
            // rememberSelectionState.
            SelectionHolder selectionHolder = new SelectionHolder((byte) 3);
            // True only when the trailing callback is known to have changed, which forces the
            // remembered SelectionCallback to be rebuilt around the new instance.
            boolean z = (i2 & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == EmptyMarker.VALUE) {
                rememberedValue = new SelectionCallback(trailing, (byte) 11);
                composer.updateRememberedValue(rememberedValue);
            }
            SelectionState selectionState = RingModeResolver.rememberSelectionState(selectionHolder, (UnitCallback) rememberedValue, composer, 0);
            String stringResource = StringResources.stringResource(R.string.frequency_label, composer);
            String stringResource2 = StringResources.stringResource(R.string.frequency_info, composer);
            ComposeLambdaWrapper trailingSlot = Objects2.trailingSlot;
            // The content lambda is cached under a fixed key and captures both the selection state
            // and the trailing callback.
            ComposeLambdaWrapper content = LambdaCache.composableLambda(-229248534, new ContentWrapper(selectionState, trailing, (byte) 23), composer);
            ComposeLambdaWrapper bottomSlot = Objects2.bottomSlot;
            // Shifting by 3 moves each parameter's bits to its slot in LabeledRow's flags.
            // Modifier bits 16/32 become 128/256 inside mask 896, trailingIcon bits 128/256 become
            // 1024/2048 inside 7168, and action bits 1024/2048 become 8192/16384 inside 57344. The
            // trailing bits fall outside every mask because trailing is passed only through the
            // content lambda.
            int shifted = i2 << 3;
            LabeledRows.LabeledRow(trailingSlot, content, modifier, trailingIcon, action, 32.0f, 0.0f, false, stringResource, stringResource2, bottomSlot, composer, (shifted & 896) | 54 | (shifted & 7168) | (shifted & 57344), 6, 192);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RecomposeBlock((byte) 10, i, trailing, modifier, trailingIcon, action);
        }
    }

    /**
     * Composable that shows a titled section built from the select-all string and the dismiss
     * callback, with a cached content lambda that renders every item through itemContent and the
     * selected set.
     */
    public static final void SelectableListDialog(List items, Set selectedItems, ComposableFunction itemContent, Function0 onDismissRequest, Composer composer, int i) {
        items.getClass();
        itemContent.getClass();
        onDismissRequest.getClass();
        composer.startRestartGroup(-1681267834);
        int i2;
        // Bit 8 of i (and bit 64 for the second parameter) chooses an identity comparison through
        // changedInstance instead of the equality check done by changed.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer.changed(items) : composer.changedInstance(items)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= ((i & 64) == 0 ? composer.changed(selectedItems) : composer.changedInstance(selectedItems)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(itemContent) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(onDismissRequest) ? 2048 : 1024;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            // Shifting right by 6 and masking with 112 moves the onDismissRequest bits 1024/2048
            // down to 16/32, the slot of the section's second argument.
            TextLabelSections.TextLabelSection(StringResources.stringResource(R.string.dlg_select_all, composer), onDismissRequest, true, false, null, LambdaCache.composableLambda(957596913, new ComposeContent(items, selectedItems, itemContent, (byte) 26), composer), composer, ((i2 >> 6) & 112) | 196992, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RecomposeBlock(items, selectedItems, itemContent, onDismissRequest, i, (byte) 11);
        }
    }

    /**
     * Composable that shows a text button labelled with a status string, calling onDismissRequest
     * on click; z is passed straight to the button as its sixth argument.
     */
    public static final void WarningBanner(int i, Function0 onDismissRequest, Composer composer, boolean z) {
        onDismissRequest.getClass();
        composer.startRestartGroup(156067231);
        // Unlike the other composables here, both parameters are always compared through the
        // composer, whatever the caller's bits in i say.
        int i2 = (composer.changedInstance(onDismissRequest) ? 4 : 2) | i | (composer.changed(z) ? 32 : 16);
        // 18 is 2|16, both parameters unchanged; 19 adds bit 0.
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            // onDismissRequest's bits 2/4 shift into 16/32 (mask 112) for the button's second
            // slot, and z's bits 16/32 shift by 12 into 65536/131072 (mask 458752) for its sixth
            // slot.
            TextButtons.TextButton(StringResources.stringResource(R.string.status_donated_label, composer), onDismissRequest, null, false, true, z, false, null, null, null, 0, TextUtils.linkStyle, composer, ((i2 << 3) & 112) | 24576 | ((i2 << 12) & 458752), 48, 1996);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new WarningBlock(onDismissRequest, z, i, (byte) 3);
        }
    }

    /**
     * Copies one calendar's options into preferenceBag under calendar id j. Flags add j to id
     * sets, nullable values add or replace j's entry in per-calendar maps, and null or default
     * values leave their key untouched.
     */
    public static final void storeAlarmSettings(PreferenceBag preferenceBag, long j, CalendarAccount calendarAccount) {
        preferenceBag.getClass();
        calendarAccount.getClass();
        Set hiddenViews = calendarAccount.hiddenViews;
        // Sets are never changed in place: SetUtils.withElement builds the new set from the stored
        // one, and the result is written back.
        if (calendarAccount.starred) {
            PrefKey prefKey = CalendarKeys.STARRED_IDS;
            PrefStore.setParamValue(preferenceBag, prefKey, SetUtils.withElement((Set) PrefStore.invokeAccessor(preferenceBag, prefKey), Long.valueOf(j)));
        }
        // The default-calendar id is written only when none is stored, so an existing default is
        // never replaced.
        if (calendarAccount.defaultIfUnset) {
            PrefKey prefKey2 = CalendarKeys.DEFAULT_ID;
            if (PrefStore.invokeAccessor(preferenceBag, prefKey2) == null) {
                PrefStore.setParamValue(preferenceBag, prefKey2, Long.valueOf(j));
            }
        }
        // Only the reminder-minutes value is bounded, by 1 and 1440 through
        // RangeUtils.coerceMinutes, before being stored in the event-duration map under j.
        Number number = calendarAccount.reminderMinutes;
        if (number != null) {
            int intValue = number.intValue();
            PrefKey prefKey3 = AppSettings.perCalendarEventDuration;
            Map map = (Map) PrefStore.invokeAccessor(preferenceBag, prefKey3);
            Long valueOf = Long.valueOf(j);
            Integer coerceMinutes = RangeUtils.coerceMinutes(intValue, 1, 1440);
            map.getClass();
            Map updated;
            // Copy-on-write: an empty stored map becomes a one-entry singleton map, while a
            // non-empty one is copied into a LinkedHashMap so existing entries keep their order
            // and j's value is added or replaced. The map that was read is not changed. The same
            // pattern repeats for each map written below.
            if (map.isEmpty()) {
                updated = Collections.singletonMap(valueOf, coerceMinutes);
                updated.getClass();
            } else {
                Map linkedHashMap = new LinkedHashMap(map);
                linkedHashMap.put(valueOf, coerceMinutes);
                updated = linkedHashMap;
            }
            PrefStore.setParamValue(preferenceBag, prefKey3, updated);
        }
        List reminderOverrides = calendarAccount.reminderOverrides;
        if (reminderOverrides != null) {
            PrefKey prefKey4 = AppSettings.perCalendarReminderOverride;
            Map map = (Map) PrefStore.invokeAccessor(preferenceBag, prefKey4);
            Long valueOf = Long.valueOf(j);
            map.getClass();
            Map updated;
            if (map.isEmpty()) {
                updated = Collections.singletonMap(valueOf, reminderOverrides);
                updated.getClass();
            } else {
                Map linkedHashMap = new LinkedHashMap(map);
                linkedHashMap.put(valueOf, reminderOverrides);
                updated = linkedHashMap;
            }
            PrefStore.setParamValue(preferenceBag, prefKey4, updated);
        }
        List alldayReminderOverrides = calendarAccount.alldayReminderOverrides;
        if (alldayReminderOverrides != null) {
            PrefKey prefKey5 = AppSettings.perCalendarAlldayReminderOverride;
            Map map = (Map) PrefStore.invokeAccessor(preferenceBag, prefKey5);
            Long valueOf = Long.valueOf(j);
            map.getClass();
            Map updated;
            if (map.isEmpty()) {
                updated = Collections.singletonMap(valueOf, alldayReminderOverrides);
                updated.getClass();
            } else {
                Map linkedHashMap = new LinkedHashMap(map);
                linkedHashMap.put(valueOf, alldayReminderOverrides);
                updated = linkedHashMap;
            }
            PrefStore.setParamValue(preferenceBag, prefKey5, updated);
        }
        // An empty hiddenViews set writes nothing, so a calendar with no hidden views leaves any
        // stored entry for j in place.
        if (!((Collection) hiddenViews).isEmpty()) {
            PrefKey prefKey6 = AppSettings.perCalendarHiddenViews;
            Map map = (Map) PrefStore.invokeAccessor(preferenceBag, prefKey6);
            Long valueOf = Long.valueOf(j);
            map.getClass();
            Map updated;
            if (map.isEmpty()) {
                updated = Collections.singletonMap(valueOf, hiddenViews);
                updated.getClass();
            } else {
                Map linkedHashMap = new LinkedHashMap(map);
                linkedHashMap.put(valueOf, hiddenViews);
                updated = linkedHashMap;
            }
            PrefStore.setParamValue(preferenceBag, prefKey6, updated);
        }
        // Reminders switched off add j to the muted set; switched on never removes j from it.
        if (!calendarAccount.remindersEnabled) {
            PrefKey prefKey7 = AppSettings.mutedReminderCalendarIds;
            PrefStore.setParamValue(preferenceBag, prefKey7, SetUtils.withElement((Set) PrefStore.invokeAccessor(preferenceBag, prefKey7), Long.valueOf(j)));
        }
        AlertStyle alertStyle = calendarAccount.alertStyle;
        if (alertStyle != null) {
            PrefKey prefKey8 = AppSettings.reminderAlertStyles;
            Map map = (Map) PrefStore.invokeAccessor(preferenceBag, prefKey8);
            Long valueOf = Long.valueOf(j);
            map.getClass();
            Map updated;
            if (map.isEmpty()) {
                updated = Collections.singletonMap(valueOf, alertStyle);
                updated.getClass();
            } else {
                Map linkedHashMap = new LinkedHashMap(map);
                linkedHashMap.put(valueOf, alertStyle);
                updated = linkedHashMap;
            }
            PrefStore.setParamValue(preferenceBag, prefKey8, updated);
        }
        // Three override cases are handled: Keep writes nothing, Clear stores an entry with a null
        // style, and OverrideValue stores its style. Any other subtype reaches unreachable() and
        // returns, which also skips the digest and backup steps.
        OverrideChoice overrideChoice = calendarAccount.overrideChoice;
        boolean keep = overrideChoice.equals(OverrideKeep.INSTANCE);
        StopMatch fixedTimeEntry = null;
        if (!keep) {
            if (overrideChoice.equals(OverrideClear.INSTANCE)) {
                Long valueOf6 = Long.valueOf(j);
                fixedTimeEntry = new StopMatch(valueOf6, (OverrideStyle) null);
            } else {
                if (!(overrideChoice instanceof OverrideValue)) {
                    StateErrors.unreachable();
                    return;
                }
                Long valueOf7 = Long.valueOf(j);
                OverrideStyle overrideStyle = ((OverrideValue) overrideChoice).style;
                fixedTimeEntry = new StopMatch(valueOf7, overrideStyle);
            }
        }
        // plusEntry merges the StopMatch built from j and the style into the stored map, and the
        // result is written back.
        if (fixedTimeEntry != null) {
            PrefKey prefKey9 = AppSettings.perCalendarFixedTimeReminder;
            PrefStore.setParamValue(preferenceBag, prefKey9, MapUtils.plusEntry((Map) PrefStore.invokeAccessor(preferenceBag, prefKey9), fixedTimeEntry));
        }
        if (!calendarAccount.digestIncluded) {
            PrefKey prefKey10 = AppSettings.digestExcludedCalendarIds;
            PrefStore.setParamValue(preferenceBag, prefKey10, SetUtils.withElement((Set) PrefStore.invokeAccessor(preferenceBag, prefKey10), Long.valueOf(j)));
        }
        // A tri-state flag: TRUE adds j to the included set, FALSE adds it to the excluded set,
        // and null writes nothing.
        Boolean bool = calendarAccount.autoBackup;
        if (Objects2.equal(bool, Boolean.TRUE)) {
            PrefKey prefKey11 = AppSettings.autoBackupIncludedCalendars;
            PrefStore.setParamValue(preferenceBag, prefKey11, SetUtils.withElement((Set) PrefStore.invokeAccessor(preferenceBag, prefKey11), Long.valueOf(j)));
            return;
        }
        if (Objects2.equal(bool, Boolean.FALSE)) {
            PrefKey prefKey12 = AppSettings.autoBackupExcludedCalendars;
            PrefStore.setParamValue(preferenceBag, prefKey12, SetUtils.withElement((Set) PrefStore.invokeAccessor(preferenceBag, prefKey12), Long.valueOf(j)));
            return;
        }
        if (bool == null) {
            return;
        }
        StateErrors.unreachable();
    }

    /**
     * Returns the unsigned area of a triangle from six floats laid out as x0,y0,x1,y1,x2,y2. Fewer
     * values give 0 and any extra values are ignored. For (0,0),(4,0),(0,3) the sum inside the
     * brackets is 12, so the area is 6.
     */
    public static float triangleArea(float[] vertices) {
        if (vertices.length < 6) {
            return 0.0f;
        }
        float f = vertices[0];
        float f2 = vertices[1];
        float f3 = vertices[2];
        float f4 = vertices[3];
        float f5 = vertices[4];
        float f6 = vertices[5];
        // shoelace formula
        float area = ((f3 * f6) + ((f2 * f5) + (f * f4)) - (f4 * f5) - (f2 * f3) - (f * f6)) * 0.5f;
        // The signed result is negative for clockwise vertex order; flipping the sign makes the
        // result the same for either winding.
        if (area < 0.0f) {
            return -area;
        }
        return area;
    }

    /**
     * Despite the name, this returns the mean, not the sum: it adds the chosen packed offsets
     * (left when z is true, right otherwise) of entries that are both active and measured, then
     * divides by their count using PackedOffsets.
     */
    public static final long sumSelectedWidths(EntryQueue entryQueue, boolean z) {
        List list = entryQueue.entries;
        int size = list.size();
        int i = 0;
        long j = 0;
        int i2 = 0;
        while (i < size) {
            QueueEntry queueEntry = (QueueEntry) list.get(i);
            if (queueEntry.active && queueEntry.measured) {
                j = PackedOffsets.plus(j, z ? queueEntry.leftWidth : queueEntry.rightWidth);
                i2++;
            }
            i++;
        }
        // No qualifying entry means there is nothing to divide by, so the sentinel is returned
        // instead; averageSelectedWidth checks for this same value.
        if (i2 == 0) {
            // unspecified packed offset
            return 9205357640488583168L;
        }
        return PackedOffsets.divide(i2, j);
    }

    /**
     * Mean distance of the selected entries' offsets from their mean offset, the spread around the
     * centre computed by sumSelectedWidths. Returns 0 when no entry qualifies.
     */
    public static final float averageSelectedWidth(EntryQueue entryQueue, boolean z) {
        long sumSelectedWidths = sumSelectedWidths(entryQueue, z);
        if (PackedOffsets.isSame(sumSelectedWidths, 9205357640488583168L)) {
            return 0.0f;
        }
        List list = entryQueue.entries;
        int size = list.size();
        int i = 0;
        float f = 0.0f;
        int i2 = 0;
        while (i < size) {
            QueueEntry queueEntry = (QueueEntry) list.get(i);
            // The same active-and-measured filter as sumSelectedWidths, so i2 ends at least 1 here
            // and the division below is never by zero.
            if (queueEntry.active && queueEntry.measured) {
                f = PackedOffsets.getDistance(PackedOffsets.minus(z ? queueEntry.leftWidth : queueEntry.rightWidth, sumSelectedWidths)) + f;
                i2++;
            }
            i++;
        }
        return f / i2;
    }

    /**
     * Computes the next run time from the last base time j2. A stored override j6 wins for
     * periodic work; otherwise backoff, periodic timing or a plain delay is used. The checks run
     * in that order, so a periodic item in backoff takes the backoff branch.
     */
    public static long nextBackoffDelay(boolean z, int i, BackoffPolicy backoff, long j, long j2, int i2, boolean z2, long j3, long j4, long j5, long j6) {
        backoff.getClass();
        // With an override and periodic work, a nonzero count i2 pushes the override to at least
        // j2 + 900000. For example, j2=1000, j6=500000 and i2=1 give 901000.
        if (j6 != Long.MAX_VALUE && z2) {
            if (i2 != 0) {
                long j7 = j2 + 900000;
                if (j6 < j7) {
                    return j7;
                }
            }
            return j6;
        }
        if (z) {
            // Linear backoff multiplies the delay by the attempt count. Any other policy doubles
            // it per attempt after the first, using scalb on a float, which can lose precision for
            // large delays. For j=30000 and i=3, linear gives 90000 and the other policy gives
            // 120000.
            if (backoff == BackoffPolicy.LINEAR) {
                j *= i;
            } else {
                j = (long) Math.scalb((float) j, i - 1);
            }
            // The backoff delay is capped at 18000000 before being added to the base time.
            return j2 + (j > 18000000 ? 18000000L : j);
        }
        if (z2) {
            // The first period (i2 == 0) waits j3; later periods wait j5.
            if (i2 == 0) {
                j2 += j3;
            } else {
                j2 += j5;
            }
            // Only the first period adds the gap between j5 and j4, when they differ. For j2=0,
            // j3=100, j4=40, j5=60 and i2=0 the result is 100 + 20 = 120.
            return (j4 == j5 || i2 != 0) ? j2 : (j5 - j4) + j2;
        }
        // A base time of -1 means no run is scheduled, reported as Long.MAX_VALUE.
        if (j2 == -1) {
            return Long.MAX_VALUE;
        }
        return j2 + j3;
    }

    /**
     * Returns 0 when the screen is wider than it is tall and 1 otherwise, so a square screen gives
     * 1; reading the configuration through the composition local ties the value to the current
     * composition.
     */
    public static final int screenOrientation(Composer composer) {
        Configuration configuration = (Configuration) composer.consume(CompositionLocals.LocalConfiguration);
        int i = configuration.screenHeightDp;
        return i < configuration.screenWidthDp ? 0 : 1;
    }

    /**
     * Finds the grapheme boundary after index i. EmojiCompat span data is tried first when it is
     * loaded, and BreakIterator's character instance is used when it gives no answer.
     */
    public static final int getNextGraphemeBoundary(String cursorValue, int i) {
        EmojiCompat loadedEmojiCompat = getLoadedEmojiCompat();
        Integer num = null;
        if (loadedEmojiCompat != null) {
            // Returns 0 and logs a warning if the instance is not in load state 1, even though
            // getLoadedEmojiCompat only hands back an instance in that state.
            if (loadedEmojiCompat.getLoadState() != 1) {
                StateErrors.logWarning("Not initialized yet");
                return 0;
            }
            ComposeUiHelpersKt.requireNonNull(cursorValue, "charSequence cannot be null");
            EmojiProcessor processor = loadedEmojiCompat.compatInternal.processor;
            processor.getClass();
            int spanEnd;
            search: {
                // An index outside the text gives -1, which sends the lookup to the BreakIterator
                // path.
                if (i >= 0 && i < cursorValue.length()) {
                    if ((Object) cursorValue instanceof Spanned) {
                        Spanned spanned = (Spanned) (Object) cursorValue;
                        EmojiSpan[] emojiSpanArr = spanned.getSpans(i, i + 1, EmojiSpan.class);
                        if (emojiSpanArr.length > 0) {
                            spanEnd = spanned.getSpanEnd(emojiSpanArr[0]);
                            break search;
                        }
                    }
                    // The emoji search only scans up to 16 characters on each side of i, clipped
                    // to the text; for i=20 in a 30-character string it covers 4 to 30.
                    spanEnd = ((SubstringMatcher) processor.searchSpans(cursorValue, Math.max(0, i - 16), Math.min(cursorValue.length(), i + 16), Integer.MAX_VALUE, true, new SubstringMatcher(i))).length;
                } else {
                    spanEnd = -1;
                }
            }
            if (spanEnd != -1) {
                num = spanEnd;
            }
        }
        if (num != null) {
            return num.intValue();
        }
        // following returns BreakIterator.DONE (-1) when no boundary comes after i.
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(cursorValue);
        return characterInstance.following(i);
    }

    /**
     * Counterpart of getNextGraphemeBoundary: asks EmojiCompat for the boundary before i, starting
     * from i - 1 clamped to 0, and falls back to BreakIterator when that gives -1 or no instance
     * is loaded.
     */
    public static final int getPreviousGraphemeBoundary(String cursorValue, int i) {
        EmojiCompat loadedEmojiCompat = getLoadedEmojiCompat();
        Integer num = null;
        if (loadedEmojiCompat != null) {
            Integer precedingBoundary = loadedEmojiCompat.precedingBoundary(cursorValue, Math.max(0, i - 1));
            if (precedingBoundary.intValue() != -1) {
                num = precedingBoundary;
            }
        }
        if (num != null) {
            return num.intValue();
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(cursorValue);
        // For i = 0 there is no earlier boundary, and preceding returns BreakIterator.DONE.
        return characterInstance.preceding(i);
    }

    /**
     * Walks from the view up through its parents and returns the first ViewOwner stored under the
     * composeui_view_owner tag, checking the view itself first. Returns null if none is found.
     */
    public static final ViewOwner findOwnerForView(View view) {
        ViewOwner viewOwner;
        view.getClass();
        View view2 = view;
        while (view2 != null) {
            Object tag = view2.getTag(R.id.composeui_view_owner);
            if (tag instanceof ViewOwner) {
                viewOwner = (ViewOwner) tag;
            } else {
                viewOwner = null;
            }
            if (viewOwner != null) {
                return viewOwner;
            }
            // The walk ends as soon as a parent is not a View, as happens at the root of a
            // window's hierarchy.
            ViewParent parentOf = IntLiteral.getParentOf(view2);
            if (parentOf instanceof View) {
                view2 = (View) parentOf;
            } else {
                view2 = null;
            }
        }
        return null;
    }

    /**
     * Halves both floats packed in one long, the first in the high 32 bits and the second in the
     * low 32 bits; for (4.0, 6.0) it returns the packing of (2.0, 3.0).
     */
    public static final long halveVector(long j) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32)) / 2.0f;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L)) / 2.0f;
        long high = Float.floatToRawIntBits(intBitsToFloat);
        // Masking the low half stops a negative float's sign bits from spreading into the high
        // half when the int is widened.
        return (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L) | (high << 32);
    }

    /**
     * Returns the process-wide EmojiCompat only when it is configured and in load state 1, and
     * null otherwise, so callers can use null to mean fall back to plain text handling.
     */
    public static final EmojiCompat getLoadedEmojiCompat() {
        if (EmojiCompat.isConfigured()) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (emojiCompat.getLoadState() == 1) {
                return emojiCompat;
            }
        }
        return null;
    }

    /**
     * Runs SQLite's changes() on this connection, which reports the rows changed by the most
     * recent INSERT, UPDATE or DELETE, and narrows the result to int.
     */
    public static final int getChangesCount(SqlDatabase sqlDatabase) {
        sqlDatabase.getClass();
        SqlCursor rawQuery = sqlDatabase.rawQuery("SELECT changes()");
        long j;
        try {
            rawQuery.moveToNext();
            j = rawQuery.getLong(0);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                RingModeResolver.closeFinally(rawQuery, th);
            }
        }
        RingModeResolver.closeFinally(rawQuery, null);
        return (int) j;
    }

    /**
     * True only for a real, non-virtual device whose keyboard type is
     * InputDevice.KEYBOARD_TYPE_ALPHABETIC (2), on an event that does not carry
     * KeyEvent.FLAG_SOFT_KEYBOARD (2). A null device means false.
     */
    public static final boolean isHardwareKeyboardEvent(KeyEvent keyEvent) {
        InputDevice device = keyEvent.getDevice();
        return device != null && !device.isVirtual() && device.getKeyboardType() == 2 && (keyEvent.getFlags() & 2) != 2;
    }

    /**
     * Checks only the soft-keyboard flag, so this is not the exact negation of
     * isHardwareKeyboardEvent: an event with no device and no flag fails both checks.
     */
    public static final boolean isSoftKeyboardEvent(KeyEvent keyEvent) {
        return (keyEvent.getFlags() & 2) == 2;
    }

    /**
     * Turns vector-drawable XML into a built image vector plus the configuration mask it depends
     * on. The root attributes are read first, then the parser is walked, with groups and
     * clip-paths pushed onto the builder's node stack and paths added to the top node. The result
     * mask is i combined with every changing-configuration value seen along the way. The method
     * returns null when a path has no pathData.
     */
    public static final VectorResult inflateVectorDrawable(Resources.Theme theme, Resources resources, XmlResourceParser parser, int i)
            throws IOException, XmlPullParserException {
        AttributeSet attributeSet = Xml.asAttributeSet(parser);
        VectorInflater vectorInflater = new VectorInflater();
        vectorInflater.parser = parser;
        vectorInflater.changingConfigs = 0;
        PathDataBuilder pathDataBuilder = new PathDataBuilder();
        pathDataBuilder.buffer = new float[64];
        vectorInflater.pathBuilder = pathDataBuilder;
        XmlPullParser xmlPullParser = (XmlPullParser) vectorInflater.parser;
        int[] iArr = ContentValuesReader.vectorAttrs;
        // Without a theme the attributes are read unresolved through Resources; with one, theme
        // attributes are resolved. The integer indices used throughout refer to positions in the
        // attribute arrays read from ContentValuesReader.
        TypedArray obtainAttributes = theme == null ? resources.obtainAttributes(attributeSet, iArr) : theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
        vectorInflater.addConfigurations(obtainAttributes.getChangingConfigurations());
        boolean autoMirrored = !CalendarUtils.hasAndroidAttribute(parser, "autoMirrored") ? false : obtainAttributes.getBoolean(5, false);
        vectorInflater.addConfigurations(obtainAttributes.getChangingConfigurations());
        float readFloat = vectorInflater.readFloat(obtainAttributes, "viewportWidth", 7, 0.0f);
        float readFloat2 = vectorInflater.readFloat(obtainAttributes, "viewportHeight", 8, 0.0f);
        // A viewport width or height of zero or less is rejected with a parser exception naming
        // the position in the XML.
        if (readFloat <= 0.0f) {
            throw new XmlPullParserException(obtainAttributes.getPositionDescription() + "<VectorGraphic> tag requires viewportWidth > 0");
        }
        if (readFloat2 <= 0.0f) {
            throw new XmlPullParserException(obtainAttributes.getPositionDescription() + "<VectorGraphic> tag requires viewportHeight > 0");
        }
        float f = obtainAttributes.getDimension(3, 0.0f);
        vectorInflater.addConfigurations(obtainAttributes.getChangingConfigurations());
        float f2 = obtainAttributes.getDimension(2, 0.0f);
        vectorInflater.addConfigurations(obtainAttributes.getChangingConfigurations());
        long packColor;
        if (obtainAttributes.hasValue(1)) {
            TypedValue typedValue = new TypedValue();
            obtainAttributes.getValue(1, typedValue);
            // TypedValue.TYPE_ATTRIBUTE (2) is a theme reference that did not resolve, and gives a
            // fully transparent tint.
            if (typedValue.type == 2) {
                packColor = RingModeResolver.packColor(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.SRGB);
            } else {
                ColorStateList colorStateList;
                // A tint is built only when the android:tint attribute is written on the tag.
                // Color types 28 to 31 (TYPE_FIRST_COLOR_INT to TYPE_LAST_COLOR_INT) become a
                // single-color list, anything else is inflated as a color-state-list resource, and
                // a failed inflate is logged and treated as no tint.
                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tint") != null) {
                    TypedValue typedValue2 = new TypedValue();
                    obtainAttributes.getValue(1, typedValue2);
                    int i3 = typedValue2.type;
                    if (i3 == 2) {
                        throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + typedValue2);
                    }
                    if (i3 >= 28 && i3 <= 31) {
                        colorStateList = ColorStateList.valueOf(typedValue2.data);
                    } else {
                        Resources resources2 = obtainAttributes.getResources();
                        int resourceId = obtainAttributes.getResourceId(1, 0);
                        ThreadLocal typedValueCache = ColorStateLists.typedValueCache;
                        try {
                            colorStateList = ColorStateLists.inflate(resources2, resources2.getXml(resourceId), theme);
                        } catch (Exception e) {
                            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
                            colorStateList = null;
                        }
                    }
                } else {
                    colorStateList = null;
                }
                vectorInflater.addConfigurations(obtainAttributes.getChangingConfigurations());
                if (colorStateList != null) {
                    // Only the list's default color is kept, shifted into the high 32 bits of the
                    // packed color.
                    packColor = (long) colorStateList.getDefaultColor() << 32;
                } else {
                    packColor = RingModeResolver.packColor(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.SRGB);
                }
            }
        } else {
            packColor = RingModeResolver.packColor(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.SRGB);
        }
        int i4 = obtainAttributes.getInt(6, -1);
        vectorInflater.addConfigurations(obtainAttributes.getChangingConfigurations());
        int i5;
        // Tint mode mapping as traced: 3→3, 9→9, 14→13, 15→14, 16→12; an absent value (-1), 5 and
        // any other value give 5.
        if (i4 != -1) {
            if (i4 == 3) {
                i5 = 3;
            } else if (i4 != 5) {
                if (i4 == 9) {
                    i5 = 9;
                } else {
                    switch (i4) {
                        case 14:
                            i5 = 13;
                            break;
                        case 15:
                            i5 = 14;
                            break;
                        case 16:
                            i5 = 12;
                            break;
                        default:
                            i5 = 5;
                            break;
                    }
                }
            } else {
                i5 = 5;
            }
        } else {
            i5 = 5;
        }
        // Width and height are read in pixels and divided by density, so 48 px at density 2.0
        // gives 24.
        float displayMetrics = (f / resources.getDisplayMetrics().density) + 0.0f;
        float displayMetrics2 = (f2 / resources.getDisplayMetrics().density) + 0.0f;
        obtainAttributes.recycle();
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder(null, displayMetrics, displayMetrics2, readFloat, readFloat2, packColor, i5, autoMirrored, 1);
        int i6 = 0;
        // Stops at END_DOCUMENT (1) or at an END_TAG (3) seen at depth below 1.
        while (parser.getEventType() != 1 && (parser.getDepth() >= 1 || parser.getEventType() != 3)) {
            PathDataBuilder pathDataBuilder2 = (PathDataBuilder) vectorInflater.pathBuilder;
            int eventType2 = xmlPullParser.getEventType();
            ArrayList nodes = imageVectorBuilder.nodes;
            if (eventType2 != 2) {
                // Only a closing group tag pops nodes. i6 counts the clip-path nodes opened inside
                // the group, and is incremented first so the group itself is popped as well.
                if (eventType2 == 3 && "group".equals(xmlPullParser.getName())) {
                    i6++;
                    // close the group together with the clip-paths opened inside it
                    for (int i7 = 0; i7 < i6; i7++) {
                        if (imageVectorBuilder.isConsumed) {
                            StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                        }
                        // Each popped node becomes a VectorGroup appended to the node now on top,
                        // so a clip-path ends up nested inside its group and the group inside its
                        // parent.
                        GroupParams popped = (GroupParams) nodes.remove(nodes.size() - 1);
                        ((GroupParams) nodes.get(nodes.size() - 1)).children
                                .add(new VectorGroup(popped.name, popped.rotation, popped.pivotX, popped.pivotY, popped.scaleX, popped.scaleY, popped.translationX, popped.translationY, popped.clipPathData, popped.children));
                    }
                    // Restores the count the enclosing group had saved when this group opened, or
                    // 0 if the stack is empty or was never created.
                    int[] iArr2 = vectorInflater.groupStack;
                    if (iArr2 != null) {
                        int i8 = vectorInflater.groupStackSize;
                        if (i8 != 0) {
                            i8--;
                            vectorInflater.groupStackSize = i8;
                            i6 = iArr2[i8];
                        } else {
                            i6 = 0;
                        }
                    } else {
                        i6 = 0;
                    }
                }
            } else {
                String name = xmlPullParser.getName();
                if (name != null) {
                    int hashCode = name.hashCode();
                    List pathNodes = PathNodes.EMPTY;
                    if (hashCode == -1649314686) {
                        // A clip-path is pushed as a group node carrying the parsed path data and
                        // default transform values and stays open until its enclosing group
                        // closes, so later paths at the same level are added inside it. For
                        // <group><clip-path/><path/></group> the path lands in the clip-path node,
                        // which is then placed in the group.
                        if (name.equals("clip-path")) {
                            int[] iArr6 = ContentValuesReader.clipPathAttrs;
                            TypedArray obtainAttributes4 = theme == null ? resources.obtainAttributes(attributeSet, iArr6) : theme.obtainStyledAttributes(attributeSet, iArr6, 0, 0);
                            vectorInflater.addConfigurations(obtainAttributes4.getChangingConfigurations());
                            String string4 = obtainAttributes4.getString(0);
                            vectorInflater.addConfigurations(obtainAttributes4.getChangingConfigurations());
                            // A missing name becomes an empty string.
                            String clipName = string4 == null ? "" : string4;
                            String string5 = obtainAttributes4.getString(1);
                            vectorInflater.addConfigurations(obtainAttributes4.getChangingConfigurations());
                            if (string5 != null) {
                                pathNodes = PathDataBuilder.parsePathData(pathDataBuilder2, string5);
                            }
                            obtainAttributes4.recycle();
                            if (imageVectorBuilder.isConsumed) {
                                StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                            }
                            nodes.add(new GroupParams(clipName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathNodes, 512));
                            i6++;
                        }
                    } else if (hashCode == 3433509) {
                        if (name.equals("path")) {
                            int[] iArr5 = ContentValuesReader.pathAttrs;
                            TypedArray obtainAttributes3 = theme == null ? resources.obtainAttributes(attributeSet, iArr5) : theme.obtainStyledAttributes(attributeSet, iArr5, 0, 0);
                            vectorInflater.addConfigurations(obtainAttributes3.getChangingConfigurations());
                            // A path without android:pathData stops the whole inflation with a
                            // logged error and a null result, and the builder is discarded.
                            if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData") == null) {
                                StateErrors.logError("No path data available");
                                return null;
                            }
                            String string2 = obtainAttributes3.getString(0);
                            vectorInflater.addConfigurations(obtainAttributes3.getChangingConfigurations());
                            String str = string2 == null ? "" : string2;
                            String string3 = obtainAttributes3.getString(2);
                            vectorInflater.addConfigurations(obtainAttributes3.getChangingConfigurations());
                            if (string3 != null) {
                                pathNodes = PathDataBuilder.parsePathData(pathDataBuilder2, string3);
                            }
                            ResolvedColor readColor = vectorInflater.readColor(obtainAttributes3, theme, "fillColor", 1);
                            float readFloat8 = vectorInflater.readFloat(obtainAttributes3, "fillAlpha", 12, 1.0f);
                            // An absent cap or join attribute reads as -1; 0, 1 and 2 map to
                            // themselves, and every other value, -1 included, maps to 0.
                            int i9 = !CalendarUtils.hasAndroidAttribute(xmlPullParser, "strokeLineCap") ? -1 : obtainAttributes3.getInt(8, -1);
                            vectorInflater.addConfigurations(obtainAttributes3.getChangingConfigurations());
                            int i10 = i9 != 0 ? i9 != 1 ? i9 != 2 ? 0 : 2 : 1 : 0;
                            int i11 = !CalendarUtils.hasAndroidAttribute(xmlPullParser, "strokeLineJoin") ? -1 : obtainAttributes3.getInt(9, -1);
                            vectorInflater.addConfigurations(obtainAttributes3.getChangingConfigurations());
                            int i12 = i11 != 0 ? i11 != 1 ? i11 != 2 ? 0 : 2 : 1 : 0;
                            float readFloat9 = vectorInflater.readFloat(obtainAttributes3, "strokeMiterLimit", 10, 4.0f);
                            ResolvedColor readColor2 = vectorInflater.readColor(obtainAttributes3, theme, "strokeColor", 3);
                            float readFloat10 = vectorInflater.readFloat(obtainAttributes3, "strokeAlpha", 11, 1.0f);
                            float readFloat11 = vectorInflater.readFloat(obtainAttributes3, "strokeWidth", 4, 1.0f);
                            float readFloat12 = vectorInflater.readFloat(obtainAttributes3, "trimPathEnd", 6, 1.0f);
                            float readFloat13 = vectorInflater.readFloat(obtainAttributes3, "trimPathOffset", 7, 0.0f);
                            float readFloat14 = vectorInflater.readFloat(obtainAttributes3, "trimPathStart", 5, 0.0f);
                            // An absent fillType reads as 0; any nonzero value becomes fill type
                            // 1.
                            int i13 = !CalendarUtils.hasAndroidAttribute(xmlPullParser, "fillType") ? 0 : obtainAttributes3.getInt(13, 0);
                            vectorInflater.addConfigurations(obtainAttributes3.getChangingConfigurations());
                            obtainAttributes3.recycle();
                            Shader shader3 = (Shader) readColor.shader;
                            int i14 = readColor.color;
                            // A shader wins over a color; with no shader, a color of 0 gives no
                            // brush at all, so fully transparent black is not painted.
                            PaintBrush fillBrush = shader3 != null || i14 != 0 ? shader3 != null ? new ShaderBrush(shader3) : new SolidColor((long) i14 << 32) : null;
                            Shader shader4 = (Shader) readColor2.shader;
                            int i15 = readColor2.color;
                            PaintBrush strokeBrush = shader4 != null || i15 != 0 ? shader4 != null ? new ShaderBrush(shader4) : new SolidColor((long) i15 << 32) : null;
                            int fillType = i13 == 0 ? 0 : 1;
                            if (imageVectorBuilder.isConsumed) {
                                StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                            }
                            ((GroupParams) nodes.get(nodes.size() - 1)).children
                                    .add(new VectorPath(str, pathNodes, fillType, fillBrush, readFloat8, strokeBrush, readFloat10, readFloat11, i10, i12, readFloat9, readFloat14, readFloat12, readFloat13));
                        }
                    } else if (hashCode == 98629247 && name.equals("group")) {
                        // A group's rotation, pivot, scale, translation and name are read, and an
                        // empty path-node list means the group itself applies no clip.
                        int[] iArr3 = ContentValuesReader.groupAttrs;
                        TypedArray obtainAttributes2 = theme == null ? resources.obtainAttributes(attributeSet, iArr3) : theme.obtainStyledAttributes(attributeSet, iArr3, 0, 0);
                        vectorInflater.addConfigurations(obtainAttributes2.getChangingConfigurations());
                        float readFloat3 = vectorInflater.readFloat(obtainAttributes2, "rotation", 5, 0.0f);
                        float f3 = obtainAttributes2.getFloat(1, 0.0f);
                        vectorInflater.addConfigurations(obtainAttributes2.getChangingConfigurations());
                        float f4 = obtainAttributes2.getFloat(2, 0.0f);
                        vectorInflater.addConfigurations(obtainAttributes2.getChangingConfigurations());
                        float readFloat4 = vectorInflater.readFloat(obtainAttributes2, "scaleX", 3, 1.0f);
                        float readFloat5 = vectorInflater.readFloat(obtainAttributes2, "scaleY", 4, 1.0f);
                        float readFloat6 = vectorInflater.readFloat(obtainAttributes2, "translateX", 6, 0.0f);
                        float readFloat7 = vectorInflater.readFloat(obtainAttributes2, "translateY", 7, 0.0f);
                        String string = obtainAttributes2.getString(0);
                        vectorInflater.addConfigurations(obtainAttributes2.getChangingConfigurations());
                        String groupName = string == null ? "" : string;
                        obtainAttributes2.recycle();
                        if (imageVectorBuilder.isConsumed) {
                            StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                        }
                        nodes.add(new GroupParams(groupName, readFloat3, f3, f4, readFloat4, readFloat5, readFloat6, readFloat7, pathNodes, 512));
                        // remember how many clip-paths the enclosing group had opened
                        int[] iArr4 = vectorInflater.groupStack;
                        if (iArr4 == null) {
                            iArr4 = new int[4];
                            vectorInflater.groupStack = iArr4;
                        } else if (vectorInflater.groupStackSize >= iArr4.length) {
                            iArr4 = Arrays.copyOf(iArr4, iArr4.length * 2);
                            vectorInflater.groupStack = iArr4;
                        }
                        iArr4[vectorInflater.groupStackSize++] = i6;
                        // Clip-paths opened inside the new group are counted from zero and popped
                        // when that group closes.
                        i6 = 0;
                    }
                }
            }
            // Advances one event per iteration, including events this loop ignores such as text.
            parser.next();
        }
        int configs = i | vectorInflater.changingConfigs;
        // build marks the builder as used, so any later node change would hit the single-use
        // check.
        return new VectorResult(imageVectorBuilder.build(), configs);
    }

    /**
     * Runs block right away against a new ModifierScope, then appends an element that wraps the
     * filled scope to the given modifier.
     */
    public static final Modifier withBuilder(Modifier it, UnitCallback block) {
        ModifierScope modifierScope = new ModifierScope();
        block.invoke(modifierScope);
        return it.then(new ModifierElement(modifierScope));
    }

    /**
     * Reads a long system property, returning j when it is unset or cannot be read, and failing
     * when it does not parse as base 10 or lies outside j2..j3 inclusive. The default j itself is
     * not checked against the range.
     */
    public static final long getSystemPropertyLong(String name, long j, long j2, long j3) {
        int unused = SystemPropertyDefaults.VALUE;
        String property = null;
        // A SecurityException leaves property null, so a denied read is handled the same way as an
        // unset property.
        try {
            property = System.getProperty(name);
        } catch (SecurityException e) {
        }
        if (property == null) {
            return j;
        }
        Long parseLongOrNull = NumberParsing.parseLongOrNull(property, 10);
        if (parseLongOrNull == null) {
            throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + property + "'").toString());
        }
        long longValue = parseLongOrNull.longValue();
        if (j2 <= longValue && longValue <= j3) {
            return longValue;
        }
        throw new IllegalStateException(("System property '" + name + "' should be in range " + j2 + ".." + j3 + ", but is '" + longValue + "'").toString());
    }

    /**
     * Minimum 1; the maximum is Integer.MAX_VALUE when bit 8 of i2 is set and 2097150 otherwise.
     * For example, i2=8 allows up to 2147483647.
     */
    public static int getSystemPropertyInt(int i, int i2, String name) {
        return (int) getSystemPropertyLong(name, i, 1L, (i2 & 8) != 0 ? Integer.MAX_VALUE : 2097150L);
    }

    /**
     * Builds IME extracted text holding the whole field: text, selection start and end unpacked
     * from the TextRange, and a single-line flag.
     */
    public static final ExtractedText toExtractedText(TextFieldValue textFieldValue) {
        ExtractedText extractedText = new ExtractedText();
        String str = textFieldValue.annotatedString.text;
        extractedText.text = str;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = str.length();
        // A partialStartOffset of -1 tells the input method that the entire text is being
        // reported, not a changed slice.
        extractedText.partialStartOffset = -1;
        long j = textFieldValue.selection;
        extractedText.selectionStart = TextRange.start(j);
        extractedText.selectionEnd = TextRange.end(j);
        // ExtractedText.FLAG_SINGLE_LINE (1) is set only when the text has no newline.
        extractedText.flags = !StringUtils.containsChar(textFieldValue.annotatedString.text, '\n') ? 1 : 0;
        return extractedText;
    }

    /**
     * Maps codes 1 to 5 to names, in the order Clip, Ellipsis, Visible, StartEllipsis,
     * MiddleEllipsis; any other code gives "Invalid".
     */
    public static String ellipsisModeName(int i) {
        if (i == 1) {
            return "Clip";
        }
        if (i == 2) {
            return "Ellipsis";
        }
        if (i == 5) {
            return "MiddleEllipsis";
        }
        if (i == 3) {
            return "Visible";
        }
        return i == 4 ? "StartEllipsis" : "Invalid";
    }

    /**
     * Converts the 64 bits as an unsigned value: the low 11 bits are added to the upper 53 bits
     * scaled by 2048, so a negative long yields a large positive double. For -1L, (2^53-1)*2048 +
     * 2047 rounds to 2^64.
     */
    public static final double randomLongToDouble(long j) {
        return (j & 2047) + ((j >>> 11) * 2048.0d);
    }
}
