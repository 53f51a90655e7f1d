package io.intercom.android.sdk.api

import com.facebook.flipper.core.FlipperClient
import okhttp3.Interceptor

/**
 * Lets callers always add an interceptor to the OkHttp chain, whatever the build.
 */
object FlipperInterceptorProvider {
    // Returns a pass-through interceptor; the client is not used.
    fun getFlipperInterceptor(flipperClient: FlipperClient): Interceptor {
        // Forwards the request unchanged, so responses and errors reach the caller as-is.
        return Interceptor { chain -> chain.proceed(chain.request()) }
    }
}
