/*
 * Base state of a match state machine: advance and reset return the next state, and the other
 * methods give defaults. By default configureActiveMatch throws, isMatchFound is true only for g3
 * instances, lookups give null or false, findMatch falls back to getCurrentMatch and
 * setCurrentMatch does nothing.
 */
package unnamed;

public abstract class MatchState {
    public abstract MatchState advance(vf3 node);

    public abstract MatchState reset();

    public MatchState configureActiveMatch(zf3 scope, vf3 node, long first, long second, long third) {
        throw new IllegalStateException(("Active match can only be configured in ActiveMatchFoundConfigPending or ActiveMatchConfigured state. Current state: " + this).toString());
    }

    public boolean isMatchFound() {
        return this instanceof g3;
    }

    public uw2 getCurrentMatch() {
        return null;
    }

    public boolean isMatchActive() {
        return false;
    }

    public eg0 getMatchDetails() {
        return null;
    }

    public uw2 findMatch(zf3 scope) {
        return getCurrentMatch();
    }

    public void setCurrentMatch(uw2 match) {
    }
}
