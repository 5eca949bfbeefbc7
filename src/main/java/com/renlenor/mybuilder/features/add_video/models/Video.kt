/*
 * Holds a video's file path, with optional length text and duration in milliseconds.
 */
package com.renlenor.mybuilder.features.add_video.models

data class Video(val path:String, val length:String="", val durationMillis:Int=0)
