/*
 * Carries parent and variant product ids with a notify-me click flag.
 */
package com.daldelia.quickdelivery.ui.screens.pdp.models

data class VariantChangeModel(val parentProductId:Int?,
                          val variantProductId: Int?,
                          val isNotifyMeClicked: Boolean? = false)
