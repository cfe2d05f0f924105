/*
 * Handles rows of several kinds. RecyclerView asks getItemViewType for each position and passes
 * that value to onCreateViewHolder as layoutType. getItemLayout then maps it to a layout resource,
 * which is inflated into the parent. Items live in a copy-on-write list: each mutator notifies
 * with notifyDataSetChanged, and the reset helpers clear silently first, so just one notification
 * follows.
 */
package com.lanvivio.common.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Dir : com.lanvivio.common.base.adapter
 * Class : BaseLinearViewTypeRecyclerAdapter
 */
abstract class BaseLinearViewTypeRecyclerAdapter<T>(val context: Context) :
    RecyclerView.Adapter<BaseLinearViewTypeRecyclerViewHolder>() {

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
        // removeAt throws when position is outside 0 until datas.size.
        datas.removeAt(position)
        notifyDataSetChanged()
    }

    abstract fun getItemLayout(layoutType: Int): Int

    abstract override fun onBindViewHolder(viewHolder: BaseLinearViewTypeRecyclerViewHolder, position: Int)

    /**
     * The value returned here becomes the layoutType given to onCreateViewHolder, so every type
     * returned needs a layout in getItemLayout.
     */
    abstract override fun getItemViewType(position: Int): Int

    override fun onCreateViewHolder(
        parent: ViewGroup,
        layoutType: Int
    ): BaseLinearViewTypeRecyclerViewHolder {
        return BaseLinearViewTypeRecyclerViewHolder(
            LayoutInflater.from(context).inflate(
                getItemLayout(layoutType),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int = datas.size

    open fun getItemAtPosition(position: Int): T {
        return datas[position]
    }


}
