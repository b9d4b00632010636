package app.gdpr

/** Steps of the consent: not started, dialog shown, answer being applied, done. */
enum class GdprState { UNINITIALIZED, SHOW_GDPR_CONSENT, LOADING, FINISHED }
