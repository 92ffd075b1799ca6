// Stand-in for AndroidX Fragment: a screen part that its FragmentManager attaches to the host activity and steps through the lifecycle.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /**
     * Fewer states than the real Fragment, which also has an attach step with onAttach and
     * onDetach; this stub has neither.
     */
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    int mState = INITIALIZING;
    FragmentActivity mHost;
    FragmentManager mManager;
    boolean mAdded, mDetached;
    int mContainerId;
    String mTag;
    View mView;
    boolean mUserVisibleHint = true;

    public Fragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public Context getContext() {
        return mHost;
    }

    public FragmentActivity getActivity() {
        return mHost;
    }

    /**
     * Before the fragment is added, mHost is null and this throws NullPointerException, where the
     * real Fragment throws IllegalStateException.
     */
    public Resources getResources() {
        return mHost.getResources();
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }

    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
    }

    public boolean isResumed() {
        return mState == RESUMED;
    }

    public boolean isVisible() {
        return mAdded && !mDetached && mView != null && mView.isShown();
    }

    /** Steps one state at a time towards target; the state is set before each callback runs. */
    void moveTo(int target) {
        while (mState < target) {
            switch (mState) {
                case INITIALIZING: mState = CREATED; onCreate(null); break;
                case CREATED: mState = VIEW_CREATED; performCreateView(); break;
                case VIEW_CREATED: mState = STARTED; performStart(); break;
                default: mState = RESUMED; onResume();
            }
        }
        while (mState > target) {
            switch (mState) {
                case RESUMED: mState = STARTED; onPause(); break;
                case STARTED: mState = VIEW_CREATED; performStop(); break;
                case VIEW_CREATED: mState = CREATED; performDestroyView(); break;
                default: mState = INITIALIZING; onDestroy();
            }
        }
    }

    void performCreateView() {
        ViewGroup container = mContainerId != 0 ? (ViewGroup) mHost.findViewById(mContainerId) : null;
        mView = onCreateView(mHost.getLayoutInflater(), container, null);
        if (mView != null) {
            if (container != null) {
                container.addView(mView);
            }
            onViewCreated(mView, null);
        }
    }

    void performStart() {
        onStart();
    }

    void performStop() {
        onStop();
    }

    void performDestroyView() {
        onDestroyView();
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
    }
}
