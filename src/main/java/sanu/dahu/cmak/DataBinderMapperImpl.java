/*
 * Finds a layout's binding class by reflection instead of from a generated table. getLayoutId
 * turns a layout tag into an R.layout id, and getDataBinder turns that id's resource name into a
 * class name and constructs the class. Multi-view binding and BR names return null.
 */
package sanu.dahu.cmak;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps a layout to its hand-written binding: layout foo_bar is bound by FooBarBinding in one of
 * the binding packages, built with (DataBindingComponent, View).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Packages are searched in this order, and the first one holding the class wins.
     */
    private static final String[] PACKAGES = {"flc.ast.databinding", "com.valtaza.imgocr.databinding",
            "com.valtaza.imgedit.databinding"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (!(view.getTag() instanceof String)) {
            throw new RuntimeException("view must have a tag");
        }
        String name = view.getResources().getResourceEntryName(layoutId);
        StringBuilder simple = new StringBuilder();
        // For example, "layout_paint_top_bar" becomes "LayoutPaintTopBar", so the class tried is
        // LayoutPaintTopBarBinding.
        for (String part : name.split("_")) {
            simple.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        for (String pkg : PACKAGES) {
            try {
                return (ViewDataBinding) Class.forName(pkg + "." + simple + "Binding")
                        .getConstructor(DataBindingComponent.class, View.class)
                        .newInstance(component, view);
            } catch (ClassNotFoundException e) {
                // not in this package
            } catch (ReflectiveOperationException e) {
                // A class that exists but has no (DataBindingComponent, View) constructor, or
                // fails while being built, stops the search with this exception instead of moving
                // on to the next package.
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        // Drops the "layout/" prefix and everything from the last underscore:
        // "layout/fragment_home_0" becomes "fragment_home".
        String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
        try {
            return R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
