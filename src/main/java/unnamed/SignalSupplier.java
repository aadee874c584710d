/*
 * Provider whose every get builds a new ProcessingEvents holding the will-update, did-update and
 * failed-to-update GMS signal events.
 */
package unnamed;

public final class SignalSupplier implements ProcessingProvider2 {

    public static SignalSupplier create() {
        return SignalSupplierHolder.instance();
    }

    @Override
    public final Object get() {
        return new ProcessingEvents(RequestEvent.REQUEST_WILL_UPDATE_GMS_SIGNALS, RequestEvent.REQUEST_DID_UPDATE_GMS_SIGNALS, RequestEvent.REQUEST_FAILED_TO_UPDATE_GMS_SIGNALS);
    }
}
