/*
 * Runs a splash screen from the consent state held by a view model scoped to the activity.
 * observe() maps each GdprState to a handler, and onStart asks the view model to start. When
 * consent is needed, the consent dialog is found by its tag or created, then bound to the finished
 * flag and to this fragment as its click listener. If isStateSafe() fails at that point, a flag
 * defers the attempt to the next onResume. The host activity must be a CoreMainActivity, or the
 * cast throws.
 */
package pl.weldevo.core.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import pl.weldevo.core.fragment.WeldevoFragment
import pl.weldevo.core.gdpr.GDPRDialogFragment
import pl.weldevo.core.main.CoreMainActivity
import app.gdpr.BaseGdprViewModel
import app.gdpr.GdprState
import pl.weldevo.coreapi.splash.ISplashVM
import pl.weldevo.extensions.observeNonNull
import timber.log.Timber

abstract class CoreSplashFragment : WeldevoFragment(), GDPRDialogFragment.GDPRClickListener {

    /**
     * Built by the host's factory as BaseGdprViewModel, so every fragment of the same activity
     * gets this one instance.
     */
    val splashVM: ISplashVM by activityViewModels<BaseGdprViewModel> { getCoreMainActivity().provideViewModelFactory() }

    /**
     * Holds the last dialog shown or found by tag, so onLoading and onFinished can dismiss it.
     */
    private var gdprDialogFragment: GDPRDialogFragment? = null

    // Set when the consent popup could not be shown because the fragment state was not safe
    private var consentNotShowed: Boolean = false

    /**
     * Rebinds a dialog already in the fragment manager, so its click listener is this fragment
     * instance and not an older one.
     */
    private fun onGdprPopupVisible(fragment: GDPRDialogFragment) {
        Timber.d("fragment = [${fragment}]")
        gdprDialogFragment = fragment
        bindGdprFragment(fragment)
    }

    private fun bindGdprFragment(fragment: GDPRDialogFragment) {
        Timber.d("fragment = [${fragment}]")
        fragment.setFinished(splashVM.isFinished())
        fragment.setClickListener(this@CoreSplashFragment)
    }

    private fun showGdprPopup(it: FragmentActivity) {
        Timber.d("it = [${it}]")
        val dialogFragment =
            GDPRDialogFragment.newInstance()
        gdprDialogFragment = dialogFragment

        // Added under the tag with a back stack entry, so a later tryShowGdprPopup finds it and
        // does not add a second dialog.
        dialogFragment.show(
            it.supportFragmentManager.beginTransaction()
                .addToBackStack(null),
            GdprPopupFragmentTag
        )
        bindGdprFragment(dialogFragment)
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared first, so there is only one retry. If the check still fails, consent
        // is skipped and the splash finishes.
        if (consentNotShowed) {
            consentNotShowed = false
            if (isStateSafe())
                tryShowGdprPopup()
            else
                onFinished()
        }
    }

    private fun observe() {
        splashVM.state.observeNonNull(viewLifecycleOwner) { state: GdprState ->
            Timber.d(state.toString())
            when (state) {
                GdprState.UNINITIALIZED -> onUninitialized()
                GdprState.SHOW_GDPR_CONSENT -> tryShowGdprPopup()
                GdprState.LOADING -> onLoading()
                GdprState.FINISHED -> onFinished()
            }
        }
    }

    private fun onUninitialized() {
        Timber.d("()")
        splashVM.start()
    }

    private fun getCoreMainActivity(): CoreMainActivity {
        return requireActivity() as CoreMainActivity
    }

    open fun onFinished() {
        Timber.d("()")
        gdprDialogFragment?.dismiss()
        getCoreMainActivity().onSplashFinished()
    }

    open fun onLoading() {
        Timber.d("()")
        gdprDialogFragment?.dismiss()
        getCoreMainActivity().onSplashLoading()
    }

    override fun onStart() {
        super.onStart()
        Timber.d("()")
        // Runs on every onStart, and again from onUninitialized.
        splashVM.start()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("view = [${view}], savedInstanceState = [${savedInstanceState}]")
        observe()
    }

    override fun onConsentAccepted(personalizedAds: Boolean) {
        Timber.d("personalizedAds = [${personalizedAds}]")
        splashVM.setConsentRequired(personalizedAds)
    }

    override fun clickPay() {
        Timber.d("()")
        splashVM.clickPay(requireActivity())
    }

    private fun tryShowGdprPopup() {
        Timber.d("()")

        // The host is told it is loading before the check, so this also happens when the dialog is
        // deferred.
        getCoreMainActivity().onSplashLoading()
        if (!isStateSafe()) {
            consentNotShowed = true
            return
        }

        // A lookup by tag reuses an existing dialog, for example one restored after recreation.
        val fragmentByTag: GDPRDialogFragment? =
            requireActivity().supportFragmentManager.findFragmentByTag(GdprPopupFragmentTag) as GDPRDialogFragment?
        if (fragmentByTag == null) {
            showGdprPopup(requireActivity())
        } else {
            onGdprPopupVisible(fragmentByTag)
        }
    }

    companion object {
        private const val GdprPopupFragmentTag: String = "GDPR_POP_UP"
    }

}
