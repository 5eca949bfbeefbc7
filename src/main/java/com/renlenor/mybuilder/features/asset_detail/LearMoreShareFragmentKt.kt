/*
 * Adds a PackageManager extension that reports whether a package is installed.
 */
@file:JvmName("LearMoreShareFragmentKt")

package com.renlenor.mybuilder.features.asset_detail

import android.content.pm.PackageManager

/**
 * Returns true when getPackageInfo with flags 0 does not throw, and false only on
 * NameNotFoundException.
 */
fun PackageManager.isPackageInstalled(packagename: String): Boolean {
    try {
        getPackageInfo(packagename, 0)
        return true
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }

}
