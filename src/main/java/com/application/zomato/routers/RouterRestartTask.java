/*
 * Runnable with two behaviours chosen by the action code. With action 0 it sends the user to home
 * or login through the router. With any other action it restarts the app: it looks up the
 * package's launch intent, finishes every activity in the task affinity, starts that intent and
 * then ends the process.
 */
package com.application.zomato.routers;

import android.content.Intent;

public final class RouterRestartTask implements Runnable {
    public final int action;
    public final DeepLinkRouter router;

    public RouterRestartTask(DeepLinkRouter deepLinkRouter, int action) {
        this.action = action;
        this.router = deepLinkRouter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                int i = DeepLinkRouter.defaultRequestCode;
                this.router.launchHomeOrLogin();
                return;
            default:
                int i2 = DeepLinkRouter.defaultRequestCode;
                DeepLinkRouter deepLinkRouter = this.router;
                Intent launchIntentForPackage = deepLinkRouter.getPackageManager().getLaunchIntentForPackage(deepLinkRouter.getPackageName());
                deepLinkRouter.finishAffinity();
                deepLinkRouter.startActivity(launchIntentForPackage);
                // Ends the process once the launch has been requested, so the return below is
                // never reached.
                System.exit(0);
                return;
        }
    }
}
