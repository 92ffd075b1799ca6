/*
 * Handles clicks in CategorySheet, choosing the action by the mode fixed at construction: 0
 * deletes the selected category, 1 dismisses the sheet and any other value dismisses the sheet's
 * plain dialog.
 */
package app.sheets;

import android.view.View;

import app.ui.picker.ItemAdapter;

public final class CategorySheetClickListener implements View.OnClickListener {
    public final CategorySheet sheet;
    public final int mode;

    public CategorySheetClickListener(CategorySheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // The post-decrement deletes the row named by the old index, then leaves selectedIndex
            // on the entry before it; for example, index 8 deletes entry 8's row, selects entry 7
            // and removes entry 8 from the list and the adapter.
            case 0:
                // Delete the selected category and select the one before it
                sheet.categoryRepository.getWritableDatabase().execSQL("DELETE FROM category_table WHERE category=?", new Object[]{sheet.categories.get(sheet.selectedIndex--).name});
                sheet.categories.get(sheet.selectedIndex).selected = true;
                sheet.categories.get(sheet.selectedIndex+ 1).selected = false;
                sheet.categories.remove(sheet.selectedIndex + 1);
                ItemAdapter categoryAdapter = sheet.categoryAdapter;
                categoryAdapter.notifyItemChanged(sheet.selectedIndex);
                categoryAdapter = sheet.categoryAdapter;
                categoryAdapter.notifyItemRemoved(sheet.selectedIndex+1);

                // The button shows again only for a custom category that is not the trailing adder
                // entry.
                if (sheet.selectedIndex >= 7 && sheet.selectedIndex != sheet.categories.size()-1) {
                    sheet.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    sheet.deleteButton.setVisibility(View.INVISIBLE);
                }

                break;
            case 1:
                sheet.dismiss();
                break;
            default:
                sheet.categoryDialog.dismiss();
                break;
        }
    }
}
