/*
 * Full-screen pager over the issue images passed in the intent, opened at the tapped position,
 * with a "current/total" counter and a delete button. Deletions work on mCopyImageUris, a copy of
 * the received list, and each confirmed delete rebuilds the pager from that copy. The copy is
 * saved and restored when the activity is recreated. On destroy, if the count differs from the
 * starting count, the remaining URIs are posted in a DeleteImagesEvent.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IssuePhotoViewActivity extends MyBaseActivity {
    /**
     * Intent extra keys written by open and read back in initData.
     */
    public static final String IMAGE_URIS = "image_uris";
    public static final String CLICK_POSITION = "click_position";
    /**
     * Bundle key for the edited list in the saved instance state.
     */
    private static final String COPY_IMAGE_URIS = "copy_image_uris";

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tvImageCount)
    TextView tvImageCount;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;

    /**
     * List as received; it is left unchanged so onDestroy can tell whether anything was deleted.
     */
    private ArrayList<Uri> mImageUris;
    private ArrayList<Uri> mCopyImageUris;
    private int mClickPosition;
    /**
     * Page the delete button acts on; updated from onPageScrolled and after each delete.
     */
    private int mSelectPosition;

    public static void open(Context context, ArrayList<Uri> imageUris, int clickPosition) {
        Intent intent = new Intent(context, IssuePhotoViewActivity.class);
        intent.putExtra(CLICK_POSITION, clickPosition);
        intent.putParcelableArrayListExtra(IMAGE_URIS, imageUris);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_issue_photo;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.ivDelete)
    public void deleteImage() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.dialog_message_delete_picture)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog1, which) -> {
                    // Removes by index, so mSelectPosition must be the page on screen.
                    mCopyImageUris.remove(mSelectPosition);
                    // Deleting the last image closes the viewer.
                    if (mCopyImageUris.size() == 0) {
                        IssuePhotoViewActivity.this.finish();
                    }
                    // Fresh ImageViews and a new adapter are built because the pager adapter holds
                    // a fixed list of views.
                    List<ImageView> images = new ArrayList<>();
                    for (Uri uri : mCopyImageUris) {
                        ImageView imageView = new ImageView(IssuePhotoViewActivity.this);
                        Glide.with(IssuePhotoViewActivity.this).load(uri).into(imageView);
                        images.add(imageView);
                    }
                    ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(images);
                    viewpager.setAdapter(pagerAdapter);
                    // Keeps the same index unless the last page was deleted: with 3 images and
                    // page 2 deleted, 2 remain and min(2, 1) moves to page 1.
                    int position = Math.min(mSelectPosition, mCopyImageUris.size() - 1);
                    viewpager.setCurrentItem(position);
                    mSelectPosition = position;
                    // The counter is 1-based, for example "2/2".
                    tvImageCount.setText(viewpager.getCurrentItem() + 1 + "/" + mCopyImageUris.size());
                }).show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    @Override
    protected void initData() {
        mImageUris = getIntent().getParcelableArrayListExtra(IMAGE_URIS);
        // Copied so that deletions leave mImageUris intact for the size check in onDestroy.
        mCopyImageUris = new ArrayList<>(mImageUris);
        mClickPosition = getIntent().getIntExtra(CLICK_POSITION, 0);
        List<ImageView> images = new ArrayList<>();
        for (Uri uri : mImageUris) {
            ImageView imageView = new ImageView(this);
            Glide.with(this).load(uri).into(imageView);
            images.add(imageView);
        }
        // The counter starts at the tapped image; click position 0 of 3 shows "1/3".
        tvImageCount.setText(mClickPosition + 1 + "/" + mCopyImageUris.size());
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(images);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(mClickPosition);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, onPageScrolled reports the leftmost visible page, which becomes
                // the delete target.
                mSelectPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                // The text uses the pager's current item and the current copy size, so it stays
                // right after deletions.
                tvImageCount.setText(viewpager.getCurrentItem() + 1 + "/" + mCopyImageUris.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle("Contact Us").setLeftTextHtml("&#xe911;").create();
    }

    /**
     * Pages are the prebuilt ImageViews themselves, so each item object is its own view and
     * isViewFromObject is an identity check.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private List<ImageView> mImages;

        ViewPagerAdapter(List<ImageView> images) {
            this.mImages = images;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return mImages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds the stored view for this position to the pager and returns it as the page key.
            container.addView(mImages.get(position));
            return mImages.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(mImages.get(position));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the edited copy is saved, under COPY_IMAGE_URIS.
        outState.putParcelableArrayList(COPY_IMAGE_URIS, mCopyImageUris);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the pager contents with the saved copy; a null means no copy was saved, and the
        // current pages stay.
        ArrayList<Uri> copy = savedInstanceState.getParcelableArrayList(COPY_IMAGE_URIS);
        if (copy == null) {
            return;
        }
        // Clamped so a page index from before recreation still fits the restored list; item 3 with
        // 2 saved URIs gives 1.
        int position = Math.min(viewpager.getCurrentItem(), copy.size() - 1);
        mCopyImageUris = copy;
        List<ImageView> images = new ArrayList<>();
        for (Uri uri : mCopyImageUris) {
            ImageView imageView = new ImageView(this);
            Glide.with(this).load(uri).into(imageView);
            images.add(imageView);
        }
        viewpager.setAdapter(new ViewPagerAdapter(images));
        viewpager.setCurrentItem(position);
        mSelectPosition = position;
        tvImageCount.setText(position + 1 + "/" + mCopyImageUris.size());
    }

    @Override
    protected void onDestroy() {
        // tell the contact screen which images are left after deletions
        if (mCopyImageUris.size() != mImageUris.size()) {
            EventBus.getDefault().post(new DeleteImagesEvent(mCopyImageUris));
        }
        super.onDestroy();
    }
}
