/*
 * Empty class; it declares no fields, methods or constructors.
 */
package app.installreferrer;

public class InstallReferrerStub {
}
