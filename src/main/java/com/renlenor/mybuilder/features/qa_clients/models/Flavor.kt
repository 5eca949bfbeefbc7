/*
 * Holds a build flavor's display name, API base URLs per environment and branding drawables. Every
 * default reads App.instance resources, so the application instance must exist first. If the
 * production URL does not contain the replaced host text, the derived URLs equal it unchanged.
 */
package com.renlenor.mybuilder.features.qa_clients.models

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R

// Non-production endpoints default to the production endpoint with its host swapped.
open class Flavor(val name: String = App.instance.getString(R.string.app_name),
                  val prdApiUrl: String = App.instance.getString(R.string.api_endpoint),
                  val stgApiUrl: String = prdApiUrl.replace("portal.example", "secondary.example"),
                  val uatApiUrl: String = prdApiUrl.replace("portal.example", "acceptance.example"),
                  val betaApiUrl: String = prdApiUrl.replace("portal.example", "preview.example"),
                  val logoResId: Int = R.drawable.logo,
                  val iconResId : Int = R.drawable.ic_launcher_mytools) {


    /**
     * Equality compares only name, production and staging URLs and the logo, so flavors differing
     * only in uat, beta URLs or icon count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Flavor &&
                name == other.name &&
                prdApiUrl == other.prdApiUrl &&
                stgApiUrl == other.stgApiUrl &&
                logoResId == other.logoResId
    }

    /**
     * Like equals, the output leaves out the uat and beta URLs and both drawables.
     */
    override fun toString(): String {
        return "Flavor(name='$name', productionApiUrl='$prdApiUrl', stagingApiUrl='$stgApiUrl')"
    }
}
