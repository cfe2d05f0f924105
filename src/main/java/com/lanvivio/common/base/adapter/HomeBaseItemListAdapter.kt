/*
 * Adapter base for lists whose single item layout is fixed at construction: getItemLayout returns
 * itemlayout, onCreateViewHolder inflates it whatever the view type, and subclasses must implement
 * binding.
 */
package com.lanvivio.common.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

abstract class HomeBaseItemListAdapter<T>(context: Context, val itemlayout: Int) : BaseLinearRecyclerAdapter<T>(context) {

    override fun getItemLayout(): Int {
        return this.itemlayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseLinearRecyclerViewHolder {
        return BaseLinearRecyclerViewHolder(
            LayoutInflater.from(context).inflate(getItemLayout(), parent, false)
        )
    }

    abstract override fun onBindViewHolder(holder: BaseLinearRecyclerViewHolder, position: Int)
}
