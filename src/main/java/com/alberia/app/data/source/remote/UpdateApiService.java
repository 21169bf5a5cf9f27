/*
 * Declares two Retrofit GET calls whose full address is given per call through @Url. One parses
 * the body as UpdateInfo and the other as Unit, and both return a Response.
 */
package com.alberia.app.data.source.remote;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.alberia.app.data.UpdateInfo;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public abstract interface UpdateApiService {
    @GET
    Object getVersionInfo(@Url String url, Continuation<? super Response<UpdateInfo>> continuation);

    @GET
    Object testConnection(@Url String url, Continuation<? super Response<Unit>> continuation);
}
