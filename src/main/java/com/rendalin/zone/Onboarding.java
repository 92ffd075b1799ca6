/*
 * Shows four onboarding pages in a swipeable pager with a dots indicator. Skip, done and next
 * controls share one click listener class, told apart by the integers 0, 1 and 2, and a page
 * listener gets this activity. openMainActivity leaves onboarding for the main screen with a fade.
 * viewPager is static, so it always holds the pager of the most recently created instance.
 */
package com.rendalin.zone;

import analytics.AnalyticsLogger;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.appcompat.app.AppCompatActivity;

import helper.AnalyticsHelper;

import java.util.ArrayList;

import core.OnboardingClickListener;
import core.OnboardingPageListener;

import app.ui.picker.FragmentDetachAdapter;

import indicator.PagerAttacher;

import onboarding.OnboardFourFragment;
import onboarding.OnboardOneFragment;
import onboarding.OnboardThreeFragment;
import onboarding.OnboardTwoFragment;

public class Onboarding extends AppCompatActivity {
    public static ViewPager viewPager;
    public TextView skipText, doneTextView;
    public DotsIndicator dotsIndicator;
    public ImageView nextArrow;
    public AnalyticsLogger analyticsLogger;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        dotsIndicator = findViewById(R.id.dots_indicator);

        getSharedPreferences("com.rendalin.droplet.settings", MODE_PRIVATE).edit();

        viewPager = findViewById(R.id.onboard_view_pager);
        skipText = findViewById(R.id.skip);
        doneTextView = findViewById(R.id.doneText);
        nextArrow = findViewById(R.id.nextArrow);
        analyticsLogger = new AnalyticsLogger(Onboarding.this);
        new AnalyticsHelper(Onboarding.this);

        // The insertion order here is the page order shown in the pager, from first to fourth.
        ArrayList fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new OnboardOneFragment());
        fragmentArrayList.add(new OnboardTwoFragment());
        fragmentArrayList.add(new OnboardThreeFragment());
        fragmentArrayList.add(new OnboardFourFragment());

        FragmentDetachAdapter fragmentDetachAdapter = new FragmentDetachAdapter(getSupportFragmentManager(), fragmentArrayList);
        viewPager.setAdapter(fragmentDetachAdapter);
        new PagerAttacher().attach(dotsIndicator, viewPager);
        // Each listener gets this activity so it can act on its views, pager or openMainActivity.
        skipText.setOnClickListener(new OnboardingClickListener(Onboarding.this, 0));
        doneTextView.setOnClickListener(new OnboardingClickListener(Onboarding.this, 1));
        nextArrow.setOnClickListener(new OnboardingClickListener(Onboarding.this, 2));

        OnboardingPageListener pageListener = new OnboardingPageListener(Onboarding.this, 0);
        // The pager's listener list is null until a first listener is added, so it is created here
        // before use.
        if (viewPager.mOnPageChangeListeners == null) {
            viewPager.mOnPageChangeListeners = new ArrayList<>();
        }
        viewPager.mOnPageChangeListeners.add(pageListener);
    }

    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Finishing removes onboarding from the back stack, so pressing Back in the main screen
        // does not return here.
        finish();
    }
  }
