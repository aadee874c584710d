/*
 * Builder that sets the string value of a ValueMessage and returns itself for chaining.
 */
package unnamed;

public final class ValueMessageBuilder
    extends BaseMessageBuilder<ValueMessage, ValueMessageBuilder>
    implements MessageLiteOrBuilder {
  public ValueMessageBuilder() {
    super(ValueMessage.getDefaultInstance());
  }

  public final ValueMessageBuilder setValue(String value) {
    // Calls copyOnWrite once after a build, then clears the flag until the next build.
    if(isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    ValueMessage.setValue((ValueMessage)instance, value);
    return this;
  }

  public ValueMessageBuilder(BuilderAccess access) {
    super(ValueMessage.getDefaultInstance());
  }

}
