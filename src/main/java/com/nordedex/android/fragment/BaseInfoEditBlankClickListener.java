/*
 * Click listener set on the degree row of BaseInfoEditFragment; its onClick does nothing, and the
 * row's touch listener is set separately.
 */
package com.nordedex.android.fragment;

import android.view.View;

final class BaseInfoEditBlankClickListener implements View.OnClickListener {
    final BaseInfoEditFragment fragment;

    BaseInfoEditBlankClickListener(BaseInfoEditFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
    }
}
