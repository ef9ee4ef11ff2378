// ThemeColors members that nothing in the build uses and that need names existing nowhere; they wait here per the lead's rule on unreached code.

package unnamed;


    /** Black at the given alpha (0-255), as a packed Compose color: a faint line or shade. */
    public static long shade(int alpha) {
        return androidx.compose.ui.graphics.ColorKt.Color((alpha & 0xff) << 24);
    }
