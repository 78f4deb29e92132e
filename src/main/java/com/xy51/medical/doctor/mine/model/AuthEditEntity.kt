/*
 * Holds a doctor's credential and profile data (certificate image URLs, identity and bank details,
 * hospital, department and title ids, biography) as nullable strings, and lets Android carry it
 * between components inside a Parcel. writeToParcel writes all twenty fields in declaration order,
 * and CREATOR.createFromParcel reads them back by position into the constructor, so the two lists
 * must stay in step.
 */
package com.xy51.medical.doctor.mine.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so AuthEditEntity() is a valid empty instance; adding a
 * property means adding it at the same position in both writeToParcel and createFromParcel, or
 * later values shift into the wrong properties.
 */
data class AuthEditEntity(
    val pracNo: String? = null,
    val qualificationsUrl: String? = null,// 医师资格证
    val practiceUrl: String? = null,// 执业证
    val academicUrl: String? = null,// 名医荣誉
    val intro: String? = null,// 个人简介
    val specialty: String? = null,// 个人专长
    val educationUrl: String? = null,// 最高学历
    val titleUrl: String? = null,// 职称证
    val avatar: String? = null,
    val deptHosId: String? = null,// 科室
    val deptHosPath: String? = null,
    val hospitalId: String? = null,// 医院
    val hospitalLevelId: String? = null,
    val idCard: String? = null,// 身份证号码
    val identityBank: String? = null,// 银行卡
    val identityHand: String? = null,// 手持身份证
    val identityPositive: String? = null,// 身份证正面
    val medicinerType: String? = null,// 从医类型
    val name: String? = null,// 姓名
    val titleId: String? = null,// 医生职称
) : Parcelable {

    /**
     * Null properties are written as null strings and read back as null, so partly filled forms
     * survive the round trip; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pracNo)
        parcel.writeString(qualificationsUrl)
        parcel.writeString(practiceUrl)
        parcel.writeString(academicUrl)
        parcel.writeString(intro)
        parcel.writeString(specialty)
        parcel.writeString(educationUrl)
        parcel.writeString(titleUrl)
        parcel.writeString(avatar)
        parcel.writeString(deptHosId)
        parcel.writeString(deptHosPath)
        parcel.writeString(hospitalId)
        parcel.writeString(hospitalLevelId)
        parcel.writeString(idCard)
        parcel.writeString(identityBank)
        parcel.writeString(identityHand)
        parcel.writeString(identityPositive)
        parcel.writeString(medicinerType)
        parcel.writeString(name)
        parcel.writeString(titleId)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<AuthEditEntity> {
        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): AuthEditEntity {
            // Arguments are positional: the first readString fills pracNo and the twentieth fills
            // titleId.
            return AuthEditEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for example three nulls for
         * size 3.
         */
        override fun newArray(size: Int): Array<AuthEditEntity?> {
            return arrayOfNulls(size)
        }
    }
}
