/* Stand-in for the maker's live-class SDK: the whiteboard view of a doc page. It shows the page image (zoomable, as a
 * PhotoView) and keeps the shapes the room holds for its page, without drawing them; its drawing settings are kept. */
package com.baijiayun.livecore.ppt.whiteboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.target.Target;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPDocExtraModel;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.LPWhiteboardViewInfo;
import com.baijiayun.livecore.ppt.photoview.PhotoView;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;

import java.util.ArrayList;
import java.util.List;

public class WhiteboardView extends PhotoView implements Whiteboard {
    /** Index into the backup image hosts the page image is loaded from; -1 for the original host. */
    public int backupPicHostIndex = -1;
    /** Whether the larger image for zooming has been requested. */
    public boolean isLoadLargePic;

    private String docId;
    private int index;
    private int pageId;
    private int currentIndex;
    private int currentWidth;
    private int currentHeight;
    private final RectF displayRect = new RectF();
    private Target<Bitmap> target;
    private final List<LPShapeModel> shapes = new ArrayList<>();

    private LPShapeSendListener shapeSendListener;
    private OnPageSelectedListener onPageSelectedListener;
    private OnWindowSizeListener onWindowSizeListener;
    private Whiteboard.OnShapeSelectedListener onShapeSelectedListener;
    private boolean previewDoc;
    private boolean pptAuth;
    private boolean flipEnable = true;
    private boolean touchAble = true;
    private boolean enableStudentOperatePaint;
    private boolean enableEraseTeacherPaint;
    private LPConstants.LPPPTShowWay pptShowWay;
    private LPConstants.ShapeType customShapeType;
    private LPConstants.PPTEditMode pptEditMode = LPConstants.PPTEditMode.Normal;
    private LPConstants.LPUserType userRole;
    private int shapeColor;
    private int paintTextSize;
    private float shapeStrokeWidth;
    private float customShapeStrokeWidth;

    public WhiteboardView(Context context) {
        super(context);
    }

    public void setIdentity(String docId, int index, int pageId) {
        this.docId = docId;
        this.index = index;
        this.pageId = pageId;
    }

    /** The page number shapes are kept under: the page id for doc "0" (the whiteboard), the index otherwise. */
    public int getPage() {
        return "0".equals(docId) ? pageId : index;
    }

    public boolean isPage(String docId, int page) {
        return docId != null && docId.equals(this.docId) && page == getPage();
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setCurrentWidth(int currentWidth) {
        this.currentWidth = currentWidth;
    }

    public void setCurrentHeight(int currentHeight) {
        this.currentHeight = currentHeight;
    }

    /** Fits an image of width x height into the view, as the page image is shown (centred, aspect kept). */
    public void resetDisplayRec(int width, int height) {
        float viewWidth = getWidth() > 0 ? getWidth() : width;
        float viewHeight = getHeight() > 0 ? getHeight() : height;
        float fit = (width <= 0 || height <= 0) ? 1f : Math.min(viewWidth / width, viewHeight / height);
        float left = (viewWidth - width * fit) / 2;
        float top = (viewHeight - height * fit) / 2;
        displayRect.set(left, top, left + width * fit, top + height * fit);
    }

    /** With sync on, takes the zoom of the given doc state (about the view's centre). */
    public void syncZoomAndScroll(boolean sync, LPDocExtraModel extraModel) {
        if (!sync || extraModel == null || extraModel.docId == null || !extraModel.docId.equals(docId)) {
            return;
        }
        float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, extraModel.scale));
        setScale(scale, getWidth() / 2f, getHeight() / 2f, false);
    }

    public void setTarget(Target<Bitmap> target) {
        this.target = target;
    }

    public List<LPShapeModel> getShapes() {
        return shapes;
    }

    public void onShapeClear() {
        shapes.clear();
        invalidate();
    }

    @Override
    public void destroy() {
        if (target != null) {
            Glide.with(getContext()).clear(target);
            target = null;
        }
        shapes.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (currentWidth > 0 && currentHeight > 0) {
            resetDisplayRec(currentWidth, currentHeight);
        }
        if (onWindowSizeListener != null) {
            onWindowSizeListener.onWindowSizeChange(w, h);
        }
    }

    public void setShapeSendListener(LPShapeSendListener shapeSendListener) {
        this.shapeSendListener = shapeSendListener;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener onPageSelectedListener) {
        this.onPageSelectedListener = onPageSelectedListener;
    }

    public void setOnWindowSizeListener(OnWindowSizeListener onWindowSizeListener) {
        this.onWindowSizeListener = onWindowSizeListener;
    }

    public void setOnShapeSelectedListener(Whiteboard.OnShapeSelectedListener onShapeSelectedListener) {
        this.onShapeSelectedListener = onShapeSelectedListener;
    }

    public void setPreviewDoc(boolean previewDoc) {
        this.previewDoc = previewDoc;
    }

    public void setPPTAuth(boolean pptAuth) {
        this.pptAuth = pptAuth;
    }

    public void setFlipEnable(boolean flipEnable) {
        this.flipEnable = flipEnable;
    }

    public void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
        setEnabled(touchAble);
    }

    public void setPPTShowWay(LPConstants.LPPPTShowWay pptShowWay) {
        this.pptShowWay = pptShowWay;
    }

    public void setShapeColor(int shapeColor) {
        this.shapeColor = shapeColor;
    }

    public void setPaintTextSize(int paintTextSize) {
        this.paintTextSize = paintTextSize;
    }

    public void setShapeStrokeWidth(float shapeStrokeWidth) {
        this.shapeStrokeWidth = shapeStrokeWidth;
    }

    public void setCustomShapeStrokeWidth(float customShapeStrokeWidth) {
        this.customShapeStrokeWidth = customShapeStrokeWidth;
    }

    public void setCustomShapeType(LPConstants.ShapeType customShapeType) {
        this.customShapeType = customShapeType;
    }

    public void setPPTEditMode(LPConstants.PPTEditMode pptEditMode) {
        this.pptEditMode = pptEditMode;
    }

    public void setEnableStudentOperatePaint(boolean enable) {
        this.enableStudentOperatePaint = enable;
    }

    public void setEnableEraseTeacherPaint(boolean enable) {
        this.enableEraseTeacherPaint = enable;
    }

    public void setUserRole(LPConstants.LPUserType userRole) {
        this.userRole = userRole;
    }

    /** Gets the shapes drawn on this view for the room; the stand-in's view draws none itself. */
    public interface LPShapeSendListener {
        default void sendShape(Shape shape, LPWhiteboardViewInfo info) {
        }

        default boolean eraseShape(Shape shape, String pageKey, int pageIndex) {
            return false;
        }

        default void shapeUpdate(List<Shape> shapes, LPWhiteboardViewInfo info) {
        }

        default void laserShapeUpdate(Shape laserShape, LPWhiteboardViewInfo info) {
        }

        default void sendShapeAppend(Shape shape, LPWhiteboardViewInfo info, int appendIndex) {
        }
    }

    /** Told when the view's page is chosen. */
    public interface OnPageSelectedListener {
    }

    /** Told of the view's size. */
    public interface OnWindowSizeListener {
        void onWindowSizeChange(int width, int height);
    }

    /** The background of whiteboard pages: one image (url) or numbered images (urlPrefix + page). */
    public static class DocPageInfo {
        public String url;
        public String urlPrefix;
    }
}
