/*
 * Checks that LackMenuHelper keeps sold-out entries in storage and resolves their type names from
 * the installed menu. The test writes two entries, empties the in-memory list, then reloads from
 * the table and queries by menu ID.
 */
package com.peldefen.hisushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Sold-out marks: LackMenus kept in ktvorder.db, their names from the menu's UnorderableTypes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LackMenuHelperTest {

    @Test
    public void lackMenusAreStoredAndNamedByTheirUnorderableType() throws Exception {
        Context cx = RuntimeEnvironment.getApplication();
        // The menu copy comes first because the names asserted at the end are read from its
        // UnorderableTypes.
        MenuDatabaseTest.installShippedMenu(cx);
        List<LackMenu> lacks = new ArrayList<>();
        lacks.add(lackMenu("M0003", "2"));
        lacks.add(lackMenu("M0006", "9"));
        LackMenuHelper.UpdateLackMenus(cx, lacks);

        // a null list empties memory only; the table keeps the rows for the next load
        LackMenuHelper.UpdateLackMenus(cx, null);
        // After the null update, IsLack answers false, so the lookup reads only the in-memory
        // list.
        assertFalse(LackMenuHelper.IsLack("M0003"));
        LackMenuHelper.LoadLackMenus(cx);

        // Lower-case "m0003" still matches the stored "M0003", so IsLack compares IDs without
        // regard to case.
        assertTrue(LackMenuHelper.IsLack("m0003"));
        assertFalse(LackMenuHelper.IsLack("M0001"));
        assertEquals("Not in season", LackMenuHelper.GetUnorderTypeNameByMenuID("M0003"));
        assertEquals("完售", LackMenuHelper.GetUnorderTypeNameByMenuID("M0006"));
        // A menu ID with no lack entry yields an empty string, not null.
        assertEquals("", LackMenuHelper.GetUnorderTypeNameByMenuID("M0001"));
    }

    /**
     * Only the ID and the type ID are set; the type ID is the key whose name
     * GetUnorderTypeNameByMenuID returns.
     */
    private static LackMenu lackMenu(String id, String typeId) {
        LackMenu lack = new LackMenu();
        lack.setID(id);
        lack.setUnorderableTypeID(typeId);
        return lack;
    }
}
