/* Stand-in for the maker's live-class SDK: turns a drawn shape into the model the room server takes, with its
 * stroke relative to the view it was drawn on. */
package com.baijiayun.livecore.ppt.util;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.ppt.whiteboard.shape.DoodleShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.LaserShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.ppt.whiteboard.shape.TextShape;

public class LPShapeConverter {
    /** The model of a shape drawn on a view of that size and offset; isEnd 0 marks a doodle still being drawn. */
    public static LPShapeModel getModelFromShape(Shape shape, int viewWidth, int viewHeight, int offsetWidth, int offsetHeight, int isEnd) {
        LPShapeModel model = new LPShapeModel();
        model.id = shape.id;
        model.color = getColorHex(shape.getPaint().getColor());
        model.strokeStyle = model.color;
        model.lineWidth = viewWidth - 2 * offsetWidth <= 0 ? shape.getPaint().getStrokeWidth()
                : shape.getPaint().getStrokeWidth() / (viewWidth - 2 * offsetWidth);
        model.isEnd = isEnd == 1;
        if (shape instanceof TextShape) {
            model.setShapeType(LPConstants.ShapeType.Text);
            model.text = ((TextShape) shape).getText();
        } else if (shape instanceof LaserShape) {
            model.setShapeType(LPConstants.ShapeType.Laser);
        } else if (shape instanceof DoodleShape) {
            model.setShapeType(LPConstants.ShapeType.Doodle);
        }
        return model;
    }

    /** "#rrggbb" of a color. */
    public static String getColorHex(int color) {
        return String.format("#%06x", color & 0xffffff);
    }
}
