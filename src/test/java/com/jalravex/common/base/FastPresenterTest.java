/*
 * Sends requests through FastPresenter.post, FastModel and the HTTP stack to a local JDK
 * HttpServer on a free loopback port under /platform/. The server records each request's
 * Authorization header and raw query. It answers by path: login gets a code-200 JSON body with a
 * result, modifyPassword gets HTTP 200 with a code-500 JSON body, and anything else gets HTTP 500
 * with plain text. The system property points the app at the server before App.init. RecordingView
 * logs every callback in order and sets answered on the three final callbacks, which is what
 * waitFor polls. The tests compare the whole call list, so the order of dialog and result
 * callbacks is checked as well.
 */
package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.utils.HttpUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.obbero.youdaocar.AppTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * FastPresenter.post → FastModel → Retrofit/OkHttp → a local server, answers routed back to the view.
 */
@RunWith(RobolectricTestRunner.class)
public class FastPresenterTest {
    private HttpServer server;
    /**
     * One entry per request, in arrival order, filled by the server's handler.
     */
    private final List<String> authorizations = new ArrayList<>();
    private final List<String> queries = new ArrayList<>();
    private final RecordingView view = new RecordingView();
    private final FastPresenter presenter = new FastPresenter();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/platform/", exchange -> {
            // getFirst gives null when the header is absent, which the logged-out test relies on.
            authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            // Still percent-encoded, and null when the request has no query.
            queries.add(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            int status = 200;
            String body;
            // Matched on the path's end so the /platform/ prefix does not matter.
            if (path.endsWith("personal/mobileLogin")) {
                body = "{\"code\":200,\"message\":\"登录成功\",\"result\":{\"token\":\"t1\",\"nickName\":\"小明\"}}";
            } else if (path.endsWith("personal/modifyPassword")) {
                // A business error: HTTP 200, with the failure code and message in the JSON body.
                body = "{\"code\":500,\"message\":\"密码错误\",\"result\":null}";
            } else {
                // A real HTTP failure with a non-JSON body, which must take the network-error
                // path.
                status = 500;
                body = "server down";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the char count: "登录成功" is 4 chars but 12
            // bytes.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The base URL carries the port picked above and the prefix the handler serves.
        System.setProperty("youdaocar.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/platform/");
        App.init(RuntimeEnvironment.getApplication());
        // JUnit creates a new test instance for each test, so every test gets a new presenter,
        // view and lists.
        presenter.setVM(new FastModel(), view);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Cleared so later tests do not pick up this server's port.
        System.clearProperty("youdaocar.baseUrl");
    }

    @Test
    public void successReachesOnSuccessWithThePayloadAndTheTokenGoesOutAsHeader() throws Exception {
        // The stored value is sent verbatim as the Authorization header.
        AppConfig.setAuthorization("Bearer abc");
        // The two-argument post shows the loading dialog: showDialog before the request,
        // hideDialog before the result.
        presenter.post(HttpUtils.login("13800000000", "pw"), HttpUtils.LOGIN);
        waitFor(() -> view.answered);

        assertEquals("[showDialog, hideDialog, onSuccess personal/mobileLogin]", view.calls.toString());
        // The payload passed to onSuccess still holds the result object with nickName.
        assertEquals("小明", CJSON.getResultsString(view.success, "nickName"));
        assertEquals("Bearer abc", authorizations.get(0));
        assertTrue(queries.get(0).contains("phone=13800000000"));
    }

    @Test
    public void businessErrorReachesOnErrorWithTheMessageAndNoTokenWhenLoggedOut() throws Exception {
        // An empty authorization means no header is sent at all, not an empty one.
        AppConfig.setAuthorization("");
        // The third argument false suppresses the dialog, so the list holds only onError.
        presenter.post(HttpUtils.params("password", "x"), HttpUtils.MODIFY_PASSWORD, false);
        waitFor(() -> view.answered);

        // onError gets the body's message and the request path as its flag.
        assertEquals("[onError 密码错误 personal/modifyPassword]", view.calls.toString());
        assertNull(authorizations.get(0));
    }

    @Test
    public void transportFailureReachesShowNetworkError() throws Exception {
        // Any path other than the two handled ones gets HTTP 500 from the server.
        presenter.post(HttpUtils.getUserInfo(), HttpUtils.GET_USER_INFO);
        waitFor(() -> view.answered);

        // A transport failure ends in showNetworkError, never in onError or onSuccess.
        assertEquals("[showDialog, hideDialog, showNetworkError]", view.calls.toString());
    }

    /**
     * Records each callback as text, in order; only onSuccess, onError and showNetworkError mark
     * the request as answered.
     */
    private static class RecordingView implements FastContract.IView {
        final List<String> calls = new ArrayList<>();
        JSONObject success;
        boolean answered;

        @Override
        public void onSuccess(JSONObject object, String flagUrl) {
            success = object;
            answered = true;
            calls.add("onSuccess " + flagUrl);
        }

        @Override
        public void onError(String msg, String flagUrl) {
            answered = true;
            calls.add("onError " + msg + " " + flagUrl);
        }

        @Override
        public void showDialog() {
            calls.add("showDialog");
        }

        @Override
        public void hideDialog() {
            calls.add("hideDialog");
        }

        @Override
        public void showNetworkError() {
            answered = true;
            calls.add("showNetworkError");
        }
    }
}
