/*
 * Task continuation that casts the previous task's result to a_2 and hands it, together with the
 * stored fetch builder, to the static method n of b_2, returning that Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class ConfigFetchStep implements TaskContinuation {

	public final com.google.firebase.remoteconfig.internal.b_2.a_2 fetchBuilder;

	public ConfigFetchStep(com.google.firebase.remoteconfig.internal.b_2.a_2 fetchBuilder) {
		this.fetchBuilder = fetchBuilder;
	}

	public static TaskContinuation create(com.google.firebase.remoteconfig.internal.b_2.a_2 fetchBuilder) {
		return new ConfigFetchStep(fetchBuilder);
	}

	@Override
	public Task then(Object fetchedConfigs) throws Exception {
		return com.google.firebase.remoteconfig.internal.b_2.n(fetchBuilder, (com.google.firebase.remoteconfig.internal.a_2) fetchedConfigs);
	}

}
