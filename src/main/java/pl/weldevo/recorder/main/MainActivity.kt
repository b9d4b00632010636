/*
 * Hosts the recorder's single-activity UI. onCreate builds the navigation graph in code, starting
 * at the splash, wires the top-bar and record controls, and binds the record button and free-space
 * text to RecorderService LiveData. Navigation runs through open, which keeps the list at the
 * bottom of the back stack, and each destination change refreshes which top-bar control is marked.
 * While the splash shows, the list, menu and record views stay hidden until showMainScreen moves
 * to the list and restores them.
 */
package pl.weldevo.recorder.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import core.ads.AdsSettings
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.weldevo.core.gdpr.GdprConsent
import pl.weldevo.core.main.CoreMainActivity
import pl.weldevo.recorder.RecorderViewIds
import pl.weldevo.recorder.ads.RecorderAdsSettings
import pl.weldevo.recorder.menu.AboutFragment
import pl.weldevo.recorder.menu.MenuFragment
import pl.weldevo.recorder.player.ListenFragment
import pl.weldevo.recorder.recorders.RecorderService
import pl.weldevo.recordernetigen.R

/**
 * The app's start: a top bar (list, menu, back), the screens of the navigation host (splash with
 * the consent step first, then the list, the menu and about), and the record control below.
 */
class MainActivity : CoreMainActivity() {

    /**
     * Resolved lazily by Koin as a view model tied to this activity, so it survives configuration
     * changes.
     */
    private val recorderService: RecorderService by viewModel()
    /**
     * Readable from outside but set only here in onCreate; reading it before then throws.
     */
    lateinit var navController: NavController
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val host = supportFragmentManager.findFragmentById(RecorderViewIds.navHostFragment) as NavHostFragment
        navController = host.navController
        navController.graph = navController.createGraph(RecorderViewIds.navigation, RecorderViewIds.splashFragment) {
            fragment<SplashFragment>(RecorderViewIds.splashFragment)
            fragment<ListenFragment>(RecorderViewIds.listenFragment)
            fragment<MenuFragment>(RecorderViewIds.menuFragment)
            fragment<AboutFragment>(RecorderViewIds.aboutFragment)
        }
        // On the splash the main controls start hidden; showMainScreen brings them back.
        if (navController.currentDestination?.id == RecorderViewIds.splashFragment) hideMainScreenViews()
        // Every navigation, back presses included, updates the selected state of the list and menu
        // icons.
        navController.addOnDestinationChangedListener { _, _, _ -> refreshMenu() }
        setUpControls()
    }

    private fun setUpControls() {
        findViewById<View>(RecorderViewIds.recordButton).setOnClickListener { toggleRecording() }
        findViewById<View>(RecorderViewIds.listenSwitch).setOnClickListener { open(RecorderViewIds.listenFragment) }
        findViewById<View>(RecorderViewIds.menuIcon).setOnClickListener { open(RecorderViewIds.menuFragment) }
        findViewById<View>(RecorderViewIds.backIcon).setOnClickListener { onBackPressed() }
        // recording == true treats a null state as not recording.
        recorderService.getRecordingState().observe(this) { recording ->
            findViewById<ImageView>(RecorderViewIds.recordButton)
                .setImageResource(if (recording == true) R.drawable.btn_record_on else R.drawable.btn_record_off)
            findViewById<TextView>(RecorderViewIds.recordText).setText(if (recording == true) R.string.stop else R.string.record)
        }
        recorderService.getAvailableSpace().observe(this) {
            findViewById<TextView>(RecorderViewIds.storageText).text = getString(R.string.free_space, it)
        }
    }

    private fun open(destination: Int) {
        // Opening the screen already shown does nothing. For the list, popping back to an existing
        // entry is preferred; otherwise the target is pushed after everything above the list is
        // popped. For example, open(menu) on About pops About and pushes Menu, leaving the list
        // then the menu.
        if (navController.currentDestination?.id == destination) return
        if (destination == RecorderViewIds.listenFragment && navController.popBackStack(destination, false)) return
        navController.navigate(destination, null, NavOptions.Builder().setPopUpTo(RecorderViewIds.listenFragment, false).build())
    }

    /** Recording needs the microphone; without it the permission is asked for first. */
    private fun toggleRecording() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // The tap ends here; recording starts from onRequestPermissionsResult if the grant
            // arrives.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE), RECORD_REQUEST)
            return
        }
        recorderService.toggleRecording()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result means the request was interrupted. Only the first entry, the microphone,
        // is checked, and on a grant the tap that triggered the request is completed.
        if (requestCode == RECORD_REQUEST && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recorderService.toggleRecording()
        }
    }

    /**
     * Consent status is read again on each call.
     */
    override fun provideAdsSettings(): AdsSettings = RecorderAdsSettings(GdprConsent.isConsentRequired())

    override fun showMainScreen() {
        if (navController.currentDestination?.id == RecorderViewIds.splashFragment) {
            // Popping the splash inclusively leaves the list at the bottom, so back doesn't return
            // to the splash; the check skips this once past the splash.
            navController.navigate(RecorderViewIds.listenFragment, null, NavOptions.Builder().setPopUpTo(RecorderViewIds.splashFragment, true).build())
        }
        restoreMainScreenViews()
    }

    /** Marks the control of the screen that shows. */
    fun refreshMenu() {
        val current = navController.currentDestination?.id
        findViewById<View>(RecorderViewIds.menuIcon).isSelected = current == RecorderViewIds.menuFragment
        // On screens other than the menu and the list, such as About, neither control is marked.
        findViewById<View>(RecorderViewIds.listenSwitch).isSelected = current == RecorderViewIds.listenFragment
    }

    fun hideMainScreenViews() {
        findViewById<View>(RecorderViewIds.listenSwitch).visibility = View.GONE
        findViewById<View>(RecorderViewIds.menuIcon).visibility = View.GONE
        findViewById<View>(RecorderViewIds.recordFragmentLayout).visibility = View.GONE
    }

    /**
     * Only shows back; restoreMainScreenViews is what hides it again.
     */
    fun showSubScreenViews() {
        findViewById<View>(RecorderViewIds.backIcon).visibility = View.VISIBLE
    }

    fun restoreMainScreenViews() {
        findViewById<View>(RecorderViewIds.backIcon).visibility = View.GONE
        findViewById<View>(RecorderViewIds.listenSwitch).visibility = View.VISIBLE
        findViewById<View>(RecorderViewIds.menuIcon).visibility = View.VISIBLE
        findViewById<View>(RecorderViewIds.recordFragmentLayout).visibility = View.VISIBLE
    }

    private companion object {
        const val RECORD_REQUEST = 1
    }
}
