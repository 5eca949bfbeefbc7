/*
 * Turns one Path into an Observable that emits its awards once. It collects awards and rewards
 * from every lesson of every course, skipping null course, lesson, award and reward lists. It then
 * zips the two lists so each award gets its matching reward and the path's uuid.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.Award
import com.renlenor.mybuilder.features.learn.models.Path
import com.renlenor.mybuilder.features.learn.models.Reward
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

object LearnViewModelFetchAllAwardsPathToAwards: Function<Path, Observable<List<Award>>> {
    override fun apply(path: Path): Observable<List<Award>> {

        val pathAwards = ArrayList<Award>()
        val rewards = ArrayList<Reward>()

        // go through each course and build the awards and rewards lists
        if (path.courses != null) {
            for (course in path.courses!!) {
                if (course.lessons != null) {
                    for (lesson in course.lessons!!) {
                        if (lesson.awards != null)
                            pathAwards.addAll(lesson.awards!!)
                        if (lesson.rewards != null)
                            rewards.addAll(lesson.rewards!!)
                    }
                }
            }
        }

        // build observables
        val awards: Observable<List<Award>> = Observable.just(pathAwards)
        // Both Observables emit a single list, so the zip emits exactly one result.
        val rewardsObservable : Observable<List<Reward>> = Observable.just(rewards)

        // zip them
        val pairs: Observable<List<Award>> = Observable.zip(
            awards,
            rewardsObservable,
            BiFunction { awrds, rwds ->

                // attach the matching Reward object to each award

                for (award in awrds) {
                    for (reward in rwds) {
                        // A reward matches only when both parent_class and parent_uuid are equal.
                        // The loop does not stop at a match, so with two matches the later reward
                        // wins. An award with no match keeps whatever reward it already had.
                        if (reward.parent_class.equals(award.parent_class) && reward.parent_uuid.equals(
                                award.parent_uuid
                            )) {
                            award.reward = reward
                        }
                    }
                    // add the pathId to the award as well
                    award.pathId = path.uuid
                }
                // The awards are changed in place, and this same list is what the Observable
                // emits.
                awrds
            })

        return pairs
    }
}
