/*
 * Builds list cells for PopularBankData rows, giving each new PopularBankView the optional
 * listener that was passed in when the renderer was made.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewListener

/**
 * viewType defaults to 1, and a null listener means the views are built with no interaction
 * handler.
 */
class PopularBankViewRenderer(private val popularBankListener: PopularBankViewListener? = null, viewType: Int = 1) :
    ViewWidthRenderer<PopularBankData>(PopularBankData::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PopularBankData> {
        // The same view fills both DataViewHolder constructor arguments.
        val view = PopularBankView(parent.context, interaction = popularBankListener)
        return DataViewHolder(view, view)
    }
}
