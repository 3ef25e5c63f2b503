/*
 * Holds both values in final fields, which the constructor sets once.
 */
package slider;

/**
 * One slider page: image URL and caption.
 */
public final class ImageItem {
    public final String imageUrl;
    public final String title;

    public ImageItem(String imageUrl, String title) {
        this.imageUrl = imageUrl;
        this.title = title;
    }
}
