/*
 * Holds seven text fields of a student record. The string constructor or the setters fill them,
 * and two serializers turn them back into JSON text. The parsing constructor reads each key on its
 * own, so partial input gives a partly filled object, and isEmpty reports whether any field holds
 * text. toJson builds its output with JSONStringer, while toJsonString appends text by hand. Both
 * skip null or empty fields, write the two year fields as JSON numbers, and emit the keys in a
 * different order from each other.
 */
package com.nordedex.android.a.model;

import android.text.TextUtils;

import com.nordedex.android.search.IApp;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class StudentInfo {

    /**
     * Kept as text but written as a number by both serializers, so "2019" works while "2019/20"
     * makes Integer.parseInt throw NumberFormatException, which no catch block here handles.
     */
    private String admissionYear;

    private String major;

    private String degree;

    private String studentId;

    private String school;

    /**
     * Follows the same integer-text rule as admissionYear.
     */
    private String graduationYear;

    /**
     * No setter or getter exists for this field; only the JSON constructor sets it, and only
     * isEmpty and the two serializers read it.
     */
    private String teacher;

    /**
     * Leaves every field null, so isEmpty returns true and both serializers yield {}.
     */
    public StudentInfo() {
    }

    /**
     * Each key is read in its own try block, so a missing key leaves only that field null and the
     * others are still read. If jsonStr is not valid JSON, the outer catch runs and every
     * field stays null.
     */
    public StudentInfo(String jsonStr) {
        try {
            // getString coerces non-string values, so a JSON number 2019 is stored as the text
            // "2019", which the serializers can parse back into a number.
            JSONObject json = new JSONObject(jsonStr);
            try {
                this.teacher = json.getString("teacher");
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                // A missing or unconvertible key lands here, and IApp.clearCache runs once per
                // failing key, so seven times for the input {}.
                IApp.clearCache();
            }
            try {
                this.graduationYear = json.getString("graduationYear");
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.school = json.getString("school");
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.studentId = json.getString("studentId");
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.degree = json.getString("degree");
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.major = json.getString("major");
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.admissionYear = json.getString("admissionYear");
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
        } catch (JSONException e) {
            String err = "JSONException--" + e.getMessage();
            // Reached only when jsonStr is not a valid JSON object; IApp.resetSession runs here
            // instead of the per-key IApp.clearCache.
            IApp.resetSession();
        }
    }

    public void setAdmissionYear(String admissionYear) {
        this.admissionYear = admissionYear;
    }

    public String getAdmissionYear() {
        return admissionYear;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMajor() {
        return major;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getDegree() {
        return degree;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSchool() {
        return school;
    }

    public void setGraduationYear(String graduationYear) {
        this.graduationYear = graduationYear;
    }

    public String getGraduationYear() {
        return graduationYear;
    }

    /**
     * True only when all seven fields are null or empty. One non-empty field makes the record
     * count as present for UserInfo.
     */
    public boolean isEmpty() {
        // The parentheses around the first four checks do not change the result, since every term
        // is joined with &&.
        return (TextUtils.isEmpty(admissionYear)
                && TextUtils.isEmpty(major)
                && TextUtils.isEmpty(degree)
                && TextUtils.isEmpty(studentId))
                && TextUtils.isEmpty(school)
                && TextUtils.isEmpty(graduationYear)
                && TextUtils.isEmpty(teacher);
    }

    public String toJson() {
        // Keys are written in the order admissionYear, major, degree, studentId, school,
        // graduationYear, teacher; for example admissionYear "2019" and major "CS" give
        // {"admissionYear":2019,"major":"CS"}.
        JSONStringer jsonStringer = new JSONStringer();
        try {
            jsonStringer.object();
                // Each key has its own try block, so a JSONException on one key still lets the
                // later keys be written; a NumberFormatException from parseInt is not a
                // JSONException and leaves the method.
                if (!TextUtils.isEmpty(admissionYear)) {
                    try {
                        jsonStringer.key("admissionYear").value(Integer.parseInt(admissionYear));
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
                if (!TextUtils.isEmpty(major)) {
                    try {
                        jsonStringer.key("major").value(major);
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
                if (!TextUtils.isEmpty(degree)){
                    try {
                        jsonStringer.key("degree").value(degree);
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
                if (!TextUtils.isEmpty(studentId)) {
                    try {
                        jsonStringer.key("studentId").value(studentId);
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
                if (!TextUtils.isEmpty(this.school)) {
                    try {
                        jsonStringer.key("school").value(this.school);
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
                if (!TextUtils.isEmpty(graduationYear)){
                    try {
                        jsonStringer.key("graduationYear").value(Integer.parseInt(graduationYear));
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
                if (!TextUtils.isEmpty(teacher)) {
                    try {
                        jsonStringer.key("teacher").value(teacher);
                    } catch (JSONException e) {
                        IApp.releaseResources();
                    }
                }
            // Closes the object opened above; with every field empty, the result is {}.
            jsonStringer.endObject();
        } catch (JSONException e) {
            IApp.releaseResources();
        }
        String log = "jsonStr--" + jsonStringer.toString();
        // IApp.resetSession runs on every call, after the text is built and before it is returned.
        IApp.resetSession();
        return jsonStringer.toString();
    }

    public String toJsonString() {
        // Each entry is followed by a comma, and string values are copied between quotes exactly
        // as stored.
        StringBuffer jsonStr = new StringBuffer();
        jsonStr.append("{");
            if (!TextUtils.isEmpty(admissionYear)) {
                jsonStr.append("\"admissionYear\":").append(Integer.parseInt(this.admissionYear));
                jsonStr.append(",");
            }
            if (!TextUtils.isEmpty(major)) {
                jsonStr.append("\"major\":").append("\"").append(major).append("\"");
                jsonStr.append(",");
            }
            if (!TextUtils.isEmpty(degree)) {
                jsonStr.append("\"degree\":").append("\"").append(degree).append("\"");
                jsonStr.append(",");
            }
            if (!TextUtils.isEmpty(studentId)) {
                jsonStr.append("\"studentId\":").append("\"").append(studentId).append("\"");
                jsonStr.append(",");
            }
            if (!TextUtils.isEmpty(school)) {
                jsonStr.append("\"school\":").append("\"").append(school).append("\"");
                jsonStr.append(",");
            }
            if (!TextUtils.isEmpty(teacher)) {
                jsonStr.append("\"teacher\":").append("\"").append(teacher).append("\"");
                jsonStr.append(",");
            }
            // graduationYear is the last entry and the only one written without a trailing comma;
            // without it the comma of the entry before would end the object.
            if (!TextUtils.isEmpty(graduationYear)) {
                jsonStr.append("\"graduationYear\":").append(Integer.parseInt(graduationYear));
            } else if (jsonStr.charAt(jsonStr.length() - 1) == ',') {
                jsonStr.deleteCharAt(jsonStr.length() - 1);
            }
        jsonStr.append("}");
        return jsonStr.toString();
    }

}
