/*
 * Stand-in for ZBar's net.sourceforge.zbar.ImageScanner (the ZBar jar and its native zbarjni are not served).
 * Instead of ZBar it decodes the image's cropped luminance plane with com.google.zxing:core.
 */
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.List;

public class ImageScanner {
    private final MultiFormatReader reader = new MultiFormatReader();
    private SymbolSet results = new SymbolSet(Collections.<Symbol>emptyList());

    public ImageScanner() {
        reader.setHints(Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
    }

    /** Returns the number of symbols found: 1 when ZXing decodes the crop, else 0. */
    public int scanImage(Image image) {
        List<Symbol> found = Collections.emptyList();
        if (image.data != null && image.cropWidth > 0 && image.cropHeight > 0) {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width, image.height,
                    image.cropLeft, image.cropTop, image.cropWidth, image.cropHeight, false);
            try {
                String text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
                found = Collections.singletonList(new Symbol(text));
            } catch (ReaderException e) {
                // nothing readable in this frame
            } finally {
                reader.reset();
            }
        }
        results = new SymbolSet(found);
        return found.size();
    }

    public SymbolSet getResults() {
        return results;
    }
}
