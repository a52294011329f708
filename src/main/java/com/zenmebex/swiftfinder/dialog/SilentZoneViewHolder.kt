/*
 * Looks up the name, SSID, delete button and divider views of an item_silent_zone row once, for
 * NewSilentZoneAdapter.
 */
package com.zenmebex.swiftfinder.dialog

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.component.view.CustomFontTextView

class SilentZoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var nameText: CustomFontTextView =itemView.findViewById(R.id.name_text)
    /**
     * The SSID is shown in the row's description_text view.
     */
    var ssidText: CustomFontTextView =itemView.findViewById(R.id.description_text)
    var deleteButton: ImageView =itemView.findViewById(R.id.delete_button)
    var divider: View =itemView.findViewById(R.id.divider)
}
