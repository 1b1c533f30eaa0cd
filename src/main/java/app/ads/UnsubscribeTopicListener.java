package app.ads;

import f.k.b.d.k.c_2;
import f.k.b.d.k.g_2;

/**
 * Listener for an unsubscribe call. It only logs the topic, whatever the task outcome.
 */
public class UnsubscribeTopicListener implements c_2<Void> {
    
    public final String topic;
    public UnsubscribeTopicListener(EngineHandler engineHandler, String topic) {
        this.topic = topic;
    }

    @Override
    public void a(g_2<Void> task) {
        
        System.out.println("EngineHandler.createTopics unsubscribeTopic " + topic);
        
    }
}
