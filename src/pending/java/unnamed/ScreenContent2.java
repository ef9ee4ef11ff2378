/*
 * Holds a fixed set of ScreenContent arguments and replays them through h, which receives a
 * composer and a changed value on each call. All fields are final, so every call to h passes the
 * same sixteen stored values.
 */
package unnamed;

/**
 * Captures every argument of ScreenContent so it can be called again later with the same values.
 * The flags constructor argument is not stored.
 */
public final class ScreenContent2 implements LoweredFunction2 {

   public final MonthData source;

   public final boolean showHeader;

   public final CalendarDate state;

   public final boolean showFooter;

   public final boolean showBorder;

   public final boolean compact;

   public final sq2 model;

   public final qp1 onSelect;

   public final fp1 onPrevious;

   public final fp1 onNext;

   public final fp1 onToday;

   public final qp1 onAdd;

   public final qp1 onEdit;

   public final qp1 onDelete;

   public final fp1 onRefresh;

   public final sq2 theme;


   public ScreenContent2(MonthData source, boolean showHeader, CalendarDate state, boolean showFooter, boolean showBorder, boolean compact, sq2 model, qp1 onSelect, fp1 onPrevious, fp1 onNext, fp1 onToday, qp1 onAdd, qp1 onEdit, qp1 onDelete, fp1 onRefresh, sq2 theme, int flags) {
      this.source = source;
      this.showHeader = showHeader;
      this.state = state;
      this.showFooter = showFooter;
      this.showBorder = showBorder;
      this.compact = compact;
      this.model = model;
      this.onSelect = onSelect;
      this.onPrevious = onPrevious;
      this.onNext = onNext;
      this.onToday = onToday;
      this.onAdd = onAdd;
      this.onEdit = onEdit;
      this.onDelete = onDelete;
      this.onRefresh = onRefresh;
      this.theme = theme;
   }

   @Override
   public final Object h(Object composerArg, Object changedArg) {
      // The first argument must be an oq1 or the cast throws ClassCastException; it is the only
      // per-call value forwarded to ScreenContent.
      oq1 composer = (oq1)composerArg;
      ((Integer)changedArg).intValue();
      // The changed flags always come from wn3.L(9); changedArg is unboxed above but its value is
      // never used.
      int changedFlags = wn3.L(9);
      // Argument order must match ScreenContent's parameter list, with composer and flags appended
      // after theme.
      CalendarUiKt2.ScreenContent(this.source, this.showHeader, this.state, this.showFooter, this.showBorder, this.compact, this.model, this.onSelect, this.onPrevious, this.onNext, this.onToday, this.onAdd, this.onEdit, this.onDelete, this.onRefresh, this.theme, composer, changedFlags);
      // r55.a is returned whatever ScreenContent does.
      return r55.a;
   }
}
