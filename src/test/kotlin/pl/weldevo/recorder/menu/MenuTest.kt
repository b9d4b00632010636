/*
 * Drives the settings menu from the main screen and checks the stored values after editing the
 * default name, codec, quality and noise suppression. It also covers moving the records folder,
 * the call-muting permission step, the rate, apps, premium and reset-ads entries, the list switch
 * with back navigation, and the about screen's links. Preference clicks call the listeners
 * directly, and the database is read on the IO dispatcher.
 */
package pl.weldevo.recorder.menu

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.media.MediaRecorder
import android.os.Environment
import android.provider.Settings as AndroidSettings
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.weldevo.recorder.AppTestSupport
import pl.weldevo.recorder.AppTestSupport.settle
import pl.weldevo.recorder.AppTestSupport.waitFor
import pl.weldevo.recorder.RecorderViewIds
import pl.weldevo.recorder.main.MainActivity
import pl.weldevo.recorder.player.ListenFragment
import pl.weldevo.recorder.player.PlayerController
import pl.weldevo.recorder.recorders.Recorder
import pl.weldevo.recorder.settings2.Settings
import pl.weldevo.recorder.settings2.SettingsDao
import pl.weldevo.recordernetigen.R
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    /**
     * A getter rather than a field, since each test's reset stops Koin and a later start builds a
     * new context.
     */
    private val koin get() = GlobalContext.get()
    private lateinit var activity: MainActivity
    /**
     * Captured so tearDown can undo the locale change made in one test.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
        AppTestSupport.reset()
    }

    /**
     * Answers consent with No when the dialog is there and skips it when a stored answer means it
     * is not shown, then opens the menu from the main screen.
     */
    private fun openMenu(): MenuFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { true }
        (activity.supportFragmentManager.findFragmentByTag("GDPR_POP_UP") as DialogFragment?)
            ?.dialog?.findViewById<View>(RecorderViewIds.buttonNo)?.performClick()
        waitFor { activity.navController.currentDestination?.id == RecorderViewIds.listenFragment }
        activity.findViewById<View>(RecorderViewIds.menuIcon).performClick()
        waitFor { fragment() is MenuFragment }
        return fragment() as MenuFragment
    }

    /**
     * The current screen is the NavHost's primary navigation fragment.
     */
    private fun fragment() = (activity.supportFragmentManager.findFragmentById(RecorderViewIds.navHostFragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    private fun MenuFragment.pref(key: String): Preference = findPreference(key)!!

    private fun MenuFragment.click(key: String) {
        // Invokes the listener directly instead of clicking a view, then idles the main looper.
        pref(key).onPreferenceClickListener!!.onPreferenceClick(pref(key))
        waitFor { true }
    }

    /**
     * Takes the last dialog of the type, which is the newest when one was opened before.
     */
    private inline fun <reified T : DialogFragment> MenuFragment.dialog(): T = childFragmentManager.fragments.filterIsInstance<T>().last()

    /**
     * Blocks on the DAO's read on the IO dispatcher.
     */
    private fun stored(): Settings = runBlocking(Dispatchers.IO) { koin.get<SettingsDao>().getSettingsOrDefault() }

    @Test
    fun menuShowsAndChangesTheStoredSettings() {
        val menu = openMenu()
        // Waits until the summaries show the defaults High and REC_.
        waitFor { menu.pref("sound_quality").summary == "High" && menu.pref("recordName").summary == "REC_" }
        assertEquals("records", menu.pref("folderName").summary)
        assertEquals("AAC", menu.pref("coding").summary)

        menu.click("recordName")
        menu.dialog<ChangeDefaultNameFragment>().dialog!!.findViewById<EditText>(RecorderViewIds.newName).setText("Memo_")
        menu.dialog<ChangeDefaultNameFragment>().dialog!!.findViewById<View>(RecorderViewIds.bg_apply).performClick()
        waitFor { menu.pref("recordName").summary == "Memo_" }
        assertEquals("Memo_", stored().defaultName)

        menu.click("coding")
        menu.dialog<ChangeCodecDialogFragment>().dialog!!.findViewById<RadioButton>(RecorderViewIds.codec_amr).performClick()
        menu.dialog<ChangeCodecDialogFragment>().dialog!!.findViewById<View>(RecorderViewIds.bg_apply).performClick()
        waitFor { menu.pref("coding").summary == "AMR" }
        // Choosing AMR stores both the AMR_NB encoder and the THREE_GPP format.
        assertEquals(MediaRecorder.AudioEncoder.AMR_NB, stored().audioEncoder)
        assertEquals(MediaRecorder.OutputFormat.THREE_GPP, stored().outputFormat)

        menu.click("sound_quality")
        menu.dialog<ChangeQualityDialogFragment>().dialog!!.findViewById<RadioButton>(RecorderViewIds.quality_low).performClick()
        menu.dialog<ChangeQualityDialogFragment>().dialog!!.findViewById<View>(RecorderViewIds.bg_apply).performClick()
        waitFor { menu.pref("sound_quality").summary == "Low" }
        // Low quality stores a sampling rate of 8000.
        assertEquals(8000, stored().audioSamplingRate)

        // cancel keeps the stored value
        menu.click("sound_quality")
        // Reopened, the dialog preselects the stored Low choice.
        assertTrue(menu.dialog<ChangeQualityDialogFragment>().lowButton.isChecked)
        menu.dialog<ChangeQualityDialogFragment>().dialog!!.findViewById<RadioButton>(RecorderViewIds.quality_high).performClick()
        menu.dialog<ChangeQualityDialogFragment>().dialog!!.findViewById<View>(RecorderViewIds.bg_cancel).performClick()
        // There is no value change to wait for, so the test just lets the threads run before
        // reading.
        settle()
        assertEquals(8000, stored().audioSamplingRate)

        val noise = menu.pref("noise_cancel")
        // The listener is called with true directly, and the stored flag follows later.
        noise.onPreferenceChangeListener!!.onPreferenceChange(noise, true)
        waitFor { stored().noiseSuppression }
    }

    @Test
    fun changedFolderCarriesTheRecordings() {
        val menu = openMenu()
        waitFor { menu.pref("folderName").summary == "records" }
        val old = File(Environment.getExternalStorageDirectory(), "records")
        // A file in the old folder checks that renaming carries existing recordings along.
        old.mkdirs()
        File(old, "a.m4a").writeBytes(ByteArray(10))

        menu.click("folderName")
        menu.dialog<ChangeDefaultNameFragment>().dialog!!.findViewById<EditText>(RecorderViewIds.newName).setText("voice")
        menu.dialog<ChangeDefaultNameFragment>().dialog!!.findViewById<View>(RecorderViewIds.bg_apply).performClick()
        waitFor { menu.pref("folderName").summary == "voice" }
        settle()
        val moved = File(Environment.getExternalStorageDirectory(), "voice")
        assertTrue(File(moved, "a.m4a").exists())
        // The recorder and the player both report the new folder's absolute path afterwards.
        assertEquals(moved.absolutePath, koin.get<Recorder>().directoryPath)
        assertEquals(moved.absolutePath, koin.get<PlayerController>().dir)
    }

    @Test
    fun muteNeedsPolicyAccess() {
        val menu = openMenu()
        val mute = menu.pref("incoming_calls")
        mute.onPreferenceChangeListener!!.onPreferenceChange(mute, true)
        // Without policy access, turning mute on opens the platform's policy access settings for a
        // result and leaves the stored flag off.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AndroidSettings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, asked.intent.action)
        settle()
        assertFalse(stored().muteIncomingCalls)

        // Granting access on the shadow manager lets the same change be stored, and turning it off
        // then stores false.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        mute.onPreferenceChangeListener!!.onPreferenceChange(mute, true)
        waitFor { stored().muteIncomingCalls }
        mute.onPreferenceChangeListener!!.onPreferenceChange(mute, false)
        waitFor { !stored().muteIncomingCalls }
    }

    @Test
    fun linksPremiumAndResetAdsEntries() {
        // The reset-ads entry is visible under a Polish default locale and hidden under US, each
        // set before the menu is built.
        Locale.setDefault(Locale("pl", "PL"))
        val menu = openMenu()
        assertTrue(menu.pref("reset_ads").isVisible)
        menu.click("rate_us")
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // Rate us opens a market view intent for the app's own package.
        assertEquals("market://details?id=pl.weldevo.recordernetigen", rate.dataString)
        menu.click("more_apps")
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        menu.click("premium")
        settle()
        // Without a purchase the premium entry stays visible after its flow.
        assertTrue(menu.pref("premium").isVisible)
        menu.click("reset_ads")
        assertFalse(pl.weldevo.core.gdpr.GdprConsent.isAnswered(activity))
        // Reset clears the stored consent answer and shows the consent dialog again under the
        // GDPR_AGAIN tag.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("GDPR_AGAIN") is DialogFragment)

        Locale.setDefault(Locale.US)
        assertFalse(openMenu().pref("reset_ads").isVisible)
    }

    @Test
    fun listFromMenuReturnsToTheOnlyListScreenAndBackLeaves() {
        openMenu()
        // the list's view is gone, and its observers with it
        assertFalse(koin.get<PlayerController>().currentRecord.hasObservers())
        // Back from the menu returns to the list screen.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { fragment() is ListenFragment }
        // Two rounds of menu and list switch must leave an empty back stack, so the switch does
        // not stack list copies.
        repeat(2) {
            activity.findViewById<View>(RecorderViewIds.menuIcon).performClick()
            waitFor { fragment() is MenuFragment }
            activity.findViewById<View>(RecorderViewIds.listenSwitch).performClick()
            waitFor { fragment() is ListenFragment }
        }
        assertEquals(0, fragment()!!.parentFragmentManager.backStackEntryCount)
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the list with nothing stacked finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aboutOpensItsLinksAndHidesTheMainViewsUntilBack() {
        val menu = openMenu()
        menu.click("about")
        waitFor { fragment() is AboutFragment }
        // The about screen hides the record layout and shows the back icon.
        assertEquals(View.GONE, activity.findViewById<View>(RecorderViewIds.recordFragmentLayout).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(RecorderViewIds.backIcon).visibility)
        val links = mapOf(
            RecorderViewIds.privacyLink to R.string.privacy_link, RecorderViewIds.pageImg to R.string.www_weldevo,
            RecorderViewIds.fbImg to R.string.fb_weldevo, RecorderViewIds.twImg to R.string.tw_weldevo, RecorderViewIds.ytImg to R.string.yt_weldevo
        )
        // Each link view must open a view intent whose data is its string resource.
        for ((view, url) in links) {
            activity.findViewById<View>(view).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(activity.getString(url), intent.dataString)
        }
        activity.findViewById<View>(RecorderViewIds.backIcon).performClick()
        waitFor { fragment() is MenuFragment }
        // Lets the visibility changes after the return run before checking them.
        settle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(RecorderViewIds.recordFragmentLayout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(RecorderViewIds.backIcon).visibility)
    }
}
