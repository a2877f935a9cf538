/*
 * When a touch on the owning BaseInfoEditFragment's name row is released, opens
 * BaseInfoModifyActivity to edit the name, passing key 1 and the current name text.
 */
package com.nordedex.android.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.BaseInfoModifyActivity;

final class EditNameTouchListener implements View.OnTouchListener {

    EditNameTouchListener(
            final BaseInfoEditFragment parent) {
        this.owner = parent;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final Intent intent = new Intent(this.owner.getActivity(), BaseInfoModifyActivity.class);
            intent.putExtra("key", 1);
            intent.putExtra("content", this.owner.nameText.getText());
            // The activity is started through the host activity, not the fragment, so the result
            // for request code 1 is delivered to the activity's onActivityResult.
            this.owner.getActivity().startActivityForResult(intent, 1);
        }
        // Returning true consumes every touch, so a click listener on the same view is never
        // reached.
        return true;
    }

    final BaseInfoEditFragment owner;

}
