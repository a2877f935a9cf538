/*
 * Supplies a per-installation client id. The constructor, under a class-wide lock, reads it from
 * shared preferences, or on first use builds it from the Wi-Fi MAC address or a random UUID plus
 * the app version and saves it. getClientId falls back to a timestamp id when none is held, and
 * toJsonFragment renders the id for the login JSON.
 */
package com.nordedex.android.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.nordedex.android.search.data.AppDataStore;

import java.util.UUID;

/**
 * 用户ID持有者
 */
public final class ClientId {

    private String clientId;

    private Context context;

    public ClientId(Context context) {
        this.context = context;
        AppDataStore store = new AppDataStore();

        // 获取保存的ClientId
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "login db", 0);
        // One lock for the read, the generation and the store, so threads that start together get
        // the same random id.
        synchronized (ClientId.class) {
            // The preferences are opened in mode 0 (private), and a missing key yields the empty
            // string, which triggers generation.
            clientId = sharedPreferences.getString("clientId", "");
            // 如果没有找到，自动生成
            if (TextUtils.isEmpty(clientId)) {
                try {

                    WifiManager wifiManager = (WifiManager) context
                            .getSystemService(Context.WIFI_SERVICE);

                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    clientId = wifiInfo.getMacAddress();
                    // Android 6 and later give every app this same placeholder address, so a random id
                    // stands in for it.
                    if ("02:00:00:00:00:00".equals(clientId)) {
                        clientId = UUID.randomUUID().toString();
                    }
                    // The version suffix goes on the MAC or UUID; if the package lookup fails, the
                    // catch below replaces the whole id.
                    appendAppVersion();


                } catch (Exception e) {
                    // Any failure here, such as a missing Wi-Fi service or a failed package
                    // lookup, gives the current milliseconds plus a fixed suffix, with no version
                    // appended.
                    clientId = System.currentTimeMillis() + "acme-android";
                }
                // 存储生成的ClientId，以后不再改变
                store.setClientId(context, clientId);
            }
        }

    }

    /**
     * 为ClientId拼上版本号
     *
     * @throws NameNotFoundException
     */
    private void appendAppVersion() throws NameNotFoundException {
        // A null or empty id is left unchanged, so a null or empty MAC address passes through as
        // it is.
        if (TextUtils.isEmpty(clientId))
            return;
        // 取得版本号
        PackageManager packageManager = context.getPackageManager();
        String appName = context.getPackageName();
        PackageInfo packageInfo = packageManager.getPackageInfo(appName, 0);
        String appVersion = packageInfo.versionName;
        // The result is the id, then fixed text, then versionName, concatenated with no
        // separators.
        clientId = clientId + "doc-search-android-phone" + appVersion;
    }

    /**
     * 返回clientId对应的JSON串
     *
     * @return JSON
     */
    public final String toJsonFragment() {
        // Produces "clientId":"<id>" with the id inserted without JSON escaping, unlike the
        // username and password holders.
        return "\"clientId\":\"" + clientId + "\"";
    }

    /**
     * 获取ClientId，为空时以当前时间生成
     *
     * @return ClientId
     */
    public final String getClientId() {
        AppDataStore store = new AppDataStore();
        // Only a null id triggers this; an empty id from the constructor is returned as is.
        if (clientId == null) {
            clientId = System.currentTimeMillis() + "acme-android";
            try {
                appendAppVersion();
            } catch (NameNotFoundException e) {
                e.printStackTrace();
            }
            store.setClientId(context, clientId);
        }
        return clientId;
    }


}
