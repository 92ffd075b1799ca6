/*
 * Handles the clicks of PremiumSheet, choosing what to do from the mode given at construction.
 * Modes 0 and 1 pick the monthly or lifetime option and start the purchase, 2 and 3 only pick it,
 * 4 closes the sheet and every other value starts the purchase with the current choice.
 */
package app.sheets;

import android.view.View;

public final class SheetClickListener implements View.OnClickListener {
    public final PremiumSheet owner;
    public final int mode;

    public SheetClickListener(PremiumSheet owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        PremiumSheet sheet = this.owner;
        switch (mode) {
            case 0:
                // The flag is set first, so refreshOptions and startPurchase run after the new
                // choice is stored.
                sheet.monthlySelected = true;
                sheet.refreshOptions();
                // Elevation 10 lifts the chosen tag button.
                sheet.subTagButton.setElevation(10.0F);
                PremiumSheet.startPurchase(sheet);
                break;
            case 1:
                sheet.monthlySelected = false;
                // Here the elevation is set before refreshOptions, the reverse of case 0.
                sheet.lifetimeTagButton.setElevation(10.0F);
                sheet.refreshOptions();
                PremiumSheet.startPurchase(sheet);
                break;
            case 2:
                sheet.monthlySelected = true;
                sheet.refreshOptions();
                sheet.subTagButton.setElevation(10.0F);
                break;
            case 3:
                sheet.monthlySelected = false;
                sheet.refreshOptions();
                sheet.lifetimeTagButton.setElevation(10.0F);
                break;
            case 4:
                sheet.dismiss();
                break;
            // Modes 5 to 11 and the default share one action.
            case 5:
                PremiumSheet.startPurchase(sheet);
                break;
            case 6:
                PremiumSheet.startPurchase(sheet);
                break;
            case 7:
                PremiumSheet.startPurchase(sheet);
                break;
            case 8:
                PremiumSheet.startPurchase(sheet);
                break;
            case 9:
                PremiumSheet.startPurchase(sheet);
                break;
            case 10:
                PremiumSheet.startPurchase(sheet);
                break;
            case 11:
                PremiumSheet.startPurchase(sheet);
                break;
            default:
                PremiumSheet.startPurchase(sheet);
                break;
        }
    }
}
