/*
 * Shows the login screen: binds LoginViewModel into the layout, forwards the login button click to
 * it, and starts AppActivity and finishes the current activity once authState becomes
 * AUTHENTICATED.
 */
package id.ac.elvodex.nakula.ui.login

import android.content.Intent
import androidx.fragment.app.viewModels
import id.ac.elvodex.nakula.R
import id.ac.elvodex.nakula.activity.AppActivity
import id.ac.elvodex.nakula.custom.Fragment
import id.ac.elvodex.nakula.data.model.AuthState
import id.ac.elvodex.nakula.databinding.LoginFragmentBinding

class LoginFragment : Fragment<LoginFragmentBinding>() {

    override val layoutId = R.layout.login_fragment
    override val viewModel: LoginViewModel by viewModels()

    override var shouldAuthentication = false

    override fun bind() {
        binding.viewModel = this.viewModel
        binding.tvVersion.text = "Versi 0.3.0"
    }

    override fun setListener() {
        viewModel.apply {
            binding.mbLogin.setOnClickListener {
                onLoginClicked()
            }
        }
    }

    override fun subscribeUi() {
        viewModel.apply {
            super.subscribeUi()
            // Observing with viewLifecycleOwner detaches the observer when the fragment's view is
            // destroyed, so a recreated view does not get duplicate navigation callbacks.
            authState.observe(viewLifecycleOwner) {
                when (it) {
                    AuthState.AUTHENTICATED -> requireActivity().run {
                        startActivity(Intent(this, AppActivity::class.java))
                        // Finishing the host activity takes the login screen off the back stack,
                        // so Back from AppActivity does not return here.
                        finish()
                    }
                    else -> {  }
                }
            }
        }
    }

}
