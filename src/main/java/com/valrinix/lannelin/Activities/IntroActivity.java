/*
 * Onboarding built on AppIntro: onCreate adds four slides made by SlideFactory from layout
 * resources and sets colours, button texts and vibration. Both onSkipPressed and onDonePressed
 * open LoginActivity and close this screen, so either button leaves the intro with the same
 * result.
 */
package com.valrinix.lannelin.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.valrinix.lannelin.R;

import dialogs.SlideFactory;

/**
 * Introduction / onboarding screens.
 *
 * Responsibilities:
 * - Display several informational slides (SlideFactory-produced fragments)
 * - Allow user to skip (or press Done) and proceed to `LoginActivity`.
 * - Apply visual styling via AppIntro library API.
 */
public class IntroActivity extends AppIntro {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception during the AppIntro configuration is ignored.
        try {
            // Add individual slides built from layout resources.
            addSlide(SlideFactory.createSlide(R.layout.intro_slide1));
            // Slides appear in the order they are added, intro_slide1 through intro_slide4.
            addSlide(SlideFactory.createSlide(R.layout.intro_slide2));
            addSlide(SlideFactory.createSlide(R.layout.intro_slide3));
            addSlide(SlideFactory.createSlide(R.layout.intro_slide4));

            // Styling
            setBarColor(Color.parseColor("#002f66"));
            setSeparatorColor(Color.parseColor("#ffffff"));

            // Texts and behavior
            setDoneText("عضویت");
            setSkipText("بی خیال");
            // The skip button is shown and the progress button enabled, so the user can page
            // through or leave at any slide.
            showSkipButton(true);
            setProgressButtonEnabled(true);

            // Haptic feedback on navigation
            setVibrate(true);
            setVibrateIntensity(20);

        } catch (Exception e) {
        }
    }

    @Override
    public final void onSkipPressed(Fragment currentFragment) {
        // The base AppIntro handler runs before LoginActivity is opened.
        super.onSkipPressed(currentFragment);

        // When user taps "skip" we navigate directly to the login screen.
        try {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);

            // finish() removes IntroActivity from back stack
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);

        // When user taps Done, proceed to LoginActivity.
        try {
            // Same as the skip path: Done and Skip both end at LoginActivity.
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);

            // finish() removes IntroActivity from back stack
            finish();
        } catch (Exception e) {
        }
    }
}
