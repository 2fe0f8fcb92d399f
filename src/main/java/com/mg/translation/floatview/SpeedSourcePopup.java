/*
 * Lets the user pick the speed mode's audio source from two fixed entries, flags 1 and 2, whose
 * labels come from string resources. Picking an entry whose flag differs from the stored
 * SPEED_SOURCE_VALUE stops the current translation, stores the new flag, posts the entry's label
 * on the speedSourceChange event, restarts translation and closes. The constructor inflates the
 * layout and builds the list. Dismissal goes through the callback from the icon, a tap on the root
 * view, Back, or any configuration change.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.adapter.SpeedSourceAdapter;
import com.mg.translation.databinding.SpeedTypeLayoutBinding;
import com.mg.translation.main.TranslationUtil;
import com.mg.translation.speed.vo.SpeedSourceVO;
import com.mg.translation.utils.ScaleConstants;

import java.util.ArrayList;
import java.util.List;

public class SpeedSourcePopup extends BaseFloatView {
    private SpeedTypeLayoutBinding binding;
    private Context context;
    private List<SpeedSourceVO> speedSources;

    /**
     * Receives close from every dismiss path and after a source change; each call is skipped when
     * it is null.
     */
    private SpeedSourceCallback callback;
    private SpeedSourceAdapter adapter;
    private LinearLayoutManager layoutManager;
    public interface SpeedSourceCallback{
        void close();

    }

    public SpeedSourcePopup(Context context,SpeedSourceCallback callback) {
        super(context);
        this.context=context;
        this.callback=callback;
        initView();
    }

    @Override
    public void onBackPressed() {
        if(callback!=null){
            callback.close();
        }
    }

    /**
     * Sets the title and builds a new adapter on a fresh two-entry list, flags 1 and 2, each time
     * it runs.
     */
    public void initList(){
        binding.titleText.setText(R.string.home_voice_type_title);
        speedSources=new ArrayList<>();
        speedSources.add(new SpeedSourceVO(1,context.getString(R.string.home_voice_mic_title)));
        speedSources.add(new SpeedSourceVO(2,context.getString(R.string.home_voice_phone_title)));
        adapter = new SpeedSourceAdapter(context,speedSources);

        layoutManager=new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SpeedSourceAdapter.SpeedSourceClickListener() {
            @Override
            public void onItemClick(SpeedSourceVO vo, int position) {
                Logger.error("==========onItemClick========"+position);
                if(vo!=null){
                    int flag=vo.getFlag();
                    String key=vo.getName();
                    // The stored source defaults to 2. When nothing is saved, picking flag 2
                    // changes nothing and the popup stays open.
                    int source = KeyValueStore.getInstance(context).getInt("SPEED_SOURCE_VALUE", 2);
                    if(flag!=source){
                        // Translation is stopped before the new flag is stored and started again
                        // after the event is posted, so the restart comes after the new value is
                        // saved.
                        TranslationUtil.stopTranslation(context,ScaleConstants.CURRENT_SCALE_MODE);
                        KeyValueStore.getInstance(context).putInt("SPEED_SOURCE_VALUE",flag);
                        // The event carries the entry's display label, not its flag.
                        LiveEventBus.get(com.mg.translation.utils.AppConstants.speedSourceChange,String.class).post(key);
                        TranslationUtil.startTranslation(context,ScaleConstants.CURRENT_SCALE_MODE);
                        if(callback!=null){
                            callback.close();
                        }
                    }
                }
            }
        });
    }


    public void setTitle(String text) {
    }

    /**
     * Inflates the layout, makes the icon and the root view dismiss the popup, fills the list,
     * then passes binding.container to applyScreenWidth.
     */
    public void initView(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.speed_type_layout, this, true);

        binding.icon.setOnClickListener(v->{
            if(callback!=null){
                callback.close();
            }
        });

        binding.root.setOnClickListener(v->{
            if(callback!=null){
                callback.close();
            }
        });

        initList();
        applyScreenWidth(context,binding.container);
    }
    /**
     * Shows msg as a short toast on the popup's context.
     */
    public void showToast(String msg){
        Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Any configuration change, rotation included, closes the popup rather than laying it out
     * again.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(callback!=null){
            callback.close();;
        }
    }
}
