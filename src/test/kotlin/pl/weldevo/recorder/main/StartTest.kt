/*
 * Checks a first start. The splash screen shows with the consent dialog while the record layout is
 * hidden. After No, the list screen shows with the layout and recorder view visible, the dialog
 * gone and the list switch selected.
 */
package pl.weldevo.recorder.main

import android.view.View
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.weldevo.recorder.AppTestSupport
import pl.weldevo.recorder.RecorderViewIds

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    private fun consentDialog(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag("GDPR_POP_UP") as DialogFragment?

    @Test
    fun startShowsConsentThenMainScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idles the main looper once so the dialog and splash are in place.
        AppTestSupport.waitFor { true }
        assertEquals(RecorderViewIds.splashFragment, activity.navController.currentDestination?.id)
        val dialog = consentDialog(activity)
        assertNotNull(dialog)
        // The record layout stays hidden while consent is pending.
        assertEquals(View.GONE, activity.findViewById<View>(RecorderViewIds.recordFragmentLayout).visibility)

        dialog!!.dialog!!.findViewById<View>(RecorderViewIds.buttonNo).performClick()
        AppTestSupport.waitFor { activity.navController.currentDestination?.id == RecorderViewIds.listenFragment }

        assertEquals(View.VISIBLE, activity.findViewById<View>(RecorderViewIds.recordFragmentLayout).visibility)
        assertNotNull(activity.findViewById<View>(RecorderViewIds.recView))
        assertNull(consentDialog(activity))
        // The list switch reads as selected once the list screen shows.
        assertTrue(activity.findViewById<View>(RecorderViewIds.listenSwitch).isSelected)
    }
}
