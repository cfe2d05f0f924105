// Stand-in for Huawei ScanKit's scan result (not served here): the scanned text, as a Parcelable.
package com.huawei.hms.ml.scan

import android.os.Parcel
import android.os.Parcelable

class HmsScan(val originalValue: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(originalValue)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HmsScan> {
            override fun createFromParcel(source: Parcel) = HmsScan(source.readString() ?: "")
            override fun newArray(size: Int) = arrayOfNulls<HmsScan>(size)
        }
    }
}
