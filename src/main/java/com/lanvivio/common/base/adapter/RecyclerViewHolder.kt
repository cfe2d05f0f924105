/*
 * Holder that keeps the root view as containerView and remembers the view type it was created for.
 */
package com.lanvivio.common.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class RecyclerViewHolder (override val containerView: View, val viewType: Int) : RecyclerView.ViewHolder(containerView), LayoutContainer
