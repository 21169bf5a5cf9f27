/*
 * Holds the app's fixed configuration in one singleton. It covers display texts, timeouts and
 * delays, page identifiers, log tags, user messages, package lists, and tables that pair other
 * apps' component names with manual steps for turning off recommendations and ads. Values are
 * grouped in nested objects and read as Constants.Group.NAME. Scalar values are compile-time
 * constants that are inlined where used. The lists, set and map are built once, when their
 * enclosing object is first accessed.
 */
package com.alberia.app.data

/**
 * Kotlin object, so there is exactly one instance; nested objects are namespaces only and hold no
 * shared mutable state.
 */
object Constants {
    // 应用信息
    const val APP_NAME = "欢太工具箱"
    /**
     * Plain string shown to users; as a const it is copied into each use site at compile time.
     */
    const val AUTHOR_NAME = "示例作者"
    const val WECHAT_ID = "example_user"
    const val SHARE_LINK = "https://share.example/s/app-share?pwd=0000#"
    const val VIDEO_WALLPAPER_DOWNLOAD_LINK = "https://share.example/s/video-wallpaper?pwd=0000#"
    
    // 广告拦截按钮列表配置
    object AdBlocking {
        /**
         * Data class, so equality and hashing use all five fields; in every entry below the
         * description is an empty string and the guidance lives in instructions.
         */
        data class AdButton(
            val name: String,
            val description: String,
            val packageName: String,
            val className: String,
            val instructions: String
        )
        
        /**
         * Fourteen entries, each with a distinct packageName. List order is the only ordering
         * available, so reordering entries reorders anything that iterates the list. Inside
         * instructions, "＞" separates menu levels and "\n\n" separates independent steps. The
         * class name need not start with the package name, as in the weather, theme store and
         * wallet entries, because a component is addressed by both parts together.
         */
        val AD_BUTTONS_LIST = listOf(
            AdButton(
                "设置",
                "",
                "com.android.settings",
                "com.android.settings.Settings",
                "设置＞密码与安全＞系统安全＞安全应用推荐＞关闭\n\n设置＞隐私＞设备标识与广告＞广告跟踪＞关闭（右上角可以全部关闭）\n\n设置＞隐私＞权限管理＞权限＞设备动作方向＞右上角全部仅开屏时候不允许\n\n设置＞系统与更新＞增强服务＞商业服务、乐滑锁屏、开机精选应用\n\n设置＞关于手机＞体验改进计划＞关闭加入用户体验改进计划"
            ),
            AdButton(
                "速览（负一屏）",
                "",
                "com.android.launcher",
                "com.android.launcher.Launcher",
                "往左滑动到负一屏，左上角头像＞设置＞自定义布局＞关闭推荐服务、热点资讯"
            ),
            AdButton(
                "全局搜索",
                "",
                "com.heytap.quicksearchbox",
                "com.heytap.quicksearchbox.ui.activity.SearchHomeActivity",
                "滑到最底下＞设置＞首页卡片管理＞全部关闭\n\n返回＞功能管理＞关闭搜索框提示词"
            ),
            AdButton(
                "浏览器",
                "",
                "com.heytap.browser",
                "com.heytap.browser.settings.component.BrowserPreferencesPage",
                "主页设置＞页面布局＞简洁"
            ),
            AdButton(
                "信息",
                "",
                "com.android.mms",
                "com.android.mms.ui.ConversationList",
                "信息＞右上角菜单＞设置智能信息服务＞关闭服务信息\n\n返回＞高级设置＞关闭WAP PUSH"
            ),
            AdButton(
                "天气",
                "",
                "com.coloros.weather2",
                "com.oplus.weather.main.view.WeatherMainActivity",
                "右上角菜单＞设置＞隐私＞热门推荐、个性化推荐"
            ),
            AdButton(
                "日历",
                "",
                "com.coloros.calendar",
                "com.coloros.calendar.LaunchActivity",
                "右上角菜单＞设置＞日历显示项目＞关闭内容推广、个性化服务\n\n返回＞隐私＞个性化资讯推荐"
            ),
            AdButton(
                "手机管家",
                "",
                "com.coloros.phonemanager",
                "com.oplus.phonemanager.FakeActivity",
                "右上角菜单＞设置＞个性化内容推荐"
            ),
            AdButton(
                "软件商店",
                "",
                "com.heytap.market",
                "com.heytap.market.mine.ui.SettingActivity",
                "服务管理＞全部关闭"
            ),
            AdButton(
                "营业厅",
                "",
                "com.android.contacts",
                "com.android.contacts.DialtactsActivityAlias",
                "右上角菜单＞营业厅管理＞关闭营业厅服务"
            ),
            AdButton(
                "主题商店",
                "",
                "com.heytap.themestore",
                "com.nearme.themespace.activities.SettingActivity",
                "隐私＞关闭个性化推荐设置"
            ),
            AdButton(
                "帮助和反馈",
                "",
                "com.coloros.operationManual",
                "com.coloros.operationManual.feedbackandtips.view.activity.MainActivity",
                "右上角设置＞打开限制服务推荐跟踪"
            ),
            AdButton(
                "钱包",
                "",
                "com.finshell.wallet",
                "com.finshell.setting.activity.WalletSettingActivity",
                "隐私与服务管理＞关闭功能项、个性化推荐设置"
            ),
            AdButton(
                "小布助手",
                "",
                "com.heytap.speechassist",
                "com.heytap.speechassist.home.settings.ui.SettingsActivity",
                "隐私＞关闭个性化推荐、屏幕内容推荐、用户体验计划"
            )
        )
    }

    // 网络配置
    const val NETWORK_TIMEOUT_MS = 10_000L // 网络请求超时时间(毫秒)

    // 悬浮窗自动消失延迟
    const val FLOATING_WINDOW_AUTO_DISMISS_DELAY = 10000L // 悬浮窗自动消失延迟10秒

    // 首页入口验证配置
    object EntryVerificationConfig {
        /**
         * Const Boolean, so any branch testing it is decided at compile time; flipping it requires
         * a rebuild.
         */
        const val IS_ENABLED = true // 是否启用入口验证（可通过修改此值开启/关闭功能）
    }

    // 导航页面标识
    object Pages {
        /**
         * All four page identifiers are distinct strings; any comparison against them is exact and
         * case-sensitive.
         */
        const val MAIN = "main"
        const val AD_GUIDE = "ad_guide"
        const val VIDEO_WALLPAPER = "video_wallpaper"
        const val NOTIFICATION_MANAGER = "notification_manager"
    }

    // 悬浮窗配置
    const val FLOATING_WINDOW_LONG_PRESS_THRESHOLD = 1000L // 悬浮窗长按阈值

    // 通知管理配置
    object NotificationConfig {
        /**
         * 94,608,000,000 ms equals 1,095 days, three 365-day years. It fits easily in a Long but
         * would overflow an Int.
         */
        const val HIDE_DURATION_MS = 94608000000L // 通知隐藏持续时间(毫秒)
        /**
         * Count of retries, kept separate from the 200 ms spacing below.
         */
        const val RETRY_COUNT = 2   // 重试次数
        const val RETRY_DELAY_MS = 200L // 重试延迟(毫秒)
        /**
         * 100 ms, in contrast to the multi-year hide duration above.
         */
        const val SHOW_DURATION_MS = 100L // 通知显示持续时间(毫秒)
        /**
         * Half a second, in milliseconds like the other values in this group.
         */
        const val UI_OPERATION_DELAY_MS = 500L // UI操作延时(毫秒)
    }

    // 日志标签
    object LogTags {
        /**
         * Each tag is the text written with log entries, so searching the log by the string value
         * finds them. For most tags the string equals the class-like name in the constant.
         */
        const val SHIZUKU_UTILS = "ShizukuUtils"
        /**
         * The tag text is "SystemAppUtils", not the constant's name, so log filters must use this
         * string.
         */
        const val NOTIFICATION_SYSTEM_UTILS = "SystemAppUtils"
        const val NOTIFICATION_USE_CASE = "NotificationUseCase"
        const val NOTIFICATION_MANAGER_UTILS = "NotificationManagerUtils"
        const val NOTIFICATION_PERMISSION_MANAGER = "NotificationPermissionManager"
        const val NOTIFICATION_VIEW_MODEL = "NotificationViewModel"
        const val NOTIFICATION_REPOSITORY = "NotificationRepository"
        const val UPDATE_REPOSITORY = "UpdateRepository"
        const val UPDATE_VALIDATOR = "UpdateValidator"
        const val UPDATE_SOURCE_MANAGER = "UpdateSourceManager"
        const val UPDATE_REMOTE_DATA_SOURCE = "UpdateRemoteDataSource"
        const val UPDATE_LOCAL_DATA_SOURCE = "UpdateLocalDataSource"
        const val IGNORE_VERSION_USE_CASE = "IgnoreVersionUseCase"
        const val CHECK_UPDATE_USE_CASE = "CheckUpdateUseCase"
        const val GET_UPDATE_LOG_USE_CASE = "GetUpdateLogUseCase"
        const val AUTO_CHECK_UPDATE_USE_CASE = "AutoCheckUpdateUseCase"
        const val WALLPAPER_PICKER_ACTIVITY = "WallpaperPickerActivity"
        const val WALLPAPER_PICKER_COMPOSE = "WallpaperPickerCompose"
        const val WALLPAPER_SELECTOR_ACTIVITY = "WallpaperSelectorActivity"
        const val WALLPAPER_SERVICE_MANAGER = "WallpaperServiceManager"
        const val VIDEO_WALLPAPER_ACTIVITY = "VideoWallpaperActivity"
        const val VIDEO_SHARE_RECEIVER_ACTIVITY = "VideoShareReceiverActivity"
        const val VIDEO_WALLPAPER_SERVICE = "VideoWallpaperService"
        /**
         * The numbered service tags and the base tag are separate strings, so each variant logs
         * under its own tag.
         */
        const val VIDEO_WALLPAPER_SERVICE_2 = "VideoWallpaperService2"
        const val VIDEO_WALLPAPER_SERVICE_3 = "VideoWallpaperService3"
        const val BASE_VIDEO_WALLPAPER_SERVICE = "BaseVideoWallpaperService"
        const val DOCUMENT_UTILS = "DocumentUtils"
        const val COMMAND_SERVICE = "CommandService"
        const val NOTIFICATION_HIDER_SERVICE = "NotificationHiderService"
    }

    // 消息文本常量
    object Messages {
        /**
         * The toast and non-toast variants are separate constants with overlapping text, so
         * editing one leaves the other unchanged.
         */
        const val TOAST_HIDDEN = "已隐藏"
        const val TOAST_RESTORED = "已恢复"
        const val TOAST_HIDE_FAILED = "隐藏失败"
        const val TOAST_RESTORE_FAILED = "恢复失败"
        const val NOTIFICATION_HIDDEN = "通知已隐藏"
        const val NOTIFICATION_RESTORED = "通知已恢复"
        /**
         * Same text as TOAST_HIDE_FAILED, held as an independent constant.
         */
        const val HIDE_FAILED = "隐藏失败"
        const val RESTORE_FAILED = "恢复失败"
        const val SERVICE_INSTANCE_NULL = "服务实例为null，服务可能未连接" 
        const val SERVICE_DISCONNECTED = "服务未连接"
        const val OPERATION_FAILED = "操作失败"
        /**
         * Same text as OPERATION_FAILED; the two can diverge if either is edited.
         */
        const val OPERATION_FAILED_DEFAULT = "操作失败"
        const val OPERATION_SUCCESS = "操作成功"
        const val SERVICE_CONNECTED = "服务连接正常"
        const val NO_NOTIFICATIONS_TITLE = "暂无通知"
        /**
         * The text tells the user to tap to reload, so the screen that shows it needs a matching
         * tap action.
         */
        const val NO_SYSTEM_NOTIFICATIONS = "当前没有可管理的通知，点击重新加载"
    }

    // 包名定义
    object PackageNames {
        // 系统更新相关包名
        val SYSTEM_UPDATE_PACKAGES = listOf(
            "com.oplus.ota", "com.oppo.ota", "com.oneplus.oppoota", "com.android.updater",
            "com.xiaomi.updater", "com.huawei.android.hwouc", "com.huawei.systemmanager",
            "com.sec.android.soagent", "com.samsung.android.softwareupdate",
            "com.google.android.gms", "com.vivo.ota", "com.iqoo.ota", "com.realme.ota"
        )

        // 壁纸相关关键词
        val WALLPAPER_KEYWORDS = listOf(
            "wallpaper", "theme", "background", "live wallpaper",
            "壁纸", "墙纸", "主题", "背景", "动态壁纸"
        )

        // 常见系统应用包名
        val COMMON_SYSTEM_PACKAGES = setOf(
            "com.android.systemui", "com.android.settings", "com.android.phone",
            "com.android.dialer", "com.android.contacts", "com.android.mms",
            "com.android.calendar", "com.android.camera", "com.android.gallery3d",
            "com.android.music", "com.android.calculator2", "com.android.clock",
            "com.android.deskclock", "com.android.email", "com.android.browser",
            "com.android.launcher", "com.android.launcher3", "com.google.android.gms",
            "com.google.android.gsf", "com.google.android.apps.maps",
            "com.google.android.youtube", "com.google.android.gmail",
            "com.google.android.googlequicksearchbox", "com.android.vending",
            "com.android.chrome", "com.android.webview", "com.android.inputmethod.latin"
        )

        // 知名壁纸应用的设置页面配置（包含Intent参数和DeepLink）
        data class WallpaperAppEntry(
            val name: String,
            val activityName: String,

            val intentExtras: Map<String, Any> = emptyMap(),
            val deepLinks: List<String> = emptyList()
        )

        /**
         * Maps a package name to one or more entries for that app; only the theme manager key has
         * two. mapOf keeps insertion order, and a repeated key would silently keep only its last
         * value. Only the two social apps carry deep links, and no entry sets intentExtras, so
         * each of those falls back to the empty defaults.
         */
        val KNOWN_WALLPAPER_APPS = mapOf(
            // 社交应用
            "com.tencent.mm" to listOf(
                WallpaperAppEntry("微信壁纸", "com.tencent.mm.plugin.setting.ui.setting.SettingsAboutMMUI", deepLinks = listOf("weixin://dl/setting"))
            ),
            "com.tencent.mobileqq" to listOf(
                WallpaperAppEntry("QQ壁纸", "com.tencent.mobileqq.activity.QQSettingSettingActivity", deepLinks = listOf("mqqapi://setting/theme"))
            ),

            // 视频和娱乐
            "tv.danmaku.bili" to listOf(
                WallpaperAppEntry("哔哩哔哩壁纸", "com.bilibili.app.preferences.SettingActivity")
            ),

            // 搜索和工具
            "com.baidu.searchbox" to listOf(
                WallpaperAppEntry("百度壁纸", "com.baidu.searchbox.setting.SettingMainActivity")
            ),
            "com.taobao.taobao" to listOf(
                WallpaperAppEntry("淘宝壁纸", "com.taobao.android.wallpaper.WallpaperSettingActivity")
            ),

            // 手机厂商应用
            "com.android.thememanager" to listOf(
                WallpaperAppEntry("MIUI壁纸", "com.android.thememanager.activity.WallpaperCategoryActivity"),
                WallpaperAppEntry("MIUI主题", "com.android.thememanager.activity.ThemeMainActivity")
            ),
            "com.huawei.android.thememanager" to listOf(
                WallpaperAppEntry("华为壁纸", "com.huawei.android.thememanager.HwThemeManagerActivity")
            ),
            "com.nearme.themestore" to listOf(
                WallpaperAppEntry("OPPO壁纸", "com.nearme.themestore.activities.WallpaperPreviewActivity")
            ),
            "com.vivo.wallpaper" to listOf(
                WallpaperAppEntry("vivo壁纸", "com.vivo.wallpaper.setting.WallpaperCategoryActivity")
            )
        )
    }

    // 系统工具配置
    object SystemTools {
        /**
         * Defaults to useIntentAction false with a null intentAction; in the list below,
         * intentAction is non-null only on the one entry that also sets useIntentAction to true.
         */
        data class Tool(
            val name: String,
            val packageName: String,
            val className: String,
            val description: String,
            val useIntentAction: Boolean = false,
            val intentAction: String? = null
        )

        /**
         * Seven tools, five of which target the settings package. Inner activity classes are
         * written with "\$" because a bare "$" in a Kotlin string starts a template. The developer
         * options entry carries both an explicit class name and a settings action string, so
         * either form of addressing is available for that tool.
         */
        val TOOLS_LIST = listOf(
            Tool(
                "系统界面调节工具",
                "com.android.systemui",
                "com.android.systemui.DemoMode",
                "隐藏状态栏图标、显示秒钟等"
            ),
            Tool(
                "闪烁通知",
                "com.android.settings",
                "com.android.settings.Settings\$FlashNotificationsActivity",
                "需要ColorOS16,收到通知或闹钟响铃时，闪烁相机闪光灯或者屏幕"
            ),
            Tool(
                "开启极暗",
                "com.android.settings",
                "com.android.settings.Settings\$ReduceBrightColorsSettingsActivity",
                "降低屏幕亮度，保护眼睛"
            ),
            Tool(
                "运营商视频通话",
                "com.android.settings",
                "com.android.settings.Settings\$MobileNetworkActivity",
                "关闭运营商视频通话可以关闭视频彩铃"
            ),
            Tool(
                "电池优化",
                "com.android.settings",
                "com.android.settings.Settings\$AppBatteryUsageActivity",
                "管理应用的电池使用情况"
            ),
            Tool(
                "内存用量",
                "com.android.settings",
                "com.android.settings.Settings\$AppMemoryUsageActivity",
                "安卓原生内存管理"
            ),
            Tool(
                "开发者选项",
                "com.android.settings",
                "com.android.settings.Settings\$DevelopmentSettingsDashboardActivity",
                "快速跳转开发者选项",
                useIntentAction = true,
                intentAction = "android.settings.APPLICATION_DEVELOPMENT_SETTINGS"
            )
        )
    }
    
    // 更新配置
    object UpdateConfig {
        // 主要更新检查API地址
        const val PRIMARY_UPDATE_URL = "https://git.example/example_user/app/raw/master/version.json"

        // 手动更新地址 - 备用默认地址
        const val MANUAL_UPDATE_URL = "https://share.example/s/manual-update?pwd=0000#"

        // 更新检查间隔(毫秒) - 24小时
        const val DEFAULT_CHECK_INTERVAL = 24 * 60 * 60 * 1000L

        // 更新检查重试次数
        const val MAX_RETRY_COUNT = 3
        
        // 配置同步
        const val CONFIG_VERSION_KEY = "config_version"
        /**
         * Key string for the cached config; changing it means values saved under the old string
         * are no longer found by this key.
         */
        const val CONFIG_CACHE_KEY = "update_config_cache"
        /**
         * 10,000 ms, the same value as NETWORK_TIMEOUT_MS but a separate constant, so the two can
         * be tuned independently.
         */
        const val CONFIG_SYNC_TIMEOUT = 10000L // 10秒超时
    }
}
