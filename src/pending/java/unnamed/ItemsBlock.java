/*
 * Adds one interval of list items to a host's item store. It counts the entries, packs all
 * captured values into an ItemContent wrapped in a ComposableBlock, and registers that block for
 * the counted number of items under the default key with no content types.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ItemsBlock implements ContentModifier {
    public final EntryRange items;
    public final ItemSource itemProvider;
    public final ContentSlot header;
    public final ContentSlot footer;
    public final int index;
    public final ScrollListState listState;
    public final int count;
    public final ContentModifier content;
    public final SlotValues slots;
    public final SlotParams params;

    public ItemsBlock(EntryRange items, ItemSource itemProvider, ContentSlot header, ContentSlot footer, int index, ScrollListState listState, int count, ContentModifier content, SlotValues slots, SlotParams params) {
        this.items = items;
        this.itemProvider = itemProvider;
        this.header = header;
        this.footer = footer;
        this.index = index;
        this.listState = listState;
        this.count = count;
        this.content = content;
        this.slots = slots;
        this.params = params;
    }

    @Override
    public final Object invoke(Object scope) {
        ComponentHost host = (ComponentHost) scope;
        EntryRange items = this.items;
        items.getClass();
        int size;
        // Collections report their size directly; other ranges are walked once, which needs their
        // iterator to be an EntryIterator, since the loop reads its hasMore field.
        if (!((Object) items instanceof Collection)) {
            // Count the entries by walking the iterator
            Iterator iterator = items.iterator();
            int count = 0;
            while (true) {
                EntryIterator cursor = (EntryIterator) iterator;
                if (!cursor.hasMore) {
                    break;
                }
                cursor.next();
                // Counting past Integer.MAX_VALUE wraps to a negative number, which is reported as
                // an overflow instead of being used as a size.
                if (++count < 0) {
                    ListUtils.throwCountOverflow();
                    throw null;
                }
            }
            size = count;
        } else {
            size = ((Collection<?>) (Object) items).size();
        }
        ItemContent itemContent = new ItemContent(items, itemProvider, header, footer, index, listState, count, content, slots, params);
        ComposableBlock block = new ComposableBlock(-1237201893, true, itemContent);
        DefaultContentTypes empty = DefaultContentTypes.NONE;
        host.store.addInterval(size, new ItemInterval(ComponentHost.DEFAULT_KEY, empty, block));
        return UnitValue.INSTANCE;
    }
}
