package com.alberia.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Text

/**
 * The launcher activity and Hilt entry point; it hosts the Compose UI.
 */
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Text(getString(R.string.app_name)) }
    }
}
