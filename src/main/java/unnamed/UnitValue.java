package unnamed;

import kotlin.Unit;

/** Holder for kotlin.Unit under the names callers read (INSTANCE, UNIT, a). */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit UNIT = Unit.INSTANCE;
    public static final Unit a = Unit.INSTANCE;

    private UnitValue() {}
}
