/*
 * Describes what a retry screen's view model offers its screen: calls for loading the page,
 * handling new intents, activity results, clicks, back presses, checkbox changes and snippet
 * actions, and observable state for progress, loading, toasts, list rows and resolved clicks.
 * One-off outcomes such as navigation, retry, submit, dismiss and finish are exposed as mutable
 * holders that the screen observes.
 */
package payments.zomato.paymentkit.retryv2.viewmodel

import android.os.Bundle

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

interface RetryV2ViewModelContract {

    fun fetchPageData()

    fun handleNewIntent(intent: Intent)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun handleClickAction(action: ActionItemData?)

    val showProgressLD: LiveData<Boolean>

    val loadingLD: LiveData<Boolean>

    val showToastLD: LiveData<String>

    val rvItemsLD: LiveData<List<UniversalRvData>>

    val resolveClickAction: LiveData<ActionItemData>

    /**
     * Because of the out-projection, observers can read any value type through this declaration,
     * but callers cannot set a value through it.
     */
    val navigateEvent: MutableLiveData<out Any>

    val retryEvent: MutableLiveData<Intent>

    val submitEvent: MutableLiveData<Bundle>

    val dismissEventLD: MutableLiveData<Unit>

    val finishEvent: MutableLiveData<Double>

    fun onBackPressed()

    fun onCheckBoxChanged(item: CheckBoxModel)

    fun onSnippetAction(action: ActionItemData?)

}
