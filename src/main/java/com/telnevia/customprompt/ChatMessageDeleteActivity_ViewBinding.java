/*
 * ButterKnife.bind uses this binder for ChatMessageDeleteActivity. The constructor stores five
 * required views from the layout in the activity's fields, and unbind sets them back to null.
 */
package com.telnevia.customprompt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drasator.shareall.R;

import butterknife.internal.Utils;

public class ChatMessageDeleteActivity_ViewBinding implements Unbinder {
    public ChatMessageDeleteActivity target;

    public ChatMessageDeleteActivity_ViewBinding(ChatMessageDeleteActivity target, View source) {
        this.target = target;

        // These ids come from activity_chat_message_delete. A missing id or a view of the wrong
        // type makes the lookup fail with the field named in the message.
        target.chatItemDelete = Utils.findRequiredViewAsType(source, R.id.tv_chat_message_delete, "field 'chatItemDelete'", TextView.class);
        target.ads_banner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'ads_banner'", LinearLayout.class);
        target.yesDelete = Utils.findRequiredViewAsType(source, R.id.chat_message_yes_delete, "field 'yesDelete'", RelativeLayout.class);
        target.removeAds = Utils.findRequiredViewAsType(source, R.id.chat_message_removeAds, "field 'removeAds'", RelativeLayout.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.chat_message_cancel, "field 'cancel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChatMessageDeleteActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatItemDelete = null;
        target.ads_banner = null;
        target.yesDelete = null;
        target.removeAds = null;
        target.cancel = null;
    }
}
