/*
 * Builds the highlighted account line for the login screen: it fills a string resource with the
 * account text and colours that text inside the result. It is a stateless RxJava mapper shared
 * through INSTANCE.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.selvanex.mobile.component.utils.AppContext;

import java.util.Arrays;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActivityResultHostActivity$AccountSpanMapper<T, R> implements Function {
    public static final ActivityResultHostActivity$AccountSpanMapper INSTANCE = new ActivityResultHostActivity$AccountSpanMapper<>();

    /**
     * Formats the accountFormat resource with the account as its only argument, then spans the
     * first occurrence of the account in the formatted text. For example, a format "Account: %s"
     * with "abc" gives "Account: abc", where the account starts at index 9, so the span covers 9
     * to 12.
     */
    public final SpannableString transform(String account) {
        Intrinsics.checkNotNullParameter(account, "account");
        String accountFormat = AppContext.getApp().getResources().getString(AppStringIds.accountFormat);
        Intrinsics.checkNotNullExpressionValue(accountFormat, "app.resources.getString(this)");
        String format = String.format(accountFormat, Arrays.copyOf(new Object[]{account}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(AppContext.getApp(), ColorResources.vedsColorFillWhite1));
        // The search is case-sensitive and starts at 0, so only the first match is coloured when
        // the account text also occurs elsewhere in the format.
        int indexOf$default = StringsKt.indexOf(format, account, 0, false);
        SpannableString spannableString = new SpannableString(format);
        // Text inserted at the start of the account also takes the colour.
        spannableString.setSpan(foregroundColorSpan, indexOf$default, account.length() + indexOf$default, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public Object apply(Object value) {
        return transform((String) value);
    }
}
