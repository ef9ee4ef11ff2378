/*
 * Runs one of seven updates on two MutableState holders, chosen by kind at construction. Every
 * branch returns r55.a except kind 5, which only reads both holders and returns an Integer code.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * A Function0 that acts on two MutableState holders according to kind.
 */
public final class StateUpdateAction implements Function0<Object> {
    public final byte kind;
    public final MutableState source;
    public final MutableState target;

    public StateUpdateAction(MutableState source, MutableState target, byte kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object uf = r55.a;
        // flag starts at 1, which is also kind 5's result when the target's x is not greater than
        // the source's and its y is less.
        int flag = 1;
        switch (kind) {
            case 0: {
                // A null array leaves target unchanged, but source is cleared in either case.
                long[] ids = (long[]) this.source.getValue();
                if (ids != null) {
                    this.target.setValue(ids);
                }
                this.source.setValue(null);
                return uf;
            }
            case 1: {
                this.source.setValue(Boolean.TRUE);
                this.target.setValue(Boolean.FALSE);
                return uf;
            }
            case 2: {
                this.source.setValue(null);
                this.target.setValue(null);
                return uf;
            }
            case 3: {
                // This increments the source number (4 becomes 5, for example) and sets target to
                // Long.MIN_VALUE.
                this.source.setValue(((Number) this.source.getValue()).intValue() + 1);
                this.target.setValue(Long.MIN_VALUE);
                return uf;
            }
            case 4: {
                this.source.setValue(po3.Until);
                this.target.setValue(Boolean.TRUE);
                return uf;
            }
            case 5: {
                // Compares the packed x (high 32 bits) and y (low 32 bits) floats of both offsets
                if (this.source.getValue() != null && this.target.getValue() != null) {
                    Object value = this.source.getValue();
                    // The source offset comes from m82's c method called with 0L, and the target
                    // offset from h43's a field.
                    long offset = ((m82) value).c(0L);
                    Object value2 = this.target.getValue();
                    long jOffset = ((h43) value2).a;
                    // Using target x, y (tx, ty) and source x, y (sx, sy), the result is 1 if tx
                    // <= sx and ty < sy, 3 if tx <= sx otherwise, 2 if tx > sx and ty < sy, and 4
                    // otherwise. For example, target (1, 1) against source (2, 3) gives 1.
                    if (Float.intBitsToFloat((int) (jOffset >> 32)) <= Float.intBitsToFloat((int) (offset >> 32))) {
                        if (!(Float.intBitsToFloat((int) (jOffset & 4294967295L))
                                < Float.intBitsToFloat((int) (offset & 4294967295L)))) {
                            flag = 3;
                        }
                    } else {
                        flag = (Float.intBitsToFloat((int) (jOffset & 4294967295L))
                                < Float.intBitsToFloat((int) (offset & 4294967295L))) ? 2 : 4;
                    }
                } else {
                    // 0 when either holder is null.
                    flag = 0;
                }
                return flag;
            }
            default: {
                // Copies source into target unless the value is a de5, in which case target keeps
                // its value.
                if (!(this.source.getValue() instanceof de5)) {
                    this.target.setValue(this.source.getValue());
                }
                return uf;
            }
        }
    }
}
