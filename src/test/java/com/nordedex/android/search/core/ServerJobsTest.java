/*
 * Exercises the app's own ApiClient, AuthClient and SearchRepository directly, without screens,
 * against a replacement server started fresh for each test on a free port. The server writes into
 * the test's temporary folder, where the codes it sends by SMS can be read back from outbox.txt.
 * Before each test the server address property is set, the static session token is cleared and the
 * static PDF directory is pointed at the temporary folder; these statics are shared across tests,
 * so resetting them keeps one test's login from leaking into the next. After each test the
 * property is cleared and the server stopped.
 */
package com.nordedex.android.search.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.nordedex.android.a.model.LoginRequest;
import com.nordedex.android.a.model.UserInfo;
import com.nordedex.android.auth.AuthException;
import com.nordedex.android.auth.ClientId;
import com.nordedex.android.auth.db.AuthConstants;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.data.ApiClient;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The app's own ApiClient, AuthClient and SearchRepository against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"), folder.getRoot());
        System.setProperty("docsearch.server", server.address());
        AuthConstants.sessionToken = null;
        IApp.pdfDirectory = folder.newFolder("pdf").getPath();
    }

    @After
    public void stopServer() {
        System.clearProperty("docsearch.server");
        server.stop();
    }

    /**
     * Returns the last six-digit code sent to this number, or null if none was sent. The pattern
     * matches "to <number>:", skips non-digits with \D*, then captures six digits. The loop keeps
     * the last match, so a resent code wins over an older one.
     */
    private String lastCode(String to) throws Exception {
        String outbox = new String(Files.readAllBytes(new File(folder.getRoot(), "outbox.txt").toPath()),
                StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("to " + Pattern.quote(to) + ": \\D*(\\d{6})").matcher(outbox);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /**
     * Turns a login into a number: 0 on success, otherwise the AuthException code, so each refusal
     * can be compared as an int.
     */
    private static int loginCode(Context context, String user, String password) throws Exception {
        try {
            SearchRepository.recordLogin(context, user, password);
            return 0;
        } catch (AuthException e) {
            return e.getCode();
        }
    }

    @Test
    public void registeredUserLogsInReadsProfileAndIsLoggedInSilentlyAgain() throws Exception {
        UserInfo info = new UserInfo();
        info.setUserType("Doctor");
        info.setUsername("li.new@example.com");
        info.setEmail("li.new@example.com");
        info.setMobile("13900001111");
        info.setRealname("李新");
        LoginRequest request = new LoginRequest();
        request.setUserInfo(info);
        request.setPassword("secret99");
        ApiClient api = new ApiClient();
        assertTrue(api.createUser(request).isSuccess());
        // Creating the same user a second time reports the email as taken.
        assertTrue(api.createUser(request).isEmailNotAvailable());

        assertTrue(SearchRepository.recordLogin(context, "13900001111", "secret99"));
        String token = AuthConstants.sessionToken;
        assertEquals("li.new@example.com", SearchRepository.getUserInfo(context).getUsername());

        // A new process holds no token: ensureLogin runs the requestToken / authStr handshake.
        AuthConstants.sessionToken = null;
        assertEquals("{\"favs\":[]}", api.getFavorites(context));
        // The silent login produced a new token rather than keeping the one cleared above.
        assertNotEquals(token, AuthConstants.sessionToken);
    }

    @Test
    public void eachInstallGetsItsOwnClientId() {
        String first = new ClientId(context).getClientId();
        assertEquals(first, new ClientId(context).getClientId());
        // Clearing the "login db" preferences removes the stored id, so the next ClientId
        // generates a new one.
        context.getSharedPreferences("login db", 0).edit().clear().commit();
        assertNotEquals(first, new ClientId(context).getClientId());
    }

    @Test
    public void loginRefusalsAndPasswordResetByMobile() throws Exception {
        // Login refusals are told apart by code: 111 for an unknown user and 112 for a wrong
        // password.
        assertEquals(111, loginCode(context, "nobody@example.com", "whatever1"));
        assertEquals(112, loginCode(context, "13812345678", "not-it-1"));

        ApiClient api = new ApiClient();
        assertEquals("true", api.findPasswordViaMobile("{\"mobile\":\"13812345678\"}"));
        // The mobile reset sends a code, which is read back from the server's outbox.
        String code = lastCode("13812345678");
        assertEquals("false", api.checkActivationCode("{\"activationCode\":\"000000\",\"mobile\":\"13812345678\"}"));
        assertEquals("true", api.resetPasswordViaMobile(
                "{\"enActivationCode\":\"" + code + "\",\"mobile\":\"13812345678\",\"password\":\"newpass77\"}"));

        // After the reset the old password is refused with 113, a code different from the 112 for
        // a wrong password.
        assertEquals(113, loginCode(context, "13812345678", "doc1001pw"));
        assertEquals(0, loginCode(context, "13812345678", "newpass77"));
    }

    @Test
    public void favoritesDownloadsAndAskforFollowTheUsersState() throws Exception {
        assertTrue(SearchRepository.recordLogin(context, "13812345678", "doc1001pw"));
        ApiClient api = new ApiClient();
        PagedSearchRequest page = SearchRepository.search(context, "heart failure", "en", -1, 5);
        assertTrue(page.getTotal() > 0);
        SearchItem first = (SearchItem) page.getItems().get(0);
        // Search titles carry em highlight markup around the matched words.
        assertTrue(first.getTitle().contains("<em>"));

        assertEquals("true", api.addFavorite(context, first));
        assertTrue(SearchRepository.isFavorite(context, first));
        SearchItemList favorites = SearchRepository.getFavorites(context);
        assertEquals(first.getExternalId(), ((SearchItem) favorites.items.get(0)).getExternalId());

        SearchItem withPdf = new SearchItem();
        withPdf.setExternalId("en0005");
        withPdf.setTitle("t");
        // en0005 has a PDF in the server data, so the downloaded file in the PDF directory is
        // non-empty.
        assertTrue(new File(api.downloadPdf(context, withPdf).getPdfPath()).length() > 0);
        SearchItem withoutPdf = new SearchItem();
        withoutPdf.setExternalId("en0001");
        withoutPdf.setTitle("t");
        try {
            api.downloadPdf(context, withoutPdf);
            fail("no PDF for en0001");
        } catch (SearchException e) {
            // A paper without a PDF ends in SearchException with code 10 and message FAIL instead
            // of an empty file.
            assertEquals(10, e.getCode());
            assertEquals("FAIL", e.getMessage());
        }
        assertEquals("SUCCESS", api.askFor(context, "en0001", "t"));
        // Asking for the same paper again gives QUEUE, and its status then reads WAITING.
        assertEquals("QUEUE", api.askFor(context, "en0001", "t"));
        assertEquals("WAITING", api.getAskForStatus(context, withoutPdf));
        assertFalse(api.getAskForList(context, "false").isEmpty());
    }

    @Test
    public void inactiveAccountIsRefusedUntilActivatedByMobileCode() throws Exception {
        assertTrue(SearchRepository.recordLogin(context, "chenhui.doc@example.com", "inact1003"));
        ApiClient api = new ApiClient();
        // The inactive account can log in, but ask-for answers INACTIVE until the account is
        // activated with the code sent to its mobile.
        assertEquals("INACTIVE", api.askFor(context, "en0002", "t"));
        assertEquals("true", api.getActivateCode(context, "18623456789").getStatus());
        assertEquals("false", api.activeAccount(context, "000000", "18623456789").getStatus());
        assertEquals("true", api.activeAccount(context, lastCode("18623456789"), "18623456789").getStatus());
        assertEquals("SUCCESS", api.askFor(context, "en0002", "t"));
    }
}
