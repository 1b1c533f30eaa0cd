/*
 * openStream throws NullPointerException via throw null on every call, so this class itself yields
 * no stream.
 */
package app.crash.core;

import java.io.InputStream;

public class StreamProvider {
    public InputStream openStream() {
        throw null;
    }
}
