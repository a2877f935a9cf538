/*
 * Shows the help screen as a full-screen gallery whose adapter is sized to the display's width and
 * height. Tapping the preview image closes it through HelpCloseClickListener. Every touch also
 * goes to a GestureDetector, and a scroll on the last page finishes the activity. onCreate
 * registers the activity with AppLifecycleHelper and the overridden finish() removes it again, so
 * every close path that calls finish() keeps that registry in step.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nordedex.android.search.core.AppLifecycleHelper;

public class HelpActivity extends Activity implements GestureDetector.OnGestureListener
{

	/**
	 * The detector sees every touch that dispatchTouchEvent passes on to the views, and it reports
	 * them back to this activity's gesture callbacks.
	 */
	GestureDetector gestureDetector = new GestureDetector(this);
	private ImageView previewImage;
	private Gallery thumbnailGallery;
	private int width, height;

	@Override
	public void finish()
	{
		AppLifecycleHelper.getInstance();
		// Unregisters before super.finish(), the counterpart of addActivity in onCreate.
		AppLifecycleHelper.removeActivity(this);
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The default display's size is read once here and handed to the adapter, so the gallery
		// pages are sized to the full screen.
		width = getWindowManager().getDefaultDisplay().getWidth();
		height = getWindowManager().getDefaultDisplay().getHeight();
		setContentView(R.layout.itemgallery);
		previewImage = (ImageView) this.findViewById(R.id.previewImage);
		thumbnailGallery = (Gallery) this.findViewById(R.id.thumbnailGallery);
		thumbnailGallery.setAdapter(new HelpGalleryAdapter(this, width, height));

		previewImage.setOnClickListener(new HelpCloseClickListener(this));
		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.addActivity(this);

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	public boolean onDown(MotionEvent event)
	{
		return false;
	}

	public boolean onFling(MotionEvent firstEvent, MotionEvent currentEvent, float velocityX, float velocityY)
	{
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
		}
		// The back key still reaches the superclass after finish() has run, so this method never
		// consumes a key itself.
		return super.onKeyDown(keyCode, event);
	}

	public void onLongPress(MotionEvent event)
	{

	}

	public boolean onScroll(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY)
	{
		boolean retCode = false;

		// Scrolling past the last page closes the help screen
		if ((thumbnailGallery.getSelectedItemId() + 1) == thumbnailGallery.getCount()) {
			// The detector can pass a null current event, and getX() needs a real one.
			if (currentEvent != null) {
				// Example: a touch at x=300 with distanceX=50 gives 250, which passes the 100
				// threshold and closes the screen; x=120 with distanceX=40 gives 80 and does
				// nothing.
				float distance = currentEvent.getX() - distanceX;
				if (distance > 100) {
					finish();
					// Returning true reports this scroll as handled to the detector.
					retCode = true;
				}
			}
		}

		return retCode;
	}

	public void onShowPress(MotionEvent event)
	{


	}

	public boolean onSingleTapUp(MotionEvent event)
	{
		return false;
	}

	public boolean dispatchTouchEvent(MotionEvent motionEvent)
	{

		gestureDetector.onTouchEvent(motionEvent);
		// The full-screen gallery consumes every touch, so the detector sees them first.
		return super.dispatchTouchEvent(motionEvent);
	}

}
