package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.Arrays;

public final class ActivityResultHostActivity$AccountSpanMapper<T, R> implements d.d.d.g_2 {
    public static final ActivityResultHostActivity$AccountSpanMapper INSTANCE = new ActivityResultHostActivity$AccountSpanMapper<>();

    /**
     * Formats the account into the account string resource and colours the first place the account
     * text appears. For example, with "Account: %s" and "bob" the result is "Account: bob", with
     * the span covering 9 to 12.
     */
    public final SpannableString transform(String str) {
        vi.a.e.b.k.d(str, "account");
        String str2 = BaseAppExtensionsKt.getApp().getResources().getString(AppStringIds.accountFormat);
        vi.a.e.b.k.b(str2, "app.resources.getString(this)");
        vi.a.e.b.w stringCompanionObject = vi.a.e.b.w.a;
        String format = String.format(str2, Arrays.copyOf(new Object[]{str}, 1));
        vi.a.e.b.k.b(format, "java.lang.String.format(format, *args)");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(BaseAppExtensionsKt.getApp(), ColorResources.vedsColorFillWhite1));
        int indexOf$default = vi.a.l.f_2.a(format, str, 0, false, 6, (Object) null);
        SpannableString spannableString = new SpannableString(format);
        // The value 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the start of the account
        // also takes the colour.
        spannableString.setSpan(foregroundColorSpan, indexOf$default, str.length() + indexOf$default, 17);
        return spannableString;
    }

    @Override
    public Object apply(Object value) {
        return transform((String) value);
    }
}
