/*
 * Looks up resources of the running app through App.getApplication(): resource ids by name and
 * type, drawables, color state lists, and string and id arrays. It also copies assets to the file
 * system. The by-name methods each call Resources.getIdentifier with the app's own package and one
 * fixed type string, so they differ only in that string. copyFileFromAssets walks an asset folder
 * recursively and hands each file's stream to FileIOUtils.writeFileFromIS.
 */
package com.lanvotia.weather;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.hz.sdk.core.utils.FileIOUtils;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceUtils {

    /**
     * Throws so the class can't be instantiated, even by reflection.
     */
    private ResourceUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    public static Drawable getDrawable(@DrawableRes int drawableId){ // 根据资源id获取图片资源
        return ContextCompat.getDrawable(App.getApplication(), drawableId);
    }

    public static int getIdByName(String idName) { // 根据名称获取对应的id
        Context context = App.getApplication();
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no resource of that name and type exists, so callers must
        // check for 0 before using the id.
        return resources.getIdentifier(idName, "id", packageName);
    }

    /**
     * 根据strings.xml文件中存储的字符串名称，找到对应的字符id
     */
    public static int getStringIdByName(String stringName) { // 根据字符串的名称获取到字符串的id
        Context context = App.getApplication();
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        return resources.getIdentifier(stringName, "string", packageName);
    }

    /**
     * 根据colors.xml文件中存储的字符串名称，找到对应的颜色id
     */
    public static int getColorIdByName(String colorName) { // 根据字符串的名称获取到颜色的id
        Context context = App.getApplication();
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        return resources.getIdentifier(colorName, "color", packageName);
    }

    /**
     * Resources.getColorStateList without a theme argument resolves the list from the
     * application's resources only.
     */
    public static ColorStateList getColorStateList(@ColorRes int id){
        return App.getApplication().getResources().getColorStateList(id);
    }

    /**
     * 根据dimens.xml文件中存储的字符串名称（类似于dimen_100dp），找到对应的dimen的id
     */
    public static int getDimenIdByName(String dimenName) { // 根据字符串的名称获取到dimen的id
        Context context = App.getApplication();
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        return resources.getIdentifier(dimenName, "dimen", packageName);
    }

    /**
     * 根据名称找到对应的drawable文件
     */
    public static int getDrawableIdByName(String photoName) { // 根据图片的名称获取对应的图片的id
        Context context = App.getApplication();
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        return resources.getIdentifier(photoName, "drawable", packageName);
    }

    /**
     * 根据名称找到对应的mipmap文件
     */
    public static int getMipmapIdByName(String photoName) { // 根据图片的名称获取对应的图片的id
        Context context = App.getApplication();
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        return resources.getIdentifier(photoName, "mipmap", packageName);
    }

    /**
     * 根据名称找到对应的layout文件
     */
    public static int getLayoutIdByName(String layoutName) { // 根据布局的名称获取对应的布局的id
        Context context = App.getApplication();
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        return resources.getIdentifier(layoutName, "layout", packageName);
    }

    /**
     * 根据名称找到对应的style文件
     */
    public static int getStyleIdByName(String styleName) { // 根据样式的名称获取对应的样式的id
        Context context = App.getApplication();
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        return resources.getIdentifier(styleName, "style", packageName);
    }

    /**
     * 根据名称找到对应的anim文件
     */
    public static int getAnimIdByName(String animName) { // 根据动画的名称获取对应的动画的id
        Context context = App.getApplication();
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        return resources.getIdentifier(animName, "anim", packageName);
    }

    /**
     * 根据名称找到对应的menu文件
     */
    public static int getMenuIdByName(String menuName) { // 根据菜单的名称获取对应的菜单的id
        Context context = App.getApplication();
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        return resources.getIdentifier(menuName, "menu", packageName);
    }

    /**
     * 从assets目录下拷贝文件到指定目录
     *
     * @param assetsPath assets目录下的路径
     * @param desPath    新的目标地址路径
     * @return 是否拷贝成功
     */
    public static boolean copyFileFromAssets(String assetsPath, String desPath) {
        // Starts true so that AND-ing each child's result leaves it true only if every copy
        // succeeds.
        boolean result = true;
        try {
            String[] fileNames = App.getApplication().getAssets().list(assetsPath);//获取assets目录下的所有文件及目录名
            // list returns the entries of a folder and an empty array for a plain file. An empty
            // folder also takes the file branch, where open throws and the result becomes false.
            if (fileNames != null && fileNames.length > 0) {//如果是目录
                for (String fileName : fileNames)
                    result &= copyFileFromAssets(assetsPath + "/" + fileName,desPath + "/" + fileName);
            } else {//如果是文件
                InputStream is = App.getApplication().getAssets().open(assetsPath);
                // For a single file the result is whatever writeFileFromIS reports for writing the
                // stream to desPath.
                result =  FileIOUtils.writeFileFromIS(desPath, is);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, from listing or opening, makes the whole call report failure.
            result = false;
        }
        return result;
    }

    /**
     * Reads a typed array resource as strings, one per entry; the TypedArray is recycled once
     * copying is done.
     */
    public static String[] getStringArrayFromResource(int resId) {
        Resources resources = App.getApplication().getResources();
        TypedArray ta = resources.obtainTypedArray(resId);
        String str[] = new String[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            str[i] = ta.getString(i);
        }
        ta.recycle();
        return str;
    }

    public static int[] getIntArrayFromResource(int resId) {
        Resources resources = App.getApplication().getResources();
        TypedArray ta = resources.obtainTypedArray(resId);
        int ids[] = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            // Entries that are not resource references come back as 0, the default passed here.
            ids[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
        return ids;
    }

}
