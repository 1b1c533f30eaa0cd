/*
 * Handles the prompt's install button. It logs an analytics event and finishes the prompt, then
 * branches on isDownloadCompletePrompt. When that is false, it opens the splash screen. When true,
 * it turns the stored APK path into a content URI and asks the system to view it as an Android
 * package archive.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.telnevia.activity.TransparentActivityShowPrompt;
import com.drasator.shareall.activity.SplashActivityV3;

import analytics.util.AnalyticsHelper;

import java.io.File;

public class PromptInstallClickListener implements View.OnClickListener {

    public final TransparentActivityShowPrompt prompt;

    public PromptInstallClickListener(TransparentActivityShowPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEvent(prompt, "AN_DowldMnger_Adbutn_PastLinkDownload_Install");
        prompt.finish();
        if (!TransparentActivityShowPrompt.isDownloadCompletePrompt(prompt)) {
            Intent intent = new Intent(prompt, SplashActivityV3.class);
            prompt.startActivity(intent);
        } else {
            System.out.println("TransparentActivityShowPrompt.onClick videoc lckick");
            Context context = prompt.getApplicationContext();
            // getUriForFile throws IllegalArgumentException if the APK path lies outside the roots
            // configured for this provider authority.
            Uri parse = FileProvider.getUriForFile(
                    context,
                    "com.drasator.shareall.provider",
                    new File(TransparentActivityShowPrompt.getApkPath(prompt))
            );
            System.out.println("AlertActivity.setOkButton apkuri003".concat(String.valueOf(parse)));
            Intent intent = new Intent("android.intent.action.VIEW");
            // The package-archive MIME type is what directs this view intent to a package
            // installer.
            intent.setDataAndType(parse, "application/vnd.android.package-archive");
            // setFlags replaces any earlier flags.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The read grant lets the receiving app open the content URI without needing its own
            // file access.
            prompt.startActivity(intent);
            prompt.finish();
        }
    }
}
