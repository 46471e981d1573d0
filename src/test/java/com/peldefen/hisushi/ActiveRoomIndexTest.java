/*
 * Builds an ActiveRoomAdapter over six rooms and checks its section indexer: the title each room
 * number gets, where each section starts, which section a row is in, and which rows open a
 * section.
 */
package com.peldefen.hisushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalnedex.ui.AlphabetSectionIndexer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActiveRoomIndexTest {
    /** The room list's index: "#", 0-9, A-Z by the room number's first character. */
    @Test
    public void roomsAreIndexedByFirstCharacter() {
        List<ActiveRoom> rooms = new ArrayList<ActiveRoom>();
        // Rows 0 to 5 in this order: "" goes to "#", 101 and 102 to "1", 205 to "2", a01 to "A",
        // and V8 to "V".
        for (String no : new String[] { "", "101", "102", "205", "a01", "V8" }) {
            ActiveRoom room = new ActiveRoom();
            room.setRoomNo(no);
            rooms.add(room);
        }
        AlphabetSectionIndexer indexer = new ActiveRoomAdapter(RuntimeEnvironment.getApplication(),
                R.layout.active_room_index_item, rooms).getIndexer();
        List<Object> sections = Arrays.asList(indexer.getSections());

        // 37 sections: "#", ten digits and 26 letters.
        assertEquals(37, sections.size());
        assertEquals("#", indexer.getSectionTitle(""));
        assertEquals("1", indexer.getSectionTitle("101"));
        // The lowercase a is filed under the capital A.
        assertEquals("A", indexer.getSectionTitle("a01"));
        assertEquals(1, indexer.getPositionForSection(sections.indexOf("1")));
        assertEquals(3, indexer.getPositionForSection(sections.indexOf("2")));
        assertEquals(4, indexer.getPositionForSection(sections.indexOf("A")));
        // an empty section points at the start of the one before it
        assertEquals(4, indexer.getPositionForSection(sections.indexOf("B")));
        // V holds only row 5, V8, the last row.
        assertEquals(5, indexer.getPositionForSection(sections.indexOf("V")));
        // Row 2 (102) is in section "1", but only row 1 (101) opens it, which the last two checks
        // confirm.
        assertEquals(sections.indexOf("1"), indexer.getSectionForPosition(2));
        assertEquals(sections.indexOf("A"), indexer.getSectionForPosition(4));
        assertTrue(indexer.isFirstItemInSection(1));
        assertFalse(indexer.isFirstItemInSection(2));
    }
}
