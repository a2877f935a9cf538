/*
 * Wraps the search bar's edit field, progress bar and clear button found in the given root view.
 * It wires the editor action, touch, text-change and clear listeners to itself. It also holds the
 * sort mode and city code that the controller, results panel and sort tasks read and write when
 * running searches. The query itself lives only in the edit field, so getQuery returns whatever
 * text is on screen.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nordedex.android.search.R;

public final class SearchBox {
	
	private View view;
	private Context context;
	SearchController listener;
	private RelativeLayout container;
	EditText input;
	private ProgressBar progressBar;
	private ImageView clearButton;
	/**
	 * Starts at 0, which matches none of the 1, 3 or 5 cases the results panel maps to a sort
	 * button.
	 */
	private int sortMode;
	String lastQuery = "";
	private String cityCode;
	protected boolean busy;

	public SearchBox(View rootView, Context context, SearchController contentController) {
		this.view = rootView;
		this.context = context;
		this.listener = contentController;
		
		busy = false;
		
		container = (RelativeLayout) view.findViewById(R.id.layout_search_box);
		input = (EditText) view.findViewById(R.id.edittext_search);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar_searching);
		clearButton = (ImageView) view.findViewById(R.id.image_clear_text);
		
		input.setOnEditorActionListener(new SearchEditorActionListener(SearchBox.this));
		input.setOnTouchListener(new SearchBarTouchListener(SearchBox.this));
		input.addTextChangedListener(new SearchTextWatcher(SearchBox.this));
		clearButton.setOnClickListener(new ClearTextClickListener(SearchBox.this));
		
		// The city code starts as cn; any other code makes the results panel and SortTask search
		// with scope 3 instead of 1.
		cityCode = "cn";
		
	}

	public int getSortMode() {
		return sortMode;
	}

	public void setSortMode(int mode) {
		sortMode = mode;
	}

	/**
	 * The text is set by a runnable posted to the field, so getQuery called right after may still
	 * return the old text.
	 */
	public void setQuery(String key) {
		input.post(new SetSearchTextRunnable(SearchBox.this, key));
		
	}

	public void showKeyboard() {
		input.requestFocus(); 
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
        .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); 
		
	}

	public void setCityCode(String city) {
		cityCode=city;
		
	}

	public void hideKeyboard() {
		InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The hide request is made only when the input method manager reports itself active.
		if (mgr.isActive()) {
			mgr.hideSoftInputFromWindow(input.getWindowToken(), 0);
		}
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getQuery() {
		return input.getText().toString();
	}

	/**
	 * The progress bar and clear button swap visibility, and INVISIBLE keeps the space each one
	 * takes in the layout.
	 */
	public void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
		clearButton.setVisibility(View.INVISIBLE);
	}

	public void hideProgress() {
		progressBar.setVisibility(View.INVISIBLE);
		clearButton.setVisibility(View.VISIBLE);
	}

	public void resetInput() {
		input.post(new RefreshSearchRunnable(SearchBox.this));
	}

}
