/*
 * Declares no members of its own; it only extends e_2.a_2.
 */
package app.api.internal;

public interface ClientCallbacks extends f.k.b.d.d.a.e_2.a_2 {
}
