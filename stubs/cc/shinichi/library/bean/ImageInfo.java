// Stand-in for the image viewer's ImageInfo (the viewer is not served here).
package cc.shinichi.library.bean;

/**
 * Stand-in for the image viewer's ImageInfo (the viewer is not served here): one image to preview.
 */
public class ImageInfo {

    public String originUrl;
    public String thumbnailUrl;
}
