/*
 * Adapts an EventHandler to a consumer of untyped values by casting each accepted value to
 * AppEvent.
 */
package unnamed;

public final class EventHandlerAdapter implements ValueConsumer {

	public final EventHandler handler;

	public EventHandlerAdapter(EventHandler handler) {
		this.handler = handler;
	}

	public static ValueConsumer create(EventHandler handler) {
		return new EventHandlerAdapter(handler);
	}

	@Override
	public void accept(Object s) {
		handler.handle((AppEvent) s);
	}

}
