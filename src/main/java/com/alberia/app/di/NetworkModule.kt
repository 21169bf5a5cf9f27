/*
 * Builds the network stack that the dependency graph hands to the update-checking code. A lenient
 * Gson feeds Retrofit's converter, and an OkHttp client with ten-second timeouts carries the
 * requests. Retrofit then generates the UpdateApiService implementation. Hilt orders the calls
 * from the parameters: the client and Gson first, Retrofit next, the service last. No provider is
 * scoped, so each injection builds new instances.
 */
package com.alberia.app.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alberia.app.data.source.remote.UpdateApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络模块配置
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    
    /**
     * 提供 Gson 实例
     */
    @Provides
    fun provideGson(): Gson {
        return GsonBuilder()
            .setLenient() // 允许宽松的JSON解析
            .create()
    }
    
    /**
     * 提供 HTTP 客户端
     */
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        // The three timeouts apply to separate phases and no overall call timeout is set, so one
        // request can take longer than ten seconds in total.
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS) // 连接超时
            .readTimeout(10, TimeUnit.SECONDS)    // 读取超时
            .writeTimeout(10, TimeUnit.SECONDS)   // 写入超时
            .build()
    }
    
    /**
     * 提供 Retrofit 实例
     */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        // Relative endpoint paths in UpdateApiService resolve against this base URL, and Retrofit
        // requires it to end with a slash.
        return Retrofit.Builder()
            .baseUrl("https://gitee.com/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
    
    /**
     * 提供 API 服务
     */
    @Provides
    fun provideUpdateApiService(retrofit: Retrofit): UpdateApiService {
        // Retrofit builds the service implementation at runtime from the interface's annotations.
        return retrofit.create(UpdateApiService::class.java)
    }
}
