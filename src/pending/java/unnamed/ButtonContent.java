/*
 * Holds every argument of a composable button call so the call can be run again. Given a composer,
 * h passes the stored values to bj.e and returns l34.a. The sixteen fields are final and are set
 * only in the constructor.
 */
package unnamed;

public final class ButtonContent implements fa1 {
  public final f52 shape;
  public final f80 content;
  public final vu3 colorA;
  public final f80 icon;
  public final vu3 colorB;
  public final vu3 colorC;
  public final vu3 colorD;
  public final f80 contentDescriptionState;
  public final ga1 interactionSource;
  public final float minWidth;
  public final float minHeight;
  public final ba4 border;
  public final qz3 elevation;
  public final uz3 shapeSpec;
  public final int flags;
  public final int extraFlags;

  public ButtonContent(f52 shape, f80 content, vu3 colorA, f80 icon, vu3 colorB, vu3 colorC, vu3 colorD, f80 contentDescriptionState, ga1 interactionSource, float minWidth, float minHeight, ba4 border, qz3 elevation, uz3 shapeSpec, int flags, int extraFlags) {
      this.shape = shape;
      this.content = content;
      this.colorA = colorA;
      this.icon = icon;
      this.colorB = colorB;
      this.colorC = colorC;
      this.colorD = colorD;
      this.contentDescriptionState = contentDescriptionState;
      this.interactionSource = interactionSource;
      this.minWidth = minWidth;
      this.minHeight = minHeight;
      this.border = border;
      this.elevation = elevation;
      this.shapeSpec = shapeSpec;
      this.flags = flags;
      this.extraFlags = extraFlags;

  }

  @Override
  public final Object h(Object composerArg, Object changed) {
    xa1 composer = (xa1) composerArg;
    // Bit 0 is forced on in flags before n52.P; for example, flags 6 becomes 7. extraFlags goes
    // through n52.P without that change.
    int updatedFlags = n52.P(this.flags | 1);
    int updatedExtraFlags = n52.P(this.extraFlags);
    // Arguments go to bj.e in the order the constructor took them, followed by the composer and
    // the two converted masks.
    bj.e(this.shape, this.content, this.colorA, this.icon, this.colorB, this.colorC, this.colorD, this.contentDescriptionState, this.interactionSource, this.minWidth, this.minHeight, this.border, this.elevation, this.shapeSpec, composer, updatedFlags, updatedExtraFlags);
    l34 unit = l34.a;
    return unit;
  }
}
