/*
 * Fetches keyword suggestions from the search service. It builds a URL from the base URL, the
 * encoded text and a source, and sends it with the session token and IApp's proxy. A reply that is
 * a JSON array becomes a list of strings. Failures surface as SearchException, and an empty reply
 * gives null.
 */
package com.nordedex.android.search.suggest;

import android.content.Context;
import android.text.TextUtils;

import com.nordedex.android.auth.db.AuthConstants;
import com.nordedex.android.http.HttpException;
import com.nordedex.android.http.HttpRequest;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.core.SearchException;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @Describe 联想关键字检索类
 */
public final class SuggestFetcher
{
	private String baseUrl;

	public SuggestFetcher(String url)
	{
		this.baseUrl = url;
	}
	
	/**
	 * 获取联想词
	 * @param systemContext
	 * @param constraint
	 * @param source
	 * @throws SearchException 
	 */
	public final ArrayList fetchSuggestions(Context systemContext, CharSequence constraint, String source) throws SearchException
	{
		StringBuffer url = new StringBuffer(this.baseUrl);
        url.append("/client/docsearch/suggest/?q=");
        // Only the constraint is URL-encoded, so "heart rate" becomes heart+rate; source is
        // appended as given.
        url.append(URLEncoder.encode(constraint.toString()));
        url.append("&src=");
        url.append(source);
        url.append("&max_matches=10&use_similar=0");
        
        URL theUrl = null;
        
        try
        {
            theUrl = new URL(url.toString());
        }
        catch (MalformedURLException e)
        {
            // Code 2 marks a URL that could not be built.
            throw new SearchException(2, "URL error format: " + url.toString());
        }
        
        String response = null;
        
        try
        {
        	ArrayList suggests = null;
        	
        	HttpRequest hr = new HttpRequest(theUrl, null, AuthConstants.sessionToken, null, "application/json; charset=utf-8", IApp.getProxy(), 1000, 1000);
        	
            response = hr.sendRequest(systemContext);
            
            // A null or empty reply skips parsing, and the method returns null rather than an
            // empty list.
            if(!TextUtils.isEmpty(response))
        	{
        		suggests = new ArrayList();
        		
        		// "[]" has length 2 and is rejected, so a reply with no suggestions throws code 1,
        		// while ["a"] passes. The HttpException catch below does not catch this
        		// SearchException, so it reaches the caller.
        		if ((response.charAt(0) != '[') || (response.charAt(response.length() - 1) != ']') || (response.length() <= 2))
        		{
        			throw new SearchException(1, "Format is illegality.");
        		}
        		
        		try
        		{
        			JSONArray jsonArray = new JSONArray(response);
        			
            		for (int i = 0; i < jsonArray.length(); i++)
            		{
            			// Each element goes through toString, so strings stay as they are and
            			// numbers become their text.
            			suggests.add(jsonArray.get(i).toString());
            		}
        		}
        		catch (JSONException e)
        		{
    	            // On a parse error the exception is printed and the list keeps any elements
    	            // added before it.
    	            e.printStackTrace();
        		}
        	}
            
            return suggests;
        }
        catch (HttpException e)
        {
        	// Transport failures become code 1, with the HTTP error code and message in the text.
        	throw new SearchException(1, "ImdException:" + e.getCode() + ":" + e.getMessage());
        }
	}
}
