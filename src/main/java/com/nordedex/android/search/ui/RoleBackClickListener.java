/*
 * Click handler for the role page's back control; it defers RegisterPage.submitRegister to the
 * root view's message queue through RoleBackRunnable.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class RoleBackClickListener
        implements View.OnClickListener {

    RoleBackClickListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // submitRegister is posted to the root view instead of being called inside the click.
        owner.rootView.post(new RoleBackRunnable(this));
    }

    final RegisterPage owner;
}
