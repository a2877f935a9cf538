package com.nordedex.android.fragment;

import android.view.View;

final class NullClickListener implements View.OnClickListener {
    NullClickListener(
            final BaseInfoEditFragment parent) {
        this.owner = parent;
    }

    @Override
    public final void onClick(final View v) {
        // Has no effect; it only holds the fragment reference.
        return;
    }

    final BaseInfoEditFragment owner;

}
