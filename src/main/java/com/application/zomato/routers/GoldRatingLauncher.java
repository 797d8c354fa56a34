/*
 * Runnable that opens the gold rating screen from a deep link URI and picks one of two feedback
 * configs by the action code given at construction. Action 0 reads the res_id query parameter and
 * builds a specials-cart feedback config. Any other action reads visit_id and builds a visit
 * rating config. In both branches the parameter must be present and pass ViewUtilsKt.isInteger
 * before it is parsed; otherwise the intent stays null and null is still handed to
 * startIntentsWithBackStack.
 */
package com.application.zomato.routers;

import android.content.Intent;
import android.net.Uri;

import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig;
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

public final class GoldRatingLauncher implements Runnable {
    /**
     * Only 0 selects the res_id branch; every other value falls to the visit_id branch.
     */
    public final int action;
    public final DeepLinkRouter router;
    public final Uri uri;

    public GoldRatingLauncher(DeepLinkRouter deepLinkRouter, Uri uri, int action) {
        this.action = action;
        this.router = deepLinkRouter;
        this.uri = uri;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                DeepLinkRouter deepLinkRouter = this.router;
                Uri uri = this.uri;
                int i = DeepLinkRouter.defaultRequestCode;
                deepLinkRouter.getClass();
                String queryParameter = uri.getQueryParameter("res_id");
                Intent intent = null;
                // Example: a URI with res_id=42 yields a config built for 42, while res_id=abc or
                // no res_id at all leaves intent null.
                if (queryParameter != null && ViewUtilsKt.isInteger(queryParameter)) {
                    intent = GoldRatingActivity.createIntent(deepLinkRouter, GoldFeedbackConfig.getGoldSpecialsCartFeedbackConfig(Integer.parseInt(queryParameter)));
                }
                deepLinkRouter.startIntentsWithBackStack(intent);
                return;
            default:
                DeepLinkRouter deepLinkRouter2 = this.router;
                Uri uri2 = this.uri;
                int i2 = DeepLinkRouter.defaultRequestCode;
                deepLinkRouter2.getClass();
                String queryParameter2 = uri2.getQueryParameter("visit_id");
                Intent intent2 = null;
                if (queryParameter2 != null && ViewUtilsKt.isInteger(queryParameter2)) {
                    intent2 = GoldRatingActivity.createIntent(deepLinkRouter2, GoldFeedbackConfig.getGoldVisitRatingConfig(Integer.parseInt(queryParameter2)));
                }
                deepLinkRouter2.startIntentsWithBackStack(intent2);
                return;
        }
    }
}
