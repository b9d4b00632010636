/*
 * Checks the consent step. An accepted answer persists, so a later start skips the dialog, and
 * paying leaves the step unanswered while unpaid. A dialog restored after recreation still works,
 * and the consent view model moves through its states.
 */
package pl.weldevo.recorder.main

import android.view.View
import androidx.fragment.app.DialogFragment
import app.gdpr.BaseGdprViewModel
import app.gdpr.GdprState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.weldevo.core.gdpr.GdprConsent
import pl.weldevo.recorder.AppTestSupport
import pl.weldevo.recorder.AppTestSupport.waitFor
import pl.weldevo.recorder.RecorderViewIds

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    /**
     * Builds and starts the activity, then idles the main looper once so the consent dialog is
     * shown.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { waitFor { true } }

    private fun consentDialog(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag("GDPR_POP_UP") as DialogFragment?

    @Test
    fun acceptedConsentIsRememberedAcrossStarts() {
        // Yes gives personalised consent and creates the ads.
        val first = launch()
        consentDialog(first)!!.dialog!!.findViewById<View>(RecorderViewIds.buttonYes).performClick()
        waitFor { first.navController.currentDestination?.id == RecorderViewIds.listenFragment }
        assertTrue(GdprConsent.isPersonalized(first))
        assertTrue(first.ads != null)

        // A second activity in the same test sees the stored answer, since reset runs only after
        // the test.
        val second = launch()
        assertNull(consentDialog(second))
        assertEquals(RecorderViewIds.listenFragment, second.navController.currentDestination?.id)
    }

    @Test
    fun payRunsTheUnpaidPurchaseAndTheConsentStepContinues() {
        val activity = launch()
        // No purchase exists in tests, so pay leaves the dialog open, the splash screen current
        // and consent unanswered.
        consentDialog(activity)!!.dialog!!.findViewById<View>(RecorderViewIds.buttonPay).performClick()
        waitFor { true }
        assertNotNull(consentDialog(activity))
        assertEquals(RecorderViewIds.splashFragment, activity.navController.currentDestination?.id)
        assertFalse(GdprConsent.isAnswered(activity))
    }

    @Test
    fun dialogKeptOverRecreationIsBoundAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { true }
        // Recreation restores the dialog fragment instead of adding a second one, and its No
        // button still drives the new activity.
        controller.recreate()
        waitFor { true }
        val activity = controller.get()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is DialogFragment })
        consentDialog(activity)!!.dialog!!.findViewById<View>(RecorderViewIds.buttonNo).performClick()
        waitFor { activity.navController.currentDestination?.id == RecorderViewIds.listenFragment }
        assertFalse(GdprConsent.isPersonalized(activity))
    }

    @Test
    fun stateMachineBranches() {
        val app = RuntimeEnvironment.getApplication()
        val unanswered = GlobalContext.get().get<BaseGdprViewModel>()
        assertEquals(GdprState.UNINITIALIZED, unanswered.state.value)
        // With no stored answer, start asks for consent.
        unanswered.start()
        assertEquals(GdprState.SHOW_GDPR_CONSENT, unanswered.state.value)
        val seen = mutableListOf<GdprState>()
        // observeForever delivers the current value first, then LOADING and FINISHED follow.
        unanswered.state.observeForever { seen.add(it) }
        unanswered.setConsentRequired(false)
        assertEquals(listOf(GdprState.SHOW_GDPR_CONSENT, GdprState.LOADING, GdprState.FINISHED), seen)
        assertTrue(unanswered.isFinished())
        // Starting a finished model keeps it FINISHED.
        unanswered.start()
        assertEquals(GdprState.FINISHED, unanswered.state.value)

        // setConsentRequired(false) stored an answer, so the model fetched again from Koin
        // finishes on start.
        assertTrue(GdprConsent.isAnswered(app))
        val answered = GlobalContext.get().get<BaseGdprViewModel>()
        answered.start()
        assertEquals(GdprState.FINISHED, answered.state.value)
    }
}
