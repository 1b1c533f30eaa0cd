package app.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;

/**
 * Collects per-key connection results and completes the task once no results
 * are pending: with an error if any result failed, else with the messages.
 */
public final class ApiResultTracker {
    public b.f.b_2<ApiKey<?>, ConnectionResult> resultMap;
    public b.f.b_2<ApiKey<?>, String> messageMap;
    public f.k.b.d.k.h_2<Map<ApiKey<?>, String>> taskSource;
    public int pendingCount;
    public boolean hasError;

    public final void recordResult(ApiKey<?> apiKey, ConnectionResult result,
                            String message) {
        resultMap.put(apiKey, result);
        this.messageMap.put(apiKey, message);
        this.pendingCount--;
        if (!result.isSuccess()) {
            this.hasError = true;
        }
        if (this.pendingCount != 0) {
            return;
        } else if (this.hasError) {
            this.taskSource.zza.j(new f.k.b.d.d.a.c_2(this.resultMap));
        } else {
            this.taskSource.zza.setResult(this.messageMap);
        }
    }
}
