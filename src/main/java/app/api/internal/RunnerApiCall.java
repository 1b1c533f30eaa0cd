/*
 * Runs a wrapped pending-result call against the client's neb. Any RuntimeException, and any
 * status passed to e, becomes the call's failed result. When registered with an l_2 map, the call
 * is stored in bfb and gets a status listener.
 */
package app.api.internal;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

import app.api.internal.c_2;
import app.api.internal.e_2;
import app.api.internal.l_2;
import app.api.internal.m_2;
import app.api.internal.q;

/**
 * A call that runs a pending-result implementation against the client and
 * reports failures as its result.
 *
 * @param <A> the implementation type that is run
 */
public final class RunnerApiCall<A extends c_2<? extends f.k.b.d.d.a.i_2, f.k.b.d.d.a.a_2.b_2>> extends q {
    public final A apiCall;

    public RunnerApiCall(int i, A apiCall) {
        super(i);
        this.apiCall = apiCall;
    }

    @Override
    public final void a(e_2.a_2<?> client) throws DeadObjectException {
        // A RuntimeException from run goes to b, which turns it into a failed result instead of
        // letting it reach the caller.
        try {
            apiCall.run(client.neb);
        } catch (RuntimeException ex) {
            b(ex);
        }
    }

    @Override
    public final void b(RuntimeException ex) {
        String name = ex.getClass().getSimpleName();
        String localizedMessage = ex.getLocalizedMessage();
        int length = name.length();
        // The capacity covers both parts plus 2. For an IllegalStateException with message "boom"
        // it is 4 + 21 + 2 = 27; a null message counts as "null".
        StringBuilder sb = new StringBuilder(String.valueOf(localizedMessage).length() + length + 2);
        sb.append(name);
        sb.append("");
        sb.append(localizedMessage);
        apiCall.setFailedResult(new Status(10, sb.toString()));
    }

    @Override
    public final void e(Status status) {
        apiCall.setFailedResult(status);
    }

    @Override
    public final void a(l_2 map, boolean bol) {
        // The flag is stored against the call before the listener is added, so the m_2 listener
        // finds the entry when it runs.
        map.bfb.put(this.apiCall, bol);
        apiCall.addStatusListener(new m_2(map, apiCall));
    }
}
