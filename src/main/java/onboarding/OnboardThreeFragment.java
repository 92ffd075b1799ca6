/*
 * Shows an onboarding page whose Lottie animation plays only while the fragment is both resumed
 * and visible to the user. onCreateView keeps the animation view in lottieView, and onResume and
 * setUserVisibleHint together start playback after whichever of resuming or becoming visible
 * happens last.
 */
package onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.rendalin.zone.R;

public class OnboardThreeFragment extends Fragment {
    public LottieAnimationView lottieView;
    public Context context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();

        Activity activity = getActivity();

        SharedPreferences.Editor editor = context.getSharedPreferences("com.rendalin.droplet.settings", Context.MODE_PRIVATE).edit();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.onboard_three_fragment, null);
        TextView titleLabel = view.findViewById(com.bytedance.R.id.title);
        TextView description = view.findViewById(R.id.description);
        lottieView = view.findViewById(R.id.screenGraphic);
        // Playback starts from frame 10 instead of the first frame.
        lottieView.setMinFrame(10);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Pages that are resumed but not yet shown skip playback here; a later
        // setUserVisibleHint(true) calls onResume again.
        if (!getUserVisibleHint())
            return;

        // Relies on onCreateView having set lottieView, which the fragment lifecycle runs before
        // onResume.
        lottieView.playAnimation();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

}
