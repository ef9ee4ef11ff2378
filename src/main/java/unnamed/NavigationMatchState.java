/*
 * Lists four match states, whose ordinals follow the declaration order.
 */
package unnamed;

public enum NavigationMatchState {
    NoRequest,
    MatchFound,
    VisibleContentAbsentDuringTransition,
    NoMatchFound;

    NavigationMatchState() {}
}
