/*
 * Touch listener for the school row: when the finger lifts, it opens BaseInfoModifyActivity with
 * extras key 4 and the current school text.
 */
package com.nordedex.android.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.BaseInfoModifyActivity;

final class BaseInfoModifyTouchListener  implements View.OnTouchListener {
    final BaseInfoEditFragment fragment;

    BaseInfoModifyTouchListener(BaseInfoEditFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Intent intent = new Intent(fragment.getActivity(), BaseInfoModifyActivity.class);
            intent.putExtra("key", 4);
            intent.putExtra("content", fragment.schoolText.getText());
            // Started from the fragment, so the result reaches
            // BaseInfoEditFragment.onActivityResult under request code 4 and updates the school
            // field.
            fragment.startActivityForResult(intent, 4);
        }
        // Returning true for every action, ACTION_DOWN included, keeps the gesture coming here so
        // ACTION_UP arrives, and the view's own click handling is not run.
        return true;
    }
}
