/*
 * One class stands for five six-argument suspend lambdas, selected by kind. d takes five inputs
 * plus a continuation, builds a fresh instance of the same kind, stores the inputs in five shared
 * Object fields and runs s with l34.a. s casts the fields back according to kind and builds the
 * result. Kind 0 builds an event editor state from form inputs and calendar choices, 1
 * ExtraSettings, 2 a merged SettingsUiState, 3 MappingSettings, and any other kind
 * DisplaySettings. The field names do not describe their content in every kind; d fixes which
 * field holds what.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SuspendLambdaDispatch extends ip3 implements ja1 {
    /**
     * The five slots are shared by all kinds. For example, kind 1 puts the DetailSetting in config
     * and the list in items, while kind 2 puts ListSettings in config and MappingSettings in
     * items.
     */
    public Object config;
    public Object extras;
    public Object filters;
    public Object items;
    public Object state;
    /**
     * Kinds 0 to 3 have their own cases. Any other value takes the default branch, which builds
     * its copy with kind 4.
     */
    public final int kind;

    public SuspendLambdaDispatch(int kind, nc0 completion) {
        // The 6 passed to the superclass matches the six parameters of d.
        super(6, completion);
        this.kind = kind;
    }

    /**
     * Each call fills a new instance rather than this one, so inputs from one call never leak into
     * another. p5 is always the continuation.
     */
    @Override
    public final Object d(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        switch (this.kind) {
            case 0:
                LocalInputs state = (LocalInputs) p0;
                CalendarChoices config = (CalendarChoices) p1;
                List items = (List) p2;
                List filters = (List) p3;
                List extras = (List) p4;
                SuspendLambdaDispatch suspendLambdaDispatch = new SuspendLambdaDispatch(0, (nc0) p5);
                suspendLambdaDispatch.state = state;
                suspendLambdaDispatch.config = config;
                suspendLambdaDispatch.items = items;
                suspendLambdaDispatch.filters = filters;
                suspendLambdaDispatch.extras = extras;
                return suspendLambdaDispatch.s(l34.a);
            case 1:
                SelectionSetting state2 = (SelectionSetting) p0;
                List list = (List) p1;
                DetailSetting config2 = (DetailSetting) p2;
                o94 size = (o94) p3;
                SignInProvider provider = (SignInProvider) p4;
                SuspendLambdaDispatch suspendLambdaDispatch2 = new SuspendLambdaDispatch(1, (nc0) p5);
                suspendLambdaDispatch2.state = state2;
                suspendLambdaDispatch2.items = list;
                suspendLambdaDispatch2.config = config2;
                suspendLambdaDispatch2.filters = size;
                suspendLambdaDispatch2.extras = provider;
                return suspendLambdaDispatch2.s(l34.a);
            case 2:
                SettingsUiState settingsUiState = (SettingsUiState) p0;
                ListSettings lists = (ListSettings) p1;
                MappingSettings mappings = (MappingSettings) p2;
                DisplaySettings display = (DisplaySettings) p3;
                MiscSettings miscSettings = (MiscSettings) p4;
                SuspendLambdaDispatch suspendLambdaDispatch3 = new SuspendLambdaDispatch(2, (nc0) p5);
                suspendLambdaDispatch3.state = settingsUiState;
                suspendLambdaDispatch3.config = lists;
                suspendLambdaDispatch3.items = mappings;
                suspendLambdaDispatch3.filters = display;
                suspendLambdaDispatch3.extras = miscSettings;
                return suspendLambdaDispatch3.s(l34.a);
            case 3:
                Map map = (Map) p0;
                Map map2 = (Map) p1;
                List list2 = (List) p2;
                Set set = (Set) p3;
                MappingSummary summary = (MappingSummary) p4;
                SuspendLambdaDispatch suspendLambdaDispatch4 = new SuspendLambdaDispatch(3, (nc0) p5);
                suspendLambdaDispatch4.state = map;
                suspendLambdaDispatch4.config = map2;
                suspendLambdaDispatch4.items = list2;
                suspendLambdaDispatch4.filters = (Set) set;
                suspendLambdaDispatch4.extras = summary;
                return suspendLambdaDispatch4.s(l34.a);
            default:
                PageKind pageKind = (PageKind) p0;
                ActionSetting firstAction = (ActionSetting) p1;
                ActionSetting secondAction = (ActionSetting) p2;
                vv3 density = (vv3) p3;
                DisplayFlags flags = (DisplayFlags) p4;
                SuspendLambdaDispatch suspendLambdaDispatch5 = new SuspendLambdaDispatch(4, (nc0) p5);
                // In this kind, filters carries the vv3 and extras carries the DisplayFlags, which
                // s unpacks.
                suspendLambdaDispatch5.state = pageKind;
                suspendLambdaDispatch5.config = firstAction;
                suspendLambdaDispatch5.items = secondAction;
                suspendLambdaDispatch5.filters = density;
                suspendLambdaDispatch5.extras = flags;
                return suspendLambdaDispatch5.s(l34.a);
        }
    }

    @Override
    public final Object s(Object result) {
        switch (this.kind) {
            case 0: {
                LocalInputs inputs = (LocalInputs) this.state;
                CalendarChoices choices = (CalendarChoices) this.config;
                List items = (List) this.items;
                Iterable allCalendars = (List) this.filters;
                List extras = (List) this.extras;
                // h52.O is applied to the incoming result before any work, in every kind.
                h52.O(result);
                EventUpdate form = inputs.form;
                EditTarget editTarget = inputs.editTarget;
                Object added = null;
                // Without a form nothing is built, and control falls to the final return with
                // added still null, so the result is null.
                if (form != null) {
                    Long calendarId = form.calendarId;
                    if (calendarId == null) {
                        // keep the default calendar only while it is listed, else take the first listed one
                        calendarId = choices.defaultCalendarId;
                        List listed = choices.calendars;
                        found: {
                            missing: {
                                // The labelled blocks decide whether the default id survives. A
                                // match in the list breaks to found and keeps the id. An exhausted
                                // iterator, an empty list or a null default ends in calendarId =
                                // null. Example: a default of 7 is kept when a listed calendar has
                                // id 7; otherwise the id comes from r50.r0 of the list, and stays
                                // null when that gives null.
                                if (calendarId != null) {
                                    long defaultId = calendarId.longValue();
                                    if (listed == null || !listed.isEmpty()) {
                                        Iterator iterator = listed.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break missing;
                                            }
                                        } while (((CalendarInfo) iterator.next()).id != defaultId);
                                        break found;
                                    }
                                }
                            }
                            calendarId = null;
                        }
                        if (calendarId == null) {
                            CalendarInfo first = (CalendarInfo) r50.r0(listed);
                            if (first != null) {
                                long firstId = first.id;
                                calendarId = new Long(firstId);
                            } else {
                                calendarId = null;
                            }
                        }
                    }
                    // Only calendarId is taken from this step. Every later step reads updated
                    // rather than form.
                    EventUpdate updated = EventUpdate.copy(form, calendarId, null, false, null, null, null, null, null, null,
                            null, null, null, null, null, null, 32766);
                    // selected is the first entry of allCalendars (the filters input) whose id
                    // equals calendarId. A null calendarId never matches, so selected ends up
                    // null.
                    Iterator iterator = allCalendars.iterator();
                    Object match;
                    long matchId;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                        matchId = ((CalendarInfo) match).id;
                    } while (calendarId == null || matchId != calendarId.longValue());
                    CalendarInfo selected = (CalendarInfo) match;
                    // movable holds only when editing an existing target and a selected calendar
                    // exists that is itself movable.
                    boolean movable = editTarget != null && selected != null && selected.movable;
                    // a selectable calendar that is not listed yet gets appended to the list
                    listedAlready: {
                        if (selected != null && selected.selectable) {
                            List current = choices.calendars;
                            notListed: {
                                if (current == null || !current.isEmpty()) {
                                    Iterator iterator1 = current.iterator();
                                    do {
                                        if (!iterator1.hasNext()) {
                                            break notListed;
                                        }
                                    } while (((CalendarInfo) iterator1.next()).id != selected.id);
                                    break listedAlready;
                                }
                            }
                            added = selected;
                        }
                    }
                    List calendars = added != null ? r50.A0(choices.calendars, added) : choices.calendars;
                    Set hideable = r50.L0(EventField.hideable);
                    boolean allDay = updated.allDay;
                    rv0 empty = rv0.f;
                    // optional is kb3.q0 of the hideable fields and, for an all-day event, a set
                    // holding just Timezone; otherwise the second argument is the empty set.
                    Set optional = kb3.q0(hideable, (Iterable) (allDay ? r82.c0(EventField.Timezone) : empty));
                    Iterable wanted = kb3.r0(choices.visibleFields, (Iterable) inputs.revealed);
                    Iterable optionalFields = (Iterable) optional;
                    // optional is made into a Collection when it is not one already, so the
                    // contains test in the loop below can run repeatedly.
                    Collection optionalCollection = optionalFields instanceof Collection ? (Collection) optionalFields
                            : r50.I0(optionalFields);
                    // shown keeps the order of wanted but drops anything not in optional, and the
                    // LinkedHashSet collapses repeats. Example: wanted A, B, A with only A
                    // optional gives {A}.
                    LinkedHashSet shown = new LinkedHashSet<>();
                    for (Object field : wanted) {
                        if (optionalCollection.contains(field)) {
                            shown.add(field);
                        }
                    }
                    // Problems are computed only when showProblems is set; otherwise the empty set
                    // is passed. The flag after editorSetting is true only when editing and l3.q
                    // of the new and original schedules returns false.
                    return new EventEditorState(updated, calendars,
                            inputs.showProblems ? CalendarRepository.problems(updated) : empty, inputs.saveState, shown,
                            r50.C0((Iterable) kb3.q0(optional, shown)), extras, editTarget != null, movable,
                            choices.editorSetting,
                            editTarget != null && !l3.q(updated.schedule, editTarget.original.form.schedule), items,
                            choices.editorOptions);
                }
                // Reached only when form is null; added was never set, so null is returned.
                return added;
            }
            case 1:
                h52.O(result);
                // The fields go back in the order d received them: selection, list, detail, the
                // o94 value and the provider.
                return new ExtraSettings((SelectionSetting) this.state, (List) this.items, (DetailSetting) this.config, (o94) this.filters, (SignInProvider) this.extras);
            case 2: {
                // Appearance, three flags, scale and selectedItems come from the previous state;
                // every other argument comes from the four new settings objects. The constructor's
                // parameter order mixes these sources, so an edit must follow SettingsUiState's
                // own parameter order exactly.
                SettingsUiState previous = (SettingsUiState) this.state;
                ListSettings lists = (ListSettings) this.config;
                MappingSettings mappings = (MappingSettings) this.items;
                DisplaySettings display = (DisplaySettings) this.filters;
                MiscSettings miscSettings = (MiscSettings) this.extras;
                h52.O(result);
                PageKind pageKind = display.pageKind;
                ActionSetting firstAction = display.firstAction;
                ActionSetting secondAction = display.secondAction;
                vv3 density = display.density;
                boolean displayFirst = display.firstFlag;
                boolean displaySecond = display.secondFlag;
                boolean displayThird = display.thirdFlag;
                boolean displayFourth = display.fourthFlag;
                boolean displayFifth = display.fifthFlag;
                boolean displaySixth = display.sixthFlag;
                boolean miscFirst = miscSettings.firstFlag;
                boolean miscSecond = miscSettings.secondFlag;
                OptionSetting option = miscSettings.option;
                boolean miscThird = miscSettings.thirdFlag;
                ExtraSettings extra = miscSettings.extra;
                SelectionSetting selection = extra.selection;
                List entries = extra.entries;
                DetailSetting detail = extra.detail;
                o94 size = extra.size;
                SignInProvider provider = extra.provider;
                boolean listFlag = lists.flag;
                List firstList = lists.firstList;
                List secondList = lists.secondList;
                int firstCount = lists.firstCount;
                int secondCount = lists.secondCount;
                Map firstMap = mappings.firstMap;
                Map secondMap = mappings.secondMap;
                List mappedItems = mappings.items;
                Set mappedSelection = mappings.selection;
                MappingSummary summary = mappings.summary;
                int summaryCount = summary.count;
                Map summaryValues = summary.values;
                AppearanceSetting appearance = previous.appearance;
                boolean previousFirst = previous.firstFlag;
                boolean previousSecond = previous.secondFlag;
                ScaleSetting scale = previous.scale;
                Set selectedItems = previous.selectedItems;
                boolean previousThird = previous.thirdFlag;
                return new SettingsUiState(appearance, previousFirst, previousSecond, displayFourth, scale, density,
                        displayFirst, option, miscThird, displaySecond, displayFifth, displaySixth, firstAction,
                        secondAction, displayThird, miscFirst, size, pageKind, selection, detail, provider, entries,
                        selectedItems, miscSecond, summaryCount, summaryValues, previousThird, firstList, secondList,
                        firstCount, secondCount, firstMap, secondMap, mappedItems, listFlag, mappedSelection);
            }
            case 3:
                h52.O(result);
                return new MappingSettings((Map) this.state, (Map) this.config, (List) this.items, (Set) this.filters, (MappingSummary) this.extras);
            default:
                h52.O(result);
                DisplayFlags flags = (DisplayFlags) this.extras;
                // The six DisplayFlags booleans are passed in order, first to sixth, after the
                // four stored values.
                return new DisplaySettings((PageKind) this.state, (ActionSetting) this.config, (ActionSetting) this.items, (vv3) this.filters, flags.firstFlag, flags.secondFlag, flags.thirdFlag, flags.fourthFlag, flags.fifthFlag, flags.sixthFlag);
        }
    }
}
