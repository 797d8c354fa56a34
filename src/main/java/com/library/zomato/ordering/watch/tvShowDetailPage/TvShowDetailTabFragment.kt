/*
 * Shows one tab of a TV show detail page as a RecyclerView of type 20 image-text snippets and text
 * items. The host sets listener and items before the view is created. onViewCreated then builds
 * the layout manager, the animation and two item decorations, loads the items once and jumps to
 * the first selected snippet. One adapter is read by the list, both decorations and ItemProvider,
 * which the grid layout manager queries for the item at each position.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetType20View
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType20ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

class TvShowDetailTabFragment : Fragment() {

    var listener: Listener? = null
    var items: List<UniversalRvData> = emptyList()
    /**
     * Built on first access, which is in onViewCreated, so the type 20 renderer keeps whatever
     * listener holds then; assigning listener later does not reach it.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                ImageTextSnippetType20ViewRenderer(listener),
                ZTextViewItemRenderer(null)
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate through a clone of the inflater themed with AppTheme
        val clonedInflater = inflater.cloneInContext(ContextThemeWrapper(context, R.style.AppTheme))
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return clonedInflater.inflate(R.layout.fragment_tv_show_detail_tab, container, false)
    }

    /**
     * Every step below runs only when the inflated root is a RecyclerView; any other root is left
     * unconfigured and empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as? RecyclerView)?.apply {
            // ItemProvider reads through this fragment's adapter, so the layout manager sees the
            // same items that the adapter renders.
            val itemProvider = ItemProvider(this@TvShowDetailTabFragment)
            layoutManager = TvShowDetailLayoutManager(this@TvShowDetailTabFragment.requireContext(), itemProvider)
            (layoutManager as? LinearLayoutManager)?.recycleChildrenOnDetach = true

            // Declares that the list's size does not follow its content, so item changes need not
            // trigger a relayout of the RecyclerView itself.
            setHasFixedSize(true)
            // Plays the fall-down animation on the children when the list first lays them out.
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                this@TvShowDetailTabFragment.context,
                R.anim.layout_animation_fall_down
            )
            this@TvShowDetailTabFragment.adapter.recycledViewPool = RecyclerView.RecycledViewPool()
            this.adapter = this@TvShowDetailTabFragment.adapter

            // Only the background colour hook returns data: an item that is BgColorAware with a
            // bgColor gets it resolved against the fragment context. Every other hook returns
            // null, leaving those choices to the decoration.
            addItemDecoration(GradientDividerDecoration(object: GradientDividerDecoration.DecorationDataProvider {
                override fun getBackgroundColor2(position: Int): Int? {
                    val item = getItemAt(position, this@TvShowDetailTabFragment.adapter.items)
                    (item as? BgColorAware)?.bgColor?.let {
                        // Gives null when the fragment has no context, because the safe call skips
                        // resolution.
                        return this@TvShowDetailTabFragment.context?.resolveColorData(it)
                    }
                    return null
                }

                override fun getDecorationState(position: Int): DecorationToggle? {
                    return null
                }

                override fun getBottomCornerRadius(position: Int): Float? {
                    return null
                }

                override fun getTopCornerRadius(position: Int): Float? {
                    return null
                }

                override fun getCornerRadiusData(position: Int): CornerRadiusData? {
                    return null
                }

                override fun getLineColor(position: Int): Int? {
                    return null
                }

                override fun getLinePosition(position: Int): String? {
                    return null
                }

                override fun getItemData(position: Int): GradientDataProvider? {
                    return null
                }

                override fun getGradientStop(position: Int): Float? {
                    return null
                }

            }))

            // Items that are SpacingConfigurationHolder supply their own spacing; any other item
            // gets null.
            addItemDecoration(SpacingItemDecoration(object: SpacingItemDecoration.SpacingProvider {

                override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView):
                        SpacingConfiguration? {
                    val item = getItemAt(position, this@TvShowDetailTabFragment.adapter.items)
                    return (item as? SpacingConfigurationHolder)?.spacingConfiguration
                }
            }))

            // items is read only here, so assigning it after the view exists does not refresh the
            // list.
            this@TvShowDetailTabFragment.adapter.replaceItems(items)

            // Position of the first selected type 20 snippet, if any
            val itemSelectedPosition = items.indexOfFirst {
                (it as? ImageTextSnippetDataType20)?.isSelected == true
            }.takeIf {
                // indexOfFirst gives -1 when nothing matches, which equals NO_POSITION, so takeIf
                // turns it into null. For example, [text, unselected type 20, selected type 20]
                // gives 2.
                it != RecyclerView.NO_POSITION
            }

            itemSelectedPosition?.let {
                // Jumps without animation, so the snap-to-start smooth scroll of the layout
                // manager is not used here.
                scrollToPosition(it)
            }
        }
    }

    /**
     * Holds the fragment rather than the adapter, so each lookup goes through the lazy adapter
     * property.
     */
    class ItemProvider(private val fragment: TvShowDetailTabFragment): SpanLayoutConfigGridLayoutManager.ItemLookup {
        override fun getItemAtPosition(position: Int): Any? {
            return fragment.adapter.getItem(position)
        }
    }

    /**
     * Hosts implement this to receive type 20 snippet interactions, which the adapter's renderer
     * is given.
     */
    interface Listener: ImageTextSnippetType20View.Interaction
}
