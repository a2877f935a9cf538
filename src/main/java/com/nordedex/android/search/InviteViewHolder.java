/*
 * Per-row cache of the four TextViews an inflated invite row uses, so getView skips repeated
 * findViewById lookups.
 */
package com.nordedex.android.search;

import android.widget.TextView;

final class InviteViewHolder {

  /**
   * {@link InviteListAdapter}
   */
  final InviteListAdapter adapter;

  InviteViewHolder(InviteListAdapter adapter) {
    this.adapter = adapter;
  }

  TextView nameText;
  TextView phoneText;
  TextView descriptionText;
  TextView extraText;
}
