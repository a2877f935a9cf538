package com.nordedex.android.search;

import android.text.TextUtils;
import android.util.Log;

import com.nordedex.android.a.model.DocCardDto;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.data.ApiClient;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Posts {"code": code} for verification. An empty reply leaves docCard null and shows the error
 * toast; a parsed DocCardDto sends message 1 when successful, message 3 otherwise.
 */
final class BaseInfoModifyDocCardTask implements Runnable {

	@Override
	public final void run() {
		try {
			boolean isSuccess;
			JSONStringer jsonStringer = new JSONStringer();
			jsonStringer.object();
			jsonStringer.key("code");
			jsonStringer.value(this.code);
			jsonStringer.endObject();
			ApiClient client = new ApiClient();
			ApiClient.check(this.activity);
			String response = client.getVcard(jsonStringer.toString());
			if (TextUtils.isEmpty(response)) {
				isSuccess = false;
			} else {
				isSuccess = true;
			}
			this.activity.docCard = isSuccess ? new DocCardDto(response) : null;
			if (this.activity.docCard != null && this.activity.docCard.isSuccess()) {
				// Validity is stored before message 1 is sent, so the handler already finds it
				// set.
				this.activity.expireDate = this.activity.docCard.getValidity();
				this.activity.handler.sendEmptyMessage(1);
			} else if (this.activity.docCard == null) {
				this.activity.handler.showErrorMessage(this.activity);
			} else {
				this.activity.handler.sendEmptyMessage(3);
			}
			// Logs the DTO, or "null" when the reply was empty.
			Log.i("docCardDto", new StringBuilder(String.valueOf(this.activity.docCard)).toString());
		} catch (SearchException searcherror) {
			searcherror.printStackTrace();
			this.activity.handler.showError(searcherror);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
		// Queued behind the message that shows the progress dialog, and sent after a failure too.
		this.activity.handler.requestDismissProgress();
	}

	final BaseInfoModifyActivity activity;
	private final String code;

	BaseInfoModifyDocCardTask(BaseInfoModifyActivity baseinfomodifyactivity, String s) {
		super();
		this.activity = baseinfomodifyactivity;
		this.code = s;
	}
}
