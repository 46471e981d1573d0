/*
 * Starts ActiveRoomActivity2 with request code 7 and waits for its list to load from the
 * PosServer. It then narrows the list with two search queries and taps the one row left. Finally
 * it checks the result handed back and the room saved through SecurityUtil.
 */
package com.peldefen.hisushi;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pos.PosServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a room from the stand-in's active rooms, searched by room number. */
@RunWith(RobolectricTestRunner.class)
public class ActiveRoomActivity2Test {
    /**
     * JUnit makes a new instance for each test, so each test starts its own server, and tearDown
     * stops it.
     */
    PosServer server = PosTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchAndPickARoom() {
        ActiveRoomActivity2 activity = Robolectric.buildActivity(ActiveRoomActivity2.class,
                new Intent().putExtra("RequestCodeKey", 7)).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // the four seats in use
        PosTestSupport.waitFor(() -> list.getAdapter().getCount() == 4);

        ((EditText) activity.findViewById(R.id.input_search_query)).setText("w");
        // The count changes only after the query is applied, hence waitFor; a lowercase "w" still
        // finds W-1, so the search ignores case.
        PosTestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("W-1", ((ActiveRoom) list.getAdapter().getItem(0)).getRoomNo());
        ((EditText) activity.findViewById(R.id.input_search_query)).setText("2-");
        PosTestSupport.waitFor(() -> list.getAdapter().getCount() == 1);

        // With one row left, position 0 is room 2-1; the result carries the request code back
        // under the key it came in on.
        list.performItemClick(null, 0, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(7, result.getIntExtra("RequestCodeKey", 0));
        assertEquals("2-1", ((ActiveRoom) result.getParcelableExtra("RoomResult")).getRoomNo());
        assertEquals("2-1", SecurityUtil.GetRoomInfo(activity).getRoomNo());
    }
}
