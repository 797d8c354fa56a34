/*
 * Hooks for login-token renewal: report whether a renewal is running, start a renewal flow of a
 * given type, or open login before an action.
 */
package com.zomato.commons.common;

import android.content.Context;
import android.os.Bundle;

import com.library.zomato.jumbo2.tables.AuthMetrics;

public interface TokenRenewalCallback extends ExceptionLogger {
    boolean isRenewing();

    void startRenewTokenFlow(AuthMetrics.RenewTokenFlowType flowType);

    void openLoginForAction(Context context, String action, Bundle bundle);
}
