/*
 * Holds the history filter, starting at the current month and year, and reloads history whenever
 * either value changes. A mediator watches both values, turns the month name into its number and
 * asks the repository for that month's records, then publishes them as history.
 */
package id.ac.elvodex.nakula.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import id.ac.elvodex.nakula.custom.ViewModel
import id.ac.elvodex.nakula.data.model.History
import id.ac.elvodex.nakula.helper.formatter
import java.util.Calendar
import java.util.Date

class HistoryViewModel : ViewModel() {
    private val _history = MutableLiveData<History>()
    val history: LiveData<History> = _history

    // List
    val months = listOf(
        "Januari",
        "Februari",
        "Maret",
        "April",
        "Mei",
        "Juni",
        "Juli",
        "Agustus",
        "September",
        "Oktober",
        "November",
        "Desember"
    )

    /**
     * The formatted month number minus one indexes months, so a result of 3 selects Maret.
     */
    val month = MutableLiveData(months[Date().formatter("M").toInt() - 1])

    /**
     * Newest year first, so the default year below is the current one.
     */
    val years = (2019..Calendar.getInstance().get(Calendar.YEAR)).toList().reversed()

    val year = MutableLiveData(years.first())

    val filter = MediatorLiveData<Unit>()

    init {
        filter.addSource(month) {
            val m = month.value ?: return@addSource
            val y = year.value ?: return@addSource

            // indexOf is zero-based, so Maret at index 2 becomes month 3.
            val monthNumber = months.indexOf(m) + 1

            fetchHistory(month = monthNumber, year = y)
        }
        filter.addSource(year) {
            val m = month.value ?: return@addSource
            val y = year.value ?: return@addSource

            val monthNumber = months.indexOf(m) + 1

            fetchHistory(month = monthNumber, year = y)
        }
    }

    private fun fetchHistory(month: Int, year: Int) = launchDataLoad {
        val response = repository.presensiHistory(month, year)

        _history.value = response.data
    }
}
