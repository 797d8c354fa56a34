/*
 * A loading placeholder that inflates the shimmer layout into itself and fills its parent in both
 * dimensions; the bound data carries nothing it uses.
 */
package payments.zomato.wallet.commons.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import payments.zomato.wallet.dashboard.data.RefreshWalletShimmerData

class RefreshWalletShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<RefreshWalletShimmerData> {

    init {
        View.inflate(context, R.layout.zwallet_shimmer, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Binding changes nothing, so a recycled placeholder looks the same for any item, null
     * included.
     */
    override fun setData(data: RefreshWalletShimmerData?) = Unit
}
