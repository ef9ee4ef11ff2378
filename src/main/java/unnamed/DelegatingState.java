/*
 * Abstract MutableState whose subclasses must supply another MutableState from delegate().
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public abstract class DelegatingState implements MutableState {

    public abstract MutableState delegate();
}
