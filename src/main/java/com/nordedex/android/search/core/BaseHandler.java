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

/**
 * The no-looper Handler constructor binds to the creating thread's looper. Toasts and progress
 * dialogs sent as 109, 110 and 111 therefore run on that thread.
 */
public class BaseHandler extends Handler
{
	/**
	 * Leaves context null, so any method that uses context will throw.
	 */
	public BaseHandler () {
	}

	public BaseHandler (Context c) {
		super();
		this.context = c;
	}

	public void onRequestError (AuthException ex) {
		showErrorMessage(this.context);
	}

    public final void showErrorMessage(Context c)
    {
        // A duration of 0 is Toast.LENGTH_SHORT.
        showToastText(c.getString(2131231083), 0);
    }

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

    public final void showProgress(Context c, String message)
    {
        progressDialog = ProgressDialog.show(c, null, message);
    }

    public final void showError(SearchException ex)
    {
        showResponseError(ex, context);
    }

    /**
     * Fallback text for codes 6 and 7 and a generic message otherwise. Subclasses override it with
     * their own mapping.
     */
    public void showResponseError(SearchException ex, Context context)
    {
        switch(ex.getCode())
        {
        default:
            showToastText(context.getString(2131231082), 0);
            break;

        case 6:
            showToastText(context.getString(2131231080), 0);
            break;

        case 7:
            showToastText(context.getString(2131231081), 0);
            break;
        }
    }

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
     * Does nothing while a dialog reference is held, so a second 109 does not replace the shown
     * message.
     */
    public final void showProgressDialog(String title, String message)
    {
        if(progressDialog == null)
        {
            String r = (new StringBuilder("context, title, message-")).append(context).toString();
            IApp.resetSession();
            progressDialog = ProgressDialog.show(context, title, message);
        }
    }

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

    /**
     * The reference is cleared only here, and only while the dialog is showing.
     */
    public final void dismissProgress()
    {
        if(progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public final void showExitDialog()
    {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(2131231144);
        builder.setMessage(2131231145);
        builder.setPositiveButton(2131231146, new ExitClickListener(this));
        builder.setNegativeButton(2131231147, new CancelClickListener(this));
        builder.show();
    }

    public final void requestDismissProgress()
    {
        sendEmptyMessage(110);
    }

    /**
     * The message text is resolved now, on the caller's thread. An empty title or message is left
     * out of the bundle.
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

    public final boolean checkExternalStorage()
    {
        boolean result = true;
        Context c = context;
        String state = Environment.getExternalStorageState();
        // "mounted" is Environment.MEDIA_MOUNTED. A duration of 1 is Toast.LENGTH_LONG.
        if(!state.equals("mounted"))
        {
            showToastResource(c, 2131231155, 1);
            result = false;
        }
        return result;
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public final int getScreenWidth()
    {
        int i = 0;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        i = dm.widthPixels;
        return i;
    }

	protected ProgressDialog progressDialog;
    protected Context context;
}
