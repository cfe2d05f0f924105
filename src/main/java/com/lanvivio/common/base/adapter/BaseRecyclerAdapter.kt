/*
 * Adapts a list of Recyclerbean wrappers, each holding an item and its type, to a RecyclerView.
 * Each entry's type becomes its view type, selects the layout through getLayoutId, and is stored
 * in the RecyclerViewHolder with the inflated view. Replacing list refreshes every row.
 */
package com.lanvivio.common.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Dir : com.lanvivio.common.base.adapter
 * Class : BaseRecyclerAdapter
 */
abstract class BaseRecyclerAdapter<T>(
    val ctx: Context
    , val isNeedSetParent: Boolean = false
    , list: MutableList<Recyclerbean<T>>
    , val isFoldable: Boolean = false
) : RecyclerView.Adapter<RecyclerViewHolder>() {

    var list = list
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // Inflating against parent applies the root's layout parameters from XML; with a null root
        // those parameters are dropped.
        return if (isNeedSetParent)
            RecyclerViewHolder(
                LayoutInflater.from(ctx).inflate(
                    getLayoutId(viewType),
                    parent,
                    false
                ), viewType
            )
        else
            RecyclerViewHolder(
                LayoutInflater.from(ctx).inflate(
                    getLayoutId(viewType),
                    null,
                    false
                ), viewType
            )
    }

    // a foldable adapter shows at most one item
    override fun getItemCount(): Int =
        if (isFoldable) {
            // For example, three entries give a count of 1, and an empty list gives 0.
            if (list.size > 1) 1 else list.size
        } else {
            list.size
        }


    abstract override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int)

    abstract fun getLayoutId(viewType: Int): Int

    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }
}
