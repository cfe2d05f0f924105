/*
 * Fills each item_scan_history row from one ScanResp, copying its number, name, time and phone
 * number into the row's four TextViews. Each field is shown as is, with no formatting.
 */
package com.dormetor.enterprise.callingscanner.adapter

import android.widget.TextView
import com.dormetor.enterprise.callingscanner.R
import com.dormetor.enterprise.callingscanner.database.ScanResp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ScanHistoryAdapter : BaseQuickAdapter<ScanResp,BaseViewHolder>(R.layout.item_scan_history) {
    override fun convert(holder: BaseViewHolder, item: ScanResp) {
        holder.itemView.run {
            findViewById<TextView>(R.id.tv_number).text = item.number
            findViewById<TextView>(R.id.tv_user_name).text = item.name
            findViewById<TextView>(R.id.tv_time).text = item.time
            findViewById<TextView>(R.id.tv_phone_number).text = item.phoneNumber
        }
    }
}
