/*
 * Maps a title text to true when it holds at least one character, false when empty.
 */
package com.renlenor.mybuilder.features.add_video

import io.reactivex.functions.Function

object InfoPageFragmentListenChangesObsTitleClosure : Function<CharSequence, Boolean> {
    override fun apply(title: CharSequence): Boolean {
        // Whitespace counts as content, so a title of only spaces still yields true.
        return title.isNotEmpty()
    }
}
