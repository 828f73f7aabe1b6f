/*
 * Hilt entry-point activity that only sets the activity_main layout as its content view.
 */
package com.lanvotia.weather.mvvm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanvotia.weather.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

}
