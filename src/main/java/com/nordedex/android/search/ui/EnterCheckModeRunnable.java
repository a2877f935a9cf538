/*
 * Posted task that enters the search results' check mode through the controller, reached as
 * owner.owner.
 */
package com.nordedex.android.search.ui;

final class EnterCheckModeRunnable implements Runnable {
    final EnterCheckModeClickListener owner;

    EnterCheckModeRunnable(EnterCheckModeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Skipped when there is no adapter, when the list is empty, or when check mode is on.
        if ((owner.owner.resultAdapter != null) && (owner.owner.resultAdapter.getCount() != 0)
                && (!owner.owner.checkMode)) {
            // The checkMode test keeps a second click from entering check mode again.
            owner.owner.enterCheckMode();
        }
    }
}
