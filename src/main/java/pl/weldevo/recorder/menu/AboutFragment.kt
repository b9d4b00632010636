/*
 * Shows the about screen inside MainActivity. It inflates its layout and wires the privacy text
 * and four images to open web pages. While it is shown, it swaps the activity's main views for
 * sub-screen views. Setting up the view hides the main views, and onDestroy restores them, so the
 * two calls pair over the fragment's life. Both casts assume the host is a MainActivity.
 */
package pl.weldevo.recorder.menu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import pl.weldevo.common.utils.openLink
import pl.weldevo.recorder.RecorderViewIds
import pl.weldevo.recorder.main.MainActivity
import pl.weldevo.recordernetigen.R

class AboutFragment : Fragment() {
    /**
     * Sends a VIEW intent for the parsed address; if no app can handle it, startActivity throws
     * ActivityNotFoundException.
     */
    private fun openPage(www: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(www)))
    }

    /**
     * The activity is still attached during onDestroy, so the cast reaches the host.
     */
    override fun onDestroy() {
        (activity as MainActivity).restoreMainScreenViews()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The privacy text uses the shared openLink helper, while the four images use openPage.
        requireView().findViewById<TextView>(RecorderViewIds.privacyLink).setOnClickListener {
            openLink(activity, getString(R.string.privacy_link))
        }

        requireView().findViewById<ImageView>(RecorderViewIds.pageImg).setOnClickListener {
            openPage(
                getString(R.string.www_weldevo)
            )
        }
        requireView().findViewById<ImageView>(RecorderViewIds.fbImg).setOnClickListener {
            openPage(
                getString(R.string.fb_weldevo)
            )
        }
        requireView().findViewById<ImageView>(RecorderViewIds.twImg).setOnClickListener {
            openPage(
                getString(R.string.tw_weldevo)
            )
        }
        requireView().findViewById<ImageView>(RecorderViewIds.ytImg).setOnClickListener {
            openPage(
                getString(R.string.yt_weldevo)
            )
        }

        (activity as MainActivity).apply {
            hideMainScreenViews()
            showSubScreenViews()
        }
    }

}
