/*
 * Contract that pairs a run call on a lambda and suspend frame with a Flow getter.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface TaskHandler {
    Object run(ContentLambda4 contentLambda4, SuspendFrame frame);

    Flow getContext();
}
