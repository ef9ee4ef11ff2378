/*
 * Serves as the base for measure policies that reject intrinsic measurement. Each of the four
 * intrinsic queries, min and max width and height, throws IllegalStateException with the message
 * given at construction, leaving the rest of MeasureRules to subclasses.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedMeasurePolicy implements MeasureRules {
    /**
     * This is the exception text for every intrinsic query; if it is null, each query fails in
     * toString with NullPointerException instead.
     */
    public final String message;

    public UnsupportedMeasurePolicy(String str) {
        this.message = str;
    }

    @Override // unnamed.MeasureRules
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override // unnamed.MeasureRules
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override // unnamed.MeasureRules
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override // unnamed.MeasureRules
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }
}
