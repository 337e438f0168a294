package com.selvivel.gitlsonlinenow

import com.google.gson.annotations.SerializedName

class ResponseModel{

    /**
     * Kotlin property name differs from the JSON key "url".
     */
    @SerializedName("url")
    var something: String? = null

    /**
     * Stays false when the key is absent, but an explicit JSON null makes it null.
     */
    @SerializedName("result")
    var result: Boolean? = false
}
