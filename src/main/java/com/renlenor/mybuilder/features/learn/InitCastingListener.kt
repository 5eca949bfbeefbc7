/*
 * A stateless singleton CastStateListener, so one shared instance can be registered wherever a
 * listener is required.
 */
package com.renlenor.mybuilder.features.learn

import com.google.android.gms.cast.framework.CastStateListener

object InitCastingListener : CastStateListener {
    // Cast state changes are ignored.
    override fun onCastStateChanged(iCastState: Int) {
    }
}
