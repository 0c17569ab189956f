package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.dalsatix.passstore.module.qrcode.QRCodeScanActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code from an image the user picked, off the main thread (zxing), and hands the text
 * or the failure to the scan screen (handleImageResult). The screen's end drops a running scan
 * (holder).
 */
public final class ImageScanner {
    /** Large images are scaled down to about this many pixels a side before reading. */
    public static final int MAX_SIDE = 2048;

    public QRCodeScanActivity delegate;
    public final DisposableHolder holder = new DisposableHolder();

    public ImageScanner() {
        holder.host = this;
        holder.disposables = new CompositeDisposable();
    }

    public final void scan(Uri uri) {
        ContentResolver resolver = delegate.getContentResolver();
        holder.disposables.add(Single.fromCallable(() -> decode(resolver, uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    if (delegate != null) {
                        delegate.handleImageResult(text, null);
                    }
                }, error -> {
                    if (delegate != null) {
                        delegate.handleImageResult(null, error);
                    }
                }));
    }

    public static String decode(ContentResolver resolver, Uri uri) throws IOException, NotFoundException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        return decode(bitmap);
    }

    /**
     * The text of the QR code in the bitmap; tries harder, then a second binarizer, then the
     * inverted image (light code on dark).
     */
    public static String decode(Bitmap bitmap) throws NotFoundException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        for (LuminanceSource candidate : new LuminanceSource[]{source, source.invert()}) {
            try {
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(candidate)));
                return result.getText();
            } catch (NotFoundException e) {
                reader.reset();
            }
            try {
                Result result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(candidate)));
                return result.getText();
            } catch (NotFoundException e) {
                reader.reset();
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
