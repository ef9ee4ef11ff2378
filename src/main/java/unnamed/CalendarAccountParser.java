/*
 * Builds a CalendarAccount from a JSON object of stored account settings. The three name fields
 * are required through requireString, and every other field is optional with a default when
 * absent: hidden and last_used false, notifications and in_daily_digest true, duration and alert
 * style null, fixed reminder FixedReminderDefault. Enum-valued fields are matched by exact
 * constant name, and unknown names are dropped rather than rejected. A wrongly typed event
 * duration or a non-string entry in hidden_in_views stops the parse through JsonSupport.fail. Both
 * reminder lists pass through cleanReminders.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class CalendarAccountParser {

    // Keeps only non-negative reminder offsets before normalizing the collection.
    public static final List cleanReminders(ArrayList list) {
        ArrayList filtered = new ArrayList<>();
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            if (((Number) item).intValue() >= 0) {
                filtered.add(item);
            }
        }
        return CollectionOps.toList(CollectionOps.toSet(CollectionOps.sorted(filtered)));
    }

    public static final CalendarAccount parseAccount(JsonObject data) {
        String accountName = ContentValuesReader.requireString(data, "account_name");
        String accountType = ContentValuesReader.requireString(data, "account_type");
        String displayName = ContentValuesReader.requireString(data, "display_name");
        String specialDates = ContentValuesReader.optString(data, "special_dates");
        CalendarKind calendarKind;
        // A special_dates name that matches no CalendarKind constant leaves the kind null instead
        // of failing the parse.
        if (specialDates != null) {
            EnumEntries kinds = CalendarKind.ENTRIES;
            EntryIterator kindIterator = new EntryIterator(kinds, (byte) 0);
            Object found = null;
            while (kindIterator.hasNext()) {
                Object next = kindIterator.next();
                if (PredicateOps.equal(((CalendarKind) next).name(), specialDates)) {
                    found = next;
                    break;
                }
            }
            calendarKind = (CalendarKind) found;
        } else {
            calendarKind = null;
        }
        AccountBase accountBase = new AccountBase(accountName, accountType, displayName, calendarKind);
        Boolean hiddenValue = ContentValuesReader.optBoolean(data, "hidden");
        boolean hidden = hiddenValue != null ? hiddenValue.booleanValue() : false;
        Boolean lastUsedValue = ContentValuesReader.optBoolean(data, "last_used");
        boolean lastUsed = lastUsedValue != null ? lastUsedValue.booleanValue() : false;
        // A present duration must be a JSON primitive whose content parses as an int. An object,
        // an array or a value such as 1.5 fails the parse, while an absent key leaves the duration
        // null.
        JsonElement durationNode = ContentValuesReader.optElement(data, "event_duration_minutes");
        Integer eventDuration;
        if (durationNode != null) {
            JsonPrimitive durationScalar = JsonSupport.asScalarOrNull(durationNode);
            if (durationScalar == null) {
                JsonSupport.fail("event_duration_minutes: expected an integer");
                throw null;
            }
            eventDuration = JsonElementKt.getIntOrNull(durationScalar);
            if (eventDuration == null) {
                JsonSupport.fail("event_duration_minutes: expected an integer");
                throw null;
            }
        } else {
            eventDuration = null;
        }
        ArrayList reminderValues = ContentValuesReader.optList(data, "reminders");
        // A missing list stays null, which differs from a present list that comes back empty after
        // cleaning.
        List reminders = reminderValues != null ? cleanReminders(reminderValues) : null;
        ArrayList allDayReminderValues = ContentValuesReader.optList(data, "all_day_reminders");
        List allDayReminders = allDayReminderValues != null ? cleanReminders(allDayReminderValues) : null;
        JsonArray hiddenViewsArray = ContentValuesReader.optArray(data, "hidden_in_views");
        Iterable hiddenViewNames;
        if (hiddenViewsArray != null) {
            ArrayList names = new ArrayList<>(ListSizing.sizeOrDefault(hiddenViewsArray, 10));
            hiddenViewNames = names;
            // Every element must be a JSON string; a single number or null element fails the whole
            // parse.
            for (JsonElement node : (List<JsonElement>) hiddenViewsArray) {
                JsonPrimitive scalar = node instanceof JsonPrimitive ? (JsonPrimitive) node : null;
                if (scalar != null && scalar.isString()) {
                    String name = scalar.getContent();
                    if (name != null) {
                        names.add(name);
                        continue;
                    }
                }
                JsonSupport.fail("hidden_in_views: expected strings");
                throw null;
            }
        } else {
            hiddenViewNames = null;
        }
        Iterable viewNames = hiddenViewNames == null ? EmptyItems.INSTANCE : hiddenViewNames;
        // Unknown view names are skipped, and the LinkedHashSet collapses repeats while keeping
        // first-seen order.
        LinkedHashSet hiddenInViews = new LinkedHashSet<>();
        for (String viewName : (Iterable<String>) viewNames) {
            EnumEntries views = PageKind.pageKinds;
            EntryIterator viewIterator = new EntryIterator(views, (byte) 0);
            Object match;
            do {
                if (!viewIterator.hasNext()) {
                    match = null;
                    break;
                }
                match = viewIterator.next();
            } while (!PredicateOps.equal(((PageKind) match).name(), viewName));
            PageKind view = (PageKind) match;
            if (view != null) {
                hiddenInViews.add(view);
            }
        }
        Boolean notificationsValue = ContentValuesReader.optBoolean(data, "notifications");
        boolean notifications = notificationsValue != null ? notificationsValue.booleanValue() : true;
        String alertStyleName = ContentValuesReader.optString(data, "alert_style");
        AlertStyle alertStyle;
        if (alertStyleName != null) {
            AlertStyle.Companion.getClass();
            alertStyle = AlertStyle.fromName(alertStyleName);
            // Notification is treated like an unknown name and stored as null, so the account
            // keeps only the other styles.
            if (alertStyle == null || alertStyle == AlertStyle.Notification) {
                alertStyle = null;
            }
        } else {
            alertStyle = null;
        }
        String fixedTime = ContentValuesReader.optString(data, "fixed_time_reminder");
        FixedReminder fixedReminder = FixedReminderDefault.INSTANCE;
        // "off" selects FixedReminderOff. Any other text is parsed as a time, and text that does
        // not parse keeps the default rather than failing.
        if (fixedTime != null) {
            if (fixedTime.equals("off")) {
                fixedReminder = FixedReminderOff.INSTANCE;
            } else {
                FixedTimeReminder reminderTime = FixedTimeReminder.parse(fixedTime);
                if (reminderTime != null) {
                    fixedReminder = new FixedReminderAt(reminderTime);
                }
            }
        }
        Boolean dailyDigestValue = ContentValuesReader.optBoolean(data, "in_daily_digest");
        boolean inDailyDigest = dailyDigestValue != null ? dailyDigestValue.booleanValue() : true;
        // auto_backup has no default and stays null when absent.
        Boolean autoBackup = ContentValuesReader.optBoolean(data, "auto_backup");
        return new CalendarAccount(accountBase, hidden, lastUsed, eventDuration, reminders, allDayReminders, hiddenInViews, notifications, alertStyle, fixedReminder, inDailyDigest, autoBackup);
    }
}
