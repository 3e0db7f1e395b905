/*
 * Tests HttpManager against a local HttpServer that records each request and answers with a body
 * the test can change. The first test sends one request through six verb methods and checks where
 * its fields travel, in the query or as a JSON body, and that the token header follows
 * AccountCompat. The second test checks that a success envelope is parsed into the callback's
 * nested generic type on the main thread. It also checks that a server msg, an unparsable body and
 * a refused connection each reach a data manager's onError on the main thread, each with its own
 * text.
 */
package com.uu.foundation;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.entity.BasicRequest;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.foundation.common.http.response.BasicIncrementResponse;
import com.uu.foundation.login.compat.AccountCompat;
import com.uu.leasingcar.driver.model.DriverDataManager;
import com.uu.leasingcar.driver.model.db.DriverBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import static com.uu.leasingcar.AppTests.waitUntil;
import static org.junit.Assert.assertEquals;

@RunWith(com.uu.stub.server.AppTestRunner.class)
public class HttpManagerTest {

    private HttpServer raw;
    /**
     * Synchronized because the server's handler thread appends to it while the test thread reads
     * it.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Volatile because the test thread swaps the answer between requests while the server thread
     * reads it.
     */
    private volatile String answer = "{\"code\":0,\"msg\":\"\",\"data\":null}";

    public static class ThingRequest extends BasicRequest {
        public Long id = 7L;
        public String name = "王师傅";
        public Double ratio = 5.0;
        /**
         * The private field and the null field test which fields are sent: the expected query and
         * body include hidden=3 but leave out none.
         */
        private Integer hidden = 3;
        public String none = null;

        @Override
        public String getHttpRequestPath() {
            // The prefix ends with a slash, so on the local server this path becomes /thing/7.
            return HttpConstant.sHttpPrefix + "thing/" + id;
        }
    }

    /** Answers every request with {@link #answer} and records "METHOD path?query token body". */
    private String startRawServer() throws Exception {
        // Port 0 lets the system pick a free port, and the URL returned below reads that port
        // back.
        raw = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        raw.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            for (int b; (b = in.read()) >= 0; ) body.write(b);
            String query = ex.getRequestURI().getRawQuery();
            // A missing token header is recorded as the word null, and Content-Type is appended
            // only when a body arrived.
            seen.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath()
                    + (query == null ? "" : "?" + URLDecoder.decode(query, "UTF-8"))
                    + " " + ex.getRequestHeaders().getFirst("token") + " " + body.toString("UTF-8")
                    + (body.size() > 0 ? " " + ex.getRequestHeaders().getFirst("Content-Type") : ""));
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        raw.start();
        return "http://127.0.0.1:" + raw.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        // AccountCompat is a shared instance, so the token is reset for the next test.
        AccountCompat.getInstance().setToken(null);
        if (raw != null) raw.stop(0);
    }

    @Test
    public void getAndDeleteSendFieldsAsQueryPostAndPutMapSendTheObjectPutAndPostStringTheFields() throws Exception {
        HttpConstant.sHttpPrefix = startRawServer();
        ThingRequest request = new ThingRequest();
        request.setObject(Collections.singletonMap("price", 1250.0));
        HttpCallBack<BasicResponse> ignore = new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse response) {
            }
        };
        AccountCompat.getInstance().setToken("tk1");
        String[] verbs = {"get", "delete", "post", "putMap", "put", "postString"};
        for (String verb : verbs) {
            // Each call waits for its own record, so seen holds the verbs in array order.
            final int n = seen.size() + 1;
            // Each verb is a static method taking (BasicRequest, HttpCallBack), called by
            // reflection so that one loop covers all six.
            HttpManager.class.getMethod(verb, BasicRequest.class, HttpCallBack.class).invoke(null, request, ignore);
            waitUntil(() -> seen.size() == n);
        }
        AccountCompat.getInstance().setToken(null);
        HttpManager.get(request, ignore);
        waitUntil(() -> seen.size() == 7);

        // GET and DELETE carry the public and private non-null fields as a query, with no body.
        String query = "?id=7&name=王师傅&ratio=5&hidden=3 ";
        // Numbers are printed without a needless fraction: ratio 5.0 becomes 5, and the price
        // 1250.0 becomes 1250.
        String fields = "{\"id\":7,\"name\":\"王师傅\",\"ratio\":5,\"hidden\":3} application/json; charset=utf-8";
        String object = "{\"price\":1250} application/json; charset=utf-8";
        assertEquals("GET /thing/7" + query + "tk1 ", seen.get(0));
        assertEquals("DELETE /thing/7" + query + "tk1 ", seen.get(1));
        // post and putMap send the map given to setObject, while put and postString send the
        // request's own fields.
        assertEquals("POST /thing/7 tk1 " + object, seen.get(2));
        assertEquals("PUT /thing/7 tk1 " + object, seen.get(3));
        assertEquals("PUT /thing/7 tk1 " + fields, seen.get(4));
        assertEquals("POST /thing/7 tk1 " + fields, seen.get(5));
        // With the token cleared, no token header is sent at all.
        assertEquals("GET /thing/7" + query + "null ", seen.get(6));
    }

    @Test
    public void theEnvelopeIsParsedIntoTheCallbacksTypeAndEveryFailureReachesTheListenerOnTheMainThread() throws Exception {
        String rawPrefix = startRawServer();
        HttpConstant.sHttpPrefix = rawPrefix;
        // update and delete are absent from this answer, yet the check below expects them as empty
        // lists, not null.
        answer = "{\"code\":0,\"msg\":\"\",\"data\":{\"insert\":[{\"id\":3,\"name\":\"王师傅\"}],\"since\":9}}";
        final List<Object> got = new ArrayList<>();
        HttpManager.get(new ThingRequest(), new HttpCallBack<BasicResponse<BasicIncrementResponse<DriverBean>>>() {
            @Override
            public void onResponse(BasicResponse<BasicIncrementResponse<DriverBean>> response) {
                BasicIncrementResponse<DriverBean> page = response.getData();
                got.add(Looper.myLooper() == Looper.getMainLooper() && response.isSuccess()
                        && page.getInsert().get(0).getName().equals("王师傅") && page.getSince() == 9L
                        && page.getUpdate().isEmpty() && page.getDelete().isEmpty());
            }
        });
        waitUntil(() -> got.size() == 1);
        assertEquals(true, got.get(0));

        // Through a data manager: the server's msg, the transport failure and an unparsable answer.
        final List<String> errors = new ArrayList<>();
        DMListener<String> listener = new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                errors.add("finished");
            }

            @Override
            public void onError(String error) {
                // The prefix makes any delivery off the main thread fail the equality checks
                // below, and an onFinish call would add "finished" instead.
                errors.add((Looper.myLooper() == Looper.getMainLooper() ? "" : "off main: ") + error);
            }
        };
        answer = "{\"code\":1,\"msg\":\"司机不存在\",\"data\":null}";
        DriverDataManager.getInstance().asyncFetchDriverList(listener);
        waitUntil(() -> errors.size() == 1);
        answer = "<html>502 Bad Gateway</html>";
        DriverDataManager.getInstance().asyncFetchDriverList(listener);
        waitUntil(() -> errors.size() == 2);
        // Stopping the server turns the third fetch into a connection failure rather than a bad
        // answer.
        raw.stop(0);
        DriverDataManager.getInstance().asyncFetchDriverList(listener);
        waitUntil(() -> errors.size() == 3);
        assertEquals("司机不存在", errors.get(0));
        assertEquals("数据解析失败", errors.get(1));
        assertEquals("网络连接失败，请检查网络", errors.get(2));
    }
}
