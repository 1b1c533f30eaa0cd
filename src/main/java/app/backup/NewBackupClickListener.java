/*
 * Dialog button handler that starts BackupActivity with the "isNewBackup" extra set to true and
 * then closes the prompt.
 */
package app.backup;

import android.content.DialogInterface;
import android.content.Intent;

import com.drasator.shareall.activity.BackupActivity;
import com.drasator.shareall.fmanager.appsbackup.NewAppInstalledPrompt;

public class NewBackupClickListener implements DialogInterface.OnClickListener {
  public final NewAppInstalledPrompt prompt;

  public NewBackupClickListener(NewAppInstalledPrompt prompt) {
    this.prompt = prompt;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    Intent intent = new Intent(prompt, BackupActivity.class);
    intent.putExtra("isNewBackup", true);
    prompt.startActivity(intent);
    // finish comes after startActivity, so the prompt leaves the back stack while BackupActivity
    // opens.
    prompt.finish();
  }
}
