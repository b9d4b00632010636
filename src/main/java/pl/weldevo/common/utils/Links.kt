package pl.weldevo.common.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the link in a browser; nothing happens without an activity. */
fun openLink(activity: Activity?, url: String) {
    // ACTION_VIEW lets the system pick the handler for the url's scheme, such as a browser for
    // http and https.
    activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
