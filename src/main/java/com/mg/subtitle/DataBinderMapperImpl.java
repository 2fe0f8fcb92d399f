/*
 * Maps this module's layouts to their data binding classes. The static layoutIds table turns an
 * R.layout id into a small local constant; getDataBinder switches on that constant, checks the
 * root view's tag and builds the binding, while getLayoutId goes the other way, from tag to
 * R.layout id, through LayoutIdByTag. Any layout not listed yields null or 0, so the mappers from
 * collectDependencies are asked instead. Adding a layout means changing the constants, both tables
 * and the switch together.
 */
package com.mg.subtitle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.databinding.AboutFragmentBindingImpl;
import com.mg.subtitle.databinding.ActivityLoginBindingImpl;
import com.mg.subtitle.databinding.ActivityMainBindingImpl;
import com.mg.subtitle.databinding.AgreementDialogBindingImpl;
import com.mg.subtitle.databinding.BottomBuyBindingImpl;
import com.mg.subtitle.databinding.BottomLanguageItemViewBindingImpl;
import com.mg.subtitle.databinding.BottomLayoutBindingImpl;
import com.mg.subtitle.databinding.ColorItemBinding;
import com.mg.subtitle.databinding.CommonDialogAntBindingImpl;
import com.mg.subtitle.databinding.CommonDialogBindingImpl;
import com.mg.subtitle.databinding.DayItemViewBindingImpl;
import com.mg.subtitle.databinding.DownloadPayBinding;
import com.mg.subtitle.databinding.EditorItemBinding;
import com.mg.subtitle.databinding.FragmentFloatSettingBindingImpl;
import com.mg.subtitle.databinding.FragmentNewHomeBindingImpl;
import com.mg.subtitle.databinding.HistoryClassifyItemViewBindingImpl;
import com.mg.subtitle.databinding.HistoryDetailActivityBindingImpl;
import com.mg.subtitle.databinding.HistoryEditorDialogBindingImpl;
import com.mg.subtitle.databinding.HistoryFragmentBindingImpl;
import com.mg.subtitle.databinding.HistoryNameEditorDialogBindingImpl;
import com.mg.subtitle.databinding.InviteAccountBinding;
import com.mg.subtitle.databinding.InviteFragmentBindingImpl;
import com.mg.subtitle.databinding.MineFragmentBinding;
import com.mg.subtitle.databinding.RecyclerViewWithEmptyBinding;
import com.mg.subtitle.databinding.SettingBinding;
import com.mg.subtitle.databinding.SettingItemBindingImpl;
import com.mg.subtitle.databinding.SettingsActivityBindingImpl;
import com.mg.subtitle.databinding.SplashIconBinding;
import com.mg.subtitle.databinding.StartTipsViewBindingImpl;
import com.mg.subtitle.databinding.TaskFragmentBindingImpl;
import com.mg.subtitle.databinding.ToolbarTabPagerBindingImpl;
import com.mg.subtitle.databinding.TranslationResultBindingImpl;
import com.mg.subtitle.databinding.TranslationSettingBinding;
import com.mg.subtitle.databinding.UnreadMenuItemBinding;
import com.mg.subtitle.databinding.VipCenterBinding;
import com.mg.subtitle.databinding.VipItemViewBindingImpl;
import com.mg.subtitle.databinding.WebErrorBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves a layout resource id, checked against the root view's tag, to the binding class for
 * that layout in the app module. The translation module's and the library adapters' layouts are
 * left to their own mappers (collectDependencies).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for an id it does not hold, and
   * getDataBinder reads 0 as a layout of another module.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  private static final int LAYOUT_ACTIVITYBASE = 2;

  private static final int LAYOUT_ACTIVITYCOMMONDIALOG = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_BASERECYCLERVIEWFRAGMENT = 7;

  private static final int LAYOUT_BOTTOMHISTORYLAYOUT = 8;

  private static final int LAYOUT_BOTTOMITEMVIEW = 9;

  private static final int LAYOUT_BOTTOMLANGUAGEITEMVIEW = 10;

  private static final int LAYOUT_BOTTOMLAYOUT = 11;

  private static final int LAYOUT_COMMONDIALOGANT = 12;

  private static final int LAYOUT_CONTRASTITEMVIEW = 13;

  private static final int LAYOUT_DAYITEMVIEW = 14;

  private static final int LAYOUT_DIALOGAGREEMENT = 15;

  private static final int LAYOUT_FRAGMENTBOTTOMBUY = 16;

  private static final int LAYOUT_FRAGMENTFLOATSETTING = 17;

  private static final int LAYOUT_FRAGMENTNEWHOME = 18;

  private static final int LAYOUT_FRAGMENTSETTING = 19;

  private static final int LAYOUT_FRAGMENTSPEED = 20;

  private static final int LAYOUT_FRAGMENTVIP = 21;

  private static final int LAYOUT_FRAGMENTWEB = 22;

  private static final int LAYOUT_HISTORYACTIVITY = 23;

  private static final int LAYOUT_HISTORYCLSYYIFYITEMVIEW = 24;

  private static final int LAYOUT_HISTORYDETAILACTIVITY = 25;

  private static final int LAYOUT_HISTORYDETAILITEMVIEW = 26;

  private static final int LAYOUT_HISTORYEDITORDIALOG = 27;

  private static final int LAYOUT_HISTORYFRAGMENT = 28;

  private static final int LAYOUT_HISTORYNAMEEDITORDIALOG = 29;

  private static final int LAYOUT_INVITEFRAGMENT = 30;

  private static final int LAYOUT_MGACCOUNTLAYOUT = 31;

  private static final int LAYOUT_PERSONALFRAGMENT = 32;

  private static final int LAYOUT_PERSONALITEMMENU = 33;

  private static final int LAYOUT_RESULTSTYLEITEMVIEW = 34;

  private static final int LAYOUT_STARTTIPSVIEW = 35;

  private static final int LAYOUT_TASKFRAGMENT = 36;

  /**
   * The constants run from 1 to 37 in the alphabetical order of the layout names; they only need
   * to be positive and distinct, and 37 is also the capacity used by both tables.
   */
  private static final int LAYOUT_VIPITEMVIEW = 37;

  /**
   * Capacity 37 matches the 37 layouts put in the static block, so the array does not grow while
   * it is filled.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(37);

  static {
    // Keys are R.layout ids and values the constants above; each layout appears once here and
    // once, by tag, in LayoutIdByTag.
    layoutIds.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    layoutIds.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    layoutIds.put(R.layout.activity_common_dialog, LAYOUT_ACTIVITYCOMMONDIALOG);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.base_recyclerview_fragment, LAYOUT_BASERECYCLERVIEWFRAGMENT);
    layoutIds.put(R.layout.bottom_history_layout, LAYOUT_BOTTOMHISTORYLAYOUT);
    layoutIds.put(R.layout.bottom_item_view, LAYOUT_BOTTOMITEMVIEW);
    layoutIds.put(R.layout.bottom_language_item_view, LAYOUT_BOTTOMLANGUAGEITEMVIEW);
    layoutIds.put(R.layout.bottom_layout, LAYOUT_BOTTOMLAYOUT);
    layoutIds.put(R.layout.common_dialog_ant, LAYOUT_COMMONDIALOGANT);
    layoutIds.put(R.layout.contrast_item_view, LAYOUT_CONTRASTITEMVIEW);
    layoutIds.put(R.layout.day_item_view, LAYOUT_DAYITEMVIEW);
    layoutIds.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    layoutIds.put(R.layout.fragment_bottom_buy, LAYOUT_FRAGMENTBOTTOMBUY);
    layoutIds.put(R.layout.fragment_float_setting, LAYOUT_FRAGMENTFLOATSETTING);
    layoutIds.put(R.layout.fragment_new_home, LAYOUT_FRAGMENTNEWHOME);
    layoutIds.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIds.put(R.layout.fragment_speed, LAYOUT_FRAGMENTSPEED);
    layoutIds.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    layoutIds.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    layoutIds.put(R.layout.history_activity, LAYOUT_HISTORYACTIVITY);
    layoutIds.put(R.layout.history_clsyyify_item_view, LAYOUT_HISTORYCLSYYIFYITEMVIEW);
    layoutIds.put(R.layout.history_detail_activity, LAYOUT_HISTORYDETAILACTIVITY);
    layoutIds.put(R.layout.history_detail_item_view, LAYOUT_HISTORYDETAILITEMVIEW);
    layoutIds.put(R.layout.history_editor_dialog, LAYOUT_HISTORYEDITORDIALOG);
    layoutIds.put(R.layout.history_fragment, LAYOUT_HISTORYFRAGMENT);
    layoutIds.put(R.layout.history_name_editor_dialog, LAYOUT_HISTORYNAMEEDITORDIALOG);
    layoutIds.put(R.layout.invite_fragment, LAYOUT_INVITEFRAGMENT);
    layoutIds.put(R.layout.mg_account_layout, LAYOUT_MGACCOUNTLAYOUT);
    layoutIds.put(R.layout.personal_fragment, LAYOUT_PERSONALFRAGMENT);
    layoutIds.put(R.layout.personal_item_menu, LAYOUT_PERSONALITEMMENU);
    layoutIds.put(R.layout.result_style_item_view, LAYOUT_RESULTSTYLEITEMVIEW);
    layoutIds.put(R.layout.start_tips_view, LAYOUT_STARTTIPSVIEW);
    layoutIds.put(R.layout.task_fragment, LAYOUT_TASKFRAGMENT);
    layoutIds.put(R.layout.vip_item_view, LAYOUT_VIPITEMVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper objects are made on each call; nothing is cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mg.translation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is in the array, so any other id returns null.
    return DataBindingNames.names.get(localId);
  }

  /**
   * Entry point for layouts with one root view: looks up the local constant, checks the tag, and
   * constructs the binding from the given component and root view, making a new binding object on
   * each call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id from another module maps to 0, fails the test below and falls through to the
    // null at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Tag checks happen only inside this branch, so an unknown id never touches the view.
    if(localizedLayoutId > 0) {
      // Only a tagged root can be bound: a known layout whose view has no tag throws a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        // This and the IllegalArgumentException of each case are the two ways a known layout
        // fails; neither is caught here, so both reach the code that inflated the view.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one tag only, the layout name with "_0", and throws for any other, so a
      // mismatch stops here rather than falling through to another mapper.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTFRAGMENT: {
          // equals is called on the literal, so a tag that is not a String never matches and ends
          // in the exception below.
          if("layout/about_fragment_0".equals(tag)) {
            return new AboutFragmentBindingImpl(bindingComponent, view);
          }
          // The message names the layout and the tag received, which tells which view carried the
          // wrong tag.
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        // activity_base binds to SettingsActivityBindingImpl; class names in this switch do not
        // always follow the layout file, so check the case before renaming either one.
        case  LAYOUT_ACTIVITYBASE: {
          if("layout/activity_base_0".equals(tag)) {
            return new SettingsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        // activity_common_dialog is bound by CommonDialogBindingImpl, while common_dialog_ant
        // further down has its own CommonDialogAntBindingImpl; the two are distinct types.
        case  LAYOUT_ACTIVITYCOMMONDIALOG: {
          if("layout/activity_common_dialog_0".equals(tag)) {
            return new CommonDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_splash is bound by SplashIconBinding, which has neither the layout's name nor
        // the Impl suffix that most cases use.
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashIconBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // base_recyclerview_fragment gives a RecyclerViewWithEmptyBinding, so code casting the
        // result must use that type.
        case  LAYOUT_BASERECYCLERVIEWFRAGMENT: {
          if("layout/base_recyclerview_fragment_0".equals(tag)) {
            return new RecyclerViewWithEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_recyclerview_fragment is invalid. Received: " + tag);
        }
        // bottom_history_layout is bound as EditorItemBinding, not a class named after the layout.
        case  LAYOUT_BOTTOMHISTORYLAYOUT: {
          if("layout/bottom_history_layout_0".equals(tag)) {
            return new EditorItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_history_layout is invalid. Received: " + tag);
        }
        // bottom_item_view resolves to DownloadPayBinding; a cast to a class named after this
        // layout would fail.
        case  LAYOUT_BOTTOMITEMVIEW: {
          if("layout/bottom_item_view_0".equals(tag)) {
            return new DownloadPayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_item_view is invalid. Received: " + tag);
        }
        // bottom_language_item_view and bottom_layout, next, bind to classes named after their
        // layouts, unlike bottom_item_view above.
        case  LAYOUT_BOTTOMLANGUAGEITEMVIEW: {
          if("layout/bottom_language_item_view_0".equals(tag)) {
            return new BottomLanguageItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_language_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMLAYOUT: {
          if("layout/bottom_layout_0".equals(tag)) {
            return new BottomLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGANT: {
          if("layout/common_dialog_ant_0".equals(tag)) {
            return new CommonDialogAntBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_ant is invalid. Received: " + tag);
        }
        // contrast_item_view builds SettingItemBindingImpl, whose name shares nothing with the
        // layout.
        case  LAYOUT_CONTRASTITEMVIEW: {
          if("layout/contrast_item_view_0".equals(tag)) {
            return new SettingItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contrast_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYITEMVIEW: {
          if("layout/day_item_view_0".equals(tag)) {
            return new DayItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for day_item_view is invalid. Received: " + tag);
        }
        // dialog_agreement is bound by AgreementDialogBindingImpl, with the two words in the
        // opposite order to the layout name.
        case  LAYOUT_DIALOGAGREEMENT: {
          if("layout/dialog_agreement_0".equals(tag)) {
            return new AgreementDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        // fragment_bottom_buy builds BottomBuyBindingImpl, without the fragment prefix.
        case  LAYOUT_FRAGMENTBOTTOMBUY: {
          if("layout/fragment_bottom_buy_0".equals(tag)) {
            return new BottomBuyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOATSETTING: {
          if("layout/fragment_float_setting_0".equals(tag)) {
            return new FragmentFloatSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_float_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWHOME: {
          if("layout/fragment_new_home_0".equals(tag)) {
            return new FragmentNewHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home is invalid. Received: " + tag);
        }
        // fragment_setting maps to SettingBinding, and fragment_speed, next, to
        // TranslationSettingBinding.
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new SettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEED: {
          if("layout/fragment_speed_0".equals(tag)) {
            return new TranslationSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed is invalid. Received: " + tag);
        }
        // fragment_vip is bound by VipCenterBinding.
        case  LAYOUT_FRAGMENTVIP: {
          if("layout/fragment_vip_0".equals(tag)) {
            return new VipCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        // fragment_web is bound by WebErrorBinding.
        case  LAYOUT_FRAGMENTWEB: {
          if("layout/fragment_web_0".equals(tag)) {
            return new WebErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        // history_activity gives a ToolbarTabPagerBindingImpl, while history_fragment further down
        // keeps its own name in HistoryFragmentBindingImpl.
        case  LAYOUT_HISTORYACTIVITY: {
          if("layout/history_activity_0".equals(tag)) {
            return new ToolbarTabPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for history_activity is invalid. Received: " + tag);
        }
        // The constant and the tag keep the layout file's spelling "clsyyify"; the tag must match
        // the file name letter for letter.
        case  LAYOUT_HISTORYCLSYYIFYITEMVIEW: {
          if("layout/history_clsyyify_item_view_0".equals(tag)) {
            return new HistoryClassifyItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for history_clsyyify_item_view is invalid. Received: " + tag);
        }
        // history_detail_activity keeps its layout's name in HistoryDetailActivityBindingImpl,
        // while history_detail_item_view, next, binds as TranslationResultBindingImpl.
        case  LAYOUT_HISTORYDETAILACTIVITY: {
          if("layout/history_detail_activity_0".equals(tag)) {
            return new HistoryDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for history_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYDETAILITEMVIEW: {
          if("layout/history_detail_item_view_0".equals(tag)) {
            return new TranslationResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for history_detail_item_view is invalid. Received: " + tag);
        }
        // history_editor_dialog and history_name_editor_dialog are separate layouts with separate
        // bindings; their tags differ only by the word name.
        case  LAYOUT_HISTORYEDITORDIALOG: {
          if("layout/history_editor_dialog_0".equals(tag)) {
            return new HistoryEditorDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for history_editor_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYFRAGMENT: {
          if("layout/history_fragment_0".equals(tag)) {
            return new HistoryFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYNAMEEDITORDIALOG: {
          if("layout/history_name_editor_dialog_0".equals(tag)) {
            return new HistoryNameEditorDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for history_name_editor_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITEFRAGMENT: {
          if("layout/invite_fragment_0".equals(tag)) {
            return new InviteFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invite_fragment is invalid. Received: " + tag);
        }
        // mg_account_layout gives InviteAccountBinding, a different type from the
        // InviteFragmentBindingImpl of invite_fragment above.
        case  LAYOUT_MGACCOUNTLAYOUT: {
          if("layout/mg_account_layout_0".equals(tag)) {
            return new InviteAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mg_account_layout is invalid. Received: " + tag);
        }
        // personal_fragment builds MineFragmentBinding, and personal_item_menu, next,
        // UnreadMenuItemBinding.
        case  LAYOUT_PERSONALFRAGMENT: {
          if("layout/personal_fragment_0".equals(tag)) {
            return new MineFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALITEMMENU: {
          if("layout/personal_item_menu_0".equals(tag)) {
            return new UnreadMenuItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_item_menu is invalid. Received: " + tag);
        }
        // result_style_item_view builds ColorItemBinding.
        case  LAYOUT_RESULTSTYLEITEMVIEW: {
          if("layout/result_style_item_view_0".equals(tag)) {
            return new ColorItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for result_style_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTTIPSVIEW: {
          if("layout/start_tips_view_0".equals(tag)) {
            return new StartTipsViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for start_tips_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKFRAGMENT: {
          if("layout/task_fragment_0".equals(tag)) {
            return new TaskFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for task_fragment is invalid. Received: " + tag);
        }
        // Last case: there is one case per constant, 37 in all, and each returns or throws, so a
        // known layout never reaches the null below.
        case  LAYOUT_VIPITEMVIEW: {
          if("layout/vip_item_view_0".equals(tag)) {
            return new VipItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vip_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module, leaving them to the other mappers.
    return null;
  }

  /**
   * The overload for layouts whose root holds several views; the tag is read from the first one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout the tag is still required, but this method builds no binding for any
    // layout here, so even a tagged array ends in null.
    if(localizedLayoutId > 0) {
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
    // Reverse of layoutIds: maps a root tag back to its R.layout id; an unknown tag gives 0, the
    // same not-found value getDataBinder works with.
    Integer tmpVal = LayoutIdByTag.layoutIdsByTag.get(tag);
    // A missing entry comes back as null and is turned into 0 here, rather than being unboxed into
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in its own nested class so the map is filled only when getLayoutId first runs, not when
   * the outer class loads.
   */
  private static class LayoutIdByTag {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(37);
    static {
      // Keys are the same tag strings the switch in getDataBinder tests, so the two must change
      // together.
      layoutIdsByTag.put("layout/about_fragment_0", R.layout.about_fragment);
      layoutIdsByTag.put("layout/activity_base_0", R.layout.activity_base);
      layoutIdsByTag.put("layout/activity_common_dialog_0", R.layout.activity_common_dialog);
      layoutIdsByTag.put("layout/activity_login_0", R.layout.activity_login);
      layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIdsByTag.put("layout/base_recyclerview_fragment_0", R.layout.base_recyclerview_fragment);
      layoutIdsByTag.put("layout/bottom_history_layout_0", R.layout.bottom_history_layout);
      layoutIdsByTag.put("layout/bottom_item_view_0", R.layout.bottom_item_view);
      layoutIdsByTag.put("layout/bottom_language_item_view_0", R.layout.bottom_language_item_view);
      layoutIdsByTag.put("layout/bottom_layout_0", R.layout.bottom_layout);
      layoutIdsByTag.put("layout/common_dialog_ant_0", R.layout.common_dialog_ant);
      layoutIdsByTag.put("layout/contrast_item_view_0", R.layout.contrast_item_view);
      layoutIdsByTag.put("layout/day_item_view_0", R.layout.day_item_view);
      layoutIdsByTag.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      layoutIdsByTag.put("layout/fragment_bottom_buy_0", R.layout.fragment_bottom_buy);
      layoutIdsByTag.put("layout/fragment_float_setting_0", R.layout.fragment_float_setting);
      layoutIdsByTag.put("layout/fragment_new_home_0", R.layout.fragment_new_home);
      layoutIdsByTag.put("layout/fragment_setting_0", R.layout.fragment_setting);
      layoutIdsByTag.put("layout/fragment_speed_0", R.layout.fragment_speed);
      layoutIdsByTag.put("layout/fragment_vip_0", R.layout.fragment_vip);
      layoutIdsByTag.put("layout/fragment_web_0", R.layout.fragment_web);
      layoutIdsByTag.put("layout/history_activity_0", R.layout.history_activity);
      layoutIdsByTag.put("layout/history_clsyyify_item_view_0", R.layout.history_clsyyify_item_view);
      layoutIdsByTag.put("layout/history_detail_activity_0", R.layout.history_detail_activity);
      layoutIdsByTag.put("layout/history_detail_item_view_0", R.layout.history_detail_item_view);
      layoutIdsByTag.put("layout/history_editor_dialog_0", R.layout.history_editor_dialog);
      layoutIdsByTag.put("layout/history_fragment_0", R.layout.history_fragment);
      layoutIdsByTag.put("layout/history_name_editor_dialog_0", R.layout.history_name_editor_dialog);
      layoutIdsByTag.put("layout/invite_fragment_0", R.layout.invite_fragment);
      layoutIdsByTag.put("layout/mg_account_layout_0", R.layout.mg_account_layout);
      layoutIdsByTag.put("layout/personal_fragment_0", R.layout.personal_fragment);
      layoutIdsByTag.put("layout/personal_item_menu_0", R.layout.personal_item_menu);
      layoutIdsByTag.put("layout/result_style_item_view_0", R.layout.result_style_item_view);
      layoutIdsByTag.put("layout/start_tips_view_0", R.layout.start_tips_view);
      layoutIdsByTag.put("layout/task_fragment_0", R.layout.task_fragment);
      layoutIdsByTag.put("layout/vip_item_view_0", R.layout.vip_item_view);
    }
  }

  /**
   * No layout of this module declares variables, so only "_all" at id 0 is known.
   */
  private static class DataBindingNames {
    static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      names.put(0, "_all");
    }
  }
}
