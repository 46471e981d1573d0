/*
 * Tests the takeaway seat screen against a local PosServer that the field initializer starts for
 * each test and tearDown stops. open builds the activity with request code 56 and an operation
 * mode, then polls until the seat list loaded from the server holds three rows. In mode 1 a single
 * tapped seat is returned at once. In mode 0 several seats can be checked and confirmed through
 * the list's action mode, and a typed cellphone number is taken.
 */
package com.peldefen.hisushi;

import android.app.Activity;
import android.content.Intent;
import android.view.ActionMode;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import pos.PosServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The takeaway seat screen: the open seats without WD ones, picked one or many, or a cellphone. */
@RunWith(RobolectricTestRunner.class)
public class SeatOpenedForTakeawayActivityTest {
    /**
     * JUnit makes a new instance for each test method, so this initializer runs once per test and
     * each test talks to its own server.
     */
    PosServer server = PosTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Seats arrive asynchronously, so open waits before any row is read; the request code 56
     * passed in here is expected back in the result intent.
     */
    SeatOpenedForTakeawayActivity open(int operationMode) {
        SeatOpenedForTakeawayActivity activity = Robolectric.buildActivity(SeatOpenedForTakeawayActivity.class,
                new Intent().putExtra("RequestCodeKey", 56).putExtra("OperationMode", operationMode)).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listViewSeat);
        // 1-1, 2-1 and the TA seat W-2; the empty 1-2 and the WD seat W-1 are left out
        PosTestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("W-2", activity.adapter.getItem(2).getName());
        return activity;
    }

    @Test
    public void singleAndMultiplePicks() {
        SeatOpenedForTakeawayActivity activity = open(1);
        ListView list = (ListView) activity.findViewById(R.id.listViewSeat);
        // Position 1 is 2-1. In mode 1 one tap sets the result with the seat under RoomResult and
        // also records it where SecurityUtil.GetSeatInfo reads it.
        list.performItemClick(null, 1, 1);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(56, result.getIntExtra("RequestCodeKey", 0));
        assertEquals("B21", ((Seat) result.getParcelableExtra("RoomResult")).getID());
        assertEquals("2-1", SecurityUtil.GetSeatInfo(activity).getName());

        activity = open(0);
        ListView many = (ListView) activity.findViewById(R.id.listViewSeat);
        many.setItemChecked(0, true);
        many.setItemChecked(2, true);
        // The ListView creates its own action mode once an item is checked in multiple-choice mode
        // and keeps it in a private field, so the test reads it by reflection; its title counts
        // the checked rows.
        ActionMode mode = ReflectionHelpers.getField(many, "mChoiceActionMode");
        assertEquals("2 Selected", mode.getTitle().toString());
        // Firing btnConfirm through the menu finishes with RESULT_OK and the checked seats under
        // RoomsResult, in list order: position 0 (1-1), then position 2 (W-2).
        mode.getMenu().performIdentifierAction(R.id.btnConfirm, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<Seat> seats = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("RoomsResult");
        assertEquals(2, seats.size());
        assertEquals("1-1", seats.get(0).getName());
        assertEquals("W-2", seats.get(1).getName());
    }

    @Test
    public void aCellphoneNeedsSevenDigits() {
        SeatOpenedForTakeawayActivity activity = open(0);
        EditText cellphone = (EditText) activity.findViewById(R.id.txtCellphone);
        // Six digits is one short of the minimum, so OK only shows the toast and keeps the screen
        // open. The next try, with exactly seven, finishes and returns the number under Cellphone.
        cellphone.setText("091234");
        activity.findViewById(R.id.btnOK).performClick();
        assertEquals("Enter a cellphone number of at least 7 digits", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        cellphone.setText("0912345");
        activity.findViewById(R.id.btnOK).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("0912345", shadowOf(activity).getResultIntent().getStringExtra("Cellphone"));
    }
}
