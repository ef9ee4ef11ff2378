/*
 * Fills an Android Menu from the TextContextMenu that a callback supplies. Text items become
 * entries with platform ids for cut, copy, paste, select all and autofill. Classification items
 * become text-assist entries backed by one RemoteAction or by the classification itself.
 * Separators only advance the group id, so later text items land in a new group.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.textclassifier.TextClassification;

import java.util.List;

public final class TextActionMenuPopulator {
    public final TextToolbarDelegate accessibilityDelegate;
    public final MenuStateProvider getSelectionActionModeCallback;
    public final MenuStateProvider getTextClassificationCallback;
    public final View view;

    public TextActionMenuPopulator(
            TextToolbarDelegate accessibilityDelegate,
            MenuStateProvider getSelectionActionModeCallback,
            MenuStateProvider getTextClassificationCallback,
            View view
    ) {
        this.accessibilityDelegate = accessibilityDelegate;
        this.getSelectionActionModeCallback = getSelectionActionModeCallback;
        this.getTextClassificationCallback = getTextClassificationCallback;
        this.view = view;
    }

    public final boolean populateMenu(Menu menu) {
        TextContextMenu contextMenu = (TextContextMenu)this.getSelectionActionModeCallback.invoke();
        // When the callback gives no context menu, the method returns false and the existing menu
        // is left as it is.
        if(PredicateOps.areEqual(contextMenu, null)) {
            return false;
        }
        // The menu is cleared before adding, so repeated calls do not duplicate items.
        menu.clear();
        List entries = contextMenu.items;
        int size = entries.size();
        // order starts at 1 and advances once per added item. Separators and other entry types do
        // not use up an order.
        int order = 1;
        int groupId = 1;
        for (int index = 0; index < size; index++) {
            MenuEntry entry = (MenuEntry)entries.get(index);
            int nextOrder;
            if (entry instanceof TextMenuItem) {
                nextOrder = order + 1;
                Object key = entry.key;
                // A key that is not one of the five standard actions uses the current order as its
                // item id; for example, a custom item added third gets id 3.
                int itemId = PredicateOps.areEqual(key, ContentValuesReader.CUT) ? android.R.id.cut : (PredicateOps.areEqual(key, ContentValuesReader.COPY) ? android.R.id.copy : (PredicateOps.areEqual(key, ContentValuesReader.PASTE) ? android.R.id.paste : (PredicateOps.areEqual(key, ContentValuesReader.SELECT_ALL) ? android.R.id.selectAll : (PredicateOps.areEqual(key, ContentValuesReader.AUTOFILL) ? android.R.id.autofill : order))));
                TextMenuItem textMenuItem = (TextMenuItem)entry;
                MenuItem menuItem = menu.add(groupId, itemId, order, textMenuItem.title);
                // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
                menuItem.setShowAsAction(2);
                menuItem.setOnMenuItemClickListener(new MenuItemClickHandler(textMenuItem, this, (byte) 0));
            }
            else if(!(entry instanceof ClassificationMenuItem)) {
                // Separators start a new menu group
                if(entry instanceof MenuSeparator) {
                    ++groupId;
                }
                // Entries of any other type add nothing and keep the current order.
                continue;
            }
            else {
                nextOrder = order + 1;
                Context context = this.view.getContext();
                ClassificationMenuItem classificationItem = (ClassificationMenuItem)entry;
                TextClassification textClassification = classificationItem.classification;
                int actionIndex = classificationItem.actionIndex;
                Drawable icon = classificationItem.icon;
                if(actionIndex >= 0) {
                    // Only action 0 gets the textAssist id and is always shown. Other actions get
                    // id 0 and SHOW_AS_ACTION_NEVER, which places them in the overflow.
                    boolean isPrimary = actionIndex == 0;
                    RemoteAction remoteAction = (RemoteAction)textClassification.getActions().get(actionIndex);
                    MenuItem actionItem = menu.add(android.R.id.textAssist, (isPrimary ? android.R.id.textAssist : 0), order, remoteAction.getTitle());
                    actionItem.setShowAsAction((isPrimary ? 2 : 0));
                    if(icon != null) {
                        actionItem.setIcon(icon);
                    }
                    actionItem.setOnMenuItemClickListener(new RemoteActionClickListener(remoteAction));
                }
                else {
                    // A negative actionIndex builds one item from the classification label. Clicks
                    // are handled through the context and the classification, and the icon is set
                    // even when it is null.
                    MenuItem assistItem = menu.add(android.R.id.textAssist, android.R.id.textAssist, order, textClassification.getLabel());
                    assistItem.setShowAsAction(2);
                    assistItem.setIcon(icon);
                    assistItem.setOnMenuItemClickListener(new MenuItemClickHandler(context, textClassification, (byte) 1));
                }
            }
            order = nextOrder;
        }
        // Returns true once the menu has been cleared, even if no entries were added.
        return true;
    }
}
