/*
 * Binds one event view model into a list row showing date, timing, title, subtitle with a location
 * icon, and a row of event-type tags. The constructor unpacks the inflated views into the base
 * class and the fields, and each state change only sets bits in mDirtyFlags and asks for a rebind.
 * Calling setViewModel, or a field-0 change notification from the observed view model, sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock
 * and rebinds every view when either bit is set. Views therefore show view model values as of the
 * last rebind, not live values.
 */
package com.application.zomato.databinding

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.TagListData
import com.application.zomato.newRestaurant.viewmodel.ModelItemViewModel
import com.application.zomato.search.events.viewModel.EventClickForwarder
import com.application.zomato.search.events.viewModel.EventViewModel
import com.google.android.flexbox.FlexboxLayout
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.internal.listeners.DelayedClickListener
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.atom.ZIconSupportTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import java.util.Locale
import payments.zomato.bindTextAndColor

class EventListingBinding : SearchEventsBinding2 {

    /**
     * Pending-change bits, read and written only while synchronized on this binding: 0x1 for a new
     * or changed view model, 0x2 for a full invalidation, and zero when nothing is waiting.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.date_container, 9) }
    }

    // views
    @JvmField
    val monthText: ZTextView
    @JvmField
    val dateText: ZTextView
    @JvmField
    val suffixText: ZTextView
    @JvmField
    val timingText: ZTextView
    @JvmField
    val rootLayout: ConstraintLayout

    /**
     * Collects the 10 views under root into an array by slot, which the private constructor then
     * unpacks by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds)
    ) {
    }

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[4] as ZIconSupportTextView,
        bindings[3] as ZTextView,
        bindings[2] as FlexboxLayout,
        bindings[1] as ZTextView
    ) {
        // Starting from all bits set marks everything dirty during construction; invalidateAll at
        // the end narrows this to 0x2 and schedules the first rebind.
        mDirtyFlags = -1L
        this.icon.tag = null
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.tag = null
        this.timingText = bindings[5] as ZTextView
        this.timingText.tag = null
        this.dateText = bindings[6] as ZTextView
        this.dateText.tag = null
        this.monthText = bindings[7] as ZTextView
        this.monthText.tag = null
        this.suffixText = bindings[8] as ZTextView
        this.suffixText.tag = null
        this.titleText.tag = null
        this.tagsLayout.tag = null
        this.subtitleText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing, which drops a pending 0x1; nothing is lost,
     * because executeBindings treats both bits the same and rebinds everything.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Only id 759 is taken, and it is routed to setViewModel; any other id returns false so the
     * caller knows this binding has no such variable.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (759 == variableId) {
            setViewModel(variable as EventViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: EventViewModel?) {
        // Registering under local id 0 makes the view model's change notifications arrive at
        // onFieldChange with localFieldId 0; passing null removes the previous registration.
        updateRegistration(0, ViewModel)
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(759)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(`object` as EventViewModel?, fieldId)
            }
        }
        return false
    }

    /**
     * Only field id 0 marks the binding dirty; any other field id returns false and causes no
     * rebind.
     */
    private fun onChangeViewModel(ViewModel: EventViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }


    override fun executeBindings(): Unit {
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val ViewModel = viewModel
        // After construction the flags are 0x2, and after a bare setViewModel they are 0x1; in
        // both cases changed is nonzero and the whole row is rebound.
        val changed = dirtyFlags and 0x3L
        var timing: String? = null
        var iconTextColor: IntArray? = null
        var onClickLister: DelayedClickListener? = null
        var date: String? = null
        var suffix: String? = null
        var titleText_: String? = null
        var iconTextSpan: SpannableStringBuilder? = null
        var listTagData: ArrayList<ModelItemViewModel>? = null
        var tagVisibility = 0
        var iconTextSize: FloatArray? = null
        var iconText: String? = null
        var restaurantName: String? = null
        var iconSymbols: Array<String>? = null
        var monthText_: String? = null
        // With a null view model every local keeps its default, and the block below still runs,
        // clearing the texts, removing the click listener and leaving tagsLayout at visibility 0
        // (VISIBLE).
        if (changed != 0L && ViewModel != null) {
            iconTextSize = floatArrayOf(ResourceHelper.getDimension(R.dimen.textview_highlighter_big))
            val superscriptSymbol = ResourceHelper.getString(R.string.icon_font_location_fill)
            iconSymbols = arrayOf(superscriptSymbol)
            val month = ViewModel.event?.displayDateObj?.month
            monthText_ = month?.uppercase(Locale.getDefault())
            timing = ViewModel.event?.friendlyTiming
            iconTextColor = intArrayOf(ResourceHelper.getColor(R.color.sushi_orange_300))
            // A new delayed listener wrapping a forwarder for this view model is built on each
            // rebind and replaces the old one on the root layout.
            onClickLister = DelayedClickListener(EventClickForwarder(ViewModel))
            date = ViewModel.event?.displayDateObj?.date
            suffix = ViewModel.event?.displayDateObj?.suffix
            titleText_ = ViewModel.event?.title
            // Bold the highlighted part inside the icon text
            val fullText = ViewModel.getSubtitle().toString()
            val boldText: String = ViewModel.getDistanceSuffix()
            iconTextSpan = SpannableStringBuilder(fullText)
            // Example: with subtitle "Cafe, 2 km" and distance suffix "2 km", start is 6 and the
            // span covers characters 6 to 10.
            val start = fullText.indexOf(boldText)
            iconTextSpan.setSpan(StyleSpan(1), start, boldText.length + start, 33)
            iconText = ViewModel.getSubtitle()
            restaurantName = ViewModel.event?.restaurant?.name
            // Each event type becomes one tag carrying its name and parsed colour; when eventTypes
            // is null, listTagData stays null.
            listTagData = ViewModel.event?.eventTypes?.mapTo(ArrayList()) { eventListData ->
                ModelItemViewModel(TagListData.Tag(eventListData.name, SpannableTextUtils.parseColor(eventListData.color)))
            }
            // A null list and an empty list are both treated as no tags, so the tag layout is
            // hidden.
            tagVisibility = if (ViewModel.event?.eventTypes.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        if (changed != 0L) {
            // The span exists only when a view model was present; setIconText below runs in either
            // case, and falls back to an empty string when iconText is null.
            if (iconTextSpan != null) {
                this.icon.setText(iconTextSpan)
            }
            this.icon.setIconText(iconText.orEmpty(), iconSymbols, iconTextColor, iconTextSize)
            this.rootLayout.setOnClickListener(onClickLister)
            this.timingText.bindTextAndColor(timing, null)
            this.dateText.bindTextAndColor(date, null)
            this.monthText.bindTextAndColor(monthText_, null)
            this.suffixText.bindTextAndColor(suffix, null)
            this.titleText.bindTextAndColor(restaurantName, null)
            this.tagsLayout.setVisibility(tagVisibility)
            // Fills tagsLayout with one child per tag item, each inflated from
            // layout_tag_event_listing.
            ViewBindingAdapters.bindChildViews(this.tagsLayout, listTagData, R.layout.layout_tag_event_listing)
            this.subtitleText.bindTextAndColor(titleText_, null)
        }
    }

}
