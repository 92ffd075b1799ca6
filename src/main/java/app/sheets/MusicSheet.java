/*
 * Offers a fixed set of background sounds in a four-column grid inside an expanding bottom sheet
 * and remembers which one was chosen. onCreate reads the stored position under "music_index",
 * onCreateView builds the list and marks that entry selected, and onDismiss logs the chosen name
 * to AnalyticsLogger and stores the position again. The position is the only link between the
 * saved setting and a sound, so it depends on the order of the list.
 */
package app.sheets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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

import app.ui.picker.ItemAdapter;
import app.ui.picker.MusicSelectionListener;
import analytics.AnalyticsLogger;
import helper.AnalyticsHelper;
import listeners.CloseButtonListener;
import model.MusicItem;
import prefs.PreferenceStore;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Objects;

public class MusicSheet extends BottomSheetDialogFragment implements MusicSelectionListener {
    public AnalyticsLogger analytics;
    public MainActivity mainActivity;
    public Context context;
    public ItemAdapter musicAdapter;
    public RecyclerView musicList;
    /**
     * Raw list of MusicItem entries, so reads cast each element back to MusicItem.
     */
    public ArrayList musicItems;
    public ImageView closeButton;
    public PreferenceStore settings;
    /**
     * Index into musicItems, from 0 for "None" to 11 for "Static".
     */
    public int selectedMusicIndex;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setStyle(0, R.style.CustomBottomSheetDialogTheme);
        this.context = this.getContext();
        this.mainActivity = (MainActivity) this.getActivity();
        new AnalyticsHelper(this.context);
        this.analytics = new AnalyticsLogger(context);
        this.settings = new PreferenceStore(this.context);
        // A missing key gives 0, the "None" entry.
        this.selectedMusicIndex = this.settings.preferences.getInt("music_index", 0);
        return;
    }

    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sheet_music, container, false);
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
        musicList = root.findViewById(R.id.musicList);
        // The order of these adds fixes each sound's stored index, so inserting or reordering
        // entries changes which sound a saved index means.
        musicItems = new ArrayList();
        musicItems.add(new MusicItem("None",R.drawable.ic_mute));
        musicItems.add(new MusicItem("Cafe",R.drawable.ic_cafe));
        musicItems.add(new MusicItem("Rain",R.drawable.ic_rain));
        musicItems.add(new MusicItem("Stream",R.drawable.ic_river));
        musicItems.add(new MusicItem("Night",R.drawable.ic_night));
        musicItems.add(new MusicItem("Office",R.drawable.ic_office));
        musicItems.add(new MusicItem("Forest",R.drawable.ic_forest));
        musicItems.add(new MusicItem("Thunder",R.drawable.ic_thunder));
        musicItems.add(new MusicItem("Writing",R.drawable.ic_pencil));
        musicItems.add(new MusicItem("Autumn",R.drawable.ic_leaf));
        musicItems.add(new MusicItem("City",R.drawable.ic_city));
        // Twelve entries end here, so the stored index marked next must lie between 0 and 11,
        // otherwise get throws IndexOutOfBoundsException.
        musicItems.add(new MusicItem("Static",R.drawable.ic_circle_outline));
        ((MusicItem) musicItems.get(this.selectedMusicIndex)).selected = true;
        musicAdapter = new ItemAdapter(musicItems,this.context,this);
        musicList.setAdapter(musicAdapter);
        musicList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        closeButton.setOnClickListener(new CloseButtonListener(this, 5));

        return root;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Needs musicItems, which only onCreateView fills; with index 2 the event text is "Rain
        // selected". The event is logged before the index is written back.
        this.analytics.logEvent("SOUND_CHOICE",((MusicItem)musicItems.get(this.selectedMusicIndex)).name + " selected");
        this.settings.editor.putInt("music_index", this.selectedMusicIndex);
        // apply writes in the background, while the in-memory value changes at once.
        this.settings.editor.apply();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = this.getDialog();
        Objects.requireNonNull(dialog);
        // Mode 2 of ExpandOnShowListener opens the sheet fully when shown.
        dialog.setOnShowListener(new ExpandOnShowListener(2));
    }
}
