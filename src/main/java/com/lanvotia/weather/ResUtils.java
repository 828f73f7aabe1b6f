/*
 * Static shortcuts that read strings, string arrays, drawables, dimensions and colors from the
 * application's Resources, reached through App.getApplication().
 */
package com.lanvotia.weather;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public final class ResUtils {

    /**
     * Throws even when reached by reflection, so the class is used only through its static
     * methods.
     */
    private ResUtils() {
        throw new Error("Do not need instantiate!");
    }


    public static String string(int resId){
        return  App.getApplication().getResources().getString(resId);
    }

    public static  String[] strings(int arrayResId){

        TypedArray typedArray = App.getApplication().getResources().obtainTypedArray(arrayResId);
        String[] strings = new String[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            strings[i] = typedArray.getString(i);
        }
        // The strings are copied out before recycling, because the TypedArray must not be read
        // afterwards.
        typedArray.recycle();

        return strings;
    }

    public static Drawable drawable(int resId){
        return App.getApplication().getResources().getDrawable(resId);
    }

    public static float dimen(int resId){
        // getDimension converts the value to pixels for the current display and keeps the fraction
        // as a float.
        return App.getApplication().getResources().getDimension(resId);
    }
    public static int color(int resId){
        return App.getApplication().getResources().getColor(resId);
    }

}
