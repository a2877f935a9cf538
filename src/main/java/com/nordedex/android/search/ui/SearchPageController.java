/*
 * Drives a search page with two tabbed lists: the user's request list (askforList, filled through
 * listAdapter) and the local result list (resultList, filled through resultAdapter). The
 * constructor finds the views under rootView and attaches listener objects that each receive this
 * controller. onShowAskfor is the entry point; it picks a list, slides the indicator under the
 * chosen tab and starts a load. syncAskforList fetches requests into cachedItems, and reloadItems
 * refills searchItems before posting a UI update. enterCheckMode, leaveCheckMode and
 * deleteCheckedItems use resultAdapter directly, so it must be set before they run.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordedex.android.adapter.SearchResultAdapter;
import com.nordedex.android.auth.AuthException;
import com.nordedex.android.imdview.PullToRefreshListView;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.data.AppDataStore;
import com.nordedex.android.search.database.SearchItemDao;
import com.nordedex.android.search.database.SearchItemStore;
import com.nordedex.android.search.model.AskforEntry;
import com.nordedex.android.search.model.ArticleSummary;
import com.nordedex.android.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 查询页面功能类
 */
public final class SearchPageController
{
	/**
	 * Runs the page's two lists: the request list and the result list. checkMode is the result
	 * list's check mode and decides which header buttons show.
	 */
	TextView titleView;
	ImageView leftButton;
	ImageView rightButton;
	ImageView closeButton;
	
	LinearLayout searchLayout;
	LinearLayout resultLayout;
	
	PullToRefreshListView askforList;
	PullToRefreshListView resultList;
	
	/**
	 * Set by enterCheckMode and cleared by leaveCheckMode. Switching tabs leaves it unchanged, so
	 * showResultList brings back the check-mode buttons on return.
	 */
	boolean checkMode = false;
	
	Context context;
	View rootView;
	
	SearchResultAdapter resultAdapter;
	
	SearchPanel host;
	/**
	 * True until the request list is first shown, and true again after reset. It selects the
	 * first-show indicator slide in onShowAskfor.
	 */
	boolean firstShow = true;
	/**
	 * X position where the last moveIndicatorTo slide ended, used as the start of the next slide.
	 * Only moveIndicatorTo updates it.
	 */
	private int lastIndicatorX = 0;

	/**
	 * Key passed to onShowAskfor to ask for the request list. Any other key, or null, takes the
	 * result-list paths.
	 */
	public static String showAskforKey = "isShowAskfor";
	
	/**
	 * Result-list contents from AppDataStore.loadItemList, replaced on each load. It may be null,
	 * and deleteCheckedItems indexes it by adapter positions.
	 */
	List searchItems;
	
	/**
	 * Request list from the last successful syncAskforList; updateCachedList copies it into
	 * listAdapter.
	 */
	List cachedItems;
	
	public SearchPageController(View myView, Context context, SearchPanel host)
	{
		this.rootView = myView;
		this.context = context;
		
		this.host = host;
		
		this.leftButton = (ImageView)myView.findViewById(R.id.search_page_back);
		this.titleView = (TextView)myView.findViewById(R.id.searchbox_titlebar_tv);
		this.rightButton = (ImageView)myView.findViewById(R.id.search_page_right);
		this.closeButton = (ImageView)myView.findViewById(R.id.search_page_close);
		
		this.searchLayout = (LinearLayout)myView.findViewById(R.id.search_layout);
		this.resultLayout = (LinearLayout)myView.findViewById(R.id.result_layout);
		
		this.askforList = (PullToRefreshListView)myView.findViewById(R.id.askfor_list);
		// An id of its own: every page searches the shared container, where result_list is the
		// favorites list.
		this.resultList = (PullToRefreshListView)myView.findViewById(R.id.local_result_list);
		
		indicator = (ImageView)myView.findViewById(R.id.indicator);
		
		// askforList starts with an empty adapter; updateCachedList later swaps in cachedItems.
		listAdapter = new SearchResultAdapter(this.context, new ArrayList());		
		askforList.setAdapter(listAdapter);
		
		int screenWidth = host.callback.getScreenWidth();
		
		// The indicator is half the screen wide. A 1080 px screen gives 540, the same value
		// onShowAskfor's first slide targets.
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(screenWidth/2, ViewGroup.LayoutParams.WRAP_CONTENT);
		indicator.setLayoutParams(param);
		
		this.leftButton.setOnClickListener(new EnterCheckModeClickListener(this));
		this.closeButton.setOnClickListener(new LeaveCheckModeClickListener(this));
		this.rightButton.setOnClickListener(new DeleteCheckedClickListener(this));
		
		this.searchLayout.setOnTouchListener(new LocalAskedTouchListener(this));
		this.resultLayout.setOnTouchListener(new LocalDocTouchListener(this));
		
		this.askforList.setOnRefreshListener(new RefreshCallback(this));
		this.askforList.setOnItemClickListener(new AskforItemClickListener(this));
		
		this.resultList.setOnItemClickListener(new LocalItemClickListener(this));
		
	}
	
	//滚动指示条
	void moveIndicatorTo(View tab)
	{
		int left = tab.getLeft();
		
		// Slides horizontally from lastIndicatorX to the tab's left edge, keeping y at the
		// indicator's top. For example, a slide from 0 to a tab at 540 takes 200 ms, and the next
		// slide starts at 540. setFillAfter keeps the indicator drawn at the end point, since a
		// TranslateAnimation does not move the view's layout position.
		TranslateAnimation anim = new TranslateAnimation(lastIndicatorX, left, indicator.getTop(), indicator.getTop());
		lastIndicatorX = left;
		anim.setDuration(200L);
		anim.setFillAfter(true);
		indicator.startAnimation(anim);
	}
	
	//同步请求列表并保存到本地
	final void syncAskforList()
	{
		List list;
		try
		{
			list = SearchRepository.getAskForList(this.context, "true");
		}
		catch (SearchException e)
		{
			host.callback.showError(e);
			e.printStackTrace();
			list = null;
		}
		catch (AuthException e)
		{
			host.callback.onRequestError(e);
			e.printStackTrace();
			list = null;
		}
		
		// Either failure is reported through host.callback and leaves list null, so the local
		// table and cachedItems keep their earlier contents.
		if (list != null)
		{
			// saveAskforList stores nothing for an empty list, but cachedItems is still replaced.
			// updateCachedList ignores an empty list, so the items already shown stay.
			SearchItemStore.saveAskforList(this.context, list);
			this.cachedItems = list;
		}
	}
	
	//显示用户个人搜索列表
	final void showSearchList()
	{
		// In check mode, the request tab hides the right and close buttons and shows the title.
		// Otherwise only the left button is hidden. The indicator is not moved here; onShowAskfor
		// does that.
		if (this.checkMode)
		{
			this.rightButton.setVisibility(View.GONE);
			this.titleView.setVisibility(View.VISIBLE);
			this.closeButton.setVisibility(View.GONE);
		}
		else
		{
			this.leftButton.setVisibility(View.GONE);
		}
		
		askforList.setVisibility(View.VISIBLE);
		resultList.setVisibility(View.GONE);
	}
	
	//显示结果列表
	final void showResultList()
	{
		// Moves the indicator first, then sets the buttons for the current mode, so a check mode
		// left on before switching tabs comes back.
		moveIndicatorTo(resultLayout);
		if (this.checkMode)
		{
			this.rightButton.setVisibility(View.VISIBLE);
			this.titleView.setVisibility(View.GONE);
			this.closeButton.setVisibility(View.VISIBLE);
		}
		else
		{
			this.leftButton.setVisibility(View.VISIBLE);
		}
		
		askforList.setVisibility(View.GONE);
		resultList.setVisibility(View.VISIBLE);
	}
	
	//退出结果列表的选择状态
	final void leaveCheckMode()
	{
		this.checkMode = false;
		this.leftButton.setVisibility(View.VISIBLE);
		this.rightButton.setVisibility(View.GONE);
		this.titleView.setVisibility(View.VISIBLE);
		this.closeButton.setVisibility(View.GONE);
		// The adapter is given the mode and notified, so every row is rebound under it.
		this.resultAdapter.setCheckMode(false);
		this.resultAdapter.notifyDataSetChanged();
	}

	final void refreshAskfor() {
		// Two loads start without being awaited: LoadDataRunnable on a new thread, and LoadTask.
		// Meanwhile setRefreshing shows the pull-to-refresh state.
		Thread th = new Thread(new LoadDataRunnable(this));
		th.start();
		askforList.setRefreshing();
		new LoadTask(this).execute();
	}
	
	/**
     * 重新加载用户请求列表
     */
    final void reloadItems()
    {
    	// The load runs on the calling thread. The posted UpdateListRunnable runs afterwards on
    	// the UI thread, because View.post queues it on that thread's message queue.
    	loadSearchItems();
    	rootView.post(new UpdateListRunnable(this));
    }
	
	
	final void loadSearchItems() {
		AppDataStore dataStore = new AppDataStore();
		// Replaces searchItems with the freshly loaded list.
		this.searchItems = dataStore.loadItemList(context);
	}
	
	//删除选中的条目并刷新结果列表
	final void deleteCheckedItems()
	{
		// Positions index searchItems as it was before this call, because the list is reloaded
		// only after every deletion. Any deletion that succeeds makes the list reload. With no
		// checked positions nothing changes.
		List positions = this.resultAdapter.getSelectedPositions();
		// The |= operator evaluates every deleteItem call even after one succeeds, so all checked
		// positions are tried; results false, true, false give true.
		boolean deleted = false;
		for (Integer position : (List<Integer>) positions)
		{
			deleted |= SearchRepository.deleteItem(this.context, (SearchItem) this.searchItems.get(position.intValue()));
		}
		
		if (deleted)
		{
			loadSearchItems();
			// If the reload returns null, the adapter is emptied and check mode is left.
			if (this.searchItems == null)
			{
				this.resultAdapter.setItems(new ArrayList());
				leaveCheckMode();
			}
			else
			{
				this.resultAdapter.setItems(this.searchItems);
			}
			// The selection is cleared because the old positions no longer match the reloaded
			// list.
			this.resultAdapter.clearSelection();
			this.resultAdapter.notifyDataSetChanged();
		}
	}
	
	//进入结果列表的选择状态
	final void enterCheckMode()
	{
		this.checkMode = true;
		this.leftButton.setVisibility(View.GONE);
		this.rightButton.setVisibility(View.VISIBLE);
		this.titleView.setVisibility(View.GONE);
		this.closeButton.setVisibility(View.VISIBLE);
		this.resultAdapter.setCheckMode(true);
		this.resultAdapter.notifyDataSetChanged();
	}
	
	final void clearFirstShow()
	{
		this.firstShow = false;
	}
	
	//读取本地保存的请求列表，并补全各条目的详细信息
	final List loadAskforItems()
	{
		// Stored params are walked from the end, so items come back in reverse stored order.
		// fields is read by position in findSearchItemFields' order. Returns null, not an empty
		// list, when nothing is stored.
		Context ctx = this.context;
		AppDataStore dataStore = new AppDataStore();
		List paramsList = dataStore.loadItemsWithDetails(ctx);
		SearchItemDao itemDao = new SearchItemDao();
		
		if (paramsList != null && paramsList.size() != 0)
		{
			int size = paramsList.size();
			List items = new ArrayList();
			for (int i = size - 1; i >= 0; i--)
			{
				SearchItem item = ((AskforEntry) paramsList.get(i)).getItem();
				// Each item needs one findSearchItemFields call, one findItem call and one
				// getPdfPath call, so the cost grows with the number of stored entries.
				String[] fields = itemDao.findSearchItemFields(ctx, item.getExternalId());
				
				item.setTitle(fields[1]);
				// Authors, affiliations, keywords and the abstract text are each split into lists
				// by TextUtil.splitToList.
				item.setAuthors(TextUtil.splitToList(fields[2]));
				item.setAffiliations(TextUtil.splitToList(fields[3]));
				item.setPubDate(fields[9]);
				
				item.setJournal(fields[4]);
				
				item.setKeywords(TextUtil.splitToList(fields[6]));
				item.setVolume(fields[10]);
				item.setIssue(fields[11]);
				
				// An item counts as checked when it is among the user's favorites.
				if (dataStore.findItem(ctx, item.getExternalId()) != null)
				{
					item.setChecked(true);
				}
				else
				{
					item.setChecked(false);
				}
				
				item.setPagination(fields[12]);
				ArticleSummary summary = new ArticleSummary();
				summary.setText(TextUtil.splitToList(fields[5]));
				item.setAbstractText(summary);
				item.setDOI(fields[7]);
				item.setPMCID(fields[8]);
				item.setPdfPath(dataStore.getPdfPath(ctx, item.getExternalId()));
				
				items.add(item);
			}
			return items;
		}
		return null;
	}
	
	protected final void updateCachedList()
	{
		if (this.cachedItems != null && this.cachedItems.size() != 0)
		{
			// A null or empty cache leaves the adapter unchanged, so an empty sync never blanks a
			// list already shown.
			this.listAdapter.setItems(cachedItems);
			this.listAdapter.notifyDataSetChanged();
		}
	}
	
	private ImageView indicator;
	private SearchResultAdapter listAdapter;
	
	
	//显示请求列表或结果列表
	public final void onShowAskfor(String key)
	{
		// When logged in there are three paths. The request key shows the request list. Otherwise,
		// with host.ready clear, the result list reloads only while localDocsChanged is set. With
		// host.ready set, the flag is cleared and the result list is shown.
		if(SearchRepository.isUserLoggedIn(context))
		{
			if (key != null && showAskforKey.equals(key))
			{
				if (this.firstShow) 
				{
					int screenWidth = host.callback.getScreenWidth();

					// On the first show the indicator slides straight to screenWidth/2 instead of
					// to searchLayout's left edge. lastIndicatorX is not updated on this path.
					TranslateAnimation anim = new TranslateAnimation(lastIndicatorX, screenWidth/2, indicator.getTop(), indicator.getTop());
					anim.setDuration(200L);
					anim.setFillAfter(true);
					indicator.startAnimation(anim);
				} 
				else 
				{
					moveIndicatorTo(searchLayout);
				}
				
				this.firstShow = false;
				showSearchList();
				
				// The request list is refreshed every time it is shown, not only the first time.
				refreshAskfor();
			}
			else if (!host.ready)
			{
				// Reloads only while the result list is visible and the flag is set. The flag is
				// cleared first, so each change causes one reload.
				if(resultList.getVisibility() == View.VISIBLE && IApp.localDocsChanged)
				{
					IApp.localDocsChanged = false;
					reloadItems();
				}
			}
			else
			{
				// host.ready is used up here, so later calls with it clear take the flag-checking
				// path.
				host.ready = false;
				showResultList();
				reloadItems();
			}
		}
		else
		{
			// When not logged in, only a login prompt with the notice text appears, and no list
			// changes.
			host.callback.loginWithTitle(this.context.getString(R.string.search_history_notice), null, null);
		}
    }
	
	/**
	 * 清空列表数据
	 */
	public final void reset()
    {
		// Lists are cleared in place and handed back to their adapters. The result part is skipped
		// when its adapter or list is null, and the request part is skipped when cachedItems is
		// null.
		if ( this.resultAdapter != null && this.searchItems != null )
		{
			this.searchItems.clear();
			this.resultAdapter.setItems(this.searchItems);
			this.resultAdapter.notifyDataSetChanged();
		}
		
		if ( this.cachedItems != null )
		{
			this.cachedItems.clear();
			this.listAdapter.setItems(this.cachedItems);
			this.listAdapter.notifyDataSetChanged();
		}
		// The next request-list show uses the first-show indicator slide again.
		this.firstShow = true;
    }
	
}
