/*
 * Runs the client side of an RSA-based login over HTTP POST and keeps the resulting session in an
 * AuthInfo store. login generates a 2048-bit key pair and sends the client public key with the MD5
 * of the client id. It keeps the reply as the server key, sends the username, password and client
 * id encrypted under that key, and stores the returned token. autoLogin asks for a random string
 * encrypted for the stored private key, decrypts it, sends it back under the server key with the
 * client id, and stores the new token. Call setSessionStore before setUsername and setPassword,
 * since those write into the current store, and set the client id before login, which reads it
 * without creating it.
 */
package com.nordedex.android.auth;

import android.content.Context;
import android.net.Proxy;
import android.text.TextUtils;

import com.nordedex.android.auth.db.AuthConstants;
import com.nordedex.android.auth.db.AuthInfo;
import com.nordedex.android.a.model.LoginResponse;
import com.nordedex.android.data.DataControl;
import com.nordedex.android.http.HttpException;
import com.nordedex.android.search.IApp;
import com.nordedex.android.utils.Base64Codec;
import com.nordedex.android.utils.Md5Util;
import com.nordedex.android.utils.RsaUtil;
import com.nordedex.android.utils.TextUtil;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * 认证用客户端
 */
public final class AuthClient {


    // 用户ID持有者
    private ClientId clientId;
    // 用户名持有者
    private UsernameHolder usernameInfo;
    // 密码持有者
    private PasswordHolder passwordInfo;

    // 本地DB操作
    private AuthInfo sessionStore = new AuthInfo();


    /**
     * 从应答数据中取出Token信息，保存到本地DB中。
     *
     * @return 服务器返回的token
     * @throws AuthException
     **/
    private String obtainToken(Context context, LoginResponse info)
            throws AuthException {
        // The token and user id go into static AuthConstants fields before the store write, so
        // they stay set even when storage then fails.
        AuthConstants.sessionToken = info.getImdToken();
        AuthConstants.userId = info.getUid();
        // During login this slot held the client's own Base64 public key; it is overwritten here
        // with the server public key from the reply.
        sessionStore.setPublicKey(info.getServerPublicKey());
        // Creation time and last-check time share one timestamp, so a fresh session starts with
        // both equal.
        long current = System.currentTimeMillis();
        sessionStore.setCreateTime(current);
        sessionStore.setLastCheck(current);
        // 初始化登陆成功后的临时状态
        sessionStore.resetState();
        // 取出session对应信息后存储到数据库
        int ret = 0;

        try {
            // 试着插入之
            ret = sessionStore.insert(context);
            // A positive count means the insert succeeded; -2 is treated as an existing row and
            // answered with an update; any other value falls through to error 600.
            if (ret > 0) {
                return info.getImdToken();
            }

            if (ret == -2) {
                // 找到重复，更新之
                ret = AuthInfo.update(context, sessionStore);
                if (ret > 0) {
                    return info.getImdToken();
                }


            }
            // 对于以上情况都未处理，抛出异常
            throw new AuthException(600, "storage error code:" + ret);

        } catch (Exception se) {
            // This also catches the 600 thrown just above, so every failure leaves as code 600
            // carrying the original message.
            throw new AuthException(600, se.getMessage());
        }
    }

    /**
     * 解密随机字符串
     *
     * @param str 十六进制密文
     * @return 明文
     * @throws AuthException
     */
    private String decryptRandomString(String str) throws AuthException {
        // Any failure here, such as a non-hex digit, a missing or malformed private key, or the
        // empty-result check below, is rethrown as 501 with the cause's toString as message.
        try {
            byte[] cryptogram = null;
            if (str.length() <= 0) {
                cryptogram = null;
            } else {
                //将要解密的字符串转换成byte数组
                cryptogram = new byte[str.length() / 2];
                // Each byte is built from two hex digits parsed one at a time: "1f" gives 1*16+15
                // = 31, and "ff" gives 255, which wraps to the byte -1. An odd trailing digit is
                // ignored because the length is halved with integer division.
                for (int i = 0; i < str.length() / 2; i++) {
                    byte high = (byte) (Integer.parseInt(
                            str.substring(i * 2, i * 2 + 1), 16
                    ));
                    byte low = (byte) (Integer.parseInt(
                            str.substring(i * 2 + 1, i * 2 + 2), 16
                    ));
                    cryptogram[i] = (byte) (high * 16 + low);
                }
            }

            //解码私钥
            byte[] decoded = Base64Codec.decode(sessionStore.getPrivateKey());
            //创建私钥
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(decoded);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = kf.generatePrivate(keySpec);

            //解密
            Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte decrypted[] = cipher.doFinal(cryptogram);
            // Raw RSA gives back the whole block, so the zero bytes before the string are dropped.
            str = new String(decrypted).trim();
            if ("".equals(str)) {
                throw new AuthException(501, "Random String is inviable.");
            }
            return str;
        } catch (Exception e) {
            throw new AuthException(501, e.toString());
        }
    }


    /**
     * @param url 服务器地址
     * @param rs  解密后的随机字符串
     * @return 服务器应答
     * @throws AuthException
     */
    private String fetchAuthStr(String url, String rs) throws AuthException {

        // 生成URL
        URL endpoint;

        try {
            // Malformed URLs map to 406 here, while requestToken and firstLogin use 401 for the
            // same case.
            endpoint = new URL(url + "/client/auth/authStr");
        } catch (MalformedURLException e) {

            throw new AuthException(406, e.getMessage());

        }

        String form;
        try {

            byte[] rsB = rs.getBytes();

            // The decrypted random string is sent back encrypted under the server key and
            // hex-encoded.
            byte[] cipher = RsaUtil.encryptWithPublicKey(rsB, sessionStore.getServerKey());

            String encryptedAuthStr = TextUtil.toHex(cipher);

            // clientId is not created here; autoLogin calls requestToken first, which creates it
            // when missing.
            byte[] encryptedClientId = RsaUtil
                    .encryptWithPublicKey(clientId.getClientId().getBytes(), sessionStore.getServerKey());
            String hexClientId = TextUtil.toHex(encryptedClientId);
            // Hex output contains only URL-safe characters, so the form body is built by plain
            // concatenation.
            form = "keyStr=" + encryptedAuthStr + "&keyClientId=" + hexClientId;
        } catch (Exception e) {
            e.printStackTrace();
            throw new AuthException(405, e.getMessage());
        }
        return postForm(endpoint, form);
    }


    /**
     * Post数据
     *
     * @return 服务器响应数据
     * @throws AuthException
     */
    private static String postForm(URL url,
                                   String formBody) throws AuthException {
        HttpURLConnection connection = null;
        DataOutputStream ds = null;
        int code = 0;

        // 打开HttpConnection
        try {
            // A connection failure, which openConnection reports as HttpException 98, and a
            // rejected request method both end as 402.
            connection = openConnection(url);

            // 设定数据请求为post;
            connection.setRequestMethod("POST");

        } catch (Exception e) {
            throw new AuthException(402, e.getMessage());
        }
        // 设置是否向HttpURLConnection输出，post请求参数要放在http正文内，因此需要设为true, 默认情况下是false;
        connection.setDoOutput(true);

        try {

            // 将post内容发到服务器
            ds = new DataOutputStream(connection.getOutputStream());
            // writeBytes sends only the low byte of each char, which suits the ASCII hex and
            // URL-encoded bodies the callers build.
            ds.writeBytes(formBody);
            ds.flush();
            ds.close();

            // 接收服务器返回信息
            code = connection.getResponseCode();
            String codeMessage = "code--" + code;

            IApp.resetSession();

            // Any status other than exactly 200, other 2xx codes included, fails with 500; the
            // message is the status followed by its reason phrase, for example "404Not Found".
            if (code != 200) {

                throw new AuthException(500,
                        code + connection.getResponseMessage());
            }
            InputStream inputStream = connection.getInputStream();
            StringBuffer sb = new StringBuffer();
            byte[] b = new byte[1024];
            int len;
            // The body is read in 1024-byte chunks until read returns -1, and each chunk is
            // decoded with the platform default charset.
            while ((len = inputStream.read(b)) > 0) {
                sb.append(new String(b, 0, len));

            }
            String responseMessage = "<><><>|" + sb.toString();

            IApp.resetSession();

            return sb.toString();

        } catch (IOException e) {
            // Only this IOException message maps to 406; every other I/O failure, including one
            // from getResponseCode, becomes 403.
            if ("Received authentication challenge is null".equals(e.getMessage())) {
                throw new AuthException(406, e.getMessage());
            }
            throw new AuthException(403,
                    e.getMessage());
        } finally {
            // The connection is released on every path, including the 500 and 403 throws.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }


    /**
     * 打开网络连接
     *
     * @return url对应的HttpURLConnection
     * @throws HttpException
     */
    private static HttpURLConnection openConnection(
            URL url) throws HttpException {
        // Proxy order: the app-level proxy from IApp first, then the system default HTTP proxy
        // host and port, then a direct connection.
        try {
            if (IApp.getProxy() != null) {
                return (HttpURLConnection) url.openConnection(IApp.getProxy());
            }

            if (!TextUtils.isEmpty(Proxy.getDefaultHost())) {
                return (HttpURLConnection) url
                        .openConnection(new java.net.Proxy(
                                java.net.Proxy.Type.HTTP,
                                new InetSocketAddress(Proxy
                                        .getDefaultHost(), Proxy
                                        .getDefaultPort())));
            }


            return (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            // postForm turns this HttpException into AuthException 402.
            throw new HttpException(98,
                    e.getMessage());
        }
    }


    /**
     * 解析登录应答
     *
     * @return 解析完成后的对象
     */
    private static LoginResponse parseLoginResult(String json)
            throws AuthException {
        // When LoginResponse cannot parse the body, the raw text is searched for markers in the
        // order shown: a body containing "WrongPassword" gives 112, and one with no marker gives
        // 501.
        try {
            return new LoginResponse(json);
        } catch (Exception e) {
            int code = 0;

            if (json.indexOf("AccountNotExist") != -1) {
                code = 111;
            } else if (json.indexOf("WrongPassword") != -1) {
                code = 112;
            } else if (json.indexOf("PasswordChanged") != -1) {
                code = 113;
            } else {
                code = 501;
            }
            throw new AuthException(code, e.getMessage());
        }
    }

    /**
     * 调用"申请Token"的API
     *
     * @param base URL
     * @return 服务器应答
     * @throws AuthException
     */
    private String requestToken(Context context,
                                String base) throws AuthException {
        // 生成URL
        URL endpoint;
        try {
            endpoint = new URL(base + "/client/auth/requestToken");
            String logText = ("accountUrl + URL_CREATE_1_STEP---" + base + "/client/auth/requestToken");

            IApp.resetSession();
        } catch (MalformedURLException e) {
            throw new AuthException(401, e.getMessage());
        }

        String form;
        try {
            // The id is created from the context when setClientId was not called, and fetchAuthStr
            // reuses it later in the same autoLogin.
            if (clientId == null) {
                clientId = new ClientId(context);
            }
            // The server key must already be in the store, as left by a previous login's
            // saveSessionKey.
            byte[] encryptedClientId = RsaUtil
                    .encryptWithPublicKey(clientId.getClientId().getBytes(), sessionStore.getServerKey());
            String hexClientId = TextUtil.toHex(encryptedClientId);

            form = "keyClientId=" + hexClientId;

        } catch (Exception e) {
            e.printStackTrace();
            throw new AuthException(405, e.getMessage());
        }
        return postForm(endpoint, form);
    }


    /**
     * 根据登陆信息取服务器返回的Token和公钥
     *
     * @return 服务器应答
     * @throws AuthException
     */
    private String postUserInfo(String url) throws AuthException {

        // 生成URL
        URL endpoint;

        try {
            endpoint = new URL(url + "/client/auth/postInfo");
            String logText = url + "/client/auth/postInfo";
            IApp.resetSession();
        } catch (MalformedURLException e) {
            throw new AuthException(406, e.getMessage());
        }
        // Builds one JSON object from the three fragments, e.g.
        // {"username":"u1","password":"p\"w","clientId":"<id>"}. The holders quote and escape
        // username and password; the client id is inserted as is.
        StringBuffer userInfoBuffer = new StringBuffer();

        // 将登录用POST参数的JSON化
        userInfoBuffer.append("{").append(usernameInfo.toJson()).append(",").append(passwordInfo.toJson()).append(",")
                .append(clientId.toJsonFragment()).append("}");
        String userInfo = userInfoBuffer.toString();
        String form;
        try {
            // 公钥对POST参数加密
            byte[] encryptedUserInfo = RsaUtil.encryptWithPublicKey(userInfo.getBytes(), sessionStore.getServerKey());
            String hexUserInfo = TextUtil.toHex(encryptedUserInfo);
            // md5UserInfo is the MD5 hex of the same plaintext JSON, taken before encryption and
            // sent next to the ciphertext.
            form = "keyUserInfo=" + hexUserInfo
                    + "&md5UserInfo=" + Md5Util.md5Hex(userInfo);
        } catch (Exception e) {
            throw new AuthException(405, e.getMessage());
        }
        return postForm(endpoint, form);
    }


    /**
     * 取出Session Key并存储到本地DB中
     *
     * @return 是否成功
     * @throws AuthException
     */
    private boolean saveSessionKey(String jsonStr) throws AuthException {

        // 保存到本地后续有再利用的路径
        try {
            // The whole firstLogin reply body is stored as the server key without parsing. The
            // method either returns true or throws, so login's false branch never runs.
            sessionStore.setServerKey(jsonStr);
            return true;
        } catch (Exception e) {
            throw new AuthException(501, e.getMessage());
        }

    }


    /**
     * 首次登录
     *
     * @return 服务器应答
     * @throws AuthException
     */
    private String firstLogin(String url) throws AuthException {
        URL endpoint;
        try {
            endpoint = new URL(url + "/client/auth/firstLogin");
            String logText = "url:" + endpoint.toString();
            IApp.resetSession();
        } catch (MalformedURLException e) {
            throw new AuthException(401, e.getMessage());
        }
        // Only the MD5 hex of the client id is sent, so clientId must already be set through
        // setClientId.
        String clientIdMd5 = Md5Util.md5Hex(clientId.getClientId());  // MD5(clientId)
        // URL encoding is needed because Base64 can contain '+', '/' and '=', which carry meaning
        // in a form body; the hex fields used elsewhere need none.
        String publicKey = URLEncoder.encode(sessionStore.getPublicKey());
        String form = "clientIdMd5=" + clientIdMd5 + "&clientPublicKey=" + publicKey;

        return postForm(endpoint, form);
    }


    /**
     * Set存储了登录所需信息的sessionStore
     */
    public final void setSessionStore(
            AuthInfo session) {
        // The username, password and keys written into the old store are not carried over, so call
        // this before the other setters.
        sessionStore = session;
    }

    /**
     * Set ClientId
     *
     * @param id ClientId
     */
    public final void setClientId(ClientId id) {
        clientId = id;
    }

    /**
     * 设定密码信息
     *
     * @param p password持有者
     */
    public final void setPassword(PasswordHolder p) {
        passwordInfo = p;
        // The password is copied as text into the current store and also kept in the holder for
        // postUserInfo.
        sessionStore.setPassword(passwordInfo.getPassword().toString());
    }


    /**
     * 设定用户名信息
     *
     * @param u username持有者
     */
    public final void setUsername(UsernameHolder u) {
        usernameInfo = u;
        sessionStore.setUsername(usernameInfo.getUsername().toString());
    }

    /**
     * 首次登陆
     *
     * @throws AuthException
     */
    public final void login(Context context,
                            String url) {
        try {
            try {
                // 取得生成密钥的实例
                KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
                // 设定密钥长度及随机数源
                SecureRandom r = new SecureRandom();
                // A 2048-bit modulus caps the ciphertext that decryptRandomString accepts at 256
                // bytes, that is 512 hex digits.
                keyPairGen.initialize(2048, r);
                // 得到密钥Pair部分
                KeyPair keyPair = keyPairGen.generateKeyPair();
                // 得到公匙
                RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
                // 得到私匙
                RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
                // 定义容量为2的HashMap存放密钥
                Map<String, Object> keyMap = new HashMap<String, Object>(2);
                // The map only stages the two keys. Both are stored as Base64 of their encoded
                // forms: X.509 for the public key and PKCS#8 for the private key, which
                // decryptRandomString reads back.
                keyMap.put("RSAPublicKey", publicKey);
                keyMap.put("RSAPrivateKey", privateKey);
                sessionStore.setPublicKey(new String(Base64Codec.encode(((Key) (keyMap
                        .get("RSAPublicKey"))).getEncoded())));
                sessionStore.setPrivateKey(new String(Base64Codec.encode(((Key) (keyMap
                        .get("RSAPrivateKey"))).getEncoded())));
            } catch (Exception e) {
                // 密钥生成的失败时抛出在登录失败的 AuthException
                throw new AuthException(404, e.getMessage());
            }

            // 首次登录
            String resp = firstLogin(url);
            // The firstLogin reply becomes the server key that postUserInfo encrypts with.
            boolean ret = saveSessionKey(resp);
            if (ret) {
                String respToken;
                respToken = postUserInfo(url);
                // 解析返回的json
                LoginResponse loginResponse = parseLoginResult(respToken);
                //添加文档搜索app的用户登录setting实现
                DataControl.setUserIdInfo(context, loginResponse.getUid());
                // The user id reaches DataControl before the token is stored, so it is recorded
                // even if storage then fails with 600.
                obtainToken(context, loginResponse);

            }
        } catch (Throwable t) {
            // Every Throwable, the checked AuthException included, leaves unchanged through
            // sneakyThrow, so callers see the original exception although login declares none.
            throw AuthClient.<RuntimeException>sneakyThrow(t);
        }

    }


    /**
     * 自动登录
     *
     * @throws AuthException
     */
    public final void autoLogin(Context context, String url)
            throws AuthException {
        // 获取正式随机字符串
        String resp = requestToken(context, url);
        String authStr = decryptRandomString(resp);
        if (!TextUtils.isEmpty(authStr)) {
            //获取密文

            String newToken = fetchAuthStr(url, authStr);
            // A successful reply is parsed like a login result and stored through obtainToken,
            // replacing the token and both timestamps.
            LoginResponse loginResponse = parseLoginResult(newToken);
            obtainToken(context, loginResponse);
        }
    }

    // 不声明受检异常而将其原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is without a
        // throws clause; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
