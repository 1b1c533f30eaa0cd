package com.drasator.shareall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drasator.shareall.R;
import com.drasator.shareall.batchuninstaller.BatchUninstaller;
import com.drasator.shareall.cachecleaner.CleanerActivity;
import com.drasator.shareall.imagefinder.DuplicateImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The "more tools" overlay, reached by its manifest entry: each row opens its tool and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    private static String tap(int row) {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class)).setup().get();
        more.findViewById(row).performClick();
        assertTrue(more.isFinishing());
        Intent next = shadowOf(more).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirToolsAndCrossCloses() {
        assertEquals(DuplicateImageActivity.class.getName(), tap(R.id.layoutPhoto));
        assertEquals(BatchUninstaller.class.getName(), tap(R.id.layoutBatch));
        assertEquals(CleanerActivity.class.getName(), tap(R.id.layoutCache));
        assertEquals(BackupActivity.class.getName(), tap(R.id.layoutAppBackUp));
        assertEquals(null, tap(R.id.cross));
    }
}
