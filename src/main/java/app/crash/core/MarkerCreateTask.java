/*
 * Callable that creates the core's initialization marker file and then logs a debug line; it
 * returns null whether or not creation succeeded.
 */
package app.crash.core;

import java.util.concurrent.Callable;

public class MarkerCreateTask implements Callable {

    public final CrashCore outer;

	public MarkerCreateTask(CrashCore core) {
		super();
		this.outer = core;
	}

	@Override
	public Object call() throws Exception {
		CrashCore.getInitMarker(this.outer).create();
		j.a.a.a.f_2.getLogger().d("CrashlyticsCore", "Initialization marker file created.", null);
		return null;
	}
}
