/*
 * Shows an onboarding page with a start button: onCreateView inflates the layout and attaches an
 * ActionClickListener to the button, while onCreate caches the context and activity and builds an
 * AnalyticsLogger. setUserVisibleHint calls onResume again when the page becomes visible after the
 * fragment has already resumed.
 */
package onboarding;

import analytics.AnalyticsLogger;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rendalin.zone.R;

import listeners.ActionClickListener;

public class OnboardFourFragment extends Fragment {
    public Context context;
    public FragmentActivity activity;
    public AnalyticsLogger settingsHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();
        activity = getActivity();

        settingsHelper = new AnalyticsLogger(context);
        final SharedPreferences.Editor editor = context.getSharedPreferences("com.rendalin.droplet.settings", Context.MODE_PRIVATE).edit();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null root ignores container, so the layout parameters on the layout's
        // root element are not applied at inflation.
        View view = inflater.inflate(R.layout.onboard_four_fragment, null);
        // The title and start IDs come from com.bytedance.R, not the app's R; the start button
        // must exist in this layout because it is dereferenced below.
        TextView titleLabel = view.findViewById(com.bytedance.R.id.title); Button startButton = view.findViewById(com.bytedance.R.id.start);
        TextView description = view.findViewById(R.id.description);
        ImageView screenGraphic = view.findViewById(R.id.screenGraphic);

        // Attach a click listener to the startButton view
        startButton.setOnClickListener(new ActionClickListener(this, 6));

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        getUserVisibleHint();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }
}
