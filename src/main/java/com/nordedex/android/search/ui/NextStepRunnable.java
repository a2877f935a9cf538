package com.nordedex.android.search.ui;

final class NextStepRunnable
        implements Runnable {

    NextStepRunnable(NextButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.callback.showProgressMessage(null, null);
        // The role's detail page is shown only when the basic info validates.
        if (owner.owner.validateBasicInfo()) RegisterPage.postViewUpdate(owner.owner);

        // The button is re-enabled on the UI thread whether or not validation passed.
        owner.owner.rootView.post(new EnableButtonRunnable(this));
        owner.owner.callback.requestDismissProgress();
    }

    final NextButtonClickListener owner;
}
