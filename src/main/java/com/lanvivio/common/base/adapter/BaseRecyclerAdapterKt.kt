@file:JvmName("BaseRecyclerAdapterKt")

package com.lanvivio.common.base.adapter

/**
 * Dir : com.lanvivio.common.base.adapter
 * Class : BaseRecyclerAdapterKt
 */
fun <T> T.obtainRecyclerBean(type: Int): Recyclerbean<T> = Recyclerbean(this, type)
