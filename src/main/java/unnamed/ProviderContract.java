/*
 * Interface that extends BaseContract and adds no members.
 */
package unnamed;

public interface ProviderContract extends BaseContract {
}
