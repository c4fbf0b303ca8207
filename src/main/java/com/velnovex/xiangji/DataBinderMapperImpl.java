/*
 * Finds a layout's binding class by reflection from the layout's name, after checking the root
 * view's tag; getLayoutId maps a tag back to a layout id, and layouts with several root views are
 * not handled.
 */
package com.velnovex.xiangji;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnovex.xiangji.utlis.BaseUtils;

import java.util.Locale;

/**
 * Finds the ...BindingImpl of a layout by the layout's name: activity_vip gives ActivityVipBindingImpl.
 * The root view of a bound layout carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A root view from any other layout fails here instead of being cast to the wrong binding.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        StringBuilder className = new StringBuilder("com.velnovex.xiangji.databinding.");
        // Each underscore-separated part is capitalised and joined, so activity_add_watermark
        // becomes ActivityAddWatermark before BindingImpl is appended.
        for (String part : name.split("_")) {
            className.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(className.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (ClassNotFoundException e) {
            // Null tells the caller that no binding exists here for this layout.
            return null;
        } catch (ReflectiveOperationException e) {
            // When the constructor itself threw, its exception is the cause, and that is what gets
            // wrapped.
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // "layout/activity_main_0" gives activity_main, which is looked up as a layout of the app
        // package; any other tag, or a name with no such layout, yields 0.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        String name = tag.substring("layout/".length(), tag.length() - 2);
        return BaseUtils.getContext().getResources().getIdentifier(name, "layout", BaseUtils.getContext().getPackageName());
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
