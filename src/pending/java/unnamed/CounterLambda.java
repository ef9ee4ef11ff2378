/*
 * Suspendable preference update that shifts a stored integer by newOffset. h makes a fresh copy
 * through s, bound to the PreferenceBag, and runs its body u at once. u reads key xr2.a, falling
 * back to direction, adds newOffset, and then either clears the keys or stores the new value.
 * Example: with direction 0, offset 1 and no stored value the result is 1, so 1 and
 * monthFromIndex(1) are written; a stored -1 gives 0, which equals direction, so both xr2.a and
 * xr2.b are removed.
 */
package unnamed;

public final class CounterLambda extends ContinuationBase implements ContentLambda4 {
    public final int direction;
    public final int newOffset;
    public Object sampleName;

    public CounterLambda(int i, int i2, sm0 continuation) {
        super(2, continuation);
        this.direction = i;
        this.newOffset = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        PreferenceBag preferenceBag = (PreferenceBag) obj;
        CounterLambda counterLambda = (CounterLambda) s((sm0) obj2, preferenceBag);
        UnitValue unitValue = UnitValue.a;
        counterLambda.u(unitValue);
        return unitValue;
    }

    @Override
    public final sm0 s(sm0 continuation, Object obj) {
        CounterLambda counterLambda = new CounterLambda(this.direction, this.newOffset, continuation);
        counterLambda.sampleName = obj;
        return counterLambda;
    }

    @Override
    public final Object u(Object obj) {
        PreferenceBag preferenceBag = (PreferenceBag) this.sampleName;
        UiUtils.throwIfFailed(obj);
        PreferenceKey preferenceKey = xr2.a;
        Integer num = (Integer) preferenceBag.c(preferenceKey);
        int intValue = (num != null ? num.intValue() : this.direction) + this.newOffset;
        if (intValue == this.direction) {
            preferenceBag.d(preferenceKey);
            preferenceBag.d(xr2.b);
        } else {
            preferenceBag.f(preferenceKey, new Integer(intValue));
            preferenceBag.e(xr2.b, CalendarWidgetUtils.monthFromIndex(intValue).toString());
        }
        return UnitValue.a;
    }
}
