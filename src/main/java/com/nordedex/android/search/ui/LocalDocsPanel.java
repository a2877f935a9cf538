/*
 * Shows the signed-in user's local favorites in a pull-to-refresh list. Items come from
 * FavoritesDao, each filled from its SearchItemDao field row and the AppDataStore PDF path, and
 * are kept in results; adapter updates are posted to rootView. search loads on first display and
 * afterwards only when IApp.favoritesChanged is set, while reset empties the adapter and rearms
 * the first load. The constructor attaches listener objects, each given this panel, to the three
 * header buttons, pull refresh and item clicks.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nordedex.android.adapter.SearchResultAdapter;
import com.nordedex.android.auth.AuthException;
import com.nordedex.android.imdview.PullToRefreshListView;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.core.SearchItemList;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.database.FavoritesDao;
import com.nordedex.android.search.database.SearchItemDao;
import com.nordedex.android.search.data.AppDataStore;
import com.nordedex.android.search.model.ArticleSummary;
import com.nordedex.android.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地文献界面
 */
public final class LocalDocsPanel { 

	View rootView;
	Context context;
	SearchPageView owner;

    PullToRefreshListView listView;
    SearchResultAdapter adapter;

	/**
	 * Null until the first loadLocalDocs; onItemsDeleted calls that load before reading it, so it
	 * is non-null there.
	 */
	SearchItemList results;

	/**
	 * True until search has done its first load; reset sets it back so the next search loads and
	 * syncs again.
	 */
	private boolean firstLoad = true;


	ImageView editButton;
	TextView titleView;

	ImageView revertButton;


	ImageView deleteButton;

	/**
	 * 构造本地文献列表控件并初始化各子控件
	 */
	public LocalDocsPanel(View rootView, Context context, SearchPageView owner) {
		this.rootView = rootView;
		this.context = context;
		this.owner = owner;
        this.listView = (PullToRefreshListView)rootView.findViewById(R.id.result_list);
        this.editButton = (ImageView)rootView.findViewById(R.id.but_cite_back);
		this.titleView = (TextView)rootView.findViewById(R.id.title_show);
        this.revertButton = (ImageView)rootView.findViewById(R.id.but_caret);
		this.deleteButton = (ImageView)rootView.findViewById(R.id.but_additem);

		// Starts empty; items arrive later through setItems or the posted list runnables.
		this.adapter = new SearchResultAdapter(context, new ArrayList<SearchItem>());
		this.listView.setAdapter(this.adapter);

		this.editButton.setOnClickListener(new FavoritesEditClickListener(this));
		this.revertButton.setOnClickListener(new FavoritesRevertClickListener(this));
		this.deleteButton.setOnClickListener(new FavoritesDeleteClickListener(this));
		listView.setOnRefreshListener(new FavoritesRefreshCallback(this));

		listView.setOnItemClickListener(new FavoriteItemClickListener(this));
	}

	/**
	 * 根据操作结果提示错误，或重新加载并刷新列表
	 */
	static void onItemsDeleted(LocalDocsPanel panel, boolean success) {
		// On failure the list is left unchanged and only a long toast is shown.
		if (!success) {
			panel.owner.callback.showToastResource(panel.context, R.string.del_fav_fail, Toast.LENGTH_LONG);
		} else {
			// Reloading first fills results, so the getItems call below hands the adapter the
			// fresh list; selection is cleared and the visible refresh is posted to the UI thread.
			panel.loadLocalDocs();
			panel.adapter.setItems(panel.results.getItems());
			panel.adapter.clearSelection();
			panel.rootView.post(new ListRefreshRunnable(panel));
		}
	}

	/**
	 * 加载本地收藏的文献列表并补全各项的详细信息
	 */
	final void loadLocalDocs() {
		String username = SearchRepository.getUserId(context);

		new AppDataStore();
		new FavoritesDao();
		new SearchItemDao();
		List<SearchItem> items = FavoritesDao.listFavorites(context, username);
		String[] fields;

        int count = items.size();
		for (int i  = 0; i < count; i++) {
            // The row is read by position: indexes 1 to 13 fill title, authors, affiliations,
            // journal, abstract, keywords, DOI, PMCID, date, volume, issue, pagination and PMID,
            // with the list fields split by TextUtil.splitToList.
            fields = SearchItemDao.findSearchItemFields(context, items.get(i).getExternalId());
            // An item with no field row keeps whatever FavoritesDao returned, unchecked state and
            // PDF path included.
            if (fields != null) {
                items.get(i).setTitle(fields[1]);
                items.get(i).setAuthors(TextUtil.splitToList(fields[2]));
                items.get(i).setAffiliations(TextUtil.splitToList(fields[3]));
                items.get(i).setJournal(fields[4]);

                ArticleSummary summary = new ArticleSummary();
                summary.setText(TextUtil.splitToList(fields[5]));
                items.get(i).setAbstractText(summary);
                items.get(i).setKeywords(TextUtil.splitToList(fields[6]));
                items.get(i).setDOI(fields[7]);
                items.get(i).setPMCID(fields[8]);

                // Each item that got a field row starts unchecked, so no earlier selection
                // survives a reload.
                items.get(i).setChecked(false);

                items.get(i).setPubDate(fields[9]);
                items.get(i).setVolume(fields[10]);
                items.get(i).setIssue(fields[11]);
                items.get(i).setPagination(fields[12]);
                items.get(i).setPMID(fields[13]);
                // The PDF path comes from AppDataStore under the item id, not from the fields row.
                items.get(i).setPdfPath(AppDataStore.getPdfPath(context, items.get(i).getExternalId()));
            }
		}

		// Created once and reused; later loads replace its items rather than the list object.
		if (this.results == null) {
			this.results = new SearchItemList();
		}
		this.results.setItems(items);
	}

	/**
	 * Loads on the calling thread, then posts ListUpdateRunnable so the list is updated on the UI
	 * thread.
	 */
	private void refresh() {
		this.loadLocalDocs();
		this.notifyChanged();
	}

	/**
	 * 获取收藏列表，出错时通知回调并返回 null
	 */
	final SearchItemList loadSearchResults() {
		// Returns the repository's favorites, or null after reporting a SearchException through
		// showError or an AuthException through onRequestError.
		try {
			return SearchRepository.getFavorites(context);
		} catch (SearchException e) {
			e.printStackTrace();
			owner.callback.showError(e);
		} catch (AuthException e) {
			e.printStackTrace();
			owner.callback.onRequestError(e);
		}
		return null;
	}

	/**
	 * Needs a logged-in user, otherwise it asks for login and loads nothing. The first call loads
	 * and syncs. Later calls reload only when favoritesChanged is set.
	 */
	public void search() {
		if (SearchRepository.isUserLoggedIn(context)) {
			if (this.firstLoad) {
				this.refresh();
				// The local list is shown from the database first, with the refresh indicator
				// showing while SaveFavoritesTask runs.
				this.listView.setRefreshing();
				new SaveFavoritesTask(this).execute();
				// Cleared after the task starts, so later calls take the favoritesChanged branch
				// instead.
				this.firstLoad = false;
			} else if (IApp.favoritesChanged){
				// The flag is cleared before reloading, so one change causes one reload.
				IApp.favoritesChanged = false;
				this.refresh();
			}
		} else {
			owner.callback.loginWithTitle(context.getString(R.string.detires_logintip), null, null);
		}
	}

	/**
	 * View.post may be called from any thread, and the list update then runs on the UI thread.
	 */
	protected final void notifyChanged() {
		rootView.post(new ListUpdateRunnable(this));
	}

	/**
	 * 清空列表并在下次显示时重新加载
	 */
	public void reset() {
		this.adapter.setItems(new ArrayList<SearchItem>());
		// Setting the same adapter again makes the list view rebind to it and its now empty items.
		this.listView.setAdapter(this.adapter);
		this.adapter.notifyDataSetChanged();

		// Rearms search so the next call reloads from the database and starts another sync.
		this.firstLoad = true;
	}
}
