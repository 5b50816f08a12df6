/*
 * Shows chat images in a full-width dialog that pages through them, with a save button and, for a
 * teacher or assistant, a button that sends the image on as courseware. newInstance packs the URL
 * list, start page and role flag into the arguments; initView and instantiateItem read them back.
 * Each page is keyed by a ViewHolder that holds its root view and its Rx subscriptions, so
 * destroyItem can dispose them and clear the Glide request. Both button flows request
 * write-storage permission, do the file work on the io scheduler, and deliver the result on the
 * main thread.
 */
package com.baijiayun.groupclassui.chat.preview;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.baijiahulian.common.permission.AppPermissions;
import com.baijiayun.glide.Glide;
import com.baijiayun.glide.load.DataSource;
import com.baijiayun.glide.load.engine.GlideException;
import com.baijiayun.glide.load.resource.gif.GifDrawable;
import com.baijiayun.glide.request.RequestListener;
import com.baijiayun.glide.request.target.Target;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.BaseDialogFragment;
import com.baijiayun.livecore.ppt.photoview.PhotoView;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;
import com.baijiayun.livecore.utils.LPObservable;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.ToastCompat;
import com.baijiayun.liveuibase.utils.BaseUIUtils;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.FileUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatPictureViewFragment extends BaseDialogFragment {

    private ChatPicturePreviewViewPager viewPager;
    private PagerAdapter pagerAdapter;

    /**
     * The list is cast to ArrayList so it fits the Bundle, so callers must pass an ArrayList
     * instance or this throws ClassCastException. The keys must match the ones read in initView
     * and instantiateItem.
     */
    public static ChatPictureViewFragment newInstance(List<String> url, int pos, boolean isTeacherOrAssistant) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("url", (ArrayList<String>) url);
        bundle.putInt("pos", pos);
        bundle.putBoolean("isTeacherOrAssistant", isTeacherOrAssistant);
        ChatPictureViewFragment fragment = new ChatPictureViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_chat_image_preview;
    }

    @Override
    protected void initView(View root) {
        viewPager = root.findViewById(R.id.chat_preview_viewpager);
        // If the "url" argument is missing, the adapter gets null and getCount reports zero pages.
        pagerAdapter = new ChatPicturePagerAdapter(getArguments().getStringArrayList("url"));
        viewPager.setAdapter(pagerAdapter);
        // The start page is set after the adapter so the pager can open on the image that was
        // tapped.
        viewPager.setCurrentItem(getArguments().getInt("pos"));
    }

    @Override
    protected void setWindowParams(WindowManager.LayoutParams attributesParams) {
        // The window fills the screen width and dims what lies behind it to 85%.
        attributesParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributesParams.dimAmount = 0.85F;
        attributesParams.windowAnimations = R.style.BJYGroupViewBigPicAnim;
    }

    @Override
    public void setChatMsgCallback(IChatMessageCallback callback) {
        // Stores the callback that the courseware flow calls with the saved file path.
        this.callback = callback;
    }

    /**
     * A GifDrawable is reduced to its first frame wrapped in a BitmapDrawable. Any other drawable
     * is cast directly, so a drawable that is neither a GIF nor a bitmap would throw
     * ClassCastException here.
     */
    private static BitmapDrawable asBitmapDrawable(Drawable drawable) {
        if (drawable instanceof GifDrawable) {
            return new BitmapDrawable(null, ((GifDrawable) drawable).getFirstFrame());
        }
        return (BitmapDrawable) drawable;
    }

    /**
     * Pages are ViewHolder objects rather than views, so isViewFromObject compares against the
     * holder's rootView.
     */
    class ChatPicturePagerAdapter extends PagerAdapter {
        List<String> data;
        ChatPicturePagerAdapter(List<String> data) {
            this.data = data;
        }
        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((ViewHolder) object).rootView;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            final View root = LayoutInflater.from(container.getContext()).inflate(R.layout.item_chat_image_preview, container, false);
            final PhotoView viewById = root.findViewById(R.id.lp_dialog_big_picture_img);
            final TextView tvLoading = root.findViewById(R.id.lp_dialog_big_picture_loading_label);
            final String item = this.data.get(position);
            // GIF detection uses only the URL suffix and is case-sensitive. For example, "a.gif"
            // takes the animated branch, but "a.GIF" takes the static branch.
            final boolean isGif = item.endsWith(".gif");
            if (isGif) {
                // Loads the original URL as an animation, with no scaling, so every frame stays
                // intact.
                Glide.with(ChatPictureViewFragment.this)
                        .asGif()
                        .load(item)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                // The check on getActivity guards getString, which throws once the
                                // fragment is detached. A late failure therefore leaves the label
                                // unchanged.
                                if (getActivity() != null) {
                                    tvLoading.setText(getString(R.string.live_image_loading_fail));
                                }
                                // Returning false lets Glide carry on with its normal handling of
                                // the target after this listener runs.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                tvLoading.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(viewById);
            } else {
                // Static images request a server-scaled URL sized to the screen width and height
                // with the "m_mfit" mode rather than the original file.
                Glide.with(ChatPictureViewFragment.this)
                        .load(AliCloudImageUtil.getScaledUrl(item,"m_mfit",
                                DisplayUtils.getScreenWidthPixels(getContext()),
                                DisplayUtils.getScreenHeightPixels(getActivity())))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                if (getActivity() != null) {
                                    tvLoading.setText(getString(R.string.live_image_loading_fail));
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                tvLoading.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(viewById);
            }

            final ImageView downloadButton = root.findViewById(R.id.picture_download_btn);
            final ImageView coursewareButton = root.findViewById(R.id.picture_to_courseware_btn);
            // The courseware button appears only when the role flag from newInstance is true.
            coursewareButton.setVisibility(getArguments().getBoolean("isTeacherOrAssistant") ? View.VISIBLE : View.GONE);

            // The holder is returned as this page's key and collects every subscription that
            // destroyItem later disposes.
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.photoView = viewById;
            viewHolder.rootView = root;
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving does nothing until the image has finished loading into the view.
                    if (viewById.getDrawable() == null) return;
                    // If permission is denied, the filter shows a toast and stops the chain. If it
                    // is granted, the flatMap does the blocking file work, which runs on the io
                    // scheduler set below.
                    viewHolder.disposableOfDownload = AppPermissions.newPermissions(getActivity())
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .filter(aBoolean -> {
                                if (!aBoolean) {
                                    ToastCompat.showToast(getContext(),
                                            getContext().getString(R.string.live_no_write_permission),
                                            Toast.LENGTH_SHORT);
                                }
                                return aBoolean;
                            })
                            .flatMap(aBoolean -> LPObservable.<String>create(emitter -> {
                                // The millisecond timestamp becomes the file name, so two saves in
                                // the same millisecond would produce the same name.
                                String name = String.valueOf(System.currentTimeMillis());
                                File file;
                                String picName;
                                if (isGif) {
                                    picName = name + ".gif";
                                    // A GIF is saved from Glide's downloaded copy of the original
                                    // file, so the animation is kept. The blocking submit().get()
                                    // is acceptable because this runs on the io thread.
                                    file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "bjhl_lp_image/" + picName);
                                    File srcFileTemp = Glide.with(container.getContext())
                                            .downloadOnly()
                                            .load(item)
                                            .submit().get();
                                    FileUtil.copy(srcFileTemp, file);
                                } else {
                                    picName = name + ".jpg";
                                    // An animated image shown here is saved as its first frame.
                                    BitmapDrawable drawable = asBitmapDrawable(viewById.getDrawable());
                                    file = BaseUIUtils.saveChatImageFile(drawable, picName);
                                }
                                if (file != null) {
                                    try {
                                        // Registers the saved file with the MediaStore so it
                                        // appears in the gallery. This call throws
                                        // FileNotFoundException when the path cannot be read.
                                        MediaStore.Images.Media.insertImage(
                                                getContext().getContentResolver(),
                                                file.getAbsolutePath(),
                                                picName,
                                                null);
                                    } catch (FileNotFoundException e) {
                                        emitter.onError(e.getCause());
                                        e.printStackTrace();
                                        return;
                                    }
                                    // The absolute path flows to the main-thread subscriber, which
                                    // shows it in a toast.
                                    emitter.onNext(file.getAbsolutePath());
                                    emitter.onComplete();
                                }
                            }))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> {
                                        // The toast text is a fixed prefix with the saved path
                                        // appended.
                                        showToast("图片保存在" + s);
                                    },
                                    throwable -> {
                                    });
                }
            });

            coursewareButton.setOnClickListener((View v) -> {
                // Unlike the save button, this button tells the user when the image has not
                // loaded.
                if (viewById.getDrawable() == null) {
                    showToast(getString(R.string.live_image_loading_fail));
                    return;
                }
                // The button is disabled to absorb repeated taps. The two-second timer below
                // re-enables it whether or not the transfer succeeded.
                coursewareButton.setEnabled(false);
                viewHolder.disposableOfCourseware = AppPermissions.newPermissions(getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .filter(aBoolean -> {
                            if (!aBoolean) {
                                ToastCompat.showToast(getContext(),
                                        getContext().getString(R.string.live_no_write_permission),
                                        Toast.LENGTH_SHORT);
                            }
                            return aBoolean;
                        })
                        .flatMap(aBoolean -> LPObservable.<String>create(emitter -> {
                            BitmapDrawable bitmapDrawable;
                            if (isGif) {
                                // GIFs are loaded again as a single bitmap so they can be saved as JPEG
                                Bitmap resource = Glide.with(container.getContext())
                                        .asBitmap()
                                        .load(item)
                                        .into(500, 500)
                                        .get();
                                bitmapDrawable = new BitmapDrawable(null, resource);
                            } else {
                                bitmapDrawable = asBitmapDrawable(viewById.getDrawable());
                            }

                            // The JPEG name combines a fixed prefix with a millisecond timestamp.
                            // The resulting path is passed to the courseware callback on the main
                            // thread.
                            File file = BaseUIUtils.saveChatImageFile(bitmapDrawable, "聊天图片(" + System.currentTimeMillis() + ").jpg");
                            if (file != null) {
                                emitter.onNext(file.getAbsolutePath());
                                emitter.onComplete();
                            }
                        }))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            // If no callback has been set, the saved file is written but not
                            // passed on.
                            if (callback != null) callback.transferToCourseware(s);
                        }, throwable -> {
                        });
                // The timer's subscription is kept in the holder so that destroying the page
                // before it fires cancels the re-enable.
                viewHolder.disposableOfClicked = Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            coursewareButton.setEnabled(true);
                        });
            });

            // Tapping the image closes the dialog. dismissAllowingStateLoss avoids the exception
            // that dismiss raises after state is saved, and the null check skips the call once the
            // fragment is detached.
            viewHolder.photoView.setOnClickListener((View v) -> {
                if (getFragmentManager() != null) {
                    dismissAllowingStateLoss();
                }
            });

            // The inflated page must be added to the container before the holder is returned, as
            // PagerAdapter requires.
            container.addView(root);
            return viewHolder;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Disposes all three subscriptions so that late results cannot touch a removed page.
            // It then cancels the page's Glide load before detaching its view.
            final ViewHolder viewholder = (ViewHolder) object;
            LPRxUtils.dispose(viewholder.disposableOfDownload);
            LPRxUtils.dispose(viewholder.disposableOfCourseware);
            LPRxUtils.dispose(viewholder.disposableOfClicked);
            Glide.with(container).clear(viewholder.photoView);
            container.removeView(viewholder.rootView);
        }
    }

    /**
     * Per-page state: the image view and root view used for matching and cleanup, plus one
     * disposable for each asynchronous flow the page starts.
     */
    static class ViewHolder {
        PhotoView photoView;
        Disposable disposableOfDownload;
        Disposable disposableOfCourseware;
        Disposable disposableOfClicked;
        View rootView;
    }
}
