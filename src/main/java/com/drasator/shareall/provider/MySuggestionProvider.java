/*
 * Recent-search suggestion provider whose mode saves each query plus a second line, so stored
 * suggestions can show a description.
 */
package com.drasator.shareall.provider;

import android.content.SearchRecentSuggestionsProvider;

public class MySuggestionProvider extends SearchRecentSuggestionsProvider
{
	private final static String AUTHORITY = "com.drasator.shareall.MySuggestionProvider";
	private final static int MODE = DATABASE_MODE_QUERIES | DATABASE_MODE_2LINES;
    public MySuggestionProvider()
	{
		setupSuggestions(AUTHORITY, MODE);
	}
}
