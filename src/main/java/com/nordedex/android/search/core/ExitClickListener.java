/*
 * Positive button of BaseHandler's exit dialog. It stops services, runs cleanup, ends the
 * FlurryAgent session with the handler's context, then ends the process with status 0.
 */
package com.nordedex.android.search.core;

import android.content.DialogInterface;

import com.flurry.android.FlurryAgent;

final class ExitClickListener implements android.content.DialogInterface.OnClickListener
{
    final BaseHandler handler;

    ExitClickListener(BaseHandler basehandler)
    {
        handler = basehandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        AppLifecycleHelper.stopServices();
        AppLifecycleHelper.cleanup();
        FlurryAgent.onEndSession(handler.context);
        System.exit(0);
    }
}
