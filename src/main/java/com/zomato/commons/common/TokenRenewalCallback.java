package com.zomato.commons.common;

import com.library.zomato.jumbo2.tables.AuthMetrics;

/**
 * Reports whether a token renewal is running and starts a renewal flow of the given type.
 */
public interface TokenRenewalCallback extends ExceptionLogger {
    boolean isRenewing();

    void startRenewTokenFlow(AuthMetrics.RenewTokenFlowType flowType);
}
