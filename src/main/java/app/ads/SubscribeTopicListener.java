package app.ads;

import f.k.b.d.k.c_2;
import f.k.b.d.k.g_2;

public class SubscribeTopicListener implements c_2<Void> {
    public final EngineHandler engineHandler;
    public final String topic;
    public SubscribeTopicListener(EngineHandler engineHandler, String topic) {
        this.engineHandler = engineHandler;
        this.topic = topic;
    }
    @Override
    public void a(g_2<Void> task) {


        // This runs on any task outcome and sends the whole requested list, not just the topics
        // that succeeded.
        System.out.println("EngineHandler.createTopics subscribeTopic " + topic);
        engineHandler.sendTopicList(engineHandler.subscribeTopics);

    }
}
