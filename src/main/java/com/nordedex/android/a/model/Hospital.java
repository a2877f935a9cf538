/*
 * Carries a hospital id and data type, parsed from JSON with the keys hospitalId and
 * hospitalDataType and written back either by hand in toJsonString or through JSONStringer in
 * toJson. Both writers skip empty fields, so an object for which isEmpty is true serializes to {}.
 * A missing key calls IApp.clearCache and leaves that field null; text that is not JSON calls
 * IApp.resetSession instead.
 */
package com.nordedex.android.a.model;

import android.text.TextUtils;

import com.nordedex.android.search.IApp;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class Hospital {
	private String dataType;
	private String id;

	public Hospital() {
	}

	public Hospital(final String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			try {
				this.dataType = jsonObject.getString("hospitalDataType");
			} catch (JSONException e) {
				String message = "JSONException--" + e.getMessage();
				IApp.clearCache();
			}
			try {
				this.id = jsonObject.getString("hospitalId");
			} catch (JSONException e) {
				String message = "JSONException--" + e.getMessage();
				IApp.clearCache();
			}
		} catch (JSONException e) {
			String message = "JSONException--" + e.getMessage();
			IApp.resetSession();
		}

	}

	public final void setId(String id) {
		this.id = id;
	}

	/**
	 * True only when both fields are null or empty; License relies on this to decide whether to
	 * nest the hospital at all.
	 */
	public final boolean isEmpty() {
		return TextUtils.isEmpty(this.id) && TextUtils.isEmpty(this.dataType);
	}

	/**
	 * Example: id 7 and dataType A give {"hospitalId":"7","hospitalDataType":"A"}; id 7 alone
	 * gives {"hospitalId":"7"}.
	 */
	public final String toJsonString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		if (!TextUtils.isEmpty(this.id)) {
			sb.append("\"hospitalId\":\"").append(this.id).append("\"");
			sb.append(",");
		}
		if (!TextUtils.isEmpty(this.dataType)) {
			sb.append("\"hospitalDataType\":\"").append(this.dataType)
					.append("\"");
		} else if (sb.charAt(sb.length() - 1) == ',') {
			// without a dataType the id's comma would end the object
			sb.deleteCharAt(sb.length() - 1);
		}
		sb.append("}");
		return sb.toString();
	}

	public final void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/**
	 * JSONStringer quotes and escapes each value; a field is added only when non-empty, and every
	 * JSONException calls IApp.releaseResources.
	 */
	public final String toJson() {
		JSONStringer jsonStringer = new JSONStringer();
		try {
			jsonStringer.object();
			if (!TextUtils.isEmpty(this.id)) {
				try {
					jsonStringer.key("hospitalId");
					jsonStringer.value(this.id);
				} catch (JSONException e) {
					IApp.releaseResources();
				}
			}
			if (!TextUtils.isEmpty(this.dataType)) {
				try {
					jsonStringer.key("hospitalDataType");
					jsonStringer.value(this.dataType);
				} catch (JSONException e) {
					IApp.releaseResources();
				}
			}
			jsonStringer.endObject();
		} catch (JSONException e) {
			IApp.releaseResources();
		}
		return jsonStringer.toString();
	}
}
