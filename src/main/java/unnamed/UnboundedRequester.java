package unnamed;

import org.reactivestreams.Subscription;

public enum UnboundedRequester implements ThrowingConsumer<Subscription> 
{
	INSTANCE;

	@Override
	public void accept(Subscription s) throws Exception 
	{
		s.request( Long.MAX_VALUE);
	}
}
