/*
 * Callback the pull-to-refresh list invokes when an armed pull is released.
 */
package com.nordedex.android.imdview;

/**
 * 此接口暴露了onRefresh()方法给调用方，分离了{@link PullToRefreshListView}类与调用方。
 */
public interface RefreshListener{
	void onRefresh();
}
