/*
 * Groups static helpers for Compose and Glance code. The two locale methods keep an app-locales
 * string in a private XML file, and both hold localesLock so that reads and writes made through
 * them never interleave. The other methods mostly pass modifiers, composers and lambdas straight
 * on to Compose, Glance or ComposeHelpersKotlin. Two of them also emit a Spacer or open a replace
 * group before they read a string resource.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;

import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class ComposeHelpers {
    public static final Object localesLock = new Object();

    public static String readAppLocales(Context context) {
        synchronized (localesLock) {
            String locales = "";
            FileInputStream stream;
            try {
                // A missing file means nothing was ever stored, so the empty string comes back
                // without any parsing.
                stream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } catch (FileNotFoundException e) {
                return "";
            }
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(stream, "UTF-8");
                // Depth is 0 before the first event. The loop stops at end of document or at an
                // end tag back at that depth, so only the first locales start tag in the file is
                // read.
                int depth = parser.getDepth();
                while (true) {
                    int next = parser.next();
                    if (next != XmlPullParser.END_DOCUMENT
                            && (next != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
                        // End tags, text and start tags with any other name are skipped. The first
                        // locales start tag supplies the attribute, and the loop then breaks.
                        if (next == XmlPullParser.END_TAG || next == XmlPullParser.TEXT
                                || !parser.getName().equals("locales")) {
                            continue;
                        }
                        locales = parser.getAttributeValue(null, "application_locales");
                    }
                    break;
                }
            } catch (XmlPullParserException | IOException e) {
                // A parse failure is only logged and leaves locales empty, which makes the code
                // below delete the file.
                Log.w("AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            }
            // An empty result, from a stored empty value or from a failed parse, removes the file
            // so that later reads return at once.
            if (locales.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
            return locales;
        }
    }

    // (a body copied from the runtime's rememberComposableLambda waits in ComposeHelpers.unreached.java)
    public static final androidx.compose.runtime.internal.ComposableLambda rememberRestartableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        // Passes tracked as true and a changed mask of 0 along with the caller's key and block.
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static kotlinx.datetime.TimeZone systemZoneTime() {
        return ComposeHelpersKotlin.systemZoneTime();
    }

    public static androidx.glance.GlanceModifier withDpOffset(androidx.glance.GlanceModifier modifier, float d) {
        return ComposeHelpersKotlin.withDpOffset(modifier, d);
    }

    public static androidx.glance.GlanceModifier withDpPadding(androidx.glance.GlanceModifier modifier, float d) {
        return ComposeHelpersKotlin.withDpPadding(modifier, d);
    }

    public static androidx.glance.GlanceModifier fillWidthAll(androidx.glance.GlanceModifier modifier) {
        return ComposeHelpersKotlin.fillWidthAll(modifier);
    }

    public static androidx.glance.GlanceModifier withInitialInset(androidx.glance.GlanceModifier modifier) {
        return ComposeHelpersKotlin.withInitialInset(modifier);
    }

    /** Glance fillMaxSize (the week widget's content frame). */
    public static androidx.glance.GlanceModifier fillWidthAndHeight(androidx.glance.GlanceModifier modifier) {
        return androidx.glance.layout.SizeModifiersKt.fillMaxSize(modifier);
    }

    // composable lambdas and AnimatedVisibility as the lowered editor calls them.
    public static ComposableLambdaWrapper composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposableLambdaWrapper.remember(key, true, block, composer);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void animatedVisibility(boolean visible, androidx.compose.ui.Modifier modifier, androidx.compose.animation.EnterTransition enter,
            androidx.compose.animation.ExitTransition exit, String label, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // changed and defaults are the caller's Compose bitmasks and are passed through untouched.
        ComposeLib.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }

    // the Compose-modifier forms of the dp helpers (the GlanceModifier ones are above).
    // (a spacer's height in a column, its width in a row)
    public static androidx.compose.ui.Modifier withDpPadding(androidx.compose.ui.Modifier modifier, float d) {
        // Sets a fixed height of d dp and adds no padding.
        return LayoutModifiers.height(modifier, d);
    }

    public static androidx.compose.ui.Modifier withDpOffset(androidx.compose.ui.Modifier modifier, float d) {
        // Sets a fixed width of d dp and offsets nothing.
        return LayoutModifiers.width(modifier, d);
    }

    public static androidx.compose.ui.Modifier fillWidthAll(androidx.compose.ui.Modifier modifier) {
        // A fraction of 1.0f fills the whole available width.
        return LayoutModifiers.fillMaxWidth(modifier, 1.0f);
    }


    public static final Object lambdaGroupKey = new Object();

    /**
     * The column order fixes cursor indexes: 0 is _id, 3 is title, 5 is dtstart and 12 is
     * description.
     */
    public static final String[] instanceProjection = {"_id", "originalInstanceTime", "eventStatus", "title", "allDay",
            "dtstart", "dtend", "duration", "eventTimezone", "availability", "accessLevel", "eventLocation",
            "description"};

    public static final Object monitor = new Object();

    // Moves the value into the 3-bit slot of the given parameter index.
    public static final int shiftLeftByMod(int value, int index) {
        // The shift is (index % 10) * 3 + 1, because + binds tighter than <<. For index 2 the
        // shift is 7, so value 1 becomes 128. Index 12 lands in that same slot, and the extra 1
        // keeps bit 0 outside every slot.
        return value << index % 10 * 3 + 1;
    }

    public static void writeAppLocales(Context context, String locales) {
        synchronized (localesLock) {
            // An empty string is never written. It deletes the file instead, which matches how
            // readAppLocales treats an empty result.
            if (!locales.equals("")) {
                FileOutputStream stream;
                try {
                    // Mode 0 is private mode, so the call replaces any earlier contents of the
                    // file.
                    stream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
                            0);
                } catch (FileNotFoundException e) {
                    Log.w("AppLocalesStorageHelper",
                            "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ");
                    return;
                }
                XmlSerializer serializer = Xml.newSerializer();
                try {
                    serializer.setOutput(stream, null);
                    // Writes one locales element whose application_locales attribute holds the
                    // whole string, the shape readAppLocales searches for.
                    serializer.startDocument("UTF-8", Boolean.TRUE);
                    serializer.startTag(null, "locales");
                    serializer.attribute(null, "application_locales", locales);
                    serializer.endTag(null, "locales");
                    serializer.endDocument();
                } catch (Exception e) {
                    // Any serializer failure is only logged, and the finally block still closes
                    // the stream.
                    Log.w("AppLocalesStorageHelper",
                            "Storing App Locales : Failed to persist app-locales in storage ", e);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                        }
                    }
                }
                return;
            }
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the throwable leaves unchanged without being
        // declared. The RuntimeException return type lets callers write throw sneakyThrow(e), so
        // their flow analysis sees the branch end.
        throw (T) thrown;
    }

    /** A section title's spacing then its text (CalendarScreenLambda's settings list): a Spacer of [space] dp, then the string. */
    public static String spacerThenString(androidx.compose.ui.Modifier modifier, float space, androidx.compose.runtime.Composer composer, int resId, androidx.compose.runtime.Composer composer2) {
        // composer drives the Spacer, whose height is space dp, and composer2 performs the
        // resource lookup.
        androidx.compose.foundation.layout.SpacerKt.Spacer(SizeModifiers.height(modifier, space), composer, 0);
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(resId, composer2, 0);
    }

    /** A string read inside its own replace group (key), as the lowered branches do. */
    public static String groupedString(androidx.compose.runtime.Composer composer, int key, int resId, androidx.compose.runtime.Composer composer2, boolean unused) {
        // The key keeps this read's slot apart when the caller's branches change. Each
        // startReplaceGroup must be paired with endReplaceGroup, or the composer's groups go out
        // of balance.
        composer.startReplaceGroup(key);
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(resId, composer2, 0);
        composer.endReplaceGroup();
        return text;
    }

    /** (editor) rememberComposableLambda under the name ScreenContent / SectionContentLambda call. */
    public static ComposableLambdaWrapper rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        // Makes the same call as composableLambda, with tracked set to true.
        return ComposableLambdaWrapper.remember(key, true, block, composer);
    }
}
