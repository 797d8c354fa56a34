/*
 * Binds a section-header view model to a header layout made of a root ConstraintLayout, a prefix
 * image, a title, a subheadline and an action button. Changes are tracked as bits in one Long
 * dirty mask. Setting the view model or invalidating marks broad bits, and each observed
 * view-model property change marks one narrow bit. executeBindings then takes and clears the mask
 * under the lock, and recomputes and applies only the view properties whose mask overlaps the
 * taken bits. Clicks on the title and the action button go through two numbered listeners into
 * _internalCallbackOnClick, which forwards them to the view model's interaction handler.
 */
package com.application.zomato.databinding

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.generated.callback.CallbackClickListener
import com.application.zomato.newRestaurant.viewmodel.SectionHeaderViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.mvvm.util.ViewUtils2
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getSizeOrdinal

class RestaurantSectionHeaderBindingImpl : RestaurantFormBinding, CallbackClickListener.ClickCallback {

  /**
   * mapBindings collects five views from the layout into an array by index. The private
   * constructor casts each one to the view type it hands to the superclass, with index 0 kept here
   * as the root ConstraintLayout.
   */
  constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
  ) : this(
    bindingComponent, root,
    ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)
  )

  @Suppress("DEPRECATION")
  private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
  ) : super(
    root,
    bindings[4] as ZButton,
    bindings[1] as ZRoundedImageView,
    bindings[2] as ZTextView,
    bindings[3] as ZTextView,
    bindingComponent
  ) {
    // All bits are set while the views are wired up. invalidateAll at the end replaces them with
    // the single full-rebind bit and requests the first bind.
    mDirtyFlags = -1L
    actionButton.tag = null
    titleText.tag = null
    mboundView0 = bindings[0] as ConstraintLayout
    mboundView0.tag = null
    imageView.tag = null
    titleTextSubheadline.tag = null
    // Links this binding to the root view so the binding can be found again from that view.
    setRootTag(root)
    // The ids 2 and 1 come back as sourceId in _internalCallbackOnClick, which uses them to tell
    // the action button's click from the title's click.
    mCallback2 = CallbackClickListener(this, 2)
    mCallback1 = CallbackClickListener(this, 1)
    invalidateAll()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      // Any set bit, including one left by a change that arrived during an earlier pass, means a
      // bind is still owed.
      if (mDirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Every mask tested in executeBindings includes 0x4000, so the next pass recomputes every
      // view. The click listeners are attached only on this bit.
      mDirtyFlags = 0x4000L
    }
    requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    when (variableId) {
      // Only this one variable id is accepted. Any other id leaves the binding unchanged and
      // returns false, so the caller can tell nothing was set.
      759 -> setViewModel(variable as SectionHeaderViewModel?)
      else -> variableSet = false
    }
    return variableSet
  }

  override fun setViewModel(viewModel: SectionHeaderViewModel?) {
    // Registration slot 0 observes the new view model and drops the old one, so its later property
    // changes reach onFieldChange with localFieldId 0.
    updateRegistration(0, viewModel)
    this.mViewModel = viewModel
    synchronized(this) {
      // Bit 0x1 is part of every mask except the listener one, so a new view model rebinds all
      // data-driven views.
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(759)
    super.requestRebind()
  }


  /**
   * Only slot 0 is registered, so changes from any other slot are ignored and return false.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean =
    when (localFieldId) {
      0 -> onChangeViewModelImageUrl(
        fieldId,
        `object` as SectionHeaderViewModel?
      )

      else -> false
    }


  // Each observed view-model property sets its own dirty bit so only the affected views rebind.
  private fun onChangeViewModelImageUrl(fieldId: Int, viewModel: SectionHeaderViewModel?): Boolean {
    // Field id 0 reports the whole object as changed, so it marks the same bit as replacing the
    // view model. Each other id marks one bit tested by a single group in executeBindings.
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
      // For example, this id sets 0x2. Only the mask 0x4003 contains that bit, so the next pass
      // recalculates and applies just the root's top padding.
      396 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
      330 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
      }
      328 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
      }
      395 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
      }
      432 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
      }
      431 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
      }
      241 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
      }
      661 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
      }
      675 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x200L
        }
        return true
      }
      665 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x400L
        }
        return true
      }
      3 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x800L
        }
        return true
      }
      7 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1000L
        }
        return true
      }
      75 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2000L
        }
        return true
      }
    }
    return false
  }

  override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
    when (sourceId) {
      1 -> {
        val viewModel1 = mViewModel
        if (viewModel1 != null) {
          val data = viewModel1.headerData
          if (data != null) {
            val data1 = data.restaurantSectionHeaderData
            // A missing section header or click action still reaches onActionItemClick, with the
            // action passed as null.
            val action = data1?.clickAction
            viewModel1.interaction.onActionItemClick(action)
          }
        }
      }
      // Source 2 is the listener attached to the action button. It reports the header data through
      // onSectionHeaderRendered, and only when that data is present.
      2 -> {
        val viewModel2 = mViewModel
        if (viewModel2 != null) {
          val data3 = viewModel2.headerData
          if (data3 != null) {
            viewModel2.interaction.onSectionHeaderRendered(data3)
          }
        }
      }
    }
  }

  override fun executeBindings() {
    var dirtyFlags: Long
    // The mask is taken and cleared in one locked step. A change that arrives while views are
    // being updated sets fresh bits and is applied on the next pass, not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val viewModel = mViewModel

    // 0x4005 combines the full-rebind bit, the view-model bit and bit 0x4.
    val androidxDatabindingAdaptersViewBindingAdapterSetTopMargin = dirtyFlags and 0x4005L

    var setMarginTop = 0
    // With no view model the margin stays 0. A null link anywhere in the chain falls back to the
    // padding_null dimension instead.
    if (androidxDatabindingAdaptersViewBindingAdapterSetTopMargin != 0L && viewModel != null) {
      setMarginTop = ResourceHelper.getDimensionPixelOffset(viewModel.headerData?.layoutConfigData?.marginTop ?: R.dimen.padding_null)
    }

    var androidxDatabindingAdaptersViewBindingAdapterSetPaddingTop = 0
    if (dirtyFlags and 0x4003L != 0L && viewModel != null) {
      androidxDatabindingAdaptersViewBindingAdapterSetPaddingTop = ResourceHelper.getDimensionPixelOffset(viewModel.headerData?.layoutConfigData?.paddingTop ?: R.dimen.padding_null)
    }

    var androidxDatabindingAdaptersViewBindingAdapterSetMarginBottom = 0
    if (dirtyFlags and 0x4009L != 0L && viewModel != null) {
      androidxDatabindingAdaptersViewBindingAdapterSetMarginBottom = ResourceHelper.getDimensionPixelOffset(viewModel.headerData?.layoutConfigData?.marginBottom ?: R.dimen.padding_null)
    }

    var androidxDatabindingAdaptersViewBindingAdapterSetPadding = 0
    if (dirtyFlags and 0x4011L != 0L && viewModel != null) {
      // The value is a fixed dimension that does not read the view model, but it is still
      // recomputed whenever its bit is set.
      androidxDatabindingAdaptersViewBindingAdapterSetPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    var androidxDatabindingAdaptersViewBindingAdapterSetTopMarginBinding = 0
    // There is no view-model check here. A missing view model gives null, which safeUnbox turns
    // into 0.
    if (dirtyFlags and 0x6001L != 0L) {
      androidxDatabindingAdaptersViewBindingAdapterSetTopMarginBinding = ViewDataBinding.safeUnbox(
          if (viewModel != null) viewModel.headerData?.restaurantSectionHeaderData?.disclosure?.size.getSizeOrdinal()
          else null
      )
    }

    var text: ZTextData? = null
    if (dirtyFlags and 0x4081L != 0L) {
      if (viewModel != null) {
        text = ZTextData.create(
            35, viewModel.headerData?.restaurantSectionHeaderData?.title
        )
      }
    }

    var androidxDatabindingAdaptersIViewStubProxyGetRoot: LayoutConfigData? = null
    if (dirtyFlags and 0x4401L != 0L) {
      androidxDatabindingAdaptersIViewStubProxyGetRoot = viewModel?.headerData?.restaurantSectionHeaderData?.subtitle?.layoutConfigData
    }

    var androidxDatabindingAdaptersViewBindingAdapterIsGone = 0
    if (dirtyFlags and 0x4201L != 0L) {
      // A null or empty subtitle text hides the subheadline. With no view model the result is 0,
      // which equals View.VISIBLE.
      androidxDatabindingAdaptersViewBindingAdapterIsGone =
          if (viewModel != null) {
            if (
              TextUtils.isEmpty(
                viewModel.headerData?.restaurantSectionHeaderData?.subtitle?.text
              )
            ) View.GONE
            else View.VISIBLE
          } else 0
    }

    var androidxDatabindingAdaptersSetVisibilityGone = 0
    if (dirtyFlags and 0x5001L != 0L) {
      androidxDatabindingAdaptersSetVisibilityGone =
          if (viewModel != null) {
            // The button shows only when a disclosure exists and sectionType differs from
            // "RES_SNEAKPEEK". Any null along the sectionType chain also counts as different, so
            // the button shows.
            if (viewModel.headerData?.restaurantSectionHeaderData?.disclosure == null) View.GONE
            else {
              if (viewModel.headerData?.sectionType != "RES_SNEAKPEEK") View.VISIBLE
              else View.GONE
            }
          } else 0
    }

    var imageVisibility = 0
    // Only a null URL hides the image. An empty URL string still leaves it visible.
    if (dirtyFlags and 0x4021L != 0L && viewModel != null) {
      imageVisibility =
          if (viewModel.headerData?.restaurantSectionHeaderData?.title?.prefixImage?.url == null) View.GONE
          else View.VISIBLE
    }

    if (dirtyFlags and 0x4801L != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(actionButton, viewModel?.headerData?.restaurantSectionHeaderData?.disclosure?.text)
    }
    if (dirtyFlags and 0x5001L != 0L) {
      actionButton.visibility = androidxDatabindingAdaptersSetVisibilityGone
    }
    // The listeners do not depend on the data, so they are attached only on a full rebind.
    if (dirtyFlags and 0x4000L != 0L) {
      actionButton.setOnClickListener(mCallback2)
      titleText.setOnClickListener(mCallback1)
    }
    if (dirtyFlags and 0x6001L != 0L) {
      actionButton.setButtonDimension(androidxDatabindingAdaptersViewBindingAdapterSetTopMarginBinding)
    }
    if (dirtyFlags and 0x4001L != 0L) {
      val color = viewModel?.headerData?.restaurantSectionHeaderData?.disclosure?.color
      // A null color leaves whatever color the button already had.
      if (color != null) {
        actionButton?.setButtonColorData(color)
      }
    }
    if (dirtyFlags and 0x4081L != 0L) {
      ViewBindingAdapters.setTextData(titleText, text)
    }
    if (dirtyFlags and 0x4003L != 0L) {
      // The computed pixel offsets are ints, while these adapters take floats.
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(mboundView0, androidxDatabindingAdaptersViewBindingAdapterSetPaddingTop.toFloat())
    }
    if (dirtyFlags and 0x4005L != 0L) {
      ViewBindingAdapters.setTopMargin(mboundView0, setMarginTop.toFloat())
    }
    if (dirtyFlags and 0x4009L != 0L) {
      com.zomato.ui.lib.utils.ViewUtils2.setMarginBottom(mboundView0, androidxDatabindingAdaptersViewBindingAdapterSetMarginBottom)
    }
    if (dirtyFlags and 0x4011L != 0L) {
      androidx.databinding.adapters.ViewBindingAdapter.setPadding(mboundView0, androidxDatabindingAdaptersViewBindingAdapterSetPadding.toFloat())
    }
    if (dirtyFlags and 0x4021L != 0L) {
      imageView.visibility = imageVisibility
    }
    if (dirtyFlags and 0x4041L != 0L) {
      // loadImage is called even when the URL is null, for example when the view model is absent.
      ViewUtils2.loadImage(viewModel?.headerData?.restaurantSectionHeaderData?.title?.prefixImage?.url, imageView)
    }
    if (dirtyFlags and 0x4101L != 0L) {
      // With a view model present, the subheadline text is built here with grey 700 as its text
      // color. Otherwise null text data is set.
      ViewBindingAdapters.setTextData(titleTextSubheadline, if (viewModel != null) ZTextData.create(
              23, viewModel.headerData?.restaurantSectionHeaderData?.subtitle,
              textColor = R.color.sushi_grey_700
          ) else null)
    }
    if (dirtyFlags and 0x4201L != 0L) {
      titleTextSubheadline.visibility = androidxDatabindingAdaptersViewBindingAdapterIsGone
    }
    if (dirtyFlags and 0x4401L != 0L) {
      // A null config from a missing subtitle is still passed to applyLayoutConfig.
      ViewBindingAdapters.applyLayoutConfig(titleTextSubheadline, androidxDatabindingAdaptersIViewStubProxyGetRoot)
    }
  }

  /**
   * Bits are set by setViewModel, invalidateAll and the field-change handler, and cleared only at
   * the start of executeBindings. Every access goes through synchronized(this).
   */
  private var mDirtyFlags: Long = 0
  private val mboundView0: ConstraintLayout
  private val mCallback2: CallbackClickListener
  private val mCallback1: CallbackClickListener
}
