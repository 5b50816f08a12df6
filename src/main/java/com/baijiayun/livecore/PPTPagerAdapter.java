/*
 * Supplies a ViewPager with one WhiteboardView per DocModel in docs, loads each page's image with
 * Glide, and registers each view with the PPTView's ShapeDispatcher. instantiateItem copies the
 * adapter's current drawing and gesture settings into the new view and starts a load. That load's
 * target retries through backup hosts on failure; on success it sets the image and asks ShapeVM
 * for the page's shapes. Setters store a value for pages created later, and most of them also
 * forward it to the dispatcher for pages that already exist. After release() sets destroyed,
 * setDocs is ignored and failed loads stop retrying.
 */
package com.baijiayun.livecore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.load.DataSource;
import com.baijiayun.glide.load.engine.GlideException;
import com.baijiayun.glide.request.RequestListener;
import com.baijiayun.glide.request.RequestOptions;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.target.Target;
import com.baijiayun.glide.request.transition.Transition;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPDocExtraModel;
import com.baijiayun.livecore.models.LPMotionEvent;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.ppt.PPTView;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.photoview.OnViewTapListener;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;
import com.baijiayun.livecore.ppt.whiteboard.ShapeDispatcher;
import com.baijiayun.livecore.ppt.whiteboard.Whiteboard;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.utils.LPBJUrl;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PPTPagerAdapter extends PagerAdapter {

    public static final int PPT_SIZE = LPConstants.STATIC_PPT_SIZE;
    /**
     * The result is one and a half times PPT_SIZE in integer math, capped at 4096. For example, a
     * PPT_SIZE of 1024 gives 1536, and 3000 gives 4500, which is capped to 4096.
     * ScaleChangeListener uses it as the bounding box for the larger image it loads on zoom.
     */
    public static final int MAX_BITMAP_SIZE = PPT_SIZE * 3 / 2 < 4096 ? (PPT_SIZE * 3 / 2) : 4096;
    public PPTView pptView;
    public ShapeVM shapeVM;
    public Context context;
    /**
     * setDocs replaces this by reference, keeping the caller's list. Every position-based method
     * indexes into whichever list is current when it runs.
     */
    public List<LPDocListViewModel.DocModel> docs = new ArrayList<>();
    public ShapeDispatcher shapeDispatcher;
    /**
     * instantiateItem copies these values into each new WhiteboardView. setPreviewDoc and
     * setShapeSelectedListener only store their value, so those two affect pages created
     * afterwards.
     */
    public boolean flipEnable = true;
    public boolean touchAble = true;
    public boolean doubleTapScaleEnable = true;
    public OnViewTapListener viewTapListener;
    public OnDoubleTapListener doubleTapListener;
    public boolean zoomable = true;
    public boolean zoomSync;
    //为true时getItemPosition返回POSITION_NONE，所有页面重新实例化
    public boolean needsReset;
    public float shapeStrokeWidth = 4;
    public float customShapeStrokeWidth = 2;
    public int shapeColor = Color.parseColor("#FF1795FF");
    public LPConstants.PPTEditMode editMode = LPConstants.PPTEditMode.Normal;
    public LPConstants.ShapeType shapeType;
    public LayerDrawable skinDrawable;
    /**
     * Together with backupHosts, buildBackupUrl uses this to decide whether a page URL can be
     * moved to a backup host.
     */
    public String host;
    public List<String> backupHosts;
    public Whiteboard.OnShapeSelectedListener shapeSelectedListener;
    public boolean previewDoc;//预览ppt
    public LPConstants.LPPPTShowWay showWay;
    /**
     * release() sets this flag. setDocs and loadListener check it so that no further work starts
     * after teardown.
     */
    public AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * Shared by every page load, including the zoom and fallback loads, so failures are logged in
     * one place.
     */
    public RequestListener<Bitmap> loadListener = new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            if (e != null) {
                LPLogger.d("bjy", "glide onLoadFailed url=" + model.toString() + " exception=" + e.getMessage());
                e.printStackTrace();
            }
            // Returning true tells Glide the failure is handled, so the target's onLoadFailed,
            // which starts the backup-host retry, is skipped once the adapter is released.
            if (destroyed.get()) {
                return true;
            }
            AliYunLogHelper.getInstance().addErrorLog("glide onLoadFailed url=" + model.toString() + ", exception=" + (e == null ? "" : e.getMessage()));
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // Returning false lets Glide deliver the bitmap to the target as usual.
            return false;
        }
    };

    public PPTPagerAdapter(PPTView pptView) {
        this.pptView = pptView;
        this.context = pptView.getContext();
        shapeDispatcher = pptView.getShapeDispatcher();
        shapeDispatcher.setAnimPPTEnabled(false);
        shapeVM = pptView.getShapeVM();
    }

    /**
     * These static accessors give ScaleChangeListener and ScaleLoadTarget access to adapter state
     * and helpers.
     */
    public static List<LPDocListViewModel.DocModel> getDocs(PPTPagerAdapter adapter) {
        return adapter.docs;
    }

    public static LayerDrawable getSkinDrawable(PPTPagerAdapter adapter) {
        return adapter.skinDrawable;
    }

    public static boolean isZoomSync(PPTPagerAdapter adapter) {
        return adapter.zoomSync;
    }

    public static List<String> getBackupHosts(PPTPagerAdapter adapter) {
        return adapter.backupHosts;
    }

    public static Context getContext(PPTPagerAdapter adapter) {
        return adapter.context;
    }

    public static RequestListener<Bitmap> getLoadListener(PPTPagerAdapter adapter) {
        return adapter.loadListener;
    }

    public static AtomicBoolean getDestroyed(PPTPagerAdapter adapter) {
        return adapter.destroyed;
    }

    public static String resolveBackupUrl(PPTPagerAdapter adapter, String url, int backupPicHostIndex) {
        return adapter.buildBackupUrl(url, backupPicHostIndex);
    }

    public static int getMaxBitmapSize() {
        return MAX_BITMAP_SIZE;
    }

    /**
     * instantiateItem calls this for every page, so skinDrawable is replaced each time. Any
     * exception from reading or parsing the room's blackboard color is caught, and the drawable is
     * then left untinted.
     */
    public final void loadSkin(Context context) {
        skinDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.livecore_whiteboard_skin);
        try {
            int color = Color.parseColor(pptView.getLiveRoom().getCustomColor().blackboardColor);
            skinDrawable.setTint(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refresh() {
        // While the flag is set, the synchronous notifyDataSetChanged pass makes getItemPosition
        // return POSITION_NONE for every page, so ViewPager destroys and re-creates them all.
        // Clearing the flag afterwards makes later position queries fall back to the default.
        needsReset = true;
        notifyDataSetChanged();
        needsReset = false;
    }

    public void setPreviewDoc(boolean previewDoc) {
        this.previewDoc = previewDoc;
    }

    public void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
        shapeDispatcher.setTouchAble(touchAble);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        shapeDispatcher.setZoomable(zoomable);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        return view == object;
    }

    @Override
    public int getCount() {
        return docs.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        LPLogger.e("Glide destroyItem", "destroyItem position=" + position);
        container.removeView((View) object);
        // Only whiteboard pages are unregistered from the dispatcher and torn down. Clearing the
        // bitmap drops the view's reference to the page image.
        if (object instanceof Whiteboard) {
            shapeDispatcher.removeWhiteboard((Whiteboard) object);
            ((Whiteboard) object).destroy();
            ((WhiteboardView) object).setImageBitmap(null);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (needsReset) {
            return PagerAdapter.POSITION_NONE;
        }
        // The default PagerAdapter answer is POSITION_UNCHANGED, so existing pages are kept.
        return super.getItemPosition(object);
    }

    public void applyEditMode() {
        shapeDispatcher.setPPTEditMode(editMode);
    }

    public void setPaintTextSize(int size) {
        shapeDispatcher.setPaintTextSize(size);
    }

    public void setZoomSync(boolean zoomSync) {
        this.zoomSync = zoomSync;
        shapeDispatcher.syncZoomAndScroll(zoomSync);
    }

    public void setPPTShowWay(LPConstants.LPPPTShowWay pptShowWay) {
        showWay = pptShowWay;
        shapeDispatcher.setPPTShowWay(pptShowWay);
    }

    public void endTouch() {
        shapeDispatcher.forceTouchEnd();
    }

    public ShapeVM getShapeVM() {
        return shapeVM;
    }

    public void invalidatePage() {
        shapeDispatcher.invalidateCurrentPage();
    }

    public void setPaintColor(int paintColor) {
        this.shapeColor = paintColor;
        shapeDispatcher.setPaintColor(paintColor);
    }

    public void setShapeType(LPConstants.ShapeType shapeType) {
        if (shapeType == null) {
            return;
        }
        // A null type leaves both the type and the mode untouched. A non-null type switches the
        // local editMode to ShapeMode, but the dispatcher only receives the type. The mode reaches
        // it through applyEditMode, and new pages get it in instantiateItem.
        this.shapeType = shapeType;
        editMode = LPConstants.PPTEditMode.ShapeMode;
        shapeDispatcher.setCustomShapeType(shapeType);
    }

    public void setPPTAuth(boolean hasAuth) {
        shapeDispatcher.setPPTAuth(hasAuth);
    }

    public void setDocs(@NonNull List<LPDocListViewModel.DocModel> docs) {
        if (destroyed.get()) {
            return;
        }
        // A reset is forced only when pages already existed. On the first load there is nothing to
        // rebuild.
        if (this.docs != null && !this.docs.isEmpty()) {
            needsReset = true;
        }
        this.docs = docs;
        notifyDataSetChanged();
        needsReset = false;
    }

    public void setCustomShapeStrokeWidth(float customShapeStrokeWidth) {
        this.customShapeStrokeWidth = customShapeStrokeWidth;
        shapeDispatcher.setCustomShapeStrokeWidth(customShapeStrokeWidth);
    }

    public void setEditMode(LPConstants.PPTEditMode editMode) {
        this.editMode = editMode;
        shapeDispatcher.setPPTEditMode(editMode);
    }

    public void sendDrawText(String pptID, String text) {
        shapeDispatcher.sendDrawTextConfirmed(pptID, text);
    }

    public void eraseShape(String pptID, int page) {
        String pointAllId;
        // Teachers and assistants, or anyone when the partner config allows erasing teacher paint,
        // erase every shape on the page. Other users erase only shapes not drawn by a teacher or
        // an assistant.
        if (pptView.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher || pptView.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
            pointAllId = shapeDispatcher.eraseShapes(pptID, page);
        } else if (pptView.getLiveRoom().getPartnerConfig().enableEraseTeacherPaint) {
            pointAllId = shapeDispatcher.eraseShapes(pptID, page);
        } else {
            pointAllId = shapeDispatcher.eraseFilterShapes(pptID, page, LPConstants.LPUserType.Teacher, LPConstants.LPUserType.Assistant);
        }
        // An empty id from the dispatcher means nothing was erased, so no delete is sent to
        // ShapeVM.
        if (TextUtils.isEmpty(pointAllId)) {
            return;
        }
        shapeVM.eraseShape(new LPResRoomShapeDelModel(pptID, page, pointAllId));
    }

    public void setFlipEnable(boolean flipEnable) {
        this.flipEnable = flipEnable;
        shapeDispatcher.changePPTFlipEnable(flipEnable);
    }

    public void setShapeStrokeWidth(float shapeStrokeWidth) {
        this.shapeStrokeWidth = shapeStrokeWidth;
        shapeDispatcher.setShapeStrokeWidth(shapeStrokeWidth);
    }

    public void requestPageShapes(int currentPage) {
        // An out-of-range page, for example -1 or docs.size(), is ignored.
        if (currentPage >= docs.size() || currentPage < 0) {
            return;
        }
        requestPageShapes(docs.get(currentPage));
    }

    private void requestPageShapes(LPDocListViewModel.DocModel docModel) {
        if (docModel != null && shapeVM != null) {
            // For docId "0", pages are keyed by pageId; every other document is keyed by index.
            // dispatchMotionEvent uses the same rule. Nothing is requested after release(),
            // because release() nulls shapeVM.
            if("0".equals(docModel.docId))
            shapeVM.requestPageAllShape(docModel.docId, docModel.pageId);
            else
                shapeVM.requestPageAllShape(docModel.docId, docModel.index);
        }
    }

    public void release() {
        // This order matters: setting destroyed first stops setDocs and the load listener before
        // the references are dropped.
        destroyed.set(true);
        shapeVM = null;
        viewTapListener = null;
        doubleTapListener = null;
        shapeSelectedListener = null;
    }

    public void dispatchMotionEvent(int currentPage, LPMotionEvent shape) {
        if (currentPage >= docs.size() || currentPage < 0) {
            return;
        }
        // This uses the same docId "0" key rule as requestPageShapes. Events are dropped once
        // release() has nulled shapeVM.
        if (docs.get(currentPage) != null && shapeVM != null) {
            if("0".equals(docs.get(currentPage).docId))
                shapeDispatcher.onZXYBMotionEvent(docs.get(currentPage).docId, docs.get(currentPage).pageId, shape);
            else
                shapeDispatcher.onZXYBMotionEvent(docs.get(currentPage).docId, docs.get(currentPage).index, shape);
        }

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // Builds a fresh view for the page and configures it from the adapter's current fields and
        // from the live room's partner config and user role.
        final LPDocListViewModel.DocModel docModel = docs.get(position);
        LPLogger.d("Glide instantiateItem", "instantiateItem position=" + position);
        final WhiteboardView whiteboardView = new WhiteboardView(context);
        whiteboardView.setIdentity(docModel.docId, docModel.index, docModel.pageId);
        whiteboardView.setPreviewDoc(previewDoc);
        whiteboardView.setShapeSendListener(pptView);
        whiteboardView.setCurrentIndex(position);
        whiteboardView.setPPTAuth(pptView.getPPTAuth());
        whiteboardView.setOnPageSelectedListener(pptView);
        whiteboardView.setFlipEnable(flipEnable);
        whiteboardView.setPPTShowWay(showWay);
        whiteboardView.setOnViewTapListener(viewTapListener);
        whiteboardView.setOnDoubleTapListener(doubleTapListener);
        whiteboardView.setTouchAble(touchAble);//触摸事件使能控制
        whiteboardView.setDoubleTapScaleEnable(doubleTapScaleEnable);
        whiteboardView.setOnWindowSizeListener(pptView);
        whiteboardView.setBackgroundColor(pptView.getPPTBgColor());
        whiteboardView.setShapeColor(shapeColor);
        whiteboardView.setZoomable(zoomable);
        whiteboardView.setShapeStrokeWidth(shapeStrokeWidth);
        whiteboardView.setCustomShapeType(shapeType);
        whiteboardView.setPPTEditMode(editMode);
        whiteboardView.setEnableStudentOperatePaint(pptView.getLiveRoom().getPartnerConfig().enableStudentOperatePaint);
        whiteboardView.setEnableEraseTeacherPaint(pptView.getLiveRoom().getPartnerConfig().enableEraseTeacherPaint);
        whiteboardView.setUserRole(pptView.getLiveRoom().getCurrentUser().getType());
        whiteboardView.setCustomShapeStrokeWidth(customShapeStrokeWidth);
        whiteboardView.setOnShapeSelectedListener(shapeSelectedListener);
        // The page's position is stored as the view's tag.
        whiteboardView.setTag(position);
        // The skin is reloaded here so that onResourceReady can layer the current skinDrawable
        // under docId "0" pages.
        loadSkin(context);
        final String url = getPageUrl(position);
        // When pages are shown scaled down, the first zoom gesture swaps in a larger image through
        // ScaleChangeListener.
        if (!LPConstants.SHOW_STATIC_PPT_ORIGIN_SIZE) {
            whiteboardView.setOnScaleChangedListener(new ScaleChangeListener(this, whiteboardView, position, url, container, docModel));
        }
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // The retry is posted to the view's thread, reusing this same target. Each later
                // failure posts another attempt.
                whiteboardView.post(() -> loadFallback(whiteboardView, url, this));
            }

            private void loadFallback(WhiteboardView whiteboardView, String url, Target target) {
                // Each failure advances the view's backup index, wrapping around. For example,
                // with two backup hosts the index cycles 0, 1, 0. With no backup hosts, the index
                // is left unchanged.
                if (backupHosts != null && backupHosts.size() != 0) {
                    whiteboardView.backupPicHostIndex = (++whiteboardView.backupPicHostIndex) % backupHosts.size();
                }
                if (isContextAlive(context)) {
                    Glide.with(context)
                            .asBitmap()
                            .load(buildBackupUrl(url, whiteboardView.backupPicHostIndex))
                            .listener(loadListener)
                            .into(target);
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Old shapes are cleared and the bitmap size is recorded before the shapes are
                // requested and the display rect is reset to the new image.
                whiteboardView.onShapeClear();
                whiteboardView.setCurrentWidth(resource.getWidth());
                whiteboardView.setCurrentHeight(resource.getHeight());
                requestPageShapes(docModel);
                whiteboardView.resetDisplayRec(resource.getWidth(), resource.getHeight());
                // Pages of docId "0" draw the skin layer beneath the bitmap. Other documents show
                // the bitmap alone.
                if(TextUtils.equals("0",docModel.docId)) {
                    Drawable bitmapDrawable = new BitmapDrawable(container.getResources(), resource);
                    Drawable[] drawables = new Drawable[]{skinDrawable, bitmapDrawable};
                    LayerDrawable layerDrawable = new LayerDrawable(drawables);
                    whiteboardView.setImageDrawable(layerDrawable);
                }
                else
                {
                    whiteboardView.setImageBitmap(resource);
                }
                // The document id is copied into the extra model before the stored zoom and scroll
                // are applied.
                if (docModel.docExtraModel != null) {
                    docModel.docExtraModel.docId = docModel.docId;
                    whiteboardView.syncZoomAndScroll(zoomSync, docModel.docExtraModel);
                }
            }
        };
        // The target is kept on the view. ScaleChangeListener later replaces it with a
        // ScaleLoadTarget.
        whiteboardView.setTarget(target);
        // Glide.with rejects a destroyed Activity, so no load starts then. The view is still
        // added, just without an image.
        if (isContextAlive(context)) {
            Glide.with(context)
                    .asBitmap()
                    .load(buildBackupUrl(url, whiteboardView.backupPicHostIndex))
                    .listener(loadListener)
                    .into(target);
        }
        // Once registered, dispatcher-wide setters such as setPaintColor reach this page.
        shapeDispatcher.addWhiteboard(whiteboardView);
        container.addView(whiteboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return whiteboardView;
    }

    public final String buildBackupUrl(String url, int backupPicHostIndex) {
        // The URL is returned unchanged when the index is -1, when no backup hosts are set, or
        // when the index is out of range.
        if (backupPicHostIndex == -1) {
            return url;
        }
        if (backupHosts == null || backupHosts.size() == 0) {
            return url;
        }
        if (backupPicHostIndex >= backupHosts.size()) {
            return url;
        }
        LPBJUrl useUrl = LPBJUrl.parse(url);
        // The host is swapped only when the URL is on the configured primary host. For example,
        // with host h1 and backupHosts [h2, h3], index 1 moves a URL from h1 to h3, and a URL on
        // any other host is left unchanged.
        if (!TextUtils.isEmpty(host) && host.equals(useUrl.getHost())) {
            url = url.replaceFirst(useUrl.getHost(), backupHosts.get(backupPicHostIndex));
        }
        return url;
    }

    public void setViewTapListener(OnViewTapListener viewTapListener) {
        this.viewTapListener = viewTapListener;
        shapeDispatcher.setOnViewTapListener(viewTapListener);
    }

    public void setDoubleTapListener(OnDoubleTapListener doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
        shapeDispatcher.setOnDoubleTapListener(doubleTapListener);
    }

    public void setDoubleTapScaleEnable(boolean enable) {
        this.doubleTapScaleEnable = enable;
        shapeDispatcher.setDoubleTapScaleEnable(enable);
    }

    public void setBackupHosts(List<String> backupHosts) {
        this.backupHosts = backupHosts;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * A non-Activity context counts as alive. An Activity counts only while it is neither
     * finishing nor destroyed.
     */
    public boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            return true;
        }
        if (((Activity) context).isFinishing()) {
            return false;
        }
        if (((Activity) context).isDestroyed()) {
            return false;
        }
        return true;
    }

    public void setShapeSelectedListener(Whiteboard.OnShapeSelectedListener shapeSelectedListener) {
        this.shapeSelectedListener = shapeSelectedListener;
    }

    public Target<Bitmap> preloadTarget;

    public void preloadPage(int index, RequestListener<Bitmap> listener) {
        // Only one preload is kept at a time, so a previous one still in flight is cleared first.
        if (preloadTarget != null) {
            Glide.with(context).clear(preloadTarget);
        }
        RequestOptions options = new RequestOptions();
        final String url = getPageUrl(index);
        // An out-of-range index yields an empty URL, and then nothing is preloaded.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // getPageUrl builds the same URL that instantiateItem starts from, with no backup-host
        // substitution.
        preloadTarget = Glide.with(context).asBitmap().load(url).listener(listener).apply(options).preload();
    }

    public final String getPageUrl(int position) {
        // An out-of-range position returns "" instead of throwing.
        if (position >= docs.size() || position < 0) {
            return "";
        }
        String url;
        if (LPConstants.SHOW_STATIC_PPT_ORIGIN_SIZE) {
            url = docs.get(position).url;
        } else {
            // Asks for a version fitted inside a PPT_SIZE by PPT_SIZE box.
            url = AliCloudImageUtil.getScaledUrl(docs.get(position).url, "m_lfit", PPT_SIZE, PPT_SIZE);
        }
        return url;
    }

    public void syncZoomAndScroll(boolean sync, LPDocExtraModel extraModel) {
        // ScaleLoadTarget reads the stored flag when it re-applies the page's zoom and scroll
        // after loading a larger image.
        zoomSync = sync;
        shapeDispatcher.syncZoomAndScroll(sync, extraModel);
    }

}
