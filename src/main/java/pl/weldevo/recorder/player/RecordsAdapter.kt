/*
 * Binds Record rows to item views and keeps a selection index and a paused flag that set each
 * row's background. A click selects a record in ListenFragmentViewModel and reports the position
 * through clickedPosition. setRecords carries the selection across list updates and reports where
 * to scroll. The edit and delete buttons open dialogs whose OK action calls the view model.
 */
package pl.weldevo.recorder.player

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import pl.weldevo.recorder.RecorderViewIds
import pl.weldevo.recorder.settings.Record
import pl.weldevo.recordernetigen.R

/**
 * Rows of the records list: name, date, duration and size, the selected row marked. A row's click
 * selects its record; its buttons open the rename and delete dialogs.
 */
class RecordsAdapter(
    private val viewModel: ListenFragmentViewModel,
    private val context: Context,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<RecordsAdapter.RecordHolder>() {

    private var records: List<Record> = emptyList()
    /**
     * -1 means nothing is selected.
     */
    private var selected = -1
    /**
     * Starts true, so a selected row shows the paused colour until setPaused(false).
     */
    private var paused = true
    private val clickedPosition = MutableLiveData<Int>()
    private val scrollPosition = MutableLiveData<Int>()

    class RecordHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(RecorderViewIds.recordNameItem)
        val date: TextView = view.findViewById(RecorderViewIds.recordDateItem)
        val duration: TextView = view.findViewById(RecorderViewIds.recordDurationItem)
        val size: TextView = view.findViewById(RecorderViewIds.recordSizeItem)
        val edit: View = view.findViewById(RecorderViewIds.editButton)
        val delete: View = view.findViewById(RecorderViewIds.deleteItemButton)
    }

    fun getClickedPosition(): LiveData<Int> = clickedPosition

    fun getScrollPosition(): LiveData<Int> = scrollPosition

    fun getRecords(): List<Record> = records

    /** A new list keeps the selected record selected, wherever it moved to. */
    fun setRecords(newRecords: List<Record>) {
        // Selection is tracked by name, because the same record can move to another index in the
        // new list. For example, with b selected in [a, b], the list [c, a, b] selects index 2.
        val selectedName = records.getOrNull(selected)?.name
        records = newRecords
        selected = newRecords.indexOfFirst { it.name == selectedName }
        // If the old selection is gone, the first record is selected, loaded into the player and
        // reported as if clicked. An empty list leaves nothing selected and no scroll.
        if (selected == -1 && newRecords.isNotEmpty()) {
            selected = 0
            viewModel.selectRecord(newRecords[0].getPath())
            clickedPosition.value = 0
        }
        // Every row is rebound, since both the old and the new selected row change colour.
        notifyDataSetChanged()
        if (selected >= 0) scrollPosition.value = selected
    }

    fun selectItem(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder =
        RecordHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false))

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val record = records[position]
        holder.name.text = record.name
        holder.date.text = record.date
        holder.duration.text = record.getDurationText()
        holder.size.text = record.sizeString
        // Unselected rows are transparent; the selected row takes the panel colour while paused
        // and the button colour while playing.
        val color = when {
            position != selected -> android.R.color.transparent
            paused -> R.color.colorPanel
            else -> R.color.colorButton
        }
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, color))
        // The listener captures the record and position of this bind; rows are rebound on each
        // change, so they stay current.
        holder.itemView.setOnClickListener {
            viewModel.selectRecord(record.getPath())
            selectItem(position)
            clickedPosition.value = position
        }
        holder.edit.setOnClickListener { rename(record) }
        holder.delete.setOnClickListener { delete(record) }
    }

    private fun rename(record: Record) {
        val dialog = ChangeTitleFragment.newInstance(context.getString(R.string.rename), record.name)
        // The typed name is trimmed; renameRecord ignores an empty or unchanged result.
        dialog.setOnOk { viewModel.renameRecord(record.name, dialog.newName.text.toString().trim()) }
        dialog.show(fragmentManager, null)
    }

    private fun delete(record: Record) {
        val dialog = DeleteFragment.newInstance(context.getString(R.string.delete), record.name)
        dialog.setOnOk { viewModel.deleteRecord(record) }
        dialog.show(fragmentManager, null)
    }
}
