/*
 * Builds a plain-text summary of the DetailView's article and opens ShareLauncher with it, with
 * the app name as the menu title and a ShareCallback for the result.
 */
package com.nordedex.android.search.ui;

import android.text.TextUtils;
import android.view.View;

import com.nordedex.android.search.R;
import com.nordedex.android.share.ShareCallback;
import com.nordedex.android.share.onekeyshare.ShareLauncher;
import com.nordedex.android.utils.TextUtil;

/**
 * Shares the shown article as text (title, authors, journal) through the share menu. Nothing is
 * sent while no article is bound.
 */
final class ShareClickListener implements View.OnClickListener {
	final DetailView owner;

	ShareClickListener(DetailView o) {
		owner = o;
	}

	@Override
	public final void onClick(View v) {
		if (owner.detail == null) {
			return;
		}
		// Each present part has its em tags removed, and every part after the first goes on a new
		// line: title T, no authors and journal J give "T\nJ", while a missing title makes the
		// text start with a line break.
		StringBuilder text = new StringBuilder();
		String title = owner.detail.getTitle();
		if (!TextUtils.isEmpty(title)) {
			text.append(TextUtil.removeEmTags(title));
		}
		String authors = owner.detail.getAuthorsText();
		if (!TextUtils.isEmpty(authors)) {
			text.append("\n").append(TextUtil.removeEmTags(authors));
		}
		String journal = owner.detail.getJournal();
		if (!TextUtils.isEmpty(journal)) {
			text.append("\n").append(TextUtil.removeEmTags(journal));
		}
		ShareLauncher launcher = new ShareLauncher();
		launcher.setAppName(owner.context.getString(R.string.app_name));
		// A null title becomes an empty subject rather than null.
		launcher.setTitle(title == null ? "" : TextUtil.removeEmTags(title));
		launcher.setText(text.toString());
		launcher.setCallback(new ShareCallback());
		launcher.show(owner.context);
	}
}
