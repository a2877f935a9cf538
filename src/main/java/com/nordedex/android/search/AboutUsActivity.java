/*
 * Shows the about-us layout and closes it from its back icon or the device back key. The activity
 * registers itself with AppLifecycleHelper in onCreate and unregisters in finish, so closing goes
 * through finish to keep that registry in step.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.nordedex.android.search.core.AppLifecycleHelper;

public class AboutUsActivity extends Activity {
	ImageView backButton;
	@Override
	public void finish() {
		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.removeActivity(this);
		super.finish();
	}
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.about_us);
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnTouchListener(new AboutUsTouchListener(this));
		backButton.setOnClickListener(new AboutUsFinishClickListener(this));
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
			// The back key first runs finish, which removes this activity from AppLifecycleHelper,
			// and then still passes the event on to the default handling.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
