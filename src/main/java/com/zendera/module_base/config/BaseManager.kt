/*
 * Process-wide singleton: the private setters leave init as the only writer, so both callbacks
 * read null until init runs, and a later init replaces both.
 */
package com.zendera.module_base.config

/**
 * Keeps the app-level callbacks that BaseConstants.init hands over, for the modules to read.
 */
object BaseManager {
    var callBack: BaseModuleCallBack? = null
        private set
    var notifyCallBack: NotifyCallBack? = null
        private set

    fun init(callBack: BaseModuleCallBack, notifyCallBack: NotifyCallBack?) {
        this.callBack = callBack
        this.notifyCallBack = notifyCallBack
    }
}
