/*
 * Boolean check over a LongState; both variants run the same test against a fixed constant.
 */
package unnamed;

import androidx.compose.runtime.LongState;
import kotlin.jvm.functions.Function0;

public final class FiniteCheck implements Function0 {
    public final int variant;
    public final LongState state;

    public FiniteCheck(LongState longState, int i) {
        this.variant = i;
        this.state = longState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        LongState longState = this.state;
        // true while the packed value is not the unspecified marker
        switch (i) {
            case 0:
                // The mask clears the top bit of each 32-bit half before comparing, so values that
                // differ only in those two bits give the same answer.
                return Boolean.valueOf((0x7fffffff7fffffffL & longState.getLongValue()) != 9205357640488583168L);
            default:
                return Boolean.valueOf((0x7fffffff7fffffffL & longState.getLongValue()) != 9205357640488583168L);
        }
    }
}
