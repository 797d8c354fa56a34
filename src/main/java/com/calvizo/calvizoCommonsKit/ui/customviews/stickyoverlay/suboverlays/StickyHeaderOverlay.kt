/*
 * Keeps a header-side sticky view in step with a RecyclerView, in the same way as the footer
 * overlay. The overlay holds a map from adapter positions to data and mirrors it into the top
 * decoration. Position changes from the container arrive through onStickyStateChanged and are
 * shown in qdStickyHeaderLl. An existing view there is rebound through DataSetter rather than
 * inflated again. setPageLevelSticky swaps the page-level views above the container and, after
 * layout, offsets the list through setMarginsWithDefaults instead of padding.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.databinding.QdStickyHeaderOverlayBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.container.StickyContainer
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.StickyOverlayContract
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations.TopStickyItemDecoration
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils.StickyViewHelper
import com.daldelia.quickdelivery.ui.screens.cart.views.CartStickyOverlayListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsWithDefaults

@Suppress("LeakingThis")
class StickyHeaderOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
), StickyOverlayContract {
    
    /**
     * Inflated and attached at construction, so init can reach the container.
     */
    private val binding = QdStickyHeaderOverlayBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override var recyclerView: RecyclerView? = null
    
    override var adapter: UniversalAdapter? = null

    /**
     * Created on first access and bound to the header container; setStickyMap keeps its stickyMap
     * equal to stickyPositionsMap.
     */
    override val decoration: TopStickyItemDecoration by lazy {
        TopStickyItemDecoration(binding.qdStickyHeaderContainer)
    }

    /**
     * Keys are adapter positions; a RecyclerView.NO_POSITION key, if present, is used while no
     * position is active.
     */
    override var stickyPositionsMap: Map<Int, UniversalRvData> = emptyMap()
    override var currentStickyPosition: Int = RecyclerView.NO_POSITION
    /**
     * Extra pixels added to the page-level top offset, read only when the posted block runs.
     */
    var stickyOffset: Int = 0

    init {
        // Listen to sticky position changes
        binding.qdStickyHeaderContainer.addStickyChangeCallback(this)
    }

    /**
     * Stores the position first, because refreshStickyView reads currentStickyPosition.
     */
    override fun onStickyStateChanged(position: Int) {
        currentStickyPosition = position
        refreshStickyView()
    }

    override fun bindCart(cartStickyOverlayListener: CartStickyOverlayListener?) {
        // Adds the listener as another callback on the same container; a null listener is ignored.
        cartStickyOverlayListener?.let { binding.qdStickyHeaderContainer.addStickyChangeCallback(it) }
    }

    private fun refreshStickyView() {
        // Use current sticky position if it's valid, otherwise look up the "no position" key
        val targetPosition = if (currentStickyPosition != RecyclerView.NO_POSITION) {
            // Both branches yield currentStickyPosition, so with no active position the lookup
            // uses the NO_POSITION key.
            currentStickyPosition
        } else {
            RecyclerView.NO_POSITION
        }
        
        val rvData = stickyPositionsMap[targetPosition]
        // With no entry or no adapter, whatever view is already shown stays in place, because
        // nothing is removed here.
        if (rvData != null && adapter != null) {
            val currentChild = binding.qdStickyHeaderLl.getChildAt(0)
            // Only the first child is examined: this method inflates only into an empty layout,
            // and it rebinds the child otherwise. A child that does not implement DataSetter keeps
            // its old data.
            if (currentChild == null) {
                // Currently empty, inflate new view
                val view = StickyViewHelper.inflateSnippetView(
                    layout = binding.qdStickyHeaderLl,
                    adapter = adapter!!,
                    data = rvData
                )
                binding.qdStickyHeaderLl.addView(view)
            } else {
                // Has existing view, update with new data
                (currentChild as? DataSetter<UniversalRvData>)?.setData(rvData)
            }
        }
    }

    override fun setPageLevelSticky(pageLevelStickyList: List<UniversalRvData>) {
        adapter?.let {
            // Remove previously added page-level views, keeping the sticky container
            binding.qdStickyHeaderBaseLl.children.toList().reversed().forEach { child ->
                if (child !is StickyContainer) {
                    // Removes from a snapshot list and keeps every StickyContainer child.
                    binding.qdStickyHeaderBaseLl.removeView(child)
                }
            }
            // Each reversed item is inserted at index 0, so [A, B, C] ends up as A, B, C above the
            // kept children, in list order.
            pageLevelStickyList.asReversed().forEach { data ->
                binding.qdStickyHeaderBaseLl.addView(
                    StickyViewHelper.inflateSnippetView(
                    layout = binding.qdStickyHeaderBaseLl,
                    adapter = it,
                    data = data
                ), 0)
            }
            // Posted so that the heights come from the layout pass after these view changes.
            post {
                // Offset the list top so content is not hidden behind the header views
                val paddedTop = stickyOffset + binding.qdStickyHeaderBaseLl.height
                // The container's height is deducted only while it is visible and shorter than the
                // base: offset 0, base 150 and container 50 give 100; otherwise 0 is deducted.
                val stickyContainerPadding = if (binding.qdStickyHeaderContainer.visibility == VISIBLE &&
                    binding.qdStickyHeaderContainer.height < binding.qdStickyHeaderBaseLl.height
                ) {
                    binding.qdStickyHeaderContainer.height
                } else {
                    0
                }

                val finalPaddedTop = paddedTop - stickyContainerPadding

                // Only the top value is passed; recyclerView may be null here and is handed over
                // as is.
                recyclerView.setMarginsWithDefaults(
                    top = finalPaddedTop
                )
            }
        }
    }

    /**
     * Replaces the map wholesale, then shows a view only if the new map still holds the current
     * position.
     */
    override fun setStickyMap(stickyMap: Map<Int, UniversalRvData>) {
        // Update the map
        stickyPositionsMap = stickyMap
        
        // Update the decoration's sticky map
        decoration.stickyMap.clear()
        decoration.stickyMap.putAll(stickyMap)
        
        // Clear existing sticky header view
        binding.qdStickyHeaderLl.removeAllViews()

        // If we have a valid current position, refresh the sticky view
        if (stickyMap.containsKey(currentStickyPosition)) {
            // Views were just removed, so refresh inflates a fresh view rather than rebinding a
            // view built for the old map.
            refreshStickyView()
        } else {
            // Reset the position if it is no longer in the map
            currentStickyPosition = RecyclerView.NO_POSITION
        }
    }
}
