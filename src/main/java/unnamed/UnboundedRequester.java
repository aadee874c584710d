/*
 * Singleton consumer that asks each subscription it receives for Long.MAX_VALUE items, which
 * Reactive Streams treats as unbounded demand.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public enum UnboundedRequester implements Consumer<Subscription> 
{
	INSTANCE;

	@Override
	public void accept(Subscription s) throws Exception 
	{
		s.request( Long.MAX_VALUE);
	}
}
