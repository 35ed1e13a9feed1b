/*
 * Unsynchronised process-wide holder; the base callback's getToken and getUserInfo return whatever
 * it holds when asked.
 */
package com.zendera.module_base.manager.user

import com.zendera.module_base.base.IUser

/**
 * The signed-in user: token is "" and userInfo null while nobody is signed in.
 */
object UserManager {
    var token: String = ""
    var userInfo: IUser? = null
}
