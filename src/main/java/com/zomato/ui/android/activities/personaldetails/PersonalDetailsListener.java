/*
 * Marker interface with no methods, held by PersonalDetailsPresenter as its listener.
 */
package com.zomato.ui.android.activities.personaldetails;

public interface PersonalDetailsListener {
}
