// Stand-in for the library com.haroldadmin.cnradapter (NetworkResponse Retrofit adapter), not the real
// one: adapts Retrofit calls (also suspend functions) returning NetworkResponse<T, U>.
package com.haroldadmin.cnradapter

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Only Call<NetworkResponse<T, U>> return types are adapted here, which is the form Retrofit gives
 * suspend functions. The library also adapts Deferred<NetworkResponse<T, U>>, but this stub
 * returns null for it, so Retrofit moves on to the next factory.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // suspend functions arrive as Call<NetworkResponse<T, U>>
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseCallAdapter(successType, errorConverter)
    }
}

private class NetworkResponseCallAdapter(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, Any>
) : CallAdapter<Any, Call<NetworkResponse<Any, Any>>> {
    override fun responseType(): Type = successType
    override fun adapt(call: Call<Any>): Call<NetworkResponse<Any, Any>> =
        NetworkResponseCall(call, successType, errorConverter)
}

private class NetworkResponseCall(
    private val delegate: Call<Any>,
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, Any>
) : Call<NetworkResponse<Any, Any>> {

    override fun enqueue(callback: Callback<NetworkResponse<Any, Any>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                val result = if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<Any, Any>> {
        val result = try {
            toNetworkResponse(delegate.execute())
        } catch (e: IOException) {
            NetworkResponse.NetworkError(e)
        } catch (t: Throwable) {
            NetworkResponse.UnknownError(t)
        }
        return Response.success(result)
    }

    private fun toNetworkResponse(response: Response<Any>): NetworkResponse<Any, Any> {
        val code = response.code()
        val headers = response.headers()
        if (response.isSuccessful) {
            val body = response.body()
            return when {
                body != null -> NetworkResponse.Success(body, headers, code)
                // 204 and other empty answers carry no body: fine for Unit, an error otherwise
                successType == Unit::class.java -> NetworkResponse.Success(Unit, headers, code)
                else -> NetworkResponse.UnknownError(IllegalStateException("Empty body in response $code"), code, headers)
            }
        }
        val errorBody = response.errorBody()
        return try {
            val parsed = if (errorBody == null || errorBody.contentLength() == 0L) null else errorConverter.convert(errorBody)
            NetworkResponse.ServerError(parsed, code, headers)
        } catch (e: Exception) {
            // an error body that is not the expected type (e.g. an HTML page from a proxy)
            NetworkResponse.UnknownError(e, code, headers)
        }
    }

    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun clone(): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(delegate.clone(), successType, errorConverter)
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
