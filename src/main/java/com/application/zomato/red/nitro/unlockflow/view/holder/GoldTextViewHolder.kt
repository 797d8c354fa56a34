/*
 * Binds GoldTextRVData rows to the UnlockFlowBinding5 layout, with GoldTextItemHolder as the
 * bindable that holds each item.
 */
package com.application.zomato.red.nitro.unlockflow.view.holder

import com.application.zomato.databinding.UnlockFlowBinding5
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class GoldTextViewHolder(binding: UnlockFlowBinding5,viewModel: GoldTextItemHolder):
    BindingViewHolder<GoldTextRVData, GoldTextItemHolder>(binding,viewModel)
