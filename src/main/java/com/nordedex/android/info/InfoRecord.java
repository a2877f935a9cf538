/*
 * Plain holder for four strings (id, name, value and title) with getters, setters and a
 * completeness check.
 */
package com.nordedex.android.info;

import android.text.TextUtils;

public final class InfoRecord {

    /**
     * These fields are package-private, so classes in this package can set them without the
     * setters.
     */
    String id;
    String name;
    String value;
    String title;
    
    public final String getTitle() {
    	return title;
    }
    
    public final void setTitle(String title) {
    	this.title = title;
    }
    
    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns true only when all four fields are non-null and non-empty; for example, a record
     * with an empty title is incomplete.
     */
    public final boolean isComplete() {
        return !TextUtils.isEmpty(id) &&
                !TextUtils.isEmpty(name) &&
                !TextUtils.isEmpty(value) &&
                !TextUtils.isEmpty(title)
                ;
    }
}
