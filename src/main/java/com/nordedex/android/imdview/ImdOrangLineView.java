/*
 * An ImageView that sizes its own width from a styled attribute. During construction it reads
 * widthCount and installs FrameLayout params one screen-width share wide, with height wrapping
 * content. Any other attribute in the styleable falls to the default branch and has no effect.
 */
package com.nordedex.android.imdview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nordedex.android.search.IApp;

public class ImdOrangLineView extends ImageView {
	public ImdOrangLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(attrs);
	}

	private void applyAttributes(AttributeSet attrs) {
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.nordedex.android.search.R.styleable.imdoranglineview);
		// getIndexCount counts only attributes that were actually given values, so with none set
		// the loop does not run and the view keeps its default layout params.
		final int N = typedArray.getIndexCount();

		String countLog = "n-" + N;
		IApp.resetSession();

		for (int i = 0; i < N; ++i){

			String indexLog = "i-" + i;
			IApp.resetSession();

			switch (typedArray.getIndex(i)) {

			// width count attribute: splits the screen width into that many parts
			case com.nordedex.android.search.R.styleable.imdoranglineview_widthCount:
				// The attribute holds an integer resource or a literal count; the typed array resolves
				// either to the count itself.
				int widthCount = typedArray.getInt(com.nordedex.android.search.R.styleable.imdoranglineview_widthCount, 0);
				String widthCountLog = "widthCount-" + widthCount;
				IApp.resetSession();
				DisplayMetrics dm = new DisplayMetrics();
				((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
				int screenWidth = dm.widthPixels;
				// Integer division: a 1080 px wide screen with widthCount 4 gives a width of 270
				// px.
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth/widthCount, ViewGroup.LayoutParams.WRAP_CONTENT);
				setLayoutParams(layoutParams);
				break;
			default:
				break;
			}

		}
		typedArray.recycle();
	}
}
