/*
 * Supplies a non-null root View to callers that need one.
 */
package view.find;

import android.view.View;

import androidx.annotation.NonNull;

public interface RootViewProvider {
    @NonNull
    View getRoot();
}
