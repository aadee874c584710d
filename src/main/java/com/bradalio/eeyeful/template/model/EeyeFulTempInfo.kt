/*
 * Holds one template item's size, media type, media URLs, local file path and commodity pricing,
 * and carries it between Android components as a Parcelable. writeToParcel writes the constructor
 * fields in declaration order, and CREATOR.createFromParcel reads them back in that same order.
 * Any change to the field list must be made to both in step. aspectRatio and sourceType are
 * derived from width, height and type rather than stored in the parcel.
 */
package com.bradalio.eeyeful.template.model

import android.os.Parcel
import android.os.Parcelable

data class EeyeFulTempInfo(
    val templateId: String,
    val width: Int,
    val height: Int,
    val type: EeyeFulTempInfoType = EeyeFulTempInfoType.Unknow,
    val duration: Int,
    val clarity: String? = null, //高清程度
    val coverUrl: String,
    val audioUrl: String,
    var filepath: String,
    val tempType: Int = 0,
    val commTitle: String,
    val commVirtualCoin: Float,
    val commOriVirtualCoin: Float,
    val commodityCode: String,
    val commodityLinkKey: String?,
    val commodityFrom: String = ""
) : Parcelable {
    // -1 when the size is unknown
    val aspectRatio = if (width > 0 && height > 0) {
        // For example, width 1080 and height 1920 give 0.5625; a zero or negative side on either
        // axis gives -1.
        width.toFloat() / height
    } else -1f

    /**
     * type defaults to Unknow, and then both isImage and isVideo return false.
     */
    fun isImage(): Boolean {
        return EeyeFulTempInfoType.Photo == type
    }

    fun isVideo(): Boolean {
        return EeyeFulTempInfoType.Video == type
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateId)
        parcel.writeInt(width)
        parcel.writeInt(height)
        // The enum is written by name so valueOf can restore it; a name with no matching constant
        // makes the reader throw IllegalArgumentException.
        parcel.writeString(type.name)
        parcel.writeInt(duration)
        // clarity and commodityLinkKey are the only strings read back without !!, so only they may
        // be null; a null in any other string field throws on read.
        parcel.writeString(clarity)
        parcel.writeString(coverUrl)
        parcel.writeString(audioUrl)
        parcel.writeString(filepath)
        parcel.writeInt(tempType)
        parcel.writeString(commTitle)
        parcel.writeFloat(commVirtualCoin)
        parcel.writeFloat(commOriVirtualCoin)
        parcel.writeString(commodityCode)
        parcel.writeString(commodityLinkKey)
        parcel.writeString(commodityFrom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EeyeFulTempInfo> {
        override fun createFromParcel(parcel: Parcel): EeyeFulTempInfo {
            // Arguments are positional, so each read must line up with its write in writeToParcel;
            // one slip shifts every later field.
            return EeyeFulTempInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                EeyeFulTempInfoType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EeyeFulTempInfo?> {
            return arrayOfNulls(size)
        }
    }

    /** The gallery's source type of this item: 1 for a photo, 0 for a video. */
    val sourceType: Int
        get() = if (isImage()) 1 else 0
}
