/*
 * Groups address tags into one form row, with LiveData for the selected tag and the enabled,
 * invalid, header-hidden and all-visible states.
 */
package com.library.zomato.ordering.order.address.v2.models

import androidx.lifecycle.LiveData
import com.application.zomato.R
import com.library.zomato.ordering.order.address.v2.rv.LocationData
import com.zomato.commons.helpers.ResourceHelper

/**
 * Passes 3 to LocationData; the default title is read from a string resource at construction.
 */
class AddressTagField(val list: List<AddressTag>,
                      val selectedAddressTag: LiveData<AddressTag>, val tagsEnabled: LiveData<Boolean>,
                      val tagsInvalid: LiveData<Boolean>, var tagText: String,
                      val hideHeader: LiveData<Boolean>, val title: String = ResourceHelper.getString(R.string.ordersdk_save_tag_for_later_fixed),
                      val isOptional: Boolean = true,
                      val identifier: String = "",
                      val errorMessage: String? = null,
                      val shouldHideKeyboardOnUnSelection: Boolean = false,
                      var allTagsVisible: LiveData<Boolean>? = null
) : LocationData(3)
