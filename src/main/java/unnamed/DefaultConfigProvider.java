/*
 * Provides one shared instance whose getConfig returns an already-completed future holding
 * DefaultConfigValue.INSTANCE.
 */
package unnamed;

public final class DefaultConfigProvider implements ConfigProvider {
   public static final ConfigProvider INSTANCE = new DefaultConfigProvider();

   @Override
   public final AdFuture getConfig() {
      return FutureUtils.immediateFuture(DefaultConfigValue.INSTANCE);
   }
}
