/*
 * Supplies a map of view-model providers keyed by short string names, wrapped in ir1, plus an
 * assisted map that is always empty. The provider fields are public and must be assigned before
 * getHiltViewModelMap runs, because the map stores whatever each field holds at that moment.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HiltViewModelRegistry extends w00 {

  public lf0 q6Provider;

  public lf0 ixProvider;

  public lf0 n00Provider;

  public lf0 cl0Provider;

  public lf0 lx0Provider;

  public lf0 mz0Provider;

  public lf0 n21Provider;

  public lf0 importUseCaseProvider;

  public lf0 a92Provider;

  public lf0 syncParamsProvider;

  public lf0 yo2Provider;

  public lf0 xz2Provider;

  public lf0 x73Provider;

  public lf0 jf3Provider;

  public lf0 z84Provider;

  @Override
  public final Map getHiltViewModelMap() {
    // An initial capacity of 21 holds the fifteen entries without a resize at the default load
    // factor.
    Map map = new LinkedHashMap<>(21);
    int unusedKey = em1.V;
    map.put("q6", q6Provider);
    map.put("ix", ixProvider);
    map.put("n00", n00Provider);
    map.put("cl0", cl0Provider);
    map.put("lx0", lx0Provider);
    map.put("mz0", mz0Provider);
    map.put("n21", n21Provider);
    // Two keys differ from their field names: importUseCaseProvider is stored under zh1 and
    // syncParamsProvider under wi2.
    map.put("zh1", importUseCaseProvider);
    map.put("a92", a92Provider);
    map.put("wi2", syncParamsProvider);
    map.put("yo2", yo2Provider);
    map.put("xz2", xz2Provider);
    map.put("x73", x73Provider);
    map.put("jf3", jf3Provider);
    map.put("z84", z84Provider);
    // Fifteen entries were just put, so the map is never empty here and the unmodifiable view is
    // always returned.
    Map result = map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map);
    return new ir1(result);
  }

  @Override
  public final Map getHiltViewModelAssistedMap() {
    return Collections.EMPTY_MAP;
  }
}
