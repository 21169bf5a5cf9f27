package com.alberia.app.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.alberia.app.data.repository.UpdateRepositoryImpl
import com.alberia.app.data.source.local.UpdateLocalDataSourceImpl
import com.alberia.app.data.source.local.UpdatePreferences
import com.alberia.app.data.source.remote.UpdateRemoteDataSourceImpl
import com.alberia.app.di.NetworkModule
import com.alberia.app.domain.usecase.AutoCheckUpdateUseCase
import com.alberia.app.domain.usecase.CheckUpdateUseCase
import com.alberia.app.domain.usecase.IgnoreVersionUseCase
import com.alberia.app.domain.util.UpdateSourceManager
import com.alberia.app.domain.util.VersionComparator
import com.alberia.app.domain.validator.UpdateValidator
import com.alberia.app.ui.update.UpdateViewModel
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Tools tab as the app's shell hosts it: its home page, its routes and its link actions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolsTabTest {

    private fun start(): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val app = activity.application
        val prefs = UpdatePreferences(app, NetworkModule.provideGson())
        val api = NetworkModule.provideUpdateApiService(
            NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideGson())
        )
        val remote = UpdateRemoteDataSourceImpl(api, prefs)
        val repository = UpdateRepositoryImpl(remote, UpdateLocalDataSourceImpl(prefs), UpdateSourceManager(remote), UpdateValidator())
        val check = CheckUpdateUseCase(app, repository, VersionComparator())
        val viewModel = UpdateViewModel(app, check, AutoCheckUpdateUseCase(repository, check), IgnoreVersionUseCase(repository), repository)
        activity.setContent { ToolsTab(viewModel) }
        settle()
        return activity
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

    private fun roots(): List<RootForTest> {
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.mapNotNull { findRoot(global.getRootView(it)) }
    }

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun click(text: String) {
        val node = nodes().first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun homeShowsEntriesAndAnEntryOpensItsRouteThenBackReturns() {
        val activity = start()
        val home = texts()
        for (entry in listOf("欢太工具箱", "加入欢太交流群", "隐藏系统通知", "设置视频壁纸", "系统广告关闭引导",
                "流体云常驻", "提取软件安装包", "壁纸提取", "拨号代码", "开发者选项", "请作者喝杯咖啡")) {
            assertTrue("$entry missing from $home", entry in home)
        }

        click("系统广告关闭引导")
        val route = texts()
        assertFalse("home still shown: $route", "欢太工具箱" in route)
        assertTrue(route.toString(), "系统广告关闭引导" in route)

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue("欢太工具箱" in texts())
    }

    @Test
    fun easterEggConfirmOpensTheDouyinLink() {
        val activity = start()
        click("关注开发者抖音")
        assertTrue(texts().toString(), "恭喜你发现一个彩蛋" in texts())

        click("去催更")
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://v.douyin.com/EXAMPLE/"), intent.data)
        assertFalse("dialog still shown", "恭喜你发现一个彩蛋" in texts())
    }
}
