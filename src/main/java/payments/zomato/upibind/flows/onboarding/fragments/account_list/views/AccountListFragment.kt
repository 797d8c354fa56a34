/*
 * Shows a title, a subtitle and a stack of bank account views built from the AccountListInitModel
 * in its arguments. onCreateView inflates the layout and binds the three lateinit views, which
 * onActivityCreated then fills. Account clicks and the optional on-load action both go to the
 * shared view model scoped to the activity.
 */
package payments.zomato.upibind.flows.onboarding.fragments.account_list.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setTextData

import payments.zomato.upibind.flows.onboarding.fragments.account_list.data.AccountListInitModel
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl
import payments.zomato.upibind.upiui.bankaccountview.ZUpiBankAccountView

class AccountListFragment : Fragment() {

    companion object {}

    var initModel: AccountListInitModel? = null
    private lateinit var titleView: ZTextView
    private lateinit var subtitleView: ZTextView
    private lateinit var accountsContainer: LinearLayout
    var sharedViewModel : UpiSharedViewModelImpl? = null
    /**
     * Runs the delayed on-load action on the main thread. onDestroyView clears it so the action
     * cannot fire once the view is gone.
     */
    private val loadActionHandler = Handler(Looper.getMainLooper())

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Null when the argument is missing or of another type; then nothing below runs and no
        // action is scheduled.
        initModel = arguments?.getSerializable("init_model") as? AccountListInitModel

        // Scoped to the activity, so the factory only runs when no instance exists yet. This is
        // null when the fragment has no activity.
        sharedViewModel = activity?.let {
            ViewModelProvider(it,UpiSharedViewModelFactory()).get(UpiSharedViewModelImpl::class.java)
        }

        initModel?.run {
            titleView.setTextData(ZTextData.create(37, title))
            subtitleView.setTextData(ZTextData.create(14, subtitle))
            accounts?.run {
                // One listener is shared by all account views; it reads sharedViewModel from this
                // fragment at click time.
                val listener = BankAccountClickListener(this@AccountListFragment)
                // Account views are only added while the fragment is attached to a live activity
                val fragment: Fragment? = if (isAdded) this@AccountListFragment else null
                // Nothing is built when the activity is finishing or destroyed.
                fragment?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    for (account in this) {
                        val accountView = ZUpiBankAccountView(activity, null, 0, listener)
                        accountView.setData(account?.bankAccountViewData)
                        accountView.setMarginsFromDimens(bottom = R.dimen.sushi_spacing_base)

                        // A fixed spacer follows every account, the last one included, and adds to
                        // the bottom margin set above.
                        val space = Space(activity)
                        space.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResourceHelper.getDimensionPixelOffset(R.dimen.size_20))

                        accountsContainer.addView(accountView)
                        accountsContainer.addView(space)
                    }
                }
            }

            onLoadAction?.run {
                // Fires once, 1500 ms after setup; if onDestroyView runs before then, the action
                // is cancelled.
                loadActionHandler.postDelayed({ sharedViewModel?.onActionClicked(this) }, 1500L)
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val themeContext = ContextThemeWrapper(activity, R.style.AppTheme)
        val view: View = View.inflate(themeContext, R.layout.fragment_upi_account_list, null)
        titleView = view.findViewById(com.appsflyer.R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        accountsContainer = view.findViewById(R.id.accountsContainer)
        return view
    }

    override fun onDestroyView() {
        loadActionHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
