/*
 * Marker type that Hilt uses as the generated component for views and for views with fragments.
 */
package unnamed;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class HiltViewComponent implements ViewComponent, GeneratedComponent, ViewWithFragmentComponent {}
