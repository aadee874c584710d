/*
 * Groups access to config, clock, storage and an executor for consumers.
 */
package unnamed;

public interface Dependencies {

    Config2 getConfig();

    Clock getClock();

    Storage getStorage();

    Executor3 getExecutor();

}
