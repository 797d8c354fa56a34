/*
 * Binds one button of a horizontal deep-link list. After the base class takes the data, the
 * button's text view is filled from the item's title in a grey colour.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.databinding.DeepLinkListButtonBinding
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeepLinkListButtonListVM
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeeplinkButtonListData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class HorizontalDeeplinkButtonListViewHolder(view: View, binding: ViewDataBinding, viewModel: HorizontalDeepLinkListButtonListVM) : BindingViewHolder<HorizontalDeeplinkButtonListData, HorizontalDeepLinkListButtonListVM>(view, binding, viewModel){
    override fun setData(data: HorizontalDeeplinkButtonListData?) {
        super.setData(data)

        // The cast throws if the holder was built with another binding type, so it must be created
        // with a DeepLinkListButtonBinding.
        val dataBinding = binding as DeepLinkListButtonBinding
        // A null item passes a null title into the text data.
        dataBinding.textView.bindTextDataWithDefaults(ZTextData.create(22, data?.title, null, null, null, null, null, 0, R.color.sushi_grey_400))
    }
}
