/*
 * Dialog button handler that only finishes the NewAppInstalledPrompt it was given, whatever button
 * index arrives.
 */
package app.backup;

import android.content.DialogInterface;

import com.drasator.shareall.fmanager.appsbackup.NewAppInstalledPrompt;

public class DismissClickListener implements DialogInterface.OnClickListener {
  public final NewAppInstalledPrompt prompt;

  public DismissClickListener(NewAppInstalledPrompt prompt) {
    this.prompt = prompt;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    prompt.finish();
  }
}
