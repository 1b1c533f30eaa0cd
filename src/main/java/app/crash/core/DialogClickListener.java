/*
 * Dialog listener that keeps a reference to the CrashController.DialogHolder it serves.
 */
package app.crash.core;

public class DialogClickListener implements DialogPrompt.Listener {

	public DialogClickListener(CrashController.DialogHolder holder) {
		outer = holder;
	}

    public final CrashController.DialogHolder outer;
}
