/*
 * Touch handler on DoctorFragment's name field that opens BaseInfoModifyActivity with key 1 and
 * the current name as "content" when the finger lifts.
 */
package com.nordedex.android.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.BaseInfoModifyActivity;

final class ParentEditNameTouchListener implements View.OnTouchListener {
    final DoctorFragment parent;
    ParentEditNameTouchListener(DoctorFragment fragment) {
        parent = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // getActivity must be non-null here, so the fragment has to be attached when the touch
            // arrives.
            Intent intent = new Intent(parent.getActivity(), BaseInfoModifyActivity.class);
            intent.putExtra("key", 1);
            intent.putExtra("content", parent.nameText.getText());
            // Started from the activity rather than the fragment, so the result reaches the
            // activity's onActivityResult with request code 1.
            parent.getActivity().startActivityForResult(intent, 1);
        }
        // Consumes every event, so no click listener on the name field runs.
        return true;
    }
}
