/*
 * Runs a shell command through the Shizuku command service as a coroutine step and turns each
 * outcome into a ShellResult: not connected, completed with the returned bundle's fields, or
 * failed with an exception. invoke builds a fresh task bound to the given continuation and runs
 * its body at once.
 */
package unnamed;

import android.os.BaseBundle;

import com.alberia.app.ICommandService;

import java.util.concurrent.CancellationException;

public final class ShizukuCommandTask extends SuspendLambda implements ContinuationCallback {
    public final String command;
    public final boolean captureOutput;

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return new ShizukuCommandTask(command, captureOutput, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            ShizukuServiceManager manager = ShizukuServiceManager.instance.get();
            ICommandService cs;
            // A disconnected manager and a connected one without a service both lead to the fixed
            // result with exit code -1.
            if (manager.isConnected()) {
                cs = manager.service;
            } else {
                cs = null;
            }

            if (cs == null) {
                return new ShellResult(-1, null, "Shizuku 服务未连接或未授权", null, null, 58);
            }

            BaseBundle bundle = cs.runCommandDetailed(command, captureOutput);
            // Missing keys fall back to -1 for exitCode and to empty strings for the text fields,
            // so this path always yields non-null output, error and exception text.
            int exitCode = bundle.getInt("exitCode", -1);
            String output = bundle.getString("output");
            if (output == null) {
                output = "";
            }

            String str = null;
            // A failure message is set only for a non-zero exit code, so exit 2 gives a message
            // containing exitCode=2.
            if (exitCode != 0) {
                str = "Shizuku 命令执行失败（exitCode=" + exitCode + "）";
            }

            String errorText = bundle.getString("error");
            if (errorText == null) {
                errorText = "";
            }

            String exceptionText = bundle.getString("exception");
            if (exceptionText == null) {
                exceptionText = "";
            }

            return new ShellResult(exitCode, output, str, errorText, exceptionText, 16);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception error) {
            return new ShellResult(-1, null, "Shizuku 命令执行异常：" + error.getMessage(), null, WallpaperUi.stackTraceToString(error), 26);
        }
    }

    public ShizukuCommandTask(String command, boolean captureOutput, Continuation continuation) {
        super(1, continuation);
        this.command = command;
        this.captureOutput = captureOutput;
    }
}
