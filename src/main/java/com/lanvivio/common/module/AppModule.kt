package com.lanvivio.common.module

import android.content.Context
import com.lanvivio.common.BuildConfig
import com.lanvivio.common.network.CommonInterceptor
import com.lanvivio.common.network.NetworkConfig
import com.lanvivio.common.network.ServerApi
import com.lanvivio.common.network.adapter.WrapCoroutineCallAdapterFactory
import com.lanvivio.common.utils.adapter.BigDecimalAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Provide a single OkHttpClient instance
     */
    @Singleton
    @Provides
    fun provideOkhttpClient(
        @ApplicationContext appContext: Context
    ): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
        // Interceptors run in the order added: CommonInterceptor adds its headers first, so in a
        // debug build the BODY-level logger records those headers along with full request and
        // response bodies. A release build logs nothing.
        return OkHttpClient.Builder()
            .addInterceptor(
                CommonInterceptor(
                    appContext
                )
            )
            .addInterceptor(
                loggingInterceptor
            )
            .build()
    }

    /**
     * Provide a single ServerApi instance
     */
    @Singleton
    @Provides
    fun provideServerApi(httpClient: OkHttpClient): ServerApi {
        val moshi = Moshi.Builder()
            .add(BigDecimalAdapter())
            .build()

        // 通过Retrofit构建一个实现类
        return Retrofit.Builder()
            .client(httpClient)
            .addCallAdapterFactory(WrapCoroutineCallAdapterFactory.create())
            .baseUrl(NetworkConfig.httpApiUrl)
            .build()
            .create(ServerApi::class.java)
    }

}
