/*
 * Binds a replaceable list of WifiZoneBean to item_silent_zone rows that show the zone name and
 * SSID. The only action is delete, reported through WifiZoneListener.onWifiZoneSelected with the
 * row's bean; with no listener set the tap does nothing. updateQuietZones swaps the list and
 * redraws every row.
 */
package com.zenmebex.swiftfinder.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenmebex.base_model.bean.WifiZoneBean
import com.zenmebex.swiftfinder.R

class NewSilentZoneAdapter(private val context: Context, quietZoneList: List<WifiZoneBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var quietZones : List<WifiZoneBean> = quietZoneList
    private var deleteListener :WifiZoneListener? = null
    fun updateQuietZones(quietZoneList :List<WifiZoneBean>){
        quietZones = quietZoneList
        notifyDataSetChanged()
    }

    fun setOnSilentItemDeleteListener(onSilentItemDeleteListener: WifiZoneListener) {
        deleteListener = onSilentItemDeleteListener
    }

    override fun getItemCount(): Int {
        return quietZones.size
    }

    /**
     * The cast relies on onCreateViewHolder always returning SilentZoneViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wifiZoneBean = quietZones[position]
        val viewHolder = holder as SilentZoneViewHolder
        viewHolder.nameText.text = wifiZoneBean.zoneName
        viewHolder.ssidText.text =wifiZoneBean.ssid
        viewHolder.deleteButton.setOnClickListener { deleteListener?.onWifiZoneSelected(wifiZoneBean) }
        // The last row hides its divider; the else branch restores it on recycled holders.
        if (position == quietZones.size - 1) {
            viewHolder.divider.visibility = View.GONE
        } else {
            viewHolder.divider.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = View.inflate(context, R.layout.item_silent_zone, null)
        return SilentZoneViewHolder(itemView)
    }
}
