/*
 * Shows the recorder's settings screen from a preference XML and links its rows to two view
 * models. Clicks open dialogs or other screens, and confirmed dialog choices are written through
 * SettingsViewModel.updateSettings. observeData then feeds the stored values back into row
 * summaries and into the cached fields that seed the next dialog. Turning on call muting may first
 * send the user to the notification-policy access screen; the result comes back through
 * onActivityResult, which either saves the setting or unchecks the box. onCreatePreferences must
 * assign the lateinit rows before onViewCreated starts the observers that write to them.
 */
package pl.weldevo.recorder.menu

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.findNavController
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.weldevo.core.gdpr.GdprConsent
import pl.weldevo.core.main.CoreMainActivity
import pl.weldevo.core.utils.openPlayStore
import pl.weldevo.core.utils.openUrl
import pl.weldevo.recorder.settings2.CoreMainVM
import pl.weldevo.coreapi.main.ICoreMainVM
import pl.weldevo.extensions.observe
import pl.weldevo.extensions.zipLiveData
import pl.weldevo.recorder.main.MainActivity
import pl.weldevo.recorder.settings2.SettingsViewModel
import pl.weldevo.recordernetigen.R

class MenuFragment : PreferenceFragmentCompat(),
    Preference.OnPreferenceChangeListener {

    /**
     * Scoped to the hosting activity and built with that activity's factory, so the host must be a
     * CoreMainActivity or the cast throws.
     */
    private val coreMainVM: ICoreMainVM by activityViewModels<CoreMainVM> {
        (activity as CoreMainActivity).provideViewModelFactory()
    }

    /**
     * Resolved through Koin's viewModel delegate and scoped to this fragment.
     */
    private val viewModel: SettingsViewModel by viewModel()

    private lateinit var premiumPref: Preference
    private lateinit var mutePreference: CheckBoxPreference
    private lateinit var preference: Preference
    private lateinit var ratePreference: Preference
    private lateinit var resetPreference: Preference
    private lateinit var recordNamePref: Preference
    private lateinit var folderNamePref: Preference
    private lateinit var codecPref: Preference
    private lateinit var qualityPref: Preference
    private lateinit var moreAppsPref: Preference

    /**
     * These cached values are only placeholders until the first observer callback arrives. Each
     * dialog is opened with the current one as its preselected value.
     */
    private var defRecordName: String = ""
    private var defFolderName: String = "records"
    private var quality: String = "High"
    private var codec: String = "AAC"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).refreshMenu()
        observeData()
    }

    /**
     * Only MUTE_CALLS_REQUEST is handled. When access was granted, muting is saved. Otherwise it
     * is saved as false and the checkbox is cleared, because onPreferenceChange already returned
     * true and left the box checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val notificationManager = context
            ?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        when (requestCode) {
            MUTE_CALLS_REQUEST -> {
                // checkNotificationPolicyAccess launches this request only on M or later, so the
                // version check matches how the request was started.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    when {
                        notificationManager.isNotificationPolicyAccessGranted -> {
                            setMute(true)
                        }
                        else -> {
                            setMute(false)
                            mutePreference.isChecked = false
                        }
                    }

                }
            }
        }
    }

    /**
     * Every row below is fetched with !!, so each key must exist in preference_screen or this
     * method throws.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_screen, rootKey)

        // Both checkboxes report to this fragment's onPreferenceChange, which branches on the key.
        findPreference<CheckBoxPreference>("incoming_calls")?.onPreferenceChangeListener = this
        findPreference<CheckBoxPreference>("noise_cancel")?.onPreferenceChangeListener = this

        preference = findPreference("about")!!
        preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            view?.findNavController()?.navigate(R.id.aboutFragment)
            true
        }

        ratePreference = findPreference("rate_us")!!
        ratePreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            activity?.let { activity -> activity.openPlayStore(activity.packageName) }
            true
        }
        moreAppsPref = findPreference("more_apps")!!
        moreAppsPref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            activity?.let { activity -> activity.openUrl("https://play.google.com/store/apps/dev?id=DEVELOPER_ID") }
            true
        }

        premiumPref = findPreference("premium")!!
        premiumPref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            activity?.let { activity -> coreMainVM.showPremiumDialog(activity) }
            true
        }

        // The mute row is kept as a field so onActivityResult can uncheck it after a refused
        // access request.
        mutePreference = findPreference("incoming_calls")!!
        resetPreference = findPreference("reset_ads")!!
        setResetAdsPreferencesVisibility()


        recordNamePref = findPreference("recordName")!!
        recordNamePref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            createDialogDefName("record", defRecordName)
            true
        }
        folderNamePref = findPreference("folderName")!!
        folderNamePref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            createDialogDefName("folder", defFolderName)
            true
        }

        codecPref = findPreference("coding")!!
        codecPref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            createDialogChangeCodec()
            true
        }
        qualityPref = findPreference("sound_quality")!!
        qualityPref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            createDialogChangeQuality()
            true
        }
    }

    /**
     * Every observer is tied to the view lifecycle. Each callback updates a cached field and then
     * copies it into the row summary.
     */
    private fun observeData() {
        viewModel.folderNameData.observe(viewLifecycleOwner) { defFolderName = it
            folderNamePref.summary = defFolderName
        }
        viewModel.recordNameData.observe(viewLifecycleOwner) { defRecordName = it
            recordNamePref.summary = defRecordName
        }
        // The pair holds sampling rate and bit rate. Only the sampling rate picks the label,
        // because every quality level saves the same bit rate.
        viewModel.samplingRateData.zipLiveData(viewModel.bitRateData).observe(viewLifecycleOwner) {
            prepareQuality(it.first)
            qualityPref.summary = quality
        }
        // Only the encoder picks the label. The output format always changes together with it in
        // updateCodec.
        viewModel.audioEncoderData.zipLiveData(viewModel.outputFormatData).observe(viewLifecycleOwner) {
            prepareCodec(it.first)
            codecPref.summary = codec
        }
        // The flow is turned into LiveData so it stops with the view like the other observers.
        coreMainVM.adsHiddenFlow().asLiveData().observe(viewLifecycleOwner) {
            adsHidden(it)
        }
    }

    /**
     * The reset row is shown and given a click handler only when GDPR consent is required;
     * otherwise it stays hidden with no handler.
     */
    private fun setResetAdsPreferencesVisibility() {
        if (GdprConsent.isConsentRequired()) {
            resetPreference.isVisible = true
            resetPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                coreMainVM.resetAds()
                true
            }
        } else {
            resetPreference.isVisible = false
        }
    }

    /**
     * The method always returns true, so the checkbox keeps the new state even while an access
     * request is still pending.
     */
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        when (preference?.key) {
            "incoming_calls" -> {
                setMuteCalls(newValue)
            }
            "noise_cancel" -> {
                viewModel.updateSettings { noiseSuppression = newValue as Boolean }
            }
        }
        return true
    }

    private fun adsHidden(hide: Boolean){
        if (hide) hideAds()
        else showAds()
    }

    private fun hideAds() {
        findPreference<Preference>("premium")?.isVisible = false
    }

    private fun showAds() {
        findPreference<Preference>("premium")?.isVisible = true
    }

    /**
     * Checking the box may need a permission round trip first. Unchecking it saves false straight
     * away.
     */
    private fun setMuteCalls(newValue: Any?) {
        newValue as Boolean
        if (newValue) {
            checkNotificationPolicyAccess(newValue)
        } else setMute(false)
    }

    /**
     * A title of "record" updates defaultName, and any other title updates defaultFolder. The text
     * field is read when OK is pressed, not when the dialog opens.
     */
    private fun createDialogDefName(title: String, name: String) {

        val dialog = ChangeDefaultNameFragment.companion.newInstance("Change default $title name", name)
        dialog.setOnOk { if (title == "record") viewModel.updateSettings { defaultName = dialog.newName.text.toString() }
        else viewModel.updateSettings { defaultFolder = dialog.newName.text.toString() } }
        dialog.show(childFragmentManager, null)
    }

    private fun createDialogChangeCodec() {

        val dialog = ChangeCodecDialogFragment.companion.newInstance("Change coding", codec)
        dialog.setOnOk { findSelectedCodec(dialog) }
        dialog.show(childFragmentManager, null)
    }

    private fun createDialogChangeQuality() {

        val dialog = ChangeQualityDialogFragment.newInstance("Change quality", quality)
        dialog.setOnOk { findSelectedQuality(dialog) }
        dialog.show(childFragmentManager, null)
    }

    /**
     * The choices map to 1, 2 and 3. If no button is checked the result is 0, which
     * updateSoundQuality ignores, so the settings stay as they were.
     */
    private fun findSelectedQuality(dialog: ChangeQualityDialogFragment) {
        val quality = when {
            dialog.lowButton.isChecked -> 1
            dialog.mediumButton.isChecked -> 2
            dialog.highButton.isChecked -> 3
            else -> 0
        }
        updateSoundQuality(quality)
    }

    /**
     * AAC maps to 1 and AMR to 2. With neither checked the result is 0, and updateCodec then
     * changes nothing.
     */
    private fun findSelectedCodec(dialog: ChangeCodecDialogFragment) {
        val codec = when {
            dialog.aacButton.isChecked -> 1
            dialog.amrButton.isChecked -> 2
            else -> 0
        }
        updateCodec(codec)
    }

    /**
     * Only the sampling rate differs between levels. For example, 2 saves 16000 Hz, which
     * prepareQuality later turns back into "Medium".
     */
    private fun updateSoundQuality(newValue: Any?) {
        when(newValue as Int) {
            1 -> viewModel.updateSettings { audioSamplingRate = 8000; encodingBitRate = 384000 }
            2 -> viewModel.updateSettings { audioSamplingRate = 16000; encodingBitRate = 384000 }
            3 -> viewModel.updateSettings { audioSamplingRate = 48000; encodingBitRate = 384000 }
        }
    }

    /**
     * Each encoder is saved together with its container: AAC goes with MPEG_4, and AMR_NB goes
     * with THREE_GPP.
     */
    private fun updateCodec(newValue: Any?) {
        when(newValue as Int) {
            1 -> viewModel.updateSettings { audioEncoder = MediaRecorder.AudioEncoder.AAC
                outputFormat = MediaRecorder.OutputFormat.MPEG_4 }
            2 -> viewModel.updateSettings { audioEncoder = MediaRecorder.AudioEncoder.AMR_NB
                outputFormat = MediaRecorder.OutputFormat.THREE_GPP }
        }
    }

    /**
     * An encoder outside these two returns early and keeps the previous label, which at first is
     * the default "AAC".
     */
    private fun prepareCodec(encoder: Int) {
        codec = when(encoder) {
            MediaRecorder.AudioEncoder.AAC -> "AAC"
            MediaRecorder.AudioEncoder.AMR_NB -> "AMR"
            else -> return
        }
    }

    /**
     * Only these three rates, the ones updateSoundQuality writes, get a label. Any other rate
     * keeps the previous label, so the default "High" can persist.
     */
    private fun prepareQuality(sampling: Int) {
        quality = when(sampling) {
            8000 -> "Low"
            16000 -> "Medium"
            48000 -> "High"
            else -> return
        }

    }

    /**
     * On M or later without policy access, the system settings screen is opened and the outcome is
     * handled in onActivityResult. In every other case the value is saved directly. setMuteCalls
     * only calls this with true.
     */
    private fun checkNotificationPolicyAccess(mute: Boolean) {

        val notificationManager = context
            ?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && !notificationManager.isNotificationPolicyAccessGranted -> {
                startActivityForResult(
                    Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS),
                    MUTE_CALLS_REQUEST
                )
            }
            else -> setMute(mute)
        }
    }

    private fun setMute(newValue: Boolean) {
        viewModel.updateSettings { muteIncomingCalls = newValue }
    }

    companion object {
        /**
         * This code is used only to recognise the result in onActivityResult.
         */
        private const val MUTE_CALLS_REQUEST = 300
    }
}
