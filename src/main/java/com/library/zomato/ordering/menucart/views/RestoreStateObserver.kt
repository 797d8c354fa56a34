package com.library.zomato.ordering.menucart.views

import android.os.Bundle

/**
 * The bundle is handed to the communicator, which restores the state.
 */
class RestoreStateObserver  (private val fragment: MenuFragment) : (Bundle) -> Unit { override operator fun invoke(bundle: Bundle) { fragment.communicator.restoreState(bundle) } }
