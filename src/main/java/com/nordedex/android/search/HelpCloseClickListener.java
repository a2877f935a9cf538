/*
 * Click handler that closes the given HelpActivity by calling finish when its view is clicked.
 */
package com.nordedex.android.search;

import android.view.View;

final class HelpCloseClickListener implements View.OnClickListener {

  /**
   * {@link HelpActivity}
   */
  final HelpActivity activity;

  HelpCloseClickListener(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}
