/*
 * Declares two result-handler operations, each taking a continuation and returning an Object.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ResultHandler extends BaseHandler {
   Object handle(ResultRequest request, Function2 block, ContinuationBase continuation);

   Object consume(ContinuationBase continuation);
}
