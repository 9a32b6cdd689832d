/*
 * Binds IncidentallyFragment's price field and toggle into its fields and sends clicks from three
 * views to its onClick. The caller supplies the root view the lookups search. A missing id or
 * wrong class fails in the constructor, and unbind may run once, after which the fields are null
 * and the listeners are detached.
 */
package com.calmeria.ouryue.farmersorder.module.mine.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

public class IncidentallyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null means the bindings are already gone.
   */
  private IncidentallyFragment target;

  private View tvBackView;

  private View incidentallyLlRangeView;

  private View btnSaveView;

  public IncidentallyFragment_ViewBinding(final IncidentallyFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the view is missing or has
    // another class.
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.incidentally_check = Utils.findRequiredViewAsType(source, R.id.incidentally_check, "field 'incidentally_check'", AppCompatToggleButton.class);
    // The back text, range row and save button have no fields; each is stored only so unbind can
    // detach its listener.
    View view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // Debounced, so a quick double tap on any of these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.incidentally_ll_range, "method 'onClick'");
    incidentallyLlRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncidentallyFragment target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_price = null;
    target.incidentally_check = null;

    // Removing each listener stops the views from holding the fragment through it after unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    incidentallyLlRangeView.setOnClickListener(null);
    incidentallyLlRangeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
