/*
 * Forwards any click, whatever view it came from, to BaseInfoVerifiSelectFragment.selectSecondTab.
 */
package com.nordedex.android.fragment;

import android.view.View;

/**
 * Click listener that makes BaseInfoVerifiSelectFragment select its second tab.
 */
final class VerifiSecondTabClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and used on every click.
     */
    final BaseInfoVerifiSelectFragment fragment;

    VerifiSecondTabClickListener(BaseInfoVerifiSelectFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.selectSecondTab();
    }
}
