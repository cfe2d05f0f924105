/*
 * Backs an adapter-view list with a mutable item list: each mutator edits objects and then
 * notifies observers. getView inflates the subclass layout once for each new row, keeps a
 * ViewHolder in the view's tag, and passes holder, item and position to initializeViews.
 * Subclasses supply only the layout id and the binding.
 */
package com.lanvivio.common.base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import kotlinx.android.extensions.LayoutContainer

/**
 * Dir : com.lanvivio.common.base.adapter
 * Class : BaseAbsListAdapter
 */
abstract class BaseAbsListAdapter<T>(private val ctx: Context) : BaseAdapter() {

    //填充数据
    var objects: MutableList<T> = mutableListOf()
        set(value) {
            // Replacing the whole list signals a change, so views show the new items at once.
            field = value
            notifyDataSetChanged()
        }

    fun addObject(obj: T) {
        objects.add(obj)
        notifyDataSetChanged()
    }

    fun addObjectAt(obj: T, index: Int) {
        objects.add(index, obj)
        notifyDataSetChanged()
    }

    fun removeObj(obj: T) {
        objects.remove(obj)
        notifyDataSetChanged()
    }

    /**
     * Passing false lets callers batch several removals and notify once at the end.
     */
    fun removeObj(obj: T, needNotify: Boolean) {
        objects.remove(obj)
        if (needNotify)
            notifyDataSetChanged()

    }

    fun removeAt(position: Int) {
        objects.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * The parameter shadows the property, so the qualified this is needed to reach the adapter's
     * own list.
     */
    fun addObjects(objects: MutableList<T>) {
        this@BaseAbsListAdapter.objects.addAll(objects)
        notifyDataSetChanged()
    }

    fun removeObjects(objects: MutableList<T>) {
        this@BaseAbsListAdapter.objects.removeAll(objects)
        notifyDataSetChanged()
    }

    fun clearAllObejcts() {
        objects.clear()
        // Clearing calls notifyDataSetInvalidated rather than notifyDataSetChanged, telling
        // observers the old data is no longer valid.
        notifyDataSetInvalidated()
    }

    override fun getCount(): Int = objects.size

    override fun getItem(position: Int): T = objects[position]

    /**
     * The id equals the position, so an item's id shifts whenever rows are inserted or removed
     * above it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // a freshly inflated view gets its holder as tag; recycled views are expected to carry one
        val v = convertView ?: View.inflate(ctx, getLayoutId(), null).also { it.tag = ViewHolder(it) }
        // A recycled view whose tag is not a ViewHolder makes this cast throw.
        initializeViews(v.tag as ViewHolder, getItem(position), position)
        return v
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initializeViews(
        holde: ViewHolder,
        item: T,
        position: Int
    )

    class ViewHolder(
        override val containerView: View
    ) : LayoutContainer
}
