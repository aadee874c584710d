/*
 * Each provide call returns a new ProcessingEvents holding the will-process, did-process and
 * failed-to-process response events; getInstance returns ProcessorFactory's instance.
 */
package unnamed;

public final class ProcessingProvider implements ProcessingProvider2 {
  @Override
  public final Object provide() {
    return new ProcessingEvents(RequestEvent.REQUEST_WILL_PROCESS_RESPONSE, RequestEvent.REQUEST_DID_PROCESS_RESPONSE,
        RequestEvent.REQUEST_FAILED_TO_PROCESS_RESPONSE);
  }

  public static ProcessingProvider getInstance() {
    return ProcessorFactory.getInstance();
  }
}
