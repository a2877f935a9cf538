package stubserver;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the replacement server (see StubServer): accounts, the four-step RSA login, tokens,
 * codes sent through the outbox, profiles and verification submissions.
 */
final class Accounts {
    private final StubServer server;
    private final List<Account> accounts = new ArrayList<Account>();
    private final Map<String, Account> tokens = new HashMap<String, Account>();
    /** MD5(clientId) to the client's public key, from firstLogin. */
    private final Map<String, String> clientKeys = new HashMap<String, String>();
    /** clientId to the account that logged in with it. */
    private final Map<String, Account> clients = new HashMap<String, Account>();
    /** clientId to the random string handed out by requestToken. */
    private final Map<String, String> challenges = new HashMap<String, String>();
    /** purpose:mobile to the code sent there. */
    private final Map<String, String> codes = new HashMap<String, String>();
    private final KeyPair serverKeys;
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 2001;

    static final class Account {
        String uid;
        String username;
        String password;
        final List<String> oldPasswords = new ArrayList<String>();
        String mobile = "";
        String email = "";
        String realname = "";
        String displayName = "";
        String userType = "";
        String state = "INACTIVE";
        double dailyLimit = 10;
        String invitedBy = "";
        double rewardPoint;
        JSONObject doctorInfo;
        JSONObject studentInfo;
        boolean emailVerified;
        boolean mobileVerified;
        boolean baseInfoVerified;
        String source = "";
        final List<String> verifications = new ArrayList<String>();
    }

    Accounts(StubServer server, JSONArray seed) throws Exception {
        this.server = server;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048, random);
        serverKeys = generator.generateKeyPair();
        for (int i = 0; i < seed.length(); i++) {
            JSONObject o = seed.getJSONObject(i);
            Account a = new Account();
            a.uid = o.getString("uid");
            a.username = o.getString("username");
            a.password = o.getString("password");
            a.mobile = o.optString("mobile");
            a.email = o.optString("email");
            a.realname = o.optString("realname");
            a.displayName = o.optString("displayName");
            a.userType = o.optString("userType");
            a.state = o.optString("state", "ACTIVE");
            a.dailyLimit = o.optDouble("dailyLimit", 10);
            a.invitedBy = o.optString("invitedBy");
            a.rewardPoint = o.optDouble("rewardPoint", 0);
            a.doctorInfo = o.optJSONObject("doctorInfo");
            a.studentInfo = o.optJSONObject("studentInfo");
            a.mobileVerified = !"INACTIVE".equals(a.state);
            a.emailVerified = a.mobileVerified;
            a.baseInfoVerified = "ACTIVE".equals(a.state);
            accounts.add(a);
        }
    }

    /** The account whose user name, mobile or e-mail is name, or null. */
    synchronized Account find(String name) {
        for (Account a : accounts) {
            if (name.equalsIgnoreCase(a.username) || name.equals(a.mobile) || name.equalsIgnoreCase(a.email)) {
                return a;
            }
        }
        return null;
    }

    synchronized Account byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The app's JSON is hand-built and may end an object with a comma; those commas are dropped. */
    static JSONObject lenient(String body) throws JSONException {
        return new JSONObject(body.replaceAll(",\\s*([}\\]])", "$1"));
    }

    private String code(String purpose, String to) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(purpose + ":" + to, code);
        return code;
    }

    private boolean takeCode(String purpose, String to, String code, boolean consume) {
        String key = purpose + ":" + to;
        boolean ok = code != null && code.equals(codes.get(key));
        if (ok && consume) {
            codes.remove(key);
        }
        return ok;
    }

    // ---- login: firstLogin, postInfo, requestToken, authStr ----

    synchronized String auth(String step, Map<String, String> form) {
        try {
            if ("firstLogin".equals(step)) {
                clientKeys.put(form.get("clientIdMd5").toUpperCase(), form.get("clientPublicKey"));
                return Base64.getEncoder().encodeToString(serverKeys.getPublic().getEncoded());
            }
            if ("postInfo".equals(step)) {
                String userInfo = decrypt(form.get("keyUserInfo"));
                if (!md5(userInfo).equalsIgnoreCase(form.get("md5UserInfo"))) {
                    return "BadRequest";
                }
                JSONObject info = new JSONObject(userInfo);
                Account a = find(info.getString("username"));
                if (a == null) {
                    return "AccountNotExist";
                }
                String password = info.getString("password");
                if (!a.password.equals(password)) {
                    return a.oldPasswords.contains(password) ? "PasswordChanged" : "WrongPassword";
                }
                clients.put(info.getString("clientId"), a);
                return loginReply(a);
            }
            if ("requestToken".equals(step)) {
                String clientId = decrypt(form.get("keyClientId"));
                String clientKey = clientKeys.get(md5(clientId));
                if (clientKey == null || !clients.containsKey(clientId)) {
                    return "ClientNotExist";
                }
                StringBuilder challenge = new StringBuilder();
                for (int i = 0; i < 24; i++) {
                    challenge.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
                }
                challenges.put(clientId, challenge.toString());
                PublicKey key = KeyFactory.getInstance("RSA")
                        .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(clientKey)));
                // Raw RSA over a block that holds the string at its end, after leading zeros.
                byte[] block = new byte[256];
                byte[] text = challenge.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
                System.arraycopy(text, 0, block, block.length - text.length, text.length);
                Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, key);
                return hex(cipher.doFinal(block));
            }
            if ("authStr".equals(step)) {
                String clientId = decrypt(form.get("keyClientId"));
                String expected = challenges.remove(clientId);
                if (expected == null || !expected.equals(decrypt(form.get("keyStr")))) {
                    return "AuthFailed";
                }
                return loginReply(clients.get(clientId));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "BadRequest";
        }
        return "BadRequest";
    }

    private String loginReply(Account a) throws JSONException {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        return new JSONObject().put("result", "SUCCESS").put("imdToken", token)
                .put("serverPublicKey", Base64.getEncoder().encodeToString(serverKeys.getPublic().getEncoded()))
                .put("uid", a.uid).toString();
    }

    private String decrypt(String hexText) throws Exception {
        byte[] data = new byte[hexText.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hexText.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, serverKeys.getPrivate());
        return new String(cipher.doFinal(data), java.nio.charset.StandardCharsets.UTF_8);
    }

    static String md5(String text) throws Exception {
        return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    // ---- registration and passwords ----

    synchronized JSONObject register(JSONObject request) throws JSONException {
        JSONObject info = request.optJSONObject("userInfo");
        JSONObject reply = new JSONObject().put("success", false);
        if (info == null || request.optString("password").isEmpty()) {
            return reply.put("invalidData", true);
        }
        String email = info.optString("email");
        String mobile = info.optString("mobile");
        String username = info.optString("username", email.isEmpty() ? mobile : email);
        if (email.isEmpty() && mobile.isEmpty()) {
            return reply.put("missEmailOrMobile", true);
        }
        boolean taken = false;
        if (!email.isEmpty() && find(email) != null) {
            reply.put("emailNotAvailable", true);
            taken = true;
        }
        if (!mobile.isEmpty() && find(mobile) != null) {
            reply.put("mobileNotAvailable", true);
            taken = true;
        }
        if (!username.isEmpty() && find(username) != null) {
            reply.put("usernameNotAvailable", true);
            taken = true;
        }
        if (taken) {
            return reply;
        }
        Account a = new Account();
        a.uid = "u" + (nextUid++);
        a.username = username.isEmpty() ? (email.isEmpty() ? mobile : email) : username;
        a.password = request.getString("password");
        a.email = email;
        a.mobile = mobile;
        a.realname = info.optString("realname");
        a.displayName = info.optString("displayName");
        a.userType = info.optString("userType");
        a.doctorInfo = info.optJSONObject("doctorInfo");
        a.studentInfo = info.optJSONObject("studentInfo");
        a.source = info.optString("source");
        accounts.add(a);
        if (!email.isEmpty()) {
            server.send("MAIL", email, "欢迎注册。请在应用中激活账号 " + a.username + "。");
        }
        return reply.put("success", true).put("uid", a.uid).put("emailServerLink", "");
    }

    /** The /Password:* calls and /MobilePassword:findViaEmail; true when the step was done. */
    synchronized boolean password(String action, JSONObject body) {
        String mobile = body.optString("mobile");
        if ("findViaMobile".equals(action)) {
            if (find(mobile) == null) {
                return false;
            }
            server.send("SMS", mobile, "找回密码验证码：" + code("reset", mobile));
            return true;
        }
        if ("checkActivationCode".equals(action)) {
            return takeCode("reset", mobile, body.optString("activationCode"), false);
        }
        if ("resetViaMobile".equals(action)) {
            Account a = find(mobile);
            String password = body.optString("password");
            if (a == null || password.isEmpty() || !takeCode("reset", mobile, body.optString("enActivationCode"), true)) {
                return false;
            }
            changePassword(a, password);
            return true;
        }
        if ("findViaEmail".equals(action)) {
            Account a = find(body.optString("email"));
            if (a == null || a.email.isEmpty()) {
                return false;
            }
            String password = Long.toString(Math.abs(random.nextLong()), 36).substring(0, 8);
            changePassword(a, password);
            server.send("MAIL", a.email, "您的密码已重置为：" + password);
            return true;
        }
        return false;
    }

    private static void changePassword(Account a, String password) {
        a.oldPasswords.add(a.password);
        a.password = password;
    }

    /** Sends a code for binding mobile to the account; false when the number is taken or wrong. */
    synchronized boolean requestMobileCode(Account user, String mobile) {
        return sendMobileCode(user, mobile, "mobile", "手机验证码：");
    }

    /** Sends a code for purpose by SMS; false when the number is wrong or another account's. */
    private boolean sendMobileCode(Account user, String mobile, String purpose, String label) {
        Account owner = find(mobile);
        if (!mobile.matches("1[3-9][0-9]{9}") || (owner != null && owner != user)) {
            return false;
        }
        server.send("SMS", mobile, label + code(purpose, mobile));
        return true;
    }

    // ---- calls that need a logged-in user ----

    synchronized StubServer.Reply answer(Account user, String path, StubServer.Request r) throws Exception {
        if (path.equals("/client/validate/mobile/requestsms/")) {
            String mobile = r.form.containsKey("mobile") ? r.form.get("mobile") : "";
            if (!sendMobileCode(user, mobile, "activate", "激活验证码：")) {
                return status("false", "手机号不可用");
            }
            return status("true", "验证码已发送");
        }
        if (path.equals("/client/validate/mobile/active/")) {
            String mobile = r.form.get("mobile");
            if (mobile == null || !takeCode("activate", mobile, r.form.get("code"), true)) {
                return status("false", "验证码错误");
            }
            user.mobile = mobile;
            user.mobileVerified = true;
            if ("INACTIVE".equals(user.state)) {
                user.state = "ACTIVE";
            }
            return status("true", "激活成功");
        }
        if (path.equals("/client/user/sendActiveEmail/")) {
            if (user.email.isEmpty()) {
                return status("false", "没有邮箱");
            }
            server.send("MAIL", user.email, "请激活账号 " + user.username + "。");
            return status("true", "激活邮件已发送到 " + user.email);
        }
        if (path.equals("/client/userInfo2")) {
            return StubServer.Reply.json(profile(user));
        }
        if (path.equals("/client/userInfo")) {
            JSONObject submission = lenient(r.body);
            user.verifications.add(submission.toString());
            user.realname = submission.optString("realname", user.realname);
            if (submission.has("doctorInfo")) {
                user.userType = "Doctor";
                user.doctorInfo = submission.getJSONObject("doctorInfo");
            }
            if (submission.has("studentInfo")) {
                user.userType = "Student";
                user.studentInfo = submission.getJSONObject("studentInfo");
            }
            user.baseInfoVerified = false;
            return StubServer.Reply.json(new JSONObject().put("success", true));
        }
        if (path.equals("/client/Profile")) {
            merge(user, lenient(r.body));
            user.baseInfoVerified = false;
            return StubServer.Reply.json(new JSONObject().put("success", true));
        }
        if (path.equals("/client/Profile:vcard")) {
            // The replacement holds no card codes, so every code is refused as not existing.
            return StubServer.Reply.json(new JSONObject().put("success", false).put("vcardNotExist", true)
                    .put("vcardUsed", false).put("tooManyTries", false));
        }
        if (path.equals("/client/Profile:invitees")) {
            JSONArray list = new JSONArray();
            for (Account a : accounts) {
                if (user.uid.equals(a.invitedBy)) {
                    list.put(new JSONObject().put("uid", a.uid).put("userType", a.userType).put("realname", a.realname)
                            .put("username", a.username).put("baseInfoVerified", a.baseInfoVerified)
                            .put("emailVerified", a.emailVerified).put("mobileVerified", a.mobileVerified)
                            .put("rewardPoint", a.rewardPoint));
                }
            }
            return StubServer.Reply.json(list);
        }
        if (path.equals("/client/Profile:dailylimit")) {
            return StubServer.Reply.json(new JSONObject().put("limit", user.dailyLimit));
        }
        if (path.equals("/client/Profile:mobile")) {
            JSONObject body = lenient(r.body);
            String mobile = body.optString("mobile");
            if (!takeCode("mobile", mobile, body.optString("code"), true)) {
                return StubServer.Reply.text("false");
            }
            if (user.username.equals(user.mobile)) {
                user.username = mobile;
            }
            user.mobile = mobile;
            user.mobileVerified = true;
            return StubServer.Reply.text("true");
        }
        if (path.equals("/client/Profile:requestUpdateEmail")) {
            String email = lenient(r.body).optString("email");
            Account owner = find(email);
            if (!email.contains("@") || (owner != null && owner != user)) {
                return StubServer.Reply.text("false");
            }
            if (user.username.equalsIgnoreCase(user.email)) {
                user.username = email;
            }
            user.email = email;
            user.emailVerified = false;
            server.send("MAIL", email, "请验证您的新邮箱 " + email + "。");
            return StubServer.Reply.text("true");
        }
        if (path.equals("/client/Profile:sendVerifyEmail")) {
            boolean own = r.body.trim().equalsIgnoreCase(user.email) && !user.email.isEmpty();
            if (own) {
                server.send("MAIL", user.email, "请验证您的邮箱 " + user.email + "。");
            }
            return StubServer.Reply.json(new JSONObject().put("validEmailOrMobile", own));
        }
        return new StubServer.Reply(404, "text/plain", new byte[0]);
    }

    private static StubServer.Reply status(String status, String message) throws JSONException {
        return StubServer.Reply.json(new JSONObject().put("status", status).put("message", message));
    }

    private void merge(Account a, JSONObject edit) throws JSONException {
        a.userType = edit.optString("userType", a.userType);
        a.realname = edit.optString("realname", a.realname);
        a.displayName = edit.optString("displayName", a.displayName);
        a.source = edit.optString("source", a.source);
        if (edit.has("doctorInfo")) {
            a.doctorInfo = mergeObject(a.doctorInfo, edit.getJSONObject("doctorInfo"));
        }
        if (edit.has("studentInfo")) {
            a.studentInfo = mergeObject(a.studentInfo, edit.getJSONObject("studentInfo"));
        }
    }

    private static JSONObject mergeObject(JSONObject into, JSONObject from) throws JSONException {
        JSONObject result = into == null ? new JSONObject() : into;
        for (Iterator<String> keys = from.keys(); keys.hasNext();) {
            String key = keys.next();
            result.put(key, from.get(key));
        }
        return result;
    }

    /** The reply of /client/userInfo2. */
    JSONObject profile(Account a) throws JSONException {
        JSONObject info = new JSONObject().put("userType", a.userType).put("username", a.username)
                .put("realname", a.realname).put("email", a.email).put("mobile", a.mobile)
                .put("displayName", a.displayName)
                .put("userVerifyInfo", new JSONObject().put("emailVerified", String.valueOf(a.emailVerified))
                        .put("mobileVerified", String.valueOf(a.mobileVerified))
                        .put("licenseIdVerified", String.valueOf(a.baseInfoVerified && a.doctorInfo != null))
                        .put("baseInfoVerified", String.valueOf(a.baseInfoVerified)));
        String hospitalName = "";
        if (a.doctorInfo != null) {
            info.put("doctorInfo", a.doctorInfo);
            JSONObject hospital = a.doctorInfo.optJSONObject("hospital");
            if (hospital != null) {
                hospitalName = server.places.hospitalName(hospital.optString("hospitalId"));
            }
        }
        if (a.studentInfo != null) {
            info.put("studentInfo", a.studentInfo);
        }
        return new JSONObject().put("hospitalName", hospitalName).put("source", a.source).put("info", info);
    }
}
