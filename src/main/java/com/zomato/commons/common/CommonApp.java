package com.zomato.commons.common;

import android.content.Context;

import com.library.zomato.jumbo2.tables.AuthMetrics;
import com.zomato.commons.helpers.ResourceHelper;

/**
 * The commons library's view of the host application: its context, and the application as the
 * TokenRenewalCallback (the Application implements it). Both are taken from
 * ResourceHelper.context, which the Application sets in onCreate.
 */
public final class CommonApp {

    private static final CommonApp INSTANCE = new CommonApp();

    public Context context;
    public TokenRenewalCallback tokenRenewalCallback;

    private CommonApp() {
    }

    public static CommonApp getInstance() {
        if (INSTANCE.context == null && ResourceHelper.context != null) {
            Context app = ResourceHelper.context.getApplicationContext();
            INSTANCE.context = app != null ? app : ResourceHelper.context;
            if (INSTANCE.context instanceof TokenRenewalCallback) {
                INSTANCE.tokenRenewalCallback = (TokenRenewalCallback) INSTANCE.context;
            }
        }
        return INSTANCE;
    }

    /** Whether the access token is being renewed right now. */
    public boolean isRenewing() {
        return tokenRenewalCallback != null && tokenRenewalCallback.isRenewing();
    }

    public void renewToken() {
        if (tokenRenewalCallback != null) {
            tokenRenewalCallback.startRenewTokenFlow(AuthMetrics.RenewTokenFlowType.TYPE_UNSPECIFIED);
        }
    }
}
