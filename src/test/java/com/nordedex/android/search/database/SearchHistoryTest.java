/*
 * Records searches in the history table and reads them back through queryHistory, which takes a
 * limit, an ordering keyword and a language. Repeats of the same word and language are counted on
 * one row, and clearHistory empties the table.
 */
package com.nordedex.android.search.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void recordCountsRepeatsPerWordAndLanguageAndQueryListsEveryRow() {
        SearchHistory.recordSearch(context, "asthma", "cn");
        SearchHistory.recordSearch(context, "asthma", "cn");
        SearchHistory.recordSearch(context, "asthma", "en");
        SearchHistory.recordSearch(context, "fever", "cn");

        // Four records give three rows because asthma in cn is counted twice; the en row is also
        // returned with language cn, and a limit of -1 returns every row.
        List rows = SearchHistory.queryHistory(context, -1, "times", "cn");
        assertEquals(3, rows.size());
        SearchHistory top = (SearchHistory) rows.get(0);
        assertEquals("asthma", top.getSearchWord());
        assertEquals("cn", top.getLanguage());
        assertEquals(2, SearchHistory.queryHistory(context, 2, "latest", "cn").size());

        SearchHistory.clearHistory(context);
        assertEquals(0, SearchHistory.queryHistory(context, -1, "latest", "cn").size());
    }
}
