/*
 * Shows the consent dialog, which the user cannot cancel. Its three buttons only report to the
 * click listener, and closing the dialog is left to that listener or to setFinished. A finished
 * flag set before the dialog is added is acted on in onStart.
 */
package pl.weldevo.core.gdpr

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import pl.weldevo.recordernetigen.R

/** The consent dialog: personalised ads, non-personalised ads, or the purchase that removes them. */
class GDPRDialogFragment : AppCompatDialogFragment() {

    interface GDPRClickListener {
        fun onConsentAccepted(personalizedAds: Boolean)
        fun clickPay()
    }

    /**
     * The listener is held only in memory, so a dialog that the fragment manager recreates has
     * none until it is set again, and its buttons do nothing until then.
     */
    private var clickListener: GDPRClickListener? = null
    private var finished = false

    fun setClickListener(listener: GDPRClickListener) {
        clickListener = listener
    }

    /** A finished consent step needs no dialog: it closes as soon as it can. */
    fun setFinished(finished: Boolean) {
        this.finished = finished
        // dismissAllowingStateLoss lets this run even after the activity has saved its state.
        if (finished && isAdded) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches cannot close the dialog, so only the listener or
        // setFinished can.
        isCancelable = false
        val view = requireActivity().layoutInflater.inflate(R.layout.fragment_gdpr, null)
        view.findViewById<android.view.View>(R.id.buttonYes).setOnClickListener { clickListener?.onConsentAccepted(true) }
        view.findViewById<android.view.View>(R.id.buttonNo).setOnClickListener { clickListener?.onConsentAccepted(false) }
        view.findViewById<android.view.View>(R.id.buttonPay).setOnClickListener { clickListener?.clickPay() }
        return AlertDialog.Builder(requireContext()).setView(view).create()
    }

    override fun onStart() {
        super.onStart()
        if (finished) dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): GDPRDialogFragment = GDPRDialogFragment()
    }
}
