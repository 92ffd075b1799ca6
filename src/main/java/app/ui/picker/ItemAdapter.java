/*
 * RecyclerView adapter that serves either the category picker or the music picker, chosen once by
 * which constructor runs. The stored viewType (0 for categories, 1 for music) decides both the row
 * layout built in onCreateViewHolder and how rows are bound. The owner sheet is kept as Object and
 * cast back when each holder is wired as its row's click listener. Binding reads the selected
 * flags that the holders' click handlers flip, so a notifyItemChanged redraws the highlight. Music
 * rows consult the free-user flag each time they bind.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalin.zone.R;

import model.CategoryItem;
import model.MusicItem;
import prefs.PreferenceStore;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/* Provide views to RecyclerView with data from dataSet*/
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Reads the account flag that gates premium sounds at bind time.
     */
    public final PreferenceStore accessChecker;
    public final int viewType;
    public final List items;
    public final Context context;
    /**
     * Either a CategorySelectionListener or a MusicSelectionListener, matching viewType; the casts
     * in onCreateViewHolder depend on that pairing.
     */
    public final Object owner;

    public ItemAdapter(ArrayList categories, Context context, CategorySelectionListener owner)
    {
        this.viewType = 0;
        this.items = categories;
        this.context = context;
        this.owner = owner;
        accessChecker = new PreferenceStore(context);
    }

    public ItemAdapter(ArrayList items, Context context, MusicSelectionListener owner)
    {
        this.viewType = 1;
        this.items = items;
        this.context = context;
        this.owner = owner;
        accessChecker = new PreferenceStore(context);
    }

    @Override
    public final int getItemCount()
    {
        // Both branches return the list size; the adder row, when present, is simply the last list
        // item.
        switch (this.viewType)
        {
            case 0:
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        switch (viewType)
        {
            case 0: //Category Adapter
                CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
                CategoryItem categoryItem = (CategoryItem) items.get(position);

                // Each bind resets the text, the hidden add icon and the background, since a
                // recycled holder may carry a previous row's state.
                categoryHolder.itemText.setText(categoryItem.name);
                categoryHolder.addImage.setVisibility(View.INVISIBLE);

                if (categoryItem.selected)
                {
                    categoryHolder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.list_item_select));
                } else
                {
                    categoryHolder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.list_item_unselect));
                }

                // A row whose name is the sentinel ZONE_ADDER_CATEGORY is drawn as the add button:
                // plus icon shown, blank label and outline background, replacing the background
                // set above.
                if (categoryItem.name.equals("ZONE_ADDER_CATEGORY"))
                {
                    categoryHolder.addImage.setVisibility(View.VISIBLE);
                    categoryHolder.itemText.setText("");
                    categoryHolder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.list_item_unselect_outline));
                }
                break;
            default: //Music Adapter
                MusicViewHolder musicHolder = (MusicViewHolder) holder;
                MusicItem musicItem = (MusicItem) items.get(position);
                musicHolder.itemText.setText(musicItem.name);
                // Holders are recycled, so the text is made white again before any lock grays it.
                musicHolder.itemText.setTextColor(ContextCompat.getColor(context, R.color.white));

                // The icon comes from the item's drawable resource and is set before any tint is
                // applied.
                Drawable drawable = ContextCompat.getDrawable(context, musicItem.iconRes);
                musicHolder.itemImage.setImageDrawable(drawable);

                if (musicItem.selected)
                {
                    musicHolder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.list_item_select));
                } else
                {
                    musicHolder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.clear));
                }

                //Check Account
                if (accessChecker.isFreeUser())
                {
                    //Lock Premium Sounds
                    if (position >= 4)
                    {
                        // For basic users, rows 0 to 3 stay normal and rows from index 4 on are
                        // grayed, matching the rows MusicViewHolder refuses to select. For
                        // example, row 5 gets gray text and a gray-tinted icon.
                        int grayColor = ContextCompat.getColor(context, R.color.gray);
                        musicHolder.itemText.setTextColor(grayColor);

                        drawable.setTint(ContextCompat.getColor(context, R.color.gray));
                        musicHolder.itemImage.setImageDrawable(drawable);
                    }
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The adapter's own viewType picks the layout, and the viewType argument passed in is not
        // consulted.
        switch (this.viewType)
        {
            case 0: //Category Adapter
                View categoryItemLayout =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_category, parent, false);

                //Set owner
                CategorySelectionListener categorySheet = (CategorySelectionListener) owner;
                // The holder gets the owner and its views here, then serves as the click listener
                // for its row layout, so taps reach CategoryViewHolder.onClick.
                CategoryViewHolder categoryHolder = new CategoryViewHolder(categoryItemLayout);
                categoryHolder.owner = categorySheet;
                //Set Items
                categoryHolder.itemText = categoryItemLayout.findViewById(R.id.itemText);
                categoryHolder.addImage = categoryItemLayout.findViewById(R.id.addImage);
                categoryHolder.itemLayout = categoryItemLayout.findViewById(R.id.itemLayout);
                categoryHolder.itemLayout.setOnClickListener(categoryHolder);
                return categoryHolder;
            default: //Music Adapter
                View musicItemLayout =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_music, parent, false);

                //Set owner
                MusicSelectionListener musicSheet = (MusicSelectionListener) owner;
                // Wired the same way as a category holder, so music row taps reach
                // MusicViewHolder.onClick.
                MusicViewHolder musicHolder = new MusicViewHolder(musicItemLayout);
                musicHolder.owner = musicSheet;
                //Set Items
                musicHolder.itemText = musicItemLayout.findViewById(R.id.itemText);
                musicHolder.itemImage = musicItemLayout.findViewById(R.id.itemImage);
                musicHolder.itemLayout = musicItemLayout.findViewById(R.id.itemLayout);
                musicHolder.itemLayout.setOnClickListener(musicHolder);
                return musicHolder;
        }


    }
}
