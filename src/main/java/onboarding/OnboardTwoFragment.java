/*
 * Displays a fixed onboarding page: onCreate keeps the context, and onCreateView inflates the
 * page's layout, finding its title, description and Lottie graphic but neither configuring nor
 * animating them.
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

public class OnboardTwoFragment extends Fragment {
    public Context context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();

        Activity activity = getActivity();

        final SharedPreferences.Editor editor = context.getSharedPreferences("com.rendalin.droplet.settings", Context.MODE_PRIVATE).edit();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null root the container is ignored and the fragment attaches the returned view.
        View view = inflater.inflate(R.layout.onboard_two_fragment, null);

        // The title ID is taken from com.bytedance.R while the description and graphic IDs come
        // from the app's own R class.
        TextView titleLabel = view.findViewById(com.bytedance.R.id.title);
        TextView description = view.findViewById(R.id.description);
        LottieAnimationView screenGraphic = view.findViewById(R.id.screenGraphic);

        return view;
    }

}
