/*
 * Final subtype of ProtoExtensionBase that requires a ProtoMessage containing type and adds no
 * members.
 */
package unnamed;

public final class ProtoExtension<ContainingType extends ProtoMessage, Type>
        extends ProtoExtensionBase<ContainingType, Type> {
}
