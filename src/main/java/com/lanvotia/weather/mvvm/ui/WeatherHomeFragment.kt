/*
 * Builds the weather home screen by binding the view model to the layout, wiring its click and
 * pull-to-refresh handlers, and setting up two lists: a horizontal 24-hour forecast and a
 * four-column life-index grid. Each list takes its models from a view model collection. The list
 * is redrawn through a callback passed to the matching view model loading call. Pull-to-refresh
 * repeats the same three loads as the first display.
 */
package com.lanvotia.weather.mvvm.ui

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lanvotia.weather.R
import com.lanvotia.weather.Day24DetailWeather
import com.lanvotia.weather.databinding.FragmentHomeWeatherBinding
import com.lanvotia.weather.mvvm.data.pojo.WeatherLife
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeatherHomeFragment() : Hilt_WeatherHomeFragment<FragmentHomeWeatherBinding>() {

    private val viewModel: WeatherHomeViewModel by viewModels()

    //点击事件列表放到这个方法里
    override fun initView() {
        // Gives the layout's data-binding expressions access to the view model.
        viewBinding.vm = viewModel
        viewBinding.apply {
            wImg03.setOnClickListener {
            }
            wImg04.setOnClickListener {
                // requireActivity throws if the fragment is detached; a click can only arrive
                // while its view is shown.
                val context: Context = requireActivity()
                context.startActivity(Intent(context, MySettingActivity::class.java))
            }
            dateLayout.setOnClickListener {
            }
            refresh.setOnRefreshListener {
                viewModel.getDayWeather { wRv.bindingAdapter.notifyDataSetChanged() }
                viewModel.getWeatherInfo { wLifeRv.bindingAdapter.notifyDataSetChanged() }
                viewModel.getCalendar()
                it.finishRefresh()
            }
            //24小时预报数据
            wRv.linear(RecyclerView.HORIZONTAL).setup {
                addType<Day24DetailWeather.ShowapiResBodyDTO.HourListDTO>(R.layout.item_weather_24)
                onBind {
                    val layout: LinearLayout = findView(R.id.w_layout)
                    // Only the first hour, where modelPosition is 0, gets the gradient background;
                    // every later hour gets the plain white rounded one.
                    if (modelPosition == 0) {
                        layout.setBackgroundResource(R.drawable.bg_radius_gradient_0dp_f0f7ff_dfeeff_f2f7fd)
                    } else {
                        layout.setBackgroundResource(R.drawable.bg_radius_7dp_ffffff)
                    }
                }
            }.models = viewModel._dayWeather
            //生活指数
            wLifeRv.grid(4).setup {
                addType<WeatherLife>(R.layout.item_weather_life)
            }.models = viewModel.weatherLifeIndex
            // The initial loads run after both setup calls, so their callbacks can reach each
            // list's binding adapter.
            viewModel.getDayWeather { viewBinding.wRv.bindingAdapter.notifyDataSetChanged() }
            viewModel.getWeatherInfo { viewBinding.wLifeRv.bindingAdapter.notifyDataSetChanged() }
            viewModel.getCalendar()
        }
    }

}
