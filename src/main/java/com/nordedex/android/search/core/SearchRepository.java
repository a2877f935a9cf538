package com.nordedex.android.search.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.a.model.ApiResponse;
import com.nordedex.android.a.model.LoginRequest;
import com.nordedex.android.a.model.Record;
import com.nordedex.android.a.model.RegisterResult;
import com.nordedex.android.a.model.StringPair;
import com.nordedex.android.a.model.UserProfile;
import com.nordedex.android.a.model.UserInfo;
import com.nordedex.android.http.HttpException;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.R;
import com.nordedex.android.search.data.ApiClient;
import com.nordedex.android.search.data.AppDataStore;
import com.nordedex.android.search.database.DatabaseHelper;
import com.nordedex.android.search.database.SearchItemStore;
import com.nordedex.android.search.model.AskForResponse;
import com.nordedex.android.search.model.DocRecord;
import com.nordedex.android.search.model.Paper;
import com.nordedex.android.search.model.SearchResult;
import com.nordedex.android.utils.Md5Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static access to the search API and the local data store.
 */
public final class SearchRepository {

    /**
     * A request that is already paged is reused and returned, so the caller's object gets the new
     * total, items and timestamp. A null result returns null and leaves those fields as they were.
     */
    private static PagedSearchRequest searchWithRequest(Context context,
            SearchRequest searchRequest) throws SearchException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        PagedSearchRequest pagedQuery = (searchRequest instanceof PagedSearchRequest) ? (PagedSearchRequest)
                searchRequest
                : new PagedSearchRequest(searchRequest);

        PagedSearchRequest pagedSearchRequest;
        SearchResult result;

        // Simple search passes the paging fields as separate arguments. The advanced branch sends
        // only the filter JSON.
        if (pagedQuery.getFilter() == null) { // simple search (no advanced
            // search is in play)

            result = apiClient.search(context, pagedQuery.getQuery(),
                    pagedQuery.getSource(), pagedQuery.getPageIndex(),
                    pagedQuery.getSort(), pagedQuery.getSearchType(),
                    pagedQuery.getPageSize());

        } else {
            AdvancedSearchParams filter = searchRequest.getFilter();

            // Builds {"searchSource":"<source>","searchOption":<options json>,"searchWord":<query
            // json>,"isSimpleQuery":<simpleQuery>}. Only source is quoted here; the other values are
            // inserted raw.
            StringBuffer searchParams = new StringBuffer();
            searchParams.append("{");
            searchParams.append("\"searchSource\":\"")
                    .append(filter.source).append("\",");
            searchParams.append("\"searchOption\":")
                    .append(filter.options.toJson(filter.source)).append(",");
            searchParams.append("\"searchWord\":")
                    .append(filter.query.toJson()).append(",");
            searchParams.append("\"isSimpleQuery\":")
                    .append(filter.simpleQuery);
            searchParams.append("}");
            result = apiClient.advancedSearch(context, searchParams
                    .toString());

        }
        if (result != null) {
            pagedQuery.setTotal(result.getTotal());
            pagedQuery.setItems(result.getItems());
            // Stamped at arrival of the response, not at request time.
            pagedQuery.setTimestamp(System.currentTimeMillis());
            pagedSearchRequest = pagedQuery;
        } else {
            pagedSearchRequest = null;
        }
        return pagedSearchRequest;
    }

    /**
     * Search the next page
     * 
     * @param request The last search request
     * @throws SearchException
     */
    public static PagedSearchRequest searchNextPage(Context context,
            PagedSearchRequest request) throws SearchException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        if (request.getFilter() != null) {
            request.getFilter().options.setPageNumber(request.getFilter().options.getPageNumber() + 1);
        } else {
            request.setPageIndex(request.getPageIndex() + request.getPageSize());
        }

        return searchWithRequest(context, request);
    }

    /**
     * Find a list of papers for an input search term...
     * 
     * @param context
     * @param queryString
     * @param source
     * @throws SearchException
     */
    public static PagedSearchRequest search(Context context, String queryString, String source,
            int searchType, int sort) throws SearchException {
        PagedSearchRequest searchRequest;
        // An empty query returns null without any request.
        if (TextUtils.isEmpty(queryString)) {
            searchRequest = null;
        } else {

            SearchRequest request = new SearchRequest();

            request.setQuery(queryString);
            if (TextUtils.isEmpty(source)) {
                // An empty source is sent as "cn".
                request.setSource("cn");
            } else {
                request.setSource(source);
            }
            // -1 selects a default search type: 1 when the passed source is "cn" in any case,
            // otherwise 3. An empty source therefore gets 3.
            if (searchType == -1) {
                if ("cn".equalsIgnoreCase(source)) {
                    request.setSearchType(1);
                } else {
                    request.setSearchType(3);
                }
            } else {
                request.setSearchType(searchType);
            }
            // -1 selects the default sort 5.
            if (sort == -1) {
                request.setSort(5);
            } else {
                request.setSort(sort);
            }
            searchRequest = searchWithRequest(context, request);
            // A cache update failure is only logged, so it never hides the search result.
            try {
                (new AppDataStore()).updateCache(context, queryString, source);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return searchRequest;
    }

    /**
     * fetch hospital list
     * 
     * @param province
     * @param city
     * @throws SearchException
     */
    public static List fetchHospitals(Context context, String province, String city,
            String area) throws SearchException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        String json = apiClient.getHospitals(context, province, city, area);
        JSONArray array;
        List hospitalList = new ArrayList();
        try {
            array = new JSONObject(json).getJSONArray("data");
            int length = array.length();

            for (int i = 0; i < length; i++) {
                JSONObject hospital = array.getJSONObject(i);

                String id = hospital.getString("id");
                String name = hospital.getString("hospital");
                StringPair stringPair = new StringPair();
                stringPair.setFirst(id);
                stringPair.setSecond(name);
                hospitalList.add(stringPair);
            }
        } catch (JSONException e) {
            IApp.clearCache();

        }
        return hospitalList;
    }

    /**
     * Asks the server to send an activation code by SMS to the mobile number.
     * 
     * @param mobile
     * @return
     */
    public static ApiResponse getActivateCode(Context context, String mobile) throws SearchException, AuthException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        return apiClient.getActivateCode(context, mobile);
    }

    /**
     * Fetches the department list.
     * 
     * @throws HttpException
     * @throws JSONException
     * 
     */
    public static List getDepartments(Context context) throws HttpException, JSONException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        return apiClient.getDepartments(context);
    }

    /**
     * Returns the MD5 of the Wi-Fi MAC address.
     * 
     * @return
     */
    public static String getMacAddressMd5(Context context) {
        String macAddr;

        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        WifiInfo info = wm.getConnectionInfo();

        macAddr = info.getMacAddress();

        macAddr = Md5Util.md5Hex(macAddr);

        return macAddr;
    }

    /**
     * Marks the account status of the current user as 1.
     */
    public static void saveAccountStatus(Context context) {
        SharedPreferences pref = context.getSharedPreferences("accountStatus db", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(AppDataStore.getCurrentUsername(context), 1);
        editor.commit();
    }

    /**
     * Test whether a user is currently logged into the system
     * 
     * @param context
     * @return
     */
    public static boolean isUserLoggedIn(Context context) {
        // Logged in means a non-empty stored username.
        return (!TextUtils.isEmpty(getUserId(context)));
    }

    /**
     * Logs the stored user in again without asking, so the session is fresh at start. Without a
     * stored username nothing is sent. The login throws its errors unchecked; they are declared
     * here for the caller.
     */
    public static void syncStatus(Context context) throws SearchException, AuthException {
        new ApiClient().syncAuthInfo(context);
    }

    /**
     * Submits the user's verification data to the service
     * 
     * @param context
     * @return the result of the request
     */
    public static RegisterResult submitUserInfo(Context context, String requestData) {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        String json = apiClient.submitUserInfo(requestData);
        // An empty response becomes null rather than a RegisterResult.
        return (TextUtils.isEmpty(json)) ? null : new RegisterResult(json);
    }

    /** Fetches the provinces with their cities. */
    public static List getProvinceList(Context context) throws SearchException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        String json = apiClient.getCities(context);

        JSONObject provinceJsonObject;
        List provinceList = new ArrayList();
        if (json == null) {
            provinceList = null;
        } else {

            try {
                provinceJsonObject = new JSONObject(json);
                JSONArray regionList = provinceJsonObject.getJSONArray("data");
                int length = regionList.length();
                for (int i = 0; i < length; i++) {

                    JSONObject regionObject = regionList.getJSONObject(i);
                    JSONArray object = regionObject.getJSONArray("provinces");
                    int length2 = object.length();
                    for (int j = 0; j < length2; j++) {

                        JSONObject provinceObjects = object.getJSONObject(j);

                        String label = provinceObjects.getString("initial");
                        JSONArray array = provinceObjects.getJSONArray("cities");
                        String province = provinceObjects.getString("province");
                        int length3 = array.length();
                        String[] city = new String[length3];
                        for (int k = 0; k < length3; k++) {
                            city[k] = array.getString(k);
                        }
                        Record provinceRecord = new Record();
                        provinceRecord.setLabel(label);
                        provinceRecord.setItems(city);
                        provinceRecord.setValue(province);
                        provinceList.add(provinceRecord);
                    }
                }
                IApp.resetSession();

            } catch (JSONException e) {
                IApp.clearCache();
            }
        }
        return provinceList;
    }

    /**
     * Get the user's id
     */
    public static String getUserId(Context context) {
        return AppDataStore.getCurrentUsername(context);
    }

    /**
     * Stores the login request, or an empty string if there is none.
     * 
     * @param loginRequest
     */
    public static void saveRegisterRequest(Context context, LoginRequest loginRequest) {
        // A null request is stored as an empty string, which callers must read as "none".
        AppDataStore.setRegisterRequest(context, (loginRequest != null) ? loginRequest.toJson() : "");
    }

    /**
     * Stores the selected department.
     * 
     * @param departmentName
     */
    public static void saveSelectedDepartment(Context context, String departmentName) {
        // Shares the "login db" file with getSelectedHospital.
        SharedPreferences login = context.getSharedPreferences("login db", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = login.edit();

        editor.putString("SELECTED_DEPARTMENT", departmentName);

        editor.commit();
    }

    /**
     * Fetches the current user's info.
     * 
     * @throws SearchException
     */
    public static UserInfo getUserInfo(Context context) throws SearchException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        String json = apiClient.getUserInfo(context);
        Log.d("UserInfo", String.valueOf(json));
        // An empty response gives null instead of a profile.
        return TextUtils.isEmpty(json) ? null : new UserInfo(json);
    }

    /**
     * Throws if the active network is mobile and mobile data is not allowed.
     * 
     * @param context
     */
    private static void checkNetwork(Context context) throws SearchException {
        if (AppDataStore.is3G2G(context)) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetWork = cm.getActiveNetworkInfo();

            if (activeNetWork != null
                    && activeNetWork.getType() == ConnectivityManager.TYPE_MOBILE) {
                throw new SearchException(7, context.getString(R.string.no_wifi));
            }
        }

    }

    /**
     * Deletes the item's local copy.
     * 
     * @param item
     */
    public static boolean deleteItem(Context context, SearchItem item) {
        boolean state = true;
        AppDataStore dataStore = new AppDataStore();
        dataStore.deleteItem(context, item);

        return state;
    }

    /**
     * Downloads the asked-for PDF of the item after checking the network.
     * 
     * @param context
     * @param item
     * @throws AuthException
     * @throws SearchException
     */
    public static void downloadAskForPdf(Context context, SearchItem item) throws AuthException, SearchException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        // The network check runs before the download, so a disallowed mobile connection sends
        // nothing.
        checkNetwork(context);
        apiClient.downloadAskForPdf(context, item);
    }

    /**
     * Asks the server whether the mobile number is still available.
     * 
     * @param context
     * @throws SearchException
     */
    public static String checkMobileAvailable(Context context, String mobile) throws SearchException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        return apiClient.checkMobileAvailable(context, mobile);
    }

    /**
     * Checks with the server whether the item is a favorite.
     * 
     * @param context
     * @throws SearchException
     * @throws AuthException
     */
    public static boolean isFavorite(Context context, SearchItem item) throws AuthException,
            SearchException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        // Only the exact response "true" counts as a favorite.
        try {
            return "true".equals(apiClient.isFavorite(context, item.getExternalId()));
        } catch (HttpException e) {
            throw new SearchException(1, "ImdException:" + e.getCode() + ":" + e.getMessage());
        }
    }

    /**
     * Activates the account with the code sent to the mobile number
     * 
     * @param context
     */
    public static ApiResponse activeAccount(Context context, String code, String mobile) {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        return apiClient.activeAccount(context, code, mobile);
    }

    /**
     * Fetches the list of favorites and loads their details.
     * 
     * @throws SearchException
     * @throws AuthException
     */
    public static SearchItemList getFavorites(Context context) throws AuthException, SearchException {

        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        String responseJson = apiClient.getFavorites(context);

        SearchItemList searchItemList = null;
        if (!TextUtils.isEmpty(responseJson)) {
            searchItemList = new SearchItemList();
            List paperCacheTmp = new ArrayList();
            JSONArray array;
            try {
                array = new JSONObject(responseJson).getJSONArray("favs");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    paperCacheTmp.add(new DocRecord(object));
                }
                searchItemList.loadFromList(paperCacheTmp);
                boolean empty = (searchItemList.items == null || searchItemList.items.size() == 0);
                if (!empty) {
                    searchItemList = fetchDetailsByIds(context, searchItemList.toJson());
                }

            } catch (Exception e) {
                throw new SearchException(8, e.toString());
            }
        }
        return searchItemList;
    }

    /**
     * Downloads the PDF of the item after checking the network.
     * 
     * @param context
     * @param item
     * @throws SearchException
     * @throws AuthException
     */
    public static SearchItem downloadPdf(Context context, SearchItem item) throws AuthException,
            SearchException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        // The network check runs before the download, so a disallowed mobile connection sends
        // nothing.
        checkNetwork(context);
        return apiClient.downloadPdf(context, item);
    }

    /**
     * Fetches the ask-for list with its details; the items get type 1 for
     * "true" and 0 for "false".
     * 
     * @param context
     * @param includeByMe
     * @throws AuthException
     * @throws SearchException
     */
    public static List getAskForList(Context context, String includeByMe)
            throws AuthException, SearchException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        List result = null;
        AskForResponse askForResponse = apiClient.getAskForList(context, includeByMe);
        if (!askForResponse.isEmpty()) {
            String responseJson = apiClient.getDetailsByExternalIds(context, askForResponse.toJson());
            List results = new ArrayList();
            JSONArray array;

            if (!TextUtils.isEmpty(responseJson)) {
                try {
                    array = new JSONObject(responseJson).getJSONArray("results");
                    int size = array.length();

                    IApp.resetSession();
                    if (size == 0) {
                        return result;
                    }
                    for (int i = 0; i < size; i++) {
                        JSONObject paperJsonObject = array.getJSONObject(i);
                        Paper paper = new Paper(paperJsonObject);
                        SearchItem searchItem = new SearchItem((paper));
                        if ("true".equalsIgnoreCase(includeByMe)) {
                            searchItem.setType(1);
                        } else if ("false".equalsIgnoreCase(includeByMe)) {
                            searchItem.setType(0);
                        }
                        results.add(searchItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            result = results;
        }
        return result;
    }

    /**
     * Asks the server whether the email address is still available.
     * 
     * @param context
     * @param email
     * @throws SearchException
     */
    public static String checkEmailAvailable(Context context, String email) throws SearchException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        return apiClient.checkEmailAvailable(context, email);
    }

    /**
     * Fetches the details of the items with the given external ids (a JSON
     * array) and marks them checked.
     * 
     * @param ids
     * @throws SearchException
     * @throws AuthException
     */
    private static SearchItemList fetchDetailsByIds(Context context, String ids)
            throws AuthException, SearchException {
        SearchItemList searchItemList = null;
        IApp.resetSession();

        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        String responseJson = apiClient.getDetailsByExternalIds(context, ids);

        List list;
        JSONArray array;
        if (!TextUtils.isEmpty(responseJson)) {
            searchItemList = new SearchItemList();
            try {
                array = new JSONObject(responseJson).getJSONArray("results");
                list = new ArrayList();
                int size = array.length();

                IApp.resetSession();

                if (size == 0) {
                    return null;
                }

                for (int i = 0; i < size; i++) {
                    JSONObject paperJsonObject = array.getJSONObject(i);
                    Paper paper = new Paper(paperJsonObject);

                    SearchItem searchItem = new SearchItem(paper);
                    searchItem.setChecked(true);
                    list.add(searchItem);
                }
                searchItemList.items = list;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return searchItemList;
    }

    /**
     * Fetches the "limit" value.
     * 
     * @param context
     * @throws HttpException
     */
    public static String getLimit(Context context) throws HttpException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        String json = apiClient.getDailyLimit(context);
        // Null for an empty response or a missing "limit" member.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            json = new JSONObject(json).getString("limit");
        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }

        return json;
    }

    /**
     * Get the users invited by the current user
     * 
     * @throws HttpException
     */
    public static List getInvitees(Context context) throws HttpException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        String json = apiClient.getInvitees(context);
        JSONArray array;

        List list = new ArrayList();
        try {
            // The response is a top-level JSON array; on a parse error the invitees read so far
            // are returned and the app cache is cleared.
            array = new JSONArray(json);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject object = array.getJSONObject(i);
                list.add(new UserProfile(object));
            }
        } catch (JSONException e) {
            IApp.clearCache();
        }
        return list;
    }

    /**
     * Logs in, stores the ask-for list and clears the first-sync flag.
     * 
     * @param context
     */
    public static boolean recordLogin(Context context, String username, String password) throws AuthException, SearchException {
        boolean success = false;
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        apiClient.saveAuthInfo(context, username, password);

        try {
            SearchItemStore.saveAskforList(context, getAskForList(context, "true"));

            (new AppDataStore()).setAskForFirstSync(context, 0);

            success = true;
        } catch (AuthException e) {
            e.printStackTrace();
        } catch (SearchException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Fetches the areas of a city.
     * 
     * @param context
     * @param province
     * @throws SearchException
     */
    public static String[] getAreas(Context context, String province, String city) throws SearchException {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        String json = apiClient.getAreas(context, province, city);

        JSONArray array;
        String[] areas;
        try {
            // Returns null on malformed JSON and an empty array for an empty "data" array.
            array = new JSONObject(json).getJSONArray("data");
            int length = array.length();
            areas = new String[length];

            for (int i = 0; i < length; i++) {
                areas[i] = array.getString(i);
            }
        } catch (JSONException e) {
            IApp.clearCache();
            areas = null;
        }
        return areas;
    }

    public static ApiResponse sendActiveEmail(Context context) throws AuthException,
            SearchException {

        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        return apiClient.sendActiveEmail(context);
    }

    /**
     * Clears the cache of the API client.
     */
    public static void clearSearchCache(Context context) {
        ApiClient apiClient = new ApiClient();
        ApiClient.checkNetwork(context);
        IApp.clearCache();
    }

    /**
     * Returns the stored selected hospital.
     * 
     * @param context
     */
    public static String getSelectedHospital(Context context) {
        SharedPreferences login = context.getSharedPreferences("login db", Context.MODE_PRIVATE);

        // Empty string when no hospital has been stored.
        return login.getString("SELECTED_HOSPITAL", "");
    }

    public static boolean isLocalFavorite(Context context, String externalId) {
        // Looks for the externalId in the local store only; no server request.
        return ((new AppDataStore()).findItem(context, externalId) != null);
    }

	/**
	 * Removes a favorite item on the server, then from the local database.
	 * 
	 * @param context
	 * @param knownItem
	 */
	public static void removeFavorite(Context context, SearchItem knownItem) throws AuthException,
			SearchException {
	
		ApiClient apiClient = new ApiClient();
		ApiClient.checkNetwork(context);
		apiClient.removeFavorite(context, knownItem);
		
		String externalId = knownItem.getExternalId();
		
		String userId = AppDataStore.getCurrentUsername(context);
		DatabaseHelper helper = new DatabaseHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		String[] args = {externalId};
		// Only the current user's favorite row is removed; the cached item row is handled below.
		db.delete("FavoritesTable", "userid=? and externalId=?", new String[]{userId, externalId});
		Cursor cursor = db.rawQuery("select * from AskforTable where externalId=?", args);
		// A single matching AskforTable row keeps the cached item.
		if (cursor.getCount() == 1) {
			DatabaseHelper.closeAll(helper, db, cursor);
		} else {
			Cursor pdfPathCursor = db.rawQuery("select * from LocatTable where externalId=?", args);
			if (pdfPathCursor.getCount() == 1) {
				DatabaseHelper.closeAll(helper, db, pdfPathCursor);
			} else {
				// not referenced by another table any more, so the cached item goes too
				db.delete("SearchItemsTable", "externalId=?", args);
				DatabaseHelper.closeAll(helper, db, pdfPathCursor);
			}
		}
	
	}
}
