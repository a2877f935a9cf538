/*
 * Background job for the SMS branch of password recovery. It shows a progress message and checks
 * the mobile number with SearchRepository. Only when that answer is exactly "false" does it send
 * the number as JSON to findPasswordViaMobile. The activity handler receives 1 for a "true" reply
 * in any letter case, 2 for other or empty replies and for a SearchException or JSONException, and
 * 3 when the check returned anything other than "false". Each handled path dismisses the progress
 * message.
 */
package com.nordedex.android.search;

import android.text.TextUtils;

import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.data.ApiClient;

import org.json.JSONException;
import org.json.JSONStringer;

final class MobileSendTask implements Runnable {

  /**
   * {@link ForgetPWDActivity}
   */
  final ForgetPWDActivity owner;

  private final String mobile;

  MobileSendTask(ForgetPWDActivity owner, String mobile) {
    this.owner = owner;
    this.mobile = mobile;
  }

  @Override
  public final void run() {
    try {
      owner.handler.showProgressMessage(null,
          owner.getString(R.string.searchapp_loading_tip));
      String isActive = SearchRepository.checkMobileAvailable(owner, mobile);
      if ("false".equals(isActive)) {
        ApiClient client = new ApiClient();
        ApiClient.checkNetwork(owner);
        JSONStringer params = new JSONStringer();
        params.object();
        params.key("mobile").value(mobile);
        params.endObject();
        String result = client.findPasswordViaMobile(params.toString());
        result = TextUtils.isEmpty(result) ? null : result;
        if ("true".equalsIgnoreCase(result)) {
          owner.handler.sendEmptyMessage(1);
        } else {
          owner.handler.sendEmptyMessage(2);
        }
      } else {
        owner.handler.sendEmptyMessage(3);
      }
      owner.handler.requestDismissProgress();
      owner.nextButton.post(new MobileEnableRunnable(this));
    } catch (SearchException e) {
      e.printStackTrace();
      owner.handler.requestDismissProgress();
      owner.handler.sendEmptyMessage(2);
    } catch (JSONException e) {
      e.printStackTrace();
      owner.handler.requestDismissProgress();
      owner.handler.sendEmptyMessage(2);
    }
    // Reached whether the try completes or a caught exception ends it, so nextButton is enabled
    // again in both cases; on success this is a second post.
    owner.nextButton.post(new MobileEnableFinallyRunnable(this));
  }
}
