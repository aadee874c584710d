/*
 * Declares one accessor that returns a TaskScheduler.
 */
package unnamed;

public interface ScheduledProvider {

    TaskScheduler getScheduler();
}
