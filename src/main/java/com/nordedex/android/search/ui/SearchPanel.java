/*
 * Search page whose init, called from BaseSearchView's constructor, builds the
 * SearchPageController, so panel exists before the constructor returns. Queries go to the
 * controller's onShowAskfor, the Back key opens the exit dialog, and reset restores the
 * controller, clears IApp.localDocsChanged and sets ready to true.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.nordedex.android.search.IApp;
import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchPanelI;

/**
 * 搜索页面，界面逻辑交由 SearchPageController 处理
 */
public final class SearchPanel extends BaseSearchView {
	/**
	 * Starts true and is set back to true by reset.
	 */
	public boolean ready = true;
    SearchPageController panel;

	public SearchPanel(Context context, SearchPanelI callback, ViewGroup parent) {
		super(context, callback, parent, R.layout.page_search);
	}

	@Override
	protected void init() {
        this.panel = new SearchPageController(rootView, context, this);
	}

	/**
	 * 将查询关键词交给页面控制器
     *
	 * @param query 即将查询的关键词
	 */
	public void search(String query) {
		this.panel.onShowAskfor(query);
	}

	/**
	 * 返回键交由回调处理，其余按键使用默认处理
	 */
	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			callback.showExitDialog();
			return true;
		default:
		}
		// Keys other than Back fall through to the base method, which returns false.
		return super.handleKey(keyCode, event);
	}
	
	/**
	 * 重置页面状态
	 */
	public void reset() {
        panel.reset();
		IApp.localDocsChanged = false;
		ready = true;
	}
}
