/*
 * Holds a department key with its English and Chinese names, set through setters and rendered by
 * toString as a JSON-like string.
 */
package com.nordedex.android.a.model;

public final class Department {
    private String key;
    private String enDepartment;
    private String cnDepartment;

    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getEnDepartment() {
        return enDepartment;
    }

    public final void setEnDepartment(String enDepartment) {
        this.enDepartment = enDepartment;
    }

    public final String getCnDepartment() {
        return cnDepartment;
    }

    public final void setCnDepartment(String cnDepartment) {
        this.cnDepartment = cnDepartment;
    }

    @Override
    public final String toString() {
        // Values are joined as they are, so a null field is written as the text null inside
        // quotes, e.g. {"key":"null", ...}.
        return "{\"key\":\"" + key + "\", \"enDepartment\":\"" + enDepartment + "\", \"cnDepartment\":\"" + cnDepartment + "\"}";
    }
}
