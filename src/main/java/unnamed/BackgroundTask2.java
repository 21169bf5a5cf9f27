/*
 * Runs profile installation in two stages chosen by id. Id 0 moves the work off the calling
 * thread: it builds a one-thread pool and submits a copy of this task with id 1. Any other id
 * writes the profile for context directly. The context field must be set before run, because both
 * stages read it and the copy inherits it.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.lang.invoke.VarHandle;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask2 implements Runnable {
    public Context context;
    public final int id;

    public BackgroundTask2(int i) {
        this.id = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        Context context = this.context;
        switch (i) {
            case 0:
                // Hand the work to a single short-lived background thread
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                // A core size of 0 and a maximum of 1 with an unbounded queue allow at most one
                // worker. The worker is created on demand and, with a keep-alive of 0, exits once
                // idle.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, queue);
                BackgroundTask2 task = new BackgroundTask2(1);
                task.context = context;
                // The store-store fence orders the write of task.context before the task is handed
                // to the executor thread.
                VarHandle.storeStoreFence();
                executor.execute(task);
                return;
            default:
                // The executor argument runs callbacks inline on this thread, and the diagnostics
                // callback ignores every code and data value.
                ProfileInstaller.writeProfile(context, Runnable::run, new ProfileInstaller.DiagnosticsCallback() { public void onDiagnosticReceived(int code, Object data) {} public void onResultReceived(int code, Object data) {} });
                return;
        }
    }
}
