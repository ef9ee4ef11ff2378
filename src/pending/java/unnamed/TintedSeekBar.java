/*
 * A SeekBar that uses a SeekBarHelper to load and draw tick marks from theme attributes. The
 * constructor checks the theme and loads attributes through the helper with the same default style
 * attribute it passes to the superclass. onDraw draws the tick marks after the bar itself, and the
 * two drawable-state overrides keep the tick mark drawable's state in step with the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public final class TintedSeekBar extends SeekBar {
    public final SeekBarHelper tintHelper;

    public TintedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 2130968825);
        ThemeChecks.checkAppCompatTheme(this, getContext());
        this.tintHelper = new SeekBarHelper(this);
        this.tintHelper.loadFromAttributes(attrs, 2130968825);
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick marks are drawn after the superclass drawing, so they appear on top of the bar.
        this.tintHelper.drawTickMarks(canvas);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarHelper helper = this.tintHelper;
        View view = helper.view;
        Drawable tickMark = helper.tickMark;
        // setState returns true only when the drawable's appearance changed, so the view is
        // invalidated just in those cases.
        if (tickMark != null && tickMark.isStateful() && tickMark.setState(view.getDrawableState())) {
            view.invalidateDrawable(tickMark);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable tickMark = this.tintHelper.tickMark;
        if (tickMark != null) {
            // Lets the tick mark skip any running state animation, in step with the bar's own
            // drawables.
            tickMark.jumpToCurrentState();
        }
    }
}
