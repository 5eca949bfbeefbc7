/*
 * Unwraps a JSON object whose "asset" key holds one Sample, exposed as sample.
 */
package com.renlenor.mybuilder.features.samples.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WrapperSample(@Expose @SerializedName("asset") var sample: Sample? = null)
