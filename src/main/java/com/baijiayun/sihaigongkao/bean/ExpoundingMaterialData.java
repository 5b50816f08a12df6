/*
 * Holds one material record (an id, a body text and a title, all strings) and moves it between
 * Android components as a Parcelable. writeToParcel flattens the three fields, and CREATOR
 * rebuilds an object through the Parcel constructor.
 */
package com.baijiayun.sihaigongkao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpoundingMaterialData implements Parcelable {

    private String material_id;
    private String content;
    private String material_title;

    /**
     * Reads the three strings back in exactly the order writeToParcel wrote them. A Parcel stores
     * bare values with no names, so changing the order on one side only would put the title into
     * content.
     */
    protected ExpoundingMaterialData(Parcel in) {
        material_id = in.readString();
        content = in.readString();
        material_title = in.readString();
    }


    public String getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMaterial_title() {
        return material_title;
    }

    public void setMaterial_title(String material_title) {
        this.material_title = material_title;
    }


    public static final Creator<ExpoundingMaterialData> CREATOR = new Creator<ExpoundingMaterialData>() {
        @Override
        public ExpoundingMaterialData createFromParcel(Parcel in) {
            return new ExpoundingMaterialData(in);
        }

        @Override
        public ExpoundingMaterialData[] newArray(int size) {
            return new ExpoundingMaterialData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(material_id);
        parcel.writeString(content);
        parcel.writeString(material_title);
    }
}
