/*
 * Checks that the driver-list sync copies server-side inserts, updates and deletes into the local
 * DriverBean table. It also checks that registered screens are told only when the list changed,
 * and that the "driverIdentifier" value kept in the driver module's SPUtils moves only when
 * something changed. onServer makes changes directly through HttpManager's client with the
 * signed-in token. syncAndList runs one asyncFetchDriverList, waits for its onFinish, and reads
 * the table back as "id name mobile" rows.
 */
package com.uu.leasingcar.sync;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.login.compat.AccountCompat;
import com.uu.foundation.sp.SPUtils;
import com.uu.leasingcar.driver.model.DriverDataManager;
import com.uu.leasingcar.driver.model.db.DriverBean;
import com.uu.leasingcar.driver.utils.DriverUtils;
import com.uu.stub.server.AppTestRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.uu.leasingcar.AppTests.signIn;
import static com.uu.leasingcar.AppTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(AppTestRunner.class)
public class DriverSyncTest {

    /**
     * Registered with DriverDataManager; every call of onDriverDataChange adds one to notices,
     * which the test reads as change notices.
     */
    public static class DriverScreen {
        public int notices;

        public void onDriverDataChange() {
            notices++;
        }
    }

    /** A change made on the server by another device of the same vendor. */
    private static long onServer(String method, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(HttpConstant.sHttpPrefix + path)
                .header("token", AccountCompat.getInstance().getToken());
        // A null json sends no body, as the DELETE call below does.
        RequestBody body = json == null ? null : RequestBody.create(MediaType.parse("application/json"), json);
        String answer = HttpManager.client().newCall(request.method(method, body).build()).execute().body().string();
        JSONObject data = new JSONObject(answer).optJSONObject("data");
        // Returns the "id" inside the answer's "data" object, or 0 when the answer has no such
        // object.
        return data == null ? 0 : data.getLong("id");
    }

    private static List<String> syncAndList() throws Exception {
        final List<String> done = new ArrayList<>();
        DriverDataManager.getInstance().asyncFetchDriverList(new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                done.add(data);
            }
        });
        // The fetch answers on a later turn, so the table is read only after onFinish has run.
        waitUntil(() -> !done.isEmpty());
        List<String> rows = new ArrayList<>();
        for (DriverBean bean : DriverDataManager.getInstance().fetchAllDriverBean()) {
            rows.add(bean.getId() + " " + bean.getName() + " " + bean.getMobile());
        }
        return rows;
    }

    @Test
    public void insertsUpdatesAndDeletesOnTheServerReachTheLocalTableAndTheCursorMovesOnlyOnChange() throws Exception {
        signIn("13900000001");
        DriverScreen screen = new DriverScreen();
        DriverDataManager.getInstance().register(screen);
        SPUtils cursor = new SPUtils(DriverUtils.moduleSpKey());

        // A new account starts with no drivers, no notice and no cursor saved.
        assertEquals(0, syncAndList().size());
        assertEquals(0, screen.notices);
        assertNull(cursor.getLong("driverIdentifier"));

        long first = onServer("POST", "driver", "{\"name\":\"王师傅\",\"mobile\":\"13700000001\"}");
        assertEquals("[" + first + " 王师傅 13700000001]", syncAndList().toString());
        assertEquals(1, screen.notices);
        // After the first real change, the saved cursor is kept to compare with later syncs.
        Long saved = cursor.getLong("driverIdentifier");

        // Placing an order changes the server for this vendor without touching its drivers. The
        // next sync must keep the one row, send no notice and leave the cursor at its saved value.
        AppTestRunner.server.placeOrder(AppTestRunner.server.vendorIdOf("13900000001"), null);
        assertEquals(1, syncAndList().size());
        assertEquals(1, screen.notices);
        assertEquals(saved, cursor.getLong("driverIdentifier"));

        onServer("PUT", "driver/" + first, "{\"name\":\"李师傅\"}");
        assertEquals("[" + first + " 李师傅 13700000001]", syncAndList().toString());

        long second = onServer("POST", "driver", "{\"name\":\"赵师傅\",\"mobile\":\"13700000002\"}");
        onServer("DELETE", "driver/" + first, null);
        // An insert and a delete landing in one sync leave only the second driver. That sync
        // counts as one notice, so the total is 3: the first insert, the rename, and this sync.
        assertEquals("[" + second + " 赵师傅 13700000002]", syncAndList().toString());
        assertEquals(3, screen.notices);
    }
}
