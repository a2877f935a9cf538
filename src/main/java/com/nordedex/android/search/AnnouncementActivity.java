/*
 * Shows the announcement layout and closes it from its close icon or the device back key. The
 * activity registers itself with AppLifecycleHelper in onCreate and unregisters in finish, so
 * every close should go through finish.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.nordedex.android.search.core.AppLifecycleHelper;

public class AnnouncementActivity extends Activity {
	ImageView closeButton;

	@Override
	public void finish() {
		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.removeActivity(this);
		super.finish();
	}
	@Override
	protected void onCreate(Bundle save) {
		super.onCreate(save);
		setContentView(R.layout.announcement);
		closeButton = (ImageView) findViewById(R.id.announcement_close_icon);
		closeButton.setOnTouchListener(new AnnouncementTouchListener(this));
		closeButton.setOnClickListener(new AnnouncementFinishClickListener (this));
		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.addActivity(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// finish removes this activity from AppLifecycleHelper; the event is then still passed
			// to the default key handling.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
