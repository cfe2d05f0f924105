/*
 * Holder for both empty and data rows; exposes its root view as containerView for LayoutContainer
 * lookups.
 */
package com.lanvivio.common.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class BaseRecyclerWithEmptyViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
}
