package pl.weldevo.core.fragment

import androidx.fragment.app.Fragment

/** A fragment that knows whether fragment transactions may run now. */
abstract class WeldevoFragment : Fragment() {
    /** True while attached and before the state is saved, so a dialog may be shown. */
    fun isStateSafe(): Boolean = isAdded && !isStateSaved && !isRemoving && activity?.isFinishing == false
}
