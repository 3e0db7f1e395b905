package com.uu.leasingcar.fleet;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.leasingcar.AppTests;
import com.uu.leasingcar.start.Screens;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the web-form list tests share: a long press on a row, its menu, a pull on the list. */
public class FormTests {

    /** Long-presses the list row that shows the text. */
    public static void longPress(Activity activity, String text) throws Exception {
        // The long-clickable view is often not the text view itself but one of its ancestors.
        TextView view = AppTests.findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            fail("no view shows " + text);
        }
        View row = view;
        // Climbs to the nearest long-clickable ancestor. If none is found, the long click goes to
        // the topmost view reached.
        while (!row.isLongClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // Lets the menu dialog appear before the caller reads it.
        AppTests.settle();
    }

    /** Taps the item with the text in the latest list dialog (the long-press menu). */
    public static void choose(String text) throws Exception {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are compared by String.valueOf, so plain strings and objects with a toString
            // both match.
            if (text.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(items, i, i);
                AppTests.settle();
                return;
            }
        }
        fail("no item " + text);
    }

    /**
     * Holds the first of three rows that start with the prefix, checks that only the delete menu
     * shows, deletes it, then deletes the second row while the list stands as the removal left it;
     * the third row alone must stay.
     */
    public static void holdAndDeleteTheFirstThenTheSecondRow(Activity list, String prefix) throws Exception {
        // Rows are in shown order, and at least three must match the prefix, or get(1) and subList
        // fail.
        List<String> rows = AppTests.rows(list, prefix);
        AppTests.pressAndHold(list, rows.get(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(list).getNextStartedActivity());
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 of the menu is the delete entry. The asserts above already proved no screen was
        // started.
        items.performItemClick(items, 0, 0);
        // One task at a time, so the rows stand as the removal left them until the long press.
        AppTests.stepUntil(() -> !Screens.visibleTexts(list).contains(rows.get(0)));
        longPress(list, rows.get(1));
        choose("删除");
        // Only the third row may remain.
        assertEquals(rows.subList(2, 3), AppTests.rows(list, prefix));
    }

    /** Pulls the list down as the user would, and lets the answer come in. */
    public static void pull(Activity activity) throws Exception {
        // Throws NullPointerException when no shown OverScrollLayout exists.
        find(activity.getWindow().getDecorView()).startRefresh();
        AppTests.settle();
    }

    private static OverScrollLayout find(View view) {
        // Depth-first search that returns the first shown match, so a hidden layout is never
        // pulled.
        if (view instanceof OverScrollLayout && view.isShown()) {
            return (OverScrollLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                OverScrollLayout found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
