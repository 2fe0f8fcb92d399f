/*
 * Lays out each toolbar screen on activity_base and lets subclasses supply the fragment, the title
 * text and the top picture. onCreate first runs BaseActivity's setup, which binds the layout, then
 * passes an empty title to setToolbar so that the action bar's own title stays hidden. The
 * subclass's title goes into titleTextView instead, which BaseFragment.showToolbar can later
 * change through setContentTitle.
 */
package com.mg.subtitle.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.mg.subtitle.R;
import com.mg.subtitle.databinding.ActivityBaseBinding;

/**
 * A screen made of a toolbar with a centred title, an optional picture behind the top, and one
 * fragment below.
 */
public abstract class ToolbarActivity extends BaseActivity<ActivityBaseBinding> {

    protected abstract Fragment getContentFragment();

    protected abstract String getContentTittle();

    /** The picture behind the top of the screen, or 0 for none. */
    protected abstract int getTopImageRes();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty title turns setDisplayShowTitleEnabled off, so the centred titleTextView is the
        // only title shown, while the back arrow stays on.
        setToolbar(mViewDataBinding.toolbar, "");
        setContentTitle(getContentTittle());
        int topImage = getTopImageRes();
        if (topImage != 0) {
            mViewDataBinding.actionImage.setImageResource(topImage);
        } else {
            // When the resource is 0, the picture view is removed from the layout rather than left
            // empty.
            mViewDataBinding.actionImage.setVisibility(View.GONE);
        }
        // The window is drawn edge to edge, so the system-bar insets become the toolbar's left,
        // top and right margins to keep it clear of the bars. Returning the insets unchanged still
        // lets other views receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mViewDataBinding.toolbar, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = bars.left;
            mlp.topMargin = bars.top;
            mlp.rightMargin = bars.right;
            v.setLayoutParams(mlp);
            return insets;
        });
        // When the activity is recreated, the fragment manager restores the earlier fragment
        // itself, so getContentFragment is only called on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(mViewDataBinding.fragmentContainer.getId(), getContentFragment())
                    .commit();
        }
    }

    public void setContentTitle(String title) {
        mViewDataBinding.titleTextView.setText(title);
    }
}
