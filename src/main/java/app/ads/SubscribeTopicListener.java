/*
 * When one topic subscription completes, success or failure alike, sends the whole subscribeTopics
 * list from the EngineHandler, so each completed task triggers its own send.
 */
package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SubscribeTopicListener implements OnCompleteListener<Void> {
    public final EngineHandler engineHandler;
    public final String topic;
    public SubscribeTopicListener(EngineHandler engineHandler, String topic) {
        this.engineHandler = engineHandler;
        this.topic = topic;
    }
    @Override
    public void onComplete(Task<Void> task) {


        System.out.println("EngineHandler.createTopics subscribeTopic " + topic);
        engineHandler.sendTopicList(engineHandler.subscribeTopics);

    }
}
