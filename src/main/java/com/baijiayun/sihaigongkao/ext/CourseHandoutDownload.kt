/*
 * Holds one downloadable course handout file together with the course it belongs to. It implements
 * Parcelable by hand so it can travel in Intents and Bundles. writeToParcel writes the eight
 * strings in constructor order, and CREATOR reads them back in that same order.
 */
package com.baijiayun.sihaigongkao.ext

import android.os.Parcel
import android.os.Parcelable

data class CourseHandoutDownload(
        //课程Id
        var courseId: String,
        //课程类型
        var courseType: String,
        //课程名称
        var courseName: String,
        //课程封面Url
        var courseCoverUrl: String,
        //文件Id
        var id: String,
        //文件名称
        var fileName: String,
        //文件地址
        var filePath: String,
        //文件下载地址
        var fileDownloadUrl: String
) : Parcelable {
        override fun describeContents(): Int {
                // 0 means the parcel holds no file descriptors.
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The write order must match the read order in createFromParcel exactly; adding or
                // moving a field means changing both.
                parcel.writeString(courseId)
                parcel.writeString(courseType)
                parcel.writeString(courseName)
                parcel.writeString(courseCoverUrl)
                parcel.writeString(id)
                parcel.writeString(fileName)
                parcel.writeString(filePath)
                parcel.writeString(fileDownloadUrl)
        }

        companion object CREATOR : Parcelable.Creator<CourseHandoutDownload> {
                override fun createFromParcel(parcel: Parcel): CourseHandoutDownload {
                        // Every property is a non-null String, so writeToParcel never writes null
                        // and each !! holds for parcels this class wrote.
                        return CourseHandoutDownload(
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
                 * Used when unparcelling arrays; the slots start null and are filled afterwards.
                 */
                override fun newArray(size: Int): Array<CourseHandoutDownload?> {
                        return arrayOfNulls(size)
                }
        }
}
