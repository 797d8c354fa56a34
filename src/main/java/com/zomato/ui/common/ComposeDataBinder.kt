/*
 * Binds recycler data into a ComposeView by passing each non-null item to the action's composable,
 * which replaces the view's content.
 */
package com.zomato.ui.common

import androidx.compose.ui.platform.ComposeView

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ComposeDataBinder(
    val composeView: ComposeView,
    val action: ComposeDataBindableVR<UniversalRvData>
): DataSetter<UniversalRvData> {
    override fun setData(data: UniversalRvData?) {
        // Null data leaves the previously set content in place.
        data?.also {
            composeView.setContent {
                action.composable(it)
            }
        }
    }
}
