/*
 * Integer resource identifiers for WorkManager's default switches and its test configuration. The
 * test configuration is set in a static initializer, so it is not a compile-time constant and is
 * not inlined into callers.
 */
package unnamed;

public final class WorkManagerConfig {
  public static final int enable_system_alarm_service_default = 2131034115;
  public static final int enable_system_foreground_service_default = 2131034116;
  public static final int enable_system_job_service_default = 2131034117;
  public static final int workmanager_test_configuration;

  static {
    workmanager_test_configuration = 2131034121;
  }
}
