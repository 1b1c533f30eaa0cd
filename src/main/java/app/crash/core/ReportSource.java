/*
 * Empty interface with no methods, used only as a type for report sources.
 */
package app.crash.core;

public interface ReportSource {
}
