/*
 * Data binding adapters that link layout attributes to view setup: two-way conversion between
 * TextView text and BigDecimal, Glide image loading, avatar and rank icons, RecyclerView layout,
 * timestamp formatting, text color, visibility and a highlighted first line. Each adapter is a
 * static method the binding library calls when the matching attribute value changes.
 */
package cn.synenor.rrwallet.util;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.synenor.rrwallet.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

public class BindingUtils {

    /**
     * Shows the BigDecimal's toString form, keeping its scale, so 12.50 stays 12.50.
     */
    @BindingAdapter("android:text")
    public static void setBigDecimal(TextView textView, BigDecimal num) {
        //设置ViewModel数据到View中
        textView.setText(String.valueOf(num));
    }

    @InverseBindingAdapter(attribute = "android:text")
    public static BigDecimal getBigDecimal(TextView textView) {
        //获取View的数据到ViewModel中
        String num = textView.getText().toString();
        BigDecimal d;
        // Empty text and text BigDecimal cannot parse both become zero, e.g. "" and "1.2.3" give 0
        // while "0.50" gives 0.50.
        if (num.isEmpty()) {
            d =BigDecimal.ZERO;
        }else {
            try {
                d = new BigDecimal(num);
            }catch (NumberFormatException e){
                //主抛异常(数字格式问题)
                d = BigDecimal.ZERO;
            }
        }
        return d;
    }

    /**
     * Same parsing as getBigDecimal: empty or malformed text yields BigDecimal.ZERO.
     */
    @InverseBindingAdapter(attribute = "android:text")
    public static BigDecimal getStringFormat(TextView textView) {
        //获取View的数据到ViewModel中
        String num = textView.getText().toString();
        BigDecimal d;
        if (num.isEmpty()) {
            d = BigDecimal.ZERO;
        } else {
            try {
                d = new BigDecimal(num);
            } catch (NumberFormatException e) {
                //主抛异常(数字格式问题)
                d = BigDecimal.ZERO;
            }
        }
        return d;
    }

    /**
     *
     * @param view imageview to load the image into
     * @param imageUrl url of the image
     * @param placeHolder image shows up when being loaded
     * @param error image shows up when load failed
     * @param isCircle if the image will be transferred to circle
     */
    @BindingAdapter({"imageUrl", "placeHolder", "error", "isCircle"})
    public static void loadImage(ImageView view, String imageUrl, Drawable placeHolder, Drawable error, Boolean isCircle) {
        // Glide loads the URL for the view's context; when isCircle is true a CircleTransform is
        // added before placeholder and error are set and into starts the request.
        DrawableTypeRequest<String> request = Glide.with(view.getContext()).load(imageUrl);
        if (isCircle) {
            request.transform(new CircleTransform(view.getContext()));
        }
        request.placeholder(placeHolder)
                .error(error)
                .into(view);
    }

    /**
     * Glide without placeHolder
     */
    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView view, String imageUrl) {
        // Plain Glide load with no placeholder, error drawable or transform.
        Context context = view.getContext();
        Glide.with(context).load(imageUrl).into(view);
    }

    @BindingAdapter("account")
    public static void setHeadImg(HeadImageView view, String account) {

        // A null or empty account shows the avatar for the id stored by
        // SharePreferUtil.getNetEaseId.
        if (TextUtils.isEmpty(account)) {
            view.loadBuddyAvatar(SharePreferUtil.getNetEaseId());
        }else {
            view.loadBuddyAvatar(account);
        }
    }

    @BindingAdapter("index")
    public static void setHotIndexImg(ImageView imageView, int index) {
        // Indexes 1 to 5 pick icon_hot_1 to icon_hot_5; any other index leaves the current image
        // untouched.
        switch (index) {
            case 1:
                imageView.setImageDrawable(ResourcesCompat.getDrawable(imageView.getContext().getResources(), R.drawable.icon_hot_1, null));
                break;
            case 2:
                imageView.setImageDrawable(ResourcesCompat.getDrawable(imageView.getContext().getResources(), R.drawable.icon_hot_2, null));
                break;
            case 3:
                imageView.setImageDrawable(ResourcesCompat.getDrawable(imageView.getContext().getResources(), R.drawable.icon_hot_3, null));
                break;
            case 4:
                imageView.setImageDrawable(ResourcesCompat.getDrawable(imageView.getContext().getResources(), R.drawable.icon_hot_4, null));
                break;
            case 5:
                imageView.setImageDrawable(ResourcesCompat.getDrawable(imageView.getContext().getResources(), R.drawable.icon_hot_5, null));
                break;
        }
    }

    @BindingAdapter("layout")
    public static void setLayoutManager(RecyclerView recyclerView, int value) {
        // A new default LinearLayoutManager, which lays items out vertically, is installed on each
        // binding.
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(manager);
    }

    // 时间戳单位为秒

    @BindingAdapter("convertTime")
    public static void convertTime(TextView textView, String string) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The string is seconds since the epoch; Long.valueOf throws NumberFormatException on
        // non-numeric text, and multiplying by 1000 gives the milliseconds SimpleDateFormat
        // expects, e.g. "1500000000" becomes 1500000000000 ms, formatted in the device time zone.
        long time = Long.valueOf(string).longValue();

        textView.setText(simpleDateFormat.format(time * 1000));
    }

    @BindingAdapter("convertDateAndTime")
    public static void convertDateAndTime(TextView textView, String string) {
        SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("HH:mm");
        long time = Long.valueOf(string).longValue();
        // Date and time go on separate lines, date first, from the same millisecond value.
        textView.setText(simpleDateFormatDate.format(time * 1000) + "\n" + simpleDateFormatTime.format(time * 1000));
    }

    /**
     * Overload for a numeric timestamp in seconds; the pattern comes from the string resource
     * cdm_end_time, so it can differ per locale.
     */
    @BindingAdapter("convertTime")
    public static void convertTime(TextView textView, long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(textView.getResources().getString(R.string.cdm_end_time));
        textView.setText(simpleDateFormat.format(time * 1000));
    }

    @BindingAdapter("convertDate")
    public static void convertDate(TextView textView, String string){
        // Same seconds-to-milliseconds conversion, formatted with Chinese year, month and day
        // markers plus hour and minute.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        long time = Long.valueOf(string).longValue();
        textView.setText(simpleDateFormat.format(time*1000));
    }

    @BindingAdapter("textcolor")
    public static void setTextColor(TextView textView, int res){
        // The int is used directly as a color value, not as a resource id, so it must already be a
        // resolved ARGB color.
        textView.setTextColor(res);
    }

    @BindingAdapter("visibility")
    public static void setVisibility(View view, boolean visibility){
        // Showing the view also sets its background to colorPrimary and measures it with exact
        // zero size specs; hiding uses GONE, so the view takes no layout space.
        if (visibility) {
            view.setVisibility(View.VISIBLE);

            view.setBackgroundColor(view.getResources().getColor(R.color.colorPrimary));
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("txtStyle")
    public static void formatTxt(TextView textView, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Only text before the first newline gets the colorPrimary span; e.g. "12.5\nBTC" colors
        // "12.5" (end 4) and leaves the rest default, while text with no newline is set unstyled.
        int end = text.indexOf("\n");
        if (end < 0) {
            textView.setText(text);
        } else {
            builder.setSpan(new ForegroundColorSpan(textView.getResources().getColor(R.color.colorPrimary)), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        }
    }
}
