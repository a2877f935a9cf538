/*
 * Holds one account profile taken from the server's user JSON and turns it back into JSON text.
 * The String constructor reads hospitalName and source from the top level and the rest from the
 * nested "info" object. It hands the doctorInfo, studentInfo and userVerifyInfo sub-objects to
 * their own classes as JSON text, and a failed read never throws out of it. After parsing, screens
 * can edit the profile through the setters and through the stored sub-objects the getters return.
 * isEmpty and the has-checks test what is present, and toJson and toJsonString write the non-empty
 * profile fields as one flat object, with toJsonString also adding clientType.
 */
package com.nordedex.android.a.model;

import android.text.TextUtils;

import com.nordedex.android.search.IApp;
import com.nordedex.android.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Account profile built from the server's user JSON. The doctor, student and verification details
 * are kept as separate objects.
 */
public final class UserInfo {

    /**
     * Compared as a whole string by isMedicalStudent; an empty value is left out of both
     * serializers.
     */
    private String userType;
    private String username;
    private String realname;
    private String email;
    private String mobile;
    /**
     * Read from the top level, not from "info", and written last by toJsonString when non-empty.
     */
    private String source;
    // Which client registered the account; sent with the registration only.
    private String clientType;
    /**
     * Null when the key was missing; isEmpty, the has-checks and both serializers treat an empty
     * License the same as null.
     */
    private License doctorInfo;
    /**
     * Handled like doctorInfo for null and empty; code that edits it through getStudentInfo needs
     * it to be non-null first.
     */
    private StudentInfo studentInfo;
    private String displayName;
    /**
     * Parsed but never set by a setter, ignored by isEmpty and never serialized, so it only
     * reaches other code through its getter.
     */
    private String hospitalName;

    /**
     * Built from the nested "userVerifyInfo" text; only the getter exposes it, and neither
     * serializer writes it.
     */
    private UserVerifyInfo userVerifyInfo;

    private String invitationCode;

    /**
     * Derived text rather than a server field: the constructor fills it from the formatted expiry
     * time, and it has no setter.
     */
    private String invitationCodeStatus;

    /**
     * Leaves every field null, so isEmpty returns true until setters run; doctorInfo and
     * studentInfo must be set before callers write through their getters.
     */
    public UserInfo() {
    }

    /**
     * hospitalName and source are read from the top level, and every other field from the nested
     * "info" object. Each read has its own try block, so a missing key only leaves that field
     * null.
     */
    public UserInfo(String jsonStr) {
        // The outer catch handles a jsonStr that is not a JSON object or lacks "info". It calls
        // resetSession rather than the clearCache used by each per-field catch.
        try {
            JSONObject json = new JSONObject(jsonStr);
            try {
                // getString throws for a missing key and turns a non-string value into its text,
                // so a numeric value still yields a String.
                this.hospitalName = json.getString("hospitalName");
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                // Parsing continues after this, so a profile without hospitalName still gets every
                // "info" field.
                IApp.clearCache();
            }
            // If "info" is absent or not an object, this throws to the outer catch. Then only
            // hospitalName is set, and source is skipped because it is read later.
            JSONObject info = json.getJSONObject("info");
            try {
                this.userType = info.getString("userType");
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.username = info.getString("username");
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.realname = info.getString("realname");
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.email = info.getString("email");
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.mobile = info.getString("mobile");
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.displayName = info.getString("displayName");
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                // getString coerces a nested object to its JSON text, which License parses again.
                // A missing key leaves doctorInfo null rather than empty.
                String licenseJsonStr = info.getString("doctorInfo");
                this.doctorInfo = new License(licenseJsonStr);
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                String studentJsonStr = info.getString("studentInfo");
                // A missing studentInfo key leaves this null. Callers below check for null before
                // calling isEmpty.
                this.studentInfo = new StudentInfo(studentJsonStr);
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                String userVerifyInfoJsonStr = info.getString("userVerifyInfo");
                // Same text-then-parse path as doctorInfo and studentInfo; a missing key leaves
                // userVerifyInfo null.
                this.userVerifyInfo = new UserVerifyInfo(userVerifyInfoJsonStr);
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }

            try {
                // source is read from the top level, like hospitalName, not from "info".
                this.source = json.getString("source");
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }

            try {
                // invitationCode is assigned before the expiry is read. A missing
                // invitationCodeExpireTime therefore keeps the code but leaves
                // invitationCodeStatus null.
                this.invitationCode = info.getString("invitationCode");
                // Read only after invitationCode succeeded, so a missing invitationCode also
                // leaves the status null without reading the expiry.
                String expireTime = info.getString("invitationCodeExpireTime");
                expireTime = TextUtil.formatTimestamp(expireTime);
                // A null or blank formatted time gives the "未绑定" status. Otherwise the formatted
                // time is appended after the "有效期至" prefix.
                if (expireTime == null || "".equalsIgnoreCase(expireTime.trim())) {
                    this.invitationCodeStatus = "未绑定";
                } else {
                    this.invitationCodeStatus = "有效期至" + expireTime;
                }
            } catch (Exception e) {
                // This catch takes Exception, not just JSONException, so a runtime failure inside
                // formatTimestamp is absorbed too and the constructor still completes.
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
        } catch (JSONException e) {
            String err = "JSONException--" + e.getMessage();
            // Fields assigned before the failure keep their values; the object is still created
            // and may then report isEmpty as true.
            IApp.resetSession();
        }
    }

    /**
     * Accepts null; every check and serializer here treats null like an empty License.
     */
    public void setDoctorInfo(License doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public void setStudentInfo(StudentInfo studentInfo) {
        this.studentInfo = studentInfo;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * The constructor never sets clientType, so this setter is its only source; isEmpty and toJson
     * both ignore it.
     */
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    public String getRealname() {
        return realname;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the stored reference, not a copy, so a caller editing the returned License changes
     * this profile directly; null when parsing found no doctorInfo.
     */
    public License getDoctorInfo() {
        return doctorInfo;
    }

    /**
     * Returns the stored reference, so edits made through it change this profile directly; null
     * when the key was missing.
     */
    public StudentInfo getStudentInfo() {
        return studentInfo;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public UserVerifyInfo getUserVerifyInfo() {
        return userVerifyInfo;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    /**
     * Null if the invitation code or its expiry was missing, or if formatting the expiry threw.
     */
    public String getInvitationCodeStatus() {
        return invitationCodeStatus;
    }

    /**
     * Returns a boxed Boolean, unlike the sibling check below. A null doctorInfo counts as absent.
     */
    public Boolean hasRealnameOrDoctorInfo() {
        // Example: realname "" with a non-empty doctorInfo gives true from the second operand; a
        // non-empty realname short-circuits and never touches doctorInfo.
        return (!TextUtils.isEmpty(realname)) || (doctorInfo != null && !doctorInfo.isEmpty());
    }

    /**
     * Same test as hasRealnameOrDoctorInfo, but over studentInfo and with a primitive result.
     */
    public boolean hasRealnameOrStudentInfo() {
        return (!TextUtils.isEmpty(realname)) || (studentInfo != null && !studentInfo.isEmpty());
    }

    /**
     * Compares against a fixed literal, ignoring case. A null userType gives false.
     */
    public boolean isMedicalStudent() {
        return "医学院学生".equalsIgnoreCase(userType);
    }

    /**
     * Considers neither hospitalName, userVerifyInfo, invitationCode nor invitationCodeStatus. A
     * profile holding only those still counts as empty.
     */
    public boolean isEmpty() {
        // Example: a profile with only source set is not empty, while one with only clientType set
        // is empty, because clientType is not tested either.
        return (TextUtils.isEmpty(userType)
                && TextUtils.isEmpty(username)
                && TextUtils.isEmpty(realname)
                && TextUtils.isEmpty(email))
                && TextUtils.isEmpty(mobile)
                && TextUtils.isEmpty(displayName)
                && (doctorInfo == null || doctorInfo.isEmpty())
                && (studentInfo == null || studentInfo.isEmpty())
                && TextUtils.isEmpty(source);
    }

    /**
     * Writes a flat object with the profile fields at the top level, not under "info".
     * hospitalName, verification and invitation fields are never written. A non-numeric year in
     * studentInfo throws NumberFormatException out of this method.
     */
    public String toJson() {
        // JSONStringer needs object() before the first key and endObject() before toString returns
        // the finished text. Keys go out in a fixed order, and each is written only when its value
        // is non-empty.
        JSONStringer jsonStringer = new JSONStringer();
        try {
            jsonStringer.object();
                if (!TextUtils.isEmpty(userType)) {
                    try {
                        // Each key has its own catch, so a failure writing one field calls
                        // releaseResources and the method moves on to the next key.
                        jsonStringer.key("userType").value(userType);
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
                if (!TextUtils.isEmpty(username)) {
                    try {
                        jsonStringer.key("username").value(username);
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
                if (!TextUtils.isEmpty(realname)){
                    try {
                        jsonStringer.key("realname").value(realname);
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
                if (!TextUtils.isEmpty(email)){
                    try {
                        jsonStringer.key("email").value(email);
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
                if (!TextUtils.isEmpty(mobile)){
                    try {
                        jsonStringer.key("mobile").value(mobile);
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
                if (!TextUtils.isEmpty(displayName)){
                    try {
                        jsonStringer.key("displayName").value(displayName);
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
                // Children are skipped under the same rule isEmpty uses, so a child that reports
                // isEmpty is left out of the output.
                if (doctorInfo != null && !doctorInfo.isEmpty()){
                    try {
                        // Re-parsing the child's JSON text makes the child a nested object rather
                        // than a quoted string.
                        jsonStringer.key("doctorInfo").value(new JSONObject(doctorInfo.toJson()));
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
                if (studentInfo != null && !studentInfo.isEmpty()){
                    try {
                        // Same round trip as doctorInfo: the child's JSON text is parsed so that
                        // it nests as an object.
                        jsonStringer.key("studentInfo").value(new JSONObject(studentInfo.toJson()));
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
                if (!TextUtils.isEmpty(source)){
                    try {
                        jsonStringer.key("source").value(source);
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
            jsonStringer.endObject();
        } catch (JSONException e) {
            // If object() or endObject() fails, the toString below still runs and returns the text
            // written so far.
            IApp.releaseResources();
        }
        return jsonStringer.toString();
    }

    /**
     * Hand-built counterpart of toJson. Child objects are inserted through their own toJsonString.
     */
    public String toJsonString() {
        // Built by hand in a StringBuffer: each value goes between quotes exactly as stored, and
        // each entry before source gets a trailing comma.
        StringBuffer jsonStr = new StringBuffer();
        jsonStr.append("{");
            if (!TextUtils.isEmpty(userType)) {
                jsonStr.append("\"userType\":").append("\"").append(this.userType).append("\"");
                jsonStr.append(",");
            }
            if (!TextUtils.isEmpty(username)) {
                jsonStr.append("\"username\":").append("\"").append(this.username).append("\"");
                jsonStr.append(",");
            }
            if (!TextUtils.isEmpty(realname)) {
                jsonStr.append("\"realname\":").append("\"").append(this.realname).append("\"");
                jsonStr.append(",");
            }
            if (!TextUtils.isEmpty(email)) {
                jsonStr.append("\"email\":").append("\"").append(this.email).append("\"");
                jsonStr.append(",");
            }
            if (!TextUtils.isEmpty(mobile)) {
                jsonStr.append("\"mobile\":").append("\"").append(this.mobile).append("\"");
                jsonStr.append(",");
            }
            if (!TextUtils.isEmpty(displayName)) {
                jsonStr.append("\"displayName\":").append("\"").append(this.displayName).append("\"");
                jsonStr.append(",");
            }
            if (doctorInfo != null && !doctorInfo.isEmpty()) {
                // The child's toJsonString is inserted without quotes, so it must already be a
                // complete JSON object.
                jsonStr.append("\"doctorInfo\":").append(this.doctorInfo.toJsonString());
                jsonStr.append(",");
            }
            if (studentInfo != null && !studentInfo.isEmpty()) {
                jsonStr.append("\"studentInfo\":").append(this.studentInfo.toJsonString());
                jsonStr.append(",");
            }
            // clientType appears only in this output, just before source.
            if (!TextUtils.isEmpty(clientType)) {
                jsonStr.append("\"clientType\":").append("\"").append(this.clientType).append("\"");
                jsonStr.append(",");
            }
            // source is the last entry and has no trailing comma; without it the comma of the entry
            // before would end the object.
            if (!TextUtils.isEmpty(source)) {
                jsonStr.append("\"source\":").append("\"").append(this.source).append("\"");
            } else if (jsonStr.charAt(jsonStr.length() - 1) == ',') {
                jsonStr.deleteCharAt(jsonStr.length() - 1);
            }
        jsonStr.append("}");
        return jsonStr.toString();
    }

}
