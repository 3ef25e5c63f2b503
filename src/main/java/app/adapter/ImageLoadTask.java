/*
 * Downloads one image off the main thread and shows it in a SubsamplingScaleImageView once the
 * download finishes. The owning pager adapter is passed in, and the decoded bitmap is also stored
 * on that adapter. The mode picks which adapter type the owner is cast to and which of its fields
 * receives the bitmap. doInBackground fetches and decodes from the URL in the first parameter.
 * onPostExecute then hands the result to the image view on the main thread.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.viewpager.widget.PagerAdapter;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.IOException;
import java.net.URL;

public final class ImageLoadTask extends AsyncTask {
    public final PagerAdapter owner;
    public final SubsamplingScaleImageView imageView;
    /**
     * A mode of 0 treats the owner as ImagePagerAdapter and the params as a String array. Any
     * other value treats the owner as ImagePagerAdapter2 and reads params[0] as a String.
     */
    public final int mode;

    public ImageLoadTask(PagerAdapter pagerAdapter, SubsamplingScaleImageView subsamplingScaleImageView, int mode) {
        this.mode = mode;
        owner = pagerAdapter;
        imageView = subsamplingScaleImageView;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                String[] urls = (String[]) params;
                ImagePagerAdapter imagePagerAdapter = (ImagePagerAdapter) owner;
                try {
                    String url = urls[0];
                    // The shared field is reset first, so a failed download leaves null in it
                    // rather than a bitmap from an earlier page.
                    imagePagerAdapter.bitmap = null;
                    try {
                        imagePagerAdapter.bitmap = BitmapFactory.decodeStream(new URL(url).openStream());
                        return imagePagerAdapter.bitmap;
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The field was just reset, so after an IOException this returns null.
                        return imagePagerAdapter.bitmap;
                    }
                } catch (Exception e) {
                    return null;
                }
            // Unlike case 0, this branch has no outer catch, so a cast or indexing failure
            // propagates out of doInBackground.
            case 1:
            default:
                String imageUrl = (String) params[0];
                ImagePagerAdapter2 imagePagerAdapter2 = (ImagePagerAdapter2) owner;
                imagePagerAdapter2.placeholder = null;
                try {
                    imagePagerAdapter2.placeholder = BitmapFactory.decodeStream(new URL(imageUrl).openStream());
                    return imagePagerAdapter2.placeholder;
                } catch (IOException e) {
                    e.printStackTrace();
                    return imagePagerAdapter2.placeholder;
                }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Both branches do the same thing; only the cast variable differs.
        switch (mode) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                super.onPostExecute(bitmap);
                try {
                    // When the download produced null, or setting the image fails, the exception
                    // is swallowed and the view keeps whatever it showed before.
                    imageView.setImage(ImageSource.bitmap(bitmap));
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
            default:
                Bitmap loaded = (Bitmap) obj;
                super.onPostExecute(loaded);
                try {
                    imageView.setImage(ImageSource.bitmap(loaded));
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
