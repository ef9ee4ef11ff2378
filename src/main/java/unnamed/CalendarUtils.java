/*
 * Static helpers that read saved window-theme settings from the "window_theme" shared preferences,
 * build reminder preference keys, and do small bit and array lookups. The class is also an
 * abstract lifecycle-callback base: its start, stop and failure hooks do nothing, so subclasses
 * only have to supply onTypefaceChanged. cachedValue is public static state shared by every
 * caller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.format.DateFormat;

import de.pelrelor.calendula.MainActivity;
import de.pelrelor.calendula.R;

import java.io.Serializable;
import java.text.Bidi;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.zone.ZoneOffsetTransition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

public abstract class CalendarUtils implements LifecycleCallbacks {
    public static CalendarFieldHolder cachedValue;

    /**
     * Returns the ThemeMode whose name() exactly equals the stored "theme_mode" string. It returns
     * null both when nothing is stored and when no entry's name matches.
     */
    public static ThemeMode getSavedThemeMode(Context themeHost) {
        SharedPreferences sharedPreferences = themeHost.getSharedPreferences("window_theme", 0);
        ThemeMode themeMode = null;
        Object match = null;
        String string = sharedPreferences.getString("theme_mode", null);
        if (string != null) {
            Iterable entries = ThemeMode.getEntries();
            entries.getClass();
            EntryIterator iterator = new EntryIterator(entries, (byte) 0);
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (PredicateOps.areEqual(((ThemeMode) next).name(), string)) {
                    match = next;
                    break;
                }
            }
            themeMode = (ThemeMode) match;
            return themeMode;
        }
        return themeMode;
    }

    /**
     * Returns null rather than a default when the key was never written, so callers can tell
     * "unset" apart from false.
     */
    public static Boolean getSavedDynamicColor(Context themeHost) {
        SharedPreferences sharedPreferences = themeHost.getSharedPreferences("window_theme", 0);
        if (sharedPreferences.contains("dynamic_color")) {
            return Boolean.valueOf(sharedPreferences.getBoolean("dynamic_color", true));
        }
        return null;
    }

    /**
     * Version 0 keeps the unversioned form: (0, 42) gives "reminders.calendar.42", while (3, 42)
     * gives "reminders.calendar.42.v3".
     */
    public static final String buildReminderKey(int i, long j) {
        if (i == 0) {
            return "reminders.calendar.".concat(String.valueOf(j));
        }
        return "reminders.calendar." + j + ".v" + i;
    }

    public static Set singletonSet(Object obj) {
        Set setSingleton = Collections.singleton(obj);
        setSingleton.getClass();
        return setSingleton;
    }

    public static final long getCurrentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Reads the second slot of an interleaved pair array at index (i - i2) * 2 + 1, so i=5, i2=3
     * reads fArr[5]. If i is less than i2 the index goes negative and the read throws.
     */
    public static final float getPositionFromArray(int i, int i2, float[] fArr) {
        return fArr[((i - i2) * 2) + 1];
    }

    /**
     * True whenever the attribute is present in the Android namespace, whatever its value.
     */
    public static boolean hasAndroidAttribute(XmlPullParser xmlPullParser, String str) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    /**
     * Shifts right by i2 and keeps the low five bits, so the result is always 0 to 31; for
     * example, i=108 and i2=2 give 27.
     */
    public static final int extractBits(int i, int i2) {
        return (i >> i2) & 31;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public void onFailure(int reason) {
    }

    /**
     * The only method a subclass must implement.
     */
    public abstract void onTypefaceChanged(Typeface typeface);
}
