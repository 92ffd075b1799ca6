/*
 * Row holder in the music picker whose taps change the MusicSheet's selected sound. Basic users
 * may select only the first four sounds. Tapping any later row closes the sheet, opens the premium
 * sheet and logs an event, while premium users can select any row. The owner must be a MusicSheet.
 */
package app.ui.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.sheets.MusicSheet;

import model.MusicItem;

/* Provide a reference to the type of views that you are using*/
public final class MusicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public MusicSelectionListener owner;
    public TextView itemText;
    public ImageView itemImage;
    public ConstraintLayout itemLayout;

    @Override
    public final void onClick(View v)
    {
        int position = getAdapterPosition();
        MusicSheet musicSheet = (MusicSheet) owner;


        // The account flag is read on every tap rather than stored in the holder.
        if (musicSheet.settings.isFreeUser())
        {
            //Only Lock Premium Sounds
            if (position < 4)
            {
                // Tapping the already selected row does nothing. Otherwise, with sound 1 selected
                // and row 3 tapped, item 1 loses its flag, item 3 gains it, both rows are redrawn
                // and selectedMusicIndex becomes 3.
                if (musicSheet.selectedMusicIndex != position)
                {
                    ((MusicItem) musicSheet.musicItems.get(musicSheet.selectedMusicIndex)).selected = false;
                    ((MusicItem) musicSheet.musicItems.get(position)).selected = true;
                    musicSheet.musicAdapter.notifyItemChanged(musicSheet.selectedMusicIndex);
                    musicSheet.musicAdapter.notifyItemChanged(position);
                    musicSheet.selectedMusicIndex = position;
                }
            } else
            {
                musicSheet.dismiss();
                musicSheet.mainActivity.showPremiumSheet();
                musicSheet.analytics.logEvent("PREMIUM_SOUND_LOCKED", "Basic user selected pro sound");
            }
        } else
        {
            // Same selection move as above, without the index limit.
            if (musicSheet.selectedMusicIndex != position)
            {
                ((MusicItem) musicSheet.musicItems.get(musicSheet.selectedMusicIndex)).selected = false;
                ((MusicItem) musicSheet.musicItems.get(position)).selected = true;
                musicSheet.musicAdapter.notifyItemChanged(musicSheet.selectedMusicIndex);
                musicSheet.musicAdapter.notifyItemChanged(position);
                musicSheet.selectedMusicIndex = position;
            }
        }
    }

    public MusicViewHolder(View itemView)
    {
        super(itemView);
    }
}
