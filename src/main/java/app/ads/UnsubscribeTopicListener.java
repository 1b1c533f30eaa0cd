/*
 * Logs the topic after an unsubscribe task completes, whatever the outcome; the EngineHandler
 * argument is not kept and nothing else changes.
 */
package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class UnsubscribeTopicListener implements OnCompleteListener<Void> {
    
    public final String topic;
    public UnsubscribeTopicListener(EngineHandler engineHandler, String topic) {
        this.topic = topic;
    }

    @Override
    public void onComplete(Task<Void> task) {
        
        System.out.println("EngineHandler.createTopics unsubscribeTopic " + topic);
        
    }
}
