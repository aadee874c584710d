/*
 * Implements EnumMapper for AdSignalValue and adds no members of its own.
 */
package unnamed;

public final class AdSignalParser implements EnumMapper<AdSignalValue>
{
}
