/*
 * Looks up the time label, delete button and divider of an item_silent_time row once, so that
 * NewSilentTimePeriodAdapter can rebind them cheaply.
 */
package com.zenmebex.swiftfinder.dialog

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.component.view.CustomFontTextView

class SilentTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var timeText: CustomFontTextView =itemView.findViewById(R.id.time_text)
    var deleteButton: ImageView = itemView.findViewById(R.id.delete_button)
    var divider: View = itemView.findViewById(R.id.divider)
}
