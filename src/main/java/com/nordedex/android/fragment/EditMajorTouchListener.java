/*
 * Touch handler on BaseInfoEditFragment's major field that launches BaseInfoModifyActivity to edit
 * it. The field's current text travels as the "content" extra, and key 5 tells that screen which
 * field it edits. Because startActivityForResult is called on the fragment, the result comes back
 * to the fragment.
 */
package com.nordedex.android.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.BaseInfoModifyActivity;

/**
 * On finger lift, opens BaseInfoModifyActivity to edit the major, passing its current text.
 */
final class EditMajorTouchListener implements View.OnTouchListener {

    EditMajorTouchListener(
            final BaseInfoEditFragment parent) {
        this.owner = parent;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final Intent intent = new Intent(this.owner.getActivity(), BaseInfoModifyActivity.class);
            intent.putExtra("key", 5);
            intent.putExtra("content", this.owner.majorText.getText());
            // Key 5 and request code 5 pair this edit screen with the fragment's result handling.
            this.owner.startActivityForResult(intent, 5);
        }
        // Returning true consumes every touch, so the view's click listener never fires.
        return true;
    }

    /**
     * Provides the activity for the Intent and starts the edit screen.
     */
    final BaseInfoEditFragment owner;
}
