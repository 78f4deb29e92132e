/*
 * Lets unrelated entities expose one mutable selected flag through a shared type.
 */
package com.xy51.medical.doctor.mine.entity

interface SelectEntity {
    var isSelect: Boolean
}
