/*
 * Handles the prompt's open button for the file at getPptPath. It logs an analytics event and
 * finishes the prompt. When isDownloadCompletePrompt is false, it opens the splash screen.
 * Otherwise it builds a content URI for the stored path and offers it to other apps through a
 * chooser. Launch failures inside the try block become short toasts instead of propagating.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.telnevia.activity.TransparentActivityShowPrompt;
import com.drasator.shareall.activity.SplashActivityV3;

import app.util.AppUtils;
import analytics.util.AnalyticsHelper;

import java.io.File;

public class PromptOpenClickListener implements View.OnClickListener {

    public final TransparentActivityShowPrompt prompt;

    public PromptOpenClickListener(TransparentActivityShowPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEvent(prompt, "AN_DowldMnger_Adbutn_PastLinkDownload_Open");
        prompt.finish();
        if (!TransparentActivityShowPrompt.isDownloadCompletePrompt(prompt)) {
            Intent intent = new Intent(prompt, SplashActivityV3.class);
            prompt.startActivity(intent);
        } else {
            System.out.println(AppUtils.newStringBuilder("TransparentActivityShowPrompt.onClick videoc lckick").append(TransparentActivityShowPrompt.getPptPath(prompt)).toString());
            Intent intent;
            intent = new Intent("android.intent.action.VIEW");
            Context context = prompt.getApplicationContext();
            // getUriForFile throws IllegalArgumentException when the path is outside the
            // provider's configured roots. That call runs before the try block, so neither catch
            // below handles it.
            Uri parse = FileProvider.getUriForFile(
                    context,
                    "com.drasator.shareall.provider",
                    new File(TransparentActivityShowPrompt.getPptPath(prompt))
            );
            System.out.println("AlertActivity.setOkButton pathfind ".concat(String.valueOf(parse)));
            intent.setData(parse);
            // addFlags keeps both flags, unlike setFlags. The read grant lets whichever app is
            // chosen open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // ActivityNotFoundException has to be caught before Exception, because the general
            // catch placed first would not compile. Either way the prompt still finishes.
            try {
                // Wrapping the intent in a chooser shows the app picker on every click instead of
                // going straight to a default handler.
                prompt.startActivity(Intent.createChooser(intent, "Choose an Application:"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(prompt.getApplicationContext(), "No handler for this type of file.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(prompt.getApplicationContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
            prompt.finish();
        }
    }
}
