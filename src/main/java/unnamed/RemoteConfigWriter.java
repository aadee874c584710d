/*
 * PairConsumer that casts each key to String and each value to a_2, then passes them to the
 * listener's onParameterRead; wrong types throw ClassCastException.
 */
package unnamed;

public final class RemoteConfigWriter implements PairConsumer {
    public final ConfigParameterListener preferences;

    public RemoteConfigWriter(ConfigParameterListener preferences) {
        this.preferences = preferences;
    }

    public static PairConsumer create(ConfigParameterListener remoteConfigPreferences) {
        return new RemoteConfigWriter(remoteConfigPreferences);
    }

    @Override
    public void accept(Object key, Object value) {
        preferences.onParameterRead((String) key, (com.google.firebase.remoteconfig.internal.a_2) value);
    }
}
