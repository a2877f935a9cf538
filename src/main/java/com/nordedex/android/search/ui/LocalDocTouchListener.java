/*
 * On a finger-down while resultList is hidden, logs a timed Flurry event carrying the getUserId
 * and getMacAddressMd5 values and shows the result list. If IApp.localDocsChanged is set, it also
 * disables resultLayout and reloads the items.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.core.SearchRepository;

import java.util.HashMap;
import java.util.Map;

final class LocalDocTouchListener implements View.OnTouchListener {
    final SearchPageController owner;

    LocalDocTouchListener(SearchPageController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // While resultList is already visible, touches are consumed without logging or reloading,
        // so repeated presses log only once per switch.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && owner.resultList.getVisibility() != View.VISIBLE) {
            Context context = owner.context;
            Map<String, String> params = new HashMap<>();
            params.put("username", SearchRepository.getUserId(context));
            params.put("DID", SearchRepository.getMacAddressMd5(context));
            FlurryAgent.logEvent("LocalDocButtonPressed", params, true);

            owner.showResultList();
            // localDocsChanged is cleared first so the reload happens once. The layout stays disabled
            // until re-enabled, as UpdateListRunnable does.
            if (IApp.localDocsChanged) {
                IApp.localDocsChanged = false;
                owner.resultLayout.setEnabled(false);
                owner.reloadItems();
            }
        }
        // Consumes every action, so click listeners on this view never receive these touches.
        return true;
    }
}
