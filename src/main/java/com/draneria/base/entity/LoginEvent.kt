package com.draneria.base.entity

/**
 * type: 1 log in again (the session ended), 2 log out, 3 logged in, 4 privacy agreed.
 */
class LoginEvent(val type: Int)
