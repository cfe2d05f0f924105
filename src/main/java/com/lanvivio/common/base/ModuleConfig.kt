package com.lanvivio.common.base

/**
 * Dir : com.lanvivio.common.base
 * Class : ModuleConfig
 */
object ModuleConfig {
    /**
     * The array holds exactly one entry, so it is never empty.
     */
    val MODULESLIST: Array<String> = arrayOf("")
}
