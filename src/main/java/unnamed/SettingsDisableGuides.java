/*
 * Builds, once at class initialization, a fixed list of fourteen guides. Each guide names an
 * Android screen by a label, a package and an activity class. It also gives the menu steps, in
 * Chinese, for turning off ads, tracking or personalized recommendations on that screen. The list
 * is exposed through the static guides field and keeps the order in which the array is filled.
 */
package unnamed;

import java.util.List;

public abstract class SettingsDisableGuides {
    /**
     * Assigned only by the static initializer. It is a raw List whose entries are AdButton
     * objects, in the array's order.
     */
    public static final List guides;

    static {
        // The array length must match the fourteen entries assigned below. A smaller size would
        // throw ArrayIndexOutOfBoundsException, and a larger one would pass trailing null slots to
        // ListFactory.of.
        AdButton[] ads = new AdButton[14];
        // Inside one instruction text, the "\n" + "\n" pairs put an empty line between groups of
        // steps. Each group is a chain of menu names joined by the full-width arrow.
        AdButton settings = new AdButton(
            "设置",
            "com.android.settings",
            "com.android.settings.Settings",
            "设置＞密码与安全＞系统安全＞安全应用推荐＞关闭\n"+
                "\n"+
            "设置＞隐私＞设备标识与广告＞广告跟踪＞关闭（右上角可以全部关闭）\n" +
                "\n" +
            "设置＞隐私＞权限管理＞权限＞设备动作方向＞右上角全部仅开屏时候不允许\n" +
                "\n" +
            "设置＞系统与更新＞增强服务＞商业服务、乐滑锁屏、开机精选应用\n" + 
                "\n" +
            "设置＞关于手机＞体验改进计划＞关闭加入用户体验改进计划"
        );
        // The second argument is a package name and the third is a fully qualified activity class
        // inside it. The activity class's own package does not have to match the app package, as
        // several entries here show.
        AdButton launcher = new AdButton(
            "速览（负一屏）",
            "com.android.launcher",
            "com.android.launcher.Launcher",
            "往左滑动到负一屏，左上角头像＞设置＞自定义布局＞关闭推荐服务、热点资讯"
        );
        AdButton search = new AdButton(
            "全局搜索",
            "com.heytap.quicksearchbox",
            "com.heytap.quicksearchbox.ui.activity.SearchHomeActivity",
            "滑到最底下＞设置＞首页卡片管理＞全部关闭\n" +
                "\n" +
            "返回＞功能管理＞关闭搜索框提示词"
        );
        AdButton browser = new AdButton(
            "浏览器",
            "com.heytap.browser",
            "com.heytap.browser.settings.component.BrowserPreferencesPage",
            "主页设置＞页面布局＞简洁"
        );
        AdButton sms = new AdButton(
            "信息",
            "com.android.mms",
            "com.android.mms.ui.ConversationList",
            "信息＞右上角菜单＞设置智能信息服务＞关闭服务信息\n" +
                "\n" +
            "返回＞高级设置＞关闭WAP PUSH"
        );
        AdButton weather = new AdButton(
            "天气",
            "com.coloros.weather2",
            "com.oplus.weather.main.view.WeatherMainActivity",
            "右上角菜单＞设置＞隐私＞热门推荐、个性化推荐"
        );
        AdButton calendar = new AdButton(
            "日历",
            "com.coloros.calendar",
            "com.coloros.calendar.LaunchActivity",
            "右上角菜单＞设置＞日历显示项目＞关闭内容推广、个性化服务\n" +
                "\n" +
            "返回＞隐私＞个性化资讯推荐"
        );
        AdButton phoneManager = new AdButton(
            "手机管家",
            "com.coloros.phonemanager",
            "com.oplus.phonemanager.FakeActivity",
            "右上角菜单＞设置＞个性化内容推荐"
        );
        AdButton appStore = new AdButton(
            "软件商店",
            "com.heytap.market",
            "com.heytap.market.mine.ui.SettingActivity",
            "服务管理＞全部关闭"
        );
        AdButton contacts = new AdButton(
            "营业厅",
            "com.android.contacts",
            "com.android.contacts.DialtactsActivityAlias",
            "右上角菜单＞营业厅管理＞关闭营业厅服务"
        );
        AdButton themeStore = new AdButton(
            "主题商店",
            "com.heytap.themestore",
            "com.nearme.themespace.activities.SettingActivity",
            "隐私＞关闭个性化推荐设置"
        );
        AdButton help = new AdButton(
            "帮助和反馈",
            "com.coloros.operationManual",
            "com.coloros.operationManual.feedbackandtips.view.activity.MainActivity",
            "右上角设置＞打开限制服务推荐跟踪"
        );
        AdButton wallet = new AdButton(
            "钱包",
            "com.finshell.wallet",
            "com.finshell.setting.activity.WalletSettingActivity",
            "隐私与服务管理＞关闭功能项、个性化推荐设置"
        );
        AdButton assistant = new AdButton(
            "小布助手",
            "com.heytap.speechassist",
            "com.heytap.speechassist.home.settings.ui.SettingsActivity",
            "隐私＞关闭个性化推荐、屏幕内容推荐、用户体验计划"
        );
        // The order of these assignments fixes the order of the resulting list, which starts with
        // the system settings entry.
        ads[0] = settings;
        ads[1] = launcher;
        ads[2] = search;
        ads[3] = browser;
        ads[4] = sms;
        ads[5] = weather;
        ads[6] = calendar;
        ads[7] = phoneManager;
        ads[8] = appStore;
        ads[9] = contacts;
        ads[10] = themeStore;
        ads[11] = help;
        ads[12] = wallet;
        ads[13] = assistant;
        // The list is built once per class load, so every reader of guides sees the same fourteen
        // entries.
        guides = ListFactory.of(ads);
    }
}
