package app.api.internal;

/**
 * Value type stored per listener key in a client's listener map.
 */
public final class Marker {}
