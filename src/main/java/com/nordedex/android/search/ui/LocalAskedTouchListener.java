/*
 * On a finger-down while askforList is hidden, logs a timed Flurry event carrying the getUserId
 * and getMacAddressMd5 values, moves the indicator to searchLayout and shows the search list. Only
 * while firstShow is set does it also refresh the ask-for data, then clears that flag so later
 * presses skip the refresh.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.nordedex.android.search.core.SearchRepository;

import java.util.HashMap;
import java.util.Map;

final class LocalAskedTouchListener implements View.OnTouchListener {
    final SearchPageController owner;

    LocalAskedTouchListener(SearchPageController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && owner.askforList.getVisibility() != View.VISIBLE) {
            Context context = owner.context;
            Map<String, String> params = new HashMap<>();
            params.put("username", SearchRepository.getUserId(context));
            params.put("DID", SearchRepository.getMacAddressMd5(context));
            FlurryAgent.logEvent("LocalAskedButtonPressed", params, true);
            owner.moveIndicatorTo(owner.searchLayout);
            owner.showSearchList();

            if (owner.firstShow) {
                owner.refreshAskfor();
                owner.clearFirstShow();
            }
        }
        // Returning true for every action consumes the whole touch stream, so no click listener on
        // this view fires.
        return true;
    }
}
