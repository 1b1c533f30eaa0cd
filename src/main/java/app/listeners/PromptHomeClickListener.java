/*
 * Leaves the prompt for a fresh dashboard. It starts the dashboard with boolean_auto_bg set to
 * true, finishes the prompt, and then writes a debug log line.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.telnevia.DashboardActivity;
import com.telnevia.activity.TransparentActivityShowPrompt;

public class PromptHomeClickListener implements View.OnClickListener {

    public final TransparentActivityShowPrompt prompt;

    public PromptHomeClickListener(TransparentActivityShowPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(View v) {
        // The application context only supplies the package for the explicit intent, and the
        // prompt activity itself starts it.
        Context context = prompt.getApplicationContext();
        Intent intent = new Intent(context, DashboardActivity.class);

        // Start the dashboard in a new task, clearing the existing one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("boolean_auto_bg", true);

        prompt.startActivity(intent);
        prompt.finish();
        Log.d("AfterCompleteShowPrompt", "Hello onCreate 004 MULTIVDASV");
    }
}
