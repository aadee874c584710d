/*
 * Disconnects the client when the task reports inactivity, logging a warning first.
 */
package unnamed;

public final class ServiceIdleListener extends BaseTask
{
	public final ServiceClient client;

	public ServiceIdleListener(ServiceClient client, ServiceContext context)
	{
		super(context);
		this.client = client;
	}

	@Override
	public final void onIdle()
	{
		client.checkConnected();
		// Returns early, so idleness while not connected neither logs nor disconnects.
		if (!client.isConnected()) return;
		client.context.getLogger().warning().log("Inactivity, disconnecting from the service");
		client.disconnect();
	}
}
