// Stands in for CropIwa's CropIwaView (com.steelkiwi:cropiwa, not served here): shows the image and, with no crop frame
// to drag, saves the whole of it as the configured file.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decodes, compresses and writes on the calling thread in crop, and calls the error or completion
 * listener before returning; CropIwa itself crops in a background task and reports later.
 * setImageUri likewise decodes the bitmap at once.
 */
public class CropIwaView extends ImageView {
    private Uri imageUri;
    private CropSaveCompleteListener cropSaveCompleteListener;
    private ErrorListener errorListener;

    public CropIwaView(Context context) {
        super(context);
    }

    public CropIwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUri(Uri uri) {
        imageUri = uri;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            setImageBitmap(null);
        }
    }

    public void setCropSaveCompleteListener(CropSaveCompleteListener listener) {
        cropSaveCompleteListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void crop(CropIwaSaveConfig config) {
        try (InputStream in = getContext().getContentResolver().openInputStream(imageUri);
             OutputStream out = getContext().getContentResolver().openOutputStream(config.getDstUri())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null || !bitmap.compress(config.getCompressFormat(), config.getQuality(), out)) {
                throw new IOException("Could not crop " + imageUri);
            }
        } catch (IOException | RuntimeException e) {
            if (errorListener != null) errorListener.onError(e);
            return;
        }
        if (cropSaveCompleteListener != null) cropSaveCompleteListener.onCroppedRegionSaved(config.getDstUri());
    }

    public interface CropSaveCompleteListener {
        void onCroppedRegionSaved(Uri bitmapUri);
    }

    public interface ErrorListener {
        void onError(Throwable e);
    }
}
