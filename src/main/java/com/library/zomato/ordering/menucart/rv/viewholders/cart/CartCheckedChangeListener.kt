/*
 * Routes one checkbox toggle to one of three handlers, chosen by an integer mode, after casting
 * the untyped target and payload to the pair that mode expects. Mode 0 reports an id to a
 * CheckedListener. Mode 1 updates a CheckBoxModel and hands it to the view's form interaction. Any
 * other mode updates CheckBoxData, notifies the delivery-instruction interaction, refreshes post
 * params and logs a click.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.widget.CompoundButton
import com.library.zomato.ordering.menucart.rv.data.cart.CartExtraData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.DeliveryInstructionsV2View
import java.util.HashMap

class CartCheckedChangeListener(
    val target: Any?,
    val mode: Int,
    val payload: Any?,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton?,
        isChecked: Boolean,
    ) {
        // The casts throw ClassCastException if the target and payload do not match the mode, so
        // whoever creates this listener must pair them correctly.
        when (mode) {
            0 -> {
                val _target = target as CartCheckBoxViewHolder.CheckedListener
                val _payload = payload as CartExtraData
                _target.onItemChecked(_payload.id, isChecked)
            }

            1 -> {
                val _target = target as CheckBoxModel
                val _payload = payload as CheckBoxView
                _target.isChecked = isChecked
                // The model is updated first so the form field handler reads the new state.
                _payload.formFieldInteraction?.handleFormField(_target)
            }

            else -> {
                val _target = target as CheckBoxData
                val _payload = payload as DeliveryInstructionsV2View
                _target.isChecked = isChecked

                // The instruction callback runs only when a button is passed, but params and
                // tracking still run when the button is null.
                button?.let {
                    _payload.interaction?.onCheckboxClick(_payload.instructionsData)
                }
                val params = HashMap<String, String>()
                // Shadows the argument: the flag is read back from the payload's instruction data,
                // and that value decides whether the checked or the unchecked action id is sent.
                val isChecked = _payload.instructionsData?.bottomActions?.checkBoxData?.isChecked == true

                // The key is always sent, with an empty value when the matching action id is
                // absent.
                params["save_instruction_preference"] =
                    (
                        if (isChecked) {
                            _payload.instructionsData?.bottomActions?.checkBoxData?.actionIds?.checked
                        } else {
                            _payload.instructionsData?.bottomActions?.checkBoxData?.actionIds?.unchecked
                        }
                    ) ?: ""

                _payload.updatePostParams(params)

                // Tracking is skipped when the data disables click tracking or when no tracking
                // provider is available.
                if (!_target.disableClickTracking()) {
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let {
                        it.trackClick(_target)
                    }
                }
            }
        }
    }
}
