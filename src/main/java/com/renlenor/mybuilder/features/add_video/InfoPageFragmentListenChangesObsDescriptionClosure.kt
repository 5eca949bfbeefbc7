/*
 * Maps a description text to true when it holds at least one character, false when empty.
 */
package com.renlenor.mybuilder.features.add_video

import io.reactivex.functions.Function

object InfoPageFragmentListenChangesObsDescriptionClosure : Function<CharSequence, Boolean> {
    override fun apply(description: CharSequence): Boolean {
        // Whitespace counts as content, so a description of only spaces still yields true.
        return description.isNotEmpty()
    }
}
