package app.list.factory;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.BulletListItemSpan;
import io.noties.markwon.core.spans.OrderedListItemSpan;

public class ListMarkerFactory implements SpanFactory {
    @Override
    public Object getSpans(MarkwonConfiguration d, RenderProps s) {
        if (CoreProps.ListItemType.BULLET == CoreProps.LIST_ITEM_TYPE.get(s)) {
            return new BulletListItemSpan(d.theme(), CoreProps.BULLET_LIST_ITEM_LEVEL.get(s).intValue());
        } else {
            return new OrderedListItemSpan(d.theme(), String.valueOf(CoreProps.ORDERED_LIST_ITEM_NUMBER.get(s)) + ".\u00A0");
        }
    }
}
