/*
 * Builds a serialization schema for a generated message class from its message info. That info
 * comes from a composite of the generated factory and a descriptor-based factory, which is loaded
 * by reflection. createSchema picks a branch on three questions: is the type a message set, is it
 * lite or full, and is it proto2 or not. Each answer selects the matching unknown-field,
 * extension, list, map and instance schemas.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class GeneratedMessageFactory implements SchemaFactory {
  /**
   * Shared stand-by factory used when the reflective lookup fails.
   */
  public static final MessageInfoFactory emptyFactory = new EmptyMessageInfoFactory();

  public final MessageInfoFactory factory;

  public GeneratedMessageFactory()
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    MessageInfoFactory[] factories = new MessageInfoFactory[2];
    factories[0] = GeneratedMessageInfoFactory.getInstance();
    // Falls back to the empty factory when the descriptor-based factory is unavailable.
    MessageInfoFactory descriptorFactory;
    try {
      // Catching Exception covers a missing class, a missing getInstance method and a failing
      // invoke in the same way.
      descriptorFactory = (MessageInfoFactory)
          Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
              .getDeclaredMethod("getInstance")
              .invoke(null);
    } catch (Exception e) {
      descriptorFactory = emptyFactory;
    }
    factories[1] = descriptorFactory;
    CompositeMessageInfoFactory compositeFactory = new CompositeMessageInfoFactory(factories);
    Internal.checkNotNull(compositeFactory, "messageInfoFactory");
    this.factory = compositeFactory;
  }

  @Override
  public <T> Schema<T> createSchema(Class<T> messageType) {

      // Non-generated classes are rejected before any message info is looked up.
      SchemaUtil.requireGeneratedMessage(messageType);
      MessageInfo messageInfo = this.factory.messageInfoFor(messageType);
      Object schema;
      // Message-set types get a MessageSetSchema built only from the default instance. Lite types
      // take the lite unknown-field and extension schemas.
      if (messageInfo.isMessageSetWireFormat()) {
         if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            schema = MessageSetSchema.newSchema(SchemaUtil.unknownFieldSetLiteSchema(), ExtensionSchemas.lite(), messageInfo.getDefaultInstance());
         } else {
            schema = MessageSetSchema.newSchema(SchemaUtil.proto2UnknownFieldSetSchema(), ExtensionSchemas.full(), messageInfo.getDefaultInstance());
         }

         return (Schema) schema;
      } else if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
         if (isProto2(messageInfo)) {
            schema = MessageSchema.newSchema(messageType, messageInfo, NewInstanceSchemas.lite(), ListFieldSchema.lite(), SchemaUtil.unknownFieldSetLiteSchema(), ExtensionSchemas.lite(), MapFieldSchemas.lite());
         } else {
            // Lite types that are not proto2 get null in place of an extension schema.
            schema = MessageSchema.newSchema(messageType, messageInfo, NewInstanceSchemas.lite(), ListFieldSchema.lite(), SchemaUtil.unknownFieldSetLiteSchema(), null, MapFieldSchemas.lite());
         }

         return (Schema) schema;
      } else if (isProto2(messageInfo)) {
         schema = MessageSchema.newSchema(messageType, messageInfo, NewInstanceSchemas.full(), ListFieldSchema.full(), SchemaUtil.proto2UnknownFieldSetSchema(), ExtensionSchemas.full(), MapFieldSchemas.full());
         return (Schema) schema;
      } else {
         // Full types that are not proto2 use the proto3 unknown-field schema and also get no
         // extension schema.
         schema = MessageSchema.newSchema(messageType, messageInfo, NewInstanceSchemas.full(), ListFieldSchema.full(), SchemaUtil.proto3UnknownFieldSetSchema(), null, MapFieldSchemas.full());
         return (Schema) schema;
      }

  }

  public static boolean isProto2(MessageInfo messageInfo) {
    // Only a syntax value of 1 counts as proto2. Every other value takes the non-proto2 branches
    // in createSchema.
    return messageInfo.getSyntax() == 1;
  }
}
