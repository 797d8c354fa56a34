/*
 * Binds a date-picker view model to a title, a clickable row and an icon text view, showing the
 * picked date range and routing clicks to the model's listener. Dirty bits record what changed:
 * bit 1 for a new or changed view model and bit 2 for invalidateAll. setViewModel, onFieldChange
 * and invalidateAll set these bits. executeBindings reads and clears them together under the lock,
 * then pushes text and listeners to the views.
 */
package com.application.zomato.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.search.events.model.EventDateItem
import com.application.zomato.search.events.viewModel.DatePickerViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.internal.listeners.DelayedClickListener
import com.zomato.ui.atomiclib.atom.ZIconSupportTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import unnamed.ComposeUtils

class DateRangeBinding : SearchEventTextBinding {
    /**
     * Bitmask of pending changes; any non-zero value makes hasPendingBindings return true.
     */
    var mDirtyFlags: Long
    val relativeLayout: RelativeLayout
    val iconSupportTextView: ZIconSupportTextView

    /**
     * mapBindings collects 4 views from the layout into the slots the private constructor reads by
     * index.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view, // main view
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null)
    )

    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        bindingComponent,
        view,
        bindings[3] as ZTextView
    ) {
        // Starts with every bit set, but invalidateAll below replaces it with 2.
        mDirtyFlags = -1L
        // The LinearLayout in slot 0 is not kept as a field; only its tag is reset here.
        titleView.tag = null
        (bindings[0] as LinearLayout).tag = null
        relativeLayout = bindings[1] as RelativeLayout
        relativeLayout.tag = null
        iconSupportTextView = bindings[2] as ZIconSupportTextView
        iconSupportTextView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            // Copying then zeroing under the lock means changes flagged while binding runs stay
            // set for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel: DatePickerViewModel? = this.mViewModel
        // Mask 3 covers both bits, so either a view model change (1) or invalidateAll (2) rebinds
        // everything below.
        val viewModelDirtyFlags = mDirtyFlags and 3L
        val iconText: String?
        val iconTexts: Array<String?>?
        val clickListener: DelayedClickListener?
        if (viewModelDirtyFlags != 0L && viewModel != null) {
            val state = viewModel.item
            val dateText: String?
            if (state != null) {
                val stringBuilder = StringBuilder()
                val startDate = state.startDate
                val dateFormat = EventDateItem.DATE_FORMAT
                stringBuilder.append(dateFormat.format(startDate))
                val endDate = state.endDate
                if (endDate != null) {
                    stringBuilder.append(" - ")
                    stringBuilder.append(dateFormat.format(endDate))
                }
                dateText = stringBuilder.toString()
            } else {
                dateText = null
            }
            // iconText is built from the fixed prefix and dateText by ComposeUtils.concat; a null
            // item passes a null dateText.
            iconText = ComposeUtils.concat("\$ ", dateText)
            iconTexts = arrayOfNulls(1)
            // Fills the one-slot array with the up-triangle icon string, which setIconText
            // receives as its icon list.
            for (i in 0 until 1) {
                val upTriangle: String = ResourceHelper.getString(R.string.icon_font_up_triangle)
                iconTexts[i] = upTriangle
            }
            clickListener = viewModel.clickListener
        } else {
            iconText = null
            clickListener = null
            iconTexts = null
        }
        // Runs even when viewModel is null, so a removed model clears both click listeners and
        // shows empty icon text.
        if (viewModelDirtyFlags != 0L) {
            titleView.setOnClickListener(clickListener)
            relativeLayout.setOnClickListener(clickListener)
            // requireNoNulls throws if any slot is null; the single slot is always filled whenever
            // the array exists.
            iconSupportTextView.setIconText(
                iconText.orEmpty(),
                iconTexts?.requireNoNulls(),
                null,
                null
            )
        }
    }

    override fun setViewModel(viewModel: DatePickerViewModel?) {
        // Registering in slot 0 makes the model's property changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        // 759 is the same variable id that setVariable accepts.
        notifyPropertyChanged(759)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0.toLong()) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        // Sets only bit 2, dropping any other pending bits; bit 2 still passes the mask of 3, so
        // the next pass rebinds all views.
        synchronized(this) { mDirtyFlags = 2.toLong() }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        viewModel: Any?,
        fieldId: Int
    ): Boolean {
        // Only slot 0, the registered view model, is tracked; other slots report no change.
        if (localFieldId != 0) {
            return false
        }
        return onChangeViewModel(viewModel as DatePickerViewModel?, fieldId)
    }

    private fun onChangeViewModel(viewModel: DatePickerViewModel?, fieldId: Int): Boolean {
        // Only field id 0 marks the binding dirty; changes reported for any other single field are
        // ignored, so the date refreshes only when the model announces field 0.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var z = true
        // Any other id returns false and leaves the binding's state untouched.
        if (759 == variableId) {
            setViewModel(variable as DatePickerViewModel?)
        } else {
            z = false
        }
        return z
    }
}
