// Stands in for Android's calendar provider (content://com.android.calendar, android.provider.CalendarContract),
// which Robolectric does not have: Calendars, Events (joined with their calendar's columns as the real
// provider serves them), exception rows (Events.CONTENT_EXCEPTION_URI), Instances (when / whenbyday /
// search / searchbyday, expanded from each event's DTSTART, DURATION/DTEND, RRULE, RDATE, EXRULE, EXDATE,
// all-day events in UTC, exceptions via ORIGINAL_ID/ORIGINAL_INSTANCE_TIME), Reminders, Attendees,
// CalendarAlerts, Colors and ExtendedProperties, in an SQLite database. Registered by the tests and the
// start command: Robolectric.setupContentProvider(CalendarProviderStub.class, "com.android.calendar").
package de.pelrelor.calendula.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalendarProviderStub extends ContentProvider {
    public static final String AUTHORITY = "com.android.calendar";

    private static final int CALENDARS = 1, CALENDAR_ID = 2, EVENTS = 3, EVENT_ID = 4, EXCEPTION = 5,
            EXCEPTION_ID = 6, INSTANCES = 7, INSTANCES_BY_DAY = 8, INSTANCES_SEARCH = 9,
            INSTANCES_SEARCH_BY_DAY = 10, REMINDERS = 11, REMINDER_ID = 12, ATTENDEES = 13, ATTENDEE_ID = 14,
            ALERTS = 15, ALERT_ID = 16, ALERTS_BY_INSTANCE = 17, COLORS = 18, COLOR_ID = 19, EXTPROPS = 20,
            EXTPROP_ID = 21, EVENT_DAYS = 22;

    /**
     * Paths that the real provider serves, such as event_entities and calendar_entities, match
     * nothing here, so query, insert, update and delete on them throw IllegalArgumentException.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "calendars", CALENDARS);
        MATCHER.addURI(AUTHORITY, "calendars/#", CALENDAR_ID);
        MATCHER.addURI(AUTHORITY, "events", EVENTS);
        MATCHER.addURI(AUTHORITY, "events/#", EVENT_ID);
        MATCHER.addURI(AUTHORITY, "exception/#", EXCEPTION);
        MATCHER.addURI(AUTHORITY, "exception/#/#", EXCEPTION_ID);
        MATCHER.addURI(AUTHORITY, "instances/when/*/*", INSTANCES);
        MATCHER.addURI(AUTHORITY, "instances/whenbyday/*/*", INSTANCES_BY_DAY);
        MATCHER.addURI(AUTHORITY, "instances/search/*/*/*", INSTANCES_SEARCH);
        MATCHER.addURI(AUTHORITY, "instances/searchbyday/*/*/*", INSTANCES_SEARCH_BY_DAY);
        MATCHER.addURI(AUTHORITY, "instances/groupbyday/*/*", EVENT_DAYS);
        MATCHER.addURI(AUTHORITY, "reminders", REMINDERS);
        MATCHER.addURI(AUTHORITY, "reminders/#", REMINDER_ID);
        MATCHER.addURI(AUTHORITY, "attendees", ATTENDEES);
        MATCHER.addURI(AUTHORITY, "attendees/#", ATTENDEE_ID);
        MATCHER.addURI(AUTHORITY, "calendar_alerts", ALERTS);
        MATCHER.addURI(AUTHORITY, "calendar_alerts/#", ALERT_ID);
        MATCHER.addURI(AUTHORITY, "calendar_alerts/by_instance", ALERTS_BY_INSTANCE);
        MATCHER.addURI(AUTHORITY, "colors", COLORS);
        MATCHER.addURI(AUTHORITY, "colors/#", COLOR_ID);
        MATCHER.addURI(AUTHORITY, "extendedproperties", EXTPROPS);
        MATCHER.addURI(AUTHORITY, "extendedproperties/#", EXTPROP_ID);
    }

    /** Calendars columns (besides _id). */
    static final String[] CALENDAR_COLS = {"account_name", "account_type", "_sync_id", "dirty", "mutators",
            "name", "calendar_displayName", "calendar_color", "calendar_color_index", "calendar_access_level",
            "visible", "sync_events", "calendar_location", "calendar_timezone", "ownerAccount", "isPrimary",
            "canOrganizerRespond", "canModifyTimeZone", "canPartiallyUpdate", "maxReminders", "allowedReminders",
            "allowedAvailability", "allowedAttendeeTypes", "deleted", "cal_sync1", "cal_sync2", "cal_sync3",
            "cal_sync4", "cal_sync5", "cal_sync6", "cal_sync7", "cal_sync8", "cal_sync9", "cal_sync10"};
    private static final String CALENDAR_TYPES = "account_name TEXT, account_type TEXT, _sync_id TEXT, "
            + "dirty INTEGER DEFAULT 0, mutators TEXT, name TEXT, calendar_displayName TEXT, calendar_color INTEGER, "
            + "calendar_color_index TEXT, calendar_access_level INTEGER DEFAULT 700, visible INTEGER NOT NULL DEFAULT 1, "
            + "sync_events INTEGER NOT NULL DEFAULT 1, calendar_location TEXT, calendar_timezone TEXT, ownerAccount TEXT, "
            + "isPrimary INTEGER, canOrganizerRespond INTEGER NOT NULL DEFAULT 1, canModifyTimeZone INTEGER DEFAULT 1, "
            + "canPartiallyUpdate INTEGER DEFAULT 0, maxReminders INTEGER DEFAULT 5, allowedReminders TEXT DEFAULT '0,1,2', "
            + "allowedAvailability TEXT DEFAULT '0,1', allowedAttendeeTypes TEXT DEFAULT '0,1,2', deleted INTEGER NOT NULL DEFAULT 0, "
            + "cal_sync1 TEXT, cal_sync2 TEXT, cal_sync3 TEXT, cal_sync4 TEXT, cal_sync5 TEXT, cal_sync6 TEXT, "
            + "cal_sync7 TEXT, cal_sync8 TEXT, cal_sync9 TEXT, cal_sync10 TEXT";

    /** Events columns (besides _id). */
    static final String[] EVENT_COLS = {"calendar_id", "_sync_id", "dirty", "mutators", "lastSynced", "title",
            "eventLocation", "description", "eventColor", "eventColor_index", "eventStatus", "selfAttendeeStatus",
            "dtstart", "dtend", "eventTimezone", "eventEndTimezone", "duration", "allDay", "accessLevel",
            "availability", "hasAlarm", "hasExtendedProperties", "rrule", "rdate", "exrule", "exdate", "original_id",
            "original_sync_id", "originalInstanceTime", "originalAllDay", "lastDate", "hasAttendeeData",
            "guestsCanModify", "guestsCanInviteOthers", "guestsCanSeeGuests", "organizer", "isOrganizer",
            "customAppPackage", "customAppUri", "uid2445", "deleted", "sync_data1", "sync_data2", "sync_data3",
            "sync_data4", "sync_data5", "sync_data6", "sync_data7", "sync_data8", "sync_data9", "sync_data10"};
    private static final String EVENT_TYPES = "calendar_id INTEGER NOT NULL, _sync_id TEXT, dirty INTEGER DEFAULT 0, "
            + "mutators TEXT, lastSynced INTEGER DEFAULT 0, title TEXT, eventLocation TEXT, description TEXT, "
            + "eventColor INTEGER, eventColor_index TEXT, eventStatus INTEGER, selfAttendeeStatus INTEGER NOT NULL DEFAULT 0, "
            + "dtstart INTEGER, dtend INTEGER, eventTimezone TEXT, eventEndTimezone TEXT, duration TEXT, "
            + "allDay INTEGER NOT NULL DEFAULT 0, accessLevel INTEGER NOT NULL DEFAULT 0, availability INTEGER NOT NULL DEFAULT 0, "
            + "hasAlarm INTEGER NOT NULL DEFAULT 0, hasExtendedProperties INTEGER NOT NULL DEFAULT 0, rrule TEXT, rdate TEXT, "
            + "exrule TEXT, exdate TEXT, original_id INTEGER, original_sync_id TEXT, originalInstanceTime INTEGER, "
            + "originalAllDay INTEGER, lastDate INTEGER, hasAttendeeData INTEGER NOT NULL DEFAULT 0, "
            + "guestsCanModify INTEGER NOT NULL DEFAULT 0, guestsCanInviteOthers INTEGER NOT NULL DEFAULT 1, "
            + "guestsCanSeeGuests INTEGER NOT NULL DEFAULT 1, organizer TEXT, isOrganizer INTEGER, customAppPackage TEXT, "
            + "customAppUri TEXT, uid2445 TEXT, deleted INTEGER NOT NULL DEFAULT 0, sync_data1 TEXT, sync_data2 TEXT, "
            + "sync_data3 TEXT, sync_data4 TEXT, sync_data5 TEXT, sync_data6 TEXT, sync_data7 TEXT, sync_data8 TEXT, "
            + "sync_data9 TEXT, sync_data10 TEXT";

    /** Calendar columns that the Events view carries along (the real provider joins them in). */
    private static final String[] JOINED_CALENDAR_COLS = {"account_name", "account_type", "calendar_displayName",
            "calendar_color", "calendar_color_index", "calendar_access_level", "visible", "sync_events",
            "calendar_timezone", "ownerAccount", "canOrganizerRespond", "canModifyTimeZone", "canPartiallyUpdate",
            "maxReminders", "allowedReminders", "allowedAvailability", "allowedAttendeeTypes", "isPrimary",
            "cal_sync1", "cal_sync2", "cal_sync3", "cal_sync4", "cal_sync5", "cal_sync6", "cal_sync7", "cal_sync8",
            "cal_sync9", "cal_sync10"};

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // A null name gives an in-memory database, so every row is lost with the provider, unlike
        // the real provider, which keeps its data in a database file.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + CALENDAR_TYPES + ")");
                db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + EVENT_TYPES + ")");
                db.execSQL("CREATE TABLE Instances (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, "
                        + "begin INTEGER NOT NULL, end INTEGER NOT NULL, startDay INTEGER, endDay INTEGER, "
                        + "startMinute INTEGER, endMinute INTEGER)");
                db.execSQL("CREATE TABLE Reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, "
                        + "minutes INTEGER, method INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE Attendees (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, "
                        + "attendeeName TEXT, attendeeEmail TEXT, attendeeStatus INTEGER, attendeeRelationship INTEGER, "
                        + "attendeeType INTEGER, attendeeIdentity TEXT, attendeeIdNamespace TEXT)");
                db.execSQL("CREATE TABLE CalendarAlerts (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, "
                        + "begin INTEGER NOT NULL, end INTEGER NOT NULL, alarmTime INTEGER NOT NULL, creationTime INTEGER, "
                        + "receivedTime INTEGER, notifyTime INTEGER, state INTEGER NOT NULL DEFAULT 0, minutes INTEGER)");
                db.execSQL("CREATE TABLE Colors (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, "
                        + "account_type TEXT, data TEXT, color_type INTEGER NOT NULL, color_index TEXT NOT NULL, "
                        + "color INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE ExtendedProperties (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "event_id INTEGER, name TEXT, value TEXT)");
                StringBuilder ev = new StringBuilder("CREATE VIEW view_events AS SELECT Events._id AS _id");
                for (String c : EVENT_COLS) ev.append(", Events.").append(c).append(" AS ").append(c);
                for (String c : JOINED_CALENDAR_COLS) ev.append(", Calendars.").append(c).append(" AS ").append(c);
                ev.append(", COALESCE(Events.eventColor, Calendars.calendar_color) AS displayColor");
                ev.append(" FROM Events JOIN Calendars ON Events.calendar_id = Calendars._id");
                db.execSQL(ev.toString());
                StringBuilder in = new StringBuilder("CREATE VIEW view_instances AS SELECT Instances._id AS _id, "
                        + "Instances.event_id AS event_id, begin, end, startDay, endDay, startMinute, endMinute");
                for (String c : EVENT_COLS) in.append(", view_events.").append(c).append(" AS ").append(c);
                for (String c : JOINED_CALENDAR_COLS) in.append(", view_events.").append(c).append(" AS ").append(c);
                in.append(", view_events.displayColor AS displayColor");
                in.append(" FROM Instances JOIN view_events ON Instances.event_id = view_events._id");
                db.execSQL(in.toString());
                StringBuilder al = new StringBuilder("CREATE VIEW view_alerts AS SELECT CalendarAlerts._id AS _id, "
                        + "CalendarAlerts.event_id AS event_id, begin, end, alarmTime, creationTime, receivedTime, "
                        + "notifyTime, state, minutes");
                for (String c : EVENT_COLS) {
                    if (!c.equals("calendar_id")) al.append(", view_events.").append(c).append(" AS ").append(c);
                }
                al.append(", view_events.calendar_id AS calendar_id, view_events.visible AS visible, "
                        + "view_events.calendar_color AS calendar_color, view_events.displayColor AS displayColor");
                al.append(" FROM CalendarAlerts JOIN view_events ON CalendarAlerts.event_id = view_events._id");
                db.execSQL(al.toString());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
        };
        return true;
    }

    private SQLiteDatabase db() { return helper.getWritableDatabase(); }

    private static boolean isSyncAdapter(Uri uri) {
        return "true".equalsIgnoreCase(uri.getQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER));
    }

    private static String and(String a, String b) {
        if (TextUtils.isEmpty(a)) return b;
        if (TextUtils.isEmpty(b)) return a;
        return "(" + a + ") AND (" + b + ")";
    }

    private static String[] concat(String[] a, String... b) {
        if (a == null || a.length == 0) return b.length == 0 ? null : b;
        String[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private void notifyChange() {
        if (getContext() != null) getContext().getContentResolver().notifyChange(CalendarContract.CONTENT_URI, null, false);
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case EVENTS: return "vnd.android.cursor.dir/event";
            case EVENT_ID: return "vnd.android.cursor.item/event";
            case CALENDARS: return "vnd.android.cursor.dir/calendar";
            case CALENDAR_ID: return "vnd.android.cursor.item/calendar";
            case REMINDERS: return "vnd.android.cursor.dir/reminder";
            case REMINDER_ID: return "vnd.android.cursor.item/reminder";
            case ATTENDEES: return "vnd.android.cursor.dir/attendee";
            case INSTANCES: case INSTANCES_BY_DAY: return "vnd.android.cursor.dir/event-instance";
            default: return null;
        }
    }

    // ----------------------------------------------------------------------------------------- query

    /**
     * Synchronized, and each cursor filled before it is returned: the Instances table is refilled for every
     * query's window, so two callers at once must not read each other's window.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> seg = uri.getPathSegments();
        String table;
        String sel = selection;
        String[] args = selectionArgs;
        String order = sortOrder;
        switch (MATCHER.match(uri)) {
            case CALENDARS: table = "Calendars"; break;
            case CALENDAR_ID: table = "Calendars"; sel = and(sel, "_id=" + ContentUris.parseId(uri)); break;
            case EVENTS: table = "view_events"; break;
            case EVENT_ID: table = "view_events"; sel = and(sel, "_id=" + ContentUris.parseId(uri)); break;
            case REMINDERS: table = "Reminders"; break;
            case REMINDER_ID: table = "Reminders"; sel = and(sel, "_id=" + ContentUris.parseId(uri)); break;
            case ATTENDEES: table = "Attendees"; break;
            case ATTENDEE_ID: table = "Attendees"; sel = and(sel, "_id=" + ContentUris.parseId(uri)); break;
            // by_instance reads the same rows as calendar_alerts here, one row per alert, while
            // the real provider groups that URI's rows by event and begin time, giving one row per
            // instance.
            case ALERTS: case ALERTS_BY_INSTANCE: table = "view_alerts"; break;
            case ALERT_ID: table = "view_alerts"; sel = and(sel, "_id=" + ContentUris.parseId(uri)); break;
            case COLORS: table = "Colors"; break;
            case COLOR_ID: table = "Colors"; sel = and(sel, "_id=" + ContentUris.parseId(uri)); break;
            case EXTPROPS: table = "ExtendedProperties"; break;
            case EXTPROP_ID: table = "ExtendedProperties"; sel = and(sel, "_id=" + ContentUris.parseId(uri)); break;
            case INSTANCES: case INSTANCES_SEARCH: {
                long begin = Long.parseLong(seg.get(2)), end = Long.parseLong(seg.get(3));
                expandInstances(begin, end);
                table = "view_instances";
                sel = and("begin<=? AND end>=?", sel);
                args = prepend(args, String.valueOf(end), String.valueOf(begin));
                if (MATCHER.match(uri) == INSTANCES_SEARCH) {
                    sel = and(sel, searchClause(seg.get(4)));
                }
                if (order == null) order = "begin ASC";
                break;
            }
            case INSTANCES_BY_DAY: case INSTANCES_SEARCH_BY_DAY: case EVENT_DAYS: {
                int startDay = Integer.parseInt(seg.get(2)), endDay = Integer.parseInt(seg.get(3));
                ZoneId zone = ZoneId.systemDefault();
                long begin = RecurrenceExpander.startOfJulianDay(startDay, zone) - 86_400_000L;
                long end = RecurrenceExpander.startOfJulianDay(endDay + 1, zone) + 86_400_000L;
                expandInstances(begin, end);
                table = "view_instances";
                sel = and("startDay<=? AND endDay>=?", sel);
                args = prepend(args, String.valueOf(endDay), String.valueOf(startDay));
                if (MATCHER.match(uri) == INSTANCES_SEARCH_BY_DAY) {
                    sel = and(sel, searchClause(seg.get(4)));
                }
                if (MATCHER.match(uri) == EVENT_DAYS) {
                    Cursor days = db().rawQuery("SELECT DISTINCT startDay, endDay FROM view_instances WHERE " + sel
                            + " ORDER BY startDay", args);
                    days.getCount();
                    return days;
                }
                if (order == null) order = "startDay ASC, startMinute ASC";
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }
        Cursor c = db().query(table, projection, sel, args, null, null, order);
        if (getContext() != null) c.setNotificationUri(getContext().getContentResolver(), CalendarContract.CONTENT_URI);
        c.getCount();
        return c;
    }

    private static String[] prepend(String[] args, String... first) {
        String[] out = new String[first.length + (args == null ? 0 : args.length)];
        System.arraycopy(first, 0, out, 0, first.length);
        if (args != null) System.arraycopy(args, 0, out, first.length, args.length);
        return out;
    }

    /**
     * Each token is matched only against title, description and eventLocation, while the real
     * provider's search also looks at attendee names and emails.
     */
    private static String searchClause(String query) {
        StringBuilder sb = new StringBuilder();
        for (String token : query.trim().split("\\s+")) {
            if (token.isEmpty()) continue;
            String like = android.database.DatabaseUtils.sqlEscapeString("%" + token + "%");
            if (sb.length() > 0) sb.append(" AND ");
            sb.append("(title LIKE ").append(like).append(" OR description LIKE ").append(like)
                    .append(" OR eventLocation LIKE ").append(like).append(")");
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    /** Fills the Instances table with every occurrence overlapping [begin, end]. */
    private void expandInstances(long begin, long end) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            db.delete("Instances", null, null);
            ZoneId local = ZoneId.systemDefault();
            // Exceptions: original event id -> occurrence start times they replace or cancel.
            java.util.Map<Long, java.util.Set<Long>> replaced = new java.util.HashMap<>();
            try (Cursor c = db.rawQuery("SELECT original_id, originalInstanceTime FROM Events "
                    + "WHERE original_id IS NOT NULL AND originalInstanceTime IS NOT NULL AND deleted=0", null)) {
                while (c.moveToNext()) {
                    replaced.computeIfAbsent(c.getLong(0), k -> new java.util.HashSet<>()).add(c.getLong(1));
                }
            }
            try (Cursor c = db.rawQuery("SELECT _id, dtstart, dtend, duration, allDay, rrule, rdate, exrule, exdate, "
                    + "eventTimezone, original_id, eventStatus FROM Events WHERE deleted=0 AND dtstart IS NOT NULL", null)) {
                while (c.moveToNext()) {
                    long id = c.getLong(0);
                    long dtstart = c.getLong(1);
                    boolean allDay = c.getInt(4) != 0;
                    String rrule = c.getString(5), rdate = c.getString(6);
                    boolean isException = !c.isNull(10);
                    if (isException && !c.isNull(11) && c.getInt(11) == CalendarContract.Events.STATUS_CANCELED) {
                        continue; // a cancelled exception only removes the original occurrence
                    }
                    ZoneId zone = local;
                    if (!c.isNull(9)) {
                        try { zone = ZoneId.of(c.getString(9)); } catch (Exception ignored) { }
                    }
                    long duration = RecurrenceExpander.parseDuration(c.getString(3));
                    if (duration < 0) duration = c.isNull(2) ? (allDay ? 86_400_000L : 0L) : c.getLong(2) - dtstart;
                    boolean recurring = !TextUtils.isEmpty(rrule) || !TextUtils.isEmpty(rdate);
                    List<Long> starts = recurring
                            ? RecurrenceExpander.expand(dtstart, rrule, rdate, c.getString(7), c.getString(8), zone, allDay, end)
                            : java.util.Collections.singletonList(dtstart);
                    java.util.Set<Long> skip = replaced.get(id);
                    for (long s : starts) {
                        long e = s + duration;
                        if (s > end || e < begin) continue;
                        if (skip != null && skip.contains(s)) continue;
                        ZoneId dayZone = allDay ? java.time.ZoneOffset.UTC : local;
                        ContentValues v = new ContentValues();
                        v.put("event_id", id);
                        v.put("begin", s);
                        v.put("end", e);
                        v.put("startDay", RecurrenceExpander.julianDay(s, dayZone));
                        // An all-day event ends at midnight, which belongs to the next day.
                        v.put("endDay", RecurrenceExpander.julianDay(allDay && e > s ? e - 1 : e, dayZone));
                        v.put("startMinute", RecurrenceExpander.minuteOfDay(s, dayZone));
                        v.put("endMinute", RecurrenceExpander.minuteOfDay(e, dayZone));
                        db.insert("Instances", null, v);
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // ---------------------------------------------------------------------------------------- insert

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = values == null ? new ContentValues() : new ContentValues(values);
        SQLiteDatabase db = db();
        long id;
        switch (MATCHER.match(uri)) {
            case CALENDARS:
                v = filter(v, CALENDAR_COLS);
                if (!v.containsKey("account_name")) v.put("account_name", uri.getQueryParameter("account_name"));
                if (!v.containsKey("account_type")) v.put("account_type", uri.getQueryParameter("account_type"));
                id = db.insert("Calendars", null, v);
                break;
            case EVENTS: {
                v = filter(v, EVENT_COLS);
                if (!v.containsKey("calendar_id")) throw new IllegalArgumentException("calendar_id is required");
                // Only calendar_id and dtstart are checked here, while the real provider also
                // rejects an app's event that has no eventTimezone or has neither dtend nor
                // duration.
                if (!v.containsKey("dtstart")) throw new IllegalArgumentException("DTSTART cannot be empty.");
                if (!isSyncAdapter(uri)) v.put("dirty", 1);
                id = db.insert("Events", null, v);
                break;
            }
            case EXCEPTION: {
                id = insertException(db, ContentUris.parseId(uri), v);
                break;
            }
            case REMINDERS: {
                v = filter(v, "event_id", "minutes", "method");
                id = db.insert("Reminders", null, v);
                if (id >= 0 && v.getAsLong("event_id") != null) {
                    db.execSQL("UPDATE Events SET hasAlarm=1 WHERE _id=?", new Object[]{v.getAsLong("event_id")});
                }
                break;
            }
            case ATTENDEES: {
                v = filter(v, "event_id", "attendeeName", "attendeeEmail", "attendeeStatus", "attendeeRelationship",
                        "attendeeType", "attendeeIdentity", "attendeeIdNamespace");
                id = db.insert("Attendees", null, v);
                if (id >= 0 && v.getAsLong("event_id") != null) {
                    db.execSQL("UPDATE Events SET hasAttendeeData=1 WHERE _id=?", new Object[]{v.getAsLong("event_id")});
                }
                break;
            }
            case ALERTS:
                v = filter(v, "event_id", "begin", "end", "alarmTime", "creationTime", "receivedTime", "notifyTime",
                        "state", "minutes");
                id = db.insert("CalendarAlerts", null, v);
                break;
            case COLORS:
                v = filter(v, "account_name", "account_type", "data", "color_type", "color_index", "color");
                if (!v.containsKey("account_name")) v.put("account_name", uri.getQueryParameter("account_name"));
                if (!v.containsKey("account_type")) v.put("account_type", uri.getQueryParameter("account_type"));
                id = db.insert("Colors", null, v);
                break;
            case EXTPROPS:
                v = filter(v, "event_id", "name", "value");
                id = db.insert("ExtendedProperties", null, v);
                if (id >= 0 && v.getAsLong("event_id") != null) {
                    db.execSQL("UPDATE Events SET hasExtendedProperties=1 WHERE _id=?", new Object[]{v.getAsLong("event_id")});
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }
        if (id < 0) return null;
        notifyChange();
        int match = MATCHER.match(uri);
        Uri base = match == EXCEPTION ? CalendarContract.Events.CONTENT_URI
                : Uri.parse("content://" + AUTHORITY + "/" + uri.getPathSegments().get(0));
        return ContentUris.withAppendedId(base, id);
    }

    /** As the real provider: the exception row starts as a copy of the series row, takes the given
     * values, points back at the series (original_id, original_sync_id, originalAllDay) and loses the
     * recurrence; the series' attendees and reminders are copied to it. */
    private long insertException(SQLiteDatabase db, long originalId, ContentValues given) {
        ContentValues v = new ContentValues();
        try (Cursor c = db.query("Events", null, "_id=?", new String[]{String.valueOf(originalId)}, null, null, null)) {
            if (!c.moveToFirst()) return -1;
            for (String col : EVENT_COLS) {
                int i = c.getColumnIndex(col);
                if (i < 0) continue;
                switch (c.getType(i)) {
                    case Cursor.FIELD_TYPE_INTEGER: v.put(col, c.getLong(i)); break;
                    case Cursor.FIELD_TYPE_FLOAT: v.put(col, c.getDouble(i)); break;
                    case Cursor.FIELD_TYPE_STRING: v.put(col, c.getString(i)); break;
                    default: v.putNull(col); break;
                }
            }
            v.put("original_id", originalId);
            v.put("original_sync_id", c.getString(c.getColumnIndexOrThrow("_sync_id")));
            v.put("originalAllDay", c.getInt(c.getColumnIndexOrThrow("allDay")));
        }
        for (String col : new String[]{"rrule", "rdate", "exrule", "exdate", "_sync_id", "lastDate", "uid2445"}) v.putNull(col);
        ContentValues g = filter(new ContentValues(given), EVENT_COLS);
        if (g.containsKey("dtend") && !g.containsKey("duration")) v.putNull("duration");
        if (g.containsKey("duration") && !g.containsKey("dtend")) v.putNull("dtend");
        v.putAll(g);
        v.put("dirty", 1);
        if (!v.containsKey("originalInstanceTime") || v.get("originalInstanceTime") == null) {
            throw new IllegalArgumentException("Exceptions must have an originalInstanceTime");
        }
        if (v.get("dtstart") == null) v.put("dtstart", v.getAsLong("originalInstanceTime"));
        long id = db.insert("Events", null, v);
        if (id >= 0) {
            db.execSQL("INSERT INTO Reminders (event_id, minutes, method) SELECT ?, minutes, method FROM Reminders "
                    + "WHERE event_id=?", new Object[]{id, originalId});
            db.execSQL("INSERT INTO Attendees (event_id, attendeeName, attendeeEmail, attendeeStatus, attendeeRelationship, "
                    + "attendeeType, attendeeIdentity, attendeeIdNamespace) SELECT ?, attendeeName, attendeeEmail, "
                    + "attendeeStatus, attendeeRelationship, attendeeType, attendeeIdentity, attendeeIdNamespace "
                    + "FROM Attendees WHERE event_id=?", new Object[]{id, originalId});
        }
        return id;
    }

    /**
     * Unknown keys are dropped without an error, and sync columns such as _sync_id or sync_data1
     * are accepted from any caller, while the real provider refuses writes to sync columns unless
     * the caller is a sync adapter.
     */
    private static ContentValues filter(ContentValues v, String... allowed) {
        List<String> keep = Arrays.asList(allowed);
        for (String key : new ArrayList<>(v.keySet())) {
            if (!keep.contains(key)) v.remove(key);
        }
        return v;
    }

    // ---------------------------------------------------------------------------------------- update

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues v = values == null ? new ContentValues() : new ContentValues(values);
        SQLiteDatabase db = db();
        int n;
        switch (MATCHER.match(uri)) {
            case CALENDARS: n = db.update("Calendars", filter(v, CALENDAR_COLS), selection, selectionArgs); break;
            case CALENDAR_ID:
                n = db.update("Calendars", filter(v, CALENDAR_COLS), and(selection, "_id=" + ContentUris.parseId(uri)), selectionArgs);
                break;
            case EVENTS: case EVENT_ID: case EXCEPTION_ID: {
                v = filter(v, EVENT_COLS);
                if (!isSyncAdapter(uri) && !v.containsKey("dirty")) v.put("dirty", 1);
                String sel = selection;
                int m = MATCHER.match(uri);
                if (m == EVENT_ID) sel = and(sel, "_id=" + ContentUris.parseId(uri));
                if (m == EXCEPTION_ID) sel = and(sel, "_id=" + Long.parseLong(uri.getPathSegments().get(2)));
                n = v.size() == 0 ? 0 : db.update("Events", v, sel, selectionArgs);
                break;
            }
            case REMINDERS: n = db.update("Reminders", filter(v, "event_id", "minutes", "method"), selection, selectionArgs); break;
            case REMINDER_ID:
                n = db.update("Reminders", filter(v, "event_id", "minutes", "method"),
                        and(selection, "_id=" + ContentUris.parseId(uri)), selectionArgs);
                break;
            case ATTENDEES: case ATTENDEE_ID: {
                String sel = MATCHER.match(uri) == ATTENDEE_ID ? and(selection, "_id=" + ContentUris.parseId(uri)) : selection;
                n = db.update("Attendees", filter(v, "event_id", "attendeeName", "attendeeEmail", "attendeeStatus",
                        "attendeeRelationship", "attendeeType", "attendeeIdentity", "attendeeIdNamespace"), sel, selectionArgs);
                break;
            }
            case ALERTS: case ALERT_ID: {
                String sel = MATCHER.match(uri) == ALERT_ID ? and(selection, "_id=" + ContentUris.parseId(uri)) : selection;
                n = db.update("CalendarAlerts", filter(v, "begin", "end", "alarmTime", "creationTime", "receivedTime",
                        "notifyTime", "state", "minutes"), sel, selectionArgs);
                break;
            }
            case COLORS: n = db.update("Colors", filter(v, "data", "color", "color_type", "color_index"), selection, selectionArgs); break;
            case EXTPROPS: case EXTPROP_ID: {
                String sel = MATCHER.match(uri) == EXTPROP_ID ? and(selection, "_id=" + ContentUris.parseId(uri)) : selection;
                n = db.update("ExtendedProperties", filter(v, "name", "value"), sel, selectionArgs);
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }
        if (n > 0) notifyChange();
        return n;
    }

    // ---------------------------------------------------------------------------------------- delete

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = db();
        int n;
        switch (MATCHER.match(uri)) {
            case CALENDARS: case CALENDAR_ID: {
                String sel = MATCHER.match(uri) == CALENDAR_ID ? and(selection, "_id=" + ContentUris.parseId(uri)) : selection;
                List<Long> ids = ids(db, "Calendars", sel, selectionArgs);
                for (long id : ids) {
                    for (long ev : ids(db, "Events", "calendar_id=" + id, null)) deleteEventRows(db, ev);
                    db.delete("Calendars", "_id=" + id, null);
                }
                n = ids.size();
                break;
            }
            case EVENTS: case EVENT_ID: case EXCEPTION_ID: {
                String sel = selection;
                int m = MATCHER.match(uri);
                if (m == EVENT_ID) sel = and(sel, "_id=" + ContentUris.parseId(uri));
                if (m == EXCEPTION_ID) sel = and(sel, "_id=" + Long.parseLong(uri.getPathSegments().get(2)));
                List<Long> ids = ids(db, "Events", sel, selectionArgs);
                boolean sync = isSyncAdapter(uri);
                for (long id : ids) {
                    String syncId = null;
                    try (Cursor c = db.rawQuery("SELECT _sync_id FROM Events WHERE _id=" + id, null)) {
                        if (c.moveToFirst()) syncId = c.getString(0);
                    }
                    if (sync || syncId == null) {
                        // Unsynced (local) rows go at once, with their exceptions, reminders and attendees.
                        for (long ex : ids(db, "Events", "original_id=" + id, null)) deleteEventRows(db, ex);
                        deleteEventRows(db, id);
                    } else {
                        // Synced rows are marked for the sync adapter, as the real provider does.
                        db.execSQL("UPDATE Events SET deleted=1, dirty=1 WHERE _id=? OR original_id=?", new Object[]{id, id});
                    }
                }
                n = ids.size();
                break;
            }
            case REMINDERS: case REMINDER_ID: {
                String sel = MATCHER.match(uri) == REMINDER_ID ? and(selection, "_id=" + ContentUris.parseId(uri)) : selection;
                n = db.delete("Reminders", sel, selectionArgs);
                db.execSQL("UPDATE Events SET hasAlarm = EXISTS (SELECT 1 FROM Reminders WHERE Reminders.event_id = Events._id)");
                break;
            }
            case ATTENDEES: case ATTENDEE_ID: {
                String sel = MATCHER.match(uri) == ATTENDEE_ID ? and(selection, "_id=" + ContentUris.parseId(uri)) : selection;
                n = db.delete("Attendees", sel, selectionArgs);
                break;
            }
            case ALERTS: case ALERT_ID: {
                String sel = MATCHER.match(uri) == ALERT_ID ? and(selection, "_id=" + ContentUris.parseId(uri)) : selection;
                n = db.delete("CalendarAlerts", sel, selectionArgs);
                break;
            }
            case COLORS: n = db.delete("Colors", selection, selectionArgs); break;
            case EXTPROPS: case EXTPROP_ID: {
                String sel = MATCHER.match(uri) == EXTPROP_ID ? and(selection, "_id=" + ContentUris.parseId(uri)) : selection;
                n = db.delete("ExtendedProperties", sel, selectionArgs);
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }
        if (n > 0) notifyChange();
        return n;
    }

    private static List<Long> ids(SQLiteDatabase db, String table, String sel, String[] args) {
        List<Long> out = new ArrayList<>();
        try (Cursor c = db.query(table, new String[]{"_id"}, sel, args, null, null, null)) {
            while (c.moveToNext()) out.add(c.getLong(0));
        }
        return out;
    }

    private static void deleteEventRows(SQLiteDatabase db, long eventId) {
        String[] a = {String.valueOf(eventId)};
        db.delete("Reminders", "event_id=?", a);
        db.delete("Attendees", "event_id=?", a);
        db.delete("CalendarAlerts", "event_id=?", a);
        db.delete("ExtendedProperties", "event_id=?", a);
        db.delete("Instances", "event_id=?", a);
        db.delete("Events", "_id=?", a);
    }
}
