/*
 * Declares suspend-style fetching of UpdateInfo from a given URL as a Result, plus a connection
 * test returning Boolean.
 */
package com.alberia.app.data.source.remote;

import kotlin.coroutines.Continuation;

import com.alberia.app.common.Result;
import com.alberia.app.data.UpdateInfo;

public abstract interface UpdateRemoteDataSource {
    Object getUpdateInfo(String updateUrl, Continuation<? super Result<UpdateInfo>> continuation);

    Object testSourceConnection(String updateUrl, Continuation<? super Boolean> continuation);
}
