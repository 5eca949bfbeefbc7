package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.content.Context

/**
 * The rank advancement tile's rank spinner (closed view: the chosen rank's title in the accent
 * colour); the rows of its open list come from RankAdvancementDropdownAdapter.
 */
class RankAdvancementAdapter(context: Context?, itemList: ArrayList<String>) :
        StandardRankAdvancementSpinnerAdapter(context!!, itemList)
