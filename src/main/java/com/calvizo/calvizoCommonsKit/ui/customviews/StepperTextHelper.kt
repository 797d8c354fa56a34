package com.calvizo.calvizoCommonsKit.ui.customviews

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.ProductCtaStyles
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

// Outside the Zomato host app, the add button shows the plus icon once items are added or for icon-style CTAs
fun updateButtonText(stepper: BStepper, data: BCtaData?) {
  // Inside the Zomato host the button text is left untouched.
  if (HostAppState.getHostAppType() != HostAppType.ZOMATO) {
    // Nothing changes if the stepper has no button_add view.
    stepper.findViewById<ZIconFontTextView>(R.id.button_add)?.text =
        if (stepper.count == 0) {
          // At zero count, only icon-style CTAs show the plus; every other style gets empty text.
          if (data?.style == ProductCtaStyles.atc_icon) {
            ResourceHelper.getString(R.string.icon_font_plus)
          } else ""
        } else {
          ResourceHelper.getString(R.string.icon_font_plus)
        }
  }
}
