package unnamed;

import com.alberia.app.data.UpdateInfo;

public interface UpdateApi {
    @ApiRequest
    Object checkForUpdate(@ApiParam String str, Continuation<? super ApiResponse<UpdateInfo>> continuation);
}
