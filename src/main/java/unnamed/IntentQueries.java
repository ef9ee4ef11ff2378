/*
 * Static helpers built around Android intents, content queries and key events, with no state
 * shared between them. queryForString relies on closeQuietly to release its cursor on every exit
 * path. The intent helpers build their candidates in order of preference, a specific target first
 * and a broader fallback second, and openFullScreenIntentSettings launches the first candidate
 * that starts.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EdgeEffect;

import java.lang.ref.WeakReference;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class IntentQueries {

    public static final int NONE = 0;

    public static final int DEFAULT = 0;

    public static final List<Intent> mapSearchIntents(String str) {
        // The query is percent-encoded once and reused in both URIs, so "a b" becomes "a%20b" and
        // cannot break the URI syntax.
        String encode = Uri.encode(str);
        Intent[] elements = new Intent[2];
        elements[0] = new Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q=" + encode));
        // The web search is the second candidate and is marked BROWSABLE so a browser can handle
        // it when no app accepts the geo URI.
        Intent action = new Intent("android.intent.action.VIEW", Uri.parse("https://www.google.com/maps/search/?api=1&query=" + encode));
        action.addCategory("android.intent.category.BROWSABLE");
        elements[1] = action;
        return ArraysKt.asList(elements);
    }

    public static String queryForString(Context context, Uri uri, String column) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{column}, null, null, null);
            // Only the first row's single projected column is read. No rows or an SQL NULL both
            // give null, and a null cursor throws here and lands in the catch, which also gives
            // null.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                String string = cursor.getString(0);
                return string;
            }
            return null;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            // This runs after the return value is computed, so the cursor is closed on success, on
            // an empty result and on failure.
            closeQuietly(cursor);
        }
    }

    public static void closeQuietly(Cursor cursor) {
        // A null cursor is ignored. Runtime exceptions from close propagate to the caller, and any
        // other exception is discarded.
        if (cursor != null) {
            try {
                cursor.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
    }

    // Depth of the outermost ancestor whose tag equals the first tag found; stops at a differing tag.
    public static final int getMetaModifiers(KeyEvent keyEvent) {
        // Returns a bitmask with alt=1, ctrl=2, meta=4 and shift=8. For example, alt with shift
        // held gives 1|8 = 9.
        return (keyEvent.isAltPressed() ? 1 : 0) | (keyEvent.isCtrlPressed() ? 2 : 0) | (keyEvent.isMetaPressed() ? 4 : 0) | (keyEvent.isShiftPressed() ? 8 : 0);
    }

    // flow { } from a lowered suspend block (FlowCollector, Continuation) (ToggleSetting).
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static kotlinx.coroutines.flow.Flow flow(Object block) {
        // The block must implement Function2, or the cast throws ClassCastException before any
        // flow is built.
        return kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2) block);
    }

    // Starts the first settings screen that can be opened.
    public static final void openFullScreenIntentSettings(Context context) {
        Intent intent;
        // This fails fast with a NullPointerException when context is null.
        context.getClass();
        Intent[] intentArr = new Intent[2];
        // The full-screen-intent screen is only offered from API 34. Below that, the slot stays
        // null and is filtered out.
        if (Build.VERSION.SDK_INT >= 34) {
            intent = new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", Uri.fromParts("package", context.getPackageName(), null));
        } else {
            intent = null;
        }
        intentArr[0] = intent;
        intentArr[1] = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null));
        ArrayList intents = kotlin.collections.ArraysKt.filterNotNullTo(intentArr, new ArrayList());
        if (intents.isEmpty()) {
            return;
        }
        for (Object obj : intents) {
            Intent target = (Intent) obj;
            if (!(context instanceof Activity)) {
                target.addFlags(268435456);
            }
            try {
                // The first candidate that starts ends the call. Any Throwable moves on to the
                // next candidate, and if every candidate fails, the method returns silently.
                context.startActivity(target);
                return;
            } catch (Throwable th) {
                // fall through to the next candidate
            }
        }
    }
}
