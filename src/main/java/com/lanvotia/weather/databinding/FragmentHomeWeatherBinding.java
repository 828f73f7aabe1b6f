/*
 * Declares the data-binding class for the fragment_home_weather layout: typed final fields for
 * each child view plus a bindable view-model field. The static inflate and bind methods pass this
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. They use DataBindingUtil's
 * default component unless a component is passed in. The object they return is always a concrete
 * subclass, because this class is abstract and leaves setVm for that subclass to implement.
 */
package com.lanvotia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lanvotia.weather.NoPaddingTextView;
import com.lanvotia.weather.R;
import com.lanvotia.weather.mvvm.ui.WeatherHomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeWeatherBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final NoPaddingTextView lifeDate;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final StateLayout state24;

  @NonNull
  public final TextView sunRiase;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView w24Title;

  @NonNull
  public final ImageView wImg01;

  @NonNull
  public final ImageView wImg02;

  @NonNull
  public final ImageView wImg03;

  @NonNull
  public final ImageView wImg04;

  @NonNull
  public final ImageView wImg05;

  @NonNull
  public final ImageView wJi;

  @NonNull
  public final RecyclerView wLifeRv;

  @NonNull
  public final TextView wLifeTitle;

  @NonNull
  public final RecyclerView wRv;

  @NonNull
  public final TextView wSunset;

  @NonNull
  public final NoPaddingTextView wTp;

  @NonNull
  public final TextView wTv01;

  @NonNull
  public final ImageView wYi;

  @Bindable
  protected WeatherHomeViewModel mVm;

  /**
   * Passes the component, the root and _localFieldCount to ViewDataBinding, then stores each view
   * reference exactly as given, in the same order as the field declarations.
   */
  protected FragmentHomeWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout dateLayout, NoPaddingTextView lifeDate,
      LinearLayout llLayout, LottieAnimationView lottieView, SmartRefreshLayout refresh,
      StateLayout state24, TextView sunRiase, Toolbar toolbar, TextView w24Title, ImageView wImg01,
      ImageView wImg02, ImageView wImg03, ImageView wImg04, ImageView wImg05, ImageView wJi,
      RecyclerView wLifeRv, TextView wLifeTitle, RecyclerView wRv, TextView wSunset,
      NoPaddingTextView wTp, TextView wTv01, ImageView wYi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.dateLayout = dateLayout;
    this.lifeDate = lifeDate;
    this.llLayout = llLayout;
    this.lottieView = lottieView;
    this.refresh = refresh;
    this.state24 = state24;
    this.sunRiase = sunRiase;
    this.toolbar = toolbar;
    this.w24Title = w24Title;
    this.wImg01 = wImg01;
    this.wImg02 = wImg02;
    this.wImg03 = wImg03;
    this.wImg04 = wImg04;
    this.wImg05 = wImg05;
    this.wJi = wJi;
    this.wLifeRv = wLifeRv;
    this.wLifeTitle = wLifeTitle;
    this.wRv = wRv;
    this.wSunset = wSunset;
    this.wTp = wTp;
    this.wTv01 = wTv01;
    this.wYi = wYi;
  }

  /**
   * This method is abstract and is implemented by the concrete binding. getVm reads mVm directly,
   * so it reflects a call to setVm only if that implementation assigns the field.
   */
  public abstract void setVm(@Nullable WeatherHomeViewModel vm);

  @Nullable
  public WeatherHomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which stays null unless one has been
    // registered with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout's id. root and attachToRoot
    // are passed through unchanged, and so is the component, even when it is null.
    return ViewDataBinding.<FragmentHomeWeatherBinding>inflateInternal(inflater, R.layout.fragment_home_weather, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the inflated view is returned unparented inside the
    // binding.
    return ViewDataBinding.<FragmentHomeWeatherBinding>inflateInternal(inflater, R.layout.fragment_home_weather, null, false, component);
  }

  @NonNull
  public static FragmentHomeWeatherBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id. The cast throws ClassCastException
    // if the binding produced for the view is not of this type.
    return (FragmentHomeWeatherBinding)bind(component, view, R.layout.fragment_home_weather);
  }
}
