/*
 * Holds a banner row's title, subtitle, container and rounded image views. It also declares the
 * callback that reports a tapped BannerData.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.banner

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.upibind.utils.bindView
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData

class LazyBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each field is a property delegate from bindView over this item view, keyed by the given id.
     * The ids come from two different R classes.
     */
    internal val titleView by bindView<ZTextView>(R.id.title, view)
    internal val subtitleView by bindView<ZTextView>(com.application.zomato.R.id.subtitle, view)
    internal val container by bindView<ConstraintLayout>(com.application.zomato.R.id.container, view)
    internal val bannerImage by bindView<ZRoundedImageView>(R.id.image, view)

    companion object {

    }

    /**
     * Implemented by the receiver of banner clicks, which gets the BannerData of the tapped item.
     */
    interface BannerCallback {
        fun onBannerClicked(bannerData: BannerData)
    }

}
