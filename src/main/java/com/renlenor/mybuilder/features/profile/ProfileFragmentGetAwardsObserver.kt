/*
 * Receives the awards list and picks and orders the awards for the award wall. It hands them to
 * the wall's AwardAdapter, hides the wall's container when the list is empty, and finally hides
 * the fragment's progress indicator. It reaches views through the fragment's view, so it must only
 * fire while that view exists. The comparators it uses call back into the fragment's date
 * conversion.
 */
package com.renlenor.mybuilder.features.profile

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.learn.models.Award
import com.renlenor.mybuilder.features.profile.awards.AwardAdapter
import kotlin.comparisons.compareBy

internal class ProfileFragmentGetAwardsObserver(val fragment: ProfileFragment) : Observer<List<Award>> {

    override fun onChanged(list: List<Award>) {
        val finalList = arrayListOf<Award>()

        // A list that fits the wall is kept whole, with earned awards first and each group ordered
        // by earned date; a longer list is cut as below.
        if (list.size <= ProfileFragment.MAX_AWARD_WALL) {
            finalList.addAll(
                list.sortedWith(
                    compareBy(
                        ProfileFragmentGetAwardsEarnedFirstSelector,
                        { fragment.convertDateStringToLong(it.earned_date) })
                )
            )
        } else {
            val earnedAwards = list.filter {
                it.earned
            }.sortedWith(ProfileFragmentGetAwardsEarnedByDateComparator<Award>(this))

            val unearnedAwards = list.filter {
                !it.earned
            }.sortedWith(ProfileFragmentGetAwardsUnearnedByDateComparator<Award>(this))

            val earnedAwardCount = earnedAwards.size
            val unearnedAwardCount = unearnedAwards.size

            // Show up to six awards, balancing earned and unearned ones
            if (earnedAwardCount < 3) {
                finalList.addAll(earnedAwards)
                finalList.addAll(unearnedAwards.take(ProfileFragment.MAX_AWARD_WALL - earnedAwardCount))
            } else if (unearnedAwardCount < 3) {
                finalList.addAll(earnedAwards.take(ProfileFragment.MAX_AWARD_WALL - unearnedAwardCount))
                finalList.addAll(unearnedAwards)
            } else {
                finalList.addAll(earnedAwards.take(3))
                finalList.addAll(unearnedAwards.take(3))
            }
        }

        val recyclerView = fragment.view!!.findViewById<RecyclerView>(R.id.rvAwards)

        val adapter = recyclerView.adapter
        adapter?.run {
            (this as AwardAdapter).items = finalList
            notifyDataSetChanged()
        }

        if (list.isEmpty()) {
            fragment.view!!.findViewById<LinearLayout>(R.id.rvAwardsContainer).gone()
        } else {
            fragment.view!!.findViewById<LinearLayout>(R.id.rvAwardsContainer).show()
        }

        fragment.hideProgress()
    }
}
