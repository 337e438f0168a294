/*
 * Builds a Retrofit client for a given base URL that converts bodies with Gson and can return
 * RxJava 2 types.
 */
package com.selvivel.gitlsonlinenow

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    /**
     * Each call builds a new instance; Retrofit rejects a base URL whose path does not end in a
     * slash.
     */
    fun getFactory(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
