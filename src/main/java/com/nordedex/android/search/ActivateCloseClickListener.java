/*
 * Click handler that closes the ActivateActivity it was built with by calling finish whenever its
 * view is clicked.
 */
package com.nordedex.android.search;

import android.view.View;

final class ActivateCloseClickListener implements View.OnClickListener {

  final ActivateActivity activity;

  ActivateCloseClickListener(ActivateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}
