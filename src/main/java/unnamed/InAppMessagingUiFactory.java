/*
 * Adapts the registrar into a Transformer: each transform call asks the registrar to build the
 * in-app messaging UI from the container it receives.
 */
package unnamed;

import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

public final class InAppMessagingUiFactory implements Transformer {

  public final FirebaseInAppMessagingDisplayRegistrar registrar;

  public InAppMessagingUiFactory(FirebaseInAppMessagingDisplayRegistrar registrar) {
    this.registrar = registrar;
  }

  /**
   * Static factory equal to calling the constructor, for places that expect a Transformer.
   */
  public static Transformer create(FirebaseInAppMessagingDisplayRegistrar registrar) {
    return new InAppMessagingUiFactory(registrar);
  }

  @Override
  public Object transform(ComponentContainer container) {
    return registrar.buildFirebaseInAppMessagingUI(container);
  }
}
