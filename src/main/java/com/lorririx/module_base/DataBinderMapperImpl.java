/*
 * Creates this module's data binding classes from a layout resource id and the root view's tag,
 * and turns tags and BR ids back into layout ids and names. INTERNAL_LAYOUT_ID_LOOKUP maps the
 * resource ids of layout_app_version, layout_text and s_dialog to local constants 1 to 3, which
 * the switch in getDataBinder uses. InnerLayoutIdLookup maps each tag to the same resource ids.
 * Layouts it does not know give null or 0.
 */
package com.lorririx.module_base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.module_base.databinding.LayoutAppVersionBindingImpl;
import com.lorririx.module_base.databinding.LayoutTextBindingImpl;
import com.lorririx.module_base.databinding.SDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to binding classes, in both directions, and its BR ids
 * to their names. The three tables must stay in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get gives 0 for a missing key, and 0 must mean
   * unknown.
   */
  private static final int LAYOUT_LAYOUTAPPVERSION = 1;

  private static final int LAYOUT_LAYOUTTEXT = 2;

  private static final int LAYOUT_SDIALOG = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorririx.module_base.R.layout.layout_app_version, LAYOUT_LAYOUTAPPVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorririx.module_base.R.layout.layout_text, LAYOUT_LAYOUTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorririx.module_base.R.layout.s_dialog, LAYOUT_SDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero here means the layout is not one of these three, and the call falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The binding class is chosen by comparing this tag, so a view without one fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTAPPVERSION: {
          // The tag must name the same layout as the id; a mismatch throws rather than binding the
          // wrong class.
          if ("layout/layout_app_version_0".equals(tag)) {
            return new LayoutAppVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_version is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXT: {
          if ("layout/layout_text_0".equals(tag)) {
            return new LayoutTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SDIALOG: {
          if ("layout/s_dialog_0".equals(tag)) {
            return new SDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even for a known layout the method returns null
      // once the tag is present.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give null from the map; unboxing that would throw, so 0 is returned instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is the only dependency this one lists.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tags the switch in getDataBinder checks, each mapped to the resource id
     * registered in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/layout_app_version_0", com.lorririx.module_base.R.layout.layout_app_version);
      sKeys.put("layout/layout_text_0", com.lorririx.module_base.R.layout.layout_text);
      sKeys.put("layout/s_dialog_0", com.lorririx.module_base.R.layout.s_dialog);
    }
  }
}
