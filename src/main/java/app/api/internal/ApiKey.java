/*
 * Key that identifies an API together with its options. equals compares both fields through
 * S.equal, and hashCode returns a hash of the same pair that the constructor computes once.
 */
package app.api.internal;

import b.y.S;

import java.util.Arrays;

public final class ApiKey<O extends f.k.b.d.d.a.a_2.d_2> {
    public final boolean invalid;
    public final f.k.b.d.d.a.a_2<O> mApi;
    public final O options;
    public final int cachedHash;

    public ApiKey(f.k.b.d.d.a.a_2<O> api, O options) {
        this.invalid = false;
        this.mApi = api;
        this.options = options;
        // The hash covers exactly the fields that equals compares, so equal keys hash alike. Both
        // fields are final, so the cached value stays valid.
        this.cachedHash = Arrays.hashCode(new Object[]{this.mApi, this.options});
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ApiKey)) {
            return false;
        } else {
            ApiKey<?> other = (ApiKey<?>) o;
            // A key with invalid set equals only itself; this constructor always sets it false.
            return !this.invalid && !other.invalid && S.equal(this.mApi, other.mApi) && S.equal(this.options, other.options);
        }
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }
}
