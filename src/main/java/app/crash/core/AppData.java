/*
 * Immutable value holder for one app's identity: API key, build id, installer package, package
 * name, and version code and name, all kept as strings.
 */
package app.crash.core;

public class AppData {
	public final String apiKey;
	public final String buildId;
	public final String installerPackageName;
	public final String packageName;
	public final String versionCode;
	public final String versionName;

	/**
	 * Stores every argument as given, with no checks, so any field may be null.
	 */
	public AppData(String apiKey, String buildId, String installerPackageName, String packageName, String versionCode, String versionName) {
		super();
		this.apiKey = apiKey;
		this.buildId = buildId;
		this.installerPackageName = installerPackageName;
		this.packageName = packageName;
		this.versionCode = versionCode;
		this.versionName = versionName;
	}
}
