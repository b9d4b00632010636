package pl.weldevo.recorder.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.weldevo.core.splash.CoreSplashFragment
import pl.weldevo.recordernetigen.R

/** The first screen: the app's name while the consent step runs. */
class SplashFragment : CoreSplashFragment() {
    /**
     * Only the layout is supplied here. attachToRoot is false because the fragment container adds
     * the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_splash, container, false)
}
