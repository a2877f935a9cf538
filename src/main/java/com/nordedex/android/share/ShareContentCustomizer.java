/*
 * Lets a caller override the shared text. ShareLauncher calls onShare last, after it has filled
 * the intent, so a text set here replaces the body together with its appended link.
 */
package com.nordedex.android.share;

import android.content.Intent;

/**
 * Changes the content just before it leaves the share menu for other apps. Posts made through
 * other apps are read by many people (timelines, groups), so the caller may give a text of its own
 * for them here; without one the menu's text is kept.
 */
public class ShareContentCustomizer {
	/**
	 * Stays null until setText is called; only null leaves the intent's text untouched.
	 */
	private String text;

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Called with the ACTION_SEND intent before the system chooser opens.
	 */
	public void onShare(Intent intent) {
		if (text != null) {
			intent.putExtra(Intent.EXTRA_TEXT, text);
		}
	}
}
