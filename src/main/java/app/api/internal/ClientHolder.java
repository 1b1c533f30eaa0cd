package app.api.internal;

/**
 * Marker type for the connection callbacks handed out by a sign-in owner.
 */
public interface ClientHolder {
}
