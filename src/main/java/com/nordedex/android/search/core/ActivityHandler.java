/*
 * Handler that uses its context to show a confirmation dialog whose only button finishes the
 * hosting activity. Message handling is left entirely to BaseHandler. The Context constructor
 * supplies the context that both the dialog builder and its button listener use.
 */
package com.nordedex.android.search.core;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;

import com.nordedex.android.search.R;

public class ActivityHandler extends BaseHandler {

    public ActivityHandler() {
        super();
    }

    public ActivityHandler(Context context) {
        super(context);
    }

    /**
     * The single positive button ends the activity; the dialog offers no cancel button of its own.
     */
    public final void showSubmittedDialog() {

        // The builder and the finish listener share the same context, so the dialog belongs to the
        // activity that it ends.
        AlertDialog.Builder dlg = new AlertDialog.Builder(context);
        dlg.setTitle(R.string.logout_title);
        dlg.setMessage(R.string.logout_message);
        // The listener casts context to Activity, so this dialog needs an Activity context.
        dlg.setPositiveButton(R.string.logout_btn, new SubmittedFinishClickListener(this));

        dlg.show();
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }

}
