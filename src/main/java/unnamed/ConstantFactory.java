/*
 * Each get() returns SharedExecutors.alternateExecutor after passing it to sj7.b. getInstance
 * returns the instance kept by ConstantFactoryHolder.
 */
package unnamed;

public final class ConstantFactory implements ProcessingProvider2 {
    public static ConstantFactory getInstance() {
        return ConstantFactoryHolder.instance();
    }

    @Override
    public Object get() {
        TaskExecutor result = SharedExecutors.alternateExecutor;
        sj7.b(result);
        return result;
    }
}
