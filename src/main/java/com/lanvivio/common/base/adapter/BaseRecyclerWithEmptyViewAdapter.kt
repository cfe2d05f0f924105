/*
 * Drives a RecyclerView that shows either the data rows or, when the list is empty, one
 * placeholder row. getItemCount reports 1 for an empty list, getItemViewType then returns the
 * empty type, and onCreateViewHolder inflates the subclass's empty layout, kept invisible until
 * addAll has been called at least once. Each mutator changes datas and calls notifyDataSetChanged
 * (clearAll only when asked), which re-runs that count and type choice. Subclasses supply both
 * layout ids and bind the data rows.
 */
package com.lanvivio.common.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvivio.common.utils.invisible
import com.lanvivio.common.utils.logi
import com.lanvivio.common.utils.visible
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseRecyclerWithEmptyViewAdapter<T>(val context: Context) :
    RecyclerView.Adapter<BaseRecyclerWithEmptyViewHolder>() {
    /**
     * Holds the most recently created empty-row holder so addAll can reveal it directly, without
     * waiting for a rebind.
     */
    var emptyViewHolder: BaseRecyclerWithEmptyViewHolder? = null
    /**
     * Set only by addAll, and so by resetAll, and never cleared here; until then an empty list
     * shows an invisible placeholder.
     */
    private var isSetData = false
    private val VIEW_TYPE_EMPTY = 4369
    private val VIEW_TYPE_ITEM = 8738
    /**
     * CopyOnWriteArrayList copies its array on each write, so iteration sees a snapshot and a
     * concurrent change cannot throw ConcurrentModificationException.
     */
    var datas = CopyOnWriteArrayList<T>()
    var onItemClick: (Int) -> Unit = {}
    var onItemChildClick: (Int, View) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerWithEmptyViewHolder {
        logi("devlog, BaseRecyclerWithEmptyViewAdapter")
        if (viewType == VIEW_TYPE_EMPTY) {
            val vh = BaseRecyclerWithEmptyViewHolder(
                LayoutInflater.from(context).inflate(getEmptyViewLayoutId(), parent, false)
            )
            emptyViewHolder = vh
            // Kept hidden until data has been set at least once
            emptyViewHolder?.containerView?.invisible()
            return emptyViewHolder!!
        }
        val view = LayoutInflater.from(context).inflate(getDataLayoutId(), parent, false)
        val holder = BaseRecyclerWithEmptyViewHolder(view)
        view.setOnClickListener {
            // Position is read at click time, not at creation, because a recycled holder is
            // rebound to other positions; NO_POSITION appears while a change awaits layout.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseRecyclerWithEmptyViewHolder, position: Int) {
        // Branches on datas rather than on the holder's type: with an empty list, position 0 is
        // the placeholder.
        if (datas.size > 0) {
            onBindDataViewHolder(holder, position)
        } else {
            if (isSetData) {
                emptyViewHolder?.containerView?.visible()
            }
            onBindEmptyViewHolder(holder, position)
        }

    }
    open fun onBindEmptyViewHolder(holder: BaseRecyclerWithEmptyViewHolder, position: Int){}

    abstract fun getEmptyViewLayoutId(): Int
    abstract fun getDataLayoutId(): Int
    abstract fun onBindDataViewHolder(holder: BaseRecyclerWithEmptyViewHolder, position: Int)

    /**
     * The type depends on the whole list, not on position, so the adapter shows either all item
     * rows or the single empty row.
     */
    override fun getItemViewType(position: Int): Int {
        if (datas.size == 0) {
            return VIEW_TYPE_EMPTY
        } else {
            return VIEW_TYPE_ITEM
        }
    }

    open fun getItemAtPosition(position: Int): T {
        return datas.get(position)
    }

    /**
     * An empty list still reports one row so the placeholder has a slot; 0 items gives 1, 3 items
     * gives 3.
     */
    override fun getItemCount(): Int {
        return if (datas.size == 0) {
            1
        } else {
            datas.size
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.getLayoutManager();
        if (layoutManager is GridLayoutManager) {
            // The empty view spans the full row of a grid
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With spanCount 3 and no data, the empty row takes span 3 and fills the row; each
                // data item takes span 1.
                override fun getSpanSize(position: Int): Int {
                    if (datas.size == 0) {
                        return layoutManager.spanCount
                    } else
                        return 1
                }
            }
        }
    }

    fun addItem(obj: T) {
        datas.add(obj)
        notifyDataSetChanged()
    }

    /**
     * Passing false lets resetItem and resetAll skip the intermediate refresh, so one notify moves
     * the list from old to new contents.
     */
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

    /**
     * Reveals the held empty view at once, so even an empty list passed in leaves a visible empty
     * row.
     */
    fun addAll(list: List<T>) {
        isSetData = true
        emptyViewHolder?.containerView?.visible()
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

    fun setOnItemChildClickListener(e: (position: Int, child: View) -> Unit) {
        onItemChildClick = e
    }

    fun setOnItemClickListener(e: (position: Int) -> Unit) {
        onItemClick = e
    }

}
