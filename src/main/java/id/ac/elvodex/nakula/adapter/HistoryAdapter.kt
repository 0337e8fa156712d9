/*
 * RecyclerView adapter that turns a History into one row per day of its filtered month, newest day
 * first. submitList rebuilds the rows, marking holidays, attendance times and locations, or an
 * empty day. The ViewHolder binds each row and wires the check-in and check-out taps only when
 * that row has a location.
 */
package id.ac.elvodex.nakula.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.ac.elvodex.nakula.data.model.History
import id.ac.elvodex.nakula.data.model.HistoryMap
import id.ac.elvodex.nakula.databinding.HistoryItemBinding
import java.util.ArrayList
import java.util.Calendar

class HistoryAdapter(
    private val onCheckInClicked: (HistoryMap) -> Unit,
    private val onCheckOutClicked: (HistoryMap) -> Unit
) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    /**
     * One Calendar instance is reused by every submitList call only to find the month length.
     */
    private val calendar = Calendar.getInstance()
    private val histories = ArrayList<HistoryMap>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(HistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(histories[position], onCheckInClicked, onCheckOutClicked)
    }

    override fun getItemCount(): Int {
        return histories.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(history: History) {
        // Calendar months start at zero, hence bulan - 1. For bulan 2 in a leap year, the maximum
        // DAY_OF_MONTH is 29, so 29 rows are built.
        calendar.set(history.filter.tahun, history.filter.bulan - 1, 1)
        var totalDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        histories.clear()

        // One entry per day of the month, from the last day down to the first
        while (totalDay > 0) {
            // Built in the same zero-padded form as the record dates, so bulan 3, day 7 gives
            // "<tahun>-03-07".
            val date = "${history.filter.tahun}-${history.filter.bulan.toString().padStart(2, '0')}-${totalDay.toString().padStart(2, '0')}"
            // Each day scans both lists linearly and takes the first record whose date string
            // matches exactly.
            val holiday = history.holidays.firstOrNull { it.date == date }
            val presensi = history.presensi.firstOrNull { it.date == date }

            // A holiday wins over any attendance record on the same day.
            if (holiday != null) {
                histories.add(HistoryMap(totalDay, "--Libur--", checkOut = "--Libur--"))
            } else {
                if (presensi != null) {
                    histories.add(
                        HistoryMap(
                            totalDay,
                            presensi.getTimeCheckIn(),
                            presensi.locationCheckIn,
                            presensi.getTimeCheckOut(),
                            presensi.locationCheckOut,
                            presensi.pekerjaan
                        )
                    )
                } else {
                    // A day with neither a holiday nor attendance gets a row with only the day
                    // number.
                    histories.add(HistoryMap(totalDay))
                }
            }

            totalDay -= 1
        }

        // The whole list is replaced, so a full refresh is sent instead of item-level changes.
        notifyDataSetChanged()
    }
    
    class ViewHolder(private val binding: HistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            history: HistoryMap,
            onCheckInClicked: (HistoryMap) -> Unit,
            onCheckOutClicked: (HistoryMap) -> Unit
        ) {
            binding.history = history

            // Holders are recycled, so listeners must be cleared when there is no location.
            // Otherwise a row would keep the previous row's click and pass that row's stale
            // HistoryMap.
            if (!history.locationCheckIn.isNullOrBlank()) {
                binding.tvCheckIn.setOnClickListener {
                    onCheckInClicked(history)
                }

                binding.tvCheckInLabel.setOnClickListener {
                    onCheckInClicked(history)
                }
            } else {
                binding.tvCheckIn.setOnClickListener(null)
                binding.tvCheckInLabel.setOnClickListener(null)
            }

            if (!history.locationCheckOut.isNullOrBlank()) {
                binding.tvCheckOut.setOnClickListener {
                    onCheckOutClicked(history)
                }

                binding.tvCheckOutLabel.setOnClickListener {
                    onCheckOutClicked(history)
                }
            } else {
                binding.tvCheckOut.setOnClickListener(null)
                binding.tvCheckOutLabel.setOnClickListener(null)
            }

            // This applies the new history to the views now rather than on the next frame, so
            // recycled rows do not briefly show old data.
            binding.executePendingBindings()
        }
    }

}
