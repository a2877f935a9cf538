/*
 * Routes UI feedback through this handler's own message queue. Toast and progress requests are
 * packed into a Message with a Bundle and posted, and handleMessage turns codes 109, 110 and 111
 * into opening a progress dialog, dismissing it, or showing a toast. Two fields are shared state:
 * context, and progressDialog, whose non-null value marks an open dialog and blocks a second one.
 * Error callbacks map SearchException codes or an AuthException to toast strings, and
 * showExitDialog wires the exit and cancel listeners back to this handler.
 */
package com.nordedex.android.search.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.R;

public class BaseHandler extends Handler
{
	/**
	 * Leaves context null, so a subclass must set it before any toast, dialog or error path runs.
	 */
	public BaseHandler () {
	}

	public BaseHandler (Context c) {
		super();
		this.context = c;
	}

	/**
	 * Ignores the exception's contents and always shows the generic auth error. SearchPanel
	 * overrides this to branch on the code.
	 */
	public void onRequestError (AuthException ex) {
		showErrorMessage(this.context);
	}

    public final void showErrorMessage(Context c)
    {
        showToastText(c.getString(R.string.auth_default_error), Toast.LENGTH_SHORT);
    }

    /**
     * Resolves the string on the calling thread, then posts it as a 111 message so the toast
     * itself is made in handleMessage.
     */
    public final void showToastResource(Context context, int resId, int length)
    {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("toast-text", context.getResources().getString(resId));
        data.putInt("toast-duration", length);
        msg.setData(data);
        msg.what = 111;
        sendMessage(msg);
    }

    /**
     * Unlike showProgressDialog, this opens a dialog whatever progressDialog already holds, and
     * stores the new one.
     */
    public final void showProgress(Context c, String message)
    {
        progressDialog = ProgressDialog.show(c, null, message);
    }

    public final void showError(SearchException ex)
    {
        showResponseError(ex, context);
    }

    /**
     * Any code other than 6 or 7 falls to the connect-error toast.
     */
    public void showResponseError(SearchException ex, Context context)
    {
        switch(ex.getCode())
        {
        default:
            showToastText(context.getString(R.string.service_connect_error), Toast.LENGTH_SHORT);
            break;

        case 6:
            showToastText(context.getString(R.string.not_network), Toast.LENGTH_SHORT);
            break;

        case 7:
            showToastText(context.getString(R.string.use_3g_network), Toast.LENGTH_SHORT);
            break;
        }
    }

    /**
     * Posts instead of showing, so other threads can call it; the toast appears when the looper
     * reaches the 111 message.
     */
    public final void showToastText(String text, int length)
    {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("toast-text", text);
        data.putInt("toast-duration", length);
        msg.setData(data);
        msg.what = 111;
        sendMessage(msg);
    }

    /**
     * Does nothing while a dialog is held, so repeated 109 messages open at most one dialog. The
     * IApp session is reset before opening.
     */
    public final void showProgressDialog(String title, String message)
    {
        if(progressDialog == null)
        {
            IApp.resetSession();
            progressDialog = ProgressDialog.show(context, title, message);
        }
    }

    /**
     * Empty title or message keys are left out of the bundle, so handleMessage reads them back as
     * null.
     */
    public final void showProgressMessage(String title, String message)
    {
        Message msg = new Message();
        Bundle data = new Bundle();
        if(!TextUtils.isEmpty(title))
            data.putString("title", title);
        if(!TextUtils.isEmpty(message))
            data.putString("message", message);
        msg.setData(data);
        msg.what = 109;
        sendMessage(msg);
    }

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // Codes not listed pass through, so subclasses add their own cases after calling super.
        switch(msg.what)
        {
        case 109:
            showProgressDialog(msg.getData().getString("title"), msg.getData().getString("message"));
            break;

        case 110:
            dismissProgress();
            break;

        case 111:
            Toast.makeText(context, msg.getData().getString("toast-text"), msg.getData().getInt("toast-duration")).show();
            break;
        }
    }

    public final void dismissProgress()
    {
        // The reference is cleared only when the dialog is showing. A dialog that is held but
        // hidden keeps isLoading true.
        if(progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public final void showExitDialog()
    {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(R.string.exit_dialog_title);
        builder.setMessage(R.string.exit_dialog_message);
        builder.setPositiveButton(R.string.exit_dialog_ok, new ExitClickListener(this));
        builder.setNegativeButton(R.string.exit_dialog_cancel, new CancelClickListener(this));
        builder.show();
    }

    public final void requestDismissProgress()
    {
        // Counterpart of dismissProgress for callers on other threads: the 110 message makes the
        // dismiss happen in handleMessage.
        sendEmptyMessage(110);
    }

    /**
     * Same as showProgressMessage, except the message text comes from a string resource.
     */
    public final void requestMessageDialog(Context context, String title, int resId)
    {
        Message msg = new Message();
        Bundle data = new Bundle();
        if(!TextUtils.isEmpty(title))
            data.putString("title", title);
        String message = context.getResources().getString(resId);
        if(!TextUtils.isEmpty(message))
            data.putString("message", message);
        msg.setData(data);
        msg.what = 109;
        sendMessage(msg);
    }

    public final boolean isLoading()
    {
        return progressDialog != null;
    }

    /**
     * Any state but MEDIA_MOUNTED, including a read-only mount, gives a long toast and false.
     */
    public final boolean checkExternalStorage()
    {
        boolean result = true;
        Context c = context;
        String state = Environment.getExternalStorageState();
        if(!state.equals(Environment.MEDIA_MOUNTED))
        {
            showToastResource(c, R.string.sdcard_error, Toast.LENGTH_LONG);
            result = false;
        }
        return result;
    }

    /**
     * Casts context to Activity, so this fails with a ClassCastException unless the handler was
     * given an Activity.
     */
    public final int getScreenWidth()
    {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

	/**
	 * Null when no dialog is tracked; isLoading and showProgressDialog both decide on this.
	 */
	protected ProgressDialog progressDialog;
    protected Context context;
}
