/*
 * Robolectric tests for the web API. The first starts a mock server, resolves APIService from the
 * application's Kodein container and checks both the form POST it sends and the reply it parses.
 * The second checks how Gson fills ResponseModel.result.
 */
package com.selvivel.gitlsonlinenow

import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.instance
import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class APIServiceTest {

    @Test
    fun getInfoPostsTheFormAndParsesTheReply() {
        val app = RuntimeEnvironment.getApplication()
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"url":"http://localhost/app","result":true}"""))
        // The injected client uses the fixed api_base_url, so the mock server must listen on that
        // URL's port.
        server.start(HttpUrl.get(app.getString(R.string.api_base_url)).port())
        try {
            val api = (app as KodeinAware).kodein.instance<APIService>()
            // blockingFirst waits for the first item the call emits; the Int 3 reaches the body as
            // "version=3".
            val reply = api.getInfo(hashMapOf("app" to "look", "version" to 3)).blockingFirst()
            val request = server.takeRequest()
            assertEquals("POST", request.method)
            assertEquals("/web/site/getapps", request.path)
            // A HashMap does not fix field order, so the form pairs are compared as a set.
            assertEquals(setOf("app=look", "version=3"), request.body.readUtf8().split("&").toSet())
            assertEquals("http://localhost/app", reply.url)
            assertEquals(true, reply.result)
        } finally {
            // Shutting down in finally frees the port even when an assertion fails.
            server.shutdown()
        }
    }

    @Test
    fun resultIsFalseWhenAbsentAndNullWhenNull() {
        // An absent key leaves result as the model builds it, which must be false, while an
        // explicit null overwrites it.
        assertEquals(false, Gson().fromJson("{}", ResponseModel::class.java).result)
        assertNull(Gson().fromJson("""{"result":null}""", ResponseModel::class.java).result)
    }
}
