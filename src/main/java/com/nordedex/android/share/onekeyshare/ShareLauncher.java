/*
 * Collects the share content through setters, then show builds a list dialog of custom entries
 * plus one system entry. Picking a custom entry runs its listener. Picking the system entry builds
 * an ACTION_SEND text intent, lets the customizer edit it and starts the system chooser. The
 * callback hears that the chooser started, that no activity could handle it, or that the dialog
 * was cancelled. show must run before any item click or cancel, since it sets the context and
 * dialog those handlers use.
 */
package com.nordedex.android.share.onekeyshare;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nordedex.android.search.R;
import com.nordedex.android.share.ShareCallback;
import com.nordedex.android.share.ShareContentCustomizer;

import java.io.File;
import java.util.ArrayList;

/**
 * The share menu. The share framework here serves no platform of its own, so the menu lists the
 * custom logos the caller added (each runs its own click listener) and one last entry that hands
 * the title, text and link to the apps on the phone through the system chooser (ACTION_SEND).
 * The result of that entry, or the menu being cancelled, goes to the callback.
 */
public class ShareLauncher implements AdapterView.OnItemClickListener, DialogInterface.OnCancelListener {
	private String appName;
	private String address;
	private String title;
	private String titleUrl;
	private String text;
	private String imagePath;
	private String url;
	private String siteUrl;
	private ShareCallback callback;
	private ShareContentCustomizer customizer;
	/**
	 * logos, labels and logoListeners are filled together by setCustomLogo, so index i in each
	 * list describes the same entry; a null logo gives a row with no icon.
	 */
	private final ArrayList<Bitmap> logos = new ArrayList<Bitmap>();
	private final ArrayList<String> labels = new ArrayList<String>();
	private final ArrayList<View.OnClickListener> logoListeners = new ArrayList<View.OnClickListener>();

	/**
	 * Set by show and read by the click and cancel handlers.
	 */
	private Context context;
	private AlertDialog dialog;

	/** The menu's title. */
	public void setAppName(String appName) {
		this.appName = appName;
	}

	/** Recipient address, passed on as the e-mail address when not empty. */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** The link behind the title; other apps get one link only, this one when setUrl gave none. */
	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** A local image shown as the menu's icon. */
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** The site's link; other apps get it when neither setUrl nor setTitleUrl gave one. */
	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	/** No entry here signs in to a platform, so there is no single sign-on to turn off. */
	public void disableSso() {
	}

	public void setCallback(ShareCallback callback) {
		this.callback = callback;
	}

	public void setContentCustomizer(ShareContentCustomizer customizer) {
		this.customizer = customizer;
	}

	/** Adds a menu entry, before the system one, that runs listener when picked. */
	public void setCustomLogo(Bitmap logo, String label, View.OnClickListener listener) {
		logos.add(logo);
		labels.add(label);
		logoListeners.add(listener);
	}

	public void show(Context context) {
		this.context = context;
		// Custom labels come first and the system entry last; with two custom logos, the system
		// entry sits at position 2.
		ArrayList<String> items = new ArrayList<String>(labels);
		items.add(context.getString(R.string.share_other_apps));
		ListView list = new ListView(context);
		list.setAdapter(new LogoAdapter(context, items));
		list.setOnItemClickListener(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(appName);
		// The icon is set only when the path names a file that exists.
		if (imagePath != null && new File(imagePath).exists()) {
			builder.setIcon(Drawable.createFromPath(imagePath));
		}
		builder.setView(list);
		builder.setOnCancelListener(this);
		dialog = builder.create();
		dialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		// Positions below the number of custom listeners run that entry's listener; the menu is
		// already dismissed by then, and no callback is made for custom entries.
		if (position < logoListeners.size()) {
			logoListeners.get(position).onClick(view);
			return;
		}
		String target = context.getString(R.string.share_other_apps);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		String body = text == null ? "" : text;
		// The link is url if set, else titleUrl, else siteUrl. It is appended to the text directly
		// unless the text already contains it: text abc and link L give abcL, with no space
		// between.
		String link = url != null ? url : titleUrl != null ? titleUrl : siteUrl;
		if (link != null && !body.contains(link)) {
			body = body + link;
		}
		intent.putExtra(Intent.EXTRA_TEXT, body);
		if (!TextUtils.isEmpty(address)) {
			intent.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
		}
		// The customizer runs last, so it may replace EXTRA_TEXT, including the appended link.
		if (customizer != null) {
			customizer.onShare(intent);
		}
		try {
			context.startActivity(Intent.createChooser(intent, target));
			// onComplete is called as soon as startActivity returns; ActivityNotFoundException
			// goes to onError instead.
			if (callback != null) {
				callback.onComplete(context, target);
			}
		} catch (ActivityNotFoundException e) {
			if (callback != null) {
				callback.onError(context, target, e);
			}
		}
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		if (callback != null) {
			callback.onCancel(context);
		}
	}

	/**
	 * One row a target: its label, with the custom logo on the left when it has one.
	 */
	private final class LogoAdapter extends ArrayAdapter<String> {

		LogoAdapter(Context context, ArrayList<String> items) {
			super(context, android.R.layout.select_dialog_item, items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView row = (TextView) super.getView(position, convertView, parent);
			Drawable icon = null;
			if (position < logos.size() && logos.get(position) != null) {
				icon = new BitmapDrawable(getContext().getResources(), logos.get(position));
				// The icon is square at twice the text size, with half the text size as padding: a
				// text size of 16 px gives a 32 px icon and 8 px of padding.
				int size = (int) (row.getTextSize() * 2);
				icon.setBounds(0, 0, size, size);
			}
			// The drawable is set even when it is null, which clears an icon left on a reused row.
			row.setCompoundDrawables(icon, null, null, null);
			row.setCompoundDrawablePadding(icon == null ? 0 : (int) row.getTextSize() / 2);
			return row;
		}
	}
}
