/*
 * Shows the saved category choice as a two-column grid in an expanding bottom sheet and writes the
 * choice back when the sheet closes. onCreate reads the selected index and builds the helpers;
 * onCreateView loads the categories from TimerDatabase, appends an adder entry and wires the
 * delete and close buttons to CategorySheetClickListener. That listener changes the public
 * categories, selectedIndex, categoryAdapter and deleteButton fields directly, so these fields are
 * state shared by both classes. onDismiss stores selectedIndex and asks MainActivity to clear its
 * data.
 */
package app.sheets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalin.zone.MainActivity;
import com.rendalin.zone.R;

import app.storage.TimerDatabase;
import app.ui.picker.CategorySelectionListener;
import app.ui.picker.ItemAdapter;
import analytics.AnalyticsLogger;
import helper.AnalyticsHelper;
import model.CategoryItem;
import prefs.PreferenceStore;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Objects;

public class CategorySheet extends BottomSheetDialogFragment implements CategorySelectionListener {
    public TimerDatabase categoryRepository;
    public PreferenceStore settings;
    public AnalyticsHelper analytics;
    public MainActivity mainActivity;
    public AnalyticsLogger analyticsLogger;
    public Context context;
    public ItemAdapter categoryAdapter;
    public RecyclerView categoryList;
    public ImageView closeButton, deleteButton;
    public ArrayList<CategoryItem> categories;
    /**
     * Position in categories of the chosen entry; it starts from the stored index and is moved
     * back by the delete listener.
     */
    public int selectedIndex;
    /**
     * Plain dialog created in onCreate; only the click listener's default branch dismisses it.
     */
    public Dialog categoryDialog;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setStyle(0, R.style.CustomBottomSheetDialogTheme);
        this.context = getContext();
        this.mainActivity = (MainActivity) this.getActivity();
        this.analytics = new AnalyticsHelper(this.context);
        this.analyticsLogger = new AnalyticsLogger(this.context);
        this.settings = new PreferenceStore(this.context);
        this.categoryRepository = new TimerDatabase(this.context,0);
        // This index must be in place before onCreateView, which uses it for the delete button
        // state and for loading the list; the fragment lifecycle runs onCreate first.
        this.selectedIndex = this.settings.getCategoryIndex();
        this.categoryDialog = new Dialog(this.context);
        return;
    }

    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sheet_category, container, false);
        // A missing dialog or window skips the slide animation, and any exception while setting it
        // is swallowed so the sheet still opens.
        if (getDialog() != null && getDialog().getWindow() != null){
            try
            {
                getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideAnimation;
            }
            catch (Exception e)
            {

            }
        }

        closeButton = root.findViewById(R.id.close);
        deleteButton = root.findViewById(R.id.delete);
        categoryList = root.findViewById(R.id.categoryList);
        // The first seven categories cannot be deleted
        if (this.selectedIndex < 7) {
            deleteButton.setVisibility(View.INVISIBLE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
        }
        // The adder entry goes last, so the delete listener treats the final position as not
        // deletable.
        this.categories = this.categoryRepository.loadCategoryItems(this.selectedIndex);
        this.categories.add(new CategoryItem("ZONE_ADDER_CATEGORY"));
        // The log reads the first three entries, so the list needs at least three items at this
        // point.
        Log.i("Zone Timer",this.categories.get(0).name+","+this.categories.get(1).name+","+this.categories.get(2).name);
        this.categoryAdapter = new ItemAdapter(this.categories,this.context,this);
        this.categoryList.setAdapter(this.categoryAdapter);
        this.categoryList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Mode 0 deletes the selected category and mode 1 closes the sheet; both act on this
        // sheet's fields.
        deleteButton.setOnClickListener(new CategorySheetClickListener(this, 0));
        closeButton.setOnClickListener(new CategorySheetClickListener(this, 1));

        return root;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The index is saved on every dismissal, including after deletes, so storage holds the
        // last selection.
        this.settings.setCategoryIndex(this.selectedIndex);
        Log.i("Zone Timer","New Selection: "+mainActivity.getCurrentCategory());
        this.mainActivity.clearData();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // Fails fast if the fragment has no dialog, since the show listener must be attached to
        // one.
        Objects.requireNonNull(dialog);
        dialog.setOnShowListener(new ExpandOnShowListener(0));
    }
}
