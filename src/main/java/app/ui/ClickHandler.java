/*
 * Handles a click with one of five actions, chosen by kind, with owner and payload cast per
 * branch: run an action, report a menu selection, dismiss an in-app message, process an in-app
 * star rating, or add a new category. The MenuHost constructor builds kind 1 and creates the
 * MenuBuilder payload once from the host view's context and title. Any kind other than 0 to 3 is
 * the category branch.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import app.action.ActionHandler;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.display.internal.Logging;
import app.menu.MenuBuilder;
import model.CategoryItem;
import app.sheets.CategorySheet;
import com.rendalin.zone.MainActivity;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final  Object payload;
    public final Object owner;

    /**
     * Note the argument order: the second argument becomes owner and the third becomes payload.
     */
    public ClickHandler(int k, Object l, Object p) {
        kind = k;
        owner = l;
        payload = p;
    }

    public ClickHandler(MenuHost menuHost) {
        kind = 1;
        owner =  menuHost;
        // The MenuBuilder is created once here and the same instance is passed on every click.
        payload = new MenuBuilder(menuHost.view.getContext(), menuHost.title);
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                ((ActionHandler)payload).perform();
                break;
            case 1:
                MenuHost menuHost = (MenuHost)owner;
                final Window.Callback cb = menuHost.windowCallback;
                // A selection is forwarded only when a window callback exists and the host's menu
                // has been prepared, with feature id 0 and the payload MenuBuilder as the item.
                if ((cb != null) && menuHost.menuPrepared) {cb.onMenuItemSelected(0, (MenuBuilder) payload);}
                break;
            case 2:
                FirebaseInAppMessagingDisplay display = (FirebaseInAppMessagingDisplay)owner;
                Activity activity = (Activity)payload;
                // The dismiss callback fires before teardown. Afterwards, both currentMessage and
                // callbacks are cleared, so a second click cannot report the dismissal again.
                if (display.callbacks != null) { display.callbacks.messageDismissed(InAppMessagingDismissType.CLICK);}
                Logging.logd("Dismissing fiam");
                display.dismissFiam(activity);
                display.currentMessage = null;
                display.callbacks = null;
                break;
            case 3:
                MainActivity act = (MainActivity) owner;
                RatingBar ratingStars = (RatingBar) payload;
                act.userRated = true;
                // The event name is built from the float rating, so 4 stars logs
                // "4.0_RATING_SUBMITTED".
                act.billingHelper.logEvent(ratingStars.getRating()
                        + "_RATING_SUBMITTED", "user submitted app rating internally");
                // A rating of 3.0 or more opens the store page through ACTION_VIEW. A rating such
                // as 2.5 goes to the feedback email branch instead.
                if (ratingStars.getRating() >= 3) { /////direct user to google play review/////////
                    act.billingHelper.logEvent("GOOD_RATING", "prompt to publish review on store");
                    Intent browser = new Intent(Intent.ACTION_VIEW);
                    browser.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                    act.startActivity(browser);
                } else {
                    act.billingHelper.logEvent("BAD_RATING", "prompt to send feedback to developer");
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    Intent gmailIntent = new Intent(Intent.ACTION_SEND);
                    gmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{act.remoteConfig.instance.getString("DEV_EMAIL")});
                    gmailIntent.putExtra(Intent.EXTRA_SUBJECT, "Zone App Feedback");
                    gmailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    // The SENDTO selector with a mailto: URI limits the chooser to email apps,
                    // while the recipient (read from remote config key DEV_EMAIL), subject and
                    // body stay on the SEND intent.
                    gmailIntent.setSelector(emailIntent);
                    Toast.makeText(act.getApplicationContext(), "Tell us how we can improve your experience", Toast.LENGTH_LONG).show();
                    act.startActivity(Intent.createChooser(gmailIntent, "Send email"));
                } ///////email developer to get feedback//////
                // The rating dialog is dismissed in both branches, after the chosen activity has
                // been started.
                act.rateAppDialog.dismiss();
                break;
            default:
                EditText input = (EditText)  payload;
                String categoryName = input.getText().toString().trim();
                // The name is trimmed first, so input made only of spaces counts as empty and just
                // shows a prompt.
                if (categoryName.length() == 0) {
                    Toast.makeText(((CategorySheet)owner).context, "Enter Category Label", Toast.LENGTH_SHORT).show();
                } else {
                    CategorySheet sheet = (CategorySheet) owner;
                    // Checks for an exact-name match. On a duplicate, the cursor is closed, the
                    // input is cleared and the dialog stays open.
                    Cursor categoryContent = sheet.categoryRepository.getWritableDatabase().rawQuery("SELECT * FROM category_table WHERE category=?", new String[]{categoryName}); ///check if category already exists/////
                    if (categoryContent.getCount() > 0) {
                        categoryContent.moveToFirst();
                        categoryContent.close();
                        Toast.makeText(sheet.context, "Category Already Exists", Toast.LENGTH_SHORT).show();
                        input.setText("");
                    } else {
                        categoryContent.close();
                        sheet.categoryDialog.dismiss();
                        sheet.analyticsLogger.logEvent("ADD_CATEGORY", "user added category");
                        // The old selection is deselected and its row refreshed before
                        // selectedIndex changes; otherwise the old row would never be redrawn.
                        sheet.categories.get(sheet.selectedIndex).selected = false;
                        sheet.categoryAdapter.notifyItemChanged(sheet.selectedIndex);
                        // The trailing item is renamed into the new category and selected, then a
                        // fresh adder item is appended. For example, with 9 items, index 8 becomes
                        // the new category and the new adder sits at index 9.
                        sheet.selectedIndex = sheet.categories.size() - 1;
                        sheet.categories.get(sheet.selectedIndex).name = categoryName;
                        sheet.categories.get(sheet.selectedIndex).selected = true;
                        sheet.categoryAdapter.notifyItemChanged(sheet.selectedIndex);
                        sheet.categories.add(new CategoryItem("ZONE_ADDER_CATEGORY"));
                        sheet.categoryAdapter.notifyItemInserted(sheet.selectedIndex + 1);
                        // Right after an add, selectedIndex equals size minus 2, so only the index
                        // check decides: index 8 shows the delete button and index 5 hides it.
                        if (sheet.selectedIndex >= 7 && sheet.selectedIndex != sheet.categories.size() - 1) {
                            sheet.deleteButton.setVisibility(View.VISIBLE);
                        } else {
                            sheet.deleteButton.setVisibility(View.INVISIBLE);
                        }
                        // The database insert runs last, after the list and adapter are already
                        // updated.
                        sheet.categoryRepository.insertCategory(categoryName);
                    }
                }
                break;
        }
    }
}
