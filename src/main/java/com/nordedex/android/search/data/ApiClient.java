/*
 * Wraps the app's server calls around static HttpRequest helpers, which take a base address, a
 * path and the shared token: searches, favorites, document requests and PDF downloads, account and
 * profile actions, feedback and login. Calls that need a signed-in user first run ensureLogin. It
 * logs in again silently when the token time stored in the "login db" preferences is over twelve
 * hours old, or when the token is empty. saveAuthInfo and syncAuthInfo perform a full login and
 * record the username and token time through AppDataStore. Many calls bracket their requests with
 * IApp.resetSession or IApp.initSession. Several methods throw checked exceptions undeclared
 * through sneakyThrow.
 */
package com.nordedex.android.search.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.nordedex.android.auth.AuthClient;
import com.nordedex.android.auth.AuthException;
import com.nordedex.android.auth.ClientId;
import com.nordedex.android.auth.PasswordHolder;
import com.nordedex.android.auth.UsernameHolder;
import com.nordedex.android.auth.db.AuthConstants;
import com.nordedex.android.auth.db.AuthInfo;
import com.nordedex.android.a.model.ApiResponse;
import com.nordedex.android.a.model.Department;
import com.nordedex.android.a.model.LoginRequest;
import com.nordedex.android.a.model.RegisterResult;
import com.nordedex.android.http.HttpException;
import com.nordedex.android.http.HttpRequest;
import com.nordedex.android.download.DownloadException;
import com.nordedex.android.download.FileDownloader;
import com.nordedex.android.info.InfoRecord;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.model.AskForResponse;
import com.nordedex.android.search.model.SearchResult;
import com.nordedex.android.search.model.SessionInfo;
import com.nordedex.android.search.model.StatusItem;
import com.nordedex.android.search.model.StatusList;
import com.nordedex.android.search.suggest.SuggestFetcher;
import com.nordedex.android.utils.TextUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds three fixed base addresses; each call chooses one of them and passes
 * AuthConstants.sessionToken as the token. Most failures are reported as SearchException: code 1 for
 * HTTP errors and 401 for other failures, with a few specific codes noted where they are raised.
 */
public final class ApiClient {
	/**
	 * Base address for the web-client paths: search, favorites, document requests, downloads, user
	 * info, login and the suggestion fetcher.
	 */
	private String webUrl;
	/**
	 * Used only by createUser and checkVersion.
	 */
	private String apiUrl;
	/**
	 * Base address for hospital lookups, profile, password and mobile-verification calls.
	 */
	private String accountsUrl;
	/**
	 * Created lazily by the first fetchSuggestions call and reused afterwards; it keeps the webUrl
	 * value it was built with.
	 */
	SuggestFetcher suggestFetcher;

	public ApiClient() {
		webUrl = "https://www.docsearch.example";
		apiUrl = "https://api.docsearch.example";
		accountsUrl = "https://accounts.docsearch.example";
		// The setting docsearch.server (e.g. http://127.0.0.1:8080) sends all three to one server.
		String server = System.getProperty("docsearch.server");
		// TextUtils.isEmpty treats both an unset property (null) and an empty value as no
		// override, so the three defaults stay in place.
		if (!TextUtils.isEmpty(server)) {
			webUrl = apiUrl = accountsUrl = server;
		}
	}


	/**
	 * Posts the request's JSON to apiUrl + "/users" and returns null when the reply is empty.
	 * Declares no exceptions, so anything postRawBody throws unchecked passes straight through.
	 */
	public RegisterResult createUser(LoginRequest requestData) {
		String url = apiUrl;
		String reqUrl = "/users";
		RegisterResult rr = null;
		String token = AuthConstants.sessionToken;
		IApp.resetSession();
        String str = HttpRequest.postRawBody(url,reqUrl,token,requestData.toJson());
        if(!TextUtils.isEmpty(str)){
            IApp.resetSession();
        	rr = new RegisterResult(str);
        }
		return rr;	
	}


	/**
	 * Unlike search, searchUrl here is sent as the JSON body of a POST, not as query text. The
	 * request uses two 10000 ms timeout values. A bad base address gives code 0, an empty reply
	 * returns null, and a reply that cannot be parsed gives code 8.
	 */
	public SearchResult advancedSearch(Context ctx, String searchUrl) throws SearchException{
			SearchResult sr = null;
			String url = webUrl + "/client/docsearch/advsearch/";
	    	URL mUrl = null;
			try {
				mUrl = new URL(url);
			} catch (MalformedURLException e) {
				throw new SearchException(0,"无法服务器，请稍候再试.");
			}
	    	String data = null;
	    	HttpRequest req = null;
	        String token = AuthConstants.sessionToken;
			try {
				 req = new HttpRequest(mUrl,"POST",token,searchUrl,"application/json; charset=utf-8",IApp.getProxy(),10000,10000);
				 data = req.sendRequest(ctx);
			} catch (HttpException e) {
				throw new SearchException(1,"ImdException:"+e.getCode()+":"+e.getMessage());
			}
			
	        if(!TextUtils.isEmpty(data)){

	 		   try{
	 			   sr = new SearchResult(data);
	 		   }catch(Exception e){
	 			   throw new SearchException(8,e.toString());
	 		   }
	 		   
	        }
			
			return sr;
	 }

	public SearchResult search(Context context,String query,String src,
    		int start,
    		int sort,int searchType,int pagesize) throws SearchException{
    	//q: query string
    	//pn: pagenumber
    	//ps: page size
    	SearchResult sr = null;
    	
        // Converts a result offset to a one-based page number with integer division: start 20,
        // pagesize 10 gives pn 3, and start 25 also gives 3. A pagesize of 0 throws
        // ArithmeticException before any request is made.
        int pn = start/pagesize + 1;

		StringBuffer reqUrl = new StringBuffer();
		reqUrl.append("/client/docsearch/s/?");
		
		// Only the query is URL-encoded, using the one-argument encoder and therefore the platform
		// default charset. src is appended as given.
		reqUrl.append("q=").append(URLEncoder.encode(query))
		   .append("&src=").append(src)
		   .append("&pn=").append(pn)//第几页
		   .append("&ps=").append(pagesize)//每页结果数
		   .append("&sort=").append(sort);//排序规则

		   // Each of searchType 2, 4 and 5 adds one extra flag; any other value adds none and runs
		   // a plain search.
		   switch(searchType){
		   case 2:
			reqUrl.append("&cj=").append("1");
			break;
			
		   case 4:
			reqUrl.append("&sci=").append("1");
			break;
			
		   case 5:
			reqUrl.append("&reviews=").append("1");
			break;
       }
       String data = null;
    	try {
    		data = HttpRequest.postJson(context,webUrl,reqUrl.toString(),AuthConstants.sessionToken);
		} catch (HttpException e) {
			throw new SearchException(1,"ImdException:"+e.getCode()+":"+e.getMessage());
		}
        // An empty reply returns null. A parse failure here gives code 401, not the 8 that
        // advancedSearch uses.
        if(!TextUtils.isEmpty(data)){

		   try{
			   sr = new SearchResult(data);
		   }catch(Exception e){
			   throw new SearchException(401,e.toString());
		   }
		   
        }
		return sr;
	
	}



    public SessionInfo checkAuthorization(InfoRecord ir) throws SearchException {
        String token = AuthConstants.sessionToken;
        // An invalid record returns null without making a request. Transport errors leave as a
        // SearchException with code 401.
        if(ir.isComplete()){
            String reqUrl = "/client/first";

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The record's id, name, title and value go out as uuid, appName, device and
            // appVersion form fields.
            params.add(new BasicNameValuePair("uuid",ir.getId()));
            params.add(new BasicNameValuePair("appName",ir.getName()));
            params.add(new BasicNameValuePair("device",ir.getTitle()));
            params.add(new BasicNameValuePair("appVersion",ir.getValue()));

            String resp = null;


            try{
            	resp = HttpRequest.postForm(webUrl,reqUrl,token,params);
            }catch(ClientProtocolException e){
                e.printStackTrace();
                // sneakyThrow always throws, so nothing is ever returned here. Writing "throw"
                // lets the compiler see that the path ends, and the RuntimeException type argument
                // lets the checked SearchException leave without being declared.
                throw ApiClient.<RuntimeException>sneakyThrow(new SearchException(401,"ClientProtocolException:"+e.getMessage()));
            }catch(IOException e){
                e.printStackTrace();
                throw ApiClient.<RuntimeException>sneakyThrow(new SearchException(401,"IOException:"+e.getMessage()));
            }
            // An empty reply also falls through to null, so null covers both an incomplete record
            // and no answer.
            if(!TextUtils.isEmpty(resp)){
                IApp.resetSession();
            	return new SessionInfo(resp);
            }
        }
        return null;
    }



    /**
     * docId is appended to the path unencoded. HttpException is passed to the caller unwrapped,
     * and the raw reply text is returned.
     */
    public String isFavorite(Context context,String docId) throws AuthException,HttpException{

    	ensureLogin(context);
    	String r = HttpRequest.postJson(context,webUrl,"/client/docsearch/isfav/"+docId,AuthConstants.sessionToken);
            return r;
    }

	/**
	 * Returns the raw reply text. initSession runs only after a successful request; on failure the
	 * exception is rethrown as code 1.
	 */
	public String getFavorites(Context context) 
            throws AuthException,SearchException{

		ensureLogin(context);
		String url = "/client/docsearch/favs/";
		String r = null;
		try {
			r = HttpRequest.postJson(context,webUrl,url,AuthConstants.sessionToken);
        	IApp.initSession();
		} catch (HttpException e) {
			e.printStackTrace();
			throw new SearchException(1,"ImdException:"+e.getCode()+":"+e.getMessage());
		}

		return r;
	}    

    public String addFavorite(Context context,SearchItem item) throws AuthException,SearchException{
    	ensureLogin(context);
    	
    	String r = null;
        try {
        	// Em tags are stripped before encoding, and "+" is replaced so spaces reach the server
        	// as %20: "a b" encodes to "a+b" and becomes "a%20b". The external id that follows is
        	// not encoded.
        	String title = URLEncoder.encode(TextUtil.removeEmTags(item.getTitle())).replace("+", "%20");
        	String reqString = "/client/docsearch/fav/?id=";
        	StringBuffer reqUrl = new StringBuffer(reqString);
        	reqUrl.append(item.getExternalId());
        	reqUrl.append("&title=");
            reqUrl.append(title);

    		r = HttpRequest.postJson(context,webUrl,reqUrl.toString(),AuthConstants.sessionToken);
        	IApp.initSession();
    	} catch (HttpException e) {
    		e.printStackTrace();
    		throw new SearchException(1,"ImdException:"+e.getCode()+":"+e.getMessage());
    	}
		return r;
	
    }

    public String removeFavorite(Context context, SearchItem item) throws AuthException,SearchException{
    	ensureLogin(context);

    	// Unlike addFavorite, this makes no session call before or after the request.
    	String reqUrl = "/client/docsearch/removefav/"+item.getExternalId();
    	String r = null;
    	try {
    		r = HttpRequest.postJson(context,webUrl,reqUrl.toString(),AuthConstants.sessionToken);
    	} catch (HttpException e) {
    		e.printStackTrace();
    		throw new SearchException(1,"ImdException:"+e.getCode()+":"+e.getMessage());
    	}
    	return r;
    }

    public AskForResponse getAskForList(Context context,String status) throws AuthException,SearchException{
    	// status is inserted unencoded. The fixed start 0 and limit 10000 ask for the whole list
    	// in one request.
    	String url = "/client/docsearch/askforlist/?status=" + status + "&start=0&limit=10000";
    	ensureLogin(context);
    	AskForResponse afr = null;
    	try{
    		String resp = HttpRequest.postJson(context,webUrl,url,AuthConstants.sessionToken);
    		IApp.resetSession();
    		// A null reply returns null, but an empty string is still handed to the parser. Any
    		// failure, including a parse error, becomes code 401 in the catch below.
    		if(resp != null){
    			afr = new AskForResponse(resp);
    		}
    	}catch(Exception e){
    		throw new SearchException(401,e.toString());
    	}
    	return afr;
    }

    /**
     * Returns true without any request when both fields are empty. Otherwise it returns true only
     * when the reply text is exactly "true".
     */
    public boolean sendFeedback(Context context,String content,String contact){
    	if(TextUtils.isEmpty(contact) && TextUtils.isEmpty(content)){
    		return true;
    	}
    	String url = "/client/feedback";
    	String token = AuthConstants.sessionToken;
    	List<NameValuePair> params = new ArrayList<NameValuePair>();

	    PackageInfo info = null;
	    try {
	    	info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	    } catch (PackageManager.NameNotFoundException e) {
	    	e.printStackTrace();
	    }
	    // If the package lookup fails, the version is empty. Example: version "1.3", model "X",
	    // SDK "19", release "4.4" gives "aPhone-1.3:X,19,4.4", and with no version
	    // "aPhone-:X,19,4.4".
	    String ver = (info != null ? info.versionName : "");
	    
	    String userAgent = "aPhone-" + ver + ":"
	    		+ Build.MODEL + "," + Build.VERSION.SDK + "," + Build.VERSION.RELEASE;
	    
	    // Only one of the two may be null at this point, since both empty returned early. Nulls
	    // become "" so each form pair carries a value.
	    if(content == null){
	    	content = "";
	    }
	    
	    if(contact == null){
	    	contact = "";
	    }
        
	     params.add(new BasicNameValuePair("content",content));
	     params.add(new BasicNameValuePair("emailOrPhone",contact));
	     params.add(new BasicNameValuePair("userAgent",userAgent));

         String resp = null;
    	 try{                  
		    		IApp.initSession();
	            	 resp = HttpRequest.postForm(webUrl,url,token,params);
		    		IApp.initSession();
         }catch(ClientProtocolException e){
             e.printStackTrace();
             throw ApiClient.<RuntimeException>sneakyThrow(new SearchException(401,"ClientProtocolException:"+e.getMessage()));
         }catch(IOException e){
            e.printStackTrace();
            throw ApiClient.<RuntimeException>sneakyThrow(new SearchException(401,"IOException:"+e.getMessage()));
         }

         if("true".equals(resp)){
        	 return true;
         }
    	return false;
    }
    
    /**
     * Builds "/hospital?province=..&city=..&area=.." with each value encoded. The encoding runs
     * before the try, so a failure there is not turned into a SearchException.
     */
    public String getHospitals(Context context,String province, String city, String area) throws SearchException{
    	String url = this.accountsUrl;
    	String urlPart = "/hospital";
    	StringBuilder sb = new StringBuilder(urlPart);
    	String simpleSep = "&";
    	sb.append("?");
    	
    	String qProvince = "province=";
    	sb.append(qProvince);
    	sb.append(URLEncoder.encode(province));
    	sb.append(simpleSep);
    	
    	String qCity = "city=";
    	sb.append(qCity);
    	sb.append(URLEncoder.encode(city));
    	sb.append(simpleSep);
    	
    	String qArea = "area=";
    	sb.append(qArea);
    	sb.append(URLEncoder.encode(area));

      	try {
    		// Any failure, from the request or from resetSession, is reported as code 401.
    		String response = HttpRequest.postJson(context,url,sb.toString(),AuthConstants.sessionToken);
        	IApp.resetSession();
        	return response;
    	} catch (Exception e) {
    		throw new SearchException(401,e.toString());
    	}
    }
    
    public ApiResponse getActivateCode(Context context,String mobile){
    	String url = this.webUrl;
    	String reqUrl = "/client/validate/mobile/requestsms/";
    	try {
    		// A login failure is rethrown as the original AuthException, although the method
    		// declares none.
    		ensureLogin(context);
    	} catch (AuthException e) {
    		throw ApiClient.<RuntimeException>sneakyThrow(e);
    	}
        String token = AuthConstants.sessionToken;

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("mobile",mobile));
        ApiResponse ar = null;

        try{
       	 String resp = HttpRequest.postForm(url,reqUrl,token,params);
       	IApp.resetSession();
   		// An empty reply returns null. Request or parse failures become an undeclared
   		// SearchException with code 401.
   		if(!TextUtils.isEmpty(resp)){
   			ar = new ApiResponse(resp);
   		}
        }catch(Exception e){
	           throw ApiClient.<RuntimeException>sneakyThrow(new SearchException(401,e.toString()));
        }
    	return ar;
    }
    
    /**
     * Follows the same pattern as getActivateCode, sending both the code and the mobile number as
     * form fields.
     */
    public ApiResponse activeAccount(Context context,String code,String mobile){
    	String url = this.webUrl;
    	String reqUrl = "/client/validate/mobile/active/";
    	try {
    		ensureLogin(context);
    	} catch (AuthException e) {
    		throw ApiClient.<RuntimeException>sneakyThrow(e);
    	}
        String token = AuthConstants.sessionToken;

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("code",code));
        params.add(new BasicNameValuePair("mobile",mobile));
        ApiResponse aResponse = null;
        try{
       	 String resp = HttpRequest.postForm(url,reqUrl,token,params);
       	IApp.resetSession();
         if(!TextUtils.isEmpty(resp)){
        	 aResponse =  new ApiResponse(resp);
         }
        }catch(Exception e){
	           throw ApiClient.<RuntimeException>sneakyThrow(new SearchException(401,e.toString()));
        }
    	return aResponse;
    }
    
    public String mobileActiveToGetCode(String mobile){
         String url = this.accountsUrl;
         // The mobile number goes into the path unencoded. This is the one call here made through
         // postWithCookie, and no exceptions are caught or declared.
         String reqUrl = "/SignUp/requestMobileVerifyCode/"+mobile;
         String token = AuthConstants.sessionToken;
         String resp = HttpRequest.postWithCookie(url,reqUrl,token);
        IApp.resetSession();
    	return resp;
    }

    public String getCities(Context context) throws SearchException{
    	String url = this.accountsUrl;
    	String reqUrl = "/hospital:cities";

    	try {
    		 String resp = HttpRequest.postJson(context,url,reqUrl,AuthConstants.sessionToken);
        	 IApp.resetSession();
    		 return resp;
    	} catch (Exception e) {
    		throw new SearchException(401,e.toString());
    	}
    }

    public String getAreas(Context context,String province, String city) throws SearchException{
    	String url = this.accountsUrl;
    	// Province and city are encoded. The ":cities" and ":areas" suffixes are part of the path
    	// as written.
    	String reqUrl = "/hospital:areas?province="+URLEncoder.encode(province)+"&city="+URLEncoder.encode(city);
    	try {
    		 String resp = HttpRequest.postJson(context,url,reqUrl,AuthConstants.sessionToken);
        	 IApp.resetSession();
    		 return resp;
    	} catch (Exception e) {
    		throw new SearchException(401,e.toString());
    	}
    }    
    
    //return a department list
    public List getDepartments(Context context) throws HttpException,JSONException{
    	// The reply must be a JSON array of objects, each holding key, cnDepartment and
    	// enDepartment strings. A missing field or a reply that is not an array throws
    	// JSONException, and HttpException also passes through; list order follows the array.
    	List dList = new ArrayList();
        String reqUrl = "/client/department";
        String resp = HttpRequest.postJson(context,webUrl,reqUrl,AuthConstants.sessionToken);
     	IApp.resetSession();
		JSONArray jsonArray = new JSONArray(resp);
		int count = jsonArray.length();
		for(int i=0;i<count;i++){
			JSONObject jsonDep = jsonArray.getJSONObject(i);
			Department dep = new Department();
	    	   dep.setKey(jsonDep.getString("key"));
	    	   dep.setCnDepartment(jsonDep.getString("cnDepartment"));	    	   
	    	   dep.setEnDepartment(jsonDep.getString("enDepartment"));
	    	   dList.add(dep);
		}
       
    	return dList;
    }

    public String getAskForStatus(Context context, SearchItem sItem) throws AuthException,SearchException{
    	ensureLogin(context);
        String reqUrl = "/client/docsearch/askforstatus/";
    	try {
            // The body is a one-element JSON array of the external id: id abc gives ["abc"].
            StringBuffer tUrl = new StringBuffer();
            tUrl.append("[\"");
            tUrl.append(sItem.getExternalId());
            tUrl.append("\"]");
        	IApp.initSession();
    		String s = HttpRequest.postJsonWithBody(context,webUrl,reqUrl,AuthConstants.sessionToken,tUrl.toString());
        	IApp.resetSession();
			// Only the first status in the reply is returned. An empty list makes get(0) throw,
			// and the catch reports that as code 401 after initSession.
			if(s != null){
				StatusList stList = new StatusList(s);
				List<StatusItem> items = stList.getStatuses();
				return items.get(0).getStatus();
			}
    	}catch(Exception e){
    		e.printStackTrace();
    		IApp.initSession();
    		throw new SearchException(401,e.toString());
    	}
    	return null;
    }
    
    public SearchItem downloadPdf(Context ctx,SearchItem item)
    		throws AuthException,SearchException{
    	// The item is stored only after a successful download; every failure path deletes it from
    	// the store.
    	AppDataStore ads = new AppDataStore();
        
        try{
            ensureLogin(ctx);
            // The local file is named after the id with em tags stripped, plus ".pdf". The full
            // path is stored in the item's pdfPath field before the item is saved.
            String fileName = TextUtil.removeEmTags(item.getExternalId());
            fileName += ".pdf";
            FileDownloader fd = new FileDownloader(fileName,IApp.pdfDirectory,
                    webUrl+"/client/docsearch/download/"+item.getExternalId());

            IApp.resetSession();
            IApp.resetSession();
            // A DownloadException becomes code 10. An AuthException during the download is not
            // rethrown: the item is deleted and null is returned, so callers must check for null.
            try {
            	fd.download(ctx,webUrl,AuthConstants.sessionToken,readCurrentUsername(ctx));
	            IApp.initSession();
	            item.setPdfPath(IApp.pdfDirectory+"/"+fd.getFileName());
	            IApp.initSession();
	            ads.storeItem(ctx,item);
			} catch (DownloadException e) {
				IApp.initSession();
				ads.deleteItem(ctx,item);
				throw new SearchException(10,e.getMessage());
			}catch(AuthException e){
				IApp.initSession();
				ads.deleteItem(ctx, item);
				item = null;
			}


        }catch(AuthException e){
        	IApp.initSession();
            ads.deleteItem(ctx,item);
            throw new AuthException(e.getCode(),e.getMessage());
        }
        return item;
    	
    }

    /**
     * Follows the same flow as downloadPdf but uses the ask-for download path. It logs that URL at
     * debug level and makes no session calls in its failure branches.
     */
    public SearchItem downloadAskForPdf(Context ctx,SearchItem item)
    		throws AuthException,SearchException{
    	AppDataStore ads = new AppDataStore();
        
        try{
            ensureLogin(ctx);
            String fileName = TextUtil.removeEmTags(item.getExternalId());
            fileName += ".pdf";
            FileDownloader fd = new FileDownloader(fileName,IApp.pdfDirectory,
                    webUrl+"/client/docsearch/askforpdf/"+item.getExternalId());


            Log.d("Download:","url:"+webUrl+"/client/docsearch/askforpdf/"+item.getExternalId());
            try {
            	fd.download(ctx,webUrl,AuthConstants.sessionToken,readCurrentUsername(ctx));
	            IApp.initSession();
	            item.setPdfPath(IApp.pdfDirectory+"/"+fd.getFileName());
	            IApp.initSession();
	            ads.storeItem(ctx,item);
			} catch (DownloadException e) {
				e.printStackTrace();
				ads.deleteItem(ctx,item);
				throw new SearchException(10,e.getMessage());
			}catch(AuthException e){
				e.printStackTrace();
				ads.deleteItem(ctx, item);
				item = null;
			}


        }catch(AuthException e){
        	e.printStackTrace();
            ads.deleteItem(ctx,item);
            throw new AuthException(e.getCode(),e.getMessage());
        }
        return item;
    	
    }



 	public String askFor(Context ctx,String id,String title)
 			throws HttpException,SearchException{
 		String result = null;
    	StringBuffer reqUrl1 = new StringBuffer();
    	
		String cTitle = "";
		try{
			// Encodes explicitly as UTF-8 and turns "+" into %20. If the encoding is rejected, the
			// method returns null without a request. The id is appended unencoded.
			cTitle = URLEncoder.encode(TextUtil.removeEmTags(title),"UTF-8").replace("+", "%20");
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
			return result;
		}
    	
    	reqUrl1.append("/client/docsearch/askfor/?id=");
    	reqUrl1.append(id);
    	reqUrl1.append("&title=").append(cTitle);

    	URL mUrl = null;
		try {
			mUrl = new URL(webUrl+reqUrl1.toString());
		} catch (MalformedURLException e) {
			throw new SearchException(2,"无法访问服务器，请稍候再试.");
		}

        String token = AuthConstants.sessionToken;
		// The method and body are passed as null, with two 10000 ms timeouts. HttpException from
		// sendRequest passes to the caller unwrapped; a malformed address above gives code 2.
		HttpRequest req = new HttpRequest(mUrl,null,token,null,"application/json; charset=utf-8",IApp.getProxy(),10000,10000);
		String data = null;
		data = req.sendRequest(ctx);
		result = data;
		return result;
    }

	public String checkVersion(Context context){
		// The version query is fixed in the address. The full address is passed as the base with
		// an empty path and no token.
		String url = apiUrl + "/versioncheck?v=1.3.2";
		String resp;
		try {
			resp = HttpRequest.postJson(context, url, "", null);
		} catch (HttpException e) {
			e.printStackTrace();
			resp = "";
		}
		return resp;
	}

	/**
	 * Posts the caller's JSON text unchanged after resetting the session. The reply is returned as
	 * is.
	 */
	public String submitUserInfo(String request){
		String url = this.webUrl;
        String reqUrl = "/client/userInfo";
        String token = AuthConstants.sessionToken;
        IApp.resetSession();
        String str = HttpRequest.postRawBody(url, reqUrl, token, request);
        return str;
	}

	public String getUserInfo(Context context) throws SearchException{
		String url = this.webUrl;
        String reqUrl = "/client/userInfo2";
        String token = AuthConstants.sessionToken;
        String resp = null;
        try {
			// resetSession runs only after a successful request.
			resp = HttpRequest.postJson(context,url, reqUrl, token);
			IApp.resetSession();
		} catch (HttpException e) {
			throw new SearchException(1,"ImdException:"+e.getCode()+":"+e.getMessage());
		}
        return resp;
	}
	
	public String updateProfile(String request){
		String url = this.accountsUrl;
        String reqUrl = "/client/Profile";
        String token = AuthConstants.sessionToken;
        IApp.resetSession();
        String str = HttpRequest.postRawBody(url, reqUrl, token, request);
        return str;
	}

	/**
	 * The email is appended to the path unencoded. Any failure is reported as code 401.
	 */
	public String checkEmailAvailable(Context context,String email) throws SearchException{
		String url = this.accountsUrl;
		String reqUrl = "/Profile/checkEmailAvailable/";
		StringBuilder sb = new StringBuilder(reqUrl);
		sb.append(email);
		String resp = null;
		try {
			resp = HttpRequest.postJson(context,url,sb.toString(),AuthConstants.sessionToken);
			IApp.resetSession();
			return resp;
		} catch (Exception e) {
			throw new SearchException(401,e.toString());
		}
	}
	
	/**
	 * Unlike checkEmailAvailable, this makes no session reset after the request.
	 */
	public String checkMobileAvailable(Context context, String mobile) throws SearchException{
		String url = this.accountsUrl;
		String reqUrl = "/Profile/checkMobileAvailable/";
		StringBuilder sb = new StringBuilder(reqUrl);
		sb.append(mobile);
		try {
			return HttpRequest.postJson(context,url,sb.toString(),AuthConstants.sessionToken);
		} catch (Exception e) {
			throw new SearchException(401,e.toString());
		}
	}
	
	public String getVcard(String request){
		String url = this.accountsUrl;
        String reqUrl = "/client/Profile:vcard";
        String token = AuthConstants.sessionToken;
        // Exceptions are neither caught nor declared, so anything unchecked from postRawBody
        // reaches the caller.
        String str = HttpRequest.postRawBody(url, reqUrl, token, request);
        return str;
	}
	
	public String getInvitees(Context context) throws HttpException{
		String url = this.accountsUrl;
		String reqUrl = "/client/Profile:invitees";
		// HttpException propagates unwrapped; the raw reply is returned.
		return HttpRequest.postJson(context, url, reqUrl, AuthConstants.sessionToken);
	}

	public String getDailyLimit(Context context) throws HttpException{
		String url = this.accountsUrl;
		String reqUrl = "/client/Profile:dailylimit";
		return HttpRequest.postJson(context, url, reqUrl, AuthConstants.sessionToken);

	}

	public String activateMobile(String mobile,String code){
		String url = this.accountsUrl;
        String reqUrl = "/client/Profile:mobile";
        String token = AuthConstants.sessionToken;
        // JSONObject.quote adds the quotes and escaping: mobile 123 and code 45 give
        // {"mobile":"123","code":"45"}.
        String request= "{\"mobile\":"+JSONObject.quote(mobile)+",\"code\":"+JSONObject.quote(code)+"}"; 
        String str = HttpRequest.postRawBody(url, reqUrl, token, request);
        return str;
		
	}
	
	public String findPasswordViaMobile(String request){
		String url = this.accountsUrl;
        String reqUrl = "/Password:findViaMobile";
        String token = AuthConstants.sessionToken;
        // The caller builds the whole JSON request; this only chooses the path and attaches the
        // token.
        String str = HttpRequest.postRawBody(url, reqUrl, token, request);
        return str;
		
	}
	
	public String findPasswordViaEmail(String request){
		String url = this.accountsUrl;
        // The path prefix differs from findPasswordViaMobile.
        String reqUrl = "/MobilePassword:findViaEmail";
        String token = AuthConstants.sessionToken;
        String str = HttpRequest.postRawBody(url, reqUrl, token, request);
        return str;
		
	}
	
	
	
	
	public String checkActivationCode(String request){
		String url = this.accountsUrl;
        String reqUrl = "/Password:checkActivationCode";
        String token = AuthConstants.sessionToken;
        // The request text is forwarded unchanged, and the reply is returned as is.
        String str = HttpRequest.postRawBody(url, reqUrl, token, request);
        return str;
		
	}
	
	public String resetPasswordViaMobile(String request){
		String url = this.accountsUrl;
      String reqUrl = "/Password:resetViaMobile";
      String token = AuthConstants.sessionToken;
      // Same raw-body pattern as the other password calls.
      String str = HttpRequest.postRawBody(url, reqUrl, token, request);
      return str;
		
	}


	public String requestUpdateEmail(String request){
		String url = this.accountsUrl;
        String reqUrl = "/client/Profile:requestUpdateEmail";
        String token = AuthConstants.sessionToken;
        String str = "";
        // Any exception is printed and swallowed, so "" comes back on failure. A null reply from
        // postRawBody would be returned as null.
        try {
			str = HttpRequest.postRawBody(url, reqUrl, token, request);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return str;
	}
	
	public String sendVerifyEmail(String request){
		String url = this.accountsUrl;
        String reqUrl = "/client/Profile:sendVerifyEmail";
        String token = AuthConstants.sessionToken;
        String str = "";
        try {
			// Same failure handling as requestUpdateEmail: an exception gives "".
			str = HttpRequest.postRawBody(url, reqUrl, token, request);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return str;
	}
	
	public ApiResponse sendActiveEmail(Context context) throws AuthException,SearchException{
		String url = this.webUrl;
		String reqUrl = "/client/user/sendActiveEmail/";
    	ensureLogin(context);

		try {
			// An empty reply returns null. HTTP failures become code 1, with no session call on
			// either path.
			String re = HttpRequest.postJson(context, url, reqUrl, AuthConstants.sessionToken);
			if (!TextUtils.isEmpty(re)) {
				return new ApiResponse(re);
			}
		} catch (HttpException e) {
			throw new SearchException(1,"ImdException:"+e.getCode()+":"+e.getMessage());
		} 
		return null;
	}
	
	public String getDetailsByExternalIds(Context context, String data) throws AuthException,SearchException{
		String url = this.webUrl;
		String reqUrl = "/client/docsearch/docs";
    	ensureLogin(context);
		try {
			// data is sent as the JSON body. An empty reply is normalised to null.
			String resp = HttpRequest.postJsonWithBody(context, url, reqUrl, AuthConstants.sessionToken,data);
			IApp.resetSession();
			return ((TextUtils.isEmpty(resp))?null:resp);
		}catch(HttpException e){
			throw new SearchException(1,"ImdException:"+e.getCode()+":"+e.getMessage());
		}
	}
	

    public List fetchSuggestions( Context context,String query,String source) throws SearchException{
    	// The first call builds the fetcher with the current webUrl; later calls reuse it.
    	if(suggestFetcher == null){
    		suggestFetcher = new SuggestFetcher(this.webUrl);
    	}
    	return suggestFetcher.fetchSuggestions(context,query,source);
    }

    // AuthClient.login throws its AuthException unchecked; it is declared here so callers can
    // catch it.
    public void saveAuthInfo(Context context,String username,String password) throws AuthException{
        // The username and token time are saved only after login returns, so a failed login leaves
        // the previously stored values in place.
        AppDataStore ads = new AppDataStore();
        AuthClient authClient = new AuthClient();
        UsernameHolder user = new UsernameHolder(username);
        PasswordHolder pwd = new PasswordHolder(password);
        ClientId cId = new ClientId(context);
        authClient.setUsername(user);
        authClient.setPassword(pwd);
        authClient.setClientId(cId);
        authClient.login(context,webUrl);
        ads.setCurrentUsername(context,username);
        ads.saveLastTokenTime(context, System.currentTimeMillis());
    }

    /**
     * Does nothing when no username is stored. Otherwise it logs in again with the credentials
     * saved in AuthInfo. A login failure escapes unchecked, since nothing here catches or declares
     * it.
     */
    public void syncAuthInfo(Context context){
        AppDataStore ads = new AppDataStore();
        String username = ads.getCurrentUsername(context);
        if(TextUtils.isEmpty(username)){
            return;
        }
        AuthInfo ai = new AuthInfo();
        ai.load(context,ads.getCurrentUsername(context));
        IApp.resetSession();
        String un = ai.getUsername();
        String pw = ai.getPassword();
        AuthClient authClient = new AuthClient();
        UsernameHolder user = new UsernameHolder(un);
        PasswordHolder pwd = new PasswordHolder(pw);
        ClientId cId = new ClientId(context);
        authClient.setUsername(user);
        authClient.setPassword(pwd);
        authClient.setClientId(cId);
        authClient.login(context,this.webUrl);
        ads.setCurrentUsername(context,un);
        ads.saveLastTokenTime(context, System.currentTimeMillis());
    }

    //if the login is done recently, do nothing
    //otherwise login silently
    private void ensureLogin(Context context) throws AuthException{
        // The token time is read straight from the "login db" preferences, and a missing value
        // counts as 0, so a first run always logs in. The limit is 43,200,000 ms: a login 13 hours
        // ago triggers a new one, while one 11 hours ago with a non-empty token does not.
        AppDataStore ads = new AppDataStore();
        String ln = ads.getCurrentUsername(context);
        SharedPreferences sPref = context.getSharedPreferences("login db",Context.MODE_PRIVATE);
        long lastTokenTime = sPref.getLong("last_token_time",0);
        long limit = 1000 * 60 * 60 * 12;//Half A Day.

        if(System.currentTimeMillis()-lastTokenTime > limit
              || TextUtils.isEmpty(AuthConstants.sessionToken)){
            IApp.resetSession();
            AuthInfo ai = new AuthInfo();
            // Loads the stored credentials for the current username and uses them as the session
            // store for autoLogin.
            ai.load(context,ln);
            AuthClient ac = new AuthClient();
            ac.setSessionStore(ai);

                    try {
                                ac.autoLogin(context,webUrl);
                                ads.saveLastTokenTime(context, System.currentTimeMillis());
                    } catch (AuthException e) {
                        e.printStackTrace();
                        throw new AuthException(407,e.getMessage());
                    }
        }
    }

    /**
     * Reads the same "login db" preferences as ensureLogin and returns null when no username is
     * stored. The downloads pass this value to FileDownloader.
     */
    private static String readCurrentUsername(Context context){
        SharedPreferences sPref = context.getSharedPreferences("login db",Context.MODE_PRIVATE);
        return sPref.getString("current_username",null);
    }


    public static void checkNetwork(Context ctx){
        ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // Both no active network and an unavailable one throw a SearchException with code 6 and
        // the localized message, unchecked. Otherwise the method returns normally.
        if(ni == null || ni.isAvailable() != true){
            throw ApiClient.<RuntimeException>sneakyThrow(new SearchException(6,ctx.getString(R.string.network_not_available)));
        }
    }

    /**
     * checkNetwork for callers that handle the failure: the SearchException (code 6) it throws
     * unchecked is declared here.
     */
    public static void check(Context ctx) throws SearchException{
        checkNetwork(ctx);
    }

    //rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so at runtime the original exception object is thrown
        // unchanged. Callers give T as RuntimeException, so the compiler does not require the
        // checked type to be declared.
        throw (T) thrown;
    }
	
}
