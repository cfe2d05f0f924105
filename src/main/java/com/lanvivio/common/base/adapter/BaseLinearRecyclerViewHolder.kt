package com.lanvivio.common.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

/**
 * Dir : com.lanvivio.common.base.adapter
 * Class : BaseLinearRecyclerViewHolder
 */
class BaseLinearRecyclerViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer
