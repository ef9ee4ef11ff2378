/*
 * Holds a three-argument callable whose behaviour is picked by the kind byte. Each kind selects
 * one block of screen content or, for kind 25, a drag-start handler, and the three stored objects
 * are cast to that block's inputs. invoke switches on kind: kinds 0 to 16 and the default branch
 * run inline, and kinds 17 to 25 go to private methods. Most blocks follow one composer protocol:
 * they may fold the receiver's change state into the flag integer, ask shouldExecute whether to
 * emit or skip to the group end, and cache callbacks through rememberedValue and
 * updateRememberedValue. Kind 3 returns a modifier, kind 25 a DragResult, and the rest return
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;

import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

/**
 * One class serves many call sites, told apart only by kind. The meaning and required runtime type
 * of first, second and third therefore depend entirely on kind, and nothing is checked until
 * invoke casts them.
 */
public final class ComposeContent implements ComposableBuilder {
    /**
     * Selector read by invoke. Values 0 through 25 have explicit branches, and any other value
     * falls into the default branch, which renders calendars grouped by account with visibility
     * toggles.
     */
    public final byte kind;
    /**
     * First captured input; first, second and third are never reassigned. A wrong runtime type for
     * the chosen kind surfaces as a ClassCastException inside invoke, not here.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments as given, with kind last in the parameter list but first in the field
     * order. No validation happens here, so null or mismatched objects are only detected when the
     * matching branch runs.
     */
    public ComposeContent(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Emits one list item built from two string resources, then a 16-unit spacer only when
     * settings is non-empty, then the settings list for the same receiver. allowRevert is true
     * exactly when date is null, and it is passed as the boolean that follows the click callback.
     * The click callback wraps screenTopBar in a NavigateAction that is cached until screenTopBar
     * changes.
     */
    private final Object composeConfirmDialog(Object receiver, Object composer, Object $changed) {
        Long date = (Long) first;
        ContentModifier screenTopBar = (ContentModifier) second;
        List settings = (List) third;
        ScreenScope receiver1 = (ScreenScope) receiver;
        Composer composer1 = (Composer) composer;
        int $changed1 = (Integer) $changed;
        // getClass() on a null receiver throws NullPointerException, so this call acts as a
        // non-null check before any composer work starts.
        receiver1.getClass();
        // When neither bit of mask 6 is set, the caller has not reported the receiver's state, so
        // it is compared now: 4 is ORed in if it changed and 2 if not. For example, $changed 0
        // with an unchanged receiver becomes 2.
        if (($changed1 & 6) == 0) {
            $changed1 |= composer1.changed(receiver1) ? 4 : 2;
        }
        // The second argument is false only when bits 0, 1 and 4 (mask 19) equal exactly 18, i.e.
        // bits 1 and 4 set and bit 0 clear. For example, 2 & 19 is 2, so the body runs, while 18 &
        // 19 is 18, which lets the composer skip to the group end.
        if (composer1.shouldExecute($changed1 & 1, ($changed1 & 19) != 18)) {
            String title = StringResources.stringResource(2131821230, composer1);
            String message = StringResources.stringResource(2131821231, composer1);
            boolean allowRevert = date == null;
            ComposeLambdaWrapper dismissButtonText = DialogLambdas.leadingIcon;
            boolean changedArgs = composer1.changed(screenTopBar);
            // rememberedValue returns EmptyMarker.VALUE when nothing has been cached yet in this
            // slot. A new action is then built either on that first pass or whenever screenTopBar
            // changed, and is stored for the next pass.
            Object remembered = composer1.rememberedValue();
            if (changedArgs || remembered == EmptyMarker.VALUE) {
                remembered = new NavigateAction(screenTopBar, (byte) 8);
                composer1.updateRememberedValue(remembered);
            }
            ContentSlot onDismiss = (ContentSlot) remembered;
            ContextUtils.listItem(title, StatusType.Alone, null, message, false, false, null, null, 0.0F, false,
                    dismissButtonText, null, onDismiss, allowRevert, composer1, 48, 6, 11252);
            // The two branches open replace groups with different keys so the composer can tell
            // the spacer and no-spacer layouts apart. Both branches are closed by the single
            // endGroup call that follows.
            if (!settings.isEmpty()) {
                composer1.startReplaceGroup(1931893849);
                SpacerWidgets.spacer(composer1, SizeModifiers.height(EmptyModifier2.INSTANCE, 16.0F));
            } else {
                composer1.startReplaceGroup(-240803993);
            }
            composer1.endGroup(false);
            // Only bits of mask 14, the receiver's change bits, are forwarded to settingsList; the
            // other bits of $changed1 stay local to this block.
            CalendarWidgetUtils2.settingsList(receiver1, settings, date, screenTopBar, null, composer1, $changed1 & 14, 8);
        } else {
            composer1.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Builds one column node and, inside it, one list item per CalendarEntry in items. The
     * subtitle is the formatted override from state.reminderOverrides for the entry's id, or, when
     * absent, a resource string holding the formatted state.defaultReminderMinutes. Shapes are
     * requested with position nextIndex out of items.size() + 1. With three items that gives (1,
     * 4), (2, 4) and (3, 4), so the first slot of four is left for another entry. Each item's
     * click action is cached per item instance.
     */
    private final Object composeItemList(Object receiver, Object composer, Object $changed) {
        ArrayList items = (ArrayList) first;
        SettingsModel2 state = (SettingsModel2) second;
        MutableHolder snoozeMenuItemId = (MutableHolder) third;
        AnimatedScope receiver1 = (AnimatedScope) receiver;
        Composer composer1 = (Composer) composer;
        int $changed1 = (Integer) $changed;
        receiver1.getClass();
        if (composer1.shouldExecute($changed1 & 1, ($changed1 & 17) != 16)) {
            // The column places children from the top and aligns them to the start edge; this
            // policy is set on the node below.
            MeasurePolicy measurePolicy = LayoutPolicies.columnMeasurePolicy(Alignments.top, ComposableTokens.alignStart, composer1, 0);
            // The composer's compound key is folded to an int with Long.hashCode and stored on the
            // node as its composite key hash.
            int hash = Long.hashCode(composer1.compoundKeyHash);
            LayoutNodeRef composition = composer1.currentCompositionLocalMap();
            Modifier materialized = CalendarWidgetUtils.materialize(composer1, EmptyModifier2.INSTANCE);
            UiNodeFactory.companion.getClass();
            // startReusableNode opens a node group. While the composer is inserting, a fresh
            // layout node is created; otherwise the existing node at this position is reused, and
            // the setters below update its properties in both cases.
            composer1.startReusableNode();
            if (composer1.inserting) {
                composer1.createNode(ComposeFactories.layoutNode);
            } else {
                composer1.useNode();
            }
            // The measure policy, composition-local map, key hash and modifier are set in this
            // order on the node that was just created or reused.
            StringResources.setNodeProperty(ComposableTokens.setMeasurePolicy, composer1, measurePolicy);
            StringResources.setNodeProperty(ComposableTokens.setLocalMap, composer1, composition);
            Integer hashValue = hash;
            StringResources.setNodeProperty(ComposableTokens.setCompositeKeyHash, composer1, hashValue);
            StringResources.applyCompoundKey(composer1);
            StringResources.setNodeProperty(ComposableTokens.setModifier, composer1, materialized);
            // This replace group wraps the whole loop and is closed by the first of the two
            // endGroup calls after it.
            composer1.startReplaceGroup(-980465361);
            // size is read once, and position walks the list while index is a separate counter.
            // Adding to items during the loop would not extend it.
            int size = items.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object element = items.get(position);
                position++;
                int nextIndex = index + 1;
                String str2 = null;
                // index only goes negative if the counter wraps past Integer.MAX_VALUE. The branch
                // ends with a throw so the loop body never continues with a negative index.
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                CalendarEntry item = (CalendarEntry) element;
                // The lookup is keyed by item.id, and null means this entry has no override. The
                // value is read as an Integer and then used as a Number.
                Number duration = (Integer) state.reminderOverrides.get(item.id);
                String title = ModifierSupport.displayName(item.label, composer1);
                // Keys differing by one separate the override and no-override cases, and the group
                // is closed right after. str2 is non-null after this step only when an override
                // exists.
                if (duration == null) {
                    composer1.startReplaceGroup(-1227301791);
                } else {
                    composer1.startReplaceGroup(-1227301790);
                    str2 = Durations.format(duration.intValue(), composer1);
                }
                composer1.endGroup(false);
                // The fallback string formats state.defaultReminderMinutes and inserts the result
                // into a string resource. That resource is used only when no override was found.
                if (str2 == null) {
                    composer1.startReplaceGroup(376053760);
                    str2 = StringResources.stringResourceArgs(2131821211,
                            new Object[]{Durations.format(state.defaultReminderMinutes, composer1)}, composer1);
                    composer1.endGroup(false);
                } else {
                    composer1.startReplaceGroup(376051559);
                    composer1.endGroup(false);
                }
                // Shapes skip the first slot, which belongs to the default entry.
                StatusType status2 = ContextUtils.itemShape(nextIndex, items.size() + 1);
                // Trailing content is a color-dot lambda built for this item with tag 4.
                ComposeLambdaWrapper trailingContent = LambdaFactory.composableLambda(-1187131001,
                        new CalendarColorDot(item, (byte) 4), composer1);
                // The cached click action is rebuilt only when the item instance changes.
                // snoozeMenuItemId is captured at creation but is not compared, so a different
                // holder alone would not rebuild it.
                boolean changedItem = composer1.changedInstance(item);
                Object remembered = composer1.rememberedValue();
                if (changedItem || remembered == EmptyMarker.VALUE) {
                    remembered = new CalendarClickAction(item, snoozeMenuItemId, (byte) 3);
                    composer1.updateRememberedValue(remembered);
                }
                ContextUtils.listItem(title, status2, null, str2, false, false, null, null, 0.0F, false, trailingContent,
                        null, (ContentSlot) remembered, false, composer1, 0, 6, 27636);
                index = nextIndex;
            }
            // The first endGroup closes the loop's replace group, and endGroup(true) then closes
            // the node opened by startReusableNode. Swapping them would unbalance the composer's
            // groups.
            composer1.endGroup(false);
            composer1.endGroup(true);
        } else {
            composer1.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Shows a filled button with the clearLabel content only when entry exists and has at least
     * one field; otherwise it opens and closes an empty group. The button is enabled only when
     * shownOptionalField currently holds a non-null Long, and its click action is cached on
     * shownOptionalField and uiState.
     */
    private final Object composeOptionalSection(Object receiver, Object composer, Object $changed) {
        OptionalFieldsState entry = (OptionalFieldsState) first;
        ScreenState uiState = (ScreenState) second;
        ValueHolder shownOptionalField = (MutableHolder) third;
        RowContentScope receiver1 = (RowContentScope) receiver;
        Composer composer1 = (Composer) composer;
        int $changed1 = (Integer) $changed;
        receiver1.getClass();
        // enabled starts true and is only ever cleared below, so the button defaults to enabled.
        boolean enabled = true;
        if (composer1.shouldExecute($changed1 & 1, ($changed1 & 17) != 16)) {
            if (entry != null && !entry.fields.isEmpty()) {
                composer1.startReplaceGroup(964604184);
                if ((Long) shownOptionalField.getValue() == null) {
                    enabled = false;
                }
                // Of the four padding amounts only the third is non-zero (12); the trailing 11 is
                // passed through unchanged.
                Modifier modifier = ListUtils.paddingEach(EmptyModifier2.INSTANCE, 0.0F, 0.0F, 12.0F, 0.0F, 11);
                // The non-short-circuit | makes both comparisons run on every pass. With || the
                // second call would be skipped whenever the first reported a change.
                boolean changedArgs = composer1.changed(shownOptionalField) | composer1.changedInstance(uiState);
                Object remembered = composer1.rememberedValue();
                if (changedArgs || remembered == EmptyMarker.VALUE) {
                    remembered = new DeferredAction(uiState, shownOptionalField, (byte) 23);
                    composer1.updateRememberedValue(remembered);
                }
                PickerWidgets.filledButton((ContentSlot) remembered, modifier, enabled, null, null, null, null, null,
                        RingModeResolver.clearLabel, composer1, 805306416, 504);
                composer1.endGroup(false);
            } else {
                composer1.startReplaceGroup(964948904);
                composer1.endGroup(false);
            }
        } else {
            composer1.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Shows a text button whose label resource depends on whether day equals
     * pickerState.selectedDay, so the selected day gets a different string. The click action pairs
     * onSelect with day and is cached until either changes.
     */
    private final Object composeBadge(Object receiver, Object composer, Object $changed) {
        CalendarDay day = (CalendarDay) first;
        DayPickerState pickerState = (DayPickerState) second;
        ContentModifier onSelect = (ContentModifier) third;
        ItemScope receiver1 = (ItemScope) receiver;
        Composer composer1 = (Composer) composer;
        int $changed1 = (Integer) $changed;
        receiver1.getClass();
        if (composer1.shouldExecute($changed1 & 1, ($changed1 & 17) != 16)) {
            String label = StringResources.stringResource(day.equals(pickerState.selectedDay) ? 2131821014 : 2131821013,
                    composer1);
            // onSelect is compared with changed and day with changedInstance. Both run on every
            // pass because of the non-short-circuit |.
            boolean changedArgs = composer1.changed(onSelect) | composer1.changedInstance(day);
            Object remembered = composer1.rememberedValue();
            if (changedArgs || remembered == EmptyMarker.VALUE) {
                remembered = new DaySelectAction(onSelect, day, (byte) 2);
                composer1.updateRememberedValue(remembered);
            }
            SettingsSingletons.textButton(label, (ContentSlot) remembered, composer1, 0);
        } else {
            composer1.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Emits two list items, shaped Top and then Bottom, each with its own title and description
     * resources and trailing icon. Each click action is a ContextLinkAction over context and one
     * of the two id strings, tagged 5 and 6, and cached until the context instance or that string
     * changes.
     */
    private final Object composeTopBottomTexts(Object receiver, Object composer, Object $changed) {
        Context context = (Context) first;
        String accountId = (String) second;
        String accountId2 = (String) third;
        ScreenScope receiver1 = (ScreenScope) receiver;
        Composer composer1 = (Composer) composer;
        int $changed1 = (Integer) $changed;
        receiver1.getClass();
        if (composer1.shouldExecute($changed1 & 1, ($changed1 & 17) != 16)) {
            String title = StringResources.stringResource(2131821363, composer1);
            String desc2 = StringResources.stringResource(2131821364, composer1);
            ComposeLambdaWrapper trailingContent = SettingsSingletons.topOptionIcon;
            boolean changedArgs = composer1.changedInstance(context) | composer1.changed(accountId);
            Object remembered = composer1.rememberedValue();
            // The sentinel is read once and used for both cache checks below.
            EmptySentinel empty = EmptyMarker.VALUE;
            if (changedArgs || remembered == empty) {
                remembered = new ContextLinkAction(context, accountId, (byte) 5);
                composer1.updateRememberedValue(remembered);
            }
            ContentSlot onClick = (ContentSlot) remembered;
            ContextUtils.listItem(title, StatusType.Top, null, desc2, false, false, null, null, 0.0F, false,
                    trailingContent, null, onClick, false, composer1, 48, 6, 27636);
            String title2 = StringResources.stringResource(2131821365, composer1);
            String desc3 = StringResources.stringResource(2131821366, composer1);
            ComposeLambdaWrapper trailingContent2 = SettingsSingletons.bottomOptionIcon;
            // The second action is keyed on accountId2, not accountId, so each item's action is
            // rebuilt only when its own id changes.
            boolean changedArgs2 = composer1.changedInstance(context) | composer1.changed(accountId2);
            Object remembered2 = composer1.rememberedValue();
            if (changedArgs2 || remembered2 == empty) {
                remembered2 = new ContextLinkAction(context, accountId2, (byte) 6);
                composer1.updateRememberedValue(remembered2);
            }
            ContentSlot onClick2 = (ContentSlot) remembered2;
            ContextUtils.listItem(title2, StatusType.Bottom, null, desc3, false, false, null, null, 0.0F, false,
                    trailingContent2, null, onClick2, false, composer1, 48, 6, 27636);
        } else {
            composer1.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Builds the settings page inside a box padded with 16 and 0. Top content is emitted inside
     * the box, and everything after it follows the closed box node. Then come header-led sections
     * of list items shaped Top, Middle or Bottom, a switch item, an extra section, and a final
     * group whose icons come from an XML vector resource and two vectors built in code and cached
     * in static fields. Seven items wrap onNavigateToAppearance in a NavigateAction with tags 18
     * to 24, while onNavigateToContact and onNavigateToFeatures are passed directly.
     */
    private final Object composeSettingsScreen(Object receiver, Object composer, Object $changed) {
        // The XML parser calls below can throw checked exceptions; the catch hands every throwable
        // to rethrow so the method needs no throws clause.
        try {
            ContentModifier onNavigateToAppearance = (ContentModifier) first;
            ContentSlot onNavigateToContact = (ContentSlot) second;
            ContentSlot onNavigateToFeatures = (ContentSlot) third;
            ScreenScope receiver1 = (ScreenScope) receiver;
            Composer composer1 = (Composer) composer;
            int $changed1 = (Integer) $changed;
            receiver1.getClass();
            if (composer1.shouldExecute($changed1 & 1, ($changed1 & 17) != 16)) {
                EmptyModifier2 g = EmptyModifier2.INSTANCE;
                // EmptyModifier2.INSTANCE is kept in g and used as the base of every modifier on
                // this page.
                Modifier padded = ListUtils.paddingSymmetric(g, 16.0F, 0.0F, 2);
                // The box aligns its content to the top-start corner; the false argument is passed
                // unchanged to boxMeasurePolicy.
                BoxPolicy boxPolicy = Identifiable.boxMeasurePolicy(ComposableTokens.alignTopStart, false);
                int hash = Long.hashCode(composer1.compoundKeyHash);
                LayoutNodeRef composition = composer1.currentCompositionLocalMap();
                Modifier materialized = CalendarWidgetUtils.materialize(composer1, padded);
                UiNodeFactory.companion.getClass();
                composer1.startReusableNode();
                if (composer1.inserting) {
                    composer1.createNode(ComposeFactories.layoutNode);
                } else {
                    composer1.useNode();
                }
                StringResources.setNodeProperty(ComposableTokens.setMeasurePolicy, composer1, boxPolicy);
                StringResources.setNodeProperty(ComposableTokens.setLocalMap, composer1, composition);
                Integer hashValue = hash;
                StringResources.setNodeProperty(ComposableTokens.setCompositeKeyHash, composer1, hashValue);
                StringResources.applyCompoundKey(composer1);
                StringResources.setNodeProperty(ComposableTokens.setModifier, composer1, materialized);
                // topContent is emitted inside the box. endGroup(true) then closes the box node,
                // so generalSection and everything after it are siblings of the box, not its
                // children.
                ColumnWidgets.topContent(0, composer1);
                composer1.endGroup(true);
                ColumnWidgets.generalSection(0, composer1);
                ContextUtils.sectionHeader(ComposeRuntime.spacedHeader(g, 16.0F, composer1, 2131821276, composer1), null,
                        composer1, 0);
                String title = StringResources.stringResource(2131821329, composer1);
                String desc2 = StringResources.stringResource(2131821178, composer1);
                ComposeLambdaWrapper trailingContent = SettingsSingletons.generalTopIcon;
                // Each navigation item has its own cache slot, but each is keyed only on
                // onNavigateToAppearance. The tag byte given to NavigateAction is what
                // distinguishes the destinations, so keep these blocks in this order.
                boolean changed1 = composer1.changed(onNavigateToAppearance);
                Object remembered1 = composer1.rememberedValue();
                EmptySentinel empty = EmptyMarker.VALUE;
                if (changed1 || remembered1 == empty) {
                    remembered1 = new NavigateAction(onNavigateToAppearance, (byte) 18);
                    composer1.updateRememberedValue(remembered1);
                }
                ContentSlot onClick1 = (ContentSlot) remembered1;
                // These StatusType locals are reused by the later sections so that each section
                // runs Top, then Middle items, then Bottom.
                StatusType top = StatusType.Top;
                ContextUtils.listItem(title, top, null, desc2, false, false, null, null, 0.0F, false, trailingContent,
                        null, onClick1, false, composer1, 48, 6, 27636);
                String title2 = StringResources.stringResource(2131821336, composer1);
                String desc3 = StringResources.stringResource(2131821394, composer1);
                ComposeLambdaWrapper trailingContent2 = SettingsSingletons.generalSecondIcon;
                boolean changed2 = composer1.changed(onNavigateToAppearance);
                Object remembered2 = composer1.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new NavigateAction(onNavigateToAppearance, (byte) 19);
                    composer1.updateRememberedValue(remembered2);
                }
                ContentSlot onClick2 = (ContentSlot) remembered2;
                StatusType middle = StatusType.Middle;
                ContextUtils.listItem(title2, middle, null, desc3, false, false, null, null, 0.0F, false,
                        trailingContent2, null, onClick2, false, composer1, 48, 6, 27636);
                String title3 = StringResources.stringResource(2131821332, composer1);
                String desc4 = StringResources.stringResource(2131821257, composer1);
                ComposeLambdaWrapper trailingContent3 = SettingsSingletons.generalThirdIcon;
                boolean changed3 = composer1.changed(onNavigateToAppearance);
                Object remembered3 = composer1.rememberedValue();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new NavigateAction(onNavigateToAppearance, (byte) 20);
                    composer1.updateRememberedValue(remembered3);
                }
                ContextUtils.listItem(title3, middle, null, desc4, false, false, null, null, 0.0F, false,
                        trailingContent3, null, (ContentSlot) remembered3, false, composer1, 48, 6, 27636);
                String title4 = StringResources.stringResource(2131821334, composer1);
                String desc5 = StringResources.stringResource(2131821307, composer1);
                ComposeLambdaWrapper trailingContent4 = SettingsSingletons.generalBottomIcon;
                boolean changed4 = composer1.changed(onNavigateToAppearance);
                Object remembered4 = composer1.rememberedValue();
                if (changed4 || remembered4 == empty) {
                    remembered4 = new NavigateAction(onNavigateToAppearance, (byte) 21);
                    composer1.updateRememberedValue(remembered4);
                }
                ContentSlot onClick4 = (ContentSlot) remembered4;
                StatusType bottom = StatusType.Bottom;
                ContextUtils.listItem(title4, bottom, null, desc5, false, false, null, null, 0.0F, false,
                        trailingContent4, null, onClick4, false, composer1, 48, 6, 27636);
                ContextUtils.sectionHeader(ComposeRuntime.spacedHeader(g, 8.0F, composer1, 2131821275, composer1), null,
                        composer1, 0);
                // onNavigateToContact is already a ContentSlot and is handed to the item as is, so
                // it needs no cache slot.
                ContextUtils.listItem(StringResources.stringResource(2131821331, composer1), top, null,
                        StringResources.stringResource(2131821286, composer1), false, false, null, null, 0.0F, false,
                        SettingsSingletons.supportTopIcon, null, onNavigateToContact, false, composer1, 48, 6, 27636);
                String title6 = StringResources.stringResource(2131821335, composer1);
                String desc7 = StringResources.stringResource(2131821356, composer1);
                ComposeLambdaWrapper trailingContent6 = SettingsSingletons.supportMiddleIcon;
                boolean changed6 = composer1.changed(onNavigateToAppearance);
                Object remembered6 = composer1.rememberedValue();
                if (changed6 || remembered6 == empty) {
                    remembered6 = new NavigateAction(onNavigateToAppearance, (byte) 22);
                    composer1.updateRememberedValue(remembered6);
                }
                ContextUtils.listItem(title6, middle, null, desc7, false, false, null, null, 0.0F, false,
                        trailingContent6, null, (ContentSlot) remembered6, false, composer1, 48, 6, 27636);
                // onNavigateToFeatures is passed directly like the contact callback; only the
                // appearance callback is wrapped per item.
                ContextUtils.listItem(StringResources.stringResource(2131821330, composer1), bottom, null,
                        StringResources.stringResource(2131821210, composer1), false, false, null, null, 0.0F, false,
                        SettingsSingletons.supportBottomIcon, null, onNavigateToFeatures, false, composer1, 48, 6, 27636);
                ContextUtils.sectionHeader(ComposeRuntime.spacedHeader(g, 8.0F, composer1, 2131821274, composer1), null,
                        composer1, 0);
                String title8 = StringResources.stringResource(2131821337, composer1);
                String desc9 = StringResources.stringResource(2131821420, composer1);
                ComposeLambdaWrapper trailingContent8 = SettingsSingletons.extrasTopIcon;
                boolean changed8 = composer1.changed(onNavigateToAppearance);
                Object remembered8 = composer1.rememberedValue();
                if (changed8 || remembered8 == empty) {
                    remembered8 = new NavigateAction(onNavigateToAppearance, (byte) 23);
                    composer1.updateRememberedValue(remembered8);
                }
                ContextUtils.listItem(title8, top, null, desc9, false, false, null, null, 0.0F, false,
                        trailingContent8, null, (ContentSlot) remembered8, false, composer1, 48, 6, 27636);
                // The context is read from the composition locals rather than from the captured
                // inputs. The same key is consumed again further down for the icon lookup.
                CompositionKey contextKey = CompositionLocals.localContext;
                Context context = (Context) composer1.consume(contextKey);
                String title9 = StringResources.stringResource(2131821279, composer1);
                String desc10 = StringResources.stringResource(2131821280, composer1);
                // The trailing content is a lambda built over the context with tag 1, and the
                // toggle action is cached on the same context instance.
                ComposeLambdaWrapper trailingContent9 = LambdaFactory.composableLambda(-56830221,
                        new ContextContent(context, (byte) 1), composer1);
                boolean changed9 = composer1.changedInstance(context);
                Object remembered9 = composer1.rememberedValue();
                if (changed9 || remembered9 == empty) {
                    remembered9 = new ContextToggle(context, (byte) 1);
                    composer1.updateRememberedValue(remembered9);
                }
                // The constant true is passed as the switch item's fourth argument, between the
                // trailing content and the toggle action.
                StringResources.switchItem(title9, desc10, trailingContent9, true, (ContentModifier) remembered9,
                        composer1, 12804102);
                ColumnWidgets.extraSection(6, composer1);
                SpacerWidgets.spacer(composer1, SizeModifiers.height(g, 8.0F));
                ContextUtils.sectionHeader(StringResources.stringResource(2131821273, composer1), null, composer1, 0);
                String title10 = StringResources.stringResource(2131821151, composer1);
                String desc11 = StringResources.stringResource(2131820573, composer1);
                Context context2 = (Context) composer1.consume(contextKey);
                Resources resources = (Resources) composer1.consume(CompositionLocals.localResources);
                Resources.Theme theme = context2.getTheme();
                Configuration configuration = resources.getConfiguration();
                // The icon cache is rebuilt when the resource id, the Resources object, the theme
                // or the configuration changes. Every changed call runs because | is used instead
                // of ||.
                boolean changedResources = composer1.changedInt(2131230856)
                        | composer1.changed(resources)
                        | composer1.changed(theme);
                boolean changedConfig = composer1.changed(configuration) | changedResources;
                Object rememberedIcon = composer1.rememberedValue();
                if (changedConfig || rememberedIcon == empty) {
                    // getValue with resolveRefs true fills typedValue; only its
                    // changingConfigurations is used, and it is forwarded to the inflater.
                    TypedValue typedValue = new TypedValue();
                    resources.getValue(2131230856, typedValue, true);
                    XmlResourceParser parser = resources.getXml(2131230856);
                    // Skip ahead to the first start tag or the end of the document.
                    int type;
                    for (type = parser.next(); type != 2 && type != 1; type = parser.next()) {
                    }
                    // In XmlPullParser, 2 is START_TAG and 1 is END_DOCUMENT. Reaching the end
                    // first means the resource has no root element, which is reported as an
                    // XmlPullParserException and leaves through rethrow.
                    if (type != 2) {
                        throw new XmlPullParserException("No start tag found");
                    }
                    // Only the vector field of the inflation result is cached and used as the
                    // icon.
                    rememberedIcon = VectorInflater.inflate(theme, resources, parser,
                            typedValue.changingConfigurations).vector;
                    composer1.updateRememberedValue(rememberedIcon);
                }
                ColumnWidgets.iconListItem(title10, desc11, (ImageVector) rememberedIcon, top, composer1, 3072);
                String title11 = StringResources.stringResource(2131821283, composer1);
                String desc12 = StringResources.stringResource(2131820571, composer1);
                // The gavel icon is built once, on first use, and stored in
                // CalendarFieldHolder.gavelIcon; later passes skip the construction.
                ImageVector gavel = CalendarFieldHolder.gavelIcon;
                if (gavel == null) {
                    // The icon is 24 by 24 with a 24 by 24 viewport, and the remaining arguments
                    // are passed to the builder unchanged.
                    ImageVectorBuilder gavelBuilder = new ImageVectorBuilder("Filled.Gavel", 24.0F, 24.0F, 24.0F, 24.0F,
                            0L, 0, false, 96);
                    // All four paths share the same fill value, and each path gets its own
                    // PathBuilderTarget.
                    PathBuilderTarget gavelFill = new PathBuilderTarget(-72057594037927936L);
                    ArrayList gavelPath = new ArrayList<>(32);
                    // Each of the first three paths starts with MoveTo, adds three RelativeCurve
                    // segments and closes. The coordinates define the shape and must stay as they
                    // are.
                    gavelPath.add(new MoveTo(5.25F, 8.069F));
                    gavelPath.add(new RelativeCurve(2.83F, -2.827F));
                    gavelPath.add(new RelativeCurve(14.134F, 14.15F));
                    gavelPath.add(new RelativeCurve(-2.83F, 2.827F));
                    // ClosePath.INSTANCE is fetched once and appended to every path of this icon.
                    ClosePath close = ClosePath.INSTANCE;
                    gavelPath.add(close);
                    ImageVectorBuilder.addPath(gavelBuilder, gavelPath, gavelFill);
                    PathBuilderTarget gavelFill1 = new PathBuilderTarget(-72057594037927936L);
                    ArrayList gavelPath1 = new ArrayList<>(32);
                    gavelPath1.add(new MoveTo(9.486F, 3.827F));
                    gavelPath1.add(new RelativeCurve(2.828F, -2.829F));
                    gavelPath1.add(new RelativeCurve(5.658F, 5.656F));
                    gavelPath1.add(new RelativeCurve(-2.828F, 2.829F));
                    gavelPath1.add(close);
                    ImageVectorBuilder.addPath(gavelBuilder, gavelPath1, gavelFill1);
                    PathBuilderTarget gavelFill2 = new PathBuilderTarget(-72057594037927936L);
                    ArrayList gavelPath2 = new ArrayList<>(32);
                    gavelPath2.add(new MoveTo(0.999F, 12.315F));
                    gavelPath2.add(new RelativeCurve(2.828F, -2.828F));
                    gavelPath2.add(new RelativeCurve(5.657F, 5.657F));
                    gavelPath2.add(new RelativeCurve(-2.828F, 2.828F));
                    gavelPath2.add(close);
                    ImageVectorBuilder.addPath(gavelBuilder, gavelPath2, gavelFill2);
                    PathBuilderTarget gavelFill3 = new PathBuilderTarget(-72057594037927936L);
                    ArrayList gavelPath3 = new ArrayList<>(32);
                    // The fourth path uses HorizontalTo and VerticalTo segments instead of curves
                    // before closing.
                    gavelPath3.add(new MoveTo(1.0F, 21.0F));
                    gavelPath3.add(new HorizontalTo(12.0F));
                    gavelPath3.add(new VerticalTo(2.0F));
                    gavelPath3.add(new HorizontalTo(-12.0F));
                    gavelPath3.add(close);
                    ImageVectorBuilder.addPath(gavelBuilder, gavelPath3, gavelFill3);
                    gavel = gavelBuilder.build();
                    CalendarFieldHolder.gavelIcon = gavel;
                }
                ColumnWidgets.iconListItem(title11, desc12, gavel, middle, composer1, 3072);
                String title12 = StringResources.stringResource(2131821281, composer1);
                String desc13 = StringResources.stringResource(2131821282, composer1);
                ComposeLambdaWrapper trailingContent10 = SettingsSingletons.aboutMiddleIcon;
                boolean changed10 = composer1.changed(onNavigateToAppearance);
                Object remembered10 = composer1.rememberedValue();
                if (changed10 || remembered10 == empty) {
                    remembered10 = new NavigateAction(onNavigateToAppearance, (byte) 24);
                    composer1.updateRememberedValue(remembered10);
                }
                ContextUtils.listItem(title12, middle, null, desc13, false, false, null, null, 0.0F, false,
                        trailingContent10, null, (ContentSlot) remembered10, false, composer1, 48, 6, 27636);
                String title13 = StringResources.stringResource(2131821150, composer1);
                String desc14 = StringResources.stringResource(2131820572, composer1);
                // The privacy-tip icon is cached in ScreenWidgets.privacyTipIcon in the same
                // build-once way as the gavel icon.
                ImageVector privacyTip = ScreenWidgets.privacyTipIcon;
                if (privacyTip == null) {
                    ImageVectorBuilder tipBuilder = new ImageVectorBuilder("Filled.PrivacyTip", 24.0F, 24.0F, 24.0F,
                            24.0F, 0L, 0, false, 96);
                    PathBuilderTarget tipFill = new PathBuilderTarget(-72057594037927936L);
                    // This icon uses a PathBuilder instead of a node list, and its accumulated
                    // nodes are handed to addPath once the shape is complete.
                    PathBuilder tipPath = new PathBuilder((byte) 1);
                    tipPath.moveTo(12.0F, 1.0F);
                    tipPath.lineTo(3.0F, 5.0F);
                    tipPath.verticalLineToRelative(6.0F);
                    tipPath.curveToRelative(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F);
                    tipPath.curveToRelative(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F);
                    tipPath.verticalLineTo(5.0F);
                    tipPath.lineTo(12.0F, 1.0F);
                    tipPath.lineTo(12.0F, 1.0F);
                    tipPath.close();
                    // rectTo appends a sub-path starting at (11, 7) with both size arguments 2,
                    // and the next two commands then close that sub-path.
                    PathBuilderHelper.rectTo(tipPath, 11.0F, 7.0F, 2.0F, 2.0F);
                    tipPath.horizontalLineToRelative(-2.0F);
                    tipPath.verticalLineTo(7.0F);
                    tipPath.close();
                    tipPath.moveTo(11.0F, 11.0F);
                    tipPath.horizontalLineToRelative(2.0F);
                    tipPath.verticalLineToRelative(6.0F);
                    tipPath.horizontalLineToRelative(-2.0F);
                    tipPath.verticalLineTo(11.0F);
                    tipPath.close();
                    ImageVectorBuilder.addPath(tipBuilder, tipPath.nodes, tipFill);
                    privacyTip = tipBuilder.build();
                    ScreenWidgets.privacyTipIcon = privacyTip;
                }
                ColumnWidgets.iconListItem(title13, desc14, privacyTip, bottom, composer1, 3072);
                // bottomContent is the last element on the page, after the final Bottom-shaped
                // item.
                ColumnWidgets.bottomContent(0, composer1);
            } else {
                composer1.skipToGroupEnd();
            }
            return UnitValue.INSTANCE;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Shows a section title, then either a centered progress indicator when calendars is null or
     * nothing extra when it is a list. It then emits one event row per element, shaped by its
     * index among all elements. A null list is iterated as Empty.INSTANCE, so the null case shows
     * only the title and the indicator. Each row gets two cached actions over the same event:
     * onShowCalendars wrapped with tag 1 and onMute wrapped with tag 2.
     */
    private final Object composeCalendarList(Object receiver, Object composer, Object $changed) {
        List calendars = (List) first;
        ContentModifier onShowCalendars = (ContentModifier) second;
        ContentModifier onMute = (ContentModifier) third;
        ScreenScope receiver1 = (ScreenScope) receiver;
        Composer composer1 = (Composer) composer;
        int $changed1 = (Integer) $changed;
        receiver1.getClass();
        int index = 0;
        if (composer1.shouldExecute($changed1 & 1, ($changed1 & 17) != 16)) {
            ScreenWidgets.sectionTitle(StringResources.stringResource(2131821454, composer1), null, null, 8.0F,
                    composer1, 3072, 6);
            if (calendars == null) {
                composer1.startReplaceGroup(-170023652);
                // The box fills the full width and is padded by 24 on all sides; its content is
                // centered.
                Modifier modifier = ListUtils.paddingAll(SizeModifiers.fillMaxWidth(EmptyModifier2.INSTANCE, 1.0F), 24.0F);
                BoxPolicy boxPolicy = Identifiable.boxMeasurePolicy(ComposableTokens.alignCenter, false);
                int hash = Long.hashCode(composer1.compoundKeyHash);
                LayoutNodeRef composition = composer1.currentCompositionLocalMap();
                Modifier materialized = CalendarWidgetUtils.materialize(composer1, modifier);
                UiNodeFactory.companion.getClass();
                composer1.startReusableNode();
                if (composer1.inserting) {
                    composer1.createNode(ComposeFactories.layoutNode);
                } else {
                    composer1.useNode();
                }
                StringResources.setNodeProperty(ComposableTokens.setMeasurePolicy, composer1, boxPolicy);
                StringResources.setNodeProperty(ComposableTokens.setLocalMap, composer1, composition);
                Integer hashValue = hash;
                StringResources.setNodeProperty(ComposableTokens.setCompositeKeyHash, composer1, hashValue);
                StringResources.applyCompoundKey(composer1);
                StringResources.setNodeProperty(ComposableTokens.setModifier, composer1, materialized);
                RingModeResolver.progressIndicator(null, 0L, null, composer1, 0, 7);
                // endGroup(true) closes the box node and endGroup(false) the replace group opened
                // for the null case.
                composer1.endGroup(true);
                composer1.endGroup(false);
            } else {
                composer1.startReplaceGroup(-169901605);
                composer1.endGroup(false);
            }
            Empty emptyList = Empty.INSTANCE;
            // The conditional lets one loop serve both cases. With null it walks the empty list
            // and emits no rows.
            for (Object element : calendars == null ? emptyList : calendars) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                EventEntry event = (EventEntry) element;
                // Shape arguments are (index, size). With three calendars they are (0, 3), (1, 3)
                // and (2, 3). Unlike composeItemList there is no offset.
                StatusType status2 = ContextUtils.itemShape(index, (calendars == null ? emptyList : calendars).size());
                // The same label resource is fetched for every row.
                String regularLabel = StringResources.stringResource(2131821453, composer1);
                // Both cached actions depend on the event instance, so a list holding new event
                // objects rebuilds them even when the callbacks are unchanged.
                boolean changedArgs = composer1.changed(onShowCalendars) | composer1.changedInstance(event);
                Object remembered = composer1.rememberedValue();
                EmptySentinel empty = EmptyMarker.VALUE;
                if (changedArgs || remembered == empty) {
                    remembered = new EventClickAction(onShowCalendars, event, (byte) 1);
                    composer1.updateRememberedValue(remembered);
                }
                ContentSlot onRegularClick = (ContentSlot) remembered;
                boolean changedArgs1 = composer1.changed(onMute) | composer1.changedInstance(event);
                Object remembered1 = composer1.rememberedValue();
                if (changedArgs1 || remembered1 == empty) {
                    remembered1 = new EventClickAction(onMute, event, (byte) 2);
                    composer1.updateRememberedValue(remembered1);
                }
                AppUtils.eventRow(event, status2, regularLabel, onRegularClick, (ContentSlot) remembered1, composer1, 0, 0);
                index = nextIndex;
            }
        } else {
            composer1.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Shows a preview header for the current visibility, then one list item per entry of
     * CalendarVisibilities.entries. The item equal to current is marked checked, and each click
     * action pairs onStatusChange with its entry. Shapes come from the entry's index among all
     * entries.
     */
    private final Object composeEnumButtons(Object receiver, Object composer, Object $changed) {
        CalendarSource state = (CalendarSource) first;
        // state is dereferenced before any other input is cast, so a null first value throws
        // before anything is emitted.
        CalendarVisibility current = state.visibility;
        LocaleInfo strings = (LocaleInfo) second;
        ContentModifier onStatusChange = (ContentModifier) third;
        ScreenScope receiver1 = (ScreenScope) receiver;
        Composer composer1 = (Composer) composer;
        int $changed1 = (Integer) $changed;
        receiver1.getClass();
        if (composer1.shouldExecute($changed1 & 1, ($changed1 & 17) != 16)) {
            ComposeHelpersKt.previewHeader(current,
                    LambdaFactory.composableLambda(1787206104, new CalendarSourcePreview(state, strings), composer1),
                    composer1, 48);
            Iterator entries = CalendarVisibilities.entries.iterator();
            int index = 0;
            while (entries.hasNext()) {
                Object element = entries.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                CalendarVisibility item = (CalendarVisibility) element;
                String title = CalendarVisibilities.label(item, composer1);
                StatusType status2 = ContextUtils.itemShape(index, CalendarVisibilities.entries.size());
                // The comparison is by reference, so checked is true only for the very object held
                // in state.visibility.
                boolean checked = item == current;
                ComposeLambdaWrapper img = LambdaFactory.composableLambda(-1750709193, new VisibilityIcon(item, (byte) 1),
                        composer1);
                // The cache key uses the entry's ordinal instead of the instance, together with
                // onStatusChange.
                boolean changedArgs = composer1.changed(onStatusChange) | composer1.changedInt(item.ordinal());
                Object remembered = composer1.rememberedValue();
                if (changedArgs || remembered == EmptyMarker.VALUE) {
                    remembered = new VisibilitySelectAction(onStatusChange, item, (byte) 1);
                    composer1.updateRememberedValue(remembered);
                }
                ContextUtils.listItem(title, status2, null, null, false, false, null, null, 0.0F, false, img, null,
                        (ContentSlot) remembered, checked, composer1, 0, 6, 11260);
                index = nextIndex;
            }
        } else {
            composer1.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Starts an event-creation drag from a tap. Here receiver is the start offset, composer the
     * drag offset and $changed the pointer change. When the grid's coordinates are attached, its
     * column width is positive and it has at least one day, the method resets state's drag fields,
     * builds a pending event from onTap using the default duration, and records the starting
     * column. It returns Drag whenever state reports a current drag, including one already in
     * progress when setup was skipped, and None otherwise.
     */
    private final Object handleDrag(Object receiver, Object composer, Object $changed) {
        DayGridState state = (DayGridState) first;
        EventItem onTap = (EventItem) second;
        TimeZoneResolver onCreateEventDrag = (TimeZoneResolver) third;
        PointerOffset startOffset = (PointerOffset) receiver;
        PointerOffset dragOffset = (PointerOffset) composer;
        PointerChange change = (PointerChange) $changed;
        long start = startOffset.packedValue;
        // Despite its name, calendarInfo holds onTap.id and is used below to match the active drag
        // and to select the event.
        long calendarInfo = onTap.id;
        onCreateEventDrag.getClass();
        GridLayout layout = state.layout;
        LayoutHandle grid = layout.coordinates;
        if (grid != null) {
            // Detached coordinates are treated like missing ones, so no drag setup happens.
            if (!grid.isAttached()) {
                grid = null;
            }
            if (grid != null && !(layout.columnWidth <= 0.0F) && !layout.days.isEmpty()) {
                state.cancelPending();
                ActiveDrag active = state.activeDrag();
                // A drag already active on the same event has its hover value cleared and hidden
                // before the new drag state is written.
                if (active != null && active.event.id == calendarInfo) {
                    state.hoverEvent.setValue(null);
                    state.hoverVisible.setValue(Boolean.FALSE);
                }
                state.autoScrolling = false;
                CursorHandle startTime = onTap.start;
                DurationHelper durationCompanion = DurationValues.companion;
                int startMinutes = state.defaultDurationMinutes;
                TimeUnitKind minutes = TimeUnitKind.MINUTES;
                // The copy replaces one of onTap's fields with its start plus
                // state.defaultDurationMinutes as a minutes duration. The other changes come from
                // the 0L, null and 3999 arguments passed to copy.
                EventItem event = EventItem.copy(onTap, 0L, null,
                        startTime.plus(LambdaFactory.durationOf(startMinutes, minutes)), 3999);
                // The pending record uses the same default duration as the copied event. The drag
                // delta is reset and dragMode becomes 1.
                state.pending = new Pending(event, 0, state.defaultDurationMinutes, 0, 1, false);
                state.dragDelta = 0;
                state.timeZone = onCreateEventDrag;
                state.duration = LambdaFactory.durationOf(state.defaultDurationMinutes, minutes);
                state.anchor = null;
                state.dragMode = 1;
                state.resetScroll();
                state.dragging.setValue(Boolean.TRUE);
                state.selectEvent(calendarInfo);
                // minPx is a quarter of an hour's height in pixels: 15 of 60 minutes. With
                // hourHeight 96 it is 96 * 15 / 60 = 24.
                float minPx = layout.hourHeight * 15.0F / 60.0F;
                // Packs (0, minPx) as two float bit patterns into one long offset.
                state.minDragOffset = (long) Float.floatToRawIntBits(0.0F) << 32
                        | Float.floatToRawIntBits(minPx) & 0xffffffffL;
                // Start and last offsets both begin at the tap point, so the first movement is
                // measured from there.
                state.startOffset = start;
                state.lastOffset = start;
                state.setAutoScroll(false);
                state.target = null;
                // The high 32 bits of each packed offset are read as the x float. The column is
                // (start x − grid x) / columnWidth, truncated and clamped to 0..lastIndex(days).
                // For example, start x 250, grid x 10 and width 80 give 240 / 80 = 3. With seven
                // days that stays 3, and a result of 9 would clamp to 6.
                state.startColumn = state.columnAt(Ranges.coerceIn((int) ((Float.intBitsToFloat((int) (start >> 32))
                        - Float.intBitsToFloat((int) (grid.positionInRoot(0L) >> 32))) / layout.columnWidth), 0,
                        ListUtils.lastIndex(layout.days)));
                ActiveDrag active2 = new ActiveDrag(0, onTap, false);
                state.drag.setValue(active2);
            }
        }
        // This check runs even when setup was skipped above, so an earlier drag still reports
        // Drag.
        if (state.currentDrag() != null) {
            return DragResult.Drag;
        }
        return DragResult.None;
    }

    /**
     * Dispatches on kind. The stored inputs are aliased as load, wheel and gear, and shared
     * constants are hoisted before the switch. Each case casts those three and the three call
     * arguments to its own types, so callers must pair kind with matching objects.
     */
    @Override
    public final Object invoke(Object receiver, Object composer, Object $changed) {
        byte kind = this.kind;
        String timeText = null;
        EmptyModifier2 g = EmptyModifier2.INSTANCE;
        // idx_unknown is the value ORed into the flags when the receiver compares unchanged,
        // mirroring the 4 used when it changed.
        int idx_unknown = 2;
        EmptySentinel empty = EmptyMarker.VALUE;
        UnitValue INSTANCE = UnitValue.INSTANCE;
        Object gear = third;
        Object wheel = second;
        Object load = first;
        // found stays true and is used as a constant in the ternaries of cases 4 and 13.
        boolean found = true;
        switch (kind) {
            // Chooses among three views from the state holder: a loading view, an error view with
            // a cached retry callback, or the content view with contentPadding. Any other state
            // class makes invalidGroup produce an exception that is thrown. Each branch has its
            // own replace-group key.
            case 0: {
                RetryState onRetry = (RetryState) load;
                NavigationCallbacks contentPadding = (NavigationCallbacks) wheel;
                ValueHolder uiState = (ValueHolder) gear;
                InnerPadding receiver2 = (InnerPadding) receiver;
                Composer composer2 = (Composer) composer;
                int $changed2 = (Integer) $changed;
                receiver2.getClass();
                if (($changed2 & 6) == 0) {
                    $changed2 |= composer2.changed(receiver2) ? 4 : idx_unknown;
                }
                if (composer2.shouldExecute($changed2 & 1, ($changed2 & 19) != 18)) {
                    // The receiver's padding is applied on top of a full-size modifier, and all
                    // three branches share this modifier.
                    Modifier modifier = ListUtils.applyPadding(SizeModifiers.fillMaxSize, receiver2);
                    UiState uiState2 = (UiState) uiState.getValue();
                    if (Objects2.areEqual(uiState2, UiStateLoading.INSTANCE)) {
                        composer2.startReplaceGroup(1737979775);
                        ComposeHelpers2.loadingView(modifier, composer2, 0);
                        composer2.endGroup(false);
                    } else if (uiState2 instanceof UiStateError) {
                        composer2.startReplaceGroup(1737982485);
                        CalendarImportError error = ((UiStateError) uiState2).error;
                        boolean changedRetry = composer2.changedInstance(onRetry);
                        Object remembered = composer2.rememberedValue();
                        if (changedRetry || remembered == empty) {
                            // The cached callback is a NoArgReference naming onRetry's retry
                            // method. It is rebuilt only when a different onRetry instance
                            // arrives.
                            NoArgReference ref = new NoArgReference(0, onRetry, RetryState.class, "retry", "retry()V", 0,
                                    (byte) 12);
                            composer2.updateRememberedValue(ref);
                            remembered = ref;
                        }
                        ErrorView.show(error, (ContentSlot) (ContentSlotAdapter) remembered, modifier, composer2, 0, 0);
                        composer2.endGroup(false);
                    } else {
                        if (!(uiState2 instanceof UiStateContent)) {
                            throw ComposeRuntime.invalidGroup(1737978064, composer2, false);
                        }
                        composer2.startReplaceGroup(1737988749);
                        ComposeHelpers2.contentView((UiStateContent) uiState2, contentPadding, modifier, composer2, 8);
                        composer2.endGroup(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // Renders the edit form only when the holder's value is non-null; a null value yields
            // an empty replace group. The form gets the view model, a padded full-size modifier
            // and onDismiss.
            case 1: {
                ValueHolder uiState = (MutableHolder) load;
                EventEditViewModel viewModel = (EventEditViewModel) wheel;
                ContentSlot onDismiss = (ContentSlot) gear;
                InnerPadding receiver2 = (InnerPadding) receiver;
                Composer composer2 = (Composer) composer;
                int settings = (Integer) $changed;
                receiver2.getClass();
                if ((settings & 6) == 0) {
                    settings |= composer2.changed(receiver2) ? 4 : idx_unknown;
                }
                if (composer2.shouldExecute(settings & 1, (settings & 19) != 18)) {
                    EventEditUiState formState = (EventEditUiState) uiState.getValue();
                    if (formState == null) {
                        composer2.startReplaceGroup(1449907455);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(1449907456);
                        ScreenWidgets.eventEditForm(formState, viewModel,
                                ListUtils.applyPadding(SizeModifiers.fillMaxSize, receiver2), onDismiss, composer2, 72);
                        composer2.endGroup(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // Draws a day cell as two texts. The first is the short weekday name for the current
            // locale, passed through TextFormatter.capitalize and colored labelColor. The second
            // is the day of the month, colored numberColor with font weight 500. Both share the
            // palette style.
            case 2: {
                CalendarDay date = (CalendarDay) load;
                TypographyStyle palette = (TypographyStyle) wheel;
                DayColors colors = (DayColors) gear;
                CellScope receiver2 = (CellScope) receiver;
                Composer composer2 = (Composer) composer;
                int settings = (Integer) $changed;
                receiver2.getClass();
                if (composer2.shouldExecute(settings & 1, (settings & 17) != 16)) {
                    Locale locale = SettingsSingletons.currentLocale();
                    // getDisplayName with TextStyle.SHORT gives the abbreviated form, for example
                    // "Mon" in an English locale.
                    String in_dow_name = IntentQueries.dayOfWeek(date.dayOfWeek()).getDisplayName(TextStyle.SHORT, locale);
                    in_dow_name.getClass();
                    String label = TextFormatter.capitalize(in_dow_name, locale);
                    long labelColor = colors.labelColor;
                    TextColor value = new TextColor(labelColor);
                    TextDecor config = new TextDecor();
                    Ranges.styledText(label, null, new TextSpec(palette, value, null, config, null, 108), 1, composer2,
                            3072, 2);
                    // String.valueOf gives no zero padding, so the 7th renders as "7".
                    String ro_number = String.valueOf(date.date.getDayOfMonth());
                    long numberColor = colors.numberColor;
                    TextColor labelValue = new TextColor(numberColor);
                    FontWeightValue monthPadding = new FontWeightValue(500);
                    TextDecor config2 = new TextDecor();
                    Ranges.styledText(ro_number, null, new TextSpec(palette, labelValue, monthPadding, config2, null, 104),
                            1, composer2, 3072, 2);
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // Unlike the other kinds, this one has no skip check and returns a modifier: the
            // receiver followed by an enter/exit animation driven by day's transition. $changed is
            // only unboxed, so a null value throws.
            case 3: {
                AnimatedScope day = (AnimatedScope) load;
                EnterSpec enterTransition = (EnterSpec) wheel;
                ExitSpec exitTransition = (ExitSpec) gear;
                Modifier receiver2 = (Modifier) receiver;
                Composer composer2 = (Composer) composer;
                ((Integer) $changed).getClass();
                composer2.startReplaceGroup(1840112047);
                Modifier animated = receiver2.then(IndicatorInsets.animate(day.transition(), enterTransition,
                        exitTransition, null, null, "animateEnterExit", composer2, 0, 28));
                composer2.endGroup(false);
                return animated;
            }
            // Shows a section title in the theme's titleSmall style, then a checklist of
            // categories. The checklist's predicate is a cached reference to selectedCalendarIds'
            // selects method, rebuilt only when that instance changes.
            case 4: {
                ArrayList categories = (ArrayList) load;
                CalendarSelection selectedCalendarIds = (CalendarSelection) wheel;
                ContentLambda4 onCalendarToggle = (ContentLambda4) gear;
                ScreenScope receiver2 = (ScreenScope) receiver;
                Composer composer2 = (Composer) composer;
                int changed = (Integer) $changed;
                receiver2.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer2.changed(receiver2) ? 4 : idx_unknown;
                }
                // Because found is true, this condition equals (changed & 19) != 18, as in the
                // other branches.
                if (composer2.shouldExecute(changed & 1, (changed & 19) == 18 ? false : found)) {
                    ScreenWidgets.sectionTitle(StringResources.stringResource(2131820613, composer2), null,
                            ((Theme2) composer2.consume(ThemeHolder.localTheme)).typography.titleSmall, 0.0F, composer2,
                            0, 10);
                    boolean present = composer2.changedInstance(selectedCalendarIds);
                    Object remembered = composer2.rememberedValue();
                    if (present || remembered == empty) {
                        remembered = new SingleArgReference(1, selectedCalendarIds, CalendarSelection.class, "selects",
                                "selects(Lde/sampledev/calendula/domain/CalendarSource;)Z", 0, (byte) 5);
                        composer2.updateRememberedValue(remembered);
                    }
                    CalendarWidgetUtils2.checklist(receiver2, categories,
                            (ContentModifier) (ContentSlotAdapter) remembered, onCalendarToggle, composer2, changed & 14);
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // Shows a title, a checklist of snoozedEvents with cached toggle and select-all
            // actions over selectedIds, and a full-width confirm button. The button is enabled
            // only when the selected set is non-empty. Its action is rebuilt when the receiver is
            // known to have changed or onSelectionChange changes.
            case 5: {
                ArrayList snoozedEvents = (ArrayList) load;
                MutableHolder selectedIds = (MutableHolder) wheel;
                ScrollController onSelectionChange = (ScrollController) gear;
                ScreenScope receiver2 = (ScreenScope) receiver;
                Composer composer2 = (Composer) composer;
                int changed = (Integer) $changed;
                receiver2.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer2.changed(receiver2) ? 4 : idx_unknown;
                }
                if (composer2.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    ScreenWidgets.sectionTitle(StringResources.stringResource(2131820664, composer2), null,
                            ((Theme2) composer2.consume(ThemeHolder.localTheme)).typography.titleSmall, 0.0F, composer2,
                            0, 10);
                    boolean changedIds = composer2.changed(selectedIds);
                    Object anyMarker = composer2.rememberedValue();
                    if (changedIds || anyMarker == empty) {
                        anyMarker = new SelectionToggle(selectedIds, (byte) 1);
                        composer2.updateRememberedValue(anyMarker);
                    }
                    ContentModifier onToggle = (ContentModifier) anyMarker;
                    boolean changedIds2 = composer2.changed(selectedIds);
                    Object anyMarker2 = composer2.rememberedValue();
                    if (changedIds2 || anyMarker2 == empty) {
                        anyMarker2 = new SelectAllAction(selectedIds, (byte) 1);
                        composer2.updateRememberedValue(anyMarker2);
                    }
                    ContentLambda4 onSelectAll = (ContentLambda4) anyMarker2;
                    // receiverFlags keeps just the receiver bits. It is both forwarded to the
                    // checklist and tested below.
                    int receiverFlags = changed & 14;
                    CalendarWidgetUtils2.checklist(receiver2, snoozedEvents, onToggle, onSelectAll, composer2,
                            receiverFlags);
                    boolean enabled = !((Collection) (Set) selectedIds.getValue()).isEmpty();
                    Modifier modifier = ListUtils.paddingPair(SizeModifiers.fillMaxWidth(g, 1.0F), 16.0F, 16.0F);
                    // receiverFlags == 4 means the receiver compared changed earlier, which forces
                    // a new ScrollAction over the new receiver.
                    boolean flags = receiverFlags == 4 | composer2.changedInstance(onSelectionChange);
                    Object anyMarker3 = composer2.rememberedValue();
                    if (flags || anyMarker3 == empty) {
                        anyMarker3 = new ScrollAction(receiver2, onSelectionChange, (byte) 3);
                        composer2.updateRememberedValue(anyMarker3);
                    }
                    PickerWidgets.filledButton((ContentSlot) anyMarker3, modifier, enabled, null, null, null, null, null,
                            RingModeResolver.confirmLabel, composer2, 805306416, 504);
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // Builds three cached StateToggle actions, tags 11, 13 and 14, each keyed on its own
            // holder, and passes them to snoozeControls. The current value of the first holder,
            // read as a Boolean, is passed as well.
            case 6: {
                MutableHolder snoozedEvents = (MutableHolder) load;
                MutableHolder snoozeManager = (MutableHolder) wheel;
                MutableHolder uiState = (MutableHolder) gear;
                AnimatedScope receiver2 = (AnimatedScope) receiver;
                Composer composer2 = (Composer) composer;
                int settings = (Integer) $changed;
                receiver2.getClass();
                if (composer2.shouldExecute(settings & 1, (settings & 17) != 16)) {
                    boolean changed1 = composer2.changed(snoozedEvents);
                    Object anyMarker = composer2.rememberedValue();
                    if (changed1 || anyMarker == empty) {
                        anyMarker = new StateToggle(snoozedEvents, (byte) 11);
                        composer2.updateRememberedValue(anyMarker);
                    }
                    ContentSlot snoozeableEvent = (ContentSlot) anyMarker;
                    boolean changed2 = composer2.changed(snoozeManager);
                    Object anyMarker2 = composer2.rememberedValue();
                    if (changed2 || anyMarker2 == empty) {
                        anyMarker2 = new StateToggle(snoozeManager, (byte) 13);
                        composer2.updateRememberedValue(anyMarker2);
                    }
                    ContentSlot onCancelAll = (ContentSlot) anyMarker2;
                    boolean changed3 = composer2.changed(uiState);
                    Object anyMarker3 = composer2.rememberedValue();
                    if (changed3 || anyMarker3 == empty) {
                        anyMarker3 = new StateToggle(uiState, (byte) 14);
                        composer2.updateRememberedValue(anyMarker3);
                    }
                    ColumnWidgets.snoozeControls(snoozeableEvent, onCancelAll, (ContentSlot) anyMarker3, null,
                            (Boolean) snoozedEvents.getValue(), null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // Picks between a short and a full title depending on the available width and animates
            // changes between them. The choice is cached until the width limit, either title, the
            // style or the measurer changes.
            case 7: {
                String shortTitle = (String) load;
                String fullTitle = (String) wheel;
                TextStyling titleStyle = (TextStyling) gear;
                ConstraintsScope receiver2 = (ConstraintsScope) receiver;
                Composer composer2 = (Composer) composer;
                int changed = (Integer) $changed;
                receiver2.getClass();
                long constraints = receiver2.constraints;
                if ((changed & 6) == 0) {
                    changed |= composer2.changed(receiver2) ? 4 : idx_unknown;
                }
                if (composer2.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    MeasuredText measurer = NumberWidgets.rememberMeasurer(0, 1, composer2);
                    // maxWidth only serves as a cache key here; the width used for the decision is
                    // read again inside the block.
                    int maxWidth = DateTimeZoneInfo.maxWidth(constraints);
                    boolean textChanged = composer2.changed(fullTitle) | composer2.changed(shortTitle)
                            | composer2.changed(titleStyle);
                    boolean anyChanged = composer2.changedInt(maxWidth) | textChanged | composer2.changed(measurer);
                    Object anyMarker = composer2.rememberedValue();
                    if (anyChanged || anyMarker == empty) {
                        // Use the full title only when it fits the available width.
                        int textWidth = (int) (MeasuredText.measure(measurer, fullTitle, titleStyle, 0L, 1020).size >> 32);
                        int available = DateTimeZoneInfo.maxWidth(constraints);
                        fullTitle.getClass();
                        shortTitle.getClass();
                        if (textWidth <= available) {
                            shortTitle = fullTitle;
                        }
                        // The cache holds the chosen string itself, so later passes reuse the
                        // decision without measuring again.
                        composer2.updateRememberedValue(shortTitle);
                        anyMarker = shortTitle;
                    }
                    String title = (String) anyMarker;
                    MotionSpec motion = MotionDefaults.current(composer2);
                    boolean motionChanged = composer2.changedInstance(motion);
                    Object transitionSpec = composer2.rememberedValue();
                    // The transition spec is cached per motion instance and passed to
                    // animatedContent with the title as its target.
                    if (motionChanged || transitionSpec == empty) {
                        transitionSpec = new TransitionSpecFactory(motion, (byte) 1);
                        composer2.updateRememberedValue(transitionSpec);
                    }
                    ListUtils.animatedContent(title, null, (ContentModifier) transitionSpec,
                            ComposableTokens.alignCenterStart, null, null,
                            LambdaFactory.composableLambda(133108242, new TitleContent(titleStyle, (byte) 1), composer2),
                            composer2, 1575936, 50);
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // Emits one dropdown item per string in categories. Each item's action carries
            // onSnoozeClick, its position and onSnoozeConfirm. The cache is keyed on onSnoozeClick
            // and the position, so a changed onSnoozeConfirm alone does not rebuild it.
            case 8: {
                Iterable categories = (List) load;
                ContentModifier onSnoozeClick = (ContentModifier) wheel;
                MutableHolder onSnoozeConfirm = (MutableHolder) gear;
                ScreenScope receiver2 = (ScreenScope) receiver;
                Composer composer2 = (Composer) composer;
                int changed = (Integer) $changed;
                receiver2.getClass();
                if (composer2.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    int key = 0;
                    for (Object elm : categories) {
                        int nextKey = key + 1;
                        if (key < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        String option = (String) elm;
                        ComposeLambdaWrapper label = LambdaFactory.composableLambda(1279730883,
                                new OptionLabel(option, (byte) 15), composer2);
                        boolean argumentChanged = composer2.changed(onSnoozeClick) | composer2.changedInt(key);
                        Object anyMarker = composer2.rememberedValue();
                        if (argumentChanged || anyMarker == empty) {
                            anyMarker = new OptionSelectAction(onSnoozeClick, key, onSnoozeConfirm, (byte) 0);
                            composer2.updateRememberedValue(anyMarker);
                        }
                        RingModeResolver.dropdownItem(label, (ContentSlot) anyMarker, null, null, false, null, null,
                                composer2, 6, 508);
                        key = nextKey;
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // Shows a time-zone id with underscores turned into spaces in bodyLarge, a 2-unit
            // spacer, then a second line in bodySmall using the surface-variant color. When a
            // resolver exists for the id and yields time info, the second line is the region, " ·
            // " and the time text. Otherwise it is TimeZoneEntries.describe of the entry.
            case 9: {
                TimeZoneEntry zoneEntry = (TimeZoneEntry) load;
                String title = zoneEntry.id;
                EventItem onNoteClick = (EventItem) wheel;
                Locale locale = (Locale) gear;
                ScreenScope receiver2 = (ScreenScope) receiver;
                Composer composer2 = (Composer) composer;
                int $changed2 = (Integer) $changed;
                receiver2.getClass();
                if (composer2.shouldExecute($changed2 & 1, ($changed2 & 17) != 16)) {
                    // For example "America/New_York" is shown as "America/New York"; the raw id is
                    // still used for the lookup.
                    String displayName = title.replace('_', ' ');
                    displayName.getClass();
                    CompositionKey themeKey = ThemeHolder.localTheme;
                    TextWidgets.text(displayName, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            ((Theme2) composer2.consume(themeKey)).typography.bodyLarge, composer2, 0, 0, 131070);
                    TimeZoneResolver statusInfo = ComposeHelpers2.timeZoneFor(title);
                    StatusOverlay timeInfo;
                    // The two keys differ by one to separate the no-resolver and resolver cases;
                    // only the second computes time info.
                    if (statusInfo == null) {
                        composer2.startReplaceGroup(-655705436);
                        composer2.endGroup(false);
                        timeInfo = null;
                    } else {
                        composer2.startReplaceGroup(-655705435);
                        timeInfo = ComposeHelpers2.timeInfo(onNoteClick, statusInfo, locale, composer2);
                        composer2.endGroup(false);
                    }
                    // The secondary text, when non-null, replaces the primary one, so the primary
                    // is used only as a fallback.
                    if (timeInfo != null) {
                        timeText = (String) timeInfo.primary;
                        String secondaryText = (String) timeInfo.secondary;
                        if (secondaryText != null) {
                            timeText = secondaryText;
                        }
                    }
                    SpacerWidgets.spacer(composer2, SizeModifiers.height(g, 2.0F));
                    // With region "Europe" and time text "14:05" the line reads "Europe · 14:05".
                    String timeStringRes = timeText != null
                            ? PathBuilderHelper.join(zoneEntry.region, " \u00b7 ", timeText)
                            : TimeZoneEntries.describe(zoneEntry);
                    TextStyling bodySmall = ((Theme2) composer2.consume(themeKey)).typography.bodySmall;
                    TextWidgets.text(timeStringRes, null, ((Theme2) composer2.consume(themeKey)).colors.onSurfaceVariant,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer2, 0, 0, 131066);
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // Builds a row of two nodes. The first is a weighted column holding a text field bound
            // to selectedColor and onNoteColor plus a character counter. The second is a box as
            // tall as the counter, holding a 40-unit clear button that calls onClear. The three
            // endGroup(true) calls close the column, the box and the row, in that order.
            case 10: {
                String selectedColor = (String) load;
                ContentModifier onNoteColor = (ContentModifier) wheel;
                ContentSlot onClear = (ContentSlot) gear;
                ScreenScope receiver2 = (ScreenScope) receiver;
                Composer composer2 = (Composer) composer;
                int changed = (Integer) $changed;
                receiver2.getClass();
                if (composer2.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Alignment verticalAlignment = ComposableTokens.alignCenterVertically;
                    RowPolicy rowPolicy = LayoutPolicies2.rowMeasurePolicy(Alignments.start, verticalAlignment,
                            composer2, 48);
                    int hash = Long.hashCode(composer2.compoundKeyHash);
                    LayoutNodeRef composition = composer2.currentCompositionLocalMap();
                    Modifier materialized = CalendarWidgetUtils.materialize(composer2, g);
                    UiNodeFactory.companion.getClass();
                    composer2.startReusableNode();
                    // The node factory and the property setters are kept in locals because all
                    // three nodes below reuse them.
                    boolean inserting = composer2.inserting;
                    NodeConstructor layoutNode = ComposeFactories.layoutNode;
                    if (inserting) {
                        composer2.createNode(layoutNode);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposableTokens.setMeasurePolicy;
                    StringResources.setNodeProperty(setMeasurePolicy, composer2, rowPolicy);
                    NodeSetter setLocalMap = ComposableTokens.setLocalMap;
                    StringResources.setNodeProperty(setLocalMap, composer2, composition);
                    Integer hashValue = hash;
                    NodeSetter setKeyHash = ComposableTokens.setCompositeKeyHash;
                    StringResources.setNodeProperty(setKeyHash, composer2, hashValue);
                    StringResources.applyCompoundKey(composer2);
                    NodeSetter setModifier = ComposableTokens.setModifier;
                    StringResources.setNodeProperty(setModifier, composer2, materialized);
                    // A weight of 1 with fill true makes the column take the width left over by
                    // the box.
                    WeightSpec weight = new WeightSpec(1.0F, true);
                    MeasurePolicy measurePolicy2 = LayoutPolicies.columnMeasurePolicy(Alignments.top,
                            ComposableTokens.alignStart, composer2, 0);
                    int hashCode2 = Long.hashCode(composer2.compoundKeyHash);
                    LayoutNodeRef composition2 = composer2.currentCompositionLocalMap();
                    Modifier materialized2 = CalendarWidgetUtils.materialize(composer2, weight);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(layoutNode);
                    } else {
                        composer2.useNode();
                    }
                    StringResources.setNodeProperty(setMeasurePolicy, composer2, measurePolicy2);
                    StringResources.setNodeProperty(setLocalMap, composer2, composition2);
                    // applyKeyHash takes the place of the separate hash setter and compound-key
                    // calls used for the row.
                    ComposeRuntime.applyKeyHash(hashCode2, composer2, setKeyHash, composer2);
                    StringResources.setNodeProperty(setModifier, composer2, materialized2);
                    TextFormatter.textField(selectedColor, onNoteColor, StringResources.stringResource(2131820777, composer2),
                            ListUtils.paddingSymmetric(ColorUtils.applyFieldModifiers(composer2,
                                    SizeModifiers.fillMaxWidth(g, 1.0F)), 0.0F, 4.0F, 1),
                            null, false, 0, false, 0, 0, 7, null, null, composer2, 805502976, 6, 6608);
                    // The counter receives the current text length, so it updates on every change
                    // to selectedColor.
                    ScreenWidgets.charCounter(selectedColor.length(), null, composer2, 48, 4);
                    composer2.endGroup(true);
                    // The box's height matches counterHeight, and the clear button is centered in
                    // it.
                    Modifier counterBox = SizeModifiers.height(g, ScreenWidgets.counterHeight(composer2));
                    BoxPolicy boxPolicy = Identifiable.boxMeasurePolicy(ComposableTokens.alignCenter, false);
                    int hashCode3 = Long.hashCode(composer2.compoundKeyHash);
                    LayoutNodeRef composition3 = composer2.currentCompositionLocalMap();
                    Modifier materialized3 = CalendarWidgetUtils.materialize(composer2, counterBox);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(layoutNode);
                    } else {
                        composer2.useNode();
                    }
                    StringResources.setNodeProperty(setMeasurePolicy, composer2, boxPolicy);
                    StringResources.setNodeProperty(setLocalMap, composer2, composition3);
                    ComposeRuntime.applyKeyHash(hashCode3, composer2, setKeyHash, composer2);
                    StringResources.setNodeProperty(setModifier, composer2, materialized3);
                    CalendarWidgetUtils2.iconButton(onClear, SizeModifiers.size(g, 40.0F), false, null, null,
                            ImageLoader2.clearIcon, composer2, 1572912, 60);
                    composer2.endGroup(true);
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // After a 12-unit spacer, shows the status selector for uiState.status, honoring
            // formState.readOnly. Its change callback is a cached reference to the view model's
            // setStatus, rebuilt only when the view model instance changes.
            case 11: {
                EventForm uiState = (EventForm) load;
                EventEditUiState formState = (EventEditUiState) wheel;
                EventEditViewModel viewModel = (EventEditViewModel) gear;
                ScreenScope receiver2 = (ScreenScope) receiver;
                Composer composer2 = (Composer) composer;
                int changed = (Integer) $changed;
                receiver2.getClass();
                if (composer2.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    SpacerWidgets.spacer(composer2, SizeModifiers.height(g, 12.0F));
                    StatusValue label2 = uiState.status;
                    boolean readOnly = formState.readOnly;
                    boolean changedModel = composer2.changedInstance(viewModel);
                    Object anyMarker = composer2.rememberedValue();
                    if (changedModel || anyMarker == empty) {
                        anyMarker = new SingleArgReference(1, viewModel, EventEditViewModel.class, "setStatus",
                                "setStatus(Lde/sampledev/calendula/domain/EventStatus;)V", 0, (byte) 22);
                        composer2.updateRememberedValue(anyMarker);
                    }
                    ScreenWidgets.statusSelector(label2, readOnly, (ContentModifier) (ContentSlotAdapter) anyMarker,
                            composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // After a 12-unit spacer, shows the date and time fields for uiState with the Locale
            // held in onDateChange. The action is a DateTimeAction over uiState2, cached until
            // that holder changes.
            case 12: {
                EventForm uiState = (EventForm) load;
                Locale onDateChange = (Locale) wheel;
                MutableHolder uiState2 = (MutableHolder) gear;
                ScreenScope receiver2 = (ScreenScope) receiver;
                Composer composer2 = (Composer) composer;
                int changed = (Integer) $changed;
                receiver2.getClass();
                if (composer2.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    SpacerWidgets.spacer(composer2, SizeModifiers.height(g, 12.0F));
                    boolean changedState = composer2.changed(uiState2);
                    Object anyMarker = composer2.rememberedValue();
                    if (changedState || anyMarker == empty) {
                        anyMarker = new DateTimeAction(uiState2, (byte) 29);
                        composer2.updateRememberedValue(anyMarker);
                    }
                    ScreenWidgets.dateTimeFields(uiState, onDateChange, (ContentSlot) anyMarker, composer2, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // After a 12-unit spacer, shows the location field with a cached setLocation reference
            // and a ScrollAction over the receiver and onCalendarChange.
            case 13: {
                EventForm uiState = (EventForm) load;
                EventEditViewModel viewModel = (EventEditViewModel) wheel;
                ScrollController onCalendarChange = (ScrollController) gear;
                ScreenScope receiver2 = (ScreenScope) receiver;
                Composer composer2 = (Composer) composer;
                int changed = (Integer) $changed;
                receiver2.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer2.changed(receiver2) ? 4 : idx_unknown;
                }
                if (composer2.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    SpacerWidgets.spacer(composer2, SizeModifiers.height(g, 12.0F));
                    String location = uiState.location;
                    boolean flag2 = composer2.changedInstance(viewModel);
                    Object anyMarker = composer2.rememberedValue();
                    if (flag2 || anyMarker == empty) {
                        anyMarker = new SingleArgReference(1, viewModel, EventEditViewModel.class, "setLocation",
                                "setLocation(Ljava/lang/String;)V", 0, (byte) 24);
                        composer2.updateRememberedValue(anyMarker);
                    }
                    ContentModifier onTap = (ContentModifier) (ContentSlotAdapter) anyMarker;
                    // flag is true when the receiver bits equal 4, i.e. the receiver compared
                    // changed, so the ScrollAction is rebuilt for the new receiver.
                    boolean flag = (changed & 14) != 4 ? false : found;
                    boolean flag3 = composer2.changedInstance(onCalendarChange) | flag;
                    Object anyMarker2 = composer2.rememberedValue();
                    if (flag3 || anyMarker2 == empty) {
                        anyMarker2 = new ScrollAction(receiver2, onCalendarChange, (byte) 6);
                        composer2.updateRememberedValue(anyMarker2);
                    }
                    ScreenWidgets.locationField(location, onTap, (ContentSlot) anyMarker2, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // Shows reminder fields with cached remove callbacks and a dialog action. For all-day
            // events the reminders are passed through allDayReminders and the fixed-time reminders
            // are replaced with an empty list, so none are shown. ResourceHolder.options is read
            // into datePattern.
            case 14: {
                EventForm uiState = (EventForm) load;
                boolean allDay = uiState.allDay;
                EventEditViewModel viewModel = (EventEditViewModel) wheel;
                MutableHolder onRequestCustomReminder = (MutableHolder) gear;
                ScreenScope receiver2 = (ScreenScope) receiver;
                Composer composer2 = (Composer) composer;
                int changed = (Integer) $changed;
                receiver2.getClass();
                if (composer2.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    SpacerWidgets.spacer(composer2, SizeModifiers.height(g, 12.0F));
                    ReminderOptions datePattern = ResourceHolder.options;
                    List reminders = uiState.reminders;
                    // The filter applies only to the list handed to the widget; uiState.reminders
                    // itself is not reassigned.
                    if (allDay) {
                        reminders = Objects2.allDayReminders(reminders);
                    }
                    List fixedReminders = allDay ? Empty.INSTANCE : uiState.fixedReminders;
                    boolean flag = composer2.changedInstance(viewModel);
                    Object anyMarker = composer2.rememberedValue();
                    if (flag || anyMarker == empty) {
                        anyMarker = new SingleArgReference(1, viewModel, EventEditViewModel.class, "removeReminder",
                                "removeReminder(I)V", 0, (byte) 26);
                        composer2.updateRememberedValue(anyMarker);
                    }
                    ContentModifier onRemoveReminder = (ContentModifier) (ContentSlotAdapter) anyMarker;
                    boolean flag2 = composer2.changedInstance(viewModel);
                    Object anyMarker2 = composer2.rememberedValue();
                    if (flag2 || anyMarker2 == empty) {
                        anyMarker2 = new SingleArgReference(1, viewModel, EventEditViewModel.class,
                                "removeFixedReminder",
                                "removeFixedReminder(Lde/sampledev/calendula/domain/reminders/FixedTimeReminder;)V",
                                0, (byte) 27);
                        composer2.updateRememberedValue(anyMarker2);
                    }
                    ContentModifier onRemoveFixedReminder = (ContentModifier) (ContentSlotAdapter) anyMarker2;
                    boolean flag3 = composer2.changed(onRequestCustomReminder);
                    Object anyMarker3 = composer2.rememberedValue();
                    if (flag3 || anyMarker3 == empty) {
                        anyMarker3 = new ReminderDialogAction(onRequestCustomReminder, (byte) 0);
                        composer2.updateRememberedValue(anyMarker3);
                    }
                    ScreenWidgets.reminderFields(reminders, fixedReminders, onRemoveReminder, onRemoveFixedReminder,
                            (ContentSlot) anyMarker3, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // Shows an outlined remove button only while the loading holder is true; otherwise an
            // empty group. The button is enabled only when selectedUrl is non-null, and its action
            // pairs selectedUrl with onImageRemove, cached until either changes.
            case 15: {
                String selectedUrl = (String) load;
                ContentModifier onImageRemove = (ContentModifier) wheel;
                ValueHolder loading = (MutableHolder) gear;
                RowContentScope receiver2 = (RowContentScope) receiver;
                Composer composer2 = (Composer) composer;
                int changed = (Integer) $changed;
                receiver2.getClass();
                if (composer2.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    if ((Boolean) loading.getValue()) {
                        composer2.startReplaceGroup(-1620239307);
                        boolean hasUrl = selectedUrl != null;
                        boolean changedArgs = composer2.changed(selectedUrl) | composer2.changed(onImageRemove);
                        Object remembered = composer2.rememberedValue();
                        if (changedArgs || remembered == empty) {
                            remembered = new DeferredAction(selectedUrl, onImageRemove, (byte) 12);
                            composer2.updateRememberedValue(remembered);
                        }
                        PickerWidgets.outlinedButton((ContentSlot) remembered, null, hasUrl, null, null, null,
                                ImageLoader2.removeIcon, composer2, 805306368, 506);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(-1620043790);
                        composer2.endGroup(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // Wraps the recurrence content in an Alone-shaped section card. The modifier adds 16
            // on the second side through paddingEach, then paddingSymmetric with 16 and 0.
            case 16: {
                MutableHolder uiState = (MutableHolder) load;
                Locale strings = (Locale) wheel;
                LocaleInfo recurrenceText = (LocaleInfo) gear;
                AnimatedScope receiver2 = (AnimatedScope) receiver;
                Composer composer2 = (Composer) composer;
                int changed = (Integer) $changed;
                receiver2.getClass();
                if (composer2.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Modifier modifier = ListUtils.paddingSymmetric(
                            ListUtils.paddingEach(EmptyModifier2.INSTANCE, 0.0F, 16.0F, 0.0F, 0.0F, 13), 16.0F, 0.0F, 2);
                    ComposeLambdaWrapper successContent = LambdaFactory.composableLambda(2051658931,
                            new RecurrenceContent(uiState, strings, recurrenceText, (byte) 18), composer2);
                    ContextUtils.sectionCard(StatusType.Alone, modifier, null, null, 0L, false, successContent, composer2,
                            1572918, 60);
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
            // Kinds 17 to 25 are delegated to the private methods above, which cast first, second
            // and third themselves.
            case 17:
                return composeConfirmDialog(receiver, composer, $changed);
            case 18:
                return composeItemList(receiver, composer, $changed);
            case 19:
                return composeOptionalSection(receiver, composer, $changed);
            case 20:
                return composeBadge(receiver, composer, $changed);
            case 21:
                return composeTopBottomTexts(receiver, composer, $changed);
            case 22:
                return composeSettingsScreen(receiver, composer, $changed);
            case 23:
                return composeCalendarList(receiver, composer, $changed);
            case 24:
                return composeEnumButtons(receiver, composer, $changed);
            case 25:
                return handleDrag(receiver, composer, $changed);
            // Shows a title, groups the calendars through groupByAccount, and emits a header per
            // group followed by that group's calendars as 56-tall list items. Shapes are restarted
            // for each group. An item counts as subscribed when its id is not in hiddenIds, and
            // that value feeds both the toggle overlay and the cached click action.
            default: {
                List allCategories = (List) load;
                Set hiddenIds = (Set) wheel;
                ContentLambda4 visible = (ContentLambda4) gear;
                ScreenScope receiver2 = (ScreenScope) receiver;
                Composer composer2 = (Composer) composer;
                int changed = (Integer) $changed;
                receiver2.getClass();
                if (composer2.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    ScreenWidgets.sectionTitle(StringResources.stringResource(2131821501, composer2), null, null, 8.0F,
                            composer2, 3072, 6);
                    // groupByAccount returns a new list that is walked by position; each element
                    // is a DayGroup with a header title and its calendars.
                    ArrayList groups = ColumnWidgets.groupByAccount(allCategories);
                    int size = groups.size();
                    int position = 0;
                    while (position < size) {
                        Object element = groups.get(position);
                        position++;
                        DayGroup calendarEntry = (DayGroup) element;
                        String memo = ColumnWidgets.groupTitle(calendarEntry, composer2);
                        List session = calendarEntry.calendars;
                        ContextUtils.sectionHeader(memo, null, composer2, 0);
                        // Every group uses the same replace-group key. The group is closed after
                        // its items, so each header is followed by one group.
                        composer2.startReplaceGroup(1127640361);
                        Iterator iterator = session.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object value = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            CalendarEntry event = (CalendarEntry) value;
                            // hiddenIds is consulted once per item, and the result is used both
                            // for display and as a cache key below.
                            boolean subscribed = !hiddenIds.contains(event.id);
                            String title = ModifierSupport.displayName(event.label, composer2);
                            // index restarts for every group. A group of two gets (0, 2) and (1,
                            // 2) whatever the size of earlier groups.
                            StatusType color = ContextUtils.itemShape(index, session.size());
                            ComposeLambdaWrapper trailing = LambdaFactory.composableLambda(-152280990,
                                    new CalendarColorDot(event, (byte) 6), composer2);
                            ComposeLambdaWrapper overlay = LambdaFactory.composableLambda(-572399935,
                                    new CalendarToggleIcon((byte) 2, event, visible, subscribed), composer2);
                            // The action is rebuilt when the callback, the event instance or the
                            // subscribed state changes, so toggling visibility refreshes the
                            // captured value.
                            boolean changed2 = composer2.changed(visible) | composer2.changedInstance(event)
                                    | composer2.changedBoolean(subscribed);
                            Object update = composer2.rememberedValue();
                            if (changed2 || update == empty) {
                                update = new CalendarToggleAction((byte) 1, event, visible, subscribed);
                                composer2.updateRememberedValue(update);
                            }
                            ContextUtils.listItem(title, color, null, null, false, false, null, null, 56.0F, false,
                                    trailing, overlay, (ContentSlot) update, false, composer2, 100663296, 54, 25340);
                            index = nextIndex;
                        }
                        composer2.endGroup(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return INSTANCE;
            }
        }
    }

    /**
     * Casts the throwable to the unchecked type variable and throws it, so checked exceptions pass
     * through without being declared. The RuntimeException return type lets callers write throw
     * rethrow(t); the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
