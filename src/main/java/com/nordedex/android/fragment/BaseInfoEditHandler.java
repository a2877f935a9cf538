package com.nordedex.android.fragment;

import android.content.Context;
import android.os.Message;

import com.nordedex.android.search.core.ActivityHandler;

final class BaseInfoEditHandler extends ActivityHandler {
    final BaseInfoEditFragment fragment;

    BaseInfoEditHandler(BaseInfoEditFragment f, Context context) {
        super(context);
        this.fragment = f;
    }

    /**
     * Message 1, which submit sends when there is no profile data, shows the submitted dialog; every
     * other code only reaches the superclass.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                showSubmittedDialog();
                break;
        }
    }
}
