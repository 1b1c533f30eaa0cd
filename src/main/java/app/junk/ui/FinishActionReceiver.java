/*
 * Logs the action of every broadcast it receives and, for the junk-clean action, finishes the
 * activity this host started with request code 9856; any other action is only logged.
 */
package app.junk.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;

import java.io.PrintStream;

public class FinishActionReceiver extends BroadcastReceiver {
    public final JunkCleanActivity activity;

    public FinishActionReceiver(JunkCleanActivity junkCleanActivity) {
        activity = junkCleanActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PrintStream printStream = System.out;
        StringBuilder sb = new StringBuilder();
        sb.append("JunkCleanActivity.onReceive ");
        sb.append(intent.getAction());
        printStream.println(sb.toString());
        // 确保是清理类型
        if (intent.getAction().equals("com.quantum.settings.junk_clean.action")) {
            // finishActivity closes a child activity started through startActivityForResult with
            // this request code, not the host activity itself.
            activity.finishActivity(9856);
        }
    }
}
