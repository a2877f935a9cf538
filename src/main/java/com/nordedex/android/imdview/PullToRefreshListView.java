/*
 * A ListView with a refresh header at position 0, hidden by a negative top padding equal to its
 * measured height. Touch events drive state through DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH and
 * REFRESHING, and each drag reveals the header by a third of the finger's travel. onScroll records
 * the first visible item, so a pull is recorded only while the list sits at its top. Releasing an
 * armed pull calls the RefreshListener, and the caller must then call onRefreshComplete to hide
 * the header again. Pull handling stays off until setOnRefreshListener is called.
 */
package com.nordedex.android.imdview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordedex.android.search.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

	private static final String TAG = "PullToRefreshListView";

	/**
	 * States of the pull gesture; state holds one of these and starts at DONE.
	 */
	private final static int RELEASE_TO_REFRESH = 0;
	private final static int PULL_TO_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int DONE = 3;
	private final static int LOADING = 4;

	// 实际的padding的距离与界面上偏移距离的比例
	private final static int RATIO = 3;

	private LayoutInflater inflater;

	private LinearLayout headerView;
	private TextView tipsText;
	private TextView lastUpdateText;
	private ImageView arrowImage;
	private ProgressBar progressBar;

	private RotateAnimation flipAnimation;
	private RotateAnimation reverseFlipAnimation;

	// 用于保证startY的值在一个完整的touch事件中只被记录一次
	private boolean isRecording;

	private int headerWidth;

	/**
	 * Measured header height in pixels; it is both the hidden offset and the scaled pull distance
	 * that arms a refresh.
	 */
	private int headerHeight;

	/**
	 * Y of the touch where the current pull began; pull distance is the current Y minus this.
	 */
	private int startY;

	/**
	 * Kept up to date by onScroll; a pull starts recording only while this is 0, meaning the
	 * header row is at the top.
	 */
	private int firstVisibleItem;
	private int state;

	/**
	 * Set when RELEASE_TO_REFRESH is entered, so that a drop back to PULL_TO_REFRESH plays the
	 * reverse arrow flip once.
	 */
	private boolean isBack;

	private RefreshListener listener;

	/**
	 * False until a listener is set; until then onTouchEvent skips all pull handling and passes
	 * straight to ListView.
	 */
	private boolean canRefresh;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		inflater = LayoutInflater.from(context);
		// Inflated without a parent, so it may carry no layout params; defaults are supplied
		// below.
		headerView = (LinearLayout) inflater.inflate(R.layout.pull_to_refresh_head, null);
		//箭头
		arrowImage = (ImageView) headerView.findViewById(R.id.head_arrowImageView);

		//进度条
		progressBar = (ProgressBar) headerView.findViewById(R.id.head_progressBar);

		//文本提示框
		tipsText = (TextView) headerView.findViewById(R.id.head_tipsTextView);

		//文本更新时间
		lastUpdateText = (TextView) headerView.findViewById(R.id.head_lastUpdatedTextView);

		ViewGroup.LayoutParams lp = headerView.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// The header is measured by hand before it is attached, with an exact height spec only for
		// a positive fixed height, so headerHeight is known before any layout pass.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0,0 + 0, lp.width);
		int lpHeight = lp.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		headerView.measure(childWidthSpec, childHeightSpec);

		headerHeight = headerView.getMeasuredHeight();

		headerWidth = headerView.getMeasuredWidth();

		// A top padding of minus the full height pushes the header content out of view; pulling
		// later brings it toward zero.
		headerView.setPadding(0, -1 * headerHeight,	0, 0);

		headerView.invalidate();

		// Added as a non-selectable header, so it is list position 0 and firstVisibleItem 0 means
		// the top is reached.
		addHeaderView(headerView, null, false);

		// The list listens to its own scrolling; setting another OnScrollListener would replace
		// this one and firstVisibleItem would stop updating.
		setOnScrollListener(this);

		// Turns the arrow half a turn about its centre, and fillAfter keeps it turned afterwards;
		// the reverse animation turns it back.
		flipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setDuration(250);
		flipAnimation.setFillAfter(true);

		reverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(new LinearInterpolator());
		reverseFlipAnimation.setDuration(200);
		reverseFlipAnimation.setFillAfter(true);

		state = DONE;
		canRefresh = false;
	}

	/**
	 * Applies the header look for the current state, so callers set state first. Here only DONE
	 * and REFRESHING change the padding; during a drag, onTouchEvent sets it.
	 */
	private void updateHeaderByState() {
		switch (state) {
			case REFRESHING: {
				headerView.setPadding(0, 0, 0, 0);
				progressBar.setVisibility(VISIBLE);
				arrowImage.clearAnimation();
				arrowImage.setVisibility(View.GONE);
				tipsText.setText(R.string.refreshing_label);
				lastUpdateText.setVisibility(VISIBLE);

				Log.v(TAG, "\u221a\u00c7\u0152\u00a9\u221a\u00a8\u221a\u00c7\u221a\u00a2\u221a\u00df\u221a\u00c5\u221a\u00a7\u201a\u00e0\u00c7\u221a\u00e4\u221a\u00d1\u221a\u00d6,\u221a\u00e4\u201a\u00e2\u2020\u00ac\u00a3\u221a\u00c7\u221a\u222b\u00ac\u00c6\u221a\u00c7\u221a\u2020\u201a\u00e0\u00eb\u221a\u00e4\u221a\u00b1\u201a\u00e0\u00fb...");
				break;
			}
			case RELEASE_TO_REFRESH: {
				arrowImage.setVisibility(VISIBLE);
				progressBar.setVisibility(GONE);
				tipsText.setVisibility(VISIBLE);
				lastUpdateText.setVisibility(VISIBLE);

				arrowImage.clearAnimation();
				arrowImage.startAnimation(flipAnimation);

				tipsText.setText(R.string.pull_to_refresh_release_label);

				Log.v(TAG, "\u221a\u00c7\u0152\u00a9\u221a\u00a8\u221a\u00c7\u221a\u00a2\u221a\u00df\u221a\u00c5\u221a\u00a7\u201a\u00e0\u00c7\u221a\u00e4\u221a\u00d1\u221a\u00d6\u221a\u00ee\u00ac\u222b\u221a\u2022\u221a\u00e4\u221a\u03c0\u221a\u00b6\u221a\u00c7\u00ac\u222b\u221a\u00d1\u221a\u00c7\u221a\u2020\u201a\u00e0\u00eb\u221a\u00e4\u221a\u00b1\u201a\u00e0\u00fb");
				break;
			}
			case PULL_TO_REFRESH: {
				progressBar.setVisibility(GONE);
				tipsText.setVisibility(VISIBLE);
				lastUpdateText.setVisibility(VISIBLE);

				arrowImage.clearAnimation();
				arrowImage.setVisibility(VISIBLE);

				// 是由RELEASE_To_REFRESH状态转变来的
				if (isBack) {
					isBack = false;
					arrowImage.clearAnimation();
					arrowImage.startAnimation(reverseFlipAnimation);

				}
				tipsText.setText(R.string.pull_to_refresh_pull_label);

				Log.v(TAG, "\u221a\u00c7\u0152\u00a9\u221a\u00a8\u221a\u00c7\u221a\u00a2\u221a\u00df\u221a\u00c5\u221a\u00a7\u201a\u00e0\u00c7\u221a\u00e4\u221a\u00d1\u221a\u00d6\u221a\u00ee\u00ac\u222b\u221a\u2022\u201a\u00c4\u221e\u201a\u00e0\u00e8\u221a\u00a3\u221a\u00e4\u221a\u00a3\u221a\u00a2\u221a\u00c7\u221a\u2020\u201a\u00e0\u00eb\u221a\u00e4\u221a\u00b1\u201a\u00e0\u00fb");
				break;
			}
			case DONE: {
				headerView.setPadding(0, -1 * headerHeight, 0, 0);
				progressBar.setVisibility(GONE);
				arrowImage.clearAnimation();
				arrowImage.setImageResource(R.drawable.ic_pulltorefresh_arrow);
				tipsText.setText(R.string.pull_to_refresh_pull_label);
				lastUpdateText.setVisibility(VISIBLE);

				Log.v(TAG, "\u221a\u00c7\u0152\u00a9\u221a\u00a8\u221a\u00c7\u221a\u00a2\u221a\u00df\u221a\u00c5\u221a\u00a7\u201a\u00e0\u00c7\u221a\u00e4\u221a\u00d1\u221a\u00d6\u221a\u00ee\u00ac\u222b\u221a\u2022done");
				break;
			}
		}
	}

	/**
	 * 将状态更新为“正在刷新”，并设置对应的视图（ListView）
	 */
	public final void setRefreshing() {
		// Shows the refreshing header without calling the listener. Unlike the REFRESHING branch
		// of updateHeaderByState, it uses 10 px top padding and hides the last-update text.
		state = REFRESHING;
		headerView.setPadding(0, 10, 0, 0);
		progressBar.setVisibility(VISIBLE);
		arrowImage.clearAnimation();
		arrowImage.setVisibility(GONE);
		tipsText.setText(R.string.refreshing_label);
		lastUpdateText.setVisibility(GONE);
	}

	public final void setOnRefreshListener(RefreshListener ref) {
		this.listener = ref;
		canRefresh = true;
	}

	/**
	 * 刷新完成，将状态更新为{@link #DONE}，也就是“刷新完成”，记录更新时间并设置好对应的视图
	 */
	public final void onRefreshComplete() {
		// Leaves REFRESHING, which touches can neither pull nor release, so the refresh owner must
		// call this to re-enable pulling.
		state = DONE;
		String dateFormat = "yyyy-MM-dd HH:mm";
		SimpleDateFormat dateFormatDelegate = new SimpleDateFormat(dateFormat);
		Date date = new Date();
		String formattedDateString = dateFormatDelegate.format(date);
		// The label resource is followed by the current time, formatted as year-month-day
		// hours:minutes.
		lastUpdateText.setText(getResources().getString(R.string.last_update_label) + formattedDateString);
		updateHeaderByState();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (canRefresh) {
			switch (event.getAction()) {
			//按下的时候
			case MotionEvent.ACTION_DOWN:
				// Position is recorded only when the list is at its top, and only once per
				// gesture.
				if (firstVisibleItem == 0 && !isRecording) {
					isRecording = true;
					startY = (int) event.getY();
				}
				break;
			//放开的时候
			case MotionEvent.ACTION_UP:
				// A release while REFRESHING or LOADING changes nothing. Otherwise a short pull
				// collapses to DONE and an armed pull starts the refresh. The second check sees
				// any state the first one set, and DONE never matches it.
				if (state != REFRESHING && state != LOADING) {
					if (state == PULL_TO_REFRESH) {
						state = DONE;
						updateHeaderByState();
					}
					if (state == RELEASE_TO_REFRESH) {
						state = REFRESHING;
						updateHeaderByState();
						if (listener != null) {
							listener.onRefresh();
						}
					}
				}
				// Clearing these lets the next gesture record a fresh startY.
				isRecording = false;
				isBack = false;
				break;
			//滑动的时候
			case MotionEvent.ACTION_MOVE:
				int tempY = (int) event.getY();
				//首次触屏
				if (!isRecording && firstVisibleItem == 0) {
					isRecording = true;
					startY = tempY;
				}
				// The blocks below run in sequence and read the state that earlier blocks may have
				// just set. For example, DONE turns into PULL_TO_REFRESH and gets its padding in
				// the same move event.
				if (state != REFRESHING && isRecording && state != LOADING) {
					// 保证在设置padding的过程中，当前的位置一直是在head，否则如果当列表超出屏幕的话，当在上推的时候，列表会同时进行滚动
					// 可以松手去刷新了
					if (state == RELEASE_TO_REFRESH) {
						// Holding selection at 0 keeps the list from scrolling while the padding
						// changes.
						setSelection(0);
						// 往上推了一段距离，但还不足以松开刷新
						if (((tempY - startY) / RATIO < headerHeight) && (tempY - startY) > 0) {
							state = PULL_TO_REFRESH;
							updateHeaderByState();
						}
						// 一下子推到顶了
						else if (tempY - startY <= 0) {
							state = DONE;
							updateHeaderByState();
						}
					}
					// 还没有到达显示松开刷新的时候
					if (state == PULL_TO_REFRESH) {
						setSelection(0);
						// 下拉到可以进入RELEASE_TO_REFRESH的状态
						if ((tempY - startY) / RATIO >= headerHeight) {
							state = RELEASE_TO_REFRESH;
							isBack = true;
							updateHeaderByState();
						}
						// 上推到顶了
						else if (tempY - startY <= 0) {
							state = DONE;
							updateHeaderByState();
						}
					}
					// done状态下
					if (state == DONE) {
						// From DONE, any movement below startY begins a pull.
						if (tempY - startY > 0) {
							state = PULL_TO_REFRESH;
							updateHeaderByState();
						}
					}
					// 更新headView的size
					if (state == PULL_TO_REFRESH) {
						// With headerHeight 60, a 90 px drag gives -60 + 30 = -30, so half the
						// header shows.
						headerView.setPadding(0,-1*headerHeight+(tempY-startY)/RATIO,0, 0);
					}
					// 更新headView的paddingTop
					if (state == RELEASE_TO_REFRESH) {
						// Past the threshold the padding goes positive; a 240 px drag gives 80 -
						// 60 = 20 px of extra gap above the header.
						headerView.setPadding(0, (tempY - startY) / RATIO-headerHeight, 0, 0);
					}
				}
				break;
			}
		}
		// The event always reaches ListView, so scrolling and clicks still work while the pull
		// logic adjusts padding and state.
		return super.onTouchEvent(event);
	}
}
