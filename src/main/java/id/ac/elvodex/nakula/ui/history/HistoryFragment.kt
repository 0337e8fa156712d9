/*
 * Shows history records filtered by month and year. Dropdown picks write the chosen month name and
 * year into the view model, which re-fetches the records, and each loaded history is handed to the
 * list adapter. Tapping a row's check-in or check-out action opens that location in a map.
 */
package id.ac.elvodex.nakula.ui.history

import androidx.fragment.app.viewModels
import id.ac.elvodex.nakula.R
import id.ac.elvodex.nakula.adapter.HistoryAdapter
import id.ac.elvodex.nakula.custom.Fragment
import id.ac.elvodex.nakula.data.model.HistoryMap
import id.ac.elvodex.nakula.databinding.HistoryFragmentBinding
import id.ac.elvodex.nakula.helper.Helpers

class HistoryFragment : Fragment<HistoryFragmentBinding>() {
    override val layoutId: Int = R.layout.history_fragment
    override val viewModel: HistoryViewModel by viewModels()
    /**
     * Lazy, so the adapter is built on first use in bind, after the click lambdas declared below
     * have been initialized.
     */
    private val historyAdapter: HistoryAdapter by lazy { HistoryAdapter(onCheckInClicked, onCheckOutClicked) }

    override fun bind() {
        binding.viewModel = viewModel
        binding.rvHistory.adapter = historyAdapter
    }

    override fun setListener() {
        // The picked position indexes months, so the dropdown must list months in that same order.
        binding.etFilterMonth.setOnItemClickListener { _, _, index, _ ->
            viewModel.month.value = viewModel.months[index]
        }

        binding.etFilterYear.setOnItemClickListener { _, _, index, _ ->
            viewModel.year.value = viewModel.years[index]
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()

        // Observing keeps the mediator's month/year sources active
        viewModel.filter.observe(this) {
        }

        viewModel.history.observe(this) { history ->
            historyAdapter.submitList(history)
        }
    }

    private val onCheckInClicked: (HistoryMap) -> Unit = {
        Helpers.showMaps(requireContext(), it.locationCheckIn!!)
    }
    private val onCheckOutClicked: (HistoryMap) -> Unit = {
        Helpers.showMaps(requireContext(), it.locationCheckOut!!)
    }
}
