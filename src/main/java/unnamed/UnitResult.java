package unnamed;

import kotlin.Unit;

/** Holder of kotlin.Unit.INSTANCE (the result of a finished lowered suspend lambda). */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {}
}
