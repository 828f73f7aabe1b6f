/*
 * Abstract binding for a life-index row. It holds the bindable WeatherLife variable and offers the
 * inflate and bind entry points. All of them resolve to the item_weather_life layout, through the
 * default component unless a component is passed in.
 */
package com.lanvotia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanvotia.weather.R;

/**
 * Data binding base for one life-index entry of item_weather_life; the layout has no id'd views.
 */
public abstract class ItemWeatherLifeBinding extends ViewDataBinding {
    @Bindable
    protected com.lanvotia.weather.mvvm.data.pojo.WeatherLife mVm;
    protected ItemWeatherLifeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVm(@Nullable com.lanvotia.weather.mvvm.data.pojo.WeatherLife vm);
    @Nullable
    public com.lanvotia.weather.mvvm.data.pojo.WeatherLife getVm() {
        return mVm;
    }

    @NonNull
    public static ItemWeatherLifeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component set on DataBindingUtil, which is null if none was
        // set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWeatherLifeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding class registered for that
        // layout id.
        return androidx.databinding.ViewDataBinding.<ItemWeatherLifeBinding>inflateInternal(inflater, R.layout.item_weather_life, root, attachToRoot, component);
    }
    @NonNull
    public static ItemWeatherLifeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWeatherLifeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root is not attached, and its layout attributes are not turned into
        // layout params.
        return androidx.databinding.ViewDataBinding.<ItemWeatherLifeBinding>inflateInternal(inflater, R.layout.item_weather_life, null, false, component);
    }
    public static ItemWeatherLifeBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWeatherLifeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemWeatherLifeBinding)bind(component, view, R.layout.item_weather_life);
    }
}
