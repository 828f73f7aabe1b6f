/*
 * Maps this module's three data-binding layouts to their binding classes. A layout resource id is
 * first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the layout's expected tag before the matching BindingImpl is built.
 * getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString turns BR
 * variable ids into names. collectDependencies supplies the mappers of four library modules.
 */
package com.lanvotia.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvotia.weather.databinding.FragmentHomeWeatherBindingImpl;
import com.lanvotia.weather.databinding.ItemWeather24BindingImpl;
import com.lanvotia.weather.databinding.ItemWeatherLifeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTHOMEWEATHER = 1;

  private static final int LAYOUT_ITEMWEATHER24 = 2;

  private static final int LAYOUT_ITEMWEATHERLIFE = 3;

  /**
   * SparseIntArray returns 0 for an unknown key, which is why the local indices start at 1 and
   * getDataBinder tests for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_weather, LAYOUT_FRAGMENTHOMEWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_24, LAYOUT_ITEMWEATHER24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_life, LAYOUT_ITEMWEATHERLIFE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this mapper knows, a root without a tag is an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOMEWEATHER: {
          // The tag must match exactly. A fragment_home_weather root with any other tag throws
          // instead of returning null.
          if("layout/fragment_home_weather_0".equals(tag)) {
            return new FragmentHomeWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHER24: {
          if("layout/item_weather_24_0".equals(tag)) {
            return new ItemWeather24BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_24 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERLIFE: {
          if("layout/item_weather_life_0".equals(tag)) {
            return new ItemWeatherLifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_life is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload serves no layouts. After the null, empty and tag checks, the empty switch
    // falls through to null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags map to 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 return null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.lanvotia.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each holder's table is built only when its class is first touched, because Java initialises a
   * nested class on first access.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_home_weather_0", R.layout.fragment_home_weather);
      sKeys.put("layout/item_weather_24_0", R.layout.item_weather_24);
      sKeys.put("layout/item_weather_life_0", R.layout.item_weather_life);
    }
  }
}
