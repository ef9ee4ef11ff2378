/*
 * Imports a user-picked font from a content Uri into app-private storage, as a coroutine body
 * chosen by label 16. invoke builds a fresh instance through create, which carries over the view
 * model, slot and Uri, then runs invokeSuspend on it. invokeSuspend streams the Uri into a
 * temporary file and checks that it parses as a font. It then swaps the file into place and
 * returns whether the swap succeeded. Any other label makes all three methods throw
 * IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.fonts.Font;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class TaskContinuation
extends ContinuationBase
implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects which body invoke, create and invokeSuspend run; only 16 has one here.
     */
    public final byte label;
    /**
     * For label 16 this is the SettingsViewModel whose app context supplies the files directory
     * and content resolver; the four-argument constructor leaves it null.
     */
    public Object valueA;
    /**
     * For label 16 this is the FontSlot whose lowercased name forms the stored file names.
     */
    public final Object valueB;
    /**
     * For label 16 this is the Uri the font bytes are read from.
     */
    public final Object valueC;


    @Override
    public final Object invoke(Object object, Object object2) {
        byte label = this.label;
        Object unit = UnitValue.INSTANCE;
        switch (label) {
            case 16:
                {
                    CoroutineScope scope = (CoroutineScope) object;
                    // Each run starts from a new instance, so the scope argument itself is not
                    // kept by the copy.
                    return ((TaskContinuation) create((Continuation) object2, scope)).invokeSuspend(unit);
                }
            // Other kinds wait in TaskContinuation.unreached.java: nothing in the build constructs them.
            default:
                throw new IllegalStateException("Unreached kind " + label);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object object) {
        byte label = this.label;
        Object valueB = this.valueB;
        Object valueC = this.valueC;
        switch (label) {
            case 16:
                // Carries the same three values and label 16 into an instance bound to the given
                // continuation.
                return new TaskContinuation((SettingsViewModel) this.valueA, (FontSlot) valueB, (Uri) valueC, continuation, (byte) 16);
            // Other kinds wait in TaskContinuation.unreached.java: nothing in the build constructs them.
            default:
                throw new IllegalStateException("Unreached kind " + label);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            byte label = this.label;
            boolean flag = false;
            Object found = null;
            Object unit = UnitValue.INSTANCE;
            Object valueC = this.valueC;
            Object valueB = this.valueB;
            switch (label) {
                case 16:
                    {
                        // Passes the resumed value to UiUtils.throwIfFailed before any file work
                        // starts.
                        UiUtils.throwIfFailed(object);
                        Context context = ((SettingsViewModel) this.valueA).getAppContext2();
                        FontSlot slot = (FontSlot) valueB;
                        Uri uri = (Uri) valueC;
                        File filesDir = context.getFilesDir();
                        File fontsDir = new File(filesDir, "fonts");
                        String name = slot.name();
                        Locale locale = Locale.ROOT;
                        // Locale.ROOT keeps the lowercase mapping independent of the device
                        // language, so a slot named TITLE maps to fonts/title.ttf.
                        String lowerName = name.toLowerCase(locale);
                        String fontName = lowerName.concat(".ttf");
                        File fontFile = new File(fontsDir, fontName);
                        File parentFile = fontFile.getParentFile();
                        if (parentFile != null) {
                            // The result of mkdirs is ignored; if the directory is missing,
                            // opening the temp output throws and the catch below returns false.
                            parentFile.mkdirs();
                        }
                        File tempParent = fontFile.getParentFile();
                        String tempBase = slot.name();
                        String tempLower = tempBase.toLowerCase(locale);
                        String tempName = tempLower.concat(".tmp");
                        // The temp file sits beside its target, for example fonts/title.tmp next
                        // to fonts/title.ttf, so the final rename stays within one directory.
                        File tempFile = new File(tempParent, tempName);
                        try {
                            InputStream input = context.getContentResolver().openInputStream(uri);
                            // A null stream from the resolver skips all copying and leaves the
                            // result false.
                            if (input != null) {
                                try {
                                    FileOutputStream output = new FileOutputStream(tempFile);
                                    try {
                                        // Copies in 8192-byte chunks rather than reading the whole
                                        // font into memory.
                                        kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
                                    } catch (Throwable throwable) {
                                        // On a copy failure, closeFinally closes the output but
                                        // keeps the original throwable, which the outer handler
                                        // then uses to close the input.
                                        try {
                                            throw throwable;
                                        } finally {
                                            kotlin.io.CloseableKt.closeFinally(output, throwable);
                                        }
                                    }
                                    output.close();
                                } catch (Throwable throwable) {
                                    try {
                                        throw throwable;
                                    } finally {
                                        kotlin.io.CloseableKt.closeFinally(input, throwable);
                                    }
                                }
                                input.close();
                                // Parsing the copy rejects files that are not valid fonts
                                new Font.Builder(tempFile).build();
                                // The old font is removed first; if deletion fails, the rename is
                                // skipped and the result stays false.
                                if (!fontFile.exists() || fontFile.delete()) {
                                    flag = tempFile.renameTo(fontFile);
                                }
                            }
                        } catch (Exception exception) {
                            // Any Exception from opening, copying, parsing or renaming deletes the
                            // partial temp file and yields false instead of propagating.
                            tempFile.delete();
                        }
                        // Boxed to a Boolean: true only when the validated copy was moved onto the
                        // .ttf name.
                        return flag;
                    }
                // Other kinds wait in TaskContinuation.unreached.java: nothing in the build constructs them.
                default:
                    throw new IllegalStateException("Unreached kind " + label);
            }
        } catch (Throwable thrown) {
            // Throwables raised outside the inner handler, such as Errors or a failing context
            // lookup, are rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The flows are stored crosswise: the second argument becomes valueC and the third becomes
     * valueB.
     */
    public TaskContinuation(Object valueA, MutableStateFlow valueC, MutableStateFlow valueB, Continuation continuation, byte label) {
        super(2, continuation);
        this.label = label;
        this.valueA = valueA;
        this.valueC = valueC;
        this.valueB = valueB;
    }

    /**
     * Leaves valueA null, but label 16 reads valueA as the view model, so that label needs the
     * five-argument form.
     */
    public TaskContinuation(Object valueB, Object valueC, Continuation continuation, byte label) {
        super(2, continuation);
        this.label = label;
        this.valueB = valueB;
        this.valueC = valueC;
    }

    /**
     * The form create uses, with all three values passed in order.
     */
    public TaskContinuation(Object valueA, Object valueB, Object valueC, Continuation continuation, byte label) {
        super(2, continuation);
        this.label = label;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
