/*
 * Immutable state of an update check: whether it is checking, whether an update exists, the update
 * details, whether the update is forced, and error text. Copy, equality, hashing and toString are
 * all value-based over these five fields.
 */
package unnamed;

import com.alberia.app.data.UpdateInfo;

public final class UpdateUiState {
    public final boolean isChecking;
    public final boolean hasUpdate;
    public final UpdateInfo updateInfo;
    public final boolean isForceUpdate;
    public final String error;

    public static UpdateUiState copy(UpdateUiState updateUiState, boolean z, boolean z2, UpdateInfo updateInfo, boolean z3, String str, int i) {
        // Each set bit in the mask keeps the original field instead of the passed argument: 1
        // isChecking, 2 hasUpdate, 4 updateInfo, 8 isForceUpdate, 16 error. For example, mask 29
        // (1+4+8+16) keeps everything except hasUpdate, which takes z2.
        if ((i & 1) != 0) {
            z = updateUiState.isChecking;
        }
        if ((i & 2) != 0) {
            z2 = updateUiState.hasUpdate;
        }
        if ((i & 4) != 0) {
            updateInfo = updateUiState.updateInfo;
        }
        if ((i & 8) != 0) {
            z3 = updateUiState.isForceUpdate;
        }
        if ((i & 16) != 0) {
            str = updateUiState.error;
        }

        return new UpdateUiState(z, z2, updateInfo, z3, str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateUiState)) {
            return false;
        }
        UpdateUiState updateUiState = (UpdateUiState) obj;
        if (this.isChecking != updateUiState.isChecking) {
            return false;
        }
        if (this.hasUpdate != updateUiState.hasUpdate) {
            return false;
        }
        // Reference fields use a null-aware comparison, so two states that both have a null
        // updateInfo or error match on that field.
        if (!ObjectUtils.areEqual(this.updateInfo, updateUiState.updateInfo)) {
            return false;
        }
        if (this.isForceUpdate != updateUiState.isForceUpdate) {
            return false;
        }
        return ObjectUtils.areEqual(this.error, updateUiState.error);
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order with multiplier 31, and a null reference adds
        // 0. All five fields that equals compares are included, so equal states hash alike.
        int iHashCode = ErrorLogger.combineBoolean(Boolean.hashCode(this.isChecking) * 31, 31, this.hasUpdate);
        UpdateInfo updateInfo = this.updateInfo;
        int iCombine3 = ErrorLogger.combineBoolean((iHashCode + (updateInfo == null ? 0 : updateInfo.hashCode())) * 31, 31, this.isForceUpdate);
        String str = this.error;
        return iCombine3 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringUtils.finish(new StringBuilder("UpdateUiState(isChecking=").append(this.isChecking).append(", hasUpdate=").append(this.hasUpdate).append(", updateInfo=").append(this.updateInfo).append(", isForceUpdate=").append(this.isForceUpdate).append(", error="), this.error, ")");
    }

    public UpdateUiState(boolean z, boolean z2, UpdateInfo updateInfo, boolean z3, String str) {
        this.isChecking = z;
        this.hasUpdate = z2;
        this.updateInfo = updateInfo;
        this.isForceUpdate = z3;
        this.error = str;
    }
}
