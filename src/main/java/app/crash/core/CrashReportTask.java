/*
 * Handles one fatal crash as a Callable, in a fixed order. It creates the session marker, writes
 * the fatal event, and starts a new session when reporting is enabled or forced. Then it applies
 * the session settings, flushes logs and trims stored files to the size limit. It sends pending
 * reports only if the collection check passes and shouldSkipReport is false.
 */
package app.crash.core;

import java.util.Date;
import java.util.concurrent.Callable;

public class CrashReportTask implements Callable {

    public final CrashController outer;

    public final boolean forceReport;
    public final CrashHandler.SessionDataSource sessionData;
    public final Thread thread;
    public final Date timestamp;
    public final Throwable throwable;

	public CrashReportTask(CrashController holder, Date date, Thread thread, Throwable throwable, CrashHandler.SessionDataSource dataSource, boolean force) {
		super();
		this.outer = holder;
		this.timestamp = date;
		this.thread = thread;
		this.throwable = throwable;
		this.sessionData = dataSource;
		this.forceReport = force;
	}

	@Override
	public Object call() throws Exception {
		MarkerFile marker = CrashController.getDependencies(this.outer).sessionMarker;
		marker.create();
		CrashController.writeFatal(this.outer, this.timestamp, this.thread, this.throwable);
		// sessionData must be a CrashController.DefaultSessionDataSource, or this cast throws
		// ClassCastException.
		j.a.a.a.a.g.u settingsData = ((CrashController.DefaultSessionDataSource) this.sessionData).getSettingsData();
		j.a.a.a.a.g.p_2 sessionSettings = settingsData == null ? null : settingsData.czb;
		j.a.a.a.a.g.m_2 featureSettings;
		if(settingsData == null) {
			featureSettings = null;
		}
		else {
			featureSettings = settingsData.dzb;
		}
		// True when no feature settings exist or their Ryb flag is set; forceReport can still
		// start a session when this is false.
		boolean reportEnabled = featureSettings == null || featureSettings.Ryb ? true : false;
		if(reportEnabled || this.forceReport) {
			CrashController.writeSessionStart(this.outer, this.timestamp.getTime());
		}
		this.outer.updateSettings(sessionSettings, false);
		CrashController.flushLogs(this.outer);
		if(sessionSettings != null) {
			// Trim session and crash files so that together they stay within the configured limit
			CrashController outer = this.outer;
			int maxSize = sessionSettings.Zyb;
			// Each step's budget is maxSize minus what earlier trims returned. Example: maxSize 8
			// and a session result of 3 give the crash directory 5; a crash result of 2 leaves 3
			// for the crash-named entries under the files directory.
			int remaining = FileTrimmer.trim(outer.getSessionDir(), maxSize, CrashController.SESSION_FILTER);
			remaining = maxSize - remaining;
			remaining -= FileTrimmer.trim(outer.getCrashDir(), remaining, CrashController.SESSION_FILTER);
			FileTrimmer.trim(outer.getFilesDir(), CrashController.CRASH_DIR_NAME, remaining, CrashController.SESSION_FILTER);
		}

		// Reports are sent only when this returns true for the context.
		boolean collectionEnabled = new j.a.a.a.a.b.t().Ua(CrashController.getDependencies(this.outer).context);
		if(collectionEnabled && !CrashController.shouldSkipReport(this.outer, settingsData)) {
			CrashController.sendReports(this.outer, settingsData);
		}
		return null;
	}
}
