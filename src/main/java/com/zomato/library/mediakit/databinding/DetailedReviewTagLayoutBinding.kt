/*
 * Binds a detailed review tag view model to a header, made of a type icon and a type label, and to
 * a FlowLayout of tag pills. setVariable or a view-model property change sets dirty bits and
 * requests a rebind. executeBindings later takes and clears those bits and recomputes only the
 * outputs they touch. The type string chooses icon, label and color together: positive, negative,
 * or anything else, including a missing type.
 */
package com.zomato.library.mediakit.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.application.zomato.databinding.ContentBinding
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.reviews.display.data.DetailedReviewTagLayoutData
import com.zomato.library.mediakit.reviews.display.model.TagPill
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewTagViewModel
import com.zomato.library.mediakit.reviews.views.viewmodels.DetailedReviewTagViewModel
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.zdatakit.restaurantModals.ReviewTag

/**
 * Binds the type icon, the type label and the pill FlowLayout from a DetailedReviewTagViewModel. Dirty
 * bits are 0x1 for the view model, 0x2/0x4/0x8/0x10 for its fields 732/731/733/511, and 0x20 for a
 * full invalidation.
 */
class DetailedReviewTagLayoutBinding: ContentBinding  {

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-invalidation bit 0x20.
     */
    @JvmField
    var mDirtyFlags = -1L;

    @JvmField
    val typeIcon: ZIconFontTextView

    @JvmField
    val typeLabel: ZTextView

    /**
     * mapBindings fills five slots: root LinearLayout 0, icon 1, label 2, FlowLayout 3, and the
     * type_header layout 4, which is found by the id registered in sViewsWithIds.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View?): this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds)) {}
    private constructor(_bindingComponent: DataBindingComponent?, _root: View?, bindings: Array<out Any>?): super(_bindingComponent, _root, 1
        , bindings!![3] as FlowLayout?
        , bindings!![4] as LinearLayout?
    ) {
        (bindings!![0] as LinearLayout).setTag(null)
        this.typeIcon = bindings!![1] as ZIconFontTextView
        this.typeIcon.setTag(null)
        this.typeLabel = bindings!![2] as ZTextView
        this.typeLabel.setTag(null)
        (this.mFirstView as FlowLayout).setTag(null)
        setRootTag(_root)
        // Queues the first full bind, so the views are filled before any property change arrives.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 136 is accepted, and its value is cast to DetailedReviewTagViewModel or
        // null; any other id returns false without touching state.
        if (136 == variableId) {
            val viewModel = variable as DetailedReviewTagViewModel?
            updateRegistration(0, viewModel)
            // updateRegistration above puts the view model in listener slot 0, which is why
            // onFieldChange reacts only to localFieldId 0.
            this.mObject = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(136)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, ViewModel: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(ViewModel as DetailedReviewTagViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeViewModel(ViewModel: DetailedReviewTagViewModel?, fieldId: Int): Boolean {
        // Field id 0 signals that every property changed, so it is treated like a new view model
        // (bit 0x1), which the masks in executeBindings count toward all four outputs.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        else if (fieldId == 732) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        else if (fieldId == 731) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        else if (fieldId == 733) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        else if (fieldId == 511) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Flags are read and cleared under the lock, so a change arriving during binding sets new
        // bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Stays 0, a transparent color, when the view model is null but the color bits are set.
        var typeColor = 0
        val mViewModel = mObject as DetailedReviewTagViewModel?
        var typeIconText: String? = null
        val typeLabelText: String?
        val pillList: ArrayList<ReviewTagViewModel>?
        if ((dirtyFlags and 0x3fL) != 0L) {
            // Each mask is 0x20 and 0x1 plus one field bit: 0x29 for the label (733), 0x25 for
            // color (731), 0x31 for pills (511), and 0x23 for the icon (732).
            if ((dirtyFlags and 0x29L) != 0L && mViewModel != null) {
                val data: DetailedReviewTagLayoutData? = mViewModel.data
                // Null data or a null type falls to the empty string, so it gets the third choice,
                // the same as any unknown type.
                val type = data?.type ?: ""
                typeLabelText = if (type == "positive") {
                    ResourceHelper.getString(R.string.positive)
                } else if (type == "negative") {
                    ResourceHelper.getString(R.string.negative)
                } else {
                    ResourceHelper.getString(R.string.other)
                }
            } else {
                typeLabelText = null
            }
            if ((dirtyFlags and 0x25L) != 0L && mViewModel != null) {
                val data: DetailedReviewTagLayoutData? = mViewModel.data
                val type = data?.type ?: ""
                typeColor = if (type == "positive") {
                    ResourceHelper.getColor(R.color.sushi_green_500)
                } else if (type == "negative") {
                    ResourceHelper.getColor(R.color.sushi_red_500)
                } else {
                    ResourceHelper.getColor(R.color.sushi_blue_500)
                }
            }
            if ((dirtyFlags and 0x31L) != 0L && mViewModel != null) {
                // The pill list is rebuilt from scratch on each pass; every tag is copied into a
                // new TagPill that shares the view model's interaction.
                val list = ArrayList<ReviewTagViewModel>()
                val data: DetailedReviewTagLayoutData? = mViewModel.data
                if (data != null) {
                    val tags = data.tags
                    if (tags != null) {
                        // Copy each tag into a pill model for the flow layout
                        for (tag in tags) {
                            val pill: ReviewTag = TagPill()
                            pill.text = tag.text
                            pill.tagId = tag.tagId
                            pill.postKey = tag.postKey
                            list.add(ReviewTagViewModel(pill, mViewModel.interaction))
                        }
                    }
                }
                // Null data or null tags give an empty list rather than null, unlike a null view
                // model.
                pillList = list
            } else {
                pillList = null
            }
            if ((dirtyFlags and 0x23L) != 0L && mViewModel != null) {
                val data: DetailedReviewTagLayoutData? = mViewModel.data
                val type = data?.type ?: ""
                typeIconText = if (type == "positive") {
                    ResourceHelper.getString(R.string.icon_font_thumb_up_fill)
                } else if (type == "negative") {
                    ResourceHelper.getString(R.string.icon_font_thumb_down_fill)
                } else {
                    ResourceHelper.getString(R.string.icon_font_info_line)
                }
            }
        } else {
            typeIconText = null
            typeLabelText = null
            pillList = null
        }
        // Views are written only when their mask matches, so an unchanged output keeps whatever an
        // earlier pass set.
        if ((dirtyFlags and 0x23L) != 0L) {
            TextViewBindingAdapter.setText(this.typeIcon, typeIconText)
        }
        if ((dirtyFlags and 0x25L) != 0L) {
            this.typeIcon.setTextColor(typeColor)
            this.typeLabel.setTextColor(typeColor)
        }
        if ((dirtyFlags and 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.typeLabel, typeLabelText)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            // The FlowLayout is mFirstView, which slot 3 passed to the base constructor.
            ViewBindingAdapters.bindChildViews(this.mFirstView as FlowLayout, pillList, R.layout.review_tag_pill)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // type_header is the only id registered here for mapBindings, and it maps to slot 4.
            sViewsWithIds.put(R.id.type_header, 4)
        }
    }
}
