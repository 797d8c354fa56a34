/*
 * Holds process-wide host app settings in a singleton: callers assign the constants, merchant ids
 * and search config, and the getters read them back, returning null until hostAppConstants has
 * been set.
 */
package com.calvizo.calvizoCommonsKit.utils.hostapp

import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.SearchConfigData
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.HostAppConstants
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.MerchantIdConstants

object HostAppState {
    var hostAppConstants: HostAppConstants? = null

    fun getApiAppVersion(): Int? {
        return hostAppConstants?.apiAppVersion
    }

    var merchantIdConstants = MerchantIdConstants(null, null)

    fun getHostAppType(): HostAppType? {
        return hostAppConstants?.hostAppType
    }

    /**
     * Prefers merchantId over the fallback; for example (null, 42) yields 42, and (null, null)
     * yields null.
     */
    fun getMerchantId(): Int? {
        return merchantIdConstants.let {
            it.merchantId ?: it.fallbackMerchantId
        }
    }

    var searchConfig = SearchConfigData(null)
}
