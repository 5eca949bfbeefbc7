/*
 * Implements a bound mutable property reference to SubscribeInfoActivity's progressDialog, letting
 * code read and replace the dialog through the Kotlin reflection property API.
 */
package com.renlenor.mybuilder.features.subscribe.ui

import android.app.ProgressDialog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound property reference to the activity's progressDialog
internal class SubscribeInfoActivityShowLoadingViewClosure(activity: SubscribeInfoActivity) : MutablePropertyReference0(activity) {
    override fun get() = (receiver as SubscribeInfoActivity).progressDialog

    /**
     * Casts the new value to ProgressDialog, so a value of any other type fails with a cast
     * exception before assignment.
     */
    override fun set(value: Any?) {
        (receiver as SubscribeInfoActivity).progressDialog = value as ProgressDialog
    }

    override val name get() = "progressDialog"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(SubscribeInfoActivity::class.java)
    }

    /**
     * JVM descriptor of the property's getter, which returns a ProgressDialog.
     */
    override fun getSignature() = "getProgressDialog()Landroid/app/ProgressDialog;"
}
