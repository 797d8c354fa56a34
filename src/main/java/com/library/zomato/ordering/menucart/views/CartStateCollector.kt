package com.library.zomato.ordering.menucart.views

import kotlinx.coroutines.flow.FlowCollector

/**
 * The emitted value is ignored; each emission resets the message unless it is locked.
 */
class CartStateCollector  (private val fragment: MenuFragment) : FlowCollector<Boolean> { override suspend fun emit(value: Boolean) {
    if (!fragment.communicator.isTapToAddMessageLocked()) {
      // Toggling the enabled state resets the tap-to-add message view
      fragment.binding.tapToAddMessage.setEnabled(false)
      fragment.binding.tapToAddMessage.setEnabled(true)
    }
  } }
