/*
 * Exposes update-log text and a loading flag as read-only StateFlows, and starts loading as soon
 * as it is constructed. The text begins as a placeholder message and the flag as true. The
 * SuspendAction launched in viewModelScope receives this ViewModel and can write both public
 * mutable flows.
 */
package com.alberia.app.ui.update;

import unnamed.SuspendAction;
import com.alberia.app.domain.usecase.GetUpdateLogUseCase;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * 更新日志ViewModel
 */
public final class UpdateLogViewModel extends ViewModel {
    public final GetUpdateLogUseCase getUpdateLogUseCase;
    public final MutableStateFlow<String> _updateLog;
    private final StateFlow<String> updateLog;
    public final MutableStateFlow<Boolean> _isLoading;
    private final StateFlow<Boolean> isLoading;

    public UpdateLogViewModel(GetUpdateLogUseCase getUpdateLogUseCase) {
        this.getUpdateLogUseCase = getUpdateLogUseCase;

        this._updateLog = StateFlowKt.MutableStateFlow("正在加载更新日志...");
        this.updateLog = FlowKt.asStateFlow(_updateLog);
        this._isLoading = StateFlowKt.MutableStateFlow(true);
        this.isLoading = FlowKt.asStateFlow(_isLoading);

        loadUpdateLog();
    }

    public final StateFlow<String> getUpdateLog() {
        return updateLog;
    }

    public final StateFlow<Boolean> isLoading() {
        return isLoading;
    }

    private void loadUpdateLog() {
        // Launched once, from the constructor, with null and 16 as its other arguments. Nothing in
        // this class relaunches it, so a reload needs a new ViewModel.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendAction(this, null, 16));
    }
}
