/*
 * Hosts one header view inside a FrameLayout, choosing it by the runtime type of the snippet data
 * passed to setHeaderData, and forwards visibility callbacks to it. Callers set the interaction,
 * inset height, horizontal view renderers and curation lambda first, because setHeaderData reads
 * them only while it builds the child view. Most data types map directly to a dedicated view that
 * receives the interaction in its constructor. The type 8 case instead curates nested data into a
 * horizontal list item and builds a RecyclerView holder for it. That holder is kept in
 * currentHolder so that onShow and onHide can reach it.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Actions
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalOverlayViewRenderer

class GenericHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ActionListener {

    /**
     * Shared by every view built in setHeaderData. Each view gets the value when it is
     * constructed, so changing it later does not reach views that already exist.
     */
    private var interaction: HeaderSnippetContract? = null

    /**
     * Set only on the type 8 path. For every other type it stays null, so onShow and onHide then
     * do nothing.
     */
    private var currentHolder: RecyclerView.ViewHolder? = null

    /**
     * Added to the size_60 top margin of type 8 rows; for example, an inset of 24 px pushes the
     * row 24 px further down than the dimension alone.
     */
    internal var insetHeight = 0

    /**
     * Turns the nested response into list items for the type 8 path, and only the first item is
     * used. The default returns an empty list, so there is no first item unless a caller supplies
     * its own lambda.
     */
    var curationLambda : (List<SnippetResponseData?>)->List<UniversalRvData>? =
        { ArrayList() }

    /**
     * Handed to both horizontal renderers so that the nested list can render its children. The in
     * projection accepts lists typed to a supertype, but reading from the list only yields Any?.
     */
    @JvmField var horizontalViewRenderers: MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> = mutableListOf()

    fun getInteraction(): HeaderSnippetContract? = interaction

    fun setGenericHeaderInteraction(interaction: HeaderSnippetContract?) {
        this.interaction = interaction
    }

    /** Property form of getInteraction/setGenericHeaderInteraction for Kotlin callers. */
    var genericHeaderInteraction: HeaderSnippetContract?
        get() = interaction
        /**
         * Renames the JVM setter so it does not clash with the explicit
         * setGenericHeaderInteraction method, which has the same signature.
         */
        @JvmName("assignGenericHeaderInteraction")
        set(value) {
            interaction = value
        }

    /**
     * Reaches only a type 8 holder, which is cast to ActionListener to receive the call.
     */
    override fun onShow() {
        (currentHolder as ActionListener?)?.onShow()
    }

    override fun onHide() {
        (currentHolder as ActionListener?)?.onHide()
    }

    /**
     * Builds at most one child per call and adds it to this layout. Null data, null snippetData or
     * an unmatched type adds nothing.
     */
    fun setHeaderData(data: SnippetResponseData?) {
        var view: View? = null
        when (val snippetData = data?.snippetData) {
            is SectionHeaderType3 -> {
                view = SectionHeaderType3View(context)
                view.setData(snippetData)
            }

            is SnippetHeaderType2Data -> {
                view = SnippetHeaderType2View(context, interaction = interaction)
                view.setData(snippetData)
            }

            is SnippetHeaderType3Data -> {
                view = SnippetHeaderType3View(context, interaction = interaction)
                view.setData(snippetData)
            }

            is HeaderSnippetDataType5 -> {
                view = ZSnippetHeaderType5(context, interaction = interaction)
                view.setData(snippetData)
            }

            is HeaderSnippetDataType6 -> {
                view = HeaderSnippetType6View(context, interaction = interaction)
                view.setData(snippetData)
            }

            is InfoRailType9Data -> {
                view = InfoRailType9Actions(context, interaction = interaction)
                view.setData(snippetData)
            }

            is HeaderSnippetDataType8 -> {
                // Yields a FrameLayout with a gradient background wrapping the horizontal row. It
                // yields null when the nested data is not a SnippetItemListResponse or when the
                // first curated item is neither horizontal type.
                view = data.let {
                    val item = snippetData.data?.snippetData as? SnippetItemListResponse<*>
                    item?.let {
                        // Only the first curated item is rendered: a HorizontalOverlayRvData takes
                        // the overlay renderer and a HorizontalRvData takes the plain list
                        // renderer.
                        val dataItem = getItemAt(0, curationLambda.invoke(listOf(snippetData.data)))
                        if (dataItem is HorizontalOverlayRvData) {
                            // The holder is created with this layout as its parent, but its
                            // itemView is added to a separate container below.
                            val childHolder = HorizontalOverlayViewRenderer(horizontalViewRenderers, null)
                                .createViewHolder(this)
                            childHolder.bind(dataItem)
                            currentHolder = childHolder

                            val container = FrameLayout(context)
                            val rv = childHolder.itemView
                            val padding = resources.getDimensionPixelOffset(R.dimen.size_60)
                            rv.layoutParams = LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT
                            ).apply {
                                // The top margin is the size_60 offset plus insetHeight, which
                                // clears space above the row. The bottom margin uses
                                // sushi_spacing_extra.
                                setMargins(
                                    0,
                                    padding + insetHeight,
                                    0,
                                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                )
                            }

                            // The background comes from the list response's gradient, not from the
                            // row. A null gradient leaves the container with no background.
                            container.background = it.bgGradient?.getLinearGradientColorDrawable(context)
                            container.addView(rv)

                            return@let container
                        }
                        else if (dataItem is HorizontalRvData){
                            val childHolder = HorizontalListViewRenderer(horizontalViewRenderers, null)
                                .createViewHolder(this)
                            childHolder.bindData(dataItem)
                            currentHolder = childHolder

                            val container = FrameLayout(context)
                            val rv = childHolder.itemView
                            // Finds the video-aware container inside the row so that its playback
                            // can be refreshed later; this may be null.
                            val rvComp = rv.findViewById<Container>(R.id.recyclerView)
                            val padding = resources.getDimensionPixelOffset(R.dimen.size_60)
                            rv.layoutParams = LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(
                                    0,
                                    padding + insetHeight,
                                    0,
                                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                )
                            }

                            container.background = it.bgGradient?.getLinearGradientColorDrawable(context)
                            container.addView(rv)
                            // Posts a playback refresh that runs one second later, after this
                            // method has returned. Nothing is scheduled when the container view is
                            // absent.
                            rvComp?.let { comp -> comp.postDelayed({ comp.updatePlayback() }, 1000L) }

                            return@let container
                        }
                        return@let null
                    }
                }
            }

            is HeaderSnippetDataType9 -> {
                view = ZHeaderSnippetType9(context, interaction = interaction)
                view.setData(snippetData)
            }

            is HeaderSnippetDataType11 -> {
                view = HeaderSnippetType11View(context)
                view.setData(snippetData)
            }
        }
        // Every built view, including the type 8 container, fills this layout in both directions.
        view?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        view?.let {
            addView(it)
        }
    }

    /**
     * Must be called before setHeaderData to take effect, because the renderers are read only when
     * the type 8 holder is built.
     */
    fun setHorizontalViewRenderers(vr: MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>) {
        horizontalViewRenderers = vr
    }

    /**
     * Must be called before setHeaderData, because the inset is read only while the type 8 margins
     * are computed.
     */
    fun setInsetHeight(height: Int) {
        insetHeight = height
    }

    /**
     * Writes the same field as genericHeaderInteraction and setGenericHeaderInteraction, so the
     * three entry points share one value.
     */
    fun setInteraction(headerInteraction: HeaderSnippetContract?) {
        interaction = headerInteraction
    }

    companion object {
        /**
         * Matches the starting value of insetHeight.
         */
        const val DEFAULT_INSET = 0
    }
}
