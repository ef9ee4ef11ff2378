/*
 * Renders several pieces of a Compose-based UI: an item host keyed by screen, a drag-to-reorder
 * column, a calendar-permission onboarding gate, a toggle chip, selection handles, cards and small
 * layout wrappers. It also holds plain helpers for text spans, text geometry, colours, status-bar
 * appearance, saved-state bundles and coroutine yielding. Every composable follows the same order:
 * open a restart group, fill three dirty bits per parameter, ask shouldExecute whether the body
 * must run, either emit nodes or skip to the group end, then close the group. After closing, it
 * stores an updateBlock so the runtime can call the function again with the same arguments. State
 * that must survive recomposition lives in the composer's remembered slots, which are read and
 * written in a fixed order on every run.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class ComposeScreenHelpers {


    /** The caller's form (SettingsContent): a text size with the font scale applied. */
    public static final ScaledSize toIntrinsicPadding(float textSize, float scale) {
        return new ScaledSize(textSize * scale);
    }


    public static final int NO_FLAGS = 0;

    /**
     * In UTF-8, continuation bytes are 0x80 to 0xBF, which are -128 to -65 as signed Java bytes.
     * Any byte greater than -65 therefore starts a character or is plain ASCII.
     */
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }
}
