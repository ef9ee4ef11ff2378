/*
 * Applies a received Typeface to the held view through the compat helper chosen by the type byte:
 * 0 for text views, 1 for edit texts, any other value for buttons. The view must be of the
 * matching compat class, or the cast throws ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceConsumer implements ResultConsumer {
    public final byte type;
    public final TextView view;

    public TypefaceConsumer(TextView view, byte type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void accept(Object typeface) {
        switch (this.type) {
            case 0: {
                CompatTextView.applyTypeface((CompatTextView)this.view, (Typeface)typeface);
                return;
            }
            case 1: {
                CompatEditText.applyTypeface((CompatEditText)this.view, (Typeface)typeface);
                return;
            }
            default: {
                CompatButton.applyTypeface((CompatButton)this.view, (Typeface)typeface);
                return;
            }
        }
    }
}
