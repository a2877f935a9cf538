/*
 * Base for the search screens: the constructor inflates the subclass layout into the parent, marks
 * it long-clickable, stores callback and context, and only then calls init, so init can use all
 * three fields. handleKey consumes no key unless a subclass overrides it.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordedex.android.search.core.SearchPanelI;

/**
 * 提供不同界面的基础类
 */
public abstract class BaseSearchView {
	// 当前页面的布局
	protected View rootView;
	// 回调接口
	protected SearchPanelI callback;
	// 用于显示的上下文
	protected Context context;

	public BaseSearchView(Context context, SearchPanelI callback, ViewGroup parent, int layoutId) {
		// With a non-null parent, inflate attaches the layout and returns the parent, so rootView
		// is then the parent view itself.
		this.rootView = LayoutInflater.from(context).inflate(layoutId, parent);
		this.rootView.setLongClickable(true);
		this.callback = callback;
		this.context = context;
		this.init();
	}

    public final View measureView(int width, int height) {
        rootView.measure(width, height);
        return rootView;
    }

	/**
	 * 进行容器初始化
	 */
	protected abstract void init();

	/**
	 * 按键所执行的操作
	 */
	public boolean handleKey(int keyCode, KeyEvent event) {
		return false;
	}
}
