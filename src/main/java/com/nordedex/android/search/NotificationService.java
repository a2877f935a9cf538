/*
 * A started service that polls in the background for new items and posts a notification. onStart
 * prepares the system NotificationManager, a Notification with a custom layout and a PendingIntent
 * that opens DocSearchPhoneActivity with a jumpToDownload extra, then starts a
 * NotificationPollTask thread. countNewItems compares the size of the remote list with the number
 * of locally stored items. The worker is interrupted on restart, in onDestroy and in stopService.
 * notificationManager is static, so cancelNotifications works without an instance but does nothing
 * until onStart has run.
 */
package com.nordedex.android.search;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.data.AppDataStore;

import java.util.List;

public class NotificationService extends Service
{
	Context context;
	Notification notification;
	static NotificationManager notificationManager;
	PendingIntent pendingIntent;
	private Intent launchIntent;
	private Thread worker;
	private List results;
	private String userKey = "";

	private Uri soundUri;
	private String jumpTarget = "";

	public static void cancelNotifications()
	{
		if (notificationManager != null)
			notificationManager.cancelAll();

	}

	/**
	 * synchronized so that two concurrent calls cannot both replace worker and leave an extra
	 * thread running.
	 */
	public final synchronized void startWorker()
	{
		// The worker it replaces is interrupted, so only one polling chain runs.
		if (worker != null)
			worker.interrupt();
		worker = new Thread(new NotificationPollTask(this));
		worker.start();
	}

	public final boolean hasCredentials()
	{
		return (!TextUtils.isEmpty(SearchRepository.getUserId(context)));
	}

	/**
	 * Returns 0 when no user id is stored, when the fetch throws or when the list is empty.
	 * Example: 7 remote items and 4 stored gives 3, and 3 remote with 5 stored gives 0.
	 */
	public final int countNewItems()
	{
		int newCount = 0;

		boolean enabled = hasCredentials();
		if (enabled) {

			try {
				results = SearchRepository.getAskForList(context, "true");

			} catch (AuthException e) {
				// Fetch errors are printed and not rethrown, so the poll loop keeps running.
				e.printStackTrace();
			} catch (SearchException e) {
				e.printStackTrace();
			}

			if (results != null && results.size() != 0) {
				new AppDataStore();
				int count = AppDataStore.loadItemsWithDetails(context).size();
				int max = results.size();
				newCount = max > count ? max - count : newCount;
			}
		}

		return newCount;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Binding is not supported, so the service can only be started.
		return null;
	}

	@Override
	public void onDestroy()
	{
		if (worker != null)
			worker.interrupt();
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId)
	{

		context = this;
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.contentView = new RemoteViews(context.getPackageName(), R.layout.my_notification);
		launchIntent = new Intent(context, DocSearchPhoneActivity.class);
		// SINGLE_TOP lets an instance already on top of the stack receive the intent instead of a
		// new one being created.
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		launchIntent.putExtra("jumpToDownload", true);
		pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, 0);
		notification.icon = R.drawable.stat_sample;
		notification.sound = soundUri;
		// FLAG_INSISTENT repeats the sound until the notification is cancelled or the user opens
		// the notification window.
		notification.flags = Notification.FLAG_INSISTENT;
		// Each start builds a fresh notification and a new worker, which stops the previous one.
		startWorker();

	}

	@Override
	public boolean stopService(Intent name)
	{
		if (worker != null)
			worker.interrupt();
		return super.stopService(name);

	}
}
