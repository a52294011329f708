/*
 * Binds a replaceable list of SilentTimePeriod values to item_silent_time rows held in
 * SilentTimeViewHolder. The two listeners are optional and read only at tap time, so taps before
 * registration are dropped silently. updateSilentTimePeriods swaps the whole list and redraws
 * every row.
 */
package com.zenmebex.swiftfinder.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenmebex.base_model.config.SilentTimePeriod
import com.zenmebex.swiftfinder.R

/**
 * Lists silent time periods as "begin-end" rows. A delete tap is reported through onPeriodDeleted
 * and a row tap through onPeriodSelected.
 */
class NewSilentTimePeriodAdapter(private val context: Context, silentTimePeriodList: List<SilentTimePeriod>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps the caller's list reference; it changes only through updateSilentTimePeriods.
     */
    private var silentTimePeriods = silentTimePeriodList
    private var itemClickListener: SilentTimePeriodListener? =null
    private var deleteListener: SilentTimePeriodSelectListener? = null

    fun updateSilentTimePeriods(silentTimePeriodList: List<SilentTimePeriod>) {
        silentTimePeriods = silentTimePeriodList
        // A full rebind is used because no per-item diff is computed.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(silentTimePeriodItemClickListener: SilentTimePeriodListener) {
        itemClickListener = silentTimePeriodItemClickListener
    }

    fun setOnItemDeleteListener(silentTimePeriodItemDeleteListener: SilentTimePeriodSelectListener) {
        deleteListener = silentTimePeriodItemDeleteListener
    }

    override fun getItemCount(): Int {
        return silentTimePeriods.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val silentTimePeriod = silentTimePeriods[position]
        // The cast holds because onCreateViewHolder only ever creates SilentTimeViewHolder.
        val viewHolder = holder as SilentTimeViewHolder
        viewHolder.timeText.text = "${silentTimePeriod.begin}-${silentTimePeriod.end}"
        // Each lambda captures this row's period and reads its listener when tapped, so a listener
        // set after binding still receives the item.
        viewHolder.deleteButton.setOnClickListener { deleteListener?.onPeriodDeleted(silentTimePeriod) }
        viewHolder.itemView.setOnClickListener { itemClickListener?.onPeriodSelected(silentTimePeriod) }
        // Only the last row hides its divider: with three periods, position 2 hides it and
        // positions 0 and 1 show it. The else branch is needed because a recycled holder last
        // bound at the end would otherwise keep its divider hidden.
        if (position == silentTimePeriods.size - 1) {
            viewHolder.divider.visibility = View.GONE
        } else {
            viewHolder.divider.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent means the layout_* attributes on the row's root are not
        // applied.
        val itemView = View.inflate(context, R.layout.item_silent_time, null)
        return SilentTimeViewHolder(itemView)
    }
}
