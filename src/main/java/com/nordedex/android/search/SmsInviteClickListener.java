/*
 * Click handler that opens an SMS composer with the body prefilled: the invite prefix string
 * followed by the content given at construction.
 */
package com.nordedex.android.search;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SmsInviteClickListener implements View.OnClickListener {

  /**
   * {@link ISInviteRegisterActivity}
   */
  final ISInviteRegisterActivity activity;

  private final String content;

  SmsInviteClickListener(ISInviteRegisterActivity activity, String content) {
    this.activity = activity;
    this.content = content;
  }

  @Override
  public final void onClick(View v) {
    // A bare smsto: URI leaves the recipient empty for the user to fill in.
    Uri smsToUri = Uri.parse("smsto:");
    Intent callIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
    callIntent.putExtra("sms_body", activity.getString(R.string.searchapp_invite_content_prefix)
        + this.content);
    activity.startActivity(callIntent);
  }
}
