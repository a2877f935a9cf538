/*
 * Keeps one shared list of live activities, guarded by the class lock so that adds, removes and
 * the bulk operations never interleave. The getInstance object holds no state, and every member
 * that does work is static.
 */
package com.nordedex.android.search.core;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the app's live activities. Each screen adds itself when it is created and removes
 * itself when it finishes, so that exiting the app can stop the notification service and finish
 * every screen at once.
 */
public final class AppLifecycleHelper {
	private static final AppLifecycleHelper instance = new AppLifecycleHelper();
	private static final List<Activity> activities = new ArrayList<Activity>();

	public static AppLifecycleHelper getInstance() {
		return instance;
	}

	public static synchronized void addActivity(Activity activity) {
		// The contains check keeps an activity from being listed twice, so one remove always takes
		// it out.
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public static synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * Stops the ask-for notification service through any live activity.
	 */
	public static synchronized void stopServices() {
		// With no live activity there is no context to stop the service through, so nothing
		// happens.
		if (!activities.isEmpty()) {
			Activity activity = activities.get(0);
			activity.stopService(new Intent().setClassName(activity,
					"com.nordedex.android.search.NotificationService"));
		}
	}

	/**
	 * Finishes every registered activity and forgets them.
	 */
	public static synchronized void cleanup() {
		// Iterates over a copy, so a removeActivity call made while finishing cannot disturb the
		// loop.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
