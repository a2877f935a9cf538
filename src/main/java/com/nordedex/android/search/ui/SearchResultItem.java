/*
 * Builds one row of the result list from a SearchItem. It inflates the list item layout, fills
 * each text field whose value is non-empty and attaches a row click listener. Its package-private
 * handler, progressDialog, context, panel and item fields are shared with ProgressHandler and
 * LoadStatusTask, which show a dialog and update the item's checked state for this row.
 */
package com.nordedex.android.search.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.utils.TextUtil;

public final class SearchResultItem {
	
	ProgressHandler handler;
	/**
	 * Null while no dialog is showing; ProgressHandler creates it and sets it back to null.
	 */
	ProgressDialog progressDialog;
	Context context;
	SearchResultsPanel panel;
	SearchItem item;
	private View parentView;
	private View view;
	private TextView volumeText;
	private TextView titleText;
	private TextView authorText;
	private TextView journalText;
	ImageView coverImage;
	private TextView yearText;
	private TextView pagesText;
	private TextView issueText;

	public SearchResultItem(View parentView, Context context, SearchResultsPanel panel, SearchItem item) {
		// Created in the constructor, so the handler binds to the looper of the thread that builds
		// the row.
		this.handler = new ProgressHandler(this);
		
		this.parentView = parentView;
		this.context = context;
		this.panel = panel;
		this.item = item;
		
		// Inflated with a null parent, so the layout params on the row layout's root are dropped,
		// and the container's defaults apply when the row is added.
		view = LayoutInflater.from(this.context).inflate(R.layout.list_item, null);
		volumeText = (TextView) view.findViewById(R.id.textview_index);
		titleText = (TextView) view.findViewById(R.id.textview_title);
		authorText = (TextView) view.findViewById(R.id.textview_author);
		// journalText is bound to textview_issue and issueText to textview_source.
		journalText = (TextView) view.findViewById(R.id.textview_issue);
		coverImage = (ImageView) view.findViewById(R.id.image_cover);
		yearText = (TextView) view.findViewById(R.id.textview_year);
		pagesText = (TextView) view.findViewById(R.id.textview_pages);
		issueText = (TextView) view.findViewById(R.id.textview_source);
		
		// Each field is filled only when its value is non-empty; otherwise the view keeps the text
		// from the layout.
		if (!TextUtils.isEmpty(this.item.getVolume())) {
			// Em tags are stripped and punctuation is added around each field. For example, volume
			// "3" shows "3.", year "2010" shows "(2010)", pages "12-15" shows ": 12-15", and
			// issue is prefixed with ";".
			volumeText.setText(TextUtil.removeEmTags(this.item.getVolume()) + ".");
		}
		
		if (!TextUtils.isEmpty(this.item.getTitle())) {
			titleText.setText(TextUtil.removeEmTags(this.item.getTitle()));
		}
		
		if (!TextUtils.isEmpty(this.item.getIssue())) {
			issueText.setText(";" + TextUtil.removeEmTags(this.item.getIssue()));
		}
		
		if (!TextUtils.isEmpty(this.item.getPubDate())) {
			yearText.setText("(" + TextUtil.removeEmTags(this.item.getPubDate()) + ")");
		}
		
		if (!TextUtils.isEmpty(this.item.getPagination())) {
			pagesText.setText(": " + TextUtil.removeEmTags(this.item.getPagination()));
		}
		
		if (!TextUtils.isEmpty(this.item.getAuthorsText())) {
			authorText.setText(TextUtil.removeEmTags(this.item.getAuthorsText()));
		}
		
		if (!TextUtils.isEmpty(this.item.getJournal())) {
			// The label string is joined to the journal before em tags are removed, so tags are
			// stripped from the combined text.
			journalText.setText(TextUtil.removeEmTags(this.context.getString(R.string.laiyuaned) + this.item.getJournal()));
		}
		
		// Each row gets its own ResultRowClickListener holding this item.
		view.setOnClickListener(new ResultRowClickListener(this));
		
	}

	public View getView() {
		return view;
	}

}
