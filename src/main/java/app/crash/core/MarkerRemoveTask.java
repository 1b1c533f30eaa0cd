/*
 * Callable that deletes the core's initialization marker file and returns the outcome as a
 * Boolean.
 */
package app.crash.core;

import java.util.concurrent.Callable;

public class MarkerRemoveTask implements Callable {

    public final CrashCore outer;

	public MarkerRemoveTask(CrashCore core) {
		super();
		this.outer = core;
	}

	@Override
	public Object call() throws Exception {
		boolean removed;
		// Any exception is logged and reported as false, so callers always get a Boolean and never
		// an exception.
		try {
			removed = CrashCore.getInitMarker(this.outer).remove();
			j.a.a.a.f_2.getLogger().d("CrashlyticsCore", "Initialization marker file removed: " + removed, null);
		}
		catch(Exception e) {
			j.a.a.a.f_2.getLogger().e("CrashlyticsCore", "Problem encountered deleting Crashlytics initialization marker.", e);
			removed = false;
		}

		return Boolean.valueOf(removed);
	}
}
