package app.uninstall;

/**
 * Type for the package receiver's listener; it declares no methods.
 */
public interface PackageChangeCallback {
}
