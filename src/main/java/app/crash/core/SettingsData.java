/*
 * Pairs an API key with the SettingsPayload that belongs to it.
 */
package app.crash.core;

public class SettingsData {
	public final String apiKey;
	public final SettingsPayload settings;

	public SettingsData(String apiKey, SettingsPayload settings) {
		super();
		this.apiKey = apiKey;
		this.settings = settings;
	}
}
