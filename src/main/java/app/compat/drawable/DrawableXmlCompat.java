/*
 * Gathers drawable-inflation calls that exist only from API level 21 into a nested static holder.
 * Each method forwards its arguments unchanged to the platform call and lets
 * XmlPullParserException and IOException propagate. Both classes have private constructors, so the
 * methods are reached only statically.
 */
package app.compat.drawable;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class DrawableXmlCompat {

    private DrawableXmlCompat() {
    }

    @RequiresApi(21)
    public static class Api21Impl {
        private Api21Impl() {
        }

        @DoNotInline
        @NonNull
        public static Drawable createFromXmlInner(@NonNull Resources r,
            @NonNull XmlPullParser parser, @NonNull AttributeSet attrs,
            @Nullable Resources.Theme theme) throws XmlPullParserException, IOException {
            return Drawable.createFromXmlInner(r, parser, attrs, theme);
        }

        @DoNotInline
        public static int getChangingConfigurations(@NonNull TypedArray array) {
            return array.getChangingConfigurations();
        }

        @DoNotInline
        public static void inflateDrawable(@NonNull Drawable drawable, @NonNull Resources r,
            @NonNull XmlPullParser parser, @NonNull AttributeSet attrs,
            @Nullable Resources.Theme theme) throws XmlPullParserException, IOException {
            drawable.inflate(r, parser, attrs, theme);
        }

    }
}
