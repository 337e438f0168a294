/*
 * Holds the url and result fields parsed from the endpoint's JSON reply.
 */
package com.selvivel.gitlsonlinenow

import com.google.gson.annotations.SerializedName

class ResponseModel{

    @SerializedName("url")
    var url: String? = null

    @SerializedName("result")
    var result: Boolean? = false
}
