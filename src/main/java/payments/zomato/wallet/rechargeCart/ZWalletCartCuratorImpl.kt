/*
 * Turns a text snippet from the wallet recharge cart response into a text renderer item and
 * appends it to the list being built. It overrides the base builder's handler for this snippet
 * type, so the snippet's title, subtitle, colours and spacing are drawn through
 * ZTextViewItemRendererData, with title and subtitle each aligned from their own alignment string.
 */
package payments.zomato.wallet.rechargeCart

import android.view.Gravity
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import payments.zomato.wallet.commons.SnippetListBuilder
import payments.zomato.wallet.commons.data.ZWalletResponseData

class ZWalletCartCuratorImpl : SnippetListBuilder() {

    /**
     * Title and subtitle gravity fall back to Gravity.START when the snippet has no title or
     * subtitle data, or no alignment value.
     */
    override fun addTextSnippetType1(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: TextSnippetType1Data
    ) {
        // Exactly one item is appended per call, after whatever the list already holds, so the
        // caller's ordering of snippets is kept.
        list.add(
            ZTextViewItemRendererData(
                textViewItemData = ZTextViewItemData(
                    textData = ZTextData.create(
                        44,
                        data.titleData
                    ),
                    textColorAttr = android.R.attr.textColorPrimary,
                    layoutConfigData = LayoutConfigData(
                        gravity = data.titleData?.alignment?.getGravityFromString()
                            ?: Gravity.START
                    )
                ),

                subtitleTextViewItemData = ZTextViewItemData(
                    textData = ZTextData.create(
                        22,
                        data.subtitle1Data
                    ),
                    textColorAttr = android.R.attr.textColorPrimary,
                    layoutConfigData = LayoutConfigData(
                        gravity = data.subtitle1Data?.alignment?.getGravityFromString()
                            ?: Gravity.START
                    )
                ),

                containerViewData = ContainerViewData(
                    data.bgColor,
                    data.borderColor,
                    CornerRadiusData(true, true, true, true),
                    true,
                    cornerRadius = R.dimen.size_8,
                ),

                spacingConfiguration = object : SpacingConfiguration {
                    // Each spacing is a custom getter with no backing field, so ResourceHelper is
                    // queried on every read rather than once when the item is built; the top side
                    // returns Int.MIN_VALUE instead of a pixel size.
                    override val topSpacing: Int get() {
                        return Int.MIN_VALUE
                    }

                    // Left and right share the base spacing so the card is inset equally on both
                    // sides; the bottom uses the extra spacing.
                    override val leftSpacing: Int get() {
                        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    }

                    override val rightSpacing: Int get() {
                        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    }

                    override val bottomSpacing: Int get() {
                        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    }
                },
            )
        )
    }
}
