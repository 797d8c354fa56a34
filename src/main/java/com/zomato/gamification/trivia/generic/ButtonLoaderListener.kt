/*
 * Relays each click on a loader button, with its button data, to the fragment's
 * onLoaderButtonClick, which decides whether to act.
 */
package com.zomato.gamification.trivia.generic

import com.zomato.ui.atomiclib.atom.ZButtonWithHLoader
import com.zomato.ui.atomiclib.data.zbutton.ButtonWithHLoaderData

/*
        Button Loader Listener
*/
class ButtonLoaderListener(val fragment: TriviaGenericFragment): ZButtonWithHLoader.InteractionListener {
    override fun onClick(data: ButtonWithHLoaderData?) {
        fragment.onLoaderButtonClick(data)
    }
}
