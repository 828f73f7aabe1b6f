/*
 * Binds the home weather screen's views to a WeatherHomeViewModel held in mVm. mapBindings fills a
 * 40-slot array of views from binding tags and from a fixed id-to-index table. The constructor
 * passes some of those views to the superclass and keeps the rest in mboundView fields. Changes
 * are recorded as bits in mDirtyFlags: setVm, invalidateAll and the three LiveData observers set
 * bits, and requestRebind queues a pass. executeBindings then reads the ViewModel's LiveData
 * values and writes only the view groups whose bits are set. Every change to mDirtyFlags after
 * construction is made under the instance lock.
 */
package com.lanvotia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvotia.weather.R;

public class FragmentHomeWeatherBindingImpl extends FragmentHomeWeatherBinding {

    /**
     * No layouts are included in this screen, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 24 to 39, after the 24
        // tagged views in slots 0 to 23; for example R.id.app_bar lands in bindings[24], which the
        // constructor casts to AppBarLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 24);
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.w_img_01, 26);
        sViewsWithIds.put(R.id.w_img_02, 27);
        sViewsWithIds.put(R.id.w_img_03, 28);
        sViewsWithIds.put(R.id.w_img_04, 29);
        sViewsWithIds.put(R.id.ll_layout, 30);
        sViewsWithIds.put(R.id.w_img_05, 31);
        sViewsWithIds.put(R.id.w_24_title, 32);
        sViewsWithIds.put(R.id.state_24, 33);
        sViewsWithIds.put(R.id.w_rv, 34);
        sViewsWithIds.put(R.id.w_life_title, 35);
        sViewsWithIds.put(R.id.date_layout, 36);
        sViewsWithIds.put(R.id.w_ji, 37);
        sViewsWithIds.put(R.id.w_yi, 38);
        sViewsWithIds.put(R.id.w_life_rv, 39);
    }
    /**
     * Bound text views with no public field are reachable only through these private fields; each
     * number is the view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root once and returns 40 view references (slots 0 to 39), which the
     * private constructor unpacks by index.
     */
    public FragmentHomeWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentHomeWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, matching the updateLiveDataRegistration
        // calls with slots 0, 1 and 2; each cast must agree with the view type in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.lanvotia.weather.NoPaddingTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[30]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.drake.statelayout.StateLayout) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (com.lanvotia.weather.NoPaddingTextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[38]
            );
        // Clearing each bound view's tag removes the binding marker that mapBindings read to find
        // it.
        this.lifeDate.setTag(null);
        this.lottieView.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.refresh.setTag(null);
        this.sunRiase.setTag(null);
        this.wSunset.setTag(null);
        this.wTp.setTag(null);
        this.wTv01.setTag(null);
        // setRootTag links root to this binding; invalidateAll then sets the full-refresh bit so
        // that the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: bit 0x10 alone is enough, because every section mask in
     * executeBindings (0x19, 0x1a, 0x1c) contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Called outside the lock; it queues a later executeBindings pass rather than running one
        // here.
        requestRebind();
    }

    /**
     * Returns true while any flag bit is still set; the lock keeps this read consistent with
     * executeBindings, which clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is the only variable handled here; any other id returns false so that the caller knows
     * the value was not taken, and a value of the wrong type for id 1 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "vm" variable
        if (1 == variableId) {
            setVm((com.lanvotia.weather.mvvm.ui.WeatherHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lanvotia.weather.mvvm.ui.WeatherHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, so slots 0 and 2 come from
     * vm.getWeatherInfo() and slot 1 from vm.getCalendarBean(). Returning true makes the caller
     * schedule a rebind, while an unknown slot returns false and the event is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmGetWeatherInfo((androidx.lifecycle.LiveData<com.lanvotia.weather.DayDetailWeather>) object, fieldId);
            case 1 :
                return onChangeVmCalendarBean((androidx.lifecycle.LiveData<com.lanvotia.weather.CalendarBean>) object, fieldId);
            case 2 :
                return onChangeVmWeatherInfo((androidx.lifecycle.LiveData<com.lanvotia.weather.DayDetailWeather>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed, which is how a LiveData update arrives; it sets bit
     * 0x1, which re-runs only the lottie, aqi, quality and sunrise/sunset group.
     */
    private boolean onChangeVmGetWeatherInfo(androidx.lifecycle.LiveData<com.lanvotia.weather.DayDetailWeather> VmGetWeatherInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1: bit 0x2 re-runs only the calendar text group under mask 0x1a.
     */
    private boolean onChangeVmCalendarBean(androidx.lifecycle.LiveData<com.lanvotia.weather.CalendarBean> VmCalendarBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2: bit 0x4 re-runs the group of now, f1, f2 and city text under mask
     * 0x1c.
     */
    private boolean onChangeVmWeatherInfo(androidx.lifecycle.LiveData<com.lanvotia.weather.DayDetailWeather> VmWeatherInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a change that arrives during this pass sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvotia.weather.mvvm.ui.WeatherHomeViewModel vm = mVm;
        // Every string starts as null and stays null when any link in its getter chain is null, so
        // a missing vm or an unset LiveData value leaves null in the matching views rather than
        // throwing.
        java.lang.String vmGetWeatherInfoNowAqi = null;
        java.lang.String vmGetWeatherInfoF1BeginTime = null;
        java.lang.String vmGetWeatherInfoNowAqiDetailQuality = null;
        java.lang.String vmCalendarBeanAvoid = null;
        java.lang.String vmWeatherInfoF1MaxMinTemperature = null;
        java.lang.String vmWeatherInfoCityName = null;
        java.lang.String vmWeatherInfoF2DayWeather = null;
        java.lang.String vmWeatherInfoNowSd = null;
        java.lang.String vmCalendarBeanDateInfo = null;
        java.lang.String vmGetWeatherInfoNowWeather = null;
        java.lang.String vmGetWeatherInfoF1EndTime = null;
        java.lang.String vmWeatherInfoNowAqiDetailQuality = null;
        java.lang.String vmCalendarBeanSuit = null;
        java.lang.String vmWeatherInfoF1Ziwaixian = null;
        java.lang.String vmWeatherInfoNowTemperature = null;
        java.lang.String vmWeatherInfoNowWeather = null;
        java.lang.String vmWeatherInfoNowWindDirection = null;
        java.lang.String vmWeatherInfoNowWindPower = null;
        java.lang.String vmWeatherInfoF1DayWeather = null;
        java.lang.String vmCalendarBeanLMonthString = null;
        java.lang.String vmWeatherInfoF2MaxMinTemperature = null;
        java.lang.String vmWeatherInfoNowAqiDescription = null;

        // 0x1f is the union of all five bits, and each inner mask adds 0x8 (vm) and 0x10 (full
        // refresh) to one LiveData bit. Example: if only bit 0x2 is set, only the 0x1a block and
        // its view writes run.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData<com.lanvotia.weather.DayDetailWeather> vmGetWeatherInfo = null;
                com.lanvotia.weather.DayDetailWeather vmGetWeatherInfoValue = null;
                com.lanvotia.weather.DayDetailWeather.ShowapiResBodyDTO vmGetWeatherInfoBody = null;
                com.lanvotia.weather.DayDetailWeather.ShowapiResBodyDTO.NowDTO vmGetWeatherInfoNow = null;
                com.lanvotia.weather.DayDetailWeather.ShowapiResBodyDTO.F1DTO vmGetWeatherInfoF1 = null;
                com.lanvotia.weather.DayDetailWeather.ShowapiResBodyDTO.NowDTO.AqiDetailDTO vmGetWeatherInfoNowAqiDetail = null;

                // With vm null, vmGetWeatherInfo stays null and every later read in this block is
                // skipped.
                if (vm != null) {
                    // read vm.getWeatherInfo()
                    vmGetWeatherInfo = vm.getWeatherInfo();
                }
                // Registration runs on each pass of this block so that a replaced vm or LiveData
                // is observed; with a null argument it drops the earlier observer in slot 0.
                updateLiveDataRegistration(0, vmGetWeatherInfo);


                if (vmGetWeatherInfo != null) {
                    // read vm.getWeatherInfo().value
                    vmGetWeatherInfoValue = vmGetWeatherInfo.getValue();
                }


                if (vmGetWeatherInfoValue != null) {
                    // read vm.getWeatherInfo().value.showapi_res_body
                    vmGetWeatherInfoBody = vmGetWeatherInfoValue.getShowapi_res_body();
                }


                // In this block, f1 is read only for its begin and end times.
                if (vmGetWeatherInfoBody != null) {
                    // read vm.getWeatherInfo().value.showapi_res_body.now
                    vmGetWeatherInfoNow = vmGetWeatherInfoBody.getNow();
                    // read vm.getWeatherInfo().value.showapi_res_body.f1
                    vmGetWeatherInfoF1 = vmGetWeatherInfoBody.getF1();
                }


                // From now, this block keeps only aqi, weather and the aqiDetail used for quality.
                if (vmGetWeatherInfoNow != null) {
                    // read vm.getWeatherInfo().value.showapi_res_body.now.aqi
                    vmGetWeatherInfoNowAqi = vmGetWeatherInfoNow.getAqi();
                    // read vm.getWeatherInfo().value.showapi_res_body.now.weather
                    vmGetWeatherInfoNowWeather = vmGetWeatherInfoNow.getWeather();
                    // read vm.getWeatherInfo().value.showapi_res_body.now.aqiDetail
                    vmGetWeatherInfoNowAqiDetail = vmGetWeatherInfoNow.getAqiDetail();
                }
                if (vmGetWeatherInfoF1 != null) {
                    // read vm.getWeatherInfo().value.showapi_res_body.f1.endTime
                    vmGetWeatherInfoF1EndTime = vmGetWeatherInfoF1.getEndTime();
                    // read vm.getWeatherInfo().value.showapi_res_body.f1.beginTime
                    vmGetWeatherInfoF1BeginTime = vmGetWeatherInfoF1.getBeginTime();
                }


                if (vmGetWeatherInfoNowAqiDetail != null) {
                    // read vm.getWeatherInfo().value.showapi_res_body.now.aqiDetail.quality
                    vmGetWeatherInfoNowAqiDetailQuality = vmGetWeatherInfoNowAqiDetail.getQuality();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<com.lanvotia.weather.CalendarBean> vmCalendarBean = null;
                com.lanvotia.weather.CalendarBean vmCalendarBeanValue = null;

                if (vm != null) {
                    // read vm.getCalendarBean()
                    vmCalendarBean = vm.getCalendarBean();
                }
                // Slot 1 observes the calendar LiveData; its four strings feed lifeDate and
                // mboundView21 to 23.
                updateLiveDataRegistration(1, vmCalendarBean);


                if (vmCalendarBean != null) {
                    // read vm.getCalendarBean().value
                    vmCalendarBeanValue = vmCalendarBean.getValue();
                }


                if (vmCalendarBeanValue != null) {
                    // read vm.getCalendarBean().value.lMonthString
                    vmCalendarBeanLMonthString = vmCalendarBeanValue.getLMonthString();
                    // read vm.getCalendarBean().value.dateInfo
                    vmCalendarBeanDateInfo = vmCalendarBeanValue.getDateInfo();
                    // read vm.getCalendarBean().value.suit
                    vmCalendarBeanSuit = vmCalendarBeanValue.getSuit();
                    // read vm.getCalendarBean().value.avoid
                    vmCalendarBeanAvoid = vmCalendarBeanValue.getAvoid();
                }
            }
            // This block reads vm.getWeatherInfo() again and registers it in slot 2. When the same
            // LiveData comes back on each call, one update reaches both slots and sets bits 0x1
            // and 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.LiveData<com.lanvotia.weather.DayDetailWeather> vmWeatherInfo = null;
                com.lanvotia.weather.DayDetailWeather vmWeatherInfoValue = null;
                com.lanvotia.weather.DayDetailWeather.ShowapiResBodyDTO vmWeatherInfoBody = null;
                com.lanvotia.weather.DayDetailWeather.ShowapiResBodyDTO.F2DTO vmWeatherInfoF2 = null;
                com.lanvotia.weather.DayDetailWeather.ShowapiResBodyDTO.NowDTO vmWeatherInfoNow = null;
                com.lanvotia.weather.DayDetailWeather.ShowapiResBodyDTO.CityInfoDTO vmWeatherInfoCityInfo = null;
                com.lanvotia.weather.DayDetailWeather.ShowapiResBodyDTO.F1DTO vmWeatherInfoF1 = null;
                com.lanvotia.weather.DayDetailWeather.ShowapiResBodyDTO.NowDTO.AqiDetailDTO vmWeatherInfoNowAqiDetail = null;
                java.lang.String vmWeatherInfoCityInfoC3 = null;
                java.lang.String vmWeatherInfoCityInfoC7 = null;

                if (vm != null) {
                    // read vm.getWeatherInfo()
                    vmWeatherInfo = vm.getWeatherInfo();
                }
                updateLiveDataRegistration(2, vmWeatherInfo);


                if (vmWeatherInfo != null) {
                    // read vm.getWeatherInfo().value
                    vmWeatherInfoValue = vmWeatherInfo.getValue();
                }


                if (vmWeatherInfoValue != null) {
                    // read vm.getWeatherInfo().value.showapi_res_body
                    vmWeatherInfoBody = vmWeatherInfoValue.getShowapi_res_body();
                }


                // Four branches of the body are read here; any one of them may be null
                // independently, leaving only its own strings null.
                if (vmWeatherInfoBody != null) {
                    // read vm.getWeatherInfo().value.showapi_res_body.f2
                    vmWeatherInfoF2 = vmWeatherInfoBody.getF2();
                    // read vm.getWeatherInfo().value.showapi_res_body.now
                    vmWeatherInfoNow = vmWeatherInfoBody.getNow();
                    // read vm.getWeatherInfo().value.showapi_res_body.cityInfo
                    vmWeatherInfoCityInfo = vmWeatherInfoBody.getCityInfo();
                    // read vm.getWeatherInfo().value.showapi_res_body.f1
                    vmWeatherInfoF1 = vmWeatherInfoBody.getF1();
                }


                if (vmWeatherInfoF2 != null) {
                    // read vm.getWeatherInfo().value.showapi_res_body.f2.maxMinTemperature
                    vmWeatherInfoF2MaxMinTemperature = vmWeatherInfoF2.getMaxMinTemperature();
                    // read vm.getWeatherInfo().value.showapi_res_body.f2.day_weather
                    vmWeatherInfoF2DayWeather = vmWeatherInfoF2.getDay_weather();
                }
                if (vmWeatherInfoNow != null) {
                    // read vm.getWeatherInfo().value.showapi_res_body.now.temperature
                    vmWeatherInfoNowTemperature = vmWeatherInfoNow.getTemperature();
                    // read vm.getWeatherInfo().value.showapi_res_body.now.aqiDetail
                    vmWeatherInfoNowAqiDetail = vmWeatherInfoNow.getAqiDetail();
                    // read vm.getWeatherInfo().value.showapi_res_body.now.weather
                    vmWeatherInfoNowWeather = vmWeatherInfoNow.getWeather();
                    // read vm.getWeatherInfo().value.showapi_res_body.now.aqiDescription
                    vmWeatherInfoNowAqiDescription = vmWeatherInfoNow.getAqiDescription();
                    // read vm.getWeatherInfo().value.showapi_res_body.now.wind_direction
                    vmWeatherInfoNowWindDirection = vmWeatherInfoNow.getWind_direction();
                    // read vm.getWeatherInfo().value.showapi_res_body.now.wind_power
                    vmWeatherInfoNowWindPower = vmWeatherInfoNow.getWind_power();
                    // read vm.getWeatherInfo().value.showapi_res_body.now.sd
                    vmWeatherInfoNowSd = vmWeatherInfoNow.getSd();
                }
                // c3 and c7 are local to this block because they are used only to build the city
                // name below.
                if (vmWeatherInfoCityInfo != null) {
                    // read vm.getWeatherInfo().value.showapi_res_body.cityInfo.c3
                    vmWeatherInfoCityInfoC3 = vmWeatherInfoCityInfo.getC3();
                    // read vm.getWeatherInfo().value.showapi_res_body.cityInfo.c7
                    vmWeatherInfoCityInfoC7 = vmWeatherInfoCityInfo.getC7();
                }
                if (vmWeatherInfoF1 != null) {
                    // read vm.getWeatherInfo().value.showapi_res_body.f1.ziwaixian
                    vmWeatherInfoF1Ziwaixian = vmWeatherInfoF1.getZiwaixian();
                    // read vm.getWeatherInfo().value.showapi_res_body.f1.day_weather
                    vmWeatherInfoF1DayWeather = vmWeatherInfoF1.getDay_weather();
                    // read vm.getWeatherInfo().value.showapi_res_body.f1.maxMinTemperature
                    vmWeatherInfoF1MaxMinTemperature = vmWeatherInfoF1.getMaxMinTemperature();
                }


                if (vmWeatherInfoNowAqiDetail != null) {
                    // read vm.getWeatherInfo().value.showapi_res_body.now.aqiDetail.quality
                    vmWeatherInfoNowAqiDetailQuality = vmWeatherInfoNowAqiDetail.getQuality();
                }
                // cityInfo.c7 + " " + cityInfo.c3
                vmWeatherInfoCityName = (vmWeatherInfoCityInfoC7 + " ") + vmWeatherInfoCityInfoC3;
            }
        }
        // View writes use the same masks as the reads, so each view is written only when its own
        // LiveData bit, the vm bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lifeDate, vmCalendarBeanLMonthString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, vmCalendarBeanDateInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, vmCalendarBeanSuit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, vmCalendarBeanAvoid);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The current weather string goes to loadLottie for lottieView instead of being shown
            // as text.
            com.lanvotia.weather.mvvm.dsl.WeatherDataBindingCompent.loadLottie(this.lottieView, vmGetWeatherInfoNowWeather);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmGetWeatherInfoNowAqi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmGetWeatherInfoNowAqiDetailQuality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sunRiase, vmGetWeatherInfoF1BeginTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wSunset, vmGetWeatherInfoF1EndTime);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The same quality string is passed to loadBackgroundWithQuality and then set as the
            // text, for both mboundView10 and mboundView13.
            com.lanvotia.weather.mvvm.dsl.WeatherDataBindingCompent.loadBackgroundWithQuality(this.mboundView10, vmWeatherInfoNowAqiDetailQuality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmWeatherInfoNowAqiDetailQuality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmWeatherInfoF2MaxMinTemperature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmWeatherInfoF2DayWeather);
            com.lanvotia.weather.mvvm.dsl.WeatherDataBindingCompent.loadBackgroundWithQuality(this.mboundView13, vmWeatherInfoNowAqiDetailQuality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmWeatherInfoNowAqiDetailQuality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmWeatherInfoNowAqiDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmWeatherInfoNowWeather);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmWeatherInfoNowWindDirection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmWeatherInfoNowWindPower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmWeatherInfoNowSd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmWeatherInfoF1Ziwaixian);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmWeatherInfoF1MaxMinTemperature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmWeatherInfoF1DayWeather);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wTp, vmWeatherInfoNowTemperature);
            // wTv01 receives the combined "c7 c3" city string built above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wTv01, vmWeatherInfoCityName);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10. Bits
     * 0 and 2 both track vm.getWeatherInfo(), one per observer slot.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getWeatherInfo()
        flag 1 (0x2L): vm.getCalendarBean()
        flag 2 (0x4L): vm.getWeatherInfo()
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
