/*
 * Composable lambda over three content slots. When invoked, it lays them out with ActionRow when
 * kind is 0 and with TripleSlotBox for any other kind, then returns the unit value.
 */
package unnamed;

public final class ContentWrapper implements ComposableFunction {
  public final ContentSlot headerSlot;
  public final ContentSlot bodySlot;
  public final ContentSlot footerSlot;
  public final byte kind;
  public ContentWrapper(
    ContentSlot headerSlot,
    ContentSlot bodySlot,
    ContentSlot footerSlot,
    int dummy,
    byte kind
  ) {
    this.kind = kind;
    this.headerSlot = headerSlot;
    this.bodySlot = bodySlot;
    this.footerSlot = footerSlot;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    byte kind = this.kind;
    UnitValue unit = UnitValue.INSTANCE;
    ContentSlot footerSlot = this.footerSlot;
    ContentSlot bodySlot = this.bodySlot;
    ContentSlot headerSlot = this.headerSlot;
    // The composer argument must be a Composer or the cast throws ClassCastException. The changed
    // argument is never read.
    Composer cmp = (Composer)composer;
    switch (kind) {
      case 0:
        // Passes the fixed changedFlags(1) mask rather than forwarding any flags from the caller.
        // The other branch does the same.
        ComposeHelpers3.ActionRow(
          headerSlot,
          bodySlot,
          footerSlot,
          cmp,
          IntLiteral.changedFlags(1)
        );
        return unit;
      default:
        ComposeHelpers3.TripleSlotBox(
          headerSlot,
          bodySlot,
          footerSlot,
          cmp,
          IntLiteral.changedFlags(1)
        );
        return unit;
    }
  }
}
