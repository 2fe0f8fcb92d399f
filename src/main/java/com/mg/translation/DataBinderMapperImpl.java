/*
 * Resolves a view inflated from one of 23 layouts in this module to its binding object.
 * getDataBinder first turns a layout resource id into a local number from 1 to 23 through
 * layoutIds. It then checks the view's tag against the expected layout/<name>_0 string and builds
 * the binding class that this number selects. getLayoutId goes the other way, from tag to resource
 * id, through LayoutIdByTag. The constants, both tables and the switch describe the same 23
 * layouts and must change together.
 */
package com.mg.translation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.databinding.CaptureViewBindingImpl;
import com.mg.translation.databinding.ColorNameBindingImpl;
import com.mg.translation.databinding.CloseViewBindingImpl;
import com.mg.translation.databinding.CropResultViewBindingImpl;
import com.mg.translation.databinding.DialogViewBindingImpl;
import com.mg.translation.databinding.DragScaleOverlayBindingImpl;
import com.mg.translation.databinding.FloatSpeedCaptureBindingImpl;
import com.mg.translation.databinding.PermissionScreenDialogBindingImpl;
import com.mg.translation.databinding.SpannerItemViewBindingImpl;
import com.mg.translation.databinding.SpeedQuequeItemViewBindingImpl;
import com.mg.translation.databinding.SpeedResultViewBindingImpl;
import com.mg.translation.databinding.SpeedSettingBindingImpl;
import com.mg.translation.databinding.SpeedTypeItemViewBindingImpl;
import com.mg.translation.databinding.SpeedTypeLayoutBindingImpl;
import com.mg.translation.databinding.TipsViewBindingImpl;
import com.mg.translation.databinding.TranslateBottomLanguageItemViewBindingImpl;
import com.mg.translation.databinding.TranslateBottomLayoutBindingImpl;
import com.mg.translation.databinding.TranslateSpeedResultItemViewBindingImpl;
import com.mg.translation.databinding.TranslationAlertDialogBindingImpl;
import com.mg.translation.databinding.TranslationSettingBindingImpl;
import com.mg.translation.databinding.TranslationSpeechSettingBindingImpl;
import com.mg.translation.databinding.TranslationToastBindingImpl;
import com.mg.translation.databinding.WhisperModelSelectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every lookup reads static tables filled once in static initializers,
 * so any instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers begin at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this class does not handle. The values only need to be
   * distinct, positive and matched by a switch case.
   */
  private static final int LAYOUT_CROPRESULTVIEW = 1;

  private static final int LAYOUT_FLOATCAPTURE = 2;

  private static final int LAYOUT_FLOATSPEEDCAPTURE = 3;

  private static final int LAYOUT_PERMISSIONSCREENDIALOG = 4;

  private static final int LAYOUT_SELECTLOCATIONVIEW = 5;

  private static final int LAYOUT_SPANNERITEMVIEW = 6;

  private static final int LAYOUT_SPEEDQUEQUEITEMVIEW = 7;

  private static final int LAYOUT_SPEEDRESULTVIEW = 8;

  private static final int LAYOUT_SPEEDSETTINGVIEW = 9;

  private static final int LAYOUT_SPEEDSTYLEITEMVIEW = 10;

  private static final int LAYOUT_SPEEDTYPEITEMVIEW = 11;

  private static final int LAYOUT_SPEEDTYPELAYOUT = 12;

  private static final int LAYOUT_TRANSLATEBOTTOMLANGUAGEITEMVIEW = 13;

  private static final int LAYOUT_TRANSLATEBOTTOMLAYOUT = 14;

  private static final int LAYOUT_TRANSLATESPEEDRESULTITEMVIEW = 15;

  private static final int LAYOUT_TRANSLATIONCLOSEVIEW = 16;

  private static final int LAYOUT_TRANSLATIONDIALOGVIEW = 17;

  private static final int LAYOUT_TRANSLATIONDOWNLOADVIEW = 18;

  private static final int LAYOUT_TRANSLATIONSETTINGVIEW = 19;

  private static final int LAYOUT_TRANSLATIONSPEECHSETTINGVIEW = 20;

  private static final int LAYOUT_TRANSLATIONTIPSVIEW = 21;

  private static final int LAYOUT_TRANSLATIONTOASTVIEW = 22;

  private static final int LAYOUT_WHISPERMODELSELECTIONDIALOG = 23;

  /**
   * The initial capacity of 23 equals the number of puts below. Adding a layout takes a new
   * constant, a put here, a case in getDataBinder and a tag in LayoutIdByTag; without the put, the
   * case can never be reached.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(23);

  static {
    // Keys are R.layout resource ids and values are the local numbers. For example,
    // R.layout.float_speed_capture maps to 3, which picks the FloatSpeedCaptureBindingImpl case.
    layoutIds.put(R.layout.crop_result_view, LAYOUT_CROPRESULTVIEW);
    layoutIds.put(R.layout.float_capture, LAYOUT_FLOATCAPTURE);
    layoutIds.put(R.layout.float_speed_capture, LAYOUT_FLOATSPEEDCAPTURE);
    layoutIds.put(R.layout.permission_screen_dialog, LAYOUT_PERMISSIONSCREENDIALOG);
    layoutIds.put(R.layout.select_location_view, LAYOUT_SELECTLOCATIONVIEW);
    layoutIds.put(R.layout.spanner_item_view, LAYOUT_SPANNERITEMVIEW);
    layoutIds.put(R.layout.speed_queque_item_view, LAYOUT_SPEEDQUEQUEITEMVIEW);
    layoutIds.put(R.layout.speed_result_view, LAYOUT_SPEEDRESULTVIEW);
    layoutIds.put(R.layout.speed_setting_view, LAYOUT_SPEEDSETTINGVIEW);
    layoutIds.put(R.layout.speed_style_item_view, LAYOUT_SPEEDSTYLEITEMVIEW);
    layoutIds.put(R.layout.speed_type_item_view, LAYOUT_SPEEDTYPEITEMVIEW);
    layoutIds.put(R.layout.speed_type_layout, LAYOUT_SPEEDTYPELAYOUT);
    layoutIds.put(R.layout.translate_bottom_language_item_view, LAYOUT_TRANSLATEBOTTOMLANGUAGEITEMVIEW);
    layoutIds.put(R.layout.translate_bottom_layout, LAYOUT_TRANSLATEBOTTOMLAYOUT);
    layoutIds.put(R.layout.translate_speed_result_item_view, LAYOUT_TRANSLATESPEEDRESULTITEMVIEW);
    layoutIds.put(R.layout.translation_close_view, LAYOUT_TRANSLATIONCLOSEVIEW);
    layoutIds.put(R.layout.translation_dialog_view, LAYOUT_TRANSLATIONDIALOGVIEW);
    layoutIds.put(R.layout.translation_download_view, LAYOUT_TRANSLATIONDOWNLOADVIEW);
    layoutIds.put(R.layout.translation_setting_view, LAYOUT_TRANSLATIONSETTINGVIEW);
    layoutIds.put(R.layout.translation_speech_setting_view, LAYOUT_TRANSLATIONSPEECHSETTINGVIEW);
    layoutIds.put(R.layout.translation_tips_view, LAYOUT_TRANSLATIONTIPSVIEW);
    layoutIds.put(R.layout.translation_toast_view, LAYOUT_TRANSLATIONTOASTVIEW);
    layoutIds.put(R.layout.whisper_model_selection_dialog, LAYOUT_WHISPERMODELSELECTIONDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency: the base adapters mapper is returned so the caller
    // can also consult it for ids and layouts that this mapper answers with null or 0.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The names table holds only id 0, named _all. SparseArray.get returns null for any other id,
    // so no other id has a name here.
    return DataBindingNames.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id not in layoutIds reads back as 0, skips the whole block and yields null
    // instead of an exception, so the caller can try another mapper.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what tells which layout produced this view. Once the id has matched, a missing
      // tag throws RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout and builds a fixed binding class. Any
      // other tag, such as another layout's tag or a different suffix, throws an
      // IllegalArgumentException that quotes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_CROPRESULTVIEW: {
          // Example: R.layout.crop_result_view gives local 1. A view tagged
          // layout/crop_result_view_0 gets a CropResultViewBindingImpl, while the same view tagged
          // layout/crop_result_view_1 throws.
          if("layout/crop_result_view_0".equals(tag)) {
            return new CropResultViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for crop_result_view is invalid. Received: " + tag);
        }
        // The class does not follow the layout name here: float_capture builds
        // CaptureViewBindingImpl.
        case  LAYOUT_FLOATCAPTURE: {
          if("layout/float_capture_0".equals(tag)) {
            return new CaptureViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for float_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATSPEEDCAPTURE: {
          if("layout/float_speed_capture_0".equals(tag)) {
            return new FloatSpeedCaptureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for float_speed_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONSCREENDIALOG: {
          if("layout/permission_screen_dialog_0".equals(tag)) {
            return new PermissionScreenDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for permission_screen_dialog is invalid. Received: " + tag);
        }
        // select_location_view builds DragScaleOverlayBindingImpl, not a class named after the
        // layout.
        case  LAYOUT_SELECTLOCATIONVIEW: {
          if("layout/select_location_view_0".equals(tag)) {
            return new DragScaleOverlayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_location_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SPANNERITEMVIEW: {
          if("layout/spanner_item_view_0".equals(tag)) {
            return new SpannerItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spanner_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDQUEQUEITEMVIEW: {
          if("layout/speed_queque_item_view_0".equals(tag)) {
            return new SpeedQuequeItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for speed_queque_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDRESULTVIEW: {
          if("layout/speed_result_view_0".equals(tag)) {
            return new SpeedResultViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for speed_result_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDSETTINGVIEW: {
          if("layout/speed_setting_view_0".equals(tag)) {
            return new SpeedSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for speed_setting_view is invalid. Received: " + tag);
        }
        // speed_style_item_view builds ColorNameBindingImpl.
        case  LAYOUT_SPEEDSTYLEITEMVIEW: {
          if("layout/speed_style_item_view_0".equals(tag)) {
            return new ColorNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for speed_style_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDTYPEITEMVIEW: {
          if("layout/speed_type_item_view_0".equals(tag)) {
            return new SpeedTypeItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for speed_type_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDTYPELAYOUT: {
          if("layout/speed_type_layout_0".equals(tag)) {
            return new SpeedTypeLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for speed_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATEBOTTOMLANGUAGEITEMVIEW: {
          if("layout/translate_bottom_language_item_view_0".equals(tag)) {
            return new TranslateBottomLanguageItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for translate_bottom_language_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATEBOTTOMLAYOUT: {
          if("layout/translate_bottom_layout_0".equals(tag)) {
            return new TranslateBottomLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for translate_bottom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATESPEEDRESULTITEMVIEW: {
          if("layout/translate_speed_result_item_view_0".equals(tag)) {
            return new TranslateSpeedResultItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for translate_speed_result_item_view is invalid. Received: " + tag);
        }
        // translation_close_view builds CloseViewBindingImpl.
        case  LAYOUT_TRANSLATIONCLOSEVIEW: {
          if("layout/translation_close_view_0".equals(tag)) {
            return new CloseViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for translation_close_view is invalid. Received: " + tag);
        }
        // translation_dialog_view builds DialogViewBindingImpl.
        case  LAYOUT_TRANSLATIONDIALOGVIEW: {
          if("layout/translation_dialog_view_0".equals(tag)) {
            return new DialogViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for translation_dialog_view is invalid. Received: " + tag);
        }
        // translation_download_view builds TranslationAlertDialogBindingImpl, whose name shares
        // nothing with the layout's name.
        case  LAYOUT_TRANSLATIONDOWNLOADVIEW: {
          if("layout/translation_download_view_0".equals(tag)) {
            return new TranslationAlertDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for translation_download_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATIONSETTINGVIEW: {
          if("layout/translation_setting_view_0".equals(tag)) {
            return new TranslationSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for translation_setting_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATIONSPEECHSETTINGVIEW: {
          if("layout/translation_speech_setting_view_0".equals(tag)) {
            return new TranslationSpeechSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for translation_speech_setting_view is invalid. Received: " + tag);
        }
        // translation_tips_view builds TipsViewBindingImpl.
        case  LAYOUT_TRANSLATIONTIPSVIEW: {
          if("layout/translation_tips_view_0".equals(tag)) {
            return new TipsViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for translation_tips_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATIONTOASTVIEW: {
          if("layout/translation_toast_view_0".equals(tag)) {
            return new TranslationToastBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for translation_toast_view is invalid. Received: " + tag);
        }
        // whisper_model_selection_dialog binds to WhisperModelSelectionBindingImpl. Don't swap
        // it with the download view's class.
        case  LAYOUT_WHISPERMODELSELECTIONDIALOG: {
          if("layout/whisper_model_selection_dialog_0".equals(tag)) {
            return new WhisperModelSelectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for whisper_model_selection_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was not in layoutIds: every local number from 1 to 23 has a case,
    // and each case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // A known layout id still requires a tag on the first view, but no case here builds a binding
    // from several views. So even a correctly tagged array ends in null, and with an unknown id
    // the tag is not checked at all.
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
    // 0 means not found, both for a null tag and for a tag absent from the table. For example,
    // layout/float_capture_1 returns 0 because only _0 tags are stored.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdByTag.layoutIdsByTag.get(tag);
    // Returns the R.layout id that layoutIds expects. For example, layout/speed_setting_view_0
    // gives R.layout.speed_setting_view, which maps to local 9 in getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The reverse table sits in a nested class, so Java builds the map on the first getLayoutId call
   * rather than when the mapper class itself is loaded.
   */
  private static class LayoutIdByTag {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(23);
    static {
      // Each key must match, character for character, the tag that the matching switch case
      // compares against. A key that differs makes getLayoutId return 0 for a view that
      // getDataBinder would still accept.
      layoutIdsByTag.put("layout/crop_result_view_0", R.layout.crop_result_view);
      layoutIdsByTag.put("layout/float_capture_0", R.layout.float_capture);
      layoutIdsByTag.put("layout/float_speed_capture_0", R.layout.float_speed_capture);
      layoutIdsByTag.put("layout/permission_screen_dialog_0", R.layout.permission_screen_dialog);
      layoutIdsByTag.put("layout/select_location_view_0", R.layout.select_location_view);
      layoutIdsByTag.put("layout/spanner_item_view_0", R.layout.spanner_item_view);
      layoutIdsByTag.put("layout/speed_queque_item_view_0", R.layout.speed_queque_item_view);
      layoutIdsByTag.put("layout/speed_result_view_0", R.layout.speed_result_view);
      layoutIdsByTag.put("layout/speed_setting_view_0", R.layout.speed_setting_view);
      layoutIdsByTag.put("layout/speed_style_item_view_0", R.layout.speed_style_item_view);
      layoutIdsByTag.put("layout/speed_type_item_view_0", R.layout.speed_type_item_view);
      layoutIdsByTag.put("layout/speed_type_layout_0", R.layout.speed_type_layout);
      layoutIdsByTag.put("layout/translate_bottom_language_item_view_0", R.layout.translate_bottom_language_item_view);
      layoutIdsByTag.put("layout/translate_bottom_layout_0", R.layout.translate_bottom_layout);
      layoutIdsByTag.put("layout/translate_speed_result_item_view_0", R.layout.translate_speed_result_item_view);
      layoutIdsByTag.put("layout/translation_close_view_0", R.layout.translation_close_view);
      layoutIdsByTag.put("layout/translation_dialog_view_0", R.layout.translation_dialog_view);
      layoutIdsByTag.put("layout/translation_download_view_0", R.layout.translation_download_view);
      layoutIdsByTag.put("layout/translation_setting_view_0", R.layout.translation_setting_view);
      layoutIdsByTag.put("layout/translation_speech_setting_view_0", R.layout.translation_speech_setting_view);
      layoutIdsByTag.put("layout/translation_tips_view_0", R.layout.translation_tips_view);
      layoutIdsByTag.put("layout/translation_toast_view_0", R.layout.translation_toast_view);
      layoutIdsByTag.put("layout/whisper_model_selection_dialog_0", R.layout.whisper_model_selection_dialog);
    }
  }

  /**
   * Nested for the same lazy loading as LayoutIdByTag; capacity 1 fits its single entry.
   */
  private static class DataBindingNames {
    static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      names.put(0, "_all");
    }
  }
}
