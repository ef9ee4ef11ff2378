package unnamed;

/** What a ToggleSetting belongs to (the screen or store that shows it). */
public interface ToggleOwner {
}
