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

    /**
     * Shows the start or end selection handle for controller. It places the handle from a position
     * provider, sizes it by the line height at the handle's offset and routes drag gestures to a
     * HandleDragObserver.
     */
    public static final void SelectableToggle(boolean isStartHandle, HandleSide side, SelectionController controller, UiComposer composer,
            int changed) {
        composer.startRestartGroup(-1344558920);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(isStartHandle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // side is compared by its ordinal rather than by identity, so the same enum constant
            // always reads as unchanged.
            dirty |= composer.changed(side.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(controller) ? 256 : 128;
        }
        boolean unchangedFlag = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            int handleDirty = dirty & 0xe;
            // handleDirty == 4 means isStartHandle changed. The drag observer and the position
            // provider are both rebuilt when that flag or the controller changes, so they always
            // address the same handle.
            boolean observerChanged = handleDirty == 4 | composer.changed(controller);
            Object remembered = composer.rememberedValue();
            EmptyValue empty = EmptyMarker.EMPTY;
            if (observerChanged || remembered == empty) {
                remembered = new HandleDragObserver(controller, isStartHandle);
                composer.updateRememberedValue(remembered);
            }
            DragObserver observer = (DragObserver) remembered;
            boolean providerChanged = composer.changedInstance(controller) | (handleDirty == 4 ? true : unchangedFlag);
            Object rememberedProvider = composer.rememberedValue();
            if (providerChanged || rememberedProvider == empty) {
                rememberedProvider = new HandlePositionProvider(controller, isStartHandle);
                composer.updateRememberedValue(rememberedProvider);
            }
            OffsetProvider position = (OffsetProvider) rememberedProvider;
            // A collapsed selection is passed on so the handle can be drawn for a caret rather
            // than for a range.
            boolean collapsed = TextRanges.isCollapsed(controller.value().selection);
            // The selection packs its start in the high 32 bits and its end in the low 32 bits.
            int offset = (int) (isStartHandle ? controller.value().selection >> 32 : controller.value().selection & 0xffffffffL);
            TextLayoutState layoutState = controller.layoutState;
            LayoutResult layoutResult;
            float lineHeight;
            // Without a layout state or layout result the line height falls back to 0.
            if (layoutState != null && (layoutResult = layoutState.layoutResult()) != null) {
                lineHeight = TextGeometry.lineHeightAt(layoutResult.textLayout, offset);
            } else {
                lineHeight = 0.0F;
            }
            boolean handlerChanged = composer.changedInstance(observer);
            Object rememberedHandler = composer.rememberedValue();
            if (handlerChanged || rememberedHandler == empty) {
                rememberedHandler = new DragPointerHandler(observer, (byte) 7);
                composer.updateRememberedValue(rememberedHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
            // dirty << 3 & 0x3f0 moves isStartHandle from slot 0 to slot 1 and side from slot 1 to
            // slot 2, which matches their positions in selectionHandle's parameters.
            Handles.selectionHandle(position, isStartHandle, side, collapsed, 0L, lineHeight,
                    PointerModifiers.pointerInput(EmptyModifier.INSTANCE, observer, handler), composer, dirty << 3 & 0x3f0, 16);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new HandleRestart((byte) 3, changed, side, controller, isStartHandle);
        }
    }

    /**
     * Only the end inset is scaled, and endExtra is then added to it. Example: end 16, scale 1.5
     * and endExtra 4 give 16 * 1.5 + 4 = 28, while start, top and bottom are copied unchanged.
     */
    public static final EdgePadding toIntrinsicPadding(InsetsSource source, float scale) {
        source.getClass();
        InsetValues values = InsetReader.read(source);
        return new EdgePadding(values.start, values.top, values.end * scale + 0.0F + values.endExtra + 0.0F, values.bottom);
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
