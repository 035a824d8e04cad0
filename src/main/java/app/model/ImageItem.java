/*
 * Plain data holders with public mutable fields and no behaviour. Callers set and read the fields
 * directly, and any field not set stays null, false or zero.
 */
package app.model;

import android.graphics.Bitmap;

public class ImageItem {

    public Bitmap image;
    public String title;
    public String subtitle;
    /**
     * Typed as Object, so any value fits, and readers must cast it back.
     */
    public Object tag;
    public boolean selected;

    /**
     * Nested classes are static, so each is created without an ImageItem instance.
     */
    public static class TitleHolder {

        public String title;
    }

    public static class LinkHolder {

        public String link;
    }

    public static class TagHolder {

        public String tag;
    }

    public static class LabelHolder {

        public String label;
    }

    public static class TextBlock {

        public String label;
        public String description;
        public String hint;
        public String text;
    }

    public static class ItemDetail {

        public String name;
        public String path;
        public String mimeType;
        public int count;
        public boolean enabled;
    }
}
