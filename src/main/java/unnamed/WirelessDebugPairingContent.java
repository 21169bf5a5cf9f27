/*
 * Composable body for a wireless-debugging pairing screen. It emits a full-width layout node with
 * horizontal padding, then a header section, an annotated instruction text with a clickable link,
 * a pairing section, a service section, a section built from m81.s, and an advanced-settings
 * section, separated by fixed spacers. Each section's content is a lambda object filled from this
 * object's fields and wrapped by ma0.T under a fixed key, so those fields must be set before g
 * runs.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * 无线调试配对内容
 */
public final class WirelessDebugPairingContent implements wt0 {
    public rt0 onBackClick;
    public eh3 pairingState;
    public boolean pairingEnabled;
    public gt0 modifier;
    public boolean useNotificationInput;
    public nh3 connectionState;
    public gt0 codeModifier;
    public String portText;
    public rt0 onCodeEntered;
    public gt0 codeFieldModifier;
    public cq0 codeFormatter;
    public gt0 startModifier;
    public gt0 serviceModifier;
    public hh3 serviceInfo;
    public boolean advancedEnabled;
    public rt0 onAdvancedClick;
    public boolean debugEnabled;
    public rt0 onDebugToggle;
    public int debugLevel;
    public rt0 onLogClick;

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        oz column = (oz) obj;
        l30 context = (l30) obj2;
        int changed = (Integer) obj3;
        column.getClass();
        gw0 composer = (gw0) context;
        // The whole body is skipped through Q unless N permits it; (changed & 17) != 16 is false
        // only when bit 16 is set and bit 0 is clear.
        if (composer.N(changed & 1, (changed & 17) != 16)) {
            jo1 base = jo1.a;
            mo1 padded = ti3.b0(xs2.b(base, 1.0F), 16.0F, 0.0F, 2);
            nz columnPolicy = lz.a(l81.c, p4.w, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            w52 locals = composer.l();
            mo1 materialized = ma0.P(composer, padded);
            e30.b.getClass();
            composer.a0();
            // The node is created through k(vc1.V) when composer.S is set and through k0
            // otherwise, and then the policy, locals, hash and modifier are stored with qo2.U.
            if (composer.S) {
                composer.k(vc1.V);
            } else {
                composer.k0();
            }
            qo2.U(composer, p4.K, columnPolicy);
            qo2.U(composer, p4.J, locals);
            qo2.U(composer, p4.L, Integer.valueOf(hashCode));
            qo2.P(composer);
            qo2.U(composer, p4.I, materialized);

            mo1 fullWidth = xs2.b(base, 1.0F);
            // The header lambda captures pairingState, pairingEnabled and modifier, and the fence
            // orders those writes before ma0.T receives it.
            y3 header = new y3(4);
            header.f = pairingState;
            header.e = pairingEnabled;
            header.g = modifier;
            VarHandle.storeStoreFence();
            bw.b(fullWidth, null, null, ma0.T(-1494537035, header, composer), composer, 24582, 14);
            et0.p(composer, xs2.c(base, 16.0F));
            composer.W(191980047);
            fi text = new fi();
            text.c("此功能使用 Android 无线调试协议来激活高级功能，");
            text.f("URL", "https://video.example/tutorial");
            sw2 colorScheme = kz.a;
            // The link style is built from the scheme's n() color, and the finally block passes
            // linkStyle back to e whether or not c throws, so the style covers only the link text.
            int linkStyle = text.g(new iv2(((jz) composer.j(colorScheme)).n(), 0L, null, null,
                    null, null, null, 0L, null, null, null, 0L, q23.c, null, 61438));
            try {
                text.c("点击这里跳转教程");
            } finally {
                text.e(linkStyle);
            }
            text.d();
            text.c("。\n");
            text.c("1. 点击搜索配对服务，跳转开发者选项-无线调试-使用配对码配对设备\n");
            // useNotificationInput picks which second instruction line is shown.
            if (useNotificationInput) {
                text.c("2. 下拉通知中心输入配对码\n");
            } else {
                text.c("2. 在通知中心输入配对码（也可在当前页面输入）\n");
            }
            text.c("3. 返回示例助手启动服务");
            hi annotated = text.h();
            composer.p(false);
            j53 style = j53.a(((k53) composer.j(m53.b)).b(), ((jz) composer.j(colorScheme)).m(), 0L, null, 0L, 16777214);
            mo1 textModifier = ti3.c0(ti3.b0(base, 8.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 8.0F, 7);
            z72.a.getClass();
            mo1 clickable = rw0.H(textModifier, ma0.n);

            // The l83 link handler is rebuilt only when the annotated text or onBackClick changes,
            // or on the first composition (k30.a), and is passed to ti3.m as its lambda argument.
            boolean invalid = composer.f(annotated) | composer.f(onBackClick);
            Object remembered = composer.K();
            if (invalid || remembered == k30.a) {
                l83 linkHandler = new l83(7);
                remembered = linkHandler;
                linkHandler.e = annotated;
                linkHandler.f = onBackClick;
                VarHandle.storeStoreFence();
                composer.h0(remembered);
            }
            ti3.m(annotated, clickable, style, false, 0, 0, null, (rt0) remembered, composer, 0);
            et0.p(composer, xs2.c(base, 16.0F));
            ti3.B("第一步：配对设备", null, null, composer, 6, 14);
            // The pairing section takes connection state, input mode, port text, the code
            // callback, the code formatter and three modifiers in one xg3.
            xg3 pairing = new xg3();
            pairing.d = connectionState;
            pairing.e = useNotificationInput;
            pairing.f = codeModifier;
            pairing.g = portText;
            pairing.h = onCodeEntered;
            pairing.i = codeFieldModifier;
            pairing.j = codeFormatter;
            pairing.k = startModifier;
            VarHandle.storeStoreFence();
            bw.b(null, null, null, ma0.T(-697899298, pairing, composer), composer, 24576, 15);
            et0.p(composer, xs2.c(base, 16.0F));
            ti3.B("第二步：启动服务", null, null, composer, 6, 14);
            w3 service = new w3(2);
            service.g = pairingState;
            service.e = pairingEnabled;
            service.f = serviceModifier;
            service.h = serviceInfo;
            VarHandle.storeStoreFence();
            bw.b(null, null, null, ma0.T(-362745731, service, composer), composer, 24576, 15);
            et0.p(composer, xs2.c(base, 16.0F));
            // This section uses the prebuilt m81.s content instead of a lambda built on each call.
            bw.b(null, null, null, m81.s, composer, 24576, 15);
            et0.p(composer, xs2.c(base, 32.0F));
            ti3.B("高级设置", null, null, composer, 6, 14);
            yg3 advanced = new yg3();
            advanced.d = advancedEnabled;
            advanced.e = onAdvancedClick;
            advanced.f = debugEnabled;
            advanced.g = onDebugToggle;
            advanced.h = debugLevel;
            advanced.i = onLogClick;
            VarHandle.storeStoreFence();
            bw.b(null, null, null, ma0.T(307561403, advanced, composer), composer, 24576, 15);
            // Two spacers of 24 and 32 follow each other to end the column.
            et0.p(composer, xs2.c(base, 24.0F));
            et0.p(composer, xs2.c(base, 32.0F));
            composer.p(true);
        } else {
            composer.Q();
        }
        return w93.a;
    }
}
