/*
 * Interface giving read access to four typed values and an enabled flag.
 */
package unnamed;

public interface ScaffoldState {
    n15 getTheme();
    a13 getLayout();
    ww0 getOwner();
    pj getController();
    boolean isEnabled();
}
