/*
 * Five named phases, Idle through Handoff, with no extra state.
 */
package unnamed;

public enum MutationPhase {
    Idle,
    MutatingPendingCatchUp,
    MutatingCatchingUp,
    Mutating,
    Handoff;

    MutationPhase() {
    }
}
