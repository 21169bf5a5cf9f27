package com.alberia.app.ui.update;

import unnamed.SuspendAction;
import unnamed.UpdateLogLoader;
import unnamed.cr1;
import unnamed.ec2;
import unnamed.gw;
import unnamed.kw2;
import unnamed.m81;
import unnamed.rd3;
import unnamed.ys;

/**
 * 更新日志ViewModel
 */
public final class UpdateLogViewModel extends rd3 {
    public final UpdateLogLoader getUpdateLogUseCase;
    public final cr1 _updateLog;
    private final kw2 updateLog;
    public final cr1 _isLoading;
    private final kw2 isLoading;

    public UpdateLogViewModel(UpdateLogLoader getUpdateLogUseCase) {
        this.getUpdateLogUseCase = getUpdateLogUseCase;

        // These are the values seen before the task started by loadUpdateLog writes anything.
        this._updateLog = ys.f("正在加载更新日志...");
        this.updateLog = new ec2(_updateLog);
        this._isLoading = ys.f(true);
        this.isLoading = new ec2(_isLoading);

        // Loading starts in the constructor, so each new instance loads the log again.
        loadUpdateLog();
    }

    public final kw2 getUpdateLog() {
        return updateLog;
    }

    public final kw2 isLoading() {
        return isLoading;
    }

    private void loadUpdateLog() {
        gw.x(m81.E(this), null, new SuspendAction(this, null, 16), 3);
    }
}
