/*
 * Click handler on the search page that leaves check mode at once, unlike entering, which is
 * posted and guarded by EnterCheckModeRunnable.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class LeaveCheckModeClickListener implements View.OnClickListener {
    final SearchPageController owner;

    LeaveCheckModeClickListener(SearchPageController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The click delegates straight to leaveCheckMode on the controller.
        owner.leaveCheckMode();
    }

}
