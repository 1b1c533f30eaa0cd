/*
 * Predicate interface that decides whether a SettingsData instance is accepted.
 */
package app.crash.core;

public interface SettingsFilter {
	boolean accept(SettingsData data);
}
