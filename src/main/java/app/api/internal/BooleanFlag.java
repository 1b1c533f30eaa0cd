package app.api.internal;

/** Per-thread boolean flag, initially false. */
public final class BooleanFlag extends ThreadLocal<Boolean> {
    @Override
    public final Boolean initialValue() {
        return false;
    }
}
