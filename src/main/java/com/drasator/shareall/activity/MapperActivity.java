/*
 * Routes a notification tap to a screen using two intent extras, "click_type" and "click_value",
 * then closes itself. A "url" type and most deep-link values are passed unchanged to
 * SplashActivityV3 through navigateWithClick, which carries both extras along. A few deep-link
 * values (app launch, smart tools, backup, batch uninstaller, settings, splash launch) open their
 * target activity directly with no extras. Missing extras or any other type simply finish the
 * activity.
 */
package com.drasator.shareall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

public class MapperActivity  extends Activity {
    /**
     * Launching intent, stored in onCreate before its extras are read.
     */
    public Intent intent;


    /**
     * Passes the click type and value on under the same extra keys it received and then finishes,
     * so this activity only relays them to the splash screen.
     */
    public final void navigateWithClick(String type, String value) {
        Intent intent =  new Intent(this, SplashActivityV3.class).putExtra("click_type",type).putExtra("click_value", value);
        startActivity(intent);

        // finish() only marks the activity to close; the startActivity call above has already been
        // issued.
        finish();
    }



    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Color 0 is fully transparent, so this routing activity draws no background of its own
        // while it redirects.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        intent = getIntent();
        String type = intent.getStringExtra("click_type");
        String value = intent.getStringExtra("click_value");
        System.out.println("0643 key value " + value);

        // Both extras are required; if either one is null the activity closes without opening
        // anything.
        if (type!=null && value!=null) {
            // equalsIgnoreCase also accepts "URL" or "Url".
            if (type.equalsIgnoreCase("url")) {
                navigateWithClick(type,value);

            } else if (type.equalsIgnoreCase("deeplink")) {

                // Routes a notification deep link to the matching screen
                try {
                    // Matching on value is case-sensitive, unlike the type check above. The
                    // finish() call at the start of each case does not end the method; it only
                    // marks this activity to close after the new screen is launched.
                    switch (value) {
                        case "gcm_moreapp":
                            finish();
                            navigateWithClick(type,"gcm_moreapp");

                            break;
                        case "gcm_applaunch":
                            finish();
                            // Opens the main screen directly, without going through the splash
                            // screen.
                            Intent intent333 = new Intent(this,MainActivity.class);
                            startActivity(intent333);

                            break;


                        case "gcm_shareapp":
                            finish();
                            navigateWithClick(type,"gcm_shareapp");


                            break;
                        case "gcm_feedback":
                            finish();
                            navigateWithClick(type,"gcm_feedback");


                            break;
                        case "gcm_rateapp":
                            finish();
                            navigateWithClick(type,"gcm_rateapp");

                            break;
                        case "gcm_removeads":
                            finish();
                            navigateWithClick(type,"gcm_removeads");


                            break;

                        case "gcm_force_appUpdate":
                            finish();
                            navigateWithClick(type,"gcm_force_appUpdate");

                            break;
                        case "smart_tool":
                            System.out.println("ding checking noti value 5 "+value);
                            finish();
                            // Smart tools, backup, batch uninstaller and settings each open their
                            // screen directly rather than through the splash screen.
                            Intent intent22 = new Intent(this,SmartTools.class);
                            startActivity(intent22);

                            break;

                        case "junkphoto":

                            System.out.println("ding checking noti value 6 "+value);
                            finish();
                            finish();
                            navigateWithClick(type,"junkphoto");

                            break;
                        case "ccleaner":

                            System.out.println("ding checking noti value 4 "+value);
                            finish();
                            navigateWithClick(type,"ccleaner");
                            break;

                        case "appbackup":
                            System.out.println("ding checking noti value 2 "+value);
                            finish();
                            Intent intent4 = new Intent(this,BackupActivity.class);
                            startActivity(intent4);
                            break;
                        case "batchuninstaller":
                            System.out.println("ding checking noti value 3 "+value);

                            finish();
                            Intent intent2 = new Intent(this, BatchUninstaller.class);
                            startActivity(intent2);
                            break;


                        case "junkfile":
                            System.out.println("ding checking noti value 5 "+value);
                            finish();
                            navigateWithClick(type,"junkfile");

                            break;

                            case "app_settings":
                                finish();
                                Intent intent6 = new Intent(this,SettingsActivity.class);
                                startActivity(intent6);
                                break;

                        // This key and "software_update" both forward the value "Update Found"
                        // instead of the key itself, so the splash screen receives the same value
                        // for either one.
                        case "update_notification_key":

                            finish();
                            navigateWithClick(type,"Update Found");
                            break;
                            case "history":
                                finish();
                                navigateWithClick(type,"history");

                                break;


                         case "received":

                          finish();
                          navigateWithClick(type,"received");

                                break;

                        case "download_manager":
                            finish();
                            navigateWithClick(type,"download_manager");

 break;
                        case "software_update":
                          finish();
                          navigateWithClick(type,"Update Found");
                                break;
                        

                        case "cache_key":
                            finish();
                            navigateWithClick(type,"cache_key");
                         break;
                        case "junk_key":
                            finish();
                            navigateWithClick(type,"junk_key");
                            break;
                        case "duplicate_image":
                            finish();
                            navigateWithClick(type,"duplicate_image");
                                break;

                        case "software_update_check":
                            finish();
                            navigateWithClick(type,"software_update_check");
                            break;

                            case "status_downloader":
                                finish();
                                navigateWithClick(type,"status_downloader");
                                break;

                        case "_splash_launch":
                            finish();
                            // Starts the splash screen with no click extras.
                            Intent intent800 = new Intent(this,SplashActivityV3.class);
                            startActivity(intent800);

                            break;


                    }
                }catch(Exception e){
                    // Any exception thrown while starting a target, such as no activity being
                    // found for an intent, falls back to opening the splash screen with no extras.
                    finish();
                    Intent intent = new Intent(this,SplashActivityV3.class);
                    startActivity(intent);


                }
            }
            else {
                // A type other than "url" or "deeplink" closes the activity without opening
                // anything.
                finish();
            }
        } else {
            finish();
        }



    }
}
