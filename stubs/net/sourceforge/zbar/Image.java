/*
 * Stand-in for ZBar's net.sourceforge.zbar.Image (the ZBar jar and its native zbarjni are not served).
 * It only holds a Y800 (8-bit luminance) frame and its crop for ImageScanner, which decodes with ZXing.
 */
package net.sourceforge.zbar;

public class Image {
    final int width;
    final int height;
    byte[] data;
    int cropLeft;
    int cropTop;
    int cropWidth;
    int cropHeight;

    /** Only the "Y800" format is read: data holds the luminance plane, one byte per pixel, row by row. */
    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        cropWidth = width;
        cropHeight = height;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /** The crop is clamped to the image: only the part of the rectangle inside it is scanned. */
    public void setCrop(int x, int y, int w, int h) {
        cropLeft = Math.max(x, 0);
        cropTop = Math.max(y, 0);
        cropWidth = Math.max(Math.min(x + w, width) - cropLeft, 0);
        cropHeight = Math.max(Math.min(y + h, height) - cropTop, 0);
    }
}
