/*
 * Wraps an upstream s02, passing a and c straight through to it, and keeps an observable
 * hasSelection flag worked out from the handlers in the registry. updateSelectionState polls every
 * handler and writes the flag only when it changes. When the flag turns false, each handler's
 * state is reset, except for a handler that has more than one entry with at least one of them
 * reporting b().b(). rememberState is a separate static helper that caches an mg3 in the composer.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class NestedScrollHandler implements s02 {
  public final s02 upstream;
  public final be0 density;
  public final wm2 hasSelection;
  public final vg callbackRunnable;
  public final tm2 flingState;
  public final kc2 listeners;
  public final jk3 registry;
  public int activePointer;
  public dp1 lastDown;
  public dp1 lastUp;

  public NestedScrollHandler(s02 upstream, be0 density) {
    this.upstream = upstream;
    this.density = density;
    // Starts false; isSelectionActive reads it and updateSelectionState writes it.
    this.hasSelection = c92.J(Boolean.FALSE);
    this.callbackRunnable = new vg(5, this);
    this.flingState = new tm2(0);
    this.listeners = new kc2();
    this.registry = new jk3();
    this.activePointer = -1;
  }

  // Remembers an mg3 keyed on the registrar across recompositions
  public static mg3 rememberState(f62 registrar, xa1 composer) {
    composer.X(800730162);
    composer.X(-148945892);
    boolean changed = composer.f(registrar);
    Object cached = composer.K();
    // Builds a new mg3 when the registrar has changed or the slot holds k90.a, and stores it back
    // with h0.
    if (changed || cached == k90.a) {
      cached = new mg3(registrar);
      composer.h0(cached);
    }
    mg3 state = (mg3) cached;
    // Runs on every call, including when the cached instance is reused, so b is set to ig3.a on
    // each recomposition.
    state.b.setValue(ig3.a);
    // The two p(false) calls close the two groups opened by the X calls above, and they must stay
    // paired with them.
    composer.p(false);
    composer.p(false);
    return state;
  }

  @Override
  public final dp1 a(dp1 a) {
    return this.upstream.a(a);
  }

  public final boolean isSelectionActive() {
    return (Boolean) this.hasSelection.getValue();
  }

  @Override
  public final long c(dp1 first, dp1 second) {
    return this.upstream.c(first, second);
  }

  public final void updateSelectionState() {
    Iterable handlers = this.registry.e().c.values();
    Iterator it = handlers.iterator();
    // continue loop1 only resets anyActive to false and keeps the same iterator. The result is
    // therefore true once any handler has a() together with d() or e(), and f() still runs on
    // every handler.
    loop1: while (true) {
      boolean anyActive = false;
      while (it.hasNext()) {
        zf3 handler = (zf3) it.next();
        handler.f();
        if (!anyActive && (!handler.a() || !handler.d() && !handler.e())) {
          continue loop1;
        }
        anyActive = true;
      }
      // Nothing is written or reset when the result matches the current flag.
      if (anyActive != isSelectionActive()) {
        this.hasSelection.setValue(anyActive);
        if (!anyActive) {
          // Runs only when the flag changes to false, iterating the handlers again from the start.
          loop2: for (zf3 handler : (Iterable<zf3>) handlers) {
            if (handler.c().size() > 1) {
              List entries = handler.c();
              int ignored = bg3.a;
              int size = entries.size();
              for (int i = 0; i < size; i++) {
                if (((ag3) entries.get(i)).b().b()) {
                  continue loop2;
                }
              }
            }
            xg3 state = handler.c;
            // Resets the handler's state: the request becomes NoRequest, c is recomputed from d,
            // and b is set to af2.a.
            state.e = mm3.NoRequest;
            state.c = state.d.h();
            af2 empty = af2.a;
            state.b.setValue(empty);
          }
        }
      }
      return;
    }
  }
}
