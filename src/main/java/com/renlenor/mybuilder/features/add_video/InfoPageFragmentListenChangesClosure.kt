/*
 * Combines two boolean flags into one that is true only when both are true.
 */
package com.renlenor.mybuilder.features.add_video

import io.reactivex.functions.BiFunction

object InfoPageFragmentListenChangesClosure : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(t: Boolean, d: Boolean) = t && d
}
