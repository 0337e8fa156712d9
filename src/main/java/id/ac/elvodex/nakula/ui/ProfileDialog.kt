/*
 * Shows a dialog built from the profile_dialog layout and hands its data binding a
 * ProfileViewModel scoped to this dialog.
 */
package id.ac.elvodex.nakula.ui

import androidx.fragment.app.viewModels
import id.ac.elvodex.nakula.R
import id.ac.elvodex.nakula.custom.DialogFragment
import id.ac.elvodex.nakula.databinding.ProfileDialogBinding

class ProfileDialog : DialogFragment<ProfileDialogBinding>() {
    override val layoutId = R.layout.profile_dialog
    /**
     * viewModels() keeps the same ViewModel across configuration changes of this dialog.
     */
    override val viewModel by viewModels<ProfileViewModel>()
    override fun bind() {
        binding.viewModel = viewModel
    }
}
