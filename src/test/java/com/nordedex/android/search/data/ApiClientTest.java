/*
 * Tests ApiClient.search against a local HTTP server bound to a free port, which the client
 * reaches through the docsearch.server system property. Each test sets status and reply before
 * calling search, and the handler records the request line in seen so the test can compare it with
 * the expected URL. startServer must run before any search and stopServer clears the property so
 * later tests cannot reach the stopped server.
 */
package com.nordedex.android.search.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.model.Paper;
import com.nordedex.android.search.model.SearchResult;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String seen;
    private String reply;
    private int status;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so the real port is read back from getAddress
        // when building the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty("docsearch.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("docsearch.server");
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws java.io.IOException {
        // Only the most recent request is kept, so each test checks seen right after its single
        // call.
        seen = exchange.getRequestMethod() + " " + exchange.getRequestURI();
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        // The exact byte length is sent as the content length, and closing the body stream ends
        // the exchange.
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Test
    public void searchGoesToTheConfiguredServerAndParsesThePage() throws Exception {
        status = 200;
        reply = "{\"count\":41,\"results\":[{\"externalId\":\"x1\",\"title\":\"Heart failure\"}]}";

        SearchResult result = new ApiClient().search(context, "heart failure", "en", 20, 5, 1, 20);

        // The space in the query is sent as a plus sign, and the parameter order q, src, pn, ps,
        // sort is part of the expected line.
        assertEquals("POST /client/docsearch/s/?q=heart+failure&src=en&pn=2&ps=20&sort=5", seen);
        assertEquals(41, result.getTotal());
        assertEquals("x1", ((Paper) result.getItems().get(0)).getExternalId());
    }

    @Test
    public void searchReportsServerErrorsAndUnreadableRepliesWithTheirCodes() {
        status = 500;
        reply = "oops";
        // A 500 reply surfaces as code 1, while a 200 reply whose body is not a JSON object
        // surfaces as code 401.
        assertSearchFailsWith(1);
        status = 200;
        reply = "[not a page]";
        assertSearchFailsWith(401);
    }

    private void assertSearchFailsWith(int code) {
        try {
            new ApiClient().search(context, "q", "cn", 0, 5, 1, 20);
            fail("expected SearchException " + code);
        } catch (SearchException e) {
            assertEquals(code, e.getCode());
        }
    }
}
