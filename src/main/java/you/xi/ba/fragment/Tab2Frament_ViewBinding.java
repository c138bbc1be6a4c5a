/*
 * Binds Tab2Frament's list, three tab labels and wode image from a root view and nulls those
 * fields in unbind(). findRequiredViewAsType makes the binding fail fast if an id is missing or
 * has the wrong type.
 */
package you.xi.ba.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import you.xi.ba.R;

public class Tab2Frament_ViewBinding implements Unbinder {
  private Tab2Frament target;

  public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.wode = Utils.findRequiredViewAsType(source, R.id.wode, "field 'wode'", ImageView.class);
  }

  @Override
  public void unbind() {
    Tab2Frament target = this.target;
    // Guards against a second unbind(), which throws instead of silently nulling an already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.wode = null;
  }
}
