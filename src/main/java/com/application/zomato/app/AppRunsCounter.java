/*
 * Adds one to the "app_runs" count in shared preferences on each run; a missing value reads as 0,
 * so the first run stores 1.
 */
package com.application.zomato.app;

import com.zomato.commons.helpers.SharedPrefs;

public final class AppRunsCounter implements Runnable {

    @Override
    public final void run() {

        int appRuns = SharedPrefs.getInt("app_runs", 0);
        appRuns = appRuns + 1;
        SharedPrefs.putInt(appRuns, "app_runs");
    }

}
