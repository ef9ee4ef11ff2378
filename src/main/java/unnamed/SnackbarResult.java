package unnamed;

/**
 * Lists the two ways a snackbar can end: dismissed, or its action performed.
 */
public enum SnackbarResult {
    Dismissed,
    ActionPerformed;
}
