/*
 * Process-wide LiveData that carries a string action. refreshHome publishes refresh_home to
 * observers. clear replaces it with an empty string, so an observer that attaches later does not
 * receive refresh_home as the latest value.
 */
package com.library.zomato.ordering.zpl;

import androidx.lifecycle.LiveData;

public class ZPLActionLiveData extends LiveData<String> {
    public static final String ACTION_REFRESH_HOME = "refresh_home";
    private static ZPLActionLiveData sInstance;

    public static ZPLActionLiveData get() {
        if (sInstance == null) {
            sInstance = new ZPLActionLiveData();
        }
        return sInstance;
    }

    public void clear() {
        setValue("");
    }

    public void refreshHome() {
        setValue(ACTION_REFRESH_HOME);
    }
}
