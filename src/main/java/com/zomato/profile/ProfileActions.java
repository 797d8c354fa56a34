/*
 * Contract the activity's generated component is cast to; onReady runs after the first injection.
 */
package com.zomato.profile;

public interface ProfileActions {
    void onReady();
}
