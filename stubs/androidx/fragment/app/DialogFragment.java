// Stand-in for AndroidX DialogFragment: a fragment shown in its own Dialog; dismissing the dialog removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0;

    int mStyle = STYLE_NORMAL;
    int mTheme;
    Dialog mDialog;
    boolean mDismissed;

    /**
     * Unlike the real setStyle, STYLE_NO_FRAME or STYLE_NO_INPUT with theme 0 does not fall back
     * to a panel theme.
     */
    public void setStyle(int style, int theme) {
        mStyle = style;
        if (theme != 0) {
            mTheme = theme;
        }
    }

    public int getTheme() {
        return mTheme;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), getTheme());
    }

    /**
     * Any style other than STYLE_NORMAL only drops the title. The real DialogFragment also makes a
     * STYLE_NO_INPUT window unfocusable and untouchable.
     */
    public void setupDialog(Dialog dialog, int style) {
        if (style != STYLE_NORMAL) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    /** Adds the fragment; its dialog is shown once the host is started. */
    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        manager.add(this, 0, tag);
    }

    public void dismiss() {
        if (mDialog == null) {
            if (mAdded) {
                mManager.remove(this);
            }
            return;
        }
        mDialog.dismiss();
        dispatchDismiss(mDialog);
    }

    /** Called once per dismissal (by dismiss() or by the dialog itself); removes the fragment. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mAdded) {
            mManager.remove(this);
        }
    }

    @Override
    public boolean isVisible() {
        return mAdded && mDialog != null && mDialog.isShowing();
    }

    void dispatchDismiss(DialogInterface dialog) {
        if (dialog == mDialog && !mDismissed) {
            mDismissed = true;
            onDismiss(dialog);
        }
    }

    @Override
    void performCreateView() {
        Dialog dialog = onCreateDialog(null);
        mDialog = dialog;
        setupDialog(dialog, mStyle);
        dialog.setOnDismissListener(this::dispatchDismiss);
        mView = onCreateView(LayoutInflater.from(dialog.getContext()), null, null);
        if (mView != null) {
            dialog.setContentView(mView);
            onViewCreated(mView, null);
        }
    }

    @Override
    void performStart() {
        super.performStart();
        if (mDialog != null && !mDismissed) {
            mDialog.show();
        }
    }

    @Override
    void performStop() {
        super.performStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    /** The host going away dismisses a dialog still up, which counts as its dismissal. */
    @Override
    void performDestroyView() {
        onDestroyView();
        Dialog dialog = mDialog;
        if (dialog != null) {
            dialog.dismiss();
            dispatchDismiss(dialog);
        }
        mDialog = null;
        mView = null;
    }
}
