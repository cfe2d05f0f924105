/*
 * Base for repositories that gives every subclass instance its own protected RequestWrapper.
 */
package com.lanvivio.common.base

import com.lanvivio.common.network.RequestWrapper

open class BaseRepository {

    protected val request = RequestWrapper()

}
