/*
 * State holder that wraps one session, given at construction.
 */
package survey;

public final class SessionStateHolder implements StateHolder {
    public final Session session;

    public SessionStateHolder(Session session) {
        this.session = session;
    }
}
