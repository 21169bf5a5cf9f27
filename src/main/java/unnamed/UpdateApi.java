/*
 * Retrofit interface with one GET to a caller-supplied URL, returning the update response through
 * a Kotlin continuation.
 */
package unnamed;

import com.alberia.app.data.UpdateInfo;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UpdateApi {
    @GET
    Object checkForUpdate(@Url String str, Continuation<? super Response<UpdateInfo>> continuation);
}
