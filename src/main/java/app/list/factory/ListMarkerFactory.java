package app.list.factory;

import androidx.lifecycle.s_2;

import props.SpanProps;

import render.RenderConfig;
import render.SpanCreator;

import spans.BulletItemSpan;
import spans.OrderedItemSpan;

public class ListMarkerFactory implements SpanCreator {
    @Override
    public Object create(RenderConfig d, s_2 s) {
        if (SpanProps.ListItemType.BULLET == SpanProps.LIST_ITEM_TYPE.get(s)) {
            return new BulletItemSpan(d.theme, SpanProps.BULLET_LEVEL.get(s).intValue());
        } else {
            return new OrderedItemSpan(d.theme, String.valueOf(SpanProps.ORDERED_NUMBER.get(s)) + ".\u00A0");
        }
    }
}
