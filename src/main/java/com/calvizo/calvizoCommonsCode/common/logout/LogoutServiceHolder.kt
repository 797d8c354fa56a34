/*
 * Hands the shared Retrofit wrapper the LogoutService interface and the fixed string
 * "QuickDelivery".
 */
package com.calvizo.calvizoCommonsCode.common.logout

import com.calvizo.calvizoCommonsKit.network.RetrofitServiceWrapper

class LogoutServiceHolder : RetrofitServiceWrapper<LogoutService>(
    LogoutService::class.java,
    "QuickDelivery"
)
