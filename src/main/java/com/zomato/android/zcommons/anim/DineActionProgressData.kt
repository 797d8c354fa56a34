/*
 * Configures one progress run: the bar animates from startProgress to maxProgress over time
 * milliseconds in a two-colour gradient, and the lambdas report finish or cancel.
 */
package com.zomato.android.zcommons.anim

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class DineActionProgressData(
    val maxProgress: Int,
    val startProgress: Int,
    val time : Long,
    val title: ZTextData,
    val cancelButton: ButtonData?,
    val progressStartColor: ColorData,
    val progressEndColor: ColorData,
    val animFinishLambda: () -> Unit,
    val animCancelLambda: () -> Unit
) : BaseTrackingData()
