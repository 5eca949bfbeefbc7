/*
 * Read-only banner contract with non-null id, title, imageUrl and target strings.
 */
package com.renlenor.mybuilder.data.local

interface BannerInterface {
    val id: String
    val title: String
    val imageUrl: String
    val target: String
}
