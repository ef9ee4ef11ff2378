/*
 * Holds one shared WidgetRefresher, created with the byte 25 when the class is initialized.
 */
package unnamed;

public final class SharedHolder {

    public static final WidgetRefresher defaultCache = new WidgetRefresher((byte) 25);
}
