/*
 * When run, passes the stored sign-in response and its owner to the static D.a.
 */
package app.api.internal;

import com.google.android.gms.signin.internal.zaj;

import app.api.internal.D;

public final class SignInResultTask implements Runnable {
    public final zaj signInResponse;
    public final D owner;

    public SignInResultTask(D owner, zaj signInResponse) {
        this.owner = owner;
        this.signInResponse = signInResponse;
    }

    @Override
    public final void run() {
        D.a(owner, signInResponse);
    }
}
