/*
 * Marker interface with no methods; HomeRefreshLiveData holds an empty implementation.
 */
package com.library.zomato.ordering.utils;

public interface RefreshListener {

}
