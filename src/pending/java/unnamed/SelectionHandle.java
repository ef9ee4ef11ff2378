/*
 * Plays one of two roles, chosen by constructor: kind 0 wraps a y30 and reports whether its b and
 * c have crossed, and kind 1 wraps an et3 text field state for dragging. Both kinds share owner,
 * active and anchor. getCrossed and the kind 0 toString cast owner to y30, while release and drag
 * cast it to et3, so calling one on the other kind throws ClassCastException.
 */
package unnamed;

public final class SelectionHandle {
    public final int kind;
    public boolean active;
    public Object anchor;
    public final Object owner;

    public SelectionHandle(boolean isStartHandle, u83 lastXPosition, y30 info) {
    this.kind = 0;
        this.active = isStartHandle;
    this.anchor = lastXPosition;
    this.owner = info;
  }

  public ue0 getCrossed() {
        y30 y30Info = (y30) this.owner;
        int i = y30Info.b;
        int i2 = y30Info.c;
        // b below c gives NOT_CROSSED, above gives CROSSED, and equal gives COLLAPSED; for
        // example, 3 and 7 give NOT_CROSSED.
        return i < i2 ? ue0.NOT_CROSSED : i > i2 ? ue0.CROSSED : ue0.COLLAPSED;
  }

  public void release() {
        if (this.active) {
            // Acts only while active is still set.
            et3.b((et3) this.owner, (mu3) this.anchor);
        }
  }

  public long drag(nt3 textLayoutResult, long dragPosition, boolean isMainPointer, sw2 previousSelection) {
        et3 state = (et3) this.owner;
        long selection = et3.c(state, textLayoutResult, dragPosition, isMainPointer, false, previousSelection, false, null);
        // The first drag that moves the selection away from anchor clears active, so a later
        // release does nothing.
        if (!mu3.a(selection, (mu3) this.anchor)) {
            this.active = false;
        }
        // The mode follows mu3.c of the new selection: Cursor when it holds, Selection otherwise.
        state.q(mu3.c(selection) ? be1.Cursor : be1.Selection);
        return selection;
  }

  @Override
  public String toString() {
        switch (this.kind) {
            case 0:
              return "SingleSelectionLayout(isStartHandle=" + this.active + ", crossed=" + getCrossed() + ", info=\n\t" + ((y30) this.owner) + ')';
            default:
              return super.toString();
        }
  }

  public SelectionHandle(et3 textFieldState) {
      this.kind = 1;
      this.owner = textFieldState;
      this.active = true;
  }
}
