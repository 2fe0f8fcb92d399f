/*
 * A floating panel for choosing the source or target language of either screen translation or the
 * speed mode, chosen by type. The constructor sets the mode fields and then calls initBinding,
 * which inflates the layout, builds the list and labels through setupViews, and sizes the root
 * view. refreshList rebuilds displayList as an optional recent section followed by the sorted full
 * list, and refreshLanguageLabels reads the saved keys back from KeyValueStore. A pick stores the
 * key, posts a LiveEventBus event, records the key through TranslatorSelector and closes; the
 * centre view swaps the two sides, and the search box filters languageList.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.BaseConstants;
import com.mg.base.KeyValueStore;
import com.mg.base.ScreenUtils;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.adapter.LanguageListAdapter;
import com.mg.translation.databinding.TranslateBottomLayoutBinding;
import com.mg.translation.language.LanguageNames;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.speed.base.SpeedConstant;
import com.mg.translation.utils.LanguageComparator;
import com.mg.translation.utils.ScaleConstants;
import com.mg.translation.utils.TranslatorSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LanguageSelectPopup extends BaseFloatView{

    private TranslateBottomLayoutBinding binding;

    private Context context;


    /**
     * The rows shown when no search is active: the recent section with its two header rows when it
     * is present, then all of languageList. refreshList clears and refills this list in place
     * rather than replacing it.
     */
    private List<LanguageVO> displayList=new ArrayList<>();

    /**
     * True when the device locale's language is English; it is passed to the adapter.
     */
    private boolean isEnglish;
    /**
     * True only when the package name equals the fixed pro package name; it is passed to the
     * adapter.
     */
    private boolean isProApp;

    private LanguageVO sourceLanguage;

    private LanguageVO targetLanguage;

    private LanguageListAdapter adapter;

    private LinearLayoutManager layoutManager;
    /**
     * ScaleConstants.SCALE_STATE selects the screen translation lists, store keys and events. Any
     * other value selects the speed ones.
     */
    private int type;
    /**
     * True while the source side is being edited. Tapping the opposite label flips it, and it
     * decides which list, stored key and highlight are used.
     */
    private boolean sourceMode;
    /**
     * Subtracted from the screen height in setViewWidthAndHeight to get the root view's height.
     */
    private int heightOffset;


    /**
     * The host removes the popup in close and shows a message in onTip. Every dismiss path and
     * every swap error goes through it, and each call is skipped when the callback is null.
     */
    public interface LanguageSelectCallback{
        void close();
        void onTip(String str);

    }

    /**
     * The sorted supported list for the current mode and side. It is null until the first
     * refreshList, and filterList does nothing while it is null.
     */
    private List<LanguageVO> languageList=null;
    private LanguageSelectCallback callback;

    /**
     * initBinding runs last because setupViews and the sizing step read type, sourceMode,
     * isProApp, isEnglish and heightOffset, so all of them must already be set.
     */
    public LanguageSelectPopup(Context context, boolean isSource,int type,int heightOffset,LanguageSelectCallback callback) {
        super(context);
        this.context=context;
        this.sourceMode=isSource;
        this.type=type;
        this.heightOffset=heightOffset;
        this.callback=callback;
        Configuration configuration = context.getResources().getConfiguration();
        if (Locale.ENGLISH.getLanguage().equals(configuration.locale.getLanguage())){
            isEnglish=true;
        }
        isProApp =context.getPackageName().equals("com.newmg.yurao.pro");
        initBinding();
    }

    /**
     * Back dismisses through the callback, the same way the close button does.
     */
    @Override
    public void onBackPressed() {
        if(callback!=null){
            callback.close();
        }
    }


    /**
     * Resolves both saved keys for the current mode to LanguageVO objects through
     * TranslationManager. It colours the side being edited with the highlight colour and the other
     * side plain, and tells the adapter which key to mark. It calls adapter, so it can only run
     * after setupViews has built the adapter.
     */
    public void refreshLanguageLabels(){

        String countryFlag;
        String toFlag;
        if(type== ScaleConstants.SCALE_STATE){
            countryFlag=KeyValueStore.getInstance(context).getString("source_country_language",null);
            //计算显示的flag
            sourceLanguage=TranslationManager.getInstance(context).getOcrLanguage(countryFlag);

            toFlag=KeyValueStore.getInstance(context).getString("translate_country_language",null);
            targetLanguage= TranslationManager.getInstance(context).getTranslateLanguage(toFlag);

        }else{
            countryFlag=KeyValueStore.getInstance(context).getString("speed_source_country_language",null);
            sourceLanguage=TranslationManager.getInstance(context).getSpeedLanguage(countryFlag);
            toFlag=KeyValueStore.getInstance(context).getString("speed_translate_country_language",null);
            targetLanguage=TranslationManager.getInstance(context).getCurrentLanguage(toFlag,true);
        }

        // The adapter marks the key of the side being edited, so the marked row matches the
        // highlighted label.
        if(sourceMode){

            adapter.setCounty(countryFlag);
            binding.sourceTextView.setTextColor(ContextCompat.getColor(context, com.mg.base.R.color.translate_language_select_color));
            binding.toTextView.setTextColor(ContextCompat.getColor(context, R.color.color_262626));
        }else{
            adapter.setCounty(toFlag);
            binding.toTextView.setTextColor(ContextCompat.getColor(context, com.mg.base.R.color.translate_language_select_color));
            binding.sourceTextView.setTextColor(ContextCompat.getColor(context, R.color.color_262626));
        }

            // An auto-detect source gets the same suffix that the click handler adds when such a
            // language is picked.
            String language=context.getString(sourceLanguage.getNameResId());
            if(TranslatorSelector.isAutoDetectLanguage(sourceLanguage)){
                language=language+" ("+context.getString(R.string.auto_latin_str)+")";
            }
            binding.sourceTextView.setText(language);
            binding.toTextView.setText(context.getString(targetLanguage.getNameResId()));

    }

    /**
     * Chooses the supported list for the mode and side, sorts it with LanguageComparator, then
     * rebuilds recentList and displayList. The recent section appears only if at least one saved
     * recent name matches an entry in the sorted list.
     */
    public void refreshList(){
        if(type==ScaleConstants.SCALE_STATE){
            if(sourceMode){
                //语言列表
                languageList=TranslationManager.getInstance(context).getOcrSupportLanguages();
            }else{
                languageList=TranslationManager.getInstance(context).getTranslateSupportLanguages();
            }
        }else{
            if(sourceMode){
                languageList=TranslationManager.getInstance(context).getSpeedSupportLanguages();
            }else{
                languageList= TranslationManager.getInstance(context).getCurrentSupportLanguages();
            }
        }

        recentList.clear();
        displayList.clear();
        //最近使用的语言列表
        List<String> list = TranslatorSelector.getTranslatorNames(context, sourceMode);
        Collections.sort(languageList, new LanguageComparator(context));

        if(list!=null){
            for(String str:list){
                // A probe built from the saved name with a zero resource id and an empty string.
                // indexOf matches it against real entries through LanguageVO.equals.
                LanguageVO vo = new LanguageVO(str, 0,"");

                int index = languageList.indexOf(vo);
                if(index!=-1){
                    // If cloning fails, the exception is printed and only that one recent row is
                    // dropped; the remaining names are still processed.
                    try {
                        //存储最近使用的语言
                        LanguageVO vo1 = (LanguageVO)languageList.get(index).clone();
                        recentList.add(vo1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if(!recentList.isEmpty()){
                // A header row built from a title string only. The click handler acts only on rows
                // whose section title is empty. Example: if two saved names match, displayList
                // becomes the recent header, two recent rows, the all header, then N languages,
                // which is N+4 rows.
                LanguageVO recentVO = new LanguageVO(context.getString(R.string.language_recently_tips_str));
                recentList.add(0,recentVO);
                //添加最近使用的语言
                displayList.addAll(recentList);
                //添加全部语言的分隔标题
                LanguageVO allVO = new LanguageVO(context.getString(R.string.language_all_tips_str));
                displayList.add(allVO);
            }

        }

        // With no recent matches, displayList is just the sorted full list with no headers.
        displayList.addAll(languageList);
    }

    /**
     * The order of steps matters. refreshList fills displayList before the adapter is built on it,
     * and refreshLanguageLabels needs that adapter. The rest wires the row click, the two label
     * taps that switch sides, and the centre swap.
     */
    public void setupViews(){

        refreshList();

        adapter = new LanguageListAdapter(context,displayList, isProApp, isEnglish);

        layoutManager=new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        refreshLanguageLabels();

        adapter.setOnLanguageClickListener((language, position) -> {
            if(language!=null){
                // Header rows carry a section title, so a tap on one does nothing.
                if(TextUtils.isEmpty(language.getSectionTitle())){
                    String value = context.getString(language.getNameResId());
                    String key = language.getKey();
                    // isTranslate selects the screen translation keys and events; otherwise the
                    // speed ones are used.
                    boolean isTranslate = this.type == ScaleConstants.SCALE_STATE;
                    if (sourceMode) {
                        sourceLanguage = language;
                        String source = KeyValueStore.getInstance(context).getString(isTranslate?"source_country_language":"speed_source_country_language", null);
                        // The key is stored and broadcast only when it differs from the saved one.
                        // Picking the current language again still updates the label, records the
                        // key, marks the row and closes.
                        if (key != null && !key.equals(source)) {
                            KeyValueStore.getInstance(context).putString(isTranslate?"source_country_language":"speed_source_country_language", key);
                            LiveEventBus.get(isTranslate?com.mg.translation.utils.AppConstants.sourceValueChange:com.mg.translation.utils.AppConstants.speedOcrValueChange,String.class).post(key);
                            if(TranslatorSelector.isAutoDetectLanguage(language)){
                                value=value+" ("+context.getString(R.string.auto_latin_str)+")";
                                // The auto-detect toast appears once. The flag defaults to true
                                // and is cleared just before the first toast is shown.
                                if(KeyValueStore.getInstance(context).getBoolean(BaseConstants.googleAutoTipsKey,true)){
                                    KeyValueStore.getInstance(context).putBoolean(BaseConstants.googleAutoTipsKey,false);
                                    Toast.makeText(context,context.getString(R.string.auto_latin_tips_str),Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                        binding.sourceTextView.setText(value);
                    } else {
                        targetLanguage = language;
                        String target = KeyValueStore.getInstance(context).getString(isTranslate?"translate_country_language":"speed_translate_country_language", null);
                        // Same rule as the source side: the key is stored and the event posted
                        // only when the target key changed.
                        if (key != null && !key.equals(target)) {

                            KeyValueStore.getInstance(context).putString(isTranslate?"translate_country_language":"speed_translate_country_language", key);
                            LiveEventBus.get(isTranslate?"TRANSLATE_VALUE_CHANGE":"SPEED_TRANSLATE_VALUE_CHANGE",String.class).post(key);
                        }
                        binding.toTextView.setText(value);
                    }

                    // Passes the picked key and side to TranslatorSelector, the same helper whose
                    // getTranslatorNames supplies the names for the recent section in refreshList.
                    TranslatorSelector.setTranslatorFlag(context,language.getKey(),this.sourceMode);

                    // This runs even for an unchanged key, so the marked row follows the click
                    // before the popup closes.
                    adapter.setCounty(key);
                    adapter.notifyDataSetChanged();
                    if(callback!=null){
                        callback.close();
                    }
                }
            }
        });

        // Tapping the target label while the source side is active switches to the target side:
        // the list is rebuilt, the search is cleared and the labels are recoloured. Tapping it
        // when the target side is already active does nothing.
        binding.toTextView.setOnClickListener( v->{
            if(sourceMode){
                sourceMode=!sourceMode;
                refreshList();
                adapter.setLanguages(displayList);
                adapter.notifyDataSetChanged();
                // Clearing the search fires onTextChanged, and filterList with an empty query
                // shows the rebuilt displayList.
                binding.editText.setText("");
                refreshLanguageLabels();
            }

        });

        // Mirrors the target label: it switches back to the source side only when the target side
        // is active.
        binding.sourceTextView.setOnClickListener(v->{
            if(!sourceMode){
                sourceMode=!sourceMode;
                refreshList();
                adapter.setLanguages(displayList);
                adapter.notifyDataSetChanged();
                binding.editText.setText("");
                refreshLanguageLabels();
            }
        });

        // Swaps source and target for the current mode. In the checked branches, each language
        // must be found on the other side first; otherwise a tip names it and nothing is stored.
        binding.mainCenterView.setOnClickListener(v->{
            if(this.type == ScaleConstants.SCALE_STATE){
                int ocrLanguageIndex = TranslationManager.getInstance(context).getOcrLanguageIndex(targetLanguage.getKey(),false);
                // -1 means the current target is not in the OCR list, so it cannot become the
                // source. The tip names it and the swap stops before anything is written.
                if(ocrLanguageIndex==-1){
                    showTip(context.getString(R.string.ocr_no_support_tips_str)+" "+context.getString(targetLanguage.getNameResId())+","+context.getString(R.string.ocr_change_type_tips_str));
                    return;
                }

                int index = TranslationManager.getInstance(context).getLanguageIndex(sourceLanguage.getKey(), false);
                // Likewise, -1 for the current source stops the swap with the translate tip, still
                // before any store.
                if(index==-1){
                    showTip(context.getString(R.string.translate_no_support_tips_str)+" "+context.getString(sourceLanguage.getNameResId())+","+context.getString(R.string.translate_change_type_tips_str));
                    return;
                }
                KeyValueStore.getInstance(context).putString("source_country_language",targetLanguage.getKey());
                KeyValueStore.getInstance(context).putString("translate_country_language",sourceLanguage.getKey());
                // Both swap events post an empty string, unlike a single pick, which posts the new
                // key.
                LiveEventBus.get(com.mg.translation.utils.AppConstants.sourceValueChange,String.class).post("");
                LiveEventBus.get("TRANSLATE_VALUE_CHANGE",String.class).post("");

                // Records each key on its new side: the old target as a source and the old source
                // as a target.
                TranslatorSelector.setTranslatorFlag(context,targetLanguage.getKey(),true);

                TranslatorSelector.setTranslatorFlag(context,sourceLanguage.getKey(),false);

            }else{
                // This local type shadows the field. It holds the stored speed_type, which
                // defaults to SpeedConstant.SPEED_DEFAULT_FLAG.
                int type= KeyValueStore.getInstance(context.getApplicationContext()).getInt("speed_type",SpeedConstant.SPEED_DEFAULT_FLAG);
                // Speed types 2 and 3 swap the stored keys directly. Every other type maps each
                // language into the other side's list first.
                if(2==type||3==type){


                    // The keys are written directly, without looking them up in the other side's
                    // list.
                    KeyValueStore.getInstance(context).putString("speed_source_country_language",targetLanguage.getKey());
                    KeyValueStore.getInstance(context).putString("speed_translate_country_language",sourceLanguage.getKey());

                    LiveEventBus.get(com.mg.translation.utils.AppConstants.speedOcrValueChange,String.class).post("");
                    LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE",String.class).post("");

                    TranslatorSelector.setTranslatorFlag(context,targetLanguage.getKey(),true);

                    TranslatorSelector.setTranslatorFlag(context,sourceLanguage.getKey(),false);

                }else{
                    String targetKey = targetLanguage.getKey();
                    // Lookup is by key first, then by English name. The key stored is the one
                    // from the matched entry, not from targetLanguage.
                    LanguageVO newSource = TranslationManager.getInstance(context.getApplicationContext()).getSpeedLanguageVo(targetKey,false);
                    if(newSource==null&&targetLanguage.getEnglishName()!=null){
                        newSource=TranslationManager.getInstance(context.getApplicationContext()).getSpeedLanguageVo(targetLanguage.getEnglishName(),false);
                    }

                    if(newSource==null){
                        showTip(context.getString(R.string.ocr_no_support_tips_str)+" "+context.getString(targetLanguage.getNameResId())+","+context.getString(R.string.ocr_change_type_tips_str));
                        return;
                    }
                    String sourceKey = sourceLanguage.getKey();
                    // The same two-step lookup, by key and then by English name, maps the old
                    // source into the current target list.
                    LanguageVO newTarget = TranslationManager.getInstance(context.getApplicationContext()).getCurrentLanguage(sourceKey, false );
                    if(newTarget==null&&sourceLanguage.getEnglishName()!=null){
                        newTarget=TranslationManager.getInstance(context.getApplicationContext()).getCurrentLanguage(sourceLanguage.getEnglishName(), false );
                    }

                    // Both lookups finish before any store, so failing here leaves both saved keys
                    // and the TranslatorSelector records unchanged.
                    if(newTarget==null){
                        showTip(context.getString(R.string.translate_no_support_tips_str)+" "+context.getString(sourceLanguage.getNameResId())+","+context.getString(R.string.translate_change_type_tips_str));
                        return;
                    }

                    KeyValueStore.getInstance(context).putString("speed_source_country_language",newSource.getKey());
                    KeyValueStore.getInstance(context).putString("speed_translate_country_language",newTarget.getKey());

                    LiveEventBus.get(com.mg.translation.utils.AppConstants.speedOcrValueChange,String.class).post("");
                    LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE",String.class).post("");

                    TranslatorSelector.setTranslatorFlag(context,newSource.getKey(),true);

                    TranslatorSelector.setTranslatorFlag(context,newTarget.getKey(),false);
                }

            }

            // Runs after every swap branch that does not return early. It rebuilds the list for
            // the side still being edited, clears the search, and reads both labels back from
            // storage.
            refreshList();
            adapter.setLanguages(displayList);
            adapter.notifyDataSetChanged();
            binding.editText.setText("");
            refreshLanguageLabels();

        });
    }

    public void setTitle(String text) {
    }


    /**
     * The recent entries for the current list with their header first. refreshList rebuilds it and
     * copies it into displayList.
     */
    private List<LanguageVO> recentList=new ArrayList<>();

    /**
     * Replaces the adapter's rows with the given items. Before setupViews has created the adapter
     * it does nothing.
     */
    public void setList(List<LanguageVO> items) {
        if (adapter != null) {
            adapter.setLanguages(items);
            adapter.notifyDataSetChanged();
        }
    }



    /**
     * Inflates the layout into this view and hooks up the search box and both dismiss targets
     * before building the list. Sizing comes last because it needs binding.rootView's layout
     * params.
     */
    public  void initBinding(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.translate_bottom_layout, this, true);

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every edit, including the programmatic clears done when
                // switching sides or swapping.
                filterList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.closeButton.setOnClickListener(v->{
            if(callback!=null){
                callback.close();
            }
        });

        // Taps on binding.container dismiss the popup in the same way as the close button.
        binding.container.setOnClickListener(v->{
            if(callback!=null){
                callback.close();
            }
        });

        setupViews();

        setViewWidthAndHeight(context);

    }

    /**
     * Searches only languageList, so results never contain recent rows or headers; an empty query
     * restores displayList. Each check is a case-insensitive substring test, and the first check
     * that hits adds the entry once. Example: the query "ZH" becomes "zh" and matches the code
     * "zh-tw" in step 2 when the localized name does not contain it.
     */
    public void filterList(String query) {
        if(languageList==null)return;

        if (TextUtils.isEmpty(query)) {
            // If query is empty, show everything in 'displayList' (which includes recentlyUsed + all)
            adapter.setLanguages(displayList);
            adapter.notifyDataSetChanged();
        } else {
            List<LanguageVO> filteredList = new ArrayList<>();
            for (LanguageVO it : languageList) {
                String localizedName = context.getString(it.getNameResId());

                // 1. Check Localized Name (e.g. "English" or "繁體中文")
                if (localizedName.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    filteredList.add(it);
                    continue;
                }

                // 2. Check the language code (e.g. "en", "zh-tw")
                if (it.getCode() != null && it.getCode().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    filteredList.add(it);
                    continue;
                }

                // 3. Check Pinyin (for Chinese characters)
                String pinyin = it.getPinyin();
                if (TextUtils.isEmpty(pinyin)) {
                    // When the entry has no pinyin, it is computed from the key and stored on the
                    // entry. An empty or null result is computed again on the next search.
                    pinyin = LanguageNames.getPinyin(it.getKey());
                    it.setPinyin(pinyin); // Cache it
                }
                if (pinyin != null && pinyin.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    filteredList.add(it);
                    continue;
                }

                // 4. Check English Name
                String engName = it.getEnglishName();
                if (engName != null && engName.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    filteredList.add(it);
                    continue;
                }

                // 5. Check the country name of a regional entry, from resources
                if (it.getAliasResId() != 0) {
                    String enStr = context.getString(it.getAliasResId());
                    if (enStr.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                        filteredList.add(it);
                    }
                }
            }

            adapter.setLanguages(filteredList);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Forwards the message to the host's onTip; with no callback the message is dropped.
     */
    public void showTip(String msg){
        if(callback!=null){
            callback.onTip(msg);
        }
    }

    /**
     * Width is the full screen width in portrait and is scaled by
     * ScaleConstants.LANDSCAPE_WIDTH_RATIO in landscape, with the cast truncating any fraction.
     * Height is the screen height minus heightOffset. Example: a screen height of 2400 with an
     * offset of 300 gives a root height of 2100.
     */
    public void setViewWidthAndHeight(Context context) {
        int[] screenSize = ScreenUtils.getScreenSize(context);
        int width=screenSize[0];
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            width=screenSize[0];
        }else{
            width = (int)(screenSize[0]*ScaleConstants.LANDSCAPE_WIDTH_RATIO);
        }
        int height=screenSize[1]-heightOffset;
        ViewGroup.LayoutParams layoutParams = binding.rootView.getLayoutParams();
        layoutParams.width=width;
        layoutParams.height= height;
        binding.rootView.setLayoutParams(layoutParams);
    }

    /**
     * The size is computed only once, when the view is built, so any configuration change,
     * rotation included, closes the popup instead of resizing it.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(callback!=null){
            callback.close();;
        }
    }
}
