package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.promo2.AdConstants;
import app.promo2.AdResponseCallbacks;
import app.promo2.AppSettings;

/**
 * The rate prompt of the More screen: no stars asks again, few stars ask for feedback, many
 * stars open the store page.
 */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    private static Dialog rate(MoreActivity more, float stars) {
        more.findViewById(R.id.cp1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rate_bar)).setRating(stars);
        dialog.findViewById(R.id.rate_submit).performClick();
        return dialog;
    }

    @Test
    public void starsDecideBetweenHintFeedbackAndStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        new AdResponseCallbacks().handleResponse(app, new AdConstants(app).getDefaultResponse());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();

        Dialog none = rate(more, 0);
        assertEquals("Please select rating stars", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isShowing());
        none.dismiss();

        Dialog low = rate(more, 2);
        assertFalse(low.isShowing());
        Intent feedback = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Intent mail = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + AppSettings.feedbackEmail, mail.getDataString());

        Dialog high = rate(more, 5);
        assertFalse(high.isShowing());
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AppSettings.RATE_APP_URL, store.getDataString());
    }
}
