/*
 * Wraps a deferred action as a Kotlin Function0 whose behaviour is picked by a tag byte. Tag 3
 * opens a link's URL through a browsable VIEW intent, and tag 4 opens the dialer for a contact's
 * number, both started from a Context. The two payload fields are untyped and cast inside invoke
 * according to the tag, so the caller must pass objects matching what that case expects. Any other
 * tag throws when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Runs one of several small deferred actions, selected by {@link #tag}.
 */
public final class TaskRunner implements Function0 {
    public final byte tag;
    public final Object first;
    public final Object second;

    /**
     * Arguments are stored crosswise: obj becomes second (the Context for tags 3 and 4) and obj2
     * becomes first (the LinkTarget or PhoneContact), e.g. new TaskRunner(context, link, (byte)
     * 3).
     */
    public TaskRunner(Object obj, Object obj2, byte b) {
        this.tag = b;
        this.second = obj;
        this.first = obj2;
    }

    public TaskRunner(Function0 receiver_ToLongFun, Function0 receiver_L2S) {
        this.tag = 7;
        this.first = receiver_ToLongFun;
        this.second = receiver_L2S;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 3:
                Context context = (Context) this.second;
                String str = ((LinkTarget) this.first).url;
                Uri parse = Uri.parse(str);
                // The BROWSABLE category limits the match to activities that accept links opened
                // from a browser.
                Intent addCategory = new Intent("android.intent.action.VIEW", parse).addCategory("android.intent.category.BROWSABLE");
                startActivitySafely(context, addCategory);
                return UnitValue.INSTANCE;
            case 4:
                Context context2 = (Context) this.second;
                String str2 = ((PhoneContact) this.first).number;
                // Uri.fromParts builds a tel: URI with the number as its scheme-specific part, so
                // DIAL fills in the dialer without placing the call.
                startActivitySafely(context2, new Intent("android.intent.action.DIAL", Uri.fromParts("tel", str2, null)));
                return UnitValue.INSTANCE;
            // Other kinds wait in TaskRunner.unreached.java: nothing in the build constructs them.
            default:
                throw new IllegalStateException("Unreached kind " + this.tag);
        }
    }

    /** Starts the activity; a device without an app for the intent does nothing. */
    private static void startActivitySafely(Context context, Intent intent) {
        // Only ActivityNotFoundException is swallowed; any other exception from startActivity
        // reaches the caller.
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // nothing can handle it
        }
    }
}
