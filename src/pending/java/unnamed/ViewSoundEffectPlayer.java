/*
 * Plays a sound through the wrapped View each time a is called.
 */
package unnamed;

import android.view.View;

public final class ViewSoundEffectPlayer implements rk3 {
  public final View view;

  public ViewSoundEffectPlayer(View view) {
    this.view = view;
  }

  @Override
  public final void a() {
    // 0 is the click sound effect
    this.view.playSoundEffect(0);
  }
}
