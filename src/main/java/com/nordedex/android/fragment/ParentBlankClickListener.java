/*
 * Holds a DoctorFragment reference; its onClick does nothing when the view is clicked.
 */
package com.nordedex.android.fragment;

import android.view.View;

final class ParentBlankClickListener implements View.OnClickListener {
    final DoctorFragment parent;

    ParentBlankClickListener(DoctorFragment fragment) {
        parent = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
