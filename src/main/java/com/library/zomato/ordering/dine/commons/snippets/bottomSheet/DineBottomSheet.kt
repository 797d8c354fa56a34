/*
 * Shows a ZDineBottomSheetData as a bottom sheet with an image, a title, a subtitle, a horizontal
 * row of user items, an optional disclaimer box and an action button. onCreateView inflates the
 * layout under the app theme, and onViewCreated finds each view and binds its section, hiding the
 * sections that have no data. Results go to the DismissListener. The button reports onResult and
 * then dismisses, while onDismiss reports onResult when notifyListenerOnDismiss is set and then
 * calls the listener's onDismiss. The mutable listener field is the state both paths share, and
 * onEvent clears it so that one close never reports twice.
 */
package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItemRenderer
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.BaseListener
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

/**
 * With notifyListenerOnDismiss false, only the button reports onResult; closing the sheet any
 * other way reports just onDismiss.
 */
class DineBottomSheet(
    internal val bottomSheetData: ZDineBottomSheetData,
    internal var listener: DismissListener? = null,
    private val notifyListenerOnDismiss: Boolean = true
) : BaseBottomSheetProviderFragment(), BaseListener {

    private var itemsRecyclerView: RecyclerView? = null
    private var subtitleView: ZTextView? = null
    private var titleView: ZTextView? = null
    private var actionButton: ZButton? = null
    private var disclaimerTitle: ZTextView? = null
    private var disclaimerSubtitle: ZTextView? = null
    private var disclaimerContainer: LinearLayout? = null
    private var imageView: ZRoundedImageView? = null

    /**
     * A single adapter per sheet that renders every user item with ZDineUserItemRenderer; its
     * items are replaced in onViewCreated.
     */
    private val adapter = UniversalAdapter(listOf(ZDineUserItemRenderer()))

    /**
     * onResult always receives the same bottomSheetData the sheet was built with, and onDismiss
     * fires on close only while a listener is still attached.
     */
    interface DismissListener {
        fun onResult(bottomSheetData: ZDineBottomSheetData)
        fun onDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wrapping the activity in a ContextThemeWrapper inflates the layout under AppTheme,
        // whatever theme the host activity uses.
        return View.inflate(ContextThemeWrapper(activity, R.style.AppTheme), R.layout.fragment_dine_bottom_sheet, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onResult comes before onDismiss, so the listener already has the result when it hears of
        // the close.
        if (notifyListenerOnDismiss) listener?.onResult(bottomSheetData)
        listener?.onDismiss()
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionButton = view.findViewById(R.id.button)
        disclaimerContainer = view.findViewById(R.id.disclaimerContainer)
        disclaimerSubtitle = view.findViewById(R.id.disclaimerSubtitle)
        disclaimerTitle = view.findViewById(R.id.disclaimerTitle)
        imageView = view.findViewById(R.id.image)
        itemsRecyclerView = view.findViewById(R.id.rv)
        subtitleView = view.findViewById(R.id.subtitle)
        titleView = view.findViewById(R.id.title)

        imageView.loadZImageAndToggleVisibility(bottomSheetData.image, null)
        titleView.bindTextDataWithDefaults(bottomSheetData.title)
        subtitleView.bindTextDataWithDefaults(bottomSheetData.subtitle)
        // A null or empty list takes the run branch below and hides the RecyclerView.
        bottomSheetData.userItems?.takeIf { it.isNotEmpty() }?.let { items ->
            itemsRecyclerView?.visibility = View.VISIBLE
            itemsRecyclerView?.layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            itemsRecyclerView?.setHasFixedSize(true)
            itemsRecyclerView?.addItemDecoration(SpacingItemDecoration(UserItemsSpacingProvider()))
            // Few items are centered, longer lists start from the edge
            (itemsRecyclerView?.layoutParams as? LinearLayout.LayoutParams)?.let {
                // For example, 4 items are centered, while 5 or more are aligned to the start.
                it.gravity = if (items.size < 5) Gravity.CENTER else Gravity.START
                itemsRecyclerView?.layoutParams = it
            }
            adapter.replaceItems(items)
            itemsRecyclerView?.adapter = adapter
        } ?: run {
            itemsRecyclerView?.visibility = View.GONE
        }
        bottomSheetData.disclaimerData?.let {
            val bgColor = it.bgColor?.getColor(requireContext())
            // The border falls back to the background colour. When there is no bgColor, the border
            // colour is ignored and the container's background is removed.
            val borderColor = it.borderColor?.getColor(requireContext()) ?: bgColor
            val cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
            val borderStrokeWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width)

            disclaimerContainer?.let { container ->
                bgColor?.let { bg ->
                    container.setRectBackgroundWithDefaults(bg, cornerRadius, borderColor ?: bg, borderStrokeWidth)
                } ?: run {
                    container.background = null
                }
            }
            disclaimerContainer?.visibility = View.VISIBLE
            disclaimerTitle.bindTextDataWithDefaults(it.title)
            disclaimerSubtitle.bindTextDataWithDefaults(it.subtitle)
            // This check reads the subtitle's visibility as left by the bind just above, so it
            // must come after that bind. It centres the title when the subtitle is gone and aligns
            // it to the start otherwise.
            disclaimerTitle?.gravity =
                if (disclaimerSubtitle?.visibility == View.GONE) Gravity.CENTER else Gravity.START
        } ?: run {
            disclaimerContainer?.visibility = View.GONE
        }

        actionButton?.setButtonData(bottomSheetData.button, R.dimen.dimen_0)
        // The button's click goes through onEvent, which is the BaseListener callback.
        actionButton?.setOnClickListener { onEvent() }
    }

    override fun onEvent() {
        // The button always reports the result. When onDismiss would report it too, clearing the
        // listener before dismiss() stops a second report; it also skips the listener's onDismiss.
        listener?.onResult(bottomSheetData)
        if (notifyListenerOnDismiss) {
            listener = null
        }
        dismiss()
    }

    /**
     * The horizontal row of user items: a micro gap after every item but the last.
     */
    class UserItemsSpacingProvider : SpacingItemDecoration.SpacingProvider {
        override fun getSpacingConfiguration(position: Int, itemView: View, parent: RecyclerView): SpacingConfiguration {
            // With 3 items, positions 0 and 1 get a micro right gap and position 2 gets none. With
            // no adapter the count is taken as 0, so no position counts as last.
            val isLast = position == (parent.adapter?.itemCount ?: 0) - 1
            return DineUtils.getSpacingConfiguration(spacingRight = if (isLast) R.dimen.dimen_0 else R.dimen.sushi_spacing_micro)
        }
    }
}
