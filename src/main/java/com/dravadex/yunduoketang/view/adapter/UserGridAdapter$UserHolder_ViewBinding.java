/*
 * Looks up four views of a user grid item from source and stores them in the holder's fields; each
 * required lookup throws if its id is absent. unbind nulls those fields and drops the holder, so a
 * second unbind throws IllegalStateException.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class UserGridAdapter$UserHolder_ViewBinding implements Unbinder {
  private UserGridAdapter.UserHolder target;

  public UserGridAdapter$UserHolder_ViewBinding(UserGridAdapter.UserHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_user_grid_name, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_user_grid_image, "field 'image'", ImageView.class);
    target.item_user_grid_root = Utils.findRequiredView(source, R.id.item_user_grid_root, "field 'item_user_grid_root'");
    target.fl_image = Utils.findRequiredView(source, R.id.fl_image, "field 'fl_image'");
  }

  @Override
  public void unbind() {
    UserGridAdapter.UserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
    target.item_user_grid_root = null;
    target.fl_image = null;
  }
}
