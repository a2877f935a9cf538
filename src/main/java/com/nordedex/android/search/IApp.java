/*
 * Process-wide static state that the app's screens share: the item currently opened, an item
 * waiting to be handled, an optional network proxy, change flags for favorites and local
 * documents, PDF reading state and the PDF directory path. Any class can read and write the fields
 * directly or through the static getters and setters, which only assign or return the field.
 */
package com.nordedex.android.search;

import android.app.Application;

import com.nordedex.android.search.core.SearchItem;

import java.net.Proxy;

public class IApp extends Application
{
	public static SearchItem openedItem;
	public static SearchItem pendingItem;

	/**
	 * Null means no proxy, and getProxy returns it unchanged.
	 */
	public static Proxy proxy = null;
	public static boolean favoritesChanged = false;
	public static boolean localDocsChanged = false;
	public static boolean readingPdf = false;
	public static boolean updateChecked = false;
	public static String readingTitle = "";
	/**
	 * Set when renaming the stored account in the auth database failed.
	 */
	public static boolean databaseError = false;
	public static String pdfDirectory = "/sdcard/medreader/search/pdf";

	public static int status = -1;

	public static void setPendingItem(SearchItem result)
	{
		pendingItem = result;

	}

	public static void setOpenedItem(SearchItem item)
	{
		openedItem = item;

	}

	public static SearchItem getOpenedItem()
	{
		return openedItem;
	}

	public static SearchItem getPendingItem()
	{
		return pendingItem;
	}

	public static Proxy getProxy()
	{
		return proxy;
	}

	public static void resetSession()
	{

	}

	public static void clearCache()
	{

	}

	public static void initSession()
	{
	}

	public static void releaseResources()
	{

	}

}
