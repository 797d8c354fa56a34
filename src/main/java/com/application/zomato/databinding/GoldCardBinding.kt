/*
 * Binds a gold-card layout to a GoldCardViewModel using the data-binding pattern of dirty bits, a
 * rebind pass and click callbacks. setViewModel and observed changes set bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits, reads the card's fields
 * into locals, then pushes text, colors, image and the code row's visibility onto the views. Two
 * CallbackClickListener instances send taps on the code row and on the button to
 * _internalCallbackOnClick. That method reads the current view model at tap time and calls its
 * listener.
 */
package com.application.zomato.databinding

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.generated.callback.CallbackClickListener
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldCardViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.mvvm.util.ViewUtils2
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.bindTextAndColor

/**
 * The base binding's constructor gets entries 7, 2 and 1 of the mapped bindings array, and the
 * views held here are read from entries 0 and 3 to 6.
 */
class GoldCardBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    UnlockOptionBinding(
        bindingComponent,
        root,
        bindings[7] as ImageView?,
        bindings[2] as ZTextView?,
        bindings[1] as ZTextView?
    ), CallbackClickListener.ClickCallback {
    /**
     * Starts with every bit set, but init replaces it through invalidateAll with 0x2 alone. Later,
     * bit 0x1 marks a view-model change and bit 0x2 a full rebind.
     */
    private var mDirtyFlags: Long = -1

    private val clickCallback: CallbackClickListener
    private val clickCallback2: CallbackClickListener
    private val mboundView0: RelativeLayout
    private val mboundView3: LinearLayout
    private val tvCode: ZTextView
    private val tvTapToCopy: ZTextView
    private val unlockedTextView: ZTextView

    /**
     * mapBindings collects the 8 tagged views under root into an array indexed 0 to 7, and that
     * array feeds the primary constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                    bindingComponent, root, 8,
                    null, null
                )
            )

    /**
     * Clears the tags that mapBindings used to find each view, then schedules the first full bind.
     * Both callbacks are created before invalidateAll, so the 0x2 pass can attach them.
     */
    init {
        this.imageView.setTag(null)
        this.mboundView0 = bindings[0] as RelativeLayout
        this.mboundView0.setTag(null)
        this.mboundView3 = bindings[3] as LinearLayout
        this.mboundView3.setTag(null)
        this.tvCode = bindings[4] as ZTextView
        this.tvCode.setTag(null)
        this.tvTapToCopy = bindings[5] as ZTextView
        this.tvTapToCopy.setTag(null)
        this.unlockedTextView = bindings[6] as ZTextView
        this.unlockedTextView.setTag(null)
        this.subtitleView.setTag(null)
        this.titleView.setTag(null)
        setRootTag(root)
        // listeners
        clickCallback = CallbackClickListener(this, 2)
        // Ids 1 and 2 come back as sourceId in _internalCallbackOnClick: 1 is the code row and 2
        // is the button.
        clickCallback2 = CallbackClickListener(
            this,
            1
        )
        invalidateAll()
    }

    /**
     * Reports pending work while any dirty bit is still set, meaning executeBindings has not yet
     * consumed it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Local field 0 is the view model registered in setViewModel, and no other registration is
     * observed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as GoldCardViewModel?, fieldId)
        }
        return false
    }

    /**
     * Only property id 0, the whole-object notification, marks the binding dirty. Any other
     * property id returns false and leads to no rebind.
     */
    private fun onChangeViewModel(viewModel: GoldCardViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Returns false for any id other than 762, so the caller knows the variable does not belong to
     * this binding.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (762 == variableId) {
            setViewModel(variable as GoldCardViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * updateRegistration runs first so that later notifications from the new view model reach
     * onFieldChange under local id 0.
     */
    override fun setViewModel(viewModel: GoldCardViewModel?) {
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(762)
        super.requestRebind()
    }

    /**
     * The bits are copied and zeroed under the lock, so a change that arrives during binding sets
     * fresh bits and causes another pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var buttonTitle: String? = null
        var buttonBgColor = 0
        var title: String? = null
        var code: String? = null
        var subtitle: String? = null
        var bgColor = 0
        var image: String? = null
        var tapToCopy: String? = null
        var codeVisibility = 0
        // With a null view model, the strings stay null, both colors stay 0 and isShare stays
        // false. For example, buttonType "share" gives codeVisibility 0 (View.VISIBLE) and shows
        // the code row, while "link" or null gives 8 (View.GONE).
        if (dirtyFlags and 0x3L != 0L) {
            var isShare = false
            if (viewModel != null) {
                buttonTitle = viewModel.goldCard?.buttonTitle ?: ""
                // parseColor receives a resource color along with the card's color string, which
                // is empty when the card or its value is null.
                buttonBgColor = AppNavigator.parseColor(
                    ResourceHelper.getColor(R.color.color_new_gold),
                    viewModel.goldCard?.buttonBgColor ?: ""
                )
                title = viewModel.goldCard?.title ?: ""
                code = viewModel.goldCard?.code ?: ""
                subtitle = viewModel.goldCard?.subtitle ?: ""
                bgColor = AppNavigator.parseColor(
                    ResourceHelper.getColor(R.color.material_blue_grey_800),
                    viewModel.goldCard?.bgColor ?: ""
                )
                isShare = "share" == viewModel.goldCard?.buttonType
                image = viewModel.goldCard?.image ?: ""
                tapToCopy = viewModel.goldCard?.tapToCopy ?: ""
            }
            dirtyFlags = dirtyFlags or if (isShare) 0x8L else 0x4L
            codeVisibility = if (isShare) 0 else 8
        }
        // Every view update happens here together. A null view model yields ColorDrawable(0),
        // which is a transparent background, and a null image is passed to loadImageOrHide.
        if (dirtyFlags and 0x3L != 0L) {
            ViewUtils2.loadImageOrHide(
                this.imageView,
                image,
                false
            )
            this.mboundView0.setBackground(ColorDrawable(bgColor))
            this.mboundView3.visibility = codeVisibility
            tvCode.bindTextAndColor(code, null)
            tvTapToCopy.bindTextAndColor(tapToCopy, null)
            this.unlockedTextView.setBackground(ColorDrawable(buttonBgColor))
            unlockedTextView.bindTextAndColor(buttonTitle, null)
            subtitleView.bindTextAndColor(subtitle, null)
            titleView.bindTextAndColor(title, null)
        }
        // Listeners are attached only on a full rebind because the two callback objects never
        // change after init.
        if (dirtyFlags and 0x2L != 0L) {
            this.mboundView3.setOnClickListener(clickCallback2)
            this.unlockedTextView.setOnClickListener(clickCallback)
        }
    }

    /**
     * Both branches read the view model and its goldCard at tap time, so the latest card data is
     * used. A null or empty code, share text or link makes the tap do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    if (!TextUtils.isEmpty(viewModel.goldCard?.code)) {
                        viewModel.listener?.onCodeClicked(viewModel.goldCard?.code!!)
                    }
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // A "share" button shares its text, any other button opens its link
                    if ("share" == viewModel.goldCard?.buttonType) {
                        if (!TextUtils.isEmpty(viewModel.goldCard?.shareText)) {
                            viewModel.listener?.onShareClicked(viewModel.goldCard?.shareText!!)
                        }
                    } else {
                        if (!TextUtils.isEmpty(viewModel.goldCard?.buttonLink)) {
                            viewModel.listener?.onButtonLinkClicked(viewModel.goldCard?.buttonLink!!)
                        }
                    }
                }
            }
        }
    }
}
