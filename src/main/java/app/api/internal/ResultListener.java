package app.api.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Callback that receives a pending result.
 */
public interface ResultListener {
    void onResult(BasePendingResult<?> result);
}
