/*
 * Models a license with id, title, department and a nested Hospital. The constructor reads each
 * key on its own, handing the hospital value as text to Hospital's constructor; a missing key
 * calls IApp.clearCache and leaves that field null, while unparseable input calls
 * IApp.resetSession. Two writers mirror Hospital's: toJsonString builds text by hand and embeds
 * Hospital.toJsonString, and toJson uses JSONStringer and embeds Hospital.toJson parsed back into
 * a JSONObject. Both omit empty fields and an empty hospital.
 */
package com.nordedex.android.a.model;

import android.text.TextUtils;

import com.nordedex.android.search.IApp;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class License {
    private String licenseId;
    private String title;
    private Hospital hospital;
    private String department;

    public License() {
    }

    public License(final String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            try {
                this.licenseId = jsonObject.getString("licenseId");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.title = jsonObject.getString("title");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                // The hospital value is taken as text and parsed again by Hospital, so its own
                // missing keys are handled there, not here.
                String hospitalStr = jsonObject.getString("hospital");
                this.hospital = new Hospital(hospitalStr);
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.department = jsonObject.getString("department");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
        } catch (JSONException e) {
            String message = "JSONException--" + e.getMessage();
            IApp.resetSession();
        }

    }

    public final void setHospital(Hospital hospital) {
        this.hospital = hospital;
    }

    public final void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    /**
     * True only when all four parts are empty; a null hospital counts as empty, so a License with
     * nothing set is empty.
     */
    public final boolean isEmpty() {
        return TextUtils.isEmpty(this.licenseId) && TextUtils.isEmpty(this.title) && (this.hospital == null || this.hospital.isEmpty()) && TextUtils.isEmpty(this.department);
    }

    /**
     * Fields go in the order licenseId, title, department, hospital, each of the first three
     * followed by a comma; the hospital closes the list, and when it is left out the trailing
     * comma is removed. Example: licenseId L1 and title T only give
     * {"licenseId":"L1","title":"T"}.
     */
    public final String toJsonString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        if (!TextUtils.isEmpty(this.licenseId)) {
            sb.append("\"licenseId\":\"").append(this.licenseId).append("\"");
            sb.append(",");
        }
        if (!TextUtils.isEmpty(this.title)) {
            sb.append("\"title\":\"").append(this.title).append("\"");
            sb.append(",");
        }
        if (!TextUtils.isEmpty(this.department)) {
            sb.append("\"department\":\"").append(this.department).append("\"");
            sb.append(",");
        }
        // Checking isEmpty as well as null keeps a Hospital with no fields from printing as
        // "hospital":{}.
        if (this.hospital != null && !this.hospital.isEmpty()) {
            sb.append("\"hospital\":").append(this.hospital.toJsonString());
        } else if (sb.charAt(sb.length() - 1) == ',') {
            // without a hospital the comma of the field before it would end the object
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("}");
        return sb.toString();
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getLicenseId() {
        return licenseId;
    }

    public final void setDepartment(String department) {
        this.department = department;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDepartment() {
        return department;
    }

    /**
     * Key order here is licenseId, title, hospital, department, unlike toJsonString; a failing key
     * or value calls IApp.releaseResources and the remaining fields are still tried.
     */
    public final String toJson() {
        JSONStringer jsonStringer = new JSONStringer();
        try {
            jsonStringer.object();
            if (!TextUtils.isEmpty(licenseId)) {
                try {
                    jsonStringer.key("licenseId");
                    jsonStringer.value(this.licenseId);
                } catch (JSONException e) {
                    IApp.releaseResources();
                }
            }
            if (!TextUtils.isEmpty(this.title)) {
                try {
                    jsonStringer.key("title");
                    jsonStringer.value(this.title);
                } catch (JSONException e) {
                    IApp.releaseResources();
                }
            }
            if (this.hospital != null && !this.hospital.isEmpty()) {
                try {
                    jsonStringer.key("hospital");
                    // Parsing Hospital.toJson back into a JSONObject lets JSONStringer nest the
                    // hospital as an object rather than as a quoted string.
                    JSONObject hospitalObject = new JSONObject(hospital.toJson());
                    jsonStringer.value(hospitalObject);
                } catch (JSONException e) {
                    IApp.releaseResources();
                }
            }
            if (!TextUtils.isEmpty(this.department)) {
                try {
                    jsonStringer.key("department");
                    jsonStringer.value(this.department);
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
