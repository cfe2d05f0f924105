/*
 * Keeps the items of a single-layout RecyclerView in a copy-on-write list. Each mutator edits
 * datas and then calls notifyDataSetChanged, while the reset helpers clear silently first, so only
 * one notification follows. Every row is inflated from getItemLayout into its parent, and binding
 * is left to subclasses.
 */
package com.lanvivio.common.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Dir : com.lanvivio.common.base.adapter
 * Class : BaseLinearRecyclerAdapter
 */
abstract class BaseLinearRecyclerAdapter<T>(val context: Context) : RecyclerView.Adapter<BaseLinearRecyclerViewHolder>() {

    /**
     * With a copy-on-write list, iteration sees a snapshot and each write copies the backing
     * array.
     */
    var datas = CopyOnWriteArrayList<T>()

    fun addItem(obj: T) {
        datas.add(obj)
        notifyDataSetChanged()
    }

    fun clearAll(needNotify: Boolean = true) {
        datas.clear()
        if (needNotify) {
            notifyDataSetChanged()
        }

    }

    fun resetItem(obj: T) {
        // Clearing without notifying avoids a second refresh, and addItem notifies once after the
        // new item is in place.
        clearAll(false)
        addItem(obj)
    }

    fun resetAll(list: List<T>) {
        clearAll(false)
        addAll(list)

    }

    fun addAll(list: List<T>) {
        datas.addAll(list)
        notifyDataSetChanged()
    }

    fun removeAll(list: List<T>) {
        datas.removeAll(list)
        notifyDataSetChanged()
    }

    fun removeItem(obj: T) {
        datas.remove(obj)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        datas.removeAt(position)
        notifyDataSetChanged()
    }

    abstract fun getItemLayout(): Int


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseLinearRecyclerViewHolder {
        return BaseLinearRecyclerViewHolder(LayoutInflater.from(context).inflate(getItemLayout(), parent, false))
    }

    override fun getItemCount(): Int = datas.size

    open fun getItemAtPosition(position: Int): T {
        return datas[position]
    }




}
