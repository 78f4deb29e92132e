package com.draneria.preferences_mmkv

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base for preference holders: each delegated property is stored in the default MMKV under its
 * property name, so every subclass shares one store and clearAll() wipes them all.
 */
abstract class Delegates {

    val kv: MMKV by lazy { MMKV.defaultMMKV() }

    fun string() = object : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String? = kv.decodeString(property.name)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            kv.encode(property.name, value)
        }
    }

    fun boolean() = object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = kv.decodeBool(property.name)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            kv.encode(property.name, value)
        }
    }

    fun int() = object : ReadWriteProperty<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Int = kv.decodeInt(property.name)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
            kv.encode(property.name, value)
        }
    }

    fun clearAll() {
        kv.clearAll()
    }
}
