/*
 * Maps layout resource ids and view tags to binding classes for this package's forty layouts, and
 * maps binding ids to property names. getDataBinder first turns an R.layout id into a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's tag and switches on
 * the constant, building the matching binding only when the tag equals the expected string.
 * getLayoutId works the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The tables are static and
 * filled once in static initializers, and collectDependencies returns three further mappers from
 * other packages.
 */
package com.lorririx.battery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.databinding.AboutActivityBindingImpl;
import com.lorririx.battery.databinding.ActivityCoverBindingImpl;
import com.lorririx.battery.databinding.CoverActivityBindingImpl;
import com.lorririx.battery.databinding.DescriptionActivityBindingImpl;
import com.lorririx.battery.databinding.DescriptionItemAppBindingImpl;
import com.lorririx.battery.databinding.DescriptionItemCharge2BindingImpl;
import com.lorririx.battery.databinding.DescriptionItemChargeBindingImpl;
import com.lorririx.battery.databinding.DescriptionItemDisclaimerBindingImpl;
import com.lorririx.battery.databinding.DescriptionItemLaunch2BindingImpl;
import com.lorririx.battery.databinding.DescriptionItemLaunchBindingImpl;
import com.lorririx.battery.databinding.DetailActivityBindingImpl;
import com.lorririx.battery.databinding.DetailDialogHistoryloadingBindingImpl;
import com.lorririx.battery.databinding.DetailFragmentChargeBindingImpl;
import com.lorririx.battery.databinding.DetailFragmentChargePage1BindingImpl;
import com.lorririx.battery.databinding.DetailFragmentChargePage2BindingImpl;
import com.lorririx.battery.databinding.DetailFragmentChargePage3BindingImpl;
import com.lorririx.battery.databinding.DetailFragmentLaunchBindingImpl;
import com.lorririx.battery.databinding.DetailFragmentRecordBindingImpl;
import com.lorririx.battery.databinding.DetailFragmentVoltageBindingImpl;
import com.lorririx.battery.databinding.DetailItemRecordBindingImpl;
import com.lorririx.battery.databinding.DialogPhotoBindingImpl;
import com.lorririx.battery.databinding.DialogShareBindingImpl;
import com.lorririx.battery.databinding.FeedbackActivityBindingImpl;
import com.lorririx.battery.databinding.FeedbackFileItemBindingImpl;
import com.lorririx.battery.databinding.FeedbackItemBindingImpl;
import com.lorririx.battery.databinding.HistoryActivityBindingImpl;
import com.lorririx.battery.databinding.HistoryDayItemDropdownBindingImpl;
import com.lorririx.battery.databinding.HistoryDayItemSelectBindingImpl;
import com.lorririx.battery.databinding.LayoutPasswordErrorBindingImpl;
import com.lorririx.battery.databinding.LayoutToolbarBindingImpl;
import com.lorririx.battery.databinding.MainActivityBindingImpl;
import com.lorririx.battery.databinding.MainItemDeviceBindingImpl;
import com.lorririx.battery.databinding.ModifyTimeActivityBindingImpl;
import com.lorririx.battery.databinding.PasswordActivityBindingImpl;
import com.lorririx.battery.databinding.SearchActivityBindingImpl;
import com.lorririx.battery.databinding.SettingActivityBindingImpl;
import com.lorririx.battery.databinding.SettingDialogTempBindingImpl;
import com.lorririx.battery.databinding.SettingDialogVoltageBindingImpl;
import com.lorririx.battery.databinding.UpgradeActivityBindingImpl;
import com.lorririx.battery.databinding.X5WebActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup here answers with 0 or null when the layout, tag or id is not one of its own. Adding
 * a layout means keeping four places in step: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If any one is missing, that layout yields null, 0 or an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 40 without gaps, in alphabetical order of layout
   * name. Starting at 1 matters: SparseIntArray.get returns 0 for an absent key and getDataBinder
   * treats anything not above 0 as unknown, so no constant may be 0 or negative.
   */
  private static final int LAYOUT_ABOUTACTIVITY = 1;

  /**
   * activity_cover (2) and cover_activity (3) are separate layouts with separate constants, tags
   * and binding classes.
   */
  private static final int LAYOUT_ACTIVITYCOVER = 2;

  private static final int LAYOUT_COVERACTIVITY = 3;

  private static final int LAYOUT_DESCRIPTIONACTIVITY = 4;

  private static final int LAYOUT_DESCRIPTIONITEMAPP = 5;

  /**
   * description_item_charge (6) and description_item_charge2 (7) each get their own constant.
   * Because the tag test compares whole strings, a view tagged for one never builds the binding of
   * the other.
   */
  private static final int LAYOUT_DESCRIPTIONITEMCHARGE = 6;

  private static final int LAYOUT_DESCRIPTIONITEMCHARGE2 = 7;

  private static final int LAYOUT_DESCRIPTIONITEMDISCLAIMER = 8;

  private static final int LAYOUT_DESCRIPTIONITEMLAUNCH = 9;

  private static final int LAYOUT_DESCRIPTIONITEMLAUNCH2 = 10;

  private static final int LAYOUT_DETAILACTIVITY = 11;

  private static final int LAYOUT_DETAILDIALOGHISTORYLOADING = 12;

  private static final int LAYOUT_DETAILFRAGMENTCHARGE = 13;

  /**
   * The three charge page layouts (14 to 16) are distinct from detail_fragment_charge (13), and
   * each is matched only on its own tag.
   */
  private static final int LAYOUT_DETAILFRAGMENTCHARGEPAGE1 = 14;

  private static final int LAYOUT_DETAILFRAGMENTCHARGEPAGE2 = 15;

  private static final int LAYOUT_DETAILFRAGMENTCHARGEPAGE3 = 16;

  private static final int LAYOUT_DETAILFRAGMENTLAUNCH = 17;

  private static final int LAYOUT_DETAILFRAGMENTRECORD = 18;

  private static final int LAYOUT_DETAILFRAGMENTVOLTAGE = 19;

  private static final int LAYOUT_DETAILITEMRECORD = 20;

  private static final int LAYOUT_DIALOGPHOTO = 21;

  private static final int LAYOUT_DIALOGSHARE = 22;

  private static final int LAYOUT_FEEDBACKACTIVITY = 23;

  private static final int LAYOUT_FEEDBACKFILEITEM = 24;

  private static final int LAYOUT_FEEDBACKITEM = 25;

  private static final int LAYOUT_HISTORYACTIVITY = 26;

  private static final int LAYOUT_HISTORYDAYITEMDROPDOWN = 27;

  private static final int LAYOUT_HISTORYDAYITEMSELECT = 28;

  private static final int LAYOUT_LAYOUTPASSWORDERROR = 29;

  private static final int LAYOUT_LAYOUTTOOLBAR = 30;

  private static final int LAYOUT_MAINACTIVITY = 31;

  private static final int LAYOUT_MAINITEMDEVICE = 32;

  private static final int LAYOUT_MODIFYTIMEACTIVITY = 33;

  private static final int LAYOUT_PASSWORDACTIVITY = 34;

  private static final int LAYOUT_SEARCHACTIVITY = 35;

  private static final int LAYOUT_SETTINGACTIVITY = 36;

  private static final int LAYOUT_SETTINGDIALOGTEMP = 37;

  private static final int LAYOUT_SETTINGDIALOGVOLTAGE = 38;

  private static final int LAYOUT_UPGRADEACTIVITY = 39;

  private static final int LAYOUT_X5WEBACTIVITY = 40;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The initial
   * capacity 40 matches the number of entries put below, so the array need not grow while the
   * static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put pairs one R.layout id with its constant. For example, R.layout.about_activity maps
    // to 1, which the switch in getDataBinder turns into AboutActivityBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_activity, LAYOUT_ABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover, LAYOUT_ACTIVITYCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cover_activity, LAYOUT_COVERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.description_activity, LAYOUT_DESCRIPTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.description_item_app, LAYOUT_DESCRIPTIONITEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.description_item_charge, LAYOUT_DESCRIPTIONITEMCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.description_item_charge2, LAYOUT_DESCRIPTIONITEMCHARGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.description_item_disclaimer, LAYOUT_DESCRIPTIONITEMDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.description_item_launch, LAYOUT_DESCRIPTIONITEMLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.description_item_launch2, LAYOUT_DESCRIPTIONITEMLAUNCH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_activity, LAYOUT_DETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_dialog_historyloading, LAYOUT_DETAILDIALOGHISTORYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_fragment_charge, LAYOUT_DETAILFRAGMENTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_fragment_charge_page1, LAYOUT_DETAILFRAGMENTCHARGEPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_fragment_charge_page2, LAYOUT_DETAILFRAGMENTCHARGEPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_fragment_charge_page3, LAYOUT_DETAILFRAGMENTCHARGEPAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_fragment_launch, LAYOUT_DETAILFRAGMENTLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_fragment_record, LAYOUT_DETAILFRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_fragment_voltage, LAYOUT_DETAILFRAGMENTVOLTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_item_record, LAYOUT_DETAILITEMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo, LAYOUT_DIALOGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_file_item, LAYOUT_FEEDBACKFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_item, LAYOUT_FEEDBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_activity, LAYOUT_HISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_day_item_dropdown, LAYOUT_HISTORYDAYITEMDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_day_item_select, LAYOUT_HISTORYDAYITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_password_error, LAYOUT_LAYOUTPASSWORDERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_device, LAYOUT_MAINITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_time_activity, LAYOUT_MODIFYTIMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_activity, LAYOUT_PASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_dialog_temp, LAYOUT_SETTINGDIALOGTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_dialog_voltage, LAYOUT_SETTINGDIALOGVOLTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upgrade_activity, LAYOUT_UPGRADEACTIVITY);
    // This is the fortieth entry, matching the forty constants. A layout without a put here is
    // treated by getDataBinder as not belonging to this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x5_web_activity, LAYOUT_X5WEBACTIVITY);
  }

  /**
   * Builds the binding for a single inflated root view. It translates layoutId to a local constant
   * and returns null if the layout is not in the table. Otherwise it demands a non-null tag that
   * equals "layout/" plus the layout name plus "_0" for that exact layout. Example:
   * R.layout.search_activity gives 35, and a root tagged "layout/search_activity_0" yields a new
   * SearchActivityBindingImpl. A root with any other tag for that layout throws
   * IllegalArgumentException naming the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unknown layoutId yields the SparseIntArray default of 0, not an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are this mapper's layouts. For any other id the tag check is skipped
    // and the method falls to the final return null, so a view without a tag is not rejected in
    // that case.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case below. It is compared with equals, so it
      // must be a String holding exactly the expected text.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here, before the switch. The per-layout
      // IllegalArgumentException messages therefore only cover tags that exist but do not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns a new binding on a match and throws otherwise, so none falls through.
      // Every constant from 1 to 40 has a case, so once past the null check the switch never
      // reaches the trailing return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTACTIVITY: {
          // The literal sits on the left of equals, so the comparison itself cannot throw on a
          // null tag, though the check above has already excluded one.
          if ("layout/about_activity_0".equals(tag)) {
            return new AboutActivityBindingImpl(component, view);
          }
          // The message names the layout and the received tag, so a root whose tag does not match
          // can be traced; neither the view nor the component is used on this path.
          throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOVER: {
          if ("layout/activity_cover_0".equals(tag)) {
            return new ActivityCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_COVERACTIVITY: {
          // The "_0" suffix is part of the required string, so a tag of "layout/cover_activity"
          // alone does not match and falls to the throw below.
          if ("layout/cover_activity_0".equals(tag)) {
            return new CoverActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DESCRIPTIONACTIVITY: {
          if ("layout/description_activity_0".equals(tag)) {
            return new DescriptionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for description_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DESCRIPTIONITEMAPP: {
          if ("layout/description_item_app_0".equals(tag)) {
            return new DescriptionItemAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for description_item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DESCRIPTIONITEMCHARGE: {
          if ("layout/description_item_charge_0".equals(tag)) {
            return new DescriptionItemChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for description_item_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_DESCRIPTIONITEMCHARGE2: {
          if ("layout/description_item_charge2_0".equals(tag)) {
            // Here the expected tag ends in "charge2_0"; the tag for description_item_charge,
            // "layout/description_item_charge_0", is a different string and would throw in this
            // case.
            return new DescriptionItemCharge2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for description_item_charge2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DESCRIPTIONITEMDISCLAIMER: {
          if ("layout/description_item_disclaimer_0".equals(tag)) {
            return new DescriptionItemDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for description_item_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_DESCRIPTIONITEMLAUNCH: {
          if ("layout/description_item_launch_0".equals(tag)) {
            return new DescriptionItemLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for description_item_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_DESCRIPTIONITEMLAUNCH2: {
          if ("layout/description_item_launch2_0".equals(tag)) {
            return new DescriptionItemLaunch2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for description_item_launch2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILACTIVITY: {
          if ("layout/detail_activity_0".equals(tag)) {
            return new DetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILDIALOGHISTORYLOADING: {
          if ("layout/detail_dialog_historyloading_0".equals(tag)) {
            return new DetailDialogHistoryloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_dialog_historyloading is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILFRAGMENTCHARGE: {
          if ("layout/detail_fragment_charge_0".equals(tag)) {
            return new DetailFragmentChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_fragment_charge is invalid. Received: " + tag);
        }
        // If a page1 layoutId arrives with the charge fragment's tag
        // "layout/detail_fragment_charge_0", this case throws rather than building either binding.
        case  LAYOUT_DETAILFRAGMENTCHARGEPAGE1: {
          if ("layout/detail_fragment_charge_page1_0".equals(tag)) {
            return new DetailFragmentChargePage1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_fragment_charge_page1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILFRAGMENTCHARGEPAGE2: {
          if ("layout/detail_fragment_charge_page2_0".equals(tag)) {
            return new DetailFragmentChargePage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_fragment_charge_page2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILFRAGMENTCHARGEPAGE3: {
          if ("layout/detail_fragment_charge_page3_0".equals(tag)) {
            return new DetailFragmentChargePage3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_fragment_charge_page3 is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILFRAGMENTLAUNCH: {
          if ("layout/detail_fragment_launch_0".equals(tag)) {
            return new DetailFragmentLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_fragment_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILFRAGMENTRECORD: {
          if ("layout/detail_fragment_record_0".equals(tag)) {
            return new DetailFragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_fragment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILFRAGMENTVOLTAGE: {
          if ("layout/detail_fragment_voltage_0".equals(tag)) {
            return new DetailFragmentVoltageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_fragment_voltage is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILITEMRECORD: {
          if ("layout/detail_item_record_0".equals(tag)) {
            return new DetailItemRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_item_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHOTO: {
          if ("layout/dialog_photo_0".equals(tag)) {
            return new DialogPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKACTIVITY: {
          if ("layout/feedback_activity_0".equals(tag)) {
            return new FeedbackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKFILEITEM: {
          if ("layout/feedback_file_item_0".equals(tag)) {
            return new FeedbackFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKITEM: {
          if ("layout/feedback_item_0".equals(tag)) {
            return new FeedbackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYACTIVITY: {
          if ("layout/history_activity_0".equals(tag)) {
            return new HistoryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYDAYITEMDROPDOWN: {
          if ("layout/history_day_item_dropdown_0".equals(tag)) {
            return new HistoryDayItemDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_day_item_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYDAYITEMSELECT: {
          if ("layout/history_day_item_select_0".equals(tag)) {
            return new HistoryDayItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_day_item_select is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPASSWORDERROR: {
          if ("layout/layout_password_error_0".equals(tag)) {
            return new LayoutPasswordErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_password_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMDEVICE: {
          if ("layout/main_item_device_0".equals(tag)) {
            return new MainItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_MODIFYTIMEACTIVITY: {
          if ("layout/modify_time_activity_0".equals(tag)) {
            return new ModifyTimeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modify_time_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSWORDACTIVITY: {
          if ("layout/password_activity_0".equals(tag)) {
            return new PasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for password_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITY: {
          if ("layout/search_activity_0".equals(tag)) {
            return new SearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITY: {
          if ("layout/setting_activity_0".equals(tag)) {
            return new SettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDIALOGTEMP: {
          if ("layout/setting_dialog_temp_0".equals(tag)) {
            return new SettingDialogTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_dialog_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDIALOGVOLTAGE: {
          if ("layout/setting_dialog_voltage_0".equals(tag)) {
            return new SettingDialogVoltageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_dialog_voltage is invalid. Received: " + tag);
        }
        case  LAYOUT_UPGRADEACTIVITY: {
          if ("layout/upgrade_activity_0".equals(tag)) {
            return new UpgradeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upgrade_activity is invalid. Received: " + tag);
        }
        // This is the final case, constant 40, the highest value INTERNAL_LAYOUT_ID_LOOKUP can
        // return.
        case  LAYOUT_X5WEBACTIVITY: {
          if ("layout/x5_web_activity_0".equals(tag)) {
            return new X5WebActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for x5_web_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. A null here tells the caller
    // this mapper has no binding for that layout.
    return null;
  }

  /**
   * Variant taking an array of root views. It rejects a null or empty array, then for a known
   * layout requires views[0] to carry a tag, throwing RuntimeException if it does not. No branch
   * in this method constructs a binding, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check must come first, because views[0] below would throw on a null array or an empty
    // one.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view method, with 0 for any layout this mapper does
    // not hold.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. For example, "layout/dialog_share_0"
   * returns R.layout.dialog_share. A null tag, or a tag not in the table such as one without the
   * "_0" suffix, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return gives the same 0 that a missing key produces below, without touching the
    // map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer.
    // The 40-entry map is therefore built on the first call of this method, not when the outer
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is tested for null before unboxing, since unboxing a null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding id, covering ids 0 to 4 in InnerBrLookup. For example,
   * 2 returns "device" and 0 returns "_all". Any other id returns null, the SparseArray default,
   * rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, the first read here runs InnerBrLookup's static initializer.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists three other mappers: the androidx base adapters mapper and two mappers in other
   * com.lorririx packages. Each call builds a new list and new mapper instances, and the initial
   * capacity 3 equals the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorririx.ble.DataBinderMapperImpl());
    result.add(new com.lorririx.module_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding id to property name table, read only by convertBrIdToString. It sits in a nested class
   * so it is built on first use. The capacity 5 matches the five puts, ids 0 to 4 with no gaps.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 carries "_all". Ids 1 to 4 follow in alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "device");
      sKeys.put(3, "toolbarViewModel");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Tag string to R.layout id table, the inverse of the tag checks in getDataBinder. Each key is
   * one of the literals the switch compares against, and each value is a key of
   * INTERNAL_LAYOUT_ID_LOOKUP. The capacity 40 matches the forty puts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Keys follow the form "layout/" plus the layout name plus "_0", the same strings compared
      // in getDataBinder. If one changes without the other, getLayoutId and getDataBinder disagree
      // for that layout.
      sKeys.put("layout/about_activity_0", com.lorririx.battery.R.layout.about_activity);
      sKeys.put("layout/activity_cover_0", com.lorririx.battery.R.layout.activity_cover);
      sKeys.put("layout/cover_activity_0", com.lorririx.battery.R.layout.cover_activity);
      sKeys.put("layout/description_activity_0", com.lorririx.battery.R.layout.description_activity);
      sKeys.put("layout/description_item_app_0", com.lorririx.battery.R.layout.description_item_app);
      sKeys.put("layout/description_item_charge_0", com.lorririx.battery.R.layout.description_item_charge);
      sKeys.put("layout/description_item_charge2_0", com.lorririx.battery.R.layout.description_item_charge2);
      sKeys.put("layout/description_item_disclaimer_0", com.lorririx.battery.R.layout.description_item_disclaimer);
      sKeys.put("layout/description_item_launch_0", com.lorririx.battery.R.layout.description_item_launch);
      sKeys.put("layout/description_item_launch2_0", com.lorririx.battery.R.layout.description_item_launch2);
      sKeys.put("layout/detail_activity_0", com.lorririx.battery.R.layout.detail_activity);
      sKeys.put("layout/detail_dialog_historyloading_0", com.lorririx.battery.R.layout.detail_dialog_historyloading);
      sKeys.put("layout/detail_fragment_charge_0", com.lorririx.battery.R.layout.detail_fragment_charge);
      sKeys.put("layout/detail_fragment_charge_page1_0", com.lorririx.battery.R.layout.detail_fragment_charge_page1);
      sKeys.put("layout/detail_fragment_charge_page2_0", com.lorririx.battery.R.layout.detail_fragment_charge_page2);
      sKeys.put("layout/detail_fragment_charge_page3_0", com.lorririx.battery.R.layout.detail_fragment_charge_page3);
      sKeys.put("layout/detail_fragment_launch_0", com.lorririx.battery.R.layout.detail_fragment_launch);
      sKeys.put("layout/detail_fragment_record_0", com.lorririx.battery.R.layout.detail_fragment_record);
      sKeys.put("layout/detail_fragment_voltage_0", com.lorririx.battery.R.layout.detail_fragment_voltage);
      sKeys.put("layout/detail_item_record_0", com.lorririx.battery.R.layout.detail_item_record);
      sKeys.put("layout/dialog_photo_0", com.lorririx.battery.R.layout.dialog_photo);
      sKeys.put("layout/dialog_share_0", com.lorririx.battery.R.layout.dialog_share);
      sKeys.put("layout/feedback_activity_0", com.lorririx.battery.R.layout.feedback_activity);
      sKeys.put("layout/feedback_file_item_0", com.lorririx.battery.R.layout.feedback_file_item);
      sKeys.put("layout/feedback_item_0", com.lorririx.battery.R.layout.feedback_item);
      sKeys.put("layout/history_activity_0", com.lorririx.battery.R.layout.history_activity);
      sKeys.put("layout/history_day_item_dropdown_0", com.lorririx.battery.R.layout.history_day_item_dropdown);
      sKeys.put("layout/history_day_item_select_0", com.lorririx.battery.R.layout.history_day_item_select);
      sKeys.put("layout/layout_password_error_0", com.lorririx.battery.R.layout.layout_password_error);
      sKeys.put("layout/layout_toolbar_0", com.lorririx.battery.R.layout.layout_toolbar);
      sKeys.put("layout/main_activity_0", com.lorririx.battery.R.layout.main_activity);
      sKeys.put("layout/main_item_device_0", com.lorririx.battery.R.layout.main_item_device);
      sKeys.put("layout/modify_time_activity_0", com.lorririx.battery.R.layout.modify_time_activity);
      sKeys.put("layout/password_activity_0", com.lorririx.battery.R.layout.password_activity);
      sKeys.put("layout/search_activity_0", com.lorririx.battery.R.layout.search_activity);
      sKeys.put("layout/setting_activity_0", com.lorririx.battery.R.layout.setting_activity);
      sKeys.put("layout/setting_dialog_temp_0", com.lorririx.battery.R.layout.setting_dialog_temp);
      sKeys.put("layout/setting_dialog_voltage_0", com.lorririx.battery.R.layout.setting_dialog_voltage);
      sKeys.put("layout/upgrade_activity_0", com.lorririx.battery.R.layout.upgrade_activity);
      // This is the last of forty entries. After the first access from getLayoutId the map is only
      // read, so later calls do not rebuild it.
      sKeys.put("layout/x5_web_activity_0", com.lorririx.battery.R.layout.x5_web_activity);
    }
  }
}
