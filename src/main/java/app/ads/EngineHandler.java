/*
 * Drives the app's server-driven ad and push-topic setup. Each network step builds an AdLoader
 * with a listener and a request tag, then sends an EncryptedPayload to one of the loader's APIs
 * only if isReady() returns true. The listeners call back into this object with decrypted data.
 * Push topics flow from createTopics through Firebase subscriptions to sendTopicList, whose reply
 * reaches processTopicResponse and may schedule a delayed broadcast alarm. State shared with the
 * listeners sits in public fields: the topic lists, the version string, and the ConsentManager
 * prefs, whose editor is committed after each write.
 */
package app.ads;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import app.receiver.TopicAlarmReceiver;

import app.ads2.AdsHelper;

import app.consent.ConsentManager;
import app.consent.TopicResponse;
import app.model.EncryptedPayload;
import app.net.AdLoader;
import app.utils.DeviceUtils;
import app.promo2.AdConstants;
import app.promo2.AdResponseCallbacks;
import app.promo2.ResponseStore;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.ArrayList;

public class EngineHandler   {

    /**
     * Tags passed to AdLoader with each request; each tag pairs with the listener handed over in
     * the same call.
     */
    private static final int VERSION_RESULT_TAG = 4;
    private static final int FCM_TOPIC_TAG = 7;
    private static final int TOPIC_RESULT_TAG = 5;

    private static final int MASTER_RESULT_TAG = 1;
    /**
     * Topics requested in the current createTopics round; SubscribeAllListener compares its size
     * with subscribedTopics to tell when every subscription has succeeded.
     */
    public ArrayList<String> subscribeTopics;
    /**
     * Filled by SubscribeAllListener as subscriptions succeed; a failed topic is never added, so
     * the batch is not sent in that round.
     */
    public ArrayList<String> subscribedTopics;
    /**
     * App version read in createTopics and stored as key_topic_app_ver once topics are registered,
     * which lets a later call skip re-subscription.
     */
    public String version;
    public Context mContext;

    public AdConstants adsConfig;
    public ConsentManager prefs;
    public ResponseStore responseStore;
    public AdResponseCallbacks mHandler;
    public InstallReferrerClient installReferrerClient;


    public EngineHandler (Context context)

    {
        responseStore = new ResponseStore(context);
        mHandler = new AdResponseCallbacks();
        adsConfig = new AdConstants(context);
        prefs = new ConsentManager(context);
        mContext = context;

        if (mContext == null)
        {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        // Built once here; handleInstallReferrer starts its connection only on a first run with no
        // referral stored or sent.
        installReferrerClient = InstallReferrerClient.newBuilder(mContext).build();




    }



    /**
     * Schedules a one-shot broadcast to TopicAlarmReceiver after the randomized delay, treated as
     * milliseconds added to System.currentTimeMillis(), and saves that delay under
     * key_fcm_random_onboard.
     */
    public final void setFcmAlarm(Context context, int delay) {

        int rand = AdsHelper.randomizeDelay(delay);
        prefs.editor.putInt("key_fcm_random_onboard", rand);
        prefs.editor.commit();
        System.out.println("response FCM topic setFCMAlarm " + rand);


        Intent intentULAlarm = new Intent(context, TopicAlarmReceiver.class);
        // Request code 1 with an equal intent yields the same PendingIntent on each call, so
        // scheduling again replaces the earlier alarm instead of adding another.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 1, intentULAlarm, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            // API 23 and up use setExactAndAllowWhileIdle so the alarm can fire in Doze; API 19 to
            // 22 use setExact, and older versions use set, which was exact there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, System.currentTimeMillis() + rand,
                        alarmIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC, System.currentTimeMillis() + rand, alarmIntent);
            } else {
                alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + rand, alarmIntent);
            }
        }
    }


    /**
     * Sends the topic names to the topic API; the reply goes to FcmTopicResponseListener and, once
     * decrypted, to processTopicResponse. Nothing is sent when the loader is not ready.
     */
    public final void sendTopicList(ArrayList<String> topicList) {

        EncryptedPayload enPayload = new EncryptedPayload();
        FcmTopicResponseListener responseListener = new FcmTopicResponseListener(this);
        AdLoader client = new AdLoader(mContext, responseListener, FCM_TOPIC_TAG);
        // The list rides on the loader's client field, not in the payload, so it must be set
        // before request is called.
        client.client.list = topicList;

        if (client.isReady()) {
            client.client.request(client.topicApi, enPayload, client.responseHandler);
        }
    }




    /**
     * On a first run, requests the version API and starts the install referrer connection;
     * otherwise replays the cached ads response through AdResponseCallbacks with no network call.
     */
    public void handleInstallReferrer(boolean firstTime) {


        if (firstTime) {


            EncryptedPayload masterPayload = new EncryptedPayload();
            VersionResponseListener cListener = new VersionResponseListener(this);
            AdLoader mClient = new AdLoader(mContext, cListener, VERSION_RESULT_TAG);
            if (mClient.isReady()) {
                mClient.client.request(mClient.versionApi, masterPayload, mClient.responseHandler);
            }

            String serverAds = "EngineHandler New InstallReferrer " + prefs.isReferralSent() + "  " + prefs.getReferralValue();
            System.out.println(serverAds);


            // Only query the install referrer when none has been stored or sent yet
            if (!prefs.isReferralSent() && prefs.getReferralValue().equalsIgnoreCase("NA"))

            {


                try {


                    // The referrer result arrives asynchronously at InstallReferrerListener; an
                    // exception thrown while starting the connection is only logged.
                    installReferrerClient.startConnection(new InstallReferrerListener(this));


                } catch (Exception exception) {

                    String param =  "EngineHandler New InstallReferrer " + exception.getMessage();
                    System.out.println(param);
                }


            }


        } else {

            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            defaultPrefs.edit();
            new AdConstants(mContext);
            String adsConfig = "get pref data " + defaultPrefs.getString("_ads_response_3", new AdConstants(mContext).getDefaultResponse());
            System.out.println(adsConfig);


            SharedPreferences responsePrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            responsePrefs.edit();
            new AdConstants(mContext);
            // Uses the response cached under _ads_response_3, or AdConstants' default response
            // when nothing has been cached yet.
            new AdResponseCallbacks().handleResponse(mContext, responsePrefs.getString("_ads_response_3", new AdConstants(mContext).getDefaultResponse()));



        }

    }
    /**
     * Parses a decrypted topic reply. Status "0" marks topics registered for the current version,
     * so createTopics skips re-subscribing; any other status leaves the stored flags untouched.
     */
    public final void processTopicResponse(String data) {

        TopicResponse fcmResponse = new Gson().fromJson(data, TopicResponse.class);



        if (fcmResponse.status.equalsIgnoreCase("0"))
        {
            prefs.editor.putBoolean("_register_all_topics", true);
            prefs.editor.commit();
            prefs.editor.putString("key_topic_app_ver", version);
            prefs.editor.commit();

            if (fcmResponse.data!=null)
            {
                try {
                    if (fcmResponse.data.value!=null && fcmResponse.data.value.contains("#")) {
                        // The value is read as id#flag#delay, e.g. "12#yes#60000" stores id 12 and
                        // passes 60000 to setFcmAlarm; fewer than three parts or a non-numeric
                        // delay throws and is caught below.
                        String[] temp1 = fcmResponse.data.value.split("#");
                        String onboardNID = temp1[0];
                        String onboardNotification = temp1[1];
                        String onboardTimer = temp1[2];


                        if (onboardNotification!=null && onboardNotification.equalsIgnoreCase("yes")) {
                            prefs.editor.putString("key_onboard_noti_id", onboardNID);
                            prefs.editor.commit();
                            setFcmAlarm(mContext, Integer.parseInt(onboardTimer));

                        }
                    }
                }catch (Exception ex){

                    ex.printStackTrace();
                }
            }


        }

    }



    /**
     * Requests the master ads configuration, with MasterResponseListener receiving the reply; the
     * request is skipped when the loader is not ready.
     */
    public final void fetchAdsConfig() {

        EncryptedPayload enPayload = new EncryptedPayload();
        MasterResponseListener responseListener = new MasterResponseListener(this);
        AdLoader client = new AdLoader(mContext, responseListener, MASTER_RESULT_TAG);
        if (client.isReady()) {
            client.client.request(client.masterApi, enPayload, client.responseHandler);
        }

    }
    /**
     * Subscribes this install to its push topics once per app version. SubscribeAllListener sends
     * the list to the server when the last topic is confirmed.
     */
    public final void createTopics() {
        // The early return needs both the registered flag and a matching stored version, so a new
        // app version forces a fresh round.
        version = DeviceUtils.getVersion(mContext);
        if (prefs.preferences.getBoolean("_register_all_topics", false)
                && version.equals(prefs.preferences.getString("key_topic_app_ver", ""))) {
            return;
        }
        subscribeTopics = new ArrayList<>();
        subscribeTopics.add("all");
        subscribeTopics.add("version_" + version);
        // Reset on each round so SubscribeAllListener's size comparison counts only this round's
        // successes.
        subscribedTopics = new ArrayList<>();
        for (String topic : subscribeTopics) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new SubscribeAllListener(this, topic));
        }
    }

    /**
     * Sends the referral request only when a referral value has been captured (not NA) but not yet
     * sent; ReferralResponseListener handles the reply, and the request carries TOPIC_RESULT_TAG.
     */
    public static void fetchTopicConfig(EngineHandler ref) {

        if (!ref.prefs.isReferralSent() && !(ref.prefs.getReferralValue().equalsIgnoreCase("NA"))) {


            EncryptedPayload masterPayload = new EncryptedPayload();
            ReferralResponseListener vlistener = new ReferralResponseListener(ref);
            AdLoader vclient = new AdLoader(ref.mContext, vlistener, TOPIC_RESULT_TAG);
            if (vclient.isReady()) {
                vclient.client.request(vclient.referralApi, masterPayload, vclient.responseHandler);
            }
        }


    }





}
