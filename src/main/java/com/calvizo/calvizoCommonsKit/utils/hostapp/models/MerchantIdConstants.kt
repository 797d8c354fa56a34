/*
 * Mutable pair of nullable merchant ids, read by HostAppState.getMerchantId.
 */
package com.calvizo.calvizoCommonsKit.utils.hostapp.models

data class MerchantIdConstants(var merchantId: Int?, var fallbackMerchantId: Int?)
