/*
 * Carries nine non-null string fields describing an app release, such as its version, download
 * link and update flag. It is Parcelable, so the whole record can be written to a Parcel and
 * rebuilt by the CREATOR companion. Fields are written in declaration order and read back by
 * position in that same order.
 */
package com.draneria.base.entity

import android.os.Parcel
import android.os.Parcelable

data class CheckVersionEntity(

    //更新内容
    val appContent: String,

    //应用名称
    val appName: String,

    //应用操作系统类型
    val appOsType: String,

    //包名
    val appPkgName: String,

    //应用市场地址
    val appStoreAddress: String,

    //应用类型
    val appType: String,

    //版本号
    val appVersion: String,

    //下载链接
    val downloadLink: String,

    //是否强制更新
    val upgradeFlag: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CheckVersionEntity> {
        override fun createFromParcel(parcel: Parcel): CheckVersionEntity {
            // Arguments are taken by position, so this order must mirror writeToParcel. Each !!
            // throws if the parcel holds a null string in that slot.
            return CheckVersionEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Gives the Parcelable framework a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<CheckVersionEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(this.appContent)
        out.writeString(this.appName)
        out.writeString(this.appOsType)
        out.writeString(this.appPkgName)
        out.writeString(this.appStoreAddress)
        out.writeString(this.appType)
        out.writeString(this.appVersion)
        out.writeString(this.downloadLink)
        out.writeString(this.upgradeFlag)
    }

    /**
     * Zero marks the parcel as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
