/*
 * Handles clicks on an image page and on its surrounding card in ImagePagerAdapter. Both modes
 * open ImageZoomActivity, passing the adapter's current id under the "id" extra. They do so only
 * when that id is positive. The id and activity are read at click time, not when the listener is
 * created.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.valrinix.lannelin.Activities.ImageZoomActivity;

public final class ImageZoomClickListener implements View.OnClickListener {
    public final ImagePagerAdapter owner;
    /**
     * 0 is used for the image view and 1 for the card; the two branches behave the same.
     */
    public final int mode;

    public ImageZoomClickListener(ImagePagerAdapter imagePagerAdapter, int mode) {
        this.mode = mode;
        owner = imagePagerAdapter;
    }

    @Override
    public final void onClick(View view) {
        ImagePagerAdapter imagePagerAdapter = owner;
        switch (mode) {
            case 0:
                try {
                    // With the adapter's default id of 0, nothing happens. A null activity throws
                    // and is silently ignored.
                    if (imagePagerAdapter.id > 0) {
                        Intent intent = new Intent(imagePagerAdapter.activity, ImageZoomActivity.class);
                        intent.putExtra("id", imagePagerAdapter.id);
                        imagePagerAdapter.activity.startActivity(intent);
                    }
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    if (imagePagerAdapter.id > 0) {
                        Intent intent = new Intent(imagePagerAdapter.activity, ImageZoomActivity.class);
                        intent.putExtra("id", imagePagerAdapter.id);
                        imagePagerAdapter.activity.startActivity(intent);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }
}
