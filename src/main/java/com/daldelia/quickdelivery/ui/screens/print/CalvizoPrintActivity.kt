/*
 * Runs the print flow in one container, switching between a landing page and a preview page by
 * replacing fragments without using the fragment back stack. replaceFragment records the shown
 * fragment in currentFragment. The file picker result and the back handling both branch on that
 * field. A picked file's extension and URI reach the landing page's view model only while the
 * landing page is current and isPreviewShown is false.
 */
package com.daldelia.quickdelivery.ui.screens.print

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import com.calvizo.calvizoCommonsKit.base.ui.fragment.BaseFragment
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.showFragment
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.databinding.PrintPreviewPageBinding
import com.daldelia.quickdelivery.databinding.QdCalvizoActivityPrintBinding
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment

class CalvizoPrintActivity : ViewBindingActivity<QdCalvizoActivityPrintBinding>() {

    /**
     * Holds the last fragment passed to replaceFragment. It stays null until initViews runs, so a
     * picked file or a back press before then does nothing.
     */
    internal var currentFragment: BaseFragment? = null

    /**
     * While this is true, results from filePickerLauncher are dropped. The shown code only reads
     * this flag.
     */
    var isPreviewShown = false

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * activity is started. A cancelled pick does nothing. The picked file is uploaded as a shared
     * one is, and the upload's answer opens the preview.
     */
    val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            if(!isPreviewShown) {
                (currentFragment as? CalvizoPrintLandingPageFragment)?.landingPageViewModel?.apply {
                    // The extension comes from the content's MIME type (for example, image/png
                    // gives png). It is set before the URI is posted, so observers of
                    // fileUriObserver find a matching fileType.
                    fileType = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(it))
                    fileUriObserver.postValue(it)
                }
            }
        }
    }

    override fun createBinding(): (LayoutInflater) -> QdCalvizoActivityPrintBinding =
        QdCalvizoActivityPrintBinding::inflate

    override fun initViews() {
        // Starts on the landing page with no arguments and no back stack entry.
        replaceFragment(
            CalvizoPrintLandingPageFragment(),
            null,
            false
        )
    }

    fun replaceFragment(fragment: ViewBindingFragment<*>, data: Bundle?, addToBackstack: Boolean) {
        // Assigned before the transaction, so onBackPressed and the picker callback see the new
        // fragment at once.
        currentFragment = fragment
        fragment.arguments = data
        supportFragmentManager.showFragment(
            viewBindingFragment = fragment,
            containerViewId = binding.printContainer.id,
            fragmentStackMethod = FragmentStackMethod.REPLACE,
            addToBackStack = addToBackstack,
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A back press from any other fragment, or with none set, is swallowed because neither
        // branch matches and super is not called.
        when (currentFragment) {
            is CalvizoPrintLandingPageFragment -> {
                super.onBackPressed()
                finish()
            }
            is CalvizoPrintPreviewFragment -> {
                val addressDialogBinding = PrintPreviewPageBinding.inflate(
                    layoutInflater,
                    null,
                    false
                )
                addressDialogBinding.bottomStripLayout.visibility = View.INVISIBLE
                addressDialogBinding.bottomStripLoader.visibility = View.GONE
                // A back press from the preview returns to a fresh landing page instead of leaving
                // the activity.
                replaceFragment(CalvizoPrintLandingPageFragment(), null, false)
            }
        }
    }

    companion object {
        /**
         * Returns an anonymous QDPageModel whose clazz getter always names this activity class.
         */
        fun getModel(): QDPageModel = object : QDPageModel {
            override val clazz: Class<*> get() {
                return CalvizoPrintActivity::class.java
            }
        }
    }
}
