/*
 * Adapts a quiz's question list to a ViewPager, building one QuizDetailFragment per question.
 */
package com.renlenor.mybuilder.features.learn

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.renlenor.mybuilder.features.learn.models.Quiz

class QuizPagerAdapter(val fm: FragmentManager, val quiz: Quiz) : FragmentPagerAdapter(fm) {
    // return fragment here
    override fun getItem(position: Int): Fragment {
        // The number shown is the position plus one, so the first page is question 1.
        return QuizDetailFragment.newInstance(quiz.quiz_questions!![position], position + 1)
    }

    // return count here
    override fun getCount(): Int {
        return quiz.quiz_questions?.size ?: 0
    }
}
