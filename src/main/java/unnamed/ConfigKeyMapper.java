/*
 * CheckedFunction that casts its input to a String key and returns ConfigValueStore.lookup for the
 * captured store; a non-String input throws ClassCastException.
 */
package unnamed;

public final class ConfigKeyMapper implements CheckedFunction {
    public final ConfigValueStore configValues;

    public ConfigKeyMapper(final ConfigValueStore configValues) {
        this.configValues = configValues;
    }

    public static CheckedFunction create(final ConfigValueStore configValues) {
        return new ConfigKeyMapper(configValues);
    }

    @Override
    public Object apply(Object key) throws Exception {
        return ConfigValueStore.lookup(configValues, (String) key);
    }
}
