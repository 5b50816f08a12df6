/*
 * Wraps a single ShapeData holding four share strings, url, title, content and image, on top of
 * what BaseBean carries. ShapeData is a static, Serializable nested class, so it can be built and
 * serialized apart from the wrapper.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

public class ShapeBean extends BaseBean implements Serializable{
    public ShapeData getData() {
        return data;
    }

    public void setData(ShapeData data) {
        this.data = data;
    }

    /**
     * This field and the three ShapeData fields below sit after the methods that use them; Java
     * resolves fields regardless of where they are declared.
     */
    private ShapeData data;

    public static class ShapeData implements Serializable{
        private  String share_url;

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public String getShare_title() {

            return share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_image() {
            return share_image;
        }

        private  String share_title;
        private  String share_content;
        private  String share_image;
        /**
         * The string starts with a bare brace and no class name, for example {share_url='a',
         * share_title='b', share_content='c', share_image='d'}; null fields print as null.
         */
        @Override
        public String toString() {
            return "{" +
                    "share_url='" + share_url + '\'' +
                    ", share_title='" + share_title + '\'' +
                    ", share_content='" + share_content + '\'' +
                    ", share_image='" + share_image + '\'' +
                    '}';
        }
    }
}
