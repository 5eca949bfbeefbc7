/*
 * Callbacks an avatar-updating flow uses to toggle its button, report an error or success, and
 * reach the preview image and fragment.
 */
package com.renlenor.mybuilder.features.profile

import android.widget.ImageView
import com.renlenor.mybuilder.base.BaseFragment

interface UIAvatarHandler {
    fun enableButton(activityResult: Boolean)
    fun enableButton()
    fun showError(message: String)
    fun showUserUpdateSuccessView()

    val avatarPreview: ImageView
    val baseFragment: BaseFragment
}
