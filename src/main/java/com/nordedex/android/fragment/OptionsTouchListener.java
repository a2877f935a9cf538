/*
 * When a touch on DoctorFragment's title row is released, opens a StringListDialog of roles from
 * resources and lets TitleDismissListener apply the pick.
 */
package com.nordedex.android.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.imdview.StringListDialog;
import com.nordedex.android.search.R;

/**
 * @see DoctorFragment#titleLayout
 */
final class OptionsTouchListener implements View.OnTouchListener {

    OptionsTouchListener(
            final DoctorFragment parent) {
        this.owner = parent;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Shown names and their ids come from two parallel string arrays, so both resources
            // must keep the same length and order.
            final String[] options = owner.getActivity().getResources().getStringArray(R.array.doctor_role);
            final String[] optionIds = owner.getActivity().getResources().getStringArray(R.array.doctor_role_id);
            final StringListDialog dialog = new StringListDialog(owner.getActivity(), optionIds, options);
            dialog.show();
            dialog.setOnDismissListener(new TitleDismissListener(owner, dialog));
        }
        return true;
    }

    final DoctorFragment owner;
}
