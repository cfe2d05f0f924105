/*
 * Moshi adapter mapping BigDecimal to and from JSON strings.
 */
package com.lanvivio.common.utils.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {
    /**
     * Plain form avoids exponents: 1E+3 becomes "1000".
     */
    @ToJson fun toJson(bigDecimal: BigDecimal): String = bigDecimal.toPlainString()
    @FromJson fun fromJson(bigDecimal: String) = BigDecimal(bigDecimal)
}
