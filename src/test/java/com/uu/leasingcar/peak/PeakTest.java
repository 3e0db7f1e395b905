/*
 * Exercises peak-season setup: creating a season by picking calendar dates and naming it, editing
 * it, being sent to the season that already holds a picked date, and deleting seasons from the
 * list by long press, plus a unit check on PeakDBModel. calendar() and save() wrap the steps every
 * create or edit screen needs: take the new screen, let the main looper run, move the calendar on,
 * then save and type a name into the input dialog. Server state is read back through Page.api to
 * confirm dates, names and deletions.
 */
package com.uu.leasingcar.peak;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.uu.leasingcar.R;
import com.uu.leasingcar.peak.controller.PeakCreateActivity;
import com.uu.leasingcar.peak.controller.PeakListActivity;
import com.uu.leasingcar.peak.model.PeakDataManager;
import com.uu.leasingcar.peak.model.db.PeakDBModel;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.web.Page;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PeakTest {


    /**
     * Idling the main looper for 300 ms lets delayed posts run before the calendar is used. The
     * next test shows that saving before that does nothing. The ">" tap moves to the following
     * month, which matches the month prefix built in the first test.
     */
    private static Activity calendar() throws Exception {
        Activity create = Page.next();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        tap(create, ">");
        return create;
    }

    /**
     * Fills the name into the newest dialog before confirming. An empty name leaves the dialog
     * open, so callers can refill it.
     */
    private static void save(Activity create, String name) throws Exception {
        tap(create, "保存");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.foundation_input_edit)).setText(name);
        tap(create, "确定");
    }

    @Test
    public void createEditPickTakenDatesAndDeletePeakSeasons() throws Exception {
        signIn("13800000031");
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // The prefix is for next month, for example "yyyy-MM-". Tapping days 10 and 11 is then
        // expected on the server as that prefix followed by "10" and "11", in tap order.
        String month = new SimpleDateFormat("yyyy-MM-").format(next.getTime());

        Activity list = start(PeakListActivity.class, null);
        assertTrue(Screens.visibleTexts(list).contains("旺季设置"));
        tap(list, "+");
        Activity create = calendar();
        assertTrue(Screens.visibleTexts(create).contains("选择日期"));
        // Saving with no dates picked is refused with "请选择日期".
        tap(create, "保存");
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        tap(create, "10");
        tap(create, "11");
        // An empty name gives "请输入名称" and keeps the dialog. The next lines fill in "元旦" in that
        // same dialog.
        save(create, "");
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.foundation_input_edit)).setText("元旦");
        tap(create, "确定");
        waitUntil(create::isFinishing);
        assertTrue(Page.api("GET", "peakSeasons", null).contains("\"dates\":[\"" + month + "10\",\"" + month + "11\"]"));
        waitUntil(() -> Screens.visibleTexts(list).contains("元旦"));

        tap(list, "元旦");
        Activity edit = calendar();
        assertTrue(Screens.visibleTexts(edit).contains("元旦"));
        // Adding day 12 to the edited season makes that day taken for the next new season.
        tap(edit, "12");
        save(edit, "元旦假期");
        waitUntil(edit::isFinishing);
        assertTrue(Page.api("GET", "peakSeasons", null).contains("\"name\":\"元旦假期\""));
        waitUntil(() -> Screens.visibleTexts(list).contains("元旦假期"));

        tap(list, "+");
        Activity taken = calendar();
        // Picking a day held by another season opens a dialog that names the owning season.
        tap(taken, "12");
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该日期已被[元旦假期]占用，如需继续使用请前往修改"));
        // "去修改" opens PeakCreateActivity for the owning season. Its name shows only after the
        // looper has idled.
        tap(taken, "去修改");
        Activity fix = Page.next();
        assertTrue(fix instanceof PeakCreateActivity);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(Screens.visibleTexts(fix).contains("元旦假期"));

        Page.longPress(list, "元旦假期");
        // The first menu item deletes the season, and the server then records id 1 as deleted.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        waitUntil(() -> !Screens.visibleTexts(list).contains("元旦假期"));
        assertTrue(Page.api("GET", "peakSeasons", null).contains("\"delete\":[1]"));
    }

    @Test
    public void saveBeforeTheCalendarShowsDoesNothing() throws Exception {
        signIn("13800000032");
        // The screen is started directly and saved without idling the looper, so the calendar is
        // not ready and the screen must stay open.
        Activity create = start(PeakCreateActivity.class, null);
        tap(create, "保存");
        assertFalse(create.isFinishing());
    }

    @Test
    public void holdingAPeakRowOnlyOpensTheDeleteMenuAndDeletesThatPeakAfterTheListChanged() throws Exception {
        signIn("13800000033");
        Page.api("POST", "peakSeason", "{\"name\":\"春节\",\"dates\":[\"2030-02-01\"]}");
        Page.api("POST", "peakSeason", "{\"name\":\"元宵\",\"dates\":[\"2030-02-15\"]}");
        Activity list = start(PeakListActivity.class, null);
        waitUntil(() -> findText(list.getWindow().getDecorView(), "元宵") != null);
        // Row order is not fixed, so the test finds which season is on top and holds the lower
        // one.
        boolean firstOnTop = Screens.visibleTexts(list).indexOf("春节") < Screens.visibleTexts(list).indexOf("元宵");
        String lower = firstOnTop ? "元宵" : "春节";
        pressAndHold(list, lower);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        // Holding a row must only open the menu, not start an edit screen.
        assertNull(shadowOf(list).getNextStartedActivity());
        // This deletes the upper season on the server. When "春节" (id 1) is on top, id 1 goes and
        // "元宵" is held. The list is then refetched, so the rows shift under the open menu.
        Page.api("DELETE", "peakSeason/" + (firstOnTop ? 1 : 2), null);
        PeakDataManager.getInstance().asyncFetchPeakList(null);
        settle();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        waitUntil(() -> !Screens.visibleTexts(list).contains(lower));
        // Both ids deleted, one directly and one through the menu, shows the menu acted on the
        // held season rather than on its old row position.
        assertTrue(Page.api("GET", "peakSeasons", null).contains("\"delete\":[1,2]"));
    }

    @Test
    public void savingAStoredPeakAgainKeepsItsDates() {
        PeakDBModel model = new PeakDBModel(1L, "春节", "[\"2030-02-01\"]", 0L);
        // toDBModel on a model built from stored values must leave its date JSON as it was.
        model.toDBModel();
        assertEquals("[\"2030-02-01\"]", model.getDate_slot_jsonString());
    }
}
