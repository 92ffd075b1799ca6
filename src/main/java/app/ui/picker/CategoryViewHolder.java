/*
 * Row holder in the category picker that handles taps by reaching into the owning CategorySheet's
 * list, adapter, dialog and settings. A tap on an ordinary row moves the selection and decides
 * whether the delete button shows. A tap on the last row acts as the add button: it sends basic
 * users to the premium sheet, refuses with a toast when the configured label limit is reached, or
 * builds and shows the add-category dialog. The owner field must be set, and must be a
 * CategorySheet, before any click arrives.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalin.zone.R;

import app.ui.ClickHandler;
import app.sheets.CategorySheet;
import app.sheets.CategorySheetClickListener;

import runnables.IndexedRunnable;
import app.util.DateUtils;

public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public CategorySelectionListener owner;
    public TextView itemText;
    public ImageView addImage;
    public ConstraintLayout itemLayout;


    @Override
    public final void onClick(View v)
    {
        int position = getAdapterPosition();
        CategorySheet owner = (CategorySheet) this.owner;

        // The selection moves only when the tapped row is not already selected and is not the
        // adder row. Both the old and new rows are notified so the adapter redraws their
        // backgrounds from the selected flags.
        if (owner.selectedIndex != position && position != owner.categories.size()-1)
        {
            owner.categories.get(owner.selectedIndex).selected = false;
            owner.categories.get(position).selected = true;
            owner.categoryAdapter.notifyItemChanged(owner.selectedIndex);
            owner.categoryAdapter.notifyItemChanged(position);
            owner.selectedIndex = position;

            // The first seven categories (indexes 0 to 6) keep the delete button hidden, and
            // tapping index 7 or later shows it.
            if (position < 7 || position == owner.categories.size()-1)
            {
                owner.deleteButton.setVisibility(View.INVISIBLE);
            }
            else
            {
                owner.deleteButton.setVisibility(View.VISIBLE);
            }
        }

        // The limit check counts the adder row. With MAX_LABELS "10" and nine rows, 9+1 is not
        // over 10, so the dialog opens; ten rows give 11, so only a toast shows. The config value
        // must parse as an integer.
        if (position == owner.categories.size()-1) //Adder Button
        {
            //Basic Account
            if (owner.settings.isFreeUser())
            {
                owner.dismiss();
                owner.mainActivity.showPremiumSheet();
                owner.analyticsLogger.logEvent("ADD_CATEGORY_LOCKED", "Basic user add focus category attempt");
            }
            //Check Amount Of Items Under Limit
            else if (owner.categories.size()+1 > Integer.parseInt(owner.analytics.config.getString("MAX_LABELS")))
            {
                //Show Toast
                Toast.makeText(owner.context, "Max Categories Reached", Toast.LENGTH_SHORT).show();
            }
            else
            {
                //Set Up Dialog
                owner.categoryDialog.setContentView(R.layout.dialog_add_category);
                owner.categoryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                owner.categoryDialog.getWindow().getAttributes().windowAnimations = R.style.DialogFloatAnimation;

                InputMethodManager imm = (InputMethodManager) owner.mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);


                ImageView closeImage = owner.categoryDialog.findViewById(R.id.close);
                TextView dialogTitle = owner.categoryDialog.findViewById(com.bytedance.R.id.title);
                EditText categoryName = owner.categoryDialog.findViewById(R.id.categoryName);
                Button addButton = owner.categoryDialog.findViewById(R.id.addCategory);

                // After 500 ms a task receives the sheet, the input manager and the name field;
                // the Handler posts to the thread running this click.
                new Handler().postDelayed(new IndexedRunnable(owner, imm, categoryName, 12), 500);

                //Apply Animations
                DateUtils.animateAfterDelay(owner.context, dialogTitle, R.anim.fade_in, 0);
                // Add and close clicks are delegated to listener objects built around the sheet,
                // and the add listener also gets the name field.
                addButton.setOnClickListener(new ClickHandler(4, owner, categoryName));

                closeImage.setOnClickListener(new CategorySheetClickListener(owner, 2));

                owner.categoryDialog.show();
            }
        }
    }

    public CategoryViewHolder(View itemView)
    {
        super(itemView);
    }
}
