/*
 * Sends analytics events through FlurryAgent for registration, favorites, downloads and settings
 * changes. Each static method builds a fresh string map that starts with the user id and the
 * hashed device value read from SearchRepository. It then adds its own event parameters and logs
 * the map under a fixed event name.
 */
package com.nordedex.android.analytics;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.nordedex.android.search.core.SearchRepository;

import java.util.HashMap;
import java.util.Map;

public final class EventLogger {

    /**
     * The JSON string is passed through as the param_json value without being parsed.
     */
    public static void logRegister(final Context context, final String pageName, final String paramJson) {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("username", SearchRepository.getUserId(context));
        map.put("DID", SearchRepository.getMacAddressMd5(context));
        map.put("page_name", pageName);
        map.put("param_json", paramJson);
        // The true argument logs this as a timed event, as in the other three methods.
        FlurryAgent.logEvent("Register", map, true);
    }

    /**
     * The action is stored exactly as given, so the caller decides how adding and removing a
     * favorite are told apart.
     */
    public static void logFavorite(final Context context, final String title, final String pageName, final String action) {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("username", SearchRepository.getUserId(context));
        map.put("DID", SearchRepository.getMacAddressMd5(context));
        map.put("title", title);
        map.put("page_name", pageName);
        map.put("action", action);
        FlurryAgent.logEvent("Do Favorite", map, true);
    }

    public static void logDownload(final Context context, final String title, final String pageName) {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("username", SearchRepository.getUserId(context));
        map.put("DID", SearchRepository.getMacAddressMd5(context));
        map.put("title", title);
        map.put("page_name", pageName);
        FlurryAgent.logEvent("Do Download", map, true);
    }

    /**
     * Label and value are stored as given; a null value goes into the HashMap as is.
     */
    public static void logSettings(final Context context, final String settingLabel, final String settingValue) {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("username", SearchRepository.getUserId(context));
        map.put("DID", SearchRepository.getMacAddressMd5(context));
        map.put("setting_label", settingLabel);
        map.put("setting_value", settingValue);
        FlurryAgent.logEvent("Do Settings", map, true);
    }
}
