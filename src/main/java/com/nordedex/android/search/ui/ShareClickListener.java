package com.nordedex.android.search.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.nordedex.android.search.R;
import com.nordedex.android.utils.TextUtil;

/**
 * Shares the shown article as plain text (title, authors, journal) through the apps that accept
 * it. Nothing is sent while no article is bound.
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
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title == null ? "" : TextUtil.removeEmTags(title));
		intent.putExtra(Intent.EXTRA_TEXT, text.toString());
		owner.context.startActivity(Intent.createChooser(intent, owner.context.getString(R.string.share_title)));
	}
}
