/*
 * Shows the splash screen and acts on the version check in SplashViewModel. When versionState
 * turns Updated, it navigates to login. When it turns Outdated, it finishes the host activity, so
 * an outdated app goes no further.
 */
package id.ac.elvodex.nakula.ui.splash

import androidx.fragment.app.viewModels

import id.ac.elvodex.nakula.R
import id.ac.elvodex.nakula.custom.Fragment
import id.ac.elvodex.nakula.data.model.VersionState
import id.ac.elvodex.nakula.databinding.SplashFragmentBinding
import id.ac.elvodex.nakula.helper.navigate

class SplashFragment: Fragment<SplashFragmentBinding>() {

    override var shouldAuthentication: Boolean = false

    override val layoutId = R.layout.splash_fragment
    override val viewModel by viewModels<SplashViewModel>()

    override fun bind() {
        binding.viewModel = viewModel
    }

    override fun subscribeUi() {
        viewModel.run {
            // This call sits inside viewModel.run, but super still means the base Fragment's
            // subscribeUi, not anything on the view model.
            super.subscribeUi()
            // Observing with viewLifecycleOwner ties the observer to the current view, so a
            // recreated view does not pile up old observers.
            versionState.observe(viewLifecycleOwner) { versionState ->
                when (versionState) {
                    VersionState.Updated -> {
                        val action = SplashFragmentDirections.toLogin()
                        navigate(action)
                    }
                    VersionState.Outdated -> {
                        requireActivity().finish()
                    }
                }
            }
        }
    }
}
