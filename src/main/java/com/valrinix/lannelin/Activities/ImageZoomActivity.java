/*
 * Shows a product's images with a horizontal recycler. Like the login screen, it sets its own
 * content view and colors the status bar rather than using the shared frame. onCreate reads the
 * product id from the "id" extra and calls loadImages, which posts a PassViewModel with that id
 * through Retrofit and routes the reply to a ResponseCallback created with 0 and this activity.
 * Memory-pressure levels go to Glide.
 */
package com.valrinix.lannelin.Activities;

import utils.AppUtils;

import app.callbacks.ResponseCallback;

import com.bumptech.glide.Glide;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.gms.internal.measurement.h1_2;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import app.compat.BaseCompatActivity;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ImageZoomActivity extends BaseCompatActivity {
    public h1_2 zoomViews;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_image_zoom);
            zoomViews = new h1_2(22, false);
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.colorPrimaryDark));
            SubsamplingScaleImageView ImageZoom = findViewById(R.id.zoom_image);
            // The recycler found by id is stored in the holder, and the cast below turns it back
            // into a RecyclerView to attach the layout manager.
            zoomViews.g_2 = findViewById(R.id.recyclerView_zoom);
            // HORIZONTAL with reverseLayout false lays the items out in a single row starting at
            // the start edge.
            zoomViews.h
                    = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
            ((RecyclerView) zoomViews.g_2).setLayoutManager
                    ((LinearLayoutManager) zoomViews.h);
            // getExtras returns null when no extras were passed, and the exception is then
            // swallowed with no load. A missing "id" key yields 0, which is sent as "0".
            loadImages(getIntent().getExtras().getInt("id"));
        } catch (Exception ignored) { }
    }
    /**
     * Sends the product id as text in id_cat, for example 12 becomes "12", with the pass but no
     * token, and shows no loading dialog. Retrofit is rebuilt on each call, and the call is queued
     * asynchronously.
     */
    public final void loadImages(int productId) {
        try {
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            model.setId_cat(String.valueOf(productId));
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            retrofit.create(RegisterAndLoginInterface.class)
                    .GetAllImageProduct(model)
                    .enqueue(new ResponseCallback(0, this));
        } catch (Exception ignored) { }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE: {
                Glide.get(this).clearMemory();
                break;
            }

            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND: {
                Glide.get(this).trimMemory(level);
                break;
            }
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE: {
                Glide.get(this).trimMemory(level);
                break;
            }
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE: {
                Glide.get(this).trimMemory(level);
                break;
            }
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN: {
                Glide.get(this).trimMemory(level);
                break;
            }
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW: {
                Glide.get(this).clearMemory();
                break;
            }
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL: {
                Glide.get(this).clearMemory();
                break;

            }
            default: {
                Glide.get(this).trimMemory(level);
            }
        }
    }
}
