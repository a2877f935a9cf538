package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the pressed image on down and the normal image on up. Other actions leave the retry icon
 * unchanged.
 */
final class ImageTouchListener  implements View.OnTouchListener {

	final ActivateActivity activity;
	
	ImageTouchListener(ActivateActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.retryIcon.setImageResource(R.drawable.ic_button_v);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.retryIcon.setImageResource(R.drawable.ic_emailinput);
        }
        return false;
    }
}
