/*
 * Declares the abstract binding for the item_weather_24 layout, keeping the currentTime and
 * wLayout views and a bindable HourListDTO in mVm. A subclass supplies setVm. The static inflate
 * and bind methods use DataBindingUtil's default component when none is given. They then let
 * ViewDataBinding inflate or bind this layout and cast the result to this type.
 */
package com.lanvotia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanvotia.weather.R;

public abstract class ItemWeather24Binding extends ViewDataBinding {
    @NonNull
    public final TextView currentTime;
    @NonNull
    public final LinearLayout wLayout;
    /**
     * getVm returns this field unchanged, so it reads null until a value has been assigned.
     */
    @Bindable
    protected com.lanvotia.weather.Day24DetailWeather.ShowapiResBodyDTO.HourListDTO mVm;
    protected ItemWeather24Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView currentTime
        , android.widget.LinearLayout wLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentTime = currentTime;
        this.wLayout = wLayout;
    }
    public abstract void setVm(@Nullable com.lanvotia.weather.Day24DetailWeather.ShowapiResBodyDTO.HourListDTO vm);
    @Nullable
    public com.lanvotia.weather.Day24DetailWeather.ShowapiResBodyDTO.HourListDTO getVm() {
        return mVm;
    }

    /**
     * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() and
     * delegate to the deprecated overloads that take one.
     */
    @NonNull
    public static ItemWeather24Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWeather24Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemWeather24Binding>inflateInternal(inflater, R.layout.item_weather_24, root, attachToRoot, component);
    }
    @NonNull
    public static ItemWeather24Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWeather24Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The no-parent form inflates with a null root and no attachment, so the caller must add
        // the returned root view itself.
        return androidx.databinding.ViewDataBinding.<ItemWeather24Binding>inflateInternal(inflater, R.layout.item_weather_24, null, false, component);
    }
    public static ItemWeather24Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWeather24Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id and casts the returned binding
        // to this type.
        return (ItemWeather24Binding)bind(component, view, R.layout.item_weather_24);
    }
}
