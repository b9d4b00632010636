package pl.weldevo.core.gdpr

import android.content.Context
import java.util.Locale

/** The user's answer to the ads consent, kept in the app's preferences. */
object GdprConsent {
    private const val PREFS = "gdpr_consent"
    private const val ANSWERED = "answered"
    private const val PERSONALIZED = "personalized"

    /** Countries of the European Economic Area and the United Kingdom, where consent is asked for. */
    private val CONSENT_COUNTRIES = setOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT",
        "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB"
    )

    /** Whether the device's region needs the consent (and so the entry to change it). */
    @JvmStatic
    fun isConsentRequired(): Boolean = Locale.getDefault().country.toUpperCase(Locale.ROOT) in CONSENT_COUNTRIES

    /**
     * False until save() has run, and false again after reset().
     */
    @JvmStatic
    fun isAnswered(context: Context): Boolean = prefs(context).getBoolean(ANSWERED, false)

    /**
     * With no stored answer, this reads as non-personalised.
     */
    @JvmStatic
    fun isPersonalized(context: Context): Boolean = prefs(context).getBoolean(PERSONALIZED, false)

    @JvmStatic
    fun save(context: Context, personalized: Boolean) {
        // Both keys go in one edit and are written together. apply() writes to disk in the
        // background.
        prefs(context).edit().putBoolean(ANSWERED, true).putBoolean(PERSONALIZED, personalized).apply()
    }

    @JvmStatic
    fun reset(context: Context) {
        // Clears both keys, so isAnswered() turns false and the consent is asked for again.
        prefs(context).edit().clear().apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
