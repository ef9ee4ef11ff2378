/*
 * Connects a TextView to an EmojiTextHelper. loadAttributes reads one boolean from the view's
 * styled attributes and applies it as the enabled flag. setAllCaps and updateEnabled forward their
 * values to the helper's implementation.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewEmojiHelper {
    public final TextView textView;
    public final EmojiTextHelper textHelper;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
        this.textHelper = new EmojiTextHelper(textView);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TextView view = this.textView;
        Context context = view.getContext();
        int[] attrIds = Styleables.textView;
        TypedArray array = context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, 0);
        boolean enabled;
        try {
            // Reads index 14 of the styleable array; when the attribute is absent, the flag
            // defaults to true.
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            // recycle runs in finally, so the TypedArray is released even if reading throws, and
            // always before updateEnabled is called.
            array.recycle();
        }
        this.updateEnabled(enabled);
    }

    public final void setAllCaps(boolean allCaps) {
        ((EmojiHelperImpl) this.textHelper.impl).setAllCaps(allCaps);
    }

    /**
     * Casts the helper's impl to EmojiHelperImpl, so any other implementation type throws
     * ClassCastException, as it also does in setAllCaps.
     */
    public final void updateEnabled(boolean enabled) {
        ((EmojiHelperImpl) this.textHelper.impl).setEnabled(enabled);
    }
}
