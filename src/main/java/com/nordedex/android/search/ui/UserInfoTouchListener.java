/*
 * On touch-down over the username in the logged-in account section, starts UserInfoCenterActivity
 * with the panel's context.
 */
package com.nordedex.android.search.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.UserInfoCenterActivity;

final class UserInfoTouchListener implements View.OnTouchListener {

    final AccountPanel owner;

    UserInfoTouchListener(AccountPanel accountPanel) {
        this.owner = accountPanel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.owner.context.startActivity(new Intent(this.owner.context, UserInfoCenterActivity.class));
        }
        // Every event is consumed, so only touch-down acts and the username's empty click listener
        // never runs.
        return true;
    }
}
