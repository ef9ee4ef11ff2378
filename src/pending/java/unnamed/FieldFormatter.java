/*
 * One UnitCallback whose invoke maps a single input to a single output, with the mapping fixed by
 * the variant byte given at construction. Variants 0 to 15 serialise or normalise values: they
 * join fields or filtered map entries into delimited strings, clamp integers, reduce enums and
 * tags to strings, and parse a comma-separated string into tags. Variant 16 and above take a
 * PreferenceBag and either delegate to CalendarWidgetUtils2 or read AppSettings keys through
 * AppHelpers.invokeAccessor and pack the results into a state object. Variant 15 formats each tag
 * by building a variant-7 instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FieldFormatter implements UnitCallback {
    public final byte variant;

    public FieldFormatter(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                EventInfo eventInfo = (EventInfo) obj;
                if (eventInfo == null) {
                    return null;
                }
                // Null input gives null. Otherwise the id, name, label and detail are joined with
                // the U+001F unit separator control character.
                List listOf = ListUtils.asList(new String[]{String.valueOf(eventInfo.id), eventInfo.name, eventInfo.label, eventInfo.detail});
                return CollectionOps.joinToString(listOf, "\u001f", null, null, null, 62);
            case 1:
                // Bounds here are 1 and 1440, while variants 9 and 13 use 0 and 1439.
                return Ranges.clamp((Integer) obj, 1, 1440);
            case 2:
                Map map2 = (Map) obj;
                map2.getClass();
                ArrayList arrayList2 = new ArrayList();
                // Entries whose value is AlertMode.Notification are dropped by identity. The rest
                // pass through NotificationFilter, and EntryFormatter renders each one before they
                // are joined with ';'.
                for (Object item : map2.entrySet()) {
                    if (((Map.Entry) item).getValue() != AlertMode.Notification) {
                        arrayList2.add(item);
                    }
                }
                return CollectionOps.joinToString(CollectionOps.filter(arrayList2, new NotificationFilter((byte) 25)), ";", null, null, new EntryFormatter((byte) 28), 30);
            case 3:
                Map map3 = (Map) obj;
                map3.getClass();
                // Unlike variants 4, 8 and 12, this never returns null. When no entry survives, it
                // returns whatever joinToString gives for an empty input.
                return CollectionOps.joinToString(CollectionOps.filter((Iterable) map3.entrySet(), new EntryFilter((byte) 0)), ";", null, null, new ValueMapper((byte) 6), 30);
            case 4:
                Map map4 = (Map) obj;
                map4.getClass();
                ArrayList arrayList4 = new ArrayList();
                for (Object item : map4.entrySet()) {
                    // Each value must be a Collection or the cast throws. Entries holding an empty
                    // collection are skipped before EntryFilter runs.
                    if (!((Collection) ((Map.Entry) item).getValue()).isEmpty()) {
                        arrayList4.add(item);
                    }
                }
                String joinToString = CollectionOps.joinToString(CollectionOps.filter(arrayList4, new EntryFilter((byte) 2)), ";", null, null, new ValueMapper((byte) 5), 30);
                // Turns an empty result into null, so callers never get an empty string from this
                // variant.
                return joinToString.length() == 0 ? null : joinToString;
            case 5:
                // Variants 5, 6 and 7 each reduce one value to a single string. Variant 7 is also
                // the per-tag formatter that variant 15 uses.
                return ((CalendarVisibility) obj).name();
            case 6:
                return ((CalendarItemKind) obj).name();
            case 7:
                return ((Tag) obj).key();
            case 8:
                Map map8 = (Map) obj;
                map8.getClass();
                // An empty map short-circuits to null without running the filter. A non-empty map
                // whose entries are all filtered out still goes through joinToString.
                return !map8.isEmpty() ? CollectionOps.joinToString(CollectionOps.filter((Iterable) map8.entrySet(), new EntryFilter((byte) 4)), ";", null, null, new ValueMapper((byte) 1), 30) : null;
            case 9:
                return Ranges.clamp((Integer) obj, 0, 1439);
            case 10:
                int intValue = ((Number) obj).intValue();
                // Sets a floor of 1 with no upper bound: 0 or -5 become 1, and 7 stays 7.
                return intValue < 1 ? 1 : Integer.valueOf(intValue);
            case 11:
                Tag optionalTag = (Tag) obj;
                // Same as variant 7, except that null input returns null instead of throwing.
                if (optionalTag == null) {
                    return null;
                }
                return optionalTag.key();
            case 12:
                Map map12 = (Map) obj;
                map12.getClass();
                return !map12.isEmpty() ? CollectionOps.joinToString(CollectionOps.filter((Iterable) map12.entrySet(), new EntryFilter((byte) 1)), ";", null, null, new ValueMapper((byte) 7), 30) : null;
            case 13:
                return Ranges.clamp((Integer) obj, 0, 1439);
            case 14:
                String str = (String) obj;
                List split = null;
                if (str != null) {
                    split = StringOps.split(str, new String[]{","}, 6);
                }
                // A null string falls back to BlankList.INSTANCE. Each piece is then passed to
                // TagParser.parse, and pieces that parse to null are dropped.
                if (split == null) {
                    split = BlankList.INSTANCE;
                }
                ArrayList arrayList = new ArrayList();
                Iterator it = split.iterator();
                while (it.hasNext()) {
                    Tag tag = TagParser.parse((String) it.next());
                    if (tag != null) {
                        arrayList.add(tag);
                    }
                }
                // Collecting into a set keeps a tag that is listed twice only once, as far as Tag
                // equality allows.
                return CollectionOps.toSet(CollectionOps.toList(arrayList));
            case 15:
                List tags = (List) obj;
                tags.getClass();
                // Writes at most the first 12 tags, rendered by variant 7 and joined with ','.
                // This is the same separator that variant 14 splits on.
                return CollectionOps.joinToString(CollectionOps.take(tags, 12), ",", null, null, new FieldFormatter((byte) 7), 30);
            case 16: {
                // Each preference variant calls getClass() first, so a null bag throws
                // NullPointerException before any read.
                PreferenceBag prefs = (PreferenceBag) obj;
                prefs.getClass();
                return CalendarWidgetUtils2.readWeekSettings(prefs);
            }
            case 17: {
                PreferenceBag prefs = (PreferenceBag) obj;
                prefs.getClass();
                // Copies the values of the same loadLongSettings result that the default branch
                // returns whole.
                return CollectionOps.copyToList((Iterable) CalendarWidgetUtils2.loadLongSettings(prefs).values());
            }
            case 18: {
                PreferenceBag prefs = (PreferenceBag) obj;
                prefs.getClass();
                return CalendarWidgetUtils2.loadStringSettings(prefs);
            }
            case 19: {
                PreferenceBag prefs = (PreferenceBag) obj;
                prefs.getClass();
                long lastRun = ((Number) AppHelpers.invokeAccessor(prefs, AppSettings.specialDatesLastRun)).longValue();
                StalledReason stalledReason = (StalledReason) AppHelpers.invokeAccessor(prefs, AppSettings.specialDatesStalledReason);
                return new SpecialDatesState(lastRun, stalledReason);
            }
            case 20: {
                PreferenceBag prefs = (PreferenceBag) obj;
                prefs.getClass();
                Map map = AppSettings.onboardingDoneFlags;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Keeps the onboarding entries whose flag reads true, in the source map's order
                // because LinkedHashMap keeps insertion order. A flag that reads null throws
                // NullPointerException when it is unboxed in the if.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if ((Boolean) AppHelpers.invokeAccessor(prefs, (SettingKey) entry.getValue())) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                Set keys = linkedHashMap.keySet();
                boolean armed = (Boolean) AppHelpers.invokeAccessor(prefs, AppSettings.onboardingWizardArmed);
                return new EnabledKeys(keys, armed);
            }
            case 21: {
                PreferenceBag prefs = (PreferenceBag) obj;
                prefs.getClass();
                Object defaultReminder = AppHelpers.invokeAccessor(prefs, AppSettings.defaultFixedTimeReminder);
                // Merges three sources with SetOps.plus: the default reminder, if non-null; every
                // reminder in every per-calendar collection, flattened; and the recent reminders.
                return SetOps.plus(SetOps.plus(defaultReminder != null ? SingletonSets.of(defaultReminder) : BlankSet.INSTANCE,
                        CollectionOps.flatten((Iterable) ((Map) AppHelpers.invokeAccessor(prefs, AppSettings.perCalendarFixedTimeReminder)).values())),
                        (Iterable) AppHelpers.invokeAccessor(prefs, AppSettings.recentFixedTimeReminders));
            }
            case 22: {
                PreferenceBag prefs = (PreferenceBag) obj;
                prefs.getClass();
                return CalendarWidgetUtils2.readSettings(prefs);
            }
            case 23: {
                PreferenceBag prefs = (PreferenceBag) obj;
                prefs.getClass();
                TextPattern separator = CalendarWidgetUtils2.EQUALS_SEPARATOR;
                long lastRun = ((Number) AppHelpers.invokeAccessor(prefs, AppSettings.autoBackupLastRun)).longValue();
                boolean lastSuccess = (Boolean) AppHelpers.invokeAccessor(prefs, AppSettings.autoBackupLastSuccess);
                int failures = ((Number) AppHelpers.invokeAccessor(prefs, AppSettings.autoBackupFailures)).intValue();
                // AutoBackupStatus takes the failure count first, then the last-run value, then
                // the success flag.
                return new AutoBackupStatus(failures, lastRun, lastSuccess);
            }
            case 24: {
                PreferenceBag prefs = (PreferenceBag) obj;
                prefs.getClass();
                Set included = (Set) AppHelpers.invokeAccessor(prefs, AppSettings.autoBackupIncludedCalendars);
                Set excluded = (Set) AppHelpers.invokeAccessor(prefs, AppSettings.autoBackupExcludedCalendars);
                return new BackupCalendars(included, excluded);
            }
            case 25: {
                PreferenceBag prefs = (PreferenceBag) obj;
                prefs.getClass();
                TextPattern separator = CalendarWidgetUtils2.EQUALS_SEPARATOR;
                Boolean combined = (Boolean) AppHelpers.invokeAccessor(prefs, AppSettings.autoBackupCombined);
                // A null stored value falls back to defaultCombined(prefs), and the primitive
                // result is boxed back to Boolean.
                return combined != null ? combined.booleanValue() : CalendarWidgetUtils2.defaultCombined(prefs);
            }
            case 26: {
                PreferenceBag prefs = (PreferenceBag) obj;
                prefs.getClass();
                return CalendarWidgetUtils2.readAutoBackupEnabled(prefs);
            }
            case 27: {
                PreferenceBag prefs = (PreferenceBag) obj;
                prefs.getClass();
                Object onChange = AppHelpers.invokeAccessor(prefs, AppSettings.autoBackupOnChange);
                Boolean enabled = CalendarWidgetUtils2.readAutoBackupEnabled(prefs);
                // Pairs the raw on-change setting with the enabled flag, which is computed the
                // same way as in variant 26.
                return new StopMatch(onChange, enabled);
            }
            case 28: {
                PreferenceBag prefs = (PreferenceBag) obj;
                prefs.getClass();
                return CalendarWidgetUtils2.readExtraSettings(prefs);
            }
            default: {
                PreferenceBag prefs = (PreferenceBag) obj;
                prefs.getClass();
                // Any other variant, including bytes above 28 and negative ones, returns the
                // loadLongSettings result itself.
                return CalendarWidgetUtils2.loadLongSettings(prefs);
            }
        }
    }
}
