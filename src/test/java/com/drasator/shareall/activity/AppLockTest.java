package com.drasator.shareall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.share.util.Prefs;
import com.drasator.shareall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.backup.BackupPreferences;

/**
 * The app lock, set up from the settings' password row.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    private static void type(android.app.Activity screen, String digits) {
        int[] keys = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5,
                R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9};
        for (char c : digits.toCharArray()) {
            screen.findViewById(keys[c - '0']).performClick();
        }
    }

    private static void next(android.app.Activity screen) {
        shadowOf(screen).clickMenuItem(R.id.menu_next);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pinAndRecoveryGuardTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        BackupPreferences.instance = null;
        ActivityController<SettingsActivity> settingsScreen = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup();
        SettingsActivity settings = settingsScreen.get();
        settings.findViewById(R.id.rl_pass_protect).performClick();
        Intent setPin = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), setPin.getComponent().getClassName());

        // The PIN is typed twice; a different second entry is refused.
        ChangePasswordActivity pin = Robolectric.buildActivity(ChangePasswordActivity.class, setPin).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        type(pin, "123");
        next(pin);
        assertEquals(app.getString(R.string.password_minimum_characters), ((EditText) pin.findViewById(R.id.etv_pin)).getError());
        type(pin, "4");
        next(pin);
        assertEquals(app.getString(R.string.confirm_password), ((TextView) pin.findViewById(R.id.tv_msg)).getText().toString());
        type(pin, "1235");
        next(pin);
        assertEquals(app.getString(R.string.password_not_matched), ((EditText) pin.findViewById(R.id.etv_pin)).getError());
        pin.findViewById(R.id.key_back).performClick();
        type(pin, "4");
        next(pin);
        assertEquals("1234", Prefs.getStringPref(app, "PREF_SAVE_PASSWORD", ""));
        assertTrue(pin.isFinishing());

        Intent recoveryIntent = shadowOf(pin).getNextStartedActivity();
        assertEquals(SetPassRecoveryActivity.class.getName(), recoveryIntent.getComponent().getClassName());
        SetPassRecoveryActivity recovery = Robolectric.buildActivity(SetPassRecoveryActivity.class, recoveryIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) recovery.findViewById(R.id.etv_pin)).setText("First pet?");
        ((EditText) recovery.findViewById(R.id.etv_pin_ans)).setText("Rexy");
        next(recovery);
        assertTrue(recovery.isFinishing());
        assertTrue(Prefs.getBooleanPref(app, "PREF_PASSWORD_RECOVERY_ENABLE", false));

        // Back on the settings screen the protection is shown on, and leaving the app and coming
        // back brings up the lock page.
        settingsScreen.pause().resume();
        assertEquals(app.getString(R.string.pass_protected),
                ((TextView) settings.findViewById(R.id.txt_protection_status)).getText().toString());
        assertTrue(Prefs.getBooleanPref(app, "PREF_SHOW_PASSWORD", false));
        shadowOf(settings).clearNextStartedActivities();
        settingsScreen.pause().stop().restart().start().resume();
        Intent lock = shadowOf(settings).getNextStartedActivity();
        assertEquals(PasswordPageActivity.class.getName(), lock.getComponent().getClassName());

        PasswordPageActivity page = Robolectric.buildActivity(PasswordPageActivity.class, lock).setup().get();
        type(page, "5678");
        assertEquals(app.getString(R.string.wrong_pin), ((EditText) page.findViewById(R.id.etv_pin)).getError());
        assertFalse(page.isFinishing());
        page.findViewById(R.id.key_clear).performClick();
        type(page, "1234");
        assertTrue(page.isFinishing());

        // A forgotten PIN: the right answer to the recovery question lets the user in.
        PasswordPageActivity forgot = Robolectric.buildActivity(PasswordPageActivity.class, lock).setup().get();
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.ibtn_forget_password).getVisibility());
        forgot.findViewById(R.id.ibtn_forget_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("First pet?", ((TextView) forgot.findViewById(R.id.tv_msg_ans)).getText().toString());
        EditText answer = forgot.findViewById(R.id.etv_pin_ans);
        answer.setText("Rex1");
        next(forgot);
        assertFalse(forgot.isFinishing());
        answer.setText("Rexy");
        next(forgot);
        assertTrue(forgot.isFinishing());
        assertEquals(ChangePasswordActivity.class.getName(),
                shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
    }
}
