/*
 * Provider that, on each get, pulls a SessionData from the injected source and returns a new
 * WrappedSession around it.
 */
package unnamed;

public final class WrappedSessionFactory implements ProcessingProvider2 {
    public final Provider2<SessionData> sessionSource;

    @Override
    public final Object get() {
        SessionData log = ((ResultSource) this.sessionSource).get();
        return new WrappedSession(log);
    }

    public WrappedSessionFactory(Provider2<SessionData> sessionSource) {
        this.sessionSource = sessionSource;
    }
}
