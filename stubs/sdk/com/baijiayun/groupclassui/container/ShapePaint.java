/* Stand-in for the maker's group-class UI SDK: the paint settings of the room's drawing toolbar, shared by the
 * boards that draw with it. */
package com.baijiayun.groupclassui.container;

import android.graphics.Color;

import com.baijiayun.livecore.context.LPConstants;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShapePaint {
    private final List<IShapePaintListener> listeners = new CopyOnWriteArrayList<>();
    private final float customStrokeWidth = 4f;
    private final float doodleStrokeWidth = 4f;
    private final int shapeColor = Color.RED;
    private final int textSize = 24;
    private final LPConstants.ShapeType shapeType = LPConstants.ShapeType.Doodle;
    private final LPConstants.PPTEditMode pptEditMode = LPConstants.PPTEditMode.Normal;

    /** Told each change of the toolbar's paint. */
    public interface IShapePaintListener {
        void onShapeCustomStrokeWidthChange(float strokeWidth);

        void onShapeDoodleStrokeWidthChange(float strokeWidth);

        void onShapeColorChange(int color);

        void onShapeTypeChange(LPConstants.ShapeType shapeType);

        void onShapeEditModeChange(LPConstants.PPTEditMode pptEditMode);

        void onShapeTextSizeChange(int textSize);

        void onSendDrawTextConfirmed(String text, String id);
    }

    public void registerShapePaintListener(IShapePaintListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterShapePaintListener(IShapePaintListener listener) {
        listeners.remove(listener);
    }

    public float getCustomStrokeWidth() {
        return customStrokeWidth;
    }

    public float getDoodleStrokeWidth() {
        return doodleStrokeWidth;
    }

    public int getShapeColor() {
        return shapeColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public LPConstants.ShapeType getShapeType() {
        return shapeType;
    }

    public LPConstants.PPTEditMode getPPtEditMode() {
        return pptEditMode;
    }
}
