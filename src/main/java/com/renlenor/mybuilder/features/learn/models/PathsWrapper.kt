/*
 * JSON wrapper holding the list of paths; the list may be null.
 */
package com.renlenor.mybuilder.features.learn.models

import com.google.gson.annotations.Expose

class PathsWrapper (
    @Expose
    val paths: List<Path>?
)
