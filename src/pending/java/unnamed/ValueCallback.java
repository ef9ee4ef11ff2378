/*
 * Implements a one-argument function whose label, fixed at construction, picks one of three
 * updates to the owner's state: label 0 takes an ip0, label 1 a nullable Long, and any other label
 * a non-null Long; every branch returns l34.a.
 */
package unnamed;

public final class ValueCallback implements kotlin.jvm.functions.Function1<Object, Object> {
  public final wi0 owner;
  /**
   * Every value other than 0 and 1 falls through to the default branch.
   */
  public final int label;

  public ValueCallback(wi0 owner, int label) {
    super();
    this.label = label;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object arg) {
    Object result = l34.a;
    switch (this.label) {
      case 0:
        {
          ox calendarModel = this.owner.c;
          // The shown month is replaced only when owner.a accepts it; g is set regardless.
          int value = ((ip0) arg).a;
          Number selected = this.owner.b();
          if (selected != null) {
            // The selected value goes through calendarModel.b, and the resulting e field goes
            // through b again to get the month that owner.a checks.
            qx month = calendarModel.b(calendarModel.b(selected.longValue()).e);
            if (this.owner.a.a(month.a)) {
              this.owner.e.setValue(month);
            }
          }
          this.owner.g.setValue(new ip0(value));
          return result;
        }
      case 1:
        {
          Long l = (Long) arg;
          wm2 target = this.owner.f;
          dw none = null;
          if (l != null) {
            dw date = this.owner.c.a(l);
            // A date rejected by owner.a clears f instead of keeping the old value.
            target.setValue(this.owner.a.a(date.f) ? date : none);
          } else {
            target.setValue(null);
          }
          return result;
        }
      default:
        {
          // Unboxing throws NullPointerException on a null arg, unlike case 1.
          long millis = (Long) arg;
          qx month = this.owner.c.b(millis);
          if (this.owner.a.a(month.a)) {
            this.owner.e.setValue(month);
          }
          return result;
        }
    }
  }
}
