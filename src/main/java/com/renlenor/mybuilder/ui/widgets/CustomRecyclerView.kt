/*
 * RecyclerView that swaps itself with an optional empty-state view. On each adapter it receives,
 * it registers one observer whose every callback reruns initEmptyView, so any insert, removal,
 * change or move re-checks the item count. With no empty view set, visibility is never touched.
 */
package com.renlenor.mybuilder.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView : RecyclerView {
    /**
     * Null until setEmptyView is called; while null the toggling does nothing.
     */
    private var mEmptyView: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    internal fun initEmptyView() {
        if (mEmptyView != null) {
            // The two views are set as exact complements: a missing adapter or zero items shows
            // the empty view and hides the list with GONE, any item shows the list.
            mEmptyView?.visibility = if (adapter == null || adapter!!.itemCount == 0) View.VISIBLE else View.GONE
            this.visibility = if (adapter != null && adapter!!.itemCount != 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Setting an adapter does not itself rerun initEmptyView; visibility updates on the next data
     * notification or setEmptyView call.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        val oldAdapter = getAdapter()
        super.setAdapter(adapter)
        if (oldAdapter != null) {
            // The old adapter is detached so its later changes no longer toggle this view.
            oldAdapter.unregisterAdapterDataObserver(observer)
        }
        adapter?.registerAdapterDataObserver(observer)
    }

    /**
     * A single shared observer instance is what allows the exact unregister call in setAdapter.
     */
    internal val observer: AdapterDataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            initEmptyView()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            initEmptyView()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            initEmptyView()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            initEmptyView()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            initEmptyView()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            initEmptyView()
        }
    }

    fun setEmptyView(view: View) {
        mEmptyView = view
        // Applied right away, so the current adapter state is reflected without waiting for a data
        // change.
        initEmptyView()
    }
}
