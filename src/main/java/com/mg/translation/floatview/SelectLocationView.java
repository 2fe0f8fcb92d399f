/*
 * Shows a draggable, resizable crop rectangle with a button bar, so the user can confirm or cancel
 * a screen region. The constructor inflates the layout, connects the crop view's position callback
 * to the button bar and places the rectangle from the stored crop region through applyCropLayout.
 * On confirm, the rectangle's pixel bounds go to the SelectListener and are also saved as
 * fractions of the screen size. On cancel, the listener's onDestroy is called.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.base.KeyValueStore;
import com.mg.base.ScreenUtils;
import com.mg.translation.R;
import com.mg.translation.databinding.SelectLocationViewBinding;
import com.mg.translation.ocr.vo.CropVO;
import com.mg.translation.utils.AppActivityRouter;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.view.SelectBtnView;

public class SelectLocationView extends LinearLayout {

	private final SelectLocationViewBinding binding;
	private final Context context;

	public SelectLocationView(Context context, SelectListener listen) {
		super(context);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		binding = DataBindingUtil.inflate(inflater, R.layout.select_location_view, this, true);
		// Each position change reported by the crop view is passed straight to the button bar's
		// updatePosition, so the buttons follow the rectangle.
		binding.dragScaleView.setCropPositionListen(binding.selectBtnView::updatePosition);
		binding.selectBtnView.setButtonClickListen(new SelectBtnView.ButtonClickListener() {
			@Override
			public void onConfirm() {
				if (listen != null) {
					// getLeft and getTop are offsets inside the crop view's parent, not raw screen
					// coordinates.
					int x = binding.dragScaleView.getLeft();
					int y = binding.dragScaleView.getTop();
					int cropWidth = binding.dragScaleView.getWidth();
					int cropHeight = binding.dragScaleView.getHeight();
					listen.onSelected(x, y, cropWidth, cropHeight);
					int[] screenSize = ScreenUtils.getScreenSize(context);
					int sw = screenSize[0];
					int sh = screenSize[1];
					// Values are stored as fractions of the screen size; the 1.0f factor forces
					// float division, because int division would give 0 here. Example: x 270 on a
					// 1080-wide screen stores 0.25. Nothing is saved when there is no listener.
					KeyValueStore.getInstance(context).putFloat(AppConstants.newCropXPositionKey, (x * 1.0f) / sw);
					KeyValueStore.getInstance(context).putFloat(AppConstants.newCropYPositionKey, (y * 1.0f) / sh);
					KeyValueStore.getInstance(context).putFloat(AppConstants.newCropWidthKey, (cropWidth * 1.0f) / sw);
					KeyValueStore.getInstance(context).putFloat(AppConstants.newCropHeightKey, (cropHeight * 1.0f) / sh);
				}
			}

			@Override
			public void onCancel() {
				if (listen != null) {
					listen.onDestroy();
				}
			}
		});
		applyCropLayout();
	}

	public void applyCropLayout() {
		CropVO cropVO = AppActivityRouter.getCropRegion(context);
		// The cast requires the crop view's parent to be a FrameLayout; any other parent throws
		// ClassCastException. The existing params object is changed in place: margins give the
		// rectangle's offset and width/height its size.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.dragScaleView.getLayoutParams();
		layoutParams.leftMargin = cropVO.getCropX();
		layoutParams.topMargin = cropVO.getCropY();
		layoutParams.width = cropVO.getCropWidth();
		layoutParams.height = cropVO.getCropHeight();
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	public interface SelectListener {

		void onSelected(int x, int y, int cropWidth, int cropHeight);

		void onDestroy();
	}
}
