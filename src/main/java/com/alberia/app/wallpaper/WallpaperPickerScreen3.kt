/*
 * Shows the body of the wallpaper picker as one of four views, chosen from state objects that the
 * caller owns and passes in. Those are a loading indicator, an error message with a retry button,
 * an empty-result prompt to pick a video, and the wallpaper list. Reading the states during
 * composition makes the screen redraw when they change. The retry handler writes those same states
 * from a coroutine and drives the loading, then error or list, sequence.
 */
package com.alberia.app.wallpaper

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Compose 壁纸选择器实现
internal class WallpaperPickerScreen3(
    private val isLoadingDelegate: MutableState<Boolean>,
    private val showErrorDelegate: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val errorMessageDelegate: MutableState<String>,
    private val wallpapersDelegate: MutableState<List<WallpaperItem>>,
) {

    @Composable
    fun invoke(paddingValues: PaddingValues) {
        Box(
            Modifier.fillMaxSize().padding(paddingValues),
            Alignment.Center
        ) {

            val isLoading = isLoadingDelegate.value

            // The branch order sets priority: loading beats error, error beats empty, empty beats
            // list. For example, if loading and error are both true, only the loading indicator
            // appears.
            when {
                isLoading -> {
                    LoadingIndicator("正在加载壁纸...", null)
                }

                showErrorDelegate.value -> {
                    val error = errorMessageDelegate.value
                    val cModifier = Modifier.fillMaxWidth().padding(16.dp)
                    Column(cModifier, horizontalAlignment = Alignment.CenterHorizontally) {

                        Text(
                            text = error,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        Spacer(Modifier.height(16.dp))
                        // Both flags flip before the launch, so the next composition shows the
                        // indicator at once. This button leaves composition, which keeps a second
                        // tap from starting a parallel reload.
                        Button(onClick = {
                            isLoadingDelegate.value = true
                            showErrorDelegate.value = false

                            coroutineScope.launch {
                                try {
                                    // Both scans run on the IO dispatcher. Live wallpapers come
                                    // first, then hidden ones, so 3 live plus 2 hidden gives a
                                    // five-item list in that order.
                                    withContext(Dispatchers.IO) {
                                        // 重新扫描实况壁纸和隐藏壁纸
                                        val wallpapers =
                                            loadLiveWallpapers(context) + loadHiddenWallpapers(
                                                context
                                            )

                                        wallpapersDelegate.value = wallpapers
                                    }

                                } catch (e: Exception) {
                                    // If the exception has no message, the Kotlin string template
                                    // inserts the text null after the prefix.
                                    errorMessageDelegate.value = "重新加载失败: ${e.message}"
                                    showErrorDelegate.value = true
                                } finally {
                                    // This runs on both success and failure, so loading always
                                    // ends. After a successful scan that finds nothing, the
                                    // empty-state branch below is shown.
                                    isLoadingDelegate.value = false
                                }

                            }
                        }) {
                            Text(text = "重试")
                        }
                    }
                }

                // This is reached only when nothing is loading and no error is shown.
                wallpapersDelegate.value.isEmpty() -> {

                    val cModifier = Modifier.fillMaxWidth().padding(16.dp)
                    Column(cModifier, horizontalAlignment = Alignment.CenterHorizontally) {

                        Text(
                            text = "未找到视频壁纸",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        Spacer(Modifier.height(16.dp))
                        Button(onClick = {
                            VideoWallpaperActivity.directPickVideo(context)
                        }) {
                            Text(text = "选择视频")
                        }

                    }
                }

                else -> {
                    // The list here is never empty, because the branch above catches that case.
                    WallpaperList(wallpapers = wallpapersDelegate.value)
                }
            }
        }
    }
}
