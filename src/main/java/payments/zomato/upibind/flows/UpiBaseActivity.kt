/*
 * Base activity for UPI screens that places each screen's layout inside a shared shell with a
 * toolbar holding a title, a back button and a right button. It also writes the shared UPI
 * communicator and its globals into the saved state, and restores them when the activity is
 * recreated. setContentView must run before showHeader, because the toolbar views stay null until
 * then. The right button's click looks up headerData and actionListener when it is tapped, so
 * later showHeader calls change its action without rebinding.
 */
package payments.zomato.upibind.flows

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.library.zomato.ordering.utils.UpiCommunicatorHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.upibind.flows.onboarding.data.UpiHeaderData
import payments.zomato.upibind.generic.commondata.UpiFooterData
import payments.zomato.upibind.utils.ZUpiCommunicator

abstract class UpiBaseActivity : AppCompatActivity(), UpiFlowHost {
    var pageTitle: ZTextView? = null
        private set
    private var backButton: ZTextView? = null
    var rightButton: ZButton? = null
        private set
    var toolbar: Toolbar? = null
        private set
     var actionListener : UpiActionListener? = null
    var headerData: UpiHeaderData? = null

    /**
     * The plain header sets the title first, then headerData's title replaces it; a headerData
     * whose title is null clears the title. The listener is stored even when headerData is null.
     */
    public fun showHeader(header: String?, headerData: UpiHeaderData?, actionListener: UpiActionListener?) {
        this.actionListener = actionListener
        header?.let { pageTitle?.text = it }
        headerData?.let {
            pageTitle?.text = it.title?.text
            rightButton?.setButtonData(it.rightButton, R.dimen.dimen_0)
            this.headerData = it
        }
    }

    /**
     * The page's header goes to the toolbar, with the page as the right button's listener. The
     * footer stays with the page itself.
     */
    override fun updateHostViews(footerData: UpiFooterData?, headerData: UpiHeaderData?, upiManageFragment: UpiActionListener?) {
        showHeader(null, headerData, upiManageFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring happens only on recreation; the safe cast gives null for a missing or
        // wrong-typed entry, which skips restoreGlobals.
        if (savedInstanceState != null) {
            val upiCommunicator = savedInstanceState.getSerializable("upi_communicator") as? ZUpiCommunicator
            upiCommunicator?.restoreGlobals(savedInstanceState, applicationContext)
        }
    }

    companion object {
        const val defaultFlag = 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written under the same key that onCreate reads back.
        outState.putSerializable("upi_communicator", UpiCommunicatorHolder.communicator)
        UpiCommunicatorHolder.communicator.saveGlobals(outState)
        super.onSaveInstanceState(outState)
    }

    override fun setContentView(layoutResID: Int) {
        // The caller's layout is inflated into the base layout's activity_content frame, and the
        // combined view becomes the content.
        val layout = layoutInflater.inflate(R.layout.upi_activity_base, null) as LinearLayout
        val parent = layout.findViewById<View>(R.id.activity_content) as FrameLayout
        layoutInflater.inflate(layoutResID, parent, true)
        super.setContentView(layout)

        // initialize appbar
        pageTitle = findViewById(R.id.PageTitle)
        backButton = findViewById(R.id.BackButton)
        rightButton = findViewById(R.id.right_button)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The action bar title is blanked so that only PageTitle shows text.
        supportActionBar?.setTitle("")
        backButton?.setOnClickListener { onBackPressed() }
        rightButton?.let {
            // A listener is attached only if the button is visible when the layout is set, so a
            // button shown later gets no click handler from here.
            if (it.visibility == View.VISIBLE) {
                it.setOnClickListener {
                    headerData?.rightButton?.clickAction?.let { action -> actionListener?.onActionClick(action) }
                }
            }
        }
    }
}
