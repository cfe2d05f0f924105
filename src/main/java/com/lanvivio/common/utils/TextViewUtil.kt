/*
 * Toggles a TextView between the platform default bold and normal typefaces.
 */
package com.lanvivio.common.utils

import android.graphics.Typeface
import android.widget.TextView

fun TextView.setBold(isBold: Boolean)
{
    if(isBold)
        this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    else this.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

}
