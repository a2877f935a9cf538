/*
 * Manages a dropdown below an anchor view for choosing cn or en. getPopupWindow builds the
 * PopupWindow on its first call, sized to the anchor's measured width, and its two rows set
 * language and languageChosen through the listener classes and then dismiss it. show, dismiss and
 * isShowing do nothing or return false until getPopupWindow has run, while updateWidth has no such
 * check.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nordedex.android.search.R;

public final class LanguagePopup {
    /**
     * Null until one of the two rows is tapped.
     */
    public String language;
    public boolean languageChosen = false;
    private PopupWindow popupWindow = null;
    private Context context;
    private View anchor;

    public LanguagePopup(Context context, View view) {
        this.context = context;
        this.anchor = view;
    }

    public final PopupWindow getPopupWindow() {
        if (this.popupWindow == null) {
            View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.language_select_popup, null);
            // -2 is WRAP_CONTENT for the height; the width is the anchor's current measurement,
            // which is 0 if the anchor has not been measured yet.
            this.popupWindow = new PopupWindow(inflate, this.anchor.getMeasuredWidth(), -2);
            this.popupWindow.setFocusable(true);
            this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            this.popupWindow.setOutsideTouchable(true);
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.language_cn);
            LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.language_en);
            linearLayout.setOnClickListener(new LanguageCnListener(this));
            linearLayout2.setOnClickListener(new LanguageEnListener(this));
        }
        return this.popupWindow;
    }

    public final void updateWidth() {
        this.popupWindow.setWidth(this.anchor.getMeasuredWidth());
    }

    public final void show() {
        if (this.popupWindow != null) {
            // Opens 4 pixels below the anchor, aligned with its left edge.
            this.popupWindow.showAsDropDown(this.anchor, 0, 4);
        }
    }

    public final void dismiss() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    public final boolean isShowing() {
        return this.popupWindow != null ? this.popupWindow.isShowing() : false;
    }
}
