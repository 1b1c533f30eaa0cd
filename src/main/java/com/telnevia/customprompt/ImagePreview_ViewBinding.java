/*
 * Wires an ImagePreview to its inflated layout. It stores three required views on the target, then
 * looks up four buttons (back, share, delete, set as status) and gives each a listener built from
 * this binding and the target. unbind undoes both steps, and nulling target first makes a second
 * unbind fail. Butter Knife's Utils lookups throw at bind time if a required id is missing or has
 * the wrong type.
 */
package com.telnevia.customprompt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.drasator.shareall.R;

import app.prompt.ImageBackListener;
import app.prompt.ImageDeleteListener;
import app.prompt.ImageSetStatusListener;
import app.prompt.ImageShareListener;

public class ImagePreview_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the binding as already cleared.
     */
    public ImagePreview target;

    /**
     * The four button views are kept here, not on the target, so that unbind can detach their
     * click listeners later.
     */
    public View viewPriBack;
    public View viewShare;
    public View viewDelete;
    public View viewSetAsStatus;

    public ImagePreview_ViewBinding(final ImagePreview target, View source) {
        this.target = target;

        View view;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", XuanImageView.class);
        target.del_option = Utils.findRequiredViewAsType(source, com.drasator.shareall.R.id.del_option, "field 'del_option'", RelativeLayout.class);
        target.adsbanner = Utils.findRequiredViewAsType(source, com.drasator.shareall.R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
        view = Utils.findRequiredView(source, com.drasator.shareall.R.id.pri_back, "method 'onBackClick'");
        viewPriBack = view;
        // Each listener receives both this binding and the target. A button stays wired to this
        // pair until unbind replaces its listener with null.
        view.setOnClickListener(new ImageBackListener(this, target));
        view = Utils.findRequiredView(source, com.drasator.shareall.R.id.share, "method 'onShareClick'");
        viewShare = view;
        view.setOnClickListener(new ImageShareListener(this, target));
        view = Utils.findRequiredView(source, com.drasator.shareall.R.id.delete, "method 'onDelete'");
        viewDelete = view;
        view.setOnClickListener(new ImageDeleteListener(this, target));
        view = Utils.findRequiredView(source, com.drasator.shareall.R.id.set_as_status, "method 'onSetAsStatus'");
        viewSetAsStatus = view;
        view.setOnClickListener(new ImageSetStatusListener(this, target));
    }

    @Override
    public void unbind() {
        ImagePreview target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.del_option = null;
        target.adsbanner = null;

        // Each listener holds the binding and the target. Clearing it stops these views from
        // keeping that ImagePreview reachable after unbind.
        viewPriBack.setOnClickListener(null);
        viewPriBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewSetAsStatus.setOnClickListener(null);
        viewSetAsStatus = null;
    }
}
