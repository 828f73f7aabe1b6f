/*
 * Binds one hourly forecast entry to its row. Setting vm marks the binding dirty and schedules a
 * rebind. executeBindings then reads the entry's hour, weather code and temperature and pushes
 * them into the text views and the icon loader. mDirtyFlags, guarded by the object's lock, records
 * what changed between a set and the rebind, and hasPendingBindings reports it.
 */
package com.lanvotia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for one hour of item_weather_24, written by hand in the generated form: the root
 * (w_layout) is slot 0, the hour text, weather icon and temperature are slots 1 to 3.
 */
public class ItemWeather24BindingImpl extends ItemWeather24Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemWeather24BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 tagged views into an array indexed by slot; there are no
        // includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWeather24BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the hour text and the root layout as its public fields; the icon
        // and the temperature text stay private here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags used to locate each view are cleared once the view is mapped.
        this.currentTime.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.wLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first frame binds even while vm is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending vm bit is dropped; 0x2 alone still
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "vm" variable
        if (1 == variableId) {
            setVm((com.lanvotia.weather.Day24DetailWeather.ShowapiResBodyDTO.HourListDTO) variable);
        }
        else {
            // Any other id returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lanvotia.weather.Day24DetailWeather.ShowapiResBodyDTO.HourListDTO Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, the vm id, then schedules a rebind instead of binding
        // at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setVm arriving during binding sets its
        // bit again and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCurrentHour = null;
        java.lang.String vmWeatherCode = null;
        java.lang.String vmTemperature = null;
        java.lang.String vmTemperatureJavaLangString = null;
        com.lanvotia.weather.Day24DetailWeather.ShowapiResBodyDTO.HourListDTO vm = mVm;

        // The 0x3 mask covers both bits: either a new vm (0x1) or a full invalidate (0x2)
        // recomputes all three values.
        if ((dirtyFlags & 0x3L) != 0) {
                // When vm is null the hour and the weather code stay null; the degree suffix is
                // still appended to the temperature.
                if (vm != null) {
                    // read vm.currentHour
                    vmCurrentHour = vm.getCurrentHour();
                    // read vm.weather_code
                    vmWeatherCode = vm.getWeather_code();
                    // read vm.temperature
                    vmTemperature = vm.getTemperature();
                }
                // vm.temperature + "°"
                vmTemperatureJavaLangString = (vmTemperature) + ("°");
        }
        // Example: an entry with temperature "23" shows "23°", and its weather code goes to the
        // icon loader.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTime, vmCurrentHour);
            com.lanvotia.weather.mvvm.dsl.WeatherDataBindingCompent.loadImageWeatherCode(this.mboundView2, vmWeatherCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTemperatureJavaLangString);
        }
    }
    /**
     * Bit 0 is vm, bit 1 a full invalidate.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
