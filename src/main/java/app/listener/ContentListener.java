/*
 * Reports a result from an AdNetwork with a reason string, and hands over a View to attach.
 */
package app.listener;

import android.view.View;
import app.ads.AdNetwork;

public interface ContentListener {
    
    void onResult(AdNetwork network, String reason);
    
    void attachView(View view);
    
}
