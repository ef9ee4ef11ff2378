/*
 * Builds a NewEventCalendarState from the arguments of d. FACTORY hands m4 the arity 6, the state
 * class, the name <init>, a constructor signature string and 4.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class NewEventCalendarFactory extends m4 implements yp1 {
    public static final NewEventCalendarFactory FACTORY = new NewEventCalendarFactory(6, NewEventCalendarState.class, "<init>", "<init>(Ljava/util/List;Lcom/example/calendula/domain/NewEventCalendarHints;Ljava/util/Set;ZZ)V", 4);

    @Override
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        List list = (List) obj;
        NewEventCalendarHints hints = (NewEventCalendarHints) obj2;
        Set set = (Set) obj3;
        // A null Boolean here throws NullPointerException on unboxing, and an argument of the
        // wrong type throws ClassCastException, both before the constructor runs.
        boolean zBooleanValue = ((Boolean) obj4).booleanValue();
        boolean zBooleanValue2 = ((Boolean) obj5).booleanValue();
        return new NewEventCalendarState(list, hints, set, zBooleanValue, zBooleanValue2);
    }

    public NewEventCalendarFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
