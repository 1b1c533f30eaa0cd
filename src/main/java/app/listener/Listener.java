/*
 * Serializable callback set for open and close, plus named events tagged with their AdNetwork.
 */
package app.listener;

import app.ads.AdNetwork;
import java.io.Serializable;

public interface Listener extends Serializable {
    
    void onClosed();
    
    void onOpened();
    
    void onEvent(AdNetwork network, String event);
    
}
