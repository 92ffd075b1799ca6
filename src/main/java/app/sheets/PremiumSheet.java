/*
 * Shows a bottom sheet that sells a premium upgrade, filling its text, links, tags and default
 * choice from remote config values read through settings.remoteConfig. onCreate must run first,
 * because it builds the helpers and captures the host MainActivity, and view setup, startPurchase
 * and onDismiss all read those. The monthlySelected flag is the shared state. refreshOptions
 * paints the two option buttons and the buy text from it, and startPurchase turns it into a
 * product id that it hands to the activity's BillingManager. Clicks go through SheetClickListener
 * objects tagged with small action codes, and dismissal logs analytics and sets the welcome flag.
 */
package app.sheets;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.rendalin.zone.MainActivity;
import com.rendalin.zone.R;

import java.util.Objects;
import java.util.regex.Pattern;

import app.billing.BillingManager;
import helper.AnalyticsHelper;
import analytics.AnalyticsLogger;
import app.services.BillingConnectionListener;
import prefs.PreferenceStore;
import app.util.DateUtils;

public class PremiumSheet extends BottomSheetDialogFragment {
    /**
     * Set in onCreate from getContext() and null until then; refreshOptions uses it to load the
     * button drawables.
     */
    public Context context;
    /**
     * Its remoteConfig supplies the texts, URLs, numbers and the buy-options flag read in
     * onCreateView and refreshOptions.
     */
    public AnalyticsHelper settings;
    public AnalyticsLogger analytics;
    /**
     * Read through hasSeenWelcome in startPurchase and onDismiss; its editor is where onDismiss
     * writes seen_welcome.
     */
    public PreferenceStore prefs;
    /**
     * Runs before onCreateView, so the helpers and activity exist when the view reads config; the
     * cast throws ClassCastException if the host activity is not a MainActivity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        context = getContext();
        activity = (MainActivity)getActivity();
        settings = new AnalyticsHelper(context);
        analytics = new AnalyticsLogger(context);
        prefs = new PreferenceStore(context);
    }

    public TextView title;
    public TextView legalText;
    public TextView cancelText;
    public ImageView closeButton;

    public MainActivity activity;
    public Button buyButton;
    public ConstraintLayout section1;
    public ConstraintLayout section2;
    public ConstraintLayout section3;
    public ConstraintLayout section4;
    public ConstraintLayout section5;
    public ConstraintLayout section6;
    public Button subscribeButton;
    public Button lifetimeButton;
    public Button subTagButton;
    public Button lifetimeTagButton;


    /**
     * Static entry for the buy action. It needs onCreate to have run, since it reads prefs,
     * analytics and activity from the sheet. The product id follows monthlySelected: true picks
     * the monthly id, false the other one. The id is stored on the BillingManager before the
     * branch, so both paths see it. If b() on the current client returns true, launchPurchaseFlow
     * runs at once. Otherwise a new client replaces the old one and f is called with a
     * BillingConnectionListener, and no purchase flow is launched from here.
     */
    public static void startPurchase(PremiumSheet sheet) {
        // Only while the welcome flag is unset does a purchase also get logged as leaving the
        // onboarding offer.
        if (!sheet.prefs.hasSeenWelcome()) {
            sheet.analytics.logEvent("ONBOARDING_PREMIUM_UNLOCKING", "user dismissed onboarding premium unlock");
        }
        sheet.analytics.logEvent("PURCHASE_BUTTON_CLICKED", "user started purchase");
        String productId = !sheet.monthlySelected ? "zone_soul_cloud_pro" : "zone_soul_cloud_pro_monthly";
        MainActivity mainActivity = sheet.activity;
        mainActivity.billingHelper.logEvent("START_PURCHASE_GOOGLE_PLAY", "Google play purchase window open");
        BillingManager billingManager = mainActivity.billingManager;
        billingManager.productId = productId;
        if (((e3.b_2) billingManager.billingClient).b()) {
            mainActivity.billingManager.launchPurchaseFlow();
        } else {
            // No ready billing client: create one and connect before purchasing
            BillingManager manager = mainActivity.billingManager;
            Context billingContext = (Context) manager.context;
            // Checked before the new client is built, so a null context throws and billingClient
            // is left unchanged.
            if (billingContext == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            e3.b_2 client = new e3.b_2(billingContext, manager);
            // Assigned before f runs, so the manager already holds the new client when the
            // connection is started.
            manager.billingClient = client;
            client.f(new BillingConnectionListener(manager));
        }
    }

    /**
     * Repaints the option pair from monthlySelected. The chosen button gets button_selected and
     * the other gets button_unselected. The buy text comes from OPTION_ZERO_TEXT for monthly or
     * OPTION_ONE_TEXT otherwise. For the lifetime choice the cancel note is INVISIBLE rather than
     * GONE, so it keeps its layout space. onCreateView must have bound the views first.
     */
    public final void refreshOptions(){
        if (monthlySelected){
            subscribeButton.setBackground(ContextCompat.getDrawable(context, R.drawable.button_selected));
            lifetimeButton.setBackground(ContextCompat.getDrawable(context, R.drawable.button_unselected));
            cancelText.setVisibility(View.VISIBLE);
            buyButton.setText(settings.remoteConfig.getString("OPTION_ZERO_TEXT"));
        } else {
            subscribeButton.setBackground(ContextCompat.getDrawable(context, R.drawable.button_unselected));
            lifetimeButton.setBackground(ContextCompat.getDrawable(context, R.drawable.button_selected));
            cancelText.setVisibility(View.INVISIBLE);
            buyButton.setText(settings.remoteConfig.getString("OPTION_ONE_TEXT"));
        }
    }
    /**
     * Starts as true, then onCreateView overwrites it from DEFAULT_BUY_OPTION; refreshOptions and
     * startPurchase both read it.
     */
    public boolean monthlySelected = true;


    /**
     * Returns the base dialog unchanged; the window animation and the show listener are set later,
     * in onCreateView and onViewCreated.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.sheet_premium, container, false);

        // getDialog() is null when the fragment is not shown as a dialog; the exception is caught
        // and ignored so the view still inflates, only without the slide animation.
        try {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideAnimation;
        }
        catch (Exception e){

        }

        title = view.findViewById(R.id.titleText);
        closeButton = view.findViewById(R.id.close);
        ConstraintLayout buySection = view.findViewById(R.id.buySection);
        buyButton = view.findViewById(R.id.buy);
        TextView saleText = view.findViewById(R.id.saleText);
        TextView saleDescription = view.findViewById(R.id.saleDescription);
        LinearLayout proLayout = view.findViewById(R.id.proLayout);
        LottieAnimationView saleAnimation = view.findViewById(R.id.saleAnimation);


        subscribeButton = view.findViewById(R.id.subscribe);
        lifetimeButton = view.findViewById(R.id.lifetime);
        lifetimeTagButton = view.findViewById(R.id.lifetimeTag);
        subTagButton = view.findViewById(R.id.subTag);

        section1 = view.findViewById(R.id.section1);
        section2 = view.findViewById(R.id.section2);
        section3 = view.findViewById(R.id.section3);
        section4 = view.findViewById(R.id.section4);
        section5 = view.findViewById(R.id.section5);
        section6 = view.findViewById(R.id.section6);

        legalText = view.findViewById(R.id.subscribeLegal);
        cancelText = view.findViewById(R.id.cancelText);



        // parseInt throws NumberFormatException on a non-numeric value, so X_BUTTON_TIMEOUT must
        // hold a whole number; it becomes the delay for the close button's fade_in.
        Integer buttonTimeout = Integer.parseInt(settings.remoteConfig.getString("X_BUTTON_TIMEOUT"));
        DateUtils.animateAfterDelay(context, closeButton, R.anim.fade_in, buttonTimeout);
        // The remote privacy and terms URLs become the href values of two white links separated by
        // a bar.
        String legalHtml = "<font color=\"#FFFFFF\"><a href=\""+ settings.remoteConfig.getString("PRIVACY_URL") + "\">Privacy</a></font>" +
                "  |  " + "<font color=\"#FFFFFF\"><a href=\""+ settings.remoteConfig.getString("TERMS_URL") +"\">Terms</a></font>";


        legalText.setText(Html.fromHtml(legalHtml));
        // Without LinkMovementMethod the anchors would still render, but tapping them would not
        // follow the links.
        legalText.setMovementMethod(LinkMovementMethod.getInstance());


        // The tagline and the word "with" sit on the first two lines in white, and the title
        // follows in a second colour.
        String titleHtml =  "<font color=\"#FFFFFF\">" + settings.remoteConfig.getString("PRO_TAGLINE") +
                "<br>with</font>" +
                "<font color=\"#DFB810\"> " + settings.remoteConfig.getString("PRO_TITLE")+"</font>";


        title.setText(Html.fromHtml(titleHtml));



        // refreshOptions further down replaces this text with OPTION_ZERO_TEXT or OPTION_ONE_TEXT.
        buyButton.setText(settings.remoteConfig.getString("PRO_BUTTON_TEXT"));
        subscribeButton.setText(settings.remoteConfig.getString("SUBSCRIBE_OPTION_TEXT"));
        lifetimeButton.setText(settings.remoteConfig.getString("LIFETIME_OPTION_TEXT"));


        String subTag = settings.remoteConfig.getString("SUBSCRIBE_OPTION_TAG");
        String lifeTag = settings.remoteConfig.getString("LIFETIME_OPTION_TAG");



        // An empty tag hides its badge with INVISIBLE, which keeps its space; the buy-options
        // check below can still switch both badges to GONE.
        if (subTag.length() == 0){
            subTagButton.setVisibility(View.INVISIBLE);
        }
        else {
            subTagButton.setVisibility(View.VISIBLE);
            subTagButton.setText(subTag);
        }

        if (lifeTag.length() == 0){
            lifetimeTagButton.setVisibility(View.INVISIBLE);
        }
        else {
            lifetimeTagButton.setVisibility(View.VISIBLE);
            lifetimeTagButton.setText(lifeTag);
        }


        // 0 selects monthly; any other number, such as 1, selects the lifetime option. A
        // non-numeric value makes parseInt throw.
        int defaultOption = Integer.parseInt(settings.remoteConfig.getString("DEFAULT_BUY_OPTION"));
        if (defaultOption == 0){monthlySelected = true;}
        else {monthlySelected = false;}

        // Must come after monthlySelected is set, so that the buttons and buy text match the
        // default option.
        refreshOptions();


        // Read SHOW_BUY_OPTIONS as a boolean: activated values first, then defaults
        ConfigGetParameterHandler configHandler = settings.remoteConfig.getHandler;
        ConfigCacheClient activatedConfigs = configHandler.activatedConfigsCache;
        String activatedValue = ConfigGetParameterHandler.getStringFromCache(activatedConfigs, "SHOW_BUY_OPTIONS");
        Pattern falsePattern = ConfigGetParameterHandler.FALSE_REGEX;
        Pattern truePattern = ConfigGetParameterHandler.TRUE_REGEX;
        boolean showBuyOptions;
        // Example: an activated value matching TRUE_REGEX shows the options. With nothing
        // activated, a default matching TRUE_REGEX also shows them. Every other outcome hides
        // them.
        if (activatedValue != null && truePattern.matcher(activatedValue).matches()) {
            // Only an activated value that matches a pattern is passed to configHandler.callListeners.
            // Defaults never are.
            configHandler.callListeners(activatedConfigs.getBlocking(), "SHOW_BUY_OPTIONS");
            showBuyOptions = true;
        } else if (activatedValue != null && falsePattern.matcher(activatedValue).matches()) {
            configHandler.callListeners(activatedConfigs.getBlocking(), "SHOW_BUY_OPTIONS");
            showBuyOptions = false;
        } else {
            String defaultValue = ConfigGetParameterHandler.getStringFromCache(configHandler.defaultConfigsCache, "SHOW_BUY_OPTIONS");
            if (defaultValue != null && truePattern.matcher(defaultValue).matches()) {
                showBuyOptions = true;
            } else {
                // A default that is missing or matches neither pattern reaches logParameterValueDoesNotExist and still
                // ends as false.
                if (defaultValue == null || !falsePattern.matcher(defaultValue).matches()) {
                    ConfigGetParameterHandler.logParameterValueDoesNotExist("SHOW_BUY_OPTIONS", "Boolean");
                }
                showBuyOptions = false;
            }
        }

        // GONE removes the option buttons and badges from the layout and overrides the tag
        // visibility set above; monthlySelected keeps its default, so the buy button still buys
        // that option.
        if (!showBuyOptions){
            subscribeButton.setVisibility(View.GONE);
            lifetimeButton.setVisibility(View.GONE);
            subTagButton.setVisibility(View.GONE);
            lifetimeTagButton.setVisibility(View.GONE);
        }




        section1.setOnClickListener(new SheetClickListener(this, 5));
        section1.setOnClickListener(new SheetClickListener(this, 6));
        section2.setOnClickListener(new SheetClickListener(this, 7));
        section3.setOnClickListener(new SheetClickListener(this, 8));
        section4.setOnClickListener(new SheetClickListener(this, 9));
        section5.setOnClickListener(new SheetClickListener(this, 10));
        section6.setOnClickListener(new SheetClickListener(this, 11));


        // The buy button carries action 12. Below, codes 0 to 3 go to the option buttons and their
        // badges, and code 4 goes to the close button.
        buyButton.setOnClickListener(new SheetClickListener(this, 12));

        subscribeButton.setOnClickListener(new SheetClickListener(this, 0));
        lifetimeButton.setOnClickListener(new SheetClickListener(this, 1));
        subTagButton.setOnClickListener(new SheetClickListener(this, 2));
        lifetimeTagButton.setOnClickListener(new SheetClickListener(this, 3));



        closeButton.setOnClickListener(new SheetClickListener(this, 4));

        return view;
    }

    /**
     * Runs on every dismissal. The first time, while the welcome flag is unset, it logs the
     * onboarding dismissal and writes seen_welcome true, so later dismissals skip this block. On
     * Android 13 and later it also requests the notification permission, which from that version
     * must be asked for at run time.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (!prefs.hasSeenWelcome()){
            analytics.logEvent("ONBOARDING_PREMIUM_DISMISSED", "user dismissed onboarding premium");
            ((SharedPreferences.Editor) prefs.editor).putBoolean("seen_welcome", true);
            ((SharedPreferences.Editor) prefs.editor).apply();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The activity's permission result callback receives this request code for the
                // request.
                int REQUEST_CODE_POST_NOTIFICATIONS = 1022;
                ActivityCompat.requestPermissions( activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE_POST_NOTIFICATIONS);
            }
        }


        // Logged on every dismissal, after the onboarding event when that one fires.
        analytics.logEvent("PREMIUM_POPUP_DISMISSED", "user dismissed premium");
    }

    /**
     * The dialog exists by now, so the show listener can be attached; requireNonNull throws if the
     * fragment has no dialog.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getDialog()).setOnShowListener(new ExpandOnShowListener(3));
    }
}
