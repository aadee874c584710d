/*
 * An EnumMapper over MappedValue that adds no members of its own.
 */
package unnamed;

public final class EmptyProvider implements EnumMapper<MappedValue> {
}
