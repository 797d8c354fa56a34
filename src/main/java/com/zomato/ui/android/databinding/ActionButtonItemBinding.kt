/*
 * Binds an ActionButtonViewModel onto a row whose icon, container, image, title and subtitle views
 * the superclass holds, taken from the mapped bindings array by index. setViewModel or setVariable
 * stores the model, registers it as observed slot 0, sets dirty bit 1 and asks for a rebind.
 * onFieldChange turns property-change ids from that model into further dirty bits. executeBindings
 * later takes and clears the flags under the lock, computes only the values whose bits are set and
 * writes them to the views. A tap on the container goes through clickCallback to
 * _internalCallbackOnClick, which hands the model's action data to its listener.
 */
package com.zomato.ui.android.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.android.generated.callback.CallbackOnClickListener
import com.zomato.ui.android.mvvm.util.ViewUtils2
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.ActionButtonViewModel
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Array slots come from mapBindings with 6 entries: 0 is the container, 1 the image, 2 and 3 the
 * text views, 4 the icon. Slot 5 is the textContainer view from sViewsWithIds and is not passed
 * on.
 */
class ActionButtonItemBinding private constructor(dataBindingComponent: DataBindingComponent?, view: View, bindings: Array<out Any?>) :
    UniversalItemBinding(dataBindingComponent,
            view,
            bindings[4] as ZIconFontTextView,
            bindings[0] as RelativeLayout,
            bindings[1] as ImageView,
            bindings[3] as ZTextView,
            bindings[2] as ZTextView), CallbackOnClickListener.ClickCallback {
    /**
     * The only click listener, with source id 1; created in init and attached to the container
     * when bit 32 is dirty.
     */
    val clickCallback: CallbackOnClickListener
    /**
     * Bit 1 means the whole model was replaced, bits 2, 4, 8 and 16 are set by onFieldChange for
     * single properties, and 32 is set by invalidateAll; every read and write is under
     * synchronized(this).
     */
    var mDirtyFlags: Long

    public override fun executeBindings() {
        var j: Long
        // Snapshot and clear in one locked step, so a change flagged while this pass runs sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0L
        }
        val actionButtonViewModel = viewModel
        var iconColor = 0
        var imageVisibility = 0
        var ctaIconVisibility = 0
        var subtitle: String? = null
        var title: String? = null
        var image: String? = null
        var iconText: String? = null
        var subtitleVisibility = 0
        // 0x3f is every bit from 1 through 32; if none is set nothing is computed and no view is
        // touched.
        if ((j and 0x3fL) != 0L) {
            // 0x21 is bit 1 plus bit 32. For example, with a blank image URL imageVisibility
            // becomes 8 (GONE) and the image hides. With a null model these locals keep their
            // defaults, so the views become visible (0) and the subtitle is cleared.
            if ((j and 0x21L) != 0L && actionButtonViewModel != null) {
                val imageUrl = actionButtonViewModel.actionButtonData.image
                imageVisibility = if (imageUrl.isNullOrBlank()) 8 else 0
                ctaIconVisibility = if (actionButtonViewModel.actionButtonData.shouldShowCtaIcon) 0 else 8
                subtitle = orEmpty(actionButtonViewModel.actionButtonData.subtitle)
                val subtitleText = actionButtonViewModel.actionButtonData.subtitle
                subtitleVisibility = if (!subtitleText.isNullOrBlank()) 0 else 8
            }
            // 0x25 adds bit 4, so a change flagged by onFieldChange as bit 4 refreshes only the
            // title.
            if ((j and 0x25L) != 0L && actionButtonViewModel != null) {
                title = orEmpty(actionButtonViewModel.actionButtonData.title)
            }
            if ((j and 0x23L) != 0L && actionButtonViewModel != null) {
                image = orEmpty(actionButtonViewModel.actionButtonData.image)
            }
            // Colour and icon text are fixed resources, but they are read only with a non-null
            // model, so a null model leaves colour 0 and null icon text.
            if ((j and 0x31L) != 0L && actionButtonViewModel != null) {
                iconColor = ResourceHelper.getColor(R.color.sushi_grey_400)
            }
            if ((j and 0x29L) != 0L && actionButtonViewModel != null) {
                iconText = ResourceHelper.getString(R.string.icon_font_left_triangle_small)
            }
        }
        if ((j and 0x21L) != 0L) {
            this.iconView.visibility = ctaIconVisibility
            this.imageView.visibility = imageVisibility
            TextViewBindingAdapter.setText(this.subtitleView, subtitle)
            this.subtitleView.visibility = subtitleVisibility
        }
        if ((j and 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.iconView, iconText)
        }
        if ((j and 0x31L) != 0L) {
            this.iconView.setTextColor(iconColor)
        }
        // Bit 32 comes only from invalidateAll, so the listener is attached on a full rebind and
        // not on every model change.
        if ((j and 0x20L) != 0L) {
            this.containerLayout.setOnClickListener(this.clickCallback)
        }
        if ((j and 0x23L) != 0L) {
            ViewUtils2.loadImage(image, this.imageView)
        }
        if ((j and 0x25L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Starts with all bits set, then invalidateAll replaces the mask with 32; clickCallback must
     * exist before the first executeBindings attaches it.
     */
    init {
        mDirtyFlags = -1L
        this.iconView.tag = null
        this.containerLayout.tag = null
        this.imageView.tag = null
        this.subtitleView.tag = null
        this.titleView.tag = null
        setRootTag(view)
        this.clickCallback = CallbackOnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Only observed slot 0, the view model, is tracked. Each known property id ORs in its own bit
     * and returns true so a rebind is scheduled; unknown ids return false and leave the mask
     * unchanged.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        if (i != 0) {
            return false
        }
        when (i2) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
            235 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                }
                return true
            }
            713 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4
                }
                return true
            }
            129 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8
                }
                return true
            }
            130 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * The source id is not checked because only one callback exists. Nothing happens when the
     * model or its listener is null; actionActivity goes through orEmpty, the other fields are
     * passed as they are.
     */
    override fun _internalCallbackOnClick(i: Int, view: View?) {
        val actionButtonViewModel = viewModel
        if (actionButtonViewModel != null) {
            val actionButtonData = actionButtonViewModel.actionButtonData
            val universalViewItemRendererInteraction = actionButtonViewModel.listener
            if (universalViewItemRendererInteraction != null) {
                universalViewItemRendererInteraction.onActionButtonClicked(
                        actionButtonData.deeplink,
                        orEmpty(actionButtonData.actionActivity),
                        actionButtonData.title,
                        actionButtonData.clickAction
                )
            }
        }
    }

    /**
     * Accepts only variable id 759; any other id returns false. The cast throws if obj is not an
     * ActionButtonViewModel.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (759 != i) {
            return false
        }
        setViewModel(obj as ActionButtonViewModel?)
        return true
    }

    /**
     * Registering first makes property changes from the new model reach onFieldChange; it replaces
     * whatever was registered in slot 0.
     */
    override fun setViewModel(actionButtonViewModel: ActionButtonViewModel?) {
        updateRegistration(0, actionButtonViewModel)
        this.viewModel = actionButtonViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(759)
        super.requestRebind()
    }

    /**
     * Views with an id but no bound expression are given extra array slots here; textContainer
     * gets slot 5.
     */
    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.textContainer, 5)
        }
    }

    /**
     * mapBindings walks the view tree into a 6-slot array for the private constructor.
     */
    constructor(dataBindingComponent: DataBindingComponent?, view: View) : this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds))
}
