/*
 * Single callback that produces an AppHelpers result from packed constraints, a layout direction
 * and a density.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutBuilder {
    AppHelpers build(long constraints, LayoutDirection layoutDirection, Density measureScope);
}
