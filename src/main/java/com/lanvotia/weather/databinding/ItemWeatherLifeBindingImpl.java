/*
 * Binds one life-index entry to its row. setVm stores the entry, marks it dirty and schedules a
 * rebind. executeBindings then reads the image resource and two titles and pushes them to the icon
 * loader and the two text views. All four views are private here because the base class declares
 * none.
 */
package com.lanvotia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for item_weather_life, written by hand in the generated form: the root is slot 0,
 * the icon and the two texts are slots 1 to 3.
 */
public class ItemWeatherLifeBindingImpl extends ItemWeatherLifeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemWeatherLifeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 4 views by slot: the root layout, the icon and the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWeatherLifeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange never causes a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding, so a later lookup of the same view finds it.
        setRootTag(root);
        // Schedules the first bind before any vm arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 0x2, which drops any vm bit; 0x2 alone still passes the 0x3 mask.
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
            setVm((com.lanvotia.weather.mvvm.data.pojo.WeatherLife) variable);
        }
        else {
            // Other ids report false without changing anything.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lanvotia.weather.mvvm.data.pojo.WeatherLife Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 1 changed, then schedules the binding pass.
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
        // The flags are snapshotted and reset under the lock; a setVm during binding sets its bit
        // again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmImgRes = 0;
        java.lang.String vmTitle = null;
        java.lang.String vmTitle2 = null;
        com.lanvotia.weather.mvvm.data.pojo.WeatherLife vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null vm leaves the resource at 0 and both titles null, so the loader receives
                // 0 and both texts are set to null.
                if (vm != null) {
                    // read vm.imgRes
                    vmImgRes = vm.getImgRes();
                    // read vm.title
                    vmTitle = vm.getTitle();
                    // read vm.title2
                    vmTitle2 = vm.getTitle2();
                }
        }
        // The icon loader and both texts are updated together; each change to vm rewrites all
        // three views.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lanvotia.weather.mvvm.dsl.GildeDataBindingCompent.loadImageRes(this.mboundView1, vmImgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTitle2);
        }
    }
    /**
     * Bit 0 is vm, bit 1 a full invalidate.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
