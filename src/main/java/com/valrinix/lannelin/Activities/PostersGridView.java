/*
 * ConstraintLayout that inflates view_posters_grid into itself and carries two DialogWindowHost
 * references, imageLoader and onPosterClick, reached only through plain getters and setters. Both
 * start null, and the class reads them nowhere except in the getters.
 */
package com.valrinix.lannelin.Activities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrinix.lannelin.R;
import windows.DialogWindowHost;

public final class PostersGridView extends ConstraintLayout {
   public DialogWindowHost imageLoader;
   public DialogWindowHost onPosterClick;

   public PostersGridView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // Passing this as the root attaches the inflated children directly to this layout.
      View.inflate(context, R.layout.view_posters_grid, this);
   }

   public final DialogWindowHost getImageLoader() {
      return this.imageLoader;
   }

   public final DialogWindowHost getOnPosterClick() {
      return this.onPosterClick;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
   }

   public final void setImageLoader(DialogWindowHost imageLoader) {
      this.imageLoader = imageLoader;
   }

   public final void setOnPosterClick(DialogWindowHost onPosterClick) {
      this.onPosterClick = onPosterClick;
   }
}
