/*
 * Picks one of two icon actions from a Boolean state argument. True calls eb.m with onTodayClick
 * and IconDefaults.todayIcon, and false with onOtherClick and IconDefaults.otherIcon. Each branch
 * opens its own X key and closes with p(false). The scope and changed arguments are only
 * type-checked and play no further part.
 */
package unnamed;

public final class NavIconContent implements ComposableLambda4 {
    public final q91 onTodayClick;
    public final q91 onOtherClick;

    public NavIconContent(q91 onTodayClick, q91 onOtherClick) {
        this.onTodayClick = onTodayClick;
        this.onOtherClick = onOtherClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        ig animatedScope = (ig) scopeArg;
        boolean state = (Boolean) stateArg;
        xa1 composer = (xa1) composerArg;
        ((Integer) changedArg).getClass();
        animatedScope.getClass();
        if (state) {
            composer.X(-1863383815);
            f80 icon = IconDefaults.todayIcon;
            eb.m(onTodayClick, null, false, null, null, icon, composer, 1572864, 62);
            composer.p(false);
        } else {
            composer.X(-1863061570);
            f80 icon = IconDefaults.otherIcon;
            eb.m(onOtherClick, null, false, null, null, icon, composer, 1572864, 62);
            composer.p(false);
        }
        return l34.a;
    }
}
