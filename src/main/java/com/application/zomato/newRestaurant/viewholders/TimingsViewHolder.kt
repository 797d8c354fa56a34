/*
 * Holds a timings card: a title, two subtitles inside a container, an action button in its parent
 * layout, and a nested horizontal recycler of timing slots. The nested list runs on a
 * UniversalAdapter whose only renderer is TableBookingTimingRenderer, built with the same
 * interaction object that the holder keeps. The recycler is wired once per holder in init, so
 * binding code only has to give data to timingsAdapter and fill the text views and button.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.viewrenderers.TableBookingTimingRenderer
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.GridItemDecoration

class TimingsViewHolder(itemView: View, restaurantInteractionListener: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val restaurantInteraction: RestaurantAdapterInteractionImpl = restaurantInteractionListener
    val titleView = itemView.findViewById<ZTextView>(R.id.title)
    val subtitle1View = itemView.findViewById<ZTextView>(R.id.subtitle1)
    val subtitle2View = itemView.findViewById<ZTextView>(R.id.subtitle2)
    val subtitleContainer = itemView.findViewById<LinearLayout>(R.id.subtitleView)
    val timingsRecycler = itemView.findViewById<ZTouchInterceptRecyclerView>(R.id.rvTimings)
    val actionButton = itemView.findViewById<ZButton>(R.id.actionButton)
    val buttonParent = itemView.findViewById<LinearLayout>(R.id.btnParent)

    /**
     * TableBookingTimingRenderer is the only renderer registered, so the adapter's rows can only
     * be of the data type it renders.
     */
    val list: ArrayList<ScalableViewRenderer<*, *>> = arrayListOf(
        TableBookingTimingRenderer(
            restaurantInteractionListener
        )
    )

    val timingsAdapter = UniversalAdapter(list)

    init {
        timingsRecycler.adapter = timingsAdapter
        // The decoration is added here because init runs once per holder; adding it on every bind
        // would stack decorations.
        timingsRecycler.addItemDecoration(GridItemDecoration(timingsRecycler.context));
        // Turning clipToPadding off lets slots scroll into the recycler's padding area instead of
        // being cut off at its edge.
        timingsRecycler.clipToPadding = false;

        // A GridLayoutManager with one span and HORIZONTAL orientation lays the slots out as a
        // single horizontally scrolling row.
        timingsRecycler.layoutManager =
            GridLayoutManager(itemView.rootView.context, 1, LinearLayoutManager.HORIZONTAL, false)
    }
}
