package com.lanvivio.common.base

/**
 * Dir : com.lanvivio.common.base
 * Class : IApplication
 */
interface IApplication {
    /**
     * Each implementation is handed the BaseApplication instance as its sole argument.
     */
    fun onCreate(application: BaseApplication)
}
