package com.lanvivio.common.base

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Dir : com.lanvivio.common.base
 * Class : BaseApplication
 * Starts the router and the module applications of ModuleConfig before any screen opens.
 */
open class BaseApplication : Application() {

    companion object {
        lateinit var INSTANCE: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        ARouter.init(this)
        for (name in ModuleConfig.MODULESLIST) {
            // An empty or unknown name has no module application behind it.
            val module = runCatching { Class.forName(name).newInstance() as IApplication }.getOrNull()
            module?.onCreate(this)
        }
    }
}
