package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Listener for one topic in a batch subscribe. On task.isSuccessful() it records the topic, and once every
 * requested topic has arrived it sends and persists the batch.
 */
public class SubscribeAllListener implements OnCompleteListener<Void> {

    public final String topic;
    public final EngineHandler engineHandler;

    public SubscribeAllListener(EngineHandler engineHandler, String topic) {
        this.engineHandler = engineHandler;
        this.topic = topic;
    }

    @Override
    public void onComplete(Task<Void> task) {

        if (task.isSuccessful()) {

            engineHandler.subscribedTopics.add(topic);

            // The batch counts as complete when both lists are the same length. Only sizes are
            // compared, not contents.
            if (engineHandler.subscribeTopics.size() == engineHandler.subscribedTopics.size()) {
                System.out.println("task successfull for all topics");
                engineHandler.sendTopicList(engineHandler.subscribedTopics);
                engineHandler.prefs.editor.putBoolean("allsubscribeTopic", true);
                engineHandler.prefs.editor.commit();
                engineHandler.prefs.editor.putString("key_topic_app_ver", engineHandler.version);
                engineHandler.prefs.editor.commit();
            }

            System.out.println("Subscribed to " + topic + " topic");
        } else {

            System.out.println("Failed to subscribe to " + topic + " topic");

        }

    }
}
