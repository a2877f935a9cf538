/*
 * Shows a two-tab bar with an indicator image that slides under the active tab. onCreateView sizes
 * the indicator to half the screen width and wires each tab label to its listener. Selecting a tab
 * animates the indicator under it and asks the hosting BaseInfoVerifiActivity to show the matching
 * panel. The offset field carries the indicator's last end position between animations, so each
 * slide starts where the previous one stopped.
 */
package com.nordedex.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordedex.android.search.BaseInfoVerifiActivity;
import com.nordedex.android.search.R;

public class BaseInfoVerifiSelectFragment extends Fragment{
	
	private TextView tabLeft;
	private TextView tabRight;
	private ImageView indicator;
	/**
	 * Starts at 0 and is updated by both slideIndicator and moveIndicatorTo after each animation.
	 */
	int offset = 0;//动画图片偏移量 
	
	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		return;
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		final View fragmentView = inflater.inflate(R.layout.fragment_id_validation_bar, container, false);
		indicator = (ImageView) fragmentView.findViewById(R.id.indicator);
		tabLeft = (TextView) fragmentView.findViewById(R.id.idValidationLeftLabel);
		tabRight = (TextView) fragmentView.findViewById(R.id.idValidationRightLabel);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels; // 获取分辨率宽度
		// The indicator is half the screen wide, so it spans one of the two tabs; for example, a
		// 1080-pixel-wide screen gives a 540-pixel indicator.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenW / 2, FrameLayout.LayoutParams.WRAP_CONTENT);  
		indicator.setLayoutParams(lp); 
		tabLeft.setOnClickListener(new VerifiFirstTabClickListener(this));
		tabRight.setOnClickListener(new VerifiSecondTabClickListener(this));
		return fragmentView;
	}

	private void slideIndicator(final View activeTab) {
		int left = activeTab.getLeft();
		activeTab.getRight();

		// The move is horizontal only, from offset to the tab's left edge, with y held at the
		// indicator's top. setFillAfter keeps the image at its end point, because the animation
		// alone does not move the view's layout position.
		final TranslateAnimation ta = new TranslateAnimation(offset, left, indicator.getTop(), indicator.getTop());
		offset = left;
		ta.setDuration(250);
		ta.setFillAfter(true);
		indicator.startAnimation(ta);
	}
	
	public final void selectFirstTab() {
		slideIndicator(tabLeft);
		// The cast assumes that BaseInfoVerifiActivity hosts this fragment; any other host throws
		// ClassCastException here.
		final BaseInfoVerifiActivity parent = (BaseInfoVerifiActivity) getActivity();
		parent.showDoctorPanel();
		return;
	}
	

	public final void moveIndicatorTo(int left) {
		// Like slideIndicator, it stores the end point so the next tab slide starts from here.
		final TranslateAnimation ta = new TranslateAnimation(offset, left, indicator.getTop(), indicator.getTop());
		offset = left;
		ta.setDuration(200);
		ta.setFillAfter(true);
		indicator.startAnimation(ta);
	}
	
	public final void selectSecondTab() {
		slideIndicator(tabRight);
		final BaseInfoVerifiActivity parent = (BaseInfoVerifiActivity) getActivity();
		parent.showEditPanel();
		return;
	}
	
}
