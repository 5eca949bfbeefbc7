/*
 * Likeable items expose a nullable asset key, a mutable liked flag and two tagged-date setters.
 */
package com.renlenor.mybuilder.data.local

interface Likeable {
    val assetKey: String?
    var isLiked: Boolean
    fun setTaggedDate(date: String?)
    fun setTimeTagged(date: Long)
}
