/*
 * Wraps one topic name so that Gson writes it as an object with a "topicName" key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TopicName{

    @SerializedName("topicName")
    public String topicName;

    public TopicName(String name) {
        this.topicName = name;
    }
}
