/*
 * Builds a CursorAnchorInfo from a text field's selection, composition, layout and visible bounds,
 * and sends it to the input method manager. Callers fill the mutable fields first and then call
 * sendCursorAnchorInfo. That call sends nothing unless the input method is active for the host
 * view and all five layout and bounds objects are set. One builder, one value array and one Matrix
 * are reset and reused on every call, so overlapping calls would share them.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorInfoUpdater {
   public TextLayout layoutResult;
   public TextSelection selection;
   public LayoutData textLayout;
   /**
    * The visible area used for clipping: marker and character flags test containment against it,
    * and its top and bottom choose the visible lines.
    */
   public BoundsRect cursorRect;
   /**
    * Its top-left offset is taken out of the transform, and on API 33+ it is reported as both the
    * editor bounds and the handwriting bounds.
    */
   public BoundsRect innerBounds;
   public boolean includeCharacterBounds;
   public boolean includeEditorBounds;
   public boolean includeVerticalBounds;
   public boolean showInsertionMarker;
   public boolean isMonitoring;
   /**
    * Cleared only after an update has been sent; left as it is when the early checks fail.
    */
   public boolean pendingUpdate;
   public final TextFieldHost textFieldState;
   public final TextInputHost view;
   public final Object lock = new Object();
   public final CursorAnchorInfo.Builder infoBuilder;
   /**
    * Scratch transform values, reset and refilled on every call and then copied into matrix.
    */
   public final float[] matrixValues;
   public final Matrix matrix;

   public CursorAnchorInfoUpdater(TextFieldHost textFieldState, TextInputHost view) {
      super();
      this.textFieldState = textFieldState;
      this.view = view;
      this.infoBuilder = new CursorAnchorInfo.Builder();
      this.matrixValues = MatrixOps.create();
      this.matrix = new Matrix();
   }

   public final void sendCursorAnchorInfo() {
      TextInputHost view = this.view;
      InputMethodManager manager = view.getInputMethodManager();
      View hostView = (View) view.hostView;
      // Any failed check returns without sending and leaves pendingUpdate unchanged.
      if (manager.isActive(hostView) && this.selection != null && this.layoutResult != null && this.textLayout != null
            && this.cursorRect != null && this.innerBounds != null) {
         float[] values = this.matrixValues;
         MatrixOps.reset(values);
         // The screen transform is applied only when the layout coordinates exist and are
         // attached; otherwise the values keep their reset state.
         DayModifier value = (DayModifier) this.textFieldState.layoutState.coordinates.getValue();
         if (value != null) {
            if (!value.isAttached()) {
               value = null;
            }
            if (value != null) {
               value.transformToScreen(values);
            }
         }

         BoundsRect innerBounds = this.innerBounds;
         // The innerBounds offset is removed before the values are copied into the reused Matrix
         // that the builder receives.
         MatrixOps.translate(values, -innerBounds.left, -innerBounds.top);
         Matrix matrix = this.matrix;
         CalendarComposeKt2.setFrom(matrix, values);
         TextSelection selection = this.selection;
         long selectionRange = selection.selectionRange;
         TextLayout layoutResult = this.layoutResult;
         LayoutData textLayoutResult = this.textLayout;
         ParagraphLayout layout = textLayoutResult.paragraphs;
         BoundsRect cursorRect = this.cursorRect;
         float visibleBottom = cursorRect.bottom;
         float visibleTop = cursorRect.top;
         boolean showInsertionMarker = this.showInsertionMarker;
         boolean withCharacterBounds = this.includeCharacterBounds;
         boolean withEditorBounds = this.includeEditorBounds;
         boolean withVerticalBounds = this.includeVerticalBounds;
         CursorAnchorInfo.Builder build = this.infoBuilder;
         build.reset();
         build.setMatrix(matrix);
         TextRange composition = selection.composition;
         int selectionStart = TextRange.getStart(selectionRange);
         build.setSelectionRange(selectionStart, TextRange.getEnd(selectionRange));
         // The marker is skipped unless requested and the selection start is non-negative.
         if (showInsertionMarker && selectionStart >= 0) {
            int insertionOffset = layoutResult.mapOffset(selectionStart);
            BoundsRect insertionBounds = textLayoutResult.getCursorRect(insertionOffset);
            // mapOffset converts the text offset into a layout offset, and x is clamped between 0
            // and the value in the high 32 bits of the layout's packed size.
            float x = ComposeUtils.clamp(insertionBounds.left, 0.0F, (int) (textLayoutResult.size >> 32));
            boolean containsTop = RectHelpers.containsPoint(cursorRect, x, insertionBounds.top);
            boolean containsBottom = RectHelpers.containsPoint(cursorRect, x, insertionBounds.bottom);
            boolean rtl = textLayoutResult.getDirection(insertionOffset) == TextDirection.Rtl;

            // 1: visible, 2: partly or fully clipped, 4: right-to-left
            int flags;
            // A marker with its top inside and its bottom outside gets 1|2 = 3, one fully outside
            // gets 2 and one fully inside gets 1; right-to-left text adds 4.
            if (!containsTop && !containsBottom) {
               flags = 0;
            } else {
               flags = 1;
            }

            if (!containsTop || !containsBottom) {
               flags |= 2;
            }

            int insertionMarkerFlags;
            if (rtl) {
               insertionMarkerFlags = flags | 4;
            } else {
               insertionMarkerFlags = flags;
            }

            float markerBottom = insertionBounds.bottom;
            // The marker's bottom is passed both as the baseline and as the line bottom.
            build.setInsertionMarkerLocation(x, insertionBounds.top, markerBottom, markerBottom, insertionMarkerFlags);
         }

         if (withCharacterBounds) {
            // A null composition gives -1 for both ends, and an empty or reversed range fails the
            // start < end test, so character bounds are added only for a non-empty composition.
            int compositionEnd = -1;
            int compositionStart;
            if (composition != null) {
               compositionStart = TextRange.getStart(composition.packedValue);
            } else {
               compositionStart = -1;
            }
            if (composition != null) {
               compositionEnd = TextRange.getEnd(composition.packedValue);
            }
            if (compositionStart >= 0 && compositionStart < compositionEnd) {
               build.setComposingText(compositionStart, selection.annotatedText.text.subSequence(compositionStart, compositionEnd));
               int startOffset = layoutResult.mapOffset(compositionStart);
               int endOffset = layoutResult.mapOffset(compositionEnd);
               // Four floats (left, top, right, bottom) are filled per layout offset in
               // [startOffset, endOffset), all in one fillBoundingBoxes call.
               float[] bboxArray = new float[4 * (endOffset - startOffset)];
               layout.fillBoundingBoxes(UiHelpersKt.packRange(startOffset, endOffset), bboxArray);

               for (int i = compositionStart; i < compositionEnd; ++i) {
                  int offset = layoutResult.mapOffset(i);
                  // Each text index is mapped to a layout offset relative to startOffset, so
                  // startOffset 10 and offset 12 read bboxArray[8..11].
                  int index = 4 * (offset - startOffset);
                  float left = bboxArray[index];
                  float top = bboxArray[index + 1];
                  float right = bboxArray[index + 2];
                  float bottom = bboxArray[index + 3];
                  // Bit 1 means the box overlaps the visible rect at all, bit 2 that a corner lies
                  // outside it and bit 4 right-to-left text, the same scheme as the marker flags.
                  int hasVisibleBounds = (cursorRect.left < right ? 1 : 0) & (left < cursorRect.right ? 1 : 0)
                        & (visibleTop < bottom ? 1 : 0) & (top < visibleBottom ? 1 : 0);
                  if (!RectHelpers.containsPoint(cursorRect, left, top) || !RectHelpers.containsPoint(cursorRect, right, bottom)) {
                     hasVisibleBounds |= 2;
                  }

                  if (textLayoutResult.getDirection(offset) == TextDirection.Rtl) {
                     hasVisibleBounds |= 4;
                  }

                  build.addCharacterBounds(i, left, top, right, bottom, hasVisibleBounds);
               }
            }
         }

         int sdk = Build.VERSION.SDK_INT;
         // Editor bounds need API 33; innerBounds serves as both editor and handwriting bounds.
         if (sdk >= 33 && withEditorBounds) {
            build.setEditorBoundsInfo(EditorBoundsFactory.newBuilder().setEditorBounds(EventSource.toRectF(innerBounds))
                  .setHandwritingBounds(EventSource.toRectF(innerBounds)).build());
         }

         if (sdk >= 34 && withVerticalBounds && !cursorRect.isEmpty()) {
            int lastLine = layout.lineCount - 1;
            if (lastLine < 0) {
               lastLine = 0;
            }

            int firstVisibleLine = ComposeUtils.clampInt(layout.getLineForVertical(visibleTop), 0, lastLine);
            int lastVisibleLine = ComposeUtils.clampInt(layout.getLineForVertical(visibleBottom), 0, lastLine);
            if (firstVisibleLine <= lastVisibleLine) {
               // The loop ends only on reaching lastVisibleLine, which the firstVisibleLine <=
               // lastVisibleLine check makes reachable.
               for (int lineIndex = firstVisibleLine; true; ++lineIndex) {
                  CursorBoundsHelper.addVisibleLineBounds(
                     build, textLayoutResult.getLineLeft(lineIndex), layout.getLineTop(lineIndex), textLayoutResult.getLineRight(lineIndex), layout.getLineBottom(lineIndex)
                  );
                  if (lineIndex == lastVisibleLine) {
                     break;
                  }
               }
            }
         }

         CursorAnchorInfo info = build.build();
         view.getInputMethodManager().updateCursorAnchorInfo(hostView, info);
         // Cleared only once the update has been handed to the manager.
         this.pendingUpdate = false;
      }
   }
}
