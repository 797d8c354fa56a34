/*
 * Curates the transaction bottom sheet's list and changes only how text snippet type 1 entries are
 * flattened. Each one becomes an image-text item that carries just its title. Its spacing is loose
 * at the bottom, base on both sides and macro at the top. Every other snippet type keeps
 * ZWalletCuratorImpl's handling.
 */
package payments.zomato.wallet.view

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import payments.zomato.wallet.commons.ZWalletCuratorImpl
import payments.zomato.wallet.commons.data.ZWalletImageTextViewData
import payments.zomato.wallet.commons.data.ZWalletResponseData

class ZWalletTransactionBottomSheetCurator: ZWalletCuratorImpl() {

    override fun addTextSnippetType1(flattenedListResponses: ArrayList<UniversalRvData>, responseData: ZWalletResponseData, data: TextSnippetType1Data) {
        flattenedListResponses.add(
            ZWalletImageTextViewData(
                titleData = data.titleData,
                spacingConfiguration = object : SpacingConfiguration {
                    // These getters resolve the dimension each time they are read, not once when
                    // the item is created.
                    override val bottomSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                    override val leftSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    override val rightSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    override val topSpacing: Int
                        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                }
            )
        )
    }
}
