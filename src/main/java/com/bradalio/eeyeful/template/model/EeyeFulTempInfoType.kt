package com.bradalio.eeyeful.template.model

/** The kind of media a template item carries; stored by name in a parcel. */
enum class EeyeFulTempInfoType {
    Unknow,
    Photo,
    Video
}
