/*
 * Holds two strings, first and second, with a getter and setter for each; both start null and
 * nothing ties them together.
 */
package com.nordedex.android.a.model;

public final class StringPair {

    private String       first;
    private String       second;

    public final String getFirst() {
        return this.first;
    }

    public final void setFirst(final String first) {
        this.first = first;
    }

    public final String getSecond() {
        return this.second;
    }

    public final void setSecond(final String second) {
        this.second = second;
    }

}
