/*
 * Binds ConfigApi to the service wrapper under the "QuickDelivery" name; ConfigCall reads its
 * service.
 */
package com.calvizo.calvizoCommonsCode.common.configCall

import com.calvizo.calvizoCommonsKit.network.RetrofitServiceWrapper

class QuickDeliveryConfigClient : RetrofitServiceWrapper<ConfigApi>(
    ConfigApi::class.java,
    "QuickDelivery",
)
