/*
 * Composable content with two layouts selected by kind, both driven by the same three actions.
 * Kind 0 renders a text block and then three buttons separated by spacers, wired to enrollAction,
 * helpAction and verifyAction in that order. Any other kind passes the three actions to
 * renderActionRow.
 */
package unnamed;

public final class FingerprintContent implements TriFunction {
    public ActionFunction enrollAction;
    public ActionFunction helpAction;
    public ActionFunction verifyAction;
    public final int kind;

    public FingerprintContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        WallpaperUi unit = WallpaperUi.INSTANCE;
        switch (this.kind) {
            case 0: {
                int flags = (Integer) p3;
                Composer composer = (Composer) p2;
                // changed is false only when bit 4 of flags is set and bit 0 is clear; if the
                // composer then declines, the whole group is skipped.
                boolean changed = (flags & 0x11) != 0x10;
                if (composer.shouldExecute(flags & 1, changed)) {
                    // 渲染提示文本 "未检测到指纹样式包"
                    ComposeSpacer.renderText(null, "未检测到指纹样式包",
                        null, "体验个性指纹动画前，需先下载并安装指纹资源包 APK。安装完成后返回此页面即可一键切换。", null, null,
                        null, null, null, null, null, false, false, null, composer, 3120, 0, 65525);
                    // 渲染下载按钮
                    AnimationSpecs2.renderButton("下载指纹样式包", null, null,
                        null, null, enrollAction, false, composer, 6, 0, 7166);
                    // 渲染间距
                    ComposeSpacer.renderSpacer(0.0f, 0L, composer, 7);
                    // 渲染帮助按钮
                    AnimationSpecs2.renderButton("查看安装使用教程", null, null,
                        null, null, helpAction, false, composer, 6, 0, 7166);
                    // 渲染间距
                    ComposeSpacer.renderSpacer(0.0f, 0L, composer, 7);
                    // 渲染验证按钮
                    AnimationSpecs2.renderButton("已安装？点击刷新检测", null, null,
                        null, null, verifyAction, false, composer, 6, 0, 7166);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shares the skip check of kind 0 but leaves the layout of the three actions to
            // renderActionRow.
            default: {
                int flags = (Integer) p3;
                Composer composer = (Composer) p2;
                boolean changed = (flags & 0x11) != 0x10;
                if (composer.shouldExecute(1 & flags, changed)) {
                    ComposeBorder.renderActionRow(enrollAction, helpAction, verifyAction, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
