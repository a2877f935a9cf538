/*
 * Focus handler for the mobile field that controls sendCodeButton. Gaining focus always enables
 * the button. Losing focus disables it only when the field is empty; otherwise the button is left
 * as it was.
 */
package com.nordedex.android.search;

import android.text.TextUtils;
import android.view.View;

/**
 * 手机号输入框焦点监听器
 * </p>
 *
 */
final class UserMobileActiveFocusChangeListener implements View.OnFocusChangeListener {

    final UserMobileActiveActivity activity;

    UserMobileActiveFocusChangeListener(UserMobileActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // 获得焦点，按钮可用
            activity.sendCodeButton.setEnabled(true);
        }
        else {
            // 失去焦点，如果输入框为空白，按钮不可用
            String mobile = activity.mobileEdit.getText().toString();
            // Whitespace counts as text here, so a blank-looking field keeps the button enabled.
            if (TextUtils.isEmpty(mobile)) {
                activity.sendCodeButton.setEnabled(false);
            }
        }
    }
}
