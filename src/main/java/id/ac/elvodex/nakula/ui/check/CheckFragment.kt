/*
 * Shows today's attendance and lets the user check in or check out, editing or ticking off up to
 * five jobs. Each time the view model's kehadiran emits, the fragment relabels the main button and
 * gives it a new click handler, chosen by whether check-in and check-out have already happened.
 * That handler asks for fine location permission before it opens the matching dialog. The check-in
 * dialog sends the five edited job strings to viewModel.checkIn, and the check-out dialog sends
 * the indexes of the ticked jobs to viewModel.checkOut. The options menu opens a logout
 * confirmation dialog or navigates to the profile dialog.
 */
package id.ac.elvodex.nakula.ui.check

import android.Manifest
import android.app.AlertDialog
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import id.ac.elvodex.nakula.R
import id.ac.elvodex.nakula.custom.Fragment
import id.ac.elvodex.nakula.databinding.CheckFragmentBinding
import id.ac.elvodex.nakula.helper.Helpers
import id.ac.elvodex.nakula.helper.Permission
import id.ac.elvodex.nakula.helper.gone
import id.ac.elvodex.nakula.helper.navigate
import id.ac.elvodex.nakula.helper.toast

class CheckFragment : Fragment<CheckFragmentBinding>() {

    override val layoutId: Int
        get() = R.layout.check_fragment
    override val viewModel: CheckViewModel by viewModels()

    /**
     * Links the view model to the data-binding layout. setHasOptionsMenu makes the fragment
     * receive onCreateOptionsMenu and onOptionsItemSelected.
     */
    override fun bind() {
        binding.viewModel = viewModel
        setHasOptionsMenu(true)
    }

    override fun setListener() {
        binding.mbHistory.setOnClickListener { navigate(CheckFragmentDirections.toHistory(), this) }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        // Every emission sets the listeners again and replaces the earlier ones, so the click
        // handlers capture the latest kehadiran rather than a stale one.
        viewModel.kehadiran.observe(viewLifecycleOwner) { kehadiran ->
            binding.tvJobTitle.text = "Pekerjaan hari ini"

            // On a holiday this branch posts a message and neither relabels the check button nor
            // sets its listener.
            if (kehadiran.isLibur) viewModel.postMessage("Hari ini libur")
            else {
                // There are three states. Before check-in the button becomes Check In. After
                // check-in but before check-out it becomes Check Out. Once both are done, neither
                // branch touches the button.
                if (!kehadiran.hasCheckIn) {
                    binding.mbCheck.text = "Check In"
                    binding.mbCheck.setOnClickListener {
                        Permission.withPermission(
                            requireView().context,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        ) { dialogCheckIn(kehadiran.jobs).show() }
                    }
                } else if (!kehadiran.hasCheckOut) {
                    binding.mbCheck.text = "Check Out"
                    binding.mbCheck.setOnClickListener {
                        Permission.withPermission(
                            requireView().context,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) { dialogCheckOut(kehadiran.jobs).show() }
                    }
                }
            }

            // presensi and locationCheckIn are forced non-null here, on the assumption that
            // hasCheckIn implies both exist. If either is null, the tap throws.
            if (kehadiran.hasCheckIn)
                binding.cvCheckIn.setOnClickListener {
                    Helpers.showMaps(
                        requireContext(),
                        kehadiran.presensi!!.locationCheckIn!!,
                        "Check In"
                    )
                }
            // This overwrites the default title set at the top of the observer. The location card
            // follows the same non-null assumption as the check-in card.
            if (kehadiran.hasCheckOut) {
                binding.tvJobTitle.text = "Pekerjaan selesai hari ini"
                binding.cvCheckOut.setOnClickListener {
                    Helpers.showMaps(
                        requireContext(),
                        kehadiran.presensi!!.locationCheckOut!!,
                        "Check Out"
                    )
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) =
        inflater.inflate(R.menu.check_menu, menu)

    /**
     * Handled items return true so the selection is not passed on. Any other item falls back to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.m_logout -> {
                dialogLogout().show()
                true
            }
            R.id.m_profile -> {
                navigate(CheckFragmentDirections.toProfileDialog(), this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The dialog is created before the button listener is attached, so the listener can dismiss it
     * after calling logout.
     */
    private fun dialogLogout(): AlertDialog {
        val dialog = layoutInflater.inflate(R.layout.logout_dialog, null)
        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(dialog)
            .create()
        dialog.findViewById<MaterialButton>(R.id.mb_logout).setOnClickListener {
            viewModel.logout()
            alertDialog.dismiss()
        }
        return alertDialog
    }

    /**
     * jobs is indexed from 0 to 4 directly, so it must hold at least five entries or this throws
     * IndexOutOfBoundsException. The fields are prefilled with those values.
     */
    private fun dialogCheckIn(jobs: List<String>): AlertDialog {
        val dialog = layoutInflater.inflate(R.layout.check_in_dialog, null)
        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(dialog)
            .create()
        val etJobs1 = dialog.findViewById<TextInputEditText>(R.id.et_jobs_1)
        etJobs1.setText(jobs[0])
        val etJobs2 = dialog.findViewById<TextInputEditText>(R.id.et_jobs_2)
        etJobs2.setText(jobs[1])
        val etJobs3 = dialog.findViewById<TextInputEditText>(R.id.et_jobs_3)
        etJobs3.setText(jobs[2])
        val etJobs4 = dialog.findViewById<TextInputEditText>(R.id.et_jobs_4)
        etJobs4.setText(jobs[3])
        val etJobs5 = dialog.findViewById<TextInputEditText>(R.id.et_jobs_5)
        etJobs5.setText(jobs[4])
        dialog.findViewById<MaterialButton>(R.id.mb_check_in).setOnClickListener {
            // Only the exact empty string counts as unfilled. A field holding only spaces passes
            // the check, for example ["", " ", "", "", ""].
            val jobsList = mutableListOf(
                etJobs1.text.toString(),
                etJobs2.text.toString(),
                etJobs3.text.toString(),
                etJobs4.text.toString(),
                etJobs5.text.toString(),
            )
            // at least one job field must be filled
            if (jobsList.firstOrNull { it != "" } == null) requireContext().toast(
                "Setidaknya 1 pekerjaan harus dikerjakan!"
            )
            else {
                // All five entries are sent in field order, empty ones included, and the dialog
                // closes only once the check passes.
                viewModel.checkIn(jobsList)
                alertDialog.dismiss()
            }
        }
        return alertDialog
    }

    /**
     * This also reads jobs[0] to jobs[4] directly. A blank or whitespace-only job hides its
     * checkbox, so it cannot be ticked.
     */
    private fun dialogCheckOut(jobs: List<String>): AlertDialog {
        val dialog = layoutInflater.inflate(R.layout.check_out_dialog, null)
        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(dialog)
            .create()
        val mcbJobs1 = dialog.findViewById<MaterialCheckBox>(R.id.mcb_jobs_1)
        if (jobs[0].isBlank()) mcbJobs1.gone() else mcbJobs1.text = jobs[0]
        val mcbJobs2 = dialog.findViewById<MaterialCheckBox>(R.id.mcb_jobs_2)
        if (jobs[1].isBlank()) mcbJobs2.gone() else mcbJobs2.text = jobs[1]
        val mcbJobs3 = dialog.findViewById<MaterialCheckBox>(R.id.mcb_jobs_3)
        if (jobs[2].isBlank()) mcbJobs3.gone() else mcbJobs3.text = jobs[2]
        val mcbJobs4 = dialog.findViewById<MaterialCheckBox>(R.id.mcb_jobs_4)
        if (jobs[3].isBlank()) mcbJobs4.gone() else mcbJobs4.text = jobs[3]
        val mcbJobs5 = dialog.findViewById<MaterialCheckBox>(R.id.mcb_jobs_5)
        if (jobs[4].isBlank()) mcbJobs5.gone() else mcbJobs5.text = jobs[4]

        dialog.findViewById<MaterialButton>(R.id.mb_check_out).setOnClickListener {
            // indexes of the jobs marked as done
            val jobsList = mutableListOf<Int>()
            // Each ticked box adds the index of its job. For example, ticking the first and third
            // boxes yields [0, 2].
            if (mcbJobs1.isChecked) jobsList.add(0)
            if (mcbJobs2.isChecked) jobsList.add(1)
            if (mcbJobs3.isChecked) jobsList.add(2)
            if (mcbJobs4.isChecked) jobsList.add(3)
            if (mcbJobs5.isChecked) jobsList.add(4)
            if (jobsList.isEmpty()) requireContext().toast("Setidaknya 1 pekerjaan harus selesai!")
            else {
                // The dialog stays open until at least one index has been collected.
                viewModel.checkOut(jobsList)
                alertDialog.dismiss()
            }
        }
        return alertDialog
    }
}
