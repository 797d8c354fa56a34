/*
 * A serializable screen model that also supplies the bottom sheet dialog fragment to show for it.
 */
package com.daldelia.quickdelivery.common.deeplink

import com.calvizo.calvizoCommonsKit.models.base.QDBaseModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

interface QDBottomSheetModal : Serializable, QDBaseModel {
    val bottomSheetDialogFragment: BottomSheetDialogFragment
}
