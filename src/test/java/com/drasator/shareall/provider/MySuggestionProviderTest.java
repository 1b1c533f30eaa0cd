package com.drasator.shareall.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchRecentSuggestions;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MySuggestionProviderTest {
    private static final String AUTHORITY = "com.drasator.shareall.MySuggestionProvider";

    @Test
    public void savedQueriesAreSuggestedAndCleared() {
        Robolectric.setupContentProvider(MySuggestionProvider.class, AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        SearchRecentSuggestions suggestions = new SearchRecentSuggestions(app, AUTHORITY, 3);
        suggestions.saveRecentQuery("holiday", null);
        ContentResolver resolver = app.getContentResolver();
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        try (Cursor c = resolver.query(uri, null, null, new String[]{"hol"}, null)) {
            assertEquals(1, c.getCount());
        }
        suggestions.clearHistory();
        try (Cursor c = resolver.query(uri, null, null, new String[]{"hol"}, null)) {
            assertEquals(0, c.getCount());
        }
    }
}
