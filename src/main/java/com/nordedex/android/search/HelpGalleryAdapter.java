/*
 * Items are the four drawable ids in PAGES, so count, item and view all index the same array.
 * getItem boxes the id, and getItemId is just the position.
 */
package com.nordedex.android.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Feeds the help screen's Gallery one help page image per item, each as large as the screen.
 */
final class HelpGalleryAdapter extends BaseAdapter {

	private static final int[] PAGES = { R.drawable.help_page1, R.drawable.help_page2,
			R.drawable.help_page3, R.drawable.help_page4 };

	private final Context context;
	private final int width;
	private final int height;

	HelpGalleryAdapter(Context context, int width, int height) {
		this.context = context;
		this.width = width;
		this.height = height;
	}

	@Override
	public int getCount() {
		return PAGES.length;
	}

	@Override
	public Object getItem(int position) {
		// A position outside 0 to 3 throws ArrayIndexOutOfBoundsException, here and in getView.
		return Integer.valueOf(PAGES[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is an ImageView; anything else is dropped and a
		// fresh one is built.
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		image.setImageResource(PAGES[position]);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The width and height given at construction size every page. FIT_CENTER keeps the image's
		// aspect ratio inside that box.
		image.setLayoutParams(new Gallery.LayoutParams(width, height));
		return image;
	}
}
