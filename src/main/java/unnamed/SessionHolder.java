/*
 * Keeps one Glance session in a final field.
 */
package unnamed;

import androidx.glance.session.Session;

public final class SessionHolder {

    public final Session session;

    public SessionHolder(Session session) {
        this.session = session;
    }
}
