package unnamed;

public abstract class DelegatingState implements StateHolder {

    /**
     * Subclasses return the StateHolder this state forwards to.
     */
    public abstract StateHolder delegate();
}
