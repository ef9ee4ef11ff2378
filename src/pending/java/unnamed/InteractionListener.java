/*
 * Listener contract with two callbacks: onUpdate receives a tc value with a Phase, and onComplete
 * takes no arguments.
 */
package unnamed;

public interface InteractionListener extends Listener {
    void onUpdate(tc rotationState, Phase phase);

    void onComplete();
}
