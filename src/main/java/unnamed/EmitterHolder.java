/*
 * Turns a listener-style trigger source into a shared event stream. createStream builds a buffered
 * stream whose subscription installs a listener on the source. It publishes the stream and
 * connects it before returning.
 */
package unnamed;

public class EmitterHolder {
   public TriggerSource emitter;

   public EmitterHolder(TriggerSource emitter) {
      this.emitter = emitter;
   }

   public ConnectableEventStream<String> createStream() {
      ConnectableEventStream stream = EventStream.create(streamEmitter -> subscribe(this, streamEmitter), BackpressureMode.BUFFER).publish();
      // Connecting here starts the subscription at once, so the source listener is installed as
      // soon as the stream exists.
      stream.connect();
      return stream;
   }

   // Forwards every value reported by the trigger source into the stream.
   public static void subscribe(EmitterHolder holder, StreamEmitter streamEmitter) throws Exception {
      holder.emitter.setListener(value -> streamEmitter.onNext(value));
   }

   public TriggerSource getEmitter() {
      return this.emitter;
   }
}
