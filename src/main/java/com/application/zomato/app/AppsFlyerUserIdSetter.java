/*
 * A Function1 that casts its argument to String and sets it as the AppsFlyer customer user ID,
 * then returns Unit.
 */
package com.application.zomato.app;

import com.appsflyer.AppsFlyerLib;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppsFlyerUserIdSetter implements Function1 {

    @Override
    public final Object invoke(Object criticalCssKey) {

        // A non-String argument throws ClassCastException here.
        AppsFlyerLib.getInstance().setCustomerUserId((String) criticalCssKey);
        return Unit.INSTANCE;
    }
}
