/*
 * Declares one Retrofit endpoint that form-encodes a field map, POSTs it, and emits the parsed
 * ResponseModel as an Observable.
 */
package com.selvivel.gitlsonlinenow

import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface APIService {
    @FormUrlEncoded
    @POST("web/site/getapps")
    fun getInfo(
        @FieldMap map: HashMap<String, Any>
    ): Observable<ResponseModel>

}
