/*
 * Runnable that shows the dialog of the DialogPrompt it was given; the holder argument is not
 * stored.
 */
package app.crash.core;

public class DialogShowRunnable implements Runnable {

    public final DialogPrompt dialogHolder;

	public DialogShowRunnable(CrashController.DialogHolder holder, DialogPrompt prompt) {
		super();
		this.dialogHolder = prompt;
	}

	@Override
	public void run() {
		this.dialogHolder.dialog.show();
	}
}
