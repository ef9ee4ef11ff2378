/*
 * Runs a coroutine body, chosen by an integer variant, that imports a font picked by the user from
 * a content Uri into the app's private fonts directory. invoke builds a fresh copy through create
 * and then calls invokeSuspend on it with Unit. create carries the receiver, primary, secondary
 * and variant over and attaches the new completion. invokeSuspend handles only variant 10 and
 * throws IllegalStateException for any other. That body returns a boxed Boolean telling whether
 * the target font file was replaced.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.graphics.fonts.Font;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class SuspendAction extends ContinuationBase {
    public final int variant;
    /**
     * The four-argument constructor leaves receiver null, and variant 10 casts it to a Context, so
     * that variant needs the five-argument constructor.
     */
    public Object receiver;
    public final Object primary;
    public final Object secondary;

    public SuspendAction(Object receiver, Object primary, Object secondary, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.receiver = receiver;
        this.primary = primary;
        this.secondary = secondary;
    }

    public SuspendAction(Object primary, Object secondary, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 4:
            case 6:
            case 10:
                // create ignores the value argument and copies this action with the given
                // completion, so each call runs on its own instance, and the body starts with Unit
                // as its result.
                return ((SuspendAction) create((Continuation) completion, value)).invokeSuspend(unit);
            // Other kinds wait in SuspendAction.unreached.java: nothing in the build constructs them.
            default:
                throw new IllegalStateException("Unreached kind " + this.variant);
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (this.variant) {
            default:
                return new SuspendAction(this.receiver, this.primary, this.secondary, completion, this.variant);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        Object primary = this.primary;
        Object secondary = this.secondary;
        switch (this.variant) {
            case 10: {
                // Rethrows if the resumed result carries a failure, before any file work starts.
                CoroutineUtils.throwOnFailure(result);
                Context context = (Context) this.receiver;
                FontSlot slot = (FontSlot) primary;
                Uri uri = (Uri) secondary;
                File fontsDir = new File(context.getFilesDir(), "fonts");
                Locale locale = Locale.ROOT;
                // The slot name is lowercased under Locale.ROOT so the file name does not change
                // with the device language; a slot named TITLE maps to fonts/title.ttf.
                File fontFile = new File(fontsDir, slot.name().toLowerCase(locale).concat(".ttf"));
                File parentFile = fontFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                // The temporary file sits beside the target, so the later renameTo stays within
                // one directory.
                File tempFile = new File(fontFile.getParentFile(), slot.name().toLowerCase(locale).concat(".tmp"));
                boolean renamed = false;
                // Copy into a temporary file, check that it loads as a font, then replace the target.
                try {
                    InputStream input = context.getContentResolver().openInputStream(uri);
                    if (input == null) {
                        // A provider that returns no stream gives false without touching any file.
                        return false;
                    }
                    try {
                        FileOutputStream output = new FileOutputStream(tempFile);
                        try {
                            // Copies with an 8192-byte buffer; on failure the stream is closed
                            // with the exception attached and rethrown, which lands in the outer
                            // catch.
                            kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
                        } catch (Throwable t) {
                            kotlin.io.CloseableKt.closeFinally(output, t);
                            throw t;
                        }
                        output.close();
                    } catch (Throwable t) {
                        kotlin.io.CloseableKt.closeFinally(input, t);
                        throw t;
                    }
                    input.close();
                    // Building a Font from the temporary file throws if it cannot be read as a
                    // font, so an invalid file never replaces the existing one; the built Font
                    // itself is discarded.
                    new Font.Builder(tempFile).build();
                    // The old target is deleted before the rename; if that deletion fails, false
                    // is returned and the old font stays in place.
                    if (fontFile.exists() && !fontFile.delete()) {
                        return false;
                    }
                    renamed = tempFile.renameTo(fontFile);
                } catch (Exception e) {
                    // Any exception removes the partial temporary file and leaves renamed false,
                    // so the result is false.
                    tempFile.delete();
                }
                return renamed;
            }
            // Other kinds wait in SuspendAction.unreached.java: nothing in the build constructs them.
            default:
                throw new IllegalStateException("Unreached kind " + this.variant);
        }
    }
}
