/*
 * Runnable that resumes story playback on the NotificationStoryActivity's spv when run, so a
 * caller can schedule the resume, for example through a Handler delay.
 */
package app.story;

import com.telnevia.whatsappstatus.activity.NotificationStoryActivity;

public class NotificationStoryResumeTask implements Runnable {
    public final NotificationStoryActivity notificationActivity;

    public NotificationStoryResumeTask(NotificationStoryActivity notificationStoryActivity) {
        this.notificationActivity = notificationStoryActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.notificationActivity.spv.resume();
    }
}
