/*
 * Keeps values such as the tokens, user info and login fields as delegated properties built from
 * Delegates, so reads and writes go through delegates rather than backing fields; the WxInfo and
 * Login objects group further values.
 */
package com.draneria.base.utils

import com.draneria.base.entity.UserInfoEntity
import com.draneria.preferences_mmkv.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object SPUtil : Delegates() {

    var token: String? by string()

    var refreshToken: String? by string()

    var imId: String? by string()

    var protocol: Boolean by boolean()

    /**
     * Stored as a Parcelable in kv under the property name, so renaming this property leaves the
     * old entry unread; a missing entry decodes to null.
     */
    var userInfoEntity: UserInfoEntity? by object :
        ReadWriteProperty<Any, UserInfoEntity?> {
            override fun getValue(thisRef: Any, property: KProperty<*>): UserInfoEntity? {
                return kv.decodeParcelable(
                    property.name,
                    UserInfoEntity::class.java,
                    null
                )
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: UserInfoEntity?) {
                kv.encode(property.name, value)
            }
        }

    object WxInfo : Delegates() {
        var accessToken: String? by string()

        var openid: String? by string()
    }

    /**
     * Extends Delegates itself, so these properties use this object's own delegate functions.
     */
    object Login : Delegates() {

        var loginType: Int by int()

        var isLogin: Boolean by boolean()

        var username: String? by string()

        var password: String? by string()
    }
}
