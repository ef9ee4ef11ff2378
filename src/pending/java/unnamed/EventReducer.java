/*
 * Declares a reducer that maps a state context and an event to a result.
 */
package unnamed;

public interface EventReducer extends ReducerBase {

    Object reduce(StateContext context, Object event);
}
