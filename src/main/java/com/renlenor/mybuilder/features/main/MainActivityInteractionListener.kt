/*
 * Declares how a screen can toggle bottom navigation and report its current page.
 */
package com.renlenor.mybuilder.features.main

interface MainActivityInteractionListener {

    fun setEnableBottomNavigation(enable: Boolean)

    val currentPage: Int
}
