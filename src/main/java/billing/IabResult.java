/*
 * Wraps a billing response code with a readable message; code 0 counts as success and every other
 * code as failure.
 */
package billing;

import app.util.AppUtils;

public class IabResult {
    public String message;
    public int responseCode;

    public IabResult(int i, String str) {
        this.responseCode = i;
        // A null or blank message falls back to the code's description alone; otherwise the
        // description is appended, giving "text (response: description)".
        if (str == null || str.trim().length() == 0) {
            this.message = IabHelper.getResponseDesc(this.responseCode);
            return;
        }
        this.message = AppUtils.newBuilderPair(str, " (response: ").append(IabHelper.getResponseDesc(i)).append(")").toString();
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public boolean isSuccess() {
        return this.responseCode == 0;
    }

    @Override
    public String toString() {
        return AppUtils.newStringBuilder("IabResult: ").append(this.message).toString();
    }
}
