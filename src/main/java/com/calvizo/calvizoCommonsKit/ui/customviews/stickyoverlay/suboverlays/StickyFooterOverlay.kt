/*
 * Keeps a footer-side sticky view in step with a RecyclerView. The overlay holds a map from
 * adapter positions to data and copies it into the bottom decoration. When the container reports a
 * new position through onStickyStateChanged, the single view in qdStickyFooterLl is rebuilt from
 * that map with the adapter. setPageLevelSticky separately replaces the non-container children of
 * the base layout and, after layout, sets the list's bottom padding. The adapter must be set
 * before these calls, because without it nothing is inflated.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.databinding.QdStickyFooterOverlayBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.container.StickyContainer
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.StickyOverlayContract
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations.BottomStickyItemDecoration
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils.StickyViewHelper
import com.daldelia.quickdelivery.ui.screens.cart.views.CartStickyOverlayListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

@Suppress("LeakingThis")
class StickyFooterOverlay @JvmOverloads constructor(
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
     * Inflated and attached to this view at construction, so the container and layouts already
     * exist when init registers the callback.
     */
    private val binding = QdStickyFooterOverlayBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override var recyclerView: RecyclerView? = null
    
    override var adapter: UniversalAdapter? = null

    /**
     * Created on first access and bound to the footer container; setStickyMap keeps its stickyMap
     * equal to stickyPositionsMap.
     */
    override val decoration: BottomStickyItemDecoration by lazy {
        BottomStickyItemDecoration(binding.qdStickyFooterContainer)
    }

    /**
     * Keys are adapter positions; a RecyclerView.NO_POSITION key, if present, is the entry looked
     * up while no position is active.
     */
    override var stickyPositionsMap: Map<Int, UniversalRvData> = emptyMap()
    override var currentStickyPosition: Int = RecyclerView.NO_POSITION
    /**
     * Extra pixels added to the page-level bottom padding, read only when the block posted by
     * setPageLevelSticky runs.
     */
    var stickyOffset: Int = 0

    init {
        // Registers this overlay so that the container's sticky changes reach
        // onStickyStateChanged.
        binding.qdStickyFooterContainer.addStickyChangeCallback(this)
    }

    /**
     * Stores the position first, because refreshStickyView reads currentStickyPosition.
     */
    override fun onStickyStateChanged(position: Int) {
        currentStickyPosition = position
        refreshStickyView()
    }

    /**
     * Adds the listener as another callback on the same container; a null listener is ignored.
     */
    override fun bindCart(cartStickyOverlayListener: CartStickyOverlayListener?) {
        cartStickyOverlayListener?.let { binding.qdStickyFooterContainer.addStickyChangeCallback(it) }
    }

    private fun refreshStickyView() {
        // Always remove any existing sticky and only add a new one if needed
        binding.qdStickyFooterLl.removeAllViews()
        
        // Use current sticky position if it's valid, otherwise look up the "no position" key
        val targetPosition = if (currentStickyPosition != RecyclerView.NO_POSITION) {
            // Both branches yield currentStickyPosition, so with no active position the lookup
            // uses the NO_POSITION key.
            currentStickyPosition
        } else {
            RecyclerView.NO_POSITION
        }

        val rvData = stickyPositionsMap[targetPosition]
        // With no entry or no adapter the footer stays empty, since its views were already removed
        // above.
        if (rvData != null) {
            adapter?.let {
                val view = StickyViewHelper.inflateSnippetView(
                    layout = binding.qdStickyFooterLl,
                    adapter = it,
                    data = rvData
                )
                binding.qdStickyFooterLl.addView(view)
            }
        }
    }

    override fun setPageLevelSticky(pageLevelStickyList: List<UniversalRvData>) {
        adapter?.let { adapter ->
            binding.qdStickyFooterBaseLl.children.toList().reversed().forEach { child ->
                if (child !is StickyContainer) {
                    // Walks a snapshot list, so removals do not change the sequence being
                    // iterated; every StickyContainer child is kept.
                    binding.qdStickyFooterBaseLl.removeView(child)
                }
            }
            // The reversed input is appended after the kept children, so [A, B, C] ends up as C,
            // B, A below them.
            pageLevelStickyList.asReversed().forEach { data ->
                binding.qdStickyFooterBaseLl.addView(
                    StickyViewHelper.inflateSnippetView(
                    layout = binding.qdStickyFooterBaseLl,
                    adapter = adapter,
                    data = data
                ))
            }
            // Posted so that the heights read below come from the layout pass that follows these
            // view changes.
            post {
                // Pad the list bottom so content is not hidden behind the footer views
                val paddedBottom =
                    stickyOffset + binding.qdStickyFooterBaseLl.height
                // The container's height is deducted only while it is visible and shorter than the
                // base layout: offset 8, base 200 and a visible container of 60 give 8 + 200 - 60
                // = 148; a hidden or taller container deducts 0.
                val footerContainerPaddingToSet =
                    if (binding.qdStickyFooterContainer.visibility == VISIBLE &&
                        binding.qdStickyFooterContainer.height < binding.qdStickyFooterBaseLl.height
                    ) {
                        binding.qdStickyFooterContainer.height
                    } else {
                        0
                    }

                val finalPaddedBottom = paddedBottom - footerContainerPaddingToSet

                // Only the bottom padding changes, and the other sides keep their current values;
                // with no list attached, nothing is set.
                recyclerView?.let {
                    it.setPadding(
                        it.paddingLeft,
                        it.paddingTop,
                        it.paddingRight,
                        finalPaddedBottom
                    )
                }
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

        // Clear existing sticky overlay
        binding.qdStickyFooterLl.removeAllViews()

        // If we have a valid current position, refresh the sticky view
        if (stickyMap.containsKey(currentStickyPosition)) {
            // Views were cleared just above, so this inflates afresh; a missing position resets to
            // NO_POSITION and leaves the footer empty until the next change.
            refreshStickyView()
        } else {
            // Reset the position if it is no longer in the map
            currentStickyPosition = RecyclerView.NO_POSITION
        }
    }
}
