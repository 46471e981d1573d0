package com.peldefen.hisushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives a table's list screen as a user does: btnAdd or a tap on a row opens the editor, whose
 * OK result goes back to the list; a long press deletes the row after the confirm.
 */
final class TableScreen {
    final Activity list;
    final ListView listView;
    private final Class<? extends Activity> editor;

    TableScreen(Class<? extends Activity> screen, Class<? extends Activity> editor, int listViewId) {
        this.list = Robolectric.buildActivity(screen).setup().get();
        this.listView = (ListView) list.findViewById(listViewId);
        this.editor = editor;
    }

    /** Fields are pairs of an editor view id and the text typed into it. */
    TableScreen add(Object... fields) {
        int before = rows();
        list.findViewById(R.id.btnAdd).performClick();
        inEditor(fields);
        assertEquals(before + 1, rows());
        return this;
    }

    /** Add with a field that is not a number: the editor stays open, says so and adds no row. */
    TableScreen refuses(Object... fields) {
        int before = rows();
        list.findViewById(R.id.btnAdd).performClick();
        Activity e = Robolectric.buildActivity(editor, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) e.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        e.findViewById(R.id.btnOK).performClick();
        assertFalse(e.isFinishing());
        assertEquals(e.getString(R.string.invalid_number), ShadowToast.getTextOfLatestToast());
        assertEquals(before, rows());
        return this;
    }

    TableScreen edit(int position, Object... fields) {
        shadowOf(listView).performItemClick(position);
        return inEditor(fields);
    }

    TableScreen delete(int position) {
        int before = rows();
        listView.getOnItemLongClickListener().onItemLongClick(listView, listView.getChildAt(position),
                position, listView.getItemIdAtPosition(position));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before - 1, rows());
        return this;
    }

    private int rows() {
        return listView.getAdapter().getCount();
    }

    private TableScreen inEditor(Object[] fields) {
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(editor.getName(), started.intent.getComponent().getClassName());
        Activity e = Robolectric.buildActivity(editor, started.intent).setup().get();
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) e.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        e.findViewById(R.id.btnOK).performClick();
        shadowOf(list).receiveResult(started.intent, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        return this;
    }
}
