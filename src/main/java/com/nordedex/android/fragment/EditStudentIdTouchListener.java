/*
 * Opens the shared modification screen for the student id when the finger lifts. It follows the
 * same pattern as the major field, with its own key and request code.
 */
package com.nordedex.android.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.BaseInfoModifyActivity;

/**
 * On finger lift, opens BaseInfoModifyActivity for the student id with key 7 and request code 7,
 * passing its current text.
 */
final class EditStudentIdTouchListener implements View.OnTouchListener {

    EditStudentIdTouchListener(
            final BaseInfoEditFragment parent) {
        this.owner = parent;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final Intent intent = new Intent(this.owner.getActivity(), BaseInfoModifyActivity.class);
            intent.putExtra("key", 7);
            intent.putExtra("content", this.owner.studentIdText.getText());
            // Started on the fragment, so the result returns to the fragment's onActivityResult,
            // unlike the DoctorFragment name editor, which starts from the activity.
            this.owner.startActivityForResult(intent, 7);
        }
        // Consumes every touch, so no click listener on the view fires.
        return true;
    }

    final BaseInfoEditFragment owner;
}
