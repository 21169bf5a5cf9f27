/*
 * Models the outcome of an operation as one of four states: Success with data, Error with a
 * Throwable, Loading with optional partial data, or the Empty singleton. Each accessor handles the
 * four cases in an exhaustive when, so adding a new subclass will not compile until every accessor
 * covers it. map and flatMap change only the payload type and carry Error and Empty through as
 * they are. The on* hooks return the same instance, so they can be chained.
 */
package com.alberia.app.common

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
    data class Loading<out T>(val data: T? = null) : Result<T>()
    object Empty : Result<Nothing>()

    val isSuccess: Boolean get() = this is Success
    val isError: Boolean get() = this is Error
    val isLoading: Boolean get() = this is Loading
    val isEmpty: Boolean get() = this is Empty

    /**
     * A non-null result does not prove Success, because Loading also returns its cached data.
     */
    fun getOrNull(): T? = when (this) {
        is Success -> data
        is Error -> null
        is Loading -> data
        is Empty -> null
    }

    fun getOrDefault(default: @UnsafeVariance T): T = when (this) {
        is Success -> data
        is Error -> default
        is Loading -> data ?: default
        is Empty -> default
    }

    /**
     * Only Success returns; Error rethrows the stored exception unchanged.
     */
    fun getOrThrow(): T = when (this) {
        is Success -> data
        is Error -> throw exception
        is Loading -> throw IllegalStateException("数据仍在加载中")
        is Empty -> throw IllegalStateException("数据为空")
    }

    fun getErrorMessage(): String? = when (this) {
        is Error -> exception.message
        else -> null
    }

    /**
     * Any data in Loading is dropped: Loading(x).flatMap { ... } gives Loading(null), whereas map
     * would keep the transformed x.
     */
    inline fun <R> flatMap(transform: (T) -> Result<R>): Result<R> = when (this) {
        is Success -> transform(data)
        is Error -> Error(exception)
        is Loading -> Loading()
        is Empty -> Empty
    }

    inline fun <R> map(transform: (T) -> R): Result<R> = when (this) {
        is Success -> Success(transform(data))
        is Error -> Error(exception)
        is Loading -> Loading(data?.let(transform))
        is Empty -> Empty
    }

    /**
     * At most one on* hook fires for a given instance, so chaining all four runs exactly one
     * action.
     */
    inline fun onSuccess(action: (T) -> Unit): Result<T> {
        if (this is Success) {
            action(data)
        }
        return this
    }

    inline fun onError(action: (Throwable) -> Unit): Result<T> {
        if (this is Error) {
            action(exception)
        }
        return this
    }

    inline fun onLoading(action: (T?) -> Unit): Result<T> {
        if (this is Loading) {
            action(data)
        }
        return this
    }

    inline fun onEmpty(action: () -> Unit): Result<T> {
        if (this is Empty) {
            action()
        }
        return this
    }

    companion object {
        fun <T> success(data: T): Result<T> = Success(data)
        /**
         * The message is wrapped in a plain Exception, so getErrorMessage returns it unchanged.
         */
        fun error(message: String): Result<Nothing> = Error(Exception(message))
        fun error(exception: Throwable): Result<Nothing> = Error(exception)
        fun <T> loading(data: T? = null): Result<T> = Loading(data)
        fun empty(): Result<Nothing> = Empty
    }
}
