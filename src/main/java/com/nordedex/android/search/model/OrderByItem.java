/*
 * Declares a final subtype of QueryItem that adds no fields or methods.
 */
package com.nordedex.android.search.model;

public final class OrderByItem extends QueryItem {

}
