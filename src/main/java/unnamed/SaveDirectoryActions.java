/*
 * Two actions chosen by id, each reading untyped fields that must hold the right types before run.
 * Id 0 opens the saved image directory: it does nothing while the registry flag is true, and
 * stores a message in currentApp when the state flag is false. Otherwise it runs action and tries,
 * in turn, a file picker, a directory-tree picker and a viewer for the saved image URI, showing a
 * toast if all of them fail. The default id rebinds a ValueKey and restarts its pending load when
 * the registry or name changed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.Toast;

public final class SaveDirectoryActions implements ActionFunction {
    public Object action;
    public Object context;
    public Object currentApp;
    public Object registry;
    public Object snackbarHostState;
    public Object state;
    public final int id;

    public SaveDirectoryActions(int i) {
        this.id = i;
    }

    @Override // unnamed.ActionFunction
    public final Object run() {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ActionFunction actionFunction = (ActionFunction) this.action;
                Context context = (Context) this.context;
                // Field meanings change per id: here registry and state hold boolean flags,
                // currentApp holds a message value, and snackbarHostState holds the saved image
                // URI string.
                State state = (MutableValue) this.registry;
                State state2 = (MutableValue) this.state;
                MutableValue mutableValue = (MutableValue) this.currentApp;
                State state3 = (MutableValue) this.snackbarHostState;
                // While the registry flag is true, nothing happens and Unit is returned.
                if (!((Boolean) state.getValue()).booleanValue()) {
                    if (((Boolean) state2.getValue()).booleanValue()) {
                        // action runs before any picker is tried, even when every picker later
                        // fails.
                        actionFunction.run();
                        context.getClass();
                        Uri uri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Pictures/欢太工具箱/当前壁纸");
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.setType("image/*");
                        intent.putExtra("android.provider.extra.INITIAL_URI", uri);
                        intent.addFlags(1);
                        Object opened;
                        try {
                            // Checking resolveActivity turns a missing picker into a caught
                            // exception, which routes it to the fallback.
                            if (intent.resolveActivity(context.getPackageManager()) == null) {
                                throw new IllegalStateException("没有可用的文件选择器");
                            }
                            context.startActivity(intent);
                            opened = Boolean.TRUE;
                        } catch (Throwable th) {
                            opened = AppUtils.wrapFailure(th);
                        }
                        // Fall back to the directory picker when no file picker could be opened
                        if (ResultFailures.exceptionOrNull(opened) != null) {
                            Object treeOpened;
                            try {
                                Intent treeIntent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                                treeIntent.putExtra("android.provider.extra.INITIAL_URI", uri);
                                treeIntent.addFlags(1);
                                context.startActivity(treeIntent);
                                treeOpened = Boolean.TRUE;
                            } catch (Throwable th) {
                                treeOpened = AppUtils.wrapFailure(th);
                            }
                            // A tree-picker failure is read as false, and a tree-picker success
                            // replaces the earlier failure with true.
                            Boolean bool = Boolean.FALSE;
                            opened = (Boolean) (treeOpened instanceof Failure2 ? bool : treeOpened);
                        }
                        // opened is true if either picker started, and in that case Unit is
                        // returned without further attempts.
                        if (!((Boolean) opened).booleanValue()) {
                            // Last resort: view the saved image itself
                            if (((String) state3.getValue()) != null) {
                                String str = (String) state3.getValue();
                                str.getClass();
                                Object viewed;
                                try {
                                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                                    viewIntent.setDataAndType(Uri.parse(str), "image/*");
                                    viewIntent.addFlags(1);
                                    context.startActivity(viewIntent);
                                    viewed = Boolean.TRUE;
                                } catch (Throwable th) {
                                    viewed = AppUtils.wrapFailure(th);
                                }
                                Boolean bool2 = Boolean.FALSE;
                                // Returning on success skips the toast. When the URI is null or
                                // viewing fails, the toast is shown.
                                if (((Boolean) (viewed instanceof Failure2 ? bool2 : viewed)).booleanValue()) {
                                    return unit;
                                }
                            }
                            Toast.makeText(context, "打开保存目录失败", 1).show();
                        }
                    } else {
                        // When the state flag is false, a message is stored instead of opening
                        // anything.
                        mutableValue.setValue("保存完成后即可查看目录。");
                    }
                }
                return unit;
            default:
                // In this branch action holds the ValueKey, context holds a ContentHolder, state
                // holds the name string and snackbarHostState holds the args array.
                ValueKey valueKey = (ValueKey) this.action;
                ContentHolder contentHolder = (ContentHolder) this.context;
                SessionRegistry sessionRegistry = (SessionRegistry) this.registry;
                String str2 = (String) this.state;
                Object obj = this.currentApp;
                Object[] args = (Object[]) this.snackbarHostState;
                // z records whether the registry or name changed. A new holder, value or args on
                // their own never restart loading.
                boolean z = false;
                // The registry is compared by reference and the name by equality, which allows
                // null names.
                if (valueKey.registry != sessionRegistry) {
                    valueKey.registry = sessionRegistry;
                    z = true;
                }
                if (!ObjectUtils.equal((Object) valueKey.name, (Object) str2)) {
                    valueKey.name = str2;
                    z = true;
                }
                valueKey.holder = contentHolder;
                valueKey.value = obj;
                valueKey.args = args;
                Disposable disposable = valueKey.pending;
                // A load is cancelled and restarted only when one is pending and a key changed.
                // Example: same registry, new name and a pending load give cancel, then pending
                // set to null, then load.
                if (disposable != null && z) {
                    ((FeatureRepository) disposable).cancel();
                    valueKey.pending = null;
                    valueKey.load();
                }
                return unit;
        }
    }
}
