/*
 * Runs as an accessibility service that logs each event it receives. When a toast from this same
 * app shows the text of the clear_cache_m string, it clicks through the active window: first the
 * first node whose text contains "Storage", then the first Button whose text contains "Clear
 * Cache". onServiceConnected announces the connection with a broadcast and limits delivery to
 * notification state changes, which is the type checkIfSingleClearCache requires. getEventText
 * supplies the joined event text to both the log line and the match.
 */
package com.drasator.shareall.cleanexpert;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Intent;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.drasator.shareall.R;

import java.util.Iterator;

public class GlobalAccessService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        Object[] logArgs = new Object[6];
        String str;
        // Maps the event's type bit value to its AccessibilityEvent constant name for the log; any
        // other value, including combined flags, logs as "default".
        switch (event.getEventType()) {
            case 1:
                str = "TYPE_VIEW_CLICKED";
                break;
            case 2:
                str = "TYPE_VIEW_LONG_CLICKED";
                break;
            case 4:
                str = "TYPE_VIEW_SELECTED";
                break;
            case 8:
                str = "TYPE_VIEW_FOCUSED";
                break;
            case 16:
                str = "TYPE_VIEW_TEXT_CHANGED";
                break;
            case 32:
                str = "TYPE_WINDOW_STATE_CHANGED";
                break;
            case 64:
                str = "TYPE_NOTIFICATION_STATE_CHANGED";
                break;
            case 128:
                str = "TYPE_VIEW_HOVER_ENTER";
                break;
            case 256:
                str = "TYPE_VIEW_HOVER_EXIT";
                break;
            case 512:
                str = "TYPE_TOUCH_EXPLORATION_GESTURE_START";
                break;
            case 1024:
                str = "TYPE_TOUCH_EXPLORATION_GESTURE_END";
                break;
            case 2048:
                str = "TYPE_WINDOW_CONTENT_CHANGED";
                break;
            case 4096:
                str = "TYPE_VIEW_SCROLLED";
                break;
            case 8192:
                str = "TYPE_VIEW_TEXT_SELECTION_CHANGED";
                break;
            default:
                str = "default";
                break;
        }

        logArgs[0] = str;
        logArgs[1] = event.getClassName();
        logArgs[2] = event.getPackageName();
        logArgs[3] = event.getEventTime();
        logArgs[4] = Boolean.toString(event.isFullScreen());
        logArgs[5] = getEventText(event);

        String output = String.format("onAccessibilityEvent: [type] %s [class] %s [package] %s [time] %s [fullscreen] %s [text] %s", logArgs);
        Log.v(GlobalAccessService.class.getSimpleName(), output);
        // Any exception in matching or clicking, such as a null root when no window is active, is
        // printed and the event is dropped.
        try {

            if (checkIfSingleClearCache(event)) {
                //If reached here clear cache toast was displayed

                System.out.println("GlobalAccessService.onAccessibilityEvent1 ");
                // Both searches below use this one root, taken before the Storage click.
                final AccessibilityNodeInfo rootInActiveWindow = getRootInActiveWindow();
                System.out.println("GlobalAccessService.onAccessibilityEvent2 ");
                // The text search matches any node containing "Storage", whatever its class; only
                // the first hit gets action 16, the click action.
                Iterator it = rootInActiveWindow.findAccessibilityNodeInfosByText("Storage").iterator();
                if (it.hasNext()) {
                    ((AccessibilityNodeInfo) it.next()).performAction(16);
                }
                System.out.println("GlobalAccessService.onAccessibilityEvent3 ");
                for (AccessibilityNodeInfo nodeInfo : rootInActiveWindow.findAccessibilityNodeInfosByText("Clear Cache")) {
                    // A text search can also hit labels, so only a node whose class is exactly
                    // android.widget.Button is clicked, and the loop stops after that one click.
                    if(nodeInfo.getClassName().equals(Button.class.getName())) {
                        nodeInfo.performAction(16);
                        break;
                    }
                }
                System.out.println("GlobalAccessService.onAccessibilityEvent4 ");
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

    }

    public final boolean checkIfSingleClearCache(AccessibilityEvent event) {
        System.out.println("GlobalAccessService.checkIfSingleClearCache1 "+(event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED));
        System.out.println("GlobalAccessService.checkIfSingleClearCache2 "+(event.getPackageName().equals(getPackageName())));
        System.out.println("GlobalAccessService.checkIfSingleClearCache3 "+(getEventText(event).length()+" "+getString(R.string.clear_cache_m).length()+" "+(getEventText(event).trim().equals(getString(R.string.clear_cache_m).trim()))));
        // All four tests must hold: the notification-state type, this app's own package, a class
        // name containing "Toast", and trimmed text equal to the trimmed string resource.
        if (event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED && event.getPackageName().equals(getPackageName())
                && event.getClassName().toString().contains("Toast") && getEventText(event).trim().equals(getString(R.string.clear_cache_m).trim()) ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Appends a newline after each text piece, so ["Cache", "cleared"] gives "Cache\ncleared\n".
     * The checker trims only the outer whitespace, so a single piece can match its resource, but
     * split text keeps its inner newline.
     */
    public final String getEventText(AccessibilityEvent event) {
        StringBuilder sb = new StringBuilder();
        for (CharSequence s : event.getText()) {
            sb.append(s);
            sb.append('\n');
        }
        return sb.toString();
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        System.out.println("GlobalAccessService.onServiceConnected");
        // Broadcasts the action that JunkCleanActivity.requestAccessibilityService registers a
        // receiver for, so that receiver is notified when the service connects.
        sendBroadcast(new Intent("com.quantum.settings.junk_clean.action"));
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // Replacing the service info narrows delivery to notification state changes, batched at
        // most every 100 ms; -1 sets every feedback-type bit.
        info.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;
        info.notificationTimeout = 100;
        info.feedbackType = -1;
        setServiceInfo(info);
    }
}
