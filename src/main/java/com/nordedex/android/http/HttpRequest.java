/*
 * Sends HTTP requests that carry a token cookie and returns the response body as a string, using
 * two separate stacks. getJson, postJson and postJsonWithBody build an instance around
 * HttpURLConnection and call sendRequest. It opens the connection through an explicit proxy, else
 * the system default proxy, else directly; then it sets the headers and body and lets readResponse
 * fill the response buffer. Failures there become HttpException carrying the HTTP status, 401, or
 * a local code from 91 to 98. postWithCookie, postRawBody and postForm use the Apache HttpClient
 * instead, and all but postForm print errors and return null rather than throwing.
 */
package com.nordedex.android.http;

import android.content.Context;
import android.text.TextUtils;

import com.nordedex.android.search.IApp;
import com.nordedex.android.search.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public final class HttpRequest {
    /**
     * Set by sendRequest and read by readResponse, so readResponse only works after sendRequest
     * has opened the connection.
     */
    private HttpURLConnection connection;
    /**
     * These flags are computed in the eight-argument constructor; sendRequest sends a method,
     * content type, cookie or body only when the matching flag is true.
     */
    private boolean hasBody;
    private boolean hasContentType;
    private boolean hasCookie;
    private boolean hasMethod;
    /**
     * Cleared at the start of each sendRequest and filled by readResponse; it starts with room for
     * 1024 characters and grows as needed.
     */
    StringBuffer response;
    private URL url;
    private String method;
    private String cookie;
    private String body;
    private String contentType;
    private RequestCallback callback;
    private Proxy proxy;
    /**
     * Milliseconds; a value of zero or less leaves the connection's own default in place.
     */
    private int connectTimeout;
    private int readTimeout;

    public HttpRequest() {
        this.hasMethod = false;
        this.hasCookie = false;
        this.hasBody = false;
        this.hasContentType = false;
        this.response = new StringBuffer(1024);
    }

    public HttpRequest(URL url, String method, String cookie, String body, String contentType, Proxy proxy, int connectTimeout, int readTimeout) {
        this.hasMethod = false;
        this.hasCookie = false;
        this.hasBody = false;
        this.hasContentType = false;
        this.response = new StringBuffer(1024);
        this.url = url;
        this.method = method;
        // Only GET and POST set the flag, so any other method string is ignored and the connection
        // keeps its default method.
        if (!TextUtils.isEmpty(method) && ("GET".equals(method) || "POST".equals(method))) {
            this.hasMethod = true;
        }
        // The token is wrapped in quotes, so "abc" becomes imdToken="abc". The string is built
        // even for a null or empty token but is sent only when hasCookie is true.
        this.cookie = "imdToken=\"" + cookie + "\"";
        this.hasCookie = (!TextUtils.isEmpty(cookie));
        this.body = body;
        this.hasBody = !TextUtils.isEmpty(body);
        this.contentType = contentType;
        this.hasContentType = !TextUtils.isEmpty(contentType);
        this.callback = null;
        this.proxy = proxy;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * Uses the proxy that IApp supplies; a null proxy sends sendRequest on to its system-proxy and
     * direct fallbacks.
     */
    public static String getJson(Context context, String baseUrl, String path, String token) throws HttpException {
        return getJsonWithProxy(context, baseUrl, path, token, IApp.getProxy());
    }

    /**
     * Posts with no body, as the JSON calls of ApiClient do when everything is in the path.
     */
    public static String postJson(Context context, String baseUrl, String path, String token) throws HttpException {
        return postJsonWithProxy(context, baseUrl, path, token, null, IApp.getProxy());
    }

    public static String postJsonWithBody(Context context, String baseUrl, String path, String token, String body) throws HttpException {
        return postJsonWithProxy(context, baseUrl, path, token, body, IApp.getProxy());
    }

    private static String postJsonWithProxy(Context context, String baseUrl, String path, String token, String body, Proxy proxy) throws HttpException {
        URL url = null;
        String logText = "token--" + token;
        IApp.resetSession();
        try {
            url = new URL(baseUrl + path);
        } catch (MalformedURLException e) {
            throw new HttpException(91, "MalformedURLException:"+e.getMessage());
        }
        // A null or empty body leaves hasBody false, so no output stream is opened and the POST
        // carries no body.
        HttpRequest httpRequest = new HttpRequest(url, "POST", token, body, "application/json; charset=utf-8", proxy, 10000, 10000);
        return httpRequest.sendRequest(context);
    }

    private static String getJsonWithProxy(Context context, String baseUrl, String path, String token, Proxy proxy) throws HttpException {
        URL url = null;
        String logText = "token--" + token;
        IApp.resetSession();
        try {
            url = new URL(baseUrl + path);
        } catch (MalformedURLException e) {
            throw new HttpException(91, "MalformedURLException:"+e.getMessage());
        }
        HttpRequest httpRequest = new HttpRequest(url, "GET", token, null, "application/json; charset=utf-8", proxy, 10000, 10000);
        return httpRequest.sendRequest(context);
    }

    /**
     * Only a non-null default host with a positive port is used as a route proxy. A transport
     * error or a missing entity makes the method return null instead of throwing.
     */
    public static String postWithCookie(String baseUrl, String path, String token) {
        HttpEntity httpEntity = null;
        String logText = "token--" + token;
        IApp.resetSession();
        HttpClient httpclient = new DefaultHttpClient();
        String proxyHost = android.net.Proxy.getDefaultHost();
        int proxyPort = android.net.Proxy.getDefaultPort();
        if (proxyHost != null && proxyPort > 0) {
            httpclient.getParams().setParameter("http.route.default-proxy", new HttpHost(proxyHost, proxyPort));
        }
        HttpPost httppost = new HttpPost(baseUrl + path);
        logText = "url--" + baseUrl + path;
        IApp.resetSession();
        httppost.setHeader("cookie", "imdToken=\"" + token + "\"");
        httppost.setHeader("User-Agent", "imd-android-phone");
        httppost.setHeader("Content-Type", "application/json; charset=utf-8");
        HttpParams httpParams = httpclient.getParams();
        // Forces HTTP/1.1 and UTF-8 for both content and header elements.
        httpParams.setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
        httpParams.setParameter("http.protocol.content-charset", "UTF-8");
        httpParams.setParameter("http.protocol.element-charset", "UTF-8");
        HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
        HttpConnectionParams.setSoTimeout(httpParams, 10000);
        try {
            httpEntity = httpclient.execute(httppost).getEntity();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (httpEntity != null) {
            try {
                String str = EntityUtils.toString(httpEntity, "utf-8");
                logText = "responseStr--" + str;
                IApp.resetSession();
                return str;
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same setup as postWithCookie, except that the body is sent as a UTF-8 string entity under
     * the JSON content type.
     */
    public static String postRawBody(String baseUrl, String path, String token, String body) {
        HttpEntity httpEntity = null;
        String logText = "token--" + token;
        IApp.resetSession();
        HttpClient httpclient = new DefaultHttpClient();
        String proxyHost = android.net.Proxy.getDefaultHost();
        int proxyPort = android.net.Proxy.getDefaultPort();
        if (proxyHost != null && proxyPort > 0) {
            httpclient.getParams().setParameter("http.route.default-proxy", new HttpHost(proxyHost, proxyPort));
        }
        HttpPost httppost = new HttpPost(baseUrl + path);
        logText = "url--" + baseUrl + path;
        IApp.resetSession();
        httppost.setHeader("cookie", "imdToken=\"" + token + "\"");
        httppost.setHeader("User-Agent", "imd-android-phone");
        httppost.setHeader("Content-Type", "application/json; charset=utf-8");
        try {
            StringEntity formEntity = new StringEntity(body, "utf-8");
            httppost.setEntity(formEntity);
            HttpParams httpParams = httpclient.getParams();
            httpParams.setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
            HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
            HttpConnectionParams.setSoTimeout(httpParams, 10000);
            httpEntity = httpclient.execute(httppost).getEntity();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (httpEntity != null) {
            try {
                String str = EntityUtils.toString(httpEntity, "utf-8");
                logText = "responseStr--" + str;
                IApp.resetSession();
                return str;
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * formParams must hold the NameValuePair entries that UrlEncodedFormEntity encodes as UTF-8
     * and for which it supplies the form content type. Unlike the other HttpClient helpers,
     * IOException is passed to the caller.
     */
    public static String postForm(String baseUrl, String path, String token, List formParams) throws IOException {
        HttpEntity httpEntity = null;
        String logText = "token--" + token;
        IApp.resetSession();
        HttpClient httpclient = new DefaultHttpClient();
        String proxyHost = android.net.Proxy.getDefaultHost();
        int proxyPort = android.net.Proxy.getDefaultPort();
        if (proxyHost != null && proxyPort > 0) {
            httpclient.getParams().setParameter("http.route.default-proxy", new HttpHost(proxyHost, proxyPort));
        }
        HttpPost httppost = new HttpPost(baseUrl + path);
        httppost.setHeader("cookie", "imdToken=\"" + token + "\"");
        httppost.setHeader("User-Agent", "imd-android-phone");
        HttpEntity postEntity = new UrlEncodedFormEntity(formParams, "utf-8");
        HttpParams httpParams = httpclient.getParams();
        httppost.setEntity(postEntity);
        HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
        HttpConnectionParams.setSoTimeout(httpParams, 10000);

        HttpResponse response = httpclient.execute(httppost);
        httpEntity = response.getEntity();

        if (httpEntity != null) {
            return EntityUtils.toString(httpEntity, "utf-8");
        }
        return null;
    }

    /**
     * The status is read first. HttpException is not an IOException, so the ones thrown inside
     * pass straight out of the outer catch. An IOException whose message is exactly the
     * authentication-challenge text becomes 401, and any other becomes 95.
     */
    private void readResponse(Context context) throws HttpException {
        try {
            int code = this.connection.getResponseCode();
            String str = ">>>code:" + code + "||" + this.connection.getResponseMessage();
            IApp.resetSession();

            // Any status other than 200, for example 404, is thrown with that status as its code.
            if (code != 200) {
                throw new HttpException(code, "http back code");
            }else{
                InputStream in = null;
                try {
                    in = this.connection.getInputStream();
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new HttpException(context, 94, R.string.error_getinput_stream);
                }
                // The bytes are collected in 1024-byte chunks and decoded only once at the end, so
                // a multibyte UTF-8 character split across two reads still decodes correctly.
                byte[] buffer = new byte[1024];
                try {
                    this.connection.getContentLength();
                    ByteArrayOutputStream outbuffer = new ByteArrayOutputStream();
                    while (true) {
                        int count = in.read(buffer);
                        // A read of -1 at end of stream, or of 0, ends the loop and appends the
                        // whole decoded body.
                        if (count <= 0) {
                            this.response.append(new String(outbuffer.toByteArray(), "UTF-8"));
                            outbuffer.close();
                            String str2 = "response == " + this.response.toString();
                            IApp.resetSession();
                            return;
                        }
                        outbuffer.write(buffer, 0, count);
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                    throw new HttpException(context, 93, R.string.error_read_error);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if ("Received authentication challenge is null".equals(e.getMessage())) {
                throw new HttpException(context, 401, R.string.http_unauthorized);
            }else{
                throw new HttpException(context, 95, R.string.error_get_code);
            }

        }
    }

    /**
     * Clearing first stops repeated calls on one instance from joining old responses to new ones.
     * A failure to open the connection is reported as code 98.
     */
    public final String sendRequest(Context context) throws HttpException {
        this.response.delete(0, this.response.length());
        // the callback declares no methods; only the URL is evaluated here
        if (this.callback != null) {
            this.url.toString();
        }
        try {
            if (this.proxy != null) {
                this.connection = (HttpURLConnection) this.url.openConnection(this.proxy);
            } else if (!TextUtils.isEmpty( android.net.Proxy.getDefaultHost())) {
                Proxy proxy = new java.net.Proxy(Proxy.Type.HTTP, new InetSocketAddress(android.net.Proxy.getDefaultHost(), android.net.Proxy.getDefaultPort()));
                this.connection = (HttpURLConnection) this.url.openConnection(proxy);
            } else {
                this.connection = (HttpURLConnection) this.url.openConnection();
            }
            if (this.connectTimeout > 0) {
                this.connection.setConnectTimeout(this.connectTimeout);
            }
            if (this.readTimeout > 0) {
                this.connection.setReadTimeout(this.readTimeout);
            }
        } catch (IOException e) {
            throw new HttpException(context, 98, R.string.error_connect);
        }
        String str = ":" + this.url.toString();
        IApp.initSession();
        // The method must be set before the connection is used; a ProtocolException is reported as
        // code 97.
        if (this.hasMethod) {
            try {
                this.connection.setRequestMethod(this.method);

            } catch (ProtocolException e) {
                e.printStackTrace();
                throw new HttpException(context, 97, R.string.error_set_method);
            }
        }
        if (this.hasContentType) {
            this.connection.setRequestProperty("Content-Type", this.contentType);
        }
        String str2 = ":Content-Type:" + this.connection.getRequestProperty("Content-Type");
        IApp.initSession();
        // The User-Agent header is sent on every request, even when the other optional headers are
        // skipped.
        this.connection.setRequestProperty("User-Agent", "imd-android-phone");
        if (this.hasCookie) {
            this.connection.setRequestProperty("Cookie", this.cookie);
        }

        // Output must be enabled before getOutputStream is called, and it is enabled only when a
        // body exists.
        if (this.hasBody) {
            this.connection.setDoOutput(true);
        }
        this.connection.setDoInput(true);
        if (this.hasBody) {
            OutputStream out = null;
            try {
                out = this.connection.getOutputStream();

            } catch (IOException e) {
                e.printStackTrace();
                throw new HttpException(context, 96, R.string.error_get_output_stream);
            }
            try {
                // getBytes() encodes with the platform default charset.
                out.write(this.body.getBytes());

            } catch (IOException e) {
                throw new HttpException(context, 92, R.string.error_write_error);
            }
        }
        // The finally block disconnects whether readResponse returns or throws.
        try {
            readResponse(context);
        } finally {
            this.connection.disconnect();
        }
        if (this.callback != null) {
            this.response.toString();
        }
        // Returns the decoded body, which is an empty string when a 200 response has no content.
        return this.response.toString();
    }
}
