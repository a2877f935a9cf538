/*
 * Keeps the activity's submit button in step with the mobile field's focus. Gaining focus always
 * enables it, and losing focus disables it only when the field holds no text. The listener reads
 * the activity's fields directly, so they must be set before any focus change arrives.
 */
package com.nordedex.android.search;

import android.text.TextUtils;
import android.view.View;

/**
 * 手机号输入框焦点监听器
 * </p>
 *
 */
final class VerificationMobileFocusListener implements View.OnFocusChangeListener {

    final VerificationActivity activity;

    VerificationMobileFocusListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focusing an empty field still enables the button, and it stays enabled until focus
        // leaves again.
        if (hasFocus) {
            // 获得焦点，按钮可用
            activity.submitButton.setEnabled(true);
        }
        else {
            // 失去焦点，如果输入框为空白，按钮不可用
            String text = activity.mobileEditText.getText().toString();
            // Only an empty field disables the button. Whitespace-only text counts as non-empty
            // and leaves it enabled.
            if (TextUtils.isEmpty(text)) {
                activity.submitButton.setEnabled(false);
            }
        }
    }
}
