package com.renlenor.mybuilder.utils.period

/** An ISO-8601 period such as a store's free trial ("P7D", "P1W"): its weeks and days counted in days. */
class Period private constructor(val days: Int) {

    companion object {
        private val FORMAT = Regex("P(?:\\d+Y)?(?:\\d+M)?(?:(\\d+)W)?(?:(\\d+)D)?")

        @JvmStatic
        fun parse(text: String?): Period {
            val match = FORMAT.matchEntire(text ?: "") ?: throw IllegalArgumentException("Not a period: $text")
            val weeks = match.groupValues[1].toIntOrNull() ?: 0
            val days = match.groupValues[2].toIntOrNull() ?: 0
            return Period(weeks * 7 + days)
        }
    }
}
