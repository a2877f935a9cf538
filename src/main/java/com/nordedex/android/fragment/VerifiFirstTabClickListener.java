/*
 * Forwards any click, whatever view it came from, to BaseInfoVerifiSelectFragment.selectFirstTab.
 */
package com.nordedex.android.fragment;

import android.view.View;

/**
 * Click listener that makes BaseInfoVerifiSelectFragment select its first tab.
 */
final class VerifiFirstTabClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and used on every click.
     */
    final BaseInfoVerifiSelectFragment fragment;

    VerifiFirstTabClickListener(BaseInfoVerifiSelectFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.selectFirstTab();
    }
}
