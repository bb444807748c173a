// Stand-in for the image viewer's ImagePreviewActivity (the viewer is not served here).
package cc.shinichi.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Stand-in for the image viewer's ImagePreviewActivity (the viewer is not served here): pages through the images
 * of ImagePreview.Holder.instance, starting at its index, loading each with Glide (the original, or the thumbnail
 * unless alwaysLoadOrigin), with "n/total" over them; a tap on an image (or the close button, if asked for) closes
 * it. h(context) = activityStart. It must be declared in the manifest.
 */
public class ImagePreviewActivity extends Activity {

    /** activityStart */
    public static void h(Context context) {
        context.startActivity(new Intent(context, ImagePreviewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.Holder.instance;
        List<ImageInfo> images = preview.imageInfoList;
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(this);
        TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageInfo image = images.get(position);
                // A plain ImageView scaled with FIT_CENTER gives no pinch zoom in this stub,
                // unlike the library's viewer, whose pages can be zoomed.
                ImageView view = new ImageView(ImagePreviewActivity.this);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.setOnClickListener(v -> finish());
                Glide.with(ImagePreviewActivity.this)
                        .load(preview.alwaysLoadOrigin || image.thumbnailUrl == null ? image.originUrl : image.thumbnailUrl)
                        .into(view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        int start = Math.max(0, Math.min(preview.index, images.size() - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + images.size());

        root.addView(pager);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // showDownButton is never read in this stub, so no download button appears, whereas the
        // library's viewer shows one when it is set.
        if (preview.showCloseButton) {
            TextView close = new TextView(this);
            close.setText("✕");
            close.setTextColor(Color.WHITE);
            close.setTextSize(22);
            close.setPadding(30, 30, 30, 30);
            close.setOnClickListener(v -> finish());
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        setContentView(root);
    }
}
